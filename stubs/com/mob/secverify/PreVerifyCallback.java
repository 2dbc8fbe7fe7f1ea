package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

/** Stand-in for SecVerify's pre-verification callback. */
public interface PreVerifyCallback {
    void onComplete(Void data);

    void onFailure(VerifyException e);
}
