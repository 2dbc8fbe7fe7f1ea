/*
 * Shows a Topics group as an optional date or title line, top and bottom dividers, and one
 * TopicView child per Topic. setData maps the group's location code to a divider mode and then
 * calls refreshTopics. refreshTopics reuses existing TopicView children, creates any missing ones
 * and removes extras. Each TopicView sizes itself from its topic image's aspect ratio, loads the
 * topic image into its background view, and forwards clicks to an OnTopicClickListener. layoutMode
 * remembers the current divider mode, so repeated calls with the same location skip the layout
 * changes.
 */
package com.ixvirio.app.classes.street.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.street.model.Topic;
import com.ixvirio.app.classes.street.model.Topics;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.utils.ImageLoader;
import com.ixvirio.app.widget.ProgressView;

public class StreetHomeTopicsView extends LinearLayout {

    private Context context;

    public interface OnTopicClickListener {
        void onTopicClick(TopicView topicView, Topic topic);

        void onFavorClick(TopicView topicView, boolean isFavor);
    }

    /**
     * 外部设置的分割线
     */
    private View topDivider = null;
    private View bottomDivider = null;
    /**
     * 整个View根布局
     */
    private LinearLayout rootLayout;
    /**
     * 时间栏控件
     */
    private TextView dateText;
    /**
     * 图片区域布局
     */
    private LinearLayout imagesLayout;
    /**
     * 时间
     */
    private String title = "";

    /**
     * 专题列表
     */
    private Topic[] topics = null;

    /**
     * Last non-null group passed to setData.
     */
    private Topics topicsData = null;

    /**
     * Starts at -2, which matches no mode, so the hideAll call from init always takes effect and
     * sets mode 0.
     */
    private int layoutMode = -2;

    /**
     * Copied into each TopicView only during refreshTopics. A listener set later reaches existing
     * children at the next refresh.
     */
    private OnTopicClickListener listener = null;

    /**
     * TopicView每一个专题的视图
     */
    public class TopicView extends RelativeLayout {
        private Context context;
        /**
         * 本View的根布局
         */
        private RelativeLayout rootLayout;
        /**
         * 显示图片
         */
        ImageView foregroundImage;
        /**
         * 背景缩放镜像
         */
        private ImageView backgroundImage;
        /**
         * 收藏数量文本
         */
        private TextView favCountText;
        /**
         * 收藏图标
         */
        ImageView favIcon;
        /**
         * 收藏按钮布局
         */
        private RelativeLayout favLayout;
        /**
         * 标题
         */
        private TextView titleText;

        /**
         * 对应topic数据
         */
        Topic topic;
        ProgressView progressView;
        OnTopicClickListener listener;
        /**
         * Screen width minus 10 dp, used as the image width in pixels.
         */
        private int maxWidth = 0;
        private int imageHeight = 0;

        public TopicView(Context context) {
            super(context);
            init(context);
        }

        private void init(Context context) {
            this.context = context;

            int margin = DensityUtil.dip2px(10.0f);

            // Example: 1080 px minus a 30 px margin gives maxWidth 1050.
            maxWidth = DensityUtil.getScreenWidth();
            maxWidth -= margin;

            // Inflating with this as the root returns this same TopicView, so rallayout is the
            // view itself.
            RelativeLayout rallayout = (RelativeLayout) inflate(context, R.layout.street_home_topic_view, this);
            rootLayout = (RelativeLayout) rallayout.findViewById(R.id.root_layout);
            foregroundImage = (ImageView) rallayout.findViewById(R.id.imageview_foreground);
            backgroundImage = (ImageView) rallayout.findViewById(R.id.imageview_background);
            favCountText = (TextView) rallayout.findViewById(R.id.textview_fav);
            favIcon = (ImageView) rallayout.findViewById(R.id.imageview_fav);
            titleText = (TextView) rallayout.findViewById(R.id.textview_title);
            progressView = (ProgressView) rallayout.findViewById(R.id.progressView);
            favLayout = (RelativeLayout) rallayout.findViewById(R.id.layout_fav);
            // The foreground image starts invisible.
            foregroundImage.setVisibility(View.INVISIBLE);
            Drawable favDrawable = this.favLayout.getBackground();
            if (favDrawable != null) {
                // Alpha 127 out of 255 makes the favorite button background about half
                // transparent.
                favDrawable.setAlpha(127);
            }

            // The whole TopicView and its favorite area get separate listener objects, each
            // holding this TopicView.
            this.setOnClickListener(new TopicClickListener(TopicView.this));
            this.favLayout.setOnClickListener(new FavClickListener(TopicView.this));
        }

