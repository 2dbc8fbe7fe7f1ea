package com.ixvirio.app.presentation.home.view.fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.ADExposedEvent;
import com.dorrotro.common.event.GameUpdateEvent;
import com.dorrotro.common.event.HomeMarqueeViewEvent;
import com.dorrotro.common.event.HomeTrackEvent;
import com.dorrotro.common.event.VipEvent;
import com.dorrotro.common.event.account.AccountUpdateEvent;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.event.DeleteTrackEvent;
import com.ixvirio.app.presentation.home.model.HomeDynamicModel;
import com.ixvirio.app.presentation.home.model.HomeMultipleItem;
import com.ixvirio.app.presentation.home.model.ReplyModel;
import com.ixvirio.app.presentation.home.presenter.NewHomeMainPresenter;
import com.ixvirio.app.presentation.home.view.NewHomeMainView;
import com.ixvirio.app.presentation.home.view.ProfileChangedListener;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.adapter.HometemQuickAdapter;
import com.ixvirio.app.presentation.home.view.event.HomeFragmentSlideTopEvent;
import com.ixvirio.app.presentation.home.view.event.WealEvent;
import com.ixvirio.app.presentation.home.view.widget.TrackCommentView;
import com.ixvirio.app.presentation.home.view.widget.WaterRippleLayout;
import com.ixvirio.app.presentation.sleep.event.SleepWakeEvent;
import com.ixvirio.app.ui.component.view.ResizeLayout;
import com.ixvirio.app.utils.HomeNewsCacheUtils;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.extras.AndroidUtils;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LHomeMainDveloerFragment extends BaseFragment implements NewHomeMainView,
        HomeActivity.UpdateStatusBarColor,
        HomeTrackEvent, HomeMarqueeViewEvent, DeleteTrackEvent, ProfileChangedListener,
        AccountUpdateEvent, GameUpdateEvent, HomeFragmentSlideTopEvent, TrackCommentView.CommentInputListener,
        ResizeLayout.OnResizeListener, HometemQuickAdapter.onCommentClickListener, ADExposedEvent, VipEvent, WealEvent, SleepWakeEvent {


    @Inject
    protected NewHomeMainPresenter mPresenter;
    private List<HomeMultipleItem> mHomeList = new ArrayList<>();
    private RelativeLayout mCommentlayout;
    private RelativeLayout mDynamiclayout;
    private RecyclerView mComentRecyclerView;

    private boolean isCache = false;
    private boolean isFirstLoadDynamicData = false;
    private HometemQuickAdapter mHometemQuickAdapter;

    private TrackCommentView mTrackCommentView;

    private int mScrollTargetHeight;
    private WaterRippleLayout mUpdateView;
    private TextView mUpdateTextView;
    private int updateHomeRedCountNews = 0;
    private int updateHomeRedCountComment = 0;

    @Override
    public void setDynamicMessageData(HomeDynamicModel model, long start_track_id, long end_track_id) {
        LogUtil.d("setDynamicMessageData({},{},{})", model, start_track_id, end_track_id);
        if (model == null) {
            mHometemQuickAdapter.loadMoreEnd();
        } else {
            // start_track_id and end_track_id pick the mode. 0/0 is a fresh full load. 0/non-zero
            // prepends new tracks to the cached list. Non-zero/non-zero replaces the list.
            // Non-zero/0 appends a page without clearing.
            if (start_track_id == 0 && end_track_id == 0) {
                if (model.getOpt_info() != null) {
                    SPTools.getUserSP().put("home_opt_id", model.getOpt_info().getOpt_id());
                    // When opt_info is present, the track list must be non-empty, because index 0
                    // is read here to remember the newest track id.
                    SPTools.getUserSP().put("home_track_id", model.getTrack_list().get(0).getId());
                    SPTools.getUserSP().put("home_reply_opt_id", model.getOpt_info().getOpt_id());
                    SPTools.getUserSP().put("home_news_opt_id", model.getOpt_info().getOpt_id());
                }
                mHomeList.clear();
                loadRecyclerData(model.getTrack_list(), 0, false);
            } else if (start_track_id == 0 && end_track_id != 0) {
                if (model.getOpt_info() != null) {
                    SPTools.getUserSP().put("home_opt_id", model.getOpt_info().getOpt_id());
                    SPTools.getUserSP().put("home_track_id", model.getTrack_list().get(0).getId());
                }
                List<HomeDynamicModel.TrackList> updatelist = new ArrayList<>();
                updatelist.addAll(model.getTrack_list());

                // New tracks go before the cached ones, so the list stays newest-first, and the
                // merged list is written back as the new cache.
                updatelist.addAll(HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList());
                HomeNewsCacheUtils.getInstance().setDataDynamicList(setHomeDynamic(updatelist));
                LogUtil.d("after updatelist={}", updatelist);
                updateHomeRed(updateHomeRedCountComment);
                if (mCommentlayout.getVisibility() == View.GONE) {
                    mDynamiclayout.setVisibility(View.GONE);
                } else {
                    // mDynamiclayout is hidden on both branches. The difference is that
                    // setLayoutParams runs only while mCommentlayout is visible.
                    mDynamiclayout.setVisibility(View.GONE);
                    setLayoutParams(mDynamiclayout, mCommentlayout);
                }
                mHomeList.clear();
                loadRecyclerData(updatelist, 0, false);
            } else if (start_track_id != 0 && end_track_id != 0) {
                mHomeList.clear();
                loadRecyclerData(model.getTrack_list(), 0, false);
            } else if (start_track_id != 0 && end_track_id == 0) {
                // Paging case: the list is not cleared, so the new page is appended after the
                // items already shown.
                loadRecyclerData(model.getTrack_list(), 0, false);
            }
            LogUtil.d("setDynamicMessageData isFirstLoadDynamicData:{}", isFirstLoadDynamicData);
            //不是第一次加载数据
            if (start_track_id == 0 && !isFirstLoadDynamicData) {
                mComentRecyclerView.smoothScrollToPosition(1);
                mUpdateTextView.setText("为你更新了" + updateHomeRedCountNews + "条数据");
                mUpdateView.startAnim();
                mUpdateView.setListener(new WaterRippleLayout.onAnimationListener() {
                    @Override
                    public void onAnimationComplete() {
                        int visibility = mCommentlayout.getVisibility();
                        if (visibility == View.GONE) {
                            int visibility1 = mDynamiclayout.getVisibility();

                        }
                    }
                });
            }
        }
        // Reset after every call, so only the first response after an empty cache skips the update
        // banner.
        isFirstLoadDynamicData = false;
        LogUtil.e("opt_id - {} {}", SPTools.getUserSP().getLong("home_opt_id"), isFirstLoadDynamicData);

    }

    private void loadRecyclerData(List<HomeDynamicModel.TrackList> track_list, int total_news_add_count, Boolean isCache) {
        LogUtil.d("拉取自己新数据={}", track_list.size());
        // A server page with fewer than 5 tracks is treated as the last page. For example, 3
        // tracks from the server call loadMoreEnd, while 3 tracks from the cache call
        // loadMoreComplete, so paging stays open until the server answers.
        if (track_list.size() < 5 && !isCache) {
            setDynamicData(track_list, total_news_add_count);
            mHometemQuickAdapter.loadMoreEnd();
        } else {
            setDynamicData(track_list, total_news_add_count);
            mHometemQuickAdapter.loadMoreComplete();
        }
    }

    private void setDynamicData(List<HomeDynamicModel.TrackList> track_list, int total_news_add_count) {
        for (int i = 0; i < track_list.size(); i++) {
            HomeDynamicModel.TrackList trackList = track_list.get(i);
            Object obj = trackList.getData();
            // Only delete_status 0 maps to a content item type and 2 maps to item type 12. Any
            // other status, and any data_type not listed below, adds nothing to the list.
            if (trackList.getDelete_status() == 0) {
                LogUtil.d("首页数据类型={}", trackList.getData_type());
                // data type of the track -> item type of the adapter
                switch (trackList.getData_type()) {
                    case 0:
                        mHomeList.add(new HomeMultipleItem(10, trackList));
                        HomeDynamicModel.DynamicPhotoAlbum dynamicPhotoAlbum = AppTools.getGson().fromJson(AppTools.getGson().toJson(obj), HomeDynamicModel.DynamicPhotoAlbum.class);
                        LogUtil.e("getHomeNewData model 相册- {} ", dynamicPhotoAlbum.toString());
                        break;
                    case 1:
                        mHomeList.add(new HomeMultipleItem(4, trackList));
                        break;
                    case 2:
                        mHomeList.add(new HomeMultipleItem(5, trackList));
                        break;
                    case 3:
                        mHomeList.add(new HomeMultipleItem(3, trackList));
                        break;
                    case 4:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        mHomeList.add(new HomeMultipleItem(6, trackList));
                        break;
                    case 6:
                        HomeDynamicModel.DynamicCoupleCollege DynamicCoupleCollege = AppTools.getGson().fromJson(AppTools.getGson().toJson(obj), HomeDynamicModel.DynamicCoupleCollege.class);
                        // A couple-college track becomes an item only when its type is 1 or 2.
                        // Other types are dropped.
                        if (DynamicCoupleCollege.getType() == 1) {
                            mHomeList.add(new HomeMultipleItem(8, trackList));
                        } else if (DynamicCoupleCollege.getType() == 2) {
                            mHomeList.add(new HomeMultipleItem(7, trackList));
                        }
                        break;
                    case 7:
                        mHomeList.add(new HomeMultipleItem(9, trackList));
                        break;
                    case 8:
                        mHomeList.add(new HomeMultipleItem(2, trackList));
                        break;
                    case 9:
                        mHomeList.add(new HomeMultipleItem(1, trackList));
                        break;
                    case 10:
                        mHomeList.add(new HomeMultipleItem(14, trackList));
                        break;
                    case 11:
                        mHomeList.add(new HomeMultipleItem(11, trackList));
                        break;
                    default:
                        break;
                }
            } else if (trackList.getDelete_status() == 2) {
                mHomeList.add(new HomeMultipleItem(12, trackList));
            }
        }
        // total_news_add_count is an insert position for a type-13 marker item that reuses the
        // first track as its data. It must be between 0 and mHomeList.size(), or add() throws.
        // With 0, no marker is added.
        if (total_news_add_count != 0) {
            mHomeList.add(total_news_add_count, new HomeMultipleItem(13, track_list.get(0)));
            mHometemQuickAdapter.notifyDataSetChanged();
        } else {
            mHometemQuickAdapter.notifyDataSetChanged();
        }
        // initAd runs after every rebuild of the list, including appended pages.
        initAd();
    }


    @Override
    public void setAddReply(long track_id, ReplyModel replyModel) {
        for (int i = 0; i < mHomeList.size(); i++) {
            // Type-13 markers share the first track's data object, so handling them too would add
            // the same reply twice. Type-12 items are also skipped. Every matching track gets the
            // reply, because the loop does not stop at the first match.
            if (mHomeList.get(i).getItemType() == 12 || mHomeList.get(i).getItemType() == 13) {
                continue;
            }
            if (mHomeList.get(i).getData().getId() == track_id) {
                List<HomeDynamicModel.ReplyList> reply_list = mHomeList.get(i).getData().getReply_list();
                HomeDynamicModel.ReplyList replyList = new HomeDynamicModel.ReplyList();
                replyList.setContent(replyModel.getReply_info().getContent());
                replyList.setCreated_ts(replyModel.getReply_info().getCreated_ts());
                replyList.setId(replyModel.getReply_info().getId());
                replyList.setDelete_status(replyModel.getReply_info().getDelete_status());
                replyList.setIs_mine(replyModel.getReply_info().isIs_mine());
                replyList.setReply_to_lover(replyModel.getReply_info().isReply_to_lover());
                replyList.setTrack_id(replyModel.getReply_info().getTrack_id());
                reply_list.add(replyList);
                mHomeList.get(i).getData().setReply_list(reply_list);
            }
        }
        // The same reply is copied into the cached list and saved, so it survives the next load
        // from cache.
        List<HomeDynamicModel.TrackList> cacheDynamicList = HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList();
        for (int i = 0; i < cacheDynamicList.size(); i++) {
            if (cacheDynamicList.get(i).getId() == track_id) {
                List<HomeDynamicModel.ReplyList> reply_list = cacheDynamicList.get(i).getReply_list();
                HomeDynamicModel.ReplyList replyList = new HomeDynamicModel.ReplyList();
                replyList.setContent(replyModel.getReply_info().getContent());
                replyList.setCreated_ts(replyModel.getReply_info().getCreated_ts());
                replyList.setId(replyModel.getReply_info().getId());
                replyList.setDelete_status(replyModel.getReply_info().getDelete_status());
                replyList.setIs_mine(replyModel.getReply_info().isIs_mine());
                replyList.setReply_to_lover(replyModel.getReply_info().isReply_to_lover());
                replyList.setTrack_id(replyModel.getReply_info().getTrack_id());
                reply_list.add(replyList);
                cacheDynamicList.get(i).setReply_list(reply_list);
            }
        }
        HomeNewsCacheUtils.getInstance().setDataDynamicList(cacheDynamicList);
        mHometemQuickAdapter.notifyDataSetChanged();
    }


    @Override
    public void setHomeDynicList(List<HomeDynamicModel.TrackList> track_list) {
        long reply_opt_id = SPTools.getUserSP().getLong("home_reply_opt_id");
        LogUtil.e("HomeData list {}", track_list);
        LogUtil.e("HomeData id {}", reply_opt_id);
        if (track_list.size() == 0) {
            isFirstLoadDynamicData = true;
            //首次加载数据，不显示更新数据
            mPresenter.getHomeNewData(0L, 0L, true);
        } else {
            // The cached tracks are shown at once. Newer data is then requested from the stored
            // opt ids and the newest cached track id.
            isCache = true;
            mPresenter.getHomeNewsData(SPTools.getUserSP().getLong("home_opt_id"), SPTools.getUserSP().getLong("home_reply_opt_id"), SPTools.getUserSP().getLong("home_news_opt_id"), track_list.get(0).getId());
            mHomeList.clear();
            loadRecyclerData(track_list, 0, true);
        }
    }

    @Override
    public void deleteTrack(long track_id) {
        HomeNewsCacheUtils.getInstance().updateNewsDeleteStatus(track_id);
        // Other DeleteTrackEvent listeners are notified on the main thread before the local lists
        // are updated.
        EventBus.postMain(DeleteTrackEvent.class).deleteTrackUpdateData(track_id);
        List<HomeDynamicModel.TrackList> cacheDynamicList = HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList();
        // Only the first cached track with this id is removed.
        for (int i = 0; i < cacheDynamicList.size(); i++) {
            if (cacheDynamicList.get(i).getId() == track_id) {
                cacheDynamicList.remove(i);
                HomeNewsCacheUtils.getInstance().setDataDynamicList(cacheDynamicList);
                break;
            }
        }
        for (int j = 0; j < mHomeList.size(); j++) {
            // The type-13 marker holds the first track's data, so it is skipped to avoid removing
            // the marker instead of the real item.
            if (mHomeList.get(j).getItemType() == 13) {
                continue;
            }
            if (mHomeList.get(j).getData().getId() == track_id) {
                mHomeList.remove(j);
                break;
            }
        }
        deleteRecoreType();
        mHometemQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteTrackReply(long track_id, long reply_id) {
        for (int i = 0; i < mHomeList.size(); i++) {
            if (mHomeList.get(i).getItemType() == 13) {
                continue;
            }
            if (mHomeList.get(i).getData().getId() == track_id) {
                List<HomeDynamicModel.ReplyList> reply_list = mHomeList.get(i).getData().getReply_list();
                for (int j = 0; j < reply_list.size(); j++) {
                    if (reply_list.get(j).getId() == reply_id) {
                        reply_list.remove(j);
                        // Stepping back after remove() keeps the index on the element that shifted
                        // into place, so adjacent replies with the same id are all removed.
                        j--;
                    }
                }
                mHomeList.get(i).getData().setReply_list(reply_list);
                break;
            }
        }
        List<HomeDynamicModel.TrackList> cacheDynamicList = HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList();
        for (int i = 0; i < cacheDynamicList.size(); i++) {
            if (cacheDynamicList.get(i).getId() == track_id) {
                List<HomeDynamicModel.ReplyList> reply_list = cacheDynamicList.get(i).getReply_list();
                for (int j = 0; j < reply_list.size(); j++) {
                    if (reply_list.get(j).getId() == reply_id) {
                        reply_list.remove(j);
                        j--;
                    }
                }
                cacheDynamicList.get(i).setReply_list(reply_list);

                break;
            }
        }
        HomeNewsCacheUtils.getInstance().setDataDynamicList(cacheDynamicList);
        mHometemQuickAdapter.notifyDataSetChanged();
    }

    public void setTrackCommentView(TrackCommentView view) {
        mTrackCommentView = view;
        if (view != null) {
            view.setCommentListener(this);
        }
    }


    @Override
    public void onInputDismiss() {
        // The unsent text is kept as a draft keyed by track id and recipient. The recipient is the
        // lover's uid when the input was opened on a reply, otherwise 0. The tags are then cleared
        // so the next opening starts without a target.
        String content = mTrackCommentView.getContent();
        Object objectTrack = mTrackCommentView.getTag(R.id.tag_comment_track);
        long trackId = 0;
        long userId = 0;
        if (objectTrack != null && objectTrack instanceof HomeDynamicModel.TrackList) {
            trackId = ((HomeDynamicModel.TrackList) objectTrack).getId();
        }
        Object objectReply = mTrackCommentView.getTag(R.id.tag_reply_comment);
        if (objectReply != null && objectReply instanceof HomeDynamicModel.ReplyList) {
            userId = AccountManager.getAccount().getCoupleInfo().getLoverUid();
        }
        cacheComment(trackId, userId, content);
        mTrackCommentView.clearContent();
        mTrackCommentView.setTag(R.id.tag_comment_track, null);
        mTrackCommentView.setTag(R.id.tag_reply_comment, null);
    }

    @Override
    public void onSendClick(String content) {
        // Content over 1000 characters is rejected with a toast, and the input stays open.
        if (content.length() > 1000) {
            AndroidUtils.showToast(getActivity(), R.string.toast_track_comment_limit);
            return;
        }
        // The track tag must be set while the input is open, since its id is read below without a
        // null check.
        HomeDynamicModel.TrackList trackList = (HomeDynamicModel.TrackList) mTrackCommentView.getTag(R.id.tag_comment_track);
        HomeDynamicModel.ReplyList replyList = (HomeDynamicModel.ReplyList) mTrackCommentView.getTag(R.id.tag_reply_comment);

        long userId = 0;
        if (replyList != null && !replyList.isIs_mine()) {
            userId = AccountManager.getAccount().getCoupleInfo().getLoverUid();
        }
        // An empty string is stored under the same track and recipient key, replacing any saved
        // draft.
        cacheComment(trackList.getId(), userId, "");
        int reply_to_lover;
        // reply_to_lover is 1 only when answering a reply that is not the user's own. Replies to
        // one's own reply and top-level comments send 0.
        if (replyList != null && !replyList.isIs_mine()) {
            reply_to_lover = 1;
        } else {
            reply_to_lover = 0;
        }
        mPresenter.addReply(trackList.getId(), reply_to_lover, trackList.getData_type(), content);
        mTrackCommentView.clearContent();
        mTrackCommentView.dismiss();

    }

    @Override
    public void onInputPop(int changeHeight) {
        // mScrollTargetHeight is a one-shot target. It is reset to 0 after one scroll, so later
        // input resizes do not scroll again. For example, with a target of 1500, a changeHeight of
        // 600 and a list height of 1800, the list scrolls by 300.
        if (mScrollTargetHeight != 0) {
            mComentRecyclerView.smoothScrollBy(0, mScrollTargetHeight + changeHeight - mComentRecyclerView.getHeight());
            mScrollTargetHeight = 0;
        }
    }

    @Override
    public void onSoftPop(int changeHeight) {
        // Keyboard changes are ignored unless the comment input is open for a track.
        if (mTrackCommentView == null || mTrackCommentView.getTag(R.id.tag_comment_track) == null) {
            return;
        }
        // 设置软键盘高度的基准值
        ScreenUtils.setDefKeyboardHeight(changeHeight);
        mTrackCommentView.adjustInputHeight(changeHeight);
    }

    @Override
    public void onSoftClose(int softKeyboardHeight) {
        if (mTrackCommentView != null) {
            mTrackCommentView.onInputDismiss();
        }
    }

    @Override
    public void onSoftChangeHeight(int i) {
        if (mTrackCommentView == null || mTrackCommentView.getTag(R.id.tag_comment_track) == null) {
            return;
        }
        // 设置软键盘高度的基准值
        ScreenUtils.setDefKeyboardHeight(i);
        mTrackCommentView.adjustInputHeight(i);
    }
}
