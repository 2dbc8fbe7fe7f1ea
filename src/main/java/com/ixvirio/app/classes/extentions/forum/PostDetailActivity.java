/*
 * Shows one forum post with its replies in a pull-to-refresh list whose header is a
 * PostDetailInfoLayout. It opens either with a full Post, which fills the header at once, or with
 * just an id, from which the topic URL is built. Replies are paged 20 at a time through
 * ForumApi.getReplies in descending or ascending order, and each order is kept in its own list.
 * Reports and reply deletion also go through ForumApi, and finishWithResult reports the outcome to
 * the caller.
 */
package com.ixvirio.app.classes.extentions.forum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.dialog.ActionSheet;
import com.ixvirio.app.classes.common.dialog.ConfirmDialog;
import com.ixvirio.app.classes.common.dialog.LoadingDialog;
import com.ixvirio.app.model.Forum.ForumReply;
import com.ixvirio.app.model.Forum.ForumUser;
import com.ixvirio.app.model.Forum.Post;
import com.ixvirio.app.net.api.ForumApi;
import com.ixvirio.app.widget.PullToRefreshListViewEx;
import com.ixvirio.app.widget.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class PostDetailActivity extends ForumBaseActivity implements AbsListView.OnScrollListener,
		PostDetailInfoLayout.InfoLayoutListener {

	private static final int REPLIES_LENGTH = 20;

	private TopBarView topBar;

	PullToRefreshListViewEx replyList;
	ReplyAdapter replyAdapter;

	PostDetailInfoLayout infoLayout;
	Post post;

	private LoadingDialog loadingDialog;

	private String postUrl = null;
	/**
	 * Holds the replies loaded in descending order; ascReplies holds the ascending ones, so each
	 * order pages from its own size.
	 */
	List replies = new ArrayList();
	List ascReplies = new ArrayList();

	/**
	 * reloading makes the next load start at offset 0 and end as a pull-to-refresh; otherwise
	 * loads continue from the current list size.
	 */
	boolean reloading = false;
	boolean canLoadMore = true;

	// 0--desc,1--asc
	int sortMode = 0;

	/**
	 * While true, every load entry point returns without sending a request; onRepliesLoaded sets
	 * it back to false.
	 */
	boolean busy = false;

	/**
	 * Passes both the id and the parcelled Post, so onCreate can take the URL from the post and
	 * the header is filled without a fetch.
	 */
	public static void startWithPost(Activity activity, Post post) {
		Intent intent = new Intent();
		intent.putExtra("post_id", post.id);
		intent.putExtra("post", post);
		intent.setClass(activity, PostDetailActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	/**
	 * Only the id travels here; onCreate then builds the topic URL from it, and the header stays
	 * hidden because post is null.
	 */
	public static void startWithId(Activity activity, int id) {
		Intent intent = new Intent();
		intent.putExtra("post_id", id);
		intent.setClass(activity, PostDetailActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.extention_forum_post_detail);

		post = getIntent().getParcelableExtra("post");
		if (post != null) {
			postUrl = post.url;
		}

		// This is the fallback when no post arrived or the post carried no URL; a missing id extra
		// becomes 0, which gives "api/v1/topics/0".
		if (postUrl == null) {
			int postId = getIntent().getIntExtra("post_id", 0);
			postUrl = "api/v1/topics/" + postId;
		}

		initTopBar();
		initReplyList();
	}

	private void initReplyList() {
		infoLayout = new PostDetailInfoLayout(this);
		infoLayout.setListener(this);
		replyList = (PullToRefreshListViewEx) findViewById(R.id.replyList);
		replyList.setOnRefreshListener(new ReplyRefreshListener(this));
		replyList.setOnLoadMoreListener(new ReplyLoadMoreListener(this));
		infoLayout.bindPost(this.post);
		final ListView list = (ListView) replyList.getRefreshableView();
		list.addHeaderView(infoLayout);
		replyList.setOnScrollListener(this);
		replyAdapter = new ReplyAdapter(this);
		replyList.setAdapter(replyAdapter);

		// Without a post, the header stays hidden and only the refresh state is set. With a post,
		// the first descending page is requested at offset 0, because replies is still empty.
		if (post == null) {
			onRefresh();
		} else {
			infoLayout.setHtmlEnabled(post.html);
			replyList.showLoadMore();
			this.loadDescReplies();
		}
	}

	private void initTopBar() {
		topBar = (TopBarView) findViewById(R.id.topbar);
		topBar.setLeftButton(R.drawable.topbar_left_back, -1);
		topBar.setOnLeftClickListener(new ReplyBackListener(this));
		topBar.setRightButton(R.drawable.topbar_right_btn_bg, R.string.reply);
		topBar.setOnRightClickListener(new ReplyClickListener(this));
	}

	final void reloadReplies() {
		if (busy) {
			return;
		}

		reloading = true;
		if (sortMode == 0) {
			loadDescReplies();
		} else {
			loadAscReplies();
		}
	}

	@Override
	public void onRefresh() {
		replyList.setRefreshing(false);
		reloading = true;
	}

	@Override
	protected void onRemind(int remindCount) {
	}

	protected void onLoadMore() {
		if (busy) {
			return;
		}

		if (!canLoadMore) {
			replyList.hideLoadMore();
			return;
		}

		replyList.showLoadMore();

		if (sortMode == 0) {
			loadDescReplies();
		} else {
			loadAscReplies();
		}
	}

	private void loadDescReplies() {
		if (busy) {
			return;
		}

		ForumApi api = new ForumApi(new DescLoadCallback(this, this));
		// Example: with 40 replies already held, a non-reload call asks for offset 40 and 20
		// items, which are the 41st to 60th replies.
		if (reloading) {
			api.getReplies(postUrl, "desc", 0, REPLIES_LENGTH);
		} else {
			int startPos = replies.size();
			api.getReplies(postUrl, "desc", startPos, REPLIES_LENGTH);
		}

	}

	private void loadAscReplies() {
		if (busy) {
			return;
		}

		ForumApi api = new ForumApi(new AscLoadCallback(this, this));
		if (reloading) {
			api.getReplies(postUrl, "asc", 0, REPLIES_LENGTH);
		} else {
			final int startPos = ascReplies.size();
			api.getReplies(postUrl, "asc", startPos, REPLIES_LENGTH);
		}
	}

	/**
	 * A reload ends the pull-to-refresh animation and clears reloading, while a page load hides
	 * the footer instead; both paths re-enable loading more.
	 */
	private void onRepliesLoaded(int count) {
		hideLoading();

		if (reloading) {
			reloading = false;
			replyList.onRefreshComplete();
		} else {
			replyList.hideLoadMore();
		}

		busy = false;
		canLoadMore = true;
	}

	/**
	 * Returns false when no forum user is signed in; otherwise compares the session user's id with
	 * the reply author's id.
	 */
	private boolean isAuthor(ForumReply reply) {
		ForumUser user = ForumSession.getUser();
		if (user == null) {
			return false;
		}
		if (user.id == reply.author.id)
			return true;
		return false;
	}

	/**
	 * Offers three fixed reasons plus an "other" option, each handled by its own listener that
	 * receives the sheet and the reply.
	 */
	public void showReportMenu(final ForumReply reply) {
		final ActionSheet sheet = new ActionSheet(this);
		sheet.setTitle(getString(R.string.forum_report)
				+ getString(R.string.forum_reason));
		sheet.addItem(R.string.forum_report_reason_1, 1, new ReportReasonListener1(this, sheet, reply));
		sheet.addItem(R.string.forum_report_reason_2, 1, new ReportReasonListener2(this, sheet, reply));
		sheet.addItem(R.string.forum_report_reason_3, 1, new ReportReasonListener3(this, sheet, reply));
		sheet.addItem(R.string.forum_report_reason_other, 1, new ReportOtherListener(this, sheet, reply));
		sheet.show();
	}

	public void showReportThanks() {
		final ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setSingleButton(new ReportThanksListener(this, dialog));
		dialog.setMessage(R.string.forum_report_thanks);
		dialog.show();
	}

	/**
	 * The report text is built from the post, the reply and the chosen reason, and is sent against
	 * the post.
	 */
	private void sendReport(ForumReply reply, String reason) {
		String message = ForumPopupHelper.buildReportMessage(post, reply, reason);
		ForumApi api = new ForumApi(new ReportCallback(this, this));
		api.report(post, message);
	}

	final void deleteReply(ForumReply reply) {
		ForumApi api = new ForumApi(new DeleteReplyCallback(this, this));
		api.deleteReply(reply);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	class ReplyAdapter extends BaseAdapter {
		private Context context;
		/**
		 * This field shadows the activity's replies field; inside the adapter, replies always
		 * means this list, which setReplies replaces as a whole.
		 */
		private List replies = new ArrayList();

		@Override
		public Object getItem(int position) {
			return this.getReply(position);
		}

		public ReplyAdapter(Context context) {
			this.context = context;
		}

		public void setReplies(List replies) {
			this.replies = replies;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return replies.size();
		}

		public ForumReply getReply(int pos) {
			return (ForumReply) replies.get(pos);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, final ViewGroup parent) {
			ReplyItemView itemView = null;
			
			// A recycled row is reused when it carries a tag. The tag is the ReplyItemView itself,
			// so a new one is created only when no tagged row is available.
			if (convertView == null || convertView.getTag() == null) {

				itemView = new ReplyItemView(context);
				itemView.setTag(itemView);
				convertView = itemView;

			} else {
				itemView = (ReplyItemView) convertView.getTag();
			}

			final ForumReply reply = getReply(position);

			// Listeners and the action set are applied again on every bind, because a recycled row
			// may still hold those of another reply.
			itemView.bindReplyData(reply);
			itemView.setOnLikeClickListener(new ReplyLikeListener(this, reply));
			itemView.setOnMoreClickListener(new ReplyMoreListener(this, reply));
			if (ForumSession.isManager()
					|| PostDetailActivity.this.isAuthor(reply)) {
				itemView.showManageActions();
			} else {
				itemView.showNormalActions();
			}
			itemView.setOnReportClickListener(new ReplyReportListener(this, reply));

			return convertView;
		}
	}

	final void showLoading() {
		loadingDialog = LoadingDialog.create(this);
		loadingDialog.show();
	}

	final void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	public void finishWithResult(boolean success) {
		if (success) {
			setResult(RESULT_OK);
			broadcastDelete();
			exitWithAnimation();
		} else {
			setResult(RESULT_CANCELED);
			exitWithAnimation();
		}
	}

	/**
	 * Receivers listening for this action string get the post under "postData"; post is null there
	 * if the activity was opened by id.
	 */
	private void broadcastDelete() {
		Intent intent = new Intent();
		intent.setAction("deletePostAction");
		intent.putExtra("postData", post);
		sendBroadcast(intent);
	}

}
