/*
 * Shows the visitor screen: a summary card while the feature is not opened, or a paged,
 * pull-to-refresh list of visitors once it is. onCreate builds the views, creates both presenters
 * and asks for the enter check, and the visitEnterCheck callback decides which state appears. The
 * shared pageNo and mDataList tie the refresh and load-more listeners to the list callbacks, which
 * append pages and close the refresh layout. Tapping a row's party status runs enterRoom, which
 * stores the room id in fields that the later PartyRoomListView callbacks read to go on with
 * joining.
 */
package com.ixvirio.app.social.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.ServiceUtils;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.Utils;
import com.party.floatingview.PartyFloatingManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.dialog.PartyRoomPasswordDialog;
import com.ixvirio.app.presentation.home.party.dialog.UserInfoDialog;
import com.ixvirio.app.presentation.home.party.entity.PartySingleListEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomListInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.event.GetRoomDataEvent;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomListPresenter;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.party.view.PartyFloatingUtils;
import com.ixvirio.app.presentation.home.party.view.PartyRoomListView;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;
import com.ixvirio.app.social.chat.utils.WCTimeUtils;
import com.ixvirio.app.social.event.SocialVisitEvent;
import com.ixvirio.app.social.presenter.SocialVisitPresenter;
import com.ixvirio.app.social.repository.entity.visit.VisitEnterCheckEntity;
import com.ixvirio.app.social.repository.entity.visit.VisitOpenPriceEntity;
import com.ixvirio.app.social.repository.entity.visit.VisitPersonListEntity;
import com.ixvirio.app.social.repository.entity.visit.VisitQueryBadgeEntity;
import com.ixvirio.app.social.view.IconStackView;
import com.ixvirio.app.social.view.SocialVisitView;
import com.ixvirio.app.social.view.dialog.HackDialog;
import com.ixvirio.app.social.view.dialog.SocialVisitOpenDialog;
import com.ixvirio.app.widget.refresh.ClassicsFooter;
import com.ixvirio.app.widget.refresh.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新访客
 */
public class SocialVisitActivity extends LoveTitleBarActivity implements SocialVisitView, SocialVisitEvent, PartyRoomListView {
    private IconStackView iv_visit_avatar;
    private TextView tv_nickname_tips;
    private TextView tv_visit_total;
    private TextView tv_visit_lately_num;
    private TextView tv_visit_recommend_num;
    private TextView tv_visit_recommend_right;
    private TextView tv_open_visit;
    private ImageView iv_more;

    private ConstraintLayout cl_open;
    private LinearLayout ll_no_data;
    private SmartRefreshLayout swRefresh;
    private RecyclerView mRecyclerView;
    private SocialVisitsAdapter mAdapter;

    private SocialVisitPresenter visitPresenter;
    /**
     * The same list object is handed to the adapter, so clearing or appending here changes what
     * the adapter shows; each change must be followed by notifyDataSetChanged.
     */
    private final List<VisitPersonListEntity.ListBean> mDataList = new ArrayList<>();
    /**
     * Starts at 1. Refresh resets it to 1, load-more raises it before the request, and a failed
     * request lowers it again only when it is above 1, so it never drops below 1.
     */
    private int pageNo = 1;//来访列表页码数
    private PartyRoomListPresenter presenter;

    @Override
    protected int getContentLayout() {
        return R.layout.social_activity_visit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        bindListen();
        // Must follow initData, which creates visitPresenter. The visitQueryBadge callback on this
        // screen ignores the result.
        visitPresenter.visitQueryBadge(true);
    }

