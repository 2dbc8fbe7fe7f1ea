/*
 * Edits either the user's nickname or, when opened from the chat settings screen, a contact's
 * remark, using one text field. initData picks the mode from the router station and pre-fills the
 * field. The text watcher keeps content trimmed and updates the length counter. Save sends a
 * remark through WCProfilePresenter. The presenter's success callback returns the text with
 * RESULT_CODE_SUCCESS and finishes the activity, while fail keeps it open. onCreate must register
 * the view and run initView before initData, because setting the text there relies on the watcher
 * to fill content.
 */
package com.ixvirio.app.social.view.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.social.ModifyNickNameStation;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.common.widget.text.SimpleTextWatcher;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.social.chat.event.ContactDbEvent;
import com.ixvirio.app.social.presenter.WCProfilePresenter;
import com.ixvirio.app.social.view.MyProfileView;

/***
 * 修改昵称
 */
public class ModifyNickNameActivity extends LoveTitleBarActivity {
    /**
     * Equal to Activity.RESULT_OK (-1), so a caller's result check for OK accepts it.
     */
    public static final int RESULT_CODE_SUCCESS = -1;
    public static final String ARG_NICK_NAME = "arg_nick_name";
    private WCProfilePresenter wcProfilePresenter = new WCProfilePresenter();
    /**
     * Feeds only the counter text; nothing in this class cuts input at this length.
     */
    private final int MAX_NUMBER = 10;
    /**
     * Always holds the trimmed field text. It starts empty, so pressing save before typing in
     * nickname mode shows the empty-name toast.
     */
    private String content = "";
    private TopBarLayout tl_topbar;
    private EditText et_name;
    private TextView tv_tip;
    private boolean isChatSetting;
    private long mUserId;

    @Override
    public int getContentLayout() {
        return R.layout.social_activity_modify_nickname;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The anonymous view captures this activity and reads isChatSetting, mUserId and content
        // when the presenter calls back.
        wcProfilePresenter.setView(new MyProfileView.AbsMyProfileView() {
            @Override
            public void success() {
                hideBlockLoading();
                // In remark mode, it posts a contact update for mUserId and returns the text under
                // the "remark" key. An empty remark is accepted and reported as deleted. Nickname
                // mode returns the text under ARG_NICK_NAME instead.
                if (isChatSetting) {
                    EventBus.postMain(ContactDbEvent.class).onUpdateContactsInfo(mUserId, "");
                    if (StringUtils.isEmpty(content)) {
                        TipsToastTools.showToast("已删除备注");
                    }
                    Intent intent = new Intent();
                    intent.putExtra("remark", content);
                    setResult(RESULT_CODE_SUCCESS, intent);
                } else {
                    TipsToastTools.showToast("设置成功");
                    Intent intent = new Intent();
                    intent.putExtra(ARG_NICK_NAME, content);
                    setResult(RESULT_CODE_SUCCESS, intent);
                }
                finish();
            }

            @Override
            public void fail() {
                // Hides the blocking loader and shows a toast, but leaves the activity open so the
                // user can edit and save again.
                hideBlockLoading();
                TipsToastTools.showToast("您修改的昵称涉嫌违规，请重新修改~");
            }

            @Override
            public void showNickName(String nickname) {
                super.showNickName(nickname);
                // Moves the cursor to the end of the text. The null check guards the length call,
                // since setText itself accepts null.
                et_name.setText(nickname);
                if (nickname != null) {
                    et_name.setSelection(nickname.length());
                }
            }
        });

        initView();
        initData();
    }

    private void initView() {
        tl_topbar = findViewById(R.id.tl_topbar);
        Button btnSave = tl_topbar.addRightTextButton("保存", 0);
        btnSave.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btnSave.setOnClickListener(v -> {
            // The empty check applies only in nickname mode; in remark mode, empty text goes to
            // the presenter and clears the remark.
            if (content.trim().length() == 0 && !isChatSetting) {
                TipsToastTools.showToast("备注不能为空！");
                return;
            }
            showBlockLoading();
            // Sends the user id and the trimmed text; the success or fail callback later hides the
            // blocking loader shown just before.
            if (isChatSetting) {
                wcProfilePresenter.postRemarkSet(mUserId, content);
            }
        });

        tv_tip = findViewById(R.id.tv_tip);
        et_name = findViewById(R.id.et_name);
        showInput(et_name);
        et_name.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Trimming here means that "  ab " is stored as "ab" and the counter reads 2/10.
                content = editable.toString().trim();
                tv_tip.setText(content.length() + "/" + MAX_NUMBER);
            }
        });
    }

    private void initData() {
        ModifyNickNameStation station = Router.Social.getModifyNickNameStation(getIntent());
        if (station != null) {
            // Remark mode is chosen only when the station's from value equals this exact
            // class-name string. Any other value selects nickname mode. A null station leaves the
            // title unset and keeps nickname mode.
            if ("com.ixvirio.app.social.chat.ui.activity.ChatSettingsActivity".equals(station.getFrom())) {
                isChatSetting = true;
                mUserId = station.getUserId();
                topBarLayout.setTitle("设置备注名").setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                topBarLayout.setTitle("昵称").setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            String nick = getIntent().getStringExtra(ARG_NICK_NAME);
            LogUtil.d("name={}", nick);
            if (nick != null && nick.length() > 0) {
                // setText fires the watcher, so content and the counter pick up the pre-filled
                // value without the user typing.
                et_name.setText(nick);
                et_name.setSelection(nick.length());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes null to the presenter in place of the anonymous view registered in onCreate,
        // which refers to this activity.
        wcProfilePresenter.setView(null);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    private class Item {
        public String title;
        public String tips;
        public String content;
        public boolean isMore = true;
        public ValueCallback callback;
        public int color;

        public Item(String title, String tips, String content) {
            this.title = title;
            this.tips = tips;
            this.content = content;
        }

        public Item(String title, String tips, String content, boolean isMore) {
            this.title = title;
            this.tips = tips;
            this.content = content;
            this.isMore = isMore;
        }

        public Item(String title, String tips, String content, boolean isMore, ValueCallback callback) {
            this.title = title;
            this.tips = tips;
            this.content = content;
            this.isMore = isMore;
            this.callback = callback;
        }

        public Item(String title, String tips, String content, boolean isMore, ValueCallback callback, int color) {
            this.title = title;
            this.tips = tips;
            this.content = content;
            this.isMore = isMore;
            this.callback = callback;
            this.color = color;
        }
    }

}
