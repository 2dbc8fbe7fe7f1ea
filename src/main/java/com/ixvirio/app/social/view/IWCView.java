/*
 * Declares a screen's loading and success/fail callbacks, plus a nested adapter whose methods are
 * all empty, so subclasses override only what they need.
 */
package com.ixvirio.app.social.view;

/**
 * 基类
 */
public interface IWCView {
    void showLoading();

    void hideLoading();

    void success();

    void fail();

    abstract class AbsWCView implements IWCView {

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void success() {

        }

        @Override
        public void fail() {

        }
    }
}
