package com.ixvirio.app.common.utils;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.common.R;

public class SocialBadgeUtils {

    public static void show(TextView badgeView, int count) {
        if (badgeView == null) {
            return;
        }
        ViewGroup.LayoutParams lpBadgeNum = badgeView.getLayoutParams();
        DisplayMetrics dm = badgeView.getResources().getDisplayMetrics();
        // Non-positive counts show a 9dp dot with no text. The background is left as an earlier
        // call set it.
        if (count <= 0) {
            lpBadgeNum.height = lpBadgeNum.width = dpToPx(9, dm);
            badgeView.setText("");
        } else {
            String strBadgetext;
            if (count > 99) {
                strBadgetext = badgeView.getResources().getString(R.string.home_unread_over_count);
            } else {
                strBadgetext = String.valueOf(count);
            }
            // Width grows with text length at a fixed 16dp height, all at 10sp. One digit gives
            // 16x16, two digits give 22x16, and longer text gives 32x16.
            if (strBadgetext.length() > 2) {
                //大于99
                lpBadgeNum.height = SizeUtils.dp2px(16);
                lpBadgeNum.width = SizeUtils.dp2px(32);
                badgeView.setBackgroundResource(R.drawable.social_shape_red_big_bg);
                badgeView.setTextSize(10);
            } else if (strBadgetext.length() == 2) {
                //10到99
                lpBadgeNum.height = SizeUtils.dp2px(16);
                lpBadgeNum.width = SizeUtils.dp2px(22);

                badgeView.setBackgroundResource(R.drawable.social_shape_red_big_bg);

                badgeView.setTextSize(10);
            } else {
                //小于10的
                lpBadgeNum.height = lpBadgeNum.width = SizeUtils.dp2px(16);
                // Single digits use a different background resource from the wider badges.
                badgeView.setBackgroundResource(R.drawable.social_shape_red_big_small);
                badgeView.setTextSize(10);
            }
            badgeView.setText(strBadgetext);
        }
        // Centring is applied on every path, including the empty dot.
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setLayoutParams(lpBadgeNum);
        badgeView.setVisibility(View.VISIBLE);
    }


    /**
     * Only toggles visibility: hidden at zero or below, shown otherwise. The text is unchanged.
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
        return Math.round(dp * dm.density);
    }
}
