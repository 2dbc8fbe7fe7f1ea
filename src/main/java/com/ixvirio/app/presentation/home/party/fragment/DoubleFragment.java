/*
 * Lets the player pick a multiplier during a game from up to three options plus a decline button,
 * under a countdown. setData fills the button labels from game info, and updateGameState, received
 * through EventBus as a ParkGameEvent, acts on the shared PartyGameConstant.currentDoubleCount: it
 * shows the picker when the value is -1, shows the chosen multiplier when it is positive, and
 * resets it to -1 when the game ends. A press shrinks a button, the release grows it back, and the
 * end of that grow-back commits the choice: a multiplier is sent to the server, while a decline
 * stores 0. isCanClick blocks touches while a request is pending.
 */
package com.ixvirio.app.presentation.home.party.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.party.PartyGameConstant;
import com.ixvirio.app.presentation.home.party.entity.GameInfoEntity;
import com.ixvirio.app.presentation.home.playpark.event.ParkGameEvent;
import com.ixvirio.app.presentation.home.playpark.repository.ParkRepository;
import com.ixvirio.app.presentation.home.playpark.repository.api.ParkApi;
import com.ixvirio.app.presentation.home.playpark.repository.datasource.ParkDatasource;
import com.ixvirio.app.presentation.home.playpark.view.custom.DoubleCountTimeView;
import com.ixvirio.app.presentation.home.playpark.view.custom.StrokeTextView;
import com.ixvirio.app.utils.LoadingDialogUtils;

import java.util.List;

public class DoubleFragment extends BaseFragment implements ParkGameEvent {
    private ConstraintLayout parent;
    private ConstraintLayout clDouble;
    private Group doubleGroup;
    private LinearLayout llDoublesOne;
    private StrokeTextView tvDoublesOne;
    private TextView doublesOneBeans;
    private LinearLayout llDoublesTwo;
    private StrokeTextView tvDoublesTwo;
    private TextView doublesTwoBeans;
    private LinearLayout llDoublesThree;
    private StrokeTextView tvDoublesThree;
    private TextView doublesThreeBeans;
    private DoubleCountTimeView doubleCountDownView;
    private ImageView ivDoubleSuc;
    private FrameLayout flNotDouble;
    private StrokeTextView tvNotDouble;
    private StrokeTextView tvDoubleCount;

    /**
     * Index i pairs with doublesList entry i, as setData fills them.
     */
    private TextView[] tvDoubleList;
    private TextView[] tvDoubleBeansList;

    private int rid;
    /**
     * Null until setData accepts valid data. gameDouble reads its mgId.
     */
    private GameInfoEntity.GameInfo gameInfo;
    private ParkRepository parkRepository;
    private List<GameInfoEntity.Doubles> doublesList;
    /**
     * False from the start of a double request until it succeeds, fails, or the countdown ends.
     * While it is false, the touch listeners ignore gestures.
     */
    private boolean isCanClick = true;
    /**
     * Kept so updateGameState can cancel the pending success step when the game ends.
     */
    private Runnable doubleSucRunnable;
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_park_game_double, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parent = view.findViewById(R.id.parent);
        clDouble = view.findViewById(R.id.cl_double);
        doubleGroup = view.findViewById(R.id.double_group);
        llDoublesOne = view.findViewById(R.id.ll_doubles_one);
        tvDoublesOne = view.findViewById(R.id.tv_doubles_one);
        tvDoublesOne.setStrokeColor("#DE6901");
        doublesOneBeans = view.findViewById(R.id.doubles_one_beans);
        llDoublesTwo = view.findViewById(R.id.ll_doubles_two);
        tvDoublesTwo = view.findViewById(R.id.tv_doubles_two);
        tvDoublesTwo.setStrokeColor("#DE6901");
        doublesTwoBeans = view.findViewById(R.id.doubles_two_beans);
        llDoublesThree = view.findViewById(R.id.ll_doubles_three);
        tvDoublesThree = view.findViewById(R.id.tv_doubles_three);
        tvDoublesThree.setStrokeColor("#DE6901");
        doublesThreeBeans = view.findViewById(R.id.doubles_three_beans);
        doubleCountDownView = view.findViewById(R.id.doubleCountDownView);
        flNotDouble = view.findViewById(R.id.fl_not_double);
        ivDoubleSuc = view.findViewById(R.id.iv_double_suc);
        tvNotDouble = view.findViewById(R.id.tv_not_double);
        tvNotDouble.setStrokeColor("#3D8AD8");
        tvDoubleCount = view.findViewById(R.id.tv_double_count);
        tvDoubleCount.setStrokeColor("#DE6901");

