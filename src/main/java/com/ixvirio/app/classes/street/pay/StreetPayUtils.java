package com.ixvirio.app.classes.street.pay;

import android.app.Activity;

import com.ixvirio.app.classes.street.widget.StreetOrderPayDialog;

/**
 * Helpers of the street pay screens.
 */
public class StreetPayUtils {

    private StreetPayUtils() {
    }

    /** Shows the payment channels; the chosen one goes to the listener. */
    public static void showPaymentDialog(Activity activity, StreetOrderPayDialog.OnPayClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        StreetOrderPayDialog dialog = new StreetOrderPayDialog(activity);
        dialog.setPayOnClickListener(listener);
        dialog.show();
    }
}
