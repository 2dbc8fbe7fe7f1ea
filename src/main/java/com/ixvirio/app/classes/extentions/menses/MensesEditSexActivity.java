package com.ixvirio.app.classes.extentions.menses;

import android.os.Bundle;
import android.view.View;

import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TipDialogTools;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks whose cycle the menses page follows: the user's own (0, her) or the partner's (1, him).
 * The choice is saved on the server and here; she then sets up her cycle if it is not set yet,
 * otherwise the menses page opens. Opened from the settings screen, it goes back there.
 */
public class MensesEditSexActivity extends LoveTitleBarActivity {

    private View femaleCheck;
    private View maleCheck;
    private int selectedSex = -1;

    @Override
    public int getContentLayout() {
        return R.layout.extention_menses_edit_sex_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topBarLayout.setTitle(getString(R.string.menses_name));
        femaleCheck = findViewById(R.id.iv_menses_sex_female_check);
        maleCheck = findViewById(R.id.iv_menses_sex_male_check);
        findViewById(R.id.layout_menses_sex_female).setOnClickListener(v -> select(0));
        findViewById(R.id.layout_menses_sex_male).setOnClickListener(v -> select(1));
        findViewById(R.id.btn_menses_sex_confirm).setOnClickListener(v -> save());
        select(MensesSetting.getMensSex());
    }

    private void select(int sex) {
        selectedSex = sex;
        femaleCheck.setVisibility(sex == 0 ? View.VISIBLE : View.INVISIBLE);
        maleCheck.setVisibility(sex == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private void save() {
        if (selectedSex != 0 && selectedSex != 1) {
            TipDialogTools.showError(this, R.string.menses_select_sex, 1500L);
            return;
        }
        final int sex = selectedSex;
        showBlockLoading(null, false);
        new HttpHelper(new HttpResponse(this) {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                hideBlockLoading();
                MensesSetting.setMensSex(sex);
                next(sex);
            }

            @Override
            public void onError(HttpErrMsg errMsg) {
                super.onError(errMsg);
                hideBlockLoading();
            }

            @Override
            public void onError(int errCode) {
                hideBlockLoading();
                super.onError(errCode);
            }
        }).setMensUserSex(sex);
    }

    private void next(int sex) {
        String from = baseStation.getFrom();
        if (!MensesSettingActivity.class.getName().equals(from)) {
            if (sex == 0 && !MensesSetting.hasSet()) {
                Router.Menses.createMensesSettingStation().setFrom(MensesEditSexActivity.class.getName()).start(this);
            } else {
                Router.Menses.createMensesStation().setFrom(MensesEditSexActivity.class.getName()).start(this);
            }
        }
        finish();
    }
}
