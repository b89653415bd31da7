/*
 * AsyncTask that runs MainActivity.loadArtNew on a background thread with the first list passed to
 * execute and null as its first argument; its other callbacks only call their superclass versions.
 */
package com.fenlavo.appinventorysoftfree;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.ArrayList;

public class executeAsyncTask  extends AsyncTask<ArrayList<Articolo>, Integer, Boolean> {

    protected void onPreExecute() {
        super.onPreExecute();

    }

    protected Boolean doInBackground(final ArrayList<Articolo>... params) {

        // pooled worker threads may already have a Looper from an earlier run
        if (Looper.myLooper() == null) {
            // Looper.prepare throws if the thread already has a Looper, hence the check.
            Looper.prepare();
        }
        publishProgress(0);
        MainActivity.loadArtNew(null,params[0]);
        return true;
    }

    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
    }

    protected void onCancelled() {

    }
}
