/*
 * Concrete Room database for the single UserLoginDataModel table. createOpenHelper builds a schema
 * callback for version 8 and passes it to the SQLite helper factory from the configuration. That
 * callback creates, drops, validates and opens the table. On open, the database is stored and the
 * invalidation tracker, which watches only this table, is started. getUserLoginDao lazily builds
 * one UserLoginDaoImpl bound to this database. clearAllTables empties the table inside a
 * transaction and then compacts the file.
 */
package com.calsafen.jiyyo.model.patientLocaldb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class PatientLocaldb_Impl extends PatientLocaldb {
    /**
     * volatile so that the unsynchronized first read in getUserLoginDao sees a DAO fully built by
     * another thread.
     */
    private volatile UserLoginDao _userLoginDao;

    @Override
    public UserLoginDao getUserLoginDao() {
        if (_userLoginDao != null) {
            return _userLoginDao;
        } else {
            // Double-checked locking: the second null test inside the lock stops two threads that
            // both saw null from each building a DAO, so only one instance is ever stored.
            synchronized(this) {
                if(_userLoginDao == null) {
                    _userLoginDao = new UserLoginDaoImpl(this);
                }
                return _userLoginDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // The base-class check refuses a call from the main thread before any database work
        // starts.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `UserLoginDataModel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the delete into the main
            // database file. VACUUM runs only when no outer transaction is still open, because
            // SQLite cannot vacuum inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the table has no FTS shadow tables and no views read from
        // it, so the tracker observes just the one named table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserLoginDataModel");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 8 is the schema version. RoomOpenHelper compares the hash strings passed after the
        // delegate with the one stored in room_master_table to notice a schema change between
        // opens.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserLoginDataModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `responseDataModels` TEXT, `hash` TEXT, `payloadObject` TEXT, `response` TEXT)");
                // room_master_table holds a single row, id 42, carrying the identity hash that
                // RoomOpenHelper checks on later opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b725348553fc8836193b0f08ea7c185f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `UserLoginDataModel`");
                // Each registered callback is told of the destructive migration only after the
                // table has been dropped.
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
                // The connection is stored before the tracker is initialised, so the tracker and
                // later queries use this open database.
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
                // Room's FTS sync triggers are dropped before any migration step runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected schema. id is a non-null INTEGER at primary-key position 1, and the
                // other four columns are nullable TEXT with no default. There are no foreign keys
                // or indices.
                final HashMap<String, TableInfo.Column> _columnsUserLoginDataModel = new HashMap<String, TableInfo.Column>(5);
                _columnsUserLoginDataModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsUserLoginDataModel.put("responseDataModels", new TableInfo.Column("responseDataModels", "TEXT", false, 0, null, 1));
                _columnsUserLoginDataModel.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, 1));
                _columnsUserLoginDataModel.put("payloadObject", new TableInfo.Column("payloadObject", "TEXT", false, 0, null, 1));
                _columnsUserLoginDataModel.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserLoginDataModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserLoginDataModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserLoginDataModel = new TableInfo("UserLoginDataModel", _columnsUserLoginDataModel, _foreignKeysUserLoginDataModel, _indicesUserLoginDataModel);
                final TableInfo _existingUserLoginDataModel = TableInfo.read(_db, "UserLoginDataModel");
                // Any difference from the table on disk, such as a missing column or a changed
                // type, yields a failed result that carries both descriptions, so the open fails
                // rather than using a mismatched table.
                if (! _infoUserLoginDataModel.equals(_existingUserLoginDataModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserLoginDataModel(com.calsafen.jiyyo.model.patientLocaldb.UserLoginDataModel).\n"
                            + " Expected:\n" + _infoUserLoginDataModel + "\n"
                            + " Found:\n" + _existingUserLoginDataModel);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b725348553fc8836193b0f08ea7c185f", "a7ef98229cbcc4b4d1ea6c775e7602a3");
        // The helper is built from the context and name in the Room configuration plus the
        // callback above, so every create, open and migrate event passes through that callback.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
}
