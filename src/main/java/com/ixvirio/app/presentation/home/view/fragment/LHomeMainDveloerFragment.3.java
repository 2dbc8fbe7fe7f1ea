package com.ixvirio.app.presentation.home.view.fragment;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lxj.xpopup.XPopup;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.event.ADExposedEvent;
import com.dorrotro.common.event.EnterRoomCheckEvent;
import com.dorrotro.common.event.GameUpdateEvent;
import com.dorrotro.common.event.HomeMarqueeViewEvent;
import com.dorrotro.common.event.HomeTrackEvent;
import com.dorrotro.common.event.VipEvent;
import com.dorrotro.common.event.account.AccountUpdateEvent;
import com.dorrotro.common.flutter.FlutterChannel;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.ServiceUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.event.DeleteTrackEvent;
import com.ixvirio.app.feature.forum.model.CollegeDataMusicModel;
import com.ixvirio.app.feature.forum.view.widget.MusicUnlockDialog;
import com.ixvirio.app.model.HomeConfigModel;
import com.ixvirio.app.presentation.constant.HomeHelper;
import com.ixvirio.app.presentation.home.model.HomeDynamicModel;
import com.ixvirio.app.presentation.home.model.HomeMultipleItem;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.presenter.NewHomeMainPresenter;
import com.ixvirio.app.presentation.home.view.NewHomeMainView;
import com.ixvirio.app.presentation.home.view.ProfileChangedListener;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.adapter.HometemQuickAdapter;
import com.ixvirio.app.presentation.home.view.dialog.SettingBottomDialog;
import com.ixvirio.app.presentation.home.view.event.HomeFragmentSlideTopEvent;
import com.ixvirio.app.presentation.home.view.event.WealEvent;
import com.ixvirio.app.presentation.home.view.widget.CustomPopupWindowView;
import com.ixvirio.app.presentation.home.view.widget.TrackCommentView;
import com.ixvirio.app.presentation.home.yiqihai.service.WCVideoChatService;
import com.ixvirio.app.presentation.home.yiqihai.service.WCVoiceChatService;
import com.ixvirio.app.presentation.home.yiqiting.event.YiQiTingEntranceCheckEvent;
import com.ixvirio.app.presentation.sleep.event.SleepWakeEvent;
import com.ixvirio.app.ui.component.view.ResizeLayout;
import com.ixvirio.app.utils.HomeNewsCacheUtils;
import com.ixvirio.app.utils.IxvirioUriParamsParserFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Home fragment acting as the NewHomeMainView for the injected presenter; mPresenter must be
 * injected before any delete confirm or the "more services" sheet uses it.
 */
