/*
 * Draws one grid cell holding a color swatch and reports taps on it. bindItem stores the cell's
 * position and shows the selector mark only for a selected item. It also picks a gray or white
 * background from whether the position is even or odd, and paints the swatch with the item's
 * color. A tap on the root layout sends the stored position to the listener set through
 * setListener and does nothing while no listener is set.
 */
package com.ixvirio.app.presentation.settings.view.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvirio.app.R;
import com.ixvirio.app.presentation.settings.model.ThemeItem;

public class ThemeItemViewHolder extends RecyclerView.ViewHolder {

    public interface OnThemeSelectListener{
        void onThemeSelected(int position);
    }

    @BindView(R.id.rl_root) RelativeLayout mRlRoot;
    @BindView(R.id.iv_theme) ImageView mIvTheme;
    @BindView(R.id.iv_selector) ImageView mIvSelector;



    private OnThemeSelectListener listener;
    /**
     * Holds the index from the most recent bindItem call and is 0 before any bind.
     */
    private int position ;
    public ThemeItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }

    @OnClick(R.id.rl_root)
    void OnClick(){
        if (listener != null){
            listener.onThemeSelected(position);
        }
    }


    public void bindItem(ThemeItem item, int position){
        this.position = position;
        if (item.isSelected()){
            mIvSelector.setVisibility(View.VISIBLE);
        }else {
            mIvSelector.setVisibility(View.GONE);
        }

        // Alternate cell backgrounds by position
        if (position % 2 == 0){
            mIvTheme.setImageResource(R.drawable.bg_theme_gray);
            mRlRoot.setBackgroundColor(mRlRoot.getResources().getColor(R.color.color_bg_gray_fb));
        }else {
            mIvTheme.setImageResource(R.drawable.bg_theme_white);
            mRlRoot.setBackgroundColor(mRlRoot.getResources().getColor(R.color.white));
        }

        // The item's color is set as the view background, so the gray or white drawable is drawn
        // over it.
        mIvTheme.setBackgroundColor(item.getColor());
    }

    public void setListener(OnThemeSelectListener listener){
        this.listener = listener;
    }
}
