package com.dorrotro.lib.ads.orchard;

import com.dorrotro.lib.ads.orchard.oentity.OAdError;

/**
 * Events of loading a reward-video ad; each result is a JSON text.
 */
public interface OAdsLoadListener {
    void onADLoad(String result);

    void onVideoCached();

    void onLoadError(OAdError error);
}
