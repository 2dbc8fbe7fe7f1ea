/*
 * Turns gestures into PhotoViewAttacher actions. A confirmed single tap inside the displayed image
 * is reported as a fraction of the image size; any other tap goes to the view tap listener and the
 * attacher. A double tap toggles between the maximum and minimum scale at the tap point. Both tap
 * handlers return false when no attacher is bound.
 */
package com.ixvirio.app.ui.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A Default OnDoubleTapListener
 */

public class DefaultOnDoubleTapListener implements GestureDetector.OnDoubleTapListener {

    /**
     * This can be swapped or set to null at any time through setCopyPhotoViewAttacher.
     */
    private PhotoViewAttacher photoViewAttacher;

    /**
     * Default constructor
     *
     * @param photoViewAttacher PhotoViewAttacher to activate
     */
    public DefaultOnDoubleTapListener(PhotoViewAttacher photoViewAttacher) {
        setCopyPhotoViewAttacher(photoViewAttacher);
    }

    /**
     * Allows to change PhotoViewAttacher within range of single instance
     *
     * @param newPhotoViewAttacher PhotoViewAttacher to bind to
     */
    public void setCopyPhotoViewAttacher(PhotoViewAttacher newPhotoViewAttacher) {
        this.photoViewAttacher = newPhotoViewAttacher;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (photoViewAttacher == null)
            return false;
        ImageView imageView = photoViewAttacher.getImageView();
        if (null != photoViewAttacher.getOnPhotoTapListener()) {
            final RectF displayRect = photoViewAttacher.getDisplayRect();
            if (null != displayRect) {
                final float x = e.getX(), y = e.getY();
                // Check to see if the user tapped on the photo
                if (displayRect.contains(x, y)) {
                    // For a display rect with left 100, top 50, width 400 and height 200, a tap at
                    // (300, 150) gives (0.5, 0.5).
                    float xResult = (x - displayRect.left) / displayRect.width();
                    float yResult = (y - displayRect.top) / displayRect.height();
                    photoViewAttacher.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
                    // Returning true consumes the tap, so the view tap listener and the attacher's
                    // onSingleTapConfirmed are skipped.
                    return true;
                }
            }
        }
        if (null != photoViewAttacher.getOnViewTapListener()) {
            photoViewAttacher.getOnViewTapListener().onViewTap(imageView, e.getX(), e.getY());
        }
        photoViewAttacher.onSingleTapConfirmed(e);
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (photoViewAttacher == null)
            return false;
        try {
            float scale = photoViewAttacher.getScale();
            float x = ev.getX();
            float y = ev.getY();
            // Any scale below the maximum jumps to the maximum. With a minimum of 1 and a maximum
            // of 3, a double tap at scale 1 or 2 goes to 3, and a double tap at 3 goes back to 1.
            if (scale < photoViewAttacher.getMaximumScale()) {
                photoViewAttacher.setScale(photoViewAttacher.getMaximumScale(), x, y, true);
            } else {
                photoViewAttacher.setScale(photoViewAttacher.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // Ignored; the double tap is still passed on to the attacher below
        }
        // This line is still reached after setScale throws ArrayIndexOutOfBoundsException, so the
        // attacher always receives the double tap.
        photoViewAttacher.onDoubleTap(ev);
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

}
