/*
 * Stores, replaces, updates and removes favorite rows in the FavoriteEntity table through a
 * RoomDatabase. The constructor builds one reusable adapter or statement for each kind of write.
 * Each adapter pairs a SQL string with a bind routine that copies entity getters into positional
 * parameters. Every public method checks that it is not inside a suspending transaction, begins a
 * transaction, marks it successful only after the statement returns, and ends it in finally, so a
 * thrown error rolls the change back.
 */
package com.sollano.common.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollano.common.db.converter.DateConverter;
import com.sollano.common.db.entity.FavoriteEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDao_Impl implements FavoriteDao {

	public final RoomDatabase __db;
	// Turns the entity's date into the long stored in the data column; the insert and update
	// binders both use it.
	public final DateConverter __dateConverter = new DateConverter();

	public final EntityInsertionAdapter<FavoriteEntity> __insertionAdapterOfFavoriteEntity;

	public final EntityDeletionOrUpdateAdapter<FavoriteEntity> __deletionAdapterOfFavoriteEntity;

	public final EntityDeletionOrUpdateAdapter<FavoriteEntity> __updateAdapterOfFavoriteEntity;

	public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	public FavoriteDao_Impl(@NonNull RoomDatabase db) {
		this.__db = db;
		this.__insertionAdapterOfFavoriteEntity = new EntityInsertionAdapter<FavoriteEntity>(db) {
			@NonNull
			@Override
			public String createQuery() {
				// INSERT OR REPLACE overwrites a row whose key already exists, and nullif turns a
				// bound _id of 0 into NULL rather than storing 0.
				return "INSERT OR REPLACE INTO `FavoriteEntity` (`_id`,`vid`,`name`,`data`,`pic`) VALUES (nullif(?, 0),?,?,?,?)";
			}

			@Override
			public void bind(@NonNull SupportSQLiteStatement statement,
								FavoriteEntity value) {
				statement.bindLong(1, value.get_id());
				// Nullable fields bind SQL NULL, and each index must match the position of its
				// column in the query's list.
				if (value.getVid() == null) {
					statement.bindNull(2);
				} else {
					statement.bindLong(2, value.getVid());
				}
				if (value.getName() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, value.getName());
				}
				// The date has no null branch; it is always bound as the long the converter
				// returns.
				statement.bindLong(4, __dateConverter.converterDate(value.getData()));
				if (value.getPic() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, value.getPic());
				}
			}
		};
		this.__deletionAdapterOfFavoriteEntity = new EntityDeletionOrUpdateAdapter<FavoriteEntity>(db) {
			@NonNull
			@Override
			public String createQuery() {
				// Rows are matched by _id alone, so the entity's other fields don't decide which
				// row is removed.
				return "DELETE FROM `FavoriteEntity` WHERE `_id` = ?";
			}

			@Override
			public void bind(@NonNull SupportSQLiteStatement statement,
								FavoriteEntity value) {
				statement.bindLong(1, value.get_id());
			}
		};
		this.__updateAdapterOfFavoriteEntity = new EntityDeletionOrUpdateAdapter<FavoriteEntity>(db) {
			@NonNull
			@Override
			public String createQuery() {
				// Parameter 6 is the WHERE key. OR ABORT stops the statement on a constraint
				// clash, and an _id that matches no row changes nothing.
				return "UPDATE OR ABORT `FavoriteEntity` SET `_id` = ?,`vid` = ?,`name` = ?,`data` = ?,`pic` = ? WHERE `_id` = ?";
			}

			@Override
			public void bind(@NonNull SupportSQLiteStatement statement,
								FavoriteEntity value) {
				statement.bindLong(1, value.get_id());
				if (value.getVid() == null) {
					statement.bindNull(2);
				} else {
					statement.bindLong(2, value.getVid());
				}
				if (value.getName() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, value.getName());
				}
				statement.bindLong(4, __dateConverter.converterDate(value.getData()));
				if (value.getPic() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, value.getPic());
				}
				// Binds the same _id again for the WHERE clause, so the key column is written back
				// unchanged.
				statement.bindLong(6, value.get_id());
			}
		};
		this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
			@NonNull
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM FavoriteEntity";
				return _query;
			}
		};
	}

	@Override
	public void insert(FavoriteEntity favorite) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfFavoriteEntity.insert(favorite);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void delete(FavoriteEntity favorite) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__deletionAdapterOfFavoriteEntity.handle(favorite);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void update(FavoriteEntity favorite) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__updateAdapterOfFavoriteEntity.handle(favorite);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void deleteAll() {
		__db.assertNotSuspendingTransaction();
		// The shared statement is taken before the transaction and handed back in finally after it
		// ends, so the next call can reuse it even if the delete throws.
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
