package com.growingio.android.sdk.agent;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * Stand-in for GrowingIO's VdsAgent, the analytics hooks that its build plugin put in place of some
 * calls (show a dialog, load a page...). Analytics is not run here: each hook makes the call that
 * it took the place of, and tracks nothing.
 */
public class VdsAgent {
    public static void onClick(Object listener, View view) {
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onFragmentResume(Object fragment) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean visible) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onReceiveLocation(Object listener, Object location) {
    }

    public static void showDialog(Dialog dialog) {
        dialog.show();
    }

    public static void showToast(Toast toast) {
        toast.show();
    }

    public static void showAsDropDown(PopupWindow window, View anchor) {
        window.showAsDropDown(anchor);
    }

    public static void showAsDropDown(PopupWindow window, View anchor, int xoff, int yoff) {
        window.showAsDropDown(anchor, xoff, yoff);
    }

    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    /** Loads the page in any web view, the platform's or another that has loadUrl. */
    public static void loadUrl(View webView, String url) {
        call(webView, new Class<?>[]{String.class}, url);
    }

    public static void loadUrl(View webView, String url, Map<String, String> headers) {
        call(webView, new Class<?>[]{String.class, Map.class}, url, headers);
    }

    private static void call(View webView, Class<?>[] types, Object... args) {
        try {
            webView.getClass().getMethod("loadUrl", types).invoke(webView, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(webView.getClass().getName() + " has no loadUrl", e);
        }
    }
}
