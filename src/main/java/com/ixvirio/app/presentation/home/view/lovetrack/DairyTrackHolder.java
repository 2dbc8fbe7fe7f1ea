/*
 * Binds a diary-type love-track entry: the avatar, title, source and a formatted creation time are
 * always set, and then the card shows either a deleted notice or the diary text with an optional
 * image. Because holders are reused, each branch of render resets the visibility and text of the
 * views it owns, so that a previous entry's state does not show through.
 */
package com.ixvirio.app.presentation.home.view.lovetrack;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.utils.TimeUtils;

/**
 * Des: 生活点滴
 */
public class DairyTrackHolder extends BaseTrackHolder {

    /**
     * 头像
     */
    private ImageView mAvatarIv;

    /**
     * 标题名字
     */
    private TextView mNameTv;

    /**
     * 内容
     */
    private TextView mContentTv;

    /**
     * 日记
     */
    private View     mDairyView;

    /**
     * Diary body text, filled from the entry data's content.
     */
    private TextView mDairyTv;

    /**
     * Diary picture, shown only when the entry data has an image with a non-empty URL.
     */
    private ImageView mDairyIv;

    private TextView mTimeTv;

    private TextView mFromTv;

    /**
     * 日记、纪念日等标记删除操作
     */
    private TextView mDeletedTv;

    public DairyTrackHolder(ViewGroup parent, TrackItemListener itemListener, CommentItemProvider commentItemProvider) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dairy_track, parent, false), itemListener, commentItemProvider);

        mAvatarIv = itemView.findViewById(R.id.iv_avatar);
        mNameTv = itemView.findViewById(R.id.tv_name);
        mContentTv = itemView.findViewById(R.id.tv_content);
        mDairyView = itemView.findViewById(R.id.v_love_track_content);
        mDairyTv = itemView.findViewById(R.id.tv_dairy);
        mDairyIv = itemView.findViewById(R.id.iv_dairy);
        mTimeTv = itemView.findViewById(R.id.tv_time);


        mFromTv = itemView.findViewById(R.id.tv_from);
        mDeletedTv = itemView.findViewById(R.id.tv_content_deleted);

    }


    @Override
    protected void render() {
        GlideApp.with(mAvatarIv.getContext()).load(new GlideUriBuilder(mContent.getIconUrl()).build()).placeholder(R.color.holder_home_avatar).error(R.color.holder_home_avatar).circleCrop(mAvatarIv.getLayoutParams().width >> 1).defaultOptions(mContent.getIconUrl()).into(mAvatarIv);
        mNameTv.setText(mContent.getTitle());
        mFromTv.setText(mContent.getSource());
        // createdTs is treated as seconds; multiplying by 1000L does the arithmetic in long, so
        // 1,600,000,000 s becomes 1,600,000,000,000 ms without int overflow.
        mTimeTv.setText(TimeUtils.forumUpdateTimestampFormat(mContent.getCreatedTs()*1000L));

        // The option button's selected state mirrors whether either delete flag is set.
        mOptionBtn.setSelected(mContent.isContentDelete() || mContent.isLoverDelete());

        //设置已删除
        if (mContent.isContentDelete() || mContent.isLoverDelete()) {
            // INVISIBLE rather than GONE keeps the content row's space, while the diary block is
            // removed from the layout.
            mContentTv.setVisibility(View.INVISIBLE);
            mDairyView.setVisibility(View.GONE);
            // When both flags are set, the content-deleted message wins over the lover-deleted
            // one.
            if (mContent.isContentDelete()) {//已删除
                mDeletedTv.setVisibility(View.VISIBLE);
                mDeletedTv.setText(R.string.txt_track_content_deleted);
            } else if (mContent.isLoverDelete()) {//已删除
                mDeletedTv.setVisibility(View.VISIBLE);
                mDeletedTv.setText(R.string.txt_track_deleted);
            } else {
                mDeletedTv.setVisibility(View.GONE);
            }
            // Returning here leaves the diary texts and image untouched, but they are hidden along
            // with mDairyView.
            return;
        }

        // Restored explicitly, since this holder may last have shown a deleted entry.
        mContentTv.setVisibility(View.VISIBLE);
        mDeletedTv.setVisibility(View.GONE);
        mDairyView.setVisibility(View.VISIBLE);
        if (mContent.getData() != null) {
            // The image is shown only when both the image object and its URL are present and
            // non-empty.
            if (mContent.getData().getImage() != null && !StringUtils.isEmpty(mContent.getData().getImage().getUrl())) {
                mDairyIv.setVisibility(View.VISIBLE);

                // The image URL is requested at the view's laid-out width and height.
                String url = ImageTools.getImageUrl(mContent.getData().getImage().getUrl(), mDairyIv.getLayoutParams().width, mDairyIv.getLayoutParams().height);
                GlideApp.with(mDairyIv.getContext()).load(new GlideUriBuilder(url).build()).placeholder(R.color.holder_home_avatar).error(R.color.holder_home_avatar).defaultOptions(url).into(mDairyIv);
            } else {
                mDairyIv.setVisibility(View.GONE);
            }
            mDairyTv.setText(mContent.getData().getContent());
            mContentTv.setText(mContent.getData().getAction());
        } else {
            // With no data, texts are cleared so that a reused holder does not show the previous
            // entry's diary.
            mDairyIv.setVisibility(View.GONE);
            mContentTv.setText("");
            mDairyTv.setText("");
        }

    }

    /**
     * Nothing is updated for any refresh type.
     */
    @Override
    protected void refresh(int type) {

    }

}
