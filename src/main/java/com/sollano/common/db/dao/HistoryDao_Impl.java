/*
 * Writes and clears playback history rows in the historyBean table, keyed by albumId. The
 * constructor prepares an insert adapter, a delete-by-albumId adapter and a shared delete-all
 * statement. Each public method runs one of them in its own transaction, which commits only when
 * the call returns without throwing.
 */
package com.sollano.common.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollano.common.db.entity.HistoryBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
	public final RoomDatabase __db;

	public final EntityInsertionAdapter<HistoryBean> __insertionAdapterOfHistoryBean;

	public final EntityDeletionOrUpdateAdapter<HistoryBean> __deletionAdapterOfHistoryBean;

	public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	public HistoryDao_Impl(RoomDatabase db) {
		this.__db = db;
		this.__insertionAdapterOfHistoryBean = new EntityInsertionAdapter<HistoryBean>(db) {
			@NonNull
			@Override
			public String createQuery() {
				// With INSERT OR REPLACE, inserting an albumId that is already present replaces
				// that row. Recording the same album again leaves one row holding the newest
				// title, progress and timestamp.
				return "INSERT OR REPLACE INTO `historyBean` (`albumId`,`albumTitle`,`albumImg`,`episodes`,`playbackProgress`,`playTimestamp`) VALUES (?,?,?,?,?,?)";
			}

			@Override
			public void bind(@NonNull SupportSQLiteStatement statement,
								HistoryBean value) {
				statement.bindLong(1, value.getAlbumId());
				if (value.getAlbumTitle() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, value.getAlbumTitle());
				}
				if (value.getAlbumImg() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, value.getAlbumImg());
				}
				// episodes is bound directly with no null branch. playbackProgress is stored as
				// text, and playTimestamp as an integer or NULL.
				statement.bindLong(4, value.getEpisodes());
				if (value.getPlaybackProgress() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, value.getPlaybackProgress());
				}
				if (value.getPlayTimestamp() == null) {
					statement.bindNull(6);
				} else {
					statement.bindLong(6, value.getPlayTimestamp());
				}
			}
		};
		this.__deletionAdapterOfHistoryBean = new EntityDeletionOrUpdateAdapter<HistoryBean>(db) {
			@NonNull
			@Override
			public String createQuery() {
				return "DELETE FROM `historyBean` WHERE `albumId` = ?";
			}

			@Override
			public void bind(@NonNull SupportSQLiteStatement statement,
								HistoryBean value) {
				statement.bindLong(1, value.getAlbumId());
			}
		};
		this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
			@NonNull
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM historyBean";
				return _query;
			}
		};
	}

	@Override
	public void insert(HistoryBean historyBean) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfHistoryBean.insert(historyBean);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void insert(List<HistoryBean> historyBean) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfHistoryBean.insert(historyBean);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void delete(ArrayList<HistoryBean> historyBean) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// handleMultiple binds each element's albumId to the same delete statement in turn. An
			// albumId with no matching row simply deletes nothing, and all the deletions share
			// this transaction.
			__deletionAdapterOfHistoryBean.handleMultiple(historyBean);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void deleteAll() {
		__db.assertNotSuspendingTransaction();
		// Acquired before the transaction and released after it, so the cached statement returns
		// for reuse even when execution throws.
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
