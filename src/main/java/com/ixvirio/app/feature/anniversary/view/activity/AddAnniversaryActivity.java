/*
 * Screen for creating or editing one anniversary entry, held in mAnniversaryData and changed in
 * place by the text field, date picker, calendar toggle, repeat picker and background picker until
 * Done hands it to the presenter. onCreate binds the views, then runs getData before bindListener
 * and initView, because both of those read the entry's type. The values captured when an entry is
 * loaded (the old* fields) let backAsk decide whether leaving needs a confirm dialog. The
 * presenter calls back through renderAnniversaryDetail after an id-only load, and through
 * renderResult after a save, which returns the saved entry to the caller as JSON.
 */
package com.ixvirio.app.feature.anniversary.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.anniversary.AddAnniversaryActivityStation;
import com.dorrotro.common.widget.CleanableEditText;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.feature.anniversary.R;
import com.ixvirio.app.feature.anniversary.internal.di.components.DaggerAnniversaryActivityComponent;
import com.ixvirio.app.feature.anniversary.presenter.AnniversaryAddPresenter;
import com.ixvirio.app.feature.anniversary.view.AnniversaryAddView;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.ui.component.view.datepicker.DatePickerView;
import com.ixvirio.app.ui.component.view.shapeimage.ShapeImageView;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.CalendarUtil;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * 新增纪念日
 */
