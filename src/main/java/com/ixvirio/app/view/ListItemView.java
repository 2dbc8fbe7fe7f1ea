/*
 * Builds a list row on a RelativeLayout with an optional title on the left, an optional subtitle
 * to the left of a fixed arrow on the right, an optional "new" flag after the title, and a
 * background chosen by the row's position in a group. The constructor reads the initial title,
 * subtitle, flag and position from XML attributes and passes them through the same public setters
 * callers use later. Each optional child is created on its first non-null or true value and
 * removed again on null or false. Layout rules between the children refer to each other by the
 * numeric ids declared below.
 */
package com.ixvirio.app.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.ScreenUtils;

public class ListItemView extends RelativeLayout {
    /**
     * These constants serve twice: as ids given to the child views so RelativeLayout rules can
     * reference them, and in the constructor as indexes into the ListItemView styled attributes.
     */
    private static final int TITLEVIEW_ID = 0x1;
    private static final int SUBTITLE_ID = 0x2;
    private static final int ARROWIMAGE_ID = 0x3;
    /**
     * Position codes for setBackgroundWithPosition; the constructor also uses TOP (0) as the
     * attribute index for the position value.
     */
    private static final int TOP = 0;
    private static final int CENTER = 1;
    private static final int BOTTOM = 2;
    private static final int ONE = 3;

    private RelativeLayout.LayoutParams titleParams;
    private RelativeLayout.LayoutParams subTitleParams;
    private RelativeLayout.LayoutParams arrowParams;
    private TextView textViewTitle;
    private TextView textViewSubTitle;
    private ImageView imageViewNew;
    private ImageView imgLine;
    private RelativeLayout.LayoutParams newParams;
    /**
     * Background position code read from XML, defaulting to 0, the top-row background.
     */
    private int position = 0;

    public ListItemView(Context context) {
        this(context, null);
    }

    public ListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A TypedArray must be recycled after reading, hence the try/finally below.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ListItemView);

        try {
            position = ta.getInt(TOP, 0);
            String title = ta.getString(TITLEVIEW_ID);
            setTitleView(title);

            String subTitle = ta.getString(SUBTITLE_ID);
            setSubTitleView(subTitle);

            boolean hasNewFlag = ta.getBoolean(ARROWIMAGE_ID, false);
            setNewView(hasNewFlag);

        } finally {
            ta.recycle();
        }
        // The arrow is always added, after the optional texts; the subtitle's LEFT_OF rule and the
        // divider's BELOW rule point at its id.
        initArrowImage();

        // Only TOP and CENTER rows get a divider line, so a BOTTOM row or a row with position ONE
        // has none under it.
        setBackgroundWithPosition(position);
        setClickable(true);
    }

    private void initArrowImage() {
        ImageView imageViewArrow = new ImageView(getContext());
        imageViewArrow.setId(ARROWIMAGE_ID);
        imageViewArrow.setImageResource(R.drawable.list_item_arrow);

        arrowParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        addView(imageViewArrow, arrowParams);
    }

    public void setTitleView(String title) {
        // Three cases: the first non-null title creates and attaches the TextView, null on an
        // existing title removes it and clears the field, and otherwise the existing view only
        // gets new text. A null title with no view does nothing.
        if (textViewTitle == null) {
            if (title == null) {
                return;
            }
            textViewTitle = new TextView(getContext());
            // Duplicating the parent state lets the color state list follow the row's pressed
            // state.
            textViewTitle.setDuplicateParentStateEnabled(true);

            textViewTitle.setId(TITLEVIEW_ID);
            textViewTitle.setTextSize(16.0f);

            ColorStateList colors = getResources().getColorStateList(R.drawable.list_item_text_color);

            textViewTitle.setTextColor(colors);
            textViewTitle.setText(title);

            titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            titleParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            // The left margin is 12 dip converted to pixels by ScreenUtils.
            titleParams.leftMargin = ScreenUtils.dip2px(12);
            addView(textViewTitle, titleParams);
        } else {
            if (title == null) {
                removeView(textViewTitle);
                textViewTitle = null;
                return;
            }
        }
        textViewTitle.setText(title);
    }

    public void setTitleView(int resId) {
        // The string is resolved first, so an unknown id fails in getString before any view
        // changes.
        setTitleView(getResources().getString(resId));
    }

    public void setSubTitleView(String subTitle) {
        if (textViewSubTitle == null) {
            if (subTitle == null) {
                return;
            }
            textViewSubTitle = new TextView(getContext());
            textViewSubTitle.setId(SUBTITLE_ID);
            textViewSubTitle.setTextSize(16.0f);
            textViewSubTitle.setDuplicateParentStateEnabled(true);

            ColorStateList colors = getResources().getColorStateList(R.drawable.list_item_subtext_color);

            textViewSubTitle.setTextColor(colors);
            textViewSubTitle.setText(subTitle);
            subTitleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            subTitleParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            subTitleParams.addRule(RelativeLayout.LEFT_OF, ARROWIMAGE_ID);

            // This margin is 12 raw pixels, with no dip conversion.
            subTitleParams.rightMargin = 12;
            addView(textViewSubTitle, subTitleParams);
        } else {
            if (subTitle == null) {
                removeView(textViewSubTitle);
                textViewSubTitle = null;
                return;
            }
        }
        textViewSubTitle.setText(subTitle);
    }

    public void setSubTitleView(int resId) {
        setSubTitleView(getResources().getString(resId));
    }

    /**
     * Adds the flag once on true and removes it on false; a repeated true or false changes
     * nothing.
     */
    public void setNewView(boolean hasNewFlag) {
        if (imageViewNew == null) {
            if (hasNewFlag) {
                imageViewNew = new ImageView(getContext());
                imageViewNew.setImageResource(R.drawable.flag_news);
                newParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Placed right of the view with the title id, 8 pixels from the top.
                newParams.addRule(RelativeLayout.RIGHT_OF, TITLEVIEW_ID);
                newParams.topMargin = 8;
                addView(imageViewNew, newParams);
            }
        } else {
            if (!hasNewFlag) {
                removeView(imageViewNew);
                imageViewNew = null;
                return;
            }
        }
    }

    /**
     * A value outside 0 to 3 matches no case and leaves the current background.
     */
    private void setBackgroundWithPosition(int position) {
        switch (position) {
            case TOP:
                setBackgroundResource(R.drawable.list_item_bg_top);
                break;
            case CENTER:
                setBackgroundResource(R.drawable.list_item_bg_center);
                break;
            case BOTTOM:
                setBackgroundResource(R.drawable.list_item_bg_bottom);
                break;
            case ONE:
                setBackgroundResource(R.drawable.list_item_bg_one);
                break;
        }
        if (position == TOP || position == CENTER) {
            imgLine = new ImageView(getContext());
            // A full-width, one-pixel-high line in semi-transparent grey, laid out below the
            // arrow.
            imgLine.setBackgroundColor(0x80aaaaaa);
            RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
            lineParams.addRule(RelativeLayout.BELOW, ARROWIMAGE_ID);
            addView(imgLine, lineParams);
        }
    }

    /**
     * Returns null while no title is set.
     */
    public TextView getTitleTextView() {
        return textViewTitle;
    }
}
