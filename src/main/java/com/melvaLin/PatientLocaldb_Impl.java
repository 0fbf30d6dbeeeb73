package com.melvaLin;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class PatientLocaldb_Impl extends PatientLocaldb {
  private volatile DaoAccessLocalPatientData _daoAccessLocalPatientData;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The first hash passed below is the one written into room_master_table in
    // createAllTables, so the two must change together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is a NOT NULL AUTOINCREMENT key. The other columns are nullable, matching the NULL
        // binds in the DAO.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalPatientDataModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `addPatientRequest` TEXT, `report` BLOB)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '156c1d8cb9e9afb09a157f3373e990b4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // A destructive drop notifies each callback so it can react to the data loss.
        _db.execSQL("DROP TABLE IF EXISTS `LocalPatientDataModel`");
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
        // mDatabase is set before the invalidation tracker is initialised and before any callback
        // runs.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Must match the CREATE TABLE above column for column. Any difference in type, nullability
        // or primary key makes opening fail with an expected-versus-found message.
        final HashMap<String, TableInfo.Column> _columnsLocalPatientDataModel = new HashMap<String, TableInfo.Column>(4);
        _columnsLocalPatientDataModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLocalPatientDataModel.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
        _columnsLocalPatientDataModel.put("addPatientRequest", new TableInfo.Column("addPatientRequest", "TEXT", false, 0, null, 1));
        _columnsLocalPatientDataModel.put("report", new TableInfo.Column("report", "BLOB", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalPatientDataModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalPatientDataModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalPatientDataModel = new TableInfo("LocalPatientDataModel", _columnsLocalPatientDataModel, _foreignKeysLocalPatientDataModel, _indicesLocalPatientDataModel);
        final TableInfo _existingLocalPatientDataModel = TableInfo.read(_db, "LocalPatientDataModel");
        if (! _infoLocalPatientDataModel.equals(_existingLocalPatientDataModel)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalPatientDataModel(com.melvaLin.LocalPatientDataModel).\n"
                  + " Expected:\n" + _infoLocalPatientDataModel + "\n"
                  + " Found:\n" + _existingLocalPatientDataModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "156c1d8cb9e9afb09a157f3373e990b4", "8a0ededa58fc96c3f5b5e8418ea08cff");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only LocalPatientDataModel is tracked. There are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocalPatientDataModel");
  }

  @Override
  public void clearAllTables() {
    // Must not run on the main thread. The finally block runs the WAL checkpoint and the
    // conditional VACUUM even if the delete fails.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LocalPatientDataModel`");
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
  public DaoAccessLocalPatientData daoAccessLocalPatientData() {
    // Lazy single instance. The volatile field makes the DAO built inside the lock visible to
    // threads taking the fast path.
    if (_daoAccessLocalPatientData != null) {
      return _daoAccessLocalPatientData;
    } else {
      synchronized(this) {
        if(_daoAccessLocalPatientData == null) {
          _daoAccessLocalPatientData = new DaoAccessLocalPatientData_Impl(this);
        }
        return _daoAccessLocalPatientData;
      }
    }
  }
}
