/*
 * Binds one Comment to a swipeable comment row: the avatar, the name, the content with faces
 * rendered, the formatted time, and a report action that the swipe reveals. The constructor takes
 * the row's ViewHolder from the layout and attaches the given swipe listener. setCommentInfo must
 * be called before render, because render reads commentInfo with no null checks. render hides the
 * report controls and turns off swiping on the current user's own comments. It then binds the
 * report click, which closes the swipe and opens the report dialog for the stored comment.
 */
package com.ixvirio.app.classes.street.presenter;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.classes.chat.input.faces.ClassicFaceFactory;
import com.ixvirio.app.classes.street.model.Comment;
import com.ixvirio.app.classes.street.widget.StreetCommentLayout;
import com.ixvirio.app.model.User;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.widget.swipeLayout.SwipeLayout;

public class StreetCommentPresenter extends BaseMallPresenter {

    private StreetCommentLayout.ViewHolder viewHolder;

    private Context context;
    private OnReplyActionListener onReplyActionListener;
    private int position;
    private Comment commentInfo;


    public StreetCommentPresenter(final Context context, final OnReplyActionListener onReplyActionListener, final int position, final StreetCommentLayout commentLayout, SwipeLayout.SwipeListener swipeListener) {

        this.context = context;
        this.onReplyActionListener = onReplyActionListener;
        this.position = position;

        viewHolder = commentLayout.getViewHolder();
        viewHolder.commentLayout.addSwipeListener(swipeListener);
    }

    /**
     * The avatar URL gets an "?imageView/2/w/" query with 34 dp converted to pixels by
     * ScreenUtils, so the image is requested at that width.
     */
    public void render() {

        //评论者头像
        ImageDisplayUtils.showImageWithUrl(viewHolder.commentAvatar,
                commentInfo.getCouplePhoto() + "?imageView/2/w/" + ScreenUtils.dip2px(34.0f),
                true);

        viewHolder.commentNameTxt.setText(commentInfo.getName());
        //设置评论内容
        viewHolder.commentContentTxt.setText(commentInfo.getContent());

        viewHolder.commentTimeTxt.setText(TimeUtils.timestampFormat(commentInfo.getCreatedTime()));

        //显示表情
        ClassicFaceFactory.getInstance().render(viewHolder.commentContentTxt);

        // The user ids are compared as values. Users cannot report their own comments, and turning
        // swiping off keeps the hidden report panel from being revealed.
        if (commentInfo.getUid() == User.getInstance().getUserId()) {
            setReportLayoutVisibility(viewHolder, View.GONE);
            viewHolder.commentLayout.setSwipeEnabled(false);
        } else {
            setReportLayoutVisibility(viewHolder, View.VISIBLE);
            viewHolder.commentLayout.setSwipeEnabled(true);
        }
        // The listener is rebound on every render. setOnClickListener replaces the previous
        // listener, so repeated renders do not stack click handlers.
        bindListener();
    }

    public void bindListener() {
        if (viewHolder != null) {
            viewHolder.reportIconLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The swipe panel is closed before the report dialog opens, so the row is back
                    // in its resting state behind the dialog.
                    viewHolder.commentLayout.close();
                    report();
                }
            });
        }
    }

    public void report() {
        StreetReportPresenter.showReportDialog(context, commentInfo);
    }

    /**
     * The report icon and its divider are always shown or hidden together.
     */
    private void setReportLayoutVisibility(StreetCommentLayout.ViewHolder viewHolder, int visibility) {
        viewHolder.reportIconLayout.setVisibility(visibility);
        viewHolder.reportDivider.setVisibility(visibility);
    }

    public void setCommentInfo(Comment commentInfo) {
        this.commentInfo = commentInfo;
    }

    /**
     * Declares no methods.
     */
    public interface OnReplyActionListener {
    }
}
