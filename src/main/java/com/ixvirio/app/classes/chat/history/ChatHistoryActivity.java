/*
 * Shows a screen whose review button loads history up to today's date through a background task
 * with a loading dialog. It then opens the history edit screen with that date and the server
 * response, or with null when loading fails. The date is captured once in initView, so a review
 * uses the day the screen was opened.
 */
package com.ixvirio.app.classes.chat.history;

import android.os.Bundle;
import android.widget.Button;

import com.dorrotro.common.router.Router;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;

import java.util.Calendar;

public class ChatHistoryActivity extends LoveTitleBarActivity {

    private Button mHistoryReviewBtn;// 回顾历史
    private Button mRecoveryBtn;
    private int mYear, mMonth, mDay;

    @Override
    public int getContentLayout() {
        return R.layout.chat_history_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A source of "chat" picks back animation type 2; a null or any other source picks 1.
        String from = baseStation.getFrom();
        if (from != null && from.equals("chat"))
            backAnimType = 2;
        else
            backAnimType = 1;
        initView();
    }

    /**
     * @Description 初始化视图
     */
    public void initView() {
        mHistoryReviewBtn = findViewById(R.id.history_review_Btn);
        mRecoveryBtn = findViewById(R.id.chatHisRecoveryBtn);

        // The date fields are set just below, but a click can only come after onCreate returns, so
        // they are filled by then.
        mHistoryReviewBtn.setOnClickListener(view -> getTodayHistory());
        Calendar cal = Calendar.getInstance();
        mYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March is stored as 2 and passed on unchanged.
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);

    }

    /**
     * @Description 获取服务器最新的回顾数据
     */
    private void getTodayHistory() {

        TipDialog mTipDialog = new TipDialog.Builder(this).setIconType(TipDialog.ICON_TYPE_LOADING).setTipWord(getString(R.string.loading)).create();
        mTipDialog.show();

        final long lastTime = TimestampUtil.getTimeStamp(mYear, mMonth, mDay);
        GetHistoryTask task = new GetHistoryTask(this, lastTime, "prev", mTipDialog, new GetHistoryTaskCallBack() {
            @Override
            public void onSuccess(String respond) {

                reviewHistory(mYear, mMonth, mDay, respond);
            }

            @Override
            public void onFail() {
                // Failure still opens the edit screen, with null in place of the response JSON.
                reviewHistory(mYear, mMonth, mDay, null);
            }
        }, false);
        task.execute();
    }

    /**
     * @Description 立即启动回顾回忆相关界面
     */
    private void reviewHistory(final int year, final int month, final int day, String json) {
        // The task reports back asynchronously, so this skips starting a new screen once the
        // activity is closing.
        if (!isFinishing()) {
            Router.Chat.createChatHisEditStation()
                    .setActionType("com.ixvirio.history.edit.dataAction")
                    .setYear(year)
                    .setMonth(month)
                    .setDay(day)
                    .setHistoryJsonBeanJson(json)
                    .start(this);
        }
    }


}
