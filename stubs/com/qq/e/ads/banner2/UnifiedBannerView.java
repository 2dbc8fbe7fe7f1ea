package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

/** Stand-in for GDT's banner ad view, an ad service that is not run here: it stays empty. */
public class UnifiedBannerView extends FrameLayout {
    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
    }
}
