/*
 * Requests a friend list from WCMyFriendPresenter when the view is created and shows the reply in
 * an IndexableLayout. The response's xma and exma entries appear as fixed header rows above the
 * indexed rows from its list. The reply arrives through SimpleMyFriendView, which is set on the
 * presenter in createView and cleared in onDestroyView. Tapping a row with uid -1 or -3 opens a
 * chat through Router, and any other row posts a UserInfoDialogEvent. ZIndexAdapter binds each
 * Item to a row, and tapping a row's party-status label calls PartyCommon.followToRoom with the
 * friend's rid.
 */
package com.ixvirio.app.social.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.event.UserInfoDialogEvent;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;
import com.ixvirio.app.social.presenter.WCMyFriendPresenter;
import com.ixvirio.app.social.repository.entity.Entity_V1_Friend_List_Resp;
import com.ixvirio.app.social.view.MyFriendView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableEntity;
import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.SimpleHeaderAdapter;

/**
 * 我的好友 Fragment
 */
public class MyFriendFragment extends BaseFragment {

    private IndexableLayout indexableLayout;
    private ZIndexAdapter mAdapter;
    private LinearLayout ll_no_data;
    /**
     * The list handed to mAdapter.setDatas; on_V1_Friend_List appends to it and then calls
     * notifyDataSetChanged.
     */
    private List<Item> mData = new ArrayList<>();
    /**
     * Header rows; while this list is empty, on_V1_Friend_List treats the current layout as having
     * no header adapter yet.
     */
    private List<Item> mHeadData = new ArrayList<>();
    
