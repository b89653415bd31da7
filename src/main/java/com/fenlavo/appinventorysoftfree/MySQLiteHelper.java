/*
 * Stores inventory articles in an SQLite table whose columns and types come from parallel name and
 * type arrays. onCreate builds the table from Consts. The add, update, get and delete methods take
 * the table name and arrays as arguments. They map each column between an Articolo and
 * ContentValues or a Cursor by checking whether its type string contains TEXT, INTEGER or DOUBLE.
 * Row reads and writes go through a DBoperations object built from the same Context, not through
 * this helper's own database handle.
 */
package com.fenlavo.appinventorysoftfree;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedList;
import java.util.List;

public class MySQLiteHelper extends SQLiteOpenHelper {
    /**
     * Made in the constructor with the same Context; every insert, update, query and delete in
     * this class is handed to it.
     */
    private DBoperations dbop;


    public MySQLiteHelper(Context context) {
        // Opens or creates the database named InventoryDB at schema version 1; SQLiteOpenHelper
        // calls onCreate only when that database does not yet exist.
        super(context, "InventoryDB", null, 1);
        this.dbop = new DBoperations(context);
    }

    public void onCreate(SQLiteDatabase db) {
        String CREATE_ARTICOLI_TABLE = "CREATE TABLE articoli ( ";
        // Consts.COLUMNS_ARTICOLO and COLUMNS_TYPE_ARTICOLO must be the same length, since index
        // col reads both; for names {_id, codart} and types {INTEGER PRIMARY KEY AUTOINCREMENT,
        // TEXT} the statement becomes CREATE TABLE articoli ( _id INTEGER PRIMARY KEY
        // AUTOINCREMENT,codart TEXT).
        for (int col = 0; col < Consts.COLUMNS_ARTICOLO.length; col++) {
            if (col > 0) {
                CREATE_ARTICOLI_TABLE = CREATE_ARTICOLI_TABLE + ",";
            }
            CREATE_ARTICOLI_TABLE = CREATE_ARTICOLI_TABLE + Consts.COLUMNS_ARTICOLO[col].toString() + " " + Consts.COLUMNS_TYPE_ARTICOLO[col].toString();
        }
        CREATE_ARTICOLI_TABLE = CREATE_ARTICOLI_TABLE + ")";
        db.execSQL(CREATE_ARTICOLI_TABLE);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
    }

    public void addArticolo(String tb, String[] columns, String[] columns_type, Articolo articolo) {
        ContentValues values = new ContentValues();
        // Checks run in the order TEXT, INTEGER, DOUBLE using contains, so a type such as INTEGER
        // PRIMARY KEY AUTOINCREMENT is left out of values and the database assigns the key; a type
        // matching none of the three is skipped.
        for (int col = 0; col < columns.length; col++) {
            if (columns_type[col].toString().contains("TEXT")) {
                values.put(columns[col].toString(), articolo.getString(columns[col].toString()));
            } else if (columns_type[col].toString().contains("INTEGER") && !columns_type[col].toString().contains("AUTOINCREMENT") ) {
                values.put(columns[col].toString(), articolo.getInteger(columns[col].toString()));
            } else if (columns_type[col].toString().contains("DOUBLE")) {
                values.put(columns[col].toString(), articolo.getDouble(columns[col].toString()));
            }

        }
        dbop.insertRecordDB(tb, values);
    }

    /**
     * Writes the same set of columns as addArticolo to the row whose _id equals articolo.getId(),
     * and returns whatever dbop.updateRecordDB returns.
     */
    public int updateArticolo(String tb, String[] columns, String[] columns_type, Articolo articolo) {
        ContentValues values = new ContentValues();
        for (int col = 0; col < columns.length; col++) {
            if (columns_type[col].toString().contains("TEXT")) {
                values.put(columns[col].toString(), articolo.getString(columns[col].toString()));
            } else if (columns_type[col].toString().contains("INTEGER") && !columns_type[col].toString().contains("AUTOINCREMENT")) {
                values.put(columns[col].toString(), articolo.getInteger(columns[col].toString()));
            } else if (columns_type[col].toString().contains("DOUBLE")) {
                values.put(columns[col].toString(), articolo.getDouble(columns[col].toString()));
            }

        }
        String[] whereArgs={String.valueOf(articolo.getId())};
        return dbop.updateRecordDB(tb, values,"_id = ?",whereArgs);
    }

