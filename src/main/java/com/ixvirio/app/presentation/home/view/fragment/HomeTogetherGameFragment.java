/*
 * Drives the game-center screen. Each time the fragment becomes visible it requests the user's
 * asset counts and the game-center content, then fills the four counters, two fixed two-column
 * grids of game cards and an image banner. If the asset reply carries a future count_down time, a
 * one-second timer counts down to that moment and then requests the assets again. The single
 * `subscribe` field holds that timer and is cancelled before a new one starts and when the view is
 * destroyed. Clicks on banners and cards open the item's jump URL through Router, except
 * combat-invite cards, which open GameDialog.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.TimeUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.common.utils.TimeUtil;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.GameCenterModel;
import com.ixvirio.app.presentation.home.model.GameAssetModel;
import com.ixvirio.app.presentation.home.model.GameCombatModel;
import com.ixvirio.app.presentation.home.repository.PayRepository;
import com.ixvirio.app.presentation.home.repository.api.PayApi;
import com.ixvirio.app.presentation.home.repository.datasource.PayRemoteDatasource;
import com.ixvirio.app.presentation.home.view.widget.GameDialog;
import com.ixvirio.app.presentation.home.view.widget.GameHistoryDialog;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import com.ixvirio.app.widget.adapter.BaseRecyclerHolder;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HomeTogetherGameFragment extends BaseFragment {

    public static final String TAG = HomeTogetherGameFragment.class.getSimpleName();

    private BaseRecyclerAdapter<GameCenterModel.TopListBean> mAdapterOne;
    private BaseRecyclerAdapter<GameCenterModel.GameListBean> mAdapterTwo;
    private PayRepository mPayRepository;
    /**
     * These lists start empty and are replaced by reference on each load. The click handlers read
     * the fields when the click happens, so positions index into the most recently loaded lists.
     */
    private List<GameCenterModel.TopListBean> oneList = new ArrayList<>();
    private List<GameCenterModel.GameListBean> twoList = new ArrayList<>();
    private List<GameCenterModel.BannerListBean> mBeanList = new ArrayList<>();

    private TopBarLayout mTopBarLayout;
    private RecyclerView mRecyclerViewOne;
    private RecyclerView mRecyclerViewTwo;
    private View mGameHistory;
    private Banner mBanner;

    private TextView mTvCoin, mTvDiamond, mTvTicket, mTvEnergy, mTvCountDown;
    /**
     * Holds the running countdown timer, or null before the first one starts. At most one timer is
     * kept, because every start first unsubscribes the previous one.
     */
    private Subscription subscribe;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_togetergame, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTopBarLayout = view.findViewById(R.id.tl_topbar);
        mRecyclerViewOne = view.findViewById(R.id.recyclerView_one);
        mRecyclerViewTwo = view.findViewById(R.id.recyclerView_two);
        mGameHistory = view.findViewById(R.id.game_history);
        mBanner = view.findViewById(R.id.banner);

        mTvCoin = view.findViewById(R.id.tv_coin);
        mTvDiamond = view.findViewById(R.id.tv_diamond);
        mTvTicket = view.findViewById(R.id.tv_ticket);
        mTvEnergy = view.findViewById(R.id.tv_energy);
        mTvCountDown = view.findViewById(R.id.tv_countdown);
        initListener();
    }

    @Override
    public void onDestroyView() {
        // Stops the timer before the views go away, so it does not keep ticking into a destroyed
        // view hierarchy.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
        super.onVisibleToUserChanged(isVisibleToUser);
        // Data reloads on every change to visible, so counts and lists refresh whenever the user
        // returns to this page.
        if (isVisibleToUser)
            initData();
    }

    private void initListener() {
        // The repository is only created in initData, so this handler depends on the fragment
        // having become visible first. The analytics event and the dialog happen only after combat
        // records arrive.
        mGameHistory.setOnClickListener(v -> {
            mPayRepository.obtainGameCombat(new DefaultSubscriber<GameCombatModel>() {
                @Override
                public void onNext(GameCombatModel gameCombatModel) {
                    super.onNext(gameCombatModel);
                    MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.gamecenter.gamelist");

                    GameHistoryDialog.showDialog(getActivity(), gameCombatModel.getList());

                }
            });
        });
    }

    private void initData() {
        // Built once and reused by every later load and click.
        if (mPayRepository == null) {
            mPayRepository = new PayRepository(new PayRemoteDatasource(new PayApi()));
        }

        // The asset and game-center requests are sent one after the other and their replies are
        // handled independently, in whatever order they arrive.
        getGameAsset();

        mPayRepository.obtainGameCenter(new DefaultSubscriber<GameCenterModel>() {
            @Override
            public void onNext(GameCenterModel gameCenterModel) {
                super.onNext(gameCenterModel);
                // On a null reply the previous lists and views stay as they were.
                if (gameCenterModel != null) {
                    oneList = gameCenterModel.getTop_list();
                    twoList = gameCenterModel.getGame_list();
                    mBeanList = gameCenterModel.getBanner_list();
                    // Adapters and layout managers are rebuilt on each load rather than updated in
                    // place.
                    initRecycleViewOne();
                    initRecycleViewTwo();
                    initBanner();
                }
            }
        });
    }

    /**
     * Runs on each load and again when a countdown reaches zero. Unsubscribing first ensures that
     * neither path leaves two timers updating the same text view.
     */
    private void getGameAsset() {
        if (subscribe != null) {
            subscribe.unsubscribe();

        }
        mPayRepository.obtainGameAsset(new DefaultSubscriber<GameAssetModel>() {
            @Override
            public void onNext(GameAssetModel gameAssetModel) {
                super.onNext(gameAssetModel);
                if (gameAssetModel != null) {
                    mTvCoin.setText(String.valueOf(gameAssetModel.getCoin()));
                    mTvDiamond.setText(String.valueOf(gameAssetModel.getDiamond()));
                    mTvEnergy.setText(String.valueOf(gameAssetModel.getEnergy()));
                    mTvTicket.setText(String.valueOf(gameAssetModel.getTicket()));

                    // count_down is compared against the current time in epoch seconds. For
                    // example, count_down 1000100 with now at 1000000 s gives count 100, so the
                    // countdown shows 100 seconds remaining.
                    final int count = gameAssetModel.getCount_down() - (int) (TimeUtils.getNowMills() / 1000);
                    LogUtil.d("时间差：{} 当前时间：{}", count, gameAssetModel.getCount_down());
                    // A zero or negative difference means the moment has already passed, so the
                    // countdown view is hidden and no timer starts.
                    if (count > 0) {
                        mTvCountDown.setVisibility(View.VISIBLE);
                        if (subscribe != null) {
                            subscribe.unsubscribe();
                        }
                        // interval emits 0, 1, 2 and so on, one per second, with the first value
                        // emitted immediately.
                        subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                                .take(gameAssetModel.getCount_down() + 1)
                                .map(new Func1<Long, Long>() {
                                    @Override
                                    public Long call(Long aLong) {
                                        // Turns elapsed ticks into remaining seconds. With count
                                        // 100 this yields 100, 99 and so on down to 0.
                                        return count - aLong;
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Long>() {
                                    @Override
                                    public void onCompleted() {
                                        LogUtil.d("时间差倒计时完成");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        // At zero, getGameAsset unsubscribes this timer and
                                        // requests fresh assets, which may start a new countdown.
                                        // The text for 0 is still set after that call returns.
                                        if (aLong == 0) {
                                            LogUtil.d("时间差倒计时结束");
                                            getGameAsset();
                                        }
                                        mTvCountDown.setText(TimeUtil.formatProgress(aLong));
                                    }
                                });
                    } else {
                        mTvCountDown.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    private void initBanner() {
        // A null or empty banner list hides the banner and skips the adapter setup.
        if (mBeanList == null || mBeanList.size() <= 0) {
            mBanner.setVisibility(View.GONE);
            return;
        } else {
            mBanner.setVisibility(View.VISIBLE);
        }
        mBanner.setAdapter(new BannerImageAdapter<GameCenterModel.BannerListBean>(mBeanList) {
            @Override
            public void onBindView(BannerImageHolder holder, GameCenterModel.BannerListBean data, int position, int size) {
                // Each page loads the banner item's icon URL into the holder's image view with
                // Glide.
                Glide.with(holder.itemView).load(data.getIcon_url().getUrl()).into(holder.imageView);
            }
        }).setIndicator(new CircleIndicator(getActivity()));
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The cast is only attempted for banner items, and routing failures are caught and
                // printed instead of being thrown from the click.
                if (data instanceof GameCenterModel.BannerListBean) {
                    try {
                        Router.createStationWithUri(((GameCenterModel.BannerListBean) data).getJump_url()).start(getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    private void initRecycleViewOne() {
        // Two columns with vertical scrolling turned off, so this grid does not scroll on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerViewOne.setLayoutManager(layoutManager);

        mAdapterOne = new BaseRecyclerAdapter<GameCenterModel.TopListBean>(getActivity(), oneList, R.layout.item_game_view) {
            @Override
            public void convert(BaseRecyclerHolder holder, GameCenterModel.TopListBean item, int position, boolean isScrolling) {
                holder.setImageByUrl(R.id.game_card, item.getIcon_url().getUrl());
            }
        };
        mRecyclerViewOne.setAdapter(mAdapterOne);

        mAdapterOne.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                try {
                    // Uses the clicked position in the current oneList. A bad jump URI is caught
                    // and printed.
                    Router.createStationWithUri(oneList.get(position).getJump_url()).start(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initRecycleViewTwo() {
        // Same fixed two-column, non-scrolling grid as the top list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerViewTwo.setLayoutManager(layoutManager);

        mAdapterTwo = new BaseRecyclerAdapter<GameCenterModel.GameListBean>(getActivity(), twoList, R.layout.item_game_view) {
            @Override
            public void convert(BaseRecyclerHolder holder, GameCenterModel.GameListBean item, int position, boolean isScrolling) {
                holder.setImageByUrl(R.id.game_card, item.getIcon_url().getUrl());
            }
        };
        mRecyclerViewTwo.setAdapter(mAdapterTwo);

        mAdapterTwo.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Cards whose module is the combat-invite value log an analytics event and hand
                // their jump URL to GameDialog instead of routing to it.
                if (twoList.get(position).getModule().equals("ixvirio.game.combat.invite")) {
                    MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.gamecenter.pk");
                    //弹出框
                    GameDialog.showDialog(getActivity(), twoList.get(position).getJump_url());
                } else {
                    // Any other card with an empty jump URL ignores the click. Otherwise the URL
                    // is routed, and failures are caught and printed.
                    if (StringUtils.isEmpty(twoList.get(position).getJump_url())) return;
                    try {
                        Router.createStationWithUri(twoList.get(position).getJump_url()).start(getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
