/*
 * Binds fan entries into rows through BaseQuickAdapter, showing each user's avatar and nickname,
 * with VIP names in a highlight color. Tapping an avatar posts a UserInfoDialogEvent on the main
 * thread for that user, unless PartyCommon reports a fast click.
 */
package com.ixvirio.app.presentation.home.party.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomFansEntity;
import com.ixvirio.app.presentation.home.party.event.UserInfoDialogEvent;

import java.util.List;

/**
 * 功能描述：房间粉丝 Adapter
 */

public class PartyRoomFansAdapter extends BaseQuickAdapter<PartyRoomFansEntity.FansList, BaseViewHolder> {

    public PartyRoomFansAdapter(@Nullable List<PartyRoomFansEntity.FansList> data) {
        super(R.layout.item_party_fans, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder,final PartyRoomFansEntity.FansList fansList) {
        ImageView iv_avatar = holder.getView(R.id.iv_avatar);
        TextView tv_name = holder.getView(R.id.tv_name);
        // Glide is tied to the application context here, not to the screen that hosts the list.
        GlideApp.with(Utils.getApp())
                .load(fansList.getUserInfo().getAvatar())
                .into(iv_avatar);
        tv_name.setText(fansList.getUserInfo().getNickname());
        boolean isVip = fansList.getUserInfo().isIsVip();
        // On the first bind of a name view, its original colors are stored in a tag keyed by
        // R.id.tv_name. Non-VIP rows restore those colors after a recycled view was colored for a
        // VIP.
        if (tv_name.getTag(R.id.tv_name) == null) {
            tv_name.setTag(R.id.tv_name, tv_name.getTextColors());
        }
        if (isVip){
            tv_name.setTextColor(Color.parseColor("#F35B2C"));
        } else {
            tv_name.setTextColor((ColorStateList) tv_name.getTag(R.id.tv_name));
        }
        iv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PartyCommon.isFastClick()){
                    return;
                }
                // getUid is cast to int before posting, so a value beyond the int range loses its
                // high bits.
                EventBus.postMain(UserInfoDialogEvent.class).showNotOnRoom((int) fansList.getUserInfo().getUid());
            }
        });
    }
}
