package com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class QuestionnaireDatabase_Impl extends QuestionnaireDatabase {
  private volatile QuestionnaireDao _questionnaireDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 6 must equal the @Database version. The two hash strings are checked against
    // room_master_table on open to detect a schema that changed without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id and synced accept null. Inserting null into any other column fails with a
        // constraint error. localId is assigned by SQLite when it is left at 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseLocalQuestion` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `synced` TEXT, `patientId` TEXT NOT NULL, `questionnaire` TEXT NOT NULL, `creationDate` TEXT NOT NULL, `updatedOn` TEXT NOT NULL, `syncOn` TEXT NOT NULL, `providerId` TEXT NOT NULL, `projectCode` TEXT NOT NULL)");
        // This index repeats the primary key's uniqueness. It must stay because onValidateSchema
        // expects it to exist.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseLocalQuestion_localId` ON `DatabaseLocalQuestion` (`localId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that Room reads back on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b3872b6cdacbecd0ab4e51857e60d407')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The table is dropped first, and registered callbacks are then told that the data is
        // gone.
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseLocalQuestion`");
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
        // mDatabase and the invalidation tracker are set up before user callbacks run, so those
        // callbacks can already query.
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
        // No FTS tables exist here, so there is nothing to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // This expected schema must match createAllTables exactly: column names, types, NOT NULL
        // flags, primary key position (1 for localId) and the index. Any difference returns false,
        // and Room then refuses to open with an Expected/Found message.
        final HashMap<String, TableInfo.Column> _columnsDatabaseLocalQuestion = new HashMap<String, TableInfo.Column>(10);
        _columnsDatabaseLocalQuestion.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseLocalQuestion.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseLocalQuestion.put("synced", new TableInfo.Column("synced", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseLocalQuestion.put("patientId", new TableInfo.Column("patientId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseLocalQuestion.put("questionnaire", new TableInfo.Column("questionnaire", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseLocalQuestion.put("creationDate", new TableInfo.Column("creationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseLocalQuestion.put("updatedOn", new TableInfo.Column("updatedOn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseLocalQuestion.put("syncOn", new TableInfo.Column("syncOn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseLocalQuestion.put("providerId", new TableInfo.Column("providerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseLocalQuestion.put("projectCode", new TableInfo.Column("projectCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseLocalQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatabaseLocalQuestion = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseLocalQuestion.add(new TableInfo.Index("index_DatabaseLocalQuestion_localId", true, Arrays.asList("localId")));
        final TableInfo _infoDatabaseLocalQuestion = new TableInfo("DatabaseLocalQuestion", _columnsDatabaseLocalQuestion, _foreignKeysDatabaseLocalQuestion, _indicesDatabaseLocalQuestion);
        final TableInfo _existingDatabaseLocalQuestion = TableInfo.read(_db, "DatabaseLocalQuestion");
        if (! _infoDatabaseLocalQuestion.equals(_existingDatabaseLocalQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseLocalQuestion(com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.DatabaseLocalQuestion).\n"
                  + " Expected:\n" + _infoDatabaseLocalQuestion + "\n"
                  + " Found:\n" + _existingDatabaseLocalQuestion);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b3872b6cdacbecd0ab4e51857e60d407", "1c0b3657d6dac338652401f6e68a2b0f");
    // configuration.name is the file name passed to the builder, "localQuestionDB".
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only DatabaseLocalQuestion is observed, so observers of other names never fire.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DatabaseLocalQuestion");
  }

  @Override
  public void clearAllTables() {
    // Subject to Room's main-thread check before any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DatabaseLocalQuestion`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint folds the WAL into the main file so VACUUM can shrink it. VACUUM cannot run
      // inside a transaction, so it is skipped when an outer one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public QuestionnaireDao questionnaireDao() {
    // Lazy double-checked creation. The volatile field means at most one QuestionnaireDao_Impl is
    // published per database.
    if (_questionnaireDao != null) {
      return _questionnaireDao;
    } else {
      synchronized(this) {
        if(_questionnaireDao == null) {
          _questionnaireDao = new QuestionnaireDao_Impl(this);
        }
        return _questionnaireDao;
      }
    }
  }
}
