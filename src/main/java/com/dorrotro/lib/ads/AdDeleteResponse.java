package com.dorrotro.lib.ads;

/**
 * Told that an ad was deleted.
 */
public interface AdDeleteResponse extends AdBaseResponse {
    void onSuccess(boolean deleted);
}
