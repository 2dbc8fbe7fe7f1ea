package org.pjsip.pjsua;

/**
 * Stand-in for the native side of the voice call library (libpjsua, a native engine that is not
 * had here). It keeps what the Java side registers, and the static events reach the registered
 * callback object; no call is ever placed, so the engine itself raises none.
 */
class pjsuaJNI {
    private static long nextPointer = 1;
    private static long pCall;
    private static PhoneCallback callbackObj;

    static synchronized long new_PhoneCallback() {
        return nextPointer++;
    }

    static void delete_PhoneCallback(long cPtr) {
    }

    static void PhoneCallback_change_ownership(PhoneCallback self, long cPtr, boolean takeOrRelease) {
    }

    static void PhoneCallback_director_connect(PhoneCallback self, long cPtr, boolean memOwn, boolean weakGlobal) {
    }

    static void PhoneCallback_onConnecting(long cPtr, PhoneCallback self, String sdp) {
    }

    static void PhoneCallback_onConnectingSwigExplicitPhoneCallback(long cPtr, PhoneCallback self, String sdp) {
    }

    static void PhoneCallback_onConnected(long cPtr, PhoneCallback self) {
    }

    static void PhoneCallback_onConnectedSwigExplicitPhoneCallback(long cPtr, PhoneCallback self) {
    }

    static void PhoneCallback_onDisconnect(long cPtr, PhoneCallback self) {
    }

    static void PhoneCallback_onDisconnectSwigExplicitPhoneCallback(long cPtr, PhoneCallback self) {
    }

    static void PhoneCallback_onSDPOffer_cb(long cPtr, PhoneCallback self, String sdp) {
    }

    static void PhoneCallback_onSDPOffer_cbSwigExplicitPhoneCallback(long cPtr, PhoneCallback self, String sdp) {
    }

    static void PhoneCallback_onSDPAnswer_cb(long cPtr, PhoneCallback self, String sdp) {
    }

    static void PhoneCallback_onSDPAnswer_cbSwigExplicitPhoneCallback(long cPtr, PhoneCallback self, String sdp) {
    }

    static void PhoneCallback_onMediaRecvRtp_cb(long cPtr, PhoneCallback self, int ssrc) {
    }

    static void PhoneCallback_onMediaRecvRtp_cbSwigExplicitPhoneCallback(long cPtr, PhoneCallback self, int ssrc) {
    }

    static void PhoneCallback_onMediaRecvRtcp_cb(long cPtr, PhoneCallback self, int ssrc) {
    }

    static void PhoneCallback_onMediaRecvRtcp_cbSwigExplicitPhoneCallback(long cPtr, PhoneCallback self, int ssrc) {
    }

    static synchronized void PhoneCallback_pCall_set(long cPtr, PhoneCallback value) {
        pCall = cPtr;
    }

    static synchronized long PhoneCallback_pCall_get() {
        return pCall;
    }

    static synchronized void PhoneCallback_setCallbackObj(long cPtr, PhoneCallback obj) {
        callbackObj = obj;
    }

    private static synchronized PhoneCallback callback() {
        return callbackObj;
    }

    static void PhoneCallback_Connecting(String sdp) {
        PhoneCallback callback = callback();
        if (callback != null) {
            callback.onConnecting(sdp);
        }
    }

    static void PhoneCallback_Connected() {
        PhoneCallback callback = callback();
        if (callback != null) {
            callback.onConnected();
        }
    }

    static void PhoneCallback_Disconnect() {
        PhoneCallback callback = callback();
        if (callback != null) {
            callback.onDisconnect();
        }
    }

    static void PhoneCallback_SDPOffer_cb(String sdp) {
        PhoneCallback callback = callback();
        if (callback != null) {
            callback.onSDPOffer_cb(sdp);
        }
    }

    static void PhoneCallback_SDPAnswer_cb(String sdp) {
        PhoneCallback callback = callback();
        if (callback != null) {
            callback.onSDPAnswer_cb(sdp);
        }
    }

    static void PhoneCallback_MediaRecvRtp_cb(int ssrc) {
        PhoneCallback callback = callback();
        if (callback != null) {
            callback.onMediaRecvRtp_cb(ssrc);
        }
    }

    static void PhoneCallback_MediaRecvRtcp_cb(int ssrc) {
        PhoneCallback callback = callback();
        if (callback != null) {
            callback.onMediaRecvRtcp_cb(ssrc);
        }
    }
}
