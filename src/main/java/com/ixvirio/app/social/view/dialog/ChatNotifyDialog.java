/*
 * Partial-shadow popup that shows the chat-notify layout. Its only interaction is a close control
 * that dismisses it.
 */
package com.ixvirio.app.social.view.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.ixvirio.app.R;

public class ChatNotifyDialog extends PartShadowPopupView {
    public ChatNotifyDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.social_dialog_chat_notify;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        // The layout must contain fr_close, otherwise this call fails when the popup is created.
        findViewById(R.id.fr_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
