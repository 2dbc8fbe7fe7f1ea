/*
 * Java peer of the native client callback for incoming messages, connection state and network
 * delay. The constructor allocates and connects the director, and XClientApi.XSetClientCallback
 * hands it to native code. Events arrive through the SwigDirector_XTcpClientCallback_* upcalls and
 * reach a subclass's overrides. Packets given to onMessage by those upcalls are borrowed: their
 * wrappers never free the native packet.
 */
package com.ixvirio.lib.net;

public class XTcpClientCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected XTcpClientCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(XTcpClientCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        XClientApiJNI.delete_XTcpClientCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Drops ownership before calling delete, so only the Java pointer is cleared and the native
   * director is not freed from here.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    XClientApiJNI.XTcpClientCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    XClientApiJNI.XTcpClientCallback_change_ownership(this, swigCPtr, true);
  }

  public XTcpClientCallback() {
    this(XClientApiJNI.new_XTcpClientCallback(), true);
    XClientApiJNI.XTcpClientCallback_director_connect(this, swigCPtr, swigCMemOwn, false);
  }

  /**
   * A subclass that calls super.onMessage takes the SwigExplicit path to the base native
   * implementation, not a virtual call that would reach the override again.
   */
  public void onMessage(XPacket packet) {
    if (getClass() == XTcpClientCallback.class) XClientApiJNI.XTcpClientCallback_onMessage(swigCPtr, this, XPacket.getCPtr(packet), packet); else XClientApiJNI.XTcpClientCallback_onMessageSwigExplicitXTcpClientCallback(swigCPtr, this, XPacket.getCPtr(packet), packet);
  }

  public void onConnectionState(int state) {
    if (getClass() == XTcpClientCallback.class) XClientApiJNI.XTcpClientCallback_onConnectionState(swigCPtr, this, state); else XClientApiJNI.XTcpClientCallback_onConnectionStateSwigExplicitXTcpClientCallback(swigCPtr, this, state);
  }

  public void onNetworkDelay(long microSecond) {
    if (getClass() == XTcpClientCallback.class) XClientApiJNI.XTcpClientCallback_onNetworkDelay(swigCPtr, this, microSecond); else XClientApiJNI.XTcpClientCallback_onNetworkDelaySwigExplicitXTcpClientCallback(swigCPtr, this, microSecond);
  }

}
