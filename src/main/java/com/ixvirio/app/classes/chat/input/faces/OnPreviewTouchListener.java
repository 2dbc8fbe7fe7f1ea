/*
 * Turns touches on a face GridView into taps and long-press previews. A press on an item starts a
 * 500 ms timer, and when it fires, the item is previewed in FacePreviewWindow and page scrolling
 * is blocked through OnFaceListener. Once that time has passed, moving the finger switches the
 * preview to whichever item is under it. Lifting or cancelling hides the preview and re-enables
 * scrolling, and lifting on the pressed item within 500 ms is dispatched as a click.
 */
package com.ixvirio.app.classes.chat.input.faces;

import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.ixvirio.app.widget.CustomViewPager;

public class OnPreviewTouchListener implements View.OnTouchListener {

    /**
     * Child index hit by the last ACTION_DOWN, or -1 when the press missed every item or a tap was
     * already dispatched.
     */
    int downPosition = -1;
    private OnFaceListener onFaceListener;
    /**
     * Bound to the constructing thread's looper, so the long-press runnable runs on that thread.
     */
    final Handler handler = new Handler();
    GridView layout;
    //长按的view
    View pressView;
    private FacePreviewWindow facePreviewWindow;
    private static final int MIN_DURATION = 500;

    private CustomViewPager viewPager = null;

    public static final int DEFAULT_IMAGE_URL = 1;
    public static final int STICKER_IMAGE_URL = 2;
    private int type = DEFAULT_IMAGE_URL;

    public OnPreviewTouchListener(CustomViewPager viewPager,
                                  FacePreviewWindow facePreviewWindow,
                                  OnFaceListener onFaceListener, int type) {
        this.viewPager = viewPager;
        this.facePreviewWindow = facePreviewWindow;
        this.onFaceListener = onFaceListener;
        this.type = type;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hit tests compare the event's grid-relative coordinates with each child's bounds, which
        // are in the same grid coordinates.
        layout = (GridView) v;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //down时，如果是按到表情区域，则延时触发长按预览
                downPosition = -1;
                for (int i = 0; i < layout.getChildCount(); i++) {
                    View view = layout.getChildAt(i);
                    Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight
                            (), view
                            .getBottom());
                    if (rect.contains((int) event.getX(), (int) event.getY())) {
                        downPosition = i;
                        pressView = view;
                        handler.postDelayed(mLongPressed, MIN_DURATION);
                        return true;
                    }
                }
                // A press between items starts no timer, and the event is still consumed by the
                // final return.
                break;
            case MotionEvent.ACTION_MOVE:
                long duration = event.getEventTime() - event.getDownTime();
                // Any move cancels the pending long press, so a finger that moves before 500 ms
                // never gets the timed preview; after 500 ms the moves drive the preview directly.
                handler.removeCallbacks(mLongPressed);
                //超过最小时长，并且是移动状态，则显示预览
                if (duration <= MIN_DURATION) {
                    break;
                }
                //在移动return之前，所有的子view都判断是否选中到，是否要预览，如果重复就什么都不用处理
                for (int i = 0; i < layout.getChildCount(); i++) {
                    View view = layout.getChildAt(i);
                    Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight
                            (), view
                            .getBottom());

                    if (rect.contains((int) event.getX(), (int) event.getY())) {
                        //是否和前一次重复
                        boolean sameView = facePreviewWindow.getPosition() == i;
                        //子view没有变化，就不用处理了
                        if (sameView) {
                            continue;
                        }
                        // Dismissing before showing moves the popup to the new item and also
                        // clears the recorded position.
                        facePreviewWindow.dismiss();
                        String imUrl = onFaceListener.getImageUrl(i);
                        if (imUrl != null) {
                            facePreviewWindow.showPreview(view, imUrl, i);
                        }
                        if (onFaceListener != null) {
                            //禁止分页滚动
                            onFaceListener.onBannedScroll(false);
                        }
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                //取消长按判断
                handler.removeCallbacks(mLongPressed);
                facePreviewWindow.dismiss();
                if (onFaceListener != null) {
                    //恢复分页滚动
                    onFaceListener.onBannedScroll(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                //手指抬起，取消长按判断
                handler.removeCallbacks(mLongPressed);
                facePreviewWindow.dismiss();
                if (onFaceListener != null) {
                    //恢复分页滚动
                    onFaceListener.onBannedScroll(true);
                }
                // Only a lift on the same item pressed down, within 500 ms of the down event,
                // counts as a tap. For example, down and up on item 3 after 300 ms fires
                // onClickByPosition(3) and then onClick with its URL, while a lift at 600 ms only
                // ends the preview.
                for (int i = 0; i < layout.getChildCount(); i++) {
                    View view = layout.getChildAt(i);
                    Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight
                            (), view
                            .getBottom());
                    if (rect.contains((int) event.getX(), (int) event.getY())) {
                        if (downPosition == i && event.getEventTime() - event.getDownTime() < MIN_DURATION) {
                            if (onFaceListener != null) {
                                //派发点击事件
                                onFaceListener.onClickByPosition(i);
                                onFaceListener.onClick(onFaceListener.getImageUrl(i));
                            }
                            //内部消费了短按操作
                            downPosition = -1;

                        }
                        return true;
                    }
                }
                break;
        }
        // Returns true for every action, misses included, so the grid's own onTouchEvent never
        // runs for these events.
        return true;
    }

    //region:【长按处理】
    Runnable mLongPressed = new Runnable() {
        @Override
        public void run() {
            facePreviewWindow.dismiss();
            facePreviewWindow.showPreview(pressView, onFaceListener.getImageUrl(downPosition),
                    downPosition);

            if (onFaceListener != null) {
                //禁止分页滚动
                onFaceListener.onBannedScroll(false);
            }
        }
    };
    //endregion

    public interface OnFaceListener {
        void onClick(String thumbnailUrl);

        void onClickByPosition(int position);

        String getImageUrl(int position);

        void onBannedScroll(boolean canScroll);
    }
}
