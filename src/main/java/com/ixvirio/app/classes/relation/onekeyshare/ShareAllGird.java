/*
 * The one-key share grid that FindLoverActivity opens: it hands the title, text and link that its opener
 * puts in the intent on to the system's share sheet, and closes.
 */
package com.ixvirio.app.classes.relation.onekeyshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ShareAllGird extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent opener = getIntent();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, opener.getStringExtra("title"))
                .putExtra(Intent.EXTRA_TEXT, opener.getStringExtra("text") + " " + opener.getStringExtra("url"));
        startActivity(Intent.createChooser(send, opener.getStringExtra("title")));
        finish();
    }
}
