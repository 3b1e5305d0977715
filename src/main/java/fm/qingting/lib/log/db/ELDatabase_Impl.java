package fm.qingting.lib.log.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.logger.storage.ElDao;
import app.logger.storage.ElDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of ELDatabase (no annotation processor runs in this build): schema version 1
 * with the log queue table EL (id, payload), as StoredLog and ElDao's queries describe it.
 */
public final class ELDatabase_Impl extends ELDatabase {
    private static final String IDENTITY_HASH = "3c1d6f0e2a9b4c7d8e5f60718293a4b5";

    private volatile ElDao _elDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `EL` (`payload` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `EL`");
                if (ELDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : ELDatabase_Impl.this.mCallbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (ELDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : ELDatabase_Impl.this.mCallbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                ELDatabase_Impl.this.mDatabase = _db;
                ELDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (ELDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : ELDatabase_Impl.this.mCallbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columns = new HashMap<>(2);
                _columns.put("payload", new TableInfo.Column("payload", "BLOB", true, 0, null, 1));
                _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                TableInfo _info = new TableInfo("EL", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo _existing = TableInfo.read(_db, "EL");
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "EL(app.logger.storage.StoredLog).\n Expected:\n" + _info + "\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EL");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `EL`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ElDao ELDao() {
        if (this._elDao != null) {
            return this._elDao;
        }
        synchronized (this) {
            if (this._elDao == null) {
                this._elDao = new ElDao_Impl(this);
            }
            return this._elDao;
        }
    }
}
