/*
 * Lets a room owner pick followers to promote to room admins, capped by how many admin slots
 * remain, then submit them in one request. Fan pages come from PartyRoomFansPresenter through the
 * PartyRoomFansView callbacks and fill followerDataList, paged by the timestamp cursor lastTs.
 * PartyRoomAdminsPresenter supplies the current admins, which sets the per-room cap in the
 * follower adapter, and later performs the add. Tapping a row moves the fan into selectDataList,
 * which the horizontal strip and the ensure button reflect. The follower adapter and the activity
 * share that same list, so both views change together. Search filters followerDataList locally and
 * falls back to one remote search.
 */
package com.ixvirio.app.presentation.home.party.activity.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.party.PartyRoomAddAdminsActivityStation;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.common.widget.text.SimpleTextWatcher;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.SizeUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveBaseActivity;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.entity.PartyManageAdminEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomAdminsListEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomFansEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.event.PartyRoomAdminsEvent;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomAdminsPresenter;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomFansPresenter;
import com.ixvirio.app.presentation.home.party.view.PartyRoomAdminsView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomFansView;
import com.ixvirio.app.presentation.home.yiqihai.utils.MyStatusBarUtil;
import com.ixvirio.app.ui.component.view.SwipeRefreshLayout;
import com.ixvirio.app.widget.refresh.ClassicsFooter;
import com.ixvirio.app.widget.refresh.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both presenters, so load, search and admin results all come back through
 * the overridden callbacks below and update the two adapters.
 */
public class PartyRoomAddAdminsActivity extends LoveBaseActivity implements PartyRoomFansView, PartyRoomAdminsView, SwipeRefreshLayout.OnLoadListener
{
    /**
     * Pull-to-refresh reloads the first page of fans and pull-up loads the next page, both keyed
     * by lastTs.
     */
    private SmartRefreshLayout swRefresh;

    private RecyclerView followerRecyclerView;
    /**
     * Master follower list that backs followerAdapter; it is filled by paged loads, cleared on a
     * fresh load, and also gains any fan selected from remote search results.
     */
    private List<PartyRoomFansEntity.FansList> followerDataList;
    private PartyRoomAdminsAddAdapter followerAdapter;
    /**
     * Room id read from the router station; every presenter call is scoped to it.
     */
    private int rid;
    /**
     * Paging cursor: 0 means load the first page, otherwise it holds the ts of the last fan
     * already loaded.
     */
    private long lastTs;
    private PartyRoomFansPresenter fansPresenter;
    private PartyRoomAdminsPresenter adminsPresenter;
    /**
     * Static, so all instances of this screen share it; each initData reassigns it from the common
     * room cache before the admin count is read from it.
     */
    private static RoomInfoEntity roomInfoEntity;
    private int roomType;

    private EditText editTextSearch;

