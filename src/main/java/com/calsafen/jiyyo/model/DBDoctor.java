package com.calsafen.jiyyo.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.calsafen.jiyyo.model.bean.ProcedureBean;

import java.util.ArrayList;

/**
 * SQLite helper for doctor lookup lists in Doctor.db. The tables have no keys, so repeated names
 * are kept out only by the checks in the insert methods.
 */
public class DBDoctor extends SQLiteOpenHelper {
    public static final String TABLE_SPECIALITY = "speciality";
    public static final String TABLE_HISTORY = "history";
    public static final String TABLE_AFFILIATIONS = "affiliation";
    public static final String TABLE_INSURANCE = "insurance";
    public static final String TABLE_PROCEDURES = "procedures";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_PRICE = "price";
    public static final String COLUMN_SPECIALITY = "speciality";
    public static final String DATABASE_NAME = "Doctor.db";

    /**
     * Schema version 1. Raising it runs onUpgrade, which drops and recreates every table, so all
     * stored rows are lost.
     */
    public DBDoctor(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE speciality(name text)");
        db.execSQL("CREATE TABLE history(name text)");
        db.execSQL("CREATE TABLE affiliation(name text)");
        db.execSQL("CREATE TABLE insurance(name text)");
        db.execSQL("CREATE TABLE procedures(name text,price text,speciality text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SPECIALITY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HISTORY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_AFFILIATIONS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_INSURANCE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PROCEDURES);
        onCreate(db);
    }

    /**
     * Returns true when a row with this name exists. It also returns true when the query throws,
     * so on an error the callers treat the name as present and do not insert.
     */
    private boolean checkIfRecordExist(SQLiteDatabase db, String TABLE, String name) {
        String query = "SELECT * FROM " + TABLE + " WHERE " + COLUMN_NAME + "=?";
        try {
            Cursor res = db.rawQuery(query, new String[]{name});
            if (res.getCount() <= 0) {
                res.close();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;

    }

    /**
     * Inserts only when the name is not already stored. Returns false for a duplicate, and true
     * once insert has been called.
     */
    public boolean insertSpeciality(String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        if (checkIfRecordExist(db, TABLE_SPECIALITY, name)) {
            return false;
        } else {
            contentValues.put(COLUMN_NAME, name);
            db.insert(TABLE_SPECIALITY, null, contentValues);
            return true;
        }
    }

    /**
     * Same duplicate-by-name rule as insertSpeciality, applied to the history table.
     */
    public boolean insertHistory(String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        if (checkIfRecordExist(db, TABLE_HISTORY, name)) {
            return false;
        } else {
            contentValues.put(COLUMN_NAME, name);
            db.insert(TABLE_HISTORY, null, contentValues);
            return true;
        }
    }

    /**
     * Same duplicate-by-name rule as insertSpeciality, applied to the affiliation table.
     */
    public boolean insertAffilation(String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        if (checkIfRecordExist(db, TABLE_AFFILIATIONS, name)) {
            return false;
        } else {
            contentValues.put(COLUMN_NAME, name);
            db.insert(TABLE_AFFILIATIONS, null, contentValues);
            return true;
        }
    }

    /**
     * Same duplicate-by-name rule as insertSpeciality, applied to the insurance table.
     */
    public boolean insertInsurance(String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        if (checkIfRecordExist(db, TABLE_INSURANCE, name)) {
            return false;
        } else {
            contentValues.put(COLUMN_NAME, name);
            db.insert(TABLE_INSURANCE, null, contentValues);
            return true;
        }
    }

    /**
     * Duplicates are detected by name only. A name already stored is rejected even if its price or
     * speciality differs.
     */
    public boolean insertProcedure(String name, String price, String speciality) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        if (checkIfRecordExist(db, TABLE_PROCEDURES, name)) {
            return false;
        } else {
            contentValues.put(COLUMN_NAME, name);
            contentValues.put(COLUMN_PRICE, price);
            contentValues.put(COLUMN_SPECIALITY, speciality);
            db.insert(TABLE_PROCEDURES, null, contentValues);
            return true;
        }
    }

    /**
     * Returns the name column of every row in the table. The table name is concatenated into the
     * SQL, so it must be one of the TABLE_ constants. An error yields an empty list.
     */
    public ArrayList<String> getList(String table) {
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            Cursor res = db.rawQuery("SELECT * FROM " + table, null);
            if (res != null) {
                // On an empty cursor, moveToFirst leaves isAfterLast true, so the loop never runs
                // and the result is an empty list.
                res.moveToFirst();

                ArrayList<String> list = new ArrayList<>();
                while (res.isAfterLast() == false) {
                    list.add(res.getString(res.getColumnIndex(COLUMN_NAME)));
                    res.moveToNext();
                }
                res.close();
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * The table must have name, price and speciality columns, which in this schema means
     * TABLE_PROCEDURES. An error yields an empty list.
     */
    public ArrayList<ProcedureBean> getProcedureList(String table) {
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            Cursor res = db.rawQuery("SELECT * FROM " + table, null);
            if (res != null) {
                res.moveToFirst();

                ArrayList<ProcedureBean> list = new ArrayList<>();
                while (res.isAfterLast() == false) {
                    String name = res.getString(res.getColumnIndex(COLUMN_NAME));
                    String price = res.getString(res.getColumnIndex(COLUMN_PRICE));
                    String speciality = res.getString(res.getColumnIndex(COLUMN_SPECIALITY));

                    ProcedureBean proceduresBean = new ProcedureBean();
                    proceduresBean.setName(name);
                    proceduresBean.setPrice(price);
                    proceduresBean.setSpeciality(speciality);

                    list.add(proceduresBean);

                    res.moveToNext();
                }
                res.close();
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public boolean updateRecord(String table, String name, String idn) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Renames every row whose name equals idn to the new name. The table name is concatenated
        // into the SQL.
        String query = "UPDATE " + table + " SET " + COLUMN_NAME + "=?" + " WHERE " + COLUMN_NAME + "=?";
        try {
            int res = executeUpdateDelete(db, query, new String[]{name, idn});
            if (res <= 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;

    }

    public boolean updateRecordProcedures(String table, ProcedureBean procedureBean, String idn) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "UPDATE " + table + " SET " + COLUMN_NAME + "=?, " + COLUMN_PRICE + "=?, " + COLUMN_SPECIALITY + "=?" + " WHERE " + COLUMN_NAME + "=?";
        try {
            // String.valueOf turns a null bean field into the text "null" rather than SQL NULL.
            int res = executeUpdateDelete(db, query, new String[]{String.valueOf(procedureBean.getName()), String.valueOf(procedureBean.getPrice()), String.valueOf(procedureBean.getSpeciality()), idn});
            if (res <= 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;

    }

    public boolean deleteRecord(String table, String idn) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Removes every row whose name equals idn, since names are not unique.
        String query = "DELETE FROM " + table + " WHERE " + COLUMN_NAME + "=?";
        try {
            int res = executeUpdateDelete(db, query, new String[]{idn});
            if (res <= 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;

    }

    /**
     * Closes the helper's shared database. A later getReadableDatabase or getWritableDatabase call
     * opens it again.
     */
    public void closeDatabase() {
        this.getReadableDatabase().close();
    }

    private int executeUpdateDelete(SQLiteDatabase db, String query, String[] args) {
        SQLiteStatement statement = db.compileStatement(query);
        try {
            statement.bindAllArgsAsStrings(args);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
