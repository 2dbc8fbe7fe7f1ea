package com.dorrotro.lib.ads;

import com.dorrotro.lib.ads.entity.AdConfigEntity;

/**
 * Gets the ad configuration.
 */
public interface AdConfigResponse extends AdBaseResponse {
    void onSuccess(AdConfigEntity entity);
}
