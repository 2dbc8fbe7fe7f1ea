/*
 * Holds the raw JNI bridge for the net wrappers, laid out in SWIG style. Each class has native
 * functions for construction (new_*), destruction (delete_*), accessors and methods, and these
 * take the native pointer together with the Java object. The functions XInitialize through
 * XCancelSend back the XClientApi facade. The director classes XInitializeCallback,
 * XTcpClientCallback and XTcpResponse also get connect and ownership functions. The static
 * SwigDirector_* methods are the upcall targets that pass a native event to the Java object's
 * overridable method.
 */
package com.ixvirio.lib.net;

public class XClientApiJNI {
  /**
   * delete_XInitializeCallback frees the native object. The wrapper's delete calls it only while
   * swigCMemOwn is true and clears that flag first, so one wrapper frees its native object at most
   * once.
   */
  public final static native void delete_XInitializeCallback(long jarg1);
  /**
   * Binds the native director to the Java object after construction. The wrappers pass weak_global
   * as false and pass mem_own as the ownership flag they have just set to true.
   */
  public final static native void XInitializeCallback_director_connect(XInitializeCallback obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * take_or_release mirrors the Java ownership flag: swigTakeOwnership passes true and
   * swigReleaseOwnership passes false.
   */
  public final static native void XInitializeCallback_change_ownership(XInitializeCallback obj, long cptr, boolean take_or_release);
  public final static native long new_XInitializeCallback();
  /**
   * Each virtual method has two call paths. The plain one dispatches virtually, and the
   * SwigExplicit one calls the base native implementation. The Java wrapper picks the explicit
   * path when it runs as a subclass, so a super call from an override does not loop back into
   * Java.
   */
  public final static native void XInitializeCallback_onComplete(long jarg1, XInitializeCallback jarg1_, boolean jarg2);
  public final static native void XInitializeCallback_onCompleteSwigExplicitXInitializeCallback(long jarg1, XInitializeCallback jarg1_, boolean jarg2);
  public final static native void delete_XRegisterInfo(long jarg1);
  public final static native long new_XRegisterInfo();
  public final static native void XRegisterInfo_setToken(long jarg1, XRegisterInfo jarg1_, String jarg2);
  public final static native void XRegisterInfo_setSecretKey(long jarg1, XRegisterInfo jarg1_, String jarg2);
  public final static native void XRegisterInfo_setUid(long jarg1, XRegisterInfo jarg1_, long jarg2);
  public final static native void XRegisterInfo_setOffsetTs(long jarg1, XRegisterInfo jarg1_, long jarg2);
  public final static native void XRegisterInfo_setServerUrl(long jarg1, XRegisterInfo jarg1_, String jarg2);
  public final static native void XRegisterInfo_setUserCachePath(long jarg1, XRegisterInfo jarg1_, String jarg2);
  public final static native String XRegisterInfo_getToken(long jarg1, XRegisterInfo jarg1_);
  public final static native String XRegisterInfo_getSecretKey(long jarg1, XRegisterInfo jarg1_);
  public final static native long XRegisterInfo_getUid(long jarg1, XRegisterInfo jarg1_);
  public final static native long XRegisterInfo_getOffsetTs(long jarg1, XRegisterInfo jarg1_);
  public final static native String XRegisterInfo_getServerUrl(long jarg1, XRegisterInfo jarg1_);
  public final static native String XRegisterInfo_getUserCachePath(long jarg1, XRegisterInfo jarg1_);
  /**
   * compareObject passes a second pointer and object pair; a null argument arrives as pointer 0.
   */
  public final static native boolean XRegisterInfo_compareObject(long jarg1, XRegisterInfo jarg1_, long jarg2, XRegisterInfo jarg2_);
  public final static native void XRegisterInfo_clear(long jarg1, XRegisterInfo jarg1_);
  public final static native boolean XRegisterInfo_isValid(long jarg1, XRegisterInfo jarg1_);
  public final static native void delete_XTcpClientCallback(long jarg1);
  public final static native void XTcpClientCallback_director_connect(XTcpClientCallback obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void XTcpClientCallback_change_ownership(XTcpClientCallback obj, long cptr, boolean take_or_release);
  public final static native long new_XTcpClientCallback();
  public final static native void XTcpClientCallback_onMessage(long jarg1, XTcpClientCallback jarg1_, long jarg2, XPacket jarg2_);
  public final static native void XTcpClientCallback_onMessageSwigExplicitXTcpClientCallback(long jarg1, XTcpClientCallback jarg1_, long jarg2, XPacket jarg2_);
  public final static native void XTcpClientCallback_onConnectionState(long jarg1, XTcpClientCallback jarg1_, int jarg2);
  public final static native void XTcpClientCallback_onConnectionStateSwigExplicitXTcpClientCallback(long jarg1, XTcpClientCallback jarg1_, int jarg2);
  public final static native void XTcpClientCallback_onNetworkDelay(long jarg1, XTcpClientCallback jarg1_, long jarg2);
  public final static native void XTcpClientCallback_onNetworkDelaySwigExplicitXTcpClientCallback(long jarg1, XTcpClientCallback jarg1_, long jarg2);
  /**
   * These read the native CodecNum values once, when the static fields of XPacket.CodecNum are
   * built.
   */
  public final static native int XPacket_JSON_get();
  public final static native int XPacket_PROTOBUF_get();
  public final static native void delete_XPacket(long jarg1);
  public final static native long new_XPacket();
  /**
   * The header and the body each carry their own codec id alongside the byte array.
   */
  public final static native void XPacket_setHeader(long jarg1, XPacket jarg1_, int codecId, byte[] data);
  public final static native void XPacket_setBody(long jarg1, XPacket jarg1_, int codecId, byte[] data);
  public final static native int XPacket_getHeaderCodecId(long jarg1, XPacket jarg1_);
  public final static native byte[] XPacket_getHeader(long jarg1, XPacket jarg1_);
  public final static native int XPacket_getBodyCodecId(long jarg1, XPacket jarg1_);
  public final static native byte[] XPacket_getBody(long jarg1, XPacket jarg1_);
  public final static native long XPacket_getSeq(long jarg1, XPacket jarg1_);
  public final static native long XPacket_numSeq();
  public final static native void delete_XTcpResponse(long jarg1);
  public final static native void XTcpResponse_director_connect(XTcpResponse obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void XTcpResponse_change_ownership(XTcpResponse obj, long cptr, boolean take_or_release);
  /**
   * The two constructor overloads map to __SWIG_0, which takes no arguments, and __SWIG_1, which
   * takes timeoutTs and retryLimit, following SWIG's overload numbering.
   */
  public final static native long new_XTcpResponse__SWIG_0();
  public final static native long new_XTcpResponse__SWIG_1(int timeoutTs, int retryLimit);
  public final static native void XTcpResponse_onMessage(long jarg1, XTcpResponse jarg1_, long jarg2, XPacket jarg2_);
  public final static native void XTcpResponse_onMessageSwigExplicitXTcpResponse(long jarg1, XTcpResponse jarg1_, long jarg2, XPacket jarg2_);
  public final static native int XTcpResponse_getTimeoutTs(long jarg1, XTcpResponse jarg1_);
  public final static native int XTcpResponse_getRetryLimit(long jarg1, XTcpResponse jarg1_);
  /**
   * Static getters for native constants, exposed as XTcpResponse.getDefaultTimeoutTs and
   * XTcpResponse.getDefaultRetryLimit.
   */
  public final static native int XTcpResponse_defaultTimeoutTs_get();
  public final static native int XTcpResponse_defaultRetryLimit_get();
  /**
   * Global functions behind XClientApi; each wrapper argument arrives as a pointer plus its Java
   * object.
   */
  public final static native void XInitialize(long jarg1, XInitializeCallback jarg1_);
  public final static native void XUninitialize();
  public final static native void XSetClientCallback(long jarg1, XTcpClientCallback jarg1_);
  public final static native void XRegister(long jarg1, XRegisterInfo jarg1_, long jarg2, XTcpResponse jarg2_);
  public final static native void XUnRegister();
  public final static native void XReConnect();
  public final static native void XNetWorkStatus(int jarg1);
  public final static native void XToForeground();
  public final static native void XToBackground();
  public final static native void XWakeup();
  public final static native void XOnGameResume();
  public final static native void XOnGamePause();
  public final static native void XSendPacket(long jarg1, XPacket jarg1_, long jarg2, XTcpResponse jarg2_);
  /**
   * seq is a 64-bit value, the same type that XPacket.getSeq returns.
   */
  public final static native void XCancelSend(long jarg1);

  /**
   * Upcall targets for directors. Each receives as jself the Java object bound by director_connect
   * and calls its virtual method, so a subclass override receives the event.
   */
  public static void SwigDirector_XInitializeCallback_onComplete(XInitializeCallback jself, boolean success) {
    jself.onComplete(success);
  }

  public static void SwigDirector_XTcpClientCallback_onMessage(XTcpClientCallback jself, long packet) {
    // Wraps the native packet pointer with cMemoryOwn set to false. The wrapper's delete and
    // finalize then only clear its pointer and never call delete_XPacket, so ownership of the
    // packet stays native.
    jself.onMessage(new XPacket(packet, false));
  }

  public static void SwigDirector_XTcpClientCallback_onConnectionState(XTcpClientCallback jself, int state) {
    jself.onConnectionState(state);
  }

  /**
   * The delay arrives as a long named microSecond and is passed through unchanged.
   */
  public static void SwigDirector_XTcpClientCallback_onNetworkDelay(XTcpClientCallback jself, long microSecond) {
    jself.onNetworkDelay(microSecond);
  }

  public static void SwigDirector_XTcpResponse_onMessage(XTcpResponse jself, long packet) {
    jself.onMessage(new XPacket(packet, false));
  }

  /**
   * swig_module_init runs once, when the class is initialized, and so before any static method
   * here, including the director upcalls, can run.
   */
  private final static native void swig_module_init();
  static {
    swig_module_init();
  }
}
