/*
 * Builds the account entry screen, with login and register buttons, an about button that shows
 * only in non-release builds, and a note whose two clickable spans open the user agreement and
 * privacy policy in a web page. createView wires the views, builds a RegisterPresenter over a
 * repository with remote and local data sources, and hands it this fragment as the LoginView. If
 * the fragment arguments carry verity_type 510, a logoff success dialog is shown; if stored last
 * login info is found, the presenter is asked to log in with it. showLoading, hideLoading and
 * onDestroy share one lazily built loading dialog.
 */
package com.dorrotro.feature.account.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.BaseMoreFragment;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.feature.account.R;
import com.dorrotro.feature.account.presenter.RegisterPresenter;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.view.LoginView;
import com.dorrotro.feature.account.view.activity.AccountActivity;
import com.dorrotro.feature.account.view.widget.HistoryLoginDialog;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.dorrotro.lib.utils.StringUtils;

public class RegisterFragment extends BaseMoreFragment implements LoginView {

    /**
     * Created in createView, so calls that reach it before the view is created would find it null.
     */
    private RegisterPresenter presenter;
    /**
     * Single loading dialog, built on the first showLoading call with an activity attached and
     * reused until onDestroy releases it.
     */
    private TipDialog hintDialog;

    private TextView tv_note;

    /**
     * The three buttons share customClickListener, and their ids are the cases handled in onClick.
     */
    private View viewLogin;
    private View viewRegister;
    private View viewInfo;
    private HistoryLoginDialog historyLoginDialog;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params from the XML are not applied
        // against container.
        View view = inflater.inflate(R.layout.account_fragment_register, null);

        tv_note = view.findViewById(R.id.tv_note);
        showProtocolPolicy(tv_note);

        // Top padding equal to the status bar height keeps the content below the status bar.
        view.findViewById(R.id.rl_content).setPadding(0,
                StatusBarHelper.getStatusbarHeight(view.getContext()), 0, 0);

        viewLogin = view.findViewById(R.id.bt_login);
        viewRegister = view.findViewById(R.id.bt_register);
        viewInfo = view.findViewById(R.id.iv_info);
        viewLogin.setOnClickListener(customClickListener);
        viewRegister.setOnClickListener(customClickListener);
        viewInfo.setOnClickListener(customClickListener);


        // Any build type other than exactly "release" reveals the about button.
        if (!AppTools.getBuildType().equals("release")) {
            viewInfo.setVisibility(View.VISIBLE);
        }
        // Passing this gives the presenter the LoginView callbacks implemented below.
        presenter = new RegisterPresenter(this,
                new AccountRepository(
                        new RemoteDatasource(new AccountApi()),
                        new LocalDatasource()
                )
        );

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key reads as 0, which matches no case, so nothing is shown.
            int verity_type = bundle.getInt("verity_type");
            if (510 == verity_type) { //注销成功
                showLogoffSuccessDialog();
            }
        }

        // resume the last session if login info was saved
        AppTools.getAppExecutors().mainThread().execute(() -> {
            // An empty result skips token login and leaves the user on this screen.
            String data = AccountManager.getLastLoginInfo();
            if (!StringUtils.isEmpty(data)) {
                presenter.loginWithToken(data);
            }
        });

        // This is the same view as tv_note; its id matches no case in onClick, so a click there is
        // only logged, while span clicks are handled by the movement method.
        view.findViewById(R.id.tv_note).setOnClickListener(customClickListener);
        return view;
    }


    @Override
    public void onClick(View v) {
        LogUtil.d("v:{}", v);
        int id = v.getId();
        if (id == R.id.bt_login) {
            LogUtil.d("登录");
            nextPage(true);
        } else if (id == R.id.bt_register) {
            LogUtil.d("注册");
            Bundle bundle = new Bundle();
            bundle.putInt("verity_type", 210);
            // The register path opens PhoneFragment with verity_type 210 in its arguments.
            nextPage(PhoneFragment.class, true, bundle);
        } else if (id == R.id.iv_info) {
            LogUtil.d("关于");
            // The about page is started with FLAG_ACTIVITY_NEW_TASK and left button type 1.
            Router.Settings.createAboutStation()
                    .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setLeftButtonType(1)
                    .start(getActivity());
        }
   }


    private void toHomePage() {
        if (getActivity() instanceof AccountActivity) {
            ((AccountActivity) getActivity()).goHomePage();
        } else {
            if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
                Router.Home.createHomeStation()
                        .setFrom("com.dorrotro.feature.account.view.activity.AccountActivity")
                        .start(getActivity());
            } else {
                Router.Singleton.createSpouseSearchStation()
                        .setFrom("com.dorrotro.feature.account.view.activity.AccountActivity")
                        .start(getActivity());
            }
        }
    }

    private void showLogoffSuccessDialog() {
        // Both buttons only dismiss, so the dialog is purely informational.
        final ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setTitle(R.string.account_logoff_success_title);
        dialog.setMessage(R.string.account_logoff_success_message);
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //region 回调
    @Override
    public void login(Account account) {
    }

    @Override
    public void showFaildDialog() {

    }

    @Override
    public void showLoading() {
        // Without an activity no dialog is built; if one was built earlier it is reused.
        if (hintDialog == null && getActivity() != null) {
            hintDialog = new TipDialog.Builder(getActivity())
                    .setIconType(TipDialog.ICON_TYPE_LOADING)
                    .create();
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Skipping show on a finishing activity avoids showing a window for an activity that
            // is going away.
            hintDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (hintDialog != null && getActivity() != null && !getActivity().isFinishing()) {
            // hide keeps the dialog instance for the next showLoading; it is dismissed only in
            // onDestroy.
            hintDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing and clearing here keeps the dialog window from outliving the fragment.
        if (hintDialog != null) {
            hintDialog.dismiss();
            hintDialog = null;
        }
        super.onDestroy();
    }

    //endregion

    //region website Policy
    protected void showProtocolPolicy(TextView tv) {
        SpannableString text = new SpannableString(getString(R.string.account_protocol_policy));
        // Each span opens its own page; updateDrawState colours the link text and removes the
        // default underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                // The address comes from app shared preferences, with a built-in default when the
                // key is absent.
                String url = SPTools.getAppSP().getString("config_url_about_protocol", "http://statics.app.example/about_modify/user_agreement.html");
                toTheWebViewPage(getString(R.string.account_login_note_title), url);
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The colour is resolved through tv_note's context, which in createView is the
                // same view passed in as tv.
                ds.setColor(ContextCompat.getColor(tv_note.getContext(), R.color.account_register_protocol_policy));
                ds.setUnderlineText(false);
            }
        };
        // character range of the user agreement link in the note text
        text.setSpan(clickableSpan, 7, 11,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                String url = SPTools.getAppSP().getString("config_url_privacy_protocol", "http://statics.app.example/about_modify/privacy_policy.html");
                toTheWebViewPage(getString(R.string.account_policy), url);
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(tv_note.getContext(), R.color.account_register_protocol_policy));
                ds.setUnderlineText(false);
            }
        };
        // character range of the privacy policy link in the note text
        text.setSpan(clickableSpan, 12, 16,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(text);
        // A transparent highlight colour stops the pressed span from flashing a highlight
        // background.
        avoidHintColor(tv);
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive clicks.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Views that are not TextViews are left unchanged.
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getActivity().getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * Both policy spans go through here, so the web page gets the title and address chosen by the
     * span.
     */
    private void toTheWebViewPage(String title, String url) {
        Router.Settings.createSettingWebPageStation()
                .setUrl(url)
                .setTitle(title)
                .start(getActivity());
    }
    //endregion
}
