/*
 * Photo row for the feedback chat that shrinks images to fit within 31.25% of screen width and
 * keeps status indicators hidden. Avatars for user type 2 use a fixed drawable, and others load
 * the current user's avatar URL.
 */
package com.ixvirio.app.classes.settings.feedback;

import android.content.Context;
import android.widget.RelativeLayout;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.view.PhotoMessageView;
import com.ixvirio.app.utils.ScreenUtils;

public class FeedbackPhotoView extends PhotoMessageView {

    public FeedbackPhotoView(Context context) {
        super(context);
    }

    @Override
    public int getImageViewMaxWidth() {
        return (int) (ScreenUtils.getScreenWidth() * .3125);
    }

    @Override
    public void setImageSize(int width, int height) {
        int maxWidth = (int) (ScreenUtils.getScreenWidth() * .3125);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFrameLayout.getLayoutParams();
        // The longer side is capped at maxWidth and the other is scaled to keep the ratio; equal
        // sides take the else branch. For example, a 1080px screen gives maxWidth 337, so a
        // 2000x1000 image becomes 337x168. Images that already fit keep their existing layout
        // params.
        if (width > height) {
            if (width > maxWidth) {
                layoutParams.width = maxWidth;
                layoutParams.height = height * maxWidth / width;
            }
        } else {
            if (height > maxWidth) {
                layoutParams.height = maxWidth;
                layoutParams.width = width * maxWidth / height;
            }
        }
        mFrameLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void setUserType(int send) {
        super.setUserType(send);
        mRlStatus.setVisibility(GONE);
    }

    @Override
    public void setStatus(int state) {
        mRlStatus.setVisibility(GONE);
    }

    @Override
    public void setAvatar() {

        if (userType == 2) {
            getAvatar().setImageResource(R.drawable.setting_feedbac_customer_avatar);
        } else {
            String characterUrl = ImageTools.getAvatarFormatUrl();
            GlideApp.with(getAvatar().getContext()).
                    load(
                            new GlideUriBuilder(characterUrl).build()
                    )
                    .circleCrop()
                    .defaultOptions(characterUrl)
                    .into(getAvatar());
        }
        mRlStatus.setVisibility(GONE);
    }
}
