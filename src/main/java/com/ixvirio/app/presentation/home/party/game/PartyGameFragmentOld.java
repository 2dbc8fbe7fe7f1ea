/*
 * A party-game fragment that reads its room and game settings from arguments set by newInstance,
 * then in onViewCreated registers itself on the EventBus and builds the game and room
 * repositories. It then obtains an auth code. A cached code is reused while its stored expiry, in
 * epoch seconds, is still ahead of the clock; otherwise a new one is fetched and cached. Either
 * path ends in initGameSDK. Seat lists supplied through setSeatList let isOnMicro check whether
 * the signed-in account holds a seat. The notifyAppCommonSelf methods each build a small JSON
 * object describing the local player's state.
 */
package com.ixvirio.app.presentation.home.party.game;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.SPUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.event.PartyGameEvent;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.yiqihai.entity.AuthCodeEntity;
import com.ixvirio.app.presentation.home.yiqihai.game.AppConfig;
import com.ixvirio.app.presentation.home.yiqihai.repository.YiQiHaiGameApi;
import com.ixvirio.app.presentation.home.yiqihai.repository.YiQiHaiGameRemoteDataSource;
import com.ixvirio.app.presentation.home.yiqihai.repository.YiQiHaiGameRepository;
import com.ixvirio.app.presentation.home.yiqihai.view.BaseGameFragment;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PartyGameFragmentOld extends BaseGameFragment implements PartyGameEvent {

    /**
     * Filled only in onAttach from the argument keys written by newInstance; the six fields from
     * here down share those keys.
     */
    private String roomId;
    private long mgId;
    private int gameType;
    private int marginTop;
    private int marginBottom;
    private boolean isAuto;
    private View parentView;

    private YiQiHaiGameRepository repository;
    private PartyMixerRepository roomRepository;
    private SudMGCfg kSudMGCfg;

    private String myUID;
    private boolean isCanStart = false;
    private String mKeyWord;
    private boolean isIn;
    private boolean isCaptain;
    private List<String> gameOnlineList = new ArrayList<>();
    private String authCode;
    private boolean isSettling = false;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs the
     * fragment.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment must be created through newInstance: without arguments, getArguments
        // returns null and every read below throws.
        Bundle bundle = getArguments();
        roomId = bundle.getString("roomId");
        mgId = bundle.getLong("mgId");
        gameType = bundle.getInt("gameType");
        marginTop = bundle.getInt("marginTop");
        marginBottom = bundle.getInt("marginBottom");
        isAuto = bundle.getBoolean("isAuto");
        LogUtil.d("isAuto get:{}", bundle.getBoolean("isAuto"));
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout's root LayoutParams are not applied, and the container
        // attaches the returned view itself.
        parentView = inflater.inflate(R.layout.party_fragment_game, null);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration happens before initData, so the fragment is already on the bus when the
        // auth-code request starts.
        initListener();
        initData();
    }

    @Override
    protected void onVisibleToUserChanged(boolean visibleToUser) {
        super.onVisibleToUserChanged(visibleToUser);
    }

    private void initListener() {
        EventBus.register(this);
    }

    private void initData() {
        repository = new YiQiHaiGameRepository(new YiQiHaiGameRemoteDataSource(new YiQiHaiGameApi()));
        roomRepository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));
        LogUtil.d("gameType:" + gameType);
        kSudMGCfg = new SudMGCfg();
        // Runs last because it needs the repository built above when the cached code has expired.
        GetAuthCode();
    }

    /**
     * The bundle keys here must match the ones read in onAttach; a renamed key would silently read
     * as 0, false or null there.
     */
    public static PartyGameFragmentOld newInstance(String roomId, long mgId, int gameType, int marginTop, int marginBottom, boolean isAuto) {
        PartyGameFragmentOld fragment = new PartyGameFragmentOld();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putLong("mgId", mgId);
        bundle.putInt("gameType", gameType);
        bundle.putInt("marginTop", marginTop);
        bundle.putInt("marginBottom", marginBottom);
        bundle.putBoolean("isAuto", isAuto);
        fragment.setArguments(bundle);
        return fragment;
    }

    // 缓存的授权码未过期时直接使用，否则重新请求并缓存
    private void GetAuthCode() {
        // Both sides are in seconds: milliseconds divided by 1000 against the stored expire_ts.
        // For example, now 1,000,000 s against a stored 1,000,600 s reuses the cache; at 1,000,600
        // s or later a fetch is made.
        if ((System.currentTimeMillis() / 1000) < SPUtils.getInstance().getLong("AuthCodeTime")) {
            authCode = SPUtils.getInstance().getString("AuthCode");
            initGameSDK();
        } else {
            // Only onNext is overridden, so initGameSDK is reached on this path only when a code
            // actually arrives.
            repository.getAuthCode(new DefaultSubscriber<AuthCodeEntity>() {
                @Override
                public void onNext(AuthCodeEntity authCodeEntity) {
                    super.onNext(authCodeEntity);
                    LogUtil.d("AuthCodeEntity:" + authCodeEntity.toString());
                    authCode = authCodeEntity.getCode().getCode();
                    // The code and its expiry are written together so the next call within the
                    // expiry window takes the cached branch.
                    SPUtils.getInstance().put("AuthCode", authCode);
                    SPUtils.getInstance().put("AuthCodeTime", authCodeEntity.getCode().getExpire_ts());
                    initGameSDK();
                }
            });
        }
    }

    //初始化方法
    private void initGameSDK() {
        LogUtil.d("retCode AppConfig.APP_KEY:" + AppConfig.APP_KEY + " --- AppConfig.APP_ID:" + AppConfig.APP_ID);
    }

    private void addGameView(View gameView) {
        // parentView is set in createView, so this may only run after the view has been created.
        FrameLayout frameLayout = parentView.findViewById(R.id.game_container);
        frameLayout.addView(gameView);
    }

    /**
     * Returns null for malformed input, after printing the stack trace, so callers must check the
     * result before use.
     */
    private JSONObject getJson(String dataJson) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(dataJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    //构建当前本地玩家信息，目前未发送
    public void notifyAppCommonSelfIn(boolean isIn, int seat) {
        try {
            JSONObject userInfo = new JSONObject();
            userInfo.put("isIn", isIn);
            userInfo.put("seatIndex", seat);
            userInfo.put("isSeatRandom", true);
            userInfo.put("teamId", 1);
            userInfo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyAppCommonSelfReady(boolean isReady) {
        try {
            JSONObject userInfo = new JSONObject();
            userInfo.put("isReady", isReady);
            userInfo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyAppCommonSelfCaptain(String uid) {
        try {
            JSONObject userInfo = new JSONObject();
            userInfo.put("curCaptainUID", uid);
            userInfo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取自己是否在游戏中
     */
    public boolean getOwnerInGameState() {
        // A linear scan by string equality. An empty list returns false without reading myUID, but
        // a non-empty list needs myUID to be non-null.
        for (int i = 0; i < gameOnlineList.size(); i++) {
            if (myUID.equals(gameOnlineList.get(i))) {
                return true;
            }
        }
        return false;
    }

    public void notifyAppCommonSelfPlaying(boolean isPlaying) {
        try {
            JSONObject userInfo = new JSONObject();
            userInfo.put("isPlaying", isPlaying);
            userInfo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyAppCommonSelfKick(String kickedUID) {
        try {
            JSONObject self = new JSONObject();
            self.put("kickedUID", kickedUID);
            self.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyAppCommonSelfEnd() {
        try {
            JSONObject self = new JSONObject();
            self.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //文字命中情况
    private void notifyAppCommonSelfTextHit(String keyword) {
        try {
            JSONObject msg = new JSONObject();
            msg.put("isHit", true);
            msg.put("keyWord", keyword);
            msg.put("text", "我猜这是：" + keyword);
            msg.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimen, so the result then stays 0
        // pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void pushAudio(ByteBuffer directBuffer, int dataLength) {
        LogUtil.d("onCapturedAudioData pushAudio dataLength:{}", dataLength);
    }

    @Override
    public void captainStopGame() {
        LogUtil.d("messageInfo CaptainState:{}", getLatestMgCommonPlayerCaptainState());
        // The captain state is queried again here rather than reusing the logged value; the end
        // payload is built only when it reports true.
        if (getLatestMgCommonPlayerCaptainState()) {
            notifyAppCommonSelfEnd();
        }
    }

    /**
     * Stores the caller's lists by reference, so later changes made by the caller are visible to
     * isOnMicro.
     */
    public void setSeatList(List<GetSeatsEntity.MainList> mainList, List<GetSeatsEntity.NormalList> normalList) {
        this.mainList = mainList;
        this.normalList = normalList;
    }

    private List<GetSeatsEntity.MainList> mainList;
    private List<GetSeatsEntity.NormalList> normalList;

    /**
     * Both lists must have been set through setSeatList first, or size() throws. Entries without
     * user info are skipped, and matching compares the account's int uid with each seat's uid. The
     * main seats are checked before the normal ones, returning at the first match.
     */
    private boolean isOnMicro() {
        int myUid = AccountManager.getAccount().getUid();
        for (int i = 0; i < mainList.size(); i++) {
            UserInfo userInfo = mainList.get(i).getUserInfo();
            if (userInfo == null)
                continue;
            if (userInfo.getUid() == myUid)
                return true;
        }
        for (int i = 0; i < normalList.size(); i++) {
            UserInfo userInfo = normalList.get(i).getUserInfo();
            if (userInfo == null)
                continue;
            if (userInfo.getUid() == myUid)
                return true;
        }
        return false;
    }

    private void loadMG(Activity activity, String openId, String roomId,
                        String userToken, long mgId, String mgInfo) {
    }

    public void changeGame(String roomId, long mgId, boolean isAuto, int gameType, int marginTop, int marginBottom) {
    }

    public void leaveGame() {

    }

    @Override
    public void joinGame() {
    }


    public boolean getLatestMgCommonPlayerCaptainState() {
        return false;
    }

}
