/*
 * Static entry points into the native client. Each method forwards to XClientApiJNI and passes
 * every wrapper argument twice: once as the raw pointer from getCPtr and once as the Java object
 * itself, which keeps that object reachable for the whole native call. A null wrapper reaches
 * native code as pointer 0.
 */
package com.ixvirio.lib.net;

public class XClientApi {
  public static void XInitialize(XInitializeCallback callback) {
    XClientApiJNI.XInitialize(XInitializeCallback.getCPtr(callback), callback);
  }

  public static void XUninitialize() {
    XClientApiJNI.XUninitialize();
  }

  public static void XSetClientCallback(XTcpClientCallback callback) {
    XClientApiJNI.XSetClientCallback(XTcpClientCallback.getCPtr(callback), callback);
  }

  public static void XRegister(XRegisterInfo info, XTcpResponse response) {
    XClientApiJNI.XRegister(XRegisterInfo.getCPtr(info), info, XTcpResponse.getCPtr(response), response);
  }

  public static void XUnRegister() {
    XClientApiJNI.XUnRegister();
  }

  public static void XReConnect() {
    XClientApiJNI.XReConnect();
  }

  public static void XNetWorkStatus(int status) {
    XClientApiJNI.XNetWorkStatus(status);
  }

  public static void XToForeground() {
    XClientApiJNI.XToForeground();
  }

  public static void XToBackground() {
    XClientApiJNI.XToBackground();
  }

  public static void XWakeup() {
    XClientApiJNI.XWakeup();
  }

  public static void XOnGameResume() {
    XClientApiJNI.XOnGameResume();
  }

  public static void XOnGamePause() {
    XClientApiJNI.XOnGamePause();
  }

  /**
   * The response travels with the packet, and its onMessage is the Java hook that
   * SwigDirector_XTcpResponse_onMessage reaches.
   */
  public static void XSendPacket(XPacket packet, XTcpResponse response) {
    XClientApiJNI.XSendPacket(XPacket.getCPtr(packet), packet, XTcpResponse.getCPtr(response), response);
  }

  public static void XCancelSend(long seq) {
    XClientApiJNI.XCancelSend(seq);
  }

}
