/*
 * Implements the app's Room database over SQLite: it creates, drops, validates and clears
 * seventeen tables, and hands out fifteen DAOs, each built lazily. createOpenHelper wraps a
 * RoomOpenHelper delegate that the open helper drives: createAllTables runs on a new file,
 * onValidateSchema and the migration hooks run on version changes, and onOpen runs on every open,
 * where the live database is stored and the invalidation tracker is started. The same table list
 * appears in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, and these copies must stay in step. The DAO getters share the instance lock and
 * volatile fields, so each DAO is built at most once per database instance.
 */
package com.obleza.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obleza.db.dao.AdContentDao;
import com.obleza.db.dao.AdContentDao_Impl;
import com.obleza.db.dao.AdVersionDao;
import com.obleza.db.dao.AdVersionDao_Impl;
import com.obleza.db.dao.AnalysisDao;
import com.obleza.db.dao.AnalysisDao_Impl;
import com.obleza.db.dao.ContentDao;
import com.obleza.db.dao.ContentDao_Impl;
import com.obleza.db.dao.DevicesDao;
import com.obleza.db.dao.DevicesDao_Impl;
import com.obleza.db.dao.DownloadBiDao;
import com.obleza.db.dao.DownloadBiDao_Impl;
import com.obleza.db.dao.FocusDao;
import com.obleza.db.dao.FocusDao_Impl;
import com.obleza.db.dao.GenresDao;
import com.obleza.db.dao.GenresDao_Impl;
import com.obleza.db.dao.LoginDao;
import com.obleza.db.dao.LoginDao_Impl;
import com.obleza.db.dao.PayPushDao;
import com.obleza.db.dao.PayPushDao_Impl;
import com.obleza.db.dao.SearchKeywordsDaoN;
import com.obleza.db.dao.SearchKeywordsDaoN_Impl;
import com.obleza.db.dao.StoreOrderDao;
import com.obleza.db.dao.StoreOrderDao_Impl;
import com.obleza.db.dao.TempDao;
import com.obleza.db.dao.TempDao_Impl;
import com.obleza.db.dao.VideoDetailDao;
import com.obleza.db.dao.VideoDetailDao_Impl;
import com.obleza.db.dao.VideoHistoryDao;
import com.obleza.db.dao.VideoHistoryDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class RoomDatabaseUtils_Impl extends RoomDatabaseUtils {
  /**
   * Each DAO field below starts null and is filled once by its getter under the instance lock. It
   * is volatile so that a thread taking the unlocked fast path sees a fully built DAO rather than
   * a half-published reference.
   */
  public volatile DevicesDao _devicesDao;

  public volatile LoginDao _loginDao;

  public volatile VideoHistoryDao _videoHistoryDao;

  /**
   * Backs videoDao(), not a getter named after this type, so search for that method when tracing
   * uses of this field.
   */
  public volatile VideoDetailDao _videoDetailDao;

  public volatile AnalysisDao _analysisDao;

  /**
   * Backs updateGenresDao(); the getter name differs from the field and type names.
   */
  public volatile GenresDao _genresDao;

  public volatile TempDao _tempDao;

  public volatile FocusDao _focusDao;

  public volatile ContentDao _contentDao;

  public volatile AdContentDao _adContentDao;

  public volatile AdVersionDao _adVersionDao;

  public volatile DownloadBiDao _downloadBiDao;

  /**
   * Backs searchKeywordsDao(); the field and type keep the trailing N while the getter drops it.
   */
  public volatile SearchKeywordsDaoN _searchKeywordsDaoN;

  public volatile PayPushDao _payPushDao;

  public volatile StoreOrderDao _storeOrderDao;

  /**
   * Builds the SupportSQLiteOpenHelper that Room opens the file with. It binds the schema delegate
   * below to the context, file name and helper factory taken from the configuration, so every
   * create, migrate, validate and open event for the file passes through the delegate.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 7 is the schema version the open helper compares against the file's stored version to
    // decide between create, migrate or plain open. The first string passed after the delegate is
    // the identity hash, which must equal the value written into room_master_table at the end of
    // createAllTables. If the schema changes, the version, both hashes, the CREATE statements and
    // the validation maps all have to change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each statement here must match the TableInfo built for the same table in
        // onValidateSchema in column names, types, NOT NULL flags and primary key, or the next
        // open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TestEntity` (`id` INTEGER NOT NULL, `genre` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceEntity` (`id` INTEGER NOT NULL, `deviceId` TEXT, PRIMARY KEY(`id`))");
        // LoginEntity is keyed by the text column requestVersion, so at most one row exists per
        // requestVersion string. Its 20 columns match the 20-entry map in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LoginEntity` (`requestVersion` TEXT NOT NULL, `ipid` INTEGER NOT NULL, `isOpenAdvertising` INTEGER NOT NULL, `top_id` TEXT, `version` INTEGER NOT NULL, `advertising_version` INTEGER NOT NULL, `init_num` TEXT, `once_num` TEXT, `unlock_version` INTEGER NOT NULL, `unlock_info` TEXT, `subscribe` INTEGER NOT NULL, `coin_marks` TEXT, `coin_mark_multiple` INTEGER NOT NULL, `coin_watch_one_get_time` INTEGER NOT NULL, `coin_watch_multiple` INTEGER NOT NULL, `coin_watch_max` INTEGER NOT NULL, `coin_free_watch_one` INTEGER NOT NULL, `coin_free_number` INTEGER NOT NULL, `coin_free_space` INTEGER NOT NULL, `unlock_coins` INTEGER NOT NULL, PRIMARY KEY(`requestVersion`))");
        // One row per videoId, because videoId is the primary key. A second row for the same video
        // replaces or conflicts with the first, depending on the DAO's insert strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoHistoryEntity` (`videoId` INTEGER NOT NULL, `playTimestamp` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `albumTitle` TEXT, `albumImg` TEXT, `sourcePlatform` TEXT, `episodes` INTEGER NOT NULL, `isNeedUpload` INTEGER NOT NULL, PRIMARY KEY(`videoId`))");
        // lockEps is the only INTEGER column in this schema without NOT NULL, so its Java field
        // can hold null. The matching validation entry must keep notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `videoDetailTable` (`movieId` INTEGER NOT NULL, `sVersion` INTEGER NOT NULL, `dVersion` INTEGER NOT NULL, `eps` TEXT, `category` TEXT, `update_progress` TEXT, `director` TEXT, `score` TEXT, `description` TEXT, `actor` TEXT, `subtitle` TEXT, `name` TEXT, `attributes` TEXT, `share_links` TEXT, `limit_type` INTEGER NOT NULL, `limit_id` TEXT, `playInfo` TEXT, `jumpUrl` TEXT, `year` TEXT, `subclass` TEXT, `pic_h` TEXT, `pic_v` TEXT, `lockEps` INTEGER, `updatePlanStr` TEXT, `insertAdRule` TEXT, `countDown` INTEGER NOT NULL, PRIMARY KEY(`movieId`))");
        // The id is AUTOINCREMENT, so SQLite assigns ever-increasing ids and does not reuse ids of
        // deleted rows. Validation still reports it only as primary key position 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AnalysisEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `httpRequestType` INTEGER NOT NULL, `movie_id` INTEGER NOT NULL, `movie_set` INTEGER NOT NULL, `timer` INTEGER NOT NULL, `avgSpeed` INTEGER NOT NULL, `num` INTEGER NOT NULL, `first_cache` INTEGER NOT NULL, `movie_name` TEXT, `is_wifi` TEXT, `movie_source` TEXT, `clarity` TEXT, `multiple` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GenresEntity` (`top_id` TEXT NOT NULL, `version` INTEGER NOT NULL, `genres` TEXT, PRIMARY KEY(`top_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TempEntity` (`temp_id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `focus` INTEGER NOT NULL, `focus_version` INTEGER NOT NULL, `temp` TEXT, PRIMARY KEY(`temp_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FocusEntity` (`focus_id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `movieIds` TEXT, PRIMARY KEY(`focus_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContentEntity` (`content_id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`content_id`))");
        // Like AnalysisEntity, this table uses an AUTOINCREMENT id. advertising_id is NOT NULL
        // even though it is not part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdInfoEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `advertisers` INTEGER NOT NULL, `advertising_id` TEXT NOT NULL, `jump_url` TEXT, `cache_next` INTEGER NOT NULL, `req_timeout` INTEGER NOT NULL, `auto_close` INTEGER NOT NULL, `manual_close` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdContentEntity` (`ad_id` INTEGER NOT NULL, `template` INTEGER NOT NULL, `advertises` TEXT, `adShowInterval` INTEGER NOT NULL, `countDown` INTEGER NOT NULL, `initNum` INTEGER NOT NULL, `onceNum` INTEGER NOT NULL, `userNum` INTEGER NOT NULL, PRIMARY KEY(`ad_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdVersionEntity` (`id` INTEGER NOT NULL, `versition` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the text downloadUrl, so each URL has exactly one row. videoIdNew and
        // videoIndex are plain columns and may repeat across URLs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `downloadBiBean` (`downloadUrl` TEXT NOT NULL, `videoIdNew` INTEGER NOT NULL, `videoIndex` INTEGER NOT NULL, `movie_source` TEXT, `videoName` TEXT, `clarity` INTEGER NOT NULL, `speed` INTEGER NOT NULL, `num` INTEGER NOT NULL, PRIMARY KEY(`downloadUrl`))");
        // Keyed by timestamp, so two keywords saved with the same timestamp value collide on the
        // primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `searchKeywords` (`timestamp` INTEGER NOT NULL, `keywords` TEXT, PRIMARY KEY(`timestamp`))");
        // The unique index rejects a second row with the same non-null keywords. SQLite still
        // allows several rows whose keywords is NULL. The validation entry for this table must
        // list this index with unique set to true.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_searchKeywords_keywords` ON `searchKeywords` (`keywords`)");
        // Both this table and StoreOrderEntity below are keyed by a NOT NULL text column, and
        // their other columns are nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PayPushEntity` (`payOrder` TEXT NOT NULL, `payId` TEXT, `outToken` TEXT, PRIMARY KEY(`payOrder`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StoreOrderEntity` (`packageId` TEXT NOT NULL, `orderNo` TEXT, `productId` TEXT, PRIMARY KEY(`packageId`))");
        // room_master_table holds the schema identity Room checks on later opens. It is created
        // last, after all entity tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under a fixed id, so running createAllTables again
        // overwrites the stored hash rather than adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59d0a4deffd0891846216c6605016c9c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TestEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LoginEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoHistoryEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `videoDetailTable`");
        _db.execSQL("DROP TABLE IF EXISTS `AnalysisEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `GenresEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `TempEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FocusEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ContentEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AdInfoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AdContentEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AdVersionEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `downloadBiBean`");
        _db.execSQL("DROP TABLE IF EXISTS `searchKeywords`");
        _db.execSQL("DROP TABLE IF EXISTS `PayPushEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `StoreOrderEntity`");
        // mCallbacks may be null when no callbacks were registered with the builder, so each
        // notification loop checks it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is started and before callbacks run, because
        // both work through the stored database.
        mDatabase = _db;
        // Sets up the tracking state for the tables listed in createInvalidationTracker on this
        // connection. Callbacks run afterwards, so writes they make are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity is the table's column count, 2 here. The capacity is only a sizing
        // hint; the entries put into the map decide what is checked.
        final HashMap<String, TableInfo.Column> _columnsTestEntity = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, affinity type, notNull, primary key position, default value
        // and origin. Position 1 marks the first primary key column, and 0 means the column is not
        // part of the key. A null default means no DEFAULT clause is expected.
        _columnsTestEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestEntity.put("genre", new TableInfo.Column("genre", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets tell the comparison that the table must have none. An
        // index added to the file by hand would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestEntity = new TableInfo("TestEntity", _columnsTestEntity, _foreignKeysTestEntity, _indicesTestEntity);
        final TableInfo _existingTestEntity = TableInfo.read(_db, "TestEntity");
        // equals compares name, columns, foreign keys and indices. A missing table is read back
        // with no columns, so it also fails here.
        if (! _infoTestEntity.equals(_existingTestEntity)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions, which is usually enough to spot the differing column.
          return new RoomOpenHelper.ValidationResult(false, "TestEntity(com.obleza.db.entity.TestEntity).\n"
                  + " Expected:\n" + _infoTestEntity + "\n"
                  + " Found:\n" + _existingTestEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsDeviceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceEntity = new TableInfo("DeviceEntity", _columnsDeviceEntity, _foreignKeysDeviceEntity, _indicesDeviceEntity);
        final TableInfo _existingDeviceEntity = TableInfo.read(_db, "DeviceEntity");
        if (! _infoDeviceEntity.equals(_existingDeviceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceEntity(com.obleza.db.entity.DeviceEntity).\n"
                  + " Expected:\n" + _infoDeviceEntity + "\n"
                  + " Found:\n" + _existingDeviceEntity);
        }
        // Twenty entries, one for each column of the LoginEntity CREATE statement; requestVersion
        // is the text primary key at position 1.
        final HashMap<String, TableInfo.Column> _columnsLoginEntity = new HashMap<String, TableInfo.Column>(20);
        _columnsLoginEntity.put("requestVersion", new TableInfo.Column("requestVersion", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("ipid", new TableInfo.Column("ipid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("isOpenAdvertising", new TableInfo.Column("isOpenAdvertising", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("top_id", new TableInfo.Column("top_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("advertising_version", new TableInfo.Column("advertising_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("init_num", new TableInfo.Column("init_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("once_num", new TableInfo.Column("once_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("unlock_version", new TableInfo.Column("unlock_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("unlock_info", new TableInfo.Column("unlock_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("subscribe", new TableInfo.Column("subscribe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("coin_marks", new TableInfo.Column("coin_marks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("coin_mark_multiple", new TableInfo.Column("coin_mark_multiple", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("coin_watch_one_get_time", new TableInfo.Column("coin_watch_one_get_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("coin_watch_multiple", new TableInfo.Column("coin_watch_multiple", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("coin_watch_max", new TableInfo.Column("coin_watch_max", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("coin_free_watch_one", new TableInfo.Column("coin_free_watch_one", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("coin_free_number", new TableInfo.Column("coin_free_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("coin_free_space", new TableInfo.Column("coin_free_space", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginEntity.put("unlock_coins", new TableInfo.Column("unlock_coins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginEntity = new TableInfo("LoginEntity", _columnsLoginEntity, _foreignKeysLoginEntity, _indicesLoginEntity);
        final TableInfo _existingLoginEntity = TableInfo.read(_db, "LoginEntity");
        if (! _infoLoginEntity.equals(_existingLoginEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LoginEntity(com.obleza.db.entity.LoginEntity).\n"
                  + " Expected:\n" + _infoLoginEntity + "\n"
                  + " Found:\n" + _existingLoginEntity);
        }
        // Eight entries; videoId alone forms the primary key, and the three text columns are the
        // only nullable ones.
        final HashMap<String, TableInfo.Column> _columnsVideoHistoryEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsVideoHistoryEntity.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoHistoryEntity.put("playTimestamp", new TableInfo.Column("playTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoHistoryEntity.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoHistoryEntity.put("albumTitle", new TableInfo.Column("albumTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoHistoryEntity.put("albumImg", new TableInfo.Column("albumImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoHistoryEntity.put("sourcePlatform", new TableInfo.Column("sourcePlatform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoHistoryEntity.put("episodes", new TableInfo.Column("episodes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoHistoryEntity.put("isNeedUpload", new TableInfo.Column("isNeedUpload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoHistoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoHistoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoHistoryEntity = new TableInfo("VideoHistoryEntity", _columnsVideoHistoryEntity, _foreignKeysVideoHistoryEntity, _indicesVideoHistoryEntity);
        final TableInfo _existingVideoHistoryEntity = TableInfo.read(_db, "VideoHistoryEntity");
        if (! _infoVideoHistoryEntity.equals(_existingVideoHistoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoHistoryEntity(com.obleza.db.entity.VideoHistoryEntity).\n"
                  + " Expected:\n" + _infoVideoHistoryEntity + "\n"
                  + " Found:\n" + _existingVideoHistoryEntity);
        }
        // Twenty-six entries, one for each column of videoDetailTable; only movieId has a primary
        // key position.
        final HashMap<String, TableInfo.Column> _columnsVideoDetailTable = new HashMap<String, TableInfo.Column>(26);
        _columnsVideoDetailTable.put("movieId", new TableInfo.Column("movieId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("sVersion", new TableInfo.Column("sVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("dVersion", new TableInfo.Column("dVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("eps", new TableInfo.Column("eps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("update_progress", new TableInfo.Column("update_progress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("director", new TableInfo.Column("director", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("score", new TableInfo.Column("score", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("actor", new TableInfo.Column("actor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("share_links", new TableInfo.Column("share_links", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("limit_type", new TableInfo.Column("limit_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("limit_id", new TableInfo.Column("limit_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("playInfo", new TableInfo.Column("playInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("jumpUrl", new TableInfo.Column("jumpUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("subclass", new TableInfo.Column("subclass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("pic_h", new TableInfo.Column("pic_h", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("pic_v", new TableInfo.Column("pic_v", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false here to mirror the INTEGER column without NOT NULL in the CREATE
        // statement. Setting it to true would fail every existing file.
        _columnsVideoDetailTable.put("lockEps", new TableInfo.Column("lockEps", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("updatePlanStr", new TableInfo.Column("updatePlanStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetailTable.put("insertAdRule", new TableInfo.Column("insertAdRule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // countDown closes both this table and AdContentEntity. Each table is validated
        // separately, so the same column name in two tables does not conflict.
        _columnsVideoDetailTable.put("countDown", new TableInfo.Column("countDown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoDetailTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoDetailTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoDetailTable = new TableInfo("videoDetailTable", _columnsVideoDetailTable, _foreignKeysVideoDetailTable, _indicesVideoDetailTable);
        final TableInfo _existingVideoDetailTable = TableInfo.read(_db, "videoDetailTable");
        if (! _infoVideoDetailTable.equals(_existingVideoDetailTable)) {
          return new RoomOpenHelper.ValidationResult(false, "videoDetailTable(com.obleza.db.entity.VideoDetailEntity).\n"
                  + " Expected:\n" + _infoVideoDetailTable + "\n"
                  + " Found:\n" + _existingVideoDetailTable);
        }
        final HashMap<String, TableInfo.Column> _columnsAnalysisEntity = new HashMap<String, TableInfo.Column>(13);
        // The AUTOINCREMENT id is described like any other integer primary key: notNull true,
        // position 1. The AUTOINCREMENT keyword itself is not part of the comparison.
        _columnsAnalysisEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("httpRequestType", new TableInfo.Column("httpRequestType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("movie_id", new TableInfo.Column("movie_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("movie_set", new TableInfo.Column("movie_set", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("timer", new TableInfo.Column("timer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("avgSpeed", new TableInfo.Column("avgSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("first_cache", new TableInfo.Column("first_cache", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("movie_name", new TableInfo.Column("movie_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("is_wifi", new TableInfo.Column("is_wifi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("movie_source", new TableInfo.Column("movie_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("clarity", new TableInfo.Column("clarity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("multiple", new TableInfo.Column("multiple", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnalysisEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnalysisEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnalysisEntity = new TableInfo("AnalysisEntity", _columnsAnalysisEntity, _foreignKeysAnalysisEntity, _indicesAnalysisEntity);
        final TableInfo _existingAnalysisEntity = TableInfo.read(_db, "AnalysisEntity");
        if (! _infoAnalysisEntity.equals(_existingAnalysisEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AnalysisEntity(com.obleza.db.entity.AnalysisEntity).\n"
                  + " Expected:\n" + _infoAnalysisEntity + "\n"
                  + " Found:\n" + _existingAnalysisEntity);
        }
        // GenresEntity, like LoginEntity, uses a text top_id, but here top_id is the NOT NULL
        // primary key, while in LoginEntity it is a nullable plain column.
        final HashMap<String, TableInfo.Column> _columnsGenresEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsGenresEntity.put("top_id", new TableInfo.Column("top_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenresEntity.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenresEntity.put("genres", new TableInfo.Column("genres", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGenresEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGenresEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGenresEntity = new TableInfo("GenresEntity", _columnsGenresEntity, _foreignKeysGenresEntity, _indicesGenresEntity);
        final TableInfo _existingGenresEntity = TableInfo.read(_db, "GenresEntity");
        if (! _infoGenresEntity.equals(_existingGenresEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GenresEntity(com.obleza.db.entity.GenresEntity).\n"
                  + " Expected:\n" + _infoGenresEntity + "\n"
                  + " Found:\n" + _existingGenresEntity);
        }
        // Five entries; temp_id is the key and temp is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsTempEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsTempEntity.put("temp_id", new TableInfo.Column("temp_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempEntity.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempEntity.put("focus", new TableInfo.Column("focus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempEntity.put("focus_version", new TableInfo.Column("focus_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempEntity.put("temp", new TableInfo.Column("temp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempEntity = new TableInfo("TempEntity", _columnsTempEntity, _foreignKeysTempEntity, _indicesTempEntity);
        final TableInfo _existingTempEntity = TableInfo.read(_db, "TempEntity");
        if (! _infoTempEntity.equals(_existingTempEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TempEntity(com.obleza.db.entity.TempEntity).\n"
                  + " Expected:\n" + _infoTempEntity + "\n"
                  + " Found:\n" + _existingTempEntity);
        }
        // focus_id keys the table, and movieIds is nullable text.
        final HashMap<String, TableInfo.Column> _columnsFocusEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsFocusEntity.put("focus_id", new TableInfo.Column("focus_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusEntity.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusEntity.put("movieIds", new TableInfo.Column("movieIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFocusEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFocusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFocusEntity = new TableInfo("FocusEntity", _columnsFocusEntity, _foreignKeysFocusEntity, _indicesFocusEntity);
        final TableInfo _existingFocusEntity = TableInfo.read(_db, "FocusEntity");
        if (! _infoFocusEntity.equals(_existingFocusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FocusEntity(com.obleza.db.entity.FocusEntity).\n"
                  + " Expected:\n" + _infoFocusEntity + "\n"
                  + " Found:\n" + _existingFocusEntity);
        }
        // content_id keys the table, and content is nullable text.
        final HashMap<String, TableInfo.Column> _columnsContentEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsContentEntity.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentEntity = new TableInfo("ContentEntity", _columnsContentEntity, _foreignKeysContentEntity, _indicesContentEntity);
        final TableInfo _existingContentEntity = TableInfo.read(_db, "ContentEntity");
        if (! _infoContentEntity.equals(_existingContentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ContentEntity(com.obleza.db.entity.ContentEntity).\n"
                  + " Expected:\n" + _infoContentEntity + "\n"
                  + " Found:\n" + _existingContentEntity);
        }
        // advertising_id has notNull true but position 0, so it is required without being part of
        // the key.
        final HashMap<String, TableInfo.Column> _columnsAdInfoEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsAdInfoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdInfoEntity.put("advertisers", new TableInfo.Column("advertisers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdInfoEntity.put("advertising_id", new TableInfo.Column("advertising_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdInfoEntity.put("jump_url", new TableInfo.Column("jump_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdInfoEntity.put("cache_next", new TableInfo.Column("cache_next", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdInfoEntity.put("req_timeout", new TableInfo.Column("req_timeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdInfoEntity.put("auto_close", new TableInfo.Column("auto_close", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdInfoEntity.put("manual_close", new TableInfo.Column("manual_close", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdInfoEntity = new TableInfo("AdInfoEntity", _columnsAdInfoEntity, _foreignKeysAdInfoEntity, _indicesAdInfoEntity);
        final TableInfo _existingAdInfoEntity = TableInfo.read(_db, "AdInfoEntity");
        if (! _infoAdInfoEntity.equals(_existingAdInfoEntity)) {
          // The entity class named in this message, and in the ones for the ad, search, pay and
          // store tables, is in the bean package rather than entity. Only the message text shows
          // this.
          return new RoomOpenHelper.ValidationResult(false, "AdInfoEntity(com.obleza.db.bean.AdInfoEntity).\n"
                  + " Expected:\n" + _infoAdInfoEntity + "\n"
                  + " Found:\n" + _existingAdInfoEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsAdContentEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsAdContentEntity.put("ad_id", new TableInfo.Column("ad_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdContentEntity.put("template", new TableInfo.Column("template", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdContentEntity.put("advertises", new TableInfo.Column("advertises", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdContentEntity.put("adShowInterval", new TableInfo.Column("adShowInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdContentEntity.put("countDown", new TableInfo.Column("countDown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdContentEntity.put("initNum", new TableInfo.Column("initNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdContentEntity.put("onceNum", new TableInfo.Column("onceNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdContentEntity.put("userNum", new TableInfo.Column("userNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdContentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdContentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdContentEntity = new TableInfo("AdContentEntity", _columnsAdContentEntity, _foreignKeysAdContentEntity, _indicesAdContentEntity);
        final TableInfo _existingAdContentEntity = TableInfo.read(_db, "AdContentEntity");
        if (! _infoAdContentEntity.equals(_existingAdContentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AdContentEntity(com.obleza.db.bean.AdContentEntity).\n"
                  + " Expected:\n" + _infoAdContentEntity + "\n"
                  + " Found:\n" + _existingAdContentEntity);
        }
        // The second column name must stay spelled exactly as in its CREATE statement, versition,
        // because the comparison matches names character for character.
        final HashMap<String, TableInfo.Column> _columnsAdVersionEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsAdVersionEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdVersionEntity.put("versition", new TableInfo.Column("versition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdVersionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdVersionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdVersionEntity = new TableInfo("AdVersionEntity", _columnsAdVersionEntity, _foreignKeysAdVersionEntity, _indicesAdVersionEntity);
        final TableInfo _existingAdVersionEntity = TableInfo.read(_db, "AdVersionEntity");
        if (! _infoAdVersionEntity.equals(_existingAdVersionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AdVersionEntity(com.obleza.db.bean.AdVersionEntity).\n"
                  + " Expected:\n" + _infoAdVersionEntity + "\n"
                  + " Found:\n" + _existingAdVersionEntity);
        }
        // Keyed by the text downloadUrl at position 1; clarity is INTEGER here, while in
        // AnalysisEntity a column of the same name is TEXT.
        final HashMap<String, TableInfo.Column> _columnsDownloadBiBean = new HashMap<String, TableInfo.Column>(8);
        _columnsDownloadBiBean.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBiBean.put("videoIdNew", new TableInfo.Column("videoIdNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBiBean.put("videoIndex", new TableInfo.Column("videoIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBiBean.put("movie_source", new TableInfo.Column("movie_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBiBean.put("videoName", new TableInfo.Column("videoName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBiBean.put("clarity", new TableInfo.Column("clarity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBiBean.put("speed", new TableInfo.Column("speed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBiBean.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadBiBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadBiBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadBiBean = new TableInfo("downloadBiBean", _columnsDownloadBiBean, _foreignKeysDownloadBiBean, _indicesDownloadBiBean);
        final TableInfo _existingDownloadBiBean = TableInfo.read(_db, "downloadBiBean");
        if (! _infoDownloadBiBean.equals(_existingDownloadBiBean)) {
          return new RoomOpenHelper.ValidationResult(false, "downloadBiBean(com.obleza.db.entity.DownloadBiBean).\n"
                  + " Expected:\n" + _infoDownloadBiBean + "\n"
                  + " Found:\n" + _existingDownloadBiBean);
        }
        // Two entries; timestamp is the INTEGER primary key and keywords is nullable text.
        final HashMap<String, TableInfo.Column> _columnsSearchKeywordsN = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchKeywordsN.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchKeywordsN.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchKeywordsN = new HashSet<TableInfo.ForeignKey>(0);
        // searchKeywords is the only table validated with a non-empty index set.
        final HashSet<TableInfo.Index> _indicesSearchKeywordsN = new HashSet<TableInfo.Index>(1);
        // The index entry takes a name, a unique flag and the ordered column list. All three must
        // match the CREATE UNIQUE INDEX statement, or validation fails even when the columns
        // match.
        _indicesSearchKeywordsN.add(new TableInfo.Index("index_searchKeywords_keywords", true, Arrays.asList("keywords")));
        final TableInfo _infoSearchKeywordsN = new TableInfo("searchKeywords", _columnsSearchKeywordsN, _foreignKeysSearchKeywordsN, _indicesSearchKeywordsN);
        final TableInfo _existingSearchKeywordsN = TableInfo.read(_db, "searchKeywords");
        if (! _infoSearchKeywordsN.equals(_existingSearchKeywordsN)) {
          return new RoomOpenHelper.ValidationResult(false, "searchKeywords(com.obleza.db.bean.SearchKeywordsN).\n"
                  + " Expected:\n" + _infoSearchKeywordsN + "\n"
                  + " Found:\n" + _existingSearchKeywordsN);
        }
        // payOrder is the NOT NULL text key; payId and outToken are nullable.
        final HashMap<String, TableInfo.Column> _columnsPayPushEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsPayPushEntity.put("payOrder", new TableInfo.Column("payOrder", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPushEntity.put("payId", new TableInfo.Column("payId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPushEntity.put("outToken", new TableInfo.Column("outToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPayPushEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPayPushEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPayPushEntity = new TableInfo("PayPushEntity", _columnsPayPushEntity, _foreignKeysPayPushEntity, _indicesPayPushEntity);
        final TableInfo _existingPayPushEntity = TableInfo.read(_db, "PayPushEntity");
        if (! _infoPayPushEntity.equals(_existingPayPushEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PayPushEntity(com.obleza.db.bean.PayPushEntity).\n"
                  + " Expected:\n" + _infoPayPushEntity + "\n"
                  + " Found:\n" + _existingPayPushEntity);
        }
        // packageId is the NOT NULL text key; orderNo and productId are nullable.
        final HashMap<String, TableInfo.Column> _columnsStoreOrderEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsStoreOrderEntity.put("packageId", new TableInfo.Column("packageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreOrderEntity.put("orderNo", new TableInfo.Column("orderNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreOrderEntity.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreOrderEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoreOrderEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoreOrderEntity = new TableInfo("StoreOrderEntity", _columnsStoreOrderEntity, _foreignKeysStoreOrderEntity, _indicesStoreOrderEntity);
        final TableInfo _existingStoreOrderEntity = TableInfo.read(_db, "StoreOrderEntity");
        if (! _infoStoreOrderEntity.equals(_existingStoreOrderEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "StoreOrderEntity(com.obleza.db.bean.StoreOrderEntity).\n"
                  + " Expected:\n" + _infoStoreOrderEntity + "\n"
                  + " Found:\n" + _existingStoreOrderEntity);
        }
        // Reached only when every table matched. The null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "59d0a4deffd0891846216c6605016c9c", "25cb8fffb4a6f782b2ee6e75c2e37f4a");
    // Binds the delegate-backed callback to the configured context and database name, so the open
    // helper calls the delegate for this file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the Room configuration, so the kind of SQLite helper is chosen by
    // whoever built the database, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TestEntity","DeviceEntity","LoginEntity","VideoHistoryEntity","videoDetailTable","AnalysisEntity","GenresEntity","TempEntity","FocusEntity","ContentEntity","AdInfoEntity","AdContentEntity","AdVersionEntity","downloadBiBean","searchKeywords","PayPushEntity","StoreOrderEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and the VACUUM below can take a long time.
    super.assertNotMainThread();
    // The writable database is fetched before the transaction starts, so the finally block can
    // always use it for the checkpoint and VACUUM.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction around all the deletes means a failure part way through leaves every table
      // as it was.
      super.beginTransaction();
      // The DELETE order does not matter, because no table declares a foreign key.
      _db.execSQL("DELETE FROM `TestEntity`");
      _db.execSQL("DELETE FROM `DeviceEntity`");
      _db.execSQL("DELETE FROM `LoginEntity`");
      _db.execSQL("DELETE FROM `VideoHistoryEntity`");
      _db.execSQL("DELETE FROM `videoDetailTable`");
      _db.execSQL("DELETE FROM `AnalysisEntity`");
      _db.execSQL("DELETE FROM `GenresEntity`");
      _db.execSQL("DELETE FROM `TempEntity`");
      _db.execSQL("DELETE FROM `FocusEntity`");
      _db.execSQL("DELETE FROM `ContentEntity`");
      _db.execSQL("DELETE FROM `AdInfoEntity`");
      _db.execSQL("DELETE FROM `AdContentEntity`");
      _db.execSQL("DELETE FROM `AdVersionEntity`");
      _db.execSQL("DELETE FROM `downloadBiBean`");
      _db.execSQL("DELETE FROM `searchKeywords`");
      _db.execSQL("DELETE FROM `PayPushEntity`");
      _db.execSQL("DELETE FROM `StoreOrderEntity`");
      // Without this call, endTransaction rolls back all the deletes.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so an exception from any DELETE still closes the
      // transaction, rolling it back.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still holds an outer transaction,
      // the file is not compacted, and the deletes remain part of that outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DevicesDao devicesDao() {
    // Fast path taken by every call after the first successful build.
    if (_devicesDao != null) {
      return _devicesDao;
    } else {
      // Every DAO getter locks on this same instance, so building one DAO briefly blocks the first
      // build of the others, but not calls that find their field already set.
      synchronized(this) {
        // Re-checked under the lock, because another thread may have built the DAO between the
        // unlocked check and taking the lock.
        if(_devicesDao == null) {
          // The DAO receives this database, so it runs its queries through this instance's open
          // helper and invalidation tracker.
          _devicesDao = new DevicesDao_Impl(this);
        }
        // Returning inside the lock hands back the same instance that was stored, whichever thread
        // created it.
        return _devicesDao;
      }
    }
  }

  @Override
  public LoginDao loginDao() {
    if (_loginDao != null) {
      return _loginDao;
    } else {
      synchronized(this) {
        if(_loginDao == null) {
          _loginDao = new LoginDao_Impl(this);
        }
        return _loginDao;
      }
    }
  }

  @Override
  public VideoHistoryDao videoHistoryDao() {
    if (_videoHistoryDao != null) {
      return _videoHistoryDao;
    } else {
      synchronized(this) {
        if(_videoHistoryDao == null) {
          _videoHistoryDao = new VideoHistoryDao_Impl(this);
        }
        return _videoHistoryDao;
      }
    }
  }

  @Override
  public VideoDetailDao videoDao() {
    if (_videoDetailDao != null) {
      return _videoDetailDao;
    } else {
      synchronized(this) {
        if(_videoDetailDao == null) {
          _videoDetailDao = new VideoDetailDao_Impl(this);
        }
        return _videoDetailDao;
      }
    }
  }

  @Override
  public AnalysisDao analysisDao() {
    if (_analysisDao != null) {
      return _analysisDao;
    } else {
      synchronized(this) {
        if(_analysisDao == null) {
          _analysisDao = new AnalysisDao_Impl(this);
        }
        return _analysisDao;
      }
    }
  }

  @Override
  public GenresDao updateGenresDao() {
    if (_genresDao != null) {
      return _genresDao;
    } else {
      synchronized(this) {
        if(_genresDao == null) {
          _genresDao = new GenresDao_Impl(this);
        }
        return _genresDao;
      }
    }
  }

  @Override
  public TempDao tempDao() {
    if (_tempDao != null) {
      return _tempDao;
    } else {
      synchronized(this) {
        if(_tempDao == null) {
          _tempDao = new TempDao_Impl(this);
        }
        return _tempDao;
      }
    }
  }

  @Override
  public FocusDao focusDao() {
    if (_focusDao != null) {
      return _focusDao;
    } else {
      synchronized(this) {
        if(_focusDao == null) {
          _focusDao = new FocusDao_Impl(this);
        }
        return _focusDao;
      }
    }
  }

  @Override
  public ContentDao contentDao() {
    if (_contentDao != null) {
      return _contentDao;
    } else {
      synchronized(this) {
        if(_contentDao == null) {
          _contentDao = new ContentDao_Impl(this);
        }
        return _contentDao;
      }
    }
  }

  @Override
  public AdContentDao adContentDao() {
    if (_adContentDao != null) {
      return _adContentDao;
    } else {
      synchronized(this) {
        if(_adContentDao == null) {
          _adContentDao = new AdContentDao_Impl(this);
        }
        return _adContentDao;
      }
    }
  }

  @Override
  public AdVersionDao adVersionDao() {
    if (_adVersionDao != null) {
      return _adVersionDao;
    } else {
      synchronized(this) {
        if(_adVersionDao == null) {
          _adVersionDao = new AdVersionDao_Impl(this);
        }
        return _adVersionDao;
      }
    }
  }

  @Override
  public DownloadBiDao downloadBiDao() {
    if (_downloadBiDao != null) {
      return _downloadBiDao;
    } else {
      synchronized(this) {
        if(_downloadBiDao == null) {
          _downloadBiDao = new DownloadBiDao_Impl(this);
        }
        return _downloadBiDao;
      }
    }
  }

  @Override
  public SearchKeywordsDaoN searchKeywordsDao() {
    if (_searchKeywordsDaoN != null) {
      return _searchKeywordsDaoN;
    } else {
      synchronized(this) {
        if(_searchKeywordsDaoN == null) {
          _searchKeywordsDaoN = new SearchKeywordsDaoN_Impl(this);
        }
        return _searchKeywordsDaoN;
      }
    }
  }

  @Override
  public PayPushDao payPushDao() {
    if (_payPushDao != null) {
      return _payPushDao;
    } else {
      synchronized(this) {
        if(_payPushDao == null) {
          _payPushDao = new PayPushDao_Impl(this);
        }
        return _payPushDao;
      }
    }
  }

  @Override
  public StoreOrderDao storeOrderDao() {
    if (_storeOrderDao != null) {
      return _storeOrderDao;
    } else {
      synchronized(this) {
        if(_storeOrderDao == null) {
          _storeOrderDao = new StoreOrderDao_Impl(this);
        }
        return _storeOrderDao;
      }
    }
  }
}
