/*
 * Shows short toasts with custom views, putting the message into one of two inflated layouts.
 * showImageToas centers an image-style toast and showTextToas places a text toast 150dp below the
 * top, each creating a new Toast per call, while showTextToast shows that same text toast through
 * one shared static Toast.
 */
package com.ixvirio.app.feature.forum.view.widget.showlove;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.utils.extras.ScreenUtils;

public class ShowLoveToastUtil {
    /**
     * Used by showTextToast only; created on first use with the application Context.
     */
    private static Toast sToast;

    public static void showImageToas(Context context, String msg) {
        View toastView = LayoutInflater.from(context).inflate(R.layout.toast_image_layout, null);
        TextView message = toastView.findViewById(R.id.tv_message);
        message.setText(msg);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    public static void showTextToas(Context context, String msg) {
        View toastView = LayoutInflater.from(context).inflate(R.layout.toast_text_layout, null);
        TextView message = toastView.findViewById(R.id.tv_message);
        message.setText(msg);

        Toast toast = new Toast(context);
        // Offset 150dp down from the top edge, converted to pixels for the given context.
        toast.setGravity(Gravity.TOP, 0, ScreenUtils.dip2px(context, 150));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * Reuses one static Toast and swaps its view, so a new message updates that toast rather than
     * creating another. It keeps the application Context for the life of the process.
     */
    public static void showTextToast(Context context, String msg) {
        Context appContext = context.getApplicationContext();
        View view = LayoutInflater.from(appContext).inflate(R.layout.toast_text_layout, null);
        TextView message = view.findViewById(R.id.tv_message);
        message.setText(msg);
        if (sToast == null) {
            sToast = new Toast(appContext);
        }
        // Gravity, duration and view are set again on every call because the same Toast object is
        // reused.
        sToast.setGravity(Gravity.TOP, 0, ScreenUtils.dip2px(context, 150));
        sToast.setDuration(Toast.LENGTH_SHORT);
        sToast.setView(view);
        sToast.show();
    }
}
