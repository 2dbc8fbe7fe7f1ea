/*
 * Binds one forum topic model into a list item view: the group bar, author avatar, name, sex and
 * VIP marks, tag chips, title, body text with link icons, topic images, an optional event banner
 * and a rotating red-packet halo. The constructor looks up the views once and loads the halo
 * animation. render runs on each bind, fills every view from the model and keeps the model for
 * getTopicModel. Image loading keeps its state in two view tags: id_key_1 records whether loading
 * is allowed, or holds a pending URL, and id_key_2 records what was last loaded so a rebind can
 * skip a request. Clicks reach onClick, which maps view ids to numeric codes for the adapter
 * callback.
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

import org.json.JSONObject;

/**
 * 话题内容
 */
public class ForumTopicReviewContentHolder extends ForumTopicHolder {

    /**
     * 小组名称
     */
    private TextView mGroupName;
    /**
     * 团队布局
     */
    private LinearLayout mTeamContainer;
    /**
     * 标题
     */
    private TextView mTitle;
    /**
     * 发布时间
     */
    private TextView mtime;
    /**
     * 内容文本
     */
    private TextView mText;
    /**
     * 活动总数
     */
    private TextView mTotleCout;
    /**
     * 活动横幅
     */
    private ImageView mBanner;

    private ClassicFaceFactory mClassicFaceFactory;
    /**
     * 图片
     */
    private LinearLayout mPicContainer;

    /**
     * 用户头像
     */
    private ImageView mAvatar;
    /**
     * 用户性别
     */
    private ImageView mSex;
    /**
     * 用户名称
     */
    private TextView mUserName;
    /**
     * VIP图标
     */
    private ImageView mVipIcon;


    /**
     * Group bar row. It is hidden when the model has no group name, and otherwise tagged with the
     * model and reported as click code 0.
     */
    private LinearLayout mGroupContainer;

    /**
     * Made visible only for topics whose total count is negative and not -2.
     */
    private LinearLayout mGroupEnter;

    /**
     * Handed to every link span built in handleMultiActionTextView. While it is null, spans are
     * built without a click listener.
     */
    private MultiActionTextViewClickListener mMultiActionTextViewClickListener;

    /**
     * Model from the most recent render. It is null until the first bind.
     */
    private ForumTopicModel mTopicModel = null;

    /**
     * Halo icon that rotateAnimation turns while the topic has a packet.
     */
    private ImageView ivHalo;

    /**
     * Frame around the halo. It is shown only when hasPacket is true, and a tap reports click code
     * 17.
     */
    private FrameLayout flHalo;


    /**
     * 自己关注和推荐
     */
    private View mFollowBtn;
    /**
     * Reports click code 18. Its listener is attached once in initView.
     */
    private TextView mNoRecommend;
    /**
     * Reports click code 19. Its listener is attached once in initView.
     */
    private TextView mRecommend;
    /**
     * 图片圆角大小
     */
    private int mRoundSize;

    /**
     * Loaded once and shared by every bind. render clears it from the halo before restarting it.
     */
    private Animation rotateAnimation;
    /**
     * Context for the avatar Glide request and for the resource and theme lookups in render.
     */
    private final Activity activity;


