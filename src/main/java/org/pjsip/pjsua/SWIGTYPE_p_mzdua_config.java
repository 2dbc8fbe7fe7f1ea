/*
 * Holds an opaque native mzdua_config address that Java only carries between native calls.
 */
package org.pjsip.pjsua;

public class SWIGTYPE_p_mzdua_config {
  private long swigCPtr;

  protected SWIGTYPE_p_mzdua_config(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_mzdua_config() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_mzdua_config obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
