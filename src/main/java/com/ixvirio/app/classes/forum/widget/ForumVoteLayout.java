/*
 * Builds a forum vote card: it inflates its layout, fills the item container with a fixed number
 * of vote rows, and gathers the card's header views into a holder. Clicking any row passes that
 * holder and the context to the registered handler. markAllVoted then makes every row show its
 * result bar. Rows are built before the holder is filled, and the holder shares the same row list.
 */
package com.ixvirio.app.classes.forum.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.forum.controller.VoteActionHandler;

import java.util.ArrayList;
import java.util.List;

public class ForumVoteLayout extends LinearLayout {
    private LinearLayout rootView = null;
    private LinearLayout itemLayout = null;//投票列表项容器
    private Context context = null;
    /**
     * Number of rows built; the item container gets 75 pixels per row, so 3 rows make it 225
     * pixels tall.
     */
    private int voteCount = 3;
    private List<ForumVoteItemView> itemViews = new ArrayList<ForumVoteItemView>();
    private VoteActionHandler callback = null;
    private VoteHolder holder = null;
    /**
     * Still false when init builds the rows, so they start unvoted and animate once they are
     * marked.
     */
    private boolean voted = false;

    public ForumVoteLayout(Context context) {
        super(context);
        init(context);
    }

    public ForumVoteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ForumVoteLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(final Context context) {
        this.context = context;
        this.rootView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.forum_vote_layout, this);
        this.itemLayout = (LinearLayout) rootView.findViewById(R.id.forum_vote_itemLayout);
        // buildItems runs first; the holder then takes a reference to itemViews, so a rebuild,
        // which clears and refills that list, would also change holder.items.
        buildItems();
        bindViews();
    }

    /**
     * 创建投票列表项
     */
    private void buildItems() {
        itemLayout.removeAllViews();
        itemViews.clear();
        // The cast requires the container's layout params to be LinearLayout params. Each row has
        // weight 1 and zero height, so the rows share the fixed height equally.
        LayoutParams layoutParams = (LayoutParams) itemLayout.getLayoutParams();
        layoutParams.height = voteCount * 75;
        itemLayout.setLayoutParams(layoutParams);

        for (int i = 0; i < voteCount; ++i) {
            ForumVoteItemView itemView = new ForumVoteItemView(context, voted);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
            params.weight = 1;

            // Every row gets the same colors, text and 80% progress.
            itemView.setBarColor(R.color.forum_black_text_color);
            itemView.setLabelColor(R.color.white);
            itemView.setVoteText("hello");
            itemView.setProgress(80);
            itemView.setVisibility(VISIBLE);
            itemLayout.addView(itemView, params);
            itemViews.add(itemView);
            // Replaces the row's own empty listener, because the row's inflated container is the
            // row itself.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitVote();
                }
            });
        }
    }

    public void setCallback(VoteActionHandler handler) {
        this.callback = handler;
    }

    /**
     * Does nothing when no handler is set; the same holder is passed whichever row was clicked.
     */
    public void submitVote() {
        if (null != callback) {
            callback.handleVote(holder, context);
        }
    }

    /**
     * The view argument is not used; each row marks itself once, and repeated calls change
     * nothing.
     */
    public void markAllVoted(View view) {
        for (ForumVoteItemView item : itemViews) {
            item.markVoted();
        }
    }

    private void bindViews() {
        holder = new VoteHolder();

        holder.avatar = (ImageView) rootView.findViewById(R.id.forum_vote_itemAvatarPhoto);
        holder.nickName = (TextView) rootView.findViewById(R.id.forum_vote_nickName);
        holder.sexIcon = (ImageView) rootView.findViewById(R.id.forum_card_sex);
        holder.updateTime = (TextView) rootView.findViewById(R.id.forum_vote_updateTime);
        holder.voteCount = (TextView) rootView.findViewById(R.id.forum_vote_voteCount);
        holder.replyCount = (TextView) rootView.findViewById(R.id.forum_vote_replyCount);
        holder.title = (TextView) rootView.findViewById(R.id.forum_vote_title);
        holder.items = itemViews;
    }

    public class VoteHolder {
        public ImageView avatar; //用户散仙图标
        public TextView title; //帖子标题
        public TextView nickName; //用户昵称
        public TextView updateTime; //发表时间
        public ImageView sexIcon; //用户性别图标
        public TextView replyCount; //回复个数
        public TextView voteCount; //投票个数
        public List<ForumVoteItemView> items;
    }
}
