package com.ixvirio.app.data.repository.datasource.single;

import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * The binding data kept on the device, as JSON.
 */
public class BindingLocalDataStore {

    private final Gson mGson;

    @Inject
    public BindingLocalDataStore(Gson gson) {
        this.mGson = gson;
    }
}
