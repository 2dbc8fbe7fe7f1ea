/*
 * Shows a party room's admin list, lets the user remove an admin after confirming in a dialog, and
 * opens the add-admin screen while there is room for more admins. The activity reads room data
 * from a shared cache and asks PartyRoomAdminsPresenter for the list. The presenter answers
 * through showRoomAdmins and roomAdminsActionSuccess, and each answer ends in updateTopBar, which
 * sets the title count, the add button and the empty view. Row clicks do not call the activity
 * directly: the adapter posts a PartyRoomAdminsEvent on the EventBus, which reaches the activity
 * only while it is registered, between initView and onDestroy.
 */
package com.ixvirio.app.presentation.home.party.activity.settings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.party.PartyRoomUpdateAdminsActivityStation;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.entity.PartyManageAdminEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomAdminsListEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.event.PartyRoomAdminsEvent;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomAdminsPresenter;
import com.ixvirio.app.presentation.home.party.view.PartyRoomAdminsView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 类描述：聚会房间管理员设置界面
 * </p>
 */
public class PartyRoomUpdateAdminsActivity extends LoveTitleBarActivity implements PartyRoomAdminsEvent, PartyRoomAdminsView {
    /**
     * Created in initTitleBar; updateTopBar later rewrites the title count and the button's
     * enabled state and colour.
     */
    private TextView top_title;
    private Button top_rightBtn;
    /**
     * Made visible by updateTopBar when the list is empty, and hidden otherwise.
     */
    private FrameLayout mNoEmptyView;
    private TextView textViewEmptyTips;

