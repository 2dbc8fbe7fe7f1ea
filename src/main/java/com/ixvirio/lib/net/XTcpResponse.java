/*
 * Java peer of a per-request native response handler, with a timeout and a retry limit set at
 * construction and read back from native code. It is passed with XRegister or XSendPacket and
 * receives its reply through onMessage via SwigDirector_XTcpResponse_onMessage, so subclasses
 * override onMessage to handle that reply.
 */
package com.ixvirio.lib.net;

public class XTcpResponse {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected XTcpResponse(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(XTcpResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        XClientApiJNI.delete_XTcpResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    XClientApiJNI.XTcpResponse_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    XClientApiJNI.XTcpResponse_change_ownership(this, swigCPtr, true);
  }

  /**
   * Both constructors first allocate an owned native object and then connect it as a director, in
   * that order, because director_connect needs the pointer that this(...) has just stored.
   */
  public XTcpResponse() {
    this(XClientApiJNI.new_XTcpResponse__SWIG_0(), true);
    XClientApiJNI.XTcpResponse_director_connect(this, swigCPtr, swigCMemOwn, false);
  }

  public XTcpResponse(int timeoutTs, int retryLimit) {
    this(XClientApiJNI.new_XTcpResponse__SWIG_1(timeoutTs, retryLimit), true);
    XClientApiJNI.XTcpResponse_director_connect(this, swigCPtr, swigCMemOwn, false);
  }

  public void onMessage(XPacket packet) {
    if (getClass() == XTcpResponse.class) XClientApiJNI.XTcpResponse_onMessage(swigCPtr, this, XPacket.getCPtr(packet), packet); else XClientApiJNI.XTcpResponse_onMessageSwigExplicitXTcpResponse(swigCPtr, this, XPacket.getCPtr(packet), packet);
  }

  public int getTimeoutTs() {
    return XClientApiJNI.XTcpResponse_getTimeoutTs(swigCPtr, this);
  }

  public int getRetryLimit() {
    return XClientApiJNI.XTcpResponse_getRetryLimit(swigCPtr, this);
  }

  /**
   * Static reads of native constants; they need no instance.
   */
  public static int getDefaultTimeoutTs() {
    return XClientApiJNI.XTcpResponse_defaultTimeoutTs_get();
  }

  public static int getDefaultRetryLimit() {
    return XClientApiJNI.XTcpResponse_defaultRetryLimit_get();
  }

}
