/*
 * Opens the bank_checker.db database that SQLiteAssetHelper copies from the app's assets and reads
 * tbl_bank into BankModel objects. The constructor opens the database at once, so the copy happens
 * when the helper is built; getcategory_list then maps each row's four columns by name.
 */
package com.gallanix.numbertracker.callernamelocation.BankDetails;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DbHelper_bank extends SQLiteAssetHelper {
        private static final String DATABASE_NAME = "bank_checker.db";
        private static final int DATABASE_VERSION = 1;
        private static final String TABLE_NAME = "tbl_bank";
        private SQLiteDatabase db;
        private Context context;
        public static String d_bank_id = "bank_id";
        public static String d_bank_name = "bank_name";
        public static String d_bank_inquiry = "bank_inquiry";
        public static String d_bank_care = "bank_care";

        public DbHelper_bank(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        db = getWritableDatabase();
        }
    public ArrayList<BankModel> getcategory_list() {
        ArrayList<BankModel> arrayList = new ArrayList<>();
        db = getReadableDatabase();
        // No ORDER BY, so rows come back in the table's stored order, which Bank_listActivity
        // pairs by position with its drawable array.
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                BankModel model = new BankModel();
                // getColumnIndex returns -1 for a column the table lacks, and getString then
                // fails, so all four column names must exist in tbl_bank.
                model.m_bank_id = cursor.getString(cursor.getColumnIndex(d_bank_id));
                model.m_bank_name = cursor.getString(cursor.getColumnIndex(d_bank_name));
                model.m_bank_inquiry = cursor.getString(cursor.getColumnIndex(d_bank_inquiry));
                model.m_bank_care = cursor.getString(cursor.getColumnIndex(d_bank_care));

                arrayList.add(model);
                Log.e("ARRAY",model.toString());
            }
            cursor.close();
        }
        return arrayList;
    }

}
