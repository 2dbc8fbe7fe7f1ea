/*
 * Java callback whose native counterpart can call back into overridden methods. The public
 * constructor creates the native object, takes ownership, and then connects it to this instance.
 * Each on-method chooses its native call by whether the object is exactly this class or a
 * subclass.
 */
package com.dorrotro.lib.net;

public class XTcpClientCallback {
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;
	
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
	 * Drops ownership before delete, so only the pointer is cleared and Java never frees the
	 * native object here.
	 */
	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	/**
	 * Java stops freeing the native object on delete, and the native side is told of the change.
	 * swigTakeOwnership does the reverse.
	 */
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
		// Connecting must follow construction, because it needs the pointer that the constructor
		// call has just stored.
		XClientApiJNI.XTcpClientCallback_director_connect(this, swigCPtr, true, true);
	}

	public void onMessage(XPacket pkt) {
		// A subclass gets the explicit base-class call, so super.onMessage from an override runs
		// the native base behaviour. Otherwise the call would dispatch back into the same
		// override.
		if (this.getClass() == XTcpClientCallback.class) {
			XClientApiJNI.XTcpClientCallback_onMessage(swigCPtr, this, XPacket.getCPtr(pkt), pkt);
		} else {
			XClientApiJNI.XTcpClientCallback_onMessageSwigExplicitXTcpClientCallback(swigCPtr, this, XPacket.getCPtr(pkt), pkt);
		}
	}

	public void onConnectionState(int state) {
		if (getClass() == XTcpClientCallback.class) {
			XClientApiJNI.XTcpClientCallback_onConnectionState(swigCPtr, this, state);
		} else {
			XClientApiJNI.XTcpClientCallback_onConnectionStateSwigExplicitXTcpClientCallback(swigCPtr, this, state);
		}
	}

	public void onNetworkDelay(long networkDelay) {
		if (getClass() == XTcpClientCallback.class) {
			XClientApiJNI.XTcpClientCallback_onNetworkDelay(swigCPtr, this, networkDelay);
		} else {
			XClientApiJNI.XTcpClientCallback_onNetworkDelaySwigExplicitXTcpClientCallback(swigCPtr, this, networkDelay);
		}
	}

}
