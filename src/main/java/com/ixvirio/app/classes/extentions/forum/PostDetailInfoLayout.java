/*
 * Header view for a post's detail screen that shows the author's name, avatar, sex icon and time,
 * plus the title, body and follow state. It stays hidden until bindPost receives a non-null post.
 * Its buttons lead to sharing, to following through ForumApi.followPost, and to a more menu whose
 * items are handled by separate listener classes. handleAction maps action codes to ForumApi
 * calls, and code 1 first opens a picker of target sections.
 */
package com.ixvirio.app.classes.extentions.forum;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.dialog.ActionSheet;
import com.ixvirio.app.classes.common.dialog.LoadingDialog;
import com.ixvirio.app.model.Forum.ForumUser;
import com.ixvirio.app.model.Forum.Post;
import com.ixvirio.app.model.Forum.Section;
import com.ixvirio.app.model.SettingStore;
import com.ixvirio.app.net.api.ForumApi;
import com.ixvirio.app.utils.DensityUtils;
import com.ixvirio.app.utils.ImageLoader;
import com.ixvirio.app.utils.TimeUtils;

import java.util.List;

public class PostDetailInfoLayout extends LinearLayout {

	Post post;
	private View shareBtn;

	private View followBtn;
	private TextView followText;
	private ImageView followImg;

	private View userInfoLayout;
	private TextView nickName;
	private ImageView avatar;
	private ImageView sexIcon;
	private TextView timeText;
	private View moreBtn;
	private TextView moreText;

	private TextView titleText;
	private TextView contentText;

	private LoadingDialog loadingDialog;

	private InfoLayoutListener listener;

	/**
	 * This flag is read only inside bindContent, so a change takes effect at the next bindPost.
	 */
	boolean useHtml = false;

	private int pendingAction = 0;

	private OnClickListener moreClickListener = new DefaultMoreListener(this);

	public interface InfoLayoutListener {
	}

	public PostDetailInfoLayout(Context context) {
		super(context);
		this.initViews();
	}

