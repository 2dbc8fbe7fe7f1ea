package com.dorrotro.common.framwork;

/**
 * A data source that reads from the server through one API.
 */
public class BaseRemoteDatasource {

    protected final BaseApi api;

    public BaseRemoteDatasource(BaseApi api) {
        this.api = api;
    }
}
