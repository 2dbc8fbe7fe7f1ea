package com.ixvirio.app;

import android.os.HandlerThread;
import android.os.Looper;

import com.facebook.soloader.DirectorySoSource;
import com.dorrotro.lib.eventbus.EventBus;
import com.facebook.soloader.SoLoader;
import com.ixvirio.app.data.ntcp.NTcpManager;
import com.ixvirio.app.net.socket.SocketManager;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * What the host gives the app before each test's Application starts (a Robolectric plugin, named in
 * META-INF/services). Fresco's SoLoader finds no Android library folder here: it is pointed at the host's
 * stand-ins (stubs/native) on the tests' library path instead. And every test starts the Application anew in
 * one JVM, where NTcpManager's static sync thread, started by the first start, can't be started again: each later
 * start finds a fresh one in its place, whether the one before still runs or has ended. Messages left on the main
 * looper by a test before are dropped, the socket that a test before opened is let go, and so are the event
 * receivers that the Applications before registered on the static bus (one process holds one Application).
 */
public class HostStart implements TestEnvironmentLifecyclePlugin {

    /** Whether an Application has started before in this sandbox (each sandbox loads its own copy of this class). */
    private static boolean started;

    @Override
    public void onSetupApplicationState() {
        // What a test's leftover background work posted to the main looper after that test ended would
        // otherwise run while the next test's Application is not there yet.
        if (Looper.getMainLooper() != null) {
            ShadowPausedMessageQueue mainQueue = Shadow.extract(Looper.getMainLooper().getQueue());
            mainQueue.reset();
        }
        // A socket that an earlier test's sign-in opened goes on posting its status from its own threads, to
        // that test's listener, which would then run while this Application is not there yet: it is let go, as
        // at sign-out.
        SocketManager.release();
        // Each start registers the app's receivers anew (AppStarter); with those of every start before still
        // there, one post ran as many times as tests had started, and a room opened that many times.
        try {
            Field global = EventBus.class.getDeclaredField("GLOBAL");
            global.setAccessible(true);
            Object bus = global.get(null);
            Field registers = bus.getClass().getDeclaredField("registers");
            registers.setAccessible(true);
            ((Map<?, ?>) registers.get(bus)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        SoLoader.setInTestMode();
        try {
            SoLoader.prependSoSource(new DirectorySoSource(new File(System.getProperty("java.library.path")), 0));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (!started) {
            started = true;
            return;
        }
        try {
            Field field = NTcpManager.class.getDeclaredField("handlerThread");
            field.setAccessible(true);
            HandlerThread thread = (HandlerThread) field.get(null);
            if (thread.getState() != Thread.State.NEW) {
                thread.quit();
                field.set(null, new HandlerThread(thread.getName()));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
