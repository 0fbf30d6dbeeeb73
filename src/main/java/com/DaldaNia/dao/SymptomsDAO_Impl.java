package com.DaldaNia.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.DaldaNia.Model.Symptoms;
import com.DaldaNia.TimestampConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores Symptoms objects in the symptom table of the given RoomDatabase. Each write runs in its
 * own transaction, and the read returns LiveData.
 */
public final class SymptomsDAO_Impl implements SymptomsDAO {
    private final RoomDatabase __db;

    private final androidx.room.EntityInsertionAdapter<Symptoms> __insertionAdapterOfSymptoms;

    private final androidx.room.EntityDeletionOrUpdateAdapter<Symptoms> __deletionAdapterOfSymptoms;

    private final androidx.room.EntityDeletionOrUpdateAdapter<Symptoms> __updateAdapterOfSymptoms;

    public SymptomsDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Placeholders 1 to 9 follow the column list in the INSERT text. Adding, removing or
        // reordering a column means changing the query and these binds together.
        this.__insertionAdapterOfSymptoms = new androidx.room.EntityInsertionAdapter<Symptoms>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement and throw, so insert
                // rolls back instead of replacing an existing row.
                return "INSERT OR ABORT INTO `symptom` (`id`,`created_at`,`modified_at`,`providerId`,`description`,`patientId`,`idn`,`displayStr`,`creationDate`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Symptoms value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                // Dates pass through TimestampConverter and are stored as text. A null result is
                // written as SQL NULL.
                final String _tmp;
                _tmp = TimestampConverter.dateToTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = TimestampConverter.dateToTimestamp(value.getModifiedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
                if (value.getProviderId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getProviderId());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getDescription());
                }
                if (value.getPatientId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getPatientId());
                }
                if (value.getIdn() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getIdn());
                }
                if (value.getDisplayStr() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getDisplayStr());
                }
                if (value.getCreationDate() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getCreationDate());
                }
            }
        };
        // Only the id is bound, so every other field of the passed object is ignored when
        // deleting.
        this.__deletionAdapterOfSymptoms = new androidx.room.EntityDeletionOrUpdateAdapter<Symptoms>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `symptom` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Symptoms value) {
                // A null id makes the WHERE clause compare against NULL, which SQL never counts as
                // equal, so nothing is deleted and no error is raised.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }
        };
        // Rewrites every column of the row whose id matches, id included. Positions 1 to 9 carry
        // the new values and position 10 is the key in the WHERE clause.
        this.__updateAdapterOfSymptoms = new androidx.room.EntityDeletionOrUpdateAdapter<Symptoms>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `symptom` SET `id` = ?,`created_at` = ?,`modified_at` = ?,`providerId` = ?,`description` = ?,`patientId` = ?,`idn` = ?,`displayStr` = ?,`creationDate` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Symptoms value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                final String _tmp;
                _tmp = TimestampConverter.dateToTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = TimestampConverter.dateToTimestamp(value.getModifiedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
                if (value.getProviderId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getProviderId());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getDescription());
                }
                if (value.getPatientId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getPatientId());
                }
                if (value.getIdn() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getIdn());
                }
                if (value.getDisplayStr() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getDisplayStr());
                }
                if (value.getCreationDate() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getCreationDate());
                }
                // The id is bound a second time for the WHERE clause. With a null id no row
                // matches and the update changes nothing.
                if (value.getId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getId());
                }
            }
        };
    }

    @Override
    public void insert(final Symptoms note) {
        // Throws if called from inside a suspending transaction, where this blocking write must
        // not run.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the write back.
            __insertionAdapterOfSymptoms.insert(note);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Symptoms note) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The affected-row count from handle is discarded, so deleting a row that is not there
            // goes unreported.
            __deletionAdapterOfSymptoms.handle(note);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final Symptoms note) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The affected-row count is discarded, so updating an id with no stored row looks the
            // same as a successful update.
            __updateAdapterOfSymptoms.handle(note);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<Symptoms>> getAllDoctors() {
        // modified_at holds converter text, so rows sort by that text. SQLite treats NULL as
        // lowest, so rows without modified_at come last.
        final String _sql = "Select * from symptom ORDER BY modified_at desc";
        // The query takes no arguments. It is taken from Room's pool and handed back in finalize
        // below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The list is recomputed whenever the symptom table changes while the LiveData is
        // observed. The false flag leaves the read outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"symptom"}, false, new Callable<List<Symptoms>>() {
            @Override
            public List<Symptoms> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so SELECT * order does not matter. Renaming a
                    // column without updating these lookups throws IllegalArgumentException.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfModifiedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
                    final int _cursorIndexOfProviderId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
                    final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfPatientId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
                    final int _cursorIndexOfIdn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "idn");
                    final int _cursorIndexOfDisplayStr = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "displayStr");
                    final int _cursorIndexOfCreationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
                    // Presized to the row count. An empty table gives an empty list, not null.
                    final List<Symptoms> _result = new ArrayList<Symptoms>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Symptoms _item;
                        _item = new Symptoms();
                        final String _tmpId;
                        // A NULL column comes back as null and reaches the setter unchanged.
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final Date _tmpCreatedAt;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
                        // fromTimestamp has to read the text dateToTimestamp wrote, or a saved
                        // date will not round-trip.
                        _tmpCreatedAt = TimestampConverter.fromTimestamp(_tmp);
                        _item.setCreatedAt(_tmpCreatedAt);
                        final Date _tmpModifiedAt;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfModifiedAt);
                        _tmpModifiedAt = TimestampConverter.fromTimestamp(_tmp_1);
                        _item.setModifiedAt(_tmpModifiedAt);
                        final String _tmpProviderId;
                        _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
                        _item.setProviderId(_tmpProviderId);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        _item.setDescription(_tmpDescription);
                        final String _tmpPatientId;
                        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
                        _item.setPatientId(_tmpPatientId);
                        final String _tmpIdn;
                        _tmpIdn = _cursor.getString(_cursorIndexOfIdn);
                        _item.setIdn(_tmpIdn);
                        final String _tmpDisplayStr;
                        _tmpDisplayStr = _cursor.getString(_cursorIndexOfDisplayStr);
                        _item.setDisplayStr(_tmpDisplayStr);
                        final String _tmpCreationDate;
                        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
                        _item.setCreationDate(_tmpCreationDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so a throwing converter or setter cannot leak the cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Hands the pooled query back once this callable is collected. Until then every
                // refresh reuses it.
                _statement.release();
            }
        });
    }
}
