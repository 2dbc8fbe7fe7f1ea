package com.ixvirio.app.presentation.couplelocation.view.activity;

import android.os.Bundle;

import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.couplelocation.view.fragment.CoupleLocationFragment;

/**
 * The couple's location screen on its own (route ixvirio.couplelocation): it hosts the same
 * CoupleLocationFragment that the home tab can show, whose back button closes it.
 */
public class CoupleLocationActivity extends LoveTitleBarActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_couple_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_couple_location, new CoupleLocationFragment())
                    .commit();
        }
    }
}
