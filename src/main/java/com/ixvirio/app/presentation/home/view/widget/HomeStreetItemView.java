/*
 * Renders one home-street entry with an icon, a title, an optional subtitle and a remind badge,
 * and reports taps on its root through the shared callback. The constructor inflates the layout,
 * binds the views and attaches the click listener, so render can run any time afterwards. render
 * stores the model in the base-class field that the listener reads, so a tap before any non-null
 * render passes null to the callback.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.model.HomeStreetModel;
import com.ixvirio.app.presentation.mark.model.MarkModel;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.utils.imageloader.ImageUtils;
import com.ixvirio.app.widget.remindButton.RemindButton;

public class HomeStreetItemView extends BaseHomeStreetView {
    @BindView(R.id.btn_remind)
    RemindButton mBtnRemind;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;

    public HomeStreetItemView(Context context, Callback callback) {
        super(context, callback);
        LayoutInflater.from(getContext()).inflate(R.layout.view_home_street_item, this);
        ButterKnife.bind(this);
        bindListener();
    }

    private void bindListener() {
        mRlRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onClick(mHomeStreetModel);
                }
            }
        });
    }

    @Override
    public void render(HomeStreetModel homeStreetModel) {
        // A null model is ignored entirely, so the view keeps whatever an earlier render showed.
        if (homeStreetModel != null) {
            this.mHomeStreetModel = homeStreetModel;
            if (homeStreetModel.getIcon() != null) {
                // Asks for the icon URL sized to 24dp converted to this device's pixels, then
                // hands that URL to the image loader.
                String iconUrl = ImageUtils.getImageUrl(homeStreetModel.getIcon().getUrl(), ScreenUtils.dip2px(mIvIcon.getContext(), 24));
                ImageDisplayUtils.showImage(mIvIcon, iconUrl, null);
            }
            mTvTitle.setText(homeStreetModel.getTitle());

            String subTitle = homeStreetModel.getSubTitle();

            // A null or empty subtitle uses GONE so the row takes no space for it. Otherwise the
            // view is made visible again, since an earlier render on this view may have hidden it.
            if (TextUtils.isEmpty(subTitle)) {
                mTvSubTitle.setVisibility(GONE);
            } else {
                mTvSubTitle.setVisibility(VISIBLE);
                mTvSubTitle.setText(subTitle);

            }

            // With no mark the badge is hidden, so an earlier entry's badge does not stay on
            // screen.
            MarkModel markModel = homeStreetModel.getMark();
            if (markModel != null) {
                showMark(mBtnRemind, markModel.getStyle(), markModel.getValue(), markModel.isShow());
            } else {
                mBtnRemind.hide();
            }
        }
    }


    /**
     * Chooses the badge form by style: 0 shows a plain badge, 2 shows the text value or a plain
     * badge when the value is empty, and 1 shows the value parsed as an int, so "3" calls show(3).
     * A non-numeric value throws NumberFormatException, and an empty value leaves the button
     * untouched. Returns true whenever isShow is true, even for an unmatched style. A null isShow
     * throws on unboxing.
     */
    public boolean showMark(RemindButton btnRemind, int mode, String strNum, Boolean isShow) {
        if (btnRemind != null) {
            if (isShow) {
                if (mode == 0) {
                    btnRemind.show();
                } else if(mode == 2) {
                    if(strNum != null && strNum.length() > 0) {
                        btnRemind.show(strNum);
                    } else {
                        btnRemind.show();
                    }
                } else if(mode == 1) {
                    if(strNum != null && strNum.length() > 0) {
                        btnRemind.show(Integer.parseInt(strNum));
                    }
                }
                return true;
            }
            // Reached only when isShow is false, so the badge is hidden and false is returned.
            btnRemind.hide();
            return false;
        }
        return false;
    }
}
