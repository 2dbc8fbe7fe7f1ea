/*
 * Fills each row of the owner-offline room list with the room avatar, name and online count, and
 * makes the whole row tappable to post an enter-room check for that room. Each bind also decodes
 * the shared "effect_playing.svga" asset, swaps its "img_15" layer for an offline-specific bitmap,
 * and makes the animation view visible only once decoding succeeds. This adapter does not stop or
 * restart the animation when views attach or are recycled.
 */
package com.ixvirio.app.presentation.home.party.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotro.common.event.EnterRoomCheckEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.utils.AppUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.entity.RoomListInfoEntity;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.List;

public class PartyRoomOwnerOfflineAdapter extends BaseQuickAdapter<RoomListInfoEntity.RoomList, BaseViewHolder> {
    /**
     * Caller-supplied context, used by the parser and to load the replacement bitmap.
     */
    private Context context;
    public PartyRoomOwnerOfflineAdapter(@Nullable List<RoomListInfoEntity.RoomList>
                                                data, Context context) {
        super(R.layout.item_party_owner_offline, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomListInfoEntity.RoomList data) {

        ShapedImageView imageView = (ShapedImageView) helper.getView(R.id.iv_room_head);
        // Glide follows the current activity's lifecycle; the placeholder covers loading.
        GlideApp.with(AppUtils.currentActivity())
                .load(data.getRoomInfo().getRoomAva())
                .placeholder(R.drawable.party_room_icon_placeholder)
                .into(imageView);
        TextView tv_room_name = (TextView) helper.getView(R.id.tv_room_name);
        tv_room_name.setText(data.getRoomInfo().getRoomName());

        TextView tv_onlineNum = helper.getView(R.id.online_num);
        // The count is followed by a fixed text suffix.
        tv_onlineNum.setText(data.getRoomInfo().getOnlineCnt()+"\u4eba\u5728\u7ebf");

        // The listener is replaced on every bind, so a recycled row always captures its current
        // room rather than the one it showed before.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delivered on the main thread with true and the room's rid, so subscribers get
                // the id of the tapped room.
                EventBus.postMain(EnterRoomCheckEvent.class).enterRoomCheckEvent(true, data.getRoomInfo().getRid());
            }
        });
        SVGAImageView svga= helper.getView(R.id.svga);
        // A new parser decodes the asset each time a row is bound.
        SVGAParser parser = new SVGAParser(context);
        parser.decodeFromAssets("effect_playing.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                // Replace the "img_15" layer of the animation with the app's own image
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                // Uses the offline bitmap, so these rows look different from the ones in the main
                // room list.
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_offline_svga);
                dynamicEntity.setDynamicImage(bitmap,"img_15");
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                svga.setImageDrawable(drawable);
                svga.startAnimation();
                // The view is shown only here, after decoding succeeds; on error its visibility
                // stays as the layout or the previous bind left it.
                svga.setVisibility(View.VISIBLE);
            }
            @Override
            public void onError() {
            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(@NotNull List<? extends File> list) {
            }
        });

    }
}
