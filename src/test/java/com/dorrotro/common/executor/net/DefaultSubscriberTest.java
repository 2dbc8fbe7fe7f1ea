package com.dorrotro.common.executor.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.app.R;
import com.dorrotro.common.event.ExceptionEvent;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.dorrotro.lib.eventbus.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DefaultSubscriberTest {

    private final List<Throwable> shown = new ArrayList<>();
    private final ExceptionEvent receiver = new ExceptionEvent() {
        @Override
        public void onHttpException(String url, boolean isManaged, Throwable e) {
            shown.add(e);
        }

        @Override
        public void setActivity(Activity activity) {
        }
    };

    @After
    public void tearDown() {
        EventBus.unregister(receiver);
        System.clearProperty("app.server");
    }

    private Throwable fail(rx.Observable<String> request) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Throwable[] error = new Throwable[1];
        request.subscribe(new DefaultSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                error[0] = e;
                done.countDown();
            }
        });
        // The answer comes on the main thread, so its queue is run while waiting.
        for (int i = 0; i < 200 && done.getCount() > 0; i++) {
            ShadowLooper.idleMainLooper();
            done.await(50, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(0, done.getCount());
        return error[0];
    }

    /**
     * A request to a server that is not there reaches the subscriber's onError; only a request that
     * asks for its errors to be shown also tells ExceptionEvent.
     */
    @Test
    public void failedRequestReachesSubscriberAndOnlyShownErrorsTheUser() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("app.server", "http://127.0.0.1:" + port);
        EventBus.register(receiver);
        AdApi api = new AdApi();

        Throwable quiet = fail(api.queryAdFreeStatus());
        assertTrue(quiet instanceof IOException);
        assertEquals(0, shown.size());

        Throwable loud = fail(api.getHomeMineAdShow());
        assertEquals(1, shown.size());
        assertEquals(loud, shown.get(0));
    }

    /** A server error with an empty message reaches the app's ExceptionEventImpl, which shows the network error tip. */
    @Test
    public void serverErrorWithEmptyMessageShowsTheNetworkErrorTip() throws Exception {
        // The error is shown on the activity in front, by the handler that the app's start registered.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String body = "{\"success\":false,\"error\":{\"code\":500,\"message\":\"\"}}";
        try (ServerSocket server = new ServerSocket(0)) {
            System.setProperty("app.server", "http://127.0.0.1:" + server.getLocalPort());
            new Thread(() -> {
                while (true) {
                    try (Socket s = server.accept()) {
                        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                        }
                        s.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: "
                                + body.length() + "\r\nConnection: close\r\n\r\n" + body).getBytes(StandardCharsets.UTF_8));
                    } catch (IOException e) {
                        return;
                    }
                }
            }).start();
            assertTrue(fail(new AdApi().getHomeMineAdShow()) instanceof BizException);
        }
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof TipDialog && tip.isShowing());
        ViewGroup box = (ViewGroup) ((ViewGroup) tip.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.network_error),
                ((TextView) box.getChildAt(box.getChildCount() - 1)).getText().toString());
    }
}
