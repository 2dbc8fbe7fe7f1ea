/*
 * Shows a dialog about a user's avatar that is under review. newInstance packs the title, message,
 * avatar URL and a status int into the fragment arguments, and parseArgs reads them back.
 * setupDialog then picks one of two layouts by status and fills it. The avatar loads once the
 * image view has been laid out, at half the screen width, and the positive button forwards to the
 * click listener held by the base class.
 */
package com.ixvirio.app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.imageloader.ImageUtils;
import com.ixvirio.app.utils.imageloader.assist.ImageSize;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AvatarReviewDialogFragment extends BaseDialogFragment {

    public static final String TAG = AvatarReviewDialogFragment.class.getSimpleName();

    /**
     * Source-only marker for the status parameter; it names no allowed values, so callers may pass
     * any int, and setupDialog only tells 1 apart from the rest.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AvatarReviewStatus {
    }

    private static final String KEY_AVATAR_URL = "key_avatar_url";

    private static final String KEY_AVATAR_STATUS = "key_avatar_status";

    private String mAvatarUrl;

    private int mAvatarStatus;

    private TextView mTvTitle;

    private TextView mTvContent;

    private SimpleDraweeView mIvAvatar;

    private TextView mBtnPositive;

    /**
     * Every value goes into the arguments Bundle rather than into fields, so parseArgs can rebuild
     * the state after the system recreates the fragment.
     */
    public static AvatarReviewDialogFragment newInstance(String title, String message,
                                                         String avatarUrl,
                                                         @AvatarReviewStatus int avatarStatus) {
        AvatarReviewDialogFragment instance = new AvatarReviewDialogFragment();

        Bundle args = new Bundle();
        putTitleParam(args, title);
        putMessageParam(args, message);
        args.putString(KEY_AVATAR_URL, avatarUrl);
        args.putInt(KEY_AVATAR_STATUS, avatarStatus);

        instance.setArguments(args);

        return instance;
    }

    @Override
    protected void parseArgs(Bundle args) {
        super.parseArgs(args);

        mAvatarUrl = args.getString(KEY_AVATAR_URL);
        // A missing status reads as 0, which setupDialog treats as still under review.
        mAvatarStatus = args.getInt(KEY_AVATAR_STATUS);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BaseDialog(getActivity(), getTheme());
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // The base setup runs first, and the content view must be set before initView looks up its
        // children. Both layouts need tv_title, tv_content, iv_avatar and btn_positive, since
        // initView uses each one without a null check.
        super.setupDialog(dialog, style);

        View customerView;
        // status 1: avatar rejected; anything else: still under review
        if (mAvatarStatus == 1) {
            customerView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_avatar_unqualified, null);
        } else {
            customerView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_avatar_reviewing, null);
        }
        dialog.setContentView(customerView);

        initView(customerView);
    }

    private void initView(View view) {
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);

        mIvAvatar = view.findViewById(R.id.iv_avatar);

        mBtnPositive = view.findViewById(R.id.btn_positive);

        mTvTitle.setText(mTitle);
        mTvContent.setText(mMessage);

        final int screenWidth = ScreenUtils.getScreenWidth(view.getContext());
        // Requests a scaled, sharpened copy at half the screen width; on a 1080-pixel-wide screen
        // that is 540.
        final String scaleImageUrl = ImageUtils.getScaleAndSharpenImageUrl(mAvatarUrl, screenWidth/2);

        // Posting defers the load until the view has been laid out, so getWidth returns its real
        // size instead of 0.
        mIvAvatar.post(new Runnable() {
            @Override
            public void run() {
                ImageLoader2.getInstance().showImage(DisplayOptions.newBuilder(mIvAvatar)
                    .uri(scaleImageUrl)
                    .placeHolderId(R.drawable.avatar_default)
                    .imageSize(new ImageSize(mIvAvatar.getWidth()))
                    .build());
            }
        });

        mBtnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO analytics agent before handling it.
                VdsAgent.onClick(this, v);
                // With no listener set, the click is only reported.
                if (mDialogClickListener != null) {
                    mDialogClickListener.doPositiveClick(AvatarReviewDialogFragment.this);
                }
            }
        });
    }

}
