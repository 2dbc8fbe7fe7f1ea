package com.ixvirio.app.ui.component.view.webview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/**
 * The app's web page view, with a thin bar along its top that shows how far the page has loaded and
 * goes away when it is loaded.
 */
public class XeaWebView extends WebView {
    private final View progressBar;
    private int progressSize;

    public XeaWebView(Context context) {
        this(context, null);
    }

    public XeaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new View(context);
        progressBar.setBackgroundColor(Color.GREEN);
        progressSize = (int) (3 * getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(0, progressSize, 0, 0));
    }

    public void setProgressbarColor(int color) {
        progressBar.setBackgroundColor(color);
    }

    public void setProgressbarSize(int heightPx) {
        progressSize = heightPx;
        progressBar.setLayoutParams(new LayoutParams(progressBar.getLayoutParams().width, heightPx, 0, 0));
    }

    /** Shows the page's loading progress (0 to 100) in the bar; at 100 the bar goes away. */
    public void onProgressChanged(int progress) {
        if (progress >= 100) {
            progressBar.setVisibility(GONE);
            return;
        }
        progressBar.setVisibility(VISIBLE);
        progressBar.setLayoutParams(new LayoutParams(getWidth() * progress / 100, progressSize, 0, 0));
    }
}
