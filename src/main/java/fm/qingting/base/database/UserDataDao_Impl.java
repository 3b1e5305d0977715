/*
 * Runs the stored-user operations against the user_data table. Insert, update and delete-all are
 * suspending calls: each hands a Callable to CoroutinesRoom.execute, asking it to run in a
 * transaction. The Callable also opens its own transaction and commits only if no exception
 * escapes. queryUserData returns LiveData of at most one row, re-read whenever user_data changes.
 */
package fm.qingting.base.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDataDao_Impl implements UserDataDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<UserData> __insertionAdapterOfUserData;
    private final EntityDeletionOrUpdateAdapter<UserData> __updateAdapterOfUserData;
    /**
     * Shared DELETE statement; each call acquires it and releases it again in finally.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserData;

    public UserDataDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserData = new EntityInsertionAdapter<UserData>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT: inserting a userId that is already present violates the primary key,
                // so the statement fails and the transaction rolls back, leaving the existing row
                // unchanged.
                return "INSERT OR ABORT INTO `user_data` (`userId`,`accessToken`,`userAvatar`,`refreshToken`,`userName`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserData value) {
                // A null getter binds NULL, which the NOT NULL columns reject with a constraint
                // error; the same holds for the four parameters below.
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getAccessToken() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAccessToken());
                }
                if (value.getUserAvatar() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserAvatar());
                }
                if (value.getRefreshToken() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRefreshToken());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUserName());
                }
            }
        };
        this.__updateAdapterOfUserData = new EntityDeletionOrUpdateAdapter<UserData>(__db) {
            @Override
            public String createQuery() {
                // Parameter 6 repeats userId for the WHERE clause, so the row whose key equals the
                // object's userId is rewritten. If no such row exists, nothing changes and no
                // error is raised.
                return "UPDATE OR ABORT `user_data` SET `userId` = ?,`accessToken` = ?,`userAvatar` = ?,`refreshToken` = ?,`userName` = ? WHERE `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserData value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getAccessToken() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAccessToken());
                }
                if (value.getUserAvatar() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserAvatar());
                }
                if (value.getRefreshToken() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRefreshToken());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUserName());
                }
                // Same value as parameter 1, bound again for the WHERE match.
                if (value.getUserId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserId());
                }
            }
        };
        this.__preparedStmtOfDeleteAllUserData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM user_data";
            }
        };
    }

    @Override
    public Object insertUserData(final UserData userData, Continuation<? super Unit> continuation) {
        // true asks Room to run the Callable in a transaction. The returned Object is either the
        // result or the suspension marker, following Kotlin's continuation-passing convention.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // This transaction nests inside the one Room opened. Unit is returned only after
                // setTransactionSuccessful, so any exception leaves the transaction unmarked and
                // endTransaction rolls it back.
                UserDataDao_Impl.this.__db.beginTransaction();
                try {
                    UserDataDao_Impl.this.__insertionAdapterOfUserData.insert(userData);
                    UserDataDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDataDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateUserData(final UserData userData, Continuation<? super Unit> continuation) {
        // Same transactional pattern as insertUserData, using the update adapter instead.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                UserDataDao_Impl.this.__db.beginTransaction();
                try {
                    UserDataDao_Impl.this.__updateAdapterOfUserData.handle(userData);
                    UserDataDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDataDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllUserData(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired inside the Callable, so it is used on the thread that
                // runs the transaction. It is released in finally whether or not the delete
                // succeeds.
                SupportSQLiteStatement _stmt = UserDataDao_Impl.this.__preparedStmtOfDeleteAllUserData.acquire();
                UserDataDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    UserDataDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDataDao_Impl.this.__db.endTransaction();
                    UserDataDao_Impl.this.__preparedStmtOfDeleteAllUserData.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<UserData>> queryUserData() {
        // LIMIT 1 without ORDER BY: when no user is stored the list is empty, and when several
        // rows exist SQLite picks which one comes back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_data LIMIT 1", 0);
        // Runs outside a transaction and re-runs on every invalidation of user_data, reusing the
        // one acquired statement until finalize releases it.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"user_data"}, false, new Callable<List<UserData>>() {
            @Override
            public List<UserData> call() throws Exception {
                Cursor _cursor = DBUtil.query(UserDataDao_Impl.this.__db, _statement, false, null);
                try {
                    // Columns are located by name; a missing column throws instead of returning
                    // -1.
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
                    int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatar");
                    int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
                    int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
                    List<UserData> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The constructor arguments go in the order userId, accessToken,
                        // userAvatar, refreshToken, userName and must match the indices above;
                        // swapping two of them would silently store values in the wrong fields.
                        _result.add(new UserData(_cursor.getString(_cursorIndexOfUserId), _cursor.getString(_cursorIndexOfAccessToken), _cursor.getString(_cursorIndexOfUserAvatar), _cursor.getString(_cursorIndexOfRefreshToken), _cursor.getString(_cursorIndexOfUserName)));
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if reading throws, while the statement stays
                    // acquired for the next run.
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
