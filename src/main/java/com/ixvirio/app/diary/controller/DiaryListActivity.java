/*
 * Shows the user's diary entries in a RecyclerView list and keeps that list in step with what the
 * detail, add and restore screens report back. onCreate relies on initializeInjector having
 * already built the component and filled diaryListUseCase. It then wires a DiaryAdapter and a
 * DiaryReadManager that share one AppSettingsRepository into an MVCNormalHelper, whose
 * DiaryListDataSource loads entries through the use case. Tapping a row, the plus button or the
 * restore button all start a screen with the same request code. onActivityResult reads an op code
 * from the returned Intent and inserts, removes, moves or reloads entries, then toggles the empty
 * view.
 */
package com.ixvirio.app.diary.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.router.Router;
import com.dorrotro.lib.utils.Utils;
import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCNormalHelper;
import com.shizhefei.recyclerview.HFAdapter;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.diary.R;
import com.ixvirio.app.diary.di.components.DaggerDiaryListActivityComponent;
import com.ixvirio.app.diary.di.components.DiaryListActivityComponent;
import com.ixvirio.app.diary.di.modules.DiaryActivityModule;
import com.ixvirio.app.diary.model.DiaryReadManager;
import com.ixvirio.app.diary.model.entry.DiaryModel;
import com.ixvirio.app.diary.model.task.DiaryListDataSource;
import com.ixvirio.app.diary.view.DividerItemDecoration;
import com.ixvirio.app.diary.view.LoadMoreHelper;
import com.ixvirio.app.diary.view.NoneLoadView;
import com.ixvirio.app.diary.view.adapter.DiaryAdapter;
import com.ixvirio.app.domain.interactor.diary.DiaryListUseCase;
import com.ixvirio.app.feature.skinlib.SkinManager;

import java.util.List;

import javax.inject.Inject;

/**
 * 日记列表页面
 */
public class DiaryListActivity extends LoveTitleBarActivity {


    private RecyclerView recyclerView;

    private DiaryAdapter diaryAdapter;

    /**
     * Shared by the detail, add and restore launches, so onActivityResult cannot tell which screen
     * returned and acts only on the op extra.
     */
    private static final int REQUESTCODE_DETAIL = 0x1102;

    @Inject
    protected DiaryListUseCase diaryListUseCase;

    private DiaryListActivityComponent diaryListActivityComponent;

    private MVCHelper<List<DiaryModel>> mvcHelper;

