package com.ixvirio.app.xtcp;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import appserver.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric creates no service that the app binds, and answers a bind with a null binder. For the tests
 * that sign in and out through the app (whose start binds the chat push service), the bind is refused
 * instead, as where the service can't be bound: XTcpManager keeps its calls queued until it is. The push
 * service itself is tested in XPushServiceTest.
 */
public final class PushServiceHost {

    private PushServiceHost() {
    }

    public static void install() throws IOException {
        AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareActionUnbindable("client_action");
    }
}
