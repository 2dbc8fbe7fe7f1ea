/*
 * Declares callbacks for on_V1_Block_Do, on_V1_Block_Remove and two loading hooks. Unlike
 * MyFriendView, it is unrelated to IWCView. Its nested adapter implements each callback as a
 * no-op.
 */
package com.ixvirio.app.social.view;

public interface MyHomePageView {
    abstract class AbsMyHomePageView implements MyHomePageView {

        @Override
        public void on_V1_Block_Do() {

        }

        @Override
        public void on_V1_Block_Remove() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void showModifyLoading() {

        }
    }

    void on_V1_Block_Do();

    void on_V1_Block_Remove();

    void hideLoading();

    void showModifyLoading();

}
