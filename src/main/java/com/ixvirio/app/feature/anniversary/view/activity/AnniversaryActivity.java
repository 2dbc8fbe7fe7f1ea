/*
 * Screen that shows a header with the couple's start date and day count above a list of
 * anniversary records, acting as the view for a list presenter. On creation it finds its views,
 * registers itself with the presenter, fills the header from the account and asks the presenter
 * for the list; the presenter answers through renderListView and removeResult. Item taps and the
 * title-bar plus button open other screens by request code, and a successful return reloads the
 * list. The adapter and mDataList share one list object that is only changed in place.
 */
package com.ixvirio.app.feature.anniversary.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TimeTools;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.feature.anniversary.R;
import com.ixvirio.app.feature.anniversary.internal.di.components.DaggerAnniversaryActivityComponent;
import com.ixvirio.app.feature.anniversary.presenter.AnniversaryListPresenter;
import com.ixvirio.app.feature.anniversary.view.AnniversaryView;
import com.ixvirio.app.feature.anniversary.view.adapter.AnniversaryListAdapter;
import com.ixvirio.app.feature.anniversary.view.listener.AnniversaryItemListener;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.CalendarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AnniversaryActivity extends LoveTitleBarActivity implements AnniversaryView, AnniversaryItemListener {

    /**
     * Request codes tell results from the detail and add screens apart in onActivityResult, so the
     * two values must stay distinct.
     */
    public static final int REQUEST_CODE_TO_DETAIL = 1000;

    private static final int REQUEST_CODE_TO_ADD = 1001;

    private TextView mTvLoveDate;
    private TextView mTvLovingDays;
    private RecyclerView mRlvAnniversary;
    private AnniversaryListAdapter mAdapter;
    /**
     * Same object the adapter was built with; it is cleared and refilled in place, so assigning a
     * new list here would leave the adapter showing stale rows.
     */
    private List<AnniversaryData> mDataList;

    /**
     * Injected fields are non-private so the Dagger injector in this package can assign them
     * directly.
     */
    @Inject
    protected AppSettingsRepository mAppSettingsRepository;
    @Inject
    protected AnniversaryListPresenter mPresenter;
    @Inject
    Gson mGson;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_anniversary;
    }

    /**
     * init() calls mPresenter, so injection must already have filled it; getData() must follow
     * init() because it writes to the views that init() finds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        getData();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerAnniversaryActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public Context context() {
        return this;
    }

    private void init() {
        mTvLoveDate = findViewById(R.id.tv_love_date);
        mTvLovingDays = findViewById(R.id.tv_loving_days);
        mRlvAnniversary = findViewById(R.id.rlv_anniversary);
        // Registered before the first load so presenter callbacks have a view to reach.
        mPresenter.setView(this);
        // One list instance is stored in mDataList and handed to the adapter, which is what lets
        // renderListView and removeResult update rows by mutating mDataList.
        ArrayList<AnniversaryData> dataList = new ArrayList<>();
        mDataList = dataList;
        mAdapter = new AnniversaryListAdapter(dataList, this, mAppSettingsRepository);
        mRlvAnniversary.setLayoutManager(new LinearLayoutManager(this));
        mRlvAnniversary.setAdapter(mAdapter);
    }

    private void getData() {
        updateLoverTime(AccountManager.getAccount().getCoupleInfo().getLoveTime());
        mPresenter.getAnniversaryList();
    }

    /**
     * The argument is treated as seconds and multiplied by 1000 for the date text, e.g.
     * 1,500,000,000 becomes 1,500,000,000,000 ms; the day count is read from the account, not from
     * the argument. At zero or below the day count stays blank, but the date line is still
     * formatted from the value.
     */
    private void updateLoverTime(long timeInMills) {
        String days = "";
        if (timeInMills > 0) {
            TimeTools.getAdjustCurrentSeconds();
            days = String.valueOf(AccountManager.getAccount().getCoupleInfo().getLoveTimeDay());
        }
        String loveDate = String.format(getString(R.string.anniversary_love_date), CalendarUtil.getDateTimeString(timeInMills * 1000));
        mTvLoveDate.setText(loveDate);
        mTvLovingDays.setText(days);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Only the icon differs between the two skins; both buttons open the add screen under
        // REQUEST_CODE_TO_ADD.
        if (SkinManager.getInstance().isDefaultSkin()) {
            topBarLayout.addRightImageButton(R.drawable.title_bar_icon_plus_black, R.id.ui_topbar_item_rgiht)
                    .setOnClickListener(view -> {
                        Router.Anniversary.createAddAnniversaryActivityStation()
                                .startForResult(this, REQUEST_CODE_TO_ADD);
                    });
        } else {
            topBarLayout.addRightImageButton(R.drawable.title_bar_icon_plus, R.id.ui_topbar_item_rgiht).setOnClickListener(view -> {
                Router.Anniversary.createAddAnniversaryActivityStation()
                        .startForResult(this, REQUEST_CODE_TO_ADD);
            });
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
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void renderListView(List<AnniversaryData> anniversaryDataList) {
        // A null list is ignored and the current rows stay; an empty list clears them.
        if (anniversaryDataList != null) {
            if (!anniversaryDataList.isEmpty()) {
                updateLoverTime(anniversaryDataList.get(0).getRemindTs());
            }
            mDataList.clear();
            mDataList.addAll(anniversaryDataList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void removeResult(boolean isSuccess, AnniversaryData anniversaryData) {
        if (isSuccess) {
            // List.remove(Object) drops the first element equal to the argument and does nothing
            // if none matches; a failed delete leaves the rows untouched.
            mDataList.remove(anniversaryData);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRemove(AnniversaryData anniversaryData) {
        // Null items are dropped here, so the presenter is never asked to delete one.
        if (anniversaryData != null) {
            mPresenter.deleteAnniversary(anniversaryData);
        }
    }

    /**
     * Sends the item as JSON to the add screen under the same request code as the title-bar
     * button, so a successful return also reloads and shows the save toast.
     */
    @Override
    public void onAdd(AnniversaryData anniversaryData) {
        Router.Anniversary.createAddAnniversaryActivityStation()
                .setAnniversaryDataJson(mGson.toJson(anniversaryData))
                .startForResult(this, REQUEST_CODE_TO_ADD);
    }

    /**
     * The item goes to the detail screen as JSON; whatever that screen returns is handled in the
     * REQUEST_CODE_TO_DETAIL branch below.
     */
    @Override
    public void onItemClick(AnniversaryData anniversaryData) {
        Router.Anniversary.createAnniversaryDetailStation()
                .setAnniversaryDataJson(mGson.toJson(anniversaryData))
                .startForResult(this, REQUEST_CODE_TO_DETAIL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other non-OK results fall through, so the list is not reloaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_TO_DETAIL:
                    // The delete toast appears only when the returned back_result extra is
                    // "delete"; the list is reloaded after any OK result from the detail screen.
                    if (data != null && data.getExtras() != null) {
                        String backResult = data.getStringExtra("back_result");
                        if ("delete".equals(backResult)) {
                            AndroidUtils.showToast(this, R.string.anniversary_delete_success);
                        }
                    }
                    mPresenter.getAnniversaryList();
                    break;
                case REQUEST_CODE_TO_ADD:
                    mPresenter.getAnniversaryList();
                    AndroidUtils.showToast(this, R.string.anniversary_save_success);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work once the activity is gone, so no callback targets a
        // destroyed view.
        mPresenter.destroy();
    }
}
