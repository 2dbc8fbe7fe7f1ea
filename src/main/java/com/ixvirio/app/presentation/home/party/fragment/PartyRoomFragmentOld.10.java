package com.ixvirio.app.presentation.home.party.fragment;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.BanEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.adapter.PartyRoomOwnerOfflineAdapter;
import com.ixvirio.app.presentation.home.party.chat.PartyChatBottomFragment;
import com.ixvirio.app.presentation.home.party.entity.GameInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.PartySingleListEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomListInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatExpressionEntity;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatPlusToolsEntity;
import com.ixvirio.app.presentation.home.party.entity.game.PartyGameListEntity;
import com.ixvirio.app.presentation.home.party.event.PartyChatBottomFragmentEvent;
import com.ixvirio.app.presentation.home.party.event.PartyChatSendExpressionEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomInviteStickyEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomServiceEvent;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRunSongInfoEntity;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicSongsEntity;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongDialogEvent;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongEvent;
import com.ixvirio.app.presentation.home.party.music.view.custom.MarqueeTextView;
import com.ixvirio.app.presentation.home.party.music.view.custom.MoveFrameLayout;
import com.ixvirio.app.presentation.home.party.music.view.custom.PartyMusicPlayerMenu;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomListPresenter;
import com.ixvirio.app.presentation.home.party.view.PartyRoomGuardRankView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomListView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomView;
import com.ixvirio.app.presentation.home.party.view.chat.PartyChatView;
import com.ixvirio.app.presentation.home.party.view.game.PartyGameView;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;
import com.ixvirio.app.social.chat.api.WCFriendRepository;
import com.ixvirio.app.social.chat.model.WCContactModel;

import im.zego.lyricview.model.ZGKTVLyric;
import im.zego.pitchview.model.MusicPitch;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功    能: 派对直播间
 */
public class PartyRoomFragmentOld extends BaseFragment implements  PartyRoomView, PartyRoomGuardRankView, PartyRoomEvent, PartyRoomInviteStickyEvent, PartyChatBottomFragmentEvent, PartyChatView,PartyChatSendExpressionEvent,PartyGameView,PartyMusicSongEvent,PartyMusicSongDialogEvent,PartyRoomListView,BanEvent {

    private int rid;
    private ImageView iv_background;

    private View rl_offline;


    private PartyRoomOwnerOfflineAdapter ownerOfflineAdapter;


    private boolean isForbidArg;
    private PartyMusicRunSongInfoEntity runSongInfoEntity;

    private List<WCContactModel> latelyFriendList;
    //默认麦开着
    private boolean isMicOpen = true;

    private RelativeLayout rlMusicFloating;
    //封面
    private ShapedImageView iv_musicAvatar;
    //歌曲名称
    private MarqueeTextView tv_musicSongName;
    //封面旋转
    private RelativeLayout rlMusicAvatar;
    private MoveFrameLayout moveFrameLayoutMusic;
    private ImageView iv_game_heart_rate_owner;
    private ImageView iv_heart_rate_owner;
    private PartyMusicPlayerMenu mMusicPlayerMenu;
    @Inject
    WCFriendRepository mFriendRepository;
    private List<ImageView> heartLineNormalList = new ArrayList<>();
    private List<ImageView> gameHeartLineNormalList = new ArrayList<>();
    private List<ImageView> imgOwnerList = new ArrayList<>();
    private List<ImageView> imgGeneralList = new ArrayList<>();
    private PartyChatBottomFragment chatFragment;


