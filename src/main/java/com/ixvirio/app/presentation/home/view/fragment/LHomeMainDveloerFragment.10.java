package com.ixvirio.app.presentation.home.view.fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.entity.ad.FeedSdkAdEntity;
import com.dorrotro.common.event.ADExposedEvent;
import com.dorrotro.common.event.GameUpdateEvent;
import com.dorrotro.common.event.HomeMarqueeViewEvent;
import com.dorrotro.common.event.HomeTrackEvent;
import com.dorrotro.common.event.VipEvent;
import com.dorrotro.common.event.account.AccountUpdateEvent;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.floatwindow.NavigationUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.ui.widget.dialog.UIDialogAction;
import com.dorrotro.lib.utils.StringUtils;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.data.xtcp.XTcpPush;
import com.ixvirio.app.event.DeleteTrackEvent;
import com.ixvirio.app.presentation.home.model.HomeAdModel;
import com.ixvirio.app.presentation.home.model.HomeDynamicModel;
import com.ixvirio.app.presentation.home.model.HomeMultipleItem;
import com.ixvirio.app.presentation.home.presenter.NewHomeMainPresenter;
import com.ixvirio.app.presentation.home.view.NewHomeMainView;
import com.ixvirio.app.presentation.home.view.ProfileChangedListener;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.adapter.HometemQuickAdapter;
import com.ixvirio.app.presentation.home.view.event.HomeFragmentSlideTopEvent;
import com.ixvirio.app.presentation.home.view.event.WealEvent;
import com.ixvirio.app.presentation.home.view.widget.TrackCommentView;
import com.ixvirio.app.presentation.sleep.event.SleepWakeEvent;
import com.ixvirio.app.ui.component.view.ResizeLayout;
import com.ixvirio.app.utils.extras.AndroidUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home feed fragment that merges timeline items, pushed updates, comment input and feed ads into
 * one adapter-backed list.
 */
