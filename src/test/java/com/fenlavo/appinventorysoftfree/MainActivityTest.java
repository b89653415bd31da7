/*
 * Drives MainActivity through Robolectric by filling fields, clicking buttons and checking the
 * list, the toast and the notification. Setup makes AsyncTask work run inline, and each click
 * drains the main looper, so an insert and its list refresh finish before the next assertion.
 */
package com.fenlavo.appinventorysoftfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ListView list;

    @Before
    public void start() {
        // AsyncTask background work then runs at once on the calling thread instead of on a pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // onCreate also sets MainActivity's static context and db, which loadArtNew needs in the
        // second test.
        activity = Robolectric.setupActivity(MainActivity.class);
        list = activity.findViewById(R.id.lstArticoli);
    }

    private TextView field(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Runs queued main-thread work, such as onPostExecute calling showArticoli.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void findsAddsChangesListsAndDeletesArticoli() {
        field(R.id.txtCodart).setText("A1");
        field(R.id.txtBarcode).setText("ab12");
        field(R.id.txtDescrizione).setText("Screws");
        // Nothing is selected, so this inserts; the blank quantity and price are read as 0.
        click(R.id.btnSave);
        assertEquals("A1  Screws  0  0.0", list.getItemAtPosition(0));

        field(R.id.txtCodart).setText("AB12");
        // "AB12" matches the barcode "ab12" regardless of case, which shows and selects article
        // A1.
        click(R.id.btnFind);
        assertEquals("A1", field(R.id.txtCodart).getText().toString());
        field(R.id.txtDescrizione).setText("Bolts");
        field(R.id.txtPrezzo).setText("1.5");
        // A1 is selected, so this updates it in place and the list keeps a single row.
        click(R.id.btnSave);
        assertEquals("A1  Bolts  0  1.5", list.getItemAtPosition(0));

        field(R.id.txtCodart).setText("zz");
        click(R.id.btnFind);
        assertEquals(activity.getString(R.string.not_found), ShadowToast.getTextOfLatestToast());
        // The failed find cleared the selection, and tapping row 0 selects A1 again so that delete
        // has a target.
        list.performItemClick(null, 0, 0);
        assertEquals("A1", field(R.id.txtCodart).getText().toString());
        click(R.id.btnDelete);
        assertEquals(0, list.getCount());

        // The fields still hold A1's text but nothing is selected, so each save inserts a new row,
        // giving two.
        click(R.id.btnSave);
        click(R.id.btnSave);
        assertEquals(2, list.getCount());
        click(R.id.btnDeleteAll);
        assertEquals(0, list.getCount());
    }

    @Test
    public void loadPostsNotificationThatOpensItsLines() {
        ArrayList<Articolo> articoli = new ArrayList<Articolo>();
        articoli.add(new Articolo());
        articoli.add(new Articolo());
        articoli.get(0).setString("codart", "A1");
        articoli.get(1).setString("codart", "B2");
        new executeAsyncTask().execute(articoli);
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class))
                .getAllNotifications().get(0);
        assertEquals(activity.getString(R.string.articles_loaded, 2), notification.extras.getString(Notification.EXTRA_TITLE));
        NotificationView view = Robolectric.buildActivity(NotificationView.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        // Unset descriptions concatenate as "null", and the expected text ends every line with a
        // newline.
        assertEquals("A1 null\nB2 null\n", ((TextView) view.findViewById(R.id.lblNotification)).getText().toString());
    }
}
