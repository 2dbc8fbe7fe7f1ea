/*
 * Shows a swipe-refreshable stack of love-show cards that the user blesses one at a time, with
 * candy counters, a scrolling tip marquee and buttons to publish, withdraw and view the ranking.
 * onViewCreated binds the views, configures the recycler and builds the shared repository; the
 * first window show loads the first page, and every resume refetches the profile that fills the
 * counters and publish label. Blessing a card removes it from nowDataList and the adapter. When
 * two cards remain, the next page is appended; when none remain, the list reloads from scratch.
 * The isClick flag lets only one bless run until the remove animation ends or the request fails,
 * and isFastClick rejects taps within 1500 ms.
 */
package com.ixvirio.app.feature.forum.view.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.BaseStation;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.data.entity.showlove.DoBlessRspEntity;
import com.ixvirio.app.data.entity.showlove.GetLoverListRspEntity;
import com.ixvirio.app.data.entity.showlove.LoveShowDetailEntity;
import com.ixvirio.app.data.entity.showlove.ShowLoveTips;
import com.ixvirio.app.data.entity.showlove.UserProfileEntity;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.repository.ShowLoveRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;
import com.ixvirio.app.feature.forum.view.adapter.ShowLoveCardAdapter;
import com.ixvirio.app.feature.forum.view.flutter.PageRouter;
import com.ixvirio.app.feature.forum.view.widget.ShowLoveMarqueeView;
import com.ixvirio.app.feature.forum.view.widget.showlove.CustomDefaultItemAnimator;
import com.ixvirio.app.feature.forum.view.widget.showlove.CustomLayoutmanager;
import com.ixvirio.app.feature.forum.view.widget.showlove.LayoutConfig;
import com.ixvirio.app.feature.forum.view.widget.showlove.OnAnimateLifeListener;
import com.ixvirio.app.feature.forum.view.widget.showlove.ShowLoveToastUtil;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowLoveFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnAnimateLifeListener {
    /**
     * Staging buffer for a fetched page: requestNextdata fills it, copies it into nowDataList and
     * clears it in the same callback, so in the shown code it is empty between callbacks.
     */
    private ArrayList<LoveShowDetailEntity> nextDataList;
    /**
     * Cards backing the adapter; positions reported by the adapter's child clicks are used
     * directly as indexes into this list.
     */
    private ArrayList<LoveShowDetailEntity> nowDataList;
    private RecyclerView rv_card;
    private SwipeRefreshLayout swipe_refresh_layout;
    private View iv_help;
    private View ll_love_rangking;
    private PopupWindow mPopWindow;
    private String tipStr;
    private ShowLoveMarqueeView mShowLoveMarqueeView;
    private TextView tv_candyCount;
    private TextView tv_availableCandy;
    private TextView mPublishView;
    private ShowLoveCardAdapter showLoveCardAdapter;

    /**
     * Remaining bless count from the profile, decremented locally after each successful bless; at
     * 0 a "used up" toast is shown instead.
     */
    private int bless_leave = 0;

    private ShowLoveRepository mShowLoveRepository;
    /**
     * True when the user already has a show; it picks the button label and whether tapping opens
     * their own home page or the publish flow.
     */
    private boolean isPublish;
    private int mSid;//我的秀恩爱Sid


    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.show_love_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initRecyclerView, because the latter uses rv_card. initData
        // creates the repository that refresh and onResume rely on.
        initView(view);
        initRecyclerView();
        initData();
    }

    @Override
    protected void onWindowFirstShow() {
        super.onWindowFirstShow();
        // The first load is triggered here, on first display, rather than in onViewCreated.
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetched on every resume so the counters reflect blesses or publishing done on other
        // pages.
        getInfo();
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.loveshow");//友盟埋点
    }

    @Override
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
        super.onVisibleToUserChanged(isVisibleToUser);
        // Tips are fetched again each time the page becomes visible, and the marquee is paused
        // while hidden.
        if (isVisibleToUser) {
            showLoveTips();
        } else {
            mShowLoveMarqueeView.onPause();
        }
    }

    private void getInfo() {
        mShowLoveRepository.getUserProfile(new DefaultErrorHandleSubscriber<UserProfileEntity>() {
            @Override
            public void onNext(UserProfileEntity userProfileEntity) {
                // getString throws if the fragment is detached when the response arrives; the
                // exception is logged and the update dropped.
                try {
                    // For example, with 3 blesses left out of 5, this shows the available prefix
                    // followed by "3/5".
                    tv_availableCandy.setText(getString(R.string.available_str) + userProfileEntity.getBless_leave() + "/" + userProfileEntity.getBless_count());
                    tv_candyCount.setText(getString(R.string.candy_str) + userProfileEntity.getPerson_candy());
                    bless_leave = userProfileEntity.getBless_leave();
                    isPublish = userProfileEntity.isHas_show();
                    mSid = userProfileEntity.getMy_sid();
                    updatePublisView();
                } catch (Exception e) {
                    LogUtil.e(e, "context may be null");
                }
            }
        });
    }

    private void initData() {
        // showLoveTips repeats this null check, so whichever runs first creates the single shared
        // repository.
        if (mShowLoveRepository == null) {
            mShowLoveRepository = new ShowLoveRepository(new RemoteDatasource(new ForumApi()));
        }

        mShowLoveRepository.getTip(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String json) {
                JSONObject o = null;
                try {
                    o = new JSONObject(json);
                    // optString yields an empty string when "tip" is absent; until the response
                    // arrives tipStr stays null and the help popup shows no text.
                    tipStr = o.optString("tip");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        nextDataList = new ArrayList<>();
        nowDataList = new ArrayList<>();
    }

    private void refresh() {
        // Posting defers the call until the layout is attached. onRefresh is called directly
        // because setting the refreshing state in code does not invoke the listener.
        swipe_refresh_layout.post(() -> {
            swipe_refresh_layout.setRefreshing(true);
            onRefresh();
        });
    }

    private void initView(View inflateView) {
        swipe_refresh_layout = inflateView.findViewById(R.id.swipe_refresh_layout);
        tv_availableCandy = inflateView.findViewById(R.id.tv_availableCandy);
        tv_availableCandy.setOnClickListener(this);
        tv_candyCount = inflateView.findViewById(R.id.tv_candyCount);
        rv_card = inflateView.findViewById(R.id.rv_card);
        iv_help = inflateView.findViewById(R.id.iv_help);
        mPublishView = inflateView.findViewById(R.id.tv_publish_love);
        ll_love_rangking = inflateView.findViewById(R.id.ll_love_rangking);
        mShowLoveMarqueeView = inflateView.findViewById(R.id.show_love_marqueeView);
        inflateView.findViewById(R.id.btn_withdraw).setOnClickListener(this);
        iv_help.setOnClickListener(this);
        mPublishView.setOnClickListener(this);
        ll_love_rangking.setOnClickListener(this);
        swipe_refresh_layout.setOnRefreshListener(this);
        // The spinner shows from creation until the first onRefresh response stops it.
        swipe_refresh_layout.setRefreshing(true);
        swipe_refresh_layout.setColorSchemeColors(getResources().getColor(R.color.forum_swiperefreshlayout_refrush), getResources().getColor(R.color.forum_swiperefreshlayout_refrush), getResources().getColor(R.color.forum_swiperefreshlayout_refrush));
    }

    private void showLoveTips() {
        if (mShowLoveRepository == null) {
            mShowLoveRepository = new ShowLoveRepository(new RemoteDatasource(new ForumApi()));
        }

        mShowLoveRepository.getTopTip(new DefaultSubscriber<ShowLoveTips>() {
            @Override
            public void onNext(ShowLoveTips tips) {
                mShowLoveMarqueeView.startWithList(tips.getTip());
            }
        });
    }

    private void updatePublisView() {
        mPublishView.setText(isPublish ? "我的秀恩爱" : "发布秀恩爱");
    }

    private void initRecyclerView() {
        // The adapter starts without data; onRefresh later supplies nowDataList via setNewData.
        showLoveCardAdapter = new ShowLoveCardAdapter(null);
        LayoutConfig.initConfig(getActivity());
        CustomLayoutmanager customLayoutmanager = new CustomLayoutmanager();
        CustomDefaultItemAnimator customDefaultItemAnimator = new CustomDefaultItemAnimator();
        // The 550 ms remove animation ends in animateRemoveEnd, which reopens bless taps.
        customDefaultItemAnimator.setRemoveDuration(550);

        customDefaultItemAnimator.setOnAnimateLifeListener(this);

        rv_card.setLayoutManager(customLayoutmanager);
        rv_card.setItemAnimator(customDefaultItemAnimator);
        rv_card.setAdapter(showLoveCardAdapter);
        showLoveCardAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_show_love_layout, null, false));
        showLoveCardAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_wish) {
                int sid = 0;
                // sid stays 0 when position is out of range.
                if (nowDataList != null && nowDataList.size() > position && position >= 0) {
                    sid = nowDataList.get(position).getSid();
                }
                // The throttle is checked first, so a quick second tap is rejected even when no
                // request is in flight, and it also restarts the timer.
                if (isFastClick()) {
                    ShowLoveToastUtil.showTextToast(getActivity(), "操作太快啦，稍后慢点哦");
                } else if (isClick) {
                    // Returning here leaves isClick true, so later taps still work.
                    if(position == -1){
                        return;
                    }
                    // Closed until the remove animation ends or the request fails.
                    isClick = false;
                    mShowLoveRepository.doBless(new DefaultErrorHandleSubscriber<DoBlessRspEntity>() {
                        @Override
                        public void onNext(DoBlessRspEntity doBlessRspEntity) {
                            ShowLoveToastUtil.showTextToas(getActivity(), getString(R.string.candy_str) + " +" + doBlessRspEntity.getCandy_get());
                            tv_availableCandy.setText(ShowLoveFragment.this.getString(R.string.available_str) + doBlessRspEntity.getBless_leave() + "/" + doBlessRspEntity.getBless_count());
                            tv_candyCount.setText(getString(R.string.candy_str) + doBlessRspEntity.getCandy_total());

                            // For example, with 3 cards and position 0 blessed, the size drops to
                            // 2 and requestNextdata fetches the page after the last card's sid.
                            nowDataList.remove(position);
                            showLoveCardAdapter.notifyItemRemoved(position);

                            // With no cards left, the whole list reloads from the first page and
                            // the spinner is shown.
                            if (nowDataList.size() == 0 && nextDataList.size() == 0) {
                                swipe_refresh_layout.setRefreshing(true);
                                onRefresh();
                            } else if (nowDataList.size() == 2) {
                                requestNextdata();
                            }

                            // The counter text above comes from the server response; only this
                            // local copy is decremented here.
                            if (bless_leave > 0) {
                                bless_leave--;
                            } else {
                                ShowLoveToastUtil.showTextToas(getActivity(), "可祝福次数已用完");
                            }
                        }

                        @Override
                        public void onError(Throwable o) {
                            super.onError(o);
                            if (o instanceof BizException) {
                                BizException bizException = (BizException) o;
                                BizErrorData errorBean = bizException.getErrorBean();
                                // For these two business error codes the card is dropped exactly
                                // as after a success; other errors leave it in place.
                                if (errorBean.getCode() == 661911
                                        || errorBean.getCode() == 661908) {
                                    nowDataList.remove(position);
                                    showLoveCardAdapter.notifyItemRemoved(position);
                                    if (nowDataList.size() == 0 && nextDataList.size() == 0) {
                                        swipe_refresh_layout.setRefreshing(true);
                                        onRefresh();
                                    } else if (nowDataList.size() == 2) {
                                        requestNextdata();
                                    }
                                }
                            }
                            // Reopened on every error, whether or not a card was removed.
                            isClick = true;
                        }
                    }, sid);
                }
            } else if (view.getId() == R.id.iv_love) {
                // Opens that card's home page with isMy 1; unlike the bless branch, position is
                // not range-checked here.
                goToFlutterHome(nowDataList.get(position).getSid(), 1); // 去秀恩爱首页
            }
        });
    }

    /**
     * Returns true when less than 1500 ms has passed since the previous call. The time is recorded
     * on every call, so taps at 0, 1000 and 2000 ms make both later taps count as fast.
     */
    private boolean isFastClick() {
        boolean flag = true;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentTime;
        return flag;
    }

    /**
     * Paging cursor: the sid of the last card in nowDataList, or 0 when it is empty, which is the
     * same request onRefresh makes. Results are appended and the whole adapter is notified.
     */
    private void requestNextdata() {
        mShowLoveRepository.getLoverList(new DefaultSubscriber<GetLoverListRspEntity>() {
            @Override
            public void onNext(GetLoverListRspEntity getLoverListRspEntity) {
                nextDataList.addAll(getLoverListRspEntity.getLove_show_list());
                nowDataList.addAll(nextDataList);
                nextDataList.clear();
                showLoveCardAdapter.notifyDataSetChanged();
            }
        }, nowDataList.size() == 0 ? 0 : nowDataList.get(nowDataList.size() - 1).getSid());
    }

    private long lastClickTime;
    /**
     * Throttle window in milliseconds used by isFastClick.
     */
    private final int MIN_CLICK_DELAY_TIME = 1500;

    @Override
    public void onRefresh() {
        // Cursor 0 requests the first page.
        mShowLoveRepository.getLoverList(new DefaultSubscriber<GetLoverListRspEntity>() {
            @Override
            public void onNext(GetLoverListRspEntity getLoverListRspEntity) {
                // The spinner is stopped only here, on a successful response.
                swipe_refresh_layout.setRefreshing(false);
                // 刷新时替换旧数据，避免重复卡片
                nowDataList.clear();
                nowDataList.addAll(getLoverListRspEntity.getLove_show_list());
                showLoveCardAdapter.setNewData(nowDataList);
            }
        }, 0);
    }


    private void showCandyHelpPopup() {
        View candyHelpPopuplayout = LayoutInflater.from(getActivity()).inflate(R.layout.candy_help_popuplayout, null);
        TextView textView = candyHelpPopuplayout.findViewById(R.id.tv_str);
        textView.setText(tipStr);
        // Focusable and outside-touchable with a background set, so a tap outside or back
        // dismisses the popup.
        mPopWindow = new PopupWindow(candyHelpPopuplayout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(candyHelpPopuplayout);
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
        // Shifts the popup left of the help icon by 133 + 14 = 147 dp, converted to pixels for the
        // screen density.
        mPopWindow.showAsDropDown(iv_help, -ScreenUtils.dip2px(getActivity(), 133 + 14), 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_help) {
            showCandyHelpPopup();
        } else if (v.getId() == R.id.tv_publish_love) {
            if (isPublish) {
                // The user's own show opens with their profile sid and isMy 0.
                goToFlutterHome(mSid, 0);
            } else {
                Map<String, Object> params = new HashMap<>();
                // In this branch isPublish is false, so the type sent is "publish".
                String type = isPublish ? "edit" : "publish";
                params.put("type", type);
                PageRouter.openPageByUrl(getContext(), "flutter://show_love_type_page", params);
            }
        } else if (v.getId() == R.id.btn_withdraw) {
            // The withdraw URL is read from app shared preferences; routing failures are printed
            // and otherwise ignored.
            String cashUrl = SPTools.getAppSP().getString("love_show_cash_url");
            try {
                BaseStation router = Router.createStationWithUri(cashUrl);
                router.start(this);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        } else if (v.getId() == R.id.ll_love_rangking) {
            // Same routing pattern as withdraw, using the ranking URL from shared preferences.
            String rankingUrl = SPTools.getAppSP().getString("love_show_ranking_url");
            LogUtil.d("恩爱排行榜地址={}", rankingUrl);
            try {
                BaseStation router = Router.createStationWithUri(rankingUrl);
                router.start(this);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }

    /**
     * Opens the Flutter home page for sid; isMy is 1 from a card tap and 0 from the user's own
     * publish button.
     */
    private void goToFlutterHome(int sid, int isMy) {
        Map<String, Object> params = new HashMap<>();
        params.put("sid", sid);
        params.put("isMy", isMy);
        PageRouter.openPageByUrl(getContext(), "flutter://show_love_home_page", params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only delegates to the superclass; no result is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void animateRemoveEnd() {
        LogUtil.d("kiwi 删除动画结束");
        isClick = true;
    }

    /**
     * Gate allowing one bless request at a time; cleared when a request starts, set again on
     * animation end or error.
     */
    private boolean isClick = true;

}
