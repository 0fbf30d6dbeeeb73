/*
 * Writes one comment row per call. The constructor ties an insertion adapter to the given
 * RoomDatabase, its bind copies fifteen fields into the placeholders of the INSERT from
 * createQuery, and insert runs that adapter between beginTransaction and endTransaction. Dates
 * pass through TimestampConverter as strings, other strings bind as text or NULL, and revisit is
 * the one numeric column.
 */
package com.DaldaNia.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.DaldaNia.Model.Comments;
import com.DaldaNia.TimestampConverter;

/**
 * Room-style implementation of CommentsDAO: each insert runs in its own transaction, and a row with
 * the same id is replaced.
 */
public final class CommentsDAO_Impl implements CommentsDAO {
  private final RoomDatabase __db;

  /**
   * Created once with the database and reused by every insert; it pairs the SQL from createQuery
   * with bind below.
   */
  private final EntityInsertionAdapter<Comments> __insertionAdapterOfComments;

  public CommentsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComments = new EntityInsertionAdapter<Comments>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Comments value) {
        // Slot numbers follow the column list in createQuery, from 1 for id to 15 for patientID. A
        // null string binds NULL, not an empty string.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // The created date becomes the converter's string; when that string is null the slot gets
        // NULL. Slot 3 treats updated the same way.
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
        if (value.getIdn() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIdn());
        }
        if (value.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getName());
        }
        if (value.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getStatus());
        }
        if (value.getComment() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getComment());
        }
        if (value.getVisibility() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getVisibility());
        }
        if (value.getAddedBy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getAddedBy());
        }
        if (value.getFromUserId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getFromUserId());
        }
        if (value.getToUserId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getToUserId());
        }
        // revisit is a boxed Boolean and keeps three states: null becomes NULL, true becomes 1,
        // false becomes 0. A stored NULL is therefore different from false.
        final Integer _tmp_2;
        if (value.getRevisit() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getRevisit() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_2);
        }
        if (value.getPatientRecordId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getPatientRecordId());
        }
        if (value.getType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getType());
        }
        if (value.getPatientID() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getPatientID());
        }
      }

      @Override
      public String createQuery() {
        // Fifteen names and fifteen placeholders: a new column needs its name, a ? and a bind call
        // at the same position, or every later value shifts one column over. OR REPLACE makes
        // SQLite delete the old row and insert this one when the two collide on a uniqueness
        // constraint of the table.
        return "INSERT OR REPLACE INTO `comments` (`id`,`created`,`updated`,`idn`,`name`,`status`,`comment`,`visibility`,`addedBy`,`fromUserId`,`toUserId`,`revisit`,`patientRecordId`,`type`,`patientID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public void insert(final Comments comments) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If binding or executing throws, setTransactionSuccessful is skipped and endTransaction in
      // finally rolls the insert back.
      __insertionAdapterOfComments.insert(comments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
