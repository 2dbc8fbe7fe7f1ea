/*
 * Binds a GridView of titled items, each from a string in the list given at construction, where
 * the exact title text picks the icon. Two titles take their icon from state: one from a stored
 * user preference, one from the room entity's isCall value. setRoomInfoEntity swaps that entity
 * and redraws the grid. Cells are recycled through a MyHolder kept in the view's tag.
 */
package com.ixvirio.app.presentation.home.party.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.common.tools.SPTools;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;

import java.util.List;

public class GridViewMoreDialogAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<String> mData;
    private RoomInfoEntity roomInfoEntity;
    private RoomInfoEntity.RoomInfo roomInfo;

    /**
     * roomInfoEntity must be non-null here, since getRoomInfo is called on it at once.
     */
    public GridViewMoreDialogAdapter(Context context, List<String> data, RoomInfoEntity roomInfoEntity) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = data;
        this.roomInfoEntity = roomInfoEntity;
        roomInfo = roomInfoEntity.getRoomInfo();
    }

    public void setRoomInfoEntity(RoomInfoEntity roomInfoEntity) {
        this.roomInfoEntity = roomInfoEntity;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }// 获取List数据的长度

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {

        MyHolder myHolder;

        if (contentView == null) {
            contentView = inflater.inflate(R.layout.item_party_gv_more, parent, false);
            myHolder = new MyHolder(contentView);
            contentView.setTag(myHolder);
        } else {
            myHolder = (MyHolder) contentView.getTag();
        }

        // Icons are matched by exact string equality, so a title worded differently elsewhere must
        // be changed here too. The two invite titles share one icon. A title that matches none
        // leaves iv_img as it was, which on a recycled cell is the previous item's icon.
        String s = mData.get(position);
        myHolder.tv_title.setText(s);

        if (s.equals("邀请好友") || s.equals("邀请另一半")) {
            myHolder.iv_img.setImageResource(R.drawable.ic_party_more_invite);
        } else if (s.equals("粉丝列表")) {
            myHolder.iv_img.setImageResource(R.drawable.ic_party_more_fans);
        } else if (s.equals("举报房间")) {
            myHolder.iv_img.setImageResource(R.drawable.ic_party_more_report);
        } else if (s.equals("退出房间")) {
            myHolder.iv_img.setImageResource(R.drawable.ic_party_more_logout);
        } else if (s.equals("礼物音效")) {

            // The gift sound switch is read from the user preferences on every bind and counts as
            // on when it was never saved. Each redraw of the grid therefore reflects the current
            // stored value.
            boolean isOpen = SPTools.getUserSP().getBoolean("sp_room_gift_sound_effect", true);
            if (isOpen) {
                myHolder.iv_img.setImageResource(R.drawable.ic_party_more_sound_effect_open);
            } else {
                myHolder.iv_img.setImageResource(R.drawable.ic_party_more_sound_effect_close);
            }

        } else if (s.equals("房间设置")) {
            myHolder.iv_img.setImageResource(R.drawable.ic_party_more_setting);
        } else if (s.equals("推荐卡")) {
            myHolder.iv_img.setImageResource(R.drawable.ic_party_more_recommend);
        } else if (s.equals("召集粉丝")) {
            myHolder.iv_img.setImageResource(R.drawable.ic_party_more_convene_fans);
        } else if (s.equals("召集推送")) {
            // An isCall of 0 shows the open icon and any other value shows the closed one. Calling
            // setRoomInfoEntity, which redraws the grid, is what updates this icon.
            if (roomInfoEntity.getIsCall() == 0) {
                myHolder.iv_img.setImageResource(R.drawable.ic_party_more_convene_push_open);
            } else {
                myHolder.iv_img.setImageResource(R.drawable.ic_party_more_convene_push_close);
            }
        } else if (s.equals("封禁")) {
            myHolder.iv_img.setImageResource(R.drawable.ic_party_more_forbid);
        }

        return contentView;
    }


    class MyHolder {
        public ImageView iv_img = null;
        public TextView tv_title = null;

        public MyHolder(View v) {
            iv_img = v.findViewById(R.id.iv_img);
            tv_title = v.findViewById(R.id.tv_title);
        }
    }
}