    /**
     * initView must run first because it assigns mFollowBtn; calling setOnClickListener on it
     * before that would throw a NullPointerException.
     */
    public ForumTopicReviewContentHolder(Activity activity,View view, ForumTopicAdapter.OnItemViewClick onItemViewClick) {
        super(view, onItemViewClick);
        this.activity = activity;
        initView(view);
        // Corner radius of 3dp converted to pixels. It is passed to showImage for topic images.
        mRoundSize = ScreenUtils.dip2px(view.getContext(), 3);
        mFollowBtn.setOnClickListener(this);
        //光晕动画
        rotateAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.forum_topic_packet_rotate);
        // A linear interpolator keeps the halo turning at a constant speed instead of easing at
        // each loop.
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    /**
     * 初始图控件
     */
    private void initView(View view) {
        // Each lookup returns null if the inflated layout lacks that id. Of these fields, only
        // mAvatar gets a null check later, in render.
        mGroupName = view.findViewById(R.id.item_detail_group_bar_name);
        mAvatar = view.findViewById(R.id.item_detail_user_info_avatar);
        mSex = view.findViewById(R.id.item_detail_user_info_sex);
        mUserName = view.findViewById(R.id.item_detail_user_info_name);
        mtime = view.findViewById(R.id.item_detail_user_info_time);
        mTitle = view.findViewById(R.id.tv_item_detail_title);
        mText = view.findViewById(R.id.tv_item_detail_text);
        mTotleCout = view.findViewById(R.id.tv_item_event_total_count);
        mBanner = view.findViewById(R.id.iv_item_event_banner);
        mVipIcon = view.findViewById(R.id.iv_item_detail_user_info_vip_icon);
        mPicContainer = view.findViewById(R.id.ll_item_detail_pic_container);
        mGroupEnter = view.findViewById(R.id.ll_item_detail_group_bar_enter);
        mTeamContainer = view.findViewById(R.id.ll_item_detail_user_info_container);
        mGroupContainer = view.findViewById(R.id.ll_item_detail_group_container);
        ivHalo = view.findViewById(R.id.iv_halo);
        flHalo = view.findViewById(R.id.fl_halo);
        mFollowBtn = view.findViewById(R.id.btn_follow);
        mNoRecommend = view.findViewById(R.id.tv_no_recommend);
        mRecommend = view.findViewById(R.id.tv_recommend);
        // These listeners are set once here, while render reattaches the group, avatar and halo
        // listeners on every bind.
        mNoRecommend.setOnClickListener(this);
        mRecommend.setOnClickListener(this);
    }

