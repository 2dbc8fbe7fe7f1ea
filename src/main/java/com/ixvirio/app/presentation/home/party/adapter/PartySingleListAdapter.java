/*
 * Fills each row of a user list with avatar, nickname (a fixed color for VIPs), sex icon,
 * distance, an optional party status, and an avatar frame. Taps on the avatar and the status are
 * passed with the row's bean to the OnItemClickListener set through setClickListener. The frame
 * comes from head_box: a missing or empty value hides it, a value containing ".png" or ".jpg" is
 * loaded by Glide as a still image, and anything else is parsed as a URL and played as an SVGA
 * animation after async decoding.
 */
package com.ixvirio.app.presentation.home.party.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.lib.utils.AppUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.entity.PartySingleListEntity;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class PartySingleListAdapter extends BaseQuickAdapter<PartySingleListEntity.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Called directly from the click handlers, so it must be set before any avatar or status is
     * tapped.
     */
    private OnItemClickListener clickListener;

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public PartySingleListAdapter(@Nullable List<PartySingleListEntity.ListBean> data, Context context) {
        super(R.layout.item_party_single_list, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PartySingleListEntity.ListBean data) {

        ShapedImageView imageView = (ShapedImageView) helper.getView(R.id.iv_avatar);
        // No placeholder is set, so a reused row may show the old avatar until the new one loads.
        GlideApp.with(AppUtils.currentActivity())
                .load(data.getAvatar())
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click handler captures this bind's bean, so rebinding replaces it with the
                // row's current data.
                clickListener.onAvatarClick(data);
            }
        });

        TextView tv_nickname = helper.getView(R.id.tv_nickname);
        tv_nickname.setText(data.getNickname());
        // The first time a view is bound, its original ColorStateList is stored in a tag keyed by
        // its own id. A non-VIP row reused after a VIP row can then get back its layout color.
        if (tv_nickname.getTag(R.id.tv_nickname) == null) {
            tv_nickname.setTag(R.id.tv_nickname, tv_nickname.getTextColors());
        }
        if (data.isIs_vip()){
            tv_nickname.setTextColor(Color.parseColor("#F35B2C"));
        } else {
            // Restores the color saved in the tag instead of a hard-coded value.
            tv_nickname.setTextColor((ColorStateList) tv_nickname.getTag(R.id.tv_nickname));
        }

        ImageView iv_sex = helper.getView(R.id.iv_sex);
        // A sex value of 0 picks the woman icon; any other value, including unexpected ones, picks
        // the man icon.
        if (data.getSex() == 0) {
            iv_sex.setImageResource(R.drawable.social_ic_woman);
        } else {
            iv_sex.setImageResource(R.drawable.social_ic_man);
        }
        TextView tv_distance = helper.getView(R.id.tv_distance);
        tv_distance.setText(data.getDistance());

        TextView tv_party_status = helper.getView(R.id.tv_party_status);
        // TextUtils.isEmpty is true for both null and "", so either one hides the status.
        if (!TextUtils.isEmpty(data.getStatus())){
            tv_party_status.setVisibility(View.VISIBLE);
            tv_party_status.setText(data.getStatus());
        }else {
            tv_party_status.setVisibility(View.GONE);
        }
        // The listener is set even when the status is hidden; a view that is GONE gets no taps.
        tv_party_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onPartyClick(data);
            }
        });

        // Avatar frame: static image for png/jpg, otherwise an SVGA animation
        SVGAImageView svga_avatar = (SVGAImageView) helper.getView(R.id.svga_avatar);
        // Returning early is safe here because the frame is the last thing bound.
        if (data.getHead_box() == null || data.getHead_box().isEmpty()) {
            svga_avatar.setVisibility(View.GONE);
            return;
        }

        String head_box = data.getHead_box();
        // A substring test, not a suffix test, so a value such as "frame.png?v=2" still counts as
        // a static image.
        if (head_box.contains(".png") || head_box.contains(".jpg")){
            // SVGAImageView is an ImageView, so Glide can load a still image straight into it.
            GlideApp.with(AppUtils.currentActivity()).load(head_box).into(svga_avatar);
            svga_avatar.setVisibility(View.VISIBLE);
        }else {


            // If the URL does not parse, the stack trace is printed, the frame is hidden and
            // binding ends.
            URL url = null;
            try {
                url = new URL(head_box);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                svga_avatar.setVisibility(View.GONE);
                return;
            }
            SVGAParser parser = new SVGAParser(context);
            // Decoding is async; the frame becomes visible only in onComplete, and onError changes
            // nothing.
            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    svga_avatar.setImageDrawable(drawable);
                    svga_avatar.startAnimation();
                    svga_avatar.setVisibility(View.VISIBLE);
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

    /**
     * Implemented by the host screen to receive the bean of the row that was tapped.
     */
    public interface OnItemClickListener{
        void onAvatarClick(PartySingleListEntity.ListBean data);
        void onPartyClick(PartySingleListEntity.ListBean listBean);
    }

}
