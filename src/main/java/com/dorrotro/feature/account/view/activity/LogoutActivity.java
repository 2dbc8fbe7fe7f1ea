/*
 * An empty screen that only runs the base onCreate and sets no layout.
 */
package com.dorrotro.feature.account.view.activity;

import android.os.Bundle;

import com.dorrotro.common.app.BaseCompatActivity;

public class LogoutActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
