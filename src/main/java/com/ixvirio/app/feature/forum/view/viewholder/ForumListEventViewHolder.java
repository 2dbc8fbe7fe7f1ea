/*
 * Renders a forum event item: the author's avatar, VIP mark, gender icon, nickname and tags, a
 * relative time, an event count, an entry to the event list, a banner image and a title with a
 * status badge. The time text and the ongoing-or-ended status both compare against the device
 * clock shifted by mServerAdjust. For them to follow server time, setServerAdjust has to be called
 * before render. The constructor fixes the banner width from the screen width, and renderImage
 * derives the height from the banner's own size or a default ratio. Clicks on the group-name view
 * reach the base holder's listener, carrying the model and a marker in the view's tags.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumDataAuthorModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.ForumDataEventModel;
import com.ixvirio.app.feature.forum.model.ImageModel;
import com.ixvirio.app.feature.forum.utils.TimeUtils;
import com.ixvirio.app.feature.forum.view.widget.ForumImageView;
import com.ixvirio.app.feature.forum.view.widget.RoundedBackgroundSpan;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.List;
import java.util.Locale;

/**
 * 活动ViewHolder
 * <p>Description  : 活动</p>
 */
public class ForumListEventViewHolder extends ForumListItemBaseViewHolder implements HasSyncServerAdjust {
    private ImageView mImageViewIcon;
    private ImageView mImageViewV;
    private ImageView mImageViewGender;
    private TextView mTextViewName;
    private LinearLayout mLinearLayoutTags;
    private TextView mTextViewTime;
    private TextView mTextViewGroupName;
    private TextView mTextViewReplyCount;
    private TextView mTextViewTitle;
    private ForumImageView mImageEvent;

    /**
     * Avatar edge length, 34dp in pixels; it is used as both width and height when building the
     * avatar URL.
     */
    private float mIconWidth = 0;
    /**
     * Offset in seconds added to the device's current epoch seconds to approximate server time; it
     * stays 0 until setServerAdjust runs.
     */
    private long mServerAdjust = 0;

    private final int mWidth;
    private final int mDefaultHeight;

    public ForumListEventViewHolder(@NonNull View itemView) {
        super(itemView);
        initView(itemView);

        mIconWidth = ScreenUtils.dip2px2(itemView.getContext(), 34f);

        // The group-name view serves as the event-list entry; its clicks go through this holder's
        // onClick to the shared listener.
        mTextViewGroupName.setOnClickListener(this);

        // 图片大小
        mWidth = ScreenUtils.getScreenWidth(itemView.getContext()) - ScreenUtils.dip2px(itemView.getContext(), 20);
        // Default banner height at a 1182:432 ratio, multiplying before dividing to keep integer
        // precision. A 1060px width gives 1060 * 432 / 1182 = 387px after truncation.
        mDefaultHeight = mWidth * 432 / 1182;
    }

    private void initView(View itemView) {
        mImageViewIcon = itemView.findViewById(R.id.image_icon);
        mImageViewV = itemView.findViewById(R.id.image_v);
        mImageViewGender = itemView.findViewById(R.id.image_gender);
        mTextViewName = itemView.findViewById(R.id.txt_name);
        mLinearLayoutTags = itemView.findViewById(R.id.ll_tags);
        mTextViewTime = itemView.findViewById(R.id.txt_time);

        mTextViewGroupName = itemView.findViewById(R.id.txt_group_name);

        mTextViewReplyCount = itemView.findViewById(R.id.txt_reply_count);

        mTextViewTitle = itemView.findViewById(R.id.txt_title);

        mImageEvent = itemView.findViewById(R.id.image_event);
    }

