package com.dorrotro.common.executor.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.event.ExceptionEvent;
import com.dorrotro.lib.eventbus.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.ServerSocket;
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
}
