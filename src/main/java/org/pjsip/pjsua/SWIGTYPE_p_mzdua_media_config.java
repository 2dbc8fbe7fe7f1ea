/*
 * Holds an opaque native mzdua_media_config address; Java never reads or frees it, and null maps
 * to 0.
 */
package org.pjsip.pjsua;

public class SWIGTYPE_p_mzdua_media_config {
  private long swigCPtr;

  protected SWIGTYPE_p_mzdua_media_config(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_mzdua_media_config() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_mzdua_media_config obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
