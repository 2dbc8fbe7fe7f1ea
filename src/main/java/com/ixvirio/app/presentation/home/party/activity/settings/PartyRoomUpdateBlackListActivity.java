/*
 * Shows a party room's blacklist and lets the user remove a member after confirming. onCreate
 * reads the room id, builds the vertical list, registers on EventBus and asks the presenter for
 * the list; the presenter answers through showRoomBlackList. A row's remove button posts a
 * PartyRoomBlackListEvent on the main thread, which this activity receives as onRemoveToBlackList
 * and answers with a confirmation dialog. Confirming sends a manage request for that uid. The
 * presenter's roomBlackListActionSuccess then drops the uid from the list. The EventBus
 * registration lasts from initView until onDestroy.
 */
package com.ixvirio.app.presentation.home.party.activity.settings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.entity.PartyManageBlackEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomBlackListEntity;
import com.ixvirio.app.presentation.home.party.event.PartyRoomBlackListEvent;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomBlackListPresenter;
import com.ixvirio.app.presentation.home.party.view.PartyRoomBlackListView;

import java.util.ArrayList;
import java.util.List;

public class PartyRoomUpdateBlackListActivity extends LoveTitleBarActivity implements PartyRoomBlackListEvent, PartyRoomBlackListView {
    private PartyRoomBlackListAdapter mAdapter;
    private List<PartyRoomBlackListEntity.ListBean> mDataList;
    private PartyRoomBlackListPresenter blackListPresenter;
    private FrameLayout mNoEmptyView;
    private int rid;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_party_room_update_black_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rid = Router.Party.getPartyRoomUpdateBlackListActivityStation(getIntent()).getRid();

