/*
 * Inflates a blank spacer layout into this view and binds its root, so that render can later set
 * that root's height in pixels.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvirio.app.R;

public class HomeStreetBlankView extends RelativeLayout {
    @BindView(2131494276)
    RelativeLayout rootLayout;

    public HomeStreetBlankView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.view_home_street_blank, this);
        ButterKnife.bind(this);
    }

    /**
     * Writes the height straight into the root's existing layout params, so the cast needs the
     * root's parent to be a RelativeLayout.
     */
    public void render(int height) {
        ((RelativeLayout.LayoutParams) rootLayout.getLayoutParams()).height = height;
    }
}
