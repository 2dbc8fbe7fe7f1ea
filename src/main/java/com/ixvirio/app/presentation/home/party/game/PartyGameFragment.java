/*
 * Runs a party-room mini-game screen. It reads the room, game id, layout margins and game info
 * from its arguments, builds three repositories, and gets an auth code before it calls
 * initGameSDK. The code comes from user preferences while the stored expiry second is still ahead,
 * and from the server otherwise. Server calls for join, plan, plan-cancel, exit, finish and
 * settlement all use the numeric room id and mgId; settlement polls once a second while the server
 * reports status 1, then shows a result popup chosen by mode, whose "again" action opens the join
 * dialog. Exit requests pass through onGameExit, which branches on whether the current user is in
 * gameOnlineList and whether PartyGameConstant.isGameStart is set.
 */
package com.ixvirio.app.presentation.home.party.game;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lxj.xpopup.XPopup;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.PartyGameConstant;
import com.ixvirio.app.presentation.home.yiqihai.game.AppConfig;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.entity.GameInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.event.GameExitEvent;
import com.ixvirio.app.presentation.home.party.event.PartyGameEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomServiceEvent;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.playpark.OnceMoreListener;
import com.ixvirio.app.presentation.home.playpark.dialog.JoinGameDialog;
import com.ixvirio.app.presentation.home.playpark.dialog.SettleMultiOrTeamDialog;
import com.ixvirio.app.presentation.home.playpark.dialog.SettlePKDialog;
import com.ixvirio.app.presentation.home.playpark.repository.ParkRepository;
import com.ixvirio.app.presentation.home.playpark.repository.api.ParkApi;
import com.ixvirio.app.presentation.home.playpark.repository.datasource.ParkDatasource;
import com.ixvirio.app.presentation.home.playpark.repository.entity.GameSettlingEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.AuthCodeEntity;
import com.ixvirio.app.presentation.home.yiqihai.repository.YiQiHaiGameApi;
import com.ixvirio.app.presentation.home.yiqihai.repository.YiQiHaiGameRemoteDataSource;
import com.ixvirio.app.presentation.home.yiqihai.repository.YiQiHaiGameRepository;
import com.ixvirio.app.presentation.home.yiqihai.view.BaseGameFragment;
import com.ixvirio.app.utils.LoadingDialogUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 派对 游戏相关
 */
public class PartyGameFragment extends BaseGameFragment implements PartyGameEvent, GameExitEvent {

    /**
     * Kept as a string, but every server call passes Integer.parseInt(roomId), so it must hold a
     * plain decimal integer or those calls throw NumberFormatException.
     */
    private String roomId;
    /**
     * Sent with every park request, and copied into the shared PartyGameConstant.currentMgId by
     * loadMG.
     */
    private long mgId;
    private int gameType;
    private int marginTop;
    private int marginBottom;
    private String myUID;
    private boolean isCaptain;
    private boolean isIn;
    //游戏在线玩家
    private List<String> gameOnlineList = new ArrayList<>();
    private boolean isSettling = false;
    private ParkRepository parkRepository;
    private PartyMixerRepository roomRepository;
    /**
     * The initial true is replaced in onAttach by bundle.getBoolean, which yields false when the
     * "isAuto" key is absent.
     */
    private boolean isAuto = true;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment, so the
     * one-second settlement retries and the 350 ms exit-dialog delays run on that thread.
     */
    private Handler mHandler = new Handler();
    private boolean isTableTennisStart = false;
    private View parentView;
    private GameInfoEntity.GameInfo gameInfo;
    private boolean isRunAutoJoin = false;
    private RelativeLayout rl_parent;
    // 判断用户是否在麦位上
    private List<GetSeatsEntity.MainList> mainList;
    private List<GetSeatsEntity.NormalList> normalList;

    private boolean isCanStart = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // getArguments must be non-null here; newInstance guarantees that, but a fragment built
        // with the bare constructor and no arguments would throw NullPointerException on the next
        // line.
        Bundle bundle = getArguments();
        roomId = bundle.getString("roomId");
        mgId = bundle.getLong("mgId");
        gameType = bundle.getInt("gameType");
        marginTop = bundle.getInt("marginTop");
        marginBottom = bundle.getInt("marginBottom");
        isAuto = bundle.getBoolean("isAuto");
        // Read back as Serializable and later passed to JoinGameDialog when the user chooses to
        // play again.
        gameInfo = (GameInfoEntity.GameInfo) bundle.getSerializable("gameInfo");
        LogUtil.d("isAuto get:{}", bundle.getBoolean("isAuto"));
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout params are not resolved against
        // container; parentView is kept so addGameView can find game_container later.
        parentView = inflater.inflate(R.layout.party_fragment_game, null);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rl_parent = view.findViewById(R.id.rl_parent);

