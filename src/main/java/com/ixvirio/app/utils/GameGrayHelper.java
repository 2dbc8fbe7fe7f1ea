/*
 * Decides whether the user may open the native game and whether the game entry and its red dot
 * show. startGame launches the game for an unblocked account and records the entry time in the
 * user cache. For a blocked account it reads a cached JSON block notice and shows either a
 * permanent or a countdown dialog. attemptGetGameGrayControlData runs the gray-control use case
 * and posts whether the entry button shows. It lights red dot 9 when a campaign window is open and
 * the last recorded entry falls outside it, so entering the game clears the dot until the next
 * window.
 */
package com.ixvirio.app.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.interactor.single.GetGameGrayControlUseCase;
import com.ixvirio.app.domain.model.single.GameGrayControlModel;
import com.ixvirio.app.event.ShowGameEnterBtnEvent;
import com.ixvirio.app.singlecommon.R;
import com.ixvirio.app.ui.dialog.DialogHandler;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.redpoint.RedDotManager;
import com.ixvirio.router.Router;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class GameGrayHelper {

    @Inject
    public GameGrayHelper() {
    }

    public void startGame(Activity activity) {
        // Passes 0 as the other uid when the game opens without one.
        startGame(activity, 0);
    }

    public void startGame(Activity activity, int otherUid) {
        if (!AccountUtils.isBlocked(AccountManager.getAccount())) {
            //如需带上对方id，指定Station为setOtherUid方法
            Router.Game
                    .createNativeGameStation()
                    .setOtherUid(otherUid)
                    .start(activity);
            // Saved in milliseconds; attemptGetGameGrayControlData divides it by 1000 before
            // comparing it with the window bounds.
            CacheManager.getUserCacheStore().save("key_last_enter_game_ts", System.currentTimeMillis());
            // Clearing the dot pairs with the saved time: while that time lies inside the current
            // window, the dot is not set again.
            RedDotManager.getRedDotInstance(9)
                    .setHasNew(false);
        } else {
            try {
                // The cached notice is JSON with status and message fields. Status 3 or 5 shows a
                // permanent block, and 2 or 4 shows a countdown whose message is itself JSON. Any
                // other status shows nothing.
                String message = CacheManager.getUserCacheStore().getString("account_block_msg");
                DialogHandler dialogHandler = new DialogHandler();
                if (!TextUtils.isEmpty(message)) {

                    JSONObject jsonObject = new JSONObject(message);
                    int status = jsonObject.optInt("status");
                    String messageStr = jsonObject.optString("message");
                    switch (status) {
                        case 3:
                        case 5:
                            dialogHandler.showForeverBlocked(activity, activity.getString(R.string.tip), messageStr);
                            break;
                        case 2:
                        case 4:
                            // temporary block: message holds the tip text and the lift time in seconds
                            JSONObject msgJsonObj = new JSONObject(messageStr);
                            String content = msgJsonObj.optString("content");
                            long liftTs = msgJsonObj.optLong("ts");
                            dialogHandler.showBlockedCountdown(activity, activity.getString(R.string.tip), content, liftTs * 1000L);
                            break;
                        default:
                            break;
                    }
                } else {
                    // With no cached notice, a permanent-block dialog with the default tip is
                    // shown.
                    dialogHandler.showForeverBlocked(activity, activity.getString(R.string.tip), activity.getString(R.string.default_account_block_tip));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void attemptGetGameGrayControlData(GetGameGrayControlUseCase getGameGrayControlUseCase) {
        getGameGrayControlUseCase.execute(new DefaultErrorHandleSubscriber<GameGrayControlModel>() {
            @Override
            public void onNext(GameGrayControlModel gameGrayControlData) {
                if (gameGrayControlData.isShow()) {

                    // Gender 0 shows the entry to everyone; otherwise it must equal the account's
                    // sex plus one, so sex 0 matches gender 1 and sex 1 matches gender 2.
                    boolean canShowGameEntrance = gameGrayControlData.getGender() == 0
                            || gameGrayControlData.getGender() == (AccountManager.getAccount().getSex() + 1);
                    EventBus.post(ShowGameEnterBtnEvent.class).showGameEnterActionBtn(canShowGameEntrance);


                    // Both times are brought to seconds, the unit the window bounds are compared
                    // in.
                    long currentTs = System.currentTimeMillis() / 1000L;

                    long lastEnterGameTs = CacheManager.getUserCacheStore().getLong("key_last_enter_game_ts", 0L) / 1000L;

                    long redHitStartingTs = gameGrayControlData.getRedHitStaringTs();
                    long redHitEndingTs = gameGrayControlData.getRedHitEndingTs();

                    LogUtil.d("last enter game ts = {} ,redHitStaringTs = {} redHitEndingTs = {}", lastEnterGameTs, redHitStartingTs, redHitEndingTs);
                    // Example: with a window of 100 to 200 and now at 150, a last entry of 90, or
                    // 0 for never, sets the dot, while 120 does not. The bounds are exclusive, so
                    // a time equal to either end counts as outside.
                    if (isBetween(currentTs, redHitStartingTs, redHitEndingTs) && !isBetween(lastEnterGameTs, redHitStartingTs, redHitEndingTs)) {
                        RedDotManager.getRedDotInstance(9).setHasNew(true);
                    }
                } else {
                    EventBus.post(ShowGameEnterBtnEvent.class).showGameEnterActionBtn(false);
                }
                LogUtil.d("attemptGetGameGrayControlData had been call");
            }
        });
    }

    private boolean isBetween(long ts, long start, long ending) {
        return ts > start && ts < ending;
    }

}