    private BasePopupView loadingPopupView;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so the floating party view is attached to this activity. It is
        // shown only while PartyRoomService is running and hidden otherwise.
        PartyFloatingUtils.addFloatingView(false);
        PartyFloatingManager.get().attach(this);
        if (ServiceUtils.isServiceRunning(PartyRoomService.class)) {
            PartyFloatingUtils.showFloatingView();
        } else {
            PartyFloatingUtils.hideFloatingView();
        }
    }

    private void initView() {
        iv_more = findViewById(R.id.iv_more_btn);

        cl_open = findViewById(R.id.cl_open);
        tv_nickname_tips = findViewById(R.id.tv_nickname_tips);
        iv_visit_avatar = findViewById(R.id.iv_visit_avatar);
        tv_visit_total = findViewById(R.id.tv_visit_total);
        tv_visit_lately_num = findViewById(R.id.tv_visit_lately_num);
        tv_visit_recommend_num = findViewById(R.id.tv_visit_recommend_num);
        tv_visit_recommend_right = findViewById(R.id.tv_visit_recommend_right);
        tv_open_visit = findViewById(R.id.tv_open_visit);

        ll_no_data =findViewById(R.id.ll_no_data);
        swRefresh=findViewById(R.id.swipeRefreshLayout);
        mRecyclerView = findViewById(R.id.rlv_visitor);
        //条目布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//默认即 为VERTICAL
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter gets mDataList itself, not a copy, so positions reported by the adapter
        // index directly into mDataList.
        mAdapter=new SocialVisitsAdapter(mDataList);
        mAdapter.setClickListener(new SocialVisitsAdapter.OnItemClickListener() {
            @Override
            public void onPartyClick(int position) {
                // The position is the one captured when the row was bound, and it is used to look
                // up the row in mDataList.
                enterRoom(mDataList.get(position));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        EventBus.register(this);
    }

    /**
     * Called only from the opened branch of visitEnterCheck, so the refresh layout and its
     * listeners exist only after the feature is confirmed open.
     */
    private void initRefresh() {
        swRefresh.setVisibility(View.VISIBLE);
        swRefresh.setRefreshHeader(new ClassicsHeader(this));
        swRefresh.setRefreshFooter(new ClassicsFooter(this));

        swRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//刷新
                // Clearing before the request lets the first page land in an empty list. The
                // empty-list callback can then show the no-data view.
                pageNo = 1;
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
                visitPresenter.visitGetPersonList(pageNo);
            }
        });
        swRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//加载
                // Raised before the request is made; visitGetPersonListError rolls it back so the
                // same page is fetched again on the next load-more.
                pageNo++;
                visitPresenter.visitGetPersonList(pageNo);
            }
        });
    }

    /**
     * The enter-check result comes back through visitEnterCheck, which picks the screen state.
     * PartyRoomListPresenter is only used once a row's party status is tapped.
     */
    private void initData() {
        visitPresenter = new SocialVisitPresenter();
        visitPresenter.setView(this);
        visitPresenter.visitEnterCheck();

        presenter = new PartyRoomListPresenter();
        presenter.setView(this);
    }

    private void bindListen(){
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHackDialog();
            }
        });

        // Shows the opening dialog. After a successful open, openVisitSuccess runs the enter check
        // again so the screen switches to the list.
        tv_open_visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SocialVisitOpenDialog socialVisitOpenDialog = new SocialVisitOpenDialog(SocialVisitActivity.this);
                new XPopup.Builder(SocialVisitActivity.this)
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .asCustom(socialVisitOpenDialog)
                        .show();

            }
        });
    }

    /**
     * 清空来访弹窗
     */
    private void initHackDialog() {
        // Confirming calls visitClearList, and its success comes back in visitClearListSuccess;
        // cancelling does nothing.
        HackDialog dialog = new HackDialog(this);
        dialog.setVisitClear(true);
        dialog.setOnDialogClickListener(new HackDialog.onDialogClickListener() {
            @Override
            public void onSureClick(boolean isBanned) {
                //请求接口
                visitPresenter.visitClearList();
            }

            @Override
            public void onCancleClick(boolean isBanned) {

            }
        });

        new XPopup.Builder(this)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .asCustom(dialog)
                .show();
    }

    /**
     * Fills the summary card shown while the feature is not opened: greeting, total, recent count,
     * recommended count and the stacked avatars.
     */
    private void initOpenView(VisitEnterCheckEntity entity) {
        LogUtil.d("initOpenView: total {}, lately {}, rec {}", entity.getTotal(), entity.getLately_cnt(), entity.getRec_cnt());
        cl_open.setVisibility(View.VISIBLE);
        tv_nickname_tips.setText("Hi，" + AccountManager.getAccount().getCoupleInfo().getNickname());
        SpannableString ss = new SpannableString("你共有"+entity.getTotal()+"个访客");
        // Both spans start at index 3, just past the three-character prefix, and cover as many
        // characters as the total has digits. For example, a total of 12 colours and bolds indices
        // 3 to 5, which is the "12".
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FD5068")),3,String.valueOf(entity.getTotal()).length()+3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD),3,String.valueOf(entity.getTotal()).length()+3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_visit_total.setText(ss);
        tv_visit_lately_num.setText(String.valueOf(entity.getLately_cnt()));
        // Sex 0 picks the text ending in boys; any other value picks the one ending in girls.
        if (AccountManager.getAccount().getSex() == 0) {
            tv_visit_recommend_right.setText(" 个男生还不错哦");
        } else {
            tv_visit_recommend_right.setText(" 个女生还不错哦");
        }
        tv_visit_recommend_num.setText(String.valueOf(entity.getRec_cnt()));

        List<String> avatars = entity.getAvatars();
        iv_visit_avatar.setUrls(avatars);
        // 计算头像偏移的间距
        if (avatars.size() < 1) {
            return;
        }
        int measuredWidth = SizeUtils.getMeasuredWidth(iv_visit_avatar);
        int screenWidth = DisplayHelper.getScreenWidth(this);
        // This is the margin on each side that would centre the avatar stack. For example, a
        // screen width of 1080 and a measured width of 300 give 390.
        int marginWidth = (screenWidth - measuredWidth) / 2;
        LogUtil.d("measuredWidth:{} screenWidth:{} marginWidth:{}", measuredWidth, screenWidth, marginWidth);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iv_visit_avatar.getLayoutParams();
        // Each avatar after the first moves the stack right by 29, taking the same amount from the
        // right margin. With three avatars and the 390 above, the left margin is 448 and the right
        // margin is 332.
        params.leftMargin = marginWidth + (avatars.size() - 1) * 29;
        params.rightMargin = marginWidth - (avatars.size() - 1) * 29;
        iv_visit_avatar.setLayoutParams(params);
    }

    @Override
    public void visitEnterCheck(VisitEnterCheckEntity entity) {
        if (entity == null) {//接口异常
            cl_open.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
            return;
        }
        if (entity.isIs_open()) {//已开通
            initRefresh();
            cl_open.setVisibility(View.GONE);
            // Loads with the current pageNo, which is still 1 on the first check.
            visitPresenter.visitGetPersonList(pageNo);
            visitPresenter.visitQueryBadge(true);
            return;
        }
        if (entity.getTotal() <= 0) {//无数据
            cl_open.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
            return;
        }
        initOpenView(entity);
    }

    @Override
    public void visitGetPersonList(VisitPersonListEntity entity) {
        if (entity != null && entity.getList().size() > 0) {
            completeRefresh(true);
            ll_no_data.setVisibility(View.GONE);
            mDataList.addAll(entity.getList());
        } else {
            if (mDataList == null || mDataList.size() <= 0) { //没有数据  刷新
                ll_no_data.setVisibility(View.VISIBLE);
            }
            // pageNo is not rolled back here. If page 3 comes back empty, pageNo stays 3 and
            // load-more is closed with no more data.
            noDataRefresh();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void visitGetPersonListError() {
        // This must run before the decrement, because completeRefresh reads pageNo to decide
        // whether a refresh or a load-more was pending.
        completeRefresh(false);
        if (pageNo > 1) {//加载失败，回退页码以便重新加载该页
            pageNo--;
        }
    }

    private void completeRefresh(boolean finish) {
        // Page 1 always comes from a pull-down refresh or the first load, and any later page comes
        // from load-more. This tells the layout which indicator to stop.
        if (pageNo == 1) { //下拉刷新结束
            swRefresh.finishRefresh(finish);
        } else {  //上拉加载结束
            swRefresh.finishLoadMore(finish);
        }
    }

    private void noDataRefresh() {
        // Uses the same split as completeRefresh; since pageNo never goes below 1, "<= 1" matches
        // only page 1.
        if (pageNo <= 1) {
            swRefresh.finishRefreshWithNoMoreData();
        } else {
            swRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void visitClearListSuccess() {
        mDataList.clear();
        cl_open.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.VISIBLE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void openVisitSuccess() {
        visitPresenter.visitEnterCheck();
    }

    @Override
    public void visitOpenDoSuccess() {

    }

    @Override
    public void visitOpenPrice(VisitOpenPriceEntity entity) {

    }

    @Override
    public void visitQueryBadge(VisitQueryBadgeEntity entity) {

    }

    //来访列表，点击派对状态可以进入对应的派对房间
    static class SocialVisitsAdapter extends RecyclerView.Adapter<SocialVisitsAdapter.VisitsViewHolder> {
        private Context mContext;
        private OnItemClickListener clickListener;

        /**
         * This replaces the adapter's list reference, so after it is called, changes to the
         * activity's mDataList no longer reach this adapter.
         */
        public void setDataList(List<VisitPersonListEntity.ListBean> dataList) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }

        List<VisitPersonListEntity.ListBean> dataList=new ArrayList<>();

        public SocialVisitsAdapter(List<VisitPersonListEntity.ListBean> dataList) {
            this.dataList=dataList;
        }

        // 绑定布局
        @Override
        public VisitsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Kept from the parent so the avatar tap handler can later build the user info dialog
            // with it.
            mContext=parent.getContext();
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.social_item_visit_people, parent, false);
            return new VisitsViewHolder(view);
        }

        class VisitsViewHolder extends RecyclerView.ViewHolder {

            private View parent;
            private ShapedImageView iv_avatar;//头像
            private TextView tv_nickname;//昵称
            private TextView tv_location_address;//地址
            private TextView tv_time;//时间
            private ImageView iv_sex;
            private TextView tv_party_status;//派对状态

            public VisitsViewHolder(@NonNull View itemView) {
                super(itemView);
                parent=itemView.findViewById(R.id.parent);
                iv_avatar=itemView.findViewById(R.id.iv_avatar);
                tv_nickname=itemView.findViewById(R.id.tv_nickname);
                iv_sex=itemView.findViewById(R.id.iv_sex);
                tv_location_address=itemView.findViewById(R.id.tv_location_address);
                tv_time=itemView.findViewById(R.id.tv_time);
                tv_party_status=itemView.findViewById(R.id.tv_party_status);
            }
        }

        // 绑定每条内容的视图及点击等
        @Override
        public void onBindViewHolder(@NonNull VisitsViewHolder holder, @SuppressLint("RecyclerView") int position) {
            //图片
            GlideApp.with(holder.iv_avatar.getContext())
                    .load(dataList.get(position).getAvatar())
                    .placeholder(R.drawable.avatar_loading)
                    .error(R.drawable.avatar_loading)
                    .into(holder.iv_avatar);
            holder.tv_nickname.setText(dataList.get(position).getNickname());
            holder.tv_location_address.setText(dataList.get(position).getLocation());
            // Sex 0 shows the woman icon; any other value shows the man icon.
            if (dataList.get(position).getSex() == 0) {
                holder.iv_sex.setImageResource(R.drawable.social_ic_woman);
            } else {
                holder.iv_sex.setImageResource(R.drawable.social_ic_man);
            }
            // An empty party status hides the label, so only rows that have a status offer a
            // tappable way into a room.
            if (dataList.get(position).getParty_status().isEmpty()) {
                holder.tv_party_status.setVisibility(View.GONE);
            } else {
                holder.tv_party_status.setVisibility(View.VISIBLE);
                holder.tv_party_status.setText(dataList.get(position).getParty_status());
            }
            //计算时间
            holder.tv_time.setText(WCTimeUtils.getFormatTime(dataList.get(position).getTs(), "HH:mm"));

            holder.iv_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //加载中弹窗
                    BasePopupView basePopupView = new XPopup.Builder(AppUtils.currentActivity()).hasShadowBg(false).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                            .hasStatusBarShadow(false)
                            .isLightStatusBar(true).
                                    asLoading().setTitle("请稍等...").show();
                    // A new repository chain is built on every tap, asking for this row's uid with
                    // a second argument of 0.
                    new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi())).getUserInfo(dataList.get(position).getUid(), 0, new DefaultSubscriber<String>() {
                        @Override
                        public void onNext(String s) {
                            super.onNext(s);
                            basePopupView.dismiss();
                            try {
                                // The response is a JSON object whose "user_info" field is read as
                                // a string and parsed by Gson into UserInfo. A missing field gives
                                // an empty string, which Gson turns into null, so no dialog is
                                // shown.
                                JSONObject jsonObject = new JSONObject(s);
                                String userInfo = jsonObject.optString("user_info");
                                UserInfo userInfo1 = AppTools.getGson().fromJson(userInfo, UserInfo.class);
                                if (userInfo1 != null) {
                                    //显示用户信息弹窗
                                    UserInfoDialog userInfoDialog = new UserInfoDialog(mContext, false, userInfo1);
                                    new XPopup.Builder(mContext)
                                            .hasStatusBarShadow(false)
                                            .isLightStatusBar(true)
                                            .asCustom(userInfoDialog)
                                            .show();
                                }
                            } catch (JSONException e) {
                                // The loading popup was already dismissed before parsing, so a
                                // parse failure only logs and leaves no dialog on screen.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            basePopupView.dismiss();
                        }
                    });

                }
            });

            holder.tv_party_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the bound position to the listener that initView set before the
                    // adapter was attached, which leads to enterRoom.
                    clickListener.onPartyClick(position);
                }
            });

        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {//条目数量
            return dataList.size();
        }

        private interface OnItemClickListener {
            void onPartyClick(int position);
        }

        public void setClickListener(OnItemClickListener clickListener) {
            this.clickListener = clickListener;
        }
    }

    /**
     * Filled by enterRoom so that later asynchronous callbacks know the target room. userCheckPast
     * and showEnterCheckResult read rid.
     */
    private int rid;
    private int roomType;
    private int background;

    /**
     * Joins the party room of a visitor. If the running room is the same one, it is reopened
     * directly. Otherwise, when the user owns the running room, a confirmation comes first. Every
     * other case goes straight to the user status check.
     */
    private void enterRoom(VisitPersonListEntity.ListBean popCameoEntity) {
        // When joining is not allowed, nothing is stored and no request is made.
        if (!PartyCommon.isCanJoinParty()) {
            return;
        }
        rid = popCameoEntity.getRid();
        roomType = popCameoEntity.getRoom_type();
        background = popCameoEntity.getBackground();

        if (ServiceUtils.isServiceRunning(PartyRoomService.class)) {//房间是开启
            LogUtil.d("PartyRoomService clicking:{} {}", PartyConstant.running_rid, rid);
            // The tapped room is already running, so no entry checks are needed.
            if (PartyConstant.running_rid == rid) {//点击的房间是当前房间
                // When all three cached room objects exist, they are serialized with Gson and
                // passed to the room screen together with the running room's own id, type and
                // background. If any of them is missing, an event asks for the room data again.
                if (PartyConstant.roomInfoEntity != null && PartyConstant.roomSettingsInfoEntity != null && PartyConstant.seatsEntity != null) {
                    String roomInfo = AppTools.getGson().toJson(PartyConstant.roomInfoEntity);
                    String loomSettingInfo = AppTools.getGson().toJson(PartyConstant.roomSettingsInfoEntity);
                    String seatInfo = AppTools.getGson().toJson(PartyConstant.seatsEntity);
                    Router.Party.createPartyRoomActivityStation()
                            .setRid(PartyConstant.getRoomRid())
                            .setRoomType(PartyConstant.getRoomType())
                            .setBackground(PartyConstant.getBackgroundId())
                            .setIsFirstIn(false)
                            .setRoomInfo(roomInfo)
                            .setRoomSettingInfo(loomSettingInfo)
                            .setSeatInfo(seatInfo)
                            .start(Utils.getApp());
                } else {//获取房间数据
                    EventBus.postMain(GetRoomDataEvent.class).GetRoomDataEvent(rid, false, false);
                }
                return;
            }
        }


        // This is reached only when no room is running or a different one is, so it checks whether
        // the current user owns the room that is still open.
        if (ServiceUtils.isServiceRunning(PartyRoomService.class) && PartyConstant.ROOM_OWN_UID == AccountManager.getAccount().getUid()) {
            PartyCommon.showChangeRoomByOwner(this, new CommonCenterDialog.OnClickListener() {
                @Override
                public void cancelClick(CommonCenterDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void ensureClick(CommonCenterDialog dialog) {
                    dialog.dismiss();
                    // The user status check runs only after the owner confirms leaving for the
                    // other room.
                    presenter.userCheckStatus();
                }
            });
        } else {
            presenter.userCheckStatus();
        }
    }

    @Override
    public void showEnterCheckResult(boolean is_password, boolean is_follow) {
        if (is_password) {
            //房间需要密码
            new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .autoOpenSoftInput(true)
                    .hasShadowBg(true)
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true)
                    .asCustom(new PartyRoomPasswordDialog(this, rid, is_follow))
                    .show();
        } else {
            EventBus.postMain(GetRoomDataEvent.class).GetRoomDataEvent(rid, false, true);
        }
    }

    @Override
    public void userCheckPast() {
        presenter.roomEnterCheck(rid);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void showRoomList(RoomListInfoEntity roomListInfo) {

    }

    @Override
    public void showSingleUserList(PartySingleListEntity partySingleListEntity) {

    }
}
