/*
 * Feeds a list view with Comment rows, each drawn by a StreetCommentLayout whose
 * StreetCommentPresenter is kept as the view's tag and rebound when the view is reused. When at
 * least 20 comments are held and hasMore is set, one extra trailing row shows a spinner for
 * loading more. The adapter also remembers the last swiped-open row, so opening another row closes
 * it.
 */
package com.ixvirio.app.classes.street.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.model.Comment;
import com.ixvirio.app.classes.street.presenter.StreetCommentPresenter;
import com.ixvirio.app.classes.street.widget.StreetCommentLayout;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.app.widget.swipeLayout.SwipeLayout;

import java.util.ArrayList;

public class StreetCommentsListAdapter extends BaseAdapter {

	private ArrayList<Comment> dataList = new ArrayList<Comment>();
	private Context context;
	private StreetCommentPresenter mallCommentPresenter;
	/**
	 * Last row whose swipe layout opened; onOpen closes it when a different row opens, so only one
	 * row shows its swipe actions at a time.
	 */
	private StreetCommentLayout preRevealLayout = null;
	/**
	 * Starts true; together with the 20-item threshold it decides whether the spinner row is
	 * appended.
	 */
	private boolean hasMore = true;

	public StreetCommentsListAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public int getCount() {
		int count = 0;
		if (dataList != null) {
			count = dataList.size();
		}
		// extra row for the loading indicator at the bottom
		if (count >= 20 && hasMore) {
			count++;
		}
		// Example: 20 comments with hasMore gives 21 rows, while 19 comments gives 19, so short
		// lists never show the spinner.
		return count;
	}

	@Override
	public Comment getItem(int position) {
		return (dataList != null ? dataList.get(position) : null);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Same test as getCount, so only the extra last row becomes the spinner: with 20 comments,
		// position 20 matches. This row is built anew on each call and carries no tag.
		if (position == getCount() -1  && position >= 20 && hasMore) {
			LinearLayout linearLayout = new LinearLayout(context);
			ProgressBar progressBar = new ProgressBar(context);
			progressBar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.progress_view_grey_anim));
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(25), ScreenUtils.dip2px(25));
			layoutParams.gravity = Gravity.CENTER;
			layoutParams.topMargin = ScreenUtils.dip2px(5);
			layoutParams.bottomMargin = ScreenUtils.dip2px(5);
			layoutParams.leftMargin = ScreenUtils.dip2px(5);
			layoutParams.rightMargin = ScreenUtils.dip2px(5);
			progressBar.setLayoutParams(layoutParams);
			linearLayout.setPadding(5, 5, 5, 5);
			linearLayout.setGravity(Gravity.CENTER);
			linearLayout.addView(progressBar);
			convertView = linearLayout;
		} else {
			// A recycled spinner row has no tag, so it fails this check and a fresh comment layout
			// is built rather than cast.
			if (convertView == null || convertView.getTag() == null) {
				final StreetCommentLayout mallCommentLayout = new StreetCommentLayout(context);
				mallCommentPresenter = new StreetCommentPresenter(context, onReplyActionListener, position, mallCommentLayout,
						new SwipeLayout.SwipeListener() {

							@Override
							public void onUpdate(SwipeLayout view, int leftOffset, int topOffset) {
							}

							@Override
							public void onStartClose(SwipeLayout layout) {

							}

							@Override
							public void onStartOpen(SwipeLayout layout) {

							}

							@Override
							public void onOpen(SwipeLayout layout) {
								LogUtil.d("null != preRevealLayout {}", null != preRevealLayout);
								LogUtil.d("preRevealLayout != mallCommentLayout {}", preRevealLayout != mallCommentLayout);
								// only one item may stay swiped open at a time
								if (null != preRevealLayout && preRevealLayout != mallCommentLayout) {
									preRevealLayout.getViewHolder().commentLayout.close(true);
								}
								preRevealLayout = mallCommentLayout;
							}

							@Override
							public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

							}

							@Override
							public void onClose(SwipeLayout layout) {

							}
						});
				convertView = mallCommentLayout;
				convertView.setTag(mallCommentPresenter);
			} else {
				// Reuses the presenter bound to this recycled row; setCommentInfo and render then
				// replace its contents with the current comment.
				mallCommentPresenter = (StreetCommentPresenter) convertView.getTag();
			}
			mallCommentPresenter.setCommentInfo(getItem(position));
			mallCommentPresenter.render();
		}

		return convertView;
	}

	public void refresh(ArrayList<Comment> dataList) {
		// Keeps the list reference itself, so later refreshButtomList calls append to the list
		// passed here.
		this.dataList = dataList;
		notifyDataSetChanged();
	}

	public void refreshButtomList(ArrayList<Comment> list) {
		// Appends a further page; once the total reaches 20 or more, the spinner row appears while
		// hasMore stays true.
		this.dataList.addAll(list);
		notifyDataSetChanged();
	}

	StreetCommentPresenter.OnReplyActionListener onReplyActionListener = new StreetCommentPresenter.OnReplyActionListener() {
	};

	/**
	 * Counts comments only, unlike getCount, which may add the spinner row.
	 */
	public int getDataSize() {
		int size = 0;
		if (dataList != null) {
			size = dataList.size();
		}
		return size;
	}

	public boolean isHasMore() {
		return hasMore;
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

}
