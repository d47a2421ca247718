/*
 * Records per-video playback state in the playHistory table, keyed by videoId, with episode,
 * progress and source index. The constructor prepares insert-or-replace, delete and update
 * adapters plus a shared delete-all statement. Each public method runs one of them inside its own
 * transaction, which commits only if no exception is thrown.
 */
package com.sollano.common.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollano.common.db.entity.PlayHistory;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayHistoryDao_Impl implements PlayHistoryDao {
	public final RoomDatabase __db;

	public final EntityInsertionAdapter<PlayHistory> __insertionAdapterOfPlayHistory;

	public final EntityDeletionOrUpdateAdapter<PlayHistory> __deletionAdapterOfPlayHistory;

	public final EntityDeletionOrUpdateAdapter<PlayHistory> __updateAdapterOfPlayHistory;

	public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	public PlayHistoryDao_Impl(RoomDatabase db) {
		this.__db = db;
		this.__insertionAdapterOfPlayHistory = new EntityInsertionAdapter<PlayHistory>(db) {
			@NonNull
			@Override
			public String createQuery() {
				// OR REPLACE drops a row whose key clashes before writing. For example, saving
				// video 7 at progress 120 and then at 300 leaves only the 300 row.
				return "INSERT OR REPLACE INTO `playHistory` (`videoId`,`episode`,`progress`,`sourceIndex`) VALUES (?,?,?,?)";
			}

			@Override
			public void bind(@NonNull SupportSQLiteStatement statement,
								PlayHistory value) {
				// All four fields are bound as integers with no null branch, in the column order
				// of the query.
				statement.bindLong(1, value.videoId);
				statement.bindLong(2, value.episode);
				statement.bindLong(3, value.progress);
				statement.bindLong(4, value.sourceIndex);
			}
		};
		this.__deletionAdapterOfPlayHistory = new EntityDeletionOrUpdateAdapter<PlayHistory>(db) {
			@NonNull
			@Override
			public String createQuery() {
				return "DELETE FROM `playHistory` WHERE `videoId` = ?";
			}

			@Override
			public void bind(@NonNull SupportSQLiteStatement statement,
								PlayHistory value) {
				statement.bindLong(1, value.videoId);
			}
		};
		this.__updateAdapterOfPlayHistory = new EntityDeletionOrUpdateAdapter<PlayHistory>(db) {
			@NonNull
			@Override
			public String createQuery() {
				// OR ABORT stops the statement on a constraint clash. A videoId with no row
				// updates nothing and raises no error.
				return "UPDATE OR ABORT `playHistory` SET `videoId` = ?,`episode` = ?,`progress` = ?,`sourceIndex` = ? WHERE `videoId` = ?";
			}

			@Override
			public void bind(@NonNull SupportSQLiteStatement statement,
								PlayHistory value) {
				statement.bindLong(1, value.videoId);
				statement.bindLong(2, value.episode);
				statement.bindLong(3, value.progress);
				statement.bindLong(4, value.sourceIndex);
				// The fifth parameter selects the row by its current videoId.
				statement.bindLong(5, value.videoId);
			}
		};
		this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
			@NonNull
			@Override
			public String createQuery() {
				// SQLite table names are case-insensitive, so PlayHistory names the same
				// playHistory table the other statements use, and every row is deleted.
				final String _query = "DELETE FROM PlayHistory";
				return _query;
			}
		};
	}

	@Override
	public void insert(PlayHistory history) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfPlayHistory.insert(history);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void delete(PlayHistory history) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__deletionAdapterOfPlayHistory.handle(history);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void update(PlayHistory history) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__updateAdapterOfPlayHistory.handle(history);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void deleteAll() {
		__db.assertNotSuspendingTransaction();
		// The statement is acquired outside the transaction and released in finally after
		// endTransaction, so it can be reused even when the delete throws.
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfDeleteAll.release(_stmt);
		}
	}
}
