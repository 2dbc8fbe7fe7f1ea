/*
 * Shows one quiz question as a positioned popup card with its option rows. By the AnswerState of
 * the entity's status, it then shows either a countdown ring for answering, or result bars,
 * right/wrong banners and a short next-question countdown. setData must supply the entity before
 * the popup is created, since onCreate and the init steps it runs read it without null checks. A
 * tap stores the option id in exam_info.elect and reports it through clickCallback, and selected()
 * later locks and highlights the choice. onDismiss cancels pending handler work, and updateData
 * resets the selection and timer flags for a new question.
 */
package com.ixvirio.app.presentation.million.view.dialog;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.PositionPopupView;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.progressbar.CountDownProgressBar;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.million.MillionMediaPlayer;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleActivitySyncEntity;
import com.ixvirio.app.presentation.million.view.activity.AnswerState;
import com.ixvirio.app.presentation.million.view.activity.MillionAnswerActivity;
import com.ixvirio.app.presentation.million.view.widget.HorizontalProgressBar;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import com.ixvirio.app.widget.adapter.BaseRecyclerHolder;

import java.util.ArrayList;

public class CardDialog extends PositionPopupView {

    /**
     * The answer the user picked, handed on as the dialog's click callback.
     */
    public interface CallbackSelectEntity extends ValueCallback<MillionCoupleActivitySyncEntity._exam_info> {
        /**
         * The single abstract method, so an implementation can be a lambda; the dialog calls
         * onReceiveValue, which forwards here.
         */
        void onSelect(MillionCoupleActivitySyncEntity._exam_info item);

        @Override
        default void onReceiveValue(MillionCoupleActivitySyncEntity._exam_info item) {
            onSelect(item);
        }
    }

    /**
     * The state the card closed on, handed on as the dialog's close callback.
     */
    public interface CallbackClose extends ValueCallback<MillionCoupleActivitySyncEntity> {
        /**
         * Implement only this method; onReceiveValue below forwards to it, so a lambda can serve
         * as the close callback the constructor takes.
         */
        void onClose(MillionCoupleActivitySyncEntity entity);

        @Override
        default void onReceiveValue(MillionCoupleActivitySyncEntity entity) {
            onClose(entity);
        }
    }


    private BaseRecyclerAdapter adapter;
    private TextView mTitle;
    private CountDownProgressBar mCountDownProgressBar;
    private TextView mTime;
    private TextView mTimeEnd;
    private RecyclerView mRecyclerView;
    /**
     * Set only by selected() once a pick is confirmed; while it is true, taps show a toast instead
     * of changing elect.
     */
    private boolean isSelected = false;
    /**
     * Set by setTimeEndUI when the ring's shown count first reaches 0; a tap after that records
     * nothing.
     */
    private boolean TimeEnd = false;
    /**
     * Phase length in milliseconds; initCountdown overwrites it with the entity's count_down, so
     * 9000 only holds before that.
     */
    private int countdown_time = 9 * 1000;
    private LinearLayout mError;
    private LinearLayout mRight;
    /**
     * Row index into itemList of the confirmed choice, -1 when none; in the answer phase the
     * adapter highlights only this row.
     */
    private int selectedPosition = -1;
    /**
     * Option texts in the same order as exam_info.options; they set the row count and are matched
     * by text in selected().
     */
    private ArrayList<String> itemList = new ArrayList<>();
    private MillionCoupleActivitySyncEntity mEntity;
    private ValueCallback<MillionCoupleActivitySyncEntity._exam_info> clickCallback;
    private ValueCallback<MillionCoupleActivitySyncEntity> closeCallback;
    private HorizontalProgressBar horizontalProgressBar;
    private TextView mTvError;
    private TextView tv_countdown;
    private MillionAnswerActivity millionAnswerActivity;
    /**
     * Length in milliseconds of the next-question countdown at the end of the result phase.
     */
    private static final int CARD_SHOW_COUNTDOWN = 3000;
    /**
     * Milliseconds the card stays open after the ring finishes, when the phase is long enough to
     * spare them.
     */
    private static final int CARD_ERROR_SHOW_TIME = 1500;

    /**
     * The activity is kept for its visibility check before sounds play; the entity comes later
     * through setData.
     */
    public CardDialog(MillionAnswerActivity context, ValueCallback<MillionCoupleActivitySyncEntity._exam_info> clickCallback, ValueCallback<MillionCoupleActivitySyncEntity> closeCallback) {
        super(context);
        this.millionAnswerActivity = context;
        this.clickCallback = clickCallback;
        this.closeCallback = closeCallback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_card;
    }

