/*
 * Shows confirmation dialogs for four operations on a street order (confirm receipt, delete, close
 * and cancel) and sends the matching request through StreetHttpHelper when the user accepts. Each
 * public action method opens a ConfirmDialog. Its confirm button calls a private request method,
 * which shows the activity's waiting indicator, sends the request, and on success hides the
 * indicator and reports to the listener. The listener and list position are fixed at construction,
 * so every success callback from one presenter carries the same position. Each request method
 * casts the passed Context to BaseActivity, so callers must pass one.
 */
package com.ixvirio.app.classes.street.presenter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.classes.street.model.Order;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.StreetHttpHelper;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.router.Router;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-request state; each request builds its own StreetHttpHelper and response handler.
 */
public class StreetOrderOpPresenter {
    /**
     * May be null; every success path checks it and then skips the callback.
     */
    private Order.OnOrderOpListener onOrderOpListener;
    /**
     * Passed unchanged to every listener callback so the receiver can find the affected entry.
     */
    private int position;

    public StreetOrderOpPresenter(Order.OnOrderOpListener listener, int position) {
        this.onOrderOpListener = listener;
        this.position = position;
    }

    /**
     * Nothing is sent here; the request goes out only if the user taps OK in the dialog.
     */
    public void confirmOrderAction(final Context context, final Order order) {
        confirmOrderDialog(context, order);
    }

