/*
 * Wraps a native PhoneCallback object through JNI: swigCPtr holds its address and swigCMemOwn
 * records whether this Java object must free it. The public constructor creates the native object
 * and connects it as a director, so native code can call the instance methods and reach Java
 * overrides. Static methods store or read a native-side callback pointer and fire events through
 * native code.
 */
package org.pjsip.pjsua;

public class PhoneCallback {
  /**
   * Native address; 0 means there is no native object or it has already been released.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected PhoneCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PhoneCallback obj) {
    // A null wrapper maps to address 0, which the native side receives as a null pointer.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    // Runs at garbage collection; a second delete does nothing once swigCPtr is 0.
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free, and the method is synchronized, so two
        // callers cannot free the same object twice.
        swigCMemOwn = false;
        pjsuaJNI.delete_PhoneCallback(swigCPtr);
      }
      // Zeroed even when not owned, so the wrapper stops using an address it was never allowed to
      // free.
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first means delete only drops the address and leaves the native object
    // alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    pjsuaJNI.PhoneCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    pjsuaJNI.PhoneCallback_change_ownership(this, swigCPtr, true);
  }

  public void onConnecting(String sdp) {
    // An exact PhoneCallback calls the ordinary native method; a subclass calls the explicit
    // variant, which runs the native base behaviour instead of dispatching back to a Java
    // override.
    if (getClass() == PhoneCallback.class) pjsuaJNI.PhoneCallback_onConnecting(swigCPtr, this, sdp); else pjsuaJNI.PhoneCallback_onConnectingSwigExplicitPhoneCallback(swigCPtr, this, sdp);
  }

  public void onConnected() {
    if (getClass() == PhoneCallback.class) pjsuaJNI.PhoneCallback_onConnected(swigCPtr, this); else pjsuaJNI.PhoneCallback_onConnectedSwigExplicitPhoneCallback(swigCPtr, this);
  }

  public void onDisconnect() {
    if (getClass() == PhoneCallback.class) pjsuaJNI.PhoneCallback_onDisconnect(swigCPtr, this); else pjsuaJNI.PhoneCallback_onDisconnectSwigExplicitPhoneCallback(swigCPtr, this);
  }

  public void onSDPOffer_cb(String sdp) {
    if (getClass() == PhoneCallback.class) pjsuaJNI.PhoneCallback_onSDPOffer_cb(swigCPtr, this, sdp); else pjsuaJNI.PhoneCallback_onSDPOffer_cbSwigExplicitPhoneCallback(swigCPtr, this, sdp);
  }

  public void onSDPAnswer_cb(String sdp) {
    if (getClass() == PhoneCallback.class) pjsuaJNI.PhoneCallback_onSDPAnswer_cb(swigCPtr, this, sdp); else pjsuaJNI.PhoneCallback_onSDPAnswer_cbSwigExplicitPhoneCallback(swigCPtr, this, sdp);
  }

  public void onMediaRecvRtp_cb(int ssrc) {
    if (getClass() == PhoneCallback.class) pjsuaJNI.PhoneCallback_onMediaRecvRtp_cb(swigCPtr, this, ssrc); else pjsuaJNI.PhoneCallback_onMediaRecvRtp_cbSwigExplicitPhoneCallback(swigCPtr, this, ssrc);
  }

  public void onMediaRecvRtcp_cb(int ssrc) {
    if (getClass() == PhoneCallback.class) pjsuaJNI.PhoneCallback_onMediaRecvRtcp_cb(swigCPtr, this, ssrc); else pjsuaJNI.PhoneCallback_onMediaRecvRtcp_cbSwigExplicitPhoneCallback(swigCPtr, this, ssrc);
  }

  public static void setPCall(PhoneCallback value) {
    pjsuaJNI.PhoneCallback_pCall_set(PhoneCallback.getCPtr(value), value);
  }

  public static PhoneCallback getPCall() {
    long cPtr = pjsuaJNI.PhoneCallback_pCall_get();
    // The wrapper is built without ownership, so deleting or finalizing it never frees the native
    // object; each call returns a new wrapper.
    return (cPtr == 0) ? null : new PhoneCallback(cPtr, false);
  }

  public static void setCallbackObj(PhoneCallback obj) {
    pjsuaJNI.PhoneCallback_setCallbackObj(PhoneCallback.getCPtr(obj), obj);
  }

  public static void Connecting(String sdp) {
    // Static triggers pass their arguments straight to native code, which decides which callback
    // object receives them.
    pjsuaJNI.PhoneCallback_Connecting(sdp);
  }

  public static void Connected() {
    pjsuaJNI.PhoneCallback_Connected();
  }

  public static void Disconnect() {
    pjsuaJNI.PhoneCallback_Disconnect();
  }

  public static void SDPOffer_cb(String sdp) {
    pjsuaJNI.PhoneCallback_SDPOffer_cb(sdp);
  }

  public static void SDPAnswer_cb(String sdp) {
    pjsuaJNI.PhoneCallback_SDPAnswer_cb(sdp);
  }

  public static void MediaRecvRtp_cb(int ssrc) {
    pjsuaJNI.PhoneCallback_MediaRecvRtp_cb(ssrc);
  }

  public static void MediaRecvRtcp_cb(int ssrc) {
    pjsuaJNI.PhoneCallback_MediaRecvRtcp_cb(ssrc);
  }

  public PhoneCallback() {
    this(pjsuaJNI.new_PhoneCallback(), true);
    // Must follow this(...) because swigCPtr and swigCMemOwn are only set there; connecting routes
    // native callbacks to this instance.
    pjsuaJNI.PhoneCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
