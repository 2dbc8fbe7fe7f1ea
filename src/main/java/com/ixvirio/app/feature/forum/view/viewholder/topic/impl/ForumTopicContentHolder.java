/*
 * Binds a forum topic model into the header row of a topic list: group bar, author avatar, sex,
 * name and VIP state, time or event countdown, title, body text with link spans, a banner, a
 * column of large images and a rotating halo when the topic carries a packet. render is the entry
 * point; it rebinds everything only when a different model object arrives, tracked in mTopicModel,
 * while the halo block runs on every call. Images load through two showImage overloads that use
 * view tags id_key_1 and id_key_2 to record whether loading is allowed and what was last loaded.
 * Clicks funnel into onClick, which maps view ids to numeric action codes sent to the adapter's
 * OnItemViewClick. setMultiActionTextViewClickListener must be called before render for taps on
 * body links to reach that listener.
 */
package com.ixvirio.app.feature.forum.view.viewholder.topic.impl;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.util.Linkify;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.shizhefei.view.largeimage.BlockImageLoader;
import com.shizhefei.view.largeimage.LargeImageView;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumTopicModel;
import com.ixvirio.app.feature.forum.model.ImageModel;
import com.ixvirio.app.feature.forum.model.ItemModel;
import com.ixvirio.app.feature.forum.utils.TimeUtils;
import com.ixvirio.app.feature.forum.view.adapter.ForumTopicAdapter;
import com.ixvirio.app.feature.forum.view.viewholder.topic.ForumTopicHolder;
import com.ixvirio.app.ui.component.view.ProgressView;
import com.ixvirio.app.ui.component.view.shapeimage.ShapeCoverLayout;
import com.ixvirio.app.ui.component.view.textview.InputObject;
import com.ixvirio.app.ui.component.view.textview.MultiActionTextView;
import com.ixvirio.app.ui.component.view.textview.MultiActionTextViewClickListener;
import com.ixvirio.app.utils.extras.NetworkStateUtil;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import org.json.JSONObject;

public class ForumTopicContentHolder extends ForumTopicHolder {
    private       TextView                            mGroupName;
    private       ImageView                           mAvatar;
    private       ImageView                           mSex;
    private       TextView                            mUserName;
    private       TextView                            mtime;
    private       TextView                            mTitle;
    private       TextView                            mText;
    private       TextView                            mTotleCout;
    private       ImageView                           mBanner;
    private final Activity                            activity;
    /**
     * 3dp converted to pixels in the constructor, then passed as roundSize for every content
     * image.
     */
    private       int                                 mRoundSize;
    private       ImageView                           mVipIcon;
    /**
     * Handed to each InputObject built in handleMultiActionTextView; while null, link spans are
     * registered without a tap listener.
     */
    private       MultiActionTextViewClickListener    mMultiActionTextViewClickListener;
    private       LinearLayout                        mPicContainer;
    private       LinearLayout                        mGroupEnter;
    private       LinearLayout                        mTeamContainer;
    private       LinearLayout                        mGroupContainer;
    private       ImageView                           ivHalo;
    private       FrameLayout                         flHalo;
    /**
     * Last model bound by render, compared by reference so the full rebind is skipped for the same
     * object; null until the first render.
     */
    private       ForumTopicModel                     mTopicModel = null;
    private       ClassicFaceFactory                  mClassicFaceFactory;
    private       View mFollowBtn;

