/*
 * Uses the same native-wrapper and ownership pattern as XTcpClientCallback, adding timeout and
 * retry-limit values. The two-argument constructor hands those values to native code. The instance
 * getters read this object's values back, and the static getters read native static values.
 */
package com.dorrotro.lib.net;

public class XTcpResponse {
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;
	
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

	/**
	 * Clears ownership first, so delete only zeroes the pointer and does not free the native
	 * object.
	 */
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

	public XTcpResponse() {
		this(XClientApiJNI.new_XTcpResponse__SWIG_0(), true);
		XClientApiJNI.XTcpResponse_director_connect(this, swigCPtr, true, true);
	}

	/**
	 * Both values go straight to native code with no range check on the Java side.
	 */
	public XTcpResponse(int timeoutTs, int retryLimit) {
		this(XClientApiJNI.new_XTcpResponse__SWIG_1(timeoutTs, retryLimit), true);
		XClientApiJNI.XTcpResponse_director_connect(this, swigCPtr, true, true);
	}

	public void onMessage(XPacket packet) {
		// As in XTcpClientCallback, a subclass uses the explicit base-class call so that
		// super.onMessage does not loop back into its own override.
		if (getClass() == XTcpResponse.class) {
			XClientApiJNI.XTcpResponse_onMessage(swigCPtr, this, XPacket.getCPtr(packet), packet);
		} else {
			XClientApiJNI.XTcpResponse_onMessageSwigExplicitXTcpResponse(swigCPtr, this, XPacket.getCPtr(packet), packet);
		}
	}

	public int getTimeoutTs() {
		return XClientApiJNI.XTcpResponse_getTimeoutTs(swigCPtr, this);
	}

	public int getRetryLimit() {
		return XClientApiJNI.XTcpResponse_getRetryLimit(swigCPtr, this);
	}

	public static int getDefaultTimeoutTs() {
		return XClientApiJNI.XTcpResponse_defaultTimeoutTs_get();
	}

	public static int getDefaultRetryLimit() {
		return XClientApiJNI.XTcpResponse_defaultRetryLimit_get();
	}

}
