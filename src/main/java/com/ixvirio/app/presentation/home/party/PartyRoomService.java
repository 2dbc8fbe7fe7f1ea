/*
 * A foreground Android service that keeps a party room's audio session and its current-song state
 * alive while the room screen may be gone. onCreate registers the service on EventBus, reads the
 * room rid, grabs the shared audio manager and builds the music helpers. onStartCommand parses the
 * room from the intent's "data" JSON, posts the foreground notification and, when the shared
 * PartyConstant room matches and is in model 2, fetches the running song. Room callbacks forward
 * to the audio manager, and both leave paths tell the server, tear down the engine and stop the
 * service. Song sync compares each server reply with the cached runSongInfoEntity and pushes
 * progress and play state to listeners through EventBus.postMain, sharing the cached song,
 * progress fields and lyric model across these methods.
 */
package com.ixvirio.app.presentation.home.party;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.base.BaseService;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.NotificationTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.activity.PartyRoomActivity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.event.PartyRoomServiceEvent;
import com.ixvirio.app.presentation.home.party.music.PartyMusicManager;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicLyricModel;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRequestSongsEntity;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRunSongInfoEntity;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicSeiData;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicSongsEntity;
import com.ixvirio.app.presentation.home.party.music.entity.ZegoMusicResource;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongDialogEvent;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongEvent;
import com.ixvirio.app.presentation.home.party.music.repository.PartyMusicApi;
import com.ixvirio.app.presentation.home.party.music.repository.PartyMusicRemoteDataSource;
import com.ixvirio.app.presentation.home.party.music.repository.PartyMusicRepository;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomPresenter;
import com.ixvirio.app.presentation.home.playpark.repository.ParkRepository;
import com.ixvirio.app.presentation.home.playpark.repository.api.ParkApi;
import com.ixvirio.app.presentation.home.playpark.repository.datasource.ParkDatasource;
import com.ixvirio.app.presentation.home.yiqihai.utils.AudioManagerUtil;

import im.zego.lyricview.model.ZGKTVLyric;
import im.zego.pitchview.model.MusicPitch;

import java.util.List;

/**
 * Implements both event interfaces and registers itself on EventBus in onCreate, so calls posted
 * for these interfaces can reach the overrides below.
 */
public class PartyRoomService extends BaseService implements PartyRoomServiceEvent, PartyMusicSongEvent {

    private String CHANNEL_ID_STRING = "PartyRoom_service";


    /**
     * Built with a null view and used here only to report leaving the room.
     */
    private PartyRoomPresenter roomPresenter;


    /**
     * Passed back to the audio manager when resetConnect logs in again; both leave paths clear it
     * before the manager's own handler is nulled.
     */
    private PartyEventHandler eventHandler;

    /**
     * Read once in onCreate from PartyConstant, not from the start intent; it is the rid for every
     * server call and the rid tagged on every posted event.
     */
    private int roomRid;

    //ROOM
    private RoomInfoEntity.RoomInfo roomInfo;
    /**
     * Parsed from the start intent; its inner roomInfo supplies the notification text and the
     * extras used to reopen the room.
     */
    private RoomInfoEntity roomInfoEntity;

    //ZEGO
    private AudioManagerUtil zegoManager;

    //MUSIC
    private PartyMusicManager musicManager;

    private PartyMusicRepository musicRepository;

    /**
     * Reset together with the lyric model whenever music play data is cleared.
     */
    private PartyMusicSeiData musicSeiData;

    /**
     * Set to null on every clear, so the resource checks below first test it for null.
     */
    private ZegoMusicResource musicResources;

    private PartyMusicLyricModel musicLyricModel;

    /**
     * Cached running song; null means no song, and replies from the server are compared to it by
     * song id to tell a state change from a song change.
     */
    private PartyMusicRunSongInfoEntity runSongInfoEntity;

    /**
     * Both fields are zeroed on every song change or clear and are sent as-is with each
     * musicPlayingProgress event.
     */
    private long progressCurrent = 0;
    private long progressTotal = 0;


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.e("party room onCreate");
        // Registers for both normal and sticky delivery; onDestroy undoes both.
        EventBus.register(this);
        EventBus.registerSticky(this);

