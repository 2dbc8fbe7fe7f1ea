/*
 * Declares the host-facing surface of the SDK: fetching ad materials and reporting that ad loading
 * is done, initialization with base info, privacy settings, a debug flag and listeners, factories
 * that return feed, card and series views, launchers for feed, series and profile screens, and
 * setters that hand host callbacks to the SDK. Only signatures live here, so behavior and any
 * required call order come from the implementing class.
 */
package com.bytedance.android.dy.sdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.android.dy.sdk.api.ad.AoCsjAdEventListener;
import com.bytedance.android.dy.sdk.api.card.ICardView;
import com.bytedance.android.dy.sdk.api.card.IVideoHozScrollCard;
import com.bytedance.android.dy.sdk.api.card.IVideoStdCard;
import com.bytedance.android.dy.sdk.api.event.PrivacyConfig;
import com.bytedance.android.dy.sdk.api.feed.EEFeedsHomePageConfig;
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig;
import com.bytedance.android.dy.sdk.api.feed.IFeedLayout;
import com.bytedance.android.dy.sdk.api.initialize.InitBaseInfo;
import com.bytedance.android.dy.sdk.api.initialize.InitListener;
import com.bytedance.android.dy.sdk.api.live.AoLiveInjection;
import com.bytedance.android.dy.sdk.api.login.AoAuthInjection;
import com.bytedance.android.dy.sdk.api.material.IVideoMaterialGet;
import com.bytedance.android.dy.sdk.api.series.AoSeriesPlayConfig;
import com.bytedance.android.dy.sdk.api.series.ISeriesHomeLayout;
import com.bytedance.android.dy.sdk.api.series.SeriesHomeActivityConfig;
import com.bytedance.android.dy.sdk.api.series.SeriesHomeLayoutConfig;
import com.bytedance.android.dy.sdk.api.series.SeriesVideoActivityConfig;
import com.bytedance.android.dy.sdk.api.series.light.ISeriesLight;

import java.util.Map;

/*（开放）生态基础能力*/
public interface IOpenEESdkInitCenter {

    /** 获取广告素材 **/
    void getMaterials(Application application, String adId, IVideoMaterialGet iItemMaterialGet);

    void notifyTTAdLoadFinished(); // 通知广告素材准备完毕

    /** 抖音广告接入sdk**/
    void init(InitBaseInfo baseInfo, PrivacyConfig privacyConfig, Boolean isDebug, InitListener listener,AoCsjAdEventListener adEventListener);

    String getDidInDebug();

    /** 关闭sdk个性化推荐*/
    void setNeedPersonalRecommend(boolean personalRecommend);
    /**
     * Boolean getter declared next to setNeedPersonalRecommend for the same recommendation switch.
     */
    boolean getNeedPersonalRecommend();

    /** 抖音视频列表接入*/
    IFeedLayout createFeedLayout(Activity activity, FeedLayoutConfig feedLayoutConfig);
    /**
     * Unlike createFeedLayout, the card factories take no Activity or Context, and both return the
     * shared ICardView type, so callers can treat standard and horizontal-scroll cards alike.
     */
    ICardView createVideoStdCard(int video_repeat, IVideoStdCard iVideoStdCard);
    ICardView createVideoHozScrollCard(IVideoHozScrollCard iVideoHozScrollCard);
    /**
     * Takes a plain Context rather than an Activity and is configured with EEFeedsHomePageConfig,
     * not FeedActivityConfig.
     */
    void openFeedActivity(Context context, EEFeedsHomePageConfig eeFeedsHomePageConfig);

    /** 抖音短剧接入*/
    ISeriesHomeLayout createSeriesHomeLayout(Activity activity, SeriesHomeLayoutConfig seriesHomeLayoutConfig);
    void openSeriesHomeActivity(Context context, SeriesHomeActivityConfig seriesHomeActivityConfig);
    void openSeriesVideoActivity(Context context, SeriesVideoActivityConfig seriesVideoActivityConfig);
    /**
     * The AoSeriesPlayConfig given here supplies the lock index and unlock count for each episode
     * and shows the unlock ad.
     */
    void setSeriesPlayInjection(AoSeriesPlayConfig injection);

    /** 抖音授权接入*/
    void setAoAuthInjection(AoAuthInjection authInjection);

    void openUserProfilePage(String openId, Map<String, String> extraInfo);

    void setAoLiveInjection(AoLiveInjection aoLiveInjection);

    ISeriesLight getSeriesLight();

}
