package com.ixvirio.app.feature;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.xtcp.PushServiceHost;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the feature tests share: a signed-in user that the server stand-in knows, and the screen's clock and views. */
public final class Screens {

    private Screens() {
    }

    /** Registers a user on the server stand-in and signs the app in as that user. */
    public static void signIn() throws Exception {
        PushServiceHost.install();
        JSONObject user = register();
        Account account = AccountManager.getAccount();
        account.setUid(user.getInt("uid"));
        account.setAccessToken(user.getString("access_token"));
        account.getCoupleInfo().setLoverUid(0);
    }

    /**
     * Registers a new user whom the signed-in user invites and who accepts, on the server stand-in, and gives the
     * account that lover; answers the lover (uid, access_token).
     */
    public static JSONObject pairWithLover() throws Exception {
        String token = AccountManager.getAccount().getAccessToken();
        JSONObject lover = register();
        String code = data("/userng/relation/invite_code?access_token=" + token).getString("invite_code");
        data("/userng/relation/invite?invite_code=" + code + "&access_token=" + lover.getString("access_token"));
        data("/userng/relation/invite_accept?user_id=" + lover.getInt("uid") + "&access_token=" + token);
        AccountManager.getAccount().getCoupleInfo().setLoverUid(lover.getInt("uid"));
        return lover;
    }

    /** Registers a new user on the server stand-in; answers its account (uid, access_token...). */
    public static JSONObject register() throws Exception {
        HttpURLConnection register = (HttpURLConnection) new URL(AppServer.baseUrl() + "/userng/register/do").openConnection();
        register.setDoOutput(true);
        register.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = register.getOutputStream()) {
            out.write(("phone=139" + System.nanoTime() % 100000000 + "&password=pw").getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(register.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
    }

    /** What the server stand-in answers to a request, under "data". */
    public static JSONObject data(String pathAndQuery) throws Exception {
        try (InputStream in = new URL(AppServer.baseUrl() + pathAndQuery).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        }
    }

    /** Runs the main looper's clock forward. */
    public static void run(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the clock, while the server answers, until the condition holds; fails if it never does within twenty
     * seconds, which a loaded machine needs for a request or two (the app's own read timeout is ten).
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            run(10);
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Whether a shown view under root displays the text. */
    public static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The first view of the type under root, root included. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen that the intent starts, created and shown. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /**
     * The screen of that type that the app starts next, from whichever screen is in front (the handlers that each
     * test's Application registers on the app's static event bus may start one more than once).
     */
    public static Activity next(Class<? extends Activity> type) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> started[0] != null && started[0].getComponent().getClassName().equals(type.getName())
                || (started[0] = shadowOf(AppUtils.currentActivity()).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(type.getName()));
        return open(started[0]);
    }
}