        private void refresh() {
            // Without a topic, the view keeps its previous sizes and images.
            if (this.topic == null) {
                return;
            }

            if (this.topic.getImage().getHeight() > 0 && this.topic.getImage().getWidth() > 0) {
                // Multiplying before dividing keeps integer precision. Example: a 600x300 image
                // gives 1050 * 300 / 600 = 525.
                imageHeight = maxWidth * topic.getImage().getHeight() / topic.getImage().getWidth();
            } else {
                // Fallback ratio for missing dimensions. Example: 1050 * 200 / 404 = 519 after
                // integer truncation.
                imageHeight = maxWidth * 200 / 404;
            }

            // The root is 8 dp taller than the image, leaving space beneath it.
            this.rootLayout.getLayoutParams().height = imageHeight + DensityUtil.dip2px(8.0f);

            this.backgroundImage.getLayoutParams().height = imageHeight;
            this.foregroundImage.getLayoutParams().height = imageHeight;

            String imageUrl = this.topic.getImage().getUrl() + "?imageView/1/w/" + maxWidth + "/h/" + imageHeight;

            Uri defaultUri = Uri.parse("android.resource://" + Ixvirio.getContext().getPackageName() + "/2130838714");
            // The foreground gets a fixed drawable, while the topic's own image is requested for
            // the background view with a callback object bound to this TopicView.
            ImageLoader.displayImage(foregroundImage, "drawable://2130838714", false, false, DensityUtil.dip2px(5));

            ImageLoader.displayImage(backgroundImage, imageUrl, DensityUtil.dip2px(5), new ImageLoadCallback(this));

            this.titleText.setText(this.topic.getTitle());

            this.favCountText.setText(String.valueOf(this.topic.getFavor_count()));
            // The icon follows getIs_favor, so any positive stored flag shows the favorited
            // drawable.
            if (this.topic.getIs_favor()) {
                favIcon.setImageResource(R.drawable.street_topic_fav_down);
            } else {
                favIcon.setImageResource(R.drawable.street_topic_fav_up);
            }
        }

        /**
         * 设置本TopicView对应的topic数据
         */
        public void setTopic(Topic topic) {
            // Setting a topic redraws immediately.
            this.topic = topic;
            this.refresh();
        }

        /**
         * 获取本TopicView对应的topic数据
         */
        public Topic getTopic() {
            return this.topic;
        }

        public void setFavorCount(int favorCount) {
            // Negative counts are ignored. A topic must already be set, because the count is
            // written into it.
            if (favorCount >= 0) {
                this.topic.setFavor_count(favorCount);
                this.favCountText.setText(String.valueOf(this.topic.getFavor_count()));
            }
        }

        public void setOnTopicClickListener(OnTopicClickListener listener) {
            this.listener = listener;
        }
    }

    public StreetHomeTopicsView(Context context) {
        super(context);
        this.init(context);
    }