    @Override
    protected int getPopupWidth() {
        LogUtil.d("屏幕宽度={} {}", (int) (DisplayHelper.getScreenWidth(getContext()) * 0.85), DisplayHelper.getScreenWidth(getContext()));
        // 85% of the screen width, truncated; for example 1080 px gives 918.
        return (int) (DisplayHelper.getScreenWidth(getContext()) * 0.85);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mTitle = findViewById(R.id.tv_content);
        mCountDownProgressBar = findViewById(R.id.circleView);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRight = findViewById(R.id.le_right);
        mError = findViewById(R.id.le_error);
        mTvError = findViewById(R.id.tv_error);
        mTime = findViewById(R.id.text);
        mTimeEnd = findViewById(R.id.time);
        tv_countdown = findViewById(R.id.tv_countdown);

        // Scale of 100, matched by setProgressNum(100, ...) in setCircleCountDownView.
        mCountDownProgressBar.setMaxNum(100);
        mCountDownProgressBar.setTextView(mTime);
        mCountDownProgressBar.setProgressColor(Color.parseColor("#FFD635"));

        //设置RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows bind by position, reading options[position] from the entity, so itemList must keep
        // the options' order.
        adapter = new BaseRecyclerAdapter<String>(getContext(), itemList, R.layout.item_card_content) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
                MillionCoupleActivitySyncEntity._option _option = mEntity.exam_info.options[position];
                TextView view = (TextView) holder.getView(R.id.tv_answer_content);
                view.setText(_option.option);

                TextView numberView = (TextView) holder.getView(R.id.tv_answer_number);
                // Reassigned on every bind, so after a refresh the field holds whichever row bound
                // last.
                horizontalProgressBar = (HorizontalProgressBar) holder.getView(R.id.progress_horizontal);
                // The state is read on every bind, so notifyDataSetChanged repaints each row for
                // the current phase.
                AnswerState answerState = AnswerState.findBySubValue(mEntity.status);
                switch (answerState) {
                    // Answer phase: only the confirmed row is highlighted, and no totals or bar
                    // progress are drawn.
                    case ANSWER:
                        if (selectedPosition == position) {
                            //如果选中了，就是白色，
                            view.setTextColor(getResources().getColor(R.color.white));
                            horizontalProgressBar.setBgColor(Color.parseColor("#41237B"));
                        } else {
                            //没选中，黑色
                            view.setTextColor(getResources().getColor(R.color.ui_config_color_black));
                            horizontalProgressBar.setBgColor(Color.parseColor("#F5F5F5"));
                        }
                        break;
                    case ANSWER_RESULT:
                        // Each option's vote total is shown. Any percent above 0 and below 10 is
                        // drawn as 15 so small shares stay visible: 4 draws as 15, while 0 and 10
                        // draw as given.
                        numberView.setText(String.valueOf(_option.total));
                        // elect holds the id of the option the user picked; compared with right,
                        // it decides whether this picked row is drawn as correct or wrong.
                        if (mEntity.exam_info.elect == _option.id) {
                            //我选择的
                            if (mEntity.exam_info.elect == mEntity.exam_info.right) {
                                //回答正确, 绿色
                                horizontalProgressBar.setProgress(_option.percent > 0 && _option.percent < 10? 15 : _option.percent, 100, Color.parseColor("#22CDBC"), false);
                                view.getPaint().setFakeBoldText(true);
                                numberView.getPaint().setFakeBoldText(true);
                            } else {
                                //回答错误, 红色; 围观时灰色
                                if (!mEntity.is_visit) {
                                    horizontalProgressBar.setProgress(_option.percent > 0 && _option.percent < 10? 15 : _option.percent, 100, Color.parseColor("#FF6F6F"), true);
                                    view.getPaint().setFakeBoldText(false);
                                    numberView.getPaint().setFakeBoldText(false);
                                } else {
                                    horizontalProgressBar.setProgress(_option.percent > 0 && _option.percent < 10? 15 : _option.percent, 100, Color.parseColor("#D3D3D3"), true);
                                    view.getPaint().setFakeBoldText(false);
                                    numberView.getPaint().setFakeBoldText(false);
                                }
                            }
                        } else {
                            //不是选择的
                            if (_option.id == mEntity.exam_info.right) {
                                //是正确选项, 绿色, 加粗
                                horizontalProgressBar.setProgress(_option.percent > 0 && _option.percent < 10? 15 : _option.percent, 100, Color.parseColor("#22CDBC"), false);
                                view.getPaint().setFakeBoldText(true);
                                numberView.getPaint().setFakeBoldText(true);
                            } else {
                                //不是正确选项, 灰色, 不加粗
                                horizontalProgressBar.setProgress(_option.percent > 0 && _option.percent < 10? 15 : _option.percent, 100, Color.parseColor("#D3D3D3"), true);
                                view.getPaint().setFakeBoldText(false);
                                numberView.getPaint().setFakeBoldText(false);
                            }
                        }
                        break;
                    default:
                }
            }
        };
        mRecyclerView.setAdapter(adapter);
        // The spectator tip shows only when is_visit is set; spectators also get no tap handling,
        // banners or sounds in initCountdown.
        if (mEntity.is_visit) {
            findViewById(R.id.tv_visit_tip).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tv_visit_tip).setVisibility(View.GONE);
        }
        // initCountdown must run after the adapter exists, because in the answer phase it attaches
        // the tap listener to it.
        initItemList();
        initTitle();
        initCountdown();
    }

    private void initTitle() {
        //设置标题
        mTitle.setText(mEntity.exam_info.question);
    }

    /**
     * Rebuilds the row texts from the current options and refreshes the list; updateData calls it
     * again for a new question.
     */
    private void initItemList() {
        //设置选项列表
        itemList.clear();
        for (MillionCoupleActivitySyncEntity._option _option : mEntity.exam_info.options) {
            itemList.add(_option.option);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts the phase picked by the entity's status; any status other than ANSWER and
     * ANSWER_RESULT starts no timer and attaches no listener.
     */
    private void initCountdown() {
        countdown_time = mEntity.count_down;
        LogUtil.d("mEntity.count_down={}", mEntity.count_down);
        AnswerState answerState = AnswerState.findBySubValue(mEntity.status);
        switch (answerState) {
            case ANSWER:
                if (!mEntity.is_visit) {
                    // Spectators get no listener, so their taps do nothing.
                    adapter.setOnItemClickListener((view, item, position) -> {
                        // Until selected() confirms, each tap overwrites elect and calls
                        // clickCallback again. After confirmation a tap only shows a toast, and
                        // once time has ended without a confirmation, taps are ignored silently.
                        if (!isSelected && !TimeEnd) {
                            mEntity.exam_info.elect = mEntity.exam_info.options[position].id;
                            clickCallback.onReceiveValue(mEntity.exam_info);
                        } else {
                            if (isSelected) {
                                TipsToastTools.showToast("选择后不能更改哦");
                            }
                        }
                    });
                }
                setCircleCountDownView();
                break;
            case ANSWER_RESULT:
                 // After 360 ms, the next-question countdown is timed to fill the rest of the
                 // phase. For example, count_down 8000 waits another 5000 ms and then counts 3
                 // seconds, while count_down 2500 starts counting at once from ceil(2.5) = 3.
                 mH.postDelayed(()->{
                     if (countdown_time > CARD_SHOW_COUNTDOWN) {
                         LogUtil.d("show 1.5s={}", countdown_time - 3000);
                         mH.postDelayed(new Runnable() {
                             @Override
                             public void run() {
                                 show3SecondCountDownView(CARD_SHOW_COUNTDOWN);
                             }
                         }, countdown_time - 3000);
                     } else {
                         show3SecondCountDownView(countdown_time);
                     }
                 }, 360);
                // Banners are set at once: a pick equal to right shows the right banner, otherwise
                // the error banner, worded as not answered when elect is 0.
                if (!mEntity.is_visit) {
                    if (mEntity.exam_info.elect == mEntity.exam_info.right) {
                        setRightUI();
                    } else {
                        setErrorUI(mEntity.exam_info.elect == 0 ? false : true);
                    }
                }

                // Sounds play only for a non-spectator while the activity reports itself visible,
                // and background music is paused first.
                if (!mEntity.is_visit && millionAnswerActivity != null && millionAnswerActivity.isVisible()) {
                    MillionMediaPlayer.pauseBackgroundMusic();
                    if (mEntity.exam_info.right == mEntity.exam_info.elect) {
                        MillionMediaPlayer.playAnswerRight(getContext());
                    } else {
                        MillionMediaPlayer.playAnswerError(getContext());
                    }
                }
                break;
            default:
        }
    }

    /**
     * Confirms a pick of option oid for question pid. A missing entity, empty options, or a pid
     * other than the current question's id is ignored, so a confirmation for another question
     * changes nothing.
     */
    public void selected(int pid, int oid) {
        if (mEntity == null) return;
        if (mEntity.exam_info == null || mEntity.exam_info.options == null || mEntity.exam_info.options.length <= 0)
            return;
        if (pid != mEntity.exam_info.id) return;
        for (MillionCoupleActivitySyncEntity._option _option : mEntity.exam_info.options) {
            if (_option != null) {
                if (_option.id == oid) {
                    // The row is found by option text, so when two options share a text the later
                    // row wins. An oid that matches no option leaves every field unchanged.
                    for (int i = 0; i < itemList.size(); i++) {
                        String s = itemList.get(i);
                        if (_option.option.equals(s)) {
                            selectedPosition = i;
                        }
                    }
                    mEntity.exam_info.elect = oid;
                    // From here on, taps only show the toast.
                    isSelected = true;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        return;
    }


    public static final int MSG_COUNT_DOWN = 1;
    /**
     * Whole seconds left in the next-question countdown, set by show3SecondCountDownView.
     */
    private int countdown_remain_time = 3000;
    /**
     * Drives the next-question countdown one second per message: each tick shows the current
     * number, decrements it and re-posts. Starting at 3 it shows 3, 2 and 1, then at 0 passes the
     * entity to closeCallback and posts nothing more. The delayed posts from initCountdown and the
     * ring also go through this handler, so removeCallbacksAndMessages(null) cancels them
     * together.
     */
    private Handler mH = new android.os.Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

             switch (msg.what) {
                 case MSG_COUNT_DOWN:
                     if (countdown_remain_time < 1) {
                         //倒计时结束
                         closeCallback.onReceiveValue(mEntity);
                     } else {
                         set3SecondCountDown(countdown_remain_time);
                         countdown_remain_time--;
                         mH.sendEmptyMessageDelayed(MSG_COUNT_DOWN, 1000);
                     }
                     break;
             }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    /**
     * Hides the banners, the ring and its labels, then converts milliseconds to whole seconds
     * rounded up (2500 and 3000 both give 3). The first tick is sent at once.
     */
    private void show3SecondCountDownView(int remainTime) {
        LogUtil.d("showCountDownView({})", remainTime);
        mRight.setVisibility(View.GONE);
        mError.setVisibility(View.GONE);
        mTime.setVisibility(View.GONE);
        mTimeEnd.setVisibility(View.GONE);
        mCountDownProgressBar.setVisibility(View.GONE);
        countdown_remain_time = (int)Math.ceil(remainTime*1.0f/1000);
        tv_countdown.setVisibility(View.VISIBLE);
        mH.sendEmptyMessage(MSG_COUNT_DOWN);
    }

    private void set3SecondCountDown(int countdownRemainTime) {
        LogUtil.d("showCountDownView() countdownRemainTime={}", countdownRemainTime);
        // On the last question the countdown text stays empty, but the handler still closes the
        // card when the count runs out.
        if (mEntity.exam_info.is_last) {
            tv_countdown.setText("");
        } else {
            tv_countdown.setText(String.format("下一题%d", countdownRemainTime));
        }
    }

    /**
     * The last whole-second value shown by the ring, so setTimeEndUI runs only on the first frame
     * that reaches 0.
     */
    private int pre_remain_count = -1;
    /**
     * 设置圆形的倒计时*
     */
    public void setCircleCountDownView() {
        mTime.setVisibility(View.VISIBLE);
        mTimeEnd.setVisibility(View.GONE);

        // The ring runs 1.5 s short of the phase and animationEnd waits out the rest. For example,
        // 9000 ms gives a 7500 ms ring plus 1500 ms; at 1500 ms or less, the ring takes the whole
        // time and the card closes at its end.
        int valid_countdown_time = countdown_time;
        if (countdown_time > CARD_ERROR_SHOW_TIME) {
            valid_countdown_time = countdown_time - CARD_ERROR_SHOW_TIME;
        }
        mCountDownProgressBar.setProgressNum(100, valid_countdown_time);
        int finalValid_countdown_time = valid_countdown_time;
        mCountDownProgressBar.setOnAnimationListener(new CountDownProgressBar.OnAnimationListener() {
            @Override
            public String howToChangeText(float interpolatedTime, float updateNum, float maxNum) {
                LogUtil.d("howToChangeText({},{},{},{},{})", interpolatedTime, (int)(interpolatedTime*10)*1.0f/10, updateNum, maxNum, finalValid_countdown_time);
                // Progress is cut to tenths before the seconds left are worked out. With a 7500 ms
                // ring, 0.47 becomes 0.4, and ceil(7500 × 0.6 / 1000) = ceil(4.5) = 5; the value
                // reaches 0 only once progress is 1.0.
                float calc_progress_interpolatedTime = (int)(interpolatedTime*10)*1.0f/10;
                int remain_count = (int)Math.ceil(finalValid_countdown_time*(1-calc_progress_interpolatedTime)/1000);
                if (pre_remain_count != remain_count) {
                    pre_remain_count = remain_count;
                    if (pre_remain_count == 0) {
                        setTimeEndUI();
                    }
                }
                return String.valueOf(remain_count);
            }

            @Override
            public void howTiChangeProgressColor(Paint paint, float interpolatedTime, float updateNum, float maxNum) {
            }

            @Override
            public void animationEnd() {
                if (countdown_time > CARD_ERROR_SHOW_TIME) {
                    //需要先显示倒计时动画, 1.5s后关闭并显示错误提示
                    mH.postDelayed(()->closeCallback.onReceiveValue(mEntity),CARD_ERROR_SHOW_TIME);
                } else {
                    //关闭弹窗
                    closeCallback.onReceiveValue(mEntity);
                }
            }
        });
    }

    /**
     * Marks the answer time as over; the tap listener checks TimeEnd and records no pick after
     * this.
     */
    public void setTimeEndUI() {
        TimeEnd = true;
        mTimeEnd.setVisibility(View.VISIBLE);
        mTime.setVisibility(View.GONE);
    }

    public void setRightUI() {
        mRight.setVisibility(View.VISIBLE);
    }

    /**
     * isAnswer false means no option was picked and selects the not-answered text; true selects
     * the wrong text.
     */
    public void setErrorUI(boolean isAnswer) {
        if (isAnswer) {
            mTvError.setText("错误");
        } else {
            mTvError.setText("未作答");
        }
        mError.setVisibility(View.VISIBLE);
    }

    /**
     * Must come before the popup is shown; after that, updateData is the path for replacing the
     * entity.
     */
    public void setData(MillionCoupleActivitySyncEntity mEntity) {
        this.mEntity = mEntity;
    }

    public void showToast(String s) {
        TipsToastTools.showToast(s);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Drops pending ticks and every delayed post held by mH, so none of them run after
        // dismissal.
        mH.removeCallbacksAndMessages(null);
    }

    public void updateData(MillionCoupleActivitySyncEntity mEntity) {
        synchronized (this) {
            // Only a different question text replaces the entity. The same text, or a current
            // question with no text, returns early, so a status change for the same question is
            // not applied here.
            if (this.mEntity.exam_info.question == null ||
                    this.mEntity.exam_info.question.equals(mEntity.exam_info.question)) {
                //如果是同一题不需要更新
                return;
            }
            this.mEntity = mEntity;
            // Old ticks and delayed posts are cancelled, and the views and flags return to their
            // answer-phase start before the init steps run again.
            mH.removeCallbacksAndMessages(null);
            mTime.setVisibility(View.VISIBLE);
            mCountDownProgressBar.setVisibility(View.VISIBLE);
            tv_countdown.setVisibility(View.GONE);
            // Overwritten by initCountdown from the new entity's count_down.
            countdown_time = 9 * 1000;
            TimeEnd = false;
            isSelected = false;
            selectedPosition = -1;
            mTimeEnd.setVisibility(View.GONE);
            mError.setVisibility(View.GONE);
            mRight.setVisibility(View.GONE);
            initTitle();
            initItemList();
            initCountdown();
        }
    }

    /**
     * Returns false when no entity has been set; otherwise it compares only the two status values.
     */
    public boolean isEqualAnswerState(MillionCoupleActivitySyncEntity mEntity) {
        return this.mEntity != null && this.mEntity.status == mEntity.status;
    }
}
