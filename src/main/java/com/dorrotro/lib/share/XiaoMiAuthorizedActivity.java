/*
 * Builds the Xiaomi OAuth authorize screen in code, stacking a thin horizontal progress bar, a
 * refresh button and the base class's WebView in one vertical layout. AuthorizeActivityBase runs
 * the login flow; this class supplies the layout and the bar's look, and gives the base class's
 * progress and error hooks empty bodies.
 */
package com.dorrotro.lib.share;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dorrotro.lib.utils.SizeUtils;
import com.xiaomi.account.openauth.AuthorizeActivityBase;

/**
 * 小米登录授权界面
 */
public final class XiaoMiAuthorizedActivity extends AuthorizeActivityBase {

    private ProgressBar progressBar;
    private Button refreshButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // The bar is 4 dp tall, converted to pixels for the current screen density.
        linearLayout.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(4f)));
        // Must come after progressBar is assigned, since setProgressbarColor writes to that field.
        setProgressbarColor(getResources().getColor(R.color.xiaomi_login_progress_color));
        refreshButton = new Button(this);
        refreshButton.setText(R.string.xiaomi_auth_refresh);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // refreshWebView is not defined in this class; it comes from the base class.
                refreshWebView();
            }
        });
        linearLayout.addView(refreshButton);

        // The WebView comes from the base class; when it returns null, the screen shows only the
        // bar and the button.
        WebView webView = super.getWebView();
        if (webView != null) {
            linearLayout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setContentView(linearLayout);
    }

    @Override
    protected void onShowProgress() {

    }

    @Override
    protected void onHideProgress() {

    }

    @Override
    protected void onShowErrorUI() {

    }

    @Override
    protected void onHideErrorUI() {

    }

    @Override
    protected void onUpdateProgress(int progress) {

    }

    /**
     * Replaces the bar's drawable with two layers, a transparent background and a ClipDrawable of
     * the solid colour. ProgressBar sets the drawable's level from progress, and the ClipDrawable
     * shows only that share of its width, from the left, e.g. progress 50 of max 100 shows the
     * left half in colour. The transparent background keeps the unfilled part invisible.
     */
    public void setProgressbarColor(int color) {
        ColorDrawable progressColor = new ColorDrawable(color);
        ClipDrawable progressDrawable = new ClipDrawable(progressColor, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        Drawable backgroundDrawable = getResources().getDrawable(android.R.color.transparent);
        Drawable[] drawables = new Drawable[]{backgroundDrawable, progressDrawable};
        final LayerDrawable mLayerDrawable = new LayerDrawable(drawables);
        mLayerDrawable.setDrawableByLayerId(android.R.id.background, backgroundDrawable);
        mLayerDrawable.setDrawableByLayerId(android.R.id.progress, progressDrawable);
        progressBar.setProgressDrawable(mLayerDrawable);
    }
}
