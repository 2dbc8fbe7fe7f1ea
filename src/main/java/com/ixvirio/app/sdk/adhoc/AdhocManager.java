/*
 * Declares an initAdHoc entry point with an empty body and an empty Interceptor interface.
 */
package com.ixvirio.app.sdk.adhoc;

import android.content.Context;

public final class AdhocManager {

    public static void initAdHoc(Context context, String clientId, Interceptor interceptor) {
    }

    public interface Interceptor {
    }
}
