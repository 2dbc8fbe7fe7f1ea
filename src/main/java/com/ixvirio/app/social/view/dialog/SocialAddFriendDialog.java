/*
 * Centered popup that sends a friend request with a greeting message to one user. onCreate binds
 * the views, creates a presenter that loads the greeting and coin cost, and then wires the
 * buttons. The presenter reports back through the SocialFriendView methods here. Confirming checks
 * the message against a word filter before asking the presenter to follow the user. On success the
 * popup shows a tip, posts a friend-added event on the main thread and closes.
 */
package com.ixvirio.app.social.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.widget.CleanableEditText;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.social.event.SocialFriendEvent;
import com.ixvirio.app.social.presenter.SocialFriendPresenter;
import com.ixvirio.app.social.repository.entity.AddFriAlertEntity;
import com.ixvirio.app.social.view.SocialFriendView;

public class SocialAddFriendDialog extends CenterPopupView implements SocialFriendView {

    private CleanableEditText et_add_msg;
    private TextView tv_coin_tips;
    private TextView tv_ensure;
    private ImageView iv_close;

    /**
     * The user the request goes to, set once in the constructor.
     */
    private int targetId = 0;
    /**
     * Passed to the presenter's alert request to choose the room or non-room prompt.
     */
    private boolean isRoom;

    private SocialFriendPresenter presenter;

    public SocialAddFriendDialog(@NonNull Context context, int userId, boolean isRoom) {
        super(context);
        targetId = userId;
        this.isRoom = isRoom;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.social_dialog_add_friend;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initView must run first, because showAddFriAlert writes into the views it finds.
        // bindListen uses the presenter that initData creates.
        initView();
        initData();
        bindListen();
    }

    private void initView() {
        iv_close = findViewById(R.id.iv_close);
        et_add_msg = findViewById(R.id.et_add_msg);

        tv_coin_tips = findViewById(R.id.tv_add_coin_tips);
        tv_ensure = findViewById(R.id.tv_ensure);
        et_add_msg.setTextColor(Color.parseColor("#666666"));
    }

    private void bindListen() {
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        tv_ensure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the filter matches, an error tip says the greeting contains prohibited words
                // and nothing is sent.
                if (PartyCommon.checkWordFilter(et_add_msg.getFormatText())) {
                    TipDialogTools.showError(getContext(), "添加失败！存在违规词，请重新编辑打招呼内容~");
                } else {
                    // Sends the text from getFormatText along with targetId. The reply comes back
                    // through doFollowActionSuccess or doFollowActionErr.
                    presenter.doFollowAction(1, targetId, 1, et_add_msg.getFormatText());
                }
            }
        });

    }

    private void initData() {
        presenter = new SocialFriendPresenter();
        presenter.setView(this);
        presenter.getAddFriAlert(this.isRoom);

    }


    @Override
    protected int getMaxWidth() {
        return popupInfo.popupWidth;
    }


    @Override
    public void doFollowActionSuccess(int result) {
        TipDialogTools.showOk(getContext(), "添加成功");
        EventBus.postMain(SocialFriendEvent.class).addFriendSuccess();
        dismiss();
    }

    @Override
    public void doFollowActionErr(int result, Throwable error) {
        // Error display goes to a shared handler with a fixed code. The popup stays open, so the
        // user can edit and confirm again.
        PartyCommon.commonRequestErr(getContext(), true, 663803, error);
    }


    @Override
    public void showAddFriAlert(AddFriAlertEntity entity) {
        et_add_msg.setHint(entity.getWord());
        // The server's word is both the hint and the prefilled text, so confirming without edits
        // sends that word.
        et_add_msg.setText(entity.getWord());
        int freeCnt = entity.getFreeCnt();
        int useCnt = entity.getUseCnt();

        // Builds the tip from the coin cost and the free unlocks left today. For example, coin 10,
        // freeCnt 3 and useCnt 1 read as a cost of 10 coins, first 3 free, 2 left.
        tv_coin_tips.setText("你需要消耗" + entity.getCoin() + "金币解锁加好友（每天前" + freeCnt + "次解锁免费，还剩" + (freeCnt - useCnt) + "次）");

    }
}
