/*
 * Writes one attachment row per call. The constructor ties an insertion adapter to the given
 * RoomDatabase. The adapter's bind copies nine fields into the INSERT from createQuery, and insert
 * runs the adapter between beginTransaction and endTransaction.
 */
package com.DaldaNia.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.DaldaNia.Model.Attachments;
import com.DaldaNia.TimestampConverter;

/**
 * Room-style implementation of AttachementsDAO: each insert runs in its own transaction, and a row with
 * the same id is replaced.
 */
public final class AttachementsDAO_Impl implements AttachementsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Attachments> __insertionAdapterOfAttachments;

  public AttachementsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttachments = new EntityInsertionAdapter<Attachments>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Attachments value) {
        // Slots follow the column list in createQuery, from 1 for id to 9 for patientID. A null
        // field binds NULL rather than an empty string.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // Dates are stored as TimestampConverter's string form; a null result from the converter
        // binds NULL.
        final String _tmp = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        if (value.getDocumentTags() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDocumentTags());
        }
        if (value.getIconUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getIconUrl());
        }
        if (value.getFilePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getFilePath());
        }
        if (value.getCreationDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCreationDate());
        }
        if (value.getPatientID() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPatientID());
        }
      }

      @Override
      public String createQuery() {
        // Nine names and nine placeholders: a new column needs its name, a ? and a bind call at
        // the same position, or every later value shifts one column over.
        return "INSERT OR REPLACE INTO `attachments` (`id`,`created`,`updated`,`name`,`documentTags`,`iconUrl`,`filePath`,`creationDate`,`patientID`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public void insert(final Attachments attachments) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the insert back.
      __insertionAdapterOfAttachments.insert(attachments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
