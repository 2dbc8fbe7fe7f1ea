/*
 * Shows an enlarged animated preview of a pressed face in a popup placed just above the pressed
 * view. The popup is built lazily on the first showPreview. The position field records which item
 * is being previewed and is reset to -1 on dismiss, so a touch handler can tell whether the finger
 * is still on the same item.
 */
package com.ixvirio.app.classes.chat.input.faces;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;

public class FacePreviewWindow {
    private Context mContext;
    //内容区宽
    private int contentWidth;
    //内容区高
    private int contentHeight;
    private ImageView faceImageView;
    private PopupWindow popupWindow;
    private int position = -1;
    private View faceBgView;
    private TextView faceTipsView;

    public FacePreviewWindow(Context context) {
        this.mContext = context;
    }

    private void initView() {
        LayoutInflater faceInflater = LayoutInflater.from(mContext);
        View faceView = faceInflater.inflate(R.layout.input_panel_face_preview, null);

        faceBgView = faceView.findViewById(R.id.faceBgView);
        faceImageView = faceView.findViewById(R.id.faceImageView);
        faceTipsView = faceView.findViewById(R.id.faceTipsView);

        //创建PopupWindow
        popupWindow = new PopupWindow(faceView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置动画
        popupWindow.setAnimationStyle(R.style.animationPopup);

        // measure(0, 0) passes UNSPECIFIED for both dimensions, which gives the content's natural
        // size; showPreview needs that size for its offsets.
        faceBgView.measure(0, 0);
        //  得到内容控件真实的高
        contentHeight = faceBgView.getMeasuredHeight();
        //  得到内容控件真实的宽
        contentWidth = faceBgView.getMeasuredWidth();
    }

    /**
     * Ignores empty URLs. The drop-down offsets centre the popup over v and lift it above v. For
     * x, -(contentWidth/2 - width/2) gives -(100 - 30) = -70 for a 200 px popup over a 60 px view.
     * For y, -(contentHeight + height) moves the popup from below v's bottom edge to end at v's
     * top.
     */
    public void showPreview(View v, String url, int position) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        if (popupWindow == null) {
            initView();
        }

        this.position = position;

        // Picks the background by position modulo 4: remainders 0 and 3 each get their own
        // drawable, while 1 and 2 share a third; for example, position 7 gives 3.
        int index = position % 4;
        if (index == 0) {
            faceBgView.setBackgroundResource(R.drawable.chat_face_big_preview1);
        } else if (index == 3) {
            faceBgView.setBackgroundResource(R.drawable.chat_face_big_preview2);
        } else {
            faceBgView.setBackgroundResource(R.drawable.chat_face_big_preview3);
        }
        // 显示在按下的视图正上方
        popupWindow.showAsDropDown(v, -(contentWidth / 2 - v.getWidth() / 2), -(contentHeight + v.getHeight()));
        // Loads the URL as a GIF so that animated faces play in the preview.
        GlideApp.with(faceImageView.getContext())
                .asGif()
                .load(url)
                .decodeDefault()
                .defaultOptions(url)
                .into(faceImageView);
    }

    public void dismiss() {
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reset even when dismissing threw, so the next item under the finger always counts as
        // new.
        position = -1;
    }

    public void update(){
        popupWindow.update();
    }

    public int getPosition(){
        return position;
    }
}
