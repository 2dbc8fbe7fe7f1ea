package com.ixvirio.app.classes.street.pay;

import android.content.Intent;

import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.StreetBaseActivity;
import com.ixvirio.app.classes.street.pay.state.PayTask;

/**
 * Base of the screens that pay for street orders: holds their pay task and hands it the payment
 * screen's result. The web pages that pay draw their bar on the TopBarLayout of their layout.
 */
public abstract class StreetPayBaseActivity extends StreetBaseActivity {

    protected PayTask mPayTask;

    /** The layout's top bar (tl_topbar); null where the layout has the older title bar instead. */
    protected TopBarLayout topBarLayout;

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        topBarLayout = findViewById(R.id.tl_topbar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPayTask != null) {
            mPayTask.onActivityResult(requestCode, resultCode, data);
        }
    }
}
