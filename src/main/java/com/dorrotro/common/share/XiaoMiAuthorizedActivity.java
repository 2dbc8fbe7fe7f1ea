/*
 * Shows the authorization web page of the account library inside a layout built in code: a thin
 * colored progress bar, a refresh button and the base class's WebView, stacked vertically. The
 * base class supplies the WebView and refreshWebView. The progress and error hooks that it calls
 * are left empty, so this class draws no progress or error state of its own.
 */
package com.dorrotro.common.share;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dorrotro.common.lib.R;
import com.dorrotro.lib.utils.SizeUtils;
import com.xiaomi.account.openauth.AuthorizeActivityBase;

/**
 * 小米分享授权
 */
public final class XiaoMiAuthorizedActivity extends AuthorizeActivityBase {

    private ProgressBar progressBar;
    private Button refreshButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is assembled after super.onCreate, and setContentView at the end replaces
        // whatever content view the base may have set.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);

        linearLayout.addView(this.progressBar,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(4.0F)));
        setProgressbarColor(getResources().getColor(R.color.colorAccent));

        this.refreshButton = new Button(this);
        this.refreshButton.setText(R.string.refresh);
        this.refreshButton.setOnClickListener(v -> refreshWebView());
        linearLayout.addView(this.refreshButton);
        // The WebView takes the space below the bar and the button. If the base returns none, only
        // those two are shown.
        WebView webView = super.getWebView();
        if (webView != null) {
            linearLayout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setContentView(linearLayout);
    }

    /**
     * Builds a two-layer drawable: a transparent background, and a solid color wrapped in a
     * ClipDrawable anchored left. The ProgressBar clips that layer horizontally by its level, so
     * the colored width grows with progress.
     */
    public void setProgressbarColor(int color) {
        Drawable colorDrawable = new ColorDrawable(color);
        Drawable drawable = new ClipDrawable(colorDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        Drawable backgroundDrawable = getResources().getDrawable(android.R.color.transparent);
        Drawable[] layers = new Drawable[]{backgroundDrawable, drawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setDrawableByLayerId(android.R.id.background, backgroundDrawable);
        layerDrawable.setDrawableByLayerId(android.R.id.progress, drawable);
        this.progressBar.setProgressDrawable(layerDrawable);
    }

    /**
     * Empty hooks: progress and error updates from the base class change nothing on screen here.
     */
    @Override
    protected void onHideProgress() {

    }

    @Override
    protected void onHideErrorUI() {

    }

    @Override
    protected void onShowErrorUI() {

    }

    @Override
    protected void onShowProgress() {

    }

    @Override
    protected void onUpdateProgress(int progress) {
    }
}
