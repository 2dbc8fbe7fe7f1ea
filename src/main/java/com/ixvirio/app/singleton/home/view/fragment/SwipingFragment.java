/*
 * Runs the home screen's stack of swipe cards: it shows nearby people as cards, sends each like or
 * pass to the injected SwipingPresenter, and asks it for more people as the stack runs low. The
 * presenter reports back through the SwipingView callbacks (onListLoaded, onLocatingFailed,
 * onLikeSucceed and the dialog methods), and these switch the searching overlay between its
 * loading, retry and nobody-around states. mContents is one list shared with the card adapter, so
 * every change to it must be followed by notifyDataSetChanged. Guard flags such as mIsAnimating
 * and mIsShowingMatch are set before a screen is opened for a result and cleared again in
 * onActivityResult. Lifecycle callbacks are forwarded to the presenter, and a connectivity
 * receiver retries failed card images when the network returns.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.model.single.ContactsModel;
import com.ixvirio.app.domain.model.single.Person;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.event.ImageIndexEvent;
import com.ixvirio.app.event.ToggleDrawerEvent;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.share.ShareConstant;
import com.ixvirio.app.share.ShareHelper;
import com.ixvirio.app.share.ShareInfo;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.internal.di.components.DaggerSingleHomeFragmentComponent;
import com.ixvirio.app.singleton.home.presenter.SwipingPresenter;
import com.ixvirio.app.singleton.home.presenter.UploadAvatarPresenter;
import com.ixvirio.app.singleton.home.view.SwipingView;
import com.ixvirio.app.singleton.home.view.activity.SingleHomeActivity;
import com.ixvirio.app.singleton.home.view.adapter.CardSwipingAdapter;
import com.ixvirio.app.singleton.home.view.dialog.SwipingCardTipDialog;
import com.ixvirio.app.singleton.home.view.dialog.UploadAvatarDialogFragment;
import com.ixvirio.app.singleton.home.view.widget.CardDisplayView;
import com.ixvirio.app.ui.dialog.AvatarReviewDialogFragment;
import com.ixvirio.app.ui.dialog.BaseDialogFragment;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.ui.dialog.TipWithIconDialog;
import com.ixvirio.app.utils.AccountUtils;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.app.utils.cachestore.TypeCacheStore;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.NetworkStateUtil;
import com.ixvirio.app.utils.extras.PermissionJumpManagement;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.extras.SingleUtils;
import com.ixvirio.app.utils.extras.TimeUtils;
import com.ixvirio.app.utils.imageloader.assist.ImageSize;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.localalbum.cropper.CropHelper;
import com.ixvirio.localalbum.cropper.CropOptions;
import com.ixvirio.router.Router;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SwipingFragment extends BadgeTitleBarFragment implements View.OnClickListener,
        ImageIndexEvent, SwipingView, CardSwipingAdapter.CardClickListener,
        CardDisplayView.CardListener {

    /**
     * Passed to the person-detail screen as its origin through setFrom.
     */
    public static final String TAG = SwipingFragment.class.getSimpleName();

    /**
     * Assigned in onCreateView and read in onListLoaded for the first-visit avatar prompt, so a
     * list result must not arrive before onCreateView has run.
     */
    private TypeCacheStore mUserCacheStore;

    @Inject
    protected SwipingPresenter mPresenter;
    @Inject
    protected UploadAvatarPresenter mUploadAvatarPresenter;
    @Inject
    AppSettingsRepository mAppSettingsRepository;

    private SimpleDraweeView mAvatarIv;

    private View mSearchingView;
    private View mPassBtn;
    private View mLikeBtn;
    private View mScanView;
    private TextView mSearchTv;
    private TextView mButton;
    private View mInfoCompletionView;
    private TextView mInfoCompletionBtn;

    private CardDisplayView mCardDisPlayView;
    /**
     * The same instance is handed to CardSwipingAdapter in bindView, so it must never be
     * reassigned. Card indexes reported by CardDisplayView are indexes into this list.
     */
    private LinkedList<Person> mContents;

    private NetworkChangeReceiver mNetworkChangeReceiver;

    private ValueAnimator mScanAnimator;

    /**
     * Posted with a 5 s delay by showLoading and removed before each new post, so only the latest
     * tip display controls when the tip hides.
     */
    private final Runnable mHideInfoCompletionRunnable = new Runnable() {
        @Override
        public void run() {
            mInfoCompletionView.setVisibility(View.GONE);
        }
    };

    /**
     * Together with mNoPersonAround, this decides what the shared retry/share button does in
     * onClick. Both are cleared on every reset load and on every successful list.
     */
    private boolean mLoadFailed = false;
    private boolean mNoPersonAround = false;
    /**
     * Stops showPairSuccessfulUi from opening a second match screen while one is open. It is
     * cleared when the match screen returns its result.
     */
    private boolean mIsShowingMatch = false;

    private AvatarReviewDialogFragment mReviewDialogFragment;
    private ConfirmDialog mAgeNotEnoughDialog;
    private HintDialog mAvatarUploadingDialog;

    /**
     * -1 means there is no pause time to compare. initData sets it to -1, onPause stamps the
     * current time, and checkReload sets it back to -1 after a reload.
     */
    private long mPauseTs;
    /**
     * Kept across view recreation, so onCreateView inflates and loads only once per fragment
     * instance and afterwards returns the same view.
     */
    private View mRootView;

    /**
     * Set when a card opens the person-detail screen and cleared when that screen's result
     * arrives, so quick repeated taps cannot open it twice.
     */
    private boolean mIsAnimating;

    private class NetworkChangeReceiver extends BroadcastReceiver {
        /**
         * CONNECTIVITY_ACTION is a sticky broadcast, so registering delivers the current state at
         * once. That first delivery is skipped, and only later changes lead to a retry.
         */
        private boolean isFirstReceiveBroadcast = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (!isFirstReceiveBroadcast) {
                    //网络状态发生了变化
                    if (NetworkStateUtil.isNetworkAvailable(context)) {
                        LogUtil.d("网络恢复");
                        // Runs only after a real change has left the network available. Loss of
                        // the network does nothing here.
                        mCardDisPlayView.attemptRetryCardImg();
                    }
                } else {
                    isFirstReceiveBroadcast = false;
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check keeps the receiver from being registered twice if the activity is created
        // again. onDestroy unregisters this single instance.
        if (mNetworkChangeReceiver == null) {
            mNetworkChangeReceiver = new NetworkChangeReceiver();
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getContext().registerReceiver(mNetworkChangeReceiver, mFilter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is attached to the presenter and the event bus on every call, including when
        // the cached root view is reused.
        this.mPresenter.setView(this);
        EventBus.register(this);
        // Everything inside runs only on the first inflation: view binding, avatar display, the
        // age check and the first reset load.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_swiping, container, false);
            initData();
            bindView();
            Account account = AccountManager.getAccount();
            // 更新头像
            updateUserAvatar(account);

            // Warns users under 18. loadData checks the age again, but showAgeNotEnoughDialog's
            // null guard keeps a second dialog from opening.
            int countAge = SingleUtils.countAge(account.getSingleInfo().getBirthday());
            if (countAge < 18) {
                showAgeNotEnoughDialog();
            }
            mUserCacheStore = CacheManager.getUserCacheStore();
            // The overlay is shown before the request starts, so the screen shows searching until
            // onListLoaded or a failure callback hides it.
            showLoading();
            loadData(true);
        }
        return mRootView;
    }

    @Override
    public void updateUserAvatar(@NonNull Account account) {
        Uri uri = AccountUtils.getAvatarUri(getContext(), account);
        // The URI last shown is stored in the view's tag, so the same avatar is not loaded again.
        // A null URI leaves the current image in place.
        if (uri != null && !uri.equals(mAvatarIv.getTag())) {
            ImageLoader2.getInstance().showImage(DisplayOptions.newBuilder(mAvatarIv)
                    .uri(uri)
                    .roundAsCircle(true)
                    .fadeDuration(0)
                    .imageSize(new ImageSize(ScreenUtils.dip2px(getContext(), 146)))
                    .placeHolderId(R.color.single_image_placeholder_color)
                    .build());
            // The tag is set only after the load has been requested, and the next call compares
            // against it.
            mAvatarIv.setTag(uri);
        }
    }

    public void showUploadAvatarDialog() {
        UploadAvatarDialogFragment dialog = new UploadAvatarDialogFragment();
        dialog.setPresenter(mUploadAvatarPresenter);
        // The dialog may have changed the avatar, so the account is read again on dismiss and the
        // new URI replaces the tag-cached one.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                updateUserAvatar(AccountManager.getAccount());
            }
        });
        FragmentManager manager = getChildFragmentManager();
        String tag = UploadAvatarDialogFragment.class.getSimpleName();
        dialog.show(manager, tag);
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Casts the host activity to SingleHomeActivity to reach its component. Any other host
        // activity would throw a ClassCastException here.
        DaggerSingleHomeFragmentComponent.builder()
                .singleHomeActivityComponent(((SingleHomeActivity) getActivity()).getSingleHomeActivityComponent())
                .fragmentModule(getFragmentModule())
                .build()
                .inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.mPresenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mPresenter.resume();
    }

    /**
     * Returns true only when it started a reset load. That happens when more than 300000 ms (5
     * minutes) have passed since the last pause, or when the user cache store has
     * "swiping_config_modified" set.
     */
    private boolean checkReload() {
        // 5 分钟后或者设置有更改时重新加载
        boolean isReload = false;
        // Example: paused at t=1,000,000 ms and checked at t=1,400,000 ms gives 400,000 ms, which
        // is more than 300,000, so a reload runs. With mPauseTs at -1 only the settings flag can
        // trigger one.
        if ((mPauseTs != -1 && System.currentTimeMillis() - this.mPauseTs > 300000) || CacheManager.getUserCacheStore().getBoolean("swiping_config_modified", false)) {
            mNoPersonAround = false;
            mLoadFailed = false;
            showLoading();
            loadData(true);
            // Reset so the same pause cannot trigger another reload. The next onPause stamps a new
            // time.
            this.mPauseTs = -1;
            isReload = true;
            // The settings flag is cleared once the reload has started, so one settings change
            // causes exactly one reload.
            CacheManager.getUserCacheStore().save("swiping_config_modified", false);
        }
        return isReload;
    }

    /**
     * Runs when the drawer host switches this fragment's visibility. It checks the age-modified
     * flag on show and may reload.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        boolean minAgeChanged = false;
        if (!hidden) {
            // "user_age_modified" is read and cleared only while the fragment is being shown. On
            // hide the flag stays set for the next show.
            minAgeChanged = CacheManager.getUserCacheStore().getBoolean("user_age_modified", false);
            if (minAgeChanged) {
                int age = SingleUtils.countAge(AccountManager.getAccount().getSingleInfo().getBirthday());
                if (age < 18) {
                    showLoading();
                    showAgeNotEnoughDialog();
                }
                CacheManager.getUserCacheStore().save("user_age_modified", false);
            }
        }
        // checkReload comes first in this condition, so it runs on every hidden change, including
        // hides. The extra load runs only if it did not reload, the fragment is now visible and
        // the age flag was set.
        if (!checkReload() && !hidden && minAgeChanged) {
            showLoading();
            loadData(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mPresenter.pause();
        // This timestamp is what checkReload compares against, so a hide or resume after a long
        // pause reloads the list.
        this.mPauseTs = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.mPresenter.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mPresenter.destroy();
        EventBus.unregister(this);
        // Pairs with the registration in onActivityCreated.
        getContext().unregisterReceiver(mNetworkChangeReceiver);
    }

    private void initData() {
        mContents = new LinkedList<>();
        // -1 stands for no pause seen yet, which keeps the time check in checkReload from
        // triggering before the first onPause.
        mPauseTs = -1;
    }

    private void bindView() {
        TitleBarView titleBar = mRootView.findViewById(R.id.titleBar);
        mCardDisPlayView = mRootView.findViewById(R.id.card_display_view);
        mLikeBtn = mRootView.findViewById(R.id.btn_like);
        mPassBtn = mRootView.findViewById(R.id.btn_pass);
        mSearchingView = mRootView.findViewById(R.id.fl_searching);
        mInfoCompletionView = mRootView.findViewById(R.id.fl_info_completion);
        mInfoCompletionBtn = mRootView.findViewById(R.id.btn_info_completion);
        mScanView = mRootView.findViewById(R.id.v_scan);
        mAvatarIv = mRootView.findViewById(R.id.iv_avatar);
        mSearchTv = mRootView.findViewById(R.id.tv_search);
        mButton = mRootView.findViewById(R.id.btn);
        // The adapter gets the live mContents list, so updates made in onListLoaded show up after
        // notifyDataSetChanged.
        mCardDisPlayView.setAdapter(new CardSwipingAdapter(mContents, this));
        mCardDisPlayView.setCardListener(this);
        titleBar.setTitle(R.string.app_name);
        titleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title bar's left button asks the host, through the event bus, to toggle the
                // drawer.
                EventBus.post(ToggleDrawerEvent.class).toggleDrawer(0);
            }
        });
        mLikeBtn.setOnClickListener(this);
        mPassBtn.setOnClickListener(this);
        mInfoCompletionBtn.setOnClickListener(this);
        mButton.setOnClickListener(this);
    }

    /**
     * reset=true clears the failure and nobody-around flags and asks the presenter for a fresh
     * list, starting from the first card in onListLoaded. reset=false fetches more cards to
     * append.
     */
    private void loadData(boolean reset) {
        if (reset) {
            mNoPersonAround = false;
            mLoadFailed = false;
        }
        // The age dialog is checked on every load, so a birthday edit made elsewhere is caught on
        // the next fetch.
        int age = SingleUtils.countAge(AccountManager.getAccount().getSingleInfo().getBirthday());
        if (age < 18) {
            showAgeNotEnoughDialog();
        }
        // The presenter locates the device and loads the list. It answers through onListLoaded,
        // onListLoadFailed, onLocatingFailed or onLocatingBanned.
        mPresenter.locateAndGetList(getContext(), reset);
    }

    /**
     * Shows the searching overlay with the rotating scan view, and sometimes a profile-completion
     * tip whose text includes the current completeness score.
     */
    private void showLoading() {
        LogUtil.d("loading on");
        SingleInfo singleInfo = AccountManager.getAccount().getSingleInfo();
        mSearchingView.setVisibility(View.VISIBLE);
        // Both thresholds come from app settings, with defaults of 50 for the passing grade and 1
        // for the daily limit.
        int singlePassingGrade = mAppSettingsRepository.getInt("single_passing_grade", 50);
        if (singleInfo.getDataIntegrity() < singlePassingGrade) {
            int times = CacheManager.getUserCacheStore().getInt("complete_tip_show_count", 0);
            int maxTimesPerDay = mAppSettingsRepository.getInt("complete_tip_daily_limit", 1);
            // Example with the defaults: integrity 40 is below 50. With a stored count of 0 the
            // tip shows and the count becomes 1. With a count of 1 it shows again (1 <= 1) and the
            // count becomes 2. After that, calls skip the tip.
            if (times <= maxTimesPerDay) {
                mInfoCompletionView.removeCallbacks(mHideInfoCompletionRunnable);
                mInfoCompletionView.setVisibility(View.VISIBLE);
                mInfoCompletionBtn.setText(getString(R.string.txt_search_around_info_integrity, singleInfo.getDataIntegrity()));
                mInfoCompletionView.postDelayed(mHideInfoCompletionRunnable, 5 * 1000);
                // The count is saved with TimeUtils.getLeftToday() as its third argument, which
                // ties the stored count to the current day.
                CacheManager.getUserCacheStore().save("complete_tip_show_count", ++times, (int) TimeUtils.getLeftToday());
            }
        } else {
            mInfoCompletionView.setVisibility(View.GONE);
        }
        mSearchTv.setVisibility(View.VISIBLE);
        mSearchTv.setText(R.string.txt_search_around_searching);
        mButton.setVisibility(View.GONE);
        // startScanAnim does nothing while an animator already exists, so repeated loading calls
        // do not stack rotations.
        startScanAnim();
    }

    /**
     * Hides the overlay but leaves the scan animator running. Callers that want it stopped call
     * stopScanAnim themselves, as onListLoaded does.
     */
    private void endLoading() {
        LogUtil.d("loading off");
        mInfoCompletionView.setVisibility(View.GONE);
        mSearchingView.setVisibility(View.GONE);
    }

    /**
     * Rotates the scan view a full turn every 3000 ms, linearly and without end, until
     * stopScanAnim cancels it.
     */
    public void startScanAnim() {
        if (mScanAnimator == null) {
            mScanAnimator = ObjectAnimator.ofFloat(mScanView, "rotation", 0.0f, 360.0f)
                    .setDuration(3000);
            mScanAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mScanAnimator.setRepeatMode(ValueAnimator.RESTART);
            mScanAnimator.setInterpolator(new LinearInterpolator());
            mScanAnimator.start();
        }
    }

    private void stopScanAnim() {
        if (mScanAnimator != null) {
            mScanAnimator.cancel();
            // Nulling the animator lets the next startScanAnim build and start a new one.
            mScanAnimator = null;
        }
    }

    /**
     * Switches the overlay to its retry state. onClick treats the button as a reload when
     * mLoadFailed is set.
     */
    public void showLoadingFailed() {
        LogUtil.d("Loading failed. ");
        mSearchingView.setVisibility(View.VISIBLE);
        mSearchTv.setVisibility(View.VISIBLE);
        mSearchTv.setText(R.string.txt_search_around_refresh);
        mButton.setVisibility(View.VISIBLE);
        mButton.setText(R.string.btn_search_around_refresh);
    }

    /**
     * Shows the overlay with the share button, and restarts the scan animation if it had been
     * stopped. onClick opens the share sheet when mNoPersonAround is set.
     */
    public void showNoPersonAround() {
        LogUtil.d("No person around. ");
        startScanAnim();
        mSearchingView.setVisibility(View.VISIBLE);
        mSearchTv.setVisibility(View.VISIBLE);
        mSearchTv.setText(R.string.txt_search_around_no_person);
        mButton.setVisibility(View.VISIBLE);
        mButton.setText(R.string.btn_search_around_share);
    }

    /**
     * Only one age dialog exists at a time. A second call while it is open does nothing.
     */
    @Override
    public void showAgeNotEnoughDialog() {
        if (mAgeNotEnoughDialog == null) {
            mAgeNotEnoughDialog = new ConfirmDialog(getContext());
            mAgeNotEnoughDialog.setTitle(R.string.txt_swiping_age_dialog_title);
            mAgeNotEnoughDialog.
                    setText(R.string.txt_swiping_age_dialog_content);
            mAgeNotEnoughDialog.setConfirmButton(R.string.know, new TipDialog.OnTipDialogClickListener() {
                @Override
                public void onClick(TipDialog tipDialog, View view) {
                    tipDialog.dismiss();
                }
            });
            mAgeNotEnoughDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing the field on dismiss lets a later age check show the dialog again.
                    mAgeNotEnoughDialog = null;
                }
            });
            mAgeNotEnoughDialog.show();
        }
    }

    /**
     * Asks the user to grant location in system settings. The given text explains why.
     */
    public void showLocalizeDialog(@StringRes int resId) {
        ConfirmDialog confimDialog = new ConfirmDialog(getContext());
        confimDialog.setTitle(R.string.title_search_around_locale_permit_dialog);
        confimDialog.setText(resId);
        confimDialog.setConfirmButton(R.string.btn_search_around_locale_permit_dialog_permit, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog tipDialog, View view) {
                // The settings screen is opened for result 4013, and onActivityResult starts a
                // reset load when it returns, whatever the result code.
                PermissionJumpManagement.goToSettingForResult(SwipingFragment.this, 4013);
                tipDialog.dismiss();
            }
        });
        confimDialog.setCancelButton(R.string.cancel, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog tipDialog, View view) {
                tipDialog.dismiss();
            }
        });
        confimDialog.show();
    }

    /**
     * Confirms a like or pass before the card is dropped. isLikeOpt picks the icon, title and
     * message.
     */
    @Override
    public void showSwipingCardTipDialog(final boolean isLikeOpt) {
        new SwipingCardTipDialog.Builder(getContext())
                .setIconDrawable(ContextCompat.getDrawable(getContext(), isLikeOpt ? R.drawable.ic_like_tip : R.drawable.ic_dislike_tip))
                .setTitle(getString(isLikeOpt ? R.string.txt_swiping_like_dialog_title : R.string.txt_swiping_pass_dialog_title))
                .setMessage(getString(isLikeOpt ? R.string.txt_swiping_like_dialog_content : R.string.txt_swiping_pass_dialog_content))
                .setPositiveBtnTextColor(ContextCompat.getColor(getContext(), R.color.single_colorAccent))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        // dropCard's argument means "to the left", which is a pass, so a like
                        // drops with false and a pass with true.
                        mCardDisPlayView.dropCard(!isLikeOpt);
                        di.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                    }
                })
                .show();
    }

    /**
     * Builds share content from fixed strings and images, then opens the share sheet titled with
     * the swiping share title. The listener ignores every outcome.
     */
    private void showShareDialog() {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setShareType(4);
        shareInfo.setTitle(getString(R.string.txt_swiping_share_content_title));
        shareInfo.setContent(getString(R.string.txt_swiping_share_content_content));
        shareInfo.setShortContent(getString(R.string.txt_swiping_share_short_content_content));
        shareInfo.setThumbUrl("https://statics.share-app.example/share_info/v6/share_single.jpg");
        shareInfo.setImageUrl("https://statics.share-app.example/share_info/v6/share_single.jpg");
        shareInfo.setShareUrl("https://share-app.example");
        shareInfo.setPlatforms(ShareConstant.DEFAULT_SHARE_PLATFORMS);
        shareInfo.setUseDefaultImg(true);
        ShareHelper shareHelper = new ShareHelper(getActivity(), shareInfo, new PlatformShareActionListener() {
            @Override
            public void onShareStart(String s) {

            }

            @Override
            public void onShareComplete(String s) {
            }

            @Override
            public void onShareError(String s) {

            }

            @Override
            public void onShareCancel(String s) {

            }
        });
        shareHelper.showShare(R.string.txt_swiping_share_title);
    }

    @Override
    public void onClick(View view) {
        int clickId = view.getId();
        CacheManager.getUserCacheStore();
        // Like and pass buttons drop the top card only if the presenter allows it. The presenter
        // may show a limit dialog instead.
        if (R.id.btn_like == clickId) {
            if (mPresenter.checkDropCardAllowable(true)) {
                mCardDisPlayView.dropCard(false);
            }
        } else if (R.id.btn_pass == clickId) {
            if (mPresenter.checkDropCardAllowable(false)) {
                mCardDisPlayView.dropCard(true);
            }
        } else if (R.id.btn == clickId) {
            if (mLoadFailed) {
                // Cleared at once so another tap during the new load does not start a second
                // reload.
                mLoadFailed = false;
                mButton.setVisibility(View.GONE);
                showLoading();
                loadData(true);
            }
            if (mNoPersonAround) {
                showShareDialog();
            }
        } else if (R.id.btn_info_completion == clickId) {
            Router.Singleton.createEditProfileStation().start(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result of the photo picker opened from the avatar-review dialog. With RESULT_OK the
            // data intent must carry "selected_img", the path handed to the presenter for upload.
            case 2048:
                if (resultCode == Activity.RESULT_OK) {
                    String path = data.getStringExtra("selected_img");
                    mPresenter.uploadNewAvatar(path);
                    if (mReviewDialogFragment != null) {
                        mReviewDialogFragment.dismiss();
                    }
                }
                break;
            // Return from the location settings screen opened by showLocalizeDialog. It reloads
            // the list from the start.
            case 4013:
                loadData(true);
            // Return from the match screen, which lets showPairSuccessfulUi open another one.
            case 2732:
                mIsShowingMatch = false;
                break;
            // Return from the person-detail screen. Its "like" and "pass" extras drop the top card
            // right or left. If both are true, like wins because it is checked first.
            case 4012:
                if (resultCode == Activity.RESULT_OK) {
                    boolean like = data.getBooleanExtra("like", false);
                    boolean dislike = data.getBooleanExtra("pass", false);
                    // 当点击喜欢时
                    if (like) {
                        mCardDisPlayView.dropCard(false);
                        // 当点击不喜欢时
                    } else if (dislike) {
                        mCardDisPlayView.dropCard(true);
                    }
                }
                // Cleared whatever the result code, so backing out of the detail screen re-enables
                // card taps.
                mIsAnimating = false;
                break;
        }
    }

    /**
     * Opens the detail screen for the tapped card at the tapped image index, unless a detail
     * screen is already on its way.
     */
    @Override
    public void onCardClick(View wrapLayout, View view, Person person, int index) {
        if (!mIsAnimating) {
            mIsAnimating = true;
            // The aspect ratio is width divided by height of the tapped view, with 1 when the
            // height is 0. Example: 300 by 400 gives 0.75.
            Router.Singleton.createPersonInfoStation()
                    .setPersonInfo(person)
                    .setImageIndex(index)
                    .setAspectRatio(view.getHeight() != 0 ? 1.0f * view.getWidth() / view.getHeight() : 1)
                    .setFrom(TAG)
                    .setAnimal(8, 8)
                    .startForResult(this, 4012);
        }
    }

    /**
     * Non-network failures lead to a location dialog and the nobody-around state. Network errors
     * lead to a toast and the retry state.
     */
    @Override
    public void onLocatingFailed(boolean isNetworkError) {
        mLoadFailed = true;
        if (!isNetworkError) {
            // The "first show" flag lives in the common cache store and is cleared on first use.
            // Only that first failure offers the settings shortcut, and later ones show a plain
            // notice.
            boolean isFirstShow = CacheManager.getCommonCacheStore().getBoolean("key_boolean_is_first_show_location_fail", true);
            if (isFirstShow) {
                CacheManager.getCommonCacheStore().save("key_boolean_is_first_show_location_fail", false);
                showLocalizeDialog(R.string.get_location_fail_message);
            } else {
                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                confirmDialog.setTitle(R.string.get_location_fail_title);
                confirmDialog.setText(R.string.get_location_fail_message);
                confirmDialog.setConfirmButton(R.string.know, new TipDialog.OnTipDialogClickListener() {
                    @Override
                    public void onClick(TipDialog tipDialog, View view) {
                        tipDialog.dismiss();
                    }
                });
                confirmDialog.show();
            }
            showNoPersonAround();
        } else {
            // A network error falls back to the retry state, and the button reloads because
            // mLoadFailed is set.
            AndroidUtils.showToast(getContext(), R.string.network_error);
            showLoadingFailed();
        }
    }

    /**
     * Location permission was refused: the settings dialog is shown with the permission text, and
     * the screen switches to the nobody-around state.
     */
    @Override
    public void onLocatingBanned() {
        mLoadFailed = true;
        showLocalizeDialog(R.string.txt_search_around_locale_permit_dialog);
        showNoPersonAround();
    }

    /**
     * Receives a page of people. A reset replaces the stack, otherwise new people are appended
     * after removing those already present.
     */
    @Override
    public void onListLoaded(boolean reset, List<Person> persons) {
        // The scan animator is cancelled before the overlay is hidden, so a later showLoading
        // starts a new rotation.
        stopScanAnim();
        endLoading();
        mNoPersonAround = false;
        mLoadFailed = false;
        // With a null list, only the flags and overlay change, but the first-visit avatar prompt
        // below still runs.
        if (persons != null) {
            if (reset) {
                mContents.clear();
                // Moves the stack back to the first card as soon as the list is cleared. The 300
                // ms post below does the same again after the adapter has been notified.
                mCardDisPlayView.goToPosition(0);
            }
            long s = System.currentTimeMillis();
            // Collects incoming people whose id is already in mContents. Example: mContents ids
            // {1,2,3} and persons {3,4} give tempContents {3}. persons then becomes {4}, and
            // mContents {1,2,3,4}.
            List<Person> tempContents = new LinkedList<>();
            for (Person p : persons) {
                for (Person t : mContents) {
                    if (p.getId() == t.getId()) {
                        tempContents.add(p);
                        break;
                    }
                }
            }
            // removeAll changes the caller's list, so the presenter must pass a mutable list.
            // After this, persons holds only the new people.
            persons.removeAll(tempContents);
            mContents.addAll(persons);
            long e = System.currentTimeMillis();
            LogUtil.d("deduplication coast = {} List size = {}", (e - s), mContents.size());
            mCardDisPlayView.getAdapter().notifyDataSetChanged();
            if (reset && persons.size() > 0) {
                mCardDisPlayView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCardDisPlayView.goToPosition(0);
                    }
                }, 300);
            }
            // No new people after removing duplicates counts as nobody around, even if cards are
            // still left to swipe.
            if (persons.size() == 0) {
                mNoPersonAround = true;
            }
            int position = mCardDisPlayView.getCurrentPosition();
            // The empty state shows when the stack is empty, when nothing new came and the current
            // position is past the end, or when the view reports position -1.
            if (mContents.size() == 0 || (persons.size() == 0 && position >= mContents.size()) || position == -1) {
                showNoPersonAround();
            }
        }

        // The upload-avatar prompt is offered only on the first list result ever seen by this
        // user, and only while the account still has the default avatar. After that the flag is
        // saved as false.
        boolean isFirstInSingleHome = mUserCacheStore.getBoolean("is_first_in_swiping", true);
        if (isFirstInSingleHome && AccountManager.getAccount().getSingleInfo().isDefaultAvatar()) {
            showUploadAvatarDialog();
            mUserCacheStore.save("is_first_in_swiping", false);
        }
    }

    /**
     * Shows the retry state. endLoading hides the overlay first and showLoadingFailed then shows
     * it again with the retry text.
     */
    @Override
    public void onListLoadFailed() {
        mLoadFailed = true;
        startScanAnim();
        endLoading();
        showLoadingFailed();
    }

    /**
     * When the liked person is the last card in mContents, the screen falls through to the empty
     * or searching state.
     */
    @Override
    public void onLikeSucceed(long id) {
        if (!mContents.isEmpty() && id == mContents.getLast().getId()) {
            if (mNoPersonAround) {
                showNoPersonAround();
            } else {
                showLoading();
            }
        }
    }

    /**
     * Moves the stack back to the first card with this id, but only if it lies before the current
     * position. Cards not yet reached stay where they are.
     */
    @Override
    public void rollbackCard(long id) {
        int position = mCardDisPlayView.getCurrentPosition();
        for (int i = 0; i < mContents.size(); i++) {
            Person p = mContents.get(i);
            if (p.getId() == id && i < position) {
                mCardDisPlayView.setCurrentPosition(i);
                break;
            }
        }
    }

    /**
     * Tells the user how many likes they have used today (dailyCount) against the daily maximum
     * (maxNum).
     */
    @Override
    public void showRemindLikeDialog(int dailyCount, int maxNum) {
        new TipWithIconDialog.Builder(getContext())
                .setTitle(getString(R.string.format_remind_like_dialog_title, dailyCount))
                .setMessage(getString(R.string.format_remind_like_dialog_message, maxNum))
                .setIconDrawable(R.drawable.ic_remainder_like)
                .setPositiveButton(R.string.know, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                })
                .setPositiveBtnTextColor(ContextCompat.getColor(getContext(), R.color.single_colorAccent))
                .show();
    }

    /**
     * isRemind picks the message and the buttons. With it set, the positive button opens the
     * profile editor and a second button just closes. Without it, one button just closes.
     */
    @Override
    public void showDailyLikeExhaustDialog(int maxNum, boolean isRemind) {
        TipWithIconDialog.Builder builder = new TipWithIconDialog.Builder(getContext())
                .setTitle(getString(R.string.format_like_exhaust_dialog_title, maxNum))
                .setMessage(getString(isRemind ? R.string.like_exhaust_dialog_message1 : R.string.like_exhaust_dialog_message2))
                .setIconDrawable(R.drawable.ic_exhaust_like);
        if (isRemind) {
            builder.setPositiveButton(R.string.complete_info_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    Router.Singleton.createEditProfileStation().start(getContext());
                    dialogInterface.dismiss();
                }
            })
                    .setPositiveBtnTextColor(ContextCompat.getColor(getContext(), R.color.single_colorAccent))
                    .setNegativeButton(R.string.know, null);
        } else {
            builder.setPositiveButton(R.string.know, null)
                    .setPositiveBtnTextColor(ContextCompat.getColor(getContext(), R.color.single_colorAccent));
        }
        builder.show();
    }

    /**
     * Opens the match screen for result 2732 unless one is already showing.
     */
    @Override
    public void showPairSuccessfulUi(@NonNull ContactsModel contactsModel) {
        if (contactsModel != null && !mIsShowingMatch) {
            mIsShowingMatch = true;
            Router.Singleton.createSwipingMatchesStation()
                    .setPersonInfo(contactsModel)
                    .setAnimal(7, 7)
                    .startForResult(this, 2732);
        }
    }

    /**
     * Shown when the current avatar fails review. The dialog cannot be cancelled, and its positive
     * button opens the photo picker with avatar cropping for result 2048.
     */
    @Override
    public void showAvatarReviewFailDialog(HttpError error) {
        String title = getString(R.string.review_avatar_title_unqualified);
        String message = getString(R.string.review_avatar_message_unqualified);
        // Kept in a field so showAvatarUploadLoading and the 2048 result can dismiss it once a new
        // photo is picked.
        mReviewDialogFragment = AvatarReviewDialogFragment.newInstance(title, message, AccountManager.getAccount().getSingleInfo().getAvatar(), 1);
        mReviewDialogFragment.setCancelable(false);
        mReviewDialogFragment.setDialogClickListener(new BaseDialogFragment.DialogClickListener() {
            @Override
            public void doPositiveClick(BaseDialogFragment dialog) {
                CropOptions cropOptions = new CropHelper(SwipingFragment.this).getDefaultOption(null);
                Router.LocalAlbum.createPickPhotoStation()
                        .setNeedPreview(false)
                        .setCropAvatarModel(true)
                        .setCropOptions(cropOptions)
                        .setLeftButtonType(1)
                        .startForResult(SwipingFragment.this, 2048);
            }
        });
        mReviewDialogFragment.show(getChildFragmentManager(), AvatarReviewDialogFragment.TAG);
    }

    /**
     * Replaces the review dialog with a waiting dialog. Cancelling it tells the presenter to stop
     * the upload.
     */
    @Override
    public void showAvatarUploadLoading() {
        if (mReviewDialogFragment != null) {
            mReviewDialogFragment.dismiss();
        }
        mAvatarUploadingDialog = HintDialog.showWaiting(getContext());
        mAvatarUploadingDialog.setHintText(R.string.image_uploading);
        mAvatarUploadingDialog.show();
        mAvatarUploadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mPresenter.onCancelUploadAvatar();
            }
        });
    }

    @Override
    public void showAvatarUploadError(Throwable error) {
        Toast.makeText(getContext(), R.string.update_avatar_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the uploaded image in a review dialog that cannot be cancelled and closes only through
     * its positive button.
     */
    @Override
    public void showAvatarUpdateSucceedUi(ImageInfo imageInfo) {
        String title = getString(R.string.review_avatar_title);
        String message = getString(R.string.review_avatar_message);
        AvatarReviewDialogFragment dialogFragment = AvatarReviewDialogFragment.newInstance(title, message, imageInfo.getUrl(), 0);
        dialogFragment.setCancelable(false);
        dialogFragment.setDialogClickListener(new BaseDialogFragment.DialogClickListener() {

            @Override
            public void doPositiveClick(BaseDialogFragment dialog) {
                dialog.dismiss();
            }
        });
        dialogFragment.show(getChildFragmentManager(), AvatarReviewDialogFragment.TAG);
    }

    /**
     * Dismisses only a waiting dialog that is still on screen, so calling it twice or before any
     * upload does nothing.
     */
    @Override
    public void hideAvatarUploadLoading() {
        if (mAvatarUploadingDialog != null && mAvatarUploadingDialog.isShowing()) {
            mAvatarUploadingDialog.dismiss();
        }
    }

    /**
     * Records the drop with the presenter, where a right drop (isLeft false) is a like, and
     * prefetches when five or fewer cards remain after this one.
     */
    @Override
    public void onCardDropped(boolean isLeft, int index, View card) {
        mPresenter.markPerson(mContents.get(index).getId(), !isLeft);
        // Both conditions together mean mContents.size() - index <= 5. Example with 20 cards:
        // index 15 matches the first test and index 16 to 19 the second, so every drop from index
        // 15 on requests more.
        if (index + 5 == mContents.size() || (mContents.size() - index) < 5) {
            loadData(false);
        }
        // Dropping the last card shows either the empty state or the searching overlay, depending
        // on whether the last load found anyone new.
        if (mContents.size() - 1 == index) {
            if (mNoPersonAround) {
                showNoPersonAround();
            } else {
                showLoading();
            }
        }
    }

    /**
     * A right release checks like permission and a left release checks pass permission, matching
     * the isLeft meaning used in onCardDropped.
     */
    @Override
    public boolean onCardReleased(boolean isLeft, int index, View card) {
        // 不允许操作时返回 true
        return !mPresenter.checkDropCardAllowable(!isLeft);
    }

    /**
     * Pulses the matching button, pass for left and like for right, from its current scale to
     * 1.15, then 0.9, then 1 over 700 ms.
     */
    @Override
    public void onCardStartAnimation(int index, boolean isLeft, View cardView) {
        View mTargetBtn = isLeft ? mPassBtn : mLikeBtn;
        ValueAnimator showAnim = ObjectAnimator.ofPropertyValuesHolder(mTargetBtn,
                PropertyValuesHolder.ofFloat("scaleX", mTargetBtn.getScaleX(), 1.15f, 0.9f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", mTargetBtn.getScaleY(), 1.15f, 0.9f, 1f)
        ).setDuration(700);
        showAnim.setInterpolator(new DecelerateInterpolator());
        showAnim.start();
    }

    /**
     * Grows the button on the drag side with progress and resets the other to 1. Example: progress
     * 0.5 gives 1.05, and progress 2 is capped at 1.1.
     */
    @Override
    public void onCardMoving(int index, boolean isLeft, float progress, View cardView) {
        float scale = Math.min(1.1f, 1.0f + progress * 0.1f);
        if (isLeft) {
            mPassBtn.setScaleX(scale);
            mPassBtn.setScaleY(scale);
            mLikeBtn.setScaleX(1.0f);
            mLikeBtn.setScaleY(1.0f);
        } else {
            mLikeBtn.setScaleX(scale);
            mLikeBtn.setScaleY(scale);
            mPassBtn.setScaleX(1.0f);
            mPassBtn.setScaleY(1.0f);
        }
    }

    /**
     * When a dragged card springs back, the button it enlarged settles from its current scale
     * through 0.9 back to 1 over 500 ms.
     */
    @Override
    public void onCardBack(int index, boolean isLeft, View cardView) {
        View mTargetBtn = isLeft ? mPassBtn : mLikeBtn;
        ValueAnimator showAnim = ObjectAnimator.ofPropertyValuesHolder(mTargetBtn,
                PropertyValuesHolder.ofFloat("scaleX", mTargetBtn.getScaleX(), 0.9f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", mTargetBtn.getScaleY(), 0.9f, 1f)
        ).setDuration(500);
        showAnim.setInterpolator(new DecelerateInterpolator());
        showAnim.start();
    }

    /**
     * Receives ImageIndexEvent through the event bus registered in onCreateView, and moves the top
     * card to that image index.
     */
    @Override
    public void onIndexChange(int index) {
        mCardDisPlayView.refreshTopCard(index);
    }
}