    @Override
    public void render(ForumDataBaseModel data, boolean autoLoadImage) {
        super.render(data, autoLoadImage);
        // Other model types leave every view as it was.
        if (data instanceof ForumDataEventModel) {
            final ForumDataEventModel dataModel = (ForumDataEventModel) data;

            renderAuthor(dataModel.getAuthorModel());
            // 当前时间以服务器时间为准
            mTextViewTime.setText(TimeUtils.timestampFormat(mTextViewTime.getContext(), System.currentTimeMillis() / 1000 + mServerAdjust,
                    dataModel.getImportTs() / 1000));
            mTextViewReplyCount.setText(String.format(Locale.getDefault(), mTextViewReplyCount.getResources().getString(R.string.forum_event_count), dataModel.getTotalCount()));

            // 显示活动列表入口
            mTextViewGroupName.setVisibility(View.VISIBLE);
            mTextViewGroupName.setText(R.string.forum_event_list_title);
            // The click listener receives this view, so these tags carry the value 2 and the model
            // to it.
            mTextViewGroupName.setTag(R.id.id_key_2, 2);
            mTextViewGroupName.setTag(R.id.id_key_1, data);

            renderImage(dataModel.getBanner(), autoLoadImage);
            renderTitle(dataModel);
        }
    }

    private void renderTitle(ForumDataEventModel dataModel) {
        String title = dataModel.getTitle();
        // endTs is compared in seconds with the shifted clock; an end time equal to now already
        // counts as ended.
        if (dataModel.getEndTs() > (System.currentTimeMillis() / 1000 + mServerAdjust)) {
            // 未结束
            String titleIng = mTextViewTitle.getContext().getString(R.string.forum_event_item_status_ing) + title;
            setTitle(mTextViewTitle.getContext(), R.color.color_bg_red, titleIng);
        } else {
            // 已结束
            String titleEnd = mTextViewTitle.getContext().getString(R.string.forum_event_item_status_end) + title;
            setTitle(mTextViewTitle.getContext(), R.color.color_bg_grey_c7, titleEnd);
        }
    }

