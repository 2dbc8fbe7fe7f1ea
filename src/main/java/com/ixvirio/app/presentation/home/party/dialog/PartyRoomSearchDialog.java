/*
 * A centered popup with one text field, used to look up a party room. Confirm hands this dialog
 * and the typed text to an EnsureClickListener, which does the lookup and decides what happens
 * next. The listener closes the dialog through logicDismiss, which stores whether to enter and
 * which room. onDismiss then calls enterDismiss only after the dismissal, and only if entry was
 * requested.
 */
package com.ixvirio.app.presentation.home.party.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;

public class PartyRoomSearchDialog extends CenterPopupView {
    private EnsureClickListener clickListener;
    /**
     * False by default, so closing through cancel or a plain dismiss never triggers enterDismiss.
     */
    private boolean isNeedEnter = false;
    private RoomInfoEntity roomInfoEntity;

    public PartyRoomSearchDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_party_room_search;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final EditText et_input = findViewById(R.id.et_input);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        final TextView tv_confirm = findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing and the dialog stays open.
                if (clickListener != null) {
                    clickListener.ensureClick(PartyRoomSearchDialog.this, et_input.getText().toString());
                }
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Requires a listener to have been set whenever logicDismiss was called with true.
        if (isNeedEnter) {
            clickListener.enterDismiss(roomInfoEntity);
        }
    }

    /**
     * The room is handed over to enterDismiss only once dismissal completes, rather than at the
     * moment this is called.
     */
    public void logicDismiss(boolean isEnter, RoomInfoEntity roomInfoEntity) {
        isNeedEnter = isEnter;
        this.roomInfoEntity = roomInfoEntity;
        dismiss();
    }

    public void setClickListener(EnsureClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface EnsureClickListener {
        void ensureClick(PartyRoomSearchDialog dialog, String code);

        void enterDismiss(RoomInfoEntity roomInfoEntity);
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.popupWidth;
    }
}
