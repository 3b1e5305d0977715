/*
 * Builds the Room database that holds the search_history and user_data tables and hands out their
 * DAOs. createOpenHelper wires a delegate for schema version 2 whose callbacks create, drop,
 * validate and open the schema, and it forwards each lifecycle step to any registered
 * RoomDatabase.Callback. createInvalidationTracker names the same two tables, so observed queries
 * on them are re-run when they change. Each DAO is created once on first use and then shared, and
 * clearAllTables empties both tables in one transaction before compacting the file.
 */
package fm.qingting.base.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class FlowDatabase_Impl extends FlowDatabase {
    /**
     * Cached DAOs; volatile so the unlocked first read in the accessors sees a fully built object
     * created on another thread.
     */
    private volatile SearchHistoryDao _searchHistoryDao;
    private volatile UserDataDao _userDataDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first string after the delegate is the same value that createAllTables writes into
        // room_master_table.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // `_id` is AUTOINCREMENT, so ids of deleted rows are not handed out again;
                // user_data is keyed by the text userId.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_content` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_data` (`userId` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `userAvatar` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `userName` TEXT NOT NULL, PRIMARY KEY(`userId`))");
                // Row 42 of room_master_table stores the schema hash that later opens compare
                // against.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e762e9da471a97bfd99660f88376fd84')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `search_history`");
                _db.execSQL("DROP TABLE IF EXISTS `user_data`");
                // The tables are dropped before the callbacks run, so each onDestructiveMigration
                // sees both tables already gone.
                if (FlowDatabase_Impl.this.mCallbacks != null) {
                    int _size = FlowDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) FlowDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (FlowDatabase_Impl.this.mCallbacks != null) {
                    int _size = FlowDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) FlowDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set before user callbacks run, so a
                // callback that queries or observes tables finds them ready.
                FlowDatabase_Impl.this.mDatabase = _db;
                FlowDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (FlowDatabase_Impl.this.mCallbacks != null) {
                    int _size = FlowDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) FlowDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any FTS content-sync triggers before a migration starts.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // In each Column the fourth argument is the primary-key position: 1 for `_id` and
                // 0 for the other column. Every column is NOT NULL, and the table has no foreign
                // keys or indices.
                HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<>(2);
                _columnsSearchHistory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsSearchHistory.put("search_content", new TableInfo.Column("search_content", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<>(0);
                TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
                TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
                // The first mismatch returns a failed result carrying the expected and found
                // layouts, and later tables are not checked; Room treats a false result as a
                // failed migration.
                if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_history(fm.qingting.base.database.SearchHistory).\n Expected:\n" + _infoSearchHistory + "\n Found:\n" + _existingSearchHistory);
                }
                // user_data expects five NOT NULL text columns, with userId as the only key
                // column.
                HashMap<String, TableInfo.Column> _columnsUserData = new HashMap<>(5);
                _columnsUserData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                _columnsUserData.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, 1));
                _columnsUserData.put("userAvatar", new TableInfo.Column("userAvatar", "TEXT", true, 0, null, 1));
                _columnsUserData.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, 1));
                _columnsUserData.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysUserData = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesUserData = new HashSet<>(0);
                TableInfo _infoUserData = new TableInfo("user_data", _columnsUserData, _foreignKeysUserData, _indicesUserData);
                TableInfo _existingUserData = TableInfo.read(_db, "user_data");
                if (!_infoUserData.equals(_existingUserData)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_data(fm.qingting.base.database.UserData).\n Expected:\n" + _infoUserData + "\n Found:\n" + _existingUserData);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e762e9da471a97bfd99660f88376fd84", "8a4c8277fb7b2b94908f549c9f374e37");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The SQLite implementation is whatever factory the configuration supplies.
        SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only these two tables are tracked; no shadow tables or views are mapped.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history", "user_data");
    }

    @Override
    public void clearAllTables() {
        // Must not run on the main thread; the writable database is fetched before the transaction
        // so the finally block has a handle even if a DELETE throws.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `search_history`");
            _db.execSQL("DELETE FROM `user_data`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction has ended, a full WAL checkpoint writes changes back to the
            // main file and VACUUM then shrinks it. VACUUM is skipped while an outer transaction
            // is still open, because SQLite refuses VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SearchHistoryDao searchHistoryDao() {
        SearchHistoryDao searchHistoryDao;
        // Double-checked lazy creation: the fast path skips the lock once the DAO is set, and the
        // re-check under the lock stops two threads from each creating one.
        if (this._searchHistoryDao != null) {
            return this._searchHistoryDao;
        }
        synchronized (this) {
            if (this._searchHistoryDao == null) {
                this._searchHistoryDao = new SearchHistoryDao_Impl(this);
            }
            searchHistoryDao = this._searchHistoryDao;
        }
        return searchHistoryDao;
    }

    @Override
    public UserDataDao userDataDao() {
        UserDataDao userDataDao;
        // Same once-only creation as searchHistoryDao, guarded by the same monitor.
        if (this._userDataDao != null) {
            return this._userDataDao;
        }
        synchronized (this) {
            if (this._userDataDao == null) {
                this._userDataDao = new UserDataDao_Impl(this);
            }
            userDataDao = this._userDataDao;
        }
        return userDataDao;
    }
}