    @TargetApi(11)
    public StreetHomeTopicsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);
    }

    public StreetHomeTopicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout, and the returned view is this view.
        LinearLayout linearlayout = (LinearLayout) inflate(context, R.layout.street_home_topics_view, this);
        this.context = context;
        dateText = (TextView) linearlayout.findViewById(R.id.textview_date);
        imagesLayout = (LinearLayout) linearlayout.findViewById(R.id.linearLayout_images);
        rootLayout = (LinearLayout) linearlayout.findViewById(R.id.root_layout);
        topDivider = findViewById(R.id.top_divider);
        bottomDivider = findViewById(R.id.bottom_divider);

        // Because layoutMode starts at -2, this hides the dividers and date until setData chooses
        // a mode.
        this.hideAll();
    }

    /**
     * topics刷新专题
     */
    private void refreshTopics() {
        // Null or empty topics remove the child views already shown and return early.
        if (null == topics || this.topics == null || topics.length <= 0) {
            imagesLayout.removeAllViews();
            return;
        }

        // i is declared outside the loop so that the trimming loop below starts right after the
        // last bound topic.
        int i = 0;
        for (i = 0; i < topics.length; ++i) {
            // getChildAt returns null past the last child, and a new TopicView is then appended.
            // The cast expects imagesLayout to contain only TopicViews.
            TopicView topicView = (TopicView) imagesLayout.getChildAt(i);
            if (topicView == null) {
                topicView = new TopicView(this.context);
                imagesLayout.addView(topicView);
            }

            topicView.setTopic(topics[i]);
            // The listener is reassigned on every refresh, including for reused children.
            topicView.setOnTopicClickListener(this.listener);
        }

        // 如果原有的专题视图还存在多余的
        while (i < imagesLayout.getChildCount()) {
            // Removing at the same index repeatedly works because later children shift down.
            // Example: 5 children and 3 topics remove index 3 twice.
            imagesLayout.removeViewAt(i);
        }
    }

    public void setOnTopicClickListener(OnTopicClickListener listener) {
        this.listener = listener;
    }

    /**
     * 填充数据
     */
    public void setData(Topics data) {
        // A null argument is ignored, so the previous title, topics and dividers remain.
        if (data != null) {
            this.topicsData = data;
            this.title = this.topicsData.getTitle();
            this.topics = this.topicsData.getTopics();

            dateText.setText(this.title);

            // Mapping: -1 shows the top divider with the date, 0 hides both dividers and the date,
            // 1 shows the bottom divider only, and any other value, such as the default 2, shows
            // everything.
            if (-1 == this.topicsData.getLocation()) {
                showTopDivider();
            } else {
                if (this.topicsData.getLocation() == 0) {
                    // Topics are still refreshed below even when the dividers and date are hidden.
                    hideAll();
                } else {
                    if (1 == this.topicsData.getLocation()) {
                        showBottomDivider();
                    } else {
                        showAllDividers();
                    }
                }
            }

            this.refreshTopics();
        }
    }

    /**
     * 显示栏目上面分割线
     */
    private void showTopDivider() {
        // Skips the work when this mode is already applied, so repeated setData calls with the
        // same location are cheap.
        if (-1 == layoutMode) {
            return;
        }
        layoutMode = -1;
        LinearLayout.LayoutParams rootLayoutParams = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
        // The layout params are edited in place. The top-divider and hidden modes clear the bottom
        // margin that the other two modes add.
        rootLayoutParams.setMargins(0, 0, 0, 0);

        topDivider.setVisibility(View.VISIBLE);
        bottomDivider.setVisibility(View.GONE);
        dateText.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏所有
     */
    private void hideAll() {
        if (layoutMode == 0)
            return;
        LinearLayout.LayoutParams rootLayoutParams = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
        rootLayoutParams.setMargins(0, 0, 0, 0);
        layoutMode = 0;
        topDivider.setVisibility(View.GONE);
        bottomDivider.setVisibility(View.GONE);
        dateText.setVisibility(View.GONE);
    }

    /**
     * 显示栏目下面分割线
     */
    private void showBottomDivider() {
        if (1 == layoutMode)
            return;
        layoutMode = 1;
        LinearLayout.LayoutParams rootLayoutParams = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
        // The bottom margin is the divider height resource, treated as dp and converted to pixels.
        rootLayoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(getResources().getInteger(R.integer.street_home_list_item_divider_height)));

        topDivider.setVisibility(View.GONE);
        bottomDivider.setVisibility(View.VISIBLE);
        dateText.setVisibility(View.GONE);
    }

    /**
     * 显示上下分割线
     */
    private void showAllDividers() {
        if (2 == layoutMode)
            return;
        layoutMode = 2;
        LinearLayout.LayoutParams rootLayoutParams = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
        // Uses the same bottom margin as the bottom-only mode, and also shows the top divider and
        // the date.
        rootLayoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(getResources().getInteger(R.integer.street_home_list_item_divider_height)));

        topDivider.setVisibility(View.VISIBLE);
        bottomDivider.setVisibility(View.VISIBLE);
        dateText.setVisibility(View.VISIBLE);
    }
}
