package com.dorrotro.lib.ads.gdtsdk;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Events of GDT feed ads.
 */
public interface GDTFeedAdListener {
    default void onADLoaded(List<NativeExpressADView> adList) {
    }

    default void onRenderFail(NativeExpressADView adView) {
    }

    default void onRenderSuccess(NativeExpressADView adView) {
    }

    default void onADExposure(NativeExpressADView adView) {
    }

    default void onADClicked(NativeExpressADView adView) {
    }

    default void onADClosed(NativeExpressADView adView) {
    }

    default void onADLeftApplication(NativeExpressADView adView) {
    }

    default void onNoAD(AdError adError) {
    }
}
