/*
 * Option dialog for a love-track message offering check-read and delete actions. The constructor
 * positions the content panel and a tip arrow using three pixel measurements from the caller. It
 * keeps the arrow above the panel when enough room remains below topTipSize; otherwise it flips
 * the tip image, shows it under the panel and anchors the panel to the bottom end. Backdrop taps
 * close the dialog, while check and delete report the stored data to the listener before
 * dismissing.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvirio.app.R;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackData;
import com.ixvirio.app.utils.ScreenUtils;

/**
 * Description：爱的印记 消息选项对话框
 */
public class LoveTrackOptionDialog extends Dialog implements View.OnClickListener {

    private LoveTrackData mContent;

    private OptionDialogListener mListener;

    public LoveTrackOptionDialog(@NonNull Context context, LoveTrackData loveTrackData,
                                 int rootHeight, int bottomMargin, int topTipSize,
                                 @NonNull OptionDialogListener listener) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_love_track_item_option);

        mContent = loveTrackData;
        mListener = listener;

        View content = findViewById(R.id.ll_content);
        findViewById(R.id.fl_root).setOnClickListener(this);
        // The panel gets its own listener so taps on it are consumed; onClick has no case for
        // ll_content, so these taps do nothing and do not dismiss.
        content.setOnClickListener(this);
        findViewById(R.id.btn_check).setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);

        ImageView topTip = findViewById(R.id.iv_top_tip);
        ImageView bottomTip = findViewById(R.id.iv_bottom_tip);

        // Check and its indicator appear only for new data whose type is not 5, so a new item of
        // type 5 offers delete alone.
        boolean isTextType = mContent.isNew() && mContent.getDataType() != 5;
        findViewById(R.id.btn_check).setVisibility(isTextType ? View.VISIBLE : View.GONE);
        findViewById(R.id.v_indicator).setVisibility(isTextType ? View.VISIBLE : View.GONE);

        // The threshold is 116dp with the check button or 66dp without, converted to pixels plus
        // one. If 116dp equals 348px, the threshold is 349.
        int keepTipSize = ScreenUtils.dip2px(isTextType ? 116 : 66) + 1;
        // When both bottomMargin and topTipSize are 0, the else branch centres the panel
        // vertically without a tip.
        if (bottomMargin != 0 || topTipSize != 0) {
            // With rootHeight 1000 and topTipSize 700, the space left is 300, which is under 349,
            // so the flipped-tip branch runs.
            if (rootHeight - topTipSize > keepTipSize) {
                FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) content.getLayoutParams();
                contentParams.topMargin = topTipSize;
                content.setLayoutParams(contentParams);
            } else {
                topTip.setVisibility(View.GONE);
                bottomTip.setVisibility(View.VISIBLE);
                BitmapDrawable bitmapDrawable = (BitmapDrawable) getContext().getResources().getDrawable(R.drawable.ic_love_track_option_dialog_tip);
                bitmapDrawable.setBounds(0, 0, bitmapDrawable.getMinimumWidth(), bitmapDrawable.getMinimumHeight());
                Bitmap bitmap = bitmapDrawable.getBitmap();
                Matrix matrix = new Matrix();
                // Scaling y by -1 mirrors the tip drawable vertically, so the arrow points up from
                // below the panel; createBitmap builds a new bitmap with that flip applied.
                matrix.postScale(1f, -1f);
                bottomTip.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true));

                FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) content.getLayoutParams();
                // The panel's bottom lands bottomMargin pixels below the root's top: rootHeight
                // 1000 and bottomMargin 720 give a margin of 280.
                contentParams.bottomMargin = rootHeight - bottomMargin;
                contentParams.gravity = Gravity.END | Gravity.BOTTOM;
                content.setLayoutParams(contentParams);
            }
        } else {
            topTip.setVisibility(View.GONE);
            FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) content.getLayoutParams();
            contentParams.gravity = Gravity.CENTER_VERTICAL;
            content.setLayoutParams(contentParams);
        }
    }

    @Override
    public void onClick(View v) {
        // In each action the listener is called before dismiss, with the data given to the
        // constructor.
        switch (v.getId()) {
            case R.id.fl_root:
                dismiss();
                break;
            case R.id.btn_check:
                mListener.onCheckRead(mContent);
                dismiss();
                break;
            case R.id.btn_delete:
                mListener.onDeleteContent(mContent);
                dismiss();
                break;
        }
    }

    public interface OptionDialogListener {
        void onCheckRead(LoveTrackData loveTrackData);

        void onDeleteContent(LoveTrackData loveTrackData);
    }
}
