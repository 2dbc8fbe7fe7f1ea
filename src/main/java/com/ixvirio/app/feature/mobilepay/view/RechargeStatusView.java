package com.ixvirio.app.feature.mobilepay.view;

/**
 * The top-up result screen, which shows what its intent tells.
 */
public interface RechargeStatusView {
}
