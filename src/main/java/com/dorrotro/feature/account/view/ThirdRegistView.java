package com.dorrotro.feature.account.view;

import android.os.Bundle;

import com.dorrotro.common.framwork.ILoadingView;

public interface ThirdRegistView extends ILoadingView {

    /**
     * bundle carries the third-party keys of AccountConstant (third_type, third_token ...).
     */
    void register(Bundle bundle);
}
