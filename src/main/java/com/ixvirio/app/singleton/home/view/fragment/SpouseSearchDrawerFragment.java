/*
 * Builds the side drawer for the spouse-search screen. The drawer has a header with the account's
 * avatar, a blurred copy of that avatar and the nickname, plus menu rows. Each row either asks the
 * host SpouseSearchActivity to switch content or leaves for a mode-selection route. The view tree
 * is inflated once and reused on later onCreateView calls. From onViewCreated until onDestroyView
 * the fragment is an AccountManager listener, so account changes refresh the header through
 * updateAccount.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.model.account.LoveInfo;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.internal.di.components.DaggerSingleHomeFragmentComponent;
import com.ixvirio.app.singleton.home.view.activity.SpouseSearchActivity;
import com.ixvirio.app.singleton.home.view.widget.DrawerMenuItemView;
import com.ixvirio.app.utils.AccountUtils;
import com.ixvirio.app.utils.SingleImageUtils;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.imageloader.assist.ImageSize;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;
import com.ixvirio.router.Router;

/**
 * 侧滑菜单
 *
 */

public class SpouseSearchDrawerFragment extends BaseFragment implements View.OnClickListener, AccountManager.AccountListener {

    /**
     * Avatar image; its tag stores the last avatar URL loaded, so the same URL is not fetched
     * again.
     */
    SimpleDraweeView mIvAvatar;
    SimpleDraweeView mIvBlurBg;
    TextView         mTvNickname;
    /**
     * Cached root; once set, onCreateView skips inflation and returns the same tree with its
     * listeners already attached.
     */
    private View     mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_spouse_search_drawer, container, false);
            mIvAvatar = mRootView.findViewById(R.id.iv_avatar);
            mIvBlurBg = mRootView.findViewById(R.id.iv_bg);
            mTvNickname = mRootView.findViewById(R.id.tv_nickname);

            // Gives the header a top margin equal to the status bar height, so its content starts
            // below the status bar.
            View headerView = mRootView.findViewById(R.id.left_drawer_header_container);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();
            lp.setMargins(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
            headerView.setLayoutParams(lp);

            mRootView.findViewById(R.id.left_drawer_header_container).setOnClickListener(this);
            DrawerMenuItemView menuItemView = mRootView.findViewById(R.id.item_switch_mode);
            menuItemView.setOnClickListener(this);
            mRootView.findViewById(R.id.item_setting).setOnClickListener(this);
            mRootView.findViewById(R.id.item_home).setOnClickListener(this);
            TextView modeTv = mRootView.findViewById(R.id.tv_mode);
            modeTv.setText(R.string.txt_spouse_search_drawer_mode);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without them the icon would have no size.
            Drawable modeDrawable = getResources().getDrawable(R.drawable.ic_spouse_search_drawer_mode);
            modeDrawable.setBounds(0, 0, modeDrawable.getMinimumWidth(), modeDrawable.getMinimumHeight());
            modeTv.setCompoundDrawables(modeDrawable, null, null, null);
            // A stored app setting, false when absent; when true it hides both the mode-switch row
            // and its label.
            boolean isClose = BaseApplication.getApplicationComponent().appSettingsRepository().getBoolean("app_close_change_mode", false);
            if (isClose) {
                menuItemView.setVisibility(View.GONE);
                modeTv.setVisibility(View.GONE);
            }
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here pairs with unregistering in onDestroyView, so each view lifetime holds
        // one registration. The header is then filled at once from the current account instead of
        // waiting for a change.
        AccountManager.regiseterListener(this);
        updateAccount(AccountManager.getAccount());
    }

    /**
     * Reads the love info from AccountManager's current account, and does nothing when there is
     * none. The nickname is set on every call. The avatar and blurred background reload only when
     * the URL is non-null and differs from mIvAvatar's tag, so a second callback with the same URL
     * skips both loads.
     */
    private void updateAccount(Account account) {
        LoveInfo loveInfo = AccountManager.getAccount().getLoveInfo();
        if (loveInfo != null) {
            mTvNickname.setText(loveInfo.getNickname());
            String avatarUrl = loveInfo.getAvatar();
            if (avatarUrl != null && !avatarUrl.equals(mIvAvatar.getTag())) {
                Uri imageUri = SingleImageUtils.getBestScaleImageUri(getContext(), avatarUrl);
                // Loads the avatar as a circle with a translucent white 1dp border, sized from
                // 97dp converted to pixels.
                ImageLoader2.getInstance().showImage(
                        DisplayOptions.newBuilder(mIvAvatar)
                                .uri(imageUri)
                                .scaleType(6)
                                .placeHolderId(R.color.single_image_placeholder_color)
                                .imageSize(new ImageSize(ScreenUtils.dip2px(getContext(), 97)))
                                .roundAsCircle(true)
                                .borderColor(Color.parseColor("#4DFFFFFF"))
                                .borderWidth(ScreenUtils.dip2px(getContext(), 1))
                                .build());

                AccountUtils.loadAvatarBlurBg(mIvBlurBg, imageUri);
                // The tag is stored after both loads start, so the next call with this URL is
                // skipped.
                mIvAvatar.setTag(avatarUrl);
            }
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // The cast requires the host to be SpouseSearchActivity, whose component supplies the
        // parent dependencies for this fragment.
        DaggerSingleHomeFragmentComponent.builder()
                .singleHomeActivityComponent(((SpouseSearchActivity) getActivity()).getSingleHomeActivityComponent())
                .fragmentModule(getFragmentModule())
                .build()
                .inject(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int vId = v.getId();
        // The header, settings and home rows each hand a different code to the host's switchMain.
        // The mode row opens the select-pattern route and then finishes the host activity.
        if (R.id.left_drawer_header_container == vId) {
            ((SpouseSearchActivity) getActivity()).switchMain(2734);
        } else if (R.id.item_switch_mode == vId) {
            Router.Account.createSelectPatternStation()
                    .setAnimal(3, 2)
                    .start(this);
            getActivity().finish();
        } else if (R.id.item_setting == vId) {
            ((SpouseSearchActivity) getActivity()).switchMain(2733);
        } else if (R.id.item_home == vId) {
            ((SpouseSearchActivity) getActivity()).switchMain(2732);
        }
    }

    @Override
    public void onInfoChange(Account account) {
        // Called by AccountManager while this fragment is registered.
        updateAccount(account);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AccountManager.unregiseterListener(this);
    }

}
