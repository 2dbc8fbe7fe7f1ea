/*
 * Turns touches on a RecyclerView or GridView of faces into taps and long-press previews. On down,
 * the listener hit-tests the children and schedules mLongPressed after 500 ms, which shows the
 * pressed child's image in the FacePreviewWindow. Moves after that threshold slide the preview to
 * whichever child is under the finger. Up and cancel dismiss the preview. An up on the same child
 * within the threshold becomes a click. Positions passed to OnFaceListener are indices among the
 * layout's current children, and scrolling is switched off and on again through onBannedScroll.
 */
package com.ixvirio.app.presentation.store.view;

import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.classes.chat.input.faces.FacePreviewWindow;

public class OnPreviewTouchListener implements View.OnTouchListener {
    private FacePreviewWindow mFacePreviewWindow;
    private OnFaceListener onFaceListener;
    /**
     * Threshold in milliseconds that separates a tap from a long press. The delay posted on down
     * uses the same value as a literal.
     */
    private static final int MIN_DURATION = 500;
    /**
     * Index of the child hit on the last down, or -1 when the finger landed on no child. It is
     * reset on every down and after a click.
     */
    int mDownPosition = -1;
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructs the
     * listener.
     */
    final Handler mHandler = new Handler();
    ViewGroup mLayout;
    View mPressView;
    // 长按后显示表情预览
    Runnable mLongPressed = new Runnable() {
        @Override
        public void run() {
            // Any preview still open is dismissed before the pressed child's preview is shown. The
            // pressed child is the one stored by the last down.
            mFacePreviewWindow.dismiss();
            mFacePreviewWindow.showPreview(mPressView, onFaceListener.getImageUrl(mDownPosition), mDownPosition);
            if (onFaceListener != null) {
                onFaceListener.onBannedScroll(false);
            }
        }
    };

    public OnPreviewTouchListener(FacePreviewWindow facePreviewWindow,
                                  OnFaceListener onFaceClickListener) {
        mFacePreviewWindow = facePreviewWindow;
        onFaceListener = onFaceClickListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The last recognised container is kept in mLayout. A touch from any other kind of view
        // reuses it, and a touch is refused only when no RecyclerView or GridView has been seen
        // yet.
        if (v instanceof RecyclerView) {
            mLayout = (RecyclerView) v;
        } else if (v instanceof GridView) {
            mLayout = (GridView) v;
        }
        if (mLayout == null) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The index is cleared before the hit test, so a down outside every child leaves
                // -1 and the matching up cannot count as a click.
                mDownPosition = -1;
                for (int i = 0; i < mLayout.getChildCount(); i++) {
                    View child = mLayout.getChildAt(i);
                    Rect childRect = new Rect(child.getLeft(), child.getTop(), child.getRight(),
                            child.getBottom());
                    // Event coordinates are relative to the container, and child bounds are in the
                    // same space. For example, a child at (0,120)-(100,220) contains a touch at
                    // (50,150), so its index is stored.
                    if (childRect.contains((int) event.getX(), (int) event.getY())) {
                        mDownPosition = i;
                        mPressView = child;
                        mHandler.postDelayed(mLongPressed, 500);
                        return true;
                    }
                }
                // When no child was hit, the case still falls to the final return true, so the
                // gesture is consumed either way.
                break;
            case MotionEvent.ACTION_CANCEL:
                // Removing the pending runnable stops a preview from appearing after the gesture
                // has ended. Scrolling is then allowed again.
                mHandler.removeCallbacks(mLongPressed);
                mFacePreviewWindow.dismiss();
                if (onFaceListener != null) {
                    onFaceListener.onBannedScroll(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                mHandler.removeCallbacks(mLongPressed);
                mFacePreviewWindow.dismiss();

                if (onFaceListener != null) {
                    onFaceListener.onBannedScroll(true);
                }
                for (int i = 0; i < mLayout.getChildCount(); i++) {
                    View child = mLayout.getChildAt(i);
                    Rect childRect = new Rect(child.getLeft(), child.getTop(), child.getRight(),
                            child.getBottom());
                    if (childRect.contains((int) event.getX(), (int) event.getY())) {
                        // A click needs the up on the same child as the down and a gesture shorter
                        // than MIN_DURATION. With a down at 1000 ms, an up at 1300 ms gives 300
                        // and fires onClick; an up at 1600 ms gives 600 and only dismisses.
                        if (mDownPosition == i && event.getEventTime() - event.getDownTime() < MIN_DURATION) {
                            if (onFaceListener != null) {
                                onFaceListener.onClick(onFaceListener.getImageUrl(i));
                            }
                            mDownPosition = -1;
                        }
                        return true;
                    }
                }
                break;
            // Every move cancels the pending long press. A preview can still appear here once the
            // gesture is older than MIN_DURATION, because each later move shows the child under
            // the finger.
            case MotionEvent.ACTION_MOVE:
                long diff = event.getEventTime() - event.getDownTime();
                mHandler.removeCallbacks(mLongPressed);
                if (diff > MIN_DURATION) {
                    for (int i = 0; i < mLayout.getChildCount(); i++) {
                        View child = mLayout.getChildAt(i);
                        Rect childRect = new Rect(child.getLeft(), child.getTop(), child.getRight(),
                                child.getBottom());
                        // The preview is only replaced when the window reports a different
                        // position than the child under the finger. This avoids redrawing while
                        // the finger stays on one face.
                        if (childRect.contains((int) event.getX(), (int) event.getY()) && mFacePreviewWindow.getPosition() != i) {
                            mFacePreviewWindow.dismiss();
                            String url = onFaceListener.getImageUrl(i);
                            // A null URL skips the preview, but scrolling is still banned for that
                            // move.
                            if (url != null) {
                                mFacePreviewWindow.showPreview(child, url, i);
                            }
                            if (onFaceListener != null) {
                                onFaceListener.onBannedScroll(false);
                            }
                            break;
                        }
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Callbacks from the listener. onBannedScroll gets false when a preview is shown and true on
     * up or cancel. getImageUrl maps a child index to its image URL, and onClick receives the URL
     * of a tapped child.
     */
    public interface OnFaceListener {
        void onBannedScroll(boolean yes);

        String getImageUrl(int i);

        void onClick(String url);
    }
}
