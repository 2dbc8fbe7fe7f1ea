/*
 * Shows the header for a space: like and visit counts, the couple name with a VIP badge, and like,
 * share, more and setting buttons whose roles depend on ownership. setSpace must be called before
 * refreshInfo or any click handler, because they all read the space field. Actions go out through
 * SpaceRequest and PhotoRequest with callbacks built from this view, and showProgress keeps at
 * most one loading dialog in progressDialog. The Context is cast directly to Activity or
 * SpaceActivity for uploads and photo actions.
 */
package com.ixvirio.app.classes.space.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.Dialogs;
import com.ixvirio.app.classes.common.image.ImagePicker;
import com.ixvirio.app.classes.space.Space;
import com.ixvirio.app.classes.space.SpaceActivity;
import com.ixvirio.app.classes.space.SpaceManager;
import com.ixvirio.app.net.request.PhotoRequest;
import com.ixvirio.app.net.request.SpaceRequest;

public class CoupleInfoView extends LinearLayout {
    TextView likeCountView;
    TextView visitsCountView;
    TextView coupleNameView;
    ImageView vipIcon;
    TextView settingView;
    LinearLayout likeView;
    ImageView likeStatusIcon;
    private View shareView;
    private View moreView;
    /**
     * The current loading dialog, or null when none is held; replaced by showProgress and nulled
     * by dismissProgress.
     */
    protected Dialogs.LoadingDialog progressDialog;
    Space space;
    /**
     * Handler for the setting button when the viewer is a visitor, supplied by the two-argument
     * setSpace; the one-argument overload keeps whatever value was set before, possibly null.
     */
    private OnClickListener settingListener;