public class LHomeMainDveloerFragment extends BaseFragment implements NewHomeMainView,
        HomeActivity.UpdateStatusBarColor, HomeTrackEvent, HomeMarqueeViewEvent, DeleteTrackEvent,
        ProfileChangedListener, AccountUpdateEvent, GameUpdateEvent, HomeFragmentSlideTopEvent,
        TrackCommentView.CommentInputListener, ResizeLayout.OnResizeListener,
        HometemQuickAdapter.onCommentClickListener, ADExposedEvent, VipEvent, WealEvent, SleepWakeEvent {
    @Inject
    protected NewHomeMainPresenter mPresenter;
    private List<HomeConfigModel.MoreServiceListBean> mMoreServiceListBeanList = new ArrayList<>();
    private List<HomeConfigModel.BannerServiceListBean> mBannerServiceListBeans = new ArrayList<>();
    private List<HomeMultipleItem> mHomeList = new ArrayList<>();


    /**
     * Only a positive "rid" posts the room check. A missing rid or a URL that fails to parse
     * leaves 0, so nothing happens.
     */
    private void enterPartyRoom(String url) {
        int liveRoomId = 0;

        try {
            liveRoomId = new IxvirioUriParamsParserFactory().createUriParamsParser(Uri.parse(url)).optInt("rid", 0);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (liveRoomId > 0) {
            EventBus.postMain(EnterRoomCheckEvent.class).enterRoomCheckEvent(true, liveRoomId);
        }
    }


    /**
     * The popup has a single "删除" action, so any item click, whatever its position, opens the
     * delete confirmation for this model.
     */
    private void initDialog(View view, boolean isOffset, HomeDynamicModel.TrackList model) {
        CustomPopupWindowView popupWindowView = new CustomPopupWindowView(getActivity(), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        popupWindowView.addAction(new CustomPopupWindowView.ActionItem(getActivity(), "删除"));

        popupWindowView.setItemOnClickListener((item, position) -> showDeleteTrackDialog(model));
        popupWindowView.show(view, isOffset);
    }


    /**
     * 删除说说提示
     */
    private void showDeleteTrackDialog(HomeDynamicModel.TrackList model) {
        // A null model shows no dialog.
        if (model != null) {
            ConfirmDialog dialog = new ConfirmDialog(getActivity());
            dialog.hasCancelButton();
            dialog.setConfirmText(R.string.delete);
            String[] content = getResources().getStringArray(R.array.txt_home_dialog_confirm);
            // The data type picks the message out of order: 0 uses content[0], 1 uses content[2],
            // 2 uses content[1], anything else content[3]. The string array therefore needs at
            // least four entries.
            switch (model.getData_type()) {
                case 0:
                    dialog.setMessage(content[0]);
                    break;
                case 1:
                    dialog.setMessage(content[2]);
                    break;
                case 2:
                    dialog.setMessage(content[1]);
                    break;
                default:
                    dialog.setMessage(content[3]);
                    break;
            }

            dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    // The blocking loader stays up until the presenter calls closeLoad().
                    dialog.dismiss();
                    showBlockLoading(getString(R.string.txt_hint_deleting));
                    mPresenter.deleteTrack(model.getId(), model.getTrack_type(), model.getData_type());
                }
            });
            dialog.show();
        }
    }


    @Override
    public void setLessonInfo(CollegeDataMusicModel lessonMdoel) {
        if (lessonMdoel == null) {
            return;
        }

        SongInfo songInfo = new SongInfo();
        songInfo.setSongName(lessonMdoel.getTitle());
        songInfo.setSongId(String.valueOf(lessonMdoel.getId()));
        songInfo.setSongUrl(lessonMdoel.getUrl());
        // Favorites stores the new flag as 1 for new and 2 otherwise.
        songInfo.setFavorites(lessonMdoel.isIs_new() ? 1 : 2);

        // A new lesson only opens the unlock dialog and starts no playback.
        if (lessonMdoel.isIs_new()) {
            MusicUnlockDialog musicUnlockDialog = new MusicUnlockDialog(getActivity(), songInfo, lessonMdoel.getPublish_ts());
            musicUnlockDialog.show();
        } else {
            // A playback failure is only logged, and the music station still opens.
            try {
                StarrySky.with().playMusicByInfo(songInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Router.Home.createMusicStation()
                    .setIsInnerClick(true)
                    .setIsLover(lessonMdoel.isLover_learned())
                    .setIsMe(lessonMdoel.isUser_learned())
                    .setIsCircle(false)
                    .start(getActivity());
        }

    }

    @Override
    public void closeLoad() {
        hideBlockLoading();
    }

    @Override
    public void setMyNews(HomeDynamicModel model) {
        // An empty result keeps the current list. Only a non-empty one replaces it.
        if (model != null && model.getTrack_list().size() > 0) {
            List<HomeDynamicModel.TrackList> track_list = model.getTrack_list();
            LogUtil.d("karma 自己更新的数据={},内容={}", track_list.size(), track_list.get(0).toString());
            // Fresh items come first, then the cached items are appended to the same list.
            track_list.addAll(HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList());
            LogUtil.d("karma 自己更新的数据={},内容={}", track_list.size(), track_list.get(0).toString());
            // Trimming works in place, so the list passed to loadRecyclerData is also cut to 20.
            // For example, 8 fresh plus 15 cached items gives 23, and 20 are kept.
            HomeNewsCacheUtils.getInstance().setDataDynamicList(setHomeDynamic(track_list));
            mHomeList.clear();
            loadRecyclerData(track_list, 0, true);
        }
    }

    /**
     * 内存缓存中记录 动态列表 只需要 20 条
     */
    private List<HomeDynamicModel.TrackList> setHomeDynamic(List<HomeDynamicModel.TrackList> mUidDataList) {
        // A null list is returned unchanged.
        if (null != mUidDataList) {
            while (20 < mUidDataList.size()) {
                // Removing index 20 repeatedly drops the tail. With 25 items this runs five times
                // and leaves indices 0 to 19.
                mUidDataList.remove(20);
            }
        }
        return mUidDataList;
    }


    /**
     * Both buttons only dismiss, so this dialog is purely informational.
     */
    private void showDeletedDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setConfirmText(R.string.confirm);
        dialog.setMessage(R.string.content_delete);
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void gridOnClick(String grid_jump_url) {
        // Rapid repeat taps are dropped before anything else runs.
        if (HomeHelper.isFastClick()) {
            return;
        }
        LogUtil.d("首页 跳转curl：{}", grid_jump_url);
        if (!StringUtils.isEmpty(grid_jump_url)) {
            // Matching is by substring and the first match wins, so order matters. A URL
            // containing several keys goes to the earliest branch, and anything unmatched falls
            // through to the Flutter jump.
            if (grid_jump_url.contains("ixvirio.party.enter")) {
                /* 进入派对直播间请求判断是否有资格进入，如果符合条件就进入 */
                enterPartyRoom(grid_jump_url);
            } else if (grid_jump_url.contains("ixvirio.garden")) {
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.garden");
                // The Flutter side receives "initData" before the garden page is opened.
                FlutterChannel.invokeMethod("initData", null);

                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .pageName("flutter://garden_page")
                        .arguments(new HashMap<>())
                        .requestCode(10086)
                        .build();
                FlutterBoost.instance().open(options);
            } else if (grid_jump_url.contains("ixvirio.home.service.more")) {
                XPopup.Builder builder = new XPopup.Builder(getContext())
                        .moveUpToKeyboard(false)
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true);

                // The sheet gets the current service lists held by this fragment, plus the
                // presenter.
                builder.asCustom(new SettingBottomDialog(getActivity(), mMoreServiceListBeanList, mBannerServiceListBeans, mPresenter)).show();

            } else if (grid_jump_url.contains("ixvirio.listen")) {
                // Listening is refused while a party, video or voice service runs. These are
                // checked in that order, so only the first matching toast is shown.
                if (ServiceUtils.isServiceRunning(PartyRoomService.class)) {
                    TipsToastTools.showToast("正在派对中，无法听歌");
                } else if (ServiceUtils.isServiceRunning(WCVideoChatService.class)) {
                    TipsToastTools.showToast("正在视频中，无法听歌");
                } else if (ServiceUtils.isServiceRunning(WCVoiceChatService.class)) {
                    TipsToastTools.showToast("正在语音中，无法听歌");
                } else {
                    EventBus.postMain(YiQiTingEntranceCheckEvent.class).entranceCheck(grid_jump_url);
                }
            } else {
                HomeHelper.flutterJump(grid_jump_url);
            }
        }
    }


    /**
     * 友盟统计上报
     */
    private void umengUpload(String grid_explanation) {
        // An empty label reports nothing.
        if (StringUtils.isEmpty(grid_explanation)) {
            return;
        }
        // Labels must match exactly. Any other label is silently not reported.
        switch (grid_explanation) {
            case "写日记":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.diary");
                break;
            case "相册":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.album");
                break;
            case "纪念日":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.anniversary");
                break;
            case "定制开屏":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.swordfish");
                break;
            case "小姨妈":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.menses");
                break;
            case "我们的家":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.game");
                break;
            case "动态消息":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.trends.msg");
                break;
            case "记录分析":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.forecast");
                break;
            case "远程闹钟":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.sleep");
                break;
            default:

                break;
        }

    }


}
