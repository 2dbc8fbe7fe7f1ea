/*
 * A single screen either posts a reply (to a topic or one of its comments, to an event, or to a
 * Kol article) or submits a report on a topic or an event, chosen by an integer type read from the
 * launch Intent. onCreate binds the views, hands the activity to the injected presenter, reads the
 * Intent and then sets the title and layout. The send button is enabled only while the text has
 * non-blank content. Pressing it shows a blocking loader and calls one presenter method per type.
 * The presenter answers through the view callbacks, which set the result, close the screen and
 * show a delayed toast.
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.forum.ForumReplyStation;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.input.util.KeyboardUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.internal.di.components.DaggerForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.components.ForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule;
import com.ixvirio.app.feature.forum.model.ForumReplyModel;
import com.ixvirio.app.feature.forum.presenter.ForumReplyPresenter;
import com.ixvirio.app.feature.forum.view.ForumReplyTopicOrEventView;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.ui.component.view.Inputlayoutview.InputLayoutView;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.KeyboardUtils;
import com.ixvirio.app.utils.extras.ScreenUtils;

import javax.inject.Inject;

/**
 * 论坛回复界面
 */
public class ForumReplyActivity extends ForumBaseInputActivity implements ForumReplyTopicOrEventView {

    private EditText mReplyEt;
    private ImageView mNoticeIb;
    private InputLayoutView mInputLv;
    private LinearLayout mNoticeLl;
    private RelativeLayout mRlContentLayout;
    private Button btnRight;
    /**
     * When true, replyOrReport asks the presenter for a lover id to notify; otherwise it sends -1.
     * Only changeNotification flips it.
     */
    private boolean mNoticeSelected = false;
    /**
     * 0 = topic or comment reply, 1 = event reply, 2 = Kol reply, 3 = topic report, 4 = event
     * report. The value stays -1 until resolveToIntent runs. Any value outside 0–4 matches no case
     * in initView or replyOrReport.
     */
    private int mType = -1;
    private int mId = -1;
    private int mReplyToUserId = -1;
    /**
     * -1 means the reply goes to the topic itself. Any other value is the comment being answered:
     * it changes the type-0 title and picks the comment-success toast.
     */
    private int mReplyToId = -1;
    /**
     * Used only as the target id for reports (types 3 and 4).
     */
    private int mReplyId = -1;
    private String mReplyToName = "";
    private ForumActivityComponent mForumActivityComponent;

    @Inject
    ForumReplyPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mReplyEt = this.findViewById(R.id.et_forum_reply);
        mNoticeIb = this.findViewById(R.id.ib_forum_reply_notice);
        mInputLv = this.findViewById(R.id.ilv_root);
        mNoticeLl = this.findViewById(R.id.ll_forum_reply_notice);
        mRlContentLayout = this.findViewById(R.id.rl_content_layout);
        mNoticeLl.setOnClickListener(view -> changeNotification());
        mReplyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String content = charSequence.toString();
                // canPost trims first, so "   " leaves the button disabled and " a" enables it.
                // This relies on btnRight, which only initTitleBar assigns.
                btnRight.setEnabled(canPost(content));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mInputLv.setImgBtnVisibility(View.GONE);
        mInputLv.attachActivity(this);
        // Needs mPresenter, which initializeInjector fills through the component.
        mPresenter.setView(this);
        // Must come before initView and the mType check below, because both read the fields this
        // call sets.
        resolveToIntent(getIntent());
        initView();
        setContentLayoutHeight(KeyboardUtil.getKeyboardHeight(this));
        // mNoticeSelected starts false, so one toggle turns notification on by default for event
        // replies only.
        if (mType == 1) {
            changeNotification();
        }
        mReplyEt.requestFocus();
        mReplyEt.setFocusableInTouchMode(true);
        mReplyEt.setFocusable(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.stop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
        // Also clears any blocking loader still shown by a request that was in flight.
        hideLoading();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_forum_reply;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Clears the left views so that only the skin-specific back button added below remains.
        topBarLayout.removeAllLeftViews();
        btnRight = topBarLayout.addRightTextButton(R.string.forum_post_send, R.id.ui_topbar_item_rgiht);
        // Stays disabled until the text watcher sees non-blank content.
        btnRight.setEnabled(false);
        btnRight.setOnClickListener(view -> replyOrReport());

        // The default skin uses black text with a black back icon; every other skin uses white
        // text and the base back button. Both buttons share customClickListener.
        if (SkinManager.getInstance().isDefaultSkin()) {
            btnRight.setTextColor(Color.BLACK);
            topBarLayout.addLeftImageButton(com.ixvirio.app.common.R.drawable.black_back,
                    com.ixvirio.app.common.R.id.ui_topbar_item_left_back)
                    .setOnClickListener(customClickListener);
        } else {
            btnRight.setTextColor(Color.WHITE);
            topBarLayout.addLeftBackImageButton().setOnClickListener(customClickListener);
        }
    }

