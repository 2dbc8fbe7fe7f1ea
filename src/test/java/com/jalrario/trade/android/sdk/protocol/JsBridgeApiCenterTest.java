package com.jalrario.trade.android.sdk.protocol;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeApiCenterTest {

    @Test
    public void aPageCallRunsItsApiAndAnswersThroughItsCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        activity.setContentView(webView);

        assertTrue(JsBridgeApiCenter.getInstance().actionWebView(activity, webView, "jalrario://close?callback=onResult&flag=7"));

        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:onResult('7','"));
    }

    @Test
    public void anUnknownCallIsLeftToThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        activity.setContentView(webView);

        assertFalse(JsBridgeApiCenter.getInstance().actionWebView(activity, webView, "jalrario://no_such_call"));
        assertFalse(activity.isFinishing());
    }
}
