/*
 * Binds each grade item into a list cell whose container is sized so five cells fit across the
 * display after a 60-pixel margin. The grade number is drawn with a white background and black
 * text when the item is checked, and with a transparent background and white text otherwise.
 */
package com.ixvirio.app.presentation.setting;

import android.graphics.Color;
import android.view.Display;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvirio.app.R;
import com.ixvirio.app.model.BeautySetDialogModel;

import java.util.List;

/**
 * 颜值等级
 */
public class BeautySetSelectAdapter extends BaseQuickAdapter<BeautySetDialogModel, BaseViewHolder> {

    /**
     * Display whose width sets the cell size in convert; it must be non-null before the first
     * bind.
     */
    Display mDisplay;

    public BeautySetSelectAdapter(int layoutResId, List<BeautySetDialogModel> data, Display display) {
        super(layoutResId, data);
        this.mDisplay = display;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeautySetDialogModel item) {
        TextView textView = (TextView) helper.getView(R.id.tv_beauty_grade);
        LinearLayout llLayout = (LinearLayout) helper.getView(R.id.ll_layout);
        // Example: a 1080-pixel-wide display gives (1080 - 60) / 5 = 204 pixels per cell. Integer
        // division drops any remainder.
        int windowWidth = (mDisplay.getWidth() - 60 ) / 5;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llLayout.getLayoutParams();
        layoutParams.width = windowWidth;
        llLayout.setLayoutParams(layoutParams);

        // Appending an empty string turns the grade into text, so setText shows the number rather
        // than treating it as a resource id.
        textView.setText(item.getGrade() + "");
        if (item.isCheckGrade()) {
            textView.setBackgroundResource(R.drawable.bg_beauty_white_shape);
            textView.setTextColor(Color.parseColor("#000000"));
        } else {
            textView.setBackgroundResource(R.drawable.bg_beauty_transparent_shape);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

}