    public CoupleInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CoupleInfoView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.space_couplephoto_fragment, this);
        bindViews(v, null);
    }

    public void bindViews(View view, Bundle savedInstanceState) {
        likeCountView = view.findViewById(R.id.spaceCouplePhotoFragmentLikeCount);
        visitsCountView = view.findViewById(R.id.spaceCouplePhotoFragmentVisitsCount);
        likeView = view.findViewById(R.id.spaceCouplePhotoFragmentLike);
        likeStatusIcon = view.findViewById(R.id.spaceCouplePhotoFragmentLikeStatus);
        coupleNameView = view.findViewById(R.id.spaceCouplePhotoFragmentCoupleName);
        vipIcon  = view.findViewById(R.id.spaceCouplePhotoFragmentVip);
        settingView = view.findViewById(R.id.spaceCouplePhotoFragmentSetting);
        shareView = view.findViewById(R.id.shareBtn);
        moreView = view.findViewById(R.id.moreBtn);
        bindClickListeners();
    }

    public void setSpace(Space space, OnClickListener settingListener) {
        this.space = space;
        this.settingListener = settingListener;
    }

    public void setSpace(Space space) {
        this.space = space;
    }

    private void bindClickListeners() {
        likeView.setOnClickListener(new LikeClickListener(this));
        shareView.setOnClickListener(new ShareClickListener(this));
        moreView.setOnClickListener(new MoreClickListener(this));
    }

    public void onLikeClick() {
        // Only a visitor who has not liked yet can like. The viewer's own space, loaded from
        // prefs, is checked for privacy first and then for being enabled, and either failure shows
        // a dialog that offers settings instead of sending the request.
        if (!space.isFavord() && !space.IsOwner()) {
            Space s = Space.loadFromPref();
            if (s.IsPrivate()) {
                showPrivacyDialog(R.string.space_error_message1, s);
            } else {
                if (!s.isEnable()) {
                    showPrivacyDialog(R.string.space_error_message2, s);
                } else {
                    new SpaceRequest(new FavorCallback(this, getContext())).favor(this.space.getId());
                }
            }
        }
    }

    public void onUploadClick() {
        // Owner only: the picker crops to 1280 by 1280, and the activity's upload type is set to 2
        // after the chooser starts.
        if (space.IsOwner()) {
            ImagePicker picker = new ImagePicker((Activity) getContext());
            picker.setonPickedLinstener(new PickCallback(this));
            picker.setCropAble(1280, 1280);
            picker.startWithChooser(getResources().getString(R.string.space_upload_couple));
            ((SpaceActivity) getContext()).setUploadType(2);
        }
    }

    public void refreshInfo() {
        // Each step reads space, so a null space or any failure skips the remaining steps, and the
        // exception is only logged; the click listeners are rebound with fresh instances on every
        // refresh.
        try {
            this.setLikeCount(this.space.getFavorCount());
            this.setVisitsCount(this.space.getVisitorCount());
            this.updateLikeStatus(this.space.isFavord());
            this.updateCoupleName();
            this.updateSettingButton();
            this.bindClickListeners();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onPhotoAction(String photo) {
        ((SpaceActivity) getContext()).setUploadType(0);
        new PhotoRequest(new PhotoActionCallback(this, getContext(), photo)).deletePhoto(photo);
    }

    public void uploadPhoto(String uid, String token, boolean showLoading) {
        if (showLoading) {
            showLoading(null);
        }
        SpaceRequest request  = new SpaceRequest(new UploadPhotoCallback(this, getContext(), uid));
        request.upload(token);
    }

    private void updateLikeStatus(Boolean liked) {
        // The owner always sees the unliked icon, even when isFavord is true; the Boolean is
        // unboxed here, so a null would throw inside refreshInfo's catch.
        if (!liked || space.IsOwner()) {
            likeStatusIcon.setImageResource(R.drawable.space_like_normal);
        } else {
            likeStatusIcon.setImageResource(R.drawable.space_like_pressed);
        }
    }

    public void setLikeCount(int count) {
        likeCountView.setText(String.format(getResources().getString(R.string.space_couple_photo_like), count));
    }

    public void setVisitsCount(int count) {
        visitsCountView.setText(String.format(getResources().getString(R.string.space_couple_photo_visits_count), count));
    }

    public void updateCoupleName() {
        coupleNameView.setText(space.getNicknameFull());
        if (space.isVip()) {
            vipIcon.setVisibility(VISIBLE);
        } else {
            vipIcon.setVisibility(GONE);
        }
    }

    public void updateSettingButton() {
        // moreText is looked up on each call rather than cached in bindViews.
        TextView moreText = findViewById(R.id.moreText);
        // Owner: setting opens management, and the labels read as manage and settings. Visitor:
        // setting runs the listener passed to setSpace and is labelled as a comment button.
        if (space.IsOwner()) {
            settingView.setOnClickListener(new ManageClickListener(this));
            moreText.setText(R.string.space_manage);
            settingView.setText(R.string.space_setting_title);
        } else {
            settingView.setOnClickListener(settingListener);
            settingView.setText(R.string.space_comment_button);
            moreText.setText(R.string.more);
        }
    }

    private void showPrivacyDialog(int content, final Space me) {
        Dialogs.CommonDialog dialog = new Dialogs.CommonDialog(getContext());
        dialog.setMessage(content);
        dialog.setNegativeButton(R.string.cancel, new DialogCancelListener(this, dialog));
        dialog.setPositiveButton(R.string.space_goto_setting, new GotoSettingListener(this,
                dialog, me));
        dialog.show();
    }
    final void openManage() {
        // Does nothing unless SpaceActivity.shareContent has been set.
        if(SpaceActivity.shareContent != null ) {
            new SpaceManager((SpaceActivity) getContext(), this.space).start();
        }
    }
    public void showLoading(String message) {
        showProgress(message, true);
    }

    /**
     * Synchronized and dismissing first, so repeated calls replace the dialog rather than stacking
     * a second one; a null message keeps the dialog's default text.
     */
    public synchronized void showProgress(String message, boolean cancelable) {
        dismissProgress();
        progressDialog = Dialogs.LoadingDialog.create(getContext());
        progressDialog.setCancelable(cancelable);
        if (message != null) {
            progressDialog.setMessage(message);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Nulled even when the dialog was already hidden, so the next showProgress always builds a
        // new one.
        progressDialog = null;
    }
    /**
     * The setting view is disabled along with the like, more and share buttons, and enableButtons
     * re-enables the same four.
     */
    public void disableButtons() {
        likeView.setEnabled(false);
        settingView.setEnabled(false);
        moreView.setEnabled(false);
        shareView.setEnabled(false);
    }
    public void enableButtons() {
        likeView.setEnabled(true);
        settingView.setEnabled(true);
        moreView.setEnabled(true);
        shareView.setEnabled(true);
    }
}
