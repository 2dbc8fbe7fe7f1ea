/*
 * Shows a dialog whose main panel slides in with a drop-down animation when it starts and slides
 * out with a pull-up animation when dismissed. The window itself closes only when the pull-up
 * animation ends, through the base class's dismiss. The layout is inflated once in the
 * constructor, wired in initView and set as content in onCreate. Callers fill in a title, an
 * avatar image and up to two message lines, and each setter also makes its view visible. The close
 * button or an upward fling anywhere on the layout starts the dismissal.
 */
package com.ixvirio.app.classes.common.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.ui.component.view.AvatarView;
import com.ixvirio.app.utils.imageloader.listener.ImageDisplayListener;

public class DropDownDialog extends BaseDialog {
    private View wholeLayout;
    private View mainView;
    private TextView titleText;
    private View avatarLayout;
    private AvatarView avatarView;
    private TextView messageText;
    private TextView messageText2;

    private Animation dropDown;
    private Animation pullUp;

    private int layoutHeight;
    private GestureDetector gestureDetector;

    /**
     * Turns touches on the whole layout into a dismiss when the finger flings upward far enough
     * and fast enough.
     */
    private class Gesture implements GestureDetector.OnGestureListener {
        private static final int VERTICALMINDISTANCE = 50;
        private static final int MINVELOCITY = 20;

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down makes the touch listener consume ACTION_DOWN, so the view
            // keeps receiving the rest of the gesture and onFling can fire.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            // The start y minus the end y is positive only for an upward move. For example, a
            // fling from y=400 to y=320 at velocityY -300 gives 80 > 50 and 300 > 20, so the
            // dialog dismisses.
            if (e1.getY() - e2.getY() > VERTICALMINDISTANCE && Math.abs(velocityY) > MINVELOCITY) {
                dismiss();
                return true;
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Consumes scroll events so the drag continues to be tracked until a fling is
            // detected.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }
    }

    /**
     * Must run after wholeLayout is assigned, because the touch listener is attached to it here.
     */
    private void initView(View view) {
        mainView = view.findViewById(R.id.mainLayout);
        titleText = view.findViewById(R.id.titleText);
        avatarLayout = view.findViewById(R.id.avatarLayout);
        avatarView = view.findViewById(R.id.dialogAvatar);
        messageText = view.findViewById(R.id.messageText);
        messageText2 = view.findViewById(R.id.messageText2);
        Button btnClose = view.findViewById(R.id.buttonClose);
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        gestureDetector = new GestureDetector(getContext(), new Gesture());
        // The touch listener's return value is the detector's result, so touches that none of the
        // Gesture callbacks handle are not consumed.
        wholeLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return gestureDetector.onTouchEvent(event);
            }
        });

        dropDown = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_drop_down_anim);
        pullUp = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_pull_up_anim);
        // The pull-up animation is what finally closes the window, since the overridden dismiss
        // only starts this animation.
        pullUp.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    // Calls the base class dismiss directly. Going through this class's dismiss
                    // would only start the pull-up animation again. Any exception it throws is
                    // printed and not rethrown.
                    DropDownDialog.super.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 递下效果对话框
     *
     * @param context
     */
    public DropDownDialog(Context context) {
        // Uses the CommonDialog style as the default theme.
        this(context, R.style.CommonDialog);
    }

    /**
     * 递下效果对话框
     *
     * @param context
     * @param theme
     */
    public DropDownDialog(Context context, int theme) {
        super(context, theme);
        wholeLayout = LayoutInflater.from(context).inflate(R.layout.common_dialog_dropdowndialog, null);
        initView(wholeLayout);
    }

    public View getMainView() {
        return mainView;
    }

    /**
     * Changes the height field of the main panel's existing layout params object in place. The
     * value is in pixels or a LayoutParams size constant.
     */
    public void setDialogMainHeight(int height) {
        ViewGroup.LayoutParams params = mainView.getLayoutParams();
        params.height = height;
    }

    public void setMessageImage(int res) {
        avatarView.setImageResource(res);
        avatarLayout.setVisibility(View.VISIBLE);
    }

    public void setMessageDrawable(Drawable drawable) {
        avatarView.setImageDrawable(drawable);
        avatarLayout.setVisibility(View.VISIBLE);
    }

    public void setRoundAvatar(String avatarUri) {
        avatarView.setRoundedImage(avatarUri);
        avatarLayout.setVisibility(View.VISIBLE);
    }

    public void setAvatarImage(String avatarUri) {
        avatarView.setImgage(avatarUri);
        avatarLayout.setVisibility(View.VISIBLE);
    }

    public void setAvatarImage(String avatarUri, ImageDisplayListener imageDisplayListener) {
        // Sets CENTER_INSIDE before the load starts, so the image appears with that scale type.
        // The other avatar setters leave the scale type unchanged.
        avatarView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        avatarView.setImgage(avatarUri, imageDisplayListener);
        avatarLayout.setVisibility(View.VISIBLE);
    }

    public void setAvatarOnClickListener(View.OnClickListener onClickListener) {
        avatarView.setOnClickListener(onClickListener);
    }

    public TextView getMessageText() {
        return messageText;
    }

    public void setMessage(int resId) {
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(resId);
    }

    public void setMessage(CharSequence str) {
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(str);
    }

    public void setMessage(CharSequence str, int gravity) {
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(str);
        messageText.setGravity(gravity);
    }

    public void setMessageOnClickListener(View.OnClickListener onClickListener) {
        messageText.setOnClickListener(onClickListener);
    }

    public void setTitleText(int resId) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(resId);
    }

    public void setTitleText(CharSequence str) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(str);
    }

    public TextView getMessageText2() {
        return messageText2;
    }

    public void setMessage2(int resId) {
        messageText2.setVisibility(View.VISIBLE);
        messageText2.setText(resId);
        // Showing the second line also sets the first message's bottom margin to 0 so the two
        // lines sit together. The cast requires messageText's layout params to be LinearLayout
        // params, otherwise it throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) messageText.getLayoutParams();
        params.bottomMargin = 0;
        messageText.setLayoutParams(params);
    }

    public void setMessage2(CharSequence str) {
        messageText2.setVisibility(View.VISIBLE);
        messageText2.setText(str);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) messageText.getLayoutParams();
        params.bottomMargin = 0;
        messageText.setLayoutParams(params);
    }

    public void setMessage2(CharSequence str, int gravity) {
        messageText2.setVisibility(View.VISIBLE);
        messageText2.setText(str);
        messageText2.setGravity(gravity);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) messageText.getLayoutParams();
        params.bottomMargin = 0;
        messageText.setLayoutParams(params);
    }

    public void setMessage2OnClickListener(View.OnClickListener onClickListener) {
        messageText2.setOnClickListener(onClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(wholeLayout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears any pull-up animation left over from an earlier dismiss before the drop-down
        // starts.
        mainView.clearAnimation();
        mainView.startAnimation(dropDown);
        mainView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        mainView.clearAnimation();
        mainView.startAnimation(pullUp);
    }

}
