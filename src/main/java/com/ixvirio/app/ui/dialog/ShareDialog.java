/*
 * Bottom sheet for sharing that slides its panel up when shown and down before it closes. It has
 * an optional title and invitation code and room for extra views. The panel height measured in
 * onStart is kept in layoutHeight so that dismiss can slide back out by the same distance.
 */
package com.ixvirio.app.ui.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dorrotro.lib.ui.widget.dialog.BottomSheet;

public class ShareDialog extends BottomSheet {


    private LinearLayout llRoot;
    private TextView tvTitle;
    private TextView tvInvitationCode;
    private Button btnCancel;
    private int layoutHeight = 0;

    public ShareDialog(@NonNull Context context) {
        super(context);
        // The local llRoot shadows the field. The field ends up holding the ll_root child, which
        // onCreate then sets as the content view.
        LinearLayout llRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_common_share, null);
        tvTitle = llRoot.findViewById(R.id.tv_title);
        tvInvitationCode = llRoot.findViewById(R.id.tv_invitationCode);
        btnCancel = llRoot.findViewById(R.id.btn_cancel);
        this.llRoot = llRoot.findViewById(R.id.ll_root);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(llRoot);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Measuring with 0 specs, which means unspecified, gives the panel's natural height. For
        // example, at 480 px the panel starts 480 px lower and slides up to 0 over 300 ms.
        llRoot.measure(0, 0);
        int height = llRoot.getMeasuredHeight();
        this.layoutHeight = height;
        ObjectAnimator.ofFloat(llRoot, "translationY", height, 0).setDuration(300).start();
        llRoot.setVisibility(View.VISIBLE);
        // The listener is set again on each start, and the cancel button runs the animated dismiss
        // below.
        btnCancel.setOnClickListener(view -> dismiss());
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        if (tvTitle != null) {
            setTitle(tvTitle.getResources().getString(titleId));
        }
    }

    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
    }

    public void setInvitationCode(String code) {
        if (tvInvitationCode != null) {
            tvInvitationCode.setVisibility(View.VISIBLE);
            tvInvitationCode.setText(code);
        }
    }

    public void setTitleVisible(int visibility) {
        if (tvTitle != null) {
            tvTitle.setVisibility(visibility);
        }
    }

    public void addView(View view) {
        // Inserts the view before the last child, so added views stay above the final one; with 3
        // children, the new view goes to index 2.
        llRoot.addView(view, llRoot.getChildCount() - 1);
    }

    @Override
    public void dismiss() {
        // layoutHeight is still 0 if onStart never ran, so the sheet closes without a visible
        // slide.
        ObjectAnimator oa = ObjectAnimator.ofFloat(llRoot, "translationY", 0, layoutHeight);
        oa.setDuration(300);
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The real dismissal waits until the slide-down animation ends.
                ShareDialog.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        oa.start();

    }
}