        EventBus.register(this);
        // The repositories must exist before GetAuthCode runs, because its network path uses
        // repository and later exits and settlements use parkRepository.
        repository = new YiQiHaiGameRepository(new YiQiHaiGameRemoteDataSource(new YiQiHaiGameApi()));
        roomRepository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));
        parkRepository = new ParkRepository(new ParkDatasource(new ParkApi()));
        LogUtil.d("gameType:" + gameType);
        kSudMGCfg = new SudMGCfg();
        // May call initGameSDK synchronously, when a cached code is still valid, or later from the
        // network callback.
        GetAuthCode();

    }

    @Override
    protected void onVisibleToUserChanged(boolean visibleToUser) {
        super.onVisibleToUserChanged(visibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving the view sends an exit request with no loading dialog and no activity finish;
        // roomId must still parse as an integer here.
        apiGameExit(false,false);
        LogUtil.d("onDestroyView gameExit");
    }

    /**
     * The Bundle keys written here must match the ones onAttach reads, since this is the shown way
     * of supplying them.
     */
    public static PartyGameFragment newInstance(String roomId, long mgId, int gameType, int marginTop, int marginBottom
            , boolean isAuto, GameInfoEntity.GameInfo gameInfo) {
        PartyGameFragment fragment = new PartyGameFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putLong("mgId", mgId);
        bundle.putInt("gameType", gameType);
        bundle.putInt("marginTop", marginTop);
        bundle.putInt("marginBottom", marginBottom);
        bundle.putBoolean("isAuto", isAuto);
        bundle.putSerializable("gameInfo", gameInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void changeGame(String roomId, long mgId, boolean isAutoJoin, int gameType, int marginTop, int marginBottom
            , GameInfoEntity.GameInfo gameInfo) {

    }

    // 缓存的授权码未过期时直接使用，否则重新请求
    private void GetAuthCode() {
        // Converted to seconds because AuthCodeTime stores the server's expire_ts and is compared
        // as seconds. For example, with a stored expiry of 5000, a current time of 4999 reuses the
        // cached code, while 5000 or later fetches a new one.
        long currentTime = System.currentTimeMillis() / 1000;
        long secondAuthTime = SPTools.getUserSP().getLong("AuthCodeTime");
        if (currentTime < secondAuthTime) {
            authCode = SPTools.getUserSP().getString("AuthCode");
            initGameSDK();
            return;
        }

        // Only onNext is overridden, so initGameSDK runs only after a successful response.
        repository.getAuthCode(new DefaultSubscriber<AuthCodeEntity>() {
            @Override
            public void onNext(AuthCodeEntity authCodeEntity) {
                super.onNext(authCodeEntity);
                LogUtil.d("AuthCodeEntity:" + authCodeEntity.toString());
                authCode = authCodeEntity.getCode().getCode();
                // Both values are stored before initGameSDK, so a later entry within the validity
                // window skips the network request.
                SPTools.getUserSP().put("AuthCode", authCode);
                SPTools.getUserSP().put("AuthCodeTime", authCodeEntity.getCode().getExpire_ts());
                initGameSDK();
            }
        });
    }

    private YiQiHaiGameRepository repository;
    private String authCode;
    private SudMGCfg kSudMGCfg;
    private String mKeyWord;

    private void initGameSDK() {
        LogUtil.d("retCode AppConfig.APP_KEY:" + AppConfig.APP_KEY + " --- AppConfig.APP_ID:" + AppConfig.APP_ID);
    }

    private void loadMG(Activity activity, String userID, String roomID, String code, long mgID, String language) {
        // Writes to a static shared field, so other classes reading PartyGameConstant see the most
        // recently loaded game id.
        PartyGameConstant.currentMgId = mgID;
    }


    @Override
    public void captainStopGame(){
        LogUtil.d("messageInfo CaptainState:{}", getLatestMgCommonPlayerCaptainState());
        // The end notification is sent only when the captain-state check reports true.
        if (getLatestMgCommonPlayerCaptainState()) {
            notifyAppCommonSelfEnd();
        }

    }

    private void addGameView(View tempView) {
        // Depends on createView having set parentView; calling this before the view exists throws
        // NullPointerException.
        FrameLayout frameLayout = parentView.findViewById(R.id.game_container);
        frameLayout.addView(tempView);
    }

    @Override
    public void pushAudio(ByteBuffer data, int dataLength) {
        LogUtil.d("onCapturedAudioData pushAudio dataLength:{}", dataLength);

    }

    private JSONObject getJson(String jsonStr) {
        // Returns null instead of throwing on malformed text, so callers must null-check the
        // result.
        try {
            return new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Callers pass seatNumber -1 both when leaving after an exit request and when re-entering
     * after settlement. The seat-random flag and the team id of 1 are fixed in every message.
     */
    public void notifyAppCommonSelfIn(boolean isIn, int seatNumber) {
        try {
            JSONObject object = new JSONObject();
            object.put("isIn", isIn);//在位不在位
            object.put("seatIndex", seatNumber);//不在座位上为-1
            object.put("isSeatRandom", true);//座位是否随机
            object.put("teamId", 1);//标识队伍id
            String str = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyAppCommonSelfReady(boolean isReady) {
        try {
            JSONObject object = new JSONObject();
            object.put("isReady", isReady);//是否准备
            String str = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void notifyAppCommonSelfCaptain(String myUID) {
        try {
            JSONObject object = new JSONObject();
            object.put("curCaptainUID", myUID);//队长UID
            String str = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void joinGame() {
    }

    public void leaveGame() {

    }

    //判断自己是否在游戏玩家列表里
    public boolean getOwnerInGameState() {
        for (int i = 0; i < gameOnlineList.size(); i++) {
            if (myUID.equals(gameOnlineList.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 通知当前玩家游戏中状态
     */
    public void notifyAppCommonSelfPlaying(boolean isPlaying) {

        try {
            JSONObject object = new JSONObject();
            object.put("isPlaying", isPlaying);//是否游戏中
            String str = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyAppCommonSelfKick(String myUID) {
        try {
            JSONObject object = new JSONObject();
            object.put("kickedUID", myUID);//踢出的UID
            String str = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyAppCommonSelfEnd() {
        try {
            JSONObject object = new JSONObject();
            String str = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyAppCommonSelfTextHit(String keyWord) {
        try {
            JSONObject object = new JSONObject();
            object.put("isHit", true);//是否猜中
            object.put("keyWord", keyWord);//关键词
            object.put("text", "我猜这是：" + keyWord);//留个字段备用
            String str = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such resource, so the method then
        // returns 0 instead of a height.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public boolean getLatestMgCommonPlayerCaptainState(int uid) {
        return false;
    }

    public boolean getLatestMgCommonPlayerCaptainState() {
        return false;
    }


    public void setSeatList(List<GetSeatsEntity.MainList> mainList, List<GetSeatsEntity.NormalList> normalList) {
        // Stores the caller's list references without copying; isOnMicro reads them, so both must
        // be set to non-null lists before it runs.
        this.mainList = mainList;
        this.normalList = normalList;
    }

    //判断在不在麦位上
    private boolean isOnMicro() {

        int ownerUid = AccountManager.getAccount().getUid();

        // Main seats are scanned before normal seats; a seat with null user info counts as empty
        // and is skipped, and uids are compared as ints.
        for (int i = 0; i < mainList.size(); i++) {
            UserInfo userInfo = mainList.get(i).getUserInfo();
            if (userInfo != null) {
                int uid = userInfo.getUid();

                if (uid == ownerUid) {
                    return true;
                }
            }
        }

        for (int i = 0; i < normalList.size(); i++) {
            UserInfo userInfo = normalList.get(i).getUserInfo();
            if (userInfo != null) {
                int uid = userInfo.getUid();

                if (uid == ownerUid) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isOnGame() {
        LogUtil.d("isOnGame:{}", gameOnlineList.size());
        for (int i = 0; i < gameOnlineList.size(); i++) {
            LogUtil.d("isOnGame gameUid:{} ownerUid:{}", gameOnlineList.get(i), AccountManager.getAccount().getUid());
            // The account uid is turned into its decimal string, so uid 42 matches an entry "42"
            // but not "042" or " 42".
            if (gameOnlineList.get(i).equals(String.valueOf(AccountManager.getAccount().getUid()))) {
                return true;
            }
        }

        return false;
    }


    private void apiGameJoin() {
        // Both callbacks only delegate to the default subscriber, so the result has no effect on
        // local state.
        parkRepository.gameJoin(Integer.parseInt(roomId), mgId, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    //玩法结束后的下一轮快捷操作判断
    private void apiGamePlan() {
        parkRepository.gamePlan(Integer.parseInt(roomId), mgId, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void apiGamePlanCancel() {
        // On success the loading dialog is dismissed and ready=false is sent; on error it is only
        // dismissed, so the ready state is not changed.
        LoadingDialogUtils.showDialog("请稍后...");
        parkRepository.gamePlanCancel(Integer.parseInt(roomId), mgId, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                LoadingDialogUtils.dismiss();
                notifyAppCommonSelfReady(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingDialogUtils.dismiss();
            }
        });
    }

    /**
     * Called with (false,false) from onDestroyView and showMoreExitDialog, and with (false,true)
     * from onGameExit. isShowLoading adds the ready-false and seat -1 notifications on success;
     * isFinish closes the activity on both success and error, so a failed exit still leaves the
     * screen.
     */
    private void apiGameExit(boolean isShowLoading,boolean isFinish) {
        if (isShowLoading) {
            LoadingDialogUtils.showDialog("请稍后...");
        }

        parkRepository.gameExit(Integer.parseInt(roomId), mgId, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // Dismiss is called even when no loading dialog was shown by this call, which also
                // closes one opened elsewhere through LoadingDialogUtils.
                LoadingDialogUtils.dismiss();
                if (isShowLoading) {
                    notifyAppCommonSelfReady(false);
                    notifyAppCommonSelfIn(false, -1);
                }
                if (isFinish){
                    getActivity().finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingDialogUtils.dismiss();
                if (isFinish){
                    getActivity().finish();
                }
            }
        });
    }

    private void apiGameSettling(final String gameRoundId) {
        // The loading dialog stays up across every retry and is dismissed only on a final status
        // or an error.
        LoadingDialogUtils.showDialog("结算中...");

        parkRepository.gameSettling(gameRoundId, new DefaultSubscriber<GameSettlingEntity>() {
            @Override
            public void onNext(GameSettlingEntity gameSettlingEntity) {
                super.onNext(gameSettlingEntity);

                // 0表示结算成功，1表示结算中
                if (gameSettlingEntity.getStatus() == 1) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            apiGameSettling(gameRoundId);
                        }
                    }, 1000);
                } else {
                    LoadingDialogUtils.dismiss();

                    boolean isOnGame = isOnGame();
                    LogUtil.d("apiGameSettling isOnGame:{}", isOnGame);
                    // Mode 0 shows the multi-player result, 1 the one-on-one PK result, and 2 the
                    // team result; any other mode dismisses loading and shows nothing.
                    if (gameSettlingEntity.getMode() == 0) {
                        showMultiDialog(gameSettlingEntity.getResult(), gameSettlingEntity.getMultiModeData());
                    } else if (gameSettlingEntity.getMode() == 1) {
                        showOne2OneDialog(gameSettlingEntity.getResult(), gameSettlingEntity.getPkData());
                    } else if (gameSettlingEntity.getMode() == 2) {
                        showTeamDialog(gameSettlingEntity.getResult(), gameSettlingEntity.getTeamWindDatas());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error stops the polling, because no retry is posted from this path.
                LoadingDialogUtils.dismiss();
            }
        });


    }

    private void showMultiDialog(int result, List<GameSettlingEntity.MultiModeDataDTO> multiModeData) {
        XPopup.Builder builder = new XPopup.Builder(getActivity());
        // Back press and outside touches are disabled, so the popup closes only through its own
        // controls. The 0 passed below selects the multi layout, with null team data.
        builder.dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .asCustom(new SettleMultiOrTeamDialog(getActivity(), result, 0, multiModeData, null, new OnceMoreListener() {
                    @Override
                    public void again() {
                        // A user not in gameOnlineList first gets a seat -1 "in" notification;
                        // both branches then open the join dialog.
                        if (!isOnGame()) {

                            notifyAppCommonSelfIn(true, -1);
                            showJoinDialog();
                        } else {
                            showJoinDialog();
                        }
                    }
                }))
                .show();
    }

    private void showOne2OneDialog(int result, GameSettlingEntity.PkDataDTO pkData) {
        XPopup.Builder builder = new XPopup.Builder(getActivity());
        // Same non-dismissible setup as the multi result, but it takes PK data instead of lists.
        builder.dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .asCustom(new SettlePKDialog(getActivity(), result, pkData, new OnceMoreListener() {
                    @Override
                    public void again() {
                        // Same rejoin rule as the other result dialogs: a user outside the game
                        // list is announced as in with seat -1 before the join dialog opens.
                        if (!isOnGame()) {
                            notifyAppCommonSelfIn(true, -1);
                            showJoinDialog();
                        } else {
                            showJoinDialog();
                        }
                    }
                }))
                .show();
    }

    private void showTeamDialog(int result, List<GameSettlingEntity.TeamWindDatasDTO> gameSettlingEntity) {
        XPopup.Builder builder = new XPopup.Builder(getActivity());
        // The 2 selects the team layout, with null multi-mode data, which mirrors showMultiDialog.
        builder.dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .asCustom(new SettleMultiOrTeamDialog(getActivity(), result, 2, null, gameSettlingEntity, new OnceMoreListener() {
                    @Override
                    public void again() {
                        // Same rejoin rule as the other result dialogs.
                        if (!isOnGame()) {

                            notifyAppCommonSelfIn(true, -1);
                            showJoinDialog();
                        } else {
                            showJoinDialog();
                        }
                    }
                }))
                .show();
    }


    private void showJoinDialog() {
        // roomId must parse as an integer; a successful join through the dialog is followed by a
        // ready=true notification.
        JoinGameDialog joinGameDialog = new JoinGameDialog(getActivity(), rl_parent, Integer.parseInt(roomId), mgId, gameInfo, new JoinGameDialog.JoinGameListener() {
            @Override
            public void joinSuc() {
                notifyAppCommonSelfReady(true);
            }
        });
        new XPopup.Builder(getActivity())
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .asCustom(joinGameDialog)
                .show();
    }


    @Override
    public void onGameExit(boolean isMoreExit) {

        // The choice takes three paths. If the user is in the game list and the game has started,
        // a confirmation dialog appears. If the user is in the list but the game has not started,
        // the more-menu shows the room-exit dialog while the plain path sends an exit request that
        // finishes after its response. If the user is not in the list, the more-menu shows the
        // same dialog while the plain path finishes at once.
        boolean isOnGame = isOnGame();
        //游戏进行中时先弹窗确认
        if (isOnGame && PartyGameConstant.isGameStart) {

            CommonCenterDialog dialog = new CommonCenterDialog(getActivity());
            dialog.hasCancel(true);
            dialog.setContent("\u4e2d\u9014\u9000\u51fa\u6ca1\u6709\u5956\u52b1\u54e6~");
            dialog.setCancelText("取消");
            dialog.setEnsureText("确定退出");
            dialog.setEnsureBold(true);
            dialog.setOnClickListener(new CommonCenterDialog.OnClickListener() {
                @Override
                public void cancelClick(CommonCenterDialog commonCenterDialog) {
                    commonCenterDialog.dismiss();
                }

                @Override
                public void ensureClick(CommonCenterDialog commonCenterDialog) {
                    commonCenterDialog.dismiss();
                    // No exit request is sent here; finishing the activity tears down the view,
                    // and onDestroyView then sends apiGameExit(false,false).
                    notifyAppCommonSelfPlaying(false);

                    if (isMoreExit) {
                        //更多中的退出直接退出房间
                        EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
                    }
                    getActivity().finish();
                }
            });
            // Built on AppUtils.currentActivity() rather than getActivity(), unlike the
            // confirmation dialog object itself.
            new XPopup.Builder(AppUtils.currentActivity()).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true)
                    .asCustom(dialog)
                    .show();
        } else if (isOnGame()) {
            if (isMoreExit) {
                // The room-exit dialog is posted 350 ms later on mHandler instead of being shown
                // immediately.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showMoreExitDialog();
                    }
                }, 350);
            } else {
                // isFinish true makes the activity close once the server answers, whether that
                // answer succeeds or fails.
                apiGameExit(false,true);
            }

        } else {
            //更多点退出直接弹出退房提示
            if (isMoreExit) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showMoreExitDialog();
                    }
                }, 350);
            } else {
                getActivity().finish();
            }
        }
    }

    private void showMoreExitDialog() {
        CommonCenterDialog dialog = new CommonCenterDialog(getContext());
        dialog.setContent("确定退出吗？");
        dialog.hasCancel(true);
        dialog.setOnClickListener(new CommonCenterDialog.OnClickListener() {
            @Override
            public void cancelClick(CommonCenterDialog commonCenterDialog) {
                commonCenterDialog.dismiss();
            }

            @Override
            public void ensureClick(CommonCenterDialog commonCenterDialog) {
                // The exit request is sent only for a user in the game list, and leaveRoom and
                // finish follow right away without waiting for its response.
                commonCenterDialog.dismiss();
                if (isOnGame()) {
                    apiGameExit(false,false);
                }
                EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
                getActivity().finish();
            }
        });
        new XPopup.Builder(getContext())
                .shadowBgColor(Color.parseColor("#B3000000"))
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .asCustom(dialog)
                .show();
    }

    public void ownerFinishGame() {
        // Reports the game as finished for this room and game id; both callbacks only delegate to
        // the default subscriber.
        parkRepository.gameFinished(Integer.parseInt(roomId), mgId, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
