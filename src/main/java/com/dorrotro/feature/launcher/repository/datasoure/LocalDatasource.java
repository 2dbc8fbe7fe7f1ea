/*
 * Launcher local data source that adds nothing to BaseLocalDatasource.
 */
package com.dorrotro.feature.launcher.repository.datasoure;

import com.dorrotro.common.framwork.BaseLocalDatasource;

public class LocalDatasource extends BaseLocalDatasource {
}
