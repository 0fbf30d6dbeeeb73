package com.DaldaNia.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.DaldaNia.Model.TagJiyyo;
import com.DaldaNia.TimestampConverter;

/**
 * Room-style implementation of TagsDAO: each insert runs in its own transaction, and a row with
 * the same id is replaced.
 */
public final class TagsDAO_Impl implements TagsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TagJiyyo> __insertionAdapterOfTagJiyyo;

  public TagsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTagJiyyo = new EntityInsertionAdapter<TagJiyyo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, TagJiyyo value) {
        // Index 1 is patientId, not id.
        if (value.getPatientId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPatientId());
        }
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getId());
        }
        final String _tmp = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (value.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getType());
        }
        if (value.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDescription());
        }
        // order comes from a primitive getter and is always bound as an integer, never NULL.
        statement.bindLong(8, value.getOrder());
      }

      @Override
      public String createQuery() {
        // `order` is an SQL keyword, so it must stay in backticks in every statement that names
        // it.
        return "INSERT OR REPLACE INTO `tags` (`patientId`,`id`,`created`,`updated`,`type`,`name`,`description`,`order`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public void insert(final TagJiyyo tagJiyyo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTagJiyyo.insert(tagJiyyo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