    public Articolo getArticolo(String tb, String[] columns, String[] columns_type, String codart) {
        // Both placeholders get the same upper-cased code, so the search ignores case and matches
        // either the article code or the barcode; when several rows match, only the first is read.
        Cursor cursor = dbop.queryRecordDB(tb, columns,
                " upper(codart) = ? or upper(barcode) = ?",
                new String[]{codart.toUpperCase(),codart.toUpperCase()}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();
        Articolo articolo = new Articolo();
        // With no matching row the method returns a new, unfilled Articolo rather than null.
        if (cursor.getCount() > 0) {
            for (int col = 0; col < cursor.getColumnCount(); col++) {
                String column=cursor.getColumnName(col).toString();
                // Finds this cursor column's index in columns to learn its declared type; a cursor
                // column absent from columns is not copied. INTEGER values are read as strings and
                // parsed, and AUTOINCREMENT columns are read here too, so the id comes back.
                for (int cc = 0; cc < columns.length; cc++) {
                    if (columns[cc].toString().equals(column))
                    {
                        if (columns_type[cc].toString().contains("TEXT")) {
                            articolo.setString(column,cursor.getString(col));
                        } else if (columns_type[cc].toString().contains("INTEGER")) {
                            articolo.setInteger(column,Integer.parseInt(cursor.getString(col)));
                        } else if (columns_type[cc].toString().contains("DOUBLE")) {
                            articolo.setDouble(column,cursor.getDouble(col));
                        }
                    }
                }
            }
        }
        cursor.close();
        return articolo;
    }

    /**
     * Same as getArticolo but selects by the _id passed as a string.
     */
    public Articolo getArticolo_FromID(String tb, String[] columns, String[] columns_type, String id) {
        Cursor cursor = dbop.queryRecordDB(tb, columns,
                " _id = ?", new String[]{id}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();
        Articolo articolo = new Articolo();
        if (cursor.getCount() > 0) {
            for (int col = 0; col < cursor.getColumnCount(); col++) {
                String column = cursor.getColumnName(col).toString();
                for (int cc = 0; cc < columns.length; cc++) {
                    if (columns[cc].toString().equals(column)) {
                        if (columns_type[cc].toString().contains("TEXT")) {
                            articolo.setString(column,cursor.getString(col));
                        } else if (columns_type[cc].toString().contains("INTEGER")) {
                            articolo.setInteger(column,Integer.parseInt(cursor.getString(col)));
                        } else if (columns_type[cc].toString().contains("DOUBLE")) {
                            articolo.setDouble(column,cursor.getDouble(col));
                        }
                    }
                }
            }
        }
        cursor.close();
        return articolo;
    }

    public List<Articolo> getAllArticoli(String tb, String[] columns, String[] columns_type) {
        List<Articolo> arts = new LinkedList<Articolo>();
        Cursor cursor = dbop.queryRecordDB(tb, columns, null, null, null, null, null, null);
        Articolo articolo = null;
        // moveToFirst returns false for an empty result, so an empty table yields an empty list;
        // each row gets its own new Articolo filled by the same column matching as getArticolo.
        if (cursor.moveToFirst()) {
            do {
                articolo = new Articolo();
                for (int col = 0; col < cursor.getColumnCount(); col++) {
                    String column = cursor.getColumnName(col).toString();
                    for (int cc = 0; cc < columns.length; cc++) {
                        if (columns[cc].toString().equals(column)) {
                            if (columns_type[cc].toString().contains("TEXT")) {
                                articolo.setString(column,cursor.getString(col));
                            } else if (columns_type[cc].toString().contains("INTEGER")) {
                                articolo.setInteger(column,Integer.parseInt(cursor.getString(col)));
                            } else if (columns_type[cc].toString().contains("DOUBLE")) {
                                articolo.setDouble(column,cursor.getDouble(col));
                            }
                        }
                    }
                }
                arts.add(articolo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arts;
    }

    public void deleteArticolo(String tb, Articolo articolo) {
        // Deletes by articolo.getId() only; the other fields of articolo are ignored.
        String[] whereArgs={String.valueOf(articolo.getId())};
        dbop.deleteRecordDB(tb, "_id = ?",whereArgs);
    }

    public void deleteArticolo_FromID(String tb, String id) {
        String[] whereArgs={id};
        dbop.deleteRecordDB(tb, "_id = ?",whereArgs);
    }

    public void deleteAllArticoli(String tb) {
        // The statement has no WHERE clause, so every row of tb is removed.
        String query="Delete From "+ tb;
        dbop.deleteALLRecordDB(query);
    }
}
