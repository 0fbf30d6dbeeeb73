package com.DaldaNia.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.DaldaNia.ConverterTestItem;
import com.DaldaNia.TimestampConverter;
import com.calsafen.jiyyo.lab.report.LabReport;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the `labReports` table. Every write runs in its own transaction and rolls back if
 * the statement throws. Reads run outside any transaction and map every column by name into a new
 * LabReport. Soft deletes go through recordStatus. Rows queued for sync are marked with the
 * createdOffline and editedOffline flags.
 */
public final class LabReportDAO_Impl implements LabReportDAO {
    private final RoomDatabase __db;

    /**
     * Writes the full row with INSERT OR REPLACE.
     */
    private final EntityInsertionAdapter<LabReport> __insertionAdapterOfPayloadLabReports;

    /**
     * Deletes by billId, not by id.
     */
    private final EntityDeletionOrUpdateAdapter<LabReport> __deletionAdapterOfPayloadLabReports;

    /**
     * Overwrites all columns of the rows matching billId.
     */
    private final EntityDeletionOrUpdateAdapter<LabReport> __updateAdapterOfPayloadLabReports;

    /**
     * Each shared statement keeps one compiled UPDATE for reuse. A call that finds it busy
     * compiles a fresh one for that call instead.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatusAndItems;

    private final SharedSQLiteStatement __preparedStmtOfUpdateReportStatusToReadyOrPending;

    private final SharedSQLiteStatement __preparedStmtOfMarkReportAsDeleted;

    private final SharedSQLiteStatement __preparedStmtOfMarkReportAsDeletedByBillId;

    private final SharedSQLiteStatement __preparedStmtOfMarkLabReportDeleted;

    private final SharedSQLiteStatement __preparedStmtOfClearOfflineFlags;

    /**
     * Each adapter and shared statement is built once per DAO instance. Its SQL is compiled on
     * first use and reused after that. __db must be the database that owns the `labReports` table.
     */
    public LabReportDAO_Impl(RoomDatabase __db) {
        super();
        this.__db = __db;
        // Binds the 37 columns in the order of the column list in createQuery.
        this.__insertionAdapterOfPayloadLabReports = new EntityInsertionAdapter<LabReport>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE: if the new row clashes with an existing row on the primary key or a
                // unique constraint, SQLite deletes the old row and writes this one. insert()
                // therefore acts as an upsert and does not fail on a duplicate key. The column
                // order here fixes bind positions 1 to 37 in bind() below. Adding, removing or
                // reordering a column means changing this list and every index in bind() together,
                // and the same goes for the UPDATE list.
                return "INSERT OR REPLACE INTO `labReports` (`id`,`patientId`,`type`,`templateId`,`templateName`,`labTestId`,`testName`,`billUId`,`billId`,`billItemId`,`result`,`userId`,`addedById`,`updatedById`,`reportingTime`,`sampleCollectionTime`,`resultOn`,`visitNumber`,`status`,`saveAsTemplate`,`reportGenerated`,`testItems`,`addedByDetailsString`,`created`,`updated`,`errorMsgFromServer`,`syncedOn`,`recordStatus`,`isSyncedWithServer`,`isSyncedWithNearByDevices`,`editedOffline`,`createdOffline`,`applicationMode`,`originOffline`,`sourceWifiDirect`,`sendOverWifiDirect`,`event`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LabReport entity) {
                // Every nullable String binds NULL, not an empty string, when its getter returns
                // null. A null therefore reads back as null rather than "".
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getPatientId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPatientId());
                }
                if (entity.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getType());
                }
                if (entity.getTemplateId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTemplateId());
                }
                if (entity.getTemplateName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTemplateName());
                }
                if (entity.getLabTestId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getLabTestId());
                }
                if (entity.getTestName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getTestName());
                }
                if (entity.getBillUId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getBillUId());
                }
                if (entity.getBillId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getBillId());
                }
                if (entity.getBillItemId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getBillItemId());
                }
                if (entity.getResult() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getResult());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getUserId());
                }
                if (entity.getAddedById() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getAddedById());
                }
                if (entity.getUpdatedById() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getUpdatedById());
                }
                if (entity.getReportingTime() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getReportingTime());
                }
                if (entity.getSampleCollectionTime() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getSampleCollectionTime());
                }
                if (entity.getResultOn() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getResultOn());
                }
                if (entity.getVisitNumber() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getVisitNumber());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getStatus());
                }
                // saveAsTemplate has three states: null binds NULL, true binds 1, false binds 0.
                // The read side maps NULL back to null, so all three survive a round trip.
                // reportGenerated below works the same way.
                final Integer _tmp;
                if (entity.getSaveAsTemplate() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getSaveAsTemplate() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, _tmp);
                }
                final Integer _tmp_1;
                if (entity.getReportGenerated() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getReportGenerated() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, _tmp_1);
                }
                final String _tmp_2;
                // The list becomes one text value through ConverterTestItem.fromArrayList. If the
                // converter returns null, NULL is bound.
                _tmp_2 = ConverterTestItem.fromArrayList(entity.getTestItems());
                if (_tmp_2 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, _tmp_2);
                }
                if (entity.getAddedByDetailsString() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getAddedByDetailsString());
                }
                final String _tmp_3;
                // Dates are stored as text from TimestampConverter.dateToTimestamp. `order by
                // updated` in the read queries compares that text. A null from the converter binds
                // NULL, and such rows sort last under `desc`.
                _tmp_3 = TimestampConverter.dateToTimestamp(entity.getCreated());
                if (_tmp_3 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, _tmp_3);
                }
                final String _tmp_4;
                _tmp_4 = TimestampConverter.dateToTimestamp(entity.getUpdated());
                if (_tmp_4 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, _tmp_4);
                }
                if (entity.getErrorMsgFromServer() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getErrorMsgFromServer());
                }
                final String _tmp_5;
                _tmp_5 = TimestampConverter.dateToTimestamp(entity.getSyncedOn());
                if (_tmp_5 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, _tmp_5);
                }
                if (entity.getRecordStatus() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getRecordStatus());
                }
                // Primitive boolean flags always bind 0 or 1 and never NULL. That is why the read
                // side does not check them for NULL.
                final int _tmp_6;
                _tmp_6 = entity.isSyncedWithServer() ? 1 : 0;
                statement.bindLong(29, _tmp_6);
                final int _tmp_7;
                _tmp_7 = entity.isSyncedWithNearByDevices() ? 1 : 0;
                statement.bindLong(30, _tmp_7);
                final int _tmp_8;
                _tmp_8 = entity.isEditedOffline() ? 1 : 0;
                statement.bindLong(31, _tmp_8);
                final int _tmp_9;
                _tmp_9 = entity.isCreatedOffline() ? 1 : 0;
                statement.bindLong(32, _tmp_9);
                if (entity.getApplicationMode() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.getApplicationMode());
                }
                final int _tmp_10;
                _tmp_10 = entity.isOriginOffline() ? 1 : 0;
                statement.bindLong(34, _tmp_10);
                final int _tmp_11;
                _tmp_11 = entity.isSourceWifiDirect() ? 1 : 0;
                statement.bindLong(35, _tmp_11);
                final int _tmp_12;
                _tmp_12 = entity.isSendOverWifiDirect() ? 1 : 0;
                statement.bindLong(36, _tmp_12);
                // event binds as an integer and is never NULL.
                statement.bindLong(37, entity.getEvent());
            }
        };
        this.__deletionAdapterOfPayloadLabReports = new EntityDeletionOrUpdateAdapter<LabReport>(__db) {
            @Override
            public String createQuery() {
                // Deletes by billId alone, so every row that shares this report's billId is
                // removed, not just the row for this one report. No other field of the entity is
                // used. A null billId binds NULL, and `billId = NULL` is never true in SQL, so
                // nothing is deleted in that case.
                return "DELETE FROM `labReports` WHERE `billId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LabReport entity) {
                // Only billId is bound, because the DELETE filters on it alone.
                if (entity.getBillId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getBillId());
                }
            }
        };
        // Binds 37 values in SET order, then billId a second time for the WHERE clause.
        this.__updateAdapterOfPayloadLabReports = new EntityDeletionOrUpdateAdapter<LabReport>(__db) {
            @Override
            public String createQuery() {
                // Rows are found by billId, not by id. Every row with this billId gets all 37
                // column values of the one entity, including its id, so rows that shared a billId
                // come out identical. OR ABORT makes a constraint clash fail the statement and
                // throw. update() then ends its transaction without marking it successful, so no
                // change is kept. A null billId matches no row.
                return "UPDATE OR ABORT `labReports` SET `id` = ?,`patientId` = ?,`type` = ?,`templateId` = ?,`templateName` = ?,`labTestId` = ?,`testName` = ?,`billUId` = ?,`billId` = ?,`billItemId` = ?,`result` = ?,`userId` = ?,`addedById` = ?,`updatedById` = ?,`reportingTime` = ?,`sampleCollectionTime` = ?,`resultOn` = ?,`visitNumber` = ?,`status` = ?,`saveAsTemplate` = ?,`reportGenerated` = ?,`testItems` = ?,`addedByDetailsString` = ?,`created` = ?,`updated` = ?,`errorMsgFromServer` = ?,`syncedOn` = ?,`recordStatus` = ?,`isSyncedWithServer` = ?,`isSyncedWithNearByDevices` = ?,`editedOffline` = ?,`createdOffline` = ?,`applicationMode` = ?,`originOffline` = ?,`sourceWifiDirect` = ?,`sendOverWifiDirect` = ?,`event` = ? WHERE `billId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LabReport entity) {
                // Positions 1 to 37 follow the SET list in createQuery and use the same encoding
                // as the insertion adapter. A change in one must be mirrored in the other.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getPatientId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPatientId());
                }
                if (entity.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getType());
                }
                if (entity.getTemplateId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTemplateId());
                }
                if (entity.getTemplateName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTemplateName());
                }
                if (entity.getLabTestId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getLabTestId());
                }
                if (entity.getTestName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getTestName());
                }
                if (entity.getBillUId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getBillUId());
                }
                if (entity.getBillId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getBillId());
                }
                if (entity.getBillItemId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getBillItemId());
                }
                if (entity.getResult() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getResult());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getUserId());
                }
                if (entity.getAddedById() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getAddedById());
                }
                if (entity.getUpdatedById() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getUpdatedById());
                }
                if (entity.getReportingTime() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getReportingTime());
                }
                if (entity.getSampleCollectionTime() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getSampleCollectionTime());
                }
                if (entity.getResultOn() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getResultOn());
                }
                if (entity.getVisitNumber() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getVisitNumber());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getStatus());
                }
                final Integer _tmp;
                if (entity.getSaveAsTemplate() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getSaveAsTemplate() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, _tmp);
                }
                final Integer _tmp_1;
                if (entity.getReportGenerated() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getReportGenerated() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = ConverterTestItem.fromArrayList(entity.getTestItems());
                if (_tmp_2 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, _tmp_2);
                }
                if (entity.getAddedByDetailsString() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getAddedByDetailsString());
                }
                final String _tmp_3;
                _tmp_3 = TimestampConverter.dateToTimestamp(entity.getCreated());
                if (_tmp_3 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, _tmp_3);
                }
                final String _tmp_4;
                _tmp_4 = TimestampConverter.dateToTimestamp(entity.getUpdated());
                if (_tmp_4 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, _tmp_4);
                }
                if (entity.getErrorMsgFromServer() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getErrorMsgFromServer());
                }
                final String _tmp_5;
                _tmp_5 = TimestampConverter.dateToTimestamp(entity.getSyncedOn());
                if (_tmp_5 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, _tmp_5);
                }
                if (entity.getRecordStatus() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getRecordStatus());
                }
                final int _tmp_6;
                _tmp_6 = entity.isSyncedWithServer() ? 1 : 0;
                statement.bindLong(29, _tmp_6);
                final int _tmp_7;
                _tmp_7 = entity.isSyncedWithNearByDevices() ? 1 : 0;
                statement.bindLong(30, _tmp_7);
                final int _tmp_8;
                _tmp_8 = entity.isEditedOffline() ? 1 : 0;
                statement.bindLong(31, _tmp_8);
                final int _tmp_9;
                _tmp_9 = entity.isCreatedOffline() ? 1 : 0;
                statement.bindLong(32, _tmp_9);
                if (entity.getApplicationMode() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.getApplicationMode());
                }
                final int _tmp_10;
                _tmp_10 = entity.isOriginOffline() ? 1 : 0;
                statement.bindLong(34, _tmp_10);
                final int _tmp_11;
                _tmp_11 = entity.isSourceWifiDirect() ? 1 : 0;
                statement.bindLong(35, _tmp_11);
                final int _tmp_12;
                _tmp_12 = entity.isSendOverWifiDirect() ? 1 : 0;
                statement.bindLong(36, _tmp_12);
                statement.bindLong(37, entity.getEvent());
                // Placeholder 38 is the WHERE billId. It takes the entity's own billId, which is
                // also written back at position 9. So the billId column of the rows it touches
                // keeps its value, and only rows that already carry this billId change.
                if (entity.getBillId() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, entity.getBillId());
                }
            }
        };
        this.__preparedStmtOfUpdateStatusAndItems = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders bind in SQL order: status, id, testItems, labTestId, billId. This
                // differs from the Java parameter order, so the method below sets each index
                // explicitly. id is written here, not matched. Every row with the given labTestId
                // and billId receives the same id. editedOffline is forced to 1, so the rows count
                // as offline edits again.
                final String _query = "UPDATE labReports SET status= ? , id=? , testItems = ? , editedOffline=1 WHERE labTestId =? and billId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateReportStatusToReadyOrPending = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets status for every row with this id. Setting 'Ready' removes those rows from
                // the pending queries, which exclude 'Ready'. Any other non-null value keeps them
                // in. A NULL status drops them from both the pending and the status-filtered
                // counts, because `!=` against NULL is not true. editedOffline is forced to 1.
                final String _query = "UPDATE labReports SET status= ?, editedOffline=1 WHERE id =? ";
                return _query;
            }
        };
        this.__preparedStmtOfMarkReportAsDeleted = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Soft delete: the row stays in the table. recordStatus is set to the text
                // 'Delete'. The read queries in this class test recordStatus against the exact
                // text 'Deleted' only. editedOffline 1 puts the row in getOfflineLabReportList. A
                // null id matches no row.
                final String _query = "UPDATE labReports SET recordStatus= 'Delete', editedOffline=1 WHERE id =? ";
                return _query;
            }
        };
        this.__preparedStmtOfMarkReportAsDeletedByBillId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on billItemId. Every row carrying that billItemId is marked, and a null
                // matches none. recordStatus gets the text 'Delete' and editedOffline 1, so the
                // rows stay in the table and are picked up by getOfflineLabReportList.
                final String _query = "UPDATE labReports SET recordStatus= 'Delete', editedOffline=1 WHERE billItemId =?";
                return _query;
            }
        };
        this.__preparedStmtOfMarkLabReportDeleted = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Soft delete with the text 'Deleted', which every recordStatus test in this class
                // excludes. The row stays in the table. With editedOffline 1 it is still returned
                // by getOfflineLabReportList and counted by getCountPendingRecordsForSync, neither
                // of which checks recordStatus.
                final String _query = "UPDATE labReports SET recordStatus= 'Deleted' , editedOffline=1 WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearOfflineFlags = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears both offline flags for one id, so the row drops out of
                // getOfflineLabReportList and getCountPendingRecordsForSync. isSyncedWithServer
                // and syncedOn are left as they were. A null id matches no row. If several rows
                // share the id, all of them are cleared.
                final String _query = "UPDATE labReports SET editedOffline=0, createdOffline=0  WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final LabReport labReport) {
        // Room rejects this blocking call when it is made inside a suspending transaction. The
        // same check opens every method in this class.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds all 37 columns through the adapter above. OR REPLACE means a key clash
            // replaces the old row instead of throwing.
            __insertionAdapterOfPayloadLabReports.insert(labReport);
            // Reached only if the insert returned normally. Without this call, endTransaction
            // rolls back, so a throw leaves the table unchanged.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both paths and commits or rolls back. It must pair with beginTransaction
            // even when the insert throws.
            __db.endTransaction();
        }
    }

    /**
     * Removes every row that shares the given report's billId. The number of rows deleted is
     * dropped, so a caller cannot tell whether anything matched.
     */
    @Override
    public void delete(final LabReport labReport) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle() binds only billId and runs the DELETE once. Same commit-or-rollback pattern
            // as insert().
            __deletionAdapterOfPayloadLabReports.handle(labReport);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Overwrites every row that shares the report's billId with this report's values. The affected
     * row count is dropped. If a constraint aborts the UPDATE, the exception propagates and the
     * transaction rolls back.
     */
    @Override
    public void update(final LabReport labReport) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle() binds the 37 SET values plus the WHERE billId.
            __updateAdapterOfPayloadLabReports.handle(labReport);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites status, id and the stored testItems text of the rows matched by labTestId and
     * billId, and flags them as edited offline. items is stored exactly as passed. Readers decode
     * this column with ConverterTestItem.fromString, so items must already be in the text form
     * that method reads. A null labTestId or billId matches no row, because `= NULL` is never
     * true. A null status, id or items stores NULL. The number of rows changed is not returned.
     */
    @Override
    public void updateStatusAndItems(final String status, final String billId, final String items,
            final String labTestId, final String id) {
        __db.assertNotSuspendingTransaction();
        // Acquired before binding and released in the finally block. While this call holds the
        // cached statement, a concurrent caller gets a separately compiled one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusAndItems.acquire();
        int _argIndex = 1;
        if (status == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, status);
        }
        // Index 2 is the new id, although id is the last Java parameter. The indices follow the
        // placeholders in the SQL text, not the method signature, and must be kept in step with
        // the query if either changes.
        _argIndex = 2;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        _argIndex = 3;
        if (items == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, items);
        }
        _argIndex = 4;
        if (labTestId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, labTestId);
        }
        _argIndex = 5;
        if (billId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, billId);
        }
        // Only the execution sits inside the transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and the change rolls back.
        __db.beginTransaction();
        try {
            // Returns the number of rows changed, which is dropped. Zero matching rows is not
            // reported.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction and on every path, so the cached statement is free for
            // the next caller even when the update fails.
            __preparedStmtOfUpdateStatusAndItems.release(_stmt);
        }
    }

    /**
     * Sets the status of the rows with this id and flags them as edited offline. A null id binds
     * NULL and changes nothing.
     */
    @Override
    public void updateReportStatusToReadyOrPending(final String status, final String id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportStatusToReadyOrPending.acquire();
        int _argIndex = 1;
        if (status == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateReportStatusToReadyOrPending.release(_stmt);
        }
    }

    /**
     * Soft delete by id through recordStatus. The row stays in the table and is queued for offline
     * sync. The changed row count is not returned.
     */
    @Override
    public void markReportAsDeleted(final String id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkReportAsDeleted.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkReportAsDeleted.release(_stmt);
        }
    }

    /**
     * Soft delete of every row matching the given value on billItemId, whatever the parameter's
     * name suggests. The value is bound as text and a null binds NULL.
     */
    @Override
    public void markReportAsDeletedByBillId(final String billId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkReportAsDeletedByBillId.acquire();
        int _argIndex = 1;
        if (billId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, billId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkReportAsDeletedByBillId.release(_stmt);
        }
    }

    /**
     * Soft delete by id. The result is hidden from every read query here that tests recordStatus,
     * but not from the offline queries.
     */
    @Override
    public void markLabReportDeleted(final String id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkLabReportDeleted.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkLabReportDeleted.release(_stmt);
        }
    }

    /**
     * Takes rows out of the offline sync queue by id. It does not change status, recordStatus or
     * any other column.
     */
    @Override
    public void clearOfflineFlags(final String id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearOfflineFlags.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearOfflineFlags.release(_stmt);
        }
    }

    /**
     * Every row not yet 'Ready' and not soft-deleted, newest `updated` first. Unpaged, so the
     * whole result is loaded into memory.
     */
    @Override
    public List<LabReport> getAllPendingReportsPayload() {
        // A `!=` test against NULL yields NULL, not true. Rows whose status or recordStatus is
        // NULL are therefore left out, along with those that are 'Ready' or 'Deleted'. Only the
        // exact text 'Deleted' is excluded by the recordStatus test; any other non-null value
        // passes. Under `desc`, SQLite puts rows with a NULL updated last.
        final String _sql = "Select * from labReports where status != 'Ready' and recordStatus!='Deleted' order by updated desc";
        // The second argument is the number of placeholders, 0 here. The pooled query object has
        // to be released in the finally block, or it is not returned to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false: the cursor is not copied into memory first, so rows are read while the cursor
        // stays open until the loop ends. null: no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A column absent from
            // `*` makes getColumnIndexOrThrow throw here, before any row is read. This happens
            // whenever the table and this mapping disagree.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
            final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
            final int _cursorIndexOfLabTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "labTestId");
            final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testName");
            final int _cursorIndexOfBillUId = CursorUtil.getColumnIndexOrThrow(_cursor, "billUId");
            final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "billId");
            final int _cursorIndexOfBillItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "billItemId");
            final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfAddedById = CursorUtil.getColumnIndexOrThrow(_cursor, "addedById");
            final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
            final int _cursorIndexOfReportingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reportingTime");
            final int _cursorIndexOfSampleCollectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCollectionTime");
            final int _cursorIndexOfResultOn = CursorUtil.getColumnIndexOrThrow(_cursor, "resultOn");
            final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visitNumber");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSaveAsTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "saveAsTemplate");
            final int _cursorIndexOfReportGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "reportGenerated");
            final int _cursorIndexOfTestItems = CursorUtil.getColumnIndexOrThrow(_cursor, "testItems");
            final int _cursorIndexOfAddedByDetailsString = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByDetailsString");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
            final int _cursorIndexOfErrorMsgFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsgFromServer");
            final int _cursorIndexOfSyncedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedOn");
            final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStatus");
            final int _cursorIndexOfIsSyncedWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithServer");
            final int _cursorIndexOfIsSyncedWithNearByDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithNearByDevices");
            final int _cursorIndexOfEditedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "editedOffline");
            final int _cursorIndexOfCreatedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOffline");
            final int _cursorIndexOfApplicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationMode");
            final int _cursorIndexOfOriginOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "originOffline");
            final int _cursorIndexOfSourceWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWifiDirect");
            final int _cursorIndexOfSendOverWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sendOverWifiDirect");
            final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
            // getCount only sizes the list's initial capacity. Calling it makes the cursor count
            // every row up front.
            final List<LabReport> _result = new ArrayList<LabReport>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LabReport _item;
                _item = new LabReport();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPatientId;
                _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
                _item.setPatientId(_tmpPatientId);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpTemplateId;
                _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
                _item.setTemplateId(_tmpTemplateId);
                final String _tmpTemplateName;
                _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
                _item.setTemplateName(_tmpTemplateName);
                final String _tmpLabTestId;
                _tmpLabTestId = _cursor.getString(_cursorIndexOfLabTestId);
                _item.setLabTestId(_tmpLabTestId);
                final String _tmpTestName;
                _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
                _item.setTestName(_tmpTestName);
                final String _tmpBillUId;
                _tmpBillUId = _cursor.getString(_cursorIndexOfBillUId);
                _item.setBillUId(_tmpBillUId);
                final String _tmpBillId;
                _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
                _item.setBillId(_tmpBillId);
                final String _tmpBillItemId;
                _tmpBillItemId = _cursor.getString(_cursorIndexOfBillItemId);
                _item.setBillItemId(_tmpBillItemId);
                final String _tmpResult;
                _tmpResult = _cursor.getString(_cursorIndexOfResult);
                _item.setResult(_tmpResult);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final String _tmpAddedById;
                _tmpAddedById = _cursor.getString(_cursorIndexOfAddedById);
                _item.setAddedById(_tmpAddedById);
                final String _tmpUpdatedById;
                _tmpUpdatedById = _cursor.getString(_cursorIndexOfUpdatedById);
                _item.setUpdatedById(_tmpUpdatedById);
                final String _tmpReportingTime;
                _tmpReportingTime = _cursor.getString(_cursorIndexOfReportingTime);
                _item.setReportingTime(_tmpReportingTime);
                final String _tmpSampleCollectionTime;
                _tmpSampleCollectionTime = _cursor.getString(_cursorIndexOfSampleCollectionTime);
                _item.setSampleCollectionTime(_tmpSampleCollectionTime);
                final String _tmpResultOn;
                _tmpResultOn = _cursor.getString(_cursorIndexOfResultOn);
                _item.setResultOn(_tmpResultOn);
                final String _tmpVisitNumber;
                _tmpVisitNumber = _cursor.getString(_cursorIndexOfVisitNumber);
                _item.setVisitNumber(_tmpVisitNumber);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final Boolean _tmpSaveAsTemplate;
                // saveAsTemplate is a nullable Boolean. A NULL column stays null, 0 is false, and
                // any other integer is true (2 reads as true). isNull is checked first so that
                // NULL is not turned into false.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfSaveAsTemplate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfSaveAsTemplate);
                }
                if (_tmp == null) {
                    _tmpSaveAsTemplate = null;
                } else {
                    _tmpSaveAsTemplate = _tmp != 0;
                }
                _item.setSaveAsTemplate(_tmpSaveAsTemplate);
                final Boolean _tmpReportGenerated;
                // reportGenerated follows the same three-way rule as saveAsTemplate: NULL to null,
                // 0 to false, non-zero to true.
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfReportGenerated)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfReportGenerated);
                }
                if (_tmp_1 == null) {
                    _tmpReportGenerated = null;
                } else {
                    _tmpReportGenerated = _tmp_1 != 0;
                }
                _item.setReportGenerated(_tmpReportGenerated);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfTestItems);
                // Decoded by ConverterTestItem.fromString, the reader matching the fromArrayList
                // used on write. A NULL column is handed to it as null.
                _item.setTestItems(ConverterTestItem.fromString(_tmp_2));
                final String _tmpAddedByDetailsString;
                _tmpAddedByDetailsString = _cursor.getString(_cursorIndexOfAddedByDetailsString);
                _item.setAddedByDetailsString(_tmpAddedByDetailsString);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfCreated);
                // TimestampConverter.fromTimestamp turns the stored text back into the entity's
                // date value. A NULL column is passed in as null. updated and syncedOn below are
                // read the same way.
                _item.setCreated(TimestampConverter.fromTimestamp(_tmp_3));
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfUpdated);
                _item.setUpdated(TimestampConverter.fromTimestamp(_tmp_4));
                final String _tmpErrorMsgFromServer;
                _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
                _item.setErrorMsgFromServer(_tmpErrorMsgFromServer);
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfSyncedOn);
                _item.setSyncedOn(TimestampConverter.fromTimestamp(_tmp_5));
                final String _tmpRecordStatus;
                _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
                _item.setRecordStatus(_tmpRecordStatus);
                // The sync and offline flags are primitive booleans read with getInt and no NULL
                // check, so the entity always gets true or false. Any non-zero value means true.
                final boolean _tmpIsSyncedWithServer;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
                _tmpIsSyncedWithServer = _tmp_6 != 0;
                _item.setSyncedWithServer(_tmpIsSyncedWithServer);
                final boolean _tmpIsSyncedWithNearByDevices;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
                _tmpIsSyncedWithNearByDevices = _tmp_7 != 0;
                _item.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
                final boolean _tmpEditedOffline;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfEditedOffline);
                _tmpEditedOffline = _tmp_8 != 0;
                _item.setEditedOffline(_tmpEditedOffline);
                final boolean _tmpCreatedOffline;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfCreatedOffline);
                _tmpCreatedOffline = _tmp_9 != 0;
                _item.setCreatedOffline(_tmpCreatedOffline);
                final String _tmpApplicationMode;
                _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
                _item.setApplicationMode(_tmpApplicationMode);
                final boolean _tmpOriginOffline;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfOriginOffline);
                _tmpOriginOffline = _tmp_10 != 0;
                _item.setOriginOffline(_tmpOriginOffline);
                final boolean _tmpSourceWifiDirect;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
                _tmpSourceWifiDirect = _tmp_11 != 0;
                _item.setSourceWifiDirect(_tmpSourceWifiDirect);
                final boolean _tmpSendOverWifiDirect;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
                _tmpSendOverWifiDirect = _tmp_12 != 0;
                _item.setSendOverWifiDirect(_tmpSendOverWifiDirect);
                final int _tmpEvent;
                // event is a primitive int, read without a NULL check.
                _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
                _item.setEvent(_tmpEvent);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool. Both run even if
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Ordering by `updated` compares the text TimestampConverter stored, so the result follows
     * time order only as far as that text sorts that way.
     */
    @Override
    public String getTopReportUpdationTimeStamp(final int limit) {
        // The value returned is `created`, read as raw stored text without TimestampConverter,
        // taken from the row with the greatest `updated`. Only the first row is ever read, so any
        // limit of 1 or more gives the same answer. A limit of 0 yields no row and null, and
        // SQLite treats a negative limit as no limit. The `!=` test leaves out rows whose
        // recordStatus is NULL.
        final String _sql = "Select created from labReports where recordStatus!='Deleted' order by updated desc LIMIT ?";
        // One placeholder. The int limit is bound as a long.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            // With no matching row, or a limit of 0, the method returns null rather than throwing.
            // A row whose created column is NULL also gives null, so callers cannot tell these
            // cases apart.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LabReport getReportPayload(final String billItemId) {
        // Several rows can share a billItemId. Only the first in `updated desc` order is mapped;
        // the rest are ignored. A null billItemId binds NULL, matches no row, and the method
        // returns null. Rows whose recordStatus is NULL are also skipped, because `!=` against
        // NULL is not true.
        final String _sql = "Select * from labReports WHERE billItemId=? and recordStatus!='Deleted' order by updated desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument binds NULL rather than the string "null", so no row can match.
        if (billItemId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, billItemId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
            final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
            final int _cursorIndexOfLabTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "labTestId");
            final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testName");
            final int _cursorIndexOfBillUId = CursorUtil.getColumnIndexOrThrow(_cursor, "billUId");
            final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "billId");
            final int _cursorIndexOfBillItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "billItemId");
            final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfAddedById = CursorUtil.getColumnIndexOrThrow(_cursor, "addedById");
            final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
            final int _cursorIndexOfReportingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reportingTime");
            final int _cursorIndexOfSampleCollectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCollectionTime");
            final int _cursorIndexOfResultOn = CursorUtil.getColumnIndexOrThrow(_cursor, "resultOn");
            final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visitNumber");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSaveAsTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "saveAsTemplate");
            final int _cursorIndexOfReportGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "reportGenerated");
            final int _cursorIndexOfTestItems = CursorUtil.getColumnIndexOrThrow(_cursor, "testItems");
            final int _cursorIndexOfAddedByDetailsString = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByDetailsString");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
            final int _cursorIndexOfErrorMsgFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsgFromServer");
            final int _cursorIndexOfSyncedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedOn");
            final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStatus");
            final int _cursorIndexOfIsSyncedWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithServer");
            final int _cursorIndexOfIsSyncedWithNearByDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithNearByDevices");
            final int _cursorIndexOfEditedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "editedOffline");
            final int _cursorIndexOfCreatedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOffline");
            final int _cursorIndexOfApplicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationMode");
            final int _cursorIndexOfOriginOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "originOffline");
            final int _cursorIndexOfSourceWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWifiDirect");
            final int _cursorIndexOfSendOverWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sendOverWifiDirect");
            final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
            final LabReport _result;
            // Only one row is mapped. If the query matches nothing, the method returns null, so
            // callers must check for it.
            if (_cursor.moveToFirst()) {
                _result = new LabReport();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpPatientId;
                _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
                _result.setPatientId(_tmpPatientId);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _result.setType(_tmpType);
                final String _tmpTemplateId;
                _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
                _result.setTemplateId(_tmpTemplateId);
                final String _tmpTemplateName;
                _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
                _result.setTemplateName(_tmpTemplateName);
                final String _tmpLabTestId;
                _tmpLabTestId = _cursor.getString(_cursorIndexOfLabTestId);
                _result.setLabTestId(_tmpLabTestId);
                final String _tmpTestName;
                _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
                _result.setTestName(_tmpTestName);
                final String _tmpBillUId;
                _tmpBillUId = _cursor.getString(_cursorIndexOfBillUId);
                _result.setBillUId(_tmpBillUId);
                final String _tmpBillId;
                _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
                _result.setBillId(_tmpBillId);
                final String _tmpBillItemId;
                _tmpBillItemId = _cursor.getString(_cursorIndexOfBillItemId);
                _result.setBillItemId(_tmpBillItemId);
                final String _tmpResult;
                _tmpResult = _cursor.getString(_cursorIndexOfResult);
                _result.setResult(_tmpResult);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _result.setUserId(_tmpUserId);
                final String _tmpAddedById;
                _tmpAddedById = _cursor.getString(_cursorIndexOfAddedById);
                _result.setAddedById(_tmpAddedById);
                final String _tmpUpdatedById;
                _tmpUpdatedById = _cursor.getString(_cursorIndexOfUpdatedById);
                _result.setUpdatedById(_tmpUpdatedById);
                final String _tmpReportingTime;
                _tmpReportingTime = _cursor.getString(_cursorIndexOfReportingTime);
                _result.setReportingTime(_tmpReportingTime);
                final String _tmpSampleCollectionTime;
                _tmpSampleCollectionTime = _cursor.getString(_cursorIndexOfSampleCollectionTime);
                _result.setSampleCollectionTime(_tmpSampleCollectionTime);
                final String _tmpResultOn;
                _tmpResultOn = _cursor.getString(_cursorIndexOfResultOn);
                _result.setResultOn(_tmpResultOn);
                final String _tmpVisitNumber;
                _tmpVisitNumber = _cursor.getString(_cursorIndexOfVisitNumber);
                _result.setVisitNumber(_tmpVisitNumber);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final Boolean _tmpSaveAsTemplate;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfSaveAsTemplate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfSaveAsTemplate);
                }
                if (_tmp == null) {
                    _tmpSaveAsTemplate = null;
                } else {
                    _tmpSaveAsTemplate = _tmp != 0;
                }
                _result.setSaveAsTemplate(_tmpSaveAsTemplate);
                final Boolean _tmpReportGenerated;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfReportGenerated)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfReportGenerated);
                }
                if (_tmp_1 == null) {
                    _tmpReportGenerated = null;
                } else {
                    _tmpReportGenerated = _tmp_1 != 0;
                }
                _result.setReportGenerated(_tmpReportGenerated);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfTestItems);
                _result.setTestItems(ConverterTestItem.fromString(_tmp_2));
                final String _tmpAddedByDetailsString;
                _tmpAddedByDetailsString = _cursor.getString(_cursorIndexOfAddedByDetailsString);
                _result.setAddedByDetailsString(_tmpAddedByDetailsString);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfCreated);
                _result.setCreated(TimestampConverter.fromTimestamp(_tmp_3));
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfUpdated);
                _result.setUpdated(TimestampConverter.fromTimestamp(_tmp_4));
                final String _tmpErrorMsgFromServer;
                _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
                _result.setErrorMsgFromServer(_tmpErrorMsgFromServer);
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfSyncedOn);
                _result.setSyncedOn(TimestampConverter.fromTimestamp(_tmp_5));
                final String _tmpRecordStatus;
                _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
                _result.setRecordStatus(_tmpRecordStatus);
                final boolean _tmpIsSyncedWithServer;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
                _tmpIsSyncedWithServer = _tmp_6 != 0;
                _result.setSyncedWithServer(_tmpIsSyncedWithServer);
                final boolean _tmpIsSyncedWithNearByDevices;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
                _tmpIsSyncedWithNearByDevices = _tmp_7 != 0;
                _result.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
                final boolean _tmpEditedOffline;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfEditedOffline);
                _tmpEditedOffline = _tmp_8 != 0;
                _result.setEditedOffline(_tmpEditedOffline);
                final boolean _tmpCreatedOffline;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfCreatedOffline);
                _tmpCreatedOffline = _tmp_9 != 0;
                _result.setCreatedOffline(_tmpCreatedOffline);
                final String _tmpApplicationMode;
                _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
                _result.setApplicationMode(_tmpApplicationMode);
                final boolean _tmpOriginOffline;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfOriginOffline);
                _tmpOriginOffline = _tmp_10 != 0;
                _result.setOriginOffline(_tmpOriginOffline);
                final boolean _tmpSourceWifiDirect;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
                _tmpSourceWifiDirect = _tmp_11 != 0;
                _result.setSourceWifiDirect(_tmpSourceWifiDirect);
                final boolean _tmpSendOverWifiDirect;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
                _tmpSendOverWifiDirect = _tmp_12 != 0;
                _result.setSendOverWifiDirect(_tmpSendOverWifiDirect);
                final int _tmpEvent;
                _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
                _result.setEvent(_tmpEvent);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Paged list of rows that are not soft-deleted, ordered by `updated` descending.
     */
    @Override
    public List<LabReport> getAllReportsPayload(final int limit, final int offset) {
        // limit and offset apply after filtering and ordering. Page n of size s starts at offset
        // n*s; for example, limit 20 with offset 40 returns the 41st to 60th rows. Rows with equal
        // `updated` values have no fixed order between them. A tie that falls on a page edge can
        // therefore show a row twice or skip it across pages. Rows whose recordStatus is NULL are
        // excluded by the `!=` test.
        final String _sql = "Select * from labReports where recordStatus!='Deleted' order by updated desc LIMIT ? OFFSET ?";
        // Two placeholders, bound in the order LIMIT then OFFSET.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
            final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
            final int _cursorIndexOfLabTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "labTestId");
            final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testName");
            final int _cursorIndexOfBillUId = CursorUtil.getColumnIndexOrThrow(_cursor, "billUId");
            final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "billId");
            final int _cursorIndexOfBillItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "billItemId");
            final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfAddedById = CursorUtil.getColumnIndexOrThrow(_cursor, "addedById");
            final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
            final int _cursorIndexOfReportingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reportingTime");
            final int _cursorIndexOfSampleCollectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCollectionTime");
            final int _cursorIndexOfResultOn = CursorUtil.getColumnIndexOrThrow(_cursor, "resultOn");
            final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visitNumber");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSaveAsTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "saveAsTemplate");
            final int _cursorIndexOfReportGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "reportGenerated");
            final int _cursorIndexOfTestItems = CursorUtil.getColumnIndexOrThrow(_cursor, "testItems");
            final int _cursorIndexOfAddedByDetailsString = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByDetailsString");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
            final int _cursorIndexOfErrorMsgFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsgFromServer");
            final int _cursorIndexOfSyncedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedOn");
            final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStatus");
            final int _cursorIndexOfIsSyncedWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithServer");
            final int _cursorIndexOfIsSyncedWithNearByDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithNearByDevices");
            final int _cursorIndexOfEditedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "editedOffline");
            final int _cursorIndexOfCreatedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOffline");
            final int _cursorIndexOfApplicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationMode");
            final int _cursorIndexOfOriginOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "originOffline");
            final int _cursorIndexOfSourceWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWifiDirect");
            final int _cursorIndexOfSendOverWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sendOverWifiDirect");
            final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
            // Capacity comes from the cursor's row count, which is at most limit when limit is
            // positive.
            final List<LabReport> _result = new ArrayList<LabReport>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LabReport _item;
                _item = new LabReport();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPatientId;
                _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
                _item.setPatientId(_tmpPatientId);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpTemplateId;
                _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
                _item.setTemplateId(_tmpTemplateId);
                final String _tmpTemplateName;
                _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
                _item.setTemplateName(_tmpTemplateName);
                final String _tmpLabTestId;
                _tmpLabTestId = _cursor.getString(_cursorIndexOfLabTestId);
                _item.setLabTestId(_tmpLabTestId);
                final String _tmpTestName;
                _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
                _item.setTestName(_tmpTestName);
                final String _tmpBillUId;
                _tmpBillUId = _cursor.getString(_cursorIndexOfBillUId);
                _item.setBillUId(_tmpBillUId);
                final String _tmpBillId;
                _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
                _item.setBillId(_tmpBillId);
                final String _tmpBillItemId;
                _tmpBillItemId = _cursor.getString(_cursorIndexOfBillItemId);
                _item.setBillItemId(_tmpBillItemId);
                final String _tmpResult;
                _tmpResult = _cursor.getString(_cursorIndexOfResult);
                _item.setResult(_tmpResult);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final String _tmpAddedById;
                _tmpAddedById = _cursor.getString(_cursorIndexOfAddedById);
                _item.setAddedById(_tmpAddedById);
                final String _tmpUpdatedById;
                _tmpUpdatedById = _cursor.getString(_cursorIndexOfUpdatedById);
                _item.setUpdatedById(_tmpUpdatedById);
                final String _tmpReportingTime;
                _tmpReportingTime = _cursor.getString(_cursorIndexOfReportingTime);
                _item.setReportingTime(_tmpReportingTime);
                final String _tmpSampleCollectionTime;
                _tmpSampleCollectionTime = _cursor.getString(_cursorIndexOfSampleCollectionTime);
                _item.setSampleCollectionTime(_tmpSampleCollectionTime);
                final String _tmpResultOn;
                _tmpResultOn = _cursor.getString(_cursorIndexOfResultOn);
                _item.setResultOn(_tmpResultOn);
                final String _tmpVisitNumber;
                _tmpVisitNumber = _cursor.getString(_cursorIndexOfVisitNumber);
                _item.setVisitNumber(_tmpVisitNumber);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final Boolean _tmpSaveAsTemplate;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfSaveAsTemplate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfSaveAsTemplate);
                }
                if (_tmp == null) {
                    _tmpSaveAsTemplate = null;
                } else {
                    _tmpSaveAsTemplate = _tmp != 0;
                }
                _item.setSaveAsTemplate(_tmpSaveAsTemplate);
                final Boolean _tmpReportGenerated;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfReportGenerated)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfReportGenerated);
                }
                if (_tmp_1 == null) {
                    _tmpReportGenerated = null;
                } else {
                    _tmpReportGenerated = _tmp_1 != 0;
                }
                _item.setReportGenerated(_tmpReportGenerated);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfTestItems);
                _item.setTestItems(ConverterTestItem.fromString(_tmp_2));
                final String _tmpAddedByDetailsString;
                _tmpAddedByDetailsString = _cursor.getString(_cursorIndexOfAddedByDetailsString);
                _item.setAddedByDetailsString(_tmpAddedByDetailsString);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfCreated);
                _item.setCreated(TimestampConverter.fromTimestamp(_tmp_3));
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfUpdated);
                _item.setUpdated(TimestampConverter.fromTimestamp(_tmp_4));
                final String _tmpErrorMsgFromServer;
                _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
                _item.setErrorMsgFromServer(_tmpErrorMsgFromServer);
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfSyncedOn);
                _item.setSyncedOn(TimestampConverter.fromTimestamp(_tmp_5));
                final String _tmpRecordStatus;
                _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
                _item.setRecordStatus(_tmpRecordStatus);
                final boolean _tmpIsSyncedWithServer;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
                _tmpIsSyncedWithServer = _tmp_6 != 0;
                _item.setSyncedWithServer(_tmpIsSyncedWithServer);
                final boolean _tmpIsSyncedWithNearByDevices;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
                _tmpIsSyncedWithNearByDevices = _tmp_7 != 0;
                _item.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
                final boolean _tmpEditedOffline;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfEditedOffline);
                _tmpEditedOffline = _tmp_8 != 0;
                _item.setEditedOffline(_tmpEditedOffline);
                final boolean _tmpCreatedOffline;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfCreatedOffline);
                _tmpCreatedOffline = _tmp_9 != 0;
                _item.setCreatedOffline(_tmpCreatedOffline);
                final String _tmpApplicationMode;
                _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
                _item.setApplicationMode(_tmpApplicationMode);
                final boolean _tmpOriginOffline;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfOriginOffline);
                _tmpOriginOffline = _tmp_10 != 0;
                _item.setOriginOffline(_tmpOriginOffline);
                final boolean _tmpSourceWifiDirect;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
                _tmpSourceWifiDirect = _tmp_11 != 0;
                _item.setSourceWifiDirect(_tmpSourceWifiDirect);
                final boolean _tmpSendOverWifiDirect;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
                _tmpSendOverWifiDirect = _tmp_12 != 0;
                _item.setSendOverWifiDirect(_tmpSendOverWifiDirect);
                final int _tmpEvent;
                _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
                _item.setEvent(_tmpEvent);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Every row with either offline flag set, whatever its status or recordStatus.
     */
    @Override
    public List<LabReport> getOfflineLabReportList() {
        // There is no recordStatus test here. Rows soft-deleted by the mark methods are returned
        // too, since those methods also set editedOffline to 1. In this class, clearOfflineFlags
        // is the method that sets both flags back to 0. insert and update store whatever values
        // the entity holds. The result has no ordering, so row order is unspecified.
        final String _sql = "Select * from labReports where (createdOffline=1 or editedOffline=1)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
            final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
            final int _cursorIndexOfLabTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "labTestId");
            final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testName");
            final int _cursorIndexOfBillUId = CursorUtil.getColumnIndexOrThrow(_cursor, "billUId");
            final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "billId");
            final int _cursorIndexOfBillItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "billItemId");
            final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfAddedById = CursorUtil.getColumnIndexOrThrow(_cursor, "addedById");
            final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
            final int _cursorIndexOfReportingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reportingTime");
            final int _cursorIndexOfSampleCollectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCollectionTime");
            final int _cursorIndexOfResultOn = CursorUtil.getColumnIndexOrThrow(_cursor, "resultOn");
            final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visitNumber");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSaveAsTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "saveAsTemplate");
            final int _cursorIndexOfReportGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "reportGenerated");
            final int _cursorIndexOfTestItems = CursorUtil.getColumnIndexOrThrow(_cursor, "testItems");
            final int _cursorIndexOfAddedByDetailsString = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByDetailsString");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
            final int _cursorIndexOfErrorMsgFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsgFromServer");
            final int _cursorIndexOfSyncedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedOn");
            final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStatus");
            final int _cursorIndexOfIsSyncedWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithServer");
            final int _cursorIndexOfIsSyncedWithNearByDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithNearByDevices");
            final int _cursorIndexOfEditedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "editedOffline");
            final int _cursorIndexOfCreatedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOffline");
            final int _cursorIndexOfApplicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationMode");
            final int _cursorIndexOfOriginOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "originOffline");
            final int _cursorIndexOfSourceWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWifiDirect");
            final int _cursorIndexOfSendOverWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sendOverWifiDirect");
            final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
            // getCount counts the whole result up front. This set has no limit, so its size
            // depends on how many rows carry either flag.
            final List<LabReport> _result = new ArrayList<LabReport>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LabReport _item;
                _item = new LabReport();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPatientId;
                _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
                _item.setPatientId(_tmpPatientId);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpTemplateId;
                _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
                _item.setTemplateId(_tmpTemplateId);
                final String _tmpTemplateName;
                _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
                _item.setTemplateName(_tmpTemplateName);
                final String _tmpLabTestId;
                _tmpLabTestId = _cursor.getString(_cursorIndexOfLabTestId);
                _item.setLabTestId(_tmpLabTestId);
                final String _tmpTestName;
                _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
                _item.setTestName(_tmpTestName);
                final String _tmpBillUId;
                _tmpBillUId = _cursor.getString(_cursorIndexOfBillUId);
                _item.setBillUId(_tmpBillUId);
                final String _tmpBillId;
                _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
                _item.setBillId(_tmpBillId);
                final String _tmpBillItemId;
                _tmpBillItemId = _cursor.getString(_cursorIndexOfBillItemId);
                _item.setBillItemId(_tmpBillItemId);
                final String _tmpResult;
                _tmpResult = _cursor.getString(_cursorIndexOfResult);
                _item.setResult(_tmpResult);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final String _tmpAddedById;
                _tmpAddedById = _cursor.getString(_cursorIndexOfAddedById);
                _item.setAddedById(_tmpAddedById);
                final String _tmpUpdatedById;
                _tmpUpdatedById = _cursor.getString(_cursorIndexOfUpdatedById);
                _item.setUpdatedById(_tmpUpdatedById);
                final String _tmpReportingTime;
                _tmpReportingTime = _cursor.getString(_cursorIndexOfReportingTime);
                _item.setReportingTime(_tmpReportingTime);
                final String _tmpSampleCollectionTime;
                _tmpSampleCollectionTime = _cursor.getString(_cursorIndexOfSampleCollectionTime);
                _item.setSampleCollectionTime(_tmpSampleCollectionTime);
                final String _tmpResultOn;
                _tmpResultOn = _cursor.getString(_cursorIndexOfResultOn);
                _item.setResultOn(_tmpResultOn);
                final String _tmpVisitNumber;
                _tmpVisitNumber = _cursor.getString(_cursorIndexOfVisitNumber);
                _item.setVisitNumber(_tmpVisitNumber);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final Boolean _tmpSaveAsTemplate;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfSaveAsTemplate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfSaveAsTemplate);
                }
                if (_tmp == null) {
                    _tmpSaveAsTemplate = null;
                } else {
                    _tmpSaveAsTemplate = _tmp != 0;
                }
                _item.setSaveAsTemplate(_tmpSaveAsTemplate);
                final Boolean _tmpReportGenerated;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfReportGenerated)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfReportGenerated);
                }
                if (_tmp_1 == null) {
                    _tmpReportGenerated = null;
                } else {
                    _tmpReportGenerated = _tmp_1 != 0;
                }
                _item.setReportGenerated(_tmpReportGenerated);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfTestItems);
                _item.setTestItems(ConverterTestItem.fromString(_tmp_2));
                final String _tmpAddedByDetailsString;
                _tmpAddedByDetailsString = _cursor.getString(_cursorIndexOfAddedByDetailsString);
                _item.setAddedByDetailsString(_tmpAddedByDetailsString);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfCreated);
                _item.setCreated(TimestampConverter.fromTimestamp(_tmp_3));
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfUpdated);
                _item.setUpdated(TimestampConverter.fromTimestamp(_tmp_4));
                final String _tmpErrorMsgFromServer;
                _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
                _item.setErrorMsgFromServer(_tmpErrorMsgFromServer);
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfSyncedOn);
                _item.setSyncedOn(TimestampConverter.fromTimestamp(_tmp_5));
                final String _tmpRecordStatus;
                _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
                _item.setRecordStatus(_tmpRecordStatus);
                final boolean _tmpIsSyncedWithServer;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
                _tmpIsSyncedWithServer = _tmp_6 != 0;
                _item.setSyncedWithServer(_tmpIsSyncedWithServer);
                final boolean _tmpIsSyncedWithNearByDevices;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
                _tmpIsSyncedWithNearByDevices = _tmp_7 != 0;
                _item.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
                final boolean _tmpEditedOffline;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfEditedOffline);
                _tmpEditedOffline = _tmp_8 != 0;
                _item.setEditedOffline(_tmpEditedOffline);
                final boolean _tmpCreatedOffline;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfCreatedOffline);
                _tmpCreatedOffline = _tmp_9 != 0;
                _item.setCreatedOffline(_tmpCreatedOffline);
                final String _tmpApplicationMode;
                _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
                _item.setApplicationMode(_tmpApplicationMode);
                final boolean _tmpOriginOffline;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfOriginOffline);
                _tmpOriginOffline = _tmp_10 != 0;
                _item.setOriginOffline(_tmpOriginOffline);
                final boolean _tmpSourceWifiDirect;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
                _tmpSourceWifiDirect = _tmp_11 != 0;
                _item.setSourceWifiDirect(_tmpSourceWifiDirect);
                final boolean _tmpSendOverWifiDirect;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
                _tmpSendOverWifiDirect = _tmp_12 != 0;
                _item.setSendOverWifiDirect(_tmpSendOverWifiDirect);
                final int _tmpEvent;
                _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
                _item.setEvent(_tmpEvent);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Number of pending rows, using the same filter as the pending list queries but counting
     * billId.
     */
    @Override
    public int getAllPendingLabReportsCount() {
        // COUNT(billId) skips rows whose billId is NULL. This count can therefore be lower than
        // the number of rows getAllPendingReportsPayload returns for the same filter. Rows with a
        // NULL status or recordStatus are not counted, because `!=` against NULL is not true.
        final String _sql = "SELECT COUNT(billId) from labReports where status != 'Ready' and recordStatus!='Deleted' ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT always yields exactly one row. The 0 branch only guards against an empty
            // cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Paged version of the pending list. Same filter and order as the no-argument overload.
     */
    @Override
    public List<LabReport> getAllPendingReportsPayload(final int limit, final int offset) {
        // Same filter as the no-argument overload, returned one page at a time. Rows with a NULL
        // status or recordStatus are left out. limit 10 with offset 0 gives the ten most recently
        // updated pending rows, and offset 10 gives the next ten. Ties in `updated` have no fixed
        // order, so rows at a page edge can repeat or drop out between pages.
        final String _sql = "Select * from labReports where status!='Ready' and recordStatus!='Deleted' order by updated desc LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
            final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
            final int _cursorIndexOfLabTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "labTestId");
            final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testName");
            final int _cursorIndexOfBillUId = CursorUtil.getColumnIndexOrThrow(_cursor, "billUId");
            final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "billId");
            final int _cursorIndexOfBillItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "billItemId");
            final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfAddedById = CursorUtil.getColumnIndexOrThrow(_cursor, "addedById");
            final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
            final int _cursorIndexOfReportingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reportingTime");
            final int _cursorIndexOfSampleCollectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCollectionTime");
            final int _cursorIndexOfResultOn = CursorUtil.getColumnIndexOrThrow(_cursor, "resultOn");
            final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visitNumber");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSaveAsTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "saveAsTemplate");
            final int _cursorIndexOfReportGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "reportGenerated");
            final int _cursorIndexOfTestItems = CursorUtil.getColumnIndexOrThrow(_cursor, "testItems");
            final int _cursorIndexOfAddedByDetailsString = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByDetailsString");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
            final int _cursorIndexOfErrorMsgFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsgFromServer");
            final int _cursorIndexOfSyncedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedOn");
            final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStatus");
            final int _cursorIndexOfIsSyncedWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithServer");
            final int _cursorIndexOfIsSyncedWithNearByDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithNearByDevices");
            final int _cursorIndexOfEditedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "editedOffline");
            final int _cursorIndexOfCreatedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOffline");
            final int _cursorIndexOfApplicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationMode");
            final int _cursorIndexOfOriginOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "originOffline");
            final int _cursorIndexOfSourceWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWifiDirect");
            final int _cursorIndexOfSendOverWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sendOverWifiDirect");
            final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
            // getCount here is bounded by limit when limit is positive.
            final List<LabReport> _result = new ArrayList<LabReport>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LabReport _item;
                _item = new LabReport();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPatientId;
                _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
                _item.setPatientId(_tmpPatientId);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpTemplateId;
                _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
                _item.setTemplateId(_tmpTemplateId);
                final String _tmpTemplateName;
                _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
                _item.setTemplateName(_tmpTemplateName);
                final String _tmpLabTestId;
                _tmpLabTestId = _cursor.getString(_cursorIndexOfLabTestId);
                _item.setLabTestId(_tmpLabTestId);
                final String _tmpTestName;
                _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
                _item.setTestName(_tmpTestName);
                final String _tmpBillUId;
                _tmpBillUId = _cursor.getString(_cursorIndexOfBillUId);
                _item.setBillUId(_tmpBillUId);
                final String _tmpBillId;
                _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
                _item.setBillId(_tmpBillId);
                final String _tmpBillItemId;
                _tmpBillItemId = _cursor.getString(_cursorIndexOfBillItemId);
                _item.setBillItemId(_tmpBillItemId);
                final String _tmpResult;
                _tmpResult = _cursor.getString(_cursorIndexOfResult);
                _item.setResult(_tmpResult);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final String _tmpAddedById;
                _tmpAddedById = _cursor.getString(_cursorIndexOfAddedById);
                _item.setAddedById(_tmpAddedById);
                final String _tmpUpdatedById;
                _tmpUpdatedById = _cursor.getString(_cursorIndexOfUpdatedById);
                _item.setUpdatedById(_tmpUpdatedById);
                final String _tmpReportingTime;
                _tmpReportingTime = _cursor.getString(_cursorIndexOfReportingTime);
                _item.setReportingTime(_tmpReportingTime);
                final String _tmpSampleCollectionTime;
                _tmpSampleCollectionTime = _cursor.getString(_cursorIndexOfSampleCollectionTime);
                _item.setSampleCollectionTime(_tmpSampleCollectionTime);
                final String _tmpResultOn;
                _tmpResultOn = _cursor.getString(_cursorIndexOfResultOn);
                _item.setResultOn(_tmpResultOn);
                final String _tmpVisitNumber;
                _tmpVisitNumber = _cursor.getString(_cursorIndexOfVisitNumber);
                _item.setVisitNumber(_tmpVisitNumber);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final Boolean _tmpSaveAsTemplate;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfSaveAsTemplate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfSaveAsTemplate);
                }
                if (_tmp == null) {
                    _tmpSaveAsTemplate = null;
                } else {
                    _tmpSaveAsTemplate = _tmp != 0;
                }
                _item.setSaveAsTemplate(_tmpSaveAsTemplate);
                final Boolean _tmpReportGenerated;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfReportGenerated)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfReportGenerated);
                }
                if (_tmp_1 == null) {
                    _tmpReportGenerated = null;
                } else {
                    _tmpReportGenerated = _tmp_1 != 0;
                }
                _item.setReportGenerated(_tmpReportGenerated);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfTestItems);
                _item.setTestItems(ConverterTestItem.fromString(_tmp_2));
                final String _tmpAddedByDetailsString;
                _tmpAddedByDetailsString = _cursor.getString(_cursorIndexOfAddedByDetailsString);
                _item.setAddedByDetailsString(_tmpAddedByDetailsString);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfCreated);
                _item.setCreated(TimestampConverter.fromTimestamp(_tmp_3));
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfUpdated);
                _item.setUpdated(TimestampConverter.fromTimestamp(_tmp_4));
                final String _tmpErrorMsgFromServer;
                _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
                _item.setErrorMsgFromServer(_tmpErrorMsgFromServer);
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfSyncedOn);
                _item.setSyncedOn(TimestampConverter.fromTimestamp(_tmp_5));
                final String _tmpRecordStatus;
                _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
                _item.setRecordStatus(_tmpRecordStatus);
                final boolean _tmpIsSyncedWithServer;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
                _tmpIsSyncedWithServer = _tmp_6 != 0;
                _item.setSyncedWithServer(_tmpIsSyncedWithServer);
                final boolean _tmpIsSyncedWithNearByDevices;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
                _tmpIsSyncedWithNearByDevices = _tmp_7 != 0;
                _item.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
                final boolean _tmpEditedOffline;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfEditedOffline);
                _tmpEditedOffline = _tmp_8 != 0;
                _item.setEditedOffline(_tmpEditedOffline);
                final boolean _tmpCreatedOffline;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfCreatedOffline);
                _tmpCreatedOffline = _tmp_9 != 0;
                _item.setCreatedOffline(_tmpCreatedOffline);
                final String _tmpApplicationMode;
                _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
                _item.setApplicationMode(_tmpApplicationMode);
                final boolean _tmpOriginOffline;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfOriginOffline);
                _tmpOriginOffline = _tmp_10 != 0;
                _item.setOriginOffline(_tmpOriginOffline);
                final boolean _tmpSourceWifiDirect;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
                _tmpSourceWifiDirect = _tmp_11 != 0;
                _item.setSourceWifiDirect(_tmpSourceWifiDirect);
                final boolean _tmpSendOverWifiDirect;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
                _tmpSendOverWifiDirect = _tmp_12 != 0;
                _item.setSendOverWifiDirect(_tmpSendOverWifiDirect);
                final int _tmpEvent;
                _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
                _item.setEvent(_tmpEvent);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Number of rows not soft-deleted with the text 'Deleted', counted by billId.
     */
    @Override
    public int getAllLabReportsCount() {
        // COUNT(billId) counts only rows with a non-null billId. It can be lower than the total
        // number of rows that paging through getAllReportsPayload yields. Rows with a NULL
        // recordStatus are left out by the `!=` test, as in the list queries.
        final String _sql = "SELECT COUNT(billId) from labReports where recordStatus!='Deleted'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The query runs outside any transaction, so the count can differ from a list read a
        // moment later if a write lands in between.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Number of rows queued for offline sync for one user, counted by id.
     */
    @Override
    public int getCountPendingRecordsForSync(String userId) {
        // COUNT(id) skips rows whose id is NULL. A null userId binds NULL, matches nothing, and
        // gives 0. The flag test is the same one getOfflineLabReportList uses, narrowed here to
        // one user.
        final String _sql = "SELECT COUNT(id) FROM labReports WHERE (createdOffline=1 or editedOffline=1) and userId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null userId binds NULL, which no `=` comparison matches, so the count is 0.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
