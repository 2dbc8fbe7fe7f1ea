/*
 * Runs the first step of account deletion. createView builds LogoffPresenter, hides the content
 * block and asks the presenter for the tips text. When showTips delivers the text, the block
 * becomes visible and an eight second countdown starts on the logoff button, labelling it with the
 * seconds left and enabling it at the end. Pressing the button starts the presenter's logoff
 * check. showLogoffCheckResult then opens the reason selection page if deletion is allowed, or the
 * failure page if not, passing the result in a bundle.
 */
package com.dorrotro.feature.account.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorrotro.common.app.BaseMoreFragment;
import com.dorrotro.feature.account.R;
import com.dorrotro.feature.account.presenter.LogoffPresenter;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.repository.entity.LogoffResultEntity;
import com.dorrotro.feature.account.view.LogoffCheckView;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.ui.widget.TopBarLayout;

public class LogoffCheckFragment extends BaseMoreFragment implements LogoffCheckView {

    private LogoffPresenter presenter;
    private View llLayout;
    private TextView tvTitle;
    private TextView tvContent;
    private Button btnLogoff;
    private CountDownTimer countDownTimer;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new LogoffPresenter(this,
                new AccountRepository(new RemoteDatasource(new AccountApi()),
                        new LocalDatasource()));
        View view = inflater.inflate(R.layout.account_fragment_logoff_check, null);
        TopBarLayout topBarLayout = view.findViewById(R.id.tl_topbar);
        topBarLayout.addLeftImageButton(R.drawable.black_back, R.id.ui_topbar_item_left_back).setOnClickListener(customClickListener);
        topBarLayout.setTitleTextColor(Color.BLACK);
        StatusBarHelper.setStatusBarLightMode(getActivity());
        llLayout = view.findViewById(R.id.ll_layout);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        btnLogoff = view.findViewById(R.id.btn_logoff);
        // The timer is only created here; it starts in showTips, so the countdown begins once the
        // tips are on screen.
        initTimer();
        btnLogoff.setOnClickListener(customClickListener);

        // Stays invisible until showTips fills in the title and content.
        llLayout.setVisibility(View.INVISIBLE);
        presenter.getLogoffTips();
        return view;
    }

    //等待8秒
    private void initTimer(){
        countDownTimer = new CountDownTimer(8000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are left after truncation: 7400 ms gives "(7)", and any final tick
                // under 1000 ms gives 0, which enables the button before onFinish runs.
                long time = millisUntilFinished / 1000;
                if (time == 0) {
                    btnLogoff.setText(R.string.account_logoff_btn_txt);
                    btnLogoff.setEnabled(true);
                } else {
                    btnLogoff.setText(getString(R.string.account_logoff_btn_txt) + "(" + time + ")");
                }
            }

            @Override
            public void onFinish() {
                btnLogoff.setText(R.string.account_logoff_btn_txt);
                btnLogoff.setEnabled(true);
            }
        };
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ui_topbar_item_left_back) {
            backPage();
        } else if (v.getId() == R.id.btn_logoff) {  //发起注销检查
            presenter.logoffCheck();
        }
    }

    /**
     * Calling this more than once restarts the same countdown from eight seconds.
     */
    @Override
    public void showTips(String title, String content) {
        tvTitle.setText(title);
        tvContent.setText(content);
        llLayout.setVisibility(View.VISIBLE);
        countDownTimer.start();
    }

    @Override
    public void showLogoffCheckResult(LogoffResultEntity logoffResultEntity) {
        // A null result does nothing and the user stays here; otherwise the key matches the one
        // LogoffFailureFragment reads.
        if (logoffResultEntity != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("account_logoff_check_result", logoffResultEntity);
            if (logoffResultEntity.isIsCan()) {  //可以注销
                nextPage(LogoffSelectReasonFragment.class, true, bundle);
            } else {
                nextPage(LogoffFailureFragment.class, true, bundle);
            }
        }
    }

    @Override
    public void showLoading() {
        showBlockLoading();
    }

    @Override
    public void hideLoading() {
        hideBlockLoading();
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled so later ticks do not touch the button after the view is gone;
        // createView always sets it, so it is not null here.
        countDownTimer.cancel();
        super.onDestroyView();
    }

}
