/*
 * Implements the login-record DAO with prepared SQL on a Room database. The insert adapter and the
 * shared update statement are built once in the constructor and reused by every call. insert and
 * updatePayload each run inside their own transaction, while getRows is a plain query. All three
 * first assert that they are not inside a suspending transaction.
 */
package com.calsafen.jiyyo.model.patientLocaldb;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserLoginDaoImpl implements UserLoginDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<UserLoginDataModel> __insertionAdapterOfUserLoginDataModel;
    private final SharedSQLiteStatement __preparedStmtOfUpdatePayload;

    public UserLoginDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserLoginDataModel = new EntityInsertionAdapter<UserLoginDataModel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT assigns a new id. Any
                // other id is stored as given, and a clash with an existing row aborts the insert.
                return "INSERT OR ABORT INTO `UserLoginDataModel` (`id`,`responseDataModels`,`hash`,`payloadObject`,`response`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserLoginDataModel value) {
                // Placeholders are bound in column order: 1 id, 2 serialized envelope list, 3
                // hash, 4 payload, 5 response.
                stmt.bindLong(1, value.getId());

                String _tmp;
                // The envelope list is stored as the JSON text produced by ListConverter.
                _tmp = UserLoginDataModel.ListConverter.toJson(value.getResponseDataModels());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (value.getHash() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getHash());
                }
                if (value.getPayloadObject() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPayloadObject());
                }
                if (value.getResponse() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getResponse());
                }
            }
        };
        this.__preparedStmtOfUpdatePayload = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE UserLoginDataModel SET responseDataModels = ?, payloadObject = ? WHERE id = ?";
            }
        };
    }

    @Override
    public void updatePayload(String updatedResponse, String updatedPayload, int id) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a fresh one while the shared one is
        // in use. The release in the finally block returns it for reuse even if the update throws.
        final SupportSQLiteStatement stmt = __preparedStmtOfUpdatePayload.acquire();
        int _argIndex = 1;
        if (updatedResponse == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, updatedResponse);
        }
        _argIndex = 2;
        if (updatedPayload == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, updatedPayload);
        }
        _argIndex = 3;
        stmt.bindLong(_argIndex, id);
        // Only the row with the matching id changes. An id with no row updates nothing and raises
        // no error.
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePayload.release(stmt);
        }
    }

    @Override
    public void insert(UserLoginDataModel model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserLoginDataModel.insert(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public String getRows() {
        final String _sql = "SELECT COUNT(*) FROM UserLoginDataModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // COUNT(*) always yields one row, so the result is the count as text, for example "3"
        // after three inserts. It is null only if the cursor comes back empty.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            String _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }
}
