/*
 * A full-screen dialog that shows the current user's or the partner's mood score and, for the
 * current user, three buttons to set a new one. Views are bound in onCreate, which sets ready so
 * that refreshView can fill them; refreshView runs again whenever the mode changes. At most one
 * button can be selected, and the selection is cleared each time the dialog shows. Confirm sends a
 * random score inside the chosen button's range through MoodIndexManager when the socket state is
 * 2, then dismisses in every case.
 */
package com.ixvirio.app.classes.chat.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.mood.MoodIndex;
import com.ixvirio.app.classes.chat.mood.MoodIndexManager;
import com.ixvirio.app.model.ConfigCenter;
import com.ixvirio.app.model.User;
import com.ixvirio.app.net.socket.SocketManager;
import com.ixvirio.app.ui.dialog.AppDialog;
import com.ixvirio.app.ui.dialog.BaseDialog;
import com.ixvirio.app.ui.component.view.AvatarView;
import com.ixvirio.app.utils.log.Logger;
import com.ixvirio.app.utils.toast.ToastUtil;

import java.util.Random;

import rx.Observer;

public class MoodIndexDialog extends BaseDialog {

    /**
     * Resource id of the selected mood button, or 0 when none is selected. It decides both the
     * confirm label and the score range sent.
     */
    @IdRes
    private int selectedMoodId;

    @BindView(R.id.iv_user)
    AvatarView ivUser;

    @BindView(R.id.tv_mood_score)
    TextView tvMoodScore;

    @BindView(R.id.ll_mood_setting)
    LinearLayout llMoodSetting;

    @BindView(R.id.btn_very_good_mood)
    Button btnVeryGoodMood;

    @BindView(R.id.tv_valid_time)
    TextView tvValidTime;

    @BindView(R.id.btn_good_mood)
    Button btnGoodMood;

    @BindView(R.id.btn_normal_mood)
    Button btnNormalMood;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private boolean isSelfMood = true;
    /**
     * Stays false until onCreate has bound the views, so a refreshView call before that returns
     * without touching null fields.
     */
    private boolean ready = false;

    private Random random = new Random();

    /**
     * Shared by all three update requests. An error shows a network tip, and only a true result
     * shows the success toast.
     */
    private Observer<Boolean> saveCallback = new Observer<Boolean>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

            AppDialog.createTip(getContext(), R.string.network_error, 3000);
        }

        @Override
        public void onNext(Boolean aBoolean) {
            if (aBoolean) {
                ToastUtil.show(getContext(), R.string.chat_mood_update_success);
            }
        }
    };

    public MoodIndexDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public MoodIndexDialog(Context context) {
        this(context, 0);
    }

    /**
     * Before the dialog is created this only records the mode; the refresh in onCreate applies it
     * later.
     */
    public void setSelfMode(boolean selfMode) {
        isSelfMood = selfMode;
        refreshView();
    }

    public void refreshView() {
        if (!ready) {
            return;
        }
        // Integer division, so an interval of 150 is shown as 2.
        tvValidTime.setText(getContext().getString(R.string.chat_mood_manual_modify_introduce, ConfigCenter.getUpdateMoodIndexInterval() / 60));
        MoodIndex moodIndex = null;
        if (isSelfMood) {
            moodIndex = MoodIndexManager.getInstance().getMyMoodIndex();
            ivUser.setRoundedImage(User.getInstance().getAvatar());
            llMoodSetting.setVisibility(View.VISIBLE);
        } else {
            moodIndex = MoodIndexManager.getInstance().getLoverMoodIndex();
            ivUser.setRoundedImage(User.getInstance().getLoverAvatar());
            llMoodSetting.setVisibility(View.GONE);
        }
        // A missing or stale index shows 70 instead of the stored score.
        if (moodIndex == null || moodIndex.isUpdateDue()) {
            tvMoodScore.setText(getContext().getString(R.string.chat_mood_detail_score, 70));
        } else {
            tvMoodScore.setText(getContext().getString(R.string.chat_mood_detail_score, moodIndex.getScore()));
        }
    }

    private void onMoodSelected(View view) {

        // Tapping the selected button again clears it. Tapping another one clears all three first,
        // so at most one stays selected.
        if (selectedMoodId == view.getId()) {
            selectedMoodId = 0;
            view.setSelected(false);
            btnConfirm.setText(R.string.close);
        } else {
            btnGoodMood.setSelected(false);
            btnNormalMood.setSelected(false);
            btnVeryGoodMood.setSelected(false);

            btnConfirm.setText(R.string.confirm);

            view.setSelected(true);
            selectedMoodId = view.getId();
        }
    }

    private void resetSelection() {
        btnGoodMood.setSelected(false);
        btnNormalMood.setSelected(false);
        btnVeryGoodMood.setSelected(false);
        btnConfirm.setText(R.string.close);
        selectedMoodId = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("refreshMoodDialog");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.view_mood_index_dialog);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        // The window is sized to the full display in pixels, and its background was made
        // transparent above, so only the layout is drawn.
        lp.width = d.widthPixels;
        lp.height = d.heightPixels;
        dialogWindow.setAttributes(lp);
        ButterKnife.bind(this);

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Runs on each show, so a reused dialog does not keep the last pick.
                resetSelection();
            }
        });
        // Set only after binding; the first refresh then fills the views.
        ready = true;
        refreshView();
    }

    @OnClick({R.id.btn_very_good_mood
            , R.id.btn_good_mood
            , R.id.btn_normal_mood
            , R.id.btn_confirm})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.btn_confirm) {
            // 2 is the connected socket state
            if (SocketManager.getInstance().getState() == 2) {
                // The ranges match the types in MoodIndex: very good 81-100, good 61-80 and normal
                // 30-60. With no selection, nothing is sent.
                switch (selectedMoodId) {
                    case R.id.btn_very_good_mood:
                        MoodIndexManager.getInstance().updateMoodScore(randomInRange(81, 100)).subscribe(saveCallback);
                        break;
                    case R.id.btn_good_mood:
                        MoodIndexManager.getInstance().updateMoodScore(randomInRange(61, 80)).subscribe(saveCallback);
                        break;
                    case R.id.btn_normal_mood:
                        MoodIndexManager.getInstance().updateMoodScore(randomInRange(30, 60)).subscribe(saveCallback);
                        break;
                }
            } else if (selectedMoodId != 0) {
                // Offline with a pick shows a network tip; offline without one just closes.
                AppDialog.createTip(getContext(), R.string.network_error, 3000);
            }
            dismiss();
        } else {
            switch (view.getId()) {
                case R.id.btn_very_good_mood:
                case R.id.btn_good_mood:
                case R.id.btn_normal_mood:
                    onMoodSelected(view);
                    break;
            }
        }
    }

    private int randomInRange(int bottom, int top) {
        // Both bounds are inclusive. For 81 and 100 the count is 20, nextInt gives 0-19, so
        // results run from 81 to 100.
        int offset = top - bottom + 1;
        return random.nextInt(offset) + bottom;
    }
}
