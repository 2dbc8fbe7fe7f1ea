/*
 * Shows an overlay, inside a ViewStub, that asks the user to turn on the location permission. The
 * overlay has an animated GIF and a highlighted phrase. One static instance is kept: showDialog
 * builds it on the first call and only shows it after that, and closeDialog hides it and drops it.
 * Pressing OK opens the permission settings and logs an analytics event.
 */
package com.ixvirio.app.presentation.couplelocation.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.couplelocation.utils.CoupleLocationUtils;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class CoupleLocationSystemPermissionSwitchDialog {

    private ValueCallback callback;
    private ViewStub mDialogView;
    /**
     * This is the single shared instance. Calls to showDialog while it is set ignore their view,
     * context and callback arguments.
     */
    private static CoupleLocationSystemPermissionSwitchDialog dialog;
    private GifDrawable gifDrawable = null;
    public CoupleLocationSystemPermissionSwitchDialog(View view, ViewStub viewStub, Context context) {
        mDialogView = viewStub;
        // Making the stub visible inflates it, so the lookups through view below find the
        // overlay's ids.
        viewStub.setVisibility(View.VISIBLE);

        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoupleLocationUtils.toLocationPermissionWidget(context);
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.map.permission");
            }
        });

        TextView tvContent = view.findViewById(R.id.tv_content);
        String content = tvContent.getText().toString();
        // The layout text holds this 6-character phrase, and the span colours it.
        int lastIndex = content.indexOf("「始终」允许");
        // The content text is copied into a span so that only the phrase is coloured, and the rest
        // of the layout text keeps its style.
        SpannableString ss = new SpannableString(content);
        ss.setSpan(new ForegroundColorSpan(Color.rgb(253, 80, 104)), lastIndex, lastIndex + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvContent.setText(ss);

        ImageView ivGif = view.findViewById(R.id.iv_gif);
        // If the GIF cannot be loaded, gifDrawable stays null, and show and dismiss skip the
        // animation.
        try {
            gifDrawable = new GifDrawable(context.getResources(), R.drawable.cl_system_permission_unopen);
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
     * The GIF is recycled here, so this instance's animation is not reused. closeDialog drops the
     * instance, and the next showDialog builds a new one.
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
     * The first call builds the overlay and stores the callback. Every call shows it and restarts
     * the GIF.
     */
    public static void showDialog(View view, ViewStub viewStub, Context context, ValueCallback callback) {
        LogUtil.d("showDialog() dialog={}", dialog);
        if (dialog == null) {
            dialog = new CoupleLocationSystemPermissionSwitchDialog(view, viewStub, context);
            dialog.setCallback(callback);
        }

        dialog.show();
    }

    /**
     * Clearing the field after dismiss is what lets a later showDialog build a fresh overlay.
     */
    public static void closeDialog() {
        LogUtil.d("closeDialog() dialog={}", dialog);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }


}