        roomPresenter = new PartyRoomPresenter(null);
        // The rid is taken here, before any start intent arrives, so getRunSongInfoLogic compares
        // later rids against this value.
        roomRid = PartyConstant.getRoomRid();
        // The same getInstance(true) call is used directly in stopGeneralPlay and muteSpeaker
        // instead of this field.
        zegoManager = AudioManagerUtil.getInstance(true);

        setEventPlayHandler();
        // Must run before any music callback, since those dereference musicLyricModel,
        // musicRepository and musicSeiData without null checks.
        initServiceMusic();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e("party room onStartCommand");
        // A null intent reaches here when the system restarts the service with nothing to deliver;
        // every early exit returns super's value instead of START_REDELIVER_INTENT.
        if (intent == null) {
            //intent是空的
            LogUtil.d("onStartCommand: intent is nil ");
            return super.onStartCommand(intent, flags, startId);
        }

        String roomDataStr = intent.getStringExtra("data");
        if (TextUtils.isEmpty(roomDataStr)) {
            //没有信息
            LogUtil.d("onStartCommand: data null ");
            return super.onStartCommand(intent, flags, startId);
        }

        // Gson returns null for a JSON null literal, handled by the check below.
        roomInfoEntity = AppTools.getGson().fromJson(roomDataStr, RoomInfoEntity.class);
        if (roomInfoEntity == null) {
            //没有信息
            LogUtil.d("onStartCommand: roomType data null ");
            return super.onStartCommand(intent, flags, startId);
        }

        roomInfo = roomInfoEntity.getRoomInfo();
        if (roomInfo == null) {
            //没有信息
            LogUtil.d("onStartCommand: roomType data null1");
            return super.onStartCommand(intent, flags, startId);
        }

        // The same id 10003 serves notify, startForeground and the PendingIntent request code, so
        // the foreground notification replaces the one just posted instead of adding a second.
        NotificationCompat.Builder builder = createBuilder();
        NotificationTools.notify(10003, builder);
        startForeground(10003, builder.build());

        // 房间模式 2 时同步当前演奏歌曲信息
        if (PartyConstant.roomInfoEntity != null && PartyConstant.roomInfoEntity.getRoomInfo() != null && PartyConstant.roomInfoEntity.getRoomInfo().getRid() == roomInfo.getRid() && PartyConstant.roomInfoEntity.getRoomModel() == 2) {
            // Goes through getRunSongInfoLogic, which clears and refetches if this rid differs
            // from roomRid.
            getRunSongInfo(roomInfo.getRid());
        }

        super.onStartCommand(intent, flags, startId);
        // With redelivery, a service killed after a valid start is restarted with the same intent,
        // so the room JSON is parsed again and the notification restored.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logs whether the shared room, settings and seat entities are null at teardown.
        LogUtil.d("PartyFloatingUtils5 roomInfoEntity:{} roomSettingsInfoEntity:{} seatsEntity:{}", PartyConstant.roomInfoEntity == null, PartyConstant.roomSettingsInfoEntity == null, PartyConstant.seatsEntity == null);
        // Clears the shared PartyConstant message list and online user list so a later room starts
        // without them.
        PartyConstant.screenMsgList.clear();
        PartyConstant.onlineUserListEntity = null;
        EventBus.unregister(this);
        EventBus.unregisterSticky(this);
        // Passing true also removes the notification.
        stopForeground(true);
        // Runs here as well as in both leave paths, which call stopSelf and so end up in this
        // method too.
        zegoManager.destroyEngine();
        LogUtil.e("party room onDestroy");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 获取
     */
    private NotificationCompat.Builder createBuilder() {
        // The extras carry rid, room type and background so tapping the notification reopens this
        // room.
        Intent intentToMainActivity = new Intent(Utils.getApp(), PartyRoomActivity.class);
        intentToMainActivity.putExtra("rid", roomInfo.getRid());
        intentToMainActivity.putExtra("roomType", roomInfo.getRoomType());
        intentToMainActivity.putExtra("background", roomInfo.getBackGround());

        // From Android 12 a PendingIntent must state its mutability, hence FLAG_IMMUTABLE there;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing intent with request code 10003.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 10003, intentToMainActivity, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        return NotificationTools.createDefaultNotificationBuilder(10003)
                .setContentIntent(pendingIntent)
                .setContentTitle("正在游戏中，房间号：" + roomInfo.getRoomId())
                .setContentText("点击返回房间")
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(null);

    }

