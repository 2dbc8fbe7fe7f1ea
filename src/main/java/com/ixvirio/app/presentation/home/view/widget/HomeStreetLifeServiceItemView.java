/*
 * Renders a life-service entry on the home street and forwards taps on its root LinearLayout to
 * the shared callback. render stores the model first, then shows the icon, title and subtitle only
 * for type 13, and updates the remind badge for every type. The constructor must finish inflating
 * and binding before render runs, because render writes to the bound views.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class HomeStreetLifeServiceItemView extends BaseHomeStreetView {
    @BindView(R.id.btn_remind)
    RemindButton mBtnRemind;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;

    public HomeStreetLifeServiceItemView(Context context, Callback callback) {
        super(context, callback);
        LayoutInflater.from(getContext()).inflate(R.layout.view_home_street_life_item, this);
        ButterKnife.bind(this);
        // The listener reads mHomeStreetModel when the tap happens, so it always reports the model
        // from the latest render.
        bindListener();
    }


    private void bindListener() {
        mLlRoot.setOnClickListener(new OnClickListener() {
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
        // There is no null check here, so a null model throws on getType.
        mHomeStreetModel = homeStreetModel;
        // Only type 13 shows content; any other type becomes a placeholder cell.
        if (13 == homeStreetModel.getType()) {
            mIvIcon.setVisibility(VISIBLE);
            mTvTitle.setVisibility(VISIBLE);

            if (homeStreetModel.getIcon() != null) {
                // Requests the icon sized to 28dp in device pixels, larger than the 24dp used by
                // the plain item view.
                String iconUrl = ImageUtils.getImageUrl(homeStreetModel.getIcon().getUrl(), ScreenUtils.dip2px(mIvIcon.getContext(), 28));
                ImageDisplayUtils.showImage(mIvIcon, iconUrl, null);
            }
            mTvTitle.setText(homeStreetModel.getTitle());

            // The subtitle is shown only when it is non-empty, and every branch sets visibility so
            // that no state lingers from a previous render.
            if (!TextUtils.isEmpty(homeStreetModel.getSubTitle())) {
                mTvSubTitle.setText(homeStreetModel.getSubTitle());
                mTvSubTitle.setVisibility(VISIBLE);
            } else {
                mTvSubTitle.setVisibility(GONE);
            }

        } else {
            // INVISIBLE keeps the icon's space so the cell keeps its size, while GONE removes the
            // text views entirely.
            mIvIcon.setVisibility(INVISIBLE);
            mTvTitle.setVisibility(GONE);
            mTvSubTitle.setVisibility(GONE);
        }

        // Reads the field that was just assigned, so the badge still updates for non-13
        // placeholder cells.
        MarkModel markModel = mHomeStreetModel.getMark();
        if (markModel != null) {
            showMark(mBtnRemind, markModel.getStyle(), markModel.getValue(), markModel.isShow());
        } else {
            mBtnRemind.hide();
        }
    }


    /**
     * Same rules as HomeStreetItemView.showMark: style 0 shows a plain badge, style 2 shows text
     * or a plain badge, and style 1 shows the parsed int, so "12" calls show(12). Returns true
     * whenever isShow is true, and false when the badge is hidden or the button is null.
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
            btnRemind.hide();
            return false;
        }
        return false;
    }
}
