/*
 * Shows one anniversary or day counter and its actions. Each time the screen resumes, it reads the
 * record passed as JSON in the launching intent. When opened from home with no id, it builds a
 * default record from the couple's love time instead. It then asks the injected presenter for the
 * current record by id. The presenter answers through the view callbacks: renderDetail stores the
 * record and calls renderView, which works out the day count, an optional year/month/day
 * breakdown, the background and either the special or the normal layout. Edit and background
 * changes open other screens for a result and re-render from what comes back.
 */
package com.ixvirio.app.feature.anniversary.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.anniversary.AnniversaryDetailStation;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.feature.anniversary.AnniversaryUtils;
import com.ixvirio.app.feature.anniversary.R;
import com.ixvirio.app.feature.anniversary.internal.di.components.DaggerAnniversaryActivityComponent;
import com.ixvirio.app.feature.anniversary.presenter.AnniversaryDetailPresenter;
import com.ixvirio.app.feature.anniversary.view.AnniversaryDetailView;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.utils.extras.CalendarUtil;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.tools.SolarDate;

import javax.inject.Inject;

public class AnniversaryDetailActivity extends LoveTitleBarActivity implements AnniversaryDetailView {
    /**
     * Request codes that onActivityResult uses to tell a returning edit from a returning
     * background change.
     */
    private static final int REQUEST_CODE_TO_EDIT = 1000;
    private static final int REQUEST_CODE_TO_CHANGE_BACKGROUND = 1001;

    @Inject
    protected AnniversaryDetailPresenter mPresenter;
    @Inject
    protected AppSettingsRepository mAppSettingsRepository;
    @Inject
    Gson mGson;

    private ImageView mIvBg;
    private TextView mTvUntil;
    private TextView mTvDays;
    private TextView mTvUnitDays;
    private TextView mTvContent;
    private TextView mTvDate;
    private LinearLayout mLlEdit;
    private LinearLayout mLlDelete;
    private View mDeleteLayout;
    private RelativeLayout mRlBody;
    private LinearLayout mLlBottom;

    private TextView mTvYear;
    private TextView mTvUnitYear;
    private TextView mTvMonth;
    private TextView mTvDay;
    private LinearLayout mLlDetailDays;

    /**
     * Record on screen. It is replaced by intent JSON, by the home default, by presenter results
     * and by edit results. While it is null, renderView and deleteAnniversary do nothing.
     */
    private AnniversaryData mAnniversaryData;
    /**
     * Signed day count from AnniversaryUtils.getDays. The views show its absolute value, and
     * renderSpecial raises 0 to 1.
     */
    private long mDays;
    /**
     * Year/month/day breakdown. It is reset to null on every render and only computed when mDays
     * is at least 30, and changeDays checks it before toggling.
     */
    private SolarDate mFormatDays;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_anniversary_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter needs its view before getData in onResume triggers the first load.
        mPresenter.setView(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the record is re-read from the intent and requested again each
        // time the screen returns to the foreground.
        getData();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Fills mPresenter, mAppSettingsRepository and mGson. onCreate calls mPresenter right
        // after super.onCreate, so injection has to be finished by then.
        DaggerAnniversaryActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        topBarLayout.setBackgroundResource(R.color.transparent);
        // Clears the left views before adding a back button bound to the shared click listener.
        topBarLayout.removeAllLeftViews();
        topBarLayout.addLeftBackImageButton().setOnClickListener(customClickListener);

        StatusBarHelper.setStatusBarDarkMode(this);

        // When launched from the home path, the back button is replaced by a close icon: dark on
        // the default skin, light otherwise. It reuses the ui_topbar_item_left_back id, so onClick
        // still routes it to onBackPressed.
        String from = baseStation.getFrom();
        if (!StringUtils.isEmpty(from)) {
            if (Router.Home.PATH_HOME[0].equals(from)) {
                // 处于天下第一首页，隐藏左上角返回
                topBarLayout.removeAllLeftViews();
                if (SkinManager.getInstance().isDefaultSkin()) {
                    topBarLayout.addLeftImageButton(R.drawable.title_bar_icon_close_black, R.id.ui_topbar_item_left_back)
                            .setOnClickListener(customClickListener);
                } else {
                    topBarLayout.addLeftImageButton(R.drawable.title_bar_icon_close, R.id.ui_topbar_item_left_back)
                            .setOnClickListener(customClickListener);
                }

                backAnimType = 1;
            }
        }

    }