    // _______________________________________________________ ROOM ___________________________________________


    @Override
    public void startPublisher(final String publisherId) {
        LogUtil.e("startPublisher publisherId:{}", publisherId);
        zegoManager.startPublisher(publisherId);
    }

    @Override
    public void stopPublisher() {
        LogUtil.d("stopPublisher");
        zegoManager.stopPublisher();
    }

    @Override
    public void startGeneralPlay(String pullStream) {
    }

    @Override
    public void stopGeneralPlay(String pullStream) {
        LogUtil.d("stopSeatPlay stopGeneralPlay pullStream:{}", pullStream);
        // Stops only the named pull stream.
        AudioManagerUtil.getInstance(true).stopPlay(pullStream);
    }

    @Override
    public void muteMicrophone(boolean mute) {
        LogUtil.d("muteMicrophone:{}", mute);
        zegoManager.muteMicrophone(mute);
    }

    @Override
    public void enableAudioCaptureDevice(boolean enable) {
        zegoManager.enableAudioCaptureDevice(enable);
    }

    @Override
    public void muteSpeaker(boolean mute) {
        AudioManagerUtil.getInstance(true).muteSpeaker(mute);
    }

    @Override
    public void startSeatPlay() {
        LogUtil.d("startSeatPlay");
    }

    @Override
    public void stopSeatPlay() {
        LogUtil.d("stopSeatPlay");
    }


    @Override
    public void leaveRoom() {
        LogUtil.d("ming leaveRoom");
        // Resets the captain uid to -1 and the stored room rid to 0, tells the server through the
        // presenter, then stops publishing and logs out before the engine is destroyed and the
        // service stops.
        PartyGameConstant.currentCaptainUid = -1;
        SPTools.getAppSP().put("sp_sound_room_rid", 0); //退出房间

        roomPresenter.leaveRoom(roomRid);

        zegoManager.stopPublisher();
        zegoManager.logoutRoom();
        eventHandler = null;
        // Both handler references are dropped before destroyEngine.
        zegoManager.setEventHandlerNull();
        zegoManager.destroyEngine();
        stopSelf();
    }

    @Override
    public void minLeaveRoom() {
        LogUtil.d("ming leaveRoom");
        PartyGameConstant.currentCaptainUid = -1;
        SPTools.getAppSP().put("sp_sound_room_rid", 0); //退出房间

        // Differs from leaveRoom only in the server call: it reports the current game id and round
        // id through ParkRepository, and the plain DefaultSubscriber ignores the reply.
        ParkRepository parkRepository = new ParkRepository(new ParkDatasource(new ParkApi()));
        parkRepository.minLeaveRoom(roomRid, PartyGameConstant.currentMgId, PartyGameConstant.currentGameRoundId, new DefaultSubscriber<>());

        zegoManager.stopPublisher();
        zegoManager.logoutRoom();
        eventHandler = null;
        zegoManager.setEventHandlerNull();
        zegoManager.destroyEngine();
        stopSelf();
    }

    @Override
    public void resetConnect() {
        // Logs out first, then logs in again with the account uid and roomRid as strings, reusing
        // the stored eventHandler.
        zegoManager.logoutRoom();

        zegoManager.startLoginRoom(String.valueOf(AccountManager.getAccount().getUid()), String.valueOf(roomRid), eventHandler);
    }

    @Override
    public void pointSongSuccess(PartyMusicSongsEntity.SongsList songs) {
    }

    @Override
    public void addLyricScore(final int rid, final int score) {
    }

    @Override
    public void getPreviousScore() {
    }

    @Override
    public void updatePlayVolume(int value) {

    }

    @Override
    public void setCurrentPitch(int score, int pitchCount) {
    }

    private void clearSongProgress() {
        // Zeroed progress goes out as 0 of 0 on the next progress event.
        progressTotal = 0;
        progressCurrent = 0;
    }


    private void setSongProgress(long total, long current) {
        progressTotal = total;
        progressCurrent = current;
    }


    private void updateLyricLogic(boolean original, boolean force) {

    }

    private void normalCompanyLogic() {
    }

