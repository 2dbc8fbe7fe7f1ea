package com.mob.secverify;

/** Stand-in for SecVerify's authorization page events. The page never opens here, so none fires. */
public interface OAuthPageEventCallback {
    void initCallback(OAuthPageEventResultCallback collector);

    interface PageOpenedCallback { void handle(); }

    interface LoginBtnClickedCallback { void handle(); }

    interface AgreementPageClosedCallback { void handle(); }

    interface AgreementClickedCallback { void handle(); }

    interface CusAgreement1ClickedCallback { void handle(); }

    interface CusAgreement2ClickedCallback { void handle(); }

    interface CheckboxStatusChangedCallback { void handle(boolean checked); }

    interface PageClosedCallback { void handle(); }

    /** Takes the page's event handlers. */
    class OAuthPageEventResultCallback {
        public void pageOpenCallback(PageOpenedCallback callback) {
        }

        public void loginBtnClickedCallback(LoginBtnClickedCallback callback) {
        }

        public void agreementPageClosedCallback(AgreementPageClosedCallback callback) {
        }

        public void agreementPageOpenedCallback(AgreementClickedCallback callback) {
        }

        public void cusAgreement1ClickedCallback(CusAgreement1ClickedCallback callback) {
        }

        public void cusAgreement2ClickedCallback(CusAgreement2ClickedCallback callback) {
        }

        public void checkboxStatusChangedCallback(CheckboxStatusChangedCallback callback) {
        }

        public void pageCloseCallback(PageClosedCallback callback) {
        }
    }
}
