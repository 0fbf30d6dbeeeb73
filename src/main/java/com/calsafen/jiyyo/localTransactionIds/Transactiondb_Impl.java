/*
 * Backs the transaction database with Room's open-helper machinery, following the same pattern as
 * the questionnaire database but for the LocalTransactionModel table. The delegate creates the
 * table and identity row, drops the table on destructive migration, validates the four columns on
 * open and forwards lifecycle events to registered callbacks. createInvalidationTracker watches
 * the table, clearAllTables empties and compacts the file, and daoAccessTransactionIds lazily
 * builds one shared DAO.
 */
package com.calsafen.jiyyo.localTransactionIds;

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
public final class Transactiondb_Impl extends Transactiondb {
  // volatile makes the lock-free first check in daoAccessTransactionIds safe once another thread
  // has stored the DAO.
  private volatile DaoAccessTransactionIds _daoAccessTransactionIds;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 4 and the first hash must agree with the identity row written in createAllTables;
    // Room compares them on open to detect schema changes.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @SuppressWarnings("StatementWithEmptyBody")
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column except id is nullable TEXT. The timestamp is kept as text, not as a number.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalTransactionModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transactionId` TEXT, `recordId` TEXT, `timestamp` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 of room_master_table holds the identity string that Room checks against the hash
        // given to RoomOpenHelper whenever the file is opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f6c1e0b9a4d27e58c1b0a9d6e2f4c71')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped. Callbacks are then told about the destructive migration,
        // which the builder allows through fallbackToDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `LocalTransactionModel`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, after createAllTables has built the schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the callbacks run so they can use the database.
        mDatabase = _db;
        // Starts tracking changes to LocalTransactionModel on this connection before any callback
        // can write to it.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Four expected columns: id is a non-null INTEGER at primary-key position 1, and
        // transactionId, recordId and timestamp are nullable TEXT with no key position.
        final HashMap<String, TableInfo.Column> _columnsLocalTransactionModel = new HashMap<String, TableInfo.Column>(4);
        _columnsLocalTransactionModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalTransactionModel.put("transactionId", new TableInfo.Column("transactionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalTransactionModel.put("recordId", new TableInfo.Column("recordId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalTransactionModel.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalTransactionModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalTransactionModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalTransactionModel = new TableInfo("LocalTransactionModel", _columnsLocalTransactionModel, _foreignKeysLocalTransactionModel, _indicesLocalTransactionModel);
        final TableInfo _existingLocalTransactionModel = TableInfo.read(_db, "LocalTransactionModel");
        // A column, foreign key or index that differs from the table on disk produces a failed
        // result, and Room does not open the database.
        if (! _infoLocalTransactionModel.equals(_existingLocalTransactionModel)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalTransactionModel(com.calsafen.jiyyo.localTransactionIds.LocalTransactionModel).\n"
                  + " Expected:\n" + _infoLocalTransactionModel + "\n"
                  + " Found:\n" + _existingLocalTransactionModel);
        }
        // A passing result lets the open continue to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3f6c1e0b9a4d27e58c1b0a9d6e2f4c71", "3f6c1e0b9a4d27e58c1b0a9d6e2f4c71");
    // The SQLite helper receives the file name from the configuration and this RoomOpenHelper as
    // its callback, which ties schema creation and validation to the actual open.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openHelper);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist here, so only the one table name is registered.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocalTransactionModel");
  }

  @Override
  public void clearAllTables() {
    // Blocking work, so calling this from the main thread fails.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction, so it is rolled back if something fails before
      // setTransactionSuccessful.
      _db.execSQL("DELETE FROM `LocalTransactionModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the delete throws. The checkpoint copies the write-ahead log into the main
      // file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        // SQLite refuses VACUUM inside an open transaction.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DaoAccessTransactionIds daoAccessTransactionIds() {
    // Double-checked locking returns the same DaoAccessTransactionIds_Impl to every caller, and at
    // most one is ever built.
    if (_daoAccessTransactionIds != null) {
      return _daoAccessTransactionIds;
    } else {
      synchronized(this) {
        if(_daoAccessTransactionIds == null) {
          _daoAccessTransactionIds = new DaoAccessTransactionIds_Impl(this);
        }
        return _daoAccessTransactionIds;
      }
    }
  }
}