    /**
     * Created with the fragment, so one presenter serves every view the fragment creates.
     */
    private WCMyFriendPresenter wcMyFriendPresenter = new WCMyFriendPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the setView in createView, so the presenter holds no view callback between
        // views.
        wcMyFriendPresenter.setView(null);
    }
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the layout is inflated, so the callback is in place before onViewCreated
        // sends the request.
        wcMyFriendPresenter.setView(new SimpleMyFriendView());
        return inflater.inflate(R.layout.social_fragment_my_friend_zindex, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        indexableLayout = view.findViewById(R.id.indexableLayout);
        ll_no_data=view.findViewById(R.id.ll_no_data);
        // 设置RecyclerView 的LayoutManager
        indexableLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 设置索引条,提示框的相关依赖
        mAdapter = new ZIndexAdapter(getActivity());
        indexableLayout.setAdapter(mAdapter);
        // 设置数据
        mData.clear();
        mHeadData.clear();
        // The just-cleared list is passed, so the adapter starts with no rows until the reply
        // arrives.
        mAdapter.setDatas(mData);
        indexableLayout.setOverlayStyle_MaterialDesign(0xffff0000);
        indexableLayout.setCompareMode(1);
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<Item>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, Item entity) {

                // Two uids bypass the user dialog and open a chat. For example, uid -3 starts the
                // chat with setGroupId("exma"), and uid -1 keeps the default "xma".
                if (entity.friend.uid == -1 || entity.friend.uid == -3) {
                    String name = "xma";
                    if (entity.friend.uid == -3) {
                        name = "exma";
                    }
                    Router.Social.createWCChatActivityStation()
                            .setGroupId(name)
                            .setUserName(entity.friend.nickname)
                            .setUserId(entity.friend.uid)
                            .setUserAvatar(entity.friend.avatar)
                            .start(MyFriendFragment.this);
                } else {
                    // Only the dialog branch has this guard: a tap that PartyCommon reports as too
                    // fast after the last one is dropped.
                    if (PartyCommon.isFastClick()) {
                        return;
                    }
                    // The dialog is not opened here; it is requested by posting
                    // UserInfoDialogEvent on the main thread, with the uid cast to int.
                    EventBus.postMain(UserInfoDialogEvent.class).showNotOnRoom((int) entity.friend.uid);
                }
            }
        });
        // Tapping a section title does nothing.
        mAdapter.setOnItemTitleClickListener(new IndexableAdapter.OnItemTitleClickListener() {
            @Override
            public void onItemClick(View v, int currentPosition, String indexTitle) {
            }
        });
        // The request runs on every view creation. mData and mHeadData belong to the fragment, and
        // are cleared above so rows from an earlier view are not kept.
        wcMyFriendPresenter.get_V1_Friend_List(0);
    }


    @Override
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
        super.onVisibleToUserChanged(isVisibleToUser);
    }

    public class SimpleMyFriendView extends MyFriendView.AbsMyFriendView{

        @Override
        public void showLoading() {
            super.showLoading();
        }

        @Override
        public void hideLoading() {
            super.hideLoading();
        }

        @Override
        public void success() {
            super.success();
        }

        @Override
        public void fail() {
            super.fail();
        }

        @Override
        public void on_V1_Friend_List(Entity_V1_Friend_List_Resp entity) {
            synchronized (this) {
                synchronized (this) {
                    // Runs only while mHeadData is empty, so a second reply for the same view adds
                    // no second header adapter. onViewCreated clears the list, so each new layout
                    // gets its own header.
                    if (entity != null && mHeadData.size() == 0) {
                        if (entity.xma != null) {
                            mHeadData.add(new Item(entity.xma.nickname, entity.xma));
                        }
                        if (entity.exma != null) {
                            mHeadData.add(new Item(entity.exma.nickname, entity.exma));
                        }
                        // The header adapter is added when at least one entry exists. For example,
                        // only xma present gives a header with one row.
                        if (entity.xma != null || entity.exma != null) {
                            indexableLayout.addHeaderAdapter(new SimpleHeaderAdapter<Item>(mAdapter, null, null, mHeadData));
                        }
                    }
                    // Rows are appended, not replaced, so a second reply for the same view adds
                    // its entries after the first. The adapter is notified only when the list has
                    // entries.
                    if (entity!=null && entity.list != null && entity.list.size() > 0) {
                        for (Entity_V1_Friend_List_Resp._Friend friend : entity.list) {
                            mData.add(new Item(friend.nickname,friend));
                        }
                        mAdapter.notifyDataSetChanged();

                    }

                    // The empty state is shown only when neither mHeadData nor mData has rows.
                    if (mHeadData.size() == 0 && mData.size() == 0) {
                        ll_no_data.setVisibility(View.VISIBLE);
                        indexableLayout.setVisibility(View.GONE);
                    } else {
                        ll_no_data.setVisibility(View.GONE);
                        indexableLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public class ZIndexAdapter extends IndexableAdapter<Item> {

        private LayoutInflater mInflater;

        public ZIndexAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
            // Title rows and content rows are inflated from different layouts.
            View view = mInflater.inflate(R.layout.social_fragment_my_woo_item_zindex, parent, false);
            return new IndexVH(view);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = mInflater.inflate(R.layout.social_fragment_my_woo_item, parent, false);
            // The divider is hidden on each content row as it is created, so binding never has to
            // change it.
            view.findViewById(R.id.v_divider).setVisibility(View.GONE);
            return new ContentVH(view);
        }

        @Override
        public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
            ((IndexVH) holder).tv.setText(indexTitle);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final Item entity) {
            ContentVH vh = (ContentVH) holder;
            vh.tvName.setText(entity.name);
            GlideApp.with(vh.imageView.getContext())
                    .load(entity.friend.avatar)
                    .placeholder(R.drawable.avatar_loading)
                    .error(R.drawable.avatar_loading)
                    .into(vh.imageView);
            vh.tvName.setText(entity.friend.nickname);
            // VIP names use the fixed colour #F35B2C; others use the chat_bubble_receive_text
            // colour resource.
            if (entity.friend.is_vip) {
                vh.tvName.setTextColor(Color.parseColor("#F35B2C"));
            } else {
                vh.tvName.setTextColor(vh.tvName.getResources().getColor(R.color.chat_bubble_receive_text));
            }
            // Only sex 0 shows the woman icon; any other value shows the man icon.
            if (entity.friend.sex == 0) {
                vh.ivSex.setImageResource(R.drawable.social_ic_woman);
            } else {
                vh.ivSex.setImageResource(R.drawable.social_ic_man);
            }

            // party_status must be non-null here. An empty string hides the label.
            if (!entity.friend.party_status.isEmpty()) {
                vh.tv_party_status.setVisibility(View.VISIBLE);
                vh.tv_party_status.setText(entity.friend.party_status);
            } else {
                vh.tv_party_status.setVisibility(View.GONE);
                // The text is cleared as well as hidden, because recycled holders would otherwise
                // keep the previous row's status.
                vh.tv_party_status.setText("");
            }

            // A new listener is set on each bind, replacing the one left by the holder's previous
            // row. This keeps the captured entity matched to the row now shown.
            vh.tv_party_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!PartyCommon.isCanJoinParty()) {
                        return;
                    }
                    // Reached only when PartyCommon.isCanJoinParty returns true.
                    PartyCommon.followToRoom(entity.friend.rid);
                }
            });
        }

        private class IndexVH extends RecyclerView.ViewHolder {

            TextView tv;

            public IndexVH(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv_index);
            }
        }

        private class ContentVH extends RecyclerView.ViewHolder {

            TextView tvName,tv_party_status;
            ShapedImageView imageView;

            ImageView ivSex;

            public ContentVH(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_name);
                imageView = itemView.findViewById(R.id.iv_avatar);
                ivSex = itemView.findViewById(R.id.iv_sex);
                tv_party_status = itemView.findViewById(R.id.tv_party_status);
            }
        }

    }

    /**
     * name is the key that IndexableLayout reads through getFieldIndexBy to place the row, and
     * friend is the record that binding and clicks read.
     */
    private class Item implements IndexableEntity {

        private String name;private Entity_V1_Friend_List_Resp._Friend friend;

        public Entity_V1_Friend_List_Resp._Friend getFriend() {
            return friend;
        }

        public void setFriend(Entity_V1_Friend_List_Resp._Friend friend) {
            this.friend = friend;
        }

        /**
         * Leaves friend null. Binding and the click listener dereference entity.friend, so rows in
         * the list need the two-argument constructor.
         */
        public Item(String name) {
            this.name = name;
        }

        public Item(String name,Entity_V1_Friend_List_Resp._Friend friend) {
            this.name = name;this.friend=friend;
        }

        @Override
        public String getFieldIndexBy() {
            return name;
        }

        @Override
        public void setFieldIndexBy(String indexField) {
            // The library may overwrite name here. Binding sets the row label from friend.nickname
            // last, so the shown text does not depend on this value.
            this.name = indexField;
        }

        @Override
        public void setFieldPinyinIndexBy(String pinyin) {

        }
    }

}
