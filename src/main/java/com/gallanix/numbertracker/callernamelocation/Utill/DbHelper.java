/*
 * Opens a prepackaged SQLite database through SQLiteAssetHelper. The library copies the database
 * from the app's assets when it is first needed. getcategory_list looks up rows by exact
 * mobile-number series and maps each row to a Stutas_model.
 */
package com.gallanix.numbertracker.callernamelocation.Utill;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.gallanix.numbertracker.callernamelocation.Location.Stutas_model;

import java.util.ArrayList;

public class DbHelper extends SQLiteAssetHelper {

    public static String d_mobilenumber = "mobilenumber";
    public static String d_operatorname = "operatorname";
    public static String d_statename = "statename";

    private SQLiteDatabase db;
    private static final String DATABASE_NAME = "findmobilenumberlocation";
    private static final String TABLE_NAME = "mobileNumberfinder";
    private static final int DATABASE_VERSION = 1;
    private Context context;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        // Opening the database in the constructor means the asset copy and open cost are paid when
        // the helper is created, not on the first query.
        db = getWritableDatabase();
    }

    /**
     * Runs a parameterized exact-match query on the mobilenumber column. For example, the series
     * "98765" returns every row whose mobilenumber is exactly "98765", with its operator and
     * state. It returns an empty list when nothing matches.
     */
    public ArrayList<Stutas_model> getcategory_list(String series) {
        ArrayList<Stutas_model> rows = new ArrayList<>();
        db = this.getReadableDatabase();
        String selectQuery = "select * from " + TABLE_NAME + "  WHERE  " + d_mobilenumber + " = ?";
        // Binding the value as a ? argument keeps the series out of the SQL text. String.valueOf
        // turns a null series into the literal "null" rather than passing null.
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(series)});
        Stutas_model row;
        if (c != null) {
            while (c.moveToNext()) {
                row = new Stutas_model();
                row.m_mobilenumber = c.getString(c.getColumnIndex(d_mobilenumber));
                row.m_operatorname = c.getString(c.getColumnIndex(d_operatorname));
                row.m_statename = c.getString(c.getColumnIndex(d_statename));

                rows.add(row);
            }
            // The cursor is closed after the loop. The database handle is kept in db for reuse.
            c.close();
        }
        return rows;
    }
}
