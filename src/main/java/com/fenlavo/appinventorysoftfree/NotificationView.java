/*
 * Activity that shows every entry of the static Functions.messageNotification array in one label,
 * each followed by a line break, as read when the activity is created.
 */
package com.fenlavo.appinventorysoftfree;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class NotificationView extends Activity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification);
        TextView lblNotification=findViewById(R.id.lblNotification);
        String message="";
        for (int col=0; col <  Functions.messageNotification.length; col++)
        {
            message=message + Functions.messageNotification[col] +"\n";
        }
        lblNotification.setText(message);
    }
}
