/*
 * Tells taps from long presses on a GridView of faces and drives a shared FacePreviewWindow. On
 * down, it finds the touched child and schedules a preview 500 ms later; lifting on the same child
 * before that reports a click. Moves after 500 ms move the preview to the child under the finger.
 * Scrolling is turned off through onBannedScroll(false) while a preview shows, and back on through
 * onBannedScroll(true) on up or cancel.
 */
package com.ixvirio.app.chat.ui.faces;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.GridView;

import com.ixvirio.app.widget.CustomViewPager;

public class OnPreviewTouchListener implements OnTouchListener {

    /**
     * 初始点击位置索引
     */
    int downPosition = -1;

    /**
     * 长按事件handler
     */
    final Handler handler = new Handler();

    /**
     * 初始触控的view
     */
    View pressView;

    /**
     * OnPreviewTouchListener持有的父层view
     */
    GridView layout;

    /**
     * {@link FacePreviewWindow}
     */
    private FacePreviewWindow facePreviewWindow;

    /**
     * 父层viewPager
     */
    private CustomViewPager viewPager = null;

    /**
     * pageView的type
     */
    private int type = 1;

    /**
     * 提供点击，长按回调
     */

    private OnFaceListener onFaceListener;

    /**
     * 构建OnPreviewTouchListener
     *
     * @param viewPager           父层viewPager
     * @param facePreviewWindow   {@link FacePreviewWindow}
     * @param onFaceClickListener {@link OnFaceListener}
     * @param type                pageView的type
     */
    public OnPreviewTouchListener(CustomViewPager viewPager, FacePreviewWindow facePreviewWindow, OnFaceListener onFaceClickListener, int type) {
        this.viewPager = viewPager;
        this.facePreviewWindow = facePreviewWindow;
        this.onFaceListener = onFaceClickListener;
        this.type = type;
    }

    /**
     * 长按事件runnable
     */
    Runnable mLongPressed = new Runnable() {
        // Runs 500 ms after a down on a child. It closes any previous preview before showing the
        // pressed child's image.
        public void run() {
            facePreviewWindow.dismiss();
            facePreviewWindow.showPreview(pressView, onFaceListener.getImageUrl(downPosition), downPosition);
            if (onFaceListener != null) {
                onFaceListener.onBannedScroll(false);
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The touched view must be a GridView, or this cast throws.
        layout = (GridView) v;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // If the down lands between children, the index stays -1 and no long press is
                // scheduled.
                downPosition = -1;
                for (int i = 0; i < layout.getChildCount(); i++) {
                    View child = layout.getChildAt(i);
                    // Child bounds are in the grid's coordinates, the same frame as the event's x
                    // and y, so they can be compared directly.
                    Rect rect = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                    if (rect.contains((int) event.getX(), (int) event.getY()))

                    {
                        downPosition = i;
                        pressView = child;
                        this.handler.postDelayed(this.mLongPressed, 500);
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // The pending long press is cancelled first so a preview cannot appear after the
                // finger lifts.
                handler.removeCallbacks(mLongPressed);
                facePreviewWindow.dismiss();
                if (onFaceListener != null) {
                    onFaceListener.onBannedScroll(true);
                }
                for (int i = 0; i < layout.getChildCount(); i++) {
                    View child = layout.getChildAt(i);
                    Rect rect = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                    if (rect.contains((int) event.getX(), (int) event.getY())) {
                        //手指未移动位置
                        if (downPosition == i) {
                            // A click needs up on the same child as down, and under 500 ms. Down
                            // at 0 ms and up at 300 ms on one cell gives a click; up at 700 ms
                            // gives none, since the preview was shown instead.
                            if (event.getEventTime() - event.getDownTime() < 500) {
                                if (onFaceListener != null) {
                                    // onClickByPosition is called before onClick, which gets the
                                    // URL for the same index.
                                    onFaceListener.onClickByPosition(i);
                                    onFaceListener.onClick(onFaceListener.getImageUrl(i));
                                }
                                downPosition = -1;
                            }
                        }
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(mLongPressed);
                facePreviewWindow.dismiss();
                if (onFaceListener != null) {
                    onFaceListener.onBannedScroll(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                long moveTime = event.getEventTime() - event.getDownTime();
                // Any move cancels the pending long press, so a move before 500 ms stops the
                // preview from appearing at all.
                handler.removeCallbacks(mLongPressed);
                if (moveTime > 500) {
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        View child = layout.getChildAt(i);
                        Rect rect = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                        if (rect.contains((int) event.getX(), (int) event.getY())) {
                            // The preview is only rebuilt when the finger enters a different cell.
                            // For example, with the preview on 2 and the finger moving onto 3, the
                            // listener dismisses and then shows 3.
                            if (facePreviewWindow.getPosition() != i) {
                                facePreviewWindow.dismiss();
                                // 先判断移动之后的项目是否是有效项目，有效项目时才展示预览框
                                String url = onFaceListener.getImageUrl(i);
                                // A null URL leaves the preview closed, but scrolling is still
                                // turned off.
                                if (url != null)
                                    facePreviewWindow.showPreview(child, url, i);
                                if (onFaceListener != null) {
                                    onFaceListener.onBannedScroll(false);
                                }
                                break;
                            }
                        }
                    }
                }
                break;
        }
        // Returning true consumes every event, so the grid's own touch handling never receives
        // them.
        return true;
    }


    /**
     * Implemented by the page owner: it supplies image URLs for child indexes, receives clicks,
     * and allows or blocks parent scrolling.
     */
    public interface OnFaceListener {

        /**
         * 获取图片地址
         *
         * @param position 表情位置
         * @return 图片地址
         */
        String getImageUrl(int position);

        /**
         * 点击事件回调
         *
         * @param url 图片地址
         */
        void onClick(String url);

        /**
         * 点击事件回调
         *
         * @param position 表情位置
         */
        void onClickByPosition(int position);

        /**
         * 禁止滑动事件
         *
         * @param b true允许滑动
         */
        void onBannedScroll(boolean b);
    }
}
