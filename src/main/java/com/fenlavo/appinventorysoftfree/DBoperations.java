/*
 * Wraps one SQLiteDatabase, opened through a MySQLiteHelper on the first call and reused after
 * that, and hands each insert, update, query, delete and raw SQL statement straight to it. The
 * caller supplies the table, columns and where clauses.
 */
package com.fenlavo.appinventorysoftfree;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DBoperations {
    private Context context;
    private SQLiteDatabase db;

    public DBoperations(Context context) {
        this.context = context;
    }

    // Opened on first use: MySQLiteHelper's constructor makes a DBoperations.
    private SQLiteDatabase getDB() {
        if (db == null) {
            // Caching the opened database in db means later calls skip getWritableDatabase.
            db = new MySQLiteHelper(context).getWritableDatabase();
        }
        return db;
    }

    public void insertRecordDB(String tb, ContentValues values) {
        getDB().insert(tb, null, values);
    }

    public int updateRecordDB(String tb, ContentValues values, String where, String[] whereArgs) {
        // Returns the number of rows changed, which is 0 when the where clause matches no row.
        return getDB().update(tb, values, where, whereArgs);
    }

    public Cursor queryRecordDB(String tb, String[] columns, String selection, String[] selectionArgs,
                                String groupBy, String having, String orderBy, String limit) {
        // The caller owns the returned Cursor and must close it.
        return getDB().query(tb, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    public void deleteRecordDB(String tb, String where, String[] whereArgs) {
        getDB().delete(tb, where, whereArgs);
    }

    public void deleteALLRecordDB(String sql) {
        getDB().execSQL(sql);
    }
}
