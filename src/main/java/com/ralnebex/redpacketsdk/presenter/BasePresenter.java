/*
 * Generic holder of a presenter's view reference, set by attach and cleared by detach only when
 * the view is destroyed.
 */
package com.ralnebex.redpacketsdk.presenter;

public class BasePresenter <V> {
    public V mView;

    public void attach(V view) {
        mView = view;
    }

    public void detach(boolean viewDestory) {
        if(viewDestory){
            mView = null;
        }
    }
}
