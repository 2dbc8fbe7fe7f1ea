package com.ixvirio.app.presentation.home.view.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.entity.GlobalNoticeEntity;
import com.dorrotro.common.event.ADExposedEvent;
import com.dorrotro.common.event.GameUpdateEvent;
import com.dorrotro.common.event.HomeMarqueeViewEvent;
import com.dorrotro.common.event.HomeTrackEvent;
import com.dorrotro.common.event.VipEvent;
import com.dorrotro.common.event.account.AccountUpdateEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.floatwindow.NavigationUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.event.DeleteTrackEvent;
import com.ixvirio.app.presentation.constant.HomeHelper;
import com.ixvirio.app.presentation.home.model.HomeDynamicModel;
import com.ixvirio.app.presentation.home.model.HomeMultipleItem;
import com.ixvirio.app.presentation.home.model.HomeNewsData;
import com.ixvirio.app.presentation.home.presenter.NewHomeMainPresenter;
import com.ixvirio.app.presentation.home.repository.entity.service.HomeLogicSettingConfigEntity;
import com.ixvirio.app.presentation.home.repository.entity.service.RichServiceInfoEntity;
import com.ixvirio.app.presentation.home.repository.entity.service.ServiceInfoEntity;
import com.ixvirio.app.presentation.home.repository.entity.service.ServiceRedHitEntity;
import com.ixvirio.app.presentation.home.view.NewHomeMainView;
import com.ixvirio.app.presentation.home.view.ProfileChangedListener;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.adapter.HometemQuickAdapter;
import com.ixvirio.app.presentation.home.view.event.HomeFragmentSlideTopEvent;
import com.ixvirio.app.presentation.home.view.event.WealEvent;
import com.ixvirio.app.presentation.home.view.widget.TrackCommentView;
import com.ixvirio.app.presentation.sleep.event.SleepWakeEvent;
import com.ixvirio.app.ui.component.view.ResizeLayout;
import com.ixvirio.app.utils.HomeNewsCacheUtils;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LHomeMainDveloerFragment extends BaseFragment implements NewHomeMainView,
        HomeActivity.UpdateStatusBarColor, HomeTrackEvent, HomeMarqueeViewEvent, DeleteTrackEvent, ProfileChangedListener, AccountUpdateEvent,
        GameUpdateEvent, HomeFragmentSlideTopEvent, TrackCommentView.CommentInputListener, ResizeLayout.OnResizeListener, HometemQuickAdapter.onCommentClickListener, ADExposedEvent,
        VipEvent, WealEvent, SleepWakeEvent {
    public static final String TAG;
    @Inject
    protected NewHomeMainPresenter mPresenter;
    private View viewLoverStatus, redActive;
    private int current_cnt = 0;

    private LinearLayout mTrendsLayout;
    private RelativeLayout mDynamiclayout, mCommentlayout;
    private ImageView mCommentImageView, mTrednsImageView;
    private TextView mCommentText, mTrendsText;

    private int updateHomeRedCountNews = 0;
    private int updateHomeRedCountComment = 0;
    private int mRedHotCount = 0;
    private int mRedHotCountForCouple = 0;
    private HomeLogicSettingConfigEntity homeListData;
    private BaseRecyclerAdapter<ServiceInfoEntity> mAdapter;
    private int chatRedNum;
    private HometemQuickAdapter mHometemQuickAdapter;
    private List<HomeMultipleItem> mHomeList = new ArrayList<>();
    private GlobalNoticeEntity globalNoticeEntity;

    @Override
    public void showActiveStatus(int status) {
        // Status 2 maps to active and 3 to online. Every other value, including 0 and negatives,
        // shows offline.
        if (status == 2) {
            viewLoverStatus.setBackgroundResource(R.drawable.shape_online_status_active);
        } else if (status == 3) {
            viewLoverStatus.setBackgroundResource(R.drawable.shape_online_status_online);
        } else {
            viewLoverStatus.setBackgroundResource(R.drawable.shape_online_status_offline);
        }
    }

    @Override
    public void updateActiveNum(int currentCount, int new_cnt) {
        current_cnt = currentCount;
        // Any count of 0 or less hides the dot with INVISIBLE, so it keeps its layout space.
        if (new_cnt > 0) {
            redActive.setVisibility(View.VISIBLE);
        } else {
            redActive.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showGlobalEntity(GlobalNoticeEntity globalNoticeEntity) {
        this.globalNoticeEntity = globalNoticeEntity;
        if (globalNoticeEntity != null && globalNoticeEntity.getList() != null) {
            for (int i = 0; i < globalNoticeEntity.getList().size(); i++) {
                // submit() with no target only fetches each icon into Glide's caches, so later
                // displays of the same URL can hit the disk cache. A null list does nothing.
                GlideApp.with(getActivity()).load(globalNoticeEntity.getList().get(i).getIcon()).defaultOptions(globalNoticeEntity.getList().get(i).getIcon()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).submit();
            }
        }
    }

    private void show365Item(TextView textView, String colorStr, String textString, int textSize, boolean isBold) {
        // Empty or null text hides the view, but color and size are still applied.
        // Color.parseColor throws IllegalArgumentException on an unparseable color.
        textView.setVisibility(TextUtils.isEmpty(textString) ? View.GONE : View.VISIBLE);
        textView.setText(textString);
        textView.setTextColor(Color.parseColor(colorStr));
        textView.setTextSize(textSize);
        // Bold is only ever set, never cleared. Passing false keeps whatever typeface the view
        // already had.
        if (isBold) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }


    /**
     * The tab only updates when hosted by HomeActivity. The number passed covers only the entry
     * count plus chat; service red dots affect only the boolean.
     */
    private void updateHomeTabRed() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).renderMarkCount(hasUnread(), mRedHotCount + chatRedNum, TAG);
        }

    }

    /**
     * The two counters are checked first. After that, any unread service red dot in the top, card
     * or more lists makes this true. With counters at 0 and no config loaded, it is false.
     */
    private boolean hasUnread() {
        if (chatRedNum + mRedHotCount > 0) {
            return true;
        }
        if (homeListData == null) {
            return false;
        }
        //有红点就展示
        for (int i = 0; i < homeListData.getTopServiceList().size(); i++) {
            ServiceInfoEntity serviceInfoEntity = homeListData.getTopServiceList().get(i);
            ServiceRedHitEntity serviceRedHitEntity = serviceInfoEntity.getRedHitInfo();
            if (serviceRedHitEntity != null) {
                // Module "3_19" is excluded only from the top list. The same module in the card or
                // more lists still counts.
                if (serviceRedHitEntity.getModuleId().equals("3_19")) {
                    //小情话玩法不统计入Tab红点
                    continue;
                }
                boolean isRead = HomeHelper.checkServiceIsRead(serviceRedHitEntity.getModuleId());
                if (!isRead) {
                    return true;
                }
            }
        }
        for (int i = 0; i < homeListData.getCardServiceList().size(); i++) {
            RichServiceInfoEntity serviceInfoEntity = homeListData.getCardServiceList().get(i);
            ServiceRedHitEntity serviceRedHitEntity = serviceInfoEntity.getRedHitInfo();
            if (serviceRedHitEntity != null) {
                boolean isRead = HomeHelper.checkServiceIsRead(serviceRedHitEntity.getModuleId());
                if (!isRead) {
                    return true;
                }
            }
        }
        for (int i = 0; i < homeListData.getMore_service_list().size(); i++) {
            ServiceInfoEntity serviceInfoEntity = homeListData.getMore_service_list().get(i);
            ServiceRedHitEntity serviceRedHitEntity = serviceInfoEntity.getRedHitInfo();
            if (serviceRedHitEntity != null) {
                boolean isRead = HomeHelper.checkServiceIsRead(serviceRedHitEntity.getModuleId());
                if (!isRead) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 更新首页入口红点数
     */
    private void updateHomeRed(int count) {
        mRedHotCount = count;
        updateHomeTabRed();
    }

    /**
     * Chat count changes refresh both the tab badge and the service grid, if the grid adapter
     * exists.
     */
    public void updateChatRed(int count) {
        chatRedNum = count;
        updateHomeTabRed();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Deprecated
    private void updateHomeRedForCouple(int count) {
        mRedHotCountForCouple = count;
    }

    @Override
    public void setHomeNewData(HomeNewsData homeNewsData) {
        if (homeNewsData != null) {
            SPTools.getUserSP().put("home_reply_opt_id", homeNewsData.getOpt_info().getOpt_id());
        }
        // Hide the banner first. It becomes visible again only in the branches below where at
        // least one count is non-zero, so null data leaves it hidden.
        mTrendsLayout.setVisibility(View.GONE);
        LogUtil.d("首页新数据={}", homeNewsData);
        if (homeNewsData != null) {
            LogUtil.d("新动态={} 新评论={}", homeNewsData.getNew_track(), homeNewsData.getNew_reply());
            updateHomeRedCountNews = homeNewsData.getNew_track();
            updateHomeRedCountComment = homeNewsData.getNew_reply();
            // The entry badge is tracks plus replies. For example, 3 new tracks and 2 new replies
            // set mRedHotCount to 5.
            updateHomeRed(updateHomeRedCountNews + updateHomeRedCountComment);
            if (homeNewsData.getNew_track() == 0 && homeNewsData.getNew_reply() == 0) {
                LogUtil.d("是否{}", SPTools.getUserSP().getBoolean("home_down", true));
                mTrendsLayout.setVisibility(View.GONE);
            } else {
                if (homeNewsData.getNew_track() != 0 && homeNewsData.getNew_reply() != 0) {
                    //显示动态布局
                    LogUtil.d("显示动态布局");
                    mTrendsLayout.setVisibility(View.VISIBLE);
                    mDynamiclayout.setVisibility(View.VISIBLE);
                    mCommentlayout.setVisibility(View.VISIBLE);
                    // Width 0 with weight 1.0 on both children splits the row evenly. Outer
                    // margins are 15dp and the gap between them is 10dp.
                    LinearLayout.LayoutParams leftLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                    leftLp.setMargins(NavigationUtil.dip2px(getActivity(), 15), NavigationUtil.dip2px(getActivity(), 30), 0, NavigationUtil.dip2px(getActivity(), 30));
                    LinearLayout.LayoutParams rightLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                    rightLp.setMargins(NavigationUtil.dip2px(getActivity(), 10), NavigationUtil.dip2px(getActivity(), 30), NavigationUtil.dip2px(getActivity(), 15), NavigationUtil.dip2px(getActivity(), 30));
                    mDynamiclayout.setLayoutParams(leftLp);
                    mCommentlayout.setLayoutParams(rightLp);
                    if (mHomeList != null && mHomeList.size() > 0) {
                        // Refetch using the ids of the first and last loaded items as the range.
                        // An empty list sends 0, 0.
                        mPresenter.getHomeNewData(mHomeList.get(0).getData().getId(), mHomeList.get(mHomeList.size() - 1).getData().getId(), false);
                    } else {
                        mPresenter.getHomeNewData(0, 0, false);
                    }
                } else {
                    if (homeNewsData.getNew_track() == 0 && homeNewsData.getNew_reply() != 0) {
                        //显示评论
                        mTrendsLayout.setVisibility(View.VISIBLE);
                        mDynamiclayout.setVisibility(View.GONE);

                        LinearLayout.LayoutParams leftLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        leftLp.gravity = Gravity.CENTER_HORIZONTAL;
                        // With only one kind of news, that box is fixed at half the screen width,
                        // e.g. 540px on a 1080px-wide screen.
                        LinearLayout.LayoutParams rightLp = new LinearLayout.LayoutParams(com.ixvirio.app.utils.extras.ScreenUtils.getScreenWidth(getActivity()) / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
                        rightLp.setMargins(0, NavigationUtil.dip2px(getActivity(), 30), 0, NavigationUtil.dip2px(getActivity(), 30));
                        mCommentlayout.setLayoutParams(rightLp);
                        mTrendsLayout.setLayoutParams(leftLp);
                        mCommentlayout.setVisibility(View.VISIBLE);
                        if (mHomeList != null && mHomeList.size() > 0) {
                            mPresenter.getHomeNewData(mHomeList.get(0).getData().getId(), mHomeList.get(mHomeList.size() - 1).getData().getId(), false);
                        } else {
                            mPresenter.getHomeNewData(0, 0, false);
                        }
                    } else if (homeNewsData.getNew_track() != 0 && homeNewsData.getNew_reply() == 0) {
                        //显示动态布局
                        LogUtil.d("显示动态布局");
                        mTrendsLayout.setVisibility(View.VISIBLE);
                        mDynamiclayout.setVisibility(View.VISIBLE);
                        mCommentlayout.setVisibility(View.GONE);
                        LogUtil.e("新动态 - {}", mDynamiclayout.getVisibility());
                        LogUtil.e("新动态 - {}", mCommentlayout.getVisibility());
                        LogUtil.e("新动态 - {}", mTrendsLayout.getVisibility());

                        LinearLayout.LayoutParams leftLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        leftLp.gravity = Gravity.CENTER_HORIZONTAL;
                        LinearLayout.LayoutParams rightLp = new LinearLayout.LayoutParams(com.ixvirio.app.utils.extras.ScreenUtils.getScreenWidth(getActivity()) / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
                        rightLp.setMargins(0, NavigationUtil.dip2px(getActivity(), 30), 0, NavigationUtil.dip2px(getActivity(), 30));
                        mDynamiclayout.setLayoutParams(rightLp);
                        mTrendsLayout.setLayoutParams(leftLp);
                    }
                }
            }
            LogUtil.d("评论个数={} {}", homeNewsData.getReply_url(), homeNewsData.getTrack_url());
            RequestOptions options = RequestOptions
                    .circleCropTransform();
            // Both avatars load whichever boxes are visible, cropped to circles with an empty-item
            // placeholder.
            GlideApp.with(mCommentImageView.getContext()).load(AccountManager.transformAvatar(homeNewsData.getReply_url(), AccountManager.getAccount().getCoupleInfo().getLoveSex())).placeholder(R.drawable.item_empty).apply(options).into(mCommentImageView);
            LogUtil.d("评论个数={}", homeNewsData.getNew_reply());
            mCommentText.setText(homeNewsData.getNew_reply() + "条新评论");
            GlideApp.with(mTrednsImageView.getContext()).load(AccountManager.transformAvatar(homeNewsData.getTrack_url(), AccountManager.getAccount().getCoupleInfo().getLoveSex())).placeholder(R.drawable.item_empty).apply(options).into(mTrednsImageView);
            LogUtil.d("新动态个数={}", homeNewsData.getNew_track());
            mTrendsText.setText(homeNewsData.getNew_track() + "条新动态");
            LogUtil.d("自己是否有新动态更新={}", homeNewsData.isMy_track_has_new());
            if (homeNewsData.isMy_track_has_new()) {
                mPresenter.getMyNews(mHomeList.get(0).getData().getId());
            }
            List<HomeDynamicModel.TrackList> homeDynamicCacheList = HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList();
            //删除动态
            if (homeNewsData.getDeleted_track() != null && homeNewsData.getDeleted_track().size() > 0) {
                for (int i = 0; i < homeNewsData.getDeleted_track().size(); i++) {
                    //更新内容item 动态
                    for (int j = 0; j < mHomeList.size(); j++) {
                        // Items of type 13 are never matched or changed by the delete handling.
                        if (mHomeList.get(j).getItemType() != 13) {
                            if (mHomeList.get(j).getData().getId() == homeNewsData.getDeleted_track().get(i)) {
                                // Deleted tracks stay in the list as placeholders: delete_status 2
                                // and item type 12. Deleted content, handled below, is removed
                                // outright.
                                mHomeList.get(j).getData().setDelete_status(2);
                                mHomeList.get(j).setItemType(12);
                            }
                        }
                    }
                    for (int j = 0; j < homeDynamicCacheList.size(); j++) {
                        if (homeDynamicCacheList.get(j).getId() == homeNewsData.getDeleted_track().get(i)) {
                            homeDynamicCacheList.get(j).setDelete_status(2);
                        }
                    }
                }
                // Notify once, after every deleted id has been applied. The updated cache list is
                // then written back.
                mHometemQuickAdapter.notifyDataSetChanged();
                HomeNewsCacheUtils.getInstance().setDataDynamicList(setHomeDynamic(homeDynamicCacheList));
            }
            //新评论==》刷新评论的首页所有数据
            if (homeNewsData.isLover_reply_has_new()) {
                if (mHomeList != null && mHomeList.size() > 0) {
                    mPresenter.getHomeNewData(mHomeList.get(0).getData().getId(), mHomeList.get(mHomeList.size() - 1).getData().getId(), false);
                } else {
                    mPresenter.getHomeNewData(0, 0, false);
                }
            }
            //删除内容
            if (homeNewsData.getDeleted_content() != null && homeNewsData.getDeleted_content().size() > 0) {
                //删除首页数据
                for (int i = 0; i < homeNewsData.getDeleted_content().size(); i++) {
                    //更新内容item 动态
                    for (int j = 0; j < mHomeList.size(); j++) {
                        if (mHomeList.get(j).getItemType() != 13) {
                            if (mHomeList.get(j).getData().getId() == homeNewsData.getDeleted_content().get(i)) {
                                // After remove(j) the next element shifts into index j, so j--
                                // makes the loop check that index again. Without it, adjacent
                                // matching items would be skipped.
                                mHomeList.remove(j);
                                j--;
                            }
                        }
                    }
                    for (int j = 0; j < homeDynamicCacheList.size(); j++) {
                        if (homeDynamicCacheList.get(j).getId() == homeNewsData.getDeleted_content().get(i)) {
                            // Same as the removal above: step back so the element that shifted
                            // into slot j is still compared.
                            homeDynamicCacheList.remove(j);
                            j--;
                        }
                    }
                }
                // Runs after all removals and before the adapter refresh, so the refresh sees the
                // final list.
                deleteRecoreType();
                mHometemQuickAdapter.notifyDataSetChanged();
                HomeNewsCacheUtils.getInstance().setDataDynamicList(setHomeDynamic(homeDynamicCacheList));
            }
            // Refetch for a photo update only when the own-track branch above did not already call
            // getMyNews.
            if (homeNewsData.isPhoto_has_updated()) {
                if (!homeNewsData.isMy_track_has_new()) {
                    if (mHomeList != null && mHomeList.size() > 0) {
                        mPresenter.getHomeNewData(mHomeList.get(0).getData().getId(), mHomeList.get(mHomeList.size() - 1).getData().getId(), false);
                    } else {
                        mPresenter.getHomeNewData(0, 0, false);
                    }
                }
            }
        }
    }
}
