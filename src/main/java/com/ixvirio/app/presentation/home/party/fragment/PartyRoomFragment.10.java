package com.ixvirio.app.presentation.home.party.fragment;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.BanEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.common.tools.AppTools;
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
import com.ixvirio.app.presentation.home.party.music.view.custom.MoveFrameLayout;
import com.ixvirio.app.presentation.home.party.music.view.custom.PartyMusicPlayerMenu;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomListPresenter;
import com.ixvirio.app.presentation.home.party.view.PartyRoomGuardRankView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomListView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomView;
import com.ixvirio.app.presentation.home.party.view.chat.PartyChatView;
import com.ixvirio.app.presentation.home.party.view.game.PartyGameView;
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
 * Room screen that also takes music, chat, game and ban callbacks. Every callback that carries a
 * room id and checks it is dropped unless the id matches rid, so events for another room never
 * touch this screen.
 */
public class PartyRoomFragment extends BaseFragment implements PartyRoomView, PartyRoomGuardRankView, PartyRoomEvent, PartyRoomInviteStickyEvent,
        PartyChatBottomFragmentEvent, PartyChatView, PartyChatSendExpressionEvent, PartyGameView,
        PartyMusicSongEvent, PartyMusicSongDialogEvent, PartyRoomListView, BanEvent {
    @Inject
    WCFriendRepository mFriendRepository;

    private PartyChatBottomFragment chatFragment;
    private ImageView iv_background;
    private ImageView iv_game_heart_rate_owner;
    private ImageView iv_heart_rate_owner;
    private int rid;
    /**
     * Starts open. Pitch and score are passed on only while this is true and isForbidArg is false.
     */
    private boolean isMicOpen = true;
    private List<ImageView> heartLineNormalList = new ArrayList<>();
    private List<ImageView> gameHeartLineNormalList = new ArrayList<>();
    private List<ImageView> imgOwnerList = new ArrayList<>();
    private List<ImageView> imgGeneralList = new ArrayList<>();
    private boolean isForbidArg;
    private View rl_offline;
    private PartyMusicRunSongInfoEntity runSongInfoEntity;
    private PartyMusicPlayerMenu mMusicPlayerMenu;
    private MoveFrameLayout moveFrameLayoutMusic;
    private PartyRoomOwnerOfflineAdapter ownerOfflineAdapter;

    /**
     * Closing always hides the floating music view and resets the lyric switch, even when there is
     * no current song. Opening shows the view first and fills the lyric menu only once a running
     * song is known.
     */
    private void updateLyricView(boolean isOpen, boolean isOriginal) {
        if (!isOpen) {
            moveFrameLayoutMusic.setVisibility(View.GONE);
            mMusicPlayerMenu.setLyricSwitchView(isOriginal, false, true);
            return;
        }
        moveFrameLayoutMusic.setVisibility(View.VISIBLE);
        if (runSongInfoEntity == null) {
            return;
        }
        if (mMusicPlayerMenu != null) {
            // The song counts as the user's own when its uid equals the logged-in account's uid.
            boolean isBossSong = runSongInfoEntity.getUid() == AccountManager.getAccount().getUid();
            mMusicPlayerMenu.updateLyricView(isBossSong, isOnMicro(), true, isOriginal, runSongInfoEntity);
        }
    }

    @Override
    public void openMusicAction(int rid, boolean isOpen) {
        // Events for another room are ignored; the service callbacks below open with the same
        // guard.
        if (this.rid != rid) {
            return;
        }
        updateMusicFloating(isOpen, false, "", "");
    }

    @Override
    public void updateLyricStatus(int rid, final boolean isOpen, final boolean isOriginal, final boolean isOnMicro) {
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("updateLyricStatus {}, {}, {}", isOpen, isOriginal, isOnMicro);

        updateLyricView(isOpen, isOriginal);
    }

    @Override
    public void setLyricToView(int rid, final ZGKTVLyric zgLyricData, final boolean isOriginal) {
        if (this.rid != rid) {
            return;
        }
        LogUtil.e("roomService: setLyricToView {}", isOriginal);
        if (mMusicPlayerMenu == null) {
            return;
        }
        LogUtil.e("roomService: setLyricToView {}", isOriginal);
        mMusicPlayerMenu.setupLyric(zgLyricData);
    }

    @Override
    public void setStandardPitch(int rid, List<MusicPitch> standerPitches) {
        if (this.rid != rid) {
            return;
        }
        if (mMusicPlayerMenu == null) {
            return;
        }
        mMusicPlayerMenu.setStandardPitch(standerPitches);
    }

    @Override
    public void setCurrentPitch(int rid, int currentPitch) {
        if (this.rid != rid) {
            return;
        }
        if (mMusicPlayerMenu == null) {
            return;
        }
        // With the mic closed or speech forbidden, a pitch of 0 is sent instead of the real one,
        // so the pitch line shows no singing.
        if (isMicOpen && !isForbidArg) {
            mMusicPlayerMenu.setCurrentPitch(currentPitch);
        } else {
            mMusicPlayerMenu.setCurrentPitch(0);
        }
    }

    @Override
    public void controlPlayActionByService(int rid, PartyMusicRunSongInfoEntity runSongInfoEntity) {
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("startMusic:{}", AppTools.getGson().toJson(runSongInfoEntity));
        // Stored even when null, so updateLyricView skips the lyric menu until a song arrives.
        this.runSongInfoEntity = runSongInfoEntity;
        // A song without an id is treated as no song: the floating view still opens, with an empty
        // avatar and name.
        if (runSongInfoEntity != null && !TextUtils.isEmpty(runSongInfoEntity.getSong_id())) {
            updateMusicFloating(true, runSongInfoEntity.getIs_play() == 0, runSongInfoEntity.getUser_ava(), runSongInfoEntity.getSong_name());
        } else {
            updateMusicFloating(true, false, "", "");
        }
    }

    @Override
    public void musicPlayingProgress(int rid, long totalDuration, long progress) {
        if (this.rid != rid) {
            return;
        }
        if (mMusicPlayerMenu == null  || mMusicPlayerMenu.getLyricView() == null) {
            return;
        }
        // The same progress value drives both the time text and the lyric position, so the two
        // stay in step.
        mMusicPlayerMenu.updateTime(progress, totalDuration);
        mMusicPlayerMenu.getLyricView().setCurrentTimeMillis(progress);
    }

    @Override
    public void updateLyricSwitchView(int rid,final boolean isOriginal, final boolean isAction) {
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("updateLyricSwitchView isOriginal {}, isAction {}", isOriginal, isAction);
        if (mMusicPlayerMenu == null) {
            return;
        }
        mMusicPlayerMenu.setLyricSwitchView(isOriginal, isAction, isOnMicro());
    }

    @Override
    public void addLyricScore(int rid,int score) {
        if (mMusicPlayerMenu == null) {
            return;
        }
        // A score is shown only under the same mic rule as the pitch; otherwise it is dropped, not
        // zeroed.
        if (isMicOpen && !isForbidArg) {
            mMusicPlayerMenu.setLyricScore(score);
        }
    }

    /*******************************************　房主上下线start ***********************************************************/
    /**
     * 房主上线
     */
    private void roomOwnerOnline() {
        // Re-enables the seats and chat, then resumes the audio streams.
        rl_offline.setVisibility(View.GONE);
        // 房主上线
        for (int i = 0; i < imgOwnerList.size(); i++) {
            imgOwnerList.get(i).setClickable(true);
        }
        // 房主上线
        for (int i = 0; i < imgGeneralList.size(); i++) {
            imgGeneralList.get(i).setClickable(true);
        }

        chatFragment.roomOwnerEnter();

        pullAndPushStream();
    }

    /**
     * 房主下线
     */
    private void roomOwnerOffline() {
        // The chat is told the owner left before the offline panel shows and the seats stop taking
        // clicks.
        chatFragment.roomOwnerLeave();
        rl_offline.setVisibility(View.VISIBLE);
        // 房主下线
        for (int i = 0; i < imgOwnerList.size(); i++) {
            imgOwnerList.get(i).setClickable(false);
        }
        //房主下线
        for (int i = 0; i < imgGeneralList.size(); i++) {
            imgGeneralList.get(i).setClickable(false);
        }
        // Every heart line is reset to level 0, both owner and normal, in the room and game
        // layouts.
        setOwnerHeartLineStatus(iv_heart_rate_owner, 0);
        setOwnerHeartLineStatus(iv_game_heart_rate_owner, 0);
        for (int i = 0; i < heartLineNormalList.size(); i++) {
            setHeartLineStatus(heartLineNormalList.get(i), 0);
        }
        for (int i = 0; i < gameHeartLineNormalList.size(); i++) {
            setHeartLineStatus(gameHeartLineNormalList.get(i), 0);
        }

        // A fresh presenter fetches page 1 of the default tab so the offline panel can suggest
        // other rooms.
        PartyRoomListPresenter presenter = new PartyRoomListPresenter();
        presenter.setView(this);
        presenter.getRoomList(null, PartyCommon.getRoomConfig().getDefaultTabId(), 1);

        // Ends with the same handling as a finished game in this room.
        gameEndSuccess(rid);
    }

    @Override
    public void showRoomList(RoomListInfoEntity entity) {
        if (entity != null && entity.getList() != null) {
            List<RoomListInfoEntity.RoomList> orgList = entity.getList();
            List<RoomListInfoEntity.RoomList> list = new ArrayList<>();
            // Keeps at most the first three rooms: 5 rooms give 3, 2 give 2. A null entity or list
            // leaves the adapter as it was.
            for (int i = 0; i < 3; i++) {
                if (orgList.size() > i) {
                    list.add(orgList.get(i));
                }
            }
            ownerOfflineAdapter.setNewData(list);
        }
    }

    private List<WCContactModel> latelyFriendList;

    private void getLatelyFriendList() {
        // Cleared before the async load starts, so the list stays empty until onNext arrives, and
        // stays empty on error.
        latelyFriendList.clear();
        mFriendRepository.getAllTypeContactList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<WCContactModel>>() {
                    @Override
                    public void onNext(List<WCContactModel> contactModel) {
                        super.onNext(contactModel);
                        LogUtil.d("getLatelyFriendList 好友列表数据：{}", contactModel.toString());
                        if (contactModel !=null && contactModel.size() > 0) {
                            for (int i = 0; i < contactModel.size(); i++) {
                                // The cap of 15 counts only accepted contacts, not every contact
                                // scanned.
                                if (latelyFriendList.size() >= 15) {
                                    break;
                                }
                                // Skips the xma and exma groups and the user's lover.
                                if (!contactModel.get(i).getGroupId().equals("xma") && !contactModel.get(i).getGroupId().equals("exma")
                                        && contactModel.get(i).getUid() != AccountManager.getAccount().getCoupleInfo().getLoverUid()) {
                                    // Pinned contacts go to the front, each new one ahead of the
                                    // earlier ones: pinned A then B give B, A, then the rest in
                                    // order.
                                    if (contactModel.get(i).isTop()) {
                                        latelyFriendList.add(0, contactModel.get(i));
                                    } else {
                                        latelyFriendList.add(contactModel.get(i));
                                    }
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.d("getLatelyFriendList 好友列表数据错误信息：{}", e.getMessage());
                    }
                });
    }

    /*******************************************　房主上下线end *************************************************************/

    @Override
    public void currSongUpdate(boolean isAdd) {

    }

    @Override
    public void songsUpdate() {

    }

    @Override
    public void doFollowActionSuccess(int followAction) {

    }

    @Override
    public void doFollowActionErr(int followAction, Throwable e) {

    }

    @Override
    public void showMicroExpression(PartyChatExpressionEntity chatMicroPlusToolsEntity) {

    }

    @Override
    public void showPlusTools(PartyChatPlusToolsEntity chatMicroPlusToolsEntity) {

    }

    @Override
    public void getPreviousScore() {

    }

    @Override
    public void getMusicProgress() {

    }

    @Override
    public void getRunSongInfo(int rid) {

    }

    @Override
    public void gameStartSuccess(GameInfoEntity gameInfoEntity) {

    }

    @Override
    public void showGameList(PartyGameListEntity partyGameListEntity) {

    }

    @Override
    public void showEnterCheckResult(boolean isPassword, boolean isSubscribe) {

    }

    /**
     * 被踢出房间
     */
    @Override
    public void normalUserBan() {
        // The room service is told to leave before the activity closes.
        EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
        getActivity().finish();
    }

    @Override
    public void ownerLeave() {

    }

    @Override
    public void showSingleUserList(PartySingleListEntity partySingleListEntity) {

    }

    /**
     * 加载房间背景图片
     */
    private void loadBackground(String url) {
        // DATA keeps the downloaded source on disk, so later loads can decode it again without the
        // network.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
        GlideApp
                .with(getActivity())
                .load(url)
                .addListener(new SimpleLoadingListener<Drawable>() {
                    @Override
                    public void onLoadingStarted() {
                        super.onLoadingStarted();
                    }

                    @Override
                    public void onLoadingFailed(Exception e) {
                        super.onLoadingFailed(e);
                    }

                    @Override
                    public void onLoadingComplete(Drawable resource) {
                        super.onLoadingComplete(resource);
                        iv_background.setImageDrawable(resource);
                    }
                })
                .defaultOptions(url)
                .apply(requestOptions)
                .dontAnimate()
                .placeholder(iv_background.getDrawable())
                .override(1080, 1920)
                .submit();
    }

    @Override
    public void pointSongSuccess(PartyMusicSongsEntity.SongsList songsList) {

    }

    @Override
    public void updatePlayVolume(final int progress) {

    }

    @Override
    public void userCheckPast() {

    }
}
