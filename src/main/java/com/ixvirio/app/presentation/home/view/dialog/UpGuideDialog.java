/*
 * Shows a full-screen swipe-up guide that closes when its guide view is tapped. When it closes,
 * the optional listener passed to the constructor is told.
 */
package com.ixvirio.app.presentation.home.view.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.ixvirio.app.R;

/**
 * 上滑引导view
 *
 */
public class UpGuideDialog extends FullScreenPopupView {
    private onPopupListener mOnPopupListener;
    private Context mContext;

    public UpGuideDialog(Context context, onPopupListener onPopupListener) {
        super(context);
        this.mContext = context;
        this.mOnPopupListener = onPopupListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_guide_up;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.guide_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * The listener is called after the base dismissal and only if one was given.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (mOnPopupListener != null) {
            mOnPopupListener.onPopupDismiss();
        }
    }

    /**
     * Callback fired once the guide popup has been dismissed.
     */
    public interface onPopupListener {
        void onPopupDismiss();
    }
}
