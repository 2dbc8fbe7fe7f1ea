/*
 * Runs the home screen's left navigation drawer. It shows the account's nickname, circular avatar
 * and blurred background, keeps the badges on the phone-binding and settings items in step with
 * red-dot state, and swaps the activity's main content when a menu entry is tapped.
 * initializeInjector injects through the hosting SingleHomeActivity's component, and onAttach
 * records that activity and creates the fragment cache. onViewCreated binds the views and
 * registers the red-dot observer and the account listener, and onDestroyView removes them again.
 * Account data arrives on every onResume and through onInfoChange, and both paths end in
 * updateAccount.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.shizhefei.task.TaskHelper;
import com.ixvirio.app.account.model.SelectPatternTask;
import com.ixvirio.app.account.view.SelectPatternCallback;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.R2;
import com.ixvirio.app.singleton.home.internal.di.components.DaggerSingleHomeFragmentComponent;
import com.ixvirio.app.singleton.home.view.activity.SingleHomeActivity;
import com.ixvirio.app.singleton.home.view.widget.DrawerMenuItemView;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.AccountUtils;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.imageloader.assist.ImageSize;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.redpoint.RedDot;
import com.ixvirio.redpoint.RedDotDataObserver;
import com.ixvirio.redpoint.RedDotManager;
import com.ixvirio.router.Router;

import javax.inject.Inject;

public class LeftDrawerFragment extends BaseFragment implements AccountManager.AccountListener {

    @Inject
    AccountRepository accountRepository;

    public static final String TAG = LeftDrawerFragment.class.getSimpleName();
    @BindView(R2.id.iv_blur_bg)
    SimpleDraweeView mIvBlurBg;
    @BindView(R2.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R2.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R2.id.item_dots)
    DrawerMenuItemView mItemDots;
    @BindView(R2.id.item_binding_phone)
    DrawerMenuItemView mItemBindingPhone;
    @BindView(R2.id.item_help)
    DrawerMenuItemView mItemHelp;
    @BindView(R2.id.item_setting)
    DrawerMenuItemView mItemSetting;
    @BindView(R2.id.item_switch_mode)
    DrawerMenuItemView mItemSwitchMode;
    @BindView(R2.id.tv_mode)
    TextView mTvMode;
    /**
     * Set only when the host is a SingleHomeActivity; replaceHomeContent uses it to close the
     * drawer and replace the main content.
     */
    private SingleHomeActivity mActivity;

    /**
     * Caches content fragments keyed by the flag passed to replaceHomeContent, so repeated taps
     * reuse one instance; it is recreated empty on every attach.
     */
    private SparseArray<Fragment> mFragments;

    Unbinder unbinder;

    /**
     * Executes the SelectPatternTask that is started after the mode-switch confirmation.
     */
    private TaskHelper<Object> taskHelper = new TaskHelper<>();

    /**
     * Mirrors the "has new" flag of red dot 8 onto the settings item's badge. RedDotManager calls
     * it on changes, and onViewCreated calls it once by hand.
     */
    private RedDotDataObserver mNoticeRedDotObserver = new RedDotDataObserver() {

        @Override
        public void onRedDotChanced(RedDot dataModel) {
            if (dataModel.isHasNew()) {
                mItemSetting.showRedPointBadger();
            } else {
                mItemSetting.hideBadger();
            }
        }
    };

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // The cast requires getActivity() to be a SingleHomeActivity; any other host throws
        // ClassCastException here.
        DaggerSingleHomeFragmentComponent.builder()
                .singleHomeActivityComponent(((SingleHomeActivity) getActivity()).getSingleHomeActivityComponent())
                .fragmentModule(getFragmentModule())
                .build()
                .inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SingleHomeActivity) {
            mActivity = (SingleHomeActivity) context;
        }
        mFragments = new SparseArray<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_left_drawer, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // When this setting is true, the mode label is hidden, and the switch-mode item later asks
        // for confirmation instead of navigating at once.
        boolean isCloseChangeMode =  BaseApplication.getApplicationComponent().appSettingsRepository().getBoolean("app_close_change_mode",false);
        if (isCloseChangeMode) {
            mTvMode.setVisibility(View.GONE);
        }
        // register returns the current red dot, which is pushed through the observer straight away
        // so the badge is right before any change event. This must come after ButterKnife.bind
        // because the observer touches mItemSetting.
        RedDot redDot = RedDotManager.register(mNoticeRedDotObserver, 8);
        AccountManager.regiseterListener(this);
        mNoticeRedDotObserver.onRedDotChanced(redDot);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from AccountManager on every resume, which picks up changes made while another
        // screen was in front.
        updateAccount(AccountManager.getAccount());
    }

    /**
     * Badges the phone-binding item and sets red dot 6 only when the phone is empty and the user
     * cache has not recorded key_has_enter_phone_bind. For example, an empty phone with the flag
     * false shows the badge, while any phone number, or the flag true, hides it. Nickname and
     * avatar change only when SingleInfo is present. The account must be non-null and the views
     * bound.
     */
    private void updateAccount(Account account) {
        String phone = account.getPhone();
        RedDot redDot = RedDotManager.getRedDotInstance(6);
        if (TextUtils.isEmpty(phone) &&
                !CacheManager.getUserCacheStore().getBoolean("key_has_enter_phone_bind", false)) {
            mItemBindingPhone.showRedPointBadger();
            redDot.setHasNew(true);
        } else {
            mItemBindingPhone.hideBadger();
            redDot.setHasNew(false);
        }
        SingleInfo singleInfo = account.getSingleInfo();
        if (singleInfo != null) {
            mTvNickname.setText(singleInfo.getNickname());
            Uri avatarUri = AccountUtils.getAvatarUri(getContext(), account);
            // The avatar URI is stored as the view's tag, so an unchanged URI skips reloading both
            // the avatar and the blurred background on each resume or info change.
            if (avatarUri != null && !avatarUri.equals(mIvAvatar.getTag())) {
                ImageLoader2.getInstance().showImage(DisplayOptions.newBuilder(mIvAvatar)
                        .uri(avatarUri)
                        .scaleType(6)
                        .placeHolderId(R.color.single_image_placeholder_color)
                        .imageSize(new ImageSize(ScreenUtils.dip2px(getContext(), 97f)))
                        .roundAsCircle(true)
                        .borderColor(Color.parseColor("#4DFFFFFF"))
                        .borderWidth(ScreenUtils.dip2px(getContext(), 1f))
                        .build());

                AccountUtils.loadAvatarBlurBg(mIvBlurBg, avatarUri);
                mIvAvatar.setTag(avatarUri);

            }
        }
    }

    /**
     * Maps each drawer entry to a content flag: header 1, dots 2, binding phone 3, help 4, setting
     * 5. The switch-mode item does not change content; it leaves the current mode, either after a
     * confirm dialog or directly.
     */
    @OnClick({R2.id.left_drawer_header_container, R2.id.item_dots, R2.id.item_binding_phone,
            R2.id.item_help, R2.id.item_setting, R2.id.item_switch_mode})
    public void onMenuItemClicked(View v) {
        int vId = v.getId();
        if (vId == R.id.left_drawer_header_container) {
            replaceHomeContent(1);
        } else if (vId == R.id.item_dots) {
            replaceHomeContent(2);
        } else if (vId == R.id.item_binding_phone) {
            replaceHomeContent(3);
        } else if (vId == R.id.item_help) {
            replaceHomeContent(4);
        } else if (vId == R.id.item_setting) {
            replaceHomeContent(5);
        } else if (vId == R.id.item_switch_mode) {
            boolean isCloseChangeMode =  BaseApplication.getApplicationComponent().appSettingsRepository().getBoolean("app_close_change_mode",false);
            // With the setting on, confirming clears relation_change_type_key from the user cache
            // and then runs SelectPatternTask with SelectPatternCallback; cancelling only
            // dismisses the dialog.
            if (isCloseChangeMode) {
                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                confirmDialog.setText("注意：切换模式后无法回到单身模式！");
                confirmDialog.setConfirmButton(R.string.ok, new TipDialog.OnTipDialogClickListener() {
                    @Override
                    public void onClick(TipDialog dialog, View view) {
                        dialog.dismiss();
                        CacheManager.getUserCacheStore().delete("relation_change_type_key");
                        taskHelper.execute(new SelectPatternTask(accountRepository, 1),
                                new SelectPatternCallback(getActivity(), 1));
                    }
                });
                confirmDialog.setCancelButton(R.string.cancel, new TipDialog.OnTipDialogClickListener() {
                    @Override
                    public void onClick(TipDialog dialog, View view) {
                        dialog.dismiss();
                    }
                });
                // When the ConfirmDialog is a Dialog it is shown through VdsAgent.showDialog;
                // otherwise it is shown directly.
                if (!(confirmDialog instanceof Dialog)) {
                    confirmDialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) confirmDialog);
                }
            } else {
                    // With the setting off, opens the select-pattern screen through the router and
                    // finishes the host activity right away.
                    Router.Account.createSelectPatternStation().setAnimal(3, 2).start(this);
                    getActivity().finish();
            }
        }
    }

    /**
     * Looks up the fragment for a flag, creating it on first use and caching most of them, then
     * closes the drawer and hands the fragment to the activity. Flag 2 and any unknown flag first
     * take a SwipingFragment already registered under SwipingFragment.TAG, so the swiping screen
     * is not duplicated. For example, flag 7 reuses that fragment; without one it creates a
     * SwipingFragment cached under key 7.
     */
    public void replaceHomeContent(int contentFlag) {
        Fragment fragment;
        switch (contentFlag) {
            case 1:
                fragment = mFragments.get(contentFlag);
                if (fragment == null) {
                    fragment = new ProfilePreviewFragment();
                    mFragments.put(contentFlag, fragment);
                }
                break;

            case 2:
                fragment = getFragmentManager().findFragmentByTag(SwipingFragment.TAG);
                if (fragment == null) {
                    fragment = mFragments.get(contentFlag);
                    if (fragment == null) {
                        fragment = new SwipingFragment();
                        mFragments.put(contentFlag, fragment);
                    }
                }
                break;

            case 3:
                fragment = mFragments.get(contentFlag);
                if (fragment == null) {
                    fragment = new BindPhoneGuideFragment();
                    mFragments.put(contentFlag, fragment);
                }
                // Opening the binding guide clears the item's badge at once; red dot 6 is left as
                // it is until the next updateAccount.
                mItemBindingPhone.hideBadger();
                break;
            case 4:
                fragment = mFragments.get(contentFlag);
                if (fragment == null) {
                    // Unlike the other cases, the new GreenerFragment is not put into mFragments,
                    // so each tap on help creates a fresh instance.
                    fragment = new GreenerFragment();
                }
                break;
            case 5:
                fragment = mFragments.get(contentFlag);
                if (fragment == null) {
                    fragment = new SettingFragment();
                    mFragments.put(contentFlag, fragment);
                }
                break;
            default:
                fragment = getFragmentManager().findFragmentByTag(SwipingFragment.TAG);
                if (fragment == null) {
                    fragment = mFragments.get(contentFlag);
                    if (fragment == null) {
                        fragment = new SwipingFragment();
                        mFragments.put(contentFlag, fragment);
                    }
                }
                break;
        }
        mActivity.toggleDrawer(0);
        if (mActivity != null && fragment != null) {
            mActivity.replaceContent(fragment);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The account listener and the red-dot observer are removed along with unbinding, so later
        // account or red-dot changes do not reach the cleared view fields.
        unbinder.unbind();
        AccountManager.unregiseterListener(this);
        RedDotManager.unRegister(mNoticeRedDotObserver, 8);
    }

    @Override
    public void onInfoChange(Account account) {
        updateAccount(account);
        LogUtil.d("getAccount Info changed");
    }
}
