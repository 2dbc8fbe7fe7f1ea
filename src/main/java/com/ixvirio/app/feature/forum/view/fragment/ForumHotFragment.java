/*
 * Hosts one forum feed list, chosen by the category id in its arguments, and acts as the view for
 * an injected presenter. Refresh and load-more requests go through loadData to the presenter,
 * which answers through renderList, showLoading and hideLoading, while mLastUpdatedTs carries the
 * paging cursor between pages. Item taps come back from the adapter through onItemClick and are
 * routed by data type to topic, event, banner, web and ad handlers. Event bus callbacks keep
 * red-packet badges and ads in step across categories, and ad slots are filled as rows attach. A
 * weakly held listener supplies the shared new-notification count shown in the list header.
 */
package com.ixvirio.app.feature.forum.view.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dorrotro.common.event.AdReportEvent;
import com.dorrotro.common.event.VipEvent;
import com.dorrotro.common.framwork.IView;
import com.dorrotro.common.glide.listener.RecyclerViewPauseOnScrollListener;
import com.dorrotro.common.manager.AdConfigManager;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.forum.ForumGroupDetailStation;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.ads.entity.ProviderEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.data.event.PacketCountUpdate;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.data.net.forum.PacketCountEntity;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.event.AdRequestEvent;
import com.ixvirio.app.feature.forum.internal.di.components.DaggerForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.components.ForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule;
import com.ixvirio.app.feature.forum.model.ForumDataAdModel;
import com.ixvirio.app.feature.forum.model.ForumDataAuthorModel;
import com.ixvirio.app.feature.forum.model.ForumDataBannerModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseAdModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.ForumDataColumnModel;
import com.ixvirio.app.feature.forum.model.ForumDataEventModel;
import com.ixvirio.app.feature.forum.model.ForumDataFromModel;
import com.ixvirio.app.feature.forum.model.ForumDataKolArticleModel;
import com.ixvirio.app.feature.forum.model.ForumDataNewNotificationModel;
import com.ixvirio.app.feature.forum.model.ForumDataNoFollowTopicModel;
import com.ixvirio.app.feature.forum.model.ForumDataRecommendListModel;
import com.ixvirio.app.feature.forum.model.ForumDataTopTopicModel;
import com.ixvirio.app.feature.forum.model.ForumDataTopicModel;
import com.ixvirio.app.feature.forum.presenter.ForumHotPresenter;
import com.ixvirio.app.feature.forum.presenter.impl.ForumHotPresenterImpl;
import com.ixvirio.app.feature.forum.repository.AdRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;
import com.ixvirio.app.feature.forum.utils.ForumHelper;
import com.ixvirio.app.feature.forum.utils.ForumUtils;
import com.ixvirio.app.feature.forum.view.ForumHasNewNotificationView;
import com.ixvirio.app.feature.forum.view.ForumListPageView;
import com.ixvirio.app.feature.forum.view.RefreshNotificationListener;
import com.ixvirio.app.feature.forum.view.activity.ForumEventActivity;
import com.ixvirio.app.feature.forum.view.adapter.ForumListPageAdapter;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListItemBaseViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListNewNotificationViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.ForumViewHolderFactory;
import com.ixvirio.app.feature.forum.view.widget.SolidsWindowHelp;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerView;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.redpoint.RedDotGroup;
import com.ixvirio.redpoint.RedDotGroupDataChangeListener;
import com.ixvirio.redpoint.RedDotManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements many callback interfaces at once, so the adapter, the refreshable list, the
 * presenter, the parent ForumFragment and the event bus all call back into this one instance and
 * share its fields.
 */
