/*
 * Keeps the title-bar badges of the home fragments in step with the red-dot registry. On attach it
 * registers a group over types 6 and 8 and a single observer for type 7. Once the view exists,
 * initTitleBar finds the title bar and the optional message button, and both callbacks are run
 * once by hand so the badges show the current state. The game action button is inflated from a
 * view stub on the first showEnterGameActionBtn(true), which also registers for type 9, and hiding
 * the button unregisters that type. Callbacks do nothing until mTitleBar is set, and onDestroy
 * unregisters the group and both single types.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.common.utils.BadgeUtils;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.event.ToggleDrawerEvent;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.view.activity.SingleHomeActivity;
import com.ixvirio.redpoint.RedDot;
import com.ixvirio.redpoint.RedDotDataObserver;
import com.ixvirio.redpoint.RedDotGroup;
import com.ixvirio.redpoint.RedDotGroupDataChangeListener;
import com.ixvirio.redpoint.RedDotManager;

public class BadgeTitleBarFragment extends BaseFragment implements RedDotDataObserver, RedDotGroupDataChangeListener {

    /**
     * Subclasses may assign this in onCreateView. The red-dot callbacks treat null as a view that
     * is not ready yet and skip the update.
     */
    protected TitleBarView mTitleBar;

    private TextView mTvMsgBadge;

    /**
     * The three view fields below stay null until showEnterGameActionBtn(true) first inflates this
     * stub, and initTitleBar resets them to null for each new view.
     */
    private ViewStub mViewStubGameActionBtn;
    private View mGameActionBtn;
    private TextView mTvGameBadge;
    private ImageView mIvGameIcon;


    private RedDotGroup mRedDotGroup;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The group's isHasDot drives the left-button badge in notifyDataChange. It is registered
        // in onAttach, before any view exists, so callbacks can arrive while mTitleBar is still
        // null.
        mRedDotGroup = RedDotManager.registerGroup(this, new int[]{6, 8});

        //监听新消息变化
        RedDotManager.register(this, 7);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitleBar(view);
        // Pushes the current state once, because callbacks that arrived before the views existed
        // were dropped by the mTitleBar null check.
        notifyDataChange(mRedDotGroup);
        onRedDotChanced(RedDotManager.getRedDotInstance(7));
    }

    private void initTitleBar(View rootView) {
        mTitleBar = ((TitleBarView) rootView.findViewById(R.id.titleBar));
        if (mTitleBar == null) {
            // The title bar is required, so a layout without R.id.titleBar fails here instead of
            // later in a callback.
            throw new RuntimeException("Not found TitlebarView");
        }

        mViewStubGameActionBtn = mTitleBar.findViewById(R.id.view_stub_action_game_btn);
        // Forgets the views of an earlier view hierarchy, so the next show inflates again from the
        // new stub.
        mGameActionBtn = null;
        mIvGameIcon = null;
        mTvGameBadge = null;

        // The message button is optional. Without it, mTvMsgBadge is not set here.
        View msgBtn = mTitleBar.findViewById(R.id.action_btn_new_msg);
        if (msgBtn != null) {
            //消息按钮
            mTitleBar.setRightLayoutPadding(0);
            mTvMsgBadge = msgBtn.findViewById(R.id.tv_msg_badge);
            msgBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.post(ToggleDrawerEvent.class).toggleDrawer(1);
                }
            });
        }
    }


    public void showEnterGameActionBtn(boolean show) {
        if (show) {
            // A ViewStub can be inflated only once, so later shows reuse the views found here.
            if (mGameActionBtn == null) {
                mGameActionBtn = mViewStubGameActionBtn.inflate();
                mIvGameIcon = mGameActionBtn.findViewById(R.id.iv_game_icon);
                mTvGameBadge = mGameActionBtn.findViewById(R.id.tv_game_badge);
            }
            // Already-visible buttons are skipped, so repeated show calls do not register for type
            // 9 again or replace the listener.
            if (mGameActionBtn.getVisibility() != View.VISIBLE) {
                mTitleBar.setRightButtonClickListener(null);
                mGameActionBtn.setVisibility(View.VISIBLE);
                mGameActionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentActivity activity = getActivity();
                        if (activity instanceof SingleHomeActivity) {
                            ((SingleHomeActivity) activity)
                                    .getHomePresenter().startGame(activity);
                        }
                    }
                });
                // Registers for game-button updates and applies the current dot at once, because
                // the badge view has only just been set up.
                RedDot redDotInstance = RedDotManager.register(this, 9);
                onRedDotChanced(redDotInstance);
            }
        } else {
            // If the button was never inflated, there is nothing to hide or unregister.
            if (mGameActionBtn != null) {
                mGameActionBtn.setVisibility(View.GONE);
                RedDotManager.unRegister(this, 9);
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        RedDotManager.unRegisterGroup(mRedDotGroup);
        RedDotManager.unRegister(this, 7);
        RedDotManager.unRegister(this, 9);
    }

    @Override
    public void onRedDotChanced(RedDot redDot) {
        if (mTitleBar == null) {
            return;
        }

        // Only types 7 and 9 are handled. Group types 6 and 8 arrive through notifyDataChange
        // instead.
        switch (redDot.getType()) {
            case 7:
                if (mTvMsgBadge != null) {
                    // The message badge shows the numeric new count.
                    BadgeUtils.showNumBadger(mTvMsgBadge, redDot.getNewCount());
                }
                break;
            case 9:
                if (mTvGameBadge != null) {
                    // The game badge is a plain show or hide driven by isHasNew, not a count.
                    mTvGameBadge.setVisibility(redDot.isHasNew() ? View.VISIBLE : View.GONE);
                }
                break;
        }
    }

    @Override
    public void notifyDataChange(RedDotGroup redDotGroup) {
        if (mTitleBar == null) {
            return;
        }
        if (redDotGroup.isHasDot()) {
            // When any dot in the group is set, the left badge is shown with 0 passed in;
            // otherwise it is hidden.
            mTitleBar.showLeftButtonBadge(0);
        } else {
            mTitleBar.hideLeftButtonBadge();
        }
    }

}
