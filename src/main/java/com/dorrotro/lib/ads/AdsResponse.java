package com.dorrotro.lib.ads;

import com.dorrotro.lib.ads.entity.AdEntity;

import java.util.List;

/**
 * Gets every ad of a reply.
 */
public interface AdsResponse extends AdBaseResponse {
    void onSuccess(List<AdEntity> ads);
}