    private RecyclerView selectRecyclerView;
    /**
     * 选择管理员列表
     */
    private List<PartyRoomFansEntity.FansList> selectDataList;
    private PartyRoomAdminsAddSelectAdapter selectAdapter;
    /**
     * Rows shown while a search is active; it is passed to the adapter by reference, so clearing
     * it also changes what the adapter shows.
     */
    private List<PartyRoomFansEntity.FansList> searchList = new ArrayList<>();
    /**
     * Set once a remote search has been sent for the current query run, so further typing with no
     * local match sends nothing until the box is cleared.
     */
    private boolean searched = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_room_add_admins);
        StatusBarHelper.setStatusBarLightMode(this);
        // Router station decoded from the launch intent; it carries the room id and room type.
        final PartyRoomAddAdminsActivityStation station = Router.Party.getPartyRoomAddAdminsActivityStation(getIntent());
        rid = station.getRid();
        roomType = station.getRoomType();
        // initView must run first because initData and initRefresh use the views it finds, and
        // initRefresh must follow initData because it starts a load through fansPresenter.
        initView();
        initData();
        initRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the top bar, the vertical follower list, the horizontal strip of selected fans and
     * the search box, and links the follower adapter's select callbacks to this activity.
     */
    private void initView()
    {
        setTopBarView();
        swRefresh = findViewById(R.id.fans_list_SwipeRefreshLayout);
        followerRecyclerView = findViewById(R.id.rlv_followers);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        followerRecyclerView.setLayoutManager(linearLayoutManager);
        followerDataList = new ArrayList<>();
        // The adapter holds followerDataList itself, not a copy, so later addAll or clear calls on
        // it show up after notifyDataSetChanged.
        followerAdapter = new PartyRoomAdminsAddAdapter(followerDataList);
        followerAdapter.setClickListener(new PartyRoomAdminsAddAdapter.OnItemClickListener() {
            @Override
            public void onSelectAdmins(PartyRoomFansEntity.FansList data) {
                onSelectAddAdminsMethod(data);
            }

            @Override
            public void onUnSelectAdmins(PartyRoomFansEntity.FansList data) {
                unSelectAddAdminsMethod(data);
            }
        });
        followerRecyclerView.setAdapter(followerAdapter);

        selectDataList = new ArrayList<>();
        selectRecyclerView = findViewById(R.id.rlv_select_people);
        LinearLayoutManager selectLayoutManager = new LinearLayoutManager(this);
        selectLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectRecyclerView.setLayoutManager(selectLayoutManager);
        selectAdapter = new PartyRoomAdminsAddSelectAdapter(selectDataList);
        selectRecyclerView.setAdapter(selectAdapter);
        // The selection starts empty, so the strip stays hidden until the first fan is picked.
        if(selectDataList.size() <= 0){
            selectRecyclerView.setVisibility(View.GONE);
        }
        //搜索
        editTextSearch = findViewById(R.id.et_search);
        // Rebuilds the visible rows on each edit: empty text restores the full list, and any other
        // text is matched as a substring of nicknames.
        editTextSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                final String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    searched = false;
                    searchList.clear();
                    //搜索框为空显示所有粉丝
                    followerAdapter.setDataList(followerDataList);
                    return;
                }
                // With no fans loaded yet, a non-empty query does nothing, not even a remote
                // search.
                if(followerDataList != null && followerDataList.size() != 0){
                    searchList.clear();
                    //本地查找关注列表
                    for(int i = 0; i<followerDataList.size(); i++){
                        // Case-sensitive substring match; for example "ab" matches the nickname
                        // "cab" but not "AB".
                        if(followerDataList.get(i).getUserInfo().getNickname().contains(text)){
                            searchList.add(followerDataList.get(i));
                        }
                    }
                    if(searchList.size() > 0){
                        followerAdapter.setDataList(searchList);
                    } else {
                        //搜索粉丝
                        if (searched) {
                            // A remote search was already sent in this query run, so the list
                            // shown stays as it is.
                            return;
                        }
                        searched = true;
                        // Only the first character of the query goes to the server; typing "xyz"
                        // with no local match sends "x".
                        String likeStr = String.valueOf(text.charAt(0));
                        fansPresenter.searchFansList(rid, likeStr);
                    }
                }
            }
        });
    }

    /**
     * Adds the classic header and footer, starts an automatic refresh, then attaches the refresh
     * and load-more handlers that call the fans presenter.
     */
    private void initRefresh()
    {
        swRefresh.setRefreshHeader(new ClassicsHeader(this));
        swRefresh.setRefreshFooter(new ClassicsFooter(this));
        swRefresh.autoRefresh();
        swRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the cursor makes fansListLoadSuc treat the result as a fresh first
                // page and clear the selection.
                lastTs = 0;
                fansPresenter.getFansList(rid, lastTs, refreshLayout);
            }
        });
        swRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Passes the current cursor so the next page starts after the last fan already
                // loaded.
                fansPresenter.getFansList(rid, lastTs, refreshLayout);
            }
        });
    }

    /**
     * Caches the room info used for the admin cap, requests the current admins and creates the
     * fans presenter.
     */
    private void initData(){
        roomInfoEntity = PartyCommon.getCommonRoomCache();
        adminsPresenter = new PartyRoomAdminsPresenter();
        adminsPresenter.setRoomAdminsView(this);
        // The reply arrives in showRoomAdmins, which sets how many more admins may be chosen.
        adminsPresenter.getRoomAdmins(rid);
        fansPresenter = new PartyRoomFansPresenter(this);
        fansPresenter.setFansView(this);
    }

    /**
     * 适配顶部栏
     */
    private View rl_title;
    private TextView tv_title, tv_ensure;
    private ImageView iv_cancel;
    private View viewStatusBar;
    /**
     * Colors the title bar and status bar placeholder from the active skin, disables the ensure
     * button until something is selected, and wires cancel to finish and ensure to addRoomAdmins.
     */
    private void setTopBarView()
    {
        int barColor;
        int textColor;
        // Must come before the color step because it is where viewStatusBar is looked up.
        resetStatusBar();
        rl_title = findViewById(R.id.rl_title);
        iv_cancel = findViewById(R.id.iv_cancel);
        tv_title = findViewById(R.id.tv_title);
        tv_ensure = findViewById(R.id.tv_ensure);
        // Both branches read the same text color, but only the non-default skin applies it to the
        // title.
        if (SkinManager.getInstance().isDefaultSkin()) {
            barColor = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.new_bg_title_bar);
            textColor = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.titleTextColor);
        } else {
            barColor = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.bg_title_bar);
            textColor = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.titleTextColor);
            tv_title.setTextColor(textColor);
        }
        rl_title.setBackgroundColor(barColor);
        viewStatusBar.setBackgroundColor(barColor);
        // Starts disabled; onSelectAddAdminsMethod enables it and unSelectAddAdminsMethod or a
        // fresh load disables it again.
        tv_ensure.setEnabled(false);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRoomAdmins();
            }
        });
    }

    /**
     * Sets dark status bar icons and sizes the placeholder view to the real status bar height, so
     * the title bar sits below it.
     */
    private void resetStatusBar()
    {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.white)
                .init();
        int height = MyStatusBarUtil.getStatusBarHeight(this);
        viewStatusBar = findViewById(R.id.view_statusBar);
        // Only on KitKat and above is the placeholder given the measured height; on older versions
        // it keeps its layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = viewStatusBar.getLayoutParams();
            lp.height = height;
            viewStatusBar.setLayoutParams(lp);
        }
    }

    /**
     * 选择管理员回调
     * */
    public void onSelectAddAdminsMethod(PartyRoomFansEntity.FansList data){
        // Adds the fan to the selection, updates the strip and the button label, for example
        // "确定(3)" after the third pick, and enables the button.
        selectRecyclerView.setVisibility(View.VISIBLE);
        int sameUser = 0;
        selectDataList.add(data);
        // Passes the same list the activity holds, so the adapter's check state follows every
        // later add or remove.
        followerAdapter.setSelectList(selectDataList);
        selectAdapter.notifyDataSetChanged();
        tv_ensure.setText("确定" + "(" + selectDataList.size() + ")");
        tv_ensure.setTextColor(Color.parseColor("#FFFFFF"));
        tv_ensure.setBackground(getResources().getDrawable(R.drawable.bg_party_create_room_ensure));
        tv_ensure.setEnabled(true);
        // A fan picked from remote search results may not be in the master list; it is appended
        // only when its uid is absent, so clearing the search still shows it.
        for(int j = 0; j < followerDataList.size(); j++){
            if(followerDataList.get(j).getUserInfo().getUid() == data.getUserInfo().getUid()){
                sameUser = 1;
            }
        }
        if (sameUser != 0){
            return;
        }
        followerDataList.add(data);
    }

    /**
     * 取消选择管理员回调
     * */
    public void unSelectAddAdminsMethod(PartyRoomFansEntity.FansList data){
        // Removes only the first entry with a matching uid, comparing by uid rather than object
        // identity because search results and paged results are separate instances.
        for(int i = 0; i < selectDataList.size(); i++){
            if(data.getUserInfo().getUid() == selectDataList.get(i).getUserInfo().getUid()){
                selectDataList.remove(i);
                break;
            }
        }
        tv_ensure.setText("确定" + "(" + selectDataList.size() + ")");
        // When the last pick is removed, the button goes back to its greyed, disabled look and the
        // strip is hidden.
        if(selectDataList.size() <= 0){
            tv_ensure.setText("确定");
            tv_ensure.setTextColor(Color.parseColor("#C0C6CE"));
            tv_ensure.setBackground(getResources().getDrawable(R.drawable.bg_party_add_admins_ensure));
            tv_ensure.setEnabled(false);
            selectRecyclerView.setVisibility(View.GONE);
        }
        // The adapter already drew the unchecked icon itself, so only the strip needs a redraw
        // here.
        followerAdapter.setSelectList(selectDataList);
        selectAdapter.notifyDataSetChanged();
    }

    /**
     * 添加房间管理员，action 0 为添加
     * */
    private void addRoomAdmins(){
        final PartyManageAdminEntity adminEntity = new PartyManageAdminEntity();
        adminEntity.setAction(0);
        adminEntity.setRid(rid);
        // Gathers the uids of the selected fans in selection order for a single add request.
        final ArrayList<Long> uidList = new ArrayList<>();
        for(int i = 0; i< selectDataList.size(); i++){
            uidList.add(selectDataList.get(i).getUserInfo().getUid());
        }
        adminEntity.setUids(uidList);
        // With nothing selected, the screen closes without a request.
        if(uidList.size() <= 0){
            finish();
            return;
        }
        adminsPresenter.doManageAdmins(adminEntity);
    }

    /**
     * Appends a page of fans and moves lastTs forward; an empty or null page returns early, so the
     * cursor and the current rows stay as they are.
     */
    @Override
    public void fansListLoadSuc(PartyRoomFansEntity fansEntity) {
        if (null == fansEntity
                || null == fansEntity.getList()
                || fansEntity.getList().size() <= 0) {
            return;
        }
        // A first page resets the selection, the adapter's pick counter and the ensure button, so
        // the selection stays in step with the fresh list.
        if (lastTs <= 0) {
            selectDataList.clear();
            selectAdapter.notifyDataSetChanged();
            followerDataList.clear();
            followerAdapter.adminCnt = 0;
            tv_ensure.setText("确定");
            tv_ensure.setTextColor(Color.parseColor("#C0C6CE"));
            tv_ensure.setBackground(getResources().getDrawable(R.drawable.bg_party_add_admins_ensure));
            tv_ensure.setEnabled(false);
            selectRecyclerView.setVisibility(View.GONE);
        }
        followerDataList.addAll(fansEntity.getList());
        // The cursor comes from the last item, so a page ending with ts 1700 makes the next
        // load-more request start from 1700.
        lastTs = fansEntity.getList().get(fansEntity.getList().size() - 1).getTs();
        followerAdapter.notifyDataSetChanged();
    }

    @Override
    public void fansListLoadError() {

    }

    /**
     * Shows the server's search results in place of the full list; a null response leaves the rows
     * unchanged.
     */
    @Override
    public void searchFansListSuc(PartyRoomFansEntity fansEntity) {
        if (null == fansEntity) {
            return;
        }
        searchList.clear();
        searchList.addAll(fansEntity.getList());
        followerAdapter.setDataList(searchList);
    }

    @Override
    public void showRoomAdmins(PartyRoomAdminsListEntity listEntity) {
        if(null == listEntity){
            return;
        }
        // The cap is the room's admin count minus the admins already present; a count of 5 with 3
        // current admins allows 2 more picks.
        followerAdapter.setSubAdminCnt(roomInfoEntity.getAdminCnt() - listEntity.getList().size());
    }

    /**
     * Tells other screens through EventBus to reload admin data, then closes this screen.
     */
    @Override
    public void roomAdminsActionSuccess(PartyManageAdminEntity manageAdminEntity) {
        EventBus.postMain(PartyRoomAdminsEvent.class).updateAdminsData();
        finish();
    }

    /**
     * Callback for the custom swipe layout's load event; it only shows a toast, since paging runs
     * through swRefresh's load-more listener.
     */
    @Override
    public void onLoad() {
        TipsToastTools.showToast("加载更多");
    }

    /**
     * Follower rows with a check icon; it counts picks in adminCnt and refuses a new pick once the
     * count reaches subAdminCnt.
     */
    static class PartyRoomAdminsAddAdapter extends RecyclerView.Adapter<PartyRoomAdminsAddAdapter.PartyRoomAdminsAddViewHolder> {

        List<PartyRoomFansEntity.FansList> dataList = new ArrayList<>();
        List<PartyRoomFansEntity.FansList> selectList = new ArrayList<>();
        private Context mContext;
        private OnItemClickListener clickListener;
        /**
         * Number of picks made through this adapter; the activity resets it to 0 on a fresh first
         * page.
         */
        private int adminCnt;
        /**
         * Upper limit for adminCnt, set from showRoomAdmins; it is 0 until that reply arrives, so
         * before then every pick is refused.
         */
        private int subAdminCnt;

        public PartyRoomAdminsAddAdapter(List<PartyRoomFansEntity.FansList> users) {
            this.dataList = users;
        }

        /**
         * Swaps the backing list, for example between followerDataList and searchList, and redraws
         * all rows.
         */
        public void setDataList(List<PartyRoomFansEntity.FansList> data) {
            dataList = data;
            notifyDataSetChanged();
        }

        public List<PartyRoomFansEntity.FansList> getSelectList() {
            return selectList;
        }

        public void setSubAdminCnt(int subAdminCnt) {
            this.subAdminCnt = subAdminCnt;
            notifyDataSetChanged();
        }

        /**
         * Only stores the reference; callers refresh the rows themselves.
         */
        public void setSelectList(List<PartyRoomFansEntity.FansList> selectList) {
            this.selectList = selectList;
        }

        public void setClickListener(OnItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public PartyRoomAdminsAddViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The context is kept for Glide loads and error dialogs in onBindViewHolder.
            mContext = parent.getContext();
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_party_room_admins_followers, parent, false);
            return new PartyRoomAdminsAddViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PartyRoomAdminsAddViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // The first row hides its divider so the list does not start with a line.
            if(position == 0){
                holder.view_line.setVisibility(View.GONE);
            } else {
                holder.view_line.setVisibility(View.VISIBLE);
            }

            // Holders are reused, so the check state is worked out again on every bind from
            // selectList by uid.
            holder.checked = false;

            for(int i = 0; i<selectList.size(); i++){
                if(selectList.get(i).getUserInfo().getUid() == dataList.get(position).getUserInfo().getUid()){
                    holder.checked = true;
                    break;
                }
            }
            /**用户信息*/
            //头像
            GlideApp.with(mContext)
                    .load(new GlideUriBuilder(dataList.get(position).getUserInfo().getAvatar()).build())
                    .circleCrop(SizeUtils.dp2px(39))
                    .into(holder.imageViewAvatarItem);
            //昵称
            holder.textViewNicknameItem.setText(dataList.get(position).getUserInfo().getNickname());
            //选择框
            if(Integer.valueOf(dataList.get(position).getUserInfo().getIdentity()) == 2){
                //身份为 2 的用户显示可以选择的图标
                holder.imageViewSelect.setImageResource(R.drawable.party_room_admins_no_select);
                // Rows whose identity parses to 2 are selectable and show the empty icon, or the
                // filled one when already picked.
                if(holder.checked){
                    holder.imageViewSelect.setImageResource(R.drawable.party_room_admins_on_select);
                }
                // The listener captures the position from this bind and the row's holder, which is
                // why the position parameter is suppressed for lint.
                holder.relativeLayoutFollower.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unchecking first lowers the counter, so one more pick becomes allowed.
                        if (holder.checked) {
                            adminCnt -= 1;
                            holder.checked = false;
                            holder.imageViewSelect.setImageResource(R.drawable.party_room_admins_no_select);
                            clickListener.onUnSelectAdmins(dataList.get(position));
                        } else {
                            // With a cap of 2 and two picks made, a third tap shows the "最多只能选2个"
                            // error and changes nothing.
                            if(adminCnt >= subAdminCnt){
                                TipDialogTools.showError(mContext, "最多只能选" + subAdminCnt +"个");
                            } else {
                                adminCnt += 1;
                                holder.checked = true;
                                holder.imageViewSelect.setImageResource(R.drawable.party_room_admins_on_select);
                                clickListener.onSelectAdmins(dataList.get(position));
                            }
                        }
                    }
                });
            } else {
                // Other identities get no icon and the click listener is cleared, so a reused
                // holder cannot keep a listener from a selectable row.
                holder.imageViewSelect.setImageDrawable(null);
                holder.relativeLayoutFollower.setOnClickListener(null);
            }
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);

        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class PartyRoomAdminsAddViewHolder extends RecyclerView.ViewHolder {
            ImageView imageViewAvatarItem;
            TextView textViewNicknameItem;
            ImageView imageViewSelect;
            RelativeLayout relativeLayoutFollower;
            View view_line;
            boolean checked;

            public PartyRoomAdminsAddViewHolder(View itemView) {
                super(itemView);
                relativeLayoutFollower = itemView.findViewById(R.id.rv_admins_followers);
                imageViewSelect = itemView.findViewById(R.id.iv_select_flag);
                imageViewAvatarItem = itemView.findViewById(R.id.iv_follower_avatar);
                textViewNicknameItem = itemView.findViewById(R.id.tv_follower_nickname);
                view_line = itemView.findViewById(R.id.view_line);
            }
        }

        /**
         * The activity implements this to keep selectDataList and the button in step with taps on
         * rows.
         */
        public interface OnItemClickListener {
            //选择管理员回调
            void onSelectAdmins(PartyRoomFansEntity.FansList uid);
            //取消选择管理员回调
            void onUnSelectAdmins(PartyRoomFansEntity.FansList uid);
        }
    }


    /**
     * Horizontal strip showing only the avatars of the selected fans; it shares selectDataList
     * with the activity, which calls notifyDataSetChanged after each change.
     */
    static class PartyRoomAdminsAddSelectAdapter extends RecyclerView.Adapter<PartyRoomAdminsAddSelectAdapter.PartyRoomAdminsAddSelectViewHolder> {

        List<PartyRoomFansEntity.FansList> dataList = new ArrayList<>();
        private Context mContext;

        public PartyRoomAdminsAddSelectAdapter(List<PartyRoomFansEntity.FansList> users) {
            this.dataList = users;
        }

        public void setDataList(List<PartyRoomFansEntity.FansList> data) {
            dataList = data;
            notifyDataSetChanged();
        }

        @Override
        public PartyRoomAdminsAddSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            mContext = parent.getContext();
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_party_room_admins_select, parent, false);
            return new PartyRoomAdminsAddSelectViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PartyRoomAdminsAddSelectViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            /**用户信息*/
            //头像
            GlideApp.with(mContext)
                    .load(new GlideUriBuilder(dataList.get(position).getUserInfo().getAvatar()).build())
                    .circleCrop(SizeUtils.dp2px(39))
                    .into(holder.imageViewAvatarItem);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);

        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Holds only the avatar view, since each chip in the strip shows nothing else.
         */
        class PartyRoomAdminsAddSelectViewHolder extends RecyclerView.ViewHolder {
            ImageView imageViewAvatarItem;

            public PartyRoomAdminsAddSelectViewHolder(View itemView) {
                super(itemView);
                imageViewAvatarItem = itemView.findViewById(R.id.iv_admins_select_avatar);
            }
        }
    }
}
