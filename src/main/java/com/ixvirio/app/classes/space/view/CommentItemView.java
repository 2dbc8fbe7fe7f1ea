/*
 * Renders one comment row: it inflates the comment layout, fills in avatar, name, time and text,
 * and exposes reply, report and delete buttons. The setters fill the row's content, and
 * bindComment records the space and comment ids and picks content-tap listeners by whether the
 * viewer owns the space. For a visitor, the reply and delete buttons are hidden. The stored ids
 * are read later by onReport, which turns a report callback into a SpaceRequest.
 */
package com.ixvirio.app.classes.space.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.space.MessageItem;
import com.ixvirio.app.classes.space.Space;
import com.ixvirio.app.net.request.SpaceRequest;
import com.ixvirio.app.utils.AppUtils;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.utils.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onReport reads the ids saved by bindComment, so bindComment must run before a report can carry
 * real ids; until then both are 0.
 */
public class CommentItemView extends LinearLayout implements HeartbeatTask.ReportListener{
    HorizontalScrollView scrollView;
    private LinearLayout contentLayout;
    private ImageView avatarPhoto;
    private TextView timeView;
    private TextView contentView;
    private TextView contentNameView;
    private LinearLayout btnLayout;
    private View replyView;
    private View reportView;
    private View deleteView;
    private int spaceId;
    private int commentId;
    /**
     * Set by startRefresh and startLoading and cleared by stopLoading before each runnable is
     * posted, so it reflects the requested state before the runnable has run.
     */
    boolean refreshing = false;

    public CommentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public CommentItemView(Context context, AttributeSet attrs) {super(context, attrs);initViews();}

    public CommentItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.space_comment_item, this);
        assert v != null;
        scrollView = v.findViewById(R.id.scrollView);
        contentLayout = v.findViewById(R.id.contentLayout);
        // Fixes the content row at the full screen width whatever its text length; the width is
        // written into the existing params, which takes effect because the view has not been laid
        // out yet.
        contentLayout.getLayoutParams().width = DensityUtil.getScreenWidth();
        avatarPhoto = v.findViewById(R.id.spaceCommentItemAvatarPhoto);
        timeView = v.findViewById(R.id.spaceCommentItemTime);
        contentView = v.findViewById(R.id.spaceCommentItemContent);
        contentNameView = v.findViewById(R.id.spaceCommentItemContentName);
        btnLayout = v.findViewById(R.id.btnLayout);
        replyView = v.findViewById(R.id.spaceReply);
        reportView = v.findViewById(R.id.reportBtn);
        deleteView = v.findViewById(R.id.deleteBtn);
        scrollView.setSmoothScrollingEnabled(true);
    }

    public void bindComment(Space space, JSONObject comment) {
        try {
            // A malformed comment throws JSONException here or on the id read, which is only
            // logged. That leaves commentId unchanged, and spaceId too if parsing failed first,
            // and attaches no avatar listener.
            final MessageItem msg = new MessageItem(comment);
            spaceId = space.getId();
            commentId = comment.getInt("id");
            // Avatar taps are wired only when the comment's author space is not the owner's own
            // space.
            if (!msg.getSpace().IsOwner()) {
                avatarPhoto.setOnClickListener(new AvatarClickListener(this, comment));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // Visitors get the same button hiding that showReplyOnly performs, but with a different
        // content-tap listener.
        if (space.IsOwner()) {
            contentLayout.setOnClickListener(new OwnerContentClickListener(this));
        } else {
            this.btnLayout.setVisibility(VISIBLE);
            replyView.setVisibility(GONE);
            deleteView.setVisibility(GONE);
            findViewById(R.id.divider1).setVisibility(GONE);
            findViewById(R.id.divider3).setVisibility(GONE);
            invalidate();
            contentLayout.setOnClickListener(new ReplyContentClickListener(this));
        }
        // Report is wired in both branches; setReportClickListener can later replace this
        // listener.
        reportView.setOnClickListener(new DefaultReportClickListener(this));
    }

    public void setContentClickListener() {
        contentLayout.setOnClickListener(new ContentClickListener(this));
    }

    public void setReportClickListener() {
        reportView.setOnClickListener(new ReportClickListener(this));
    }

    public void setDeleteListener(OnClickListener listener) {
        deleteView.setOnClickListener(listener);
    }

    public void setReplyListener(OnClickListener listener) {
        this.replyView.setOnClickListener(listener);
    }

    /**
     * Set ContentName
     */
    public void setContentName(String title) {
        this.contentNameView.setText(title);
    }

    public void setTime(String time) {
        this.timeView.setText(time);
    }

    /**
     * Set Comment Content
     */
    public void setContent(String content) {
        this.contentView.setText(content);
    }

    public void setAvatar(String url) {
        ImageLoader.load(this.avatarPhoto, url);
    }

    /**
     * post queues the runnable on the UI thread's message queue, so it runs after the current pass
     * instead of immediately; startLoading and stopLoading work the same way.
     */
    public void startRefresh() {
        refreshing = true;
        scrollView.post(new RefreshRunnable(this));
    }

    public void startLoading() {
        refreshing = true;
        scrollView.post(new LoadingRunnable(this));
    }

    public void stopLoading() {
        refreshing = false;
        scrollView.post(new StopLoadingRunnable(this));
    }

    private void requestReport(int spaceId, int commentId, String content) {
        SpaceRequest request = new SpaceRequest(new ReportCallback(this, getContext()));
        request.report(spaceId, commentId, content);
    }

    public void showReplyOnly() {
        this.btnLayout.setVisibility(VISIBLE);
        replyView.setVisibility(GONE);
        deleteView.setVisibility(GONE);
        findViewById(R.id.divider1).setVisibility(GONE);
        findViewById(R.id.divider3).setVisibility(GONE);
        invalidate();
        contentLayout.setOnClickListener(new ContentOnlyClickListener(this));
    }

    @Override
    public void onReport(String content, int type) {
        // The report text is a localized prefix followed by the given content; the type argument
        // is not used.
        requestReport(spaceId, commentId, AppUtils.getString(R.string.space_report_comment) + content);
    }
}
