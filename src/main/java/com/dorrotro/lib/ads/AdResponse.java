package com.dorrotro.lib.ads;

import com.dorrotro.lib.ads.entity.AdEntity;

/**
 * Gets the first ad of a reply; a failure is ignored unless overridden.
 */
public abstract class AdResponse implements AdBaseResponse {
    public abstract void onSuccess(AdEntity ad);

    @Override
    public void onError(int code, Exception error) {
    }
}
