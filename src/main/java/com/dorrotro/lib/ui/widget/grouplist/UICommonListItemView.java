package com.dorrotro.lib.ui.widget.grouplist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a {@link UIGroupListView}: an icon, a title with its detail text beside it
 * (HORIZONTAL) or under it (VERTICAL), a red dot, and at the end an arrow or a switch.
 */
public class UICommonListItemView extends LinearLayout {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;
    public static final int ACCESSORY_TYPE_NONE = 0;
    public static final int ACCESSORY_TYPE_CHEVRON = 1;
    public static final int ACCESSORY_TYPE_SWITCH = 2;

    private final TextView detailView;
    private final View redDot;
    private final TextView badge;
    private CheckBox switchView;

    public UICommonListItemView(Context context, Drawable image, CharSequence title, CharSequence detail,
                                int orientation, int accessoryType) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(dp(16), 0, dp(16), 0);
        setMinimumHeight(dp(54));

        ImageView imageView = new ImageView(context);
        imageView.setId(com.dorrotro.lib.libraryname.R.id.group_list_item_imageView);
        imageView.setImageDrawable(image);
        imageView.setVisibility(image == null ? GONE : VISIBLE);
        LayoutParams imageLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageLp.rightMargin = dp(12);
        addView(imageView, imageLp);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(orientation == VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        texts.setGravity(Gravity.CENTER_VERTICAL);
        TextView titleView = text(title, 16, Color.rgb(0x33, 0x33, 0x33));
        texts.addView(titleView);
        detailView = text(detail, orientation == VERTICAL ? 13 : 14, Color.GRAY);
        if (orientation == HORIZONTAL) {
            detailView.setGravity(Gravity.END);
            texts.addView(new View(context), new LayoutParams(0, 1, 1f));
        }
        texts.addView(detailView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        redDot = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        redDot.setBackground(dot);
        redDot.setVisibility(GONE);
        LayoutParams dotLp = new LayoutParams(dp(8), dp(8));
        dotLp.leftMargin = dp(6);
        addView(redDot, dotLp);

        badge = text(null, 11, Color.WHITE);
        GradientDrawable badgeBackground = new GradientDrawable();
        badgeBackground.setColor(Color.RED);
        badgeBackground.setCornerRadius(dp(9));
        badge.setBackground(badgeBackground);
        badge.setPadding(dp(6), 0, dp(6), 0);
        badge.setVisibility(GONE);
        LayoutParams badgeLp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(18));
        badgeLp.leftMargin = dp(6);
        badge.setGravity(Gravity.CENTER);
        addView(badge, badgeLp);

        if (accessoryType == ACCESSORY_TYPE_SWITCH) {
            switchView = new CheckBox(context);
            addView(switchView);
        } else if (accessoryType == ACCESSORY_TYPE_CHEVRON) {
            TextView chevron = text("\u203A", 20, Color.LTGRAY);
            chevron.setPadding(dp(8), 0, 0, 0);
            addView(chevron);
        }
    }

    public void setDetailText(CharSequence detail) {
        detailView.setText(detail);
    }

    public void showRedDot(boolean show) {
        redDot.setVisibility(show ? VISIBLE : GONE);
    }

    /** Shows (or hides) a red badge with the number. */
    public void showNum(boolean show, int num) {
        badge.setText(String.valueOf(num));
        badge.setVisibility(show ? VISIBLE : GONE);
    }

    /** Shows (or hides) a red "新" badge. */
    public void showNewTip(boolean show) {
        badge.setText("新");
        badge.setVisibility(show ? VISIBLE : GONE);
    }

    /** The switch at the end of a row made with ACCESSORY_TYPE_SWITCH, else null. */
    public CheckBox getSwitch() {
        return switchView;
    }

    private TextView text(CharSequence text, int sp, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
