package com.dorrotro.feature.account.view.adapter;

import com.dorrotro.common.tools.PhoneTools;

/**
 * Which carrier the SIM belongs to, as the one-tap page's carrier terms need it.
 */
final class OperatorUtils {

    private OperatorUtils() {
    }

    /**
     * 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 no SIM or another carrier.
     */
    static int getCellularOperatorType() {
        switch (PhoneTools.getSimOperatorByMnc()) {
            case "mobile":
                return 1;
            case "unicom":
                return 2;
            case "telecom":
                return 3;
            default:
                return 0;
        }
    }
}
