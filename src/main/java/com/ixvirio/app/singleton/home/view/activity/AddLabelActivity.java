/*
 * A screen for typing one custom label and returning it to the caller as the activity result. The
 * label type comes in the launching Intent, read through the router's AddLabelStation, and it only
 * selects the title text. Tapping the title bar's right button finishes with RESULT_OK and puts
 * the typed text in the extra "add_label".
 */
package com.ixvirio.app.singleton.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.router.Router;
import com.ixvirio.router.singleton.AddLabelStation;

public class AddLabelActivity extends SingleBaseActivity {


    /**
     * ButterKnife binds this field to the view whose id is given in the annotation when
     * ButterKnife.bind runs in onCreate.
     */
    @BindView(2131689763)
    EditText etLabel;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_label;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // etLabel stays null until this call, so nothing before it may read the field. The click
        // listener reads it only at tap time.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitleBar.setRightButtonClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Empty input leaves the screen open with no result set. Non-empty text is
                // returned exactly as typed, without trimming.
                String addLabel = etLabel.getText().toString();
                if (!TextUtils.isEmpty(addLabel)) {
                    Intent data = new Intent();
                    data.putExtra("add_label", addLabel);
                    setResult(RESULT_OK, data);
                    back();
                }

            }
        });
    }

    private void initView() {
        AddLabelStation station = Router.Singleton.getAddLabelStation(getIntent());
        int type = station.getLabelType();

        setTitleString(type);
    }

    /**
     * Type 0 and any value outside 1 to 10 keep the default focus title. For example, type 4 shows
     * the food title and type 10 shows the work-domain title, a type that TagRenderHelper has no
     * color case for.
     */
    private void setTitleString(int type) {
        int mTitleRes = R.string.edit_profile_focus;
        switch (type) {

            case 1:
                mTitleRes = R.string.edit_profile_select_label_title_my_tags;
                break;
            case 2:
                mTitleRes = R.string.edit_profile_select_label_title_sport;
                break;
            case 3:
                mTitleRes = R.string.edit_profile_select_label_title_music;
                break;
            case 4:
                mTitleRes = R.string.edit_profile_select_label_title_food;
                break;
            case 5:
                mTitleRes = R.string.edit_profile_select_label_title_movie;
                break;
            case 6:
                mTitleRes = R.string.edit_profile_select_label_title_book;
                break;
            case 7:
                mTitleRes = R.string.edit_profile_select_label_title_travel;
                break;
            case 8:
                mTitleRes = R.string.edit_profile_select_label_title_tv;
                break;
            case 9:
                mTitleRes = R.string.edit_profile_select_label_title_game;
                break;
            case 10:
                mTitleRes = R.string.edit_profile_select_label_title_work_domain;
                break;
        }


        mTitleBar.setTitle(mTitleRes);
    }
}
