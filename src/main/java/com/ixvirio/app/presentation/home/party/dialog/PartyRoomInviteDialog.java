/*
 * Shows a centered popup listing people to invite into party room rid: the account's lover first
 * when one exists, then the recent friends passed in. Each row's invite button goes through the
 * adapter listener to PartyRoomMoreDialogPresenter.inviteCheck, whose result comes back in
 * inviteCheckSuccess. That callback only toasts success for anyone other than the lover. For the
 * lover, it checks the server verdict and, if allowed, sends the returned invite text as a type
 * 101 JSON chat message through ChatActivity.
 */
package com.ixvirio.app.presentation.home.party.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.presentation.home.party.entity.InviteCheckLoverVerEntity;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomMoreDialogPresenter;
import com.ixvirio.app.presentation.home.party.view.PartyRoomMoreInviteView;
import com.ixvirio.app.social.chat.model.WCContactModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PartyRoomInviteDialog extends CenterPopupView implements PartyRoomMoreInviteView {

    private PartyRoomInviteAdapter mAdapter;
    /**
     * The adapter holds this same list object, so what initData puts here is exactly what the rows
     * show.
     */
    private List<WCContactModel> mDataList = new ArrayList<>();

    private PartyRoomMoreDialogPresenter moreDialogPresenter;
    /**
     * Replaced by the caller's list only when it is non-null and non-empty; otherwise it stays an
     * empty list, so null input simply adds no friends.
     */
    private List<WCContactModel> friendList = new ArrayList<>();
    private int rid;

    public PartyRoomInviteDialog(Context context, List<WCContactModel> latelyFriendList, int rid) {
        super(context);
        if (latelyFriendList != null && latelyFriendList.size() > 0) {
            this.friendList = latelyFriendList;
        }
        this.rid = rid;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_party_room_invite;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initView comes first but its click listener reads moreDialogPresenter only when clicked,
        // by which time initData has created it.
        initView();
        initData();
    }

    private void initView() {
        RecyclerView rv = findViewById(R.id.rlv_contact_peoples);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(mLinearLayoutManager);
        mAdapter = new PartyRoomInviteAdapter(mDataList);
        mAdapter.setClickListener(new PartyRoomInviteAdapter.OnItemClickListener() {
            @Override
            public void onInviteClick(long uid) {
                //邀请
                moreDialogPresenter.inviteCheck(uid, rid);
            }
        });
        rv.setAdapter(mAdapter);
    }

    private void initData() {
        moreDialogPresenter = new PartyRoomMoreDialogPresenter(getContext());
        moreDialogPresenter.setInviteView(this);
        mDataList.clear();
        //情侣恋人
        if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
            WCContactModel wcContactModel = new WCContactModel();
            wcContactModel.setUid(AccountManager.getAccount().getCoupleInfo().getLoverUid());
            wcContactModel.setName(AccountManager.getAccount().getCoupleInfo().getLoverNickname());
            wcContactModel.setAvatar(AccountManager.getAccount().getCoupleInfo().getLoverAvatar());
            mDataList.add(wcContactModel);
        }
        mDataList.addAll(friendList);
    }


    @Override
    public void inviteCheckSuccess(InviteCheckLoverVerEntity entity, long uid) {
        // A null result is treated as a failed send.
        if (entity == null) {
            TipDialogTools.showError(getContext(), "发送邀请失败");
            return;
        }
        // Any invitee who is not the lover gets an immediate success toast and no further checks;
        // for example, with lover uid 7, inviting uid 9 ends here.
        if (uid != AccountManager.getAccount().getCoupleInfo().getLoverUid()) {
            TipsToastTools.showToast("邀请成功");
            return;
        }
        // An approved lover invite may show the server's tip and then continues on to send the
        // chat message.
        if (entity.isIs_ok() && !TextUtils.isEmpty(entity.getTips())) {
            TipDialogTools.showOk(getContext(), entity.getTips());
        }
        // A refusal shows the server's tip, or a generic failure text when the tip is empty, and
        // stops.
        if (!entity.isIs_ok()) {
            TipDialogTools.showError(getContext(), TextUtils.isEmpty(entity.getTips()) ? "发送邀请失败" : entity.getTips());
            return;
        }
        // Even when approved, the send fails if the server returned no invite text.
        if (StringUtils.isEmpty(entity.getInvite_text())) {
            TipDialogTools.showError(getContext(), "发送邀请失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // The message is a JSON object whose type is the string "101" and whose content is the
            // invite text.
            jsonObject.put("type", "101");
            jsonObject.put("content", entity.getInvite_text());
            ChatActivity.sendCommMsg(jsonObject.toString());
            TipsToastTools.showToast("邀请成功");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds contacts to rows showing avatar, nickname and an invite button that reports the row's
     * uid to the listener.
     */
    static class PartyRoomInviteAdapter extends RecyclerView.Adapter<PartyRoomInviteAdapter.InviteViewHolder> {

        private Context mContext;
        private PartyRoomInviteAdapter.OnItemClickListener clickListener;
        List<WCContactModel> dataList = new ArrayList<>();

        /**
         * Keeps the given list by reference, so later changes to that list show up without calling
         * setDataList.
         */
        public PartyRoomInviteAdapter(List<WCContactModel> dataList) {
            this.dataList = dataList;
        }

        /**
         * Swaps in a new list reference and redraws every row.
         */
        public void setDataList(List<WCContactModel> dataList) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }

        public void setClickListener(PartyRoomInviteAdapter.OnItemClickListener listener) {
            clickListener = listener;
        }

        @Override
        public PartyRoomInviteAdapter.InviteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The context is taken from the parent when a holder is created and reused for the
            // Glide loads in onBindViewHolder.
            mContext = parent.getContext();
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_party_room_invite, parent, false);
            return new PartyRoomInviteAdapter.InviteViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final PartyRoomInviteAdapter.InviteViewHolder holder, final int position) {
            // Avatars are circle-cropped to 39dp, converted to pixels for the current screen.
            GlideApp.with(mContext)
                    .load(new GlideUriBuilder(dataList.get(position).getAvatar())
                            .build())
                    .circleCrop(SizeUtils.dp2px(39))
                    .into(holder.imageViewAvatarItem);
            holder.textViewNicknameItem.setText(dataList.get(position).getName());
            // The click uses the position captured at bind time and needs setClickListener to have
            // been called; the dialog sets it in initView.
            holder.textViewInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onInviteClick(dataList.get(position).getUid());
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


        private interface OnItemClickListener {
            void onInviteClick(long uid);
        }

        class InviteViewHolder extends RecyclerView.ViewHolder {
            ImageView imageViewAvatarItem;
            TextView textViewNicknameItem;
            TextView textViewInvite;

            public InviteViewHolder(View itemView) {
                super(itemView);
                imageViewAvatarItem = itemView.findViewById(R.id.iv_avatar);
                textViewNicknameItem = itemView.findViewById(R.id.tv_nickname);
                textViewInvite = itemView.findViewById(R.id.tv_invite);
            }
        }
    }

    @Override
    protected int getMaxWidth() {
        // The popup's maximum width is whatever width its popupInfo holds.
        return popupInfo.popupWidth;
    }
}