    @Override
    public void onClick(View view) {
        // The title-bar back button goes through the same unsaved-text check as the back key.
        if (view.getId() == R.id.ui_topbar_item_left_back) {
            backWithCheck();
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds a new component and injects mPresenter. onCreate uses the presenter, so injection
        // has to happen before that.
        this.mForumActivityComponent = DaggerForumActivityComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .forumActivityModule(new ForumActivityModule())
                .build();
        this.mForumActivityComponent.inject(this);
    }

    @Override
    public void onReplySuccess(ForumReplyModel forumReplyModel) {
        LogUtil.d("forumReplyModel.noti_lover: {}", forumReplyModel.isNotiLover());
        replySuccessAndFoward(forumReplyModel);
    }

    @Override
    public void onReplyFail(String errMsg) {
        // An empty or null server message falls back to the generic post-error string.
        showError(StringUtils.isEmpty(errMsg) ? getString(R.string.forum_post_error) : errMsg);
    }

    @Override
    public void onReplyEventSuccess(ForumReplyModel forumReplyModel) {
        replySuccessAndFoward(forumReplyModel);
    }

    @Override
    public void reportSuccess() {
        hideLoading();
        // Reports return RESULT_OK with no data, unlike replies, which attach the reply model.
        setResult(RESULT_OK);
        back();
    }

    @Override
    public void onReplyKolSuccess() {
        hideLoading();
        back();
        // The toast is posted 500 ms after back() on the main handler and uses this activity as
        // its context.
        AppTools.mainHandler().postDelayed(() -> AndroidUtils.showToast(this, R.string.forum_reply_kol_success), 500);
    }

    private void initView() {
        switch (mType) {
            case 0:
                if (-1 != mReplyToId) {
                    // Replying to a comment puts mReplyToName into the formatted title. For
                    // example, a name of Ann fills the format string's placeholder with "Ann".
                    topBarLayout.setTitle(String.format(getString(R.string.forum_item_topic_reply), mReplyToName));
                } else {
                    topBarLayout.setTitle(R.string.forum_reply_title_topic);
                }
                break;
            case 1:
                topBarLayout.setTitle(R.string.forum_reply_title_event);
                break;
            case 2:
                topBarLayout.setTitle(R.string.forum_reply_title_kol);
                mReplyEt.setHint(R.string.forum_reply_kol_hint);
                // Kol replies and reports (the cases below) hide the notice row, so the toggle
                // cannot be changed for them.
                mNoticeLl.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
                topBarLayout.setTitle(R.string.forum_report);
                btnRight.setText(R.string.submit);
                mNoticeLl.setVisibility(View.GONE);
                break;
        }
    }

    private void setContentLayoutHeight(int keyboardHeight) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlContentLayout.getLayoutParams();
        // Content height = screen height − keyboard height − 65dp − 48dp. For example, with a
        // 1920px screen, an 800px keyboard and density 3: 1920 − 800 − 195 − 144 = 781px.
        layoutParams.height = ScreenUtils.getScreenHeight(this) - keyboardHeight
                - ScreenUtils.dip2px(this, 65) - ScreenUtils.dip2px(this, 48);
        mRlContentLayout.setLayoutParams(layoutParams);
    }

