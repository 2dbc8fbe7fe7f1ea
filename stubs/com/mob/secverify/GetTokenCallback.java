package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;

/** Stand-in for SecVerify's token callback. */
public interface GetTokenCallback {
    void onComplete(VerifyResult data);

    void onFailure(VerifyException e);
}
