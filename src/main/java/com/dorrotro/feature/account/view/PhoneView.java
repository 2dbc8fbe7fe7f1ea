package com.dorrotro.feature.account.view;

import android.os.Bundle;

public interface PhoneView extends VerifyCodeView {

    void showBindThird(String phone, Bundle bundle);

    void phoneBindThird(String phone, int verifyPlatform, Bundle bundle);
}
