/*
 * Binds the online users of a party room into rows with name, VIP colour, sex icon, up to two tag
 * labels and an avatar, and adds a selection mode driven by isAdmin. In that mode, whether a row
 * gets a checkbox depends on the viewer's identity against the row user's identity; checked uids
 * gather in deleteList, which outlives rebinds and list swaps until cleanDeleteList runs. Checkbox
 * changes report through IsHasCheckListener whether any selection exists, and row taps report
 * their position there too. Avatar taps post a UserInfoDialogEvent on the main thread through
 * EventBus.
 */
package com.ixvirio.app.presentation.home.party.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.entity.OnlineUserListEntity;
import com.ixvirio.app.presentation.home.party.event.UserInfoDialogEvent;

import java.util.ArrayList;
import java.util.List;

public class RoomPeopleAdapter extends RecyclerView.Adapter<RoomPeopleAdapter.MyHolder> {
    private Context context;
    /**
     * When true, rows the viewer may select show a checkbox and avatars shift right; setAdmin
     * rebinds every row to apply it.
     */
    private boolean isAdmin = false;
    private List<OnlineUserListEntity.UserList> onlineUserList = new ArrayList<>();
    /**
     * Uids of checked rows; it is the only selection state, since checkboxes are restored from it
     * on every bind.
     */
    private List<Long> deleteList = new ArrayList<>();
    private int identity; //0 自己是房主 1 自己是房管 2 自己是普通用户

