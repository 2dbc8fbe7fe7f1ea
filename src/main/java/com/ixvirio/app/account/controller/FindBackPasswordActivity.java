/*
 * Drives a multi-step password recovery flow: the user enters an account name, the activity
 * fetches recovery info for it, and then picks a route by recover type. The routes are a phone
 * code, an email notice, or, for other types, whichever of phone, email, third-party login or
 * customer QQ is bound to the account. Fragments report each step through events that
 * EventReceiver handles; it starts tasks on the shared taskHelper, and each callback shows a
 * waiting dialog, then either advances with nextStep or shows the error. mFindBackInfo, mUserName,
 * mSid and the receiver's mCode carry state between steps, so the reset-password step needs a
 * successful verify step first.
 */
package com.ixvirio.app.account.controller;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dorrotro.lib.eventbus.EventBus;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.task.Code;
import com.shizhefei.task.TaskHelper;
import com.shizhefei.task.imp.SimpleCallback;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.controller.base.MoreStepActivity;
import com.ixvirio.app.account.di.components.DaggerAccountActivityComponent;
import com.ixvirio.app.account.model.GetFindBackInfoTask;
import com.ixvirio.app.account.model.LoginByThirdPlatformTask;
import com.ixvirio.app.account.model.RequestCodeTask;
import com.ixvirio.app.account.model.ResetPasswordTask;
import com.ixvirio.app.account.model.SendFindBackEmailTask;
import com.ixvirio.app.account.model.VerifyCodeTask;
import com.ixvirio.app.account.utils.ExceptionDialogUtils;
import com.ixvirio.app.account.view.LoginThirdPlatformCallBack;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.model.account.FindBackInfo;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.ui.dialog.BaseDialog;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.router.Router;

import javax.inject.Inject;

public class FindBackPasswordActivity extends MoreStepActivity {

    /**
     * Injected in initializeInjector through the account component; every task in this flow is
     * built with it.
     */
    @Inject
    protected AccountRepository accountApi;

    /**
     * Recovery info for mUserName; dropped when a different account name is submitted, and saved
     * across recreation.
     */
    private FindBackInfo mFindBackInfo;
    private EventReceiver eventReceiver;
    /**
     * Last submitted account name; it serves as the phone or the email in the recover-type 1 and 2
     * routes.
     */
    private String mUserName;
    /**
     * Result of a successful code verification, later passed to ResetPasswordTask.
     */
    private String mSid;

    /**
     * Runs every task started here; destroyed in onDestroy.
     */
    private TaskHelper<Object> taskHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskHelper = new TaskHelper<>();

