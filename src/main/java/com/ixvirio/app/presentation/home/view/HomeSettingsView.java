/*
 * Callbacks a settings screen implements so a presenter can push VIP banner and VIP data, a
 * red-hit total, and single-view mode.
 */
package com.ixvirio.app.presentation.home.view;

import com.dorrotro.common.entity.VipBannerEntity;
import com.dorrotro.common.entity.VipEntity;

public interface HomeSettingsView {
    void updateVipBannerInfo(VipBannerEntity mMyBannerEntity);

    void updateVipInfo(VipEntity vipEntity);

    void updateRedHitSumCount(int sumCount, boolean isUpdate);

    void showSingleView(boolean isSingle);
}
