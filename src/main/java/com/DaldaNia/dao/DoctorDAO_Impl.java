package com.DaldaNia.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.DaldaNia.Model.DoctorDetails;
import com.DaldaNia.TimestampConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores DoctorDetails objects in the doctors table. Each write runs in its own transaction, and
 * the read returns LiveData.
 */
public final class DoctorDAO_Impl implements DoctorDAO {
    private final RoomDatabase __db;

    private final androidx.room.EntityInsertionAdapter<DoctorDetails> __insertionAdapterOfDoctorDetails;

    private final androidx.room.EntityDeletionOrUpdateAdapter<DoctorDetails> __deletionAdapterOfDoctorDetails;

    private final androidx.room.EntityDeletionOrUpdateAdapter<DoctorDetails> __updateAdapterOfDoctorDetails;

    public DoctorDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Placeholders 1 to 10 follow the column list in the INSERT text. Any column change has to
        // update the query and these binds together.
        this.__insertionAdapterOfDoctorDetails = new androidx.room.EntityInsertionAdapter<DoctorDetails>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw, so insert rolls back rather than
                // overwriting an existing row.
                return "INSERT OR ABORT INTO `doctors` (`id`,`doctorIdn`,`created`,`updated`,`doctorName`,`doctorTitle`,`doctorAddress`,`doctorSpeciality`,`patientId`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DoctorDetails value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getDoctorIdn() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDoctorIdn());
                }
                // The created column is filled from getCreation, not from a getter named after the
                // column. Keep the two matched when renaming.
                final String _tmp;
                _tmp = TimestampConverter.dateToTimestamp(value.getCreation());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                // updated is also the sort key of getAllDoctors, so a null here puts the doctor
                // last in that list.
                final String _tmp_1;
                _tmp_1 = TimestampConverter.dateToTimestamp(value.getUpdated());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                if (value.getDoctorName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getDoctorName());
                }
                if (value.getDoctorTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getDoctorTitle());
                }
                if (value.getDoctorAddress() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getDoctorAddress());
                }
                if (value.getDoctorSpeciality() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getDoctorSpeciality());
                }
                if (value.getPatientId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getPatientId());
                }
                if (value.getStatus() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getStatus());
                }
            }
        };
        // Only the id is bound, so all other fields of the passed object are ignored when
        // deleting.
        this.__deletionAdapterOfDoctorDetails = new androidx.room.EntityDeletionOrUpdateAdapter<DoctorDetails>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `doctors` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DoctorDetails value) {
                // A null id compares against NULL in the WHERE clause, matches no row, and deletes
                // nothing without error.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }
        };
        // Overwrites all ten columns of the row whose id matches. Position 11 repeats the id as
        // the key for the WHERE clause.
        this.__updateAdapterOfDoctorDetails = new androidx.room.EntityDeletionOrUpdateAdapter<DoctorDetails>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `doctors` SET `id` = ?,`doctorIdn` = ?,`created` = ?,`updated` = ?,`doctorName` = ?,`doctorTitle` = ?,`doctorAddress` = ?,`doctorSpeciality` = ?,`patientId` = ?,`status` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DoctorDetails value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getDoctorIdn() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDoctorIdn());
                }
                final String _tmp;
                _tmp = TimestampConverter.dateToTimestamp(value.getCreation());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = TimestampConverter.dateToTimestamp(value.getUpdated());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                if (value.getDoctorName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getDoctorName());
                }
                if (value.getDoctorTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getDoctorTitle());
                }
                if (value.getDoctorAddress() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getDoctorAddress());
                }
                if (value.getDoctorSpeciality() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getDoctorSpeciality());
                }
                if (value.getPatientId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getPatientId());
                }
                if (value.getStatus() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getStatus());
                }
                // Second binding of the id, used only by the WHERE clause. A null id makes the
                // update a silent no-op.
                if (value.getId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getId());
                }
            }
        };
    }

    @Override
    public void insert(final DoctorDetails note) {
        // Throws if called from inside a suspending transaction, where this blocking write must
        // not run.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is never reached and endTransaction
            // rolls the write back.
            __insertionAdapterOfDoctorDetails.insert(note);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final DoctorDetails note) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The affected-row count is dropped, so deleting a missing doctor is not reported.
            __deletionAdapterOfDoctorDetails.handle(note);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final DoctorDetails doctorAuthSuccess) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The affected-row count is dropped, so an id with no stored row looks like a
            // successful update.
            __updateAdapterOfDoctorDetails.handle(doctorAuthSuccess);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<DoctorDetails>> getAllDoctors() {
        // updated holds converter text, so the order follows that text. SQLite sorts NULL lowest,
        // which puts doctors without updated at the end.
        final String _sql = "Select * from doctors ORDER BY updated desc";
        // The query has no arguments. It comes from Room's pool and is returned in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Re-run whenever the doctors table changes while the LiveData has observers. The false
        // flag runs the read outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"doctors"}, false, new Callable<List<DoctorDetails>>() {
            @Override
            public List<DoctorDetails> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    // Lookup is by column name, so SELECT * order is irrelevant. A renamed or
                    // dropped column throws IllegalArgumentException here.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDoctorIdn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "doctorIdn");
                    // The created column feeds setCreation, matching the write side's getCreation.
                    final int _cursorIndexOfCreation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    final int _cursorIndexOfUpdated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
                    final int _cursorIndexOfDoctorName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
                    final int _cursorIndexOfDoctorTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "doctorTitle");
                    final int _cursorIndexOfDoctorAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "doctorAddress");
                    final int _cursorIndexOfDoctorSpeciality = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "doctorSpeciality");
                    final int _cursorIndexOfPatientId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
                    final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    // Sized from the row count. No rows gives an empty list, never null.
                    final List<DoctorDetails> _result = new ArrayList<DoctorDetails>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DoctorDetails _item;
                        _item = new DoctorDetails();
                        final String _tmpId;
                        // NULL columns come back as null and are stored on the object as is.
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpDoctorIdn;
                        _tmpDoctorIdn = _cursor.getString(_cursorIndexOfDoctorIdn);
                        _item.setDoctorIdn(_tmpDoctorIdn);
                        final Date _tmpCreation;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfCreation);
                        // fromTimestamp must accept the text dateToTimestamp produced, or dates
                        // change on a save-and-load cycle.
                        _tmpCreation = TimestampConverter.fromTimestamp(_tmp);
                        _item.setCreation(_tmpCreation);
                        final Date _tmpUpdated;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfUpdated);
                        _tmpUpdated = TimestampConverter.fromTimestamp(_tmp_1);
                        _item.setUpdated(_tmpUpdated);
                        final String _tmpDoctorName;
                        _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
                        _item.setDoctorName(_tmpDoctorName);
                        final String _tmpDoctorTitle;
                        _tmpDoctorTitle = _cursor.getString(_cursorIndexOfDoctorTitle);
                        _item.setDoctorTitle(_tmpDoctorTitle);
                        final String _tmpDoctorAddress;
                        _tmpDoctorAddress = _cursor.getString(_cursorIndexOfDoctorAddress);
                        _item.setDoctorAddress(_tmpDoctorAddress);
                        final String _tmpDoctorSpeciality;
                        _tmpDoctorSpeciality = _cursor.getString(_cursorIndexOfDoctorSpeciality);
                        _item.setDoctorSpeciality(_tmpDoctorSpeciality);
                        final String _tmpPatientId;
                        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
                        _item.setPatientId(_tmpPatientId);
                        final String _tmpStatus;
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so an exception from a converter or setter does not leak
                    // the cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query after this callable is collected. Every refresh before
                // that reuses it.
                _statement.release();
            }
        });
    }
}
