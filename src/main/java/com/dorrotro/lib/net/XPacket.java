package com.dorrotro.lib.net;

/**
 * Wrapper for a native packet, with no director. Packets built with the public constructor own
 * their native memory.
 */
public class XPacket {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected XPacket(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(XPacket obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Idempotent. Native memory is freed only when owned, so borrowed packets from callbacks are
   * never freed here.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        XClientApiJNI.delete_XPacket(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public XPacket() {
    this(XClientApiJNI.new_XPacket(), true);
  }

  /**
   * codecId is meant to be a CodecNum swigValue. The header bytes and codec are stored natively,
   * not on the Java side.
   */
  public void setHeader(int codecId, byte[] data) {
    XClientApiJNI.XPacket_setHeader(swigCPtr, this, codecId, data);
  }

  public void setBody(int codecId, byte[] data) {
    XClientApiJNI.XPacket_setBody(swigCPtr, this, codecId, data);
  }

  public int getHeaderCodecId() {
    return XClientApiJNI.XPacket_getHeaderCodecId(swigCPtr, this);
  }

  public byte[] getHeader() {
    return XClientApiJNI.XPacket_getHeader(swigCPtr, this);
  }

  public int getBodyCodecId() {
    return XClientApiJNI.XPacket_getBodyCodecId(swigCPtr, this);
  }

  public byte[] getBody() {
    return XClientApiJNI.XPacket_getBody(swigCPtr, this);
  }
}
