/*
 * Lets the user enter, find, edit and delete inventory articles in the "articoli" table, and lists
 * them all. The field selected decides what save does: it updates when an article was shown by
 * find or by a list tap, and otherwise inserts through executeAsyncTask. showArticoli rebuilds the
 * list rows and the articoli field together, so a row's position indexes articoli.
 */
package com.fenlavo.appinventorysoftfree;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
    private static final String TB = "articoli";
    private static final String[] COLUMNS = Consts.COLUMNS_ARTICOLO, TYPES = Consts.COLUMNS_TYPE_ARTICOLO;
    // Static so that loadArtNew, which executeAsyncTask calls with no View, reaches them.
    private static MySQLiteHelper db;
    private static Context context;

    private EditText txtCodart, txtBarcode, txtDescrizione, txtQuantita, txtPrezzo;
    private ListView lstArticoli;
    private List<Articolo> articoli;
    private Articolo selected;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = getApplicationContext();
        db = new MySQLiteHelper(context);
        txtCodart = findViewById(R.id.txtCodart);
        txtBarcode = findViewById(R.id.txtBarcode);
        txtDescrizione = findViewById(R.id.txtDescrizione);
        txtQuantita = findViewById(R.id.txtQuantita);
        txtPrezzo = findViewById(R.id.txtPrezzo);
        lstArticoli = findViewById(R.id.lstArticoli);
        // articoli and the list rows are built in the same order, so position picks the matching
        // Articolo. That article is read again from the database by its id before it is shown and
        // selected.
        lstArticoli.setOnItemClickListener((parent, view, position, id) ->
                showArticolo(db.getArticolo_FromID(TB, COLUMNS, TYPES, String.valueOf(articoli.get(position).getId()))));
        showArticoli();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later this runtime permission is needed before the notification
            // from loadArtNew can be posted.
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
    }

    public static void loadArtNew(View view, ArrayList<Articolo> articoli) {
        // Each line is "codart descrizione", for example "A1 null" when no description was set.
        String[] lines = new String[articoli.size()];
        for (int art = 0; art < articoli.size(); art++) {
            db.addArticolo(TB, COLUMNS, TYPES, articoli.get(art));
            lines[art] = articoli.get(art).getString("codart") + " " + articoli.get(art).getString("descrizione");
        }
        Functions.showNotification(context, lines);
    }

    public void find(View view) {
        Articolo articolo = db.getArticolo(TB, COLUMNS, TYPES, txtCodart.getText().toString());
        // getArticolo signals a miss with an Articolo whose id is 0. Clearing selected makes the
        // next save insert instead of updating the previously shown article.
        if (articolo.getId() == 0) {
            selected = null;
            Toast.makeText(this, R.string.not_found, Toast.LENGTH_SHORT).show();
        } else {
            showArticolo(articolo);
        }
    }

    public void save(View view) {
        if (selected != null) {
            // readArticolo writes the fields onto selected itself, so the object keeps its _id,
            // which updateArticolo uses to pick the row.
            db.updateArticolo(TB, COLUMNS, TYPES, readArticolo(selected));
            showArticoli();
        } else {
            ArrayList<Articolo> list = new ArrayList<Articolo>();
            list.add(readArticolo(new Articolo()));
            // The new Articolo has no _id, and the list is refreshed in onPostExecute once the
            // task has stored it. selected stays null, so saving again inserts another copy.
            new executeAsyncTask() {
                protected void onPostExecute(Boolean result) {
                    super.onPostExecute(result);
                    showArticoli();
                }
            }.execute(list);
        }
    }

    public void delete(View view) {
        if (selected != null) {
            db.deleteArticolo(TB, selected);
            selected = null;
            showArticoli();
        }
    }

    public void deleteAll(View view) {
        // Clearing selected stops a later save from trying to update a row that no longer exists.
        db.deleteAllArticoli(TB);
        selected = null;
        showArticoli();
    }

    private Articolo readArticolo(Articolo articolo) {
        String quantita = txtQuantita.getText().toString(), prezzo = txtPrezzo.getText().toString();
        articolo.setString("codart", txtCodart.getText().toString());
        articolo.setString("barcode", txtBarcode.getText().toString());
        articolo.setString("descrizione", txtDescrizione.getText().toString());
        // Empty fields become 0; any other text must parse as a number, or parseInt or parseDouble
        // throws.
        articolo.setInteger("quantita", quantita.isEmpty() ? 0 : Integer.parseInt(quantita));
        articolo.setDouble("prezzo", prezzo.isEmpty() ? 0 : Double.parseDouble(prezzo));
        return articolo;
    }

    private void showArticolo(Articolo articolo) {
        selected = articolo;
        txtCodart.setText(articolo.getString("codart"));
        txtBarcode.setText(articolo.getString("barcode"));
        txtDescrizione.setText(articolo.getString("descrizione"));
        txtQuantita.setText(String.valueOf(articolo.getInteger("quantita")));
        txtPrezzo.setText(String.valueOf(articolo.getDouble("prezzo")));
    }

    private void showArticoli() {
        articoli = db.getAllArticoli(TB, COLUMNS, TYPES);
        ArrayList<String> rows = new ArrayList<String>();
        for (Articolo articolo : articoli) {
            // Rows read codart, descrizione, quantita and prezzo separated by two spaces, for
            // example "A1  Screws  0  0.0" when quantity and price were left unset.
            rows.add(articolo.getString("codart") + "  " + articolo.getString("descrizione") + "  "
                    + articolo.getInteger("quantita") + "  " + articolo.getDouble("prezzo"));
        }
        lstArticoli.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    }
}
