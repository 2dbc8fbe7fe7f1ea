package org.pjsip.pjsua;

/**
 * Stand-in for the voice call library's module functions (libpjsua, a native engine that is not
 * had here): the callback is kept for the engine's events, and each engine step fails (-1), so no
 * call is set up.
 */
public class pjsua {
    /** What each engine step answers here: failure. */
    public static final int FAILED = -1;

    public static void setPhoneCallback(PhoneCallback callback) {
        PhoneCallback.setCallbackObj(callback);
    }

    public static int mzdua_create(String appName) {
        return FAILED;
    }

    public static int mzdua_init() {
        return FAILED;
    }

    public static int mzdua_deinit(int deinitMedia) {
        return FAILED;
    }

    public static int init_ice_media_transport() {
        return FAILED;
    }

    public static int create_ice_media_transport() {
        return FAILED;
    }

    public static int mzdua_transport_media_start() {
        return FAILED;
    }

    public static int mzdua_conf_adjust_tx_level(int level) {
        return FAILED;
    }

    public static int mzdua_conf_adjust_rx_level(int level) {
        return FAILED;
    }

    public static int on_recv_sdp_offer(String sdp) {
        return FAILED;
    }

    public static int on_recv_sdp_answer(String sdp) {
        return FAILED;
    }
}
