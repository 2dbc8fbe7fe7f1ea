package com.dorrotro.lib.ads;

import com.dorrotro.lib.ads.entity.AdEntity;

/**
 * Gets the first ad of a reply.
 */
public interface AdResponse extends AdBaseResponse {
    void onSuccess(AdEntity ad);
}
