/*
 * Centered confirmation dialog with a title and a checkbox option. The isBlack field mirrors the
 * checkbox so the confirm button can report its state. Tapping the surrounding row toggles the
 * checkbox, and the checkbox's change listener writes the new value back to isBlack. Cancel just
 * closes; confirm passes the dialog and the checkbox state to the listener and leaves closing to
 * it.
 */
package com.ixvirio.app.presentation.home.party.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvirio.app.R;

public class DeleteIsBlackDialog extends CenterPopupView {

    private String title;

    private OnEnsureClickListener ensureClickListener;

    /**
     * Starts false and changes only through the checkbox's change listener.
     */
    private boolean isBlack;

    public DeleteIsBlackDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_delete_black;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_title);
        LinearLayout llAddBlack = findViewById(R.id.ll_addBlack);
        CheckBox cb_isBlack = findViewById(R.id.cb_isBlack);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvEnsure = findViewById(R.id.tv_ensure);
        llAddBlack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the opposite of the stored state rather than reading the checkbox. The
                // change listener then updates isBlack, which keeps the two in step.
                if (isBlack) {
                    cb_isBlack.setChecked(false);
                } else {
                    cb_isBlack.setChecked(true);
                }
            }
        });
        cb_isBlack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isBlack = isChecked;
            }
        });
        // Read only here, so setTitle must be called before the dialog is created.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvEnsure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no dismiss here; the listener gets the dialog to close it. With no
                // listener set, the tap does nothing.
                if (ensureClickListener != null) {
                    ensureClickListener.ensureClick(DeleteIsBlackDialog.this, isBlack);
                }
            }
        });

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnsureClickListener(OnEnsureClickListener ensureClickListener) {
        this.ensureClickListener = ensureClickListener;
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.popupWidth;
    }

    public interface OnEnsureClickListener {
        void ensureClick(DeleteIsBlackDialog commonCenterDialog, boolean isBlack);
    }
}
