/*
 * Shows an enlarged face image in a popup placed above a grid item. The popup is built lazily on
 * the first showPreview call, and its content size is measured once at that point. That size is
 * then used on every show to centre the popup over the anchor and lift it above. The shown
 * position is kept until dismiss resets it to -1, so callers can tell which item, if any, is being
 * previewed.
 */
package com.ixvirio.app.chat.ui.faces;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.ixvirio.app.chat.R;

public class FacePreviewWindow {

    private PopupWindow popupWindow;
    private View faceBgView;
    private SimpleDraweeView faceImageView;
    private TextView faceTipsView;

    //有效内容区域高度
    private int contentHeight;
    //有效内容区域宽度
    private int contentWidth;

    private Context mContext;

    /**
     * 当前显示的表情在position
     */
    private int position = -1;

    public FacePreviewWindow(Context context) {
        this.mContext = context;
    }

    /**
     * Inflates the preview layout and creates a focusable, wrap-content popup. The content view is
     * measured here once; the result is reused for every later placement.
     */
    private void initView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.input_panel_face_preview, null);
        faceBgView = v.findViewById(R.id.faceBgView);
        faceImageView = v.findViewById(R.id.faceImageView);
        faceTipsView = v.findViewById(R.id.faceTipsView);
        popupWindow = new PopupWindow(v, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable so that touches outside the
        // popup close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.animationPopup);
        //获取有效内容区域高度
        faceBgView.measure(0, 0);
        contentHeight = faceBgView.getMeasuredHeight();
        contentWidth = faceBgView.getMeasuredWidth();
    }

    /**
     * 显示预览框
     *
     * @param anchorView 预览框将要显示的相对View,一般为Grid的item
     * @param imageUrl   预览表情的Url
     * @param position   预览表情的position
     */
    public void showPreview(View anchorView, String imageUrl, int position) {
        // A null or empty URL shows nothing and leaves position unchanged.
        if (TextUtils.isEmpty(imageUrl))
            return;
        if (popupWindow == null) {
            initView();
        }

        this.position = position;

        // The background is chosen from the remainder by 4. Positions 0, 4, 8 get preview1,
        // positions 3, 7, 11 get preview2, and the rest get preview3. A negative position gives a
        // negative remainder (-1 % 4 is -1), so it falls to preview3.
        if (position % 4 == 0) {
            this.faceBgView.setBackgroundResource(R.drawable.chat_face_big_preview1);
        } else if (position % 4 == 3) {
            this.faceBgView.setBackgroundResource(R.drawable.chat_face_big_preview2);
        } else {
            this.faceBgView.setBackgroundResource(R.drawable.chat_face_big_preview3);
        }

        // The popup drops below the anchor by default. The x offset centres it: with content 200
        // and anchor 80 wide, x is -(100 - 40) = -60. The y offset moves it up by the anchor
        // height plus the content height, so it sits fully above the anchor.
        VdsAgent.showAsDropDown(popupWindow, anchorView, -(contentWidth / 2 - anchorView.getWidth() / 2), -(contentHeight + anchorView.getHeight()));

        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(imageUrl))
                .setAutoPlayAnimations(true).build();

        // A new hierarchy is built on every call, with a grey placeholder and a progress drawable
        // shown until Fresco delivers the image.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(anchorView.getResources());
        GenericDraweeHierarchy hierarchy = builder
                .setProgressBarImage(R.drawable.progress_view_grey_anim)
                .setPlaceholderImage(R.color.color_bg_grey)
                .setProgressBarImageScaleType(ScalingUtils.ScaleType.CENTER)
                .setFadeDuration(300)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build();
        faceImageView.setHierarchy(hierarchy);
        faceImageView.setController(controller);
    }

    /**
     * 关闭表情预览
     */
    public void dismiss() {

        // Any exception from dismissing is caught and printed. Position is reset to -1 either way.
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        position = -1;
    }


    /**
     * 获取当前预览表情的位置
     *
     * @return {@link #position}
     */
    public int getPosition() {
        return position;
    }
}