    private void setEventPlayHandler() {
        LogUtil.e("roomService: setEventPlayHandler");
        if (eventHandler == null) {
        }
    }


    //Music opt start
    private void initServiceMusic() {
        // The lyric handler set below is the only place lyric loading results come back to the
        // service.
        musicManager = new PartyMusicManager();
        setMediaHandler();
        setMusicCopyrightedHandler();
        runSongInfoEntity = new PartyMusicRunSongInfoEntity();
        musicRepository = new PartyMusicRepository(new PartyMusicRemoteDataSource(new PartyMusicApi()));
        musicSeiData = new PartyMusicSeiData();
        musicResources = new ZegoMusicResource();
        musicLyricModel = new PartyMusicLyricModel();
        musicLyricModel.clearData();
        musicLyricModel.setLyricModelHandler(new PartyMusicLyricModel.PartyLyricModelHandler() {
            @Override
            public void getLyricFinish(ZGKTVLyric lyric, boolean isErr) {
                // A null lyric means loading failed; the loading flag is cleared, and only a
                // non-error failure posts a null lyric to the view.
                if (lyric == null) {
                    //获取歌词失败
                    hideCompanyLoading();
                    if (isErr) {

                    } else {
                        EventBus.postMain(PartyMusicSongEvent.class).setLyricToView(roomRid, null, true);
                    }
                } else {
                    // Original lyrics are flagged as non-KRC and posted with original true;
                    // accompaniment lyrics are flagged as KRC and posted with original false.
                    if (musicLyricModel.isOriginal()) {
                        //原唱
                        hideCompanyLoading();
                        // The loading flag is cleared on the null and original paths; the
                        // accompaniment path leaves it as set.
                        lyric.setHasKrcFormat(false);

                        setAudioTrackIndex();
                        if (!musicBySelf()) {
                        }
                        EventBus.postMain(PartyMusicSongEvent.class).setLyricToView(roomRid, lyric, true);

                    } else {
                        //伴唱
                        lyric.setHasKrcFormat(true);
                        setAudioTrackIndex();

                        //不需要获取全局Pitch

                        EventBus.postMain(PartyMusicSongEvent.class).setLyricToView(roomRid, lyric, false);
                        // For accompaniment, another user's song goes to normalCompanyLogic and
                        // the user's own song goes to getStandardPitch.
                        if (!musicBySelf()) {
                            normalCompanyLogic();
                        } else {
                            getStandardPitch();
                        }
                    }

                }
            }
        });
    }

    private void hideCompanyLoading() {
        // Clearing the flag lets updateLyricViewByNormal post switch events again.
        companyLoading = false;
    }

    //Music opt normal start

    private void setMediaHandler() {

    }

    private void setAudioTrackIndex() {

    }

    private void setMusicCopyrightedHandler() {
        LogUtil.d("roomService: setMusicCopyrightedHandler");

    }

    private void getStandardPitch() {
        LogUtil.d("roomService: getLrcLyric: getStandardPitch");

    }

    /**
     * Set in updateLyricStatus when accompaniment is chosen on mic for someone else's song; while
     * true, updateLyricViewByNormal posts nothing.
     */
    private boolean companyLoading = false;

    private void updateLyricViewByNormal(PartyMusicSeiData data) {
        // Stays silent unless the stored "sp_music_lyric" flag is true, defaulting to false.
        boolean isOpen = SPTools.getAppSP().getBoolean("sp_music_lyric", false);
        if (!isOpen) return;
        // Accepts original data, or accompaniment data only when both its KRC token and share
        // token are non-empty.
        if (data.isOriginal() || (!data.isOriginal() && data.getKrcToken() != null && !data.getKrcToken().isEmpty() && data.getShareToken() != null && !data.getShareToken().isEmpty())) {
            if (!companyLoading) {
                if (data.isOriginal()) {
                    // Posts a switch only if the song id differs, the needed lyric model is
                    // missing or the original flag changed; e.g. cached song "A" original with an
                    // LRC model and data for "A" original posts nothing, while data for "B" posts
                    // a switch.
                    if (!musicLyricModel.getSongId().equals(data.getSongID()) || musicLyricModel.getLrcModel() == null || musicLyricModel.isOriginal() != data.isOriginal()) {
                        // Only the original branch updates the model's original flag; the
                        // accompaniment branch just posts.
                        musicLyricModel.setOriginal(data.isOriginal());
                        EventBus.postMain(PartyMusicSongEvent.class).updateLyricSwitchView(roomRid, data.isOriginal(), true);
                    }
                } else {
                    if (!musicLyricModel.getSongId().equals(data.getSongID()) || musicLyricModel.getKrcModel() == null || musicLyricModel.isOriginal() != data.isOriginal()) {
                        EventBus.postMain(PartyMusicSongEvent.class).updateLyricSwitchView(roomRid, data.isOriginal(), true);
                    }
                }
            }
        }
    }