	public PostDetailInfoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.initViews();
	}

	public void setHtmlEnabled(boolean useHtml) {
		this.useHtml = useHtml;
	}

	public void setListener(InfoLayoutListener listener) {
		this.listener = listener;
	}

	private void initViews() {
		this.setOrientation(VERTICAL);
		LayoutInflater inf = LayoutInflater.from(this.getContext());
		View view = inf.inflate(R.layout.extention_forum_post_detail_info,
				this, false);
		this.addView(view);
		nickName = (TextView) view.findViewById(R.id.nickName);

		shareBtn = view.findViewById(R.id.shareBtn);
		shareBtn.setOnClickListener(new ShareClickListener(this));

		followBtn = view.findViewById(R.id.followBtn);
		followBtn.setOnClickListener(new FollowClickListener(this));
		followText = (TextView) view.findViewById(R.id.followBtnText);
		followImg = (ImageView) view.findViewById(R.id.followBtnImg);
		avatar = (ImageView) view.findViewById(R.id.itemAvatarPhoto);
		sexIcon = (ImageView) view.findViewById(R.id.sex);
		timeText = (TextView) view.findViewById(R.id.itemTime);

		moreBtn = view.findViewById(R.id.moreBtn);
		moreText = (TextView) view.findViewById(R.id.moreText);
		contentText = (TextView) view.findViewById(R.id.postContent);
		titleText = (TextView) view.findViewById(R.id.postTitle);
		userInfoLayout = view.findViewById(R.id.useInfoLayout);
		// The header is hidden from the start so that an unbound header takes no space in the
		// list.
		this.setVisibility(GONE);
	}

	public void bindPost(Post post) {
		this.post = post;
		if (this.post != null) {
			setVisibility(VISIBLE);
			bindContent();
		} else {
			setVisibility(GONE);
		}
	}

	private void bindContent() {
		nickName.setText(this.post.author.nickName);

		if (isAuthor()) {
			moreText.setText(R.string.space_manage);
		} else {
			moreText.setText(R.string.more);
		}

		// Managers and the author get the shared DefaultMoreListener; everyone else gets a new
		// MoreClickListener on each bind.
		if (ForumSession.isManager() || isAuthor()) {
			moreBtn.setOnClickListener(moreClickListener);
		} else {
			moreBtn.setOnClickListener(new MoreClickListener(this));
		}

		// Appends a resize query asking for an image width equal to 34 dp in pixels; at density 2
		// that yields "?imageView/2/w/68".
		ImageLoader
				.display(avatar,
						post.author.avatar + "?imageView/2/w/"
								+ DensityUtils.dpToPx(34), true);

		// Only sex 1 shows the girl icon; 0 and any other value show the man icon.
		if (this.post.author.sex == 1) {
			sexIcon.setImageResource(R.drawable.extention_forum_girl);
		} else {
			sexIcon.setImageResource(R.drawable.extention_forum_man);
		}

		timeText.setText(TimeUtils.format(this.post.time));

		// A non-empty body is shown, parsed as HTML when useHtml is set; a null or empty body
		// falls back to the summary.
		if (this.post.content != null && !this.post.content.equals("")) {
			if (this.useHtml) {
				contentText.setText(Html.fromHtml(this.post.content));
			} else {
				contentText.setText(this.post.content);
			}
		} else {
			contentText.setText(this.post.summary);
		}

		this.titleText.setText(this.post.title);

		updateFollowState(this.post.followed);
	}

	/**
	 * Returns false for a signed-out user; otherwise compares the session user's id with the post
	 * author's id.
	 */
	private boolean isAuthor() {
		ForumUser user = ForumSession.getUser();
		if (user == null) {
			return false;
		}
		return user.id == this.post.author.id;
	}

	final void share() {
		PostShare.share(post, getContext());
	}

	/**
	 * Managers get a move item and everyone else gets a copy item; the delete item, with style 2,
	 * is added for everyone who opens the menu.
	 */
	final void showMoreMenu() {
		ActionSheet sheet = new ActionSheet(this.getContext());
		if (ForumSession.isManager()) {
			sheet.addItem(R.string.forum_manage_move, 1, new MoveItemListener(this, sheet));
		} else {
			sheet.addItem(R.string.copy, 1, new CopyItemListener(this, sheet));
		}

		sheet.addItem(R.string.forum_manage_delete, 2, new DeleteItemListener(this, sheet));
		sheet.show();
	}

	/**
	 * Works in seconds: the current time plus the stored client_server_adjust offset (default 0),
	 * minus post.time, must be under 172800. Example: with adjust 0, a post 100000 s old gives
	 * 100000 < 172800, so true; a post 200000 s old gives false.
	 */
	final boolean isWithinTwoDays() {
		long now = System.currentTimeMillis() / 1000L;
		int adjust = SettingStore.getInt("client_server_adjust", 0);
		return (now + adjust - post.time) < 2 * 24 * 3600;
	}

	final void updateFollowState(boolean isFollowed) {
		if (isFollowed) {
			followImg.setImageResource(R.drawable.space_like_normal);
			followText.setText(R.string.forum_followed);
			followText.setTextColor(0xFFF45595);
		} else {
			followImg.setImageResource(R.drawable.extention_forum_unfollow);
			followText.setText(R.string.forum_follow);
			followText.setTextColor(0xFF232323);
		}
	}

	/**
	 * Dismisses any dialog still showing first, so loadingDialog always refers to the newest one.
	 */
	final void showLoading() {
		hideLoading();
		loadingDialog = LoadingDialog.create(this.getContext());
		loadingDialog.show();
	}

	final void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	final void toggleFollow() {
		ForumApi api = new ForumApi(new FollowCallback(this, getContext()));
		api.followPost(this.post);
	}

	/**
	 * Code 1 opens the section picker, codes 2 and 3 call updatePost with 0 and 1, and code 4
	 * deletes. Any other code builds the API object but sends nothing. ActionCallback receives the
	 * code so it can handle the result.
	 */
	private void handleAction(int action) {
		ForumApi api = new ForumApi(new ActionCallback(this, getContext(), action));
		if (action == 1) {
			showSectionPicker(api);
		} else if (action == 2) {
			api.updatePost(post, 0);
		} else if (action == 3) {
			api.updatePost(post, 1);
		} else if (action == 4) {
			api.deletePost(post);
		}
	}

	// lists every section except the delete and report sections as move targets
	private void showSectionPicker(ForumApi api) {
		ActionSheet sheet = new ActionSheet(getContext());
		// The cast assumes ForumSession holds Section objects; the sheet lists them in that order.
		List<Section> sections = (List<Section>) ForumSession.getSections();
		for (Section section : sections) {
			// Names are compared case-insensitively with the app's own localized strings.
			if (section.name.equalsIgnoreCase(getContext().getString(
					R.string.forum_section_delete))
					|| section.name.equalsIgnoreCase(getContext().getString(
							R.string.forum_section_report))) {
				continue;
			}
			sheet.addTextItem(section.name, 1, new SectionItemListener(this, sheet, api, section));
		}
		sheet.show();
	}

}