public class AddAnniversaryActivity extends LoveTitleBarActivity implements AnniversaryAddView, View.OnClickListener {
    private static final int REQUEST_CODE_TO_SELECT_REPEAT = 1000;
    private static final int REQUEST_CODE_TO_CHANGE_BACKGROUND = 1001;
    /**
     * Upper bound on the weighted length from getStringLength, where chars above 255 count twice;
     * for example, 20 CJK characters weigh exactly 40 and still pass.
     */
    private static final int MAX_CONTENT_LENGTH = 40;
    @Inject
    protected AnniversaryAddPresenter mPresenter;
    @Inject
    Gson mGson;
    private AnniversaryData mAnniversaryData;
    private CleanableEditText mTvContent;
    private TextView mTvDate;
    private Button mBtnCalendar;
    private RelativeLayout mRlRepeat;
    private TextView mTvRepeat;
    private ShapeImageView mIvBg;
    private DatePickerView mDpvDate;
    /**
     * Baseline values taken when an entry is loaded and compared in backAsk to detect unsaved
     * edits; oldTs is in seconds and is compared by calendar day only.
     */
    private long oldTs = 0L;
    private int oldCalendarType = 1;
    private int oldRepeatType = 0;
    private String oldContent = "";
    private String oldBackground = "";
    /**
     * Done button created in initTitleBar; bindListener and initView enable or disable it, so it
     * must exist before they run.
     */
    private TextView tvRight;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_anniversary_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvContent = findViewById(R.id.tv_content);
        mTvDate = findViewById(R.id.tv_date);
        mBtnCalendar = findViewById(R.id.btn_calendar);
        mRlRepeat = findViewById(R.id.rl_repeat);
        mTvRepeat = findViewById(R.id.tv_repeat);
        mIvBg = findViewById(R.id.iv_bg);
        mDpvDate = findViewById(R.id.dpv_date);
        mBtnCalendar.setOnClickListener(customClickListener);
        mRlRepeat.setOnClickListener(customClickListener);
        findViewById(R.id.rl_date).setOnClickListener(customClickListener);
        findViewById(R.id.rl_bg).setOnClickListener(customClickListener);
        // The presenter gets the view before getData, because getData may ask it to load an entry,
        // which calls back into this view.
        mPresenter.setView(this);
        // getData must come first: bindListener and initView both read mAnniversaryData's type.
        getData();
        bindListener();
        initView();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerAnniversaryActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }
    @Override
    protected void initTitleBar() {
        super.initTitleBar();

        final String from = this.baseStation.getFrom();
        // When opened from home, the back arrow is replaced by a close icon whose id onClick
        // routes to backAsk; the icon colour follows the skin.
        if (Router.Home.PATH_HOME[0].equals(from)) {
            this.topBarLayout.removeAllLeftViews();
            if (SkinManager.getInstance().isDefaultSkin()) {
                this.topBarLayout.addLeftImageButton(R.drawable.title_bar_icon_close_black, R.id.ui_topbar_item_left_back).setOnClickListener(customClickListener);
            } else {
                this.topBarLayout.addLeftImageButton(R.drawable.title_bar_icon_close, R.id.ui_topbar_item_left_back).setOnClickListener(customClickListener);
            }
        }

        tvRight = topBarLayout.addRightTextButton(R.string.done, R.id.ui_topbar_item_rgiht);
        if (SkinManager.getInstance().isDefaultSkin()) {
            tvRight.setTextColor(Color.BLACK);
        } else {
            tvRight.setTextColor(Color.WHITE);
        }
        tvRight.setOnClickListener(v -> {
            // submit
            if (MAX_CONTENT_LENGTH >= getStringLength(mAnniversaryData.getContent())) {
                // An entry with no id (id <= 0) is added, except type 1, which is always sent as
                // an update even without an id.
                if (mAnniversaryData.getId() <= 0 && 1 != mAnniversaryData.getType()) {
                    mPresenter.addAnniversary(mAnniversaryData);
                } else {
                    mPresenter.updateAnniversary(mAnniversaryData);
                }
            } else {
                AndroidUtils.showToast(this, R.string.anniversary_add_content_length_error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ui_topbar_item_left_back) {
            backAsk();
        } else if (viewId == R.id.btn_calendar) {
            updateCalendarType();
        } else if (viewId == R.id.rl_date) {
            showDatePicker();
        } else if (viewId == R.id.rl_repeat) {
            // Opens the repeat chooser with the current repeat type; the choice comes back through
            // onActivityResult.
            Router.Anniversary.createAnniversaryRepeatStation()
                    .setRepeat(mAnniversaryData.getRepeatType())
                    .startForResult(this, REQUEST_CODE_TO_SELECT_REPEAT);
        } else if (viewId == R.id.rl_bg) {
            // Passes the whole entry as JSON so the background chooser sees its current state; the
            // chosen url comes back through onActivityResult.
            Router.Anniversary.createAnniversaryChangeBackgroundStation()
                    .setAnniversaryDataJson(mGson.toJson(mAnniversaryData))
                    .startForResult(this, REQUEST_CODE_TO_CHANGE_BACKGROUND);
        }
    }

    /**
     * Weighs each char by code: above 255 counts 2, otherwise 1; for example, two ASCII letters
     * plus two CJK chars give 1+1+2+2 = 6.
     */
    private int getStringLength(String content) {
        int length = 0;
        for (int i = 0; i < content.length(); i++) {
            if ((int) content.charAt(i) > 255) {
                // is double length
                length += 2;
            } else {
                length++;
            }
        }
        return length;
    }

    /**
     * Builds the entry from one of three sources: JSON in the intent, an id to load, or a blank
     * new entry.
     */
    private void getData() {
        AddAnniversaryActivityStation station = Router.Anniversary.getAddAnniversaryActivityStation(getIntent());
        String jsonString = station.getAnniversaryDataJson();
        if (!StringUtils.isEmpty(jsonString)) {
            mAnniversaryData = mGson.fromJson(jsonString, AnniversaryData.class);
            if (mAnniversaryData != null) {
                // A type 2 entry is reset to type 0 and dated now in seconds, so it opens as a new
                // ordinary entry.
                if (2 == mAnniversaryData.getType()) {
                    mAnniversaryData.setType(0);
                    mAnniversaryData.setRemindTs(System.currentTimeMillis() / 1000);
                }
                // Baselines are taken after that reset, so the reset alone does not count as an
                // edit in backAsk.
                oldTs = mAnniversaryData.getRemindTs();
                oldRepeatType = mAnniversaryData.getRepeatType();
                oldCalendarType = mAnniversaryData.getCalendarType();
                oldContent = mAnniversaryData.getContent();
                oldBackground = (mAnniversaryData.getBackgroundUrl() == null ? "" : mAnniversaryData.getBackgroundUrl());
            }
        } else if (station.getId() != -1) {
            int id = station.getId();
            mAnniversaryData = new AnniversaryData();
            // Id 0 seeds the special type 1 entry with yearly repeat (3) and Gregorian calendar
            // (1), dated at the couple's love time, or tomorrow (now + 86400 s) when that time is
            // unset.
            if (id == 0) {
                long loveTime = AccountManager.getAccount().getCoupleInfo().getLoveTime();
                if (loveTime > 0) {
                    mAnniversaryData.setRemindTs(loveTime);
                } else {
                    mAnniversaryData.setRemindTs(System.currentTimeMillis() / 1000 + 24 * 3600);
                }

                mAnniversaryData.setRepeatType(3);
                mAnniversaryData.setType(1);
                mAnniversaryData.setCalendarType(1);
            }
            mPresenter.getAnniversaryData(id);
        } else {
            // Neither JSON nor an id (id -1): a blank entry dated now, in seconds.
            mAnniversaryData = new AnniversaryData();
            mAnniversaryData.setRemindTs(System.currentTimeMillis() / 1000);
        }
    }

    private void bindListener() {
        mDpvDate.setDatePickerListener(new DatePickerView.DatePickerListener() {
            @Override
            public void onDateChange(int year, int month, int day) {
                // The picker gives milliseconds, while the entry stores seconds.
                mAnniversaryData.setRemindTs(mDpvDate.getDateTs() / 1000);
            }

            @Override
            public void onDateChange(String s) {
                mTvDate.setText(s);
            }
        });

        // Type 1 content is fixed text from resources, so no watcher copies it into the entry.
        if (1 != mAnniversaryData.getType()) {
            mTvContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Done is enabled only while the text is non-empty, and each change is also
                    // written into the entry's content.
                    if (s.length() > 0) {
                        tvRight.setEnabled(true);
                    } else {
                        tvRight.setEnabled(false);
                    }
                    mAnniversaryData.setContent(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Runs on create and again after renderAnniversaryDetail; the date label starts at today, then
     * the special or edit layout overrides it from the entry.
     */
    private void initView() {
        mTvDate.setText(CalendarUtil.getDateWithWeek(System.currentTimeMillis()));
        if (1 == mAnniversaryData.getType()) {
            initSpecialView();
        } else {
            // Done starts disabled; for an entry with a positive id, setting its text in
            // initEditView fires the watcher and enables it again.
            tvRight.setEnabled(false);
            if (mAnniversaryData.getId() > 0) {
                initEditView();
            }
        }
    }

    /**
     * Fills every control from the entry; stored seconds are multiplied by 1000 for the date
     * helpers, and calendar type 0, which toggleCalendarType shows as lunar, is passed as true to
     * the picker.
     */
    private void initEditView() {
        topBarLayout.setTitle(R.string.anniversary_edit_title);
        mTvContent.setText(mAnniversaryData.getContent());
        // Puts the cursor after the loaded text.
        mTvContent.setSelection(mAnniversaryData.getContent().length());
        mTvDate.setText(CalendarUtil.getDateWithWeek(mAnniversaryData.getRemindTs() * 1000));
        mDpvDate.setDate(
                mAnniversaryData.getRemindTs() * 1000,
                mAnniversaryData.getCalendarType() == 0
        );
        updateRepeatView(mAnniversaryData.getRepeatType());
        toggleCalendarType(mAnniversaryData.getCalendarType());
        updateBackgroundImage(mAnniversaryData.getBackgroundUrl());
    }

    /**
     * The type 1 entry hides the repeat row and calendar toggle, locks the content to a fixed
     * string, and caps the picker at now, so no future date can be chosen.
     */
    private void initSpecialView() {
        topBarLayout.setTitle(R.string.anniversary_edit_title);
        mRlRepeat.setVisibility(View.GONE);
        mBtnCalendar.setVisibility(View.GONE);
        mTvContent.setEnabled(false);
        mTvContent.setText(R.string.anniversary_edit_loving_content);
        mTvDate.setText(CalendarUtil.getDateWithWeek(mAnniversaryData.getRemindTs() * 1000));
        mDpvDate.setMaxDate(System.currentTimeMillis());
        mDpvDate.setDate(mAnniversaryData.getRemindTs() * 1000, false);
        toggleCalendarType(mAnniversaryData.getCalendarType());
        updateBackgroundImage(mAnniversaryData.getBackgroundUrl());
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
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {
    }

    @Override
    public Context context() {
        return this;
    }

    /**
     * The back key goes through backAsk so unsaved edits prompt a confirm; returning true stops
     * the default finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAsk();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results apply only on RESULT_OK; a repeat result without the extra keeps the current
        // repeat type.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_TO_SELECT_REPEAT:
                    int repeat = data.getIntExtra("repeat", mAnniversaryData.getRepeatType());
                    mAnniversaryData.setRepeatType(repeat);
                    updateRepeatView(repeat);
                    break;
                case REQUEST_CODE_TO_CHANGE_BACKGROUND:
                    String background = data.getStringExtra("background");
                    mAnniversaryData.setBackgroundUrl(background);
                    updateBackgroundImage(background);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A non-empty url is loaded with Glide; an empty one falls back to the bundled default
     * background.
     */
    private void updateBackgroundImage(String url) {
        if (!StringUtils.isEmpty(url)) {
            GlideApp.with(mIvBg.getContext())
                    .load(new GlideUriBuilder(url).build())
                    .defaultOptions(url).into(mIvBg);
        } else {
            mIvBg.setImageResource(R.drawable.background_001);
        }
    }

    /**
     * Maps repeat codes 0 to 3 to the none, weekly, monthly and yearly labels; any other value
     * leaves the label unchanged.
     */
    private void updateRepeatView(int repeat) {
        switch (repeat) {
            case 0:
                mTvRepeat.setText(R.string.anniversary_repeat_none);
                break;
            case 1:
                mTvRepeat.setText(R.string.anniversary_repeat_week);
                break;
            case 2:
                mTvRepeat.setText(R.string.anniversary_repeat_month);
                break;
            case 3:
                mTvRepeat.setText(R.string.anniversary_repeat_year);
                break;
            default:
                break;
        }
    }

    /**
     * 更新选择日历view
     *
     * @param calendarType 日历类型
     */
    private void toggleCalendarType(int calendarType) {
        // Type 1 shows Gregorian with the "on" background; any other value shows lunar.
        if (1 == calendarType) {
            mBtnCalendar.setText(R.string.anniversary_gregorian);
            mBtnCalendar.setBackgroundResource(R.drawable.bg_calendar_toggle_on);
        } else {
            mBtnCalendar.setText(R.string.anniversary_lunar);
            mBtnCalendar.setBackgroundResource(R.drawable.bg_calendar_toggle_off);
        }
    }

    /**
     * Flips the entry between 1 and 0, switches the picker's mode, then redraws the button from
     * the new value.
     */
    private void updateCalendarType() {
        if (1 == mAnniversaryData.getCalendarType()) {
            mAnniversaryData.setCalendarType(0);
        } else {
            mAnniversaryData.setCalendarType(1);
        }
        mDpvDate.toggleLunarAndSolar();
        toggleCalendarType(mAnniversaryData.getCalendarType());
    }

    /**
     * The picker's selected flag doubles as its shown or hidden state, so each tap toggles
     * visibility.
     */
    private void showDatePicker() {
        if (mDpvDate.isSelected()) {
            mDpvDate.setSelected(false);
            mDpvDate.setVisibility(View.GONE);
        } else {
            mDpvDate.setSelected(true);
            mDpvDate.setVisibility(View.VISIBLE);
        }
    }

    private void backAsk() {
        // Any tracked field that differs from its baseline needs a confirm; a null background
        // counts as equal to an empty baseline.
        if (null != mAnniversaryData &&
                (
                        !compareDate(oldTs, mAnniversaryData.getRemindTs())
                                || oldRepeatType != mAnniversaryData.getRepeatType()
                                || !oldContent.equals(mAnniversaryData.getContent())
                                || !oldBackground.equals(mAnniversaryData.getBackgroundUrl() == null ? "" : mAnniversaryData.getBackgroundUrl())
                                || oldCalendarType != mAnniversaryData.getCalendarType()
                )
        ) {
            showExitConfirmDialog();
        } else {
            // Screens opened from home leave with a push-down animation.
            this.back();
            final String from = this.baseStation.getFrom();
            if (Router.Home.PATH_HOME[0].equals(from)) {
                overridePendingTransition(R.anim.activity_push_down_in, R.anim.activity_push_down_out);
            }
        }
    }

    /**
     * 比较两个秒级时间戳是否为同一天
     */
    private boolean compareDate(long ts1, long ts2) {
        // Seconds are converted to milliseconds and read in the default time zone; for example,
        // two timestamps 3600 s apart match unless a local midnight falls between them.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.clear();
        calendar1.setTimeInMillis(ts1 * 1000);
        int l1y = calendar1.get(Calendar.YEAR);
        int l1m = calendar1.get(Calendar.MONTH);
        int l1d = calendar1.get(Calendar.DAY_OF_MONTH);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.clear();
        calendar2.setTimeInMillis(ts2 * 1000);
        int l2y = calendar2.get(Calendar.YEAR);
        int l2m = calendar2.get(Calendar.MONTH);
        int l2d = calendar2.get(Calendar.DAY_OF_MONTH);

        return l1y == l2y && l1m == l2m && l1d == l2d;
    }

    private void showExitConfirmDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(R.string.anniversary_confirm_dialog_title_back);
        dialog.hasCancelButton();
        // Confirm drops the edits and leaves with the same animation rule as backAsk; cancel only
        // closes the dialog.
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                AddAnniversaryActivity.this.back();
                final String from = baseStation.getFrom();
                if (Router.Home.PATH_HOME[0].equals(from)) {
                    overridePendingTransition(R.anim.activity_push_down_in, R.anim.activity_push_down_out);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void renderAnniversaryDetail(AnniversaryData data) {
        // Replaces the placeholder from getData and resets the baselines, so the freshly loaded
        // state counts as unedited before redrawing.
        mAnniversaryData = data;
        oldTs = mAnniversaryData.getRemindTs();
        oldRepeatType = mAnniversaryData.getRepeatType();
        oldCalendarType = mAnniversaryData.getCalendarType();
        oldContent = mAnniversaryData.getContent();
        oldBackground = (mAnniversaryData.getBackgroundUrl() == null ? "" : mAnniversaryData.getBackgroundUrl());
        initView();
    }

    @Override
    public void renderResult(AnniversaryData anniversaryData) {
        // Only a non-null saved entry closes the screen, returning it as JSON under
        // anniversary_data_key.
        if (anniversaryData != null) {
            final Intent intent = new Intent();
            intent.putExtra("anniversary_data_key", mGson.toJson(anniversaryData));
            setResult(RESULT_OK, intent);
            back();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the activity's own teardown.
        mPresenter.destroy();
    }

}