    /**
     * 渲染数据
     *
     * @param curTs   当前时间
     */
    @Override
    public void render(ItemModel data, long curTs, final boolean autoShowImage, Object payload) {
        LogUtil.d("autoLoad {}", autoShowImage);
        // The cast assumes the adapter passes only ForumTopicModel to this holder; any other
        // ItemModel subtype throws ClassCastException.
        ForumTopicModel forumTopicModel = (ForumTopicModel) data;
        mTopicModel = forumTopicModel;
        if (StringUtils.isEmpty(forumTopicModel.getGroupName())) {
            mGroupContainer.setVisibility(View.GONE);
        } else {
            mGroupContainer.setVisibility(View.VISIBLE);
            mGroupName.setText(forumTopicModel.getGroupName());
        }


        /**
         * 加载用户头像
         */
        String avatarUrl = ImageTools.getImageUrl(forumTopicModel.getAvatar(), SizeUtils.dp2px(34f), SizeUtils.dp2px(34f));
        // The avatar URL asks ImageTools for a 34dp square size, so the server returns a scaled
        // image rather than the full original.
        GlideApp.with(activity)
                .load(new GlideUriBuilder(avatarUrl).build())
                .defaultOptions(avatarUrl)
                .into(mAvatar);
        // A total count of zero or more marks an event topic: the count is shown and the time line
        // becomes a countdown. A negative count marks an ordinary post.
        if (forumTopicModel.getTotalCount() >= 0) {
            mTotleCout.setVisibility(View.VISIBLE);
            mTotleCout.setText(String.format(mTotleCout.getContext().getString(R.string.forum_item_event_total_count), forumTopicModel.getTotalCount()));
            // Once curTs passes endTs, the finished label is drawn in the theme's forum_reply_time
            // color, falling back to color_text_grey_ad. Before that, the remaining time plus a
            // suffix is drawn in red.
            if (curTs > forumTopicModel.getEndTs()) {
                mtime.setText(R.string.forum_event_finished);
                // The TypedArray has to be recycled after its one color is read.
                TypedArray array = mtime.getContext().obtainStyledAttributes(new int[]{R.attr.forum_reply_time});
                mtime.setTextColor(array.getColor(0, mtime.getContext().getResources().getColor(R.color.color_text_grey_ad)));
                array.recycle();
            } else {
                String dateStr = TimeUtils.futureTimestampFormatByDay(itemView.getContext(), curTs, forumTopicModel.getEndTs()) + itemView.getContext().getResources().getString(R.string.forum_event_finish);
                mtime.setText(dateStr);
                mtime.setTextColor(Color.rgb(234, 66, 66));
            }
        } else {
            // A count of -2 skips showing the group-enter row and hiding the count. The posting
            // time is set below for every negative count anyway.
            if (forumTopicModel.getTotalCount() != -2) {
                mGroupEnter.setVisibility(View.VISIBLE);
                mTotleCout.setVisibility(View.GONE);
                mtime.setText(TimeUtils.timestampFormat(itemView.getContext(), curTs, forumTopicModel.getTime()));
            }
            mtime.setText(TimeUtils.timestampFormat(itemView.getContext(), curTs, forumTopicModel.getTime()));
        }
        // Only a sex value of 0 shows the female icon; any other value shows the male icon.
        mSex.setImageResource(forumTopicModel.getSex() == 0 ? R.drawable.forum_sex_female : R.drawable.forum_sex_male);
        mUserName.setText(forumTopicModel.getName());
        renderTags(forumTopicModel.getTeam());
        mTitle.setText(forumTopicModel.getTitle());
        // Replaces emoticon codes in the title text with face images in place.
        ClassicFaceFactory.render(mTitle);

        setTopicContent(mText, forumTopicModel);

        //渲染图片
        renderImage(forumTopicModel, autoShowImage);

        // The banner spans the screen width and keeps the image's aspect ratio. For example, a
        // 1080px screen and a 750x250 image give 250*1080/750 = 360px. When the width is 0, it
        // falls back to width/3, which is also 360. Multiplying before dividing keeps integer
        // precision.
        ImageModel imageModel = forumTopicModel.getBanner();
        if (imageModel != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
            params.width = ScreenUtils.getScreenWidth(itemView.getContext());
            if (imageModel.getWidth() != 0) {
                params.height = imageModel.getHeight() * params.width / imageModel.getWidth();
            } else {
                params.height = params.width / 3;
            }
            String url = imageModel.getUrl();

            //懒惰加载大图
            mBanner.setTag(R.id.id_key_1, autoShowImage);
            // id_key_2 holds the URL of the last banner load that succeeded. A matching URL skips
            // a new request on rebind. A missing tag becomes the text "null", which never equals a
            // real URL.
            if (!String.valueOf(mBanner.getTag(R.id.id_key_2)).equals(url)) {
                showImage(mBanner, null, url, 0);
            }

            //点击事件
            mBanner.setOnClickListener((view) -> {
                if (!autoShowImage) {
                    mOnItemViewClick.onClick(view, 10);
                }
            });

            mBanner.setVisibility(View.VISIBLE);
        } else {
            mBanner.setVisibility(View.GONE);
        }


        // New-VIP status takes precedence and shows its own icon. Otherwise the old VIP icon
        // appears only when isVIP is true.
        if (forumTopicModel.isNewVip()) {
            mVipIcon.setVisibility(forumTopicModel.isNewVip() ? View.VISIBLE : View.GONE);
            mVipIcon.setImageResource(R.drawable.user_header_vip);
        } else {
            mVipIcon.setVisibility(forumTopicModel.isVIP() ? View.VISIBLE : View.GONE);
            mVipIcon.setImageResource(R.drawable.icon_vip);
        }
        // New VIPs get a fixed name color. Everyone else gets the color the theme attribute
        // forum_topic_list_text_color resolves to, read through its resource id.
        if (forumTopicModel.isNewVip()){
            mUserName.setTextColor(activity.getResources().getColor(R.color.forum_vip_color));
        }else {
            TypedValue typedValue = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.forum_topic_list_text_color,typedValue, true);
            mUserName.setTextColor(activity.getResources().getColor(typedValue.resourceId));
        }
        // The model is stored as the group bar's tag, so the view passed to the click callback
        // carries it.
        mGroupContainer.setTag(forumTopicModel);
        mGroupContainer.setOnClickListener(this);
        if (mAvatar != null) {
            mAvatar.setOnClickListener(this);
        }
        // Clearing before starting restarts the rotation on rebind. The else branch clears it so a
        // reused view stops rotating.
        if (forumTopicModel.hasPacket()) {
            flHalo.setVisibility(View.VISIBLE);
            ivHalo.clearAnimation();
            ivHalo.startAnimation(rotateAnimation);
            flHalo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemViewClick.onClick(v, 17);
                }
            });

        } else {
            flHalo.setVisibility(View.GONE);
            ivHalo.clearAnimation();
        }
    }

    /**
     * 渲染话题中的标签
     */
    private void renderTags(List<String> tagList) {
        // Reuses the container's existing child views as tag chips. Children are never removed, so
        // the container only grows across binds.
        if (tagList == null || tagList.isEmpty()) {
            mTeamContainer.setVisibility(View.GONE);
        } else {
            mTeamContainer.setVisibility(View.VISIBLE);
            // With enough children, the first n show the tags and the rest become INVISIBLE, which
            // still keeps their space. For example, 3 children and 2 tags leave child 2 invisible.
            if (mTeamContainer.getChildCount() >= tagList.size()) {
                //空间足够
                for (int i = 0; i < mTeamContainer.getChildCount(); i++) {
                    View textView = mTeamContainer.getChildAt(i);
                    if (textView != null) {
                        if (i < tagList.size()) {
                            textView.setVisibility(View.VISIBLE);
                            if (textView instanceof TextView) {
                                ((TextView) textView).setText(tagList.get(i));
                            }
                        } else {
                            textView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            } else {
                //空间不够
                for (int i = 0; i < tagList.size(); i++) {
                    // With too few children, existing ones are shown and relabeled and the missing
                    // ones are inflated and appended. getChildAt returns null past the end, which
                    // leads into the inflate branch.
                    View textView = mTeamContainer.getChildAt(i);
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                    } else {
                        // The chip is inflated without attaching it, then added with new
                        // wrap-content params: 1dp of horizontal padding and a 2dp right margin.
                        textView = LayoutInflater.from(mTeamContainer.getContext()).inflate(R.layout.view_forum_topic_tag, mTeamContainer, false);
                        ((TextView) textView).setGravity(Gravity.CENTER);
                        int padding = ScreenUtils.dip2px(mTeamContainer.getContext(), 1);
                        textView.setPadding(padding, 0, padding, 0);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 0, ScreenUtils.dip2px(mTeamContainer.getContext(), 2), 0);
                        mTeamContainer.addView(textView, layoutParams);
                    }
                    if (textView instanceof TextView) {
                        ((TextView) textView).setText(tagList.get(i));
                    }
                }
            }
        }
    }

    /**
     * 设置话题内容
     */
    private void setTopicContent(TextView textView, ForumTopicModel topicModel) {
        // text is the body shown to the reader. getProtocols supplies the JSON that maps literal
        // strings in the body to link targets.
        String text = topicModel.getText();
        String content = topicModel.getProtocols();


        if (StringUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
            // Emoticons are rendered first, and the rendered text is read back from the view. Link
            // spans are then built on top of it, so the face spans survive.
            ClassicFaceFactory.render(textView);
            // Link processing runs only when protocol JSON exists; otherwise the body stays as
            // plain emoticon-rendered text.
            if (!StringUtils.isEmpty(content) && !StringUtils.isEmpty(textView.getText())) {//可能有链接
                LogUtil.json(content);
                handleMultiActionTextView(textView, textView.getText(), content);
            }
        }
    }

    /**
     * 渲染图片
     */
    private void renderImage(ForumTopicModel forumTopicModel, boolean autoLoad) {
        List<ImageModel> list = forumTopicModel.getImage();
        LayoutInflater inflater = LayoutInflater.from(mPicContainer.getContext());
        if (list != null && list.size() > 0) {
            LogUtil.e("show image count={}", list.size());
            mPicContainer.setVisibility(View.VISIBLE);
            // Unlike tags, image views are rebuilt from scratch on every render.
            mPicContainer.removeAllViews();

            // Display width is the screen width minus 20dp, shared by all images.
            int widthSpace = ScreenUtils.getScreenWidth(mPicContainer.getContext()) -
                    ScreenUtils.dip2px(mPicContainer.getContext(), 20f);
            for (int i = 0; i < list.size(); i++) {
                ShapeCoverLayout contentLayout = (ShapeCoverLayout) inflater.inflate(R.layout.item_topic_content_image, mPicContainer, false);
                final LargeImageView largeImageView = contentLayout.findViewById(R.id.item_topic_content_updateImageView);
                final ProgressView progressView = contentLayout.findViewById(R.id.item_topic_content_progressView);

                ViewGroup.LayoutParams params = largeImageView.getLayoutParams();
                params.width = widthSpace;
                if (list.get(i).getWidth() != 0) {
                    // Height keeps the source aspect ratio. For example, a 1020px width and a
                    // 600x900 source give 900*1020/600 = 1530px. When the source width is 0, it
                    // uses 4/5 of the height declared in the layout.
                    params.height = list.get(i).getHeight() * params.width / list.get(i).getWidth();
                } else {
                    params.height = params.height * 4 / 5;
                }
                LogUtil.d("params.width, params.height {} {} ", params.width, params.height);
                largeImageView.setLayoutParams(params);
                progressView.setType(ProgressView.TYPE_GREY);
                progressView.setVisibility(View.INVISIBLE);
                // The plain tag holds the image index. The id is set to id_key_1 so onClick
                // reports these views as code 1, and the id_key_1 tag starts as the autoLoad flag.
                largeImageView.setTag(i);
                largeImageView.setId(R.id.id_key_1);
                largeImageView.setTag(R.id.id_key_1, autoLoad);
                int width = list.get(i).getWidth();
                int height = list.get(i).getHeight();
                // Sources taller than 9999px are requested at 9999px high, with width scaled by
                // the displayed ratio. For example, a 1020x20400 display gives 1020*9999/20400 =
                // 499 wide.
                if (height > 9999) {//大长图
                    width = params.width * 9999 / params.height;
                    height = 9999;
                }
                String imageUrl;

                // If the source (or capped) width is wider than the display width, the display
                // size is requested. Otherwise the source size is requested, so small images are
                // not scaled up.
                if (params.width < width) {
                    imageUrl = ImageTools.getImageUrl(list.get(i).getUrl(), params.width, params.height);
                } else {
                    imageUrl = ImageTools.getImageUrl(list.get(i).getUrl(), width, height);
                }
                LogUtil.d("params.width < list.get(i).getWidth() :{}", imageUrl + "  " + autoLoad);
                largeImageView.setOnClickListener(this);
                // The listener only reports out-of-memory failures, tagged with this topic and
                // URL.
                largeImageView.setOnLoadStateChangeListener(new MyOnLoadStateChangeListener(forumTopicModel.getTopicId(), imageUrl));
                //判断是否加载
                if (autoLoad || GlideAppTools.hasDiskCacheFile(imageUrl) || NetworkStateUtil.isWifiEnabled(itemView.getContext())) {
                    largeImageView.setTag(R.id.id_key_1, true);
                    //懒惰加载大图
                    if (!String.valueOf(largeImageView.getTag(R.id.id_key_2)).equals(imageUrl)) {
                        showImage(largeImageView, progressView, imageUrl, mRoundSize);
                    }
                } else {
                    // In the deferred case, id_key_1 holds the URL so the first tap can start the
                    // load.
                    largeImageView.setTag(R.id.id_key_1, imageUrl);
                    //点击事件
                    largeImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Object object = v.getTag(R.id.id_key_1);
                            LogUtil.d("url = {}", object);
                            // The load runs only for a non-empty URL that differs from the plain
                            // tag's text, which here is the image index. The holder then becomes
                            // the listener again, so later taps report code 1.
                            if (object != null && !String.valueOf(object).isEmpty() && !object.equals(String.valueOf(v.getTag()))) {
                                showImage(largeImageView, progressView, String.valueOf(object), mRoundSize);
                                v.setOnClickListener(ForumTopicReviewContentHolder.this);
                            }
                        }
                    });
                }
                LogUtil.d("imageView.width, imageView.height :{}: {}: {}", largeImageView.getWidth(), largeImageView.getHeight(), imageUrl);
                mPicContainer.addView(contentLayout);
            }
        } else {
            mPicContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void setClassicFaceFactory(ClassicFaceFactory classicFaceFactory) {
        this.mClassicFaceFactory = classicFaceFactory;
    }

    public void setMultiActionTextViewClickListener(MultiActionTextViewClickListener multiActionTextViewClickListener) {
        this.mMultiActionTextViewClickListener = multiActionTextViewClickListener;
    }

    private void handleContentLink(TextView textView, CharSequence content) {
        textView.setText(content);
        Linkify.addLinks(textView, Patterns.WEB_URL, "ixvirio://profile?url=", (charSequence, i, i1) -> true,
                (match, str) -> {
                    if (!str.matches("[0-9a-z-A-Z]+://.+")) {
                        str = "http://" + str;
                    }
                    return str;
                });
    }

    /**
     * 处理可点击的链接
     */
    private void handleMultiActionTextView(TextView tipTextView, CharSequence content, String contentText) {
        // Expected JSON shape: each key is a literal string in the body, and its value is a JSON
        // string with title, type and value fields. If the icon drawable is null, the body stays
        // as already set.
        Drawable drawable = tipTextView.getResources().getDrawable(R.drawable.forum_link_icon);
        if (drawable != null) {//更改图标
            int width = ScreenUtils.dip2px(tipTextView.getContext(), 16f);
            // Height is 10dp plus the 16dp width, so the icon is bounded to 16x26dp.
            int height = ScreenUtils.dip2px(tipTextView.getContext(), 10f) + width;
            drawable.setBounds(0, 0, width, height);

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);


            try {
                JSONObject jsonObject = new JSONObject(contentText);
                Iterator iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    String value = jsonObject.optString(key, "");

                    LogUtil.d("key = {}", key);
                    LogUtil.d("value = {}", value);
                    JSONObject object = new JSONObject(value);
                    String title = object.optString("title");
                    object.optInt("type");
                    String object2 = object.optString("value");

                    // Entries with an empty key or an empty link value are skipped, leaving that
                    // text untouched.
                    if (StringUtils.isEmpty(key) || StringUtils.isEmpty(object2)) {
                        continue;
                    }
                    // The four characters "icon" carry the image span, so the link reads as an
                    // icon followed by the title.
                    SpannableString afterString = new SpannableString("icon" + title);
                    afterString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//前4个字符"icon"作为图标占位
                    // Searches the builder as edited by earlier entries, so only the first
                    // occurrence of a key is replaced. A missing key gives -1 and is skipped.
                    int startSpan = stringBuilder.toString().indexOf(key);
                    int endSpan = startSpan + key.length();
                    LogUtil.d("start = {} end = {} length = {}", startSpan, endSpan, stringBuilder.length());
                    if (startSpan < 0 || endSpan > stringBuilder.length()) {
                        LogUtil.w("endSpan > length");
                        continue;
                    }
                    stringBuilder.replace(startSpan, endSpan, afterString);

                    InputObject inputObject = new InputObject();
                    inputObject.setStartSpan(startSpan);
                    // The clickable range covers the icon placeholder and the title: start + 4 +
                    // title length.
                    inputObject.setEndSpan(startSpan + afterString.length());
                    inputObject.setStringBuilder(stringBuilder);
                    if (mMultiActionTextViewClickListener != null) {
                        inputObject.setMultiActionTextViewClickListener(mMultiActionTextViewClickListener);
                    }
                    inputObject.setInputObject(object2);
                    MultiActionTextView.addActionOnTextViewWithoutLink(inputObject);
                }
                // Puts the rebuilt text into the view with the forum link color for the action
                // spans.
                MultiActionTextView.setSpannableText(tipTextView, stringBuilder, tipTextView.getResources().getColor(R.color.forum_topic_content_link_color));
            } catch (Exception e) {
                //解析错误
                e.printStackTrace();
                LogUtil.e(e.getMessage());
                // Any failure, such as bad JSON or a value that is not an object, drops the partly
                // built builder. The original content is shown with plain URL linking instead.
                handleContentLink(tipTextView, content);
            }
        }
    }

    /**
     * A file already in Glide's disk cache is handed to LargeImageView as a file decoder, so it
     * can decode by blocks. Otherwise Glide downloads a bitmap, and submit delivers the result
     * only through the listener.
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
                            imageView.setTag(R.id.id_key_2, null);
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }

                        }

                        @Override
                        public void onLoadingComplete(Bitmap bitmap) {
                            super.onLoadingComplete(bitmap);
                            if (progressView != null) {
                                progressView.setVisibility(View.INVISIBLE);
                            }

                            // After the download, the disk cache is checked again and the file is
                            // preferred when present. The in-memory bitmap is used only when no
                            // file exists.
                            File file = GlideAppTools.getDiskCacheFile(url);
                            if (file != null && file.exists()) {
                                imageView.setImage(new FileBitmapDecoderFactory(file));
                            } else {
                                imageView.setImage(bitmap);
                            }

                            // Success stores the bitmap in id_key_2. Start and failure clear it,
                            // and failure shows the loading placeholder.
                            imageView.setTag(R.id.id_key_2, bitmap);
                        }

                        @Override
                        public void onLoadingFailed(Exception e) { //图片加载失败
                            super.onLoadingFailed(e);
                            if (progressView != null) {
                                progressView.setVisibility(View.INVISIBLE);
                            }
                            imageView.setTag(R.id.id_key_2, null);
                            imageView.setImage(R.drawable.forum_image_loading);
                        }
                    })
                    .submit();

        }
    }

    /**
     * Banner loader. Success stores the URL in id_key_2, which render compares against to skip
     * reloads. Failure clears it and shows the placeholder centered inside the view.
     */
    private void showImage(final ImageView imageView, final ProgressView progressView, final String url, int roundSize) {
        GlideApp.with(imageView.getContext())
                .load(new GlideUriBuilder(url).build())
                .addListener(new SimpleLoadingListener<Drawable>() {
                    @Override
                    public void onLoadingFailed(Exception e) { //图片加载失败
                        super.onLoadingFailed(e);
                        if (progressView != null) {
                            progressView.setVisibility(View.INVISIBLE);
                        }
                        imageView.setTag(R.id.id_key_2, null);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        imageView.setImageResource(R.drawable.forum_image_loading);
                    }

                    @Override
                    public void onLoadingComplete(Drawable resource) {
                        super.onLoadingComplete(resource);
                        if (progressView != null) {
                            progressView.setVisibility(View.INVISIBLE);
                        }
                        // Center crop applies only to a successful image; the failure placeholder
                        // uses center-inside instead.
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
     * Maps view ids to adapter codes: group bar 0, reply order 6, topic images 1, avatar 14,
     * follow 15, no-recommend 18, recommend 19.
     */
    @Override
    public void onClick(View v) {
        LogUtil.d("click image ");
        int id = v.getId();
        if (id == R.id.ll_item_detail_group_container) {
            mOnItemViewClick.onClick(v, 0);
        } else if (id == R.id.ll_item_detail_reply_discuss_order) {
            mOnItemViewClick.onClick(v, 6);
        } else if (id == R.id.id_key_1) {
            mOnItemViewClick.onClick(v, 1);
        } else if (id == R.id.iv_item_event_banner) {
            // The flag is parsed from the tag's text, so only a true value counts. A missing tag
            // becomes "null", which reads as false.
            boolean autoLoad = Boolean.valueOf(String.valueOf(v.getTag(R.id.id_key_1)));
            if (!autoLoad) {//未自动加载时，点击图片加载图片
                // Marked as loaded first, so later taps skip this branch.
                v.setTag(R.id.id_key_1, true);//标记为已加载
                //懒惰加载大图
                Object url = v.getTag(R.id.id_key_2);
                LogUtil.d("url = {}", url);
                if (url != null && !String.valueOf(url).isEmpty() && !url.equals(String.valueOf(v.getTag()))) {
                    showImage((ImageView) v, null, String.valueOf(url), 0);
                }
            }
        } else if (id == R.id.item_detail_user_info_avatar) {
            mOnItemViewClick.onClick(v, 14);
        } else if (id == R.id.btn_follow) {
            mOnItemViewClick.onClick(v, 15);
        } else if (id == R.id.tv_no_recommend) {
            mOnItemViewClick.onClick(v, 18);
        } else if (id == R.id.tv_recommend) {
            mOnItemViewClick.onClick(v, 19);
        }
    }

    /**
     * The class is static, so it keeps no reference to the holder, only the topic id and the URL
     * used in its report.
     */
    private static class MyOnLoadStateChangeListener implements BlockImageLoader.OnLoadStateChangeListener {

        private String url = null;
        private final int topicId;

        public MyOnLoadStateChangeListener(int topicId, String url) {
            this.url = url;
            this.topicId = topicId;
        }

        @Override
        public void onLoadStart(int type, Object param) {

        }

        @Override
        public void onLoadFinished(int type, Object param, boolean success, Throwable throwable) {
            // Only OutOfMemoryError is reported, wrapped in an Exception carrying the topic id,
            // URL and load type and posted as a caught exception. Other failures and successes are
            // ignored.
            if (throwable instanceof OutOfMemoryError) {//图片太大，OOM
                String tempUrl = "ForumTopicContentHolder topicId:" + topicId + " url:" + url + "loadType:" + type + " OutOfMemoryError";
                Exception exception = new Exception(tempUrl, throwable);
                CrashReport.postCatchedException(exception);
            }
        }
    }

    /**
     * Returns the model from the last render, or null before any bind.
     */
    public ForumTopicModel getTopicModel() {
        return mTopicModel;
    }
}
