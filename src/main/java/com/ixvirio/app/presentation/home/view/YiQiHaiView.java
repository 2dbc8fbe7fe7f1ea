/*
 * Callbacks a game screen implements: banners, the game list and asset info. It also receives
 * success and failure pairs for a call check, a time exchange and real-name reporting. Failures
 * carry BizErrorData with a tip, a tip alone, or a message with an error code.
 */
package com.ixvirio.app.presentation.home.view;

import com.dorrotro.lib.http.BizErrorData;
import com.ixvirio.app.model.AssetInfoModel;
import com.ixvirio.app.model.YiQiHaiBannerModel;

import java.util.List;

public interface YiQiHaiView {
    void showTopBanner(List<YiQiHaiBannerModel.TopBanner> topBannerList);
    void showGameList(List<YiQiHaiBannerModel.Games> gameList);
    void showAssetInfo(AssetInfoModel assetInfoModel);
    void showCallCheckSuc();
    void showCallCheckFail(BizErrorData bizErrorData,String errTip);

    void exchangeTimeSuc();
    void exchangeTimeErr(String errTip);
    void isRealCheck(boolean real);
    void realNameCheck(boolean identifyStatus);
    void realNameReportSuc();
    void realNameReportFail(String msg ,String errCode);

}
