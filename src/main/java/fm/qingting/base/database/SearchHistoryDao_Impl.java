/*
 * Runs the search-history reads and writes against the search_history table of the database passed
 * in. Writes run synchronously on the calling thread, each in its own transaction. They use
 * reusable insert and update adapters and two shared delete statements, which are acquired and
 * released around each call. Reads return LiveData holding the twenty newest entries, re-queried
 * whenever the table is invalidated.
 */
package fm.qingting.base.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchHistoryDao_Impl implements SearchHistoryDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;
    private final EntityDeletionOrUpdateAdapter<SearchHistory> __updateAdapterOfSearchHistory;
    private final SharedSQLiteStatement __preparedStmtOfDeleteSearchHistory;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSearchHistory;

    public SearchHistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an unsaved entry gets a fresh key from
                // AUTOINCREMENT. For example, if ids 1 to 7 have ever been used, inserting an
                // entry with id 0 stores it as 8. A nonzero id is inserted as given and aborts if
                // that key already exists.
                return "INSERT OR ABORT INTO `search_history` (`_id`,`search_content`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
                stmt.bindLong(1, value.getId());
                if (value.getSearchContent() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSearchContent());
                }
            }
        };
        this.__updateAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
            @Override
            public String createQuery() {
                // The id is bound twice, to SET and to WHERE, so the row with the entry's current
                // id is rewritten; an id that matches no row changes nothing.
                return "UPDATE OR ABORT `search_history` SET `_id` = ?,`search_content` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
                stmt.bindLong(1, value.getId());
                if (value.getSearchContent() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSearchContent());
                }
                stmt.bindLong(3, value.getId());
            }
        };
        this.__preparedStmtOfDeleteSearchHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM search_history WHERE search_content=?";
            }
        };
        this.__preparedStmtOfDeleteAllSearchHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM search_history";
            }
        };
    }

    @Override
    public void insertSearchHistory(final SearchHistory searchHistory) {
        // Fails fast when called inside a suspending Room transaction. The insert commits only if
        // no exception occurs, because endTransaction without setTransactionSuccessful rolls back.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSearchHistory.insert(searchHistory);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateSearchHistory(final SearchHistory searchHistory) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfSearchHistory.handle(searchHistory);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteSearchHistory(final String content) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is taken before binding and released in finally even if the delete
        // throws, so the next call can reuse it.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteSearchHistory.acquire();
        // A null content binds NULL, and `=` against NULL is never true, so no row is deleted.
        if (content == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, content);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteSearchHistory.release(_stmt);
        }
    }

    @Override
    public void deleteAllSearchHistory() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllSearchHistory.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllSearchHistory.release(_stmt);
        }
    }

    @Override
    public LiveData<List<SearchHistory>> querySearchHistory() {
        // The query is acquired once here and reused by every re-run of the callable below; it
        // goes back to the pool only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM search_history order by _id desc LIMIT 20", 0);
        // false runs the callable outside a transaction; the LiveData re-runs it whenever
        // search_history changes while it is observed.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"search_history"}, false, new Callable<List<SearchHistory>>() {
            @Override
            public List<SearchHistory> call() throws Exception {
                Cursor _cursor = DBUtil.query(SearchHistoryDao_Impl.this.__db, _statement, false, null);
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter;
                    // a missing column throws.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    int _cursorIndexOfSearchContent = CursorUtil.getColumnIndexOrThrow(_cursor, "search_content");
                    // An empty table yields an empty list, not null; rows come newest first
                    // because ids only grow.
                    List<SearchHistory> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The constructor takes only the content, so the id has to be set
                        // afterwards.
                        SearchHistory _item = new SearchHistory(_cursor.getString(_cursorIndexOfSearchContent));
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
