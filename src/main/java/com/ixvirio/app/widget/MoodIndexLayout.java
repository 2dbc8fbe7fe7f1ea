/*
 * Compound view that shows two mood readings side by side, one for the user and one for the lover,
 * each as a score, a face image and a short description. The constructor inflates the layout,
 * binds the views and creates a MoodIndexDialog before the first refresh. refreshMoods reads both
 * indexes from the MoodIndexManager singleton and also refreshes the dialog if it is showing.
 * Tapping either half opens that dialog in self mode or lover mode.
 */
package com.ixvirio.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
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
import com.ixvirio.app.classes.chat.view.MoodIndexDialog;

/**
 * 心情指数
 */
public class MoodIndexLayout extends LinearLayout {

    @BindView(R.id.ll_mine) LinearLayout llMine;
    @BindView(R.id.ll_lover) LinearLayout llLover;
    @BindView(R.id.tv_mine_mood_score) TextView tvMineMoodScore;
    @BindView(R.id.iv_mine_mood)       ImageView        ivMineMood;
    @BindView(R.id.tv_mine_mood_describe)  TextView tvMineMoodDescribe;
    @BindView(R.id.tv_lover_mood_score) TextView tvLoverMoodScore;
    @BindView(R.id.iv_lover_mood)       ImageView        ivLoverMood;
    @BindView(R.id.tv_lover_mood_describe)  TextView tvLoverMoodDescribe;

    /**
     * Created once in the constructor and shared by refreshMoods and onClick, so it must exist
     * before refreshMoods first runs.
     */
    private MoodIndexDialog moodIndexDialog;

    public MoodIndexLayout(Context context) {
        this(context, null);
    }


    public MoodIndexLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_mood_index, this);
        // Binding must come after inflation so the @BindView fields find the inflated children,
        // and refreshMoods below depends on those fields and on the dialog.
        ButterKnife.bind(this);
        moodIndexDialog = new MoodIndexDialog(getContext());
        refreshMoods();
    }

    /**
     * 刷新心情指数
     */
    public void refreshMoods() {
        bindMoodIndex(tvMineMoodScore,tvMineMoodDescribe,ivMineMood,MoodIndexManager.getInstance().getMineMoodIndex());
        bindMoodIndex(tvLoverMoodScore,tvLoverMoodDescribe,ivLoverMood,MoodIndexManager.getInstance().getLoverMoodIndex());
        if (moodIndexDialog.isShowing()) {
            moodIndexDialog.refresh();
        }
    }

    /**
     * A null or invalid index falls back to the default mood; otherwise types 3, 2 and 1 select
     * the happy, normal and down faces with their matching descriptions.
     */
    private void bindMoodIndex(TextView moodScoreTv,TextView describeTv,ImageView moodIv,MoodIndex index){
        if (index == null) {
            bindDefaultMood(moodScoreTv,describeTv,moodIv);
            return;
        }
        if (index.isInvalid()) {
            bindDefaultMood(moodScoreTv,describeTv,moodIv);
            return;
        }

        switch (index.getType()) {
            case 3:
                moodIv.setImageResource(R.drawable.face_happy);
                describeTv.setText(R.string.chat_mood_blue_short_desc);
                break;
            case 2:
                moodIv.setImageResource(R.drawable.face_normal_out);
                describeTv.setText(R.string.chat_mood_gray_short_desc);
                break;
            case 1:
                moodIv.setImageResource(R.drawable.face_down);
                describeTv.setText(R.string.chat_mood_red_short_desc);
                break;
        }
        // A type other than 3, 2 or 1 matches neither switch, so all three views keep whatever
        // they showed before.
        switch (index.getType()) {
            case 3:
            case 2:
            case 1:
                moodScoreTv.setText(getResources().getString(R.string.chat_mood_score,index.getScore()));
                break;
        }
    }

    // 默认显示一般心情，分数为 70
    private void bindDefaultMood(TextView moodScoreTv,TextView describeTv,ImageView moodIv){
        moodIv.setImageResource(R.drawable.face_normal_out);
        describeTv.setText(R.string.chat_mood_gray_short_desc);
        moodScoreTv.setText(getResources().getString(R.string.chat_mood_score,70));
    }

    /**
     * Both halves open the same dialog, and setSelfMode picks whether it shows the user's index or
     * the lover's index before show is called.
     */
    @OnClick({R.id.ll_mine, R.id.ll_lover})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_mine:
                moodIndexDialog.setSelfMode(true);
                moodIndexDialog.show();
                break;
            case R.id.ll_lover:
                moodIndexDialog.setSelfMode(false);
                moodIndexDialog.show();
                break;
        }
    }
}
