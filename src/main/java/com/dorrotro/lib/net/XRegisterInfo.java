/*
 * Wraps a native registration record held in XClientApiJNI. Every getter and setter passes the
 * stored pointer and this object to a native call, so the record's values live only on the native
 * side. delete frees the record only when swigCMemOwn is set. It runs when called directly or from
 * finalize.
 */
package com.dorrotro.lib.net;

public class XRegisterInfo {
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;
	
	/**
	 * Wraps an existing native pointer. Pass false for cMemoryOwn when something else frees that
	 * memory.
	 */
	protected XRegisterInfo(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	/**
	 * Returns 0 for a null wrapper, so compareObject(null) sends a 0 pointer to the native side.
	 */
	protected static long getCPtr(XRegisterInfo obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Synchronized so that two callers cannot both free the pointer. Clearing the flag and zeroing
	 * swigCPtr makes any later call do nothing, including the one from finalize. After delete, the
	 * accessors pass 0 to native code.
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

	/**
	 * Allocates a new native record and owns it.
	 */
	public XRegisterInfo() {
		this(XClientApiJNI.new_XRegisterInfo(), true);
	}

	public void setToken(String value) {
		XClientApiJNI.XRegisterInfo_setToken(swigCPtr, this, value);
	}

	public void setSecretKey(String value) {
		XClientApiJNI.XRegisterInfo_setSecretKey(swigCPtr, this, value);
	}

	public void setUid(long value) {
		XClientApiJNI.XRegisterInfo_setUid(swigCPtr, this, value);
	}

	public void setOffsetTs(long value) {
		XClientApiJNI.XRegisterInfo_setOffsetTs(swigCPtr, this, value);
	}

	public void setServerUrl(String value) {
		XClientApiJNI.XRegisterInfo_setServerUrl(swigCPtr, this, value);
	}

	public void setUserCachePath(String value) {
		XClientApiJNI.XRegisterInfo_setUserCachePath(swigCPtr, this, value);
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

	public boolean compareObject(XRegisterInfo cmp_obj) {
		return XClientApiJNI.XRegisterInfo_compareObject(swigCPtr, this, XRegisterInfo.getCPtr(cmp_obj), cmp_obj);
	}

	public void clear() {
		XClientApiJNI.XRegisterInfo_clear(swigCPtr, this);
	}

	public boolean isValid() {
		return XClientApiJNI.XRegisterInfo_isValid(swigCPtr, this);
	}

}
