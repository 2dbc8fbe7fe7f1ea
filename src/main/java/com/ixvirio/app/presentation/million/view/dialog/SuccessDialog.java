/*
 * Centered popup showing two circular avatars, a price text and two buttons whose clicks are
 * reported through a Boolean callback. Price and two-person mode are stored by setters and applied
 * only when onCreate builds the content, so they must be set before the popup is first created.
 */
package com.ixvirio.app.presentation.million.view.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;

public class SuccessDialog extends CenterPopupView {
    private ImageView mImgMe;
    private ImageView mImgLove;
    private TextView mPrice;
    private TextView mScreen;
    private TextView mLook;
    private String _price;

    /**
     * Defaults to true, showing both avatars; false hides the second avatar.
     */
    private boolean isTwoJoin = true;
    /**
     * May be null; each click handler checks it before reporting.
     */
    private ValueCallback<Boolean> callback;

    public SuccessDialog(Context context, ValueCallback<Boolean> callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_success;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mImgMe = findViewById(R.id.img_me);
        mImgLove = findViewById(R.id.img_lover);
        mPrice = findViewById(R.id.tv_price);
        mScreen = findViewById(R.id.tv_screen);
        mLook = findViewById(R.id.tv_look);

        // Both avatars load the same way: a URL from ImageTools is built into a Glide model and
        // circle-cropped with 60 dp converted to pixels.
        GlideApp.with(getContext()).load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build()).circleCrop(SizeUtils.dp2px(60)).into(mImgMe);
        GlideApp.with(getContext()).load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build()).circleCrop(SizeUtils.dp2px(60)).into(mImgLove);

        // Reports false while leaving the popup open; closing is left to the callback.
        mScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SuccessDialog.this.callback != null) {
                    SuccessDialog.this.callback.onReceiveValue(false);
                }
            }
        });

        mLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports true.
                SuccessDialog.this.dismiss();
                if (SuccessDialog.this.callback != null) {
                    SuccessDialog.this.callback.onReceiveValue(true);
                }

            }
        });

        // Uses whatever setPrice stored before creation; if it was never called, the price text is
        // set to null.
        mPrice.setText(_price);
        if (!isTwoJoin) {
            mImgLove.setVisibility(GONE);
        }
    }

    public void setPrice(String price) {
        _price = price;
    }

    public void setTwoJoin(boolean twoJoin) {
        isTwoJoin = twoJoin;
    }

    @Override
    protected int getMaxWidth() {
        // The width cap comes from the popup's configured width instead of the library default.
        return popupInfo.popupWidth;
    }
}
