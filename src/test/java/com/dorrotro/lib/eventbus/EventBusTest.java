package com.dorrotro.lib.eventbus;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    /** An event interface with its proxy written as the app writes them. */
    public interface PingEvent extends IEvent {
        void onPing(String text);
    }

    public static class PingEventProxy extends EventProxy<PingEvent> implements PingEvent {
        @Override
        public void onPing(final String text) {
            if (registers != null) {
                for (final Register<PingEvent> register : registers.values()) {
                    Util.post(register.getEvent(), isPostMainThread, () -> {
                        if (register.isRegister()) {
                            register.getEvent().onPing(text);
                        }
                    });
                }
            }
        }
    }

    private static class Receiver implements PingEvent {
        final List<String> got = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();

        @Override
        public void onPing(String text) {
            got.add(text);
            threads.add(Thread.currentThread());
        }
    }

    @Test
    public void postReachesRegisteredListenersOnly() {
        Receiver kept = new Receiver();
        Receiver dropped = new Receiver();
        EventBus.register(kept);
        EventBus.register(dropped);
        EventBus.unregister(dropped);

        EventBus.post(PingEvent.class).onPing("a");

        assertEquals(List.of("a"), kept.got);
        assertEquals(List.of(), dropped.got);
        EventBus.unregister(kept);
    }

    @Test
    public void postMainFromAWorkerRunsOnTheMainThread() throws Exception {
        Receiver receiver = new Receiver();
        EventBus.register(receiver);
        Thread worker = new Thread(() -> EventBus.postMain(PingEvent.class).onPing("b"));
        worker.start();
        worker.join();
        assertEquals(List.of(), receiver.got);

        ShadowLooper.idleMainLooper();

        assertEquals(List.of("b"), receiver.got);
        assertEquals(Looper.getMainLooper().getThread(), receiver.threads.get(0));
        EventBus.unregister(receiver);
    }

    @Test
    public void stickyCallReachesALaterListener() {
        EventBus.postSticky(PingEvent.class).onPing("c");
        Receiver late = new Receiver();

        EventBus.registerSticky(late);

        assertEquals(List.of("c"), late.got);
        EventBus.unregisterSticky(PingEvent.class);
        EventBus.unregisterSticky(late);
    }
}