    private void initView() {
        mIvBg = findViewById(R.id.iv_bg);
        mTvUntil = findViewById(R.id.tv_until);
        mTvContent = findViewById(R.id.tv_content);
        mTvDays = findViewById(R.id.tv_days);
        mTvUnitDays = findViewById(R.id.tv_unit_days);
        mTvDate = findViewById(R.id.tv_date);
        mLlEdit = findViewById(R.id.ll_edit);
        mLlDelete = findViewById(R.id.ll_delete);
        mDeleteLayout = findViewById(R.id.delete_layout);
        mRlBody = findViewById(R.id.rl_body);
        mLlBottom = findViewById(R.id.ll_bottom);

        mTvYear = findViewById(R.id.tv_year);
        mTvUnitYear = findViewById(R.id.tv_unit_year);
        mTvMonth = findViewById(R.id.tv_month);
        mTvDay = findViewById(R.id.tv_day);
        mLlDetailDays = findViewById(R.id.ll_detail_days);

        // Every click target shares customClickListener and is told apart by id in onClick.
        findViewById(R.id.rl_days).setOnClickListener(customClickListener);
        findViewById(R.id.ll_change_bg).setOnClickListener(customClickListener);
        mLlEdit.setOnClickListener(customClickListener);
        mLlDelete.setOnClickListener(customClickListener);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. The day block toggles between total days and the breakdown.
        // Change-background and edit open other screens for a result, passing the current record
        // as JSON. Delete asks for confirmation first.
        if (view.getId() == R.id.ui_topbar_item_left_back) {
            onBackPressed();
        } else if (view.getId() == R.id.rl_days) {
            // 计数切换
            changeDays();
        } else if (view.getId() == R.id.ll_change_bg) {
            // 更换背景
            Router.Anniversary.createAnniversaryChangeBackgroundStation()
                    .setAnniversaryDataJson(mGson.toJson(mAnniversaryData))
                    .setNeedUpdate(true)
                    .startForResult(this, REQUEST_CODE_TO_CHANGE_BACKGROUND);
        } else if (view.getId() == R.id.ll_edit) {
            // 编辑
            Router.Anniversary.createAddAnniversaryActivityStation()
                    .setAnniversaryDataJson(mGson.toJson(mAnniversaryData))
                    .startForResult(this, REQUEST_CODE_TO_EDIT);
        } else if (view.getId() == R.id.ll_delete) {
            deleteAnniversary();
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // JSON from the intent takes priority over any id already in the station. When the JSON
        // parses, its id is written back into the station so the request below uses it. The (int)
        // cast keeps only the low 32 bits of a long id.
        AnniversaryDetailStation station = Router.Anniversary.getAnniversaryDetailStation(getIntent());
        String anniversaryDataJson = station.getAnniversaryDataJson();
        // 优先使用AnniversaryDataJson
        if (!StringUtils.isEmpty(anniversaryDataJson)) {
            mAnniversaryData = mGson.fromJson(anniversaryDataJson, AnniversaryData.class);
            if (mAnniversaryData != null) {
                station.setId((int) mAnniversaryData.getId());
            }
        }

        // 处理天下第一首页跳转逻辑
        int id = station.getId();
        // Id 0 means no stored record. When coming from home, a default record is built and
        // rendered at once. With no love time (0 or less), the date is set to now plus 86,400
        // seconds, one day ahead. Timestamps here are in seconds, as renderSpecial multiplies by
        // 1000.
        if (id == 0) {
            String from = station.getFrom();
            if (!StringUtils.isEmpty(from)) {
                if (Router.Home.PATH_HOME[0].equals(from)) {
                    // 从首页进入且没有计数时，以恋爱时间构造默认数据
                    mAnniversaryData = new AnniversaryData();
                    long loveTime = AccountManager.getAccount().getCoupleInfo().getLoveTime();
                    if (loveTime > 0) {
                        mAnniversaryData.setRemindTs(loveTime);
                    } else {
                        mAnniversaryData.setRemindTs(System.currentTimeMillis() / 1000 + 24 * 60 * 60);
                    }
                    mAnniversaryData.setRepeatType(3);
                    // Type 1 makes renderView choose renderSpecial.
                    mAnniversaryData.setType(1);
                    mAnniversaryData.setCalendarType(1);
                    renderView();
                }
            }
        }

        // The presenter is asked even for id 0. Its answer arrives through renderDetail or
        // handlerError.
        mPresenter.getAnniversaryDetail(id);

    }

    private void renderView() {
        if (mAnniversaryData != null) {
            // One adjusted timestamp feeds both the day count and the breakdown so they agree.
            long adjustTs = TimeTools.getAdjustCurrentSeconds();
            mDays = AnniversaryUtils.getDays(mAnniversaryData, adjustTs);

            // Cleared first so a re-render under 30 days cannot keep an old breakdown that
            // changeDays would still switch to. For example, 45 days calls setFormatDays, while 29
            // days or any negative count leaves it null.
            mFormatDays = null;
            // 天数大于1个月，设置天数切换逻辑
            if (mDays >= 30) {
                // 设置天数切换逻辑
                setFormatDays(adjustTs);
            }

            // Every render goes back to total-days mode, since the breakdown may have changed or
            // gone.
            mTvDays.setSelected(false);
            mLlDetailDays.setVisibility(View.GONE);
            mTvDays.setVisibility(View.VISIBLE);
            mTvUnitDays.setVisibility(View.VISIBLE);

            renderBg();

            if (1 == mAnniversaryData.getType()) {
                renderSpecial();
            } else {
                renderNormal();
            }
        }
    }

    /**
     * 纪念日
     */
    private void renderSpecial() {
        // Type 1 records hide the delete button and the until label.
        mLlDelete.setVisibility(View.GONE);
        mTvUntil.setVisibility(View.GONE);

        // A zero count shows as 1, so the day itself reads as day 1. mDays itself is overwritten,
        // not just the text.
        if (0 == mDays) {
            mDays = 1;
        }
        mTvContent.setText(mAnniversaryData.getContent());
        mTvDays.setText(String.valueOf(Math.abs(mDays)));
        // The edit button gets a 76 dp left margin while delete is hidden.
        mTvDate.setText(CalendarUtil.getDateWithWeek(mAnniversaryData.getRemindTs() * 1000));
        ((LinearLayout.LayoutParams) mLlEdit.getLayoutParams()).leftMargin = ScreenUtils.dip2px(this, 76);
    }

    /**
     * 普通计数日
     */
    private void renderNormal() {
        // calendarType 0 is passed as isCalendar. isPast picks the wording: past records hide the
        // until label, use the past content format and append the date suffix.
        boolean isCalendar = mAnniversaryData.getCalendarType() == 0;
        long now = TimeTools.getAdjustCurrentSeconds();
        boolean isPast = AnniversaryUtils.isPast(mAnniversaryData.getRepeatType(), mAnniversaryData.getType(),
                mAnniversaryData.getRemindTs(), now, isCalendar, mAnniversaryData.getRemain_day());
        mTvUntil.setVisibility(isPast ? View.GONE : View.VISIBLE);

        String content = String.format(getString(isPast ? R.string.anniversary_detail_content_past_format : R.string.anniversary_detail_content_format), mAnniversaryData.getContent());
        String datetime = AnniversaryUtils.getDateString(this, mAnniversaryData) + (isPast ? getString(R.string.anniversary_detail_date_format) : "");

        // The absolute value is shown because direction is carried by the wording. For example,
        // -12 displays as 12.
        mTvDays.setText(String.valueOf(Math.abs(mDays)));
        mTvContent.setText(content);
        mTvDate.setText(datetime);
    }

    private void renderBg() {
        // A non-empty URL is loaded with options keyed by the same URL. Otherwise the bundled
        // background_001 drawable is used.
        if (!StringUtils.isEmpty(mAnniversaryData.getBackgroundUrl())) {
            GlideApp.with(this)
                    .load(new GlideUriBuilder(mAnniversaryData.getBackgroundUrl()).build())
                    .defaultOptions(mAnniversaryData.getBackgroundUrl())

                    .into(mIvBg);
        } else {
            mIvBg.setImageResource(R.drawable.background_001);
        }
    }

    /**
     * Swaps the body and bottom bar for the deleted-state layout. The title bar loses its
     * transparent background: it gets a drawable on the default skin, otherwise the skin's
     * bg_title_bar color.
     */
    private void showDeleteLayout() {
        mRlBody.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.GONE);
        mDeleteLayout.setVisibility(View.VISIBLE);

        int titleBarColor;
        if (SkinManager.getInstance().isDefaultSkin()) {
            topBarLayout.setBackgroundResource(R.drawable.xea_top_bar_bg);
        } else {
            //动态设置皮肤色
            titleBarColor = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.bg_title_bar);
            topBarLayout.setBackgroundColor(titleBarColor);
        }
    }

    /**
     * Toggles only when a breakdown with at least one year or month exists. The selected state of
     * mTvDays records the mode, so renderView setting it to false returns to total days.
     */
    private void changeDays() {
        if (mFormatDays != null && (mFormatDays.getYear() > 0 || mFormatDays.getMonth() > 0)) {
            if (!mTvDays.isSelected()) {
                mTvDays.setSelected(true);
                mLlDetailDays.setVisibility(View.VISIBLE);
                mTvDays.setVisibility(View.GONE);
                mTvUnitDays.setVisibility(View.GONE);
            } else {
                mTvDays.setSelected(false);
                mLlDetailDays.setVisibility(View.GONE);
                mTvDays.setVisibility(View.VISIBLE);
                mTvUnitDays.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With year > 0, all three fields are shown and the year views are made visible again, as an
     * earlier render may have hidden them. With year 0 and month > 0, the year views are hidden.
     * For example, 0 years, 2 months, 5 days shows just 2 and 5.
     */
    private void setFormatDays(long adjustTs) {
        // 天数大于1个月，设置天数切换逻辑
        mFormatDays = AnniversaryUtils.getDaysFormat(mAnniversaryData, adjustTs);
        if (mFormatDays != null && (mFormatDays.getYear() > 0 || mFormatDays.getMonth() > 0)) {
            //  大于月才显示
            int year = mFormatDays.getYear();
            int month = mFormatDays.getMonth();
            int day = mFormatDays.getDay();
            LogUtil.d("setFormatDays：Days= {}, {}年{}月{}天", mDays, year, month, day);
            if (year > 0) {
                mTvYear.setVisibility(View.VISIBLE);
                mTvUnitYear.setVisibility(View.VISIBLE);
                mTvYear.setText(String.valueOf(year));
                mTvMonth.setText(String.valueOf(month));
                mTvDay.setText(String.valueOf(day));
            } else if (month > 0) {
                mTvYear.setVisibility(View.GONE);
                mTvUnitYear.setVisibility(View.GONE);
                mTvMonth.setText(String.valueOf(month));
                mTvDay.setText(String.valueOf(day));
            }
        }
    }

    @Override
    public void showLoading() {
        // Shows a blocking loader while the presenter works.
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
    public void deleteResult(boolean success) {
        // On success, returns RESULT_OK with back_result set to delete and closes. On failure, the
        // screen stays as it is.
        if (success) {
            Intent intent = new Intent();
            intent.putExtra("back_result", "delete");
            setResult(RESULT_OK, intent);
            back();
        }
    }

    @Override
    public void renderDetail(AnniversaryData anniversaryData) {
        // A null record from the presenter is shown as the deleted state.
        if (anniversaryData != null) {
            mAnniversaryData = anniversaryData;
            renderView();
        } else {
            showDeleteLayout();
        }
    }

    @Override
    public void handlerError(HttpError httpError) {
        // 计数不存在
        if (httpError.getCode() == 740004) {
            showDeleteLayout();
        } else {
            handleError(this, httpError);
        }
    }

    @Override
    public Context context() {
        return this;
    }

    private void deleteAnniversary() {
        // Does nothing when no record is loaded. The presenter only deletes after confirmation,
        // and the outcome comes back through deleteResult.
        if (mAnniversaryData != null) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setMessage(R.string.anniversary_confirm_dialog_title_delete);
            dialog.hasCancelButton();
            dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    mPresenter.deleteAnniversary(mAnniversaryData.getId());
                }
            });

            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns are handled. After an edit, the returned JSON under
        // anniversary_data_key replaces the record when non-empty; otherwise the current record is
        // re-rendered. In both branches, setResult(RESULT_OK) means the caller gets OK when this
        // screen closes.
        if (RESULT_OK == resultCode) {
            if (requestCode == REQUEST_CODE_TO_EDIT) {
                // 编辑完成
                String anniversaryDataJson = data.getStringExtra("anniversary_data_key");
                if (!StringUtils.isEmpty(anniversaryDataJson)) {
                    mAnniversaryData = mGson.fromJson(anniversaryDataJson, AnniversaryData.class);
                }
                renderView();
                setResult(RESULT_OK);
                TipsToastTools.showToast(R.string.anniversary_save_success);
            } else if (requestCode == REQUEST_CODE_TO_CHANGE_BACKGROUND) {
                // 更换背景
                String backgroundUrl = data.getStringExtra("background");
                mAnniversaryData.setBackgroundUrl(backgroundUrl);
                renderBg();
                setResult(RESULT_OK);
                TipsToastTools.showToast(R.string.anniversary_background_update_success);
            }
        }
    }

    private void handleError(Context context, HttpError httpError) {
        if (httpError.getCode() == 0) {
            // 无网络错误
            TipDialogTools.showError(context, R.string.network_error, 1000);
        } else {
            // For non-zero codes, the type picks the feedback: 1 shows an error tip, 2 an OK tip,
            // and 3 a confirm dialog with a title. Any other type shows nothing.
            if (httpError.getType() == 1) {
                TipDialogTools.showError(context, httpError.getMessage());
            } else if (httpError.getType() == 2) {
                TipDialogTools.showOk(context, httpError.getMessage());
            } else if (httpError.getType() == 3) {
                TipDialogTools.showConfirm(context, httpError.getTitle(), httpError.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base teardown.
        mPresenter.destroy();
    }
}
