/*
 * Shows the comment list for a space: each CommentItemView row is followed by a 1px divider,
 * appended to a container under a header that shows the comment count. loadComments renders the
 * comments the Space already holds, and loadMore requests the next page of 15 using lastCommentId
 * as the cursor; its callback is expected to feed addComments. The loading and noMore flags gate
 * paging, and a trailing spinner row stays at the end while more may follow. addComment puts a
 * locally posted comment on top, and showDeleteDialog asks for confirmation before a delete.
 */
package com.ixvirio.app.classes.space.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.Dialogs;
import com.ixvirio.app.classes.space.Space;
import com.ixvirio.app.net.request.SpaceRequest;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.app.utils.DensityUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentsView extends LinearLayout {
    LinearLayout container;
    TextView description;
    Space space;
    /**
     * Id of the most recently appended comment, sent as the paging cursor; it is 0 before any
     * comment has been rendered.
     */
    private int lastCommentId = 0;
    /**
     * Set by loadMore and never cleared in this class, so whatever handles the response has to
     * reset it before another page can be requested.
     */
    Boolean loading = false;
    Boolean noMore = false;

    public CommentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommentsView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.space_comment_fragment, this);
        bindViews(v, null);
    }

    public void bindViews(View view, Bundle savedInstanceState) {
        container = view.findViewById(R.id.spaceCommentFragmentContainer);
        description = view.findViewById(R.id.spaceCommentFragmentDescription);
    }

    public void loadMore() {
        if (!noMore && !this.loading) {
            this.loading = true;
            SpaceRequest request = new SpaceRequest(new LoadCommentsCallback(this, getContext()));
            // A Space without an id uses the overload that takes no space id; otherwise the id is
            // unboxed for the per-space request.
            if (this.space.getId() == null) {
                request.loadComments(lastCommentId, 15);
            } else {
                request.loadComments(this.space.getId().intValue(), lastCommentId, 15);
            }
        }
    }

    public void setSpace(Space space) {
        this.space = space;
    }

    public void loadComments() {
        if (this.space != null && this.space.getComments() != null) {
            try {
                addComments(this.space.getComments(), true);
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    public void addComments(JSONArray comments, boolean firstLoad) throws JSONException {
        if (firstLoad) {
            // After a clear, the removeLoadingView call below finds an empty container and does
            // nothing. On later pages it removes the spinner row added by the previous call.
            container.removeAllViews();
        }
        removeLoadingView();
        description.setText(String.format(getResources().getString(R.string.space_comment_description), this.space.getCommentsCount()));
        for(int i = 0; i < comments.length(); i ++) {
            JSONObject comment = comments.getJSONObject(i);
            CommentItemView v = new CommentItemView(getContext());
            v.setAvatar(comment.getJSONObject("from_space").getString("avatar_url") + "!android.avatar.small");
            v.setTime(TimeUtils.formatTime(comment.getLong("created_at")));
            v.setContentName(String.format(getResources().getString(R.string.space_name_short2),
                    comment.getJSONObject("from_space").getString("username_m"),
                    comment.getJSONObject("from_space").getString("username_f")));
            String content = comment.getString("content");
            // A reply gets a localized prefix naming both usernames of the target space, but only
            // when that object carries username_m.
            if (comment.has("reply_to_space")) {
                JSONObject msg = comment.getJSONObject("reply_to_space");
                if (msg != null && msg.has("username_m")) {
                    content = String.format(getResources().getString(R.string.space_reply_to_space), msg.getString("username_m"), msg.getString("username_f")) + content;
                }
            }
            v.setContent(content);
            container.addView(v);
            ImageView div = new ImageView(getContext());
            div.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
            div.setBackgroundResource(R.drawable.space_divider);
            container.addView(div);
            // Overwritten on every row, so after the loop it holds the id of the last comment in
            // the page.
            this.lastCommentId = comment.getInt("id");
            v.bindComment(this.space, comment);
            // Only the owner gets delete and reply handlers; for visitors, bindComment has just
            // hidden those buttons.
            if (space.IsOwner()) {
                v.setDeleteListener(new CommentDeleteListener(this, v, div, comment));
                v.setReplyListener(new ReplyListener(this, comment, v));
            }
        }
        // A later page shorter than 15 ends paging without a spinner, but a first load always adds
        // one whatever its size. For example, a first load of 3 comments shows a spinner and
        // leaves noMore false, while a second page of 3 sets noMore true.
        if (comments.length() < 15 && !firstLoad) {
            noMore = true;
        } else {
            noMore = false;
            addLoadingView();
        }
    }

    public void addLoadingView() {
        RelativeLayout view = new RelativeLayout(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(40.0F)));
        ProgressBar ok = new ProgressBar(getContext());
        ok.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_view_grey_anim));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtil.dp2px(20.0F), DensityUtil.dp2px(20.0F));
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        ok.setLayoutParams(lp);
        view.addView(ok);
        container.addView(view);
    }

    public void removeLoadingView() {
        // Removes whatever child is last, which relies on the spinner having been the last view
        // added; the guard only covers an empty container.
        if(container.getChildCount() - 1 >= 0) {
            container.removeViewAt(container.getChildCount() - 1);
        }
    }

    public void addComment(String content, int position, boolean onlyShowreply) {
        Space me = Space.loadFromPref();
        CommentItemView v = new CommentItemView(getContext());
        v.setContentName(me.getNicknameShort2());
        v.setAvatar(me.getCouplePhotoSmall());
        v.setTime(TimeUtils.formatTime(TimeUtils.currentTime()));
        v.setContent(content);
        // New comments go on top: the row at index 0 and its divider at index 1, ahead of older
        // rows and the trailing spinner.
        this.container.addView(v, 0);
        ImageView div = new ImageView(getContext());
        div.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        div.setBackgroundResource(R.drawable.space_divider);
        container.addView(div, 1);
        // bindComment is not called for a local comment, so these setters supply its handlers, and
        // the delete handler identifies the comment by position.
        v.setContentClickListener();
        v.setReportClickListener();
        v.setDeleteListener(new NewCommentDeleteListener(this, v, div, position));
        v.setReplyListener(new NewCommentReplyListener(this, v));
        if(onlyShowreply) {
            v.showReplyOnly();
        }
    }

    /**
     * Builds a confirm dialog whose delete listener receives the row, its divider and the
     * position, while cancel gets only the dialog.
     */
    public void showDeleteDialog(View viewById, View div, int position) {
        Dialogs.CommonDialog dialog = new Dialogs.CommonDialog(getContext());
        dialog.setMessage(R.string.space_comment_del_des);
        dialog.setPositiveButton(R.string.delete, new DeleteConfirmListener(this, dialog, viewById,
                div, position));
        dialog.setNegativeButton(R.string.cancel, new DeleteCancelListener(this, dialog));
        dialog.show();
    }
}
