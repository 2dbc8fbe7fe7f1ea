package com.ixvirio.lib.xlog;

/**
 * Raw native bindings of the log library, in the form of XClientApiJNI. Every native method here
 * needs the native library loaded first, or the call throws UnsatisfiedLinkError.
 */
public class XLogJNI {
  public final static native long new_LogfileInfo();
  public final static native void delete_LogfileInfo(long jarg1);
  public final static native void LogfileInfo_setOutputFilePath(long jarg1, LogfileInfo jarg1_, String jarg2);
  public final static native void LogfileInfo_enableCrypto(long jarg1, LogfileInfo jarg1_);
}
