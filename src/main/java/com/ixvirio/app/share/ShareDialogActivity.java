/*
 * Shows the share picker for a ShareInfo passed in as JSON under the "share_info" extra. It sets a
 * full-screen transparent view as its content, parses the extra with Gson, and hands the result to
 * a ShareHelper, with itself as the share result listener. The share lifecycle callbacks are
 * empty, and onActivityResult only calls the superclass.
 */
package com.ixvirio.app.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotro.common.tools.AppTools;
import com.ixvirio.app.common.view.activity.BaseActivity;

public class ShareDialogActivity extends BaseActivity
        implements PlatformShareActionListener {

    private ShareInfo mShareInfo;
    private ShareHelper mShareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        {
            // A plain transparent MATCH_PARENT view is the only content, so the picker dialog is
            // what appears over the activity.
            View view = new View(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            view.setBackgroundResource(android.R.color.transparent);
            view.setLayoutParams(layoutParams);
            setContentView(view);
        }



        final Intent intent = getIntent();
        final String shareInfo = intent.getStringExtra("share_info");
        mShareInfo = AppTools.getGson().fromJson(shareInfo, ShareInfo.class);
        int requestCode = intent.getIntExtra("com.ixvirio.app.share.request_code", 0x10);


        // The activity acts both as the host for the dialog and as the listener that ShareHelper
        // passes on to each platform.
        mShareHelper = new ShareHelper(this, mShareInfo, this);
        mShareHelper.showShare();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onShareStart(String platform) {

    }

    @Override
    public void onShareComplete(String target) {

    }

    @Override
    public void onShareError(String target) {

    }

    @Override
    public void onShareCancel(String target) {

    }
}
