package com.vivo.push.listener;

/** Stand-in for the vivo push query listener. */
public interface IPushQueryActionListener {
    void onSuccess(String result);

    void onFail(Integer code);
}
