/*
 * Declares string constants naming the SIP configure and use permissions.
 */
package cn.sharesdk.analysis;

public final class Manifest { 
    public static final class permission { 
        public static final String CONFIGURE_SIP="android.permission.CONFIGURE_SIP";
        public static final String USE_SIP="android.permission.USE_SIP";
    } 
}
