package com.vivo.push;

/** Stand-in for the vivo push action listener. */
public interface IPushActionListener {
    void onStateChanged(int state);
}
