package com.ixvirio.app.data.net;

import com.ixvirio.app.data.repository.AppSettingsRepository;

import javax.inject.Inject;

/**
 * The common parameters of the "x" server gateway: those of {@link XeaHttpParamsProcessor},
 * with auth type "x".
 */
public class XHttpParamsProcessor extends XeaHttpParamsProcessor {

    @Inject
    public XHttpParamsProcessor(AppSettingsRepository appSettingsRepository) {
        super(appSettingsRepository);
    }

    @Override
    protected String authType() {
        return "x";
    }
}
