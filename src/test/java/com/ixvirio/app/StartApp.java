package com.ixvirio.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here. Not a test: it asserts nothing, and its name keeps
 * surefire from running it by default. Run it with
 * {@code mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dopen=ixvirio://...]}.
 * <p>
 * It starts the server stand-in (stubs/appserver) when it is in the build, which points app.server at
 * it; Robolectric creates the Application named in the manifest; the runner launches the manifest's
 * MAIN/LAUNCHER activity and follows the screens it opens, running the main looper's clock forward so
 * that timers fire. For each screen, and each dialog that it shows, it prints the class name and the
 * visible texts and saves a screenshot under target/screens/. A dialog that offers the app's "agree"
 * button is answered with it, as a user who goes on would. With -Dopen it then opens that route through
 * the app's router, as a link would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {
    /** How long the clock runs forward on one screen before the runner stops waiting for the next. */
    private static final Duration WAIT = Duration.ofSeconds(10);
    private static final Duration STEP = Duration.ofMillis(250);
    private static final int MAX_SCREENS = 12;

    private final File screens = new File("target/screens");
    private final List<Dialog> shownDialogs = new ArrayList<>();
    private ActivityController<? extends Activity> front;
    private int shot;

    @Test
    public void start() throws Exception {
        String server = startServer();
        System.out.println("server: " + (server == null ? "(none in the build)" : server));
        // The chat push service that the app binds, as the system would start it.
        com.ixvirio.app.xtcp.PushServiceHost.install();
        screens.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = launch(intent);
        for (int n = 1; current != null && n < MAX_SCREENS; n++) {
            Intent next = waitForNext(current);
            Activity shown = next == null ? null : launch(next);
            if (shown == null) {
                break;
            }
            current = shown;
        }

        String open = System.getProperty("open");
        if (open != null && !open.isEmpty() && current != null) {
            System.out.println("open: " + open);
            Object station = Class.forName("com.dorrotro.common.router.Router")
                    .getMethod("createStationWithUri", String.class).invoke(null, open);
            station.getClass().getMethod("start", android.content.Context.class).invoke(station, current);
            Intent next = waitForNext(current);
            Activity opened = next == null ? null : launch(next);
            if (opened != null) {
                waitForNext(opened);
            }
        }
    }

    /** The server stand-in, when part "server" has put it in the build; it sets app.server itself. */
    private static String startServer() throws Exception {
        try {
            return (String) Class.forName("appserver.AppServer").getMethod("start").invoke(null);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private Activity launch(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("screen: " + intent.getComponent().getClassName() + " (not in the build yet)");
            return null;
        }
        // The screen in front goes to the background, and is gone if it finished, as on a device.
        if (front != null) {
            front.pause().stop();
            if (front.get().isFinishing()) {
                front.destroy();
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        front = controller;
        // The screen has its window's focus once it is up, as on a device.
        controller.windowFocusChanged(true);
        idle(STEP);
        Activity activity = controller.get();
        report(activity.getClass().getName(), activity.getWindow().getDecorView());
        return activity;
    }

    /** Runs the clock forward until the screen starts another one, reporting the dialogs it shows. */
    private Intent waitForNext(Activity activity) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Duration waited = Duration.ZERO; waited.compareTo(WAIT) < 0; waited = waited.plus(STEP)) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null && singleInstanceOf(next, activity)) {
                // A single-top or single-task screen that is in front gets the intent itself.
                front.newIntent(next);
                activity = front.get();
                continue;
            }
            if (next != null) {
                return next;
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && !shownDialogs.contains(dialog)) {
                    shownDialogs.add(dialog);
                    report(activity.getClass().getName() + " / " + dialog.getClass().getName(),
                            dialog.getWindow().getDecorView());
                    agree(dialog.getWindow().getDecorView());
                }
            }
            idle(STEP);
        }
        return null;
    }

    private static boolean singleInstanceOf(Intent intent, Activity activity) throws Exception {
        if (intent.getComponent() == null || !intent.getComponent().getClassName().equals(activity.getClass().getName())) {
            return false;
        }
        ActivityInfo info = activity.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        return info.launchMode != ActivityInfo.LAUNCH_MULTIPLE;
    }

    private void agree(View root) {
        Application app = RuntimeEnvironment.getApplication();
        int agree = app.getResources().getIdentifier("agree", "string", app.getPackageName());
        View button = agree == 0 ? null : find(root, app.getString(agree));
        if (button != null) {
            System.out.println("  (answers: " + app.getString(agree) + ")");
            button.performClick();
            idle(STEP);
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private void report(String name, View root) throws Exception {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("screen: " + name);
        for (String text : texts) {
            System.out.println("  " + text);
        }
        File png = new File(screens, String.format("%02d-%s.png", ++shot, name.replaceAll(".*[.]", "").replace(' ', '_')));
        try (FileOutputStream out = new FileOutputStream(png)) {
            draw(root).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + png.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static Bitmap draw(View root) {
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }
}
