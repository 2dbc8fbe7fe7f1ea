package cn.smssdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MobTech's SMSSDK, a verification-code service that is not run here: a code request
 * is reported to the registered handlers as failed, so no code is sent.
 */
public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;

    /** Stand-in for the hook that may veto a code request. */
    public interface OnSendMessageHandler {
    }

    private static final List<EventHandler> handlers = new ArrayList<>();

    public static synchronized void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static synchronized void unregisterAllEventHandler() {
        handlers.clear();
    }

    public static void getVerificationCode(String country, String phone, String templateCode,
                                           OnSendMessageHandler listener) {
        List<EventHandler> current;
        synchronized (SMSSDK.class) {
            current = new ArrayList<>(handlers);
        }
        Throwable error = new Throwable("SMS verification is not available");
        for (EventHandler handler : current) {
            handler.beforeEvent(EVENT_GET_VERIFICATION_CODE, null);
            handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, error);
        }
    }
}
