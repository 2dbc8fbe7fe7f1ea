package com.dorrotro.lib.net;

/**
 * Static entry points into the XTcp client. Each passes a wrapper's native pointer together with the
 * wrapper object itself.
 */
public class XClientApi {
  public static void XInitialize(XInitializeCallback callback) {
    XClientApiJNI.XInitialize(XInitializeCallback.getCPtr(callback), callback);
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

  public static void XOnGameResume() {
    XClientApiJNI.XOnGameResume();
  }

  public static void XOnGamePause() {
    XClientApiJNI.XOnGamePause();
  }

  public static void XSendPacket(XPacket packet, XTcpResponse response) {
    XClientApiJNI.XSendPacket(XPacket.getCPtr(packet), packet, XTcpResponse.getCPtr(response), response);
  }

  /** Whether the connection is up. */
  public static boolean XConnected() {
    return XClientApiJNI.XConnected();
  }

  /** Whether the connection's keep-alive is answered. */
  public static boolean XKeepAliveHealth() {
    return XClientApiJNI.XKeepAliveHealth();
  }
}
