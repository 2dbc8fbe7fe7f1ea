/*
 * Binds diary entries to list rows in an adapter that supports headers and footers. Each row shows
 * the avatar of whichever partner last updated the entry, a time relative to now, the excerpt, an
 * unread marker and a thumbnail of the first image. The unread marker asks DiaryReadManager
 * whether the entry's id at its current update time has been read. It appears only for entries the
 * partner updated.
 */
package com.ixvirio.app.diary.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.TimeUtils;
import com.ixvirio.app.common.utils.TimeUtil;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.diary.R;
import com.ixvirio.app.diary.model.DiaryReadManager;
import com.ixvirio.app.diary.model.entry.DiaryModel;
import com.ixvirio.app.diary.model.entry.ImageModel;

import java.util.List;

public class DiaryAdapter extends DataAdapter<DiaryModel> {

    private final DiaryReadManager diaryReadManager;
    private final AppSettingsRepository appSettingsRepository;

    public DiaryAdapter(DiaryReadManager diaryReadManager, AppSettingsRepository appSettingsRepository) {
        this.diaryReadManager = diaryReadManager;
        this.appSettingsRepository = appSettingsRepository;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The position is used directly as an index into getData().
        itemViewHolder.setData(getData().get(position));
    }

    /**
     * Holds the row's views, looked up once when the holder is created, and the entry last bound
     * to it.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconImageView;
        private final TextView timeTextView;
        private final TextView contentTextView;
        private final View redPointView;
        private final View firstImageEmptyView;
        private final ImageView firstImageView;

        private DiaryModel data;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iconImageView = itemView.findViewById(R.id.item_diary_shapeImageView);
            timeTextView = itemView.findViewById(R.id.item_diary_time_textView);
            contentTextView = itemView.findViewById(R.id.item_diary_content_textView);
            redPointView = itemView.findViewById(R.id.item_diary_redPoint_view);
            firstImageEmptyView = itemView.findViewById(R.id.item_diary_firstImageEmpty_view);
            firstImageView = itemView.findViewById(R.id.item_diary_firstImage_imageView);
        }

        public void setData(DiaryModel diaryModel) {
            this.data = diaryModel;
            String avatarUrl;
            // isUpdatedByMe chooses between the user's own avatar and the partner's, both read
            // from the current account's couple info.
            if (data.isUpdatedByMe()) {
                avatarUrl = AccountManager.getAccount().getCoupleInfo().getAvatar();
            } else {
                avatarUrl = AccountManager.getAccount().getCoupleInfo().getLoverAvatar();
            }
            GlideApp.with(iconImageView.getContext()).load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl(avatarUrl)).build()).defaultOptions(avatarUrl).into(iconImageView);

            // The current time is converted from milliseconds to seconds, for example 12345678 ms
            // becomes 12345, before it is formatted against the entry's update time.
            long nowTime = TimeUtils.getNowMills() / 1000;
            String dateString = TimeUtil.timestampFormat(contentTextView.getContext(), nowTime, data.getUpdatedTs());
            timeTextView.setText(dateString);

            contentTextView.setText(data.getExcerpt());

            // Entries the user last changed never show the red dot; partner edits show it until
            // hasRead reports that id and update time as read.
            if (!data.isUpdatedByMe()) {
                if (diaryReadManager.hasRead(data.getId(), data.getUpdatedTs())) {
                    redPointView.setVisibility(View.GONE);
                } else {
                    redPointView.setVisibility(View.VISIBLE);
                }
            } else {
                redPointView.setVisibility(View.GONE);
            }

            List<ImageModel> images = data.getImageList();
            // A null or empty image list hides the thumbnail and shows the placeholder view
            // instead.
            if (images != null && !images.isEmpty()) {
                LogUtil.d("firstImage url :{}", images.get(0).getUrl());
                firstImageEmptyView.setVisibility(View.GONE);
                firstImageView.setVisibility(View.VISIBLE);
                // The 48 dp box is converted to pixels for the current screen and passed as both
                // width and height. ImageTools.getImageUrl therefore builds an address for a
                // square image of that pixel size.
                int sizeDp = SizeUtils.dp2px(48);
                String formatUrl = ImageTools.getImageUrl(images.get(0).getUrl(), sizeDp, sizeDp);
                // As with the avatar, the formatted URL is also handed to defaultOptions.
                GlideApp.with(firstImageView.getContext()).load(new GlideUriBuilder(formatUrl).build()).defaultOptions(formatUrl).into(firstImageView);
            } else {
                firstImageEmptyView.setVisibility(View.VISIBLE);
                firstImageView.setVisibility(View.GONE);
            }
        }
    }
}
