/*
 * Builds a full-screen, focusable popup from a layout once per instance and shows it at a position
 * worked out from an anchor view. The constructor sets up the window, and showWindows can then be
 * called with any anchor to display it.
 */
package com.ixvirio.app.feature.forum.view.widget;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.utils.extras.ScreenUtils;

public class CommunityAddPopupHelp {
    private final View mInflateView;
    private final PopupWindow mPopupWindow;

    public CommunityAddPopupHelp(Activity context) {
        mInflateView = LayoutInflater.from(context).inflate(R.layout.popup_community_add_view, null, false);
        mInflateView.findViewById(R.id.cl_new_post);
        mInflateView.findViewById(R.id.cl_community_message);
        mInflateView.findViewById(R.id.cl_community_my);
        mInflateView.findViewById(R.id.cl_community_activity);
        // The last argument makes the window focusable, so together with outside touchability a
        // touch outside the popup dismisses it.
        mPopupWindow = new PopupWindow(mInflateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setClippingEnabled(true);
        mPopupWindow.setSplitTouchEnabled(true);
    }

    public void showWindows(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Log.w("showWindows", location[0] + "--" + location[1]);
        // The y offset moves the popup up from the anchor's bottom by the gap between the anchor's
        // top and the screen bottom, plus 135dp. For example, with a 2000px screen, an anchor top
        // at 1800px and density 3, this gives -(200 + 405) = -605px, with an x offset of 15px.
        mPopupWindow.showAsDropDown(view, ScreenUtils.dip2px(view.getContext(), 5), -(view.getContext().getResources().getDisplayMetrics().heightPixels - location[1] + ScreenUtils.dip2px(view.getContext(), 135)));
    }
}
