/*
 * Shows the shop screen from the shop_activity layout and attaches click handlers to its text view
 * and login button.
 */
package com.ixvirio.app.classes.shop;

import android.os.Bundle;
import android.view.View;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.TopbarActivity;
import com.ixvirio.app.classes.common.a.k;

public class ShopActivity extends TopbarActivity {
    private View buttonLogin;
    private View textView;


    @Override
    public int getLayoutId() {
        return R.layout.shop_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        h_2 = 1;
        initViews();
    }

    private void initViews() {
        textView = findViewById(R.id.textView);
        // Each listener is built with this activity, so its handler can act on the screen after a
        // click.
        textView.setOnClickListener(new a(this));
        buttonLogin = findViewById(R.id.buttonLogin);
        buttonLogin.setOnClickListener(new b(this));
    }

    private void showDialog(String title, String message) {
        // Calls show only when the dialog from k.a is not already showing, so a repeated call
        // leaves it as it is.
        k dialog = k.a(this);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
