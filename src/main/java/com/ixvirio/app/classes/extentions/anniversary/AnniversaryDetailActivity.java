/*
 * Shows one anniversary fetched by the id in the JSON params extra. onCreate injects the use case,
 * binds the views and parses the intent; loadAnniversary then shows a spinner and runs the
 * request. a(model) turns the result into an Anniversary. w_ then fills the form or shows the
 * error state, and a(Throwable) sends API failures through handleLoadError and handleError. Custom
 * anniversaries get an editable layout and others a read-only one, while the two toggles switch
 * the date picker between calendars and calendarType tracks which is active.
 */
package com.ixvirio.app.classes.extentions.anniversary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.common.TitleBarActivity;
import com.ixvirio.app.data.exception.ApiException;
import com.ixvirio.app.domain.interactor.anniversary.AnniversaryUseCase;
import com.ixvirio.app.domain.model.anniversary.detail.AnniversaryDetailModel;
import com.ixvirio.app.domain.error.model.ErrorResponse;
import com.ixvirio.app.net.protocol.jump.ProtocolJumper;
import com.ixvirio.app.presentation.subscriber.UseCaseCallback;
import com.ixvirio.app.presentation.home.internal.di.components.AnniversaryComponentBuilder;
import com.ixvirio.app.ui.dialog.AppDialog;
import com.ixvirio.app.utils.log.Logger;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class AnniversaryDetailActivity extends TitleBarActivity {

    /**
     * Set by injection at the start of onCreate and released in onDestroy.
     */
    @Inject
    protected AnniversaryUseCase useCase;

    private View contentLayout;
    private View deleteLayout;

    private TextView repeatHint;
    private EditText nameEdit;
    private TextView noteView;
    private DatePickerView datePicker;

    private View repeatLayout;
    private TextView repeatText;
    private TextView leftToggle, rightToggle;

    private AppDialog loadingDialog;
    /**
     * Null until a(model) builds it; w_ shows the error state when it is still null.
     */
    private Anniversary anniversary;
    /**
     * Held in seconds, since both sources divide milliseconds by 1000. A value of 0 means not set,
     * and fillForm replaces it with the current time.
     */
    private long timestamp = 0;
    /**
     * 1 marks the left toggle active and 0 the right. Loaded solar dates give 0, and the picker is
     * told the date is solar when the value is 0.
     */
    private int calendarType = 1;
    private int anniversaryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before anything else, so useCase is set when parseIntent starts the
        // request.
        AnniversaryComponentBuilder.builder().appComponent(Ixvirio.getInstance().getApplicationComponent()).build().inject(this);
        super.onCreate(savedInstanceState);
        // Views are bound first because the loading, error and form paths all use them.
        bindViews();
        parseIntent();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        String params = intent.getStringExtra("params");
        // The extra must be JSON with an int id. A missing extra or a parse failure skips loading
        // and reports through handleError.
        if (params != null) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(params);
                anniversaryId = jsonObject.getInt("id");
                loadAnniversary();
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.log("jump protocol parse error -> {}", params);
                hideLoading();
                handleError(this, new ErrorResponse(null));
            }
        } else {
            handleError(this, new ErrorResponse(null));
        }
    }

    private void fillForm() {
        // Needs anniversary to be non-null; w_ only calls this once the model has arrived.
        if (timestamp == 0) {
            timestamp = System.currentTimeMillis() / 1000;
        }
        updateToggleState();
        updateRepeatText(anniversary.getRepeatType());
        // Custom anniversaries get the editable layout and every other type the read-only one;
        // getType must not return null.
        if (anniversary.getType().equals(Anniversary.TYPE_CUSTOM)) {
            fillEditor(anniversary);
        } else {
            fillReadonly(anniversary);
        }
        // Hides the layout that showErrorState reveals and shows the content instead.
        deleteLayout.setVisibility(View.GONE);
        titleBar.setTitle(R.string.anniversary_title);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.extention_anniversary_detail_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        useCase.unsubscribe();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleBar.setLeftButton(R.drawable.title_bar_icon_back, R.string.back);
        titleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                goBack();
            }
        });
    }

    private void bindViews() {
        contentLayout = findViewById(R.id.ll_content);
        deleteLayout = findViewById(R.id.delete_layout);
        repeatHint = (TextView) findViewById(R.id.anniversaryRepeatHintTextView);
        nameEdit = (EditText) findViewById(R.id.anniversaryAddRow1EditText);
        noteView = (TextView) findViewById(R.id.anniversaryAddRow2EditText);
        datePicker = (DatePickerView) findViewById(R.id.datePickerView);
        repeatLayout = findViewById(R.id.repeatLayout);
        repeatText = (TextView) findViewById(R.id.anniversaryRepeatTextView);
        leftToggle = (TextView) findViewById(R.id.toggleBtn_left);
        rightToggle = (TextView) findViewById(R.id.toggleBtn_right);

        leftToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only a real switch toggles the picker, so tapping the side that is already
                // active keeps the picker and calendarType in step.
                if (calendarType != 1) {
                    datePicker.toggleCalendar();
                    calendarType = 1;
                    updateToggleState();
                }
            }
        });

        rightToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (calendarType == 1) {
                    datePicker.toggleCalendar();
                    calendarType = 0;
                    updateToggleState();
                }
            }
        });

        datePicker.setDatePickerListener(new DatePickerView.DatePickerListener() {
            @Override
            public void onDateChanged(int years, int months, int day) {
                // The picker reports milliseconds but the stored value is in seconds; calendarType
                // follows the picker's solar state.
                timestamp = datePicker.getDateTs() / 1000;
                calendarType = datePicker.isSolar() ? 0 : 1;
            }

            @Override
            public void onDateTextChanged(String dateStr) {
                noteView.setText(dateStr);
            }
        });
    }

    private void updateToggleState() {
        if (calendarType == 1) {
            leftToggle.setTextColor(Color.WHITE);
            rightToggle.setTextColor(0xff0085fc);
            leftToggle.setBackgroundResource(R.drawable.anniversary_toggle_left_pressed);
            rightToggle.setBackgroundResource(R.drawable.anniversary_toggle_right_normal);
        } else {
            rightToggle.setBackgroundResource(R.drawable.anniversary_toggle_right_pressed);
            leftToggle.setBackgroundResource(R.drawable.anniversary_toggle_left_normal);
            leftToggle.setTextColor(0xff0085fc);
            rightToggle.setTextColor(Color.WHITE);
        }
    }

    private void fillEditor(Anniversary anniversary) {
        nameEdit.setVisibility(View.VISIBLE);
        noteView.setVisibility(View.VISIBLE);

        repeatHint.setVisibility(View.VISIBLE);

        nameEdit.setText(anniversary.getName());
        // Puts the cursor after the last character of the name.
        nameEdit.setSelection(anniversary.getName().length());
        if (calendarType == 1) {
            noteView.setText(anniversary.getDateText());
        } else {
            noteView.setText(anniversary.getDateText());
        }

        // The stored seconds become milliseconds; the long literal keeps the product in long
        // arithmetic.
        datePicker.setDate(anniversary.getTimestamp() * 1000L, calendarType == 0);
    }

    private void fillReadonly(Anniversary anniversary) {
        // Read-only mode hides the repeat hint, the toggles and the repeat row, and disables the
        // name.
        nameEdit.setVisibility(View.VISIBLE);
        noteView.setVisibility(View.VISIBLE);
        repeatHint.setVisibility(View.GONE);

        nameEdit.setEnabled(false);
        nameEdit.setText(anniversary.getTitle());
        nameEdit.setText(anniversary.getName());
        noteView.setText(anniversary.getDateText());
        leftToggle.setEnabled(false);
        rightToggle.setEnabled(false);
        leftToggle.setVisibility(View.GONE);
        rightToggle.setVisibility(View.GONE);

        repeatLayout.setVisibility(View.GONE);
        findViewById(R.id.repeatLayoutDivider).setVisibility(View.GONE);

        // Dates later than now cannot be picked here.
        datePicker.setMaxDate(System.currentTimeMillis());

        datePicker.setDate(anniversary.getTimestamp() * 1000L, calendarType == 0);
    }

    private void updateRepeatText(int repeatType) {
        // Maps 0-3 to no repeat, weekly, monthly and yearly; any other value leaves the text as it
        // was.
        switch (repeatType) {
            case 0:
                repeatText.setText(R.string.anniversary_not_repeat);
                break;
            case 1:
                repeatText.setText(R.string.anniversary_every_week);
                break;
            case 2:
                repeatText.setText(R.string.anniversary_every_month);
                break;
            case 3:
                repeatText.setText(R.string.anniversary_every_year);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back goes through goBack and is consumed; other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void showErrorState() {
        deleteLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    private void showLoading() {
        // Any earlier spinner is closed first, so at most one is shown; nothing is created while
        // the activity is finishing.
        hideLoading();
        if (!isFinishing()) {
            loadingDialog = AppDialog.createLoading(this);
            loadingDialog.setCancelable(true);
            if (!loadingDialog.isShowing() && !isFinishing()) {
                loadingDialog.show();
            }
        }
    }

    private void hideLoading() {
        // Dismisses only while the activity is not finishing, but always drops the reference.
        if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    private void loadAnniversary() {
        showLoading();
        useCase.execute(new UseCaseCallback<AnniversaryDetailModel>() {
            @Override
            public void w_() {
                hideLoading();
                if (anniversary != null) {
                    // Loaded values replace the defaults before fillForm reads them. The name is
                    // then disabled whichever layout was chosen.
                    timestamp = anniversary.getTimestamp();
                    calendarType = anniversary.isSolar() ? 0 : 1;
                    fillForm();
                    nameEdit.setEnabled(false);
                } else {
                    showErrorState();
                }
            }

            @Override
            public void a(AnniversaryDetailModel anniversaryDetailModel) {
                anniversary = new Anniversary();
                // A calendar type of 0 from the model means solar.
                anniversary.setSolar(anniversaryDetailModel.getCalendarType() == 0);
                anniversary.setId(anniversaryDetailModel.getId());
                anniversary.setTimestamp(anniversaryDetailModel.getTimestamp());
                anniversary.setName(anniversaryDetailModel.getName());
                anniversary.setRepeatType(anniversaryDetailModel.getRepeatType());
            }

            @Override
            public void a(Throwable throwable) {
                // Errors that are not ApiException only close the spinner here.
                super.a(throwable);
                hideLoading();
                if (throwable != null && throwable instanceof ApiException) {
                    handleLoadError((ApiException) throwable);
                }
            }
        }, AnniversaryUseCase.AnniversaryRequest.forId(anniversaryId));
    }

    private void handleLoadError(ApiException throwable) {
        ErrorResponse errorResponse = throwable.getErrorResponse();
        // A missing error body is replaced by a new response, so the code check below never sees
        // null.
        if (errorResponse == null) {
            errorResponse = new ErrorResponse(null);
        }

        // Code 740004 shows the error layout; any other code goes through handleError.
        if (errorResponse.getCode() == 740004) {
            showErrorState();
        } else {
            handleError(this, errorResponse);
        }
    }

    private void handleError(Context context, ErrorResponse resp) {
        // Code 0 shows a network tip. Otherwise handleType picks a toast (1), a dialog (2) or a
        // protocol jump (3), and any other type does nothing.
        if (resp.getCode() == 0) {
            AppDialog.createTip(context, R.string.network_error, 1000).show();
        } else {
            ProtocolJumper protocolJumper = new ProtocolJumper();
            if (resp.getHandleType() == 1) {
                protocolJumper.showToast(context, resp.getMessage(), resp.getExtra());
            } else if (resp.getHandleType() == 2) {
                protocolJumper.showDialog(context, resp.getMessage(), resp.getExtra());
            } else if (resp.getHandleType() == 3) {
                protocolJumper.jump(context, resp.getMessage(), resp.getExtra());
            }
        }
    }
}
