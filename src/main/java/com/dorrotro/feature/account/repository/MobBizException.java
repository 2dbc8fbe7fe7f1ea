package com.dorrotro.feature.account.repository;

import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;

/**
 * A business error reported by the SMS SDK rather than by the app's server; its code is the SDK's
 * status. RemoteDatasource tells the two apart to report the SMS platform.
 */
public class MobBizException extends BizException {

    public MobBizException(BizErrorData errorBean) {
        super(errorBean);
    }
}
