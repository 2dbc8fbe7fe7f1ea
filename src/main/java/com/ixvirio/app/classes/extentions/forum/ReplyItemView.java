/*
 * Builds one forum reply row as a custom LinearLayout. It inflates its layout into itself and
 * fills the avatar, name, sex icon, floor label, time and body text from a ForumReply. The content
 * sits inside a horizontal scroll view, next to a strip holding reply, report and delete controls.
 * setReply resets the scroll position and the expanded flag, so a recycled row starts collapsed.
 * showButtons and resetScroll post runnables to the scroll view, so the scrolling runs after
 * pending layout; click handlers for the three actions are supplied from outside through setters.
 */
package com.ixvirio.app.classes.extentions.forum;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.model.Forum.ForumReply;
import com.ixvirio.app.utils.DensityUtils;
import com.ixvirio.app.utils.ImageLoader;
import com.ixvirio.app.utils.TimeUtils;

public class ReplyItemView extends LinearLayout
{

    ImageView    avatar;
    TextView     nickName;
    ImageView    sex;
    TextView     floor;
    TextView     time;
    TextView     content;
    View         wholeLayout;
    private View replyView;
    private View reportButton;
    private View deleteButton;
    HorizontalScrollView scrollView;
    private LinearLayout btnLayout;
    /**
     * Cleared by both constructors and by every setReply call; it is package-private so the
     * runnables and click listener in this package can reach it.
     */
    boolean    expanded;

    public ReplyItemView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        expanded = false;
        init();
    }

    public ReplyItemView(Context context)
    {
        super(context);
        expanded = false;
        init();
    }

    /**
     * Inflates with this view as the root, so the layout's children attach directly to this
     * LinearLayout.
     */
    private void init()
    {
        View view = View.inflate(getContext(), R.layout.extention_forum_reply_list_item, this);
        avatar = (ImageView)view.findViewById(R.id.itemAvatarPhoto);
        nickName = (TextView)view.findViewById(R.id.nickName);
        // Caps the name at a third of the screen width; for example, on a 1080 px wide screen the
        // limit is 360 px.
        nickName.setMaxWidth(DensityUtils.getScreenWidth() / 3);
        sex = (ImageView)view.findViewById(R.id.sex);
        floor = (TextView)view.findViewById(R.id.itemFloor);
        time = (TextView)view.findViewById(R.id.itemTime);
        content = (TextView)view.findViewById(R.id.postContent);
        wholeLayout = view.findViewById(R.id.itemWholeLayout);
        // Making the content layer exactly one screen wide leaves everything else in the
        // horizontal scroll view off-screen until it is scrolled. setLayoutParams re-applies the
        // changed params so the new width takes effect.
        wholeLayout.getLayoutParams().width = DensityUtils.getScreenWidth();
        wholeLayout.setLayoutParams(wholeLayout.getLayoutParams());
        scrollView = (HorizontalScrollView)view.findViewById(R.id.scrollView);
        scrollView.setSmoothScrollingEnabled(true);
        btnLayout = (LinearLayout)view.findViewById(R.id.btnLayout);
        replyView = view.findViewById(R.id.spaceReply);
        reportButton = view.findViewById(R.id.reportBtn);
        deleteButton = view.findViewById(R.id.deleteBtn);
    }

    public void setReply(ForumReply forumreply)
    {
        ImageLoader.displayImage(avatar, (new StringBuilder()).append(forumreply.author.avatar).append("?imageView/2/w/").append(DensityUtils.dip2px(34F)).toString(), Boolean.valueOf(true));
        nickName.setText(forumreply.author.nickName);
        // A sex value of 0 shows the man icon, and any other value shows the girl icon.
        if(forumreply.author.sex == 0)
            sex.setImageResource(R.drawable.extention_forum_man);
        else
            sex.setImageResource(R.drawable.extention_forum_girl);
        // The floor number is followed by the localized forum_floor suffix; for example, floor 3
        // becomes "3" plus that suffix.
        floor.setText((new StringBuilder()).append(forumreply.floor).append(com.ixvirio.app.utils.HtmlUtils.getString(R.string.forum_floor)).toString());
        time.setText(TimeUtils.formatTime(forumreply.createdAt));
        // A deleted reply shows a fixed string, and its content and replyTo are ignored.
        if(forumreply.deleted)
            content.setText(R.string.forum_reply_is_deleted);
        else
        if(forumreply.replyTo != null && forumreply.replyTo.floor > 0)
        {
            String s = forumreply.replyTo.author.nickName;
            String s2 = String.format(com.ixvirio.app.utils.HtmlUtils.getString(R.string.forum_reply_to), new Object[] {
                s
            });
            if(forumreply.content.startsWith(s2))
                content.setText(forumreply.content);
            else
                content.setText((new StringBuilder()).append(s2).append(forumreply.content).toString());
        } else
        {
            content.setText(forumreply.content);
        }
        // A recycled row may have been scrolled open, so it is scrolled back and marked collapsed.
        scrollView.scrollTo(0, 0);
        expanded = false;
        wholeLayout.requestLayout();
        // Each bind installs a fresh click listener that holds this view.
        wholeLayout.setOnClickListener(new ReplyClickListener(this));
    }

    /**
     * The button strip is made visible first, and the scroll is posted so it runs after the layout
     * pass that accounts for the strip.
     */
    final void showButtons()
    {
        btnLayout.setVisibility(View.VISIBLE);
        invalidate();
        scrollView.post(new ScrollToTopRunnable(this));
    }

    /**
     * The divider3 view is hidden together with the delete button.
     */
    public void hideDeleteButton()
    {
        deleteButton.setVisibility(View.GONE);
        findViewById(R.id.divider3).setVisibility(View.GONE);
        invalidate();
    }

    public void showDeleteButton()
    {
        deleteButton.setVisibility(View.VISIBLE);
        findViewById(R.id.divider3).setVisibility(View.VISIBLE);
        invalidate();
    }

    /**
     * Posted rather than run directly, so the reset happens after any pending layout.
     */
    final void resetScroll()
    {
        scrollView.post(new ScrollResetRunnable(this));
    }

    public void setDeleteListener(android.view.View.OnClickListener onclicklistener)
    {
        deleteButton.setOnClickListener(onclicklistener);
    }

    public void setReplyListener(android.view.View.OnClickListener onclicklistener)
    {
        replyView.setOnClickListener(onclicklistener);
    }

    public void setReportListener(android.view.View.OnClickListener onclicklistener)
    {
        reportButton.setOnClickListener(onclicklistener);
    }
}
