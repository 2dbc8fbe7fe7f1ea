package com.dorrotro.lib.ads;

/**
 * The failure side shared by every ad request's callback.
 */
interface AdBaseResponse {
    void onError(int code, Exception error);
}
