/*
 * Keeps an open-ad configuration in the openAd table and reads it back as an OpenAdEntity. The
 * constructor prepares an insert-or-replace adapter, an update adapter keyed by id and a shared
 * statement that empties the table, and each write method runs one of them in a transaction.
 * query() reads only the row whose id is 0. A record is found only if it was written with id 0;
 * otherwise query() returns null.
 */
package com.sollano.common.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollano.common.db.entity.OpenAdEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OpenAdDao_Impl implements OpenAdDao {
	public final RoomDatabase __db;

	public final EntityInsertionAdapter<OpenAdEntity> __insertionAdapterOfOpenAdEntity;

	public final EntityDeletionOrUpdateAdapter<OpenAdEntity> __updateAdapterOfOpenAdEntity;

	public final SharedSQLiteStatement __preparedStmtOfDelete;

	public OpenAdDao_Impl(RoomDatabase db) {
		this.__db = db;
		this.__insertionAdapterOfOpenAdEntity = new EntityInsertionAdapter<OpenAdEntity>(db) {
			@NonNull
			@Override
			public String createQuery() {
				// Replacing on a key clash lets a caller save the config again under the same id,
				// overwriting it instead of failing.
				return "INSERT OR REPLACE INTO `openAd` (`id`,`advertiser`,`ad_position`,`ad_duration`,`timeout`) VALUES (?,?,?,?,?)";
			}

			@Override
			public void bind(@NonNull SupportSQLiteStatement statement,
								OpenAdEntity value) {
				statement.bindLong(1, value.id);
				statement.bindLong(2, value.advertiser);
				// Only ad_position can be NULL; the integer fields are bound as they stand.
				if (value.ad_position == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, value.ad_position);
				}
				statement.bindLong(4, value.ad_duration);
				statement.bindLong(5, value.timeout);
			}
		};
		this.__updateAdapterOfOpenAdEntity = new EntityDeletionOrUpdateAdapter<OpenAdEntity>(db) {
			@NonNull
			@Override
			public String createQuery() {
				return "UPDATE OR ABORT `openAd` SET `id` = ?,`advertiser` = ?,`ad_position` = ?,`ad_duration` = ?,`timeout` = ? WHERE `id` = ?";
			}

			@Override
			public void bind(@NonNull SupportSQLiteStatement statement,
								OpenAdEntity value) {
				statement.bindLong(1, value.id);
				statement.bindLong(2, value.advertiser);
				if (value.ad_position == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, value.ad_position);
				}
				statement.bindLong(4, value.ad_duration);
				statement.bindLong(5, value.timeout);
				// The sixth parameter is the WHERE id. Parameter 1 sets id to the same value, so
				// update never changes the key.
				statement.bindLong(6, value.id);
			}
		};
		this.__preparedStmtOfDelete = new SharedSQLiteStatement(db) {
			@NonNull
			@Override
			public String createQuery() {
				// Removes every row in the table, not one record.
				final String _query = "DELETE FROM openAd";
				return _query;
			}
		};
	}

	@Override
	public void insert(OpenAdEntity openAdEntity) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfOpenAdEntity.insert(openAdEntity);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void update(OpenAdEntity openAdEntity) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__updateAdapterOfOpenAdEntity.handle(openAdEntity);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void delete() {
		__db.assertNotSuspendingTransaction();
		// Taken before the transaction and released in finally once it ends, so the shared
		// statement is free for the next call even after a failure.
		final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfDelete.release(_stmt);
		}
	}

	@Override
	public OpenAdEntity query() {
		final String _sql = "SELECT * FROM openAd WHERE id=0";
		// The SQL has no placeholders, so the pooled query is acquired with an argument count of
		// 0; finally releases it.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		__db.assertNotSuspendingTransaction();
		// The returned cursor is owned by this method and must be closed here, which the finally
		// block does along with releasing the query.
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			// Each lookup throws if the result lacks the named column, rather than reading from a
			// wrong index.
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfAdvertiser = CursorUtil.getColumnIndexOrThrow(_cursor, "advertiser");
			final int _cursorIndexOfAdPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_position");
			final int _cursorIndexOfAdDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_duration");
			final int _cursorIndexOfTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "timeout");
			final OpenAdEntity _result;
			// Only the first row is read. An empty result returns null rather than an entity with
			// default values.
			if (_cursor.moveToFirst()) {
				_result = new OpenAdEntity();
				_result.id = _cursor.getInt(_cursorIndexOfId);
				_result.advertiser = _cursor.getInt(_cursorIndexOfAdvertiser);
				// A NULL ad_position reads back as null, matching how insert binds it.
				_result.ad_position = _cursor.getString(_cursorIndexOfAdPosition);
				_result.ad_duration = _cursor.getInt(_cursorIndexOfAdDuration);
				_result.timeout = _cursor.getInt(_cursorIndexOfTimeout);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}
}
