/*
 * Presenter contract for a view of type V, plus a base class that keeps the view in the public
 * field mView. Passing null to setView detaches the view, and isAvailableView reports whether one
 * is attached, so subclasses can skip view calls after detaching.
 */
package com.ixvirio.app.social.presenter;

import com.dorrotro.lib.log.LogUtil;

public interface IWCPresenter<V> {

    void setView(V v);

    boolean isAvailableView();

    abstract class AbsWCPresenter<V> implements IWCPresenter<V>{

        public V mView;

        @Override
        public void setView(V v) {
            LogUtil.d("setView()");
            if (v == null) {
                mView = null;
                return;
            }

            mView = v;
        }

        @Override
        public boolean isAvailableView() {

            LogUtil.d("isAvailableView() {},{}",mView,mView == null?"null":mView);

            return mView != null;
        }

    }

}
