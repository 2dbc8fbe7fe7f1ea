package com.dorrotro.lib.ui.widget.grouplist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A settings list: sections of rows, one under another, with a space or a title between sections.
 */
public class UIGroupListView extends LinearLayout {

    public UIGroupListView(Context context) {
        this(context, null);
    }

    public UIGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static Section newSection(Context context) {
        return new Section(context);
    }

    public UICommonListItemView createItemView(Drawable image, CharSequence title, String detailText,
                                               int orientation, int accessoryType) {
        return new UICommonListItemView(getContext(), image, title, detailText, orientation, accessoryType);
    }

    public UICommonListItemView createSimpleItemView(CharSequence title, String detailText,
                                                     int orientation, int accessoryType) {
        return createItemView(null, title, detailText, orientation, accessoryType);
    }

    /** A group of rows, added to a list as a whole. */
    public static class Section {
        private final Context context;
        private final List<UICommonListItemView> items = new ArrayList<>();
        private CharSequence title;
        private boolean useTitleViewForSectionSpace = true;

        public Section(Context context) {
            this.context = context;
        }

        public Section setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Whether a section without a title still keeps a title's height of space above it. */
        public Section setUseTitleViewForSectionSpace(boolean use) {
            this.useTitleViewForSectionSpace = use;
            return this;
        }

        public Section addItemView(UICommonListItemView item, View.OnClickListener listener) {
            if (listener != null) {
                item.setOnClickListener(listener);
            }
            items.add(item);
            return this;
        }

        public void addTo(UIGroupListView list) {
            float density = context.getResources().getDisplayMetrics().density;
            if (title != null || useTitleViewForSectionSpace) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                titleView.setTextColor(Color.GRAY);
                titleView.setPadding((int) (16 * density), (int) (12 * density), 0, (int) (6 * density));
                list.addView(titleView);
            }
            for (UICommonListItemView item : items) {
                list.addView(item);
                View line = new View(context);
                line.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
                list.addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) density / 2)));
            }
        }
    }
}
