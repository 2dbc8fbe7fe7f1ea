package com.ixvirio.app.common.utils;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvirio.app.common.R;

public class BadgeUtils {

    public static void show(TextView badgeView, int count) {
        if (badgeView == null) {
            return;
        }
        ViewGroup.LayoutParams lpBadgeNum = badgeView.getLayoutParams();
        DisplayMetrics dm = badgeView.getResources().getDisplayMetrics();
        // Zero or negative counts still show the badge, as an empty 9dp dot.
        if (count <= 0) {
            lpBadgeNum.height = lpBadgeNum.width = dpToPx(9, dm);
            badgeView.setText("");
        } else {
            String strBadgetext;
            // Any positive count uses an 18dp square. Counts above 99 show the over-count string
            // instead of digits.
            lpBadgeNum.height = lpBadgeNum.width = dpToPx(18, dm);
            if (count > 99) {
                strBadgetext = badgeView.getResources().getString(R.string.home_unread_over_count);
            } else {
                strBadgetext = String.valueOf(count);
            }
            // Text longer than two characters drops to 9sp so it fits in the same 18dp square.
            if (strBadgetext.length() > 2) {
                badgeView.setTextSize(9);
            } else {
                badgeView.setTextSize(11);
            }
            badgeView.setText(strBadgetext);
        }
        // The layout params were changed in place; setting them back makes the view re-measure.
        badgeView.setLayoutParams(lpBadgeNum);
        badgeView.setVisibility(View.VISIBLE);
    }


    /**
     * Only toggles visibility: hidden at zero or below, shown otherwise. Text and size are left
     * unchanged.
     */
    public static void showNumBadger(TextView badgeView, int count) {
        if (badgeView == null) {
            return;
        }

        if (count <= 0) {
            badgeView.setVisibility(View.GONE);
        } else {
            badgeView.setVisibility(View.VISIBLE);
        }
    }


    static int dpToPx(int dp, DisplayMetrics dm) {
        // Rounds to the nearest pixel. For example, 9dp at density 2.75 is 24.75, which gives
        // 25px.
        return Math.round(dp * dm.density);
    }
}
