/*
 * Binds one forum Post into the views of a ForumPostLayoutView.ViewHolder, either as a compact
 * list item (mode 0) or as a full topic detail (mode 1), and handles the taps those views produce.
 * bindView is the entry point: it fills author, title and content, then branches on mode to set
 * line limits, time format and image layout. bindImages creates or reuses ForumPostImageLayoutView
 * children, and loadImage decides whether each image loads now or waits for a tap. For official
 * authors in detail mode, link JSON becomes icon-prefixed clickable spans that route back through
 * onProtocolClick. Separate dialog methods delete, move or report the post through ForumRequest.
 */
package com.ixvirio.app.classes.forum.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.chat.input.faces.ClassicFaceFactory;
import com.ixvirio.app.classes.common.dialog.MenuDialog;
import com.ixvirio.app.classes.common.image.imagePreview.ImageViewPager;
import com.ixvirio.app.classes.common.redirectProtocol.InnerHandler;
import com.ixvirio.app.classes.common.redirectProtocol.LauncherData;
import com.ixvirio.app.classes.common.redirectProtocol.LauncherDataTransformer;
import com.ixvirio.app.classes.forum.ForumTopicActivity;
import com.ixvirio.app.classes.forum.widget.ForumPostImageLayoutView;
import com.ixvirio.app.classes.forum.widget.ForumPostLayoutView;
import com.ixvirio.app.model.AppModel;
import com.ixvirio.app.model.AppSettings;
import com.ixvirio.app.model.Forum.Post;
import com.ixvirio.app.model.Forum.Section;
import com.ixvirio.app.model.UserConfig;
import com.ixvirio.app.net.ForumRequest;
import com.ixvirio.app.net.HttpCallback;
import com.ixvirio.app.ui.component.view.span.OnProtocolClickListener;
import com.ixvirio.app.ui.component.view.span.SpanClickInfo;
import com.ixvirio.app.ui.component.view.span.SpanHelper;
import com.ixvirio.app.ui.hint.HintDialog;
import com.ixvirio.app.utils.DisplayUtils;
import com.ixvirio.app.utils.DrawableUtils;
import com.ixvirio.app.utils.NetworkUtils;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.app.utils.common.CacheUtils;
import com.ixvirio.app.utils.common.DensityUtils;
import com.ixvirio.app.utils.image.ImageLoader;
import com.ixvirio.app.utils.log.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ForumTopicViewPresenter implements View.OnClickListener, OnProtocolClickListener {

    /**
     * Read once, when the presenter is built. While true, loadImage holds back any image that is
     * not already in the disk cache until the user taps it, unless the device is on Wi-Fi. A later
     * change to the setting only affects presenters created afterwards.
     */
    private Boolean wifiLoadedFlag = UserConfig.getBoolean(
            "forum_wifi_loaded_flag",
            false);
    /**
     * Must be set through setPost before bindView or any click or dialog path runs, because they
     * all read its fields directly.
     */
    Post post;
    private int selectedIndex = 1;
    /**
     * 0 is the list item and 1 is the topic detail. For any other value bindView applies no
     * mode-specific layout, and createImageParams returns 0x0 params.
     */
    private int mode = 0;

    /**
     * Every bind call writes into this same holder, so each mode branch resets line limits and
     * visibility that a previous bind may have left on a recycled view.
     */
    private ForumPostLayoutView.ViewHolder holder;
    private Context context;

    public Post getPost() {
        return post;
    }

    public void setPost(Post mPost) {
        post = mPost;
    }

    /**
     * The mode is fixed for the presenter's lifetime. The context must be an Activity, because
     * openImagePreview and openTopicActivity cast it to one for the transition animation.
     */
    public ForumTopicViewPresenter(int mode, Context context, ForumPostLayoutView.ViewHolder holder) {
        this.mode = mode;
        this.context = context;
        this.holder = holder;
    }

    /**
     * Null and "" count the same for both fields, and whitespace-only text counts as content. The
     * post is empty only when both the rich and the plain content are missing.
     */
    private boolean isContentEmpty() {
        return (post.richContent == null || post.richContent.equals(""))
                && (post.content == null || post.content.equals(""));
    }

    public void bindView() {
        String url;

        // render poster info
        url = post.author.avatar
                + "?imageView/2/w/"
                + DisplayUtils.dpToPx(34.0f);
        // The last argument tells ImageLoader whether this recycled view already carries the same
        // URL as its tag. The tag is set only after the call, so the next bind compares against
        // this URL.
        ImageLoader.display(holder.avatarView, url,
                url.equals(String.valueOf(holder.avatarView.getTag())));
        holder.avatarView.setTag(url);
        holder.nicknameView.setText(post.author.nickname);
        // Only 0 selects the male icon; every other value, including unknown ones, falls through
        // to the female icon.
        if (post.author.gender == 0) {
            holder.genderView.setImageResource(R.drawable.extention_forum_man);
        } else {
            holder.genderView.setImageResource(R.drawable.extention_forum_girl);
        }

        // render topic title
        holder.titleView.setText(post.title);
        // Face rendering runs after setText so it works on the title just set. The flag passed is
        // true only in list mode.
        ClassicFaceFactory.getInstance().render(holder.titleView, mode == 0);

        // render topic content
        bindContent();

        // bind the special data to view
        if (mode == 0) {
            bindPostItem(holder);
            // The night-theme setting is read on every list bind rather than cached, so a change
            // applies on the next bind.
            applyNightTheme(UserConfig.getBoolean("forum_night_theme", false));
            holder.detailLayout.setVisibility(View.GONE);
        } else if (mode == 1) {
            bindTopicDetail(holder);
            // Runs after bindTopicDetail, so the larger sizes apply to text that is already set.
            applyLargeTextSize();
            holder.detailLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * setTextSize(float) uses scaled pixels, so these sizes follow the user's font scale.
     */
    public void applyLargeTextSize() {
        holder.titleView.setTextSize(18.0f);
        holder.contentView.setTextSize(17.0f);
    }

    /**
     * Does nothing when nightMode is false, so a recycled holder keeps whatever compound drawable
     * it already had.
     */
    private void applyNightTheme(boolean nightMode) {
        if (nightMode) {
            Drawable drawable = DrawableUtils.tint(context.getResources().getDrawable(R.drawable.extention_forum_reponse), context.getResources().getColor(R.color.forum_normal_black));
            // setCompoundDrawables draws with the drawable's own bounds. Without these bounds the
            // tinted icon would have zero size and would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.replyCountView.setCompoundDrawables(drawable, null, null, null);
        }
    }


    /**
     * Rebinds only the content and switches to the detail-style layout: full creation date,
     * unlimited lines and no reply count. Author, title text and images stay as an earlier
     * bindView left them.
     */
    public void bindCollapsedContent() {
        bindContent();
        holder.timeView.setText(TimeUtils.formatDate(post.createTime));
        holder.titleView.setMaxLines(Integer.MAX_VALUE);
        holder.titleView.setSingleLine(false);
        holder.titleView.setEllipsize(null);
        holder.contentView.setMaxLines(Integer.MAX_VALUE);
        holder.contentView.setEllipsize(null);
        holder.replyCountView.setVisibility(View.GONE);
    }

    /**
     * richContent takes precedence over content and is parsed as HTML only when isHtml is set. In
     * detail mode, posts by official authors also get clickable links: from linkInfo JSON when it
     * is present, otherwise by pattern matching.
     */
    private void bindContent() {
        // render topic content
        if (isContentEmpty()) {
            holder.contentView.setVisibility(View.GONE);
        } else {
            holder.contentView.setVisibility(View.VISIBLE);
            if (post.richContent == null || post.richContent.equals("")) {
                holder.contentView.setText(post.content);
            } else {
                if (post.isHtml) {
                    holder.contentView.setText(Html.fromHtml(post.richContent));
                } else {
                    holder.contentView.setText(post.richContent);
                }
            }
            // Must follow setText. It must also come before the link steps, because applyRichIcons
            // and linkifyText read contentView.getText() and so work on the face-rendered text.
            ClassicFaceFactory.getInstance().render(holder.contentView, mode == 0);
            if (mode == 1) {
                if (post.author.isOfficial) {
                    if (null != holder.contentView) {
                        if (!TextUtils.isEmpty(post.linkInfo)) {
                            LogUtil.error(post.linkInfo);
                            // On any parse failure applyRichIcons falls back to linkifyText, so
                            // the content still gets pattern-based links.
                            applyRichIcons(holder.contentView, post.richContent, post.linkInfo);
                        } else {
                            linkifyText(holder.contentView, post.richContent);
                        }
                    }
                }
            }
        }
    }

    private void linkifyText(TextView textViewTopic, String text) {
        textViewTopic.setText(textViewTopic.getText(), TextView.BufferType.SPANNABLE);
        // Matches an optional scheme, a host ending in one of the listed top-level domains,
        // optional ports and an optional path.
        Pattern titleKeywordPattern = Pattern.compile("(((ht|f)tp(s?))\\://)?(www.|[a-zA-Z].)[a-zA-Z0-9\\-\\.]+\\.(com|edu|gov|mil|net|org|biz|info|name|museum|us|ca|uk)(\\:[0-9]+)*(/($|[a-zA-Z0-9\\.\\,\\;\\?\\'\\\\\\+&amp;%\\$#\\=~_\\-]+))*");
        Linkify.addLinks(textViewTopic, titleKeywordPattern, "ixvirio://profile?url=");

        underlineLinks(textViewTopic);
    }

    /**
     * The array argument is a JSON object. Each key is a text fragment to find in the view's text,
     * and each value holds a JSON object with title and value. The first occurrence of each key is
     * replaced by "icon"+title, the four "icon" characters are drawn as a 16dp link icon, and the
     * whole replacement becomes clickable with value as its protocol. Example: key "[a]" at index
     * 5 with title "Guide" turns range 5..8 into "iconGuide", clickable over 5..14.
     */
    private void applyRichIcons(TextView textViewTopic, String p, String array) {
        Drawable topicIconDrawable = textViewTopic.getResources().getDrawable(R.drawable.forum_normal_link_icon);
        if (topicIconDrawable != null) {
            int imageSize = DensityUtils.dip2px(textViewTopic.getContext(), 16.0f);
            topicIconDrawable.setBounds(0, 0, imageSize, imageSize);
            // The builder starts from the view's current text, so faces and HTML styling rendered
            // earlier are kept.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textViewTopic.getText());
            // Any exception, such as a value that is not valid JSON, ends the loop and falls back
            // to linkifyText on the view's current text.
            try {
                JSONObject jsonObject = new JSONObject(array);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    String infoObject = jsonObject.optString(key, "");
                    LogUtil.debug("key = {}", key);
                    LogUtil.debug("value = {}", infoObject);
                    // optString returns a nested object as its JSON text, so this second parse
                    // accepts the value written either as an object or as a string holding JSON.
                    JSONObject info2Object = new JSONObject(infoObject);
                    String title = info2Object.optString("title");
                    int type = info2Object.optInt("type");
                    String url = info2Object.optString("value");
                    // Entries with an empty key or an empty value are skipped, so no span is made
                    // without a protocol to open.
                    if (TextUtils.isEmpty(key) || TextUtils.isEmpty(url)) {
                        continue;
                    }
                    Spannable spannable = new SpannableString("icon" + title);
                    // The image span covers just the four placeholder characters, so they are
                    // drawn as the icon in front of the title text.
                    spannable.setSpan(new ImageSpan(topicIconDrawable, ImageSpan.ALIGN_BASELINE), 0, "icon".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The search runs on the builder as already modified by earlier keys, so this
                    // offset matches the current text.
                    int startSpan = spannableStringBuilder.toString().indexOf(key);
                    int endSpan = startSpan + key.length();
                    LogUtil.debug("start = {} end = {} length = {}", startSpan, endSpan, spannableStringBuilder.length());
                    // A negative start means the key does not occur in the text, and the entry is
                    // skipped.
                    if (startSpan < 0 || endSpan > spannableStringBuilder.length()) {
                        LogUtil.warn("endSpan > length");
                        continue;
                    }
                    spannableStringBuilder.replace(startSpan, endSpan, spannable);

                    SpanClickInfo mat = new SpanClickInfo();
                    mat.setStart(startSpan);
                    // The end takes in the icon and the title, so a tap on either one fires the
                    // protocol.
                    mat.setEnd(startSpan + spannable.length());
                    mat.setText(spannableStringBuilder);
                    mat.setOnProtocolClickListener(this);
                    mat.setProtocol(url);
                    SpanHelper.addSpan(mat);
                }
                SpanHelper.applySpans(textViewTopic, spannableStringBuilder, textViewTopic.getResources().getColor(R.color.forum_post_content_link_color));
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.error(e.getMessage());
                linkifyText(textViewTopic, p);
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
    }

    /**
     * Replaces every URLSpan with a URLSpanUnderline that has the same URL and range. Text that is
     * not Spannable is left alone.
     */
    private void underlineLinks(TextView textViewTopic) {
        CharSequence text = textViewTopic.getText();
        if (text instanceof Spannable) {
            Spannable s = (Spannable) text;
            URLSpan[] urlSpans = s.getSpans(0, s.length(), URLSpan.class);
            for (URLSpan span : urlSpans) {
                // The range is read before removeSpan, because afterwards the span no longer has a
                // position in the text.
                int start = s.getSpanStart(span);
                int end = s.getSpanEnd(span);
                s.removeSpan(span);
                span = new URLSpanUnderline(span.getURL());
                s.setSpan(span, start, end, 0);
            }
            // Setting the same text again makes the view redraw with the replaced spans.
            textViewTopic.setText(text);
        }
    }

    /**
     * List layout: a one-line title and at most three content lines, both ending in an ellipsis.
     * The time shown is relative and taken from updateTime, not createTime.
     */
    private void bindPostItem(ForumPostLayoutView.ViewHolder holder) {
        holder.titleView.setMaxLines(1);
        holder.titleView.setSingleLine(true);
        holder.titleView.setEllipsize(TextUtils.TruncateAt.END);
        holder.contentView.setMaxLines(3);
        holder.contentView.setEllipsize(TextUtils.TruncateAt.END);

        // render post date and reply count
        holder.timeView.setText(TimeUtils.formatRelative(post.updateTime));
        holder.replyCountView.setText(String.valueOf(post.replyCount));

        // render post images, if exists
        holder.imageCountView.setVisibility(View.VISIBLE);
        bindImages(post.images, holder);
    }

    /**
     * Detail layout: the full creation date, unlimited lines and a centred vertical image column.
     * The reply and image counts are hidden.
     */
    private void bindTopicDetail(final ForumPostLayoutView.ViewHolder holder) {
        // render post date
        holder.timeView.setText(TimeUtils.formatDate(post.createTime));
        holder.titleView.setMaxLines(Integer.MAX_VALUE);
        holder.titleView.setSingleLine(false);
        holder.titleView.setEllipsize(null);
        holder.contentView.setMaxLines(Integer.MAX_VALUE);
        holder.contentView.setEllipsize(null);
        holder.replyCountView.setVisibility(View.GONE);
        holder.imageCountView.setVisibility(View.GONE);
        holder.imageContainer.setOrientation(LinearLayout.VERTICAL);
        // The cast requires imageContainer to sit inside a RelativeLayout. setLayoutParams is
        // called again so the rule added to the existing params triggers a relayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.imageContainer.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        holder.imageContainer.setLayoutParams(layoutParams);
        // render post images, if exists
        bindImages(post.images, holder);
    }

    /**
     * Null and empty image lists both hide the whole image area.
     */
    private void bindImages(List<Post.Image> images, ForumPostLayoutView.ViewHolder holder) {
        if(images == null || images.size() == 0) {
            holder.imageLayout.setVisibility(View.GONE);
        } else {
            holder.imageLayout.setVisibility(View.VISIBLE);
            int imageCount = images.size();
            holder.imageCountView.setText(String.format(context.getString(R.string.forum_image_counts), imageCount));
            // Detail mode appends one new child per image on each call and does not clear
            // imageContainer first.
            if(mode == 1) {
                for(int i = 0; i < images.size(); i++) {
                    ForumPostImageLayoutView view = new ForumPostImageLayoutView(context);
                    holder.imageContainer.addView(view);
                    bindImage(i, view);
                }
            } else {
                // the list item shows at most three thumbnails
                holder.imageCountView.setVisibility(imageCount >= 3 ? View.VISIBLE : View.GONE);
                // In list mode three hidden placeholder children are created once per holder and
                // reused on later binds. Example: with 2 images, children 0 and 1 are bound and
                // shown and child 2 is hidden; with 5 images, only the first three appear and the
                // count label shows 5.
                if(holder.imageContainer.getChildCount() == 0) {
                    for(int i = 0; i < 3; i++) {
                        ForumPostImageLayoutView view = new ForumPostImageLayoutView(context);
                        holder.imageContainer.addView(view);
                        view.setVisibility(View.GONE);
                    }
                }

                for(int i = 0; i < 3; i++){
                    ForumPostImageLayoutView view = (ForumPostImageLayoutView) holder.imageContainer.getChildAt(i);
                    if(i < images.size()) {
                        view.setVisibility(View.VISIBLE);
                        bindImage(i, view);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * isLast compares against the full image list, not the visible thumbnails. In list mode with 5
     * images, thumbnail 2 is not last and so gets the 10dp bottom margin.
     */
    private void bindImage(int i, ForumPostImageLayoutView view) {
        final Post.Image image = post.images.get(i);
        boolean isLast = i == post.images.size() - 1;

        int width = 0;
        if (mode == 1) {
            LayoutParams hpSelfLP = createImageParams(isLast, image, mode);
            width = hpSelfLP.width;
            view.setLayoutParams(hpSelfLP);
        } else if (mode == 0) {
            LayoutParams hpSelfLP = createImageParams(isLast, image, mode);
            view.setLayoutParams(hpSelfLP);
            view.showThumbnail();
            width = hpSelfLP.width;
        }

        // The width suffix makes this URL the same one applyImageLayout later loads, so the cache
        // check in loadImage looks up the key that is actually fetched.
        String url = image.getUrl() + "?imageView/2/w/" + width;
        loadImage(image, isLast, view, url, i);
    }

    /**
     * When images are held back and this one is not cached, the view is cleared, its text overlay
     * is shown and a tap triggers refreshImages. On Wi-Fi the image still loads at once, but the
     * tap handler stays the same. Otherwise the tap either opens the topic (list mode) or
     * refreshes or previews (detail mode), and the image loads now.
     */
    private void loadImage(Post.Image image, boolean isLast, ForumPostImageLayoutView view, String url, int index) {
        LogUtil.debug("=====isImageFileExists(url)========{}", isImageCached(url));
        if (wifiLoadedFlag && !isImageCached(url)) {
            view.setImageViewSrc(null);
            view.setTextViewVisibility(View.VISIBLE);
            view.setOnClickListener(new MobileTrafficImageView_Click(index));
            if (NetworkUtils.isWifi(context)) {
                applyImageLayout(isLast, view, image);
            }
        } else {
            if (mode == 0) {
                view.setOnClickListener(new TopicImageView_Click());
            } else {
                view.setOnClickListener(new ReplyImageView_Click(index));
            }
            applyImageLayout(isLast, view, image);
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * List mode makes square thumbnails: (screen width − 30dp) / 3, with a 6dp right margin. At
     * 1080px and density 3 that is (1080 − 90) / 3 = 330px. Detail mode uses screen width − 20dp
     * and keeps the aspect ratio. Every image except the last gets a 10dp bottom margin.
     */
    private LayoutParams createImageParams(boolean isLast, Post.Image image, int mode) {
        LayoutParams hpSelfLP;
        if (mode == 0) {
            int size = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(30)) / 3;
            hpSelfLP = new LayoutParams(size, size);
            hpSelfLP.rightMargin = DisplayUtils.dpToPx(6);
            if (!isLast) {
                hpSelfLP.bottomMargin = DisplayUtils.dpToPx(10);
            } else {
                hpSelfLP.bottomMargin = 0;
            }
        } else if (mode == 1) {
            int oldw = image.getWidth();
            LogUtil.debug("oldw {}", oldw);
            int width = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(20);
            int height = LayoutParams.WRAP_CONTENT;
            // Without both dimensions the height falls back to WRAP_CONTENT. Example: width 1020px
            // and an image of 800x600 gives 1020 * 600 / 800 = 765. The unary plus has no effect,
            // and multiplying first keeps precision before the integer division truncates.
            if(oldw > 0 && image.getHeight() > 0) {
                height = width * +image.getHeight() / oldw;
            }
            hpSelfLP = new LayoutParams(width, height);
            if (!isLast) {
                hpSelfLP.bottomMargin = DisplayUtils.dpToPx(10);
            } else {
                hpSelfLP.bottomMargin = 0;
            }
        } else {
            hpSelfLP = new LayoutParams(0, 0);
        }
        return hpSelfLP;
    }

    /**
     * Detail mode recomputes the params. Other modes reuse the params that bindImage already put
     * on the view, so the cast needs LinearLayout.LayoutParams and bindImage must run first.
     */
    private void applyImageLayout(boolean isLast, ForumPostImageLayoutView view, Post.Image image) {
        LayoutParams hpSelfLP;
        if(mode == 1) {
            hpSelfLP = createImageParams(isLast, image, mode);
        } else {
            hpSelfLP = (LayoutParams) view.getLayoutParams();
        }
        int width = hpSelfLP.width;
        view.loadImage(image.getUrl() + "?imageView/2/w/" + width, hpSelfLP, mode);
    }

    /**
     * A null cache file counts as not cached.
     */
    private boolean isImageCached(String url) {
        File targetFile = ImageLoader.getCacheFile(url);
        return targetFile != null && targetFile.exists();
    }

    public void finishWithResult(Activity activity, int result) {
        activity.setResult(result);
        activity.finish();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * The protocol comes from the value field stored in applyRichIcons; String.valueOf turns a
     * null protocol into "null". The transformer builds launch data tagged with the source
     * "forum", and InnerHandler acts on it with this presenter's context.
     */
    @Override
    public void onProtocolClick(View view, SpanClickInfo mat) {
        String protocol = String.valueOf(mat.getProtocol());
        LogUtil.debug("protocol = {}", protocol);
        LauncherDataTransformer transformer = new LauncherDataTransformer();
        InnerHandler handler = new InnerHandler();

        LauncherData data = transformer.transformer(protocol, "forum");
        handler.handle(context, data);
    }

    /**
     * Used in list mode for images that are shown at once, so a tap opens the full topic.
     */
    class TopicImageView_Click implements View.OnClickListener {

        public TopicImageView_Click() {
        }

        @Override
        public void onClick(View v) {
            openTopicActivity();
        }

    }

    /**
     * Used in detail mode. It keeps the tapped image's position so refreshImages can open the
     * preview there.
     */
    private class ReplyImageView_Click implements View.OnClickListener {
        private int index = 0;

        public ReplyImageView_Click(int index) {
            super();
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            refreshImages(index);
        }
    }

    /**
     * Used for images held back by the traffic setting. A tap goes through the same refresh path
     * as in detail mode.
     */
    private class MobileTrafficImageView_Click implements View.OnClickListener {
        private int index = 0;

        public MobileTrafficImageView_Click(int index) {
            super();
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            refreshImages(index);
        }
    }

    /**
     * Walks the images in order, limited to the children that exist. Each image not yet loaded is
     * marked loaded and loaded; the first already-loaded image stops the walk and navigates
     * instead. Example: with 3 unloaded images the first tap loads all three, and the next tap
     * opens the preview at the tapped index, or the topic in list mode.
     */
    private void refreshImages(int index) {
        int size = post.images.size();
        for (int j = 0; j < size; j++) {
            if (j < holder.imageContainer.getChildCount()) {
                View view = holder.imageContainer.getChildAt(j);
                Post.Image image = post.images.get(j);
                boolean isLast = j == size - 1;
                if (image.isLoaded()) {
                    if (mode == 0) {
                        openTopicActivity();
                    } else {
                        openImagePreview(index);
                    }
                    break;
                } else {
                    image.setLoaded(true);
                    applyImageLayout(isLast, (ForumPostImageLayoutView) view, image);
                }
            }
        }
    }

    private String[] toStringArray(ArrayList<String> lists) {
        return lists.toArray(new String[lists.size()]);
    }

    /**
     * Passes the original image URLs without the width suffix, the tapped position and the source
     * code 9 to ImageViewPager.
     */
    final void openImagePreview(int index) {
        Intent intent = new Intent();
        ArrayList<String> lists = new ArrayList<String>();
        if (post != null) {
            List<Post.Image> ls = post.images;
            for (int i = 0; i < ls.size(); i++) {
                lists.add((ls.get(i)).getUrl());
            }
        }

        intent.putExtra("imageUrls", toStringArray(lists));
        intent.putExtra("position", index);
        intent.putExtra("from", 9);
        intent.setClass(context, ImageViewPager.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter,
                R.anim.activity_open_exit);
    }

    /**
     * Sends the whole Post as the "forum_topic_key" extra so the topic screen can open without
     * fetching it again.
     */
    final void openTopicActivity() {
        Intent intent = new Intent();
        intent.setClass(context, ForumTopicActivity.class);
        intent.putExtra("forum_topic_key", getPost());
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Deleting takes two steps: a menu item, then a confirmation dialog. Cancel has no listener
     * and only closes the dialog.
     */
    public void showDeleteDialog(final Context context, final HttpCallback callback) {
        final MenuDialog dialog = new MenuDialog(context);
        dialog.addItem(R.string.forum_manage_delete, 2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AlertDialog.Builder adb = new AlertDialog.Builder(context);
                adb.setMessage(R.string.forum_manage_delete_prompt);
                adb.setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deletePost(callback);
                    }
                });
                adb.setNegativeButton(R.string.common_cancel, null);
                Dialog dialog2 = adb.create();
                dialog2.show();
            }
        });

        dialog.show();
    }

    /**
     * Unlike showDeleteDialog, delete here runs at once with no confirmation. Every item dismisses
     * the menu before acting, and filter reports the post.
     */
    public void showManageDialog(final Context context, final HttpCallback deleteCallback, final HttpCallback moveCallback, final HttpCallback filterCallback) {
        final MenuDialog dialog = new MenuDialog(context);
        dialog.addItem(R.string.forum_manage_delete, 2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deletePost(deleteCallback);
            }
        });

        dialog.addItem(R.string.forum_manage_move, 2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showSectionDialog(context, moveCallback);
            }
        });
        dialog.addItem(R.string.forum_manage_filter, 2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                reportPost(filterCallback);
            }
        });
        dialog.show();
    }

    /**
     * Sections come from the current user's cache entry "forum_sections". Without that cache an
     * error hint shows for 1.5 seconds; an empty cached list shows an empty menu. Picking a
     * section moves this post to that section's id.
     */
    final void showSectionDialog(Context context, final HttpCallback callback) {
        final MenuDialog menu = new MenuDialog(context);
        JSONObject rtn = CacheUtils.toJson(CacheUtils.read(Ixvirio.getAppContext(),
                AppModel.getInstance().getUserId(), "forum_sections"));
        if (rtn != null) {
            List<Section> sections = Section.parseList(rtn);
            for (final Section onesection : sections) {
                menu.addItem(onesection.name, 2,
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                menu.dismiss();
                                new ForumRequest(callback).movePost(post.id, onesection.id);
                            }
                        });
            }
            menu.show();
        } else {
            HintDialog.showError(context, R.string.error_code_20012, 1500L);
        }
    }

    private void deletePost(HttpCallback callback) {
        ForumRequest network = new ForumRequest(callback);
        network.deletePost(post.id);
    }

    /**
     * Compares server-adjusted seconds with createTime, so createTime is expected in seconds.
     * Example: a post created 100000 seconds ago gives 100000 < 172800, which is true.
     */
    final boolean isRecentlyPosted() {
        // 2 days
        int DATE_LIMIT = 3600 * 24 * 2;
        return System.currentTimeMillis() / 1000
                + AppSettings.getInt("client_server_adjust", 0)
                - post.createTime < DATE_LIMIT;
    }

    private void reportPost(HttpCallback callback) {
        ForumRequest network = new ForumRequest(callback);
        network.reportPost(post.id);
    }

    /**
     * Keeps URLSpan's click behaviour and sets underlining after the default link styling has been
     * applied.
     */
    class URLSpanUnderline extends URLSpan {

        public URLSpanUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
        }
    }


}
