package com.ixvirio.app.classes.common.webview;

import android.net.Uri;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.xtcp.PushServiceHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's web view opens a page of the server from a link, and the page's JS bridge calls answer
 * into it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private String page;

    @Before
    public void signIn() throws Exception {
        page = AppServer.start() + "/h5/help.html";
        PushServiceHost.install();
        Account account = AccountManager.getAccount();
        account.setUid(1001);
        account.setAccessToken("token");
    }

    private WebView open(Class<? extends android.app.Activity> type, String link) throws Exception {
        android.app.Activity activity = Robolectric.buildActivity(type,
                Router.createStationWithUri(link).createIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.extentionCommonWebView);
    }

    private static String call(WebView web, String message) {
        ShadowWebView shadow = shadowOf(web);
        JsPromptResult result = new JsPromptResult(r -> { });
        shadow.getWebChromeClient().onJsPrompt(web, shadow.getLastLoadedUrl(), message, "", result);
        shadowOf(Looper.getMainLooper()).idle();
        return shadow.getLastLoadedUrl();
    }

    /** A web link opens the page; its cache calls keep a value and answer it back to the page's callback. */
    @Test
    public void linkOpensThePageAndItsBridgeAnswers() throws Exception {
        WebView web = open(WebViewActivity.class, "ixvirio://ixvirio.event.webview?url=" + Uri.encode(page));
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        call(web, "xiaoenaisdk://utils/cache?params=" + Uri.encode("{\"key\":\"draft\",\"value\":\"hello\"}") + "&callback=onSaved");
        String answer = call(web, "xiaoenaisdk://utils/cache?params=" + Uri.encode("{\"key\":\"draft\"}") + "&callback=onCache");
        assertTrue(answer, answer.startsWith("javascript:onCache("));
        assertTrue(answer, answer.contains("hello"));
    }

    /** A page off the app's own https hosts gets no internal call (the account) in a release build. */
    @Test
    public void outsidePageIsRefusedInternalCalls() throws Exception {
        WebView web = open(WebViewActivity.class, "ixvirio://ixvirio.event.webview?url=" + Uri.encode(page));
        String answer = call(web, "xiaoenaisdk://event/getAccount?callback=onAccount");
        assertTrue(answer, answer.contains("url is not internal"));
        assertFalse(answer, answer.contains("1001"));
    }

    /** A link from outside the app naming a page off the app's own hosts opens it in the browser, not in the web view. */
    @Test
    public void outsideLinkOpensOtherPagesInTheBrowser() throws Exception {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .setData(Uri.parse("ixvirio://profile?url=" + Uri.encode(page)));
        android.app.Activity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = activity.findViewById(R.id.extentionCommonWebView);
        assertFalse(page.equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(page, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** The game link opens the game's page in the game web view. */
    @Test
    public void gameLinkOpensTheGamePage() throws Exception {
        WebView web = open(WebGameActivity.class, "ixvirio://ixvirio.game?url=" + Uri.encode(page));
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
    }

    /** After the page fails to load, the web view's requests are fetched by the retry, not left to the failed load. */
    @Test
    public void failedPageHasItsRequestsFetchedByTheRetry() throws Exception {
        WebView web = open(WebViewActivity.class, "ixvirio://ixvirio.event.webview?url=" + Uri.encode(page));
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "failed", page);
        assertNotNull(shadowOf(web).getWebViewClient().shouldInterceptRequest(web, page));
    }

    /** A preload call that names no callback is answered to the preload's own, not to the ad status's. */
    @Test
    public void preloadIsAnsweredUnderItsOwnName() throws Exception {
        WebView web = open(WebViewActivity.class, "ixvirio://ixvirio.event.webview?url=" + Uri.encode(page));
        String answer = call(web, "xiaoenaisdk://ads/preLoadAds");
        assertTrue(answer, answer.startsWith("javascript:ads_preLoadAds("));
    }
}
