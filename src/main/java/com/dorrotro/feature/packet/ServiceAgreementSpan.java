package com.dorrotro.feature.packet;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dorrotro.common.router.Router;

/**
 * The service agreement link in the open-bank dialog's title: a tap opens the agreement's web page.
 */
class ServiceAgreementSpan extends ClickableSpan {
    private final Context context;
    private final String url;

    ServiceAgreementSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        Router.Settings.createSettingWebPageStation()
                .setUrl(url)
                .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start(context);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
