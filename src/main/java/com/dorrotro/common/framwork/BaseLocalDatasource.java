package com.dorrotro.common.framwork;

/**
 * A data source that reads from the device.
 */
public class BaseLocalDatasource {
}
