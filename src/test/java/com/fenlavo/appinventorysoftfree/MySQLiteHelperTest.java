/*
 * Checks MySQLiteHelper against Robolectric's application context. Two articles are added, found
 * by code, barcode and id, updated, and then deleted one at a time and all at once.
 */
package com.fenlavo.appinventorysoftfree;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MySQLiteHelperTest {
    private static final String TB = "articoli";
    private static final String[] C = Consts.COLUMNS_ARTICOLO, T = Consts.COLUMNS_TYPE_ARTICOLO;

    @Test
    public void storesFindsUpdatesAndDeletesArticoli() {
        MySQLiteHelper db = new MySQLiteHelper(RuntimeEnvironment.getApplication());
        Articolo a = new Articolo(), b = new Articolo();
        a.setString("codart", "A1");
        b.setString("barcode", "ab12");
        b.setDouble("prezzo", 2.5);
        db.addArticolo(TB, C, T, a);
        db.addArticolo(TB, C, T, b);

        // "a1" finds the codart "A1", so the lookup ignores case. Reassigning a and b to their
        // stored copies gives them the _id that the later calls rely on.
        a = db.getArticolo(TB, C, T, "a1");
        assertEquals("A1", a.getString("codart"));
        b = db.getArticolo(TB, C, T, "AB12");
        assertEquals(2.5, b.getDouble("prezzo"), 0);
        // A miss returns an Articolo with id 0, not null.
        assertEquals(0, db.getArticolo(TB, C, T, "nope").getId());
        assertEquals("A1", db.getArticolo_FromID(TB, C, T, "" + a.getId()).getString("codart"));

        b.setInteger("quantita", 9);
        // Only b's row changes, since it is matched by b's _id.
        assertEquals(1, db.updateArticolo(TB, C, T, b));
        assertEquals(9, db.getArticolo(TB, C, T, "ab12").getInteger("quantita"));
        // Without a stored id nothing is updated.
        assertEquals(0, db.updateArticolo(TB, C, T, new Articolo()));
        assertEquals(2, db.getAllArticoli(TB, C, T).size());

        db.deleteArticolo(TB, a);
        assertEquals(1, db.getAllArticoli(TB, C, T).size());
        // This deletes by the id passed as text instead of by an Articolo.
        db.deleteArticolo_FromID(TB, "" + b.getId());
        assertEquals(0, db.getAllArticoli(TB, C, T).size());

        // a is added again so that deleteAllArticoli has a row to clear.
        db.addArticolo(TB, C, T, a);
        db.deleteAllArticoli(TB);
        assertEquals(0, db.getAllArticoli(TB, C, T).size());
    }
}