    private void confirmOrderDialog(final Context context, final Order order) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setText(R.string.street_order_confirm_order_title);
        // Starts the request and then dismisses the dialog; Cancel only dismisses.
        confirmDialog.setConfirmButton(R.string.ok, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View v) {
                reqConfirmOrder(context, order);
                dialog.dismiss();
            }
        });
        confirmDialog.setCancelButton(R.string.cancel, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View v) {
                dialog.dismiss();
            }
        });

        // Shows the dialog through VdsAgent when it is an Android Dialog, and otherwise calls show
        // directly; the same pattern is used by every dialog method below.
        if(confirmDialog instanceof Dialog){
            VdsAgent.showDialog((Dialog) confirmDialog);
        }else{
            confirmDialog.show();
        }
    }

    private void reqConfirmOrder(final Context context, final Order order) {
        // Throws ClassCastException if the context is not a BaseActivity; a null context casts to
        // null, which the checks below handle.
        final BaseActivity activity = (BaseActivity) context;
        // Skips the waiting indicator when the activity is already finishing, so no UI is touched
        // on a closing screen.
        if (null != activity && !activity.isFinishing()) {
            activity.showWaiting(null);
        }
        StreetHttpHelper streetHttpHelper = new StreetHttpHelper(new HttpResponse(context) {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                if (null != activity && !activity.isFinishing()) {
                    activity.hideWaiting();
                }
                // Uses the response's "success" flag; optBoolean gives false when the key is
                // missing, so a reply without it shows the failure hint for 1500 ms.
                if (data.optBoolean("success")) {
                    if (null != onOrderOpListener) {
                        onOrderOpListener.onConfirmSuccess(position);
                    }
                } else {
                    HintDialog.showError(context, R.string.mall_order_confirm_fail, 1500L);
                }
            }
            @Override
            public void onError(int errCode) {
                super.onError(errCode);
                if (null != activity && !activity.isFinishing()) {
                    activity.hideWaiting();
                }
            }
        });
        // Only the order id is sent; the rest of the Order is not used.
        streetHttpHelper.confirmReceivedOrder(order.getId());
    }

    /**
     * Opens the delivery station screen with the order through the router; no dialog or request is
     * involved.
     */
    public void checkDiliverInfoAction(Context context,Order order){
        Router.Street.createStreetDeliveryStation()
                .setOrder(order)
                .start(context);
    }
    public void delOrderAction(final Context context, final Order order) {
        delOrderDialog(context, order);
    }

    public void closeOrderAction(final Context context, final Order order) {
        closeOrderDialog(context, order);
    }

    /**
     * Unlike the confirm and cancel dialogs, this one sets a title as well as a message, and its
     * confirm button reads "delete".
     */
    private void delOrderDialog(final Context context, final Order order) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitle(R.string.street_order_del_title);
        confirmDialog.setText(R.string.street_order_del_msg);
        confirmDialog.setConfirmButton(R.string.delete, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View v) {
                reqDelOrder(context, order);
                dialog.dismiss();
            }
        });
        confirmDialog.setCancelButton(R.string.cancel, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View v) {
                dialog.dismiss();
            }
        });

        if(confirmDialog instanceof Dialog){
            VdsAgent.showDialog((Dialog) confirmDialog);
        }else{
            confirmDialog.show();
        }
    }

    /**
     * Unlike reqConfirmOrder, any call to onSuccess counts as a deletion; the response body is not
     * checked for a success flag.
     */
    private void reqDelOrder(final Context context, final Order order) {
        final BaseActivity activity = (BaseActivity) context;
        if (null != activity && !activity.isFinishing()) {
            activity.showWaiting(null);
        }
        StreetHttpHelper streetHttpHelper = new StreetHttpHelper(new HttpResponse(context) {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                if (null != activity && !activity.isFinishing()) {
                    activity.hideWaiting();
                }
                if (null != onOrderOpListener) {
                    onOrderOpListener.onDelOrderSuccess(position);
                }
            }

            @Override
            public void onError(int errCode) {
                // Hides the indicator before calling super, the reverse of the order used in
                // reqConfirmOrder and reqCancelOrder.
                if (null != activity && !activity.isFinishing()) {
                    activity.hideWaiting();
                }
                super.onError(errCode);
            }
        });
        // Both conditions must hold to use the after-sale endpoint; an order flagged as after-sale
        // but with a null getAfterSale() goes to delOrder.
        if (order.isAfterSale() && order.getAfterSale() != null) {
            streetHttpHelper.delAfterSaleOrder(order.getId());
        } else {
            streetHttpHelper.delOrder(order.getId());
        }
    }

    private void closeOrderDialog(final Context context, final Order order) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitle(R.string.street_order_confirm_close_order_title);
        confirmDialog.setText(R.string.street_order_confirm_close_order_msg);
        confirmDialog.setConfirmButton(R.string.ok, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View v) {
                reqCloseOrder(context, order);
                dialog.dismiss();
            }
        });
        confirmDialog.setCancelButton(R.string.cancel, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View v) {
                dialog.dismiss();
            }
        });

        if(confirmDialog instanceof Dialog){
            VdsAgent.showDialog((Dialog) confirmDialog);
        }else{
            confirmDialog.show();
        }
    }

    /**
     * Same flow as reqDelOrder: any call to onSuccess reports onCloseOrderSuccess, with no check
     * of the response body.
     */
    private void reqCloseOrder(final Context context, final Order order) {
        final BaseActivity activity = (BaseActivity) context;
        if (null != activity && !activity.isFinishing()) {
            activity.showWaiting(null);
        }
        StreetHttpHelper streetHttpHelper = new StreetHttpHelper(new HttpResponse(context) {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                if (null != activity && !activity.isFinishing()) {
                    activity.hideWaiting();
                }
                if (null != onOrderOpListener) {
                    onOrderOpListener.onCloseOrderSuccess(position);
                }
            }

            @Override
            public void onError(int errCode) {
                if (null != activity && !activity.isFinishing()) {
                    activity.hideWaiting();
                }
                super.onError(errCode);
            }
        });
        // Sends only the order id to the close endpoint.
        streetHttpHelper.closeOrder(order.getId());
    }

    public void cancelOrderAction(final Context context, final Order order) {
        cancelOrderDialog(context, order);
    }

    /**
     * The dialog's accept button is labeled with R.string.close, although accepting it cancels the
     * order.
     */
    private void cancelOrderDialog(final Context context, final Order order) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setText(R.string.street_order_cancel_order_title);
        confirmDialog.setConfirmButton(R.string.close, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View v) {
                reqCancelOrder(context, order);
                dialog.dismiss();
            }
        });
        confirmDialog.setCancelButton(R.string.cancel, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View v) {
                dialog.dismiss();
            }
        });

        if(confirmDialog instanceof Dialog){
            VdsAgent.showDialog((Dialog) confirmDialog);
        }else{
            confirmDialog.show();
        }
    }

    /**
     * Reports onCancelOrderSuccess on any call to onSuccess; on error it only hides the waiting
     * indicator.
     */
    private void reqCancelOrder(final Context context, final Order order) {
        final BaseActivity activity = (BaseActivity) context;
        if (null != activity && !activity.isFinishing()) {
            activity.showWaiting(null);
        }
        StreetHttpHelper streetHttpHelper = new StreetHttpHelper(new HttpResponse(context) {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                if (null != activity && !activity.isFinishing()) {
                    activity.hideWaiting();
                }
                if (null != onOrderOpListener) {
                    onOrderOpListener.onCancelOrderSuccess(position);
                }
            }

            @Override
            public void onError(int errCode) {
                super.onError(errCode);
                if (null != activity && !activity.isFinishing()) {
                    activity.hideWaiting();
                }
            }
        });
        // Cancellation is sent through the after-sale cancel endpoint for every order, with no
        // check of isAfterSale.
        streetHttpHelper.cancelAfterSale(order.getId());
    }

}
