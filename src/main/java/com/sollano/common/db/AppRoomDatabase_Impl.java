/*
 * Opens, checks and clears the app's SQLite database through Room, and hands out one lazily built
 * DAO per group of tables. createOpenHelper wraps a RoomOpenHelper.Delegate that creates the seven
 * tables, drops them on destructive fallback, and validates each table's live shape against the
 * expected columns and indices. The open callback also stores the database in mDatabase and starts
 * the invalidation tracker built by createInvalidationTracker. clearAllTables empties every table
 * in one transaction. The DAO getters share this instance as the lock for their one-time
 * construction.
 */
package com.sollano.common.db;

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
import com.sollano.common.db.dao.EpisodeDao;
import com.sollano.common.db.dao.EpisodeDao_Impl;
import com.sollano.common.db.dao.FavoriteDao;
import com.sollano.common.db.dao.FavoriteDao_Impl;
import com.sollano.common.db.dao.HistoryDao;
import com.sollano.common.db.dao.HistoryDao_Impl;
import com.sollano.common.db.dao.OpenAdDao;
import com.sollano.common.db.dao.OpenAdDao_Impl;
import com.sollano.common.db.dao.PlayHistoryDao;
import com.sollano.common.db.dao.PlayHistoryDao_Impl;
import com.sollano.common.db.dao.SearchKeywordsDao;
import com.sollano.common.db.dao.SearchKeywordsDao_Impl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  // Each DAO field stays null until its getter first runs. volatile lets a thread on the unlocked
  // fast path see a fully built DAO that another thread wrote under the lock.
  private volatile EpisodeDao _episodeDao;

  private volatile PlayHistoryDao _playHistoryDao;

  private volatile FavoriteDao _favoriteDao;

  private volatile SearchKeywordsDao _searchKeywordsDao;

  private volatile OpenAdDao _openAdDao;

  private volatile HistoryDao _historyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 5 is the schema version that Room compares with the file's stored version to decide whether
    // to migrate. The two hash strings passed at the end of this call are what RoomOpenHelper
    // checks against the identity hash stored in room_master_table. A stored hash that matches
    // neither stops the open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // This runs on first creation and again after a destructive drop. IF NOT EXISTS makes each
      // statement a no-op for a table that is already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // videoId is the primary key, so there is one row per video, and a plain INSERT of a
        // videoId already present fails on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AlbumDownloadEntity` (`videoId` INTEGER NOT NULL, `downloadId` INTEGER NOT NULL, `title` TEXT, `image` TEXT, PRIMARY KEY(`videoId`))");
        // _id is an AUTOINCREMENT rowid, so one videoId may have many episode rows. category,
        // allM3u8Size and isM3u8Source accept NULL, while NOT NULL columns such as totalLength and
        // playProgress reject it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EpisodeDownloadEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` INTEGER NOT NULL, `url` TEXT, `albumTitle` TEXT, `albumImage` TEXT, `episodeIndex` INTEGER NOT NULL, `category` INTEGER, `downloadId` INTEGER NOT NULL, `title` TEXT, `image` TEXT, `totalLength` INTEGER NOT NULL, `playProgress` INTEGER NOT NULL, `allM3u8Size` INTEGER, `isM3u8Source` INTEGER, `sourceWebUrl` TEXT)");
        // Keyed by videoId, so a video keeps one row holding its latest episode, source index and
        // progress, none of which may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playHistory` (`videoId` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `sourceIndex` INTEGER NOT NULL, `progress` INTEGER NOT NULL, PRIMARY KEY(`videoId`))");
        // Only _id is unique, so nothing at the SQL level stops the same vid from being stored
        // twice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `pic` TEXT, `data` INTEGER, `vid` INTEGER)");
        // timestamp is the rowid: inserting NULL there takes the next number, and AUTOINCREMENT
        // stops the numbers of deleted rows from being handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `searchKeywords` (`keywords` TEXT, `timestamp` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The unique index allows one row per keywords value. SQLite treats NULLs as distinct,
        // though, so several rows with NULL keywords can coexist.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_searchKeywords_keywords` ON `searchKeywords` (`keywords`)");
        // Defaults apply when an INSERT names no value for a column. A row inserted with only id 1
        // gets advertiser 0, ad_duration 4 and timeout 5. These DEFAULT clauses must agree with
        // the default strings in onValidateSchema, or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `openAd` (`id` INTEGER NOT NULL DEFAULT 0, `advertiser` INTEGER NOT NULL DEFAULT 0, `ad_position` TEXT, `ad_duration` INTEGER NOT NULL DEFAULT 4, `timeout` INTEGER NOT NULL DEFAULT 5, PRIMARY KEY(`id`))");
        // Keyed by albumId, one row per album. episodes is NOT NULL, while playTimestamp may be
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `historyBean` (`albumId` INTEGER NOT NULL, `playbackProgress` TEXT, `albumTitle` TEXT, `albumImg` TEXT, `episodes` INTEGER NOT NULL, `playTimestamp` INTEGER, PRIMARY KEY(`albumId`))");
        // room_master_table holds a single row. The REPLACE below overwrites it, so only the
        // current identity hash is ever stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c20b6ff122464f7955d9cd9b1d5d2a76')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No table declares a foreign key, so the drop order does not matter.
        _db.execSQL("DROP TABLE IF EXISTS `AlbumDownloadEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `EpisodeDownloadEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `playHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `FavoriteEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `searchKeywords`");
        _db.execSQL("DROP TABLE IF EXISTS `openAd`");
        _db.execSQL("DROP TABLE IF EXISTS `historyBean`");
        // Callbacks hear of the destructive drop after every table is gone and before
        // createAllTables rebuilds them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // This runs only when the file is created fresh, after createAllTables, so callbacks can
        // seed the new tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // a callback that queries through this database finds both in place.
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
        // Triggers that keep FTS tables in sync are removed before migrations run. None of the
        // tables created above is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is restored after migration, matching the absence of FTS tables above.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Each table's actual columns, foreign keys and indices are read and compared with the
      // expected ones. The first mismatch returns a failed result whose message shows both shapes,
      // and the database is then not opened.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count, 4 here. In each Column, the boolean means NOT
        // NULL, the number is the position in the primary key (1 for the sole key column, 0
        // otherwise) and the string is the expected SQL default.
        final HashMap<String, TableInfo.Column> _columnsAlbumDownloadEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsAlbumDownloadEntity.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumDownloadEntity.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumDownloadEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumDownloadEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlbumDownloadEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlbumDownloadEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlbumDownloadEntity = new TableInfo("AlbumDownloadEntity", _columnsAlbumDownloadEntity, _foreignKeysAlbumDownloadEntity, _indicesAlbumDownloadEntity);
        final TableInfo _existingAlbumDownloadEntity = TableInfo.read(_db, "AlbumDownloadEntity");
        // Any difference fails the check: a changed type, a dropped NOT NULL, or an extra or
        // missing column.
        if (! _infoAlbumDownloadEntity.equals(_existingAlbumDownloadEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AlbumDownloadEntity(com.sollano.common.db.entity.AlbumDownloadEntity).\n"
                  + " Expected:\n" + _infoAlbumDownloadEntity + "\n"
                  + " Found:\n" + _existingAlbumDownloadEntity);
        }
        // 15 columns, matching the CREATE statement. Only _id has key position 1.
        final HashMap<String, TableInfo.Column> _columnsEpisodeDownloadEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsEpisodeDownloadEntity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeDownloadEntity.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeDownloadEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeDownloadEntity.put("albumTitle", new TableInfo.Column("albumTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeDownloadEntity.put("albumImage", new TableInfo.Column("albumImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeDownloadEntity.put("episodeIndex", new TableInfo.Column("episodeIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeDownloadEntity.put("category", new TableInfo.Column("category", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeDownloadEntity.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeDownloadEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeDownloadEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeDownloadEntity.put("totalLength", new TableInfo.Column("totalLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeDownloadEntity.put("playProgress", new TableInfo.Column("playProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeDownloadEntity.put("allM3u8Size", new TableInfo.Column("allM3u8Size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeDownloadEntity.put("isM3u8Source", new TableInfo.Column("isM3u8Source", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeDownloadEntity.put("sourceWebUrl", new TableInfo.Column("sourceWebUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisodeDownloadEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpisodeDownloadEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpisodeDownloadEntity = new TableInfo("EpisodeDownloadEntity", _columnsEpisodeDownloadEntity, _foreignKeysEpisodeDownloadEntity, _indicesEpisodeDownloadEntity);
        final TableInfo _existingEpisodeDownloadEntity = TableInfo.read(_db, "EpisodeDownloadEntity");
        if (! _infoEpisodeDownloadEntity.equals(_existingEpisodeDownloadEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "EpisodeDownloadEntity(com.sollano.common.db.entity.EpisodeDownloadEntity).\n"
                  + " Expected:\n" + _infoEpisodeDownloadEntity + "\n"
                  + " Found:\n" + _existingEpisodeDownloadEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsPlayHistory = new HashMap<String, TableInfo.Column>(4);
        // Key position 1 on videoId mirrors PRIMARY KEY(`videoId`) in createAllTables.
        _columnsPlayHistory.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayHistory.put("episode", new TableInfo.Column("episode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayHistory.put("sourceIndex", new TableInfo.Column("sourceIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayHistory.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayHistory = new TableInfo("playHistory", _columnsPlayHistory, _foreignKeysPlayHistory, _indicesPlayHistory);
        final TableInfo _existingPlayHistory = TableInfo.read(_db, "playHistory");
        if (! _infoPlayHistory.equals(_existingPlayHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "playHistory(com.sollano.common.db.entity.PlayHistory).\n"
                  + " Expected:\n" + _infoPlayHistory + "\n"
                  + " Found:\n" + _existingPlayHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsFavoriteEntity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteEntity.put("pic", new TableInfo.Column("pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteEntity.put("data", new TableInfo.Column("data", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteEntity.put("vid", new TableInfo.Column("vid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteEntity = new TableInfo("FavoriteEntity", _columnsFavoriteEntity, _foreignKeysFavoriteEntity, _indicesFavoriteEntity);
        final TableInfo _existingFavoriteEntity = TableInfo.read(_db, "FavoriteEntity");
        if (! _infoFavoriteEntity.equals(_existingFavoriteEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FavoriteEntity(com.sollano.common.db.entity.FavoriteEntity).\n"
                  + " Expected:\n" + _infoFavoriteEntity + "\n"
                  + " Found:\n" + _existingFavoriteEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchKeywords = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchKeywords.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // timestamp, not keywords, is the key column here, matching its INTEGER PRIMARY KEY
        // declaration.
        _columnsSearchKeywords.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchKeywords = new HashSet<TableInfo.ForeignKey>(0);
        // Indices are part of the expected shape. Dropping index_searchKeywords_keywords, renaming
        // it or making it non-unique fails validation.
        final HashSet<TableInfo.Index> _indicesSearchKeywords = new HashSet<TableInfo.Index>(1);
        _indicesSearchKeywords.add(new TableInfo.Index("index_searchKeywords_keywords", true, Arrays.asList("keywords")));
        final TableInfo _infoSearchKeywords = new TableInfo("searchKeywords", _columnsSearchKeywords, _foreignKeysSearchKeywords, _indicesSearchKeywords);
        final TableInfo _existingSearchKeywords = TableInfo.read(_db, "searchKeywords");
        if (! _infoSearchKeywords.equals(_existingSearchKeywords)) {
          return new RoomOpenHelper.ValidationResult(false, "searchKeywords(com.sollano.common.db.entity.SearchKeywords).\n"
                  + " Expected:\n" + _infoSearchKeywords + "\n"
                  + " Found:\n" + _existingSearchKeywords);
        }
        final HashMap<String, TableInfo.Column> _columnsOpenAd = new HashMap<String, TableInfo.Column>(5);
        // The expected defaults "0", "4" and "5" must agree with the DEFAULT clauses written in
        // createAllTables.
        _columnsOpenAd.put("id", new TableInfo.Column("id", "INTEGER", true, 1, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenAd.put("advertiser", new TableInfo.Column("advertiser", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenAd.put("ad_position", new TableInfo.Column("ad_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenAd.put("ad_duration", new TableInfo.Column("ad_duration", "INTEGER", true, 0, "4", TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenAd.put("timeout", new TableInfo.Column("timeout", "INTEGER", true, 0, "5", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOpenAd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOpenAd = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOpenAd = new TableInfo("openAd", _columnsOpenAd, _foreignKeysOpenAd, _indicesOpenAd);
        final TableInfo _existingOpenAd = TableInfo.read(_db, "openAd");
        if (! _infoOpenAd.equals(_existingOpenAd)) {
          return new RoomOpenHelper.ValidationResult(false, "openAd(com.sollano.common.db.entity.OpenAdEntity).\n"
                  + " Expected:\n" + _infoOpenAd + "\n"
                  + " Found:\n" + _existingOpenAd);
        }
        final HashMap<String, TableInfo.Column> _columnsHistoryBean = new HashMap<String, TableInfo.Column>(6);
        _columnsHistoryBean.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBean.put("playbackProgress", new TableInfo.Column("playbackProgress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBean.put("albumTitle", new TableInfo.Column("albumTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBean.put("albumImg", new TableInfo.Column("albumImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBean.put("episodes", new TableInfo.Column("episodes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBean.put("playTimestamp", new TableInfo.Column("playTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryBean = new TableInfo("historyBean", _columnsHistoryBean, _foreignKeysHistoryBean, _indicesHistoryBean);
        final TableInfo _existingHistoryBean = TableInfo.read(_db, "historyBean");
        if (! _infoHistoryBean.equals(_existingHistoryBean)) {
          return new RoomOpenHelper.ValidationResult(false, "historyBean(com.sollano.common.db.entity.HistoryBean).\n"
                  + " Expected:\n" + _infoHistoryBean + "\n"
                  + " Found:\n" + _existingHistoryBean);
        }
        // Reached only when all seven tables match, which lets the open go ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c20b6ff122464f7955d9cd9b1d5d2a76", "b912c0fd9bbb0706b31319a658519a83");
    // configuration.name is the database file name; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder configuration creates the real helper. The RoomOpenHelper
    // callback then drives creation, upgrade, validation and open on it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views to map onto base
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches these seven table names, and writes to any of them notify observers
    // registered on that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AlbumDownloadEntity","EpisodeDownloadEntity","playHistory","FavoriteEntity","searchKeywords","openAd","historyBean");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, unless its builder allows main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      // DELETE leaves the AUTOINCREMENT counters in sqlite_sequence alone. After a clear, new _id
      // and timestamp values continue from the old highest values instead of restarting at 1.
      _db.execSQL("DELETE FROM `AlbumDownloadEntity`");
      _db.execSQL("DELETE FROM `EpisodeDownloadEntity`");
      _db.execSQL("DELETE FROM `playHistory`");
      _db.execSQL("DELETE FROM `FavoriteEntity`");
      _db.execSQL("DELETE FROM `searchKeywords`");
      _db.execSQL("DELETE FROM `openAd`");
      _db.execSQL("DELETE FROM `historyBean`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction commits only if setTransactionSuccessful ran. A failing DELETE rolls
      // everything back, and the checkpoint and VACUUM below still run before the exception
      // propagates.
      super.endTransaction();
      // A FULL checkpoint writes the WAL contents back into the main file. The cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open on this connection. Otherwise it rebuilds the file to reclaim
      // the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public EpisodeDao episodeDao() {
    // Fast path: once built, the DAO is returned without taking the lock.
    if (_episodeDao != null) {
      return _episodeDao;
    } else {
      synchronized(this) {
        // The field is checked again under the lock because another thread may have built the DAO
        // between the first check and entering synchronized. This keeps exactly one instance.
        if(_episodeDao == null) {
          _episodeDao = new EpisodeDao_Impl(this);
        }
        return _episodeDao;
      }
    }
  }

  @Override
  public PlayHistoryDao playHistoryDao() {
    // Same double-checked pattern: the playHistory DAO is built once, on first request, and reused
    // for the life of this database.
    if (_playHistoryDao != null) {
      return _playHistoryDao;
    } else {
      synchronized(this) {
        if(_playHistoryDao == null) {
          _playHistoryDao = new PlayHistoryDao_Impl(this);
        }
        return _playHistoryDao;
      }
    }
  }

  @Override
  public FavoriteDao favoriteDao() {
    // The favorites DAO is built under this instance's lock, the same monitor the other getters
    // use, so concurrent first calls wait on one another briefly.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }

  @Override
  public SearchKeywordsDao searchKeywordsDao() {
    // Only the first caller pays for construction; later callers read the volatile field without
    // locking.
    if (_searchKeywordsDao != null) {
      return _searchKeywordsDao;
    } else {
      synchronized(this) {
        if(_searchKeywordsDao == null) {
          _searchKeywordsDao = new SearchKeywordsDao_Impl(this);
        }
        return _searchKeywordsDao;
      }
    }
  }

  @Override
  public OpenAdDao openAdDao() {
    // The openAd DAO is created lazily with the same two checks, so a race on the first call still
    // produces a single instance.
    if (_openAdDao != null) {
      return _openAdDao;
    } else {
      synchronized(this) {
        if(_openAdDao == null) {
          _openAdDao = new OpenAdDao_Impl(this);
        }
        return _openAdDao;
      }
    }
  }

  @Override
  public HistoryDao historyDao() {
    // The history DAO follows the same rule: a null field means not yet built, and once set it
    // never changes.
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }
}