    private void replyOrReport() {
        String content = mReplyEt.getText().toString();
        // Checks again here, and shows an error tip for blank text when this runs while the text
        // is blank.
        if (canPost(content)) {
            showLoading();
            // -1 means "notify nobody". Only reply types 0 and 1 pass loverId on; types 2–4 ignore
            // it.
            int loverId = -1;
            if (mNoticeSelected) {
                loverId = mPresenter.getLoverId();
            }
            switch (mType) {
                case 0:
                    replyTopicOrUser(mId, content, mReplyToId, loverId);
                    break;
                case 1:
                    replyEvent(mId, content, loverId);
                    break;
                case 2:
                    replyKol(mId, content);
                    break;
                case 3:
                    reportTopicOrUser(mId, content, mReplyId);
                    break;
                case 4:
                    reportEvent(mId, content, mReplyId);
                    break;
            }
        } else {
            TipDialogTools.showError(this, R.string.forum_reply_content_error, 1500);
        }
    }


    private void replyTopicOrUser(int topicId, String content, int replyToId, int loverId) {
        mPresenter.postReplyTopicOrUser(topicId, content, replyToId, loverId);
    }

    private void reportTopicOrUser(int topicId, String content, int replyToId) {
        mPresenter.reportTopicOrUser(topicId, content, replyToId);
    }

    private void reportEvent(int mEventId, String content, int replyToId) {
        mPresenter.reportEvent(mEventId, content, replyToId);
    }

    private void replyEvent(int eventId, String content, int loverId) {
        mPresenter.postReplyEvent(eventId, content, loverId);
    }

    private void replyKol(int articleId, String content) {
        mPresenter.replyKol(articleId, content);
    }

    private void replySuccessAndFoward(ForumReplyModel forumReplyModel) {
        LogUtil.d("forumReplyModel.getReplyToId {} ", forumReplyModel.getReplyToId());
        Intent intent = new Intent();
        // The caller receives the reply model as a Serializable or Parcelable extra under
        // "extra_reply" in the result Intent.
        intent.putExtra("extra_reply", forumReplyModel);
        setResult(RESULT_OK, intent);
        back();
        // Toast choice: if mReplyToId is not -1, comment success; else if the type is 1, event
        // success; else topic success. For example, type 0 with mReplyToId 42 shows comment
        // success. Kol replies use onReplyKolSuccess and never reach this method.
        AppTools.mainHandler().postDelayed(() -> AndroidUtils.showToast(this, (-1 != mReplyToId) ? R.string.forum_reply_comment_success :
                ((mType == 1) ? R.string.forum_reply_event_success : R.string.forum_reply_topic_success)), 500);
    }

    private void changeNotification() {
        mNoticeSelected = !mNoticeSelected;
        mNoticeIb.setImageResource(mNoticeSelected ?
                R.drawable.forum_icon_selected : R.drawable.forum_icon_unselect);
    }

    private boolean canPost(String content) {
        // Callers pass the result of toString(), so content is never null here. Trimming makes
        // whitespace-only text count as empty.
        return !StringUtils.isEmpty(content.trim());
    }

    private void resolveToIntent(Intent intent) {
        // Overwrites all six target fields from the station each time it runs.
        ForumReplyStation forumReplyStation = Router.Forum.getForumReplyStation(intent);
        mType = forumReplyStation.getReplyType();
        mId = forumReplyStation.getId();
        mReplyToUserId = forumReplyStation.getReplyUserId();
        mReplyToId = forumReplyStation.getReplyToId();
        mReplyToName = forumReplyStation.getReplyToName();
        mReplyId = forumReplyStation.getReplyId();
    }

    @Override
    public EditText getEditText() {
        return mReplyEt;
    }

    @Override
    public void showLoading() {
        this.showBlockLoading();
    }

    @Override
    public void hideLoading() {
        this.hideBlockLoading();
    }

    @Override
    public void showError(String message) {
        TipDialogTools.showError(this, message, 1500);
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key by returning true, so the default finish cannot skip the
        // unsaved-text check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backWithCheck();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showRetry() {

    }

    private void backWithCheck() {
        // Any text, even whitespace, triggers the dialog, unlike canPost. For example, "  " has
        // length 2 and so asks for confirmation.
        if (mReplyEt.getText().length() > 0) {
            showExitConfirmDialog();
        } else {
            back();
        }
    }

    public void showExitConfirmDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.hasCancelButton();
        dialog.setMessage(R.string.forum_confirm_dialog_title_post);
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                // Closes the soft keyboard before leaving so it does not stay open over the
                // previous screen.
                KeyboardUtils.closeSoftKeyboard(ForumReplyActivity.this);
                ForumReplyActivity.this.back();
            }
        });
        dialog.show();
    }
}