    /**
     * Builds a SpannableString whose characters 0 to 3 get a rounded background in the given
     * colour with white text, so the badge marks the start of the status prefix. The content must
     * be at least three characters long, or setSpan rejects the range.
     */
    private void setTitle(Context context, @ColorRes int color, String content) {
        SpannableString ss = new SpannableString(content);
        RoundedBackgroundSpan span = new RoundedBackgroundSpan(
                context,
                color,
                R.color.white,
                ScreenUtils.dip2px(context, 11f),
                ScreenUtils.dip2px(context, 2f));
        ss.setSpan(span, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextViewTitle.setText(ss);
    }

    @Override
    public void setServerAdjust(long offset) {
        mServerAdjust = offset;
    }

    private void renderAuthor(ForumDataAuthorModel authorModel) {
        if (null == authorModel) {
            return;
        }

        // 设置头像
        if (!StringUtils.isEmpty(authorModel.getAvatar())) {
            final String avatar = authorModel.getAvatar();
            // The avatar URL is requested at the icon's 34dp size in pixels on both sides.
            final int w = (int) mIconWidth;
            final int h = (int) mIconWidth;

            final String url = ImageTools.getImageUrl(avatar, w, h);
            // Skips the Glide request when the icon's tag already equals this URL; String.valueOf
            // turns a null tag into the text null.
            if (!String.valueOf(mImageViewIcon.getTag()).equals(url)) {
                GlideApp.with(mImageViewIcon.getContext())
                        .load(new GlideUriBuilder(url).build())
                        .defaultOptions(url)
                        .into(mImageViewIcon);
            }
        } else {
            // No avatar: the icon becomes transparent and its tag is cleared, so the next avatar
            // URL is not skipped by the tag check.
            mImageViewIcon.setImageResource(R.color.transparent);
            mImageViewIcon.setTag(null);
        }
        mImageViewV.setVisibility(authorModel.isVip() ? View.VISIBLE : View.GONE);
        // Gender 0 selects the female icon; any other value shows the male one.
        mImageViewGender.setImageResource(authorModel.getGender() == 0 ? R.drawable.forum_sex_female : R.drawable.forum_sex_male);
        // 昵称
        mTextViewName.setText(authorModel.getNickName());
        renderTags(authorModel.getTag());
    }

    /**
     * Reuses the tag views already in the container and inflates more only when there are too few.
     * A recycled holder therefore keeps as many tag views as the largest tag list it has shown.
     */
    private void renderTags(List<String> tags) {
        if (null != tags && !tags.isEmpty()) {
            mLinearLayoutTags.setVisibility(View.VISIBLE);
            // Enough views: the first tags.size() get text and the rest turn INVISIBLE, keeping
            // their space. For example, 4 views and 2 tags leave views 2 and 3 hidden.
            if (mLinearLayoutTags.getChildCount() >= tags.size()) {
                for (int i = 0; i < mLinearLayoutTags.getChildCount(); i++) {
                    View itemView = mLinearLayoutTags.getChildAt(i);
                    if (itemView == null) {
                        continue;
                    }
                    if (i < tags.size()) {
                        itemView.setVisibility(View.VISIBLE);
                        if (itemView instanceof TextView) {
                            TextView textView = (TextView) itemView;
                            textView.setText(tags.get(i));
                        }
                    } else {
                        itemView.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                // Too few views: existing ones are made visible and retitled, and missing indexes
                // are inflated. For example, 2 views and 4 tags inflate views 2 and 3.
                for (int i = 0; i < tags.size(); ++i) {
                    View itemView = mLinearLayoutTags.getChildAt(i);
                    if (itemView == null) {
                        // New tag views are centred, get 1dp horizontal padding and a 2dp right
                        // margin, and are appended in order so that child i matches tags.get(i).
                        itemView = LayoutInflater.from(mLinearLayoutTags.getContext()).inflate(R.layout.view_forum_topic_tag, mLinearLayoutTags, false);
                        TextView textView = (TextView) itemView;
                        textView.setGravity(Gravity.CENTER);
                        int padding = ScreenUtils.dip2px(mLinearLayoutTags.getContext(), 1);
                        itemView.setPadding(padding, 0, padding, 0);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                        layoutParams.setMargins(0, 0, ScreenUtils.dip2px(mLinearLayoutTags.getContext(), 2), 0);
                        mLinearLayoutTags.addView(itemView, layoutParams);
                    } else {
                        itemView.setVisibility(View.VISIBLE);
                    }

                    if (itemView instanceof TextView) {
                        TextView textView = (TextView) itemView;
                        textView.setText(tags.get(i));
                    }
                }
            }

        } else {
            // No tags hides the whole row, while its children keep their old text.
            mLinearLayoutTags.setVisibility(View.GONE);
        }
    }

    private void renderImage(ImageModel imageModel, boolean autoLoadImage) {
        // The cast requires the banner's parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mImageEvent.getLayoutParams();
        if (null != imageModel && !StringUtils.isEmpty(imageModel.getUrl())) {
            // 活动图片处理
            int height = mDefaultHeight;
            if (imageModel.getHeight() > 0 && imageModel.getWidth() > 0) {
                // Height follows the image's aspect ratio at the fixed width; a zero or negative
                // size keeps the default. For example, width 1060 and an 800x400 image give 1060 *
                // 400 / 800 = 530px.
                height = mWidth * imageModel.getHeight() / imageModel.getWidth();
            }
            lp.height = height;
            String imageUrl = ImageTools.getImageUrl(imageModel.getUrl(), mWidth, height);
            mImageEvent.showImage(imageUrl, autoLoadImage);
        } else {
            // Without a URL the view still gets showImage(null) and the default height, so a
            // recycled banner does not keep the previous item's height.
            mImageEvent.showImage(null, autoLoadImage);
            lp.height = mDefaultHeight;
        }
        mImageEvent.setLayoutParams(lp);
    }

}
