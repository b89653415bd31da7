package com.fenlavo.appinventorysoftfree;

public class Consts {
    // Column names and their SQL types, paired by index (see MySQLiteHelper.onCreate).
    public static final String[] COLUMNS_ARTICOLO = {"_id", "codart", "barcode", "descrizione", "quantita", "prezzo"};
    /**
     * Keep this the same length and order as COLUMNS_ARTICOLO; index 0 is the key.
     */
    public static final String[] COLUMNS_TYPE_ARTICOLO = {"INTEGER PRIMARY KEY AUTOINCREMENT", "TEXT", "TEXT", "TEXT", "INTEGER", "DOUBLE"};
}