        tvDoubleList = new TextView[]{tvDoublesOne, tvDoublesTwo, tvDoublesThree};
        tvDoubleBeansList = new TextView[]{doublesOneBeans, doublesTwoBeans, doublesThreeBeans};
        // Registering lets updateGameState arrive through EventBus. onDestroy unregisters.
        EventBus.register(this);
        parkRepository = new ParkRepository(new ParkDatasource(new ParkApi()));
        bindListener();
    }

    private void bindListener() {
        llDoublesOne.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // Returning false while blocked leaves the gesture unconsumed, so no press
                // animation runs.
                if (!isCanClick){
                    return false;
                }
                LogUtil.d("motionEvent action:{}", motionEvent.getAction());
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        animateButton(llDoublesOne, 1.0f, 0.80f);
                        break;
                    case MotionEvent.ACTION_UP:
                    // CANCEL takes the same grow-back path as UP, so a cancelled gesture also
                    // commits this option once the animation ends.
                    case MotionEvent.ACTION_CANCEL:
                        animateButton(llDoublesOne, 0.8f, 1f);
                        break;
                }
                // Consuming ACTION_DOWN is what makes the view receive the later UP or CANCEL that
                // triggers the choice.
                return true;
            }
        });
        llDoublesTwo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (!isCanClick){
                    return false;
                }
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        animateButton(llDoublesTwo, 1.0f, 0.80f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        animateButton(llDoublesTwo, 0.8f, 1f);
                        break;
                }
                return true;
            }
        });
        llDoublesThree.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (!isCanClick){
                    return false;
                }
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        animateButton(llDoublesThree, 1.0f, 0.80f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        animateButton(llDoublesThree, 0.8f, 1f);
                        break;
                }
                return true;
            }
        });
        flNotDouble.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (!isCanClick){
                    return false;
                }
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        animateButton(flNotDouble, 1.0f, 0.80f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        animateButton(flNotDouble, 0.8f, 1f);
                        break;
                }
                return true;
            }
        });

        // When time runs out, the picker hides and clicks are enabled again. currentDoubleCount is
        // left unchanged, so it stays -1 if nothing was picked.
        doubleCountDownView.setCountDownListener(new DoubleCountTimeView.CountDownListener() {
            @Override
            public void countDownFinish() {
                LogUtil.d("doubleFr1 countDownFinish");
                isCanClick = true;
                clDouble.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Ignores game info without doubles, keeping any earlier rid, gameInfo and labels.
     * updateGameState uses the same test to ignore events until valid data arrives.
     */
    public void setData(int rtc_room, GameInfoEntity.GameInfo  gameInfo){
        if (gameInfo == null || gameInfo.getDoubles() == null ||gameInfo.getDoubles().size() <=0){
            return;
        }
        this.rid = rtc_room;
        this.gameInfo = gameInfo;
        LogUtil.d("doubleFr1 gameInfo:{}", AppTools.getGson().toJson(gameInfo));
        // The countdown length comes from the game info. The countdown itself starts only in
        // updateGameState.
        doubleCountDownView.setTime(gameInfo.getDoubleTs());

        doublesList = gameInfo.getDoubles();
        for (int i = 0; i < doublesList.size(); i++) {
            // The label shows the multiplier; for example, getDoubleX() of 3 gives "加3倍".
            tvDoubleList[i].setText("加" + doublesList.get(i).getDoubleX() + "倍");
            tvDoubleBeansList[i].setText(doublesList.get(i).getNum());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
        doubleCountDownView.destroy();
    }

    /**
     * Sends the chosen multiplier for this rid and the game's mgId. Clicks stay blocked until the
     * reply. On success it stops the countdown, hides the picker and shows a success image for 2
     * seconds, after which the multiplier is recorded and shown.
     */
    private void gameDouble(int doubles){
        isCanClick = false;
        LoadingDialogUtils.showDialog("请稍后...");
        parkRepository.gameDouble(rid, gameInfo.getMgId(), doubles, new DefaultSubscriber<String>(){
            @Override
            public void onNext(String s) {
                super.onNext(s);
                doubleCountDownView.stopCountDownTime();
                LoadingDialogUtils.dismiss();
                isCanClick = true;
                clDouble.setVisibility(View.GONE);
                ivDoubleSuc.setVisibility(View.VISIBLE);
                doubleSucRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The choice is recorded only when this runs, 2000 ms after success. If
                        // the game ends first, updateGameState cancels this step and the count
                        // stays -1.
                        PartyGameConstant.currentDoubleCount = doubles;
                        ivDoubleSuc.setVisibility(View.GONE);
                        tvDoubleCount.setText("加" + doubles + "倍");
                        tvDoubleCount.setVisibility(View.VISIBLE);
                    }
                };
                // Posted on the success image, so removing it in updateGameState needs this same
                // view and runnable.
                ivDoubleSuc.postDelayed(doubleSucRunnable, 2000);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingDialogUtils.dismiss();
                // Clicks are enabled again on any error while the picker stays visible, so the
                // player can try again.
                isCanClick = true;
                // Only a BizException with a non-empty message and code 664601 shows the shortage
                // message. An empty message, any other code, or any other exception shows the
                // network-failure message.
                if (e instanceof BizException){
                    BizErrorData errorBean = ((BizException) e).getErrorBean();
                    int code = errorBean.getCode();
                    if (TextUtils.isEmpty(errorBean.getMessage())){
                        TipsToastTools.showToast("网络有问题，加倍失败~");
                        return;
                    }

                    if (code == 664601){
                        TipsToastTools.showToast("爱豆不足，无法加倍~");
                    }else{
                        TipsToastTools.showToast("网络有问题，加倍失败~");
                    }
                }else{
                    TipsToastTools.showToast("网络有问题，加倍失败~");
                }
            }
        });
    }

    /**
     * Scales the view about its centre for 100 ms and keeps the final scale. Only the grow-back
     * animation, where fromScale < toScale, commits a choice.
     */
    private void animateButton(View view, final float fromScale, final float toScale) {
        Animation scaleAnimation = new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(100);
        scaleAnimation.setFillAfter(true); // 保持在结束时的位置
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // A press animates 1.0 to 0.8, so 1.0 > 0.8 and nothing happens. A release
                // animates 0.8 to 1.0 and falls through.
                if (fromScale > toScale){
                    return;
                }
                // Stays -1 when the view is none of the three multiplier buttons, which in this
                // class means flNotDouble.
                int doubles = -1;
                // Matched by view id, so the three buttons must have distinct ids. Button n maps
                // to doublesList entry n-1.
                if (view.getId()  == llDoublesOne.getId()){//加倍
                    doubles = doublesList.get(0).getDoubleX();
                }else if (view.getId() == llDoublesTwo.getId()){//加倍
                    doubles = doublesList.get(1).getDoubleX();
                }else if (view.getId() == llDoublesThree.getId()){//加倍
                    doubles = doublesList.get(2).getDoubleX();
                }
                LogUtil.d("fromScale:{} toScale:{} doubles:{}", fromScale, toScale, doubles);
                if (doubles != -1){
                    gameDouble(doubles);
                }else{//不加倍
                    // 0 records a decline, so a later game-start event neither reopens the picker
                    // nor shows a multiplier.
                    PartyGameConstant.currentDoubleCount = 0;
                    clDouble.setVisibility(View.GONE);
                }

            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(scaleAnimation);
    }

    @Override
    public void updateGameState(int rtc_room, boolean isGameStart) {
        // Events that arrive before setData has supplied doubles are ignored.
        if (gameInfo == null || gameInfo.getDoubles() == null || gameInfo.getDoubles().size() <=0){
            return;
        }

        LogUtil.d("doubleFr1 updateGameState isGameStart:{} currentDoubleCount:{}", isGameStart, PartyGameConstant.currentDoubleCount);
        if (isGameStart){//游戏开始
            parent.setVisibility(View.VISIBLE);
            // -1 means no choice has been made yet this game, so the picker is shown and the
            // countdown starts.
            if (PartyGameConstant.currentDoubleCount == -1){
                ivDoubleSuc.setVisibility(View.GONE);
                clDouble.setVisibility(View.VISIBLE);
                tvDoubleCount.setVisibility(View.GONE);
                //开始倒计时
                doubleCountDownView.startCountDownTime();
            }else{
                // Declined, so the views are left as they are.
                if (PartyGameConstant.currentDoubleCount == 0){//不加倍
                    return;
                }
                //显示我当前加倍的倍数
                tvDoubleCount.setVisibility(View.VISIBLE);
                ivDoubleSuc.setVisibility(View.GONE);
                clDouble.setVisibility(View.GONE);
                tvDoubleCount.setText("加" + PartyGameConstant.currentDoubleCount+ "倍");
            }

        }else{//游戏结束
            // Cancels a pending success step so it cannot write the old multiplier after the reset
            // below.
            ivDoubleSuc.removeCallbacks(doubleSucRunnable);
            ivDoubleSuc.setVisibility(View.GONE);
            tvDoubleCount.setVisibility(View.GONE);
            // Back to -1 so the next game start shows the picker again.
            PartyGameConstant.currentDoubleCount = -1;
        }
    }
}
