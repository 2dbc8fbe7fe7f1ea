/*
 * Shows toasts with custom layouts, centered on screen. The OK and error variants inflate
 * view_toast with a success or error icon and the message, using the caller's context. The plain
 * variants use view_toast_center and the application context, so they need no context from the
 * caller. The short and long wrappers only pick Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
package com.dorrotro.common.tools;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrotro.common.lib.R;
import com.dorrotro.lib.utils.Utils;

public class TipsToastTools {

    public static void showOKToast(Context context, String msg, int showLength) {
        // The text set on tvToast is what appears, because setView below replaces the default view
        // that makeText created.
        View view = View.inflate(context, R.layout.view_toast, null);
        ImageView ivStatus = view.findViewById(R.id.iv_status);
        ivStatus.setImageResource(R.drawable.ic_toast_suc);
        TextView tvToast = view.findViewById(R.id.tv_toast);
        tvToast.setText(msg);
        Toast toast = Toast.makeText(context, msg, showLength);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    /**
     * Resource-id form: the TextView and makeText both resolve the string from the same id.
     */
    public static void showOKToast(Context context, int resId, int showLength) {
        View view = View.inflate(context, R.layout.view_toast, null);
        ImageView ivStatus = view.findViewById(R.id.iv_status);
        ivStatus.setImageResource(R.drawable.ic_toast_suc);
        TextView tvToast = view.findViewById(R.id.tv_toast);
        tvToast.setText(resId);
        Toast toast = Toast.makeText(context, resId, showLength);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    /**
     * The wrappers fix only the duration and share the layout and icon of showOKToast.
     */
    public static void showOKToastShort(Context context, String msg) {
        showOKToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showOKToastShort(Context context, int resId) {
        showOKToast(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showOKToastLong(Context context, String msg) {
        showOKToast(context, msg, Toast.LENGTH_LONG);
    }

    public static void showOKToastLong(Context context, int resId) {
        showOKToast(context, resId, Toast.LENGTH_LONG);
    }


    /**
     * Same as showOKToast except for the error icon.
     */
    public static void showErrorToast(Context context, String msg, int showLength) {
        View view = View.inflate(context, R.layout.view_toast, null);
        ImageView ivStatus = view.findViewById(R.id.iv_status);
        ivStatus.setImageResource(R.drawable.ic_toast_error);
        TextView tvToast = view.findViewById(R.id.tv_toast);
        tvToast.setText(msg);
        Toast toast = Toast.makeText(context, msg, showLength);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    /**
     * Resource-id form of the error toast; the string is resolved from the id, as in showOKToast.
     */
    public static void showErrorToast(Context context, int resId, int showLength) {
        View view = View.inflate(context, R.layout.view_toast, null);
        ImageView ivStatus = view.findViewById(R.id.iv_status);
        ivStatus.setImageResource(R.drawable.ic_toast_error);
        TextView tvToast = view.findViewById(R.id.tv_toast);
        tvToast.setText(resId);
        Toast toast = Toast.makeText(context, resId, showLength);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    public static void showErrorToastShort(Context context, String msg) {
        showErrorToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showErrorToastShort(Context context, int resId) {
        showErrorToast(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showErrorToastLong(Context context, String msg) {
        showErrorToast(context, msg, Toast.LENGTH_LONG);
    }

    public static void showErrorToastLong(Context context, int resId) {
        showErrorToast(context, resId, Toast.LENGTH_LONG);
    }



    public static void showToast(String msg) {
        showToast(msg,Toast.LENGTH_SHORT);
    }
    /**
     * Resolves the resource through the application's resources, then shows a short centered
     * toast.
     */
    public static void showToast(int msgRes){
        showToast(Utils.getApp().getResources().getText(msgRes).toString());
    }

    public static void showLongToast(String msg) {
        showToast(msg,Toast.LENGTH_LONG);
    }

    /**
     * Long counterpart of showToast(int), resolving the text the same way.
     */
    public static void showLongToast(int msgRes){
        showLongToast(Utils.getApp().getResources().getText(msgRes).toString());
    }
    /**
     * Uses the application context for both inflation and display, so it works without an
     * activity. This layout has no status icon.
     */
    public static void showToast(String msg,int showLength) {
        View view = View.inflate(Utils.getApp(), R.layout.view_toast_center, null);
        TextView tvToast = view.findViewById(R.id.tv_toast);
        tvToast.setText(msg);
        Toast toast = Toast.makeText(Utils.getApp(), msg, showLength);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }
}
