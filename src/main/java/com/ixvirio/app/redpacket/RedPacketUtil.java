/*
 * Helpers for red packet state and failures. They decide from the user's amount string whether a
 * packet was already received, and they turn a receive failure into either a short network hint or
 * a timeout dialog.
 */
package com.ixvirio.app.redpacket;

import android.text.TextUtils;

import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.redpacket.controller.dialog.RedPacketDialog;
import com.ixvirio.app.redpacket.model.RedPacketException;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;

public class RedPacketUtil {

    /**
     * A packet counts as received only when myAmount holds a value above zero. A null, blank,
     * negative or zero amount means it was not received.
     */
    public static boolean isReceived(RedPacketInfo redPacketInfo) {
        return !isZeroOrLessThanZero(redPacketInfo.myAmount);
    }

    private static boolean isZeroOrLessThanZero(String money) {
        if (TextUtils.isEmpty(money)) {
            return true;
        }

        money = money.trim();
        if (money.startsWith("-")) {//负数
            return true;
        }

        // The pattern has three alternatives: "0+", an empty one, and "0*\.0+". So "0", "000",
        // ".0" and "0.00" count as zero, and a blank string trimmed to "" matches the empty
        // alternative. "0.5" and "10" don't match.
        return money.matches("(0+)||(0*\\.0+)");
    }

    /**
     * Network errors and any exception that isn't a RedPacketException both show the same network
     * hint. Any other RedPacketException opens a dialog with the owner's logo and name and the
     * timeout text.
     */
    public static void dealWithRedPacketError(BaseActivity context, String logoURL, String ownerName, Exception e){
        if (isRedPacketNetworkError(e)) {
            HintDialog.showError(context, R.string.network_error, 1000);
        } else if(e instanceof RedPacketException){
            String receiveRedpacketErrorStr = context.getString(R.string.redpacket_receive_error_out_time);
            RedPacketDialog mReceiveFailDialog =
                    new RedPacketDialog(context, logoURL, ownerName, receiveRedpacketErrorStr);
            mReceiveFailDialog.show();
        } else{
            HintDialog.showError(context, R.string.network_error, 1000);
        }
    }

    public static boolean isRedPacketNetworkError(Exception e){
        if(e instanceof RedPacketException){
            String errorCode = ((RedPacketException) e).getErrorCode();
            // Only the code "-101" counts as a network error. Any other exception, null included,
            // returns false.
            return "-101".equals(errorCode);
        }

        return false;
    }
}