    private DiaryReadManager diaryReadManager;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_diarylist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        recyclerView = findViewById(R.id.diarylist_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        int lineColor = ContextCompat.getColor(this, R.color.color_divider_grey);

        recyclerView.addItemDecoration(new DividerItemDecoration(lineColor, 1));
        // diaryListActivityComponent is set only in initializeInjector, so this line fails if that
        // method has not run first. The same repository object goes to both the read manager and
        // the adapter.
        AppSettingsRepository appSettingsRepository = diaryListActivityComponent.appSettingsRepository();
        diaryReadManager = new DiaryReadManager(appSettingsRepository);
        diaryAdapter = new DiaryAdapter(diaryReadManager,appSettingsRepository);
        // setAdapter and setDataSource both come before refresh, which starts the first load from
        // DiaryListDataSource.
        mvcHelper = new MVCNormalHelper<>(recyclerView, new NoneLoadView(this), new LoadMoreHelper(diaryAdapter));
        mvcHelper.setAdapter(diaryAdapter);

        mvcHelper.setDataSource(new DiaryListDataSource(diaryListUseCase));
        mvcHelper.refresh();


        // The listener fields are initialised when the activity is constructed, so
        // onItemClickListener is already non-null here.
        diaryAdapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();

        // The component is built from the application component plus activity-level modules. It is
        // also kept in a field, because onCreate later takes AppSettingsRepository from it.
        diaryListActivityComponent = DaggerDiaryListActivityComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .diaryActivityModule(new DiaryActivityModule()).build();

        diaryListActivityComponent.inject(this);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();

        // The default skin gets black icons and any other skin gets the plain drawables. Both
        // branches add the same two buttons with the same ids and listeners.
        if (SkinManager.getInstance().isDefaultSkin()) {
            topBarLayout.addRightImageButton(R.drawable.title_bar_icon_plus_black, R.id.ui_topbar_item_rgiht).setOnClickListener(onClickAddListener);
            topBarLayout.addRightImageButton(R.drawable.btn_restore_black, R.id.diarydelete_restore_view).setOnClickListener(onClickRestoreListener);
        } else {
            topBarLayout.addRightImageButton(R.drawable.title_bar_icon_plus, R.id.ui_topbar_item_rgiht).setOnClickListener(onClickAddListener);
            topBarLayout.addRightImageButton(R.drawable.btn_restore, R.id.diarydelete_restore_view).setOnClickListener(onClickRestoreListener);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the list helper created in onCreate.
        mvcHelper.destory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are applied only for this request code with RESULT_OK and a non-null Intent.
        // Otherwise the switch is skipped, but the empty-state check below still runs.
        if (requestCode == REQUESTCODE_DETAIL && resultCode == Activity.RESULT_OK && data != null) {
            // A missing op defaults to 2 and a missing originId to 0. Op 0 inserts at the top, 1
            // deletes by id, 2 moves the edited entry to the top, and 3 reloads everything. Any
            // other value changes nothing.
            int op = data.getIntExtra("result_int_op", 2);
            DiaryModel diaryModel = data.getParcelableExtra("Result_diaryModel_diaryModel");
            long originId = data.getLongExtra("result_long_originId", 0);
            int index = -1;
            switch (op) {
                case 0:
                    // The new entry is put at position 0, and the list scrolls there so it is
                    // visible.
                    diaryAdapter.getData().add(0, diaryModel);
                    diaryAdapter.notifyItemInsertedHF(0);
                    recyclerView.smoothScrollToPosition(0);
                    break;
                case 1:
                    index = index(originId);
                    if (index >= 0) {
                        // Removes the entry whose id matches originId. An id not in the list gives
                        // -1 and leaves the data untouched.
                        diaryAdapter.getData().remove(index);
                        diaryAdapter.notifyItemRemoved(index);
                    }
                    break;
                case 2:
                    index = index(originId);
                    // An edited entry moves to the top. For example, with ids [5, 9, 3] and
                    // originId 9, the list becomes [edited, 5, 3]. If 9 is not loaded, the model
                    // is inserted at the top exactly as for op 0.
                    if (index >= 0) {
                        diaryAdapter.getData().remove(index);
                        diaryAdapter.getData().add(0, diaryModel);
                        diaryAdapter.notifyDataSetChangedHF();
                    } else {
                        diaryAdapter.getData().add(0, diaryModel);
                        diaryAdapter.notifyItemInsertedHF(0);
                        recyclerView.smoothScrollToPosition(0);
                    }
                    break;
                case 3:
                    // Drops the local list and reloads it through DiaryListDataSource.
                    mvcHelper.refresh();
                    break;
            }
        }

        // Runs after every result, including cancelled ones, so the empty view always matches the
        // list after any change above.
        if (diaryAdapter.isEmpty()) {
            mvcHelper.getLoadView().showEmpty();
        } else {
            mvcHelper.getLoadView().restore();
        }
    }

    /**
     * Linear search that returns the position of the first entry whose id equals originId. It
     * returns -1 when nothing matches or the list is empty.
     */
    private int index(long originId) {

        List<DiaryModel> itemDatas = diaryAdapter.getData();

        int i;
        int index = -1;

        for (i = 0; i < itemDatas.size(); i++) {
            if (originId == itemDatas.get(i).getId()) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Opens the tapped entry in the detail screen with type 0 and marks it read at once. It then
     * redraws that row so the read state shows without waiting for the result.
     */
    private HFAdapter.OnItemClickListener onItemClickListener = (adapter, tag, position) -> {
        DiaryModel diaryModel = diaryAdapter.getData().get(position);
        Router.Diary.createDiaryDetailStation()
                .setType(0)
                .setDiaryModel(diaryModel)
                .setLeftButtonType(1)
                .setLeftButtonText(getString(R.string.diary_title))
                .startForResult(this, REQUESTCODE_DETAIL);
        diaryReadManager.setHasRead(diaryModel);
        adapter.notifyItemChangedHF(position);
    };


    /**
     * Opens the detail screen with type 1 and no DiaryModel. Its result comes back under
     * REQUESTCODE_DETAIL.
     */
    private View.OnClickListener onClickAddListener = view -> {
        Router.Diary.createDiaryDetailStation()
                .setType(1)
                .setLeftButtonType(1)
                .setLeftButtonText(getString(R.string.diary_title))
                .startForResult(this, REQUESTCODE_DETAIL);
    };

    private View.OnClickListener onClickRestoreListener = view -> {
        // Records an analytics event and then opens the restore screen, which returns under the
        // same request code as the detail screen.
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.diary.recycle");
        Router.Diary.createDiaryRestoreStation().startForResult(this, REQUESTCODE_DETAIL);
    };


}