    @Override
    public void getMusicProgress() {
        // Replays the current progress fields without changing them.
        EventBus.postMain(PartyMusicSongDialogEvent.class).musicPlayingProgress(roomRid, progressTotal, progressCurrent);
    }

    @Override
    public void updateLyricSwitchView(int rid, boolean isOriginal, boolean auto) {

    }

    @Override
    public void updateLyricStatus(int rid, boolean open, boolean original, boolean micro) {
        LogUtil.d("roomService: updateLyricStatus isOpen {}, isOriginal {}, isOnMicro {}", open, original, micro);
        // Closing lyrics resets the model to original; opening with accompaniment while on mic for
        // someone else's song sets the loading flag before updateLyricLogic runs.
        if (!open) {
            musicLyricModel.setOriginal(true);
            musicBySelf();
        } else {
            if (!original) {
                //伴唱
                if (micro) {
                    if (!musicBySelf()) {
                        companyLoading = true;
                    }
                }
            }
            updateLyricLogic(original, micro);
        }
    }

    @Override
    public void songsUpdate() {
    }

    @Override
    public void currSongUpdate(boolean isForce) {
        LogUtil.d("roomService: currSongUpdate");
        // Fetches the running song from the server; the reply is handled by the entity overload of
        // currSongUpdateLogic.
        currSongUpdateLogic(isForce);

    }

    @Override
    public void setLyricToView(int rid, ZGKTVLyric lyric, boolean isOriginal) {
    }

    @Override
    public void getRunSongInfo(int rid) {
        LogUtil.d("startMusic:service getRunSongInfo");
        getRunSongInfoLogic(rid);
    }

    @Override
    public void setStandardPitch(final int songId, List<MusicPitch> pitches) {
    }

    private void musicPlayLogic() {
        // Without a cached song, only zero progress and a null play action are posted; otherwise
        // the song is marked with is_play 1, progress zeroed and posted, then reported to the
        // server.
        if (runSongInfoEntity == null) {
            clearSongProgress();
            EventBus.postMain(PartyMusicSongDialogEvent.class).musicPlayingProgress(roomRid, progressTotal, progressCurrent);
            EventBus.postMain(PartyMusicSongDialogEvent.class).controlPlayActionByService(roomRid, runSongInfoEntity);
            return;
        }
        runSongInfoEntity.setIs_play(1);
        clearSongProgress();
        EventBus.postMain(PartyMusicSongDialogEvent.class).musicPlayingProgress(roomRid, progressTotal, progressCurrent);
        EventBus.postMain(PartyMusicSongDialogEvent.class).controlPlayActionByService(roomRid, runSongInfoEntity);
        musicRepository.updateRunSongInfo(new DefaultSubscriber<PartyMusicRequestSongsEntity>() {
            @Override
            public void onNext(PartyMusicRequestSongsEntity partyMusicRequestSongsEntity) {
                super.onNext(partyMusicRequestSongsEntity);
                LogUtil.d("roomService: musicPlayLogic updateRunSongInfo success");
            }
        }, roomRid, runSongInfoEntity.getSong_id(), 3, 0);
    }

    private void currSongUpdateLogic(boolean isForce) {
        // Asynchronous fetch for roomRid; the isForce flag is carried through to the reply handler
        // as forceNoPlay.
        musicRepository.getRunSongInfo(new DefaultSubscriber<PartyMusicRunSongInfoEntity>() {
            @Override
            public void onNext(PartyMusicRunSongInfoEntity partyMusicRunSongInfoEntity) {
                super.onNext(partyMusicRunSongInfoEntity);
                LogUtil.d("roomService: currSongUpdateLogic, rid {}", roomRid);
                currSongUpdateLogic(partyMusicRunSongInfoEntity, isForce);
            }
        }, roomRid);
    }

