/*
 * Drives a couple activity home screen: a banner carousel, both partners' avatars and earnings,
 * tiles for balance, rank, restart cards and rules, and a list of session cards with a live
 * countdown. createView inflates the layout and wires the views. onVisibleToUserChanged starts or
 * stops the presenter's polling and queries. The presenter then calls the update_* and show_*
 * callbacks, which rewrite the views and refill the two shared lists that back the banner and
 * recycler adapters. Bus events are forwarded to the same presenter. Taps are gated by the
 * presenter's pass-code check and by a per-view double-tap guard.
 */
package com.ixvirio.app.presentation.million.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.GameCenterModel;
import com.ixvirio.app.presentation.million.presenter.MillionCoupleMainPresenter;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleGetHomeIndexEntity;
import com.ixvirio.app.presentation.million.view.MillionCoupleMainView;
import com.ixvirio.app.presentation.million.view.dialog.MillionPassCodeInputDialog;
import com.ixvirio.app.presentation.million.view.dialog.MillionPassCodeRebirthCardDialog;
import com.ixvirio.app.presentation.million.view.event.MillcpEvent;
import com.ixvirio.app.presentation.million.view.event.MillcpMainEvent;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import com.ixvirio.app.widget.adapter.BaseRecyclerHolder;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as the click listener for the header tiles and for each card's
 * history button, and as the receiver of both event interfaces through the EventBus registration
 * made in onAttach.
 */