    /**
     * The list is stored by reference, so getItemCount and binding read the caller's list
     * directly.
     */
    public RoomPeopleAdapter(Context context, List<OnlineUserListEntity.UserList> onlineUserList, int identity) {
        this.context = context;
        this.onlineUserList = onlineUserList;
        this.identity = identity;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list without touching deleteList, so uids selected earlier stay selected if
     * they appear again.
     */
    public void setOnlineUserList(List<OnlineUserListEntity.UserList> onlineUserList) {
        this.onlineUserList = onlineUserList;
        notifyDataSetChanged();
    }

    @Override
    public RoomPeopleAdapter.MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_party_room_people, viewGroup, false);
        return new RoomPeopleAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RoomPeopleAdapter.MyHolder myHolder, final int position) {
        // The last row hides its divider; with one user, position 0 is the last.
        if (position == onlineUserList.size() - 1) {
            myHolder.view_line.setVisibility(View.GONE);
        } else {
            myHolder.view_line.setVisibility(View.VISIBLE);
        }

        if (isAdmin) {
            // The owner may select every row except the owner's own (row identity 0).
            if (identity == 0) {
                if (onlineUserList.get(position).getIdentity() != 0) {
                    myHolder.iv_none.setVisibility(View.GONE);
                    myHolder.cb_admin.setVisibility(View.VISIBLE);
                    // Detaching the listener first keeps the setChecked calls below from firing a
                    // listener left by an earlier bind of this recycled holder, which would add or
                    // remove uids for the wrong row.
                    myHolder.cb_admin.setOnCheckedChangeListener(null);
                    myHolder.cb_admin.setChecked(false);
                    // Re-checks the box when this row's uid is already in deleteList, so a
                    // selection survives scrolling.
                    for (int i = 0; i < deleteList.size(); i++) {
                        if (deleteList.get(i) == onlineUserList.get(position).getUid()) {
                            myHolder.cb_admin.setChecked(true);
                            break;
                        }
                    }
                } else {
                    // Rows that can't be selected show iv_none in the checkbox's place.
                    myHolder.iv_none.setVisibility(View.VISIBLE);
                    myHolder.cb_admin.setVisibility(View.GONE);
                }
            } else if (identity == 1) {
                // An admin viewer may select only normal users (row identity 2).
                if (onlineUserList.get(position).getIdentity() == 2) {
                    myHolder.iv_none.setVisibility(View.GONE);
                    myHolder.cb_admin.setVisibility(View.VISIBLE);
                    myHolder.cb_admin.setOnCheckedChangeListener(null);
                    myHolder.cb_admin.setChecked(false);
                    for (int i = 0; i < deleteList.size(); i++) {
                        if (deleteList.get(i) == onlineUserList.get(position).getUid()) {
                            myHolder.cb_admin.setChecked(true);
                            break;
                        }
                    }
                } else {
                    myHolder.iv_none.setVisibility(View.VISIBLE);
                    myHolder.cb_admin.setVisibility(View.GONE);
                }
            }
            // In selection mode the avatar's left margin grows to 55dp to leave room for the
            // checkbox column; outside it the margin is 18dp. The cast needs the avatar's parent
            // to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myHolder.iv_avatar.getLayoutParams();
            layoutParams.setMargins(SizeUtils.dp2px(55), 0, SizeUtils.dp2px(8), 0);
            myHolder.iv_avatar.setLayoutParams(layoutParams);
        } else {
            myHolder.iv_none.setVisibility(View.GONE);
            myHolder.cb_admin.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myHolder.iv_avatar.getLayoutParams();
            layoutParams.setMargins(SizeUtils.dp2px(18), 0, SizeUtils.dp2px(8), 0);
            myHolder.iv_avatar.setLayoutParams(layoutParams);
        }
        GlideApp.with(context).load(onlineUserList.get(position).getAvatar()).into(myHolder.iv_avatar);
        myHolder.tv_name.setText(onlineUserList.get(position).getNickname());
        // VIP users get an orange-red name; others get dark grey, reset on each bind because
        // holders are reused.
        if (onlineUserList.get(position).isIsVip()) {
            myHolder.tv_name.setTextColor(Color.parseColor("#F35B2C"));
        } else {
            myHolder.tv_name.setTextColor(Color.parseColor("#333333"));
        }

        // Sex 0 shows the woman icon, 1 the man icon, and any other value clears the icon.
        if (onlineUserList.get(position).getSex() == 0) {
            myHolder.iv_sex.setImageResource(R.drawable.ic_party_sex_woman);
        } else if (onlineUserList.get(position).getSex() == 1) {
            myHolder.iv_sex.setImageResource(R.drawable.ic_party_sex_man);
        } else {
            myHolder.iv_sex.setImageDrawable(null);
        }

        List<OnlineUserListEntity.UserList.Tags> tags = onlineUserList.get(position).getTags();
        // The first tag goes to label1, whose background depends on its text: the owner label gets
        // yellow, the admin label blue, and any other text green.
        if (tags != null && tags.size() >= 1) {
            String name = tags.get(0).getName();
            if (!TextUtils.isEmpty(name)) {
                myHolder.tv_room_people_label1.setVisibility(View.VISIBLE);
                myHolder.tv_room_people_label1.setText(name);
                if (name.equals("房主")) {
                    myHolder.tv_room_people_label1.setBackgroundResource(R.drawable.bg_party_room_people_label_yellow);
                } else if (name.equals("房管")) {
                    myHolder.tv_room_people_label1.setBackgroundResource(R.drawable.bg_party_room_people_label_blue);
                } else {
                    myHolder.tv_room_people_label1.setBackgroundResource(R.drawable.bg_party_room_people_label_green);
                }
            } else {
                myHolder.tv_room_people_label1.setVisibility(View.GONE);
                myHolder.tv_room_people_label1.setText("");
                myHolder.tv_room_people_label1.setBackground(null);
            }
            // label2 is reset here and only refilled below when there are exactly two tags. For
            // tags [A, B, C], label1 shows A and label2 stays hidden.
            myHolder.tv_room_people_label2.setVisibility(View.GONE);
            myHolder.tv_room_people_label2.setText("");
            myHolder.tv_room_people_label2.setBackground(null);
        }
        if (tags != null && tags.size() == 2) {
            String name = tags.get(1).getName();
            // An empty second name leaves label2 in the hidden state set above.
            if (!TextUtils.isEmpty(name)) {
                myHolder.tv_room_people_label2.setVisibility(View.VISIBLE);
                myHolder.tv_room_people_label2.setText(name);
                myHolder.tv_room_people_label2.setBackgroundResource(R.drawable.bg_party_room_people_label_green);
            }
        }
        // A null or empty tag list clears both labels, so a recycled row doesn't keep another
        // user's tags.
        if (tags != null && tags.size() > 0) {

        } else {
            myHolder.tv_room_people_label1.setVisibility(View.GONE);
            myHolder.tv_room_people_label1.setText("");
            myHolder.tv_room_people_label1.setBackground(null);
            myHolder.tv_room_people_label2.setVisibility(View.GONE);
            myHolder.tv_room_people_label2.setText("");
            myHolder.tv_room_people_label2.setBackground(null);
        }

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // itemClick is reported for every tap, in or out of selection mode, before any
                // toggling.
                if (isHasCheckListener != null) {
                    isHasCheckListener.itemClick(position);
                }
                if (!isAdmin) return;
                // Toggling the checkbox fires the change listener below, which updates deleteList
                // and notifies.
                if (!isCanCheck(position)) return;
                myHolder.cb_admin.setChecked(!myHolder.cb_admin.isChecked());
            }
        });
        // Set after the checked state is restored above, so that restore never reaches this
        // listener.
        myHolder.cb_admin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                long uid = onlineUserList.get(position).getUid();
                if (!isChecked) {
                    // The uid's index is found by scanning, then removed by index; if the uid
                    // isn't listed, nothing changes and nothing is reported.
                    int num = -1;
                    for (int i = 0; i < deleteList.size(); i++) {
                        if (deleteList.get(i) == uid) {
                            num = i;
                            break;
                        }
                    }
                    if (num == -1) return;
                    deleteList.remove(num);
                    // false is reported only when removing this uid empties the list and the row
                    // is selectable.
                    if (deleteList.size() == 0 && isHasCheckListener != null) {
                        if (!isCanCheck(position)) return;
                        isHasCheckListener.isHasCheck(false);
                    }
                } else {
                    // Each change to checked appends the uid, and true is reported only for
                    // selectable rows.
                    deleteList.add(uid);
                    if (isHasCheckListener != null) {
                        if (!isCanCheck(position)) return;
                        isHasCheckListener.isHasCheck(true);
                    }
                }
            }
        });

        myHolder.iv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PartyCommon.isFastClick filters rapid repeat taps; the uid is narrowed to int
                // for the event.
                if (PartyCommon.isFastClick()) return;
                EventBus.postMain(UserInfoDialogEvent.class).showNotOnRoom((int) onlineUserList.get(position).getUid());
            }
        });
    }

    /**
     * Applies the same rules as binding: the owner can't select the owner row, an admin can select
     * only normal users, and any other viewer identity returns true.
     */
    private boolean isCanCheck(int position) {
        if (identity == 0) {
            if (onlineUserList.get(position).getIdentity() == 0) {
                return false;
            }
        } else if (identity == 1) {
            if (onlineUserList.get(position).getIdentity() != 2) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the adapter's own list, so changes a caller makes to it change the selection.
     */
    public List<Long> getDeleteList() {
        return deleteList;
    }

    /**
     * Empties the selection without notifying, so checkboxes on screen keep their state until rows
     * are rebound.
     */
    public void cleanDeleteList() {
        deleteList.clear();
    }

    @Override
    public int getItemCount() {
        return onlineUserList.size();
    }

    /**
     * Looks up each row view once, so binding doesn't repeat findViewById.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_none;
        private final CheckBox cb_admin;
        private final ImageView iv_avatar;
        private final TextView tv_name;
        private final ImageView iv_sex;
        private final TextView tv_room_people_label1;
        private final TextView tv_room_people_label2;
        private final View view_line;

        public MyHolder(View itemView) {
            super(itemView);
            iv_none = itemView.findViewById(R.id.iv_none);
            cb_admin = itemView.findViewById(R.id.cb_admin);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_sex = itemView.findViewById(R.id.iv_sex);
            tv_room_people_label1 = itemView.findViewById(R.id.tv_room_people_label1);
            tv_room_people_label2 = itemView.findViewById(R.id.tv_room_people_label2);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }

    //是否有选中状态
    private IsHasCheckListener isHasCheckListener;

    public void setIsHasCheckListener(IsHasCheckListener isHasCheckListener) {
        this.isHasCheckListener = isHasCheckListener;
    }

    /**
     * isHasCheck tells whether any row is selected after a checkbox change; itemClick passes the
     * tapped row's position.
     */
    public interface IsHasCheckListener {
        void isHasCheck(boolean isHasCheck);

        void itemClick(int position);
    }
}
