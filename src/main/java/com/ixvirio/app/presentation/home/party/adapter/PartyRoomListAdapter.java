/*
 * Fills each row of the party room list with the room's avatar, password lock, colored label,
 * name, online count or offline tag, and admin tag, then plays an SVGA animation from the app's
 * assets with one layer swapped for a bundled image. The animation starts in convert once the
 * asset has decoded. It also starts again in onViewAttachedToWindow and stops in onViewRecycled,
 * so it runs only while a row is on screen or being reused.
 */
package com.ixvirio.app.presentation.home.party.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.SizeUtils;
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

public class PartyRoomListAdapter extends BaseQuickAdapter<RoomListInfoEntity.RoomList, BaseViewHolder> {
    /**
     * Supplied by the caller. It is used for the SVGA parser and to decode the replacement bitmap
     * inside the parse callback.
     */
    private Context context;
    public PartyRoomListAdapter(@Nullable List<RoomListInfoEntity.RoomList> data, Context context) {
        super(R.layout.item_party_list, data);
        this.context=context;
    }
    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Restarts a drawable that onViewRecycled stopped when a reused row comes back on screen;
        // the null check skips holders whose layout has no R.id.svga.
        SVGAImageView svga = holder.getView(R.id.svga);
        if (svga != null){
            svga.startAnimation();
        }
    }
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops the animation so a row that has left the screen does not keep running it.
        SVGAImageView svga = holder.getView(R.id.svga);
        if (svga != null){
            svga.stopAnimation();
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, RoomListInfoEntity.RoomList data) {

        ShapedImageView imageView = (ShapedImageView) helper.getView(R.id.iv_head);
        // Glide is tied to the current activity rather than the adapter's context, so the request
        // follows that activity's lifecycle; the placeholder shows until the avatar arrives.
        GlideApp.with(AppUtils.currentActivity())
                .load(data.getRoomInfo().getRoomAva())
                .placeholder(R.drawable.party_room_icon_placeholder)
                .into(imageView);

        ImageView iv_lock = (ImageView) helper.getView(R.id.iv_lock);
        // Both branches set visibility because recycled rows keep whatever state the previous room
        // left on them.
        if (data.getRoomInfo().isIsPassword()){
            iv_lock.setVisibility(View.VISIBLE);
        }else {
            iv_lock.setVisibility(View.GONE);
        }

        // Label colors are given as "textColor,backgroundColor"
        TextView tv_label = (TextView) helper.getView(R.id.tv_label);
        // For example "#333333,#FFEEDD" gives text "#333333" and background "#FFEEDD". A string
        // with no comma, including an empty one, splits into one element and falls back to the
        // defaults. Each part must be a color format that Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        String[] labelColors = data.getLabelColor().split(",");
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Nine dp converted to pixels, so the rounded label keeps the same shape across screen
        // densities.
        gradientDrawable.setCornerRadius(SizeUtils.dp2px(9));
        if (labelColors.length<2){
            gradientDrawable.setColor(Color.parseColor("#FE945B"));
        }else {
            gradientDrawable.setColor(Color.parseColor(labelColors[1]));
        }
        tv_label.setBackground(gradientDrawable);
        // The same length test as for the background, so the text and background colors are either
        // both defaults or both taken from the string.
        if (labelColors.length<2){
            tv_label.setTextColor(Color.parseColor("#FFF9EC"));
        }else {
            tv_label.setTextColor(Color.parseColor(labelColors[0]));
        }
        tv_label.setText(data.getRoomInfo().getLabel());

        TextView tv_room_name = (TextView) helper.getView(R.id.tv_room_name);
        tv_room_name.setText(data.getRoomInfo().getRoomName());

        Group group_online = helper.getView(R.id.group_online);
        TextView tv_onlineNum = helper.getView(R.id.tv_onlineNum);
        TextView tv_offline = helper.getView(R.id.tv_offline);
        // The count text is set whether or not the room is online; the visibility toggle below
        // decides whether it is seen.
        tv_onlineNum.setText(data.getRoomInfo().getOnlineCnt()+"\u4eba");
        if (data.getRoomInfo().isOnline()){
            group_online.setVisibility(View.VISIBLE);
            tv_offline.setVisibility(View.GONE);
        }else {
            group_online.setVisibility(View.GONE);
            tv_offline.setVisibility(View.VISIBLE);
        }

        TextView tv_admin = helper.getView(R.id.tv_admin);
        // Only identity value 1 shows the admin tag; any other value hides it.
        if (data.getIdentity()==1) {
            tv_admin.setVisibility(View.VISIBLE);
        }else {
            tv_admin.setVisibility(View.GONE);
        }

        SVGAImageView svga= helper.getView(R.id.svga);
        // A new parser decodes the same asset on every bind. Because every row gets the same asset
        // and bitmap, a callback that finishes after its view was rebound still draws the right
        // content.
        SVGAParser parser = new SVGAParser(context);
        parser.decodeFromAssets("effect_playing.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                // Replace the "img_15" layer of the animation with the app's own image
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_svga);
                // The SVGA layer keyed "img_15" is drawn with this bitmap instead of the image
                // packed in the asset.
                dynamicEntity.setDynamicImage(bitmap,"img_15");
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                svga.setImageDrawable(drawable);
                // Starts playback only after a successful decode; on error the view is left as it
                // was.
                svga.startAnimation();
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
