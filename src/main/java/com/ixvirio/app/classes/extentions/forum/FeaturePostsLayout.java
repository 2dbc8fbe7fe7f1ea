/*
 * Vertical layout that shows posts as clickable title rows inside one bordered container, with a
 * thin divider between consecutive rows. setPosts rebuilds the rows from scratch on each non-empty
 * call, marks every shown post as read, and gives each row a PostClickListener carrying its post.
 */
package com.ixvirio.app.classes.extentions.forum;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.model.Forum.Post;
import com.ixvirio.app.utils.DensityUtils;

import java.util.List;

public class FeaturePostsLayout extends LinearLayout {
	/**
	 * Holds the rows and dividers; created once in init and cleared by every non-empty setPosts.
	 */
	private LinearLayout postsContainer;

	public FeaturePostsLayout(Context context) {
		super(context);
		init();
	}

	public FeaturePostsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setClickable(true);
		setOrientation(VERTICAL);

		postsContainer = new LinearLayout(getContext());
		postsContainer.setClickable(true);
		postsContainer.setOrientation(VERTICAL);
		LinearLayout.LayoutParams params = new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.topMargin = DensityUtils.dipToPx(10);
		postsContainer.setBackgroundResource(R.drawable.widget_list_item_bg);
		addView(postsContainer, params);
		postsContainer.setPadding(DensityUtils.dipToPx(2), 0,
				DensityUtils.dipToPx(2), 0);
	}

	public void setPosts(List posts) {
		// A null or empty list hides the container only when it has no rows yet; rows from an
		// earlier call stay visible.
		if (posts == null || posts.size() == 0) {
			if (postsContainer.getChildCount() == 0) {
				postsContainer.setVisibility(View.GONE);
			}
			return;
		}

		postsContainer.setVisibility(View.VISIBLE);

		postsContainer.removeAllViews();
		for (int i = 0; i < posts.size(); i++) {
			// The raw List is cast element by element, so every element must be a Post.
			Post rankPost = (Post) posts.get(i);
			rankPost.read = true;
		
			LinearLayout itemContainer = new LinearLayout(getContext());
			LayoutParams containerParams = new LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			itemContainer.setClickable(true);
			itemContainer.setBackgroundResource(R.drawable.widget_list_item_bg_selector);
			postsContainer.addView(itemContainer, containerParams);

			TextView textView = new TextView(getContext());
			textView.setText(rankPost.title);
			textView.setTextColor(0xff666666);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
			LayoutParams textParams = new LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// The click target is the whole row container, not just the text.
			itemContainer.setOnClickListener(new PostClickListener(this,
					rankPost));
			textView.setPadding(0, DensityUtils.dipToPx(10), 0,
					DensityUtils.dipToPx(10));
			textParams.leftMargin = (int) getResources().getDimension(
					R.dimen.setting_item_marginLeft);
			itemContainer.addView(textView, textParams);

			// A divider follows every row except the last: three posts give row, divider, row,
			// divider, row.
			if (posts.size() > 1) {
				if (i < posts.size() - 1) {
					ImageView divider = new ImageView(getContext());
					LayoutParams dividerParams = new LayoutParams(
							LayoutParams.MATCH_PARENT, 1);
					divider.setBackgroundResource(R.drawable.setting_divider);
					dividerParams.leftMargin = (int) getResources()
							.getDimension(R.dimen.setting_item_marginLeft);
					postsContainer.addView(divider, dividerParams);
				}
			}
		}
	}
}
