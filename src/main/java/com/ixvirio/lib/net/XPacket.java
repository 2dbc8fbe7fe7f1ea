/*
 * Wraps a native packet that has a header and a body, each set and read as a codec id plus bytes,
 * along with a sequence number read from native code. Packets created in Java own their native
 * memory. Packets handed to callbacks are borrowed, and this class never frees them. CodecNum is a
 * SWIG-style enum whose constants take their int values from native code.
 */
package com.ixvirio.lib.net;

public class XPacket {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * cMemoryOwn decides whether delete frees the native packet; the SwigDirector upcalls pass
   * false.
   */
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
   * Clears swigCMemOwn before freeing, so a second or concurrent call cannot free the packet
   * twice. After this, every accessor passes pointer 0.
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

  public long getSeq() {
    return XClientApiJNI.XPacket_getSeq(swigCPtr, this);
  }

  public static long numSeq() {
    return XClientApiJNI.XPacket_numSeq();
  }

  public final static class CodecNum {
    public final static CodecNum JSON = new CodecNum("JSON", XClientApiJNI.XPacket_JSON_get());
    public final static CodecNum PROTOBUF = new CodecNum("PROTOBUF", XClientApiJNI.XPacket_PROTOBUF_get());

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * The fast path indexes swigValues by the value itself, which works when values equal
     * positions. For example, with values 0 and 1, swigToEnum(1) returns swigValues[1] at once.
     * Otherwise a linear scan runs, and a value that matches no constant throws
     * IllegalArgumentException.
     */
    public static CodecNum swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + CodecNum.class + " with value " + swigValue);
    }

    private CodecNum(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private CodecNum(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private CodecNum(String swigName, CodecNum swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Static fields initialize in textual order, so JSON and PROTOBUF exist before this array is
     * built, and swigNext is set to 0 only after them.
     */
    private static CodecNum[] swigValues = { JSON, PROTOBUF };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

}
