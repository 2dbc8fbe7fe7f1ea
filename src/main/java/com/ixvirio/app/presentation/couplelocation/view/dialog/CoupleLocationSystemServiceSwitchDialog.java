/*
 * Shows an overlay, inside a ViewStub, that asks the user to turn on the system location service.
 * It has an animated GIF, and its OK button opens the location service settings and logs an
 * analytics event. One static instance is kept: showDialog builds it once and shows it, and
 * closeDialog hides it and discards it.
 */
package com.ixvirio.app.presentation.couplelocation.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.couplelocation.utils.CoupleLocationUtils;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class CoupleLocationSystemServiceSwitchDialog {

    private ValueCallback callback;
    private ViewStub mDialogView;
    private static CoupleLocationSystemServiceSwitchDialog dialog;
    private GifDrawable gifDrawable = null;
    public CoupleLocationSystemServiceSwitchDialog(View view, ViewStub viewStub, Context context) {
        mDialogView = viewStub;
        // Setting the stub visible inflates it, so the OK button and the GIF view can be found
        // through view.
        viewStub.setVisibility(View.VISIBLE);

        view.findViewById(R.id.tv_system_service_switch_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoupleLocationUtils.toLocationSystemWidget(context);
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.map.permission");
            }
        });


        ImageView ivGif = view.findViewById(R.id.iv_system_service_switch_gif);
        // If loading fails, gifDrawable stays null, and show and dismiss then only toggle
        // visibility.
        try {
            gifDrawable = new GifDrawable(context.getResources(), R.drawable.cl_system_service_unopen);
            ivGif.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void show(){
        if (gifDrawable != null) {
            gifDrawable.start();
        }
        mDialogView.setVisibility(View.VISIBLE);
    }

    /**
     * Stopping and recycling the GIF releases the animation. This instance is then dropped by
     * closeDialog.
     */
    public void dismiss(){
        if (gifDrawable != null) {
            gifDrawable.stop();
            gifDrawable.recycle();
        }
        mDialogView.setVisibility(View.GONE);
    }

    public void setCallback(ValueCallback callback) {
        this.callback = callback;
    }


    /**
     * While an instance exists, later calls only show it again, and their arguments are ignored.
     */
    public static void showDialog(View view, ViewStub viewStub, Context context, ValueCallback callback) {
        if (dialog == null) {
            dialog = new CoupleLocationSystemServiceSwitchDialog(view, viewStub, context);
            dialog.setCallback(callback);
        }

        dialog.show();
    }

    /**
     * Nulling the field makes the next showDialog build a new overlay with a freshly loaded GIF.
     */
    public static void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }


}
