/*
 * Renders one tool tile in a RecyclerView, with an icon, a title and a remind badge taken from a
 * HomeStreetModel. render chooses the icon by model id: an empty drawable for 0, fixed drawables
 * for 1 to 7, and a remote image through renderIcon for any other id. It then sets the title,
 * stores the model as the item view's tag and attaches the click listener. The icon view's tag
 * holds the URL of the last finished image load, so renderIcon can skip reloading the same URL.
 */
package com.ixvirio.app.presentation.home.view.viewholder;

import android.graphics.Bitmap;
import android.graphics.drawable.StateListDrawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.model.HomeModeSettings;
import com.ixvirio.app.presentation.home.model.HomeStreetModel;
import com.ixvirio.app.presentation.mark.model.MarkModel;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.utils.imageloader.assist.FailReason;
import com.ixvirio.app.utils.imageloader.listener.SimpleImageDisplayListener;
import com.ixvirio.app.widget.remindButton.RemindButton;

public class HomeMainToolsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_home_tools_icon)
    ImageView     mIcon;
    @BindView(R.id.tv_home_tools_name)
    TextView      mName;
    @BindView(R.id.btn_remind)
    RemindButton  mBtnRemind;

    /**
     * Read on every render and attached to itemView there, so a listener set after a render takes
     * effect only at the next render.
     */
    private View.OnClickListener mOnItemClickListener;

    public HomeMainToolsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void render(HomeStreetModel model){
        if (model != null){
            // Ids 0 to 6 show local drawables, so the cached URL tag is cleared. Otherwise a later
            // remote icon with the URL loaded earlier would be skipped by renderIcon while a local
            // drawable is still showing. Id 7 clears it in its own case.
            if (model.getId() >= 0 && model.getId() <= 6) {
                mIcon.setTag(null);
            }
            switch (model.getId()){
                case 0:
                    // The empty name set here does not last, because the model title is applied
                    // further down for every non-null model.
                    mIcon.setImageDrawable(new StateListDrawable());
                    mName.setText("");
                    break;
                case 1:
                    // refreshSleepIcon writes the title into the model itself, and that title then
                    // picks the drawable: alarm when it equals the alarm string, sleeping
                    // otherwise.
                    HomeStreetModel homeStreetModel = refreshSleepIcon(model);
                    if(homeStreetModel.getTitle() != null && homeStreetModel.getTitle().equals(itemView.getContext().getString(R.string.home_main_tools_alarm))) {
                        mIcon.setImageResource(R.drawable.home_main_tools_alarm);
                    }else{
                        mIcon.setImageResource(R.drawable.home_main_tools_sleeping);
                    }
                    break;
                case 2:
                    mIcon.setImageResource(R.drawable.home_main_tools_distance);
                    break;
                case 3:
                    mIcon.setImageResource(R.drawable.home_main_tools_period);
                    break;
                case 4:
                    mIcon.setImageResource(R.drawable.home_main_tools_album);
                    break;
                case 5:
                    mIcon.setImageResource(R.drawable.home_main_tools_calendar);
                    break;
                case 6:
                    mIcon.setImageResource(R.drawable.home_main_tools_diary);
                    break;
                case 7:
                    mIcon.setImageResource(R.drawable.home_main_tools_addpng);
                    mIcon.setTag(null);
                    break;
                default:
                    renderIcon(model);
                    break;
            }
        }

        // Runs for all ids, so the text set in the switch is replaced by the model title.
        if (model != null){
            mName.setText(model.getTitle());
            itemView.setTag(model);
            itemView.setOnClickListener(mOnItemClickListener);

            MarkModel mark = model.getMark();
            // A null mark hides the badge; otherwise showMark applies the mark's style, value and
            // show flag.
            if (mark != null){
                showMark(mBtnRemind,mark.getStyle(),mark.getValue(),mark.isShow());
            }else {
                mBtnRemind.hide();
            }
        }
    }

    private void renderIcon(HomeStreetModel model) {
        // Loads only when the URL differs from the tag. String.valueOf turns a cleared (null) tag
        // into the text "null", so after any clear a real URL loads again.
        if (model != null && model.getIcon() != null && !String.valueOf(mIcon.getTag()).equals(model.getIcon().getUrl())) {
            LogUtil.d("renderIcon {}: {}", mIcon.getTag(), model.getIcon().getUrl());
            ImageDisplayUtils.showImageWithUrl(mIcon, model.getIcon().getUrl(), new SimpleImageDisplayListener(){

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    super.onLoadingStarted(imageUri, view);
                    // Cleared while loading, so that a load that never completes is not taken as
                    // the image already shown.
                    view.setTag(null);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // On failure the default app icon is shown and the tag stays null, so the next
                    // render retries the URL.
                    view.setTag(null);
                    ((ImageView) view).setImageResource(R.drawable.icon_ixvirio);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Only a finished load records its URI. This is what lets later renders with
                    // the same URL skip the reload.
                    view.setTag(imageUri);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    view.setTag(null);
                    ((ImageView) view).setImageResource(R.drawable.icon_ixvirio);
                }
            });
        }
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 显示提醒按钮.
     */
    public boolean showMark(RemindButton btn,int style,String value,Boolean isShow) {
        // Returns true whenever isShow is true, even for a style that shows nothing, and false
        // when hidden or when btn is null. Style 0 shows a plain badge, 2 shows the text or a
        // plain badge when it is empty, and 1 shows the value as a number. A null isShow throws
        // NullPointerException on unboxing.
        if (btn != null) {
            if (isShow) {
                if (style == 0) {
                    btn.show();
                } else if (style == 2) {
                    if (value != null && value.length() > 0) {
                        btn.show(value);
                    } else {
                        btn.show();
                    }
                } else if (style == 1) {
                    if (value != null && value.length() > 0) {
                        // Integer.parseInt turns "5" into 5 and throws NumberFormatException for
                        // text such as "5+".
                        btn.show(Integer.parseInt(value));
                    }
                }
                return true;
            } else {
                btn.hide();
                return false;
            }
        }
        return false;
    }

    /**
     * Sets the title on the given model and returns that same instance. The title is alarm when no
     * home-mode message is stored under the key or the account's couple info has a lover, and
     * sleeping otherwise.
     */
    public HomeStreetModel refreshSleepIcon(HomeStreetModel model){
        final String KEY_HOME_MODE = "home_mode.msg";
        if (null == HomeModeSettings.getMessage(KEY_HOME_MODE) || AccountManager.getAccount().getCoupleInfo().hasLover()) {
            model.setTitle(itemView.getContext().getString(R.string.home_main_tools_alarm));
        }else{
            model.setTitle(itemView.getContext().getString(R.string.home_main_sleeping));
        }
        return model;
    }
}