public class MillionMainFragment extends BaseFragment implements MillionCoupleMainView, View.OnClickListener,
        MillcpEvent, MillcpMainEvent {

    private TextView tv_version_low_tip;
    private Banner banner;
    private ImageView iv_lover_avatar;
    private TextView iv_lover_avatar_name;
    private TextView iv_lover_avatar_total_money;
    private ImageView iv_avatar;
    private TextView tv_avatar_name;
    private TextView iv_avatar_total_money;
    private View ll_million_rebirth_card_rule;
    private View ll_million_account_balance;
    private View ll_million_account_rank;
    private View ll_million_rebirth_card_numbers;
    private TextView tv_million_rebirth_card_rule;
    private TextView tv_million_account_balance;
    private TextView tv_million_account_rank;
    private TextView tv_million_rebirth_card_numbers;
    private RecyclerView rc_million_couple_main;
    /**
     * Holds the root inflated in createView; every lookup in initView goes through it, so initView
     * only works after inflation.
     */
    private View mRooter;
    /**
     * Created with the fragment, but it holds a view reference only between onAttach and onDetach,
     * so callbacks arriving outside that window have no view to reach.
     */
    private MillionCoupleMainPresenter mMillionCouplePresenter = new MillionCoupleMainPresenter();
    /**
     * Passed to the banner adapter as its data, so updateBanner refills this same list in place
     * and notifies the adapter instead of replacing the list.
     */
    private List<GameCenterModel.BannerListBean> mBannerList = new ArrayList<>();
    /**
     * Backs the recycler adapter; initView seeds it with one empty MilActivity, which convert
     * shows as the not-active panel until real activities arrive.
     */
    private List<MillionCoupleGetHomeIndexEntity.MilActivity> mActivityList = new ArrayList<>();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the calls in onDetach, so the presenter's view and the bus registration are
        // set and cleared over the same lifetime.
        mMillionCouplePresenter.setView(this);
        EventBus.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mMillionCouplePresenter.setView(null);
        EventBus.unregister(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mRooter = inflater.inflate(R.layout.fragment_million_main, container, false);
        // initView must run first because initAvatar and initBanner read the view fields it
        // assigns.
        initView();
        initAvatar();
        initBanner();

        return mRooter;
    }

    @Override
    public void initBanner() {
        this.banner.setAdapter(new BannerImageAdapter<GameCenterModel.BannerListBean>(mBannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, GameCenterModel.BannerListBean data, int position, int size) {
                // Each page loads its icon URL with Glide directly into the holder's image view;
                // the list is empty until updateBanner fills it.
                Glide.with(holder.itemView)
                        .load(data.getIcon_url().getUrl())
                        .into(holder.imageView);
            }
        }).setIndicator(new CircleIndicator(getActivity()));

        this.banner.setOnBannerListener(new OnBannerListener<GameCenterModel.BannerListBean>() {
            @Override
            public void OnBannerClick(GameCenterModel.BannerListBean data, int position) {
                // Any exception from building or starting the route for the jump URL is printed
                // and swallowed, so a bad link makes the tap do nothing.
                try {
                    Router.createStationWithUri(data.getJump_url()).start(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initView() {
        this.tv_version_low_tip = mRooter.findViewById(R.id.tv_version_low_tip);
        this.banner = mRooter.findViewById(R.id.banner);
        this.iv_lover_avatar = mRooter.findViewById(R.id.iv_lover_avatar);
        this.iv_lover_avatar_name = mRooter.findViewById(R.id.iv_lover_avatar_name);
        this.iv_lover_avatar_total_money = mRooter.findViewById(R.id.iv_lover_avatar_total_money);
        this.iv_avatar = mRooter.findViewById(R.id.iv_avatar);
        this.tv_avatar_name = mRooter.findViewById(R.id.tv_avatar_name);
        this.iv_avatar_total_money = mRooter.findViewById(R.id.iv_avatar_total_money);
        this.ll_million_rebirth_card_rule = mRooter.findViewById(R.id.ll_million_rebirth_card_rule);
        this.ll_million_rebirth_card_rule.setOnClickListener(this);
        this.ll_million_account_balance = mRooter.findViewById(R.id.ll_million_account_balance);
        this.ll_million_account_balance.setOnClickListener(this);
        this.ll_million_account_rank = mRooter.findViewById(R.id.ll_million_account_rank);
        this.ll_million_account_rank.setOnClickListener(this);
        this.ll_million_rebirth_card_numbers = mRooter.findViewById(R.id.ll_million_rebirth_card_numbers);
        this.ll_million_rebirth_card_numbers.setOnClickListener(this);
        this.tv_million_rebirth_card_rule = mRooter.findViewById(R.id.tv_million_rebirth_card_rule);
        this.tv_million_account_balance = mRooter.findViewById(R.id.tv_million_account_balance);
        this.tv_million_account_rank = mRooter.findViewById(R.id.tv_million_account_rank);
        this.tv_million_rebirth_card_numbers = mRooter.findViewById(R.id.tv_million_rebirth_card_numbers);
        this.rc_million_couple_main = mRooter.findViewById(R.id.rc_million_couple_main);
        rc_million_couple_main.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.shape_recharge_line_8_fff5f5f5f5));
        rc_million_couple_main.addItemDecoration(itemDecoration);
        // Right after this, the placeholder entry is added so the list shows one card before the
        // first home index load.
        rc_million_couple_main.setNestedScrollingEnabled(false);
        // placeholder card shown until the home index has been loaded
        mActivityList.add(new MillionCoupleGetHomeIndexEntity.MilActivity());
        // Has two bind paths: convert does a full bind of a card, and convertWithPayload only
        // rewrites the countdown text.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<MillionCoupleGetHomeIndexEntity.MilActivity>(getActivity()
                , mActivityList, R.layout.fragment_million_main_session_card) {

            @Override
            public void convertWithPayload(BaseRecyclerHolder holder, MillionCoupleGetHomeIndexEntity.MilActivity item, int position, boolean isScrolling) {
                // For an unstarted real session (status 0, positive id), recomputes the remaining
                // time as plan_ts minus the adjusted current seconds and clamps it at zero, where
                // dashes are shown instead of a time.
                super.convertWithPayload(holder, item, position, isScrolling);
                LogUtil.d("convertWithPayload({})", position);
                if (item.status == 0 && item.id > 0) {
                    long adjustCurrentSeconds = TimeTools.getAdjustCurrentSeconds();
                    long recent_millcp_date_s = item.plan_ts - adjustCurrentSeconds;
                    if (recent_millcp_date_s < 0) {
                        recent_millcp_date_s = 0;
                    }
                    if (recent_millcp_date_s == 0) {
                        holder.setText(R.id.tv_count_down, "--:--:--");
                    } else {
                        // Splits the remaining seconds into hours, minutes and seconds; for
                        // example 3725 s gives 3725/3600 = 1, 125/60 = 2 and 3725%60 = 5, shown as
                        // 01:02:05.
                        String suf = String.format("%02d:%02d:%02d", recent_millcp_date_s / 3600, recent_millcp_date_s % 3600 / 60, recent_millcp_date_s % 60);
                        holder.setText(R.id.tv_count_down, suf);
                    }
                }
            }

            @Override
            public void convert(BaseRecyclerHolder holder, MillionCoupleGetHomeIndexEntity.MilActivity item, int position, boolean isScrolling) {
                LogUtil.d("convert({})", position);
                holder.setText(R.id.tv_session_name, item.flag);
                holder.getView(R.id.ll_session_history).setOnClickListener(MillionMainFragment.this);
                holder.setText(R.id.tv_session_date, item.start_str);
                holder.setText(R.id.tv_session_money, item.bons);

                // A non-positive id marks the placeholder or an empty slot; only the not-active
                // panel is shown for it, and the join and countdown views keep whatever state they
                // already had.
                if (item.id <= 0) {
                    holder.getView(R.id.cl_session_info_not_activity).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.cl_session_info_not_activity).setVisibility(View.GONE);
                    long adjustCurrentSeconds = TimeTools.getAdjustCurrentSeconds();
                    // For status 0, the join button is always hidden, and four time windows choose
                    // the countdown state. For example, with count_down_start 1000, plan_ts 5000
                    // and a current time of 2000, the second branch shows 3000 s as 00:50:00.
                    if (item.status == 0) {
                        if (item.count_down_start <= 0) {
                            holder.getView(R.id.ll_join_game).setVisibility(View.GONE);
                            // INVISIBLE keeps the countdown's space in the layout, unlike GONE, so
                            // the card does not change height when the countdown appears.
                            holder.getView(R.id.ll_join_game_count_down).setVisibility(View.INVISIBLE);
                        } else if (item.count_down_start > 0 && item.count_down_start < adjustCurrentSeconds && adjustCurrentSeconds < item.plan_ts) {
                            // countdown running, planned start not yet reached
                            holder.getView(R.id.ll_join_game).setVisibility(View.GONE);
                            holder.getView(R.id.ll_join_game_count_down).setVisibility(View.VISIBLE);
                            long recent_millcp_date_s = item.plan_ts - adjustCurrentSeconds;
                            if (recent_millcp_date_s < 0) {
                                recent_millcp_date_s = 0;
                            }

                            if (recent_millcp_date_s == 0) {
                                holder.setText(R.id.tv_count_down, "--:--:--");
                            } else {
                                String suf = String.format("%02d:%02d:%02d", recent_millcp_date_s / 3600, recent_millcp_date_s % 3600 / 60, recent_millcp_date_s % 60);
                                holder.setText(R.id.tv_count_down, suf);
                            }

                        } else if (item.plan_ts <= adjustCurrentSeconds) {
                            // The planned start has passed but the status is still 0, so the
                            // countdown stays visible with dashes until a later refresh brings a
                            // new status.
                            holder.getView(R.id.ll_join_game).setVisibility(View.GONE);
                            holder.getView(R.id.ll_join_game_count_down).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_count_down, "--:--:--");
                        } else {
                            // countdown not started yet
                            holder.getView(R.id.ll_join_game).setVisibility(View.GONE);
                            // Reached when count_down_start is still in the future, so the
                            // countdown area is reserved but not shown.
                            holder.getView(R.id.ll_join_game_count_down).setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // Any non-zero status shows the join button and hides the countdown.
                        holder.getView(R.id.ll_join_game_count_down).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.ll_join_game).setVisibility(View.VISIBLE);
                    }
                }

                // Listeners are set on every bind because holders are recycled; each closure
                // captures the current item.
                holder.getView(R.id.ll_join_game_count_down).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isNeedPassCode()) {
                            MillionPassCodeInputDialog.show(getActivity());
                        } else {
                            TipsToastTools.showToast("游戏还没开始哦～");
                        }
                    }
                });
                holder.getView(R.id.ll_join_game).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isNeedPassCode()) {
                            MillionPassCodeInputDialog.show(getActivity());
                        } else {
                            LogUtil.d("isLowVersionForLover:{}", mMillionCouplePresenter.isLowVersionForLover());
                            // The lover's app version is checked only after the pass-code gate. A
                            // low version blocks entry with a toast instead of routing.
                            if (mMillionCouplePresenter.isLowVersionForLover()) {
                                TipsToastTools.showToast("另一半小恩爱版本过低，请提醒对方更新版本");
                            } else {
                                // Stores the chosen session id in the user preferences under this
                                // key before starting the station.
                                SPTools.getUserSP().put("key_million_couple_activity_id", item.id);
                                Router.Million.createMillionCoupleStation().start(getActivity());
                            }
                        }
                    }
                });
            }
        };
        rc_million_couple_main.setAdapter(adapter);
    }

    @Override
    public void initAvatar() {

        // Both avatars load from ImageTools' formatted URLs with a 50 dp circle crop, using the
        // couple info's avatar in defaultOptions.
        try {
            GlideApp.with(iv_avatar.getContext()).load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build())
                    .circleCrop(SizeUtils.dp2px(50))
                    .defaultOptions(AccountManager.getAccount().getCoupleInfo().getAvatar())
                    .into(iv_avatar);


            // Any exception in this block is logged and the remaining steps are skipped, so a
            // failure on the first avatar also leaves the names unset.
            GlideApp.with(iv_lover_avatar.getContext()).load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                    .circleCrop(SizeUtils.dp2px(50))
                    .defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                    .into(iv_lover_avatar);

            // Called again whenever the fragment becomes visible, so names and avatars follow
            // changes to the account's couple info.
            iv_lover_avatar_name.setText(AccountManager.getAccount().getCoupleInfo().getLoverNickname());
            tv_avatar_name.setText(AccountManager.getAccount().getCoupleInfo().getNickname());
        } catch (Exception e) {
            LogUtil.e(e, "");
        }
    }

    @Override
    public boolean isNeedPassCode() {
        return mMillionCouplePresenter.isNeedPassCode();
    }

    @Override
    public void update_million_account_make_money(String money, String loverMoney) {
        // Only the user's own amount falls back to "-" when null or empty; loverMoney is formatted
        // as given.
        String suf = money == null || money.length() == 0 ? "-" : money;
        iv_lover_avatar_total_money.setText(String.format("赚了%s", loverMoney));
        iv_avatar_total_money.setText(String.format("赚了%s", suf));
        // Reads rule_info.date from the presenter's home entity, so this callback expects that
        // entity and its rule_info to be loaded already.
        tv_million_rebirth_card_rule.setText(mMillionCouplePresenter.getMillionCoupleHomeEntity().rule_info.date);
    }

    @Override
    public void update_million_account_balance(String balance) {
        String suf = balance == null || balance.length() == 0 ? "-" : balance;
        // Trims the balance before display; the "-" fallback covers null or empty input.
        tv_million_account_balance.setText(suf.trim());
    }

    @Override
    public void update_million_account_rank(String rank) {
        String suf = rank == null || rank.length() == 0 ? "-" : rank;
        tv_million_account_rank.setText(suf);
    }

    @Override
    public void update_million_rebirth_card(String numbers) {
        String suf = numbers == null || numbers.length() == 0 ? "-" : numbers;
        tv_million_rebirth_card_numbers.setText(suf);
    }

    @Override
    public void updateBanner() {
        // The banner is shown only when the presenter has a non-empty list. Otherwise it is
        // hidden, but mBannerList keeps its previous items.
        if (mMillionCouplePresenter.getMillionCoupleHomeBannerEntity() != null &&
                mMillionCouplePresenter.getMillionCoupleHomeBannerEntity().list != null &&
                mMillionCouplePresenter.getMillionCoupleHomeBannerEntity().list.size() > 0
        ) {
            mBannerList.clear();
            mBannerList.addAll(mMillionCouplePresenter.getMillionCoupleHomeBannerEntity().list);
            banner.setVisibility(View.VISIBLE);
            // The adapter was built on mBannerList, so notifying it after the in-place refill is
            // enough to redraw the pages.
            banner.getAdapter().notifyDataSetChanged();
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void show_million_passcode_result_dialog() {
        // Restarts the presenter's home index polling with the same false flag used on becoming
        // visible.
        mMillionCouplePresenter.openGetHomeIndexCountDown(false);
    }

    @Override
    public void update_million_rebirth_card_draw_success() {

    }

    @Override
    public void success_enai_coin_activate_passcode() {

    }

    @Override
    public void fail_enai_coin_activate_passcode() {

    }


    @Override
    public void show_million_rebirth_card_dialog(int id, String desc) {
        // When the dialog reports back, the restart-card check is queried again. Home index
        // polling is restarted at once, without waiting for the dialog.
        MillionPassCodeRebirthCardDialog.show(getActivity(), id, desc, new ValueCallback() {
            @Override
            public void onReceiveValue(Object value) {
                mMillionCouplePresenter.queryMillcpV1RestartCardCheck();
            }
        });
        mMillionCouplePresenter.openGetHomeIndexCountDown(false);
    }

    @Override
    public void update_million_lover_ver_low_status(boolean isLowVersion, String tip) {
        LogUtil.d("update_million_lover_ver_low_status({})", isLowVersion);
        // A non-empty tip replaces the label text; an empty or null tip keeps the previous text
        // while the label is shown.
        tv_version_low_tip.setVisibility(isLowVersion ? View.VISIBLE : View.GONE);
        if (isLowVersion && tip != null && tip.length() > 0) {
            tv_version_low_tip.setText(tip);
        }
    }

    @Override
    public void update_million_activity(boolean isUpdateCountDown) {
        LogUtil.d("update_million_activity({})", isUpdateCountDown);
        // A full refresh replaces the list only when the presenter has a non-empty activity list;
        // otherwise the placeholder or previous cards stay, and all rows are rebound.
        if (!isUpdateCountDown) {
            if (
                    mMillionCouplePresenter.getMillionCoupleHomeEntity() != null &&
                            mMillionCouplePresenter.getMillionCoupleHomeEntity().activity != null &&
                            mMillionCouplePresenter.getMillionCoupleHomeEntity().activity.size() > 0
            ) {
                mActivityList.clear();
                mActivityList.addAll(mMillionCouplePresenter.getMillionCoupleHomeEntity().activity);
            }
            rc_million_couple_main.getAdapter().notifyDataSetChanged();
        } else {
            // The countdown refresh notifies every row with the "count_down" payload instead of
            // doing a full data-set change.
            rc_million_couple_main.getAdapter().notifyItemRangeChanged(0, mActivityList.size(), "count_down");
        }
    }

    @Override
    public void onClick(View v) {
        // The pass-code state is read once per tap. History and rules open without it, while card
        // numbers, balance and rank show the pass-code dialog while a code is needed.
        super.onClick(v);

        boolean isNeedPassCode = isNeedPassCode();
        int id = v.getId();
        if (id == R.id.ll_session_history) {
            LogUtil.d("ll_session_history");
            // The double-tap guard is checked only on the routing path, so the pass-code dialog is
            // never throttled.
            if (!isCanClick(id)) return;
            // Destination URLs for history, card rules, withdraw and rank come from app
            // preferences under fixed keys; routing failures are printed and ignored.
            String url = SPTools.getAppSP().getString("millcp_history_url");
            try {
                Router.createStationWithUri(url).start(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.ll_million_rebirth_card_numbers) {
            LogUtil.d("tv_million_query_rebirth_card");
            if (isNeedPassCode) {
                MillionPassCodeInputDialog.show(getActivity());
            } else {
                if (!isCanClick(id)) return;
                String url = SPTools.getAppSP().getString("millcp_restart_rule_v2");
                try {
                    Router.createStationWithUri(url).start(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (id == R.id.ll_million_rebirth_card_rule) {
            LogUtil.d("ll_million_rule");
            if (!isCanClick(id)) return;
            try {
                // The null checks on the home entity are inside the try, so a tap before the home
                // index loads is caught with the other routing exceptions.
                Router.createStationWithUri(mMillionCouplePresenter.getMillionCoupleHomeEntity().rule_info.url).start(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.ll_million_account_balance) {
            if (isNeedPassCode) {
                MillionPassCodeInputDialog.show(getActivity());
            } else {
                if (!isCanClick(id)) return;
                String url = SPTools.getAppSP().getString("millcp_withdraw");
                try {
                    Router.createStationWithUri(url).start(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.ll_million_account_rank) {
            if (isNeedPassCode) {
                MillionPassCodeInputDialog.show(getActivity());
            } else {
                if (!isCanClick(id)) return;
                String url = SPTools.getAppSP().getString("millcp_rank");
                try {

                    Router.createStationWithUri(url).start(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //----------------判断双击就此直接取消
    private long lastClickTime = 0;
    /**
     * The window in milliseconds within which a second tap on the same view is rejected.
     */
    private int MIN_CLICK_DELAY_TIME = 1500;
    private long lastClickResourceId;

    /**
     * Rejects a tap only when it targets the same view as the last tap and comes within
     * MIN_CLICK_DELAY_TIME of it. A rejected tap still moves lastClickTime, so steady tapping
     * keeps being rejected: taps at 0, 1000 and 2000 ms give true, false, false.
     */
    private boolean isCanClick(int resourceId) {
        long currentTime = System.currentTimeMillis();
        if (lastClickResourceId == resourceId && currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            lastClickResourceId = resourceId;
            return false;
        }
        lastClickTime = currentTime;
        lastClickResourceId = resourceId;
        return true;
    }


    @Override
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
        super.onVisibleToUserChanged(isVisibleToUser);

        // The visibility flag is set through a static method, so it is shared at class level
        // rather than per presenter instance.
        MillionCoupleMainPresenter.setIsVisible(isVisibleToUser);
        // Becoming visible refreshes the avatars, restarts home index polling and queries the
        // restart-card check and the banner list. Becoming hidden stops both timers, so nothing
        // polls off screen.
        if (isVisibleToUser) {
            initAvatar();
            mMillionCouplePresenter.openGetHomeIndexCountDown(false);
            mMillionCouplePresenter.queryMillcpV1RestartCardCheck();
            mMillionCouplePresenter.getMillionCoupleHomeBannerList();
        } else {
            mMillionCouplePresenter.closeGetHomeIndexCountDown();
            mMillionCouplePresenter.closeCountDown();
        }
    }

    @Override
    public void onMillcpEnter() {

    }

    @Override
    public void onMillcpLeave() {

    }

    @Override
    public void onMillcpOpen() {
        // Opens the pass-code result dialog through a static presenter method on the hosting
        // activity.
        MillionCoupleMainPresenter.showMillionPassCodeResultDialog(getActivity());
    }

    @Override
    public void onMillcpGetRestartCard() {
        // A restart-card event triggers the same check that runs when the fragment becomes
        // visible.
        mMillionCouplePresenter.queryMillcpV1RestartCardCheck();
    }

    @Override
    public void onCheckState() {
        // A state-check event restarts home index polling so the cards reload from the server.
        mMillionCouplePresenter.openGetHomeIndexCountDown(false);
    }

}