public class ForumHotFragment extends BaseFragment implements ForumListPageAdapter.OnItemClickListener, RefreshRecyclerView.OnRefreshListener,
        ForumListPageView, ForumHasNewNotificationView, IView, RefreshNotificationListener, ForumFragment.Refreshable, PacketCountUpdate, AdRequestEvent, VipEvent {

    /**
     * Serves two purposes: it is the display time of the no-partner error tip in goToPost, and the
     * delay in milliseconds after each rendered page before the refresh icon's spin is cancelled.
     */
    public static final int MIN_ANIMATION_DURATION = 1500;
    private final int mLimit = 20;
    /**
     * Paging cursor. A value of 0 means the next result replaces the list, and a positive value
     * means it is appended. Every non-load-more request resets it to 0, and the last topic of each
     * page with content advances it.
     */
    private long mLastUpdatedTs = 0L;
    /**
     * Feed category read from the arguments. It is -1 if the key is absent and 0 if there are no
     * arguments at all. It selects the analytics events, add-button visibility, empty-state
     * handling and which cross-category events apply.
     */
    private int mCategoryId;
    private ForumListPageAdapter mAdapter;
    private RefreshRecyclerView mRecyclerView;
    private ImageView mFloadingRefreshView;
    private ForumListNewNotificationViewHolder mNewNotificationView;
    /**
     * Held weakly so the notification source can be collected. Every read goes through get() and
     * treats a cleared reference the same as no listener.
     */
    private WeakReference<RefreshNotificationListener> mRefreshNotificationListener;
    private ForumActivityComponent mForumActivityComponent;
    private String scene = null;
    private List<ForumDataBaseModel> mForumDataBaseModels = new ArrayList<>();
    @Inject
    protected ClassicFaceFactory mFaceFactory;

    @Inject
    protected ForumSettingRepository mForumSettingRepository;

    @Inject
    protected ForumHotPresenter mPresenter;

    @Inject
    protected ForumSettingRepository mConfigRepository;

    @Inject
    protected ForumHelper mForumHelper;

    /**
     * Holds the inflated layout; renderList posts the automatic load-more on it.
     */
    private ViewGroup mRootView = null;
    private AdRepository adRepository;
    private ImageView mIvAdd;
    private RelativeLayout mReAdd;
    private RedDotGroup mEventDotGroup;
    /**
     * Set once a short page has triggered an automatic load-more, so renderList asks for extra
     * data at most once per refresh. It is cleared by refresh and onRefresh.
     */
    private boolean hasAutoRequestMore = false;
    /**
     * Counts load-more calls since the last fresh load; startLoadAnim only spins the icon while
     * this is below 2.
     */
    private int mAnimExecuteCount = 0;
    /**
     * Recreated on each tap of the add button; every menu entry dismisses it after acting.
     */
    private SolidsWindowHelp mWindowHelp;


    /**
     * Rebinds every row when the page becomes visible. The null check matters because the hint can
     * arrive before createView has built the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && null != mAdapter) {
            LogUtil.d("ForumHotFragment visibleToUser");
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // The category must be known here, before createView and initView read it to configure
            // the adapter, the add button and analytics.
            mCategoryId = bundle.getInt("extra_category_id", -1);
        }
        // Pairs with the unregister call in onDestroy, so packet, ad and VIP events reach this
        // instance for its whole lifetime, including while its view is destroyed.
        EventBus.register(this);

        // This repository is handed to the presenter in createView; the adapter gets its own
        // separate instance in initView.
        adRepository = new AdRepository(new RemoteDatasource(new ForumApi()));
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d("mRootView = {} savedInstanceState = {}", mRootView, savedInstanceState);

        mRootView = (ViewGroup) inflater.inflate(R.layout.fragment_forum_hot, container, false);

        // The presenter needs its view before initView runs, because later callbacks such as
        // showLoading and renderList go straight back to this fragment.
        mPresenter.setView(this);
        if (mPresenter instanceof ForumHotPresenterImpl) {
            ((ForumHotPresenterImpl) mPresenter).setAdRepository(adRepository);
        }

        initView(mRootView);
        LogUtil.d("mConfigAdOffset = {}");

        // Watches red-dot ids 4 and 5. Any change toggles the dot on the add button and reloads
        // the first page, which refresh skips if a refresh is already running. The group is
        // unregistered in onDestroyView.
        mEventDotGroup = RedDotManager.registerGroup(new RedDotGroupDataChangeListener() {
            @Override
            public void notifyDataChange(RedDotGroup redDotGroup) {
                LogUtil.d("更新通知红点个数={} 是否展示红点={}", redDotGroup.getNewCount(), redDotGroup.isHasDot());
                showAddRed();
                refresh();
            }
        }, new int[]{4, 5});

        return mRootView;
    }

    /**
     * Reads mEventDotGroup, so it must only run after createView has registered the group, as it
     * does in onResume and in the group listener.
     */
    private void showAddRed() {
        mIvAdd.setVisibility(mEventDotGroup.isHasDot() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Sends one analytics event each time the page becomes visible, keyed by category 1, 2 or 5;
     * other categories send none.
     */
    @Override
    protected void onVisibleToUserChanged(boolean visibleToUser) {
        super.onVisibleToUserChanged(visibleToUser);

        if (visibleToUser) {
            if (1 == mCategoryId) {
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.forum.hot");
            } else if (2 == mCategoryId) {
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.forum.new");
            } else if (5 == mCategoryId) {
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.forum.follow");
            }
        }
    }

    /**
     * The first data load happens here rather than in createView, so a page that is never shown
     * makes no request.
     */
    @Override
    protected void onWindowFirstShow() {
        super.onWindowFirstShow();
        refresh();
    }

    /**
     * Wires the views, adapter and listeners. It reads mCategoryId, which onCreate has set, and
     * creates mRefreshAnimation, which startLoadAnim and the stop runnable rely on.
     */
    private void initView(ViewGroup parent) {
        mRecyclerView = parent.findViewById(R.id.refresh_recycler_view);
        mFloadingRefreshView = parent.findViewById(R.id.image_floading);
        mIvAdd = parent.findViewById(R.id.img_add_red);
        mReAdd = parent.findViewById(R.id.re_add);

        // The add button starts visible only for category 1. The scroll listener below shows it
        // again only for category 1.
        if (mCategoryId == 1) {
            mReAdd.setVisibility(View.VISIBLE);
        } else {
            mReAdd.setVisibility(View.GONE);
        }

        // The adapter gets its own ad repository, separate from the presenter's, and this fragment
        // as its item-click and attach listener.
        mAdapter = new ForumListPageAdapter(getContext(), mFaceFactory, mCategoryId, this, new AdRepository(new RemoteDatasource(new ForumApi())));

        // Reads the swipe spinner color from the current theme, falling back to black if the
        // attribute is not set. The array is recycled once the color has been read.
        TypedArray typedArray = getContext().obtainStyledAttributes(new int[]{R.attr.forum_swiperefreshlayout_refrush});

        View noMoreView = LayoutInflater.from(getContext()).inflate(R.layout.view_forum_no_more, mRecyclerView, false);

        ForumListItemBaseViewHolder mNoMorderViewHolder = new ForumListItemBaseViewHolder(noMoreView);
        mAdapter.setNoMoreView(mNoMorderViewHolder);

        int color = typedArray.getColor(0, Color.BLACK);
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(color, color, color);
        typedArray.recycle();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setOnRefreshListener(this);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.shape_recharge_line_1));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        View loadMoreView = LayoutInflater.from(getContext()).inflate(R.layout.view_forum_loadmore_progress, parent, false);
        ForumListItemBaseViewHolder mLoadMolderViewHolder = new ForumListItemBaseViewHolder(loadMoreView);
        mAdapter.setLoadMoreView(mLoadMolderViewHolder);

        // Pauses image loading while the list scrolls, through the shared image-library listener.
        mRecyclerView.addOnScrollListener(new RecyclerViewPauseOnScrollListener(getActivity(), true, true, null));
        mAdapter.setOnItemClickListener(this);

        mRecyclerView.setHasFixedSize(true);
        // Forwards recycling to forum view holders so they can release per-row state; other holder
        // types are ignored.
        mRecyclerView.setRecyclerListener(holder -> {
            LogUtil.d("onViewRecycled holder {}", holder);
            if (holder instanceof ForumListItemBaseViewHolder) {
                ((ForumListItemBaseViewHolder) holder).onViewRecycled();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Hides the add button while scrolling down (dy > 0). Any other delta, including
                // 0, shows it again on category 1.
                if (dy > 0) {
                    mReAdd.setVisibility(View.GONE);
                } else if (mCategoryId == 1) {
                    mReAdd.setVisibility(View.VISIBLE);
                }
            }
        });

        // Load-more starts when the list is within five items of its end. Change animations are
        // turned off on the next line so the notifyItemChanged calls for packet badges redraw rows
        // without a cross-fade.
        mRecyclerView.setAutoLoadThreshold(5);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // 11: new notification header
        mNewNotificationView = (ForumListNewNotificationViewHolder) ForumViewHolderFactory.createViewHolder(mRecyclerView, 11);
        mAdapter.setHeadView(mNewNotificationView);
        // Tapping the header opens the notification page, which also zeroes the shared count, and
        // then hides the header.
        mNewNotificationView.setOnClickListener(v -> {
            showForumNotificationPage();
            mAdapter.hideHeadView(true);
        });

        // Scrolls to the top first and posts refresh to run on a later pass of the main loop. The
        // spin starts at once and is stopped by mStopRefreshRunnable after the next rendered page.
        mFloadingRefreshView.setOnClickListener(v -> {
            mRecyclerView.scrollToPosition(0);
            mFloadingRefreshView.post(this::refresh);
            startLoadAnim();
        });

        // Raises the floating button by 5 dp so it casts a shadow over the list.
        ViewCompat.setElevation(mFloadingRefreshView, ScreenUtils.dip2px(getContext(), 5));

        // Rotates 10800 degrees over 22500 ms, which is 30 full turns at 750 ms each, at constant
        // speed because of the linear interpolator. mStopRefreshRunnable cancels it 1500 ms after
        // a page is rendered.
        mRefreshAnimation = ObjectAnimator.ofFloat(mFloadingRefreshView, "rotation", 0f, 10800f).setDuration(22500);
        mRefreshAnimation.setInterpolator(new LinearInterpolator());

        // Only logs the visible range once scrolling settles.
        mRecyclerView.setScrollIdleListener((firstVisibleItemPosition, lastVisibleItemPosition) -> {
            LogUtil.d("firstVisibleItemPosition:{} lastVisibleItemPosition:{}", firstVisibleItemPosition, lastVisibleItemPosition);
        });

        // Categories 1, 2 and 5 each get their own scene string; any other category leaves it
        // null.
        if (1 == mCategoryId) {
            scene = "500";
        } else if (2 == mCategoryId) {
            scene = "600";
        } else if (5 == mCategoryId) {
            scene = "700";
        }

        mRecyclerView.setOnScrollListener(new RefreshRecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                if (null != mAdapter.getModelList() && mAdapter.getModelList().size() > mAdapter.position) {
                    ForumDataBaseModel model = mAdapter.getModelList().get(mAdapter.position);
                    boolean visible = model instanceof ForumDataBaseAdModel;
                }
            }
        });

        // Builds a new popup on each tap and anchors it at the bottom right, just above the add
        // button.
        mReAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindowHelp = new SolidsWindowHelp(getActivity());
                mWindowHelp.setContentView(R.layout.popup_community_add_view);

                // Height of the add button in dp. For example, a top of 2100 px and a bottom of
                // 2244 px at density 3 give 748 - 700 = 48 dp.
                int bottomHeight = DisplayHelper.px2dp(getActivity(), mReAdd.getBottom()) - DisplayHelper.px2dp(getActivity(), mReAdd.getTop());

                LogUtil.d("屏幕高度={} 距离屏幕高度={} {}", getScreenHeigth(), DisplayHelper.px2dp(getActivity(), mReAdd.getTop()), bottomHeight);

                // Bottom margin = screen height in dp - button top in dp + button height in dp.
                // For example, 800 - 700 + 48 = 148, converted to pixels. The right margin is 10 dp
                // converted to pixels.
                mWindowHelp.setMargin(0, 0, ScreenUtils.dip2px(getContext(), 10), ScreenUtils.dip2px(getContext(), getScreenHeigth() - DisplayHelper.px2dp(getActivity(), mReAdd.getTop()) + bottomHeight));
                mWindowHelp.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                mWindowHelp.showTop();

                mWindowHelp.getInflateView().findViewById(R.id.cl_review_post).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The review page URL comes from stored app config, with a built-in
                        // default when no value is stored.
                        String url = SPTools.getAppSP().getString("config_url_snapper_check", "https://linkqas.forum.example/h5_lovertalk_check/#/");
                        LogUtil.d("审贴地址={}", url);
                        Router.Common.createWebViewStation().setUrl(url).start(getActivity());
                        mWindowHelp.dismiss();
                    }
                });

                mWindowHelp.getInflateView().findViewById(R.id.cl_new_post).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // goToPost may stop at a tip dialog or the register page; the popup is
                        // dismissed either way.
                        goToPost();
                        mWindowHelp.dismiss();
                    }
                });

                mWindowHelp.getInflateView().findViewById(R.id.cl_community_message).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.Forum.createForumNotificationStation().start(ForumHotFragment.this);
                        mWindowHelp.dismiss();
                    }
                });

                mWindowHelp.getInflateView().findViewById(R.id.cl_community_my).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.Forum.createForumSettingStation().start(ForumHotFragment.this);
                        mWindowHelp.dismiss();
                    }
                });

                mWindowHelp.getInflateView().findViewById(R.id.cl_community_activity).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Updates the presenter's event timestamp before opening the event list
                        // activity.
                        mPresenter.updateEventLastUpdateTs();
                        startActivity(new Intent(getContext(), ForumEventActivity.class));
                        mWindowHelp.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Returns the default display height in dp, truncated to an int. For example, 2400 px at
     * density 3.0 gives 800. The popup margin above combines it with dp values from the add
     * button.
     */
    public int getScreenHeigth() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        return (int) (metrics.heightPixels / metrics.density);
    }

    /**
     * The checks run in order, and each failure stops the flow. With no partner, an error tip
     * shows for 1500 ms. An unregistered user is sent to registration. A user below the required
     * level time sees a tip dialog. Only when all three pass does the presenter run addCheck;
     * canPost below is the view callback that opens the post editor.
     */
    private void goToPost() {
        if (!mForumHelper.isHasLover()) {
            TipDialogTools.showError(getContext(), R.string.forum_profile_no_lover, MIN_ANIMATION_DURATION);
            return;
        }
        if (!mForumHelper.isRegister()) {
            Router.Forum.createForumRegisterStation().start(this);
            return;
        }

        if (!mForumHelper.isCan(mForumHelper.getTopicAddLevelSeconds())) {
            mForumHelper.showTipDialog(getContext(), mForumHelper.getTopicAddLevelSeconds(), 3);
            return;
        }

        LogUtil.d("no skip");
        mPresenter.addCheck();
    }

    /**
     * Created in initView and null before the view exists, which is why every user of it checks
     * for null.
     */
    private ObjectAnimator mRefreshAnimation;

    /**
     * Starts the spin only when it is not already running and fewer than two load-mores have
     * happened since the last fresh load. Trace: a refresh sets the count to 0. The first
     * load-more may start it and raises the count to 1, and the second may start it and raises it
     * to 2. From the third on it stays still until the next refresh.
     */
    private void startLoadAnim() {
        if (mRefreshAnimation != null && !mRefreshAnimation.isRunning() && mAnimExecuteCount < 2) {
            mRefreshAnimation.start();
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();

        mForumActivityComponent = DaggerForumActivityComponent.builder()
                .applicationComponent(getActivityComponent().application().getComponent())
                .activityModule(new ActivityModule(getActivity()))
                .forumActivityModule(new ForumActivityModule())
                .build();
        mForumActivityComponent.inject(this);
    }

    /**
     * The presenter follows the fragment lifecycle: start, resume, pause and stop are forwarded,
     * and destroy comes from onDestroy. The add-button dot is re-checked each time the page
     * resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.resume();
        showAddRed();

        // Automatic image loading is the inverse of the only-on-Wi-Fi setting. It is re-read on
        // every resume so a change made in settings applies on return.
        mAdapter.setAutoLoad(!mConfigRepository.getForumProfile().isOnlyWifiLoadImage());
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    /**
     * Cancels a spin that is still running and unregisters the red-dot group from createView, so
     * its listener does not touch views of a destroyed layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRefreshAnimation != null && mRefreshAnimation.isRunning()) {
            mRefreshAnimation.cancel();
        }

        RedDotManager.unRegisterGroup(mEventDotGroup);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
        mRefreshNotificationListener = null;
        // The presenter is cleared after destroy, so nothing may use mPresenter after onDestroy.
        // The pending stop runnable is removed so it cannot fire after destruction.
        mPresenter = null;
        AppTools.mainHandler().removeCallbacks(mStopRefreshRunnable);
        EventBus.unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.stop();
    }

    /**
     * Dispatches on the model's data type, then on the action code the adapter passes. Types not
     * listed are only logged as a warning.
     */
    @Override
    public void onItemClick(int action, ForumDataBaseModel model) {
        LogUtil.d("model = {}", model);
        switch (model.getDataType()) {
            // A top topic is copied into a plain topic model so the detail page receives the same
            // type as in case 2.
            case 1:
                showTopicDetail(transform((ForumDataTopTopicModel) model));
                break;
            case 2:
                LogUtil.d("type = FORUM_MODEL_TYPE_TOPIC");
                // Action 14 opens the author's profile and any other action opens the topic. Both
                // are counted as a topic-detail analytics event.
                if (14 == action) {
                    enterUserActivity(((ForumDataTopicModel) model).getAuthor().getUid());
                } else {
                    showTopicDetail((ForumDataTopicModel) model);
                }
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.forum.topic.detail");
                break;
            case 4:
                LogUtil.d("type = FORUM_MODEL_TYPE_BANNER");
                showBannerPage((ForumDataBannerModel) model);
                break;
            case 9:
                LogUtil.d("type = FORUM_MODEL_TYPE_EVENT");
                // Action 2 opens the full event list; every other action opens this event's
                // detail.
                if (2 != action) {
                    showEventDetail((ForumDataEventModel) model);
                } else {
                    showEventList();
                }
                break;
            case 8:
                LogUtil.d("type = FORUM_MODEL_TYPE_KOL_ARTICLE");
                showKOLArticle((ForumDataKolArticleModel) model);
                break;

            case 11:
                LogUtil.d("type = FORUM_MODEL_TYPE_NOTIFICATION_NEW");
                showForumNotificationPage();
                break;

            case 13:
                jumpToRecommendRank();
                break;

            case 3:
                LogUtil.d("type = FORUM_MODEL_TYPE_FROM");
                parseFrom((ForumDataFromModel) model);
                break;
            case 6:
                LogUtil.d("type = FORUM_MODEL_TYPE_COLUMN");
                showColumn((ForumDataColumnModel) model);
                break;

            case 32:
                LogUtil.d("type = FORUM_MODEL_TYPE_AD");
                // Action 0 reports an ad click and action 1 removes the ad; other actions do
                // nothing.
                if (action == 0) {
                    showAd((ForumDataAdModel) model);
                } else if (1 == action) {
                    closeAd((ForumDataAdModel) model);
                }
                break;

            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
                LogUtil.d("type = FORUM_MODEL_TYPE_GDT_AD={}", action);
                // The condition is true for every action except 1, so only action 1 closes these
                // ad rows.
                if (action == 0 || 1 != action) {
                    break;
                }
                closeGDTAd((ForumDataBaseAdModel) model);
                break;


            default:
                LogUtil.w("type no found type {}", model.getDataType());
        }
    }

    private void enterUserActivity(int uid) {
        Router.Forum.createForumUserStation().setUserId(uid).start(this);
    }

    /**
     * Opens the notification page and zeroes the shared notification model's count, so the next
     * render does not show the header again for the same notices.
     */
    private void showForumNotificationPage() {
        Router.Forum.createForumNotificationStation().start(this);
        if (null != getNotificationModel()) {
            getNotificationModel().setCount(0);
        }
    }

    /**
     * Type 7 opens a group page and type 6 opens a web column; other types are ignored.
     */
    private void parseFrom(ForumDataFromModel model) {
        LogUtil.d("type = {}", model.getType());
        switch (model.getType()) {
            case 7:
                showGroupDetail(model);
                break;
            case 6:
                showKOLColumn(model);
                break;
        }
    }

    /**
     * Copies these ten fields into a new topic model; no other field of the top topic is carried
     * over.
     */
    private ForumDataTopicModel transform(ForumDataTopTopicModel hotTopicModel) {
        ForumDataTopicModel topicModel = new ForumDataTopicModel();
        topicModel.setAuthor(hotTopicModel.getAuthor());
        topicModel.setContent(hotTopicModel.getContent());
        topicModel.setCreatedTs(hotTopicModel.getCreatedTs());
        topicModel.setExcerpt(hotTopicModel.getExcerpt());
        topicModel.setImages(hotTopicModel.getImages());
        topicModel.setLastUpdatedTs(hotTopicModel.getLastUpdatedTs());
        topicModel.setRepliesCount(hotTopicModel.getRepliesCount());
        topicModel.setTopicId(hotTopicModel.getTopicId());
        topicModel.setTitle(hotTopicModel.getTitle());
        topicModel.setType(hotTopicModel.getType());
        return topicModel;
    }

    /**
     * Posted on the main thread through the event bus, so whichever handler is registered for ad
     * reports performs the click action.
     */
    private void showAd(ForumDataAdModel model) {
        EventBus.postMain(AdReportEvent.class).onAdClickAction(getActivity(), model.getAdEntity());
    }

    /**
     * Starts from the server address registered under the ranking key and lets a stored config URL
     * override it.
     */
    private void jumpToRecommendRank() {
        String defaultUrl = AppTools.getNetExecutors().getHttpExecutor().getServerAddress("communityHotUserURL");
        String url = SPTools.getAppSP().getString("config_url_forum_ranking", defaultUrl);
        showWebPage(getString(R.string.forum_recommend_rank), url);
    }

    /**
     * Removes the row at once, then tells the presenter to drop the ad entity.
     */
    private void closeAd(ForumDataAdModel model) {
        mAdapter.removeData(model);
        mPresenter.deleteAd(model.getAdEntity());
    }

    /**
     * Works like closeAd for the other ad row types, but passes the row's ad model instead of an
     * ad entity.
     */
    private void closeGDTAd(ForumDataBaseAdModel model) {
        mAdapter.removeData(model);
        mPresenter.deleteGdtAd(model.getAdModel());
    }

    private void showKOLColumn(ForumDataFromModel model) {
        showWebPage(model.getName(), model.getUrl());
    }

    private void showColumn(ForumDataColumnModel model) {
        LogUtil.d("protocol = {}", model.getProtocol());
        ForumUtils.jumpToActivityByProtocol(getActivity(), model.getProtocol());
    }

    /**
     * Opened for result with request code 18; onActivityResult uses the returned topic id to move
     * the red packet on to the next topic.
     */
    private void showTopicDetail(ForumDataTopicModel model) {
        Router.Forum.createTopicStation()
                .setTopicId(model.getTopicId())
                .setPacketCountEntity(model.getPacket())
                .setForumDataTopicModel(model)
                .setFrom(getClass().getSimpleName())
                .startForResult(this, 18);
    }

    /**
     * When unread notifications exist, the count is passed along and the page opens for result
     * with code 21; otherwise it opens normally.
     */
    private void showGroupDetail(ForumDataFromModel model) {
        ForumGroupDetailStation station = Router.Forum.createForumGroupDetailStation();
        station.setGroupId(model.getId());
        station.setGroupName(model.getName());
        if (getNotificationModel() != null && getNotificationModel().getCount() > 0) {
            LogUtil.d("count = {}", getNotificationModel().getCount());
            station.setNotificationCount(getNotificationModel().getCount());
            station.startForResult(this, 21);
        } else {
            station.start(this);
        }

    }

    /**
     * Banner type 0 follows an in-app protocol and type 1 is reported as an ad click; other types
     * do nothing.
     */
    private void showBannerPage(ForumDataBannerModel model) {
        int bannerType = model.getBannerType();
        LogUtil.d("banner type = {}", bannerType);
        if (bannerType == 0) {
            LogUtil.d("banner protocol = {}", model.getProtocol());
            ForumUtils.jumpToActivityByProtocol(getActivity(), model.getProtocol());
        } else if (bannerType == 1) {
            EventBus.postMain(AdReportEvent.class).onAdClickAction(getActivity(), model.getAdInfo());
        }
    }

    private void showEventDetail(ForumDataEventModel model) {
        Router.Forum.createForumEventDetailStation()
                .setEventId(model.getId())
                .setEventStartTs(model.getStartTs())
                .setEventEndTs(model.getEndTs())
                .start(this);
    }

    private void showEventList() {
        Router.Forum.createForumEventListStation().start(this);
    }

    private void showKOLArticle(ForumDataKolArticleModel model) {
        showWebPage(model.getTitle(), model.getUrl());
    }

    /**
     * The web page uses the forum night-theme setting as it is at the moment the page opens.
     */
    private void showWebPage(String title, String url) {
        Router.Common.createWebViewStation().setTitle(title).setUrl(url)
                .setIsNight(mForumSettingRepository.getForumProfile().isNightTheme())
                .start(this);
    }

    /**
     * Appends a page using mLastUpdatedTs as the cursor. The counter is raised after
     * startLoadAnim, so the first two load-mores can spin the icon.
     */
    @Override
    public void onLoadMore() {
        LogUtil.d("mLastUpdatedTs = {}", mLastUpdatedTs);
        loadData(true);
        startLoadAnim();
        mAnimExecuteCount++;
    }

    /**
     * Unlike refresh, this also asks the notification listener to reload its count, so the header
     * and the list update together.
     */
    @Override
    public void onRefresh() {
        LogUtil.d("onRefresh");
        hasAutoRequestMore = false;

        loadData(false);
        onRefreshNotification();
    }

    /**
     * A fresh load resets the cursor and the spin counter, while a load-more keeps the cursor set
     * by the previous renderList. The presenter receives the cursor, category and mode, and
     * answers through renderList.
     */
    private void loadData(boolean isLoadMore) {
        if (!isLoadMore) {
            mLastUpdatedTs = 0L;
            mAnimExecuteCount = 0;
        }
        mPresenter.getFeedSdkConfig(mLastUpdatedTs, mCategoryId, isLoadMore);
    }

    /**
     * Only category 5 gets an empty-state row. When the list is a single recommend-list model,
     * either already in the adapter or in the new page, a no-follow row is appended to the
     * incoming models and the no-more footer is hidden. Every other case shows the footer.
     */
    private void updateEmptyView(List<ForumDataBaseModel> models) {
        if (mCategoryId == 5) {
            if (null != mAdapter.getModelList() && mAdapter.getModelList().size() == 1
                    && mAdapter.getModelList().get(0) instanceof ForumDataRecommendListModel) {
                models.add(new ForumDataNoFollowTopicModel());
                mAdapter.setNoMoreViewEnable(false);
            } else if (models.size() == 1 && models.get(0) instanceof ForumDataRecommendListModel) {
                models.add(new ForumDataNoFollowTopicModel());
                mAdapter.setNoMoreViewEnable(false);
            } else {
                mAdapter.setNoMoreViewEnable(true);
            }
        } else {
            mAdapter.setNoMoreViewEnable(true);
        }
    }

    /**
     * Applies one page from the presenter. A null page only hides the load-more footer and leaves
     * the cursor unchanged.
     */
    @Override
    public void renderList(List<ForumDataBaseModel> models) {
        LogUtil.d("mLastUpdatedTs = {}", mLastUpdatedTs);
        if (models != null) {
            mForumDataBaseModels = models;
            LogUtil.d("list size = {}", models.size());
            int count = models.size();
            // Counts real content rows. Types 5 and 7 are subtracted, and the first type 13 is
            // subtracted and ends the scan, so rows after it are not checked. Example: types [2,
            // 5, 2, 13, 7] give 5 - 1 - 1 = 3.
            for (ForumDataBaseModel model : models) {
                if (model.getDataType() == 5 || model.getDataType() == 7) {
                    count--;
                } else if (model.getDataType() == 13) {
                    count--;
                    break;
                }
            }

            LogUtil.d("list count = {}", count);
            // A page with no content rows disables load-more and may add an empty-state row; any
            // content re-enables it.
            if (count == 0) {
                updateEmptyView(models);
                mRecyclerView.disenableLoadmore();
            } else {
                mRecyclerView.enableLoadmore();
            }

            // Appends only when a cursor exists and the adapter already has rows. Otherwise the
            // list is replaced, the notification header is shown or hidden from the shared count,
            // and the view scrolls back to the top.
            if (mLastUpdatedTs > 0 && this.mAdapter.getAdapterItemCount() > 0) {
                this.mAdapter.refreshMore(models);
            } else {
                if (getNotificationModel() != null && getNotificationModel().getCount() > 0) {
                    mNewNotificationView.render(getNotificationModel(), true);
                    this.mAdapter.showHeadView(false);
                } else {
                    this.mAdapter.hideHeadView(false);
                }

                this.mAdapter.refresh(models);
                mRecyclerView.scrollToPosition(0);
            }

            // The cursor moves only when the page has content. If the last row is not a topic,
            // getLastUpdateTs keeps the old value.
            if (count > 0 && !models.isEmpty()) {
                mLastUpdatedTs = getLastUpdateTs(models.get(models.size() - 1));
            }

            // When the adapter holds fewer than 20 rows and its size differs from this page's
            // size, one extra load-more is posted on the root view. The flag stops this from
            // repeating until the next refresh. Example: an adapter size of 12 with a page size of
            // 8 triggers it, while 8 and 8 do not.
            if (!hasAutoRequestMore && null != mAdapter && null != mAdapter.getModelList() && mAdapter.getModelList().size() < 20 && mAdapter.getModelList().size() != models.size()) {
                mRootView.post(() -> {
                    loadData(true);
                });
                hasAutoRequestMore = true;
            }
            // Only the latest stop stays pending, so the spin ends 1500 ms after the last rendered
            // page.
            AppTools.mainHandler().removeCallbacks(mStopRefreshRunnable);
            AppTools.mainHandler().postDelayed(mStopRefreshRunnable, MIN_ANIMATION_DURATION);
        } else {
            mRecyclerView.hideLoadMoreView();
        }

        LogUtil.d("mLastUpdatedTs = {}", mLastUpdatedTs);
    }

    /**
     * Cancels the refresh spin. renderList posts it and onDestroy removes it.
     */
    private final Runnable mStopRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (mRefreshAnimation != null) {
                mRefreshAnimation.cancel();
            }
        }
    };

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    /**
     * View callback that opens the post editor; goToPost ends with the presenter's addCheck.
     */
    @Override
    public void canPost() {
        Router.Forum.createForumPostStation().start(this);
    }

    /**
     * Returns the topic's own last-updated time for type 2 rows; any other row type returns the
     * current cursor unchanged.
     */
    private long getLastUpdateTs(ForumDataBaseModel model) {
        long lastImportTs = mLastUpdatedTs;
        LogUtil.d("lastImportTs 1 = {}", lastImportTs);
        if (model.getDataType() == 2) {
            LogUtil.d("type = {} FORUM_MODEL_TYPE_TOPIC", model.getDataType());
            lastImportTs = ((ForumDataTopicModel) model).getLastUpdatedTs();
        }

        LogUtil.d("lastImportTs 2 = {}", lastImportTs);
        return lastImportTs;
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void showLoading() {
        mRecyclerView.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    @Override
    public Context context() {
        return getContext();
    }

    /**
     * A positive count shows the header only if the list already has rows, so an empty list never
     * gets a lone header. A zero or negative count hides it.
     */
    @Override
    public void updateCount(ForumDataNewNotificationModel model) {
        LogUtil.d("updateCount = {}", model.getCount());
        if (null == mNewNotificationView || null == mAdapter) {
            return;
        }

        if (model.getCount() > 0) {
            if (mAdapter.getAdapterItemCount() > 0) {
                mNewNotificationView.render(model, true);
                mAdapter.showHeadView(true);
            }
        } else {
            mAdapter.hideHeadView(true);
        }
    }

    @Override
    public void setRefreshNotificationListener(WeakReference<RefreshNotificationListener> listener) {
        mRefreshNotificationListener = listener;
    }

    /**
     * Forwarded to the weakly held listener; nothing happens if the listener was never set or has
     * been collected.
     */
    @Override
    public void onRefreshNotification() {
        if (null != mRefreshNotificationListener) {
            RefreshNotificationListener updateNotificationListener = mRefreshNotificationListener.get();
            if (null != updateNotificationListener) {
                updateNotificationListener.onRefreshNotification();
            }
        }
    }

    /**
     * Returns null when no listener is available, so every caller here checks for null before
     * reading the count.
     */
    @Override
    public ForumDataNewNotificationModel getNotificationModel() {
        if (null != mRefreshNotificationListener) {
            RefreshNotificationListener updateNotificationListener = mRefreshNotificationListener.get();
            if (null != updateNotificationListener) {
                return updateNotificationListener.getNotificationModel();
            }
        }
        return null;
    }

    /**
     * Re-syncs the notification header and the automatic image setting when the page is shown
     * again; hiding the page changes neither.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateNotificationCount(hidden);
        if (!hidden) {
            mAdapter.setAutoLoad(!mConfigRepository.getForumProfile().isOnlyWifiLoadImage());
            LogUtil.d("ForumHotFragment onHiddenChanged");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 18 from the topic page, and only for a positive topic id.
        if (resultCode == Activity.RESULT_OK && requestCode == 18 && data != null) {

            final int topicId = data.getIntExtra("extra_topic_id", -1);
            if (topicId > 0) {
                PacketCountEntity packetCountEntity = null;
                int position = 0;
                // Takes the packet off the viewed topic and redraws that row. position counts
                // every model, not only topics, so it is the row's index in the model list.
                for (ForumDataBaseModel forumDataBaseModel : mAdapter.getModelList()) {
                    if (forumDataBaseModel instanceof ForumDataTopicModel) {
                        ForumDataTopicModel model = (ForumDataTopicModel) forumDataBaseModel;
                        if (model.getTopicId() == topicId) {
                            packetCountEntity = model.getPacket();
                            model.setPacket(null);
                            mAdapter.notifyItemChanged(position);
                            break;
                        }
                    }
                    position++;
                }

                boolean isOpenPacket = false;

                int positionList = 0;

                // Then marks the first topic that still holds a packet to show it, and stops
                // there.
                for (ForumDataBaseModel forumDataBaseModel : mAdapter.getModelList()) {
                    if (forumDataBaseModel instanceof ForumDataTopicModel) {
                        ForumDataTopicModel model = (ForumDataTopicModel) forumDataBaseModel;
                        if (model.hasPacket()) {
                            isOpenPacket = true;
                            model.setNeedShowPacket(true);
                            mAdapter.notifyItemChanged(positionList);
                            break;
                        }

                    }
                    positionList++;
                }

                // If no topic in this list still has a packet, the packet that was taken, possibly
                // null, is broadcast with this category. onPacketCountUpdate ignores a null packet
                // and its own category.
                if (!isOpenPacket) {
                    EventBus.postMain(PacketCountUpdate.class).onPacketCountUpdate(mCategoryId, packetCountEntity, false);
                }
            }
        }
    }

    /**
     * Runs only when the page becomes visible. It mirrors updateCount but reads the count from the
     * shared notification model.
     */
    private void updateNotificationCount(boolean hidden) {
        if (!hidden) {
            if (getNotificationModel() != null && getNotificationModel().getCount() > 0) {
                if (mAdapter.getAdapterItemCount() > 0) {
                    mNewNotificationView.render(getNotificationModel(), true);
                    mAdapter.showHeadView(true);
                }
            } else {
                mAdapter.hideHeadView(true);
            }
        }
    }

    /**
     * Skips the request when a refresh is already in progress, so the red-dot listener, the first
     * show and the floating button cannot stack up duplicate fresh loads.
     */
    @Override
    public void refresh() {
        if (!mRecyclerView.isRefreshing()) {
            LogUtil.d("refresh");
            hasAutoRequestMore = false;
            mRecyclerView.setRefreshing(true);
            loadData(false);
        }
    }

    /**
     * Applies a packet broadcast by another category. All topic packets are cleared first, then
     * the packet is placed at this category's stored positions, and finally one topic may be
     * flagged to show it.
     */
    @Override
    public void onPacketCountUpdate(int categoryId, PacketCountEntity packet, boolean onlyHot) {
        LogUtil.d("更新红包list");

        if (null == mAdapter || null == packet) {
            return;
        }
        if (categoryId == mCategoryId) {
            return;
        }

        List<ForumDataBaseModel> modelList = mAdapter.getModelList();
        if (null == modelList || modelList.isEmpty()) {
            return;
        }

        // offsetPosition counts every non-topic row in the whole list, not just those before a
        // topic, and is added to each stored position. Example: rows [banner, ad, topic, topic]
        // give an offset of 2, so stored positions 0 and 1 map to indexes 2 and 3. Indexes that
        // are out of range or not topics are skipped.
        int offsetPosition = 0;
        for (ForumDataBaseModel forumDataBaseModel : modelList) {
            if (forumDataBaseModel instanceof ForumDataTopicModel) {
                ForumDataTopicModel model = (ForumDataTopicModel) forumDataBaseModel;
                model.setPacket(null);
            } else {
                offsetPosition++;
            }
        }

        //更新红包数
        for (Integer storePosition : packet.getStore(mCategoryId)) {
            int packetPosition = storePosition + offsetPosition;
            if (packetPosition < modelList.size()) {
                ForumDataBaseModel forumDataBaseModel = modelList.get(packetPosition);
                if (forumDataBaseModel instanceof ForumDataTopicModel) {
                    ForumDataTopicModel model = (ForumDataTopicModel) forumDataBaseModel;
                    model.setPacket(packet);
                }
            }
        }

        // 只有第一个带红包的帖子可能弹出
        boolean firstPacket = true;
        for (ForumDataBaseModel forumDataBaseModel : modelList) {
            if (forumDataBaseModel instanceof ForumDataTopicModel) {
                ForumDataTopicModel model = (ForumDataTopicModel) forumDataBaseModel;
                if (model.hasPacket()) {
                    if (firstPacket) {
                        List<Integer> hot = model.getPacket().getStore(1);
                        List<Integer> latest = model.getPacket().getStore(2);
                        // Only the first topic with a packet is tested. From category 1, it shows
                        // when the latest list is empty or the first hot position is at least the
                        // first latest position. From any other category, it shows when the hot
                        // list is empty or the first latest position is greater. Example: hot [3]
                        // and latest [5] show nothing for category 1 but show for category 2. If
                        // the test fails, the flag stays as it was.
                        if (1 == categoryId) {
                            if (latest.isEmpty() || !hot.isEmpty() && hot.get(0) >= latest.get(0)) {
                                model.setNeedShowPacket(true);
                            }
                        } else if (hot.isEmpty() || !latest.isEmpty() && latest.get(0) > hot.get(0)) {
                            model.setNeedShowPacket(true);
                        }
                        firstPacket = false;
                    } else {
                        model.setNeedShowPacket(false);
                    }
                }
            }
        }

        // Rebinds all rows, since any topic may have gained or lost a packet.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Called by the adapter when a row attaches; adapters of other categories are ignored.
     */
    @Override
    public void onViewAttachedToWindowPosition(ForumListPageAdapter forumListPageAdapter, List<ForumDataBaseModel> list, int position) {
        LogUtil.d("adapter:{} list:{} position:{}", forumListPageAdapter, list, position);
        if (forumListPageAdapter.getCategoryId() != mCategoryId) {
            return;
        }
        boolean hasData = false;

        //1.请求广告
        ForumDataBaseModel cacheAd = null;
        // Looks ahead by the configured preload offset: an offset of 3 at position 4 checks model
        // index 7. Only an ad slot with a nonzero site and no ad entity asks the presenter for a
        // remote ad.
        int offPosition = AdConfigManager.getInstance().getConfig().getPreLoadPosition();
        int dataListPosition = offPosition + position;
        if (dataListPosition > 0 &&
                mAdapter.getAdapterItemCount() > dataListPosition && null != mAdapter.getModelList()
                && mAdapter.getModelList().size() > dataListPosition) {
            ForumDataBaseModel dataBaseModel = mAdapter.getModelList().get(dataListPosition);
            if (dataBaseModel.getDataType() == 32 && dataBaseModel instanceof ForumDataAdModel) {
                ForumDataAdModel adModel = (ForumDataAdModel) dataBaseModel;
                if (adModel.getSite() != 0 && adModel.getAdEntity() == null) {
                    cacheAd = mPresenter.getAdFromRemote(mCategoryId, adModel.getSite());
                }
            }
        }

        //2.没有远程广告时取缓存广告
        if (cacheAd == null) {
            // Falls back to a cached ad when the look-ahead found nothing or did not apply.
            cacheAd = mPresenter.getAdFromCache();
        }

        if (cacheAd != null) {
            if (cacheAd instanceof ForumDataAdModel && ((ForumDataAdModel) cacheAd).getAdEntity() != null) {
                // Fills only the first empty ad slot at or after the attached position and keeps
                // that slot's index; the scan ends at the first such slot.
                for (int i = position; i < list.size(); i++) {
                    ForumDataBaseModel model = list.get(i);
                    if (model.getDataType() == 32 && model instanceof ForumDataAdModel && ((ForumDataAdModel) model).getAdEntity() == null) {
                        ForumDataAdModel adModel = (ForumDataAdModel) model;
                        ForumDataAdModel adModelCache = transformADModel(((ForumDataAdModel) cacheAd).getAdEntity(), adModel.getIndex());
                        if (adModelCache != null) {
                            adModel.setAuthorModel(adModelCache.getAuthorModel());
                            adModel.setAdEntity(adModelCache.getAdEntity());
                            mPresenter.onCacheAdAttached();
                            hasData = true;
                        }
                        break;
                    }
                }
            }
            // The whole list is rebound only when a slot was filled, which is also the only case
            // where onCacheAdAttached ran on the presenter.
            if (hasData) {
                forumListPageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds a temporary ad row whose author is never admin or VIP. The avatar and nickname come
     * from the ad provider when one is present. Returns null for a null ad.
     */
    @Nullable
    private ForumDataAdModel transformADModel(AdEntity adInfo, int index) {
        if (adInfo != null) {
            ForumDataAdModel adModel = new ForumDataAdModel();
            adModel.setAdEntity(adInfo);
            ForumDataAuthorModel authorModel = new ForumDataAuthorModel();
            authorModel.setAdmin(false);
            authorModel.setVip(false);
            if (adInfo.getProvider() != null) {
                ProviderEntity providerEntity = adInfo.getProvider();
                if (providerEntity.getIcon() != null) {
                    authorModel.setAvatar(adInfo.getProvider().getIcon().getUrl());
                }
                authorModel.setNickName(providerEntity.getName());
            }
            adModel.setAuthorModel(authorModel);
            adModel.setIndex(index);
            return adModel;
        }
        return null;
    }

    /**
     * Tells the presenter the site of the last ad shown in this category; other categories are
     * ignored.
     */
    @Override
    public void onAdViewAttachedToWindow(int categoryId, ForumDataAdModel adModel) {
        if (categoryId == mCategoryId) {
            mPresenter.setlastAdosition(adModel.getSite());
        }
    }

    /**
     * Removes all ad rows from the list once VIP is opened; closing VIP and surfing changes do
     * nothing here.
     */
    @Override
    public void onCoupleVipOpened() {
        LogUtil.d("vip opened");
        if (mAdapter != null) {
            mAdapter.clearAd();
        }
    }

    @Override
    public void onCoupleVipClosed() {

    }

    @Override
    public void onCoupleVipSurfingChanged() {

    }
}
