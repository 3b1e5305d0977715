package app.logger.storage;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

/**
 * Room implementation of ElDao for table EL. The queries are ElDao's own; the Flowables emit the
 * query's result again each time the table changes (an empty result emits nothing).
 */
public final class ElDao_Impl implements ElDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<StoredLog> __insertionAdapterOfStoredLog;
    private final EntityDeletionOrUpdateAdapter<StoredLog> __deletionAdapterOfStoredLog;

    public ElDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStoredLog = new EntityInsertionAdapter<StoredLog>(__db) {
            @NonNull
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `EL` (`payload`,`id`) VALUES (?,nullif(?, 0))";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, StoredLog value) {
                stmt.bindBlob(1, value.getPayload());
                stmt.bindLong(2, value.getId());
            }
        };
        this.__deletionAdapterOfStoredLog = new EntityDeletionOrUpdateAdapter<StoredLog>(__db) {
            @NonNull
            @Override
            public String createQuery() {
                return "DELETE FROM `EL` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, StoredLog value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void insert(final StoredLog el) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfStoredLog.insert(el);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<StoredLog> els) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfStoredLog.insert(els);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final StoredLog el) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfStoredLog.handle(el);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    private StoredLog readHead() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EL LIMIT 1;", 0);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final StoredLog _item = new StoredLog(_cursor.getBlob(CursorUtil.getColumnIndexOrThrow(_cursor, "payload")));
            _item.setId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
            return _item;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private Long readCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM EL", 0);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : 0L;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public StoredLog peek() {
        __db.assertNotSuspendingTransaction();
        return readHead();
    }

    @Override
    public long size() {
        __db.assertNotSuspendingTransaction();
        return readCount();
    }

    @Override
    public LiveData<StoredLog> peekLiveData() {
        return __db.getInvalidationTracker().createLiveData(new String[]{"EL"}, false, this::readHead);
    }

    @Override
    public LiveData<Long> countLiveData() {
        return __db.getInvalidationTracker().createLiveData(new String[]{"EL"}, false, this::readCount);
    }

    @Override
    public Flowable<StoredLog> peekAsFlowable() {
        return onTableChange().flatMapMaybe(o -> Maybe.fromCallable(this::readHead));
    }

    @Override
    public Flowable<Long> countFlowable() {
        return onTableChange().flatMapMaybe(o -> Maybe.fromCallable(this::readCount));
    }

    /** One signal on subscribe and one after each change of EL, on the query executor. */
    private Flowable<Object> onTableChange() {
        final Object signal = new Object();
        return Flowable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(new String[]{"EL"}) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(signal);
                    }
                }
            };
            if (!emitter.isCancelled()) {
                __db.getInvalidationTracker().addObserver(observer);
                emitter.setDisposable(Disposables.fromAction(() -> __db.getInvalidationTracker().removeObserver(observer)));
            }
            if (!emitter.isCancelled()) {
                emitter.onNext(signal);
            }
        }, BackpressureStrategy.LATEST).observeOn(Schedulers.from(__db.getQueryExecutor()));
    }
}