public class LHomeMainDveloerFragment extends BaseFragment implements NewHomeMainView, HomeActivity.UpdateStatusBarColor,
        HomeTrackEvent, HomeMarqueeViewEvent, DeleteTrackEvent, ProfileChangedListener, AccountUpdateEvent, GameUpdateEvent,
        HomeFragmentSlideTopEvent, TrackCommentView.CommentInputListener, ResizeLayout.OnResizeListener, HometemQuickAdapter.onCommentClickListener, ADExposedEvent, VipEvent, WealEvent,
        SleepWakeEvent {
    public static final String TAG;

    @Inject
    protected NewHomeMainPresenter mPresenter;
    private List<HomeMultipleItem> mHomeList = new ArrayList<>();
    private List<HomeAdModel> mHomeAdModelList = new ArrayList<>();
    private HometemQuickAdapter mHometemQuickAdapter;
    private boolean isCache = false;
    private boolean isPartRefresh = false;
    ArrayList<Integer> alreadyRefreList = new ArrayList<>();
    private HashMap subHashMap = new HashMap<>();
    private int mScrollTargetHeight;
    private LinearLayout mTrendsLayout;
    private FeedSdkAdEntity mFeedSdkAdEntity;
    private boolean isRequesAd;
    private boolean isAdCache;
    private TrackCommentView mTrackCommentView;

    /**
     * Paging uses the id of the last loaded item as the cursor, so this must only fire with a
     * non-empty mHomeList; get(size - 1) throws on an empty list.
     */
    private void initLoadMore() {
        mHometemQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtil.e("loadmore {}", "测试");
                Long trackId = SPTools.getUserSP().getLong("home_track_id");
                mPresenter.getHomeNewData(mHomeList.get(mHomeList.size() - 1).getData().getId(), 0L, false);
            }
        });
    }

    /**
     * Only acts when exactly one side is hidden: the visible layout gets half the screen width
     * (1080 px wide gives 540) with 30 dp above and below, and mTrendsLayout is centred. With both
     * visible, or both null, nothing changes. mTrendsLayout must already be set.
     */
    private void setLayoutParams(RelativeLayout dynamiclayout, RelativeLayout commentlayout) {
        if (commentlayout != null && commentlayout.getVisibility()==View.GONE) {
            LinearLayout.LayoutParams trendsparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            trendsparams.gravity = Gravity.CENTER_HORIZONTAL;
            try {
                LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(com.ixvirio.app.utils.extras.ScreenUtils.getScreenWidth(getActivity()) / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayout.setMargins(0, NavigationUtil.dip2px(getActivity(), 30.0F), 0, NavigationUtil.dip2px(getActivity(), 30.0F));
                if (dynamiclayout != null) {
                    dynamiclayout.setLayoutParams(linearLayout);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTrendsLayout.setLayoutParams(trendsparams);
        } else if (dynamiclayout != null && dynamiclayout.getVisibility()==View.GONE) {
            LinearLayout.LayoutParams trendsparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            trendsparams.gravity = Gravity.CENTER_HORIZONTAL;
            LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(com.ixvirio.app.utils.extras.ScreenUtils.getScreenWidth(getActivity()) / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setMargins(0, NavigationUtil.dip2px(getActivity(), 30.0F), 0, NavigationUtil.dip2px(getActivity(), 30.0F));
            if (commentlayout != null) {
                commentlayout.setLayoutParams(linearLayout);
            }
            mTrendsLayout.setLayoutParams(trendsparams);
        }
    }

    @Override
    public void onCommentClick(HomeDynamicModel.TrackList content, HomeDynamicModel.ReplyList reply, View itemView, View commentView) {
        // Own replies open the delete sheet; the reply input is only for other people's replies.
        if (reply.isIs_mine()) {//是自己的评论,调用删除接口
            showDelCommentDialog(reply);
        } else {//不是自己的评论,调用回复弹窗

            if (reply.getDelete_status() != 0) {
                AndroidUtils.showToast(getActivity(), R.string.txt_already_deleted_by);
                return;
            }
            // Bottom edge of the tapped item in its parent, e.g. y 400 + height 200 = 600, kept as
            // the scroll target for when the input opens.
            mScrollTargetHeight = (int) (itemView.getY() + itemView.getHeight());

            if (mTrackCommentView != null) {

                // The track and reply travel on the input view's tags so the send path knows what
                // is being answered.
                mTrackCommentView.setTag(R.id.tag_comment_track, content);
                mTrackCommentView.setTag(R.id.tag_reply_comment, reply);

                mTrackCommentView.pop();
                mTrackCommentView.setHint(getString(R.string.hint_love_track_reply, AccountManager.getAccount().getCoupleInfo().getLoverNickname()));

                //从缓存中取出上一次的评价文字
                String cacheComment = getCacheComment(reply.getTrack_id(), AccountManager.getAccount().getCoupleInfo().getLoverUid());
                if (!StringUtils.isEmpty(cacheComment)) {
                    mTrackCommentView.setText(cacheComment);
                }
            }
        }
    }

    private void cacheComment(long id, long userId, String text) {
        String cacheKey = getString(R.string.key_love_track_comment_cache, id, userId, TAG);
        // Saving an empty text deletes the entry, so clearing the input also clears the stored
        // draft.
        if (!StringUtils.isEmpty(text)) {
            AppTools.getAppCache().put(cacheKey, text);
        } else {
            AppTools.getAppCache().remove(cacheKey);
        }
    }

    private String getCacheComment(long id, long replyToId) {
        String cacheKey = getString(R.string.key_love_track_comment_cache, id, replyToId, TAG);
        // Returns "" when nothing is stored, which the caller treats as no draft.
        return AppTools.getAppCache().getString(cacheKey, "");
    }

    private void showDelCommentDialog(final HomeDynamicModel.ReplyList reply) {
        BottomSheet dialog = new BottomSheet.BottomActionSheetBuilder(getActivity())
                .setTitle(R.string.txt_delete_my_comment)
                .addAction(new UIDialogAction(getContext(), R.string.delete, 2,
                        (dialog1, which) -> {
                            mPresenter.deleteTrackReply(reply.getTrack_id(), reply.getId());
                            dialog1.dismiss();
                        }))
                .build();
        dialog.show();
    }

    @Override
    public void onCoupleGameOnline(Object pushMessage) {
        LogUtil.e("推送数据 onCoupleGameOnline ");
        mPresenter.getHomePointNewData();
    }

    /**
     * 学员/天梯解锁推送
     */
    @Override
    public void onPushCollegeLearnPlay(Object pushMessage) {
        // The point data is refreshed before the payload is parsed, so a malformed payload still
        // triggers the refresh.
        mPresenter.getHomePointNewData();
        // The push object must be an XTcpPush or this cast throws.
        XTcpPush result = (XTcpPush) pushMessage;
        String data = result.getPushMsg().getData();
        LogUtil.e("推送数据 onPushCollegeLearnPlay :{}", data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            int action = jsonObject.getInt("action");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 消息记录推送
     */
    @Override
    public void onPushAddTrack(Object pushMessage) {
        XTcpPush result = (XTcpPush) pushMessage;
        String data = result.getPushMsg().getData();
        LogUtil.e("推送数据 onPushAddTrack :{}", data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getBoolean throws when "HasNew" is missing; the catch below then skips the fetch.
            boolean isNews = jsonObject.getBoolean("HasNew");
            if (isNews) {//当通知hasnew为true的时候再调用拉取列表接口
                // The newest item's id (index 0) is the cursor for fetching newer entries; 0 is
                // sent when nothing is loaded yet.
                if (mHomeList != null && mHomeList.size() > 0) {
                    mPresenter.getHomeNewsData(SPTools.getUserSP().getLong("home_opt_id"), SPTools.getUserSP().getLong("home_reply_opt_id"), SPTools.getUserSP().getLong("home_news_opt_id"), mHomeList.get(0).getData().getId());
                } else {
                    //初始值是0
                    mPresenter.getHomeNewsData(SPTools.getUserSP().getLong("home_opt_id"), SPTools.getUserSP().getLong("home_reply_opt_id"), SPTools.getUserSP().getLong("home_news_opt_id"), 0L);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 评论推送
     */
    @Override
    public void onPushAddComment(Object pushMessage) {
        XTcpPush result = (XTcpPush) pushMessage;
        String data = result.getPushMsg().getData();
        LogUtil.e("评论推送数据 onPushAddComment :{}", data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Same rule as the track push: fetch only on HasNew, with the first item's id or 0 as
            // cursor.
            boolean isNews = jsonObject.getBoolean("HasNew");
            if (isNews) {//当通知hasnew为true的时候再调用拉取列表接口
                if (mHomeList != null && mHomeList.size() > 0) {
                    mPresenter.getHomeNewsData(SPTools.getUserSP().getLong("home_opt_id"), SPTools.getUserSP().getLong("home_reply_opt_id"), SPTools.getUserSP().getLong("home_news_opt_id"), mHomeList.get(0).getData().getId());
                } else {
                    //初始值是0
                    mPresenter.getHomeNewsData(SPTools.getUserSP().getLong("home_opt_id"), SPTools.getUserSP().getLong("home_reply_opt_id"), SPTools.getUserSP().getLong("home_news_opt_id"), 0L);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setADData(HomeAdModel homeAdModel) {
        isRequesAd = true;
        LogUtil.d("gdt united id:{} {}", homeAdModel.getUnitid(), isPartRefresh);
        // Partial refresh puts one ad into the list already shown. Otherwise ads are collected
        // until the batch is complete.
        if (isPartRefresh) {
            if (homeAdModel.getAdData() != null) {
                if (subHashMap.containsKey(homeAdModel.getPoistion())) {
                    subHashMap.remove(homeAdModel.getPoistion());
                }

                // getPoistion() is 1-based in mHomeList: position 3 replaces index 2. This removal
                // runs before the platform and size checks, and the item is only put back when
                // those checks pass.
                mHomeList.remove(homeAdModel.getPoistion() - 1);

                // The platform code selects both the ad class for the cast and the item type: 203
                // gives type 18, 204 gives 16, 202 gives 19. A payload of another class throws
                // ClassCastException.
                if (203 == homeAdModel.getPlatform()) {
                    NativeUnifiedADData nativeUnifiedADData = (NativeUnifiedADData) homeAdModel.getAdData();
                    HomeDynamicModel.TrackList reply = new HomeDynamicModel.TrackList();
                    reply.setData(nativeUnifiedADData);
                    reply.setTitle(homeAdModel.getUnitid());
                    LogUtil.d("gdt united id:{}", reply.getTitle());
                    if (mHomeList != null && mHomeList.size() >= homeAdModel.getPoistion()) {
                        // alreadyRefreList keeps the same position from getting a second ad
                        // insert.
                        if (!alreadyRefreList.contains(homeAdModel.getPoistion())) {
                            HomeMultipleItem tac = new HomeMultipleItem(18, reply);
                            tac.setCache_ts(homeAdModel.getCache_ts());
                            mHomeList.add(homeAdModel.getPoistion() - 1, tac);
                            alreadyRefreList.add(homeAdModel.getPoistion());
                        }
                    }

                } else if (204 == homeAdModel.getPlatform()) {
                    RecyclerAdData recyclerAdData = (RecyclerAdData) homeAdModel.getAdData();
                    HomeDynamicModel.TrackList reply = new HomeDynamicModel.TrackList();
                    reply.setTitle(homeAdModel.getUnitid());

                    reply.setData(recyclerAdData);
                    if (mHomeList != null && mHomeList.size() >= homeAdModel.getPoistion()) {
                        if (!alreadyRefreList.contains(homeAdModel.getPoistion())) {
                            HomeMultipleItem tac = new HomeMultipleItem(16, reply);
                            tac.setCache_ts(homeAdModel.getCache_ts());
                            mHomeList.add(homeAdModel.getPoistion() - 1, tac);
                            alreadyRefreList.add(homeAdModel.getPoistion());
                        }
                    }
                } else if (202 == homeAdModel.getPlatform()) {
                    TTNativeExpressAd adData = (TTNativeExpressAd) homeAdModel.getAdData();
                    HomeDynamicModel.TrackList reply = new HomeDynamicModel.TrackList();
                    reply.setTitle(homeAdModel.getUnitid());
                    reply.setData(adData);
                    if (mHomeList != null && mHomeList.size() >= homeAdModel.getPoistion()) {
                        if (!alreadyRefreList.contains(homeAdModel.getPoistion())) {
                            HomeMultipleItem tac = new HomeMultipleItem(19, reply);
                            tac.setCache_ts(homeAdModel.getCache_ts());
                            mHomeList.add(homeAdModel.getPoistion() - 1, tac);
                            alreadyRefreList.add(homeAdModel.getPoistion());
                        }
                    }
                }
                // The adapter is told about the change with the 1-based position, not the list
                // index used above.
                mHometemQuickAdapter.notifyItemChanged(homeAdModel.getPoistion());
            }
        } else {
            // setADLoadData must have run first; mFeedSdkAdEntity is read here before the null
            // check.
            LogUtil.d("karma :{}", (null != mFeedSdkAdEntity) + " 2 " + (mHomeAdModelList.size() == mFeedSdkAdEntity.getList().size()) + " isCache " + isCache);
            mHomeAdModelList.add(homeAdModel);
            LogUtil.d("karma :{} {} {}", mHomeAdModelList.size(), mFeedSdkAdEntity.getList().size(), isAdCache);
            // initAd runs once, when the number of collected ads equals the entity's list size.
            // isAdCache blocks a second run.
            if ((null != mFeedSdkAdEntity) && (mHomeAdModelList.size() == mFeedSdkAdEntity.getList().size()) && !isAdCache) {
                isAdCache = true;
                initAd();
            }
        }

    }

    @Override
    public void setADLoadData(FeedSdkAdEntity feedSdkAdEntity) {
        // The size of this entity's list is the number of ads setADData waits for before it calls
        // initAd.
        mFeedSdkAdEntity = feedSdkAdEntity;
    }

}
