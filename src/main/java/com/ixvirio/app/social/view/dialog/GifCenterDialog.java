/*
 * Centred popup that summarises a gift from the GiftCenterEntity given at construction. It shows
 * the icon, a "name x count" title and the charm value the recipient gains. Both the button and
 * the close icon just dismiss it.
 */
package com.ixvirio.app.social.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;

public class GifCenterDialog extends CenterPopupView {
    private GiftCenterEntity mGiftCenterEntity;
    private ImageView mGifImg;
    private TextView mTitle;
    private TextView mCharmVal;
    private TextView mTvBtn;
    private ImageView mClose;

    /**
     * Plain holder that the caller fills before constructing the dialog; onCreate reads mIcon,
     * mName, count and charmVal once.
     */
    public static class GiftCenterEntity {
        public String mName;
        public String mIcon;
        public boolean isSend;
        public int charmVal;
        public int count;
    }

    public GifCenterDialog(Context context, GiftCenterEntity model) {
        super(context);
        mGiftCenterEntity = model;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.social_dialog_center_gift;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mClose = findViewById(R.id.img_close);
        mGifImg = findViewById(R.id.img_gift);
        mTitle = findViewById(R.id.tv_title);
        mTvBtn = findViewById(R.id.tv_btn);
        mCharmVal = findViewById(R.id.tv_charm_val);

        GlideUriBuilder builder = new GlideUriBuilder(mGiftCenterEntity.mIcon);
        // The icon is requested at 94dp square, converted to pixels for the screen density.
        GlideApp.with(mGifImg.getContext())
                .load(builder.build())
                .override(SizeUtils.dp2px(94), SizeUtils.dp2px(94))
                .into(mGifImg);
        // No spaces are added, so mName "Rose" with count 3 shows as "Rosex3".
        mTitle.setText(mGiftCenterEntity.mName + "x" + mGiftCenterEntity.count);
        // The label states that the recipient gains charm value, e.g. charmVal 10 makes it end in
        // "+10".
        mCharmVal.setText("收礼人获得 魅力值+" + mGiftCenterEntity.charmVal);
        mTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