        initView();
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so a closed screen no longer receives remove
        // events.
        EventBus.unregister(this);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        TextView titleTv = topBarLayout.setTitle("房间黑名单");
        titleTv.setTextColor(Color.BLACK);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void initView(){
        mNoEmptyView = findViewById(R.id.tv_list_empty_view);
        RecyclerView mRecyclerView = findViewById(R.id.rlv_blacklist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new PartyRoomBlackListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Registration is what lets the adapter's posted remove events reach onRemoveToBlackList
        // here.
        EventBus.register(this);
    }

    private void initData(){
        // The presenter gets this activity both as its constructor argument and as its view, and
        // it reports results through the PartyRoomBlackListView callbacks.
        blackListPresenter = new PartyRoomBlackListPresenter(this);
        blackListPresenter.setView(this);
        blackListPresenter.getRoomBlackList(rid);
    }

    @Override
    public void onRemoveToBlackList(final PartyRoomBlackListEntity.ListBean data) {

        showRemoveBlackListDialog(data);

    }

    private void showRemoveBlackListDialog(final PartyRoomBlackListEntity.ListBean data){

        CommonCenterDialog commonCenterDialog = new CommonCenterDialog(PartyRoomUpdateBlackListActivity.this);
        commonCenterDialog.hasCancel(true);
        // Only the nickname's characters, from 0 to its length, get the highlight color; the
        // trailing text keeps the dialog's default color.
        SpannableString spanStr = new SpannableString( data.getNickname() + " 移出黑名单");
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FD5068")),
                0,
                data.getNickname().length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        commonCenterDialog.setContentLeftMargin(21f);
        commonCenterDialog.setContentRightMargin(21f);
        commonCenterDialog.setContentBold(true);
        commonCenterDialog.setContent(spanStr);

        commonCenterDialog.setOnEnsureClickListener(new CommonCenterDialog.OnEnsureClickListener() {
            @Override
            public void ensureClick(CommonCenterDialog dialog) {
                dialog.dismiss();
                PartyManageBlackEntity partyManageBlackEntity = new PartyManageBlackEntity();
                // The request carries action code 1, the room id and a one-element uid list. The
                // list is cleaned up only when the presenter reports success.
                partyManageBlackEntity.setAction(1);
                partyManageBlackEntity.setRid(rid);
                ArrayList<Long> idList = new ArrayList<>();
                idList.add(data.getUid());
                partyManageBlackEntity.setUids(idList);
                blackListPresenter.doManageRoomBlack(partyManageBlackEntity);
            }
        });

        // The dialog appears through XPopup with a dimmed shadow background, no status-bar shadow
        // and a light status bar.
        new XPopup.Builder(PartyRoomUpdateBlackListActivity.this)
                .shadowBgColor(Color.parseColor("#B3000000"))
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .asCustom(commonCenterDialog)
                .show();
    }

    @Override
    public void showRoomBlackList(PartyRoomBlackListEntity partyRoomBlackListEntity) {
        // The response list replaces mDataList. When it is empty, only the empty view is shown and
        // the adapter is not given the list.
        mDataList = partyRoomBlackListEntity.getList();
        if (mDataList.size() > 0){
            mNoEmptyView.setVisibility(View.GONE);
            mAdapter.setDataList(mDataList);
        }else if (mDataList.size() <= 0){
            mNoEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void roomBlackListActionSuccess(PartyManageBlackEntity manageBlackEntity) {
        // 把操作过的用户从mDataList中移除，然后通知Adapter刷新；

        for(int i=0; i<mDataList.size();i++){
            for (int j = 0; j<manageBlackEntity.getUids().size();j++){
                if (mDataList.get(i).getUid() == manageBlackEntity.getUids().get(j)){
                    mDataList.remove(i);
                }
            }
        }
        // Once the last entry is removed, the empty view is shown again. The adapter is refreshed
        // with the same list either way.
        if (mDataList.size() <= 0){
            mNoEmptyView.setVisibility(View.VISIBLE);
        }
        mAdapter.setDataList(mDataList);

    }


    static class PartyRoomBlackListAdapter extends RecyclerView.Adapter<PartyRoomBlackListAdapter.PartyRoomBlackListViewHolder> {
        private Context mContext;
        List<PartyRoomBlackListEntity.ListBean> dataList = new ArrayList<PartyRoomBlackListEntity.ListBean>();

        public PartyRoomBlackListAdapter(){}

        /**
         * The list reference is stored, so it is the same object that the activity edits in
         * roomBlackListActionSuccess.
         */
        public void setDataList(List<PartyRoomBlackListEntity.ListBean> dataList){
            this.dataList = dataList;
            notifyDataSetChanged();
        }


        @Override
        public PartyRoomBlackListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            mContext = parent.getContext();
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_party_room_blacklist, parent, false);
            return new PartyRoomBlackListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PartyRoomBlackListViewHolder holder, int position) {

            // The first row hides its divider so the list does not start with a line.
            if (position == 0){

                holder.view_line.setVisibility(View.GONE);
            }else {

                holder.view_line.setVisibility(View.VISIBLE);
            }

            // The avatar URI is built with GlideUriBuilder and circle-cropped at 39dp.
            GlideApp.with(mContext)
                    .load(new GlideUriBuilder(dataList.get(position).getAvatar()).build())
                    .circleCrop(SizeUtils.dp2px(39))
                    .into(holder.imageViewAvatarItem);
            holder.textViewNicknameItem.setText(dataList.get(position).getNickname());

            holder.textViewRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The remove tap is sent through EventBus instead of a listener, using the
                    // item at the position captured at bind time.
                    EventBus.postMain(PartyRoomBlackListEvent.class)
                            .onRemoveToBlackList(dataList.get(position));
                }
            });
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class PartyRoomBlackListViewHolder extends RecyclerView.ViewHolder {

            ImageView imageViewAvatarItem;
            TextView textViewNicknameItem;
            TextView textViewRemove;

            View view_line;

            public PartyRoomBlackListViewHolder(View itemView) {
                super(itemView);
                imageViewAvatarItem = itemView.findViewById(R.id.iv_blacklist_avatar);
                textViewNicknameItem = itemView.findViewById(R.id.tv_blacklist_nickname);
                textViewRemove = itemView.findViewById(R.id.tv_blacklist_remove);
                view_line = itemView.findViewById(R.id.view_line);
            }
        }
    }
}
