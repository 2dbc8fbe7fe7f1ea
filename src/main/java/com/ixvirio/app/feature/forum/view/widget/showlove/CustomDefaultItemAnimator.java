package com.ixvirio.app.feature.forum.view.widget.showlove;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The card stack's animator: tells its listener when a card's remove animation has ended.
 */
public class CustomDefaultItemAnimator extends DefaultItemAnimator {
    private OnAnimateLifeListener mOnAnimateLifeListener;

    public void setOnAnimateLifeListener(OnAnimateLifeListener onAnimateLifeListener) {
        mOnAnimateLifeListener = onAnimateLifeListener;
    }

    @Override
    public void onRemoveFinished(RecyclerView.ViewHolder item) {
        super.onRemoveFinished(item);
        if (mOnAnimateLifeListener != null) {
            mOnAnimateLifeListener.animateRemoveEnd();
        }
    }
}
