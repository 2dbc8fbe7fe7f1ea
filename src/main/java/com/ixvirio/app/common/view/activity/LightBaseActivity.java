package com.ixvirio.app.common.view.activity;

/**
 * Base activity that leaves the status bar untouched.
 */
public class LightBaseActivity extends BaseActivity {

    /**
     * The body is empty, so calling setStatusBar on this class changes nothing.
     */
    @Override
    public void setStatusBar() {

    }
}
