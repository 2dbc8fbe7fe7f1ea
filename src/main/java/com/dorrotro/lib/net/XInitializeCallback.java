package com.dorrotro.lib.net;

/**
 * Subclass this and override onComplete to receive the initialize result. Construction connects
 * the director.
 */
public class XInitializeCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected XInitializeCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(XInitializeCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Safe to call twice: the pointer is zeroed on the first call, so a finalize after an explicit
   * delete does nothing. Native memory is freed only while owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        XClientApiJNI.delete_XInitializeCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is dropped first, so the delete that follows only forgets the pointer and never
   * frees it.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this, Java no longer frees the native object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    XClientApiJNI.XInitializeCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    XClientApiJNI.XInitializeCallback_change_ownership(this, swigCPtr, true);
  }

  public XInitializeCallback() {
    this(XClientApiJNI.new_XInitializeCallback(), true);
    // Must run after this() has set swigCPtr, since it passes that pointer.
    XClientApiJNI.XInitializeCallback_director_connect(this, swigCPtr, swigCMemOwn, false);
  }

  public void onComplete(boolean success) {
    // An exact base instance uses normal dispatch. A subclass takes the explicit path, so that
    // super.onComplete does not recurse.
    if (getClass() == XInitializeCallback.class) XClientApiJNI.XInitializeCallback_onComplete(swigCPtr, this, success); else XClientApiJNI.XInitializeCallback_onCompleteSwigExplicitXInitializeCallback(swigCPtr, this, success);
  }

}
