/*
 * Launcher-specific API type that declares nothing beyond what AdApi provides.
 */
package com.dorrotro.feature.launcher.repository.api;

import com.dorrotro.common.api.http.AdApi;

public class LauncherApi extends AdApi {
}