    /**
     * Views must be looked up before anything touches them, so initView runs first; mFollowBtn is
     * only assigned there, and setting its listener earlier would throw a NullPointerException.
     */
    public ForumTopicContentHolder(Activity activity, View itemView, final ForumTopicAdapter.OnItemViewClick onItemViewClick) {
        super(itemView, onItemViewClick);
        this.activity = activity;
        initView(itemView);
        mRoundSize = ScreenUtils.dip2px(itemView.getContext(), 3);
        mFollowBtn.setOnClickListener(this);
        // Loaded once and shared by every render call; the linear interpolator keeps the halo
        // spinning at a constant speed instead of easing at each cycle.
        rotateAnimation = AnimationUtils.loadAnimation(itemView.getContext(),
                R.anim.forum_topic_packet_rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    /**
     * Each lookup returns null if the inflated layout lacks that id; later calls on such a field
     * would fail.
     */
    private void initView(View itemView) {
        mGroupName = itemView.findViewById(R.id.item_detail_group_bar_name);
        mAvatar = itemView.findViewById(R.id.item_detail_user_info_avatar);
        mSex = itemView.findViewById(R.id.item_detail_user_info_sex);
        mUserName = itemView.findViewById(R.id.item_detail_user_info_name);
        mtime = itemView.findViewById(R.id.item_detail_user_info_time);
        mTitle = itemView.findViewById(R.id.tv_item_detail_title);
        mText = itemView.findViewById(R.id.tv_item_detail_text);
        mTotleCout = itemView.findViewById(R.id.tv_item_event_total_count);
        mBanner = itemView.findViewById(R.id.iv_item_event_banner);
        mVipIcon = itemView.findViewById(R.id.iv_item_detail_user_info_vip_icon);
        mPicContainer = itemView.findViewById(R.id.ll_item_detail_pic_container);
        mGroupEnter = itemView.findViewById(R.id.ll_item_detail_group_bar_enter);
        mTeamContainer = itemView.findViewById(R.id.ll_item_detail_user_info_container);
        mGroupContainer = itemView.findViewById(R.id.ll_item_detail_group_container);
        ivHalo = itemView.findViewById(R.id.iv_halo);
        flHalo = itemView.findViewById(R.id.fl_halo);
        mFollowBtn = itemView.findViewById(R.id.btn_follow);
    }

    /**
     * Rotation for the packet halo, reused across renders rather than reloaded for each one.
     */
    private Animation rotateAnimation;

    /**
     * Casts the item to ForumTopicModel, so any other ItemModel type throws ClassCastException;
     * crtTime is the reference "now" for the countdown and relative time text, and autoLoad
     * decides whether images load right away or wait for a tap.
     */
    @Override
    public void render(ItemModel topicBase, long crtTime, final boolean autoLoad, Object extraInfo) {
        LogUtil.d("autoLoad {}", autoLoad);
        ForumTopicModel topicModel = (ForumTopicModel) topicBase;
        // Reference comparison: changing fields inside the same model object and calling render
        // again will not redraw them; only the halo state below is refreshed.
        if (topicModel != mTopicModel) {
            mTopicModel = topicModel;
            if (StringUtils.isEmpty(topicModel.getGroupName())) {
                mGroupContainer.setVisibility(View.GONE);
            } else {
                mGroupContainer.setVisibility(View.VISIBLE);
                mGroupName.setText(topicModel.getGroupName());
            }
            // The avatar URL asks the image service for a 34dp by 34dp rendition to match the
            // avatar view.
            String url = ImageTools.getImageUrl(topicModel.getAvatar(), SizeUtils.dp2px(34), SizeUtils.dp2px(34));
            GlideApp.with(activity)
                    .load(new GlideUriBuilder(url).build())
                    .defaultOptions(url)
                    .into(mAvatar);

            // A total count of zero or more marks an event topic: the count is shown, and the time
            // line becomes either a finished label or a countdown. For example, with crtTime past
            // getEndTs() the finished text appears in the themed reply-time color.
            if (topicModel.getTotalCount() >= 0) {
                mTotleCout.setVisibility(View.VISIBLE);
                mTotleCout.setText(String.format(mTotleCout.getContext().getString(R.string.forum_item_event_total_count),
                        topicModel.getTotalCount()));
                if (crtTime > topicModel.getEndTs()) {
                    mtime.setText(R.string.forum_event_finished);
                    // The styled attributes must be recycled after reading; the grey color is the
                    // fallback when the theme does not define forum_reply_time.
                    TypedArray typedArray = mtime.getContext().obtainStyledAttributes(new int[]{R.attr.forum_reply_time});
                    mtime.setTextColor(typedArray.getColor(0, mtime.getContext().getResources().getColor(R.color.color_text_grey_ad)));
                    typedArray.recycle();
                } else {
                    // Countdown text is the formatted remaining time followed by the finish suffix
                    // string, drawn in a fixed red.
                    String finshInfo = TimeUtils.futureTimestampFormatByDay(itemView.getContext(), crtTime, topicModel.getEndTs()) +
                            itemView.getContext().getResources().getString(R.string.forum_event_finish);
                    mtime.setText(finshInfo);
                    mtime.setTextColor(Color.rgb(234, 66, 66));
                }
            } else {
                // A count of -2 leaves the group entry and count views as they were; any other
                // negative value shows the group entry and hides the count.
                if (!(topicModel.getTotalCount() == -2)) {
                    mGroupEnter.setVisibility(View.VISIBLE);
                    mTotleCout.setVisibility(View.GONE);
                }

                // A server-supplied time string wins; otherwise the post time is formatted
                // relative to crtTime.
                if (!TextUtils.isEmpty(topicModel.getTimeStr())) {
                    mtime.setText(topicModel.getTimeStr());
                } else {
                    mtime.setText(TimeUtils.timestampFormat(itemView.getContext(), crtTime, topicModel.getTime()));
                }
            }

            // Sex value 0 selects the female icon; every other value, including unexpected ones,
            // selects the male icon.
            mSex.setImageResource(topicModel.getSex() == 0 ? R.drawable.forum_sex_female : R.drawable.forum_sex_male);

            mUserName.setText(topicModel.getName());

            renderTags(topicModel.getTeam());

            mTitle.setText(topicModel.getTitle());
            // Runs after setText because it works on the text already in the view.
            ClassicFaceFactory.render(mTitle);
            setTopicContent(mText, topicModel);
            renderImage(topicModel, autoLoad);
            // Banner width is the screen width and height follows the banner's aspect ratio. For
            // example, a 1080px screen and a 750x250 banner give 1080*250/750 = 360px; a banner
            // reporting width 0 gets a third of the width, also 360px here.
            ImageModel banner = topicModel.getBanner();
            if (banner != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
                params.width = ScreenUtils.getScreenWidth(itemView.getContext());
                if (banner.getWidth() != 0) {
                    params.height = params.width * banner.getHeight() / banner.getWidth();
                } else {
                    params.height = params.width / 3;
                }

                String bannerUrl = banner.getUrl();
                // id_key_1 records whether autoLoad was on for this banner, which onClick reads
                // back as a Boolean string.
                mBanner.setTag(R.id.id_key_1, autoLoad);
                // id_key_2 holds the URL of the last successful load; String.valueOf turns a
                // missing tag into "null", so a fresh view always loads and a repeat bind with the
                // same URL does not.
                if (!String.valueOf(mBanner.getTag(R.id.id_key_2)).equals(bannerUrl)) {
                    showImage(mBanner, null, bannerUrl, 0);
                }

                // This lambda replaces any listener set earlier on the banner, including the
                // holder itself; with autoLoad true a tap does nothing, otherwise it reports
                // action 10.
                mBanner.setOnClickListener(v -> {
                    if (!autoLoad) {
                        mOnItemViewClick.onClick(v, 10);
                    }
                });
                mBanner.setVisibility(View.VISIBLE);
            } else {
                mBanner.setVisibility(View.GONE);
            }

            // New VIP takes precedence: the icon is always visible with the header VIP drawable;
            // otherwise it shows only for isVIP, using the older icon.
            if (topicModel.isNewVip()) {
                mVipIcon.setVisibility(topicModel.isNewVip() ? View.VISIBLE : View.GONE);
                mVipIcon.setImageResource(R.drawable.user_header_vip);
            } else {
                mVipIcon.setVisibility(topicModel.isVIP() ? View.VISIBLE : View.GONE);
                mVipIcon.setImageResource(R.drawable.icon_vip);
            }

            if (topicModel.isNewVip()) {
                mUserName.setTextColor(activity.getResources().getColor(R.color.forum_vip_color));
            } else {
                // resolveAttribute with resolveRefs true yields the color resource the theme
                // points to, which is then read from resources.
                TypedValue typedValue = new TypedValue();
                activity.getTheme().resolveAttribute(R.attr.forum_topic_list_text_color, typedValue, true);
                mUserName.setTextColor(activity.getResources().getColor(typedValue.resourceId));
            }

            // The model is stored as the tag so the click handler receiving this view can find
            // which topic was tapped; taps report action 0.
            mGroupContainer.setTag(topicModel);
            mGroupContainer.setOnClickListener(this);
            if (mAvatar != null)
                mAvatar.setOnClickListener(this);
        }
        // Runs on every render, even for the same model, so the halo tracks packet state;
        // clearAnimation before startAnimation restarts the rotation from the beginning instead of
        // leaving a stale one, and taps report action 17.
        if (topicModel.hasPacket()) {
            flHalo.setVisibility(View.VISIBLE);
            ivHalo.clearAnimation();
            ivHalo.startAnimation(rotateAnimation);
            flHalo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ForumTopicContentHolder.this.mOnItemViewClick.onClick(v, 17);
                }
            });
        } else {
            flHalo.setVisibility(View.GONE);
            ivHalo.clearAnimation();
        }
    }

    /**
     * Reuses the tag views already in mTeamContainer and inflates more only when there are too
     * few. With enough children, the first tags.size() get text and the rest turn INVISIBLE,
     * keeping their space. For example, with one child and three tags, child 0 is reused and two
     * new ones are inflated with 1dp side padding and a 2dp right margin.
     */
    private void renderTags(List<String> tags) {
        if (tags == null || tags.isEmpty()) {
            mTeamContainer.setVisibility(View.GONE);
            return;
        }
        mTeamContainer.setVisibility(View.VISIBLE);
        // An empty or null list hides the container but leaves existing children untouched, so
        // they reappear with their old text until new tags arrive.
        if (mTeamContainer.getChildCount() >= tags.size()) {
            for (int i = 0; i < mTeamContainer.getChildCount(); i++) {
                View child = mTeamContainer.getChildAt(i);
                if (child != null) {
                    if (i < tags.size()) {
                        child.setVisibility(View.VISIBLE);
                        if (child instanceof TextView) {
                            ((TextView) child).setText(tags.get(i));
                        }
                    } else {
                        child.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else {
            int count = tags.size();
            for (int i = 0; i < count; i++) {
                View child = mTeamContainer.getChildAt(i);
                if (child != null) {
                    child.setVisibility(View.VISIBLE);
                } else {
                    // The cast to TextView relies on the tag layout's root view being a TextView.
                    child = LayoutInflater.from(mTeamContainer.getContext()).inflate(R.layout.view_forum_topic_tag, mTeamContainer, false);
                    ((TextView) child).setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    int padding = ScreenUtils.dip2px(mTeamContainer.getContext(), 1);
                    child.setPadding(padding, 0, padding, 0);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, ScreenUtils.dip2px(mTeamContainer.getContext(), 2), 0);
                    mTeamContainer.addView(child, params);
                }
                if (child instanceof TextView) {
                    ((TextView) child).setText(tags.get(i));
                }
            }
        }
    }

    /**
     * Empty text hides the body view. Otherwise the text is set, faces are rendered, and when the
     * model carries a protocols JSON the view's current text, not the raw string, is rewritten
     * with link spans, so the link pass starts from whatever the face rendering left in the view.
     */
    private void setTopicContent(TextView tv, ForumTopicModel topic) {
        String content = topic.getText();
        String contentWithLink = topic.getProtocols();

        if (StringUtils.isEmpty(content)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(content);
            ClassicFaceFactory.render(tv);

            if (!StringUtils.isEmpty(contentWithLink) && !StringUtils.isEmpty(tv.getText())) {
                LogUtil.json(contentWithLink);
                handleMultiActionTextView(tv, tv.getText(), contentWithLink);
            }
        }
    }

    /**
     * Image views are only built while the container is not VISIBLE; once it is shown, later calls
     * leave the existing children in place, and an empty list just hides the container. Each image
     * gets its own inflated item added in list order.
     */
    private void renderImage(ForumTopicModel topic, boolean autoLoad) {
        List<ImageModel> imageList = topic.getImage();
        LayoutInflater inflater = LayoutInflater.from(mPicContainer.getContext());
        if (imageList == null || imageList.size() <= 0) {
            mPicContainer.setVisibility(View.GONE);
        } else if (mPicContainer.getVisibility() != View.VISIBLE) {
            mPicContainer.setVisibility(View.VISIBLE);
            // Every image spans the screen width minus 20dp of horizontal margin.
            int width = ScreenUtils.getScreenWidth(mPicContainer.getContext()) - ScreenUtils.dip2px(mPicContainer.getContext(), 20);
            for (int i = 0; i < imageList.size(); i++) {
                ShapeCoverLayout item =
                        (ShapeCoverLayout) inflater.inflate(R.layout.item_topic_content_image, mPicContainer, false);
                final LargeImageView imageView = item.findViewById(R.id.item_topic_content_updateImageView);
                final ProgressView progressView = item.findViewById(R.id.item_topic_content_progressView);
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.width = width;
                // Height keeps the source aspect ratio; for example, a width of 1040 and an
                // 800x1200 image give 1040*1200/800 = 1560. A reported width of 0 instead takes
                // four fifths of the layout's existing height value.
                if (imageList.get(i).getWidth() != 0) {
                    params.height = params.width * imageList.get(i).getHeight() / imageList.get(i).getWidth();
                } else {
                    params.height = params.height * 4 / 5;
                }
                LogUtil.d("params.width, params.height {} {} ", params.width, params.height);
                imageView.setLayoutParams(params);
                progressView.setType(ProgressView.TYPE_GREY);
                progressView.setVisibility(View.INVISIBLE);
                // The plain tag holds the list index, the id is set to id_key_1 so onClick treats
                // every content image as action 1, and the keyed tag id_key_1 starts as autoLoad.
                imageView.setTag(i);
                imageView.setId(R.id.id_key_1);
                imageView.setTag(R.id.id_key_1, autoLoad);

                int height = imageList.get(i).getHeight();
                int tempWidth = imageList.get(i).getWidth();
                // Requested heights above 9999 are capped and the width is scaled down to match.
                // For example, params 1040x20800 give tempWidth = 1040*9999/20800 = 499 with
                // height 9999.
                if (height > 9999) {
                    tempWidth = params.width * 9999 / params.height;
                    height = 9999;
                }
                String url;
                // When the displayed width is smaller than the source width, the display size is
                // requested; otherwise the source size is. For example, a 2000x1000 image shown at
                // 1040x520 requests 1040x520, while a 600x400 image requests 600x400.
                if (params.width < tempWidth) {
                    url = ImageTools.getImageUrl(imageList.get(i).getUrl(), params.width, params.height);
                } else {
                    url = ImageTools.getImageUrl(imageList.get(i).getUrl(), tempWidth, height);
                }
                LogUtil.d("params.width < list.get(i).getWidth() :{}", url);
                imageView.setOnClickListener(this);
                // Carries the topic id and URL so a block-decoding OutOfMemoryError can be
                // reported with context.
                imageView.setOnLoadStateChangeListener(new MyOnLoadStateChangeListener(topic.getTopicId(),url));

                // Loads immediately when autoLoad is set, the URL already has a Glide disk cache
                // file, or Wi-Fi is on; id_key_1 becomes true to mark the image as allowed.
                if (autoLoad || GlideAppTools.hasDiskCacheFile(url) || NetworkStateUtil.isWifiEnabled(itemView.getContext())) {
                    imageView.setTag(R.id.id_key_1, true);
                    if (!String.valueOf(imageView.getTag(R.id.id_key_2)).equals(url)) {
                        showImage(imageView, progressView, url, mRoundSize);
                    }
                } else {
                    // Not cached and not on Wi-Fi: keep the url and load the image only when tapped
                    imageView.setTag(R.id.id_key_1, url);
                    // This listener temporarily replaces the holder's one; after the first
                    // successful tap it restores the holder, so the next tap reports action 1 to
                    // open the image.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Object url = v.getTag(R.id.id_key_1);
                            LogUtil.d("url = {}", url);
                            // Nothing loads when the stored URL is missing or empty, or when it
                            // equals the string form of the plain tag (the list index).
                            if (url == null || String.valueOf(url).isEmpty() || url.equals(String.valueOf(v.getTag()))) {
                                return;
                            }
                            showImage(imageView, progressView, String.valueOf(url), mRoundSize);
                            v.setOnClickListener(ForumTopicContentHolder.this);
                        }
                    });
                }

                LogUtil.d("imageView.width, imageView.height :{}: {}: {}", imageView.getWidth(), imageView.getHeight(), url);
                mPicContainer.addView(item);
            }
        }
    }

    /**
     * Stores the instance only; the face rendering in this class goes through the static
     * ClassicFaceFactory.render rather than this field.
     */
    @Override
    public void setClassicFaceFactory(ClassicFaceFactory classicFaceFactory) {
        this.mClassicFaceFactory = classicFaceFactory;
    }

    public void setMultiActionTextViewClickListener(MultiActionTextViewClickListener multiActionTextViewClickListener) {
        mMultiActionTextViewClickListener = multiActionTextViewClickListener;
    }

    private void handleContentLink(TextView tv, CharSequence str) {
        tv.setText(str);
        Linkify.addLinks(tv, Patterns.WEB_URL, "ixvirio://profile?url=",
                new Linkify.MatchFilter() {
                    @Override
                    public boolean acceptMatch(CharSequence s, int start, int end) {
                        // Every pattern match is accepted; no context check is done.
                        return true;
                    }
                },
                new Linkify.TransformFilter() {
                    @Override
                    public String transformUrl(Matcher match, String url) {
                        // Any run of letters, digits or dashes followed by "://" counts as an
                        // existing scheme and is left alone.
                        if (!url.matches("[0-9a-z-A-Z]+://.+")) {
                            url = "http://" + url;
                        }
                        return url;
                    }
                });
    }

    /**
     * The JSON maps placeholder strings in the text to JSON strings with title, type and value.
     * For each usable entry, the first occurrence of the key is replaced by "icon" plus the title,
     * with the four "icon" characters drawn as the link icon. For example, "see K1 now" with key
     * K1 and title Guide becomes "see iconGuide now", with the action range running from 4 to 13.
     */
    private void handleMultiActionTextView(TextView tv, CharSequence str, String json) {
        Drawable drawable = tv.getResources().getDrawable(R.drawable.forum_link_icon);
        // If the drawable cannot be loaded, the method returns without changes and the text stays
        // as setTopicContent set it.
        if (drawable != null) {
            int width = ScreenUtils.dip2px(tv.getContext(), 16);
            // The icon is 16dp wide and 26dp tall (10dp plus the width). Each replacement gets
            // its own span instance.
            int height = ScreenUtils.dip2px(tv.getContext(), 10) + width;
            drawable.setBounds(0, 0, width, height);
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            try {
                JSONObject jsonObject = new JSONObject(json);
                Iterator iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    String value = jsonObject.optString(key, "");
                    LogUtil.d("key = {}", key);
                    LogUtil.d("value = {}", value);
                    // Each value must itself parse as a JSON object; if it does not, the
                    // JSONException jumps to the catch below and the whole text falls back to
                    // plain linkify.
                    JSONObject valueJSON = new JSONObject(value);
                    String title = valueJSON.optString("title");
                    int type = valueJSON.optInt("type");
                    String inputValue = valueJSON.optString("value");
                    // Entries with an empty key or empty value are skipped without touching the
                    // text.
                    if (StringUtils.isEmpty(key) || StringUtils.isEmpty(inputValue)) {
                        continue;
                    }
                    SpannableString span = new SpannableString("icon" + title);
                    span.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Positions are searched in the builder as already modified by earlier
                    // entries, so offsets from previous replacements are already accounted for;
                    // only the first occurrence of each key is replaced.
                    int start = builder.toString().indexOf(key);
                    int end = start + key.length();
                    LogUtil.d("start = {} end = {} length = {}", start, end, builder.length());
                    // A key not found gives start -1 and is skipped with a warning.
                    if (start >= 0 && end <= builder.length()) {
                        builder.replace(start, end, span);
                        InputObject inputObject = new InputObject();
                        inputObject.setStartSpan(start);
                        inputObject.setEndSpan(start + span.length());
                        inputObject.setStringBuilder(builder);
                        if (mMultiActionTextViewClickListener != null) {
                            inputObject.setMultiActionTextViewClickListener(mMultiActionTextViewClickListener);
                        }

                        // The value string is what the tap listener receives for this range; the
                        // range is registered with MultiActionTextView before the builder is set
                        // on the view.
                        inputObject.setInputObject(inputValue);
                        MultiActionTextView.addActionOnTextViewWithoutLink(inputObject);
                    } else {
                        LogUtil.w("endSpan > length");
                    }
                }
                // Applied once after all replacements, with the forum link color for the action
                // ranges.
                MultiActionTextView.setSpannableText(tv, builder, tv.getResources().getColor(R.color.forum_topic_content_link_color));
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(e.getMessage());
                handleContentLink(tv, str);
            }
        }
    }

    /**
     * Prefers Glide's disk cache file and hands it to a file-based decoder so the large image view
     * can decode it in blocks. Otherwise it submits a bitmap request without a view target, and
     * the listener pushes the result into the view.
     */
    private void showImage(final LargeImageView imageView, final ProgressView progressView, final String url, int roundSize) {
        File file = GlideAppTools.getDiskCacheFile(url);
        if (file != null && file.exists()) {
            imageView.setImage(new FileBitmapDecoderFactory(file));
        } else {
            GlideApp.with(imageView.getContext())
                    .asBitmap()
                    .load(new GlideUriBuilder(url).build())
                    .addListener(new SimpleLoadingListener<Bitmap>() {
                        @Override
                        public void onLoadingStarted() {
                            super.onLoadingStarted();
                            // Clearing id_key_2 at start means an interrupted or failed load is
                            // never treated as already loaded.
                            imageView.setTag(R.id.id_key_2, null);
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onLoadingComplete(Bitmap resource) {
                            super.onLoadingComplete(resource);
                            if (progressView != null) {
                                progressView.setVisibility(View.INVISIBLE);
                            }
                            // The download may have filled the disk cache by now, so the file
                            // decoder is tried again before falling back to the in-memory bitmap.
                            File file = GlideAppTools.getDiskCacheFile(url);
                            if (file != null && file.exists()) {
                                imageView.setImage(new FileBitmapDecoderFactory(file));
                            } else {
                                imageView.setImage(resource);
                            }
                            // This overload stores the Bitmap itself in id_key_2, not the URL
                            // string.
                            imageView.setTag(R.id.id_key_2, resource);
                        }

                        @Override
                        public void onLoadingFailed(Exception e) {
                            super.onLoadingFailed(e);
                            if (progressView != null) {
                                progressView.setVisibility(View.INVISIBLE);
                            }
                            imageView.setTag(R.id.id_key_2, null);
                            // On failure the placeholder drawable replaces the image and the
                            // progress spinner is hidden.
                            imageView.setImage(R.drawable.forum_image_loading);
                        }
                    })
                    .submit();
        }
    }

    /**
     * Loads straight into the ImageView through Glide; id_key_2 is cleared at start and on failure
     * and set to the URL on success, which is what render compares against to skip reloading.
     * Callers may pass a null progressView, as the banner does.
     */
    private void showImage(final ImageView imageView, final ProgressView progressView, final String url, int roundSize) {
        GlideApp.with(imageView.getContext())
                .load(new GlideUriBuilder(url).build())
                .addListener(new SimpleLoadingListener<Drawable>() {
                    @Override
                    public void onLoadingFailed(Exception e) {
                        super.onLoadingFailed(e);
                        if (progressView != null) {
                            progressView.setVisibility(View.INVISIBLE);
                        }
                        imageView.setTag(R.id.id_key_2, null);
                        // Failure shows the placeholder centered without cropping, while success
                        // switches to center crop.
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        imageView.setImageResource(R.drawable.forum_image_loading);
                    }

                    @Override
                    public void onLoadingComplete(Drawable resource) {
                        super.onLoadingComplete(resource);
                        if (progressView != null) {
                            progressView.setVisibility(View.INVISIBLE);
                        }
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setTag(R.id.id_key_2, url);
                    }

                    @Override
                    public void onLoadingStarted() {
                        super.onLoadingStarted();
                        imageView.setTag(R.id.id_key_2, null);
                        if (progressView != null) {
                            progressView.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .into(imageView);
    }

    /**
     * Maps the clicked view's id to an action code for the adapter: group 0, discuss order 6,
     * content image 1, avatar 14, follow 15. The banner case loads the image instead of reporting
     * a code.
     */
    @Override
    public void onClick(View v) {
        LogUtil.d("click image ");
        int i = v.getId();
        if (i == R.id.ll_item_detail_group_container) {
            mOnItemViewClick.onClick(v, 0);
        } else if (i == R.id.ll_item_detail_reply_discuss_order) {
            mOnItemViewClick.onClick(v, 6);
        } else if (i == R.id.id_key_1) {
            mOnItemViewClick.onClick(v, 1);
        } else if (i == R.id.iv_item_event_banner) {
            // Boolean.valueOf of the tag's string is true only for "true", so a missing tag or a
            // stored URL counts as not loaded.
            boolean loaded = Boolean.valueOf(String.valueOf(v.getTag(R.id.id_key_1)));
            if (!loaded) {
                v.setTag(R.id.id_key_1, true);
                Object url = v.getTag(R.id.id_key_2);
                LogUtil.d("url = {}", url);
                // The URL is read from id_key_2; when it is null or empty, or equals the plain
                // tag's string, the click only marks the banner as loaded.
                if (url == null || String.valueOf(url).isEmpty() || url.equals(String.valueOf(v.getTag()))) {
                    return;
                }
                showImage((ImageView) v, null, String.valueOf(url), 0);
            }
        } else if (i == R.id.item_detail_user_info_avatar) {
            mOnItemViewClick.onClick(v, 14);
        } else if (i == R.id.btn_follow) {
            mOnItemViewClick.onClick(v, 15);
        }
    }

    /**
     * Returns the last model bound by render, or null before the first render.
     */
    public ForumTopicModel getTopicModel() {
        return mTopicModel;
    }

    /**
     * Listens to block loading of a large image and only acts on OutOfMemoryError, which it
     * reports to Bugly with the topic id, URL and load type; other errors and load starts are
     * ignored.
     */
    private static class MyOnLoadStateChangeListener implements BlockImageLoader.OnLoadStateChangeListener {
        private final int    topicId;
        private       String url;

        public MyOnLoadStateChangeListener(int topicId, String url){
            this.url = url;
            this.topicId = topicId;
        }

        @Override
        public void onLoadFinished(int loadType, Object request, boolean loadResult, Throwable e) {
            if (e instanceof OutOfMemoryError) {
                String message = "ForumTopicContentHolder topicId:" + topicId +
                        " url:" + url +
                        "loadType:" + loadType + " OutOfMemoryError";
                // The OutOfMemoryError is kept as the cause so the report carries its stack trace.
                CrashReport.postCatchedException(new Exception(message,e));
            }
        }

        @Override
        public void onLoadStart(int loadType, Object request) {

        }
    }


}
