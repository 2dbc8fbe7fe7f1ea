/*
 * Header row for a home-street section. The constructor inflates the header layout and binds the
 * title TextView, and render then fills that TextView from the model's title.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.model.HomeStreetModel;

public class HomeStreetHeaderView extends RelativeLayout {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public HomeStreetHeaderView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.view_home_street_header, this);
        ButterKnife.bind(this);
    }

    /**
     * Expects a non-null model and sets the title exactly as given, with no handling for empty
     * text.
     */
    public void render(HomeStreetModel homeStreetModel) {
        mTvTitle.setText(homeStreetModel.getTitle());
    }
}
