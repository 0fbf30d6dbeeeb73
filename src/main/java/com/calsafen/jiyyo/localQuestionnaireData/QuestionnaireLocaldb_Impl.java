/*
 * Backs the questionnaire database with Room's open-helper machinery. createOpenHelper wraps a
 * delegate that creates, drops and validates the single table and forwards lifecycle events to
 * registered callbacks. It then passes that delegate to the configured SQLite helper factory.
 * createInvalidationTracker watches the same table, and clearAllTables empties it. The DAO is
 * created lazily on first request and cached.
 */
package com.calsafen.jiyyo.localQuestionnaireData;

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
 * Room-style implementation of QuestionnaireLocaldb: schema version 1, one table `LocalQuestionnaireDataModel`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionnaireLocaldb_Impl extends QuestionnaireLocaldb {
  // volatile lets the unsynchronized first check in daoAccessLocalQuestionnaire see a fully built
  // DAO that another thread published.
  private volatile DaoAccessLocalQuestionnaire _daoAccessLocalQuestionnaire;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Declares schema version 1. Opening a file stored at another version sends Room to migrations
    // or to dropAllTables, depending on how the database was configured.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT together with the nullif in the DAO's insert means an id of 0 never lands
        // in the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalQuestionnaireDataModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `questionnaire` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity string must equal the first hash passed to RoomOpenHelper. Room
        // compares the two on open to notice a changed schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '60875783dbe4a49a45701a1586a3aa03')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped. Each callback is then told about the destructive
        // migration so it can react.
        _db.execSQL("DROP TABLE IF EXISTS `LocalQuestionnaireDataModel`");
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
        // The opened database is recorded before the invalidation tracker and the callbacks run,
        // because both may use it.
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
        // Removes Room's full-text sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of the table: id is a non-null INTEGER at primary-key position 1, and
        // questionnaire is nullable TEXT outside the key.
        final HashMap<String, TableInfo.Column> _columnsLocalQuestionnaireDataModel = new HashMap<String, TableInfo.Column>(2);
        _columnsLocalQuestionnaireDataModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLocalQuestionnaireDataModel.put("questionnaire", new TableInfo.Column("questionnaire", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalQuestionnaireDataModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalQuestionnaireDataModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalQuestionnaireDataModel = new TableInfo("LocalQuestionnaireDataModel", _columnsLocalQuestionnaireDataModel, _foreignKeysLocalQuestionnaireDataModel, _indicesLocalQuestionnaireDataModel);
        final TableInfo _existingLocalQuestionnaireDataModel = TableInfo.read(_db, "LocalQuestionnaireDataModel");
        // Any difference from the table found on disk returns a failed result carrying both
        // descriptions, and Room then refuses to open the database.
        if (! _infoLocalQuestionnaireDataModel.equals(_existingLocalQuestionnaireDataModel)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalQuestionnaireDataModel(com.calsafen.jiyyo.localQuestionnaireData.LocalQuestionnaireDataModel).\n"
                  + " Expected:\n" + _infoLocalQuestionnaireDataModel + "\n"
                  + " Found:\n" + _existingLocalQuestionnaireDataModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "60875783dbe4a49a45701a1586a3aa03", "17e253ac2743e723fa8274b7dc7c6a70");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    // The factory comes from the configuration, so the builder decides which SQLite helper is
    // used.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only this table is tracked, so observers are notified when LocalQuestionnaireDataModel
    // changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocalQuestionnaireDataModel");
  }

  @Override
  public void clearAllTables() {
    // Clearing does blocking disk work, so a call on the main thread throws here.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LocalQuestionnaireDataModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally after the delete, folding the write-ahead log into the main file before
      // VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still
        // open.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DaoAccessLocalQuestionnaire daoAccessLocalQuestionnaire() {
    // Double-checked locking: the first check avoids the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each building one.
    if (_daoAccessLocalQuestionnaire != null) {
      return _daoAccessLocalQuestionnaire;
    } else {
      synchronized(this) {
        if(_daoAccessLocalQuestionnaire == null) {
          _daoAccessLocalQuestionnaire = new DaoAccessLocalQuestionnaire_Impl(this);
        }
        return _daoAccessLocalQuestionnaire;
      }
    }
  }
}
