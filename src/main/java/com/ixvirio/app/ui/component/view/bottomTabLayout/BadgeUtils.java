/*
 * Sizes and fills a badge TextView. A count of zero or less gives an empty 9 dp dot. A positive
 * count gives an 18 dp square showing the number, or a string resource when the count is above 99,
 * with the text shrunk for labels longer than two characters.
 */
package com.ixvirio.app.ui.component.view.bottomTabLayout;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvirio.app.ui.component.R;

public class BadgeUtils {

    /**
     * Does nothing when view is null. The layout params must already exist, because their width
     * and height are written directly and then set back.
     */
    public static void show(TextView view, int count) {

        if (view != null) {

            ViewGroup.LayoutParams lp = view.getLayoutParams();

            DisplayMetrics dm = view.getResources().getDisplayMetrics();

            view.setVisibility(View.VISIBLE);

            if (count <= 0) {

                lp.height = lp.width = dpToPx(9, dm);

                view.setText("");

            } else {

                lp.height = lp.width = dpToPx(18, dm);

                String strText;

                if (count > 99) {

                    strText = view.getResources().getString(R.string.home_unread_over_count);

                } else {

                    strText = String.valueOf(count);
                }
                // Counts 1 to 99 have at most two digits, so only the resource text can take the
                // smaller size; for example 99 gives "99" at size 11.
                if (strText.length() > 2) {
                    view.setTextSize(9);
                } else {
                    view.setTextSize(11);
                }
                view.setText(strText);
            }

            view.setLayoutParams(lp);

            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For example, 18 dp at density 2.75 is 49.5, which rounds to 50 px.
     */
    static int dpToPx(int dp, DisplayMetrics displayMetrics) {
        return Math.round(dp * displayMetrics.density);
    }
}