        // setFirstStep runs only on a fresh start; on recreation only the three cached fields are
        // read back, under the keys written in onSaveInstanceState.
        if (savedInstanceState == null) {
            setFirstStep(new FindBackPasswordInputAccountFragment());
        } else {
            mFindBackInfo = (FindBackInfo) savedInstanceState.getSerializable("mFindBackInfo");
            mSid = savedInstanceState.getString("mSid");
            mUserName = savedInstanceState.getString("mUserName");
        }
        // The receiver is kept in a field so onDestroy can unregister the same instance.
        EventBus.withActivity(this).register(eventReceiver = new EventReceiver());

    }


    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerAccountActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null fields are stored as null and come back as null on restore.
        outState.putSerializable("mFindBackInfo", mFindBackInfo);
        outState.putSerializable("mUserName", mUserName);
        outState.putSerializable("mSid", mSid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the task helper along with the activity, then removes the receiver registered in
        // onCreate.
        taskHelper.destroy();
        EventBus.withActivity(this).unregister(eventReceiver);
    }

    /**
     * Routes on recover type: 1 goes to the phone confirmation, 2 to the sent-email dialog, and
     * any other value to inputUID, which inspects the data bound to the account.
     */
    private void findBack(FindBackInfo findBackInfo) {
        switch (findBackInfo.getRecoverType()) {
            case 1:
                this.inputPhone(findBackInfo);
                break;
            case 2:
                this.inputEmail(findBackInfo);
                break;
            default:
                this.inputUID(findBackInfo);
                break;
        }
    }


    /**
     * Checks the bound data in a fixed priority: phone, then email, then the first third-party
     * binding, and only when all are empty falls back to customer QQ support. For example, an
     * account with both a phone and an email bound always goes by phone.
     */
    private void inputUID(FindBackInfo findBackInfo) {
        FindBackInfo.RecoverData recoverData = findBackInfo.getRecoverData();
        if (!TextUtils.isEmpty(recoverData.getPhone())) {
            this.findBackByPhone(findBackInfo, recoverData.getPhone());
        } else if (!TextUtils.isEmpty(recoverData.getEmail())) {
            this.findBackByEmail(findBackInfo, recoverData.getEmail());
        } else if (recoverData.getAuthData() != null && !recoverData.getAuthData().isEmpty()) {
            // Only the first binding is offered, even when the list holds several.
            FindBackInfo.AuthData authData = recoverData.getAuthData().get(0);
            this.findBackByThirdPlatform(findBackInfo, authData);
        } else {
            this.findBackByQQCustomer(findBackInfo);
        }

    }

    /**
     * Asks the user to confirm mUserName as the phone number; only the confirm button requests a
     * code, with type 2, and RequestCodeCallback opens the code-entry step on success.
     */
    private void inputPhone(FindBackInfo findBackInfo) {
        final String phone = mUserName;
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(getString(R.string.account_confirm_phone_number));
        dialog.setMessage(getString(R.string.account_send_phone_code_message) + (phone));
        dialog.setConfirmButton(getString(R.string.account_ok),
                new TipDialog.OnTipDialogClickListener() {
                    @Override
                    public void onClick(TipDialog dialog, View view) {
                        dialog.dismiss();

                        // RequestCodeCallback shows its waiting dialog in its constructor, which
                        // runs before execute is called.
                        taskHelper.execute(new RequestCodeTask(accountApi, phone,2), new RequestCodeCallback(phone));
                    }
                });

        dialog.setCancelButton(getString(R.string.account_cancel),
                new TipDialog.OnTipDialogClickListener() {
                    @Override
                    public void onClick(TipDialog dialog, View view) {
                        dialog.dismiss();
                    }
                });
        dialog.show();

    }


    /**
     * Treats the submitted account name as the email address and shows the notice dialog, whose
     * button finishes the activity.
     */
    private void inputEmail(FindBackInfo findBackInfo) {
        String email = mUserName;
        this.showHasSendEmailDialog(email);
    }

    /**
     * Opens the email step with the bound address; that step reports back through onCompleteEmail.
     */
    private void findBackByEmail(FindBackInfo findBackInfo, String email) {
        FindBackPasswordByEmailFragment fragment = new FindBackPasswordByEmailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_String_email", email);
        fragment.setArguments(bundle);
        this.nextStep(fragment);
    }

    /**
     * Builds a hint from the bound-phone text followed by the masked number in black, then opens
     * VerifyCodeFragment2 with the full unmasked phone and request code type 2.
     */
    private void findBackByPhone(FindBackInfo findBackInfo, String phone) {
        // Mask the digits after the first three with the hide text
        String hideText = this.getString(R.string.account_phone_hide_text);
        // StringBuilder.replace overwrites from index 3 for the hide text's length and clamps the
        // end to the string length; with an 11-digit number and a 4-character hide text, digits 4
        // to 7 are replaced and the last four stay. A phone shorter than three characters makes
        // replace throw.
        String hidePhone = new StringBuilder(phone).replace(3, hideText.length() + 3, hideText).toString();

        SpannableStringBuilder text = new SpannableStringBuilder(this.getString(R.string.account_has_bind_phone));
        text.append(hidePhone);
        int color1 = ContextCompat.getColor(this, R.color.black);
        // The span starts at the length before the append, so only the masked number is recolored,
        // not the leading hint text.
        text.setSpan(new ForegroundColorSpan(color1), text.length() - hidePhone.length(), text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        VerifyCodeFragment2 fragment = new VerifyCodeFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("extra_string_commit_button_text", this.getString(R.string.account_next_step));
        bundle.putString("extra_string_phone", phone);
        bundle.putString("extra_string_title", this.getString(R.string.account_findbackpassword));
        bundle.putCharSequence("extra_charsequence_hint_message", text);
        bundle.putInt("EXTRA_int_request_code_type", 2);
        fragment.setArguments(bundle);
        this.nextStep(fragment);
    }

    /**
     * Maps the binding's auth type to a platform code for LoginByThirdPlatformTask: 1 to 1, 2 to
     * 3, 3 to 4, and any other value to 2, each paired with its platform name. The message names
     * the platform and the bound nickname. A logged-in user gets only a dismiss button; anyone
     * else can log in with that platform or cancel.
     */
    private void findBackByThirdPlatform(FindBackInfo findBackInfo, final FindBackInfo.AuthData authData) {
        final String platformText;
        final int platform;
        switch (authData.getAuthType()) {
            case 1:
                platformText = this.getString(R.string.account_platform_qq);
                platform = 1;
                break;
            case 2:
                platformText = this.getString(R.string.account_platform_weibo);
                platform = 3;
                break;
            case 3:
                platformText = this.getString(R.string.account_platform_xiaomi);
                platform = 4;
                break;
            default:
                platformText = this.getString(R.string.account_platform_wechat);
                platform = 2;
                break;
        }

        String authNickname = authData.getAuthNickname();

        String format = this.getString(R.string.account_findback_customer_fomart);
        // The format string takes the platform name first and the nickname second.
        String text = String.format(format, platformText, authNickname);

        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(text);
        if (AccountManager.isLogin()) {
            dialog.setConfirmButton(R.string.account_i_see, new TipDialog.OnTipDialogClickListener() {
                @Override
                public void onClick(TipDialog dialog, View view) {
                    dialog.dismiss();
                }
            });
        } else {
           dialog.setConfirmButton(this.getString(R.string.account_login_now), new TipDialog.OnTipDialogClickListener() {
                @Override
                public void onClick(TipDialog dialog, View view) {
                    dialog.dismiss();
                    // LoginThirdPlatformCallBack receives the same platform code as the task.
                    taskHelper.execute(new LoginByThirdPlatformTask(FindBackPasswordActivity.this, accountApi, platform), new LoginThirdPlatformCallBack(platform, FindBackPasswordActivity.this));
                }
            });
            dialog.setCancelButton(R.string.cancel, new TipDialog.OnTipDialogClickListener() {
                @Override
                public void onClick(TipDialog dialog, View view) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();

    }


    /**
     * Shows the support message with the customer QQ number on its own line; the copy button puts
     * only the number, without its label, on the clipboard as plain text.
     */
    private void findBackByQQCustomer(FindBackInfo findBackInfo) {
        final String customerQQ = findBackInfo.getRecoverData().getCustomerQQ();
        ConfirmDialog dialog = new ConfirmDialog(this);
        StringBuilder stringBuilder = new StringBuilder(this.getString(R.string.account_findback_customerqq_message));
        stringBuilder.append("\n");
        stringBuilder.append("QQ\uff1a");
        stringBuilder.append(customerQQ);

        dialog.setMessage(stringBuilder.toString());
        dialog.setCancelButton(R.string.cancel, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View view) {
                dialog.dismiss();
            }
        });

        dialog.setConfirmButton(this.getString(R.string.account_copy), new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View view) {
                dialog.dismiss();
                ClipboardManager cm = (ClipboardManager) FindBackPasswordActivity.this.getApplicationContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText(null, customerQQ));
            }
        });
        dialog.show();

    }


    /**
     * Loads a custom dialog layout, fills in the address, and finishes the whole activity when its
     * confirm button is pressed; reached both for recover type 2 and after the recovery email is
     * sent.
     */
    private void showHasSendEmailDialog(String email) {
        final BaseDialog dialog = new BaseDialog(this, R.style.CommonDialog);
        dialog.setContentView(R.layout.dialog_sendemail);
        TextView emailTextView = dialog.findViewById(R.id.dialog_sendemail_email_textView);
        emailTextView.setText(email);
        View sureButton = dialog.findViewById(R.id.dialog_sendemail_sure_button);
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                FindBackPasswordActivity.this.finish();
            }
        });
        dialog.show();
    }



    /**
     * Shows its waiting dialog as soon as it is constructed rather than in onPreExecute; on
     * success it opens VerifyCodeFragment for the phone, with the next-step label as its button
     * text.
     */
    private class RequestCodeCallback extends SimpleCallback<Long> {

        private Dialog dialog;
        private String phone;

        public RequestCodeCallback(String phone) {
            this.phone = phone;
            dialog = HintDialog.showWaiting(FindBackPasswordActivity.this);
            dialog.show();
        }


        @Override
        public void onPostExecute(Object task, Code code, Exception ex, Long uid) {
            dialog.dismiss();
            // Here and in the other callbacks, codes other than SUCCESS and EXCEPTION only close
            // the waiting dialog.
            switch (code){
                case SUCCESS:
                    VerifyCodeFragment fragment = new VerifyCodeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_String_complete_button_text", FindBackPasswordActivity.this.getString(R.string.account_next_step));
                    bundle.putString("extra_string_phone_number", phone);
                    fragment.setArguments(bundle);
                    FindBackPasswordActivity.this.nextStep(fragment);
                    break;
                case EXCEPTION:
                    ExceptionDialogUtils.show(FindBackPasswordActivity.this, ex);
                    break;
            }

        }
    }

    /**
     * Stores the fetched info in mFindBackInfo before routing, so a later submit of the same
     * account name reuses it without another request.
     */
    private class GetFindBackInfoCallback extends SimpleCallback<FindBackInfo> {
        private Dialog dialog;

        @Override
        public void onPreExecute(Object task) {
            super.onPreExecute(task);
            dialog = HintDialog.showWaiting(FindBackPasswordActivity.this);
            dialog.show();
        }

        @Override
        public void onPostExecute(Object task, Code code, Exception ex, FindBackInfo findBackInfo) {
            dialog.dismiss();
            switch (code) {
                case SUCCESS:
                    mFindBackInfo = findBackInfo;
                    FindBackPasswordActivity.this.findBack(findBackInfo);
                    break;
                case EXCEPTION:
                    ExceptionDialogUtils.show(FindBackPasswordActivity.this, ex);
                    break;
            }
        }
    }

    /**
     * On success stores the returned sid and moves to the reset-password step, which depends on
     * mSid and the receiver's mCode.
     */
    private class VerifyCodeCallback extends SimpleCallback<String> {

        private HintDialog dialog;

        @Override
        public void onPreExecute(Object task) {
            dialog = HintDialog.showWaiting(FindBackPasswordActivity.this);
            dialog.show();
        }

        @Override
        public void onPostExecute(Object task, Code code, Exception ex, String sid) {
            dialog.dismiss();
            switch (code) {
                case SUCCESS:
                    mSid = sid;

                    FindBackPasswordActivity.this.nextStep(new FindBackPasswordResetPasswordFragment());
                    break;
                case EXCEPTION:
                    if (ex instanceof BaseApiException) {
                        HttpError httpError = ((BaseApiException) ex).getHttpError();
                        // For these two API error codes a cleanCode event goes to
                        // VerifyCodeCleanEvent receivers before the error dialog is shown; other
                        // errors only show the dialog.
                        if (httpError.getCode() == 602010 || httpError.getCode() == 520006) {
                            EventBus.withActivity(FindBackPasswordActivity.this).post(VerifyCodeCleanEvent.class).cleanCode();
                        }
                    }

                    ExceptionDialogUtils.show(FindBackPasswordActivity.this, ex);
                    break;
            }
        }
    }

    /**
     * Keeps the email so the success dialog can display the address; like RequestCodeCallback, it
     * shows the waiting dialog from its constructor.
     */
    private class SendEmailCallback extends SimpleCallback<Void> {
        private String email;
        private final HintDialog dialog;

        public SendEmailCallback(String email) {
            this.email = email;
            dialog = HintDialog.showWaiting(FindBackPasswordActivity.this);
            dialog.show();
        }

        @Override
        public void onPostExecute(Object task, Code code, Exception ex, Void result) {
            dialog.dismiss();
            switch (code) {
                case SUCCESS:
                    FindBackPasswordActivity.this.showHasSendEmailDialog(email);
                    break;
                case EXCEPTION:
                    ExceptionDialogUtils.show(FindBackPasswordActivity.this, ex);
                    break;
            }
        }
    }

    /**
     * On success shows a confirmation for 1000 ms; only when that hint is dismissed does it notify
     * logout and start the login screen with clearActivities.
     */
    private class ResetPasswordCallback extends SimpleCallback<Void> {


        private Dialog dialog;

        @Override
        public void onPreExecute(Object task) {
            super.onPreExecute(task);
            dialog = HintDialog.showWaiting(FindBackPasswordActivity.this);
            dialog.show();
        }

        @Override
        public void onPostExecute(Object task, Code code, Exception ex, Void aVoid) {
            dialog.dismiss();
            switch (code) {
                case SUCCESS:
                    HintDialog.showOk(FindBackPasswordActivity.this, R.string.account_change_password_success, 1000, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            AccountManager.notifyLogout();
                            Router.Account.createLoginStation()
                                    .clearActivities()
                                    .start(FindBackPasswordActivity.this);
                        }
                    });
                    break;
                case EXCEPTION:
                    ExceptionDialogUtils.show(FindBackPasswordActivity.this, ex);
                    break;
            }
        }
    }

    /**
     * Single receiver for every step event posted by the flow's fragments; it also holds the
     * entered verification code and the handle of the pending info request.
     */
    private class EventReceiver implements FindBackInputAccountEvent, FindBackPasswordByEmailEvent, FindBackPasswordResetPasswordEvent, VerifyCodeEvent {

        /**
         * Set on each code submission and sent later with the reset request.
         */
        private String mCode;
        /**
         * Handle of the latest info request, cancelled before a new account name is processed.
         */
        private RequestHandle requestHandle;

        @Override
        public void onCompleteUserName(String username) {
            // Cancelling first leaves only the request for the latest submission pending.
            if (requestHandle != null) {
                requestHandle.cancle();
            }

            // Same name with cached info routes at once; same name without info, as after a failed
            // fetch, fetches again; a new name drops the cached info and fetches. mUserName is
            // updated only afterwards, so this comparison uses the previous name.
            if (username.equals(mUserName)) {
                if (mFindBackInfo != null) {
                    FindBackPasswordActivity.this.findBack(mFindBackInfo);
                } else {
                    requestHandle = taskHelper.execute(new GetFindBackInfoTask(accountApi, username), new GetFindBackInfoCallback());
                }
            } else {
                mFindBackInfo = null;
                requestHandle = taskHelper.execute(new GetFindBackInfoTask(accountApi, username), new GetFindBackInfoCallback());
            }

            mUserName = username;

        }


        @Override
        public void onCompleteVerifyCode(String phone, String code) {
            mCode = code;

            // Type 2 matches the code type used when the code was requested.
            taskHelper.execute(new VerifyCodeTask(accountApi, code, 2, phone), new VerifyCodeCallback());
        }

        /**
         * Skipping code entry takes no action in this flow.
         */
        @Override
        public void skipVerifyCode() {

        }

        @Override
        public void onCompleteEmail(String email) {
            // Relies on mFindBackInfo from the earlier account step; the uid and the entered
            // address go to the send-email task.
            long uid = mFindBackInfo.getUid();
            taskHelper.execute(new SendFindBackEmailTask(accountApi, uid, email), new SendEmailCallback(email));
        }

        @Override
        public void onCompleteNewPassword(String newPassword) {
            final long uid = mFindBackInfo.getUid();
            final String phone;
            // For recover type 1 the account name itself is the phone; otherwise the phone bound
            // in the recovery data is used.
            if (mFindBackInfo.getRecoverType() == 1) {
                phone = mUserName;
            } else {
                phone = mFindBackInfo.getRecoverData().getPhone();
            }

            // mCode and mSid come from the verify-code step, so this request follows a successful
            // verification.
            taskHelper.execute(new ResetPasswordTask(accountApi, uid, newPassword, phone, mCode, mSid), new ResetPasswordCallback());
        }
    }
}
