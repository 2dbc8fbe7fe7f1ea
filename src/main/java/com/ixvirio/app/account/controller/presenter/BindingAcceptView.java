/*
 * Receives the LoveInfo the presenter reports after a completed request.
 */
package com.ixvirio.app.account.controller.presenter;

import com.ixvirio.app.domain.model.account.LoveInfo;

public interface BindingAcceptView {
    void onBindingSucceed(LoveInfo loveInfo);
}
