/*
 * Implements AdhocManager.Interceptor without adding any members of its own.
 */
package com.ixvirio.app.presentation.interceptor;

import com.ixvirio.app.sdk.adhoc.AdhocManager;

public class AdhocInterceptor implements AdhocManager.Interceptor {
}
