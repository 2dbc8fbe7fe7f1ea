/*
 * Wraps a native registration record holding a token, a secret key, a uid, a time offset, a server
 * URL and a cache path. Every getter and setter goes straight to native code, so the Java object
 * stores only the pointer and the ownership flag. The public constructor allocates and owns the
 * native record, which XClientApi.XRegister takes as a pointer plus object.
 */
package com.ixvirio.lib.net;

public class XRegisterInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected XRegisterInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, which is how compareObject(null) and XRegister with a null info reach
   * native code.
   */
  protected static long getCPtr(XRegisterInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * After delete, swigCPtr is 0, and later getters and setters pass 0 to native code.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        XClientApiJNI.delete_XRegisterInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public XRegisterInfo() {
    this(XClientApiJNI.new_XRegisterInfo(), true);
  }

  public void setToken(String token) {
    XClientApiJNI.XRegisterInfo_setToken(swigCPtr, this, token);
  }

  public void setSecretKey(String secretKey) {
    XClientApiJNI.XRegisterInfo_setSecretKey(swigCPtr, this, secretKey);
  }

  public void setUid(long uid) {
    XClientApiJNI.XRegisterInfo_setUid(swigCPtr, this, uid);
  }

  public void setOffsetTs(long offsetTs) {
    XClientApiJNI.XRegisterInfo_setOffsetTs(swigCPtr, this, offsetTs);
  }

  public void setServerUrl(String url) {
    XClientApiJNI.XRegisterInfo_setServerUrl(swigCPtr, this, url);
  }

  public void setUserCachePath(String path) {
    XClientApiJNI.XRegisterInfo_setUserCachePath(swigCPtr, this, path);
  }

  public String getToken() {
    return XClientApiJNI.XRegisterInfo_getToken(swigCPtr, this);
  }

  public String getSecretKey() {
    return XClientApiJNI.XRegisterInfo_getSecretKey(swigCPtr, this);
  }

  public long getUid() {
    return XClientApiJNI.XRegisterInfo_getUid(swigCPtr, this);
  }

  public long getOffsetTs() {
    return XClientApiJNI.XRegisterInfo_getOffsetTs(swigCPtr, this);
  }

  public String getServerUrl() {
    return XClientApiJNI.XRegisterInfo_getServerUrl(swigCPtr, this);
  }

  public String getUserCachePath() {
    return XClientApiJNI.XRegisterInfo_getUserCachePath(swigCPtr, this);
  }

  /**
   * The comparison and isValid both run natively; this wrapper only forwards the two pointer and
   * object pairs.
   */
  public boolean compareObject(XRegisterInfo info) {
    return XClientApiJNI.XRegisterInfo_compareObject(swigCPtr, this, XRegisterInfo.getCPtr(info), info);
  }

  public void clear() {
    XClientApiJNI.XRegisterInfo_clear(swigCPtr, this);
  }

  public boolean isValid() {
    return XClientApiJNI.XRegisterInfo_isValid(swigCPtr, this);
  }

}
