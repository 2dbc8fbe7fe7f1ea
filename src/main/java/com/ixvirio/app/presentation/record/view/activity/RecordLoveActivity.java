package com.ixvirio.app.presentation.record.view.activity;

import android.os.Bundle;

import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.record.view.fragment.HomeRecordLoveFragment;

/**
 * The love record's main screen (route ixvirio.record_love_main, the "me" tab's record entry): it hosts
 * HomeRecordLoveFragment, which sends the user to the open-condition form while the record is not open.
 */
public class RecordLoveActivity extends LoveTitleBarActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_record_love;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_record_love, new HomeRecordLoveFragment())
                    .commit();
        }
    }
}
