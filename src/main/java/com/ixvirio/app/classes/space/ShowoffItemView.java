/*
 * Builds one list row that shows up to four square cells, each with an image, a text and its own
 * touch handling. The constructors inflate the row layout, look up the four cell views into
 * parallel arrays indexed 0 to 3, and size the cells from the screen width. bindItem fills one
 * cell from a ShowoffEntry, and unbindItem empties that cell again. clearImages drops the bitmaps
 * of all four cells.
 */
package com.ixvirio.app.classes.space;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.utils.ImageUtils;

public class ShowoffItemView extends RelativeLayout {
	private ImageView image1, image2, image3, image4;
	private TextView text1, text2, text3, text4;
	private RelativeLayout layout1, layout2, layout3, layout4;
	/**
	 * These start as four-slot arrays of nulls and are replaced in findViews, so a slot holds a
	 * real view only after inflateItem has run.
	 */
	private ImageView[] images = new ImageView[4];
	private TextView[] texts = new TextView[4];
	private RelativeLayout[] layouts = new RelativeLayout[4];

	public ShowoffItemView(Context context) {
		super(context);
		// inflateItem must run first because it fills the view arrays through findViews;
		// initLayout only sets this row's own layout parameters.
		inflateItem(context);
		initLayout();
	}

	public ShowoffItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateItem(context);
		initLayout();
	}

	public void inflateItem(Context context) {
		LayoutInflater factory = LayoutInflater.from(context);
		// Inflating with a null root means the layout's own root parameters are dropped, which is
		// why the parameters are built and set by hand just below.
		LinearLayout layout = (LinearLayout) factory.inflate(
				R.layout.space_toplist_showoffs_item, null);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params.topMargin = DensityUtil.dpToPx(5.0F);
		layout.setLayoutParams(params);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		addView(layout);
		findViews(layout);
	}

	public void initLayout() {
		// AbsListView parameters let this view serve directly as a list row that fills the row
		// width and wraps its height.
		setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
	}

	public void findViews(LinearLayout layout) {
		image1 = (ImageView) layout.findViewById(R.id.space_showoff_item_img_1);
		image2 = (ImageView) layout.findViewById(R.id.space_showoff_item_img_2);
		image3 = (ImageView) layout.findViewById(R.id.space_showoff_item_img_3);
		image4 = (ImageView) layout.findViewById(R.id.space_showoff_item_img_4);
		text1 = (TextView) layout.findViewById(R.id.space_showoff_item_text_1);
		text2 = (TextView) layout.findViewById(R.id.space_showoff_item_text_2);
		text3 = (TextView) layout.findViewById(R.id.space_showoff_item_text_3);
		text4 = (TextView) layout.findViewById(R.id.space_showoff_item_text_4);
		layout1 = (RelativeLayout) layout
				.findViewById(R.id.space_showoff_item_layout_1);
		layout2 = (RelativeLayout) layout
				.findViewById(R.id.space_showoff_item_layout_2);
		layout3 = (RelativeLayout) layout
				.findViewById(R.id.space_showoff_item_layout_3);
		layout4 = (RelativeLayout) layout
				.findViewById(R.id.space_showoff_item_layout_4);
		// Fifteen dp is taken off before dividing by four to leave room for the three 5 dp left
		// margins between cells. For example, with a screen width of 1080 and dpToPx(15.0F) giving
		// 45, each cell is 1035 / 4 = 258 px square after integer division.
		int imageWidth = (DensityUtil.getScreenWidth() - DensityUtil.dpToPx(15.0F)) / 4;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				imageWidth, imageWidth);
		layout1.setLayoutParams(params);
		// Cells two to four share this one parameters object with a left margin, while the first
		// cell has none.
		params = new LinearLayout.LayoutParams(imageWidth, imageWidth);
		params.leftMargin = DensityUtil.dpToPx(5.0F);
		layout2.setLayoutParams(params);
		layout3.setLayoutParams(params);
		layout4.setLayoutParams(params);
		images = new ImageView[] { image1, image2, image3, image4 };
		texts = new TextView[] { text1, text2, text3, text4 };
		layouts = new RelativeLayout[] { layout1, layout2, layout3, layout4 };
	}

	/**
	 * position selects the cell and must be 0 to 3, or the array access throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void bindItem(int position, Context context,
			ShowoffEntry showoffEntry) {
		if (images.length > 0) {
			if (images != null)
				ImageUtils
						.displayImage(images[position], showoffEntry.getCouplePhoto()
								+ "?imageView/2/w/"
								+ DensityUtil.getScreenWidth() / 4);
			if (texts != null)
				texts[position].setText(String.format(
						context.getString(R.string.space_focus_time),
						(int) Math.ceil(showoffEntry.getExpires_in() / 3600.0)));
			GestureDetector gestureDetector = new GestureDetector(context,
					new ChampionGestureListener(showoffEntry,
							layouts[position], context));
			// Every call attaches a new detector and listener to the cell, replacing the ones set
			// by the previous bind.
			layouts[position].setOnTouchListener(new ShowoffTouchListener(this,
					gestureDetector));
		}
	}

	/**
	 * Undoes bindItem for one cell by clearing its bitmap and text and removing its touch
	 * listener. The same 0 to 3 range applies to position.
	 */
	public void unbindItem(int position, Context context) {
		if (images.length > 0) {
			if (images != null)
				images[position].setImageBitmap(null);
			if (texts != null)
				texts[position].setText("");
			layouts[position].setOnTouchListener(null);
		}
	}

	public void clearImages() {
		for (int i = 0; i < images.length; i++) {
			if (images[i] != null)
				images[i].setImageBitmap(null);
		}
	}
}
