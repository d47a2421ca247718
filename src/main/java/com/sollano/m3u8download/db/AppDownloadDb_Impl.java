/*
 * Implements the Room database for download records: one table, downloadBean, keyed by
 * downloadUrl, served through a single DownloadDao. createOpenHelper wires a RoomOpenHelper whose
 * delegate creates the table on first open and drops it on destructive migration. On each open it
 * checks the live schema against the expected columns. The invalidation tracker watches the same
 * table, and clearAllTables empties it. Room calls these hooks itself, and callers reach data only
 * through downloadDao.
 */
package com.sollano.m3u8download.db;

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
import com.sollano.m3u8download.db.dao.DownloadDao;
import com.sollano.m3u8download.db.dao.DownloadDao_Impl;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDownloadDb_Impl extends AppDownloadDb {
  // volatile, so the double-checked creation in downloadDao publishes a fully built instance to
  // other threads.
  private volatile DownloadDao _downloadDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 2 is the schema version. A lower stored version goes through migrations or, where
    // destructive migration is allowed, dropAllTables followed by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These columns must match onValidateSchema exactly in name, type, not-null and
        // primary-key position, or every open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `downloadBean` (`downloadUrl` TEXT NOT NULL, `state` INTEGER NOT NULL, `percentDownloaded` REAL NOT NULL, `bytesDownloaded` INTEGER NOT NULL, `episodeName` TEXT, `videoName` TEXT, `contentLength` INTEGER NOT NULL, `sourceWebUrl` TEXT NOT NULL, `videoIdNew` INTEGER NOT NULL, `albumImage` TEXT, `episodeIndex` INTEGER NOT NULL, `category` INTEGER, `videoId` INTEGER NOT NULL, `image` TEXT, `playProgress` INTEGER NOT NULL, `dlVersion` INTEGER NOT NULL, `filePath` TEXT, `downloadHeight` INTEGER NOT NULL, PRIMARY KEY(`downloadUrl`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps a single row that INSERT OR REPLACE overwrites. RoomOpenHelper
        // compares this stored hash with the expected one on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5eeffd0501c9ae7402b9e68efbc5ef8a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping the table loses every download row. Registered callbacks then hear
        // onDestructiveMigration with the same database.
        _db.execSQL("DROP TABLE IF EXISTS `downloadBean`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database and starts invalidation tracking before user callbacks run, so
        // their queries see a ready database.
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
        // Removes full-text sync triggers before migrating; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Sized for the 18 columns. In each entry the third argument is not-null, which is false
        // only for the five nullable text columns and category. The fourth is the primary-key
        // position, 1 only for downloadUrl.
        final HashMap<String, TableInfo.Column> _columnsDownloadBean = new HashMap<String, TableInfo.Column>(18);
        _columnsDownloadBean.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBean.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBean.put("percentDownloaded", new TableInfo.Column("percentDownloaded", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBean.put("bytesDownloaded", new TableInfo.Column("bytesDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBean.put("episodeName", new TableInfo.Column("episodeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBean.put("videoName", new TableInfo.Column("videoName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBean.put("contentLength", new TableInfo.Column("contentLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBean.put("sourceWebUrl", new TableInfo.Column("sourceWebUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBean.put("videoIdNew", new TableInfo.Column("videoIdNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBean.put("albumImage", new TableInfo.Column("albumImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBean.put("episodeIndex", new TableInfo.Column("episodeIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBean.put("category", new TableInfo.Column("category", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBean.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBean.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBean.put("playProgress", new TableInfo.Column("playProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBean.put("dlVersion", new TableInfo.Column("dlVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBean.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBean.put("downloadHeight", new TableInfo.Column("downloadHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadBean = new TableInfo("downloadBean", _columnsDownloadBean, _foreignKeysDownloadBean, _indicesDownloadBean);
        // Reads the table as it exists on disk. equals compares columns, foreign keys and indices,
        // so a missing, extra or retyped column fails.
        final TableInfo _existingDownloadBean = TableInfo.read(_db, "downloadBean");
        if (! _infoDownloadBean.equals(_existingDownloadBean)) {
          // A false result makes Room throw with this text, showing the expected and found table,
          // instead of opening a mismatched database.
          return new RoomOpenHelper.ValidationResult(false, "downloadBean(com.sollano.m3u8download.db.entity.DownloadEntity).\n"
                  + " Expected:\n" + _infoDownloadBean + "\n"
                  + " Found:\n" + _existingDownloadBean);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5eeffd0501c9ae7402b9e68efbc5ef8a", "7e9939267bf30c1bc43ef7512c48e102");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the SQLite helper; the database itself opens on
    // first access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so only downloadBean changes notify invalidation observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "downloadBean");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread, since this runs a delete, a checkpoint and VACUUM.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `downloadBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends. A full WAL checkpoint moves pages into the main file,
      // then VACUUM shrinks it; VACUUM is skipped while an outer transaction is still open,
      // because it cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DownloadDao downloadDao() {
    // Fast path without locking. The synchronized re-check means two first callers still share one
    // DownloadDao_Impl.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }
}
