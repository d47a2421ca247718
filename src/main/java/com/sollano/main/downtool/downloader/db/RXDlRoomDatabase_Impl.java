/*
 * Opens, creates and checks the SQLite database used by the downloader. It has three tables:
 * RxTask for download tasks, RxBreakPoint for length and offset records tied to a downloadId, and
 * RxNetConfig for an isAllowMobileDownload flag per _id. createOpenHelper hands RoomOpenHelper a
 * delegate that creates the tables, drops them on destructive migration, and compares the live
 * schema with the expected columns and indices. The invalidation tracker watches the same three
 * tables. Each DAO getter lazily builds one DAO bound to this database, so all DAOs share its
 * connection and transactions.
 */
package com.sollano.main.downtool.downloader.db;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RXDlRoomDatabase_Impl extends RXDlRoomDatabase {
  // Created on first use by getRxDownloadDao; volatile, so a thread that reads it as non-null also
  // sees a fully constructed DAO.
  private volatile RxDownloadDao _rxDownloadDao;

  private volatile RxBreakPointDao _rxBreakPointDao;

  private volatile RxNetConfigDao _rxNetConfigDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper drives these callbacks: createAllTables runs on a new file, dropAllTables
    // runs when a destructive migration is allowed, and onValidateSchema runs after create or
    // migrate. The hashes passed at the end are compared with the value stored in
    // room_master_table to notice a schema change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The unique index on url created next means that two tasks never share a non-null url.
        // Together with INSERT OR REPLACE in RxDownloadDao_Impl, inserting a second task with the
        // same url replaces the first row. SQLite lets several NULL urls coexist under a unique
        // index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RxTask` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `fileName` TEXT, `parentPath` TEXT, `totalLength` INTEGER NOT NULL, `totalOffset` INTEGER NOT NULL, `md5` TEXT, `status` INTEGER, `isM3u8Source` INTEGER, `m3u8Size` INTEGER, `currentM3u8Size` INTEGER, `sourceWebUrl` TEXT, `percentDownloaded` REAL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RxTask_url` ON `RxTask` (`url`)");
        // There is no foreign key to RxTask, so deleting a task row leaves its breakpoint rows in
        // place; RxBreakPointDao.delete(long) removes them by downloadId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RxBreakPoint` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `totalLength` INTEGER NOT NULL, `totalOffset` INTEGER NOT NULL, `downloadId` INTEGER NOT NULL)");
        // _id has no AUTOINCREMENT here, so whoever inserts a row chooses its key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RxNetConfig` (`_id` INTEGER NOT NULL, `isAllowMobileDownload` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here must equal the one handed to RoomOpenHelper below, or the
        // next open treats the file as built from a different schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e9d3b1c1fdce6826c1ae1fe1f610e97c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RxTask`");
        _db.execSQL("DROP TABLE IF EXISTS `RxBreakPoint`");
        _db.execSQL("DROP TABLE IF EXISTS `RxNetConfig`");
        // mCallbacks is null when the builder registered no callbacks, hence the guard before the
        // loop.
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
        // mDatabase is set first so that internalInitInvalidationTracker can prepare change
        // tracking on this same connection; registered callbacks then see a ready database.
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
        // Removes FTS sync triggers before a migration runs, so that they do not interfere with
        // table changes.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // This is the expected shape of RxTask: each column has its type, not-null flag and
        // primary-key position (1 for id, 0 for the rest). Any difference in a column, in the
        // unique url index or in the empty foreign key set fails validation.
        final HashMap<String, TableInfo.Column> _columnsRxTask = new HashMap<String, TableInfo.Column>(13);
        _columnsRxTask.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxTask.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxTask.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxTask.put("parentPath", new TableInfo.Column("parentPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxTask.put("totalLength", new TableInfo.Column("totalLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxTask.put("totalOffset", new TableInfo.Column("totalOffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxTask.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxTask.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxTask.put("isM3u8Source", new TableInfo.Column("isM3u8Source", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxTask.put("m3u8Size", new TableInfo.Column("m3u8Size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxTask.put("currentM3u8Size", new TableInfo.Column("currentM3u8Size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxTask.put("sourceWebUrl", new TableInfo.Column("sourceWebUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxTask.put("percentDownloaded", new TableInfo.Column("percentDownloaded", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRxTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRxTask = new HashSet<TableInfo.Index>(1);
        _indicesRxTask.add(new TableInfo.Index("index_RxTask_url", true, Arrays.asList("url")));
        final TableInfo _infoRxTask = new TableInfo("RxTask", _columnsRxTask, _foreignKeysRxTask, _indicesRxTask);
        final TableInfo _existingRxTask = TableInfo.read(_db, "RxTask");
        // Validation stops at the first table that differs. The Expected/Found text becomes the
        // message RoomOpenHelper raises for an invalid schema, so later tables are not checked.
        if (! _infoRxTask.equals(_existingRxTask)) {
          return new RoomOpenHelper.ValidationResult(false, "RxTask(com.sollano.main.downtool.downloader.RxTask).\n"
                  + " Expected:\n" + _infoRxTask + "\n"
                  + " Found:\n" + _existingRxTask);
        }
        final HashMap<String, TableInfo.Column> _columnsRxBreakPoint = new HashMap<String, TableInfo.Column>(4);
        _columnsRxBreakPoint.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxBreakPoint.put("totalLength", new TableInfo.Column("totalLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxBreakPoint.put("totalOffset", new TableInfo.Column("totalOffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxBreakPoint.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRxBreakPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRxBreakPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRxBreakPoint = new TableInfo("RxBreakPoint", _columnsRxBreakPoint, _foreignKeysRxBreakPoint, _indicesRxBreakPoint);
        final TableInfo _existingRxBreakPoint = TableInfo.read(_db, "RxBreakPoint");
        if (! _infoRxBreakPoint.equals(_existingRxBreakPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "RxBreakPoint(com.sollano.main.downtool.downloader.db.RxBreakPoint).\n"
                  + " Expected:\n" + _infoRxBreakPoint + "\n"
                  + " Found:\n" + _existingRxBreakPoint);
        }
        final HashMap<String, TableInfo.Column> _columnsRxNetConfig = new HashMap<String, TableInfo.Column>(2);
        _columnsRxNetConfig.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxNetConfig.put("isAllowMobileDownload", new TableInfo.Column("isAllowMobileDownload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRxNetConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRxNetConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRxNetConfig = new TableInfo("RxNetConfig", _columnsRxNetConfig, _foreignKeysRxNetConfig, _indicesRxNetConfig);
        final TableInfo _existingRxNetConfig = TableInfo.read(_db, "RxNetConfig");
        if (! _infoRxNetConfig.equals(_existingRxNetConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "RxNetConfig(com.sollano.main.downtool.downloader.db.RxNetConfig).\n"
                  + " Expected:\n" + _infoRxNetConfig + "\n"
                  + " Found:\n" + _existingRxNetConfig);
        }
        // All three tables matched, so opening continues.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e9d3b1c1fdce6826c1ae1fe1f610e97c", "38aaa094b946e8e10eb8eac749fce8f6");
    // The helper factory from the configuration opens the file named there; a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and only the three real
    // tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RxTask","RxBreakPoint","RxNetConfig");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs commit or roll back together, so a failure in one leaves every table as
      // it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RxTask`");
      _db.execSQL("DELETE FROM `RxBreakPoint`");
      _db.execSQL("DELETE FROM `RxNetConfig`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even after a failed delete: a full WAL checkpoint moves the log into the main
      // file, then VACUUM reclaims free pages. VACUUM is skipped inside an enclosing transaction
      // because SQLite rejects it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RxDownloadDao getRxDownloadDao() {
    // Double-checked locking: the unlocked read serves the common case, and the synchronized block
    // ensures that two racing threads still create only one RxDownloadDao_Impl.
    if (_rxDownloadDao != null) {
      return _rxDownloadDao;
    } else {
      synchronized(this) {
        if(_rxDownloadDao == null) {
          _rxDownloadDao = new RxDownloadDao_Impl(this);
        }
        return _rxDownloadDao;
      }
    }
  }

  @Override
  public RxBreakPointDao getRxBreakPointDao() {
    // Same lazy single-instance scheme as getRxDownloadDao, for the breakpoint DAO.
    if (_rxBreakPointDao != null) {
      return _rxBreakPointDao;
    } else {
      synchronized(this) {
        if(_rxBreakPointDao == null) {
          _rxBreakPointDao = new RxBreakPointDao_Impl(this);
        }
        return _rxBreakPointDao;
      }
    }
  }

  @Override
  public RxNetConfigDao getRxNetCongifDao() {
    // Same lazy single-instance scheme, for the RxNetConfig DAO returned under the name
    // getRxNetCongifDao.
    if (_rxNetConfigDao != null) {
      return _rxNetConfigDao;
    } else {
      synchronized(this) {
        if(_rxNetConfigDao == null) {
          _rxNetConfigDao = new RxNetConfigDao_Impl(this);
        }
        return _rxNetConfigDao;
      }
    }
  }
}
