/*
 * Builds the SQLite side of DatabaseLocalSymptoms. createOpenHelper gives Room a delegate for
 * schema version 1 that creates, drops, validates and opens the PreferencesDataJsonModel table,
 * and wraps it in the open-helper factory from the configuration. createInvalidationTracker names
 * the one table Room watches for changes. clearAllTables deletes every row and then compacts the
 * file. daoAccessSymptoms lazily builds a single DaoAccessSymptoms_Impl per database and returns
 * it on every later call.
 */
package com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline;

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

/**
 * Room-style implementation of DatabaseLocalSymptoms: schema version 1, one table `PreferencesDataJsonModel`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseLocalSymptoms_Impl extends DatabaseLocalSymptoms {
  // volatile so that a DAO published by one thread is seen fully built by another thread taking
  // the unlocked check in daoAccessSymptoms.
  private volatile DaoAccessSymptoms _daoAccessSymptoms;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room compares this version 1 with the version recorded in the file and goes through the
    // migration hooks below when they differ.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PreferencesDataJsonModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `preferencesDataJson` TEXT, `creationDate` TEXT, `updationDate` TEXT, `providerId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash in the master table; on later opens RoomOpenHelper compares it
        // with the first hash passed to the constructor to detect a changed schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bc7e063e4e3e35cd341d306114378147')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; every callback registered on the database is then told
        // of the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `PreferencesDataJsonModel`");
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
        // mDatabase and the invalidation tracker are set up before the registered callbacks run,
        // so an onOpen callback can already query and observe the table.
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
        // Describes the expected table. id is INTEGER, not null, at primary-key position 1; the
        // four TEXT columns are nullable and outside the key; there are no foreign keys or
        // indices. If the table read from the file differs in any of these, the result is invalid
        // and its message prints both the expected and the found version.
        final HashMap<String, TableInfo.Column> _columnsPreferencesDataJsonModel = new HashMap<String, TableInfo.Column>(5);
        _columnsPreferencesDataJsonModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPreferencesDataJsonModel.put("preferencesDataJson", new TableInfo.Column("preferencesDataJson", "TEXT", false, 0, null, 1));
        _columnsPreferencesDataJsonModel.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, 0, null, 1));
        _columnsPreferencesDataJsonModel.put("updationDate", new TableInfo.Column("updationDate", "TEXT", false, 0, null, 1));
        _columnsPreferencesDataJsonModel.put("providerId", new TableInfo.Column("providerId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreferencesDataJsonModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreferencesDataJsonModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreferencesDataJsonModel = new TableInfo("PreferencesDataJsonModel", _columnsPreferencesDataJsonModel, _foreignKeysPreferencesDataJsonModel, _indicesPreferencesDataJsonModel);
        final TableInfo _existingPreferencesDataJsonModel = TableInfo.read(_db, "PreferencesDataJsonModel");
        if (! _infoPreferencesDataJsonModel.equals(_existingPreferencesDataJsonModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PreferencesDataJsonModel(com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModel).\n"
                  + " Expected:\n" + _infoPreferencesDataJsonModel + "\n"
                  + " Found:\n" + _existingPreferencesDataJsonModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bc7e063e4e3e35cd341d306114378147", "4d19187751c8ac533d80c1491ded7a5b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    // The factory from the configuration opens the file named in configuration.name with the
    // callback built above.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables and no views, so only PreferencesDataJsonModel is tracked and its
    // observers are notified when a write changes it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PreferencesDataJsonModel");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the delete, the checkpoint and VACUUM can all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PreferencesDataJsonModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves pending pages into the main file.
      // VACUUM, which SQLite refuses inside a transaction, then runs only when no outer
      // transaction is still open. Both sit in finally so they also run after a failed delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DaoAccessSymptoms daoAccessSymptoms() {
    // Lock-free path once the DAO exists; the second null check inside the lock stops two threads
    // from each building a DAO.
    if (_daoAccessSymptoms != null) {
      return _daoAccessSymptoms;
    } else {
      synchronized(this) {
        if(_daoAccessSymptoms == null) {
          _daoAccessSymptoms = new DaoAccessSymptoms_Impl(this);
        }
        return _daoAccessSymptoms;
      }
    }
  }
}
