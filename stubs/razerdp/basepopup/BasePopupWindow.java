package razerdp.basepopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;

/**
 * Stand-in for BasePopup's popup window (not served by the registry here): the content layout in a
 * window along the bottom of the screen, which plays its show animation when shown. The hooks before
 * and after showing and dismissing are called; a false from a "before" hook stops the step.
 */
public class BasePopupWindow {
    private final Context context;
    private View contentView;
    private Dialog dialog;

    public BasePopupWindow(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setContentView(int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        onViewCreated(contentView);
    }

    public View getContentView() {
        return contentView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    public void onViewCreated(View contentView) {
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public boolean onBeforeShow() {
        return true;
    }

    public void onShowing() {
    }

    public boolean onBeforeDismiss() {
        return true;
    }

    public void onDestroy() {
    }

    public void showPopupWindow() {
        if (contentView == null || !onBeforeShow()) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        dialog.show();
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            contentView.startAnimation(animation);
        }
        onShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing() && onBeforeDismiss()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
