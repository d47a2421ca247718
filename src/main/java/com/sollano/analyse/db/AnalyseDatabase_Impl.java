/*
 * Builds the Room database that holds DeviceEntity, AnalysisEntity and downloadBiBean at schema
 * version 2. createOpenHelper wires a RoomOpenHelper delegate that creates or drops the three
 * tables, records an identity hash in room_master_table and, on open, checks the live schema
 * column by column against the expected one. The invalidation tracker watches the same three
 * tables so observers learn of writes, and clearAllTables empties them in one transaction. The
 * three DAO getters each build their DAO lazily, once per database instance, and every caller
 * shares it.
 */
package com.sollano.analyse.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import com.sollano.analyse.db.dao.AnalysisDao;
import com.sollano.analyse.db.dao.AnalysisDao_Impl;
import com.sollano.analyse.db.dao.DevicesDao;
import com.sollano.analyse.db.dao.DevicesDao_Impl;
import com.sollano.analyse.db.dao.DownloadBiDao;
import com.sollano.analyse.db.dao.DownloadBiDao_Impl;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyseDatabase_Impl extends AnalyseDatabase {
  // volatile, so a thread that reads a non-null DAO sees it fully built; each field is written
  // only inside synchronized(this).
  private volatile DevicesDao _devicesDao;

  private volatile AnalysisDao _analysisDao;

  private volatile DownloadBiDao _downloadBiDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 2 is the schema version; the first hash passed below must equal the one inserted into
    // room_master_table in createAllTables, and the second is the legacy hash RoomOpenHelper also
    // accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS leaves an existing table alone; each column list must match
        // onValidateSchema exactly or validation reports a mismatch on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AnalysisEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `httpRequestType` INTEGER NOT NULL, `movie_id` INTEGER NOT NULL, `movie_set` INTEGER NOT NULL, `movie_name` TEXT, `movie_source` TEXT, `is_wifi` TEXT, `multiple` TEXT, `clarity` TEXT, `timer` INTEGER NOT NULL, `first_cache` INTEGER, `avgSpeed` INTEGER, `num` INTEGER)");
        // downloadBiBean is keyed by its text downloadUrl, not by an autoincrement id like the
        // other two tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `downloadBiBean` (`downloadUrl` TEXT NOT NULL, `videoId` INTEGER, `videoIndex` INTEGER, `movie_source` TEXT, `videoName` TEXT, `clarity` INTEGER, `speed` INTEGER, `num` INTEGER, PRIMARY KEY(`downloadUrl`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash is what a later open compares against to tell whether the schema
        // changed.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a967cc04de85cacabb101b2605031ad7')");
      }

      // Runs when Room drops and recreates instead of migrating; every registered callback then
      // gets onDestructiveMigration with the same database.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `DeviceEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AnalysisEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `downloadBiBean`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks run in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned first, then invalidation tracking is set up on this connection,
        // and only then do callbacks run, so they see both in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds; the first table that differs ends the check with a message showing both forms.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDeviceEntity = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, type, notNull, position in the primary key (0 when not part
        // of it), default value and origin; id is NOT NULL and the first key column.
        _columnsDeviceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceEntity.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceEntity = new TableInfo("DeviceEntity", _columnsDeviceEntity, _foreignKeysDeviceEntity, _indicesDeviceEntity);
        final TableInfo _existingDeviceEntity = TableInfo.read(_db, "DeviceEntity");
        if (! _infoDeviceEntity.equals(_existingDeviceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceEntity(com.sollano.analyse.db.entity.DeviceEntity).\n"
                  + " Expected:\n" + _infoDeviceEntity + "\n"
                  + " Found:\n" + _existingDeviceEntity);
        }
        // Sized for the 13 columns of AnalysisEntity.
        final HashMap<String, TableInfo.Column> _columnsAnalysisEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsAnalysisEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("httpRequestType", new TableInfo.Column("httpRequestType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("movie_id", new TableInfo.Column("movie_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("movie_set", new TableInfo.Column("movie_set", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("movie_name", new TableInfo.Column("movie_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("movie_source", new TableInfo.Column("movie_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("is_wifi", new TableInfo.Column("is_wifi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("multiple", new TableInfo.Column("multiple", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("clarity", new TableInfo.Column("clarity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // timer is NOT NULL while first_cache, avgSpeed and num are nullable, matching the CREATE
        // statement; changing either side alone breaks validation.
        _columnsAnalysisEntity.put("timer", new TableInfo.Column("timer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("first_cache", new TableInfo.Column("first_cache", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("avgSpeed", new TableInfo.Column("avgSpeed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalysisEntity.put("num", new TableInfo.Column("num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnalysisEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnalysisEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnalysisEntity = new TableInfo("AnalysisEntity", _columnsAnalysisEntity, _foreignKeysAnalysisEntity, _indicesAnalysisEntity);
        final TableInfo _existingAnalysisEntity = TableInfo.read(_db, "AnalysisEntity");
        if (! _infoAnalysisEntity.equals(_existingAnalysisEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AnalysisEntity(com.sollano.analyse.db.entity.AnalysisEntity).\n"
                  + " Expected:\n" + _infoAnalysisEntity + "\n"
                  + " Found:\n" + _existingAnalysisEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsDownloadBiBean = new HashMap<String, TableInfo.Column>(8);
        // downloadUrl is the single key column and is NOT NULL.
        _columnsDownloadBiBean.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBiBean.put("videoId", new TableInfo.Column("videoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBiBean.put("videoIndex", new TableInfo.Column("videoIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBiBean.put("movie_source", new TableInfo.Column("movie_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBiBean.put("videoName", new TableInfo.Column("videoName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBiBean.put("clarity", new TableInfo.Column("clarity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBiBean.put("speed", new TableInfo.Column("speed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBiBean.put("num", new TableInfo.Column("num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadBiBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadBiBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadBiBean = new TableInfo("downloadBiBean", _columnsDownloadBiBean, _foreignKeysDownloadBiBean, _indicesDownloadBiBean);
        final TableInfo _existingDownloadBiBean = TableInfo.read(_db, "downloadBiBean");
        if (! _infoDownloadBiBean.equals(_existingDownloadBiBean)) {
          return new RoomOpenHelper.ValidationResult(false, "downloadBiBean(com.sollano.analyse.db.entity.DownloadBiBean).\n"
                  + " Expected:\n" + _infoDownloadBiBean + "\n"
                  + " Found:\n" + _existingDownloadBiBean);
        }
        // Every table matched, so the open continues.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a967cc04de85cacabb101b2605031ad7", "049f46c83d8e27e5cd93e57ee259f1e0");
    // The open helper gets the configured name and this callback; the factory from the
    // configuration decides which SQLite open helper implementation is used.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps are empty; the tracker follows only the
    // three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DeviceEntity","AnalysisEntity","downloadBiBean");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DeviceEntity`");
      _db.execSQL("DELETE FROM `AnalysisEntity`");
      _db.execSQL("DELETE FROM `downloadBiBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction the WAL is checkpointed in full so the deletions reach the main
      // file; the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DevicesDao devicesDao() {
    // Fast path without locking once the DAO exists.
    if (_devicesDao != null) {
      return _devicesDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock, so two threads that both saw null build only one DAO.
        if(_devicesDao == null) {
          _devicesDao = new DevicesDao_Impl(this);
        }
        return _devicesDao;
      }
    }
  }

  @Override
  public AnalysisDao analyseDao() {
    // Same lazy pattern as devicesDao, guarded by the same lock.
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
  public DownloadBiDao downloadBiDao() {
    // Same lazy pattern again, under the same lock as the other two getters.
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
}
