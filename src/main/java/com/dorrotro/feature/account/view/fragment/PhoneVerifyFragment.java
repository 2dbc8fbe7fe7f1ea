package com.dorrotro.feature.account.view.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.app.BaseMoreFragment;
import com.dorrotro.common.event.ExceptionEvent;
import com.dorrotro.common.widget.text.SimpleTextWatcher;
import com.dorrotro.feature.account.R;
import com.dorrotro.feature.account.constant.AccountConstant;
import com.dorrotro.feature.account.presenter.PhoneVerifyPresenter;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.view.CheckVerifyCodeView;
import com.dorrotro.feature.account.view.LoginView;
import com.dorrotro.feature.account.view.LogoffView;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.ui.widget.TopBarLayout;

/**
 * 描述: 输入短信验证码。The code was sent by the page before (phone, verity_type and
 * verity_platform in the arguments); a checked code moves on through the host's
 * onNextFragmentCreate, which picks the next page by verity_type.
 */
public class PhoneVerifyFragment extends BaseMoreFragment implements CheckVerifyCodeView, LoginView, LogoffView {
    private static final int VERIFY_CODE_LENGTH = 4;

    private PhoneVerifyPresenter presenter;
    private EditText editCode;
    private TextView tvResend;
    private Button btnNext;
    private ProgressBar progressBar;
    private CountDownTimer resendTimer;

    private String phone;
    private int verifyType;
    private int verifyPlatform;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new PhoneVerifyPresenter(this, new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource()));
        View view = inflater.inflate(R.layout.account_fragment_phone_verify, null);
        TopBarLayout topBarLayout = view.findViewById(R.id.tl_topbar);
        topBarLayout.addLeftBackImageButton().setOnClickListener(customClickListener);

        Bundle args = getArguments();
        if (args != null) {
            phone = args.getString(AccountConstant.PHONE, "");
            verifyType = args.getInt(AccountConstant.VERIFY_TYPE, AccountConstant.VERIFY_TYPE_LOGIN);
            verifyPlatform = args.getInt(AccountConstant.VERIFY_PLATFORM, AccountConstant.SMS_PLATFORM_TYPE_YUNPIAN);
        }
        ((TextView) view.findViewById(R.id.tv_phone)).setText(getString(R.string.account_verify_code_sent, phone));
        editCode = view.findViewById(R.id.edit_code);
        tvResend = view.findViewById(R.id.tv_resend);
        btnNext = view.findViewById(R.id.bt_next);
        progressBar = view.findViewById(R.id.progress_continue);
        tvResend.setOnClickListener(customClickListener);
        btnNext.setOnClickListener(customClickListener);
        // Like the phone page's 11 digits: the button opens only at the code's full length.
        btnNext.setEnabled(false);
        editCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                btnNext.setEnabled(s.length() == VERIFY_CODE_LENGTH);
            }
        });
        startResendTimer();
        return view;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A request in flight drops every click.
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        if (v.getId() == R.id.ui_topbar_item_left_back) {
            backPage();
        } else if (v.getId() == R.id.tv_resend) {
            presenter.onResendClick(phone, verifyType, true);
        } else if (v.getId() == R.id.bt_next) {
            presenter.onVerityAction(phone, verifyType, editCode.getText().toString(), verifyPlatform, getArguments());
        }
    }

    /**
     * The resend link stays off for SEND_VERIFY_CODE_INTERCAL_TS seconds after each send.
     */
    private void startResendTimer() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        tvResend.setEnabled(false);
        resendTimer = new CountDownTimer(AccountConstant.SEND_VERIFY_CODE_INTERCAL_TS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvResend.setText(getString(R.string.account_verify_code_resend_s, millisUntilFinished / 1000 + 1));
            }

            @Override
            public void onFinish() {
                tvResend.setEnabled(true);
                tvResend.setText(R.string.account_verify_code_resend);
            }
        };
        resendTimer.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }

    @Override
    public void verifyCodePage(String phone, int verifyType, int verifyPlatform) {
        this.verifyPlatform = verifyPlatform;
        startResendTimer();
    }

    @Override
    public void showFaildDialog() {
    }

    @Override
    public void checkError(BizException e) {
        EventBus.postMain(ExceptionEvent.class).setActivity(getActivity());
        EventBus.postMain(ExceptionEvent.class).onHttpException(null, true, e);
    }

    @Override
    public void clearCode() {
        editCode.setText("");
    }

    @Override
    public void checkSuccess(String code, String sid) {
        // Registration and password reset read the checked code and the session id from here.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        args.putString(AccountConstant.VERIFY_CODE, code);
        args.putString(AccountConstant.SID, sid);
        nextPage(true, args);
    }

    @Override
    public void login(Account account) {
        nextPage(true, getArguments());
    }

    @Override
    public void logoffSuccess() {
        nextPage(true, getArguments());
    }

    @Override
    public void showLoading() {
        btnNext.setText("");
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        btnNext.setText(R.string.account_continue);
        progressBar.setVisibility(View.GONE);
    }
}
