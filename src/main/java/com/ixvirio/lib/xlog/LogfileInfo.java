/*
 * Java handle over a native LogfileInfo, held as a raw pointer plus an ownership flag. The public
 * constructor allocates the native object and takes ownership of it. The setters and enableCrypto
 * pass the pointer to XLogJNI. delete, which finalize also calls, frees the native object at most
 * once.
 */
package com.ixvirio.lib.xlog;

public class LogfileInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected LogfileInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(LogfileInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        XLogJNI.delete_LogfileInfo(swigCPtr);
      }
      // The pointer is zeroed even when it is not owned, so a repeated delete does nothing.
      swigCPtr = 0;
    }
  }
  
  public LogfileInfo() {
    this(XLogJNI.new_LogfileInfo(), true);
  }
  
  public void setOutputFilePath(String basename) {
    XLogJNI.LogfileInfo_setOutputFilePath(swigCPtr, this, basename);
  }
  
  public void enableCrypto() {
    XLogJNI.LogfileInfo_enableCrypto(swigCPtr, this);
  }
  
}