    private void updateMusicFloating(boolean isOpen, boolean isCloseMusic, String userAvatar, String songName) {
        if (!isOpen) {
            closeMusicAnimation(true);
            return;
        }
        rlMusicFloating.setVisibility(View.VISIBLE);

        // An empty avatar or song name keeps the floating view visible but stops its animation;
        // callers with no song pass "" for both. Neither argument may be null, since isEmpty is
        // called on it.
        if (userAvatar.isEmpty() || songName.isEmpty()) {
            closeMusicAnimation(false);
            return;
        }

        //Reset alpha
        rlMusicAvatar.setAlpha(1f);

        //设置图片
        GlideApp.with(getContext()).load(new GlideUriBuilder(userAvatar).build()).into(iv_musicAvatar);
        tv_musicSongName.setText(songName);

        // Marquee scrolling needs the view selected and focused; this runs 500 ms later, after the
        // new text has been set.
        tv_musicSongName.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_musicSongName.setSelected(true);
                tv_musicSongName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tv_musicSongName.requestFocus();
                tv_musicSongName.onWindowFocusChanged(true);
                tv_musicSongName.setFocusableInTouchMode(true);
            }
        }, 500);


        updateMusicAnimation(isCloseMusic);

        //如果开着歌词，那么显示歌词
        if (isCloseMusic && SPTools.getAppSP().getBoolean("sp_music_lyric", false)) {
            if (mMusicPlayerMenu != null && mMusicPlayerMenu.getSongSwitch() != null) {
                updateLyricView(true, mMusicPlayerMenu.getSongSwitch().isChecked());
                EventBus.postMain(PartyMusicSongEvent.class).updateLyricStatus(rid, true, mMusicPlayerMenu.getSongSwitch().isChecked(),isOnMicro());
            } else {
                updateLyricView(true, true);
                EventBus.postMain(PartyMusicSongEvent.class).updateLyricStatus(rid, true, true, isOnMicro());
            }
        }
    }

    private void updateLyricView(boolean isOpenLyric, boolean isOriginal) {
        if (!isOpenLyric) {
            moveFrameLayoutMusic.setVisibility(View.GONE);
            mMusicPlayerMenu.setLyricSwitchView(isOriginal, false, true);
            return;
        }
        moveFrameLayoutMusic.setVisibility(View.VISIBLE);
        // The lyric container is made visible even when there is no song info or menu to fill it.
        if (runSongInfoEntity == null || mMusicPlayerMenu == null) return;
        // The lyric menu is told whether the current account is the one who requested the song.
        boolean isSelf = runSongInfoEntity.getUid() == AccountManager.getAccount().getUid();

        mMusicPlayerMenu.updateLyricView(isSelf, isOnMicro(), true, isOriginal, runSongInfoEntity);
    }

    @Override
    public void openMusicAction(int rid, boolean isOpen) {
        // Events carry a room id; those for any room other than this one are ignored.
        if (this.rid != rid) return;
        updateMusicFloating(isOpen, false, "", "");
    }


    @Override
    public void updateLyricStatus(int rid, boolean isOpen, boolean isOriginal,boolean isOnMicro) {
        if (this.rid != rid) return;
        LogUtil.d("updateLyricStatus {}, {}, {}", isOpen, isOriginal,isOnMicro);
        updateLyricView(isOpen, isOriginal);
    }

    @Override
    public void setLyricToView(int rid, ZGKTVLyric lyric, boolean isOriginal) {
        if (this.rid != rid) return;
        LogUtil.e("roomService: setLyricToView {}", isOriginal);
        if (mMusicPlayerMenu == null) return;
        LogUtil.e("roomService: setLyricToView {}", isOriginal);
        mMusicPlayerMenu.setupLyric(lyric);
    }

    @Override
    public void setStandardPitch(int rid, List<MusicPitch> pitches) {
        if (this.rid != rid) return;
        if (mMusicPlayerMenu == null) return;
        mMusicPlayerMenu.setStandardPitch(pitches);
    }

    @Override
    public void setCurrentPitch(int rid, int mCurrentPitch) {
        if (this.rid != rid) return;
        if (mMusicPlayerMenu == null) return;
        // With the mic closed or isForbidArg set, the pitch is shown as 0 instead of the reported
        // value.
        if (!isMicOpen || isForbidArg) {
            mMusicPlayerMenu.setCurrentPitch(0);
            return;
        }

        mMusicPlayerMenu.setCurrentPitch(mCurrentPitch);
    }

    @Override
    public void updatePlayVolume(int progress) {


    }

    @Override
    public void controlPlayActionByService(int rid, PartyMusicRunSongInfoEntity entity) {
        if (this.rid != rid) return;
        LogUtil.d("startMusic:{}", AppTools.getGson().toJson(entity));
        runSongInfoEntity = entity;
        // The entity is stored before this check, so a null entity also makes later lyric updates
        // return early.
        if (entity == null || TextUtils.isEmpty(entity.getSong_id())) {
            updateMusicFloating(true, false, "", "");
            return;
        }
        // is_play equal to 0 is passed on as isCloseMusic true.
        updateMusicFloating(true, entity.getIs_play() == 0, entity.getUser_ava(), entity.getSong_name());
    }

    @Override
    public void musicPlayingProgress(int rid, long totalDuration, long progress) {
        if (this.rid != rid) return;
        // Both the menu and its lyric view must exist; progress is in milliseconds and drives both
        // the time label and the lyric position.
        if (mMusicPlayerMenu == null || mMusicPlayerMenu.getLyricView() == null) return;
        mMusicPlayerMenu.updateTime(progress, totalDuration);
        mMusicPlayerMenu.getLyricView().setCurrentTimeMillis(progress);
    }

    @Override
    public void updateLyricSwitchView(int rid, boolean isOriginal, boolean isAction) {
        if (this.rid != rid) return;
        LogUtil.d("updateLyricSwitchView isOriginal {}, isAction {}", isOriginal, isAction);
        if (mMusicPlayerMenu == null) return;
        mMusicPlayerMenu.setLyricSwitchView(isOriginal, isAction, isOnMicro());
    }

    @Override
    public void addLyricScore(int rid, int score) {
        if (mMusicPlayerMenu == null) return;
        // Scores are applied only with the mic open and isForbidArg not set, matching the pitch
        // rule above.
        if (isMicOpen && !isForbidArg) {
            mMusicPlayerMenu.setLyricScore(score);
        }
    }

    @Override
    public void getMusicProgress() {

    }

    @Override
    public void getRunSongInfo(int rid) {

    }

    @Override
    public void getPreviousScore() {

    }

    @Override
    public void songsUpdate() {

    }

    @Override
    public void currSongUpdate(boolean is_first) {

    }


    @Override
    public void showGameList(PartyGameListEntity partyGameListEntity) {

    }



    @Override
    public void showMicroExpression(PartyChatExpressionEntity partyChatExpressionEntity) {

    }

    @Override
    public void showPlusTools(PartyChatPlusToolsEntity partyChatPlusToolsEntity) {


    }


    /**
     * The offline panel is hidden and seats are clickable again before chat is told and streams
     * start.
     */
    private void roomOwnerOnline(){
        rl_offline.setVisibility(View.GONE);
        for (int i = 0; i < imgOwnerList.size(); i++) {
            imgOwnerList.get(i).setClickable(true);
        }
        for (int i = 0; i < imgGeneralList.size(); i++) {
            imgGeneralList.get(i).setClickable(true);
        }
        chatFragment.roomOwnerEnter();
        //房主在线时，拉流推流
        pullAndPushStream();
    }

    /**
     * When the owner leaves, seats stop taking clicks, every heart line is reset to 0, and the
     * game for this room is ended.
     */
    private void roomOwnerOffline(){
        chatFragment.roomOwnerLeave();
        rl_offline.setVisibility(View.VISIBLE);
        for (int i = 0; i < imgOwnerList.size(); i++) {
            imgOwnerList.get(i).setClickable(false);
        }
        for (int i = 0; i < imgGeneralList.size(); i++) {
            imgGeneralList.get(i).setClickable(false);
        }
        //关闭所有心率线
        setOwnerHeartLineStatus(iv_heart_rate_owner, 0);
        setOwnerHeartLineStatus(iv_game_heart_rate_owner, 0);
        for (int i = 0; i < heartLineNormalList.size(); i++) {
            setHeartLineStatus(heartLineNormalList.get(i), 0);
        }
        for (int i = 0; i < gameHeartLineNormalList.size(); i++) {
            setHeartLineStatus(gameHeartLineNormalList.get(i), 0);
        }


        //房主下线推荐列表
        PartyRoomListPresenter roomListPresenter = new PartyRoomListPresenter();
        roomListPresenter.setView(this);
        roomListPresenter.getRoomList(null, PartyCommon.getRoomConfig().getDefaultTabId(), 1);


        gameEndSuccess(rid);
    }


    @Override
    public void showSingleUserList(PartySingleListEntity partySingleListEntity) {

    }

    @Override
    public void showRoomList(RoomListInfoEntity roomListInfo) {
        if (roomListInfo != null && roomListInfo.getList() != null) {
            List<RoomListInfoEntity.RoomList> list = roomListInfo.getList();
            List<RoomListInfoEntity.RoomList> roomLists = new ArrayList<>();
            // At most the first three rooms are kept, or fewer if the list is shorter. A null
            // result or list leaves the adapter unchanged.
            for (int i = 0; i < 3; i++) {
                if (list.size() > i) {
                    roomLists.add(list.get(i));
                }
            }
            ownerOfflineAdapter.setNewData(roomLists);
        }
    }


    /**
     * 获取房客派对心跳列表好友关系数据
     */
    private void getLatelyFriendList() {
        // The list is cleared at once, before the fetch, and refilled later on the main thread, so
        // it reads as empty until onNext runs.
        latelyFriendList.clear();
        //查询所有关系类型的联系人列表
        mFriendRepository.getAllTypeContactList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultSubscriber<List<WCContactModel>>() {
            @Override
            public void onNext(List<WCContactModel> contactModel) {
                super.onNext(contactModel);
                LogUtil.d("getLatelyFriendList 好友列表数据：{}", contactModel.toString());
                if (contactModel == null || contactModel.size() <= 0) return;
                for (int i = 0; i < contactModel.size(); i++) {

                    // The list is capped at 15 entries; returning here stops the whole scan, not
                    // just this contact.
                    if (latelyFriendList.size() >= 15) return;
                    // Contacts in these two groups and the current account's lover are left out of
                    // the list.
                    if (contactModel.get(i).getGroupId().equals("xma") || contactModel.get(i).getGroupId().equals("exma"))
                        continue;
                    if (contactModel.get(i).getUid() == AccountManager.getAccount().getCoupleInfo().getLoverUid())
                        continue;

                    // Pinned contacts go to the front, so pinned ones end up in reverse order;
                    // pinned A then pinned B gives [B, A, ...], with unpinned contacts after them
                    // in list order.
                    if (contactModel.get(i).isTop())
                        latelyFriendList.add(0, contactModel.get(i));
                    else
                        latelyFriendList.add(contactModel.get(i));

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.d("getLatelyFriendList 好友列表数据错误信息：{}", e.getMessage());
            }
        });
    }



    @Override
    public void pointSongSuccess(PartyMusicSongsEntity.SongsList songsList) {

    }

    @Override
    public void ownerLeave() {

    }

    @Override
    public void gameStartSuccess(GameInfoEntity entity) {


    }



    @Override
    public void showEnterCheckResult(boolean is_password, boolean is_attention) {

    }

    @Override
    public void userCheckPast() {

    }

    @Override
    public void normalUserBan() {
        // The service is told to leave the room before the activity closes.
        EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
        getActivity().finish();
    }

    private void loadBackground(String backgroundUrl) {
        // DATA caches the source bytes on disk. The current drawable stays as placeholder, so the
        // old background remains until the new one arrives, and also if loading fails.
        RequestOptions mRequestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
        GlideApp.with(getActivity()).load(backgroundUrl).addListener(new SimpleLoadingListener<Drawable>() {
            @Override
            public void onLoadingStarted() {
                super.onLoadingStarted();
            }

            @Override
            public void onLoadingFailed(Exception exception) {
                super.onLoadingFailed(exception);
            }

            @Override
            public void onLoadingComplete(Drawable resource) {
                super.onLoadingComplete(resource);
                // submit() loads into no view, so the result is set on the background here.
                PartyRoomFragmentOld.this.iv_background.setImageDrawable(resource);
            }
        }).defaultOptions(backgroundUrl).apply(mRequestOptions).dontAnimate().placeholder(iv_background.getDrawable()).override(1080, 1920).submit();
    }
}