    private void getRunSongInfoLogic(int rid) {
        // A different rid clears all play data with a UI update and refetches for roomRid, not for
        // the rid passed in.
        if (rid != roomRid) {
            clearMusicPlayData(true);
            currSongUpdateLogic(false);
            return;
        }

        // A uid of 0 is treated like no cached song and triggers a fetch; otherwise the cached
        // state is replayed to the UI without a network call.
        if (runSongInfoEntity == null || runSongInfoEntity.getUid() == 0) {
            currSongUpdateLogic(false);
        } else {
            EventBus.postMain(PartyMusicSongDialogEvent.class).musicPlayingProgress(roomRid, progressTotal, progressCurrent);
            EventBus.postMain(PartyMusicSongDialogEvent.class).controlPlayActionByService(roomRid, runSongInfoEntity);
        }

    }

    private void runSongNilClear() {
        // Listeners end up with zero progress and a null song.
        runSongInfoEntity = null;
        clearMusicPlayData(true);

        clearSongProgress();
        EventBus.postMain(PartyMusicSongDialogEvent.class).musicPlayingProgress(roomRid, progressTotal, progressCurrent);
        EventBus.postMain(PartyMusicSongDialogEvent.class).controlPlayActionByService(roomRid, runSongInfoEntity);
    }

    private void clearMusicPlayData(boolean needUpdate) {
        // The lyric model and SEI data are cleared in place while the resource and running song
        // are dropped.
        musicLyricModel.clearData();
        musicSeiData.clearData();
        musicResources = null;
        runSongInfoEntity = null;
        // Passing false clears state without telling the UI, as openMusicAction does when music is
        // closed.
        if (needUpdate) {
            clearSongProgress();
            EventBus.postMain(PartyMusicSongDialogEvent.class).musicPlayingProgress(roomRid, progressTotal, progressCurrent);
            EventBus.postMain(PartyMusicSongDialogEvent.class).controlPlayActionByService(roomRid, null);
        }
    }