    //数据和相关的Presenter
    private PartyRoomAdminsPresenter partyRoomAdminsPresenter;
    //列表数据和适配器mAdapter
    private int roomType, rid;
    /**
     * After setDataList, the adapter holds this same list object, so removals made here change
     * what the adapter draws once it is notified.
     */
    private List<PartyRoomAdminsListEntity.ListBean> mDataList;
    private PartyRoomAdminsAdapter mAdapter;
    /**
     * Static, so every instance of this screen shares it. It is filled in initData from the room
     * cache and read by updateTopBar, the add button and the remove dialog.
     */
    private static RoomInfoEntity roomInfoEntity;
    private static RoomInfoEntity.RoomInfo roomInfo = null;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_party_room_update_admins;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rid and roomType come from the launching intent and are read before initView and
        // initData run.
        PartyRoomUpdateAdminsActivityStation station = Router.Party.getPartyRoomUpdateAdminsActivityStation(getIntent());
        roomType = station.getRoomType();
        rid = station.getRid();
        initView();
        initData();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so remove events stop reaching this screen once
        // it is destroyed.
        EventBus.unregister(this);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        topBarLayout.removeAllRightViews();
        // The button starts disabled and dimmed, using a half-alpha colour, until updateTopBar
        // finds a free admin slot.
        top_rightBtn = topBarLayout.addRightTextButton("添加", R.id.ui_topbar_item_rgiht);
        top_rightBtn.setPadding(0, 0, SizeUtils.dp2px(16), 0);
        top_rightBtn.setTextColor(Color.parseColor("#80333333"));
        top_rightBtn.setTextSize(17);
        top_rightBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        top_rightBtn.setEnabled(false);
        // Shows 0/3 until the first list response, when updateTopBar rewrites it using the cached
        // admin cap.
        top_title = topBarLayout.setTitle("管理员设置（0/3）");
        top_title.setTextColor(Color.BLACK);
        top_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        top_rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the room type from the cached roomInfo and rid from the intent, so it
                // needs initData to have set roomInfo first.
                Router.Party.createPartyRoomAddAdminsActivityStation().setRoomType(roomInfo.getRoomType())
                        .setRid(rid)
                        .start(PartyRoomUpdateAdminsActivity.this);
            }
        });
    }

    /**
     * 所有控件相关的初始化
     */
    private void initView() {

        mNoEmptyView = findViewById(R.id.tv_list_empty_view);
        textViewEmptyTips = findViewById(R.id.tv_list_empty_tips);
        textViewEmptyTips.setText("暂无管理员~");

        RecyclerView recyclerView = findViewById(R.id.rlv_room_admins);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new PartyRoomAdminsAdapter();
        recyclerView.setAdapter(mAdapter);

        // Registration is what lets the adapter's posted onRemoveToAdmins calls, and
        // updateAdminsData calls, arrive at this activity.
        EventBus.register(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The cached entity supplies both the rid used in every request and the admin cap used by
        // updateTopBar. The list is requested only when roomInfo is non-null.
        roomInfoEntity = PartyCommon.getCommonRoomCache();
        roomInfo = roomInfoEntity.getRoomInfo();

        partyRoomAdminsPresenter = new PartyRoomAdminsPresenter();
        partyRoomAdminsPresenter.setRoomAdminsView(this);
        if (roomInfo != null) {
            partyRoomAdminsPresenter.getRoomAdmins(roomInfo.getRid());
        }
    }

    /**
     * 更新标题和是否显示空白缺省页
     */
    private void updateTopBar() {
        // adminNum is the number of free slots. For example, with a cap of 3 and 2 listed admins:
        // adminNum is 1, the button is enabled and the title reads 2/3. With an empty list,
        // adminNum is the whole cap of 3 and the empty view shows.
        int addAdminNum = 0;
        int adminNum = 0;
        if (mDataList != null && mDataList.size() > 0) {
            adminNum = roomInfoEntity.getAdminCnt() - mDataList.size();
            addAdminNum = mDataList.size();
            mNoEmptyView.setVisibility(View.GONE);
        } else {
            adminNum = roomInfoEntity.getAdminCnt();
            mNoEmptyView.setVisibility(View.VISIBLE);
        }
        if (adminNum > 0) {
            top_rightBtn.setTextColor(Color.parseColor("#333333"));
            top_rightBtn.setEnabled(true);
        } else {
            top_rightBtn.setTextColor(Color.parseColor("#80333333"));
            top_rightBtn.setEnabled(false);
        }

        top_title.setText("管理员设置（" + addAdminNum + "/" + roomInfoEntity.getAdminCnt() + "）");
    }

    @Override
    public void updateAdminsData() {
        // Fetches the list again through the presenter, which replies via showRoomAdmins.
        partyRoomAdminsPresenter.getRoomAdmins(roomInfo.getRid());
    }

    @Override
    public void onRemoveToAdmins(PartyRoomAdminsListEntity.ListBean data) {
        showRemoveAdminsDialog(data);
    }

    /**
     * 显示取消房管身份选择弹窗
     */
    private void showRemoveAdminsDialog(PartyRoomAdminsListEntity.ListBean data) {
        CommonCenterDialog commonCenterDialog = new CommonCenterDialog(this);
        commonCenterDialog.hasCancel(true);
        // "取消 " is three characters, so the span runs from index 3 to 3 plus the nickname length.
        // For the nickname "Tom", characters 3 to 6 turn red and the rest of the sentence keeps
        // the default colour.
        SpannableString spannableString = new SpannableString("取消 " + data.getNickname() + " 的房管身份");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FD5068")), 3, data.getNickname().length() + 3,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        commonCenterDialog.setContentLeftMargin(21);
        commonCenterDialog.setContentRightMargin(21);
        commonCenterDialog.setContent(spannableString);
        commonCenterDialog.setContentBold(true);
        commonCenterDialog.setOnEnsureClickListener(new CommonCenterDialog.OnEnsureClickListener() {
            @Override
            public void ensureClick(CommonCenterDialog centerDialog) {
                // The dialog closes before the request is sent, so it is gone whatever the
                // request's outcome.
                centerDialog.dismiss();
                PartyManageAdminEntity paramsEntity = new PartyManageAdminEntity();
                //移除房管
                paramsEntity.setAction(1);
                paramsEntity.setRid(roomInfo.getRid());
                // Only the one tapped admin is sent, as a single-element uid list alongside the
                // room id.
                ArrayList<Long> uids = new ArrayList<>();
                uids.add(data.getUid());
                paramsEntity.setUids(uids);
                partyRoomAdminsPresenter.doManageAdmins(paramsEntity);
            }
        });
        // Shows the dialog through XPopup over a dark translucent background, with a light status
        // bar and no status bar shadow.
        new XPopup.Builder(this)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .shadowBgColor(Color.parseColor("#B3000000"))
                .asCustom(commonCenterDialog)
                .show();
    }

    /**
     * 显示房间管理员列表
     */
    @Override
    public void showRoomAdmins(PartyRoomAdminsListEntity userList) {
        // A null or empty response clears mDataList and the adapter, then refreshes the title, the
        // button and the empty view.
        if (userList != null && userList.getList().size() > 0) {
            // The response's own list object becomes the shared data list for both this activity
            // and the adapter.
            mDataList = userList.getList();
            if (mDataList.size() > 0) {
                mAdapter.setDataList(mDataList);
            }
            updateTopBar();
        } else {
            mDataList = new ArrayList<>();
            mAdapter.setDataList(mDataList);
            updateTopBar();
        }
    }

    @Override
    public void roomAdminsActionSuccess(PartyManageAdminEntity paramsEntity) {
        // Removes each row whose uid is among the uids in the request, then redraws the list and
        // recounts the title and button.
        for (int i = 0; i < mDataList.size(); i++) {
            for (int j = 0; j < paramsEntity.getUids().size(); j++) {
                if (mDataList.get(i).getUid() == paramsEntity.getUids().get(j)) {
                    mDataList.remove(i);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        updateTopBar();
    }

    /**
     * Holds the caller's list by reference rather than a copy. It starts empty, so getItemCount
     * returns 0 before any data arrives.
     */
    static class PartyRoomAdminsAdapter extends RecyclerView.Adapter<PartyRoomAdminsAdapter.PartyRoomAdminsViewHolder> {
        List<PartyRoomAdminsListEntity.ListBean> dataList = new ArrayList<>();
        private Context mContext;

        public PartyRoomAdminsAdapter() {
        }

        /**
         * Swaps in the new list and redraws every row.
         */
        public void setDataList(List<PartyRoomAdminsListEntity.ListBean> list) {
            dataList = list;
            this.notifyDataSetChanged();
        }

        @NonNull
        @Override
        public PartyRoomAdminsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Keeps the parent's context for Glide in onBindViewHolder. A holder is always created
            // before it is bound, so the field is set by then.
            mContext = viewGroup.getContext();
            final View layout = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_party_room_admins,
                            viewGroup, false);
            return new PartyRoomAdminsViewHolder(layout);
        }

        @Override
        public void onBindViewHolder(@NonNull PartyRoomAdminsViewHolder partyRoomAdminsViewHolder, int position) {

            // The divider is hidden on the first row only, so lines appear only between rows.
            if (position == 0) {
                partyRoomAdminsViewHolder.view_line.setVisibility(View.GONE);
            } else {
                partyRoomAdminsViewHolder.view_line.setVisibility(View.VISIBLE);
            }
            // Loads the avatar through GlideUriBuilder and circle-crops it to 39dp.
            GlideApp.with(mContext).load(new GlideUriBuilder(dataList.get(position).getAvatar()).build()).circleCrop(SizeUtils.dp2px(39)).into(partyRoomAdminsViewHolder.imageViewAvatarItem);

            partyRoomAdminsViewHolder.textViewNicknameItem.setText(dataList.get(position).getNickname());

            // A sex value of 0 shows the woman flag; any other value shows the man flag.
            if (dataList.get(position).getSex() == 0) {
                partyRoomAdminsViewHolder.imageViewSex.setImageResource(R.drawable.party_woman_flag);
            } else {
                partyRoomAdminsViewHolder.imageViewSex.setImageResource(R.drawable.party_man_flag);
            }
            partyRoomAdminsViewHolder.textViewRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up by the position captured at bind time and posted on
                    // the main thread. The registered activity then shows the confirm dialog for
                    // it.
                    EventBus.postMain(PartyRoomAdminsEvent.class)
                            .onRemoveToAdmins(dataList.get(position));

                }
            });

        }


        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // Follows the current list. Removals made in place by the activity appear only after
            // notifyDataSetChanged.
            return dataList.size();
        }

        class PartyRoomAdminsViewHolder extends RecyclerView.ViewHolder {
            ImageView imageViewAvatarItem;
            TextView textViewNicknameItem;
            ImageView imageViewSex;
            TextView textViewRemove;
            View view_line;

            /**
             * Looks up the row's child views once per holder, so binding does not search the view
             * tree again.
             */
            public PartyRoomAdminsViewHolder(@NonNull View itemView) {
                super(itemView);
                imageViewAvatarItem = itemView.findViewById(R.id.iv_admins_avatar);
                textViewNicknameItem = itemView.findViewById(R.id.tv_admins_nickname);
                imageViewSex = itemView.findViewById(R.id.iv_admins_sex);
                textViewRemove = itemView.findViewById(R.id.tv_admins_remove);
                view_line = itemView.findViewById(R.id.view_line);
            }
        }

    }
}
