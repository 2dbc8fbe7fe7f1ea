/*
 * Lets the user pick one of three sex codes: 1 for male, 0 for female, 2 for unlimited. The
 * starting code comes from the router station in the launching intent and is kept both as the
 * original and as the current choice. The radio group listener updates the current code and
 * restyles the buttons. back sends a change to the presenter only if the code differs from the
 * original. The presenter answers through setUpdateResult, which either returns the new code to
 * the caller or reverts it and finishes after a toast.
 */
package com.ixvirio.app.singleton.settings.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.singleton.settings.R;
import com.ixvirio.app.singleton.settings.internal.di.components.DaggerSingleSettingActivityComponent;
import com.ixvirio.app.singleton.settings.presenter.SettingSelectSexPresenter;
import com.ixvirio.app.singleton.settings.view.SettingSelectSexView;
import com.ixvirio.app.singleton.settings.view.SingleSettingBaseActivity;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.router.Router;
import com.ixvirio.router.singleton.SettingSelectSexStation;

import javax.inject.Inject;

public class SettingSelectSexActivity extends SingleSettingBaseActivity implements SettingSelectSexView {

    @Inject
    protected SettingSelectSexPresenter mPresenter;
    private SettingSelectSexStation station;
    /**
     * sexOld is the value at launch; sexNew tracks the current radio choice. back compares the two
     * to decide whether anything is saved.
     */
    private int sexOld;
    private int sexNew;


    @BindView(R.id.rg_sex)
    RadioGroup rgSex;

    @BindView(R.id.rb_male)
    RadioButton rbMale;

    @BindView(R.id.rb_female)
    RadioButton rbFemale;

    @BindView(R.id.rb_unlimited)
    RadioButton rbUnlimited;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_sex_selector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerSingleSettingActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    private void initView() {
        mPresenter.setView(this);
        station = Router.Singleton.getSettingSelectSexStation(getIntent());

        sexOld = station.getSex();
        sexNew = sexOld;

        // Registered before updateSex runs so that the initial check also fires this listener and
        // applies the bold style. For example, a station sex of 0 checks rbFemale, sets sexNew to
        // 0, and bolds only the female button.
        rgSex.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_male) {
                sexNew = 1;
                changeRadioState(rbMale, true);
                changeRadioState(rbFemale, false);
                changeRadioState(rbUnlimited, false);
            } else if (checkedId == R.id.rb_female) {
                sexNew = 0;
                changeRadioState(rbMale, false);
                changeRadioState(rbFemale, true);
                changeRadioState(rbUnlimited, false);
            } else if (checkedId == R.id.rb_unlimited) {
                sexNew = 2;
                changeRadioState(rbMale, false);
                changeRadioState(rbFemale, false);
                changeRadioState(rbUnlimited, true);
            }
        });
        
        updateSex();

    }

    /**
     * 根据sexNew改变Radio
     */
    private void updateSex() {
        // A code other than 0, 1 or 2 checks nothing. All buttons then stay plain and sexNew keeps
        // that code until the user picks one.
        switch (sexNew) {
            case 0:
                rgSex.check(rbFemale.getId());
                break;
            case 1:
                rgSex.check(rbMale.getId());
                break;
            case 2:
                rgSex.check(rbUnlimited.getId());
                break;
        }
    }

    /**
     * 改变RadioButton 的样式，选中时加粗加✔
     */
    private void changeRadioState(RadioButton radioButton, boolean isChecked) {
        // A checked button gets a bold typeface and the selected icon in the right-hand drawable
        // slot. An unchecked one gets the default typeface and all drawables cleared.
        if (radioButton != null) {
            if (isChecked) {
                radioButton.setTypeface(Typeface.DEFAULT_BOLD);
                radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_selected_pink, 0);
            } else {
                radioButton.setTypeface(Typeface.DEFAULT);
                radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }


    @Override
    public void showError(String error) {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void setUpdateResult(boolean result) {
        // On success, the new code is returned to the caller under the "sex" extra with RESULT_OK.
        if (result) {
            //修改成功 返回界面
            Intent intent = new Intent();
            intent.putExtra("sex",sexNew);
            setResult(RESULT_OK,intent );
            finish();
        } else {
            // On failure, the radios are reverted to the original code before finishing. No result
            // is set, so the caller receives the default canceled result.
            sexNew = sexOld;
            updateSex();
            Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void back() {
        // When the code changed, the screen does not close here; it closes once the presenter
        // calls setUpdateResult. The modified flag is saved before that result is known, so it
        // stays set even if the update fails.
        if (sexOld != sexNew) {//有更改 更新性别
            mPresenter.updateSex(sexNew);
            //标记配置已修改
            CacheManager.getUserCacheStore().save("swiping_config_modified", true);
        } else {
            super.back();
        }
    }
}