    /**
     * 获取/更新当前歌曲逻辑
     *
     * @param updateInfo 服务端返回的当前演奏歌曲信息
     */
    private void currSongUpdateLogic(PartyMusicRunSongInfoEntity updateInfo, boolean forceNoPlay) {
        LogUtil.d("roomService: currSongUpdateLogic entity");
        // A null reply or an empty song id means nothing is playing and clears everything.
        if (updateInfo == null || TextUtils.isEmpty(updateInfo.getSong_id())) {
            LogUtil.d("roomService: currSongUpdateLogic entity is nil");
            runSongNilClear();
            return;
        }
        LogUtil.d("roomService: currSongUpdateLogic entity {}", updateInfo.getSong_id());
        // Same song: the play model is copied, and forceNoPlay marks the song with is_play 1,
        // zeroes progress, resets lyrics to original and posts a null play action before the state
        // is compared.
        if (isMusicUpdateSame(updateInfo)) {
            LogUtil.d("roomService: currSongUpdateLogic current song");
            if (runSongInfoEntity.getPlay_model() != updateInfo.getPlay_model()) {
                runSongInfoEntity.setPlay_model(updateInfo.getPlay_model());
            }
            if (forceNoPlay) {
                runSongInfoEntity.setIs_play(1);
                clearSongProgress();
                if (musicLyricModel != null)
                    musicLyricModel.setOriginal(true);
                EventBus.postMain(PartyMusicSongDialogEvent.class).controlPlayActionByService(roomRid, null);
            }
            // Example: cached is_play 0, forceNoPlay true, server is_play 0; the force sets 1, the
            // values now differ, so 0 is copied back and the own-song branch calls playSongLogic
            // with musicPlaying() true.
            if (runSongInfoEntity.getIs_play() != updateInfo.getIs_play()) {
                runSongInfoEntity.setIs_play(updateInfo.getIs_play());
                // Only the user's own song can be played here; for others playSongLogic always
                // gets false.
                if (musicBySelf()) {
                    LogUtil.d("roomService: currSongUpdateLogic current song play, isPlaying {}", musicPlaying());
                    playSongLogic(musicPlaying(), true, forceNoPlay);
                } else {
                    LogUtil.d("roomService: currSongUpdateLogic current pause, not self");
                    playSongLogic(false, true, forceNoPlay);
                }
            }
            // These two posts run on every same-song reply, so listeners get the final state even
            // when nothing changed.
            EventBus.postMain(PartyMusicSongDialogEvent.class).musicPlayingProgress(roomRid, progressTotal, progressCurrent);
            EventBus.postMain(PartyMusicSongDialogEvent.class).controlPlayActionByService(roomRid, runSongInfoEntity);
        } else {
            LogUtil.d("roomService: currSongUpdateLogic current song update，与当前service不是同一首歌，那么说明切歌了");
            // A different song id means the song was switched: old data is cleared with a UI
            // update before the server entity is adopted.
            clearMusicPlayData(true);
            //新请求的就是当前歌曲给 runSongInfo
            runSongInfoEntity = updateInfo;
            // Each new song starts the lyric switch at original, with auto false.
            EventBus.postMain(PartyMusicSongEvent.class).updateLyricSwitchView(roomRid, true, false);
            clearSongProgress();
            EventBus.postMain(PartyMusicSongDialogEvent.class).musicPlayingProgress(roomRid, progressTotal, progressCurrent);
            if (musicBySelf()) {
                LogUtil.d("roomService: currSongUpdateLogic current song play, isPlaying {}, songId {}", musicPlaying(), runSongInfoEntity.getSong_id());
                // For the user's own song, lyrics are not updated here (updateLyric false); for
                // others they are.
                playSongLogic(musicPlaying(), false, false);
            } else {
                LogUtil.d("roomService: currSongUpdateLogic current pause, not self, songId {}", runSongInfoEntity.getSong_id());
                playSongLogic(false, true, false);
            }
            EventBus.postMain(PartyMusicSongDialogEvent.class).controlPlayActionByService(roomRid, runSongInfoEntity);
        }
    }


    private boolean isMusicUpdateSame(PartyMusicRunSongInfoEntity updateInfo) {
        LogUtil.d("roomService: isMusicUpdateSame");
        // Needs a non-empty cached song id and an exact string match; the caller has already
        // checked that the reply's id is non-empty.
        return runSongInfoEntity != null && runSongInfoEntity.getSong_id() != null && !runSongInfoEntity.getSong_id().isEmpty() && runSongInfoEntity.getSong_id().equals(updateInfo.getSong_id());
    }

    /**
     * 播放歌曲同步逻辑
     */
    private void playSongLogic(boolean isPlay, boolean updateLyric, boolean forceMicro) {


    }

    public boolean checkResourceIsAccompany() {
        // True only for a resource flagged with is_accompany 1 whose song id matches the running
        // song.
        return musicResources != null && musicResources.getData() != null && musicResources.getData().getIs_accompany() == 1 && musicResources.getData().getSong_id() != null && musicResources.getData().getSong_id().equals(runSongInfoEntity.getSong_id());
    }

    public boolean checkResourceHasOriginal() {
        // Checks only the has_original flag equals 1, not the song id.
        return musicResources != null && musicResources.getData() != null && musicResources.getData().getHas_original() == 1;
    }

    public boolean chechAppMusicCache() {
        // True when the loaded resource belongs to the running song.
        return musicResources != null && musicResources.getData() != null && musicResources.getData().getSong_id().equals(runSongInfoEntity.getSong_id());
    }


    private boolean musicPlaying() {
        // An is_play value of 0 counts as playing; callers must ensure runSongInfoEntity is
        // non-null.
        return runSongInfoEntity.getIs_play() == 0;
    }

    private boolean musicBySelf() {
        // With no running song this is false, so every not-self branch is taken.
        if (runSongInfoEntity == null) {
            return false;
        }
        return runSongInfoEntity.getUid() == AccountManager.getAccount().getUid();
    }

    //Music opt end

    @Override
    public void openMusicAction(int rid, boolean isOpen) {
        // Closing clears local music state without notifying listeners; opening changes nothing
        // here.
        if (!isOpen) {
            clearMusicPlayData(false);
        }
    }

}
