/*
 * Shows the diary trash list and lets the user restore entries or delete them for good.
 * initializeInjector builds the component that fills the use cases, and onCreate then takes the
 * settings repository from it. onCreate sets up MVCHelper to page trash entries into DiaryAdapter.
 * Tapping a row opens an action sheet. Restoring needs VIP status and deleting does not, and each
 * action runs as a task whose callback updates the adapter. Each successful change sets RESULT_OK
 * with result_int_op 3 for the launching screen.
 */
package com.ixvirio.app.diary.controller;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.entity.VipEntity;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.Utils;
import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCNormalHelper;
import com.shizhefei.recyclerview.HFAdapter;
import com.shizhefei.task.Code;
import com.shizhefei.task.TaskHelper;
import com.shizhefei.task.imp.SimpleCallback;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.diary.R;
import com.ixvirio.app.diary.di.components.DaggerDiaryListActivityComponent;
import com.ixvirio.app.diary.di.components.DiaryListActivityComponent;
import com.ixvirio.app.diary.di.modules.DiaryActivityModule;
import com.ixvirio.app.diary.model.DiaryReadManager;
import com.ixvirio.app.diary.model.entry.DiaryModel;
import com.ixvirio.app.diary.model.task.DiaryDeleteAndUnrecoverableTask;
import com.ixvirio.app.diary.model.task.DiaryRestoreAllTask;
import com.ixvirio.app.diary.model.task.DiaryRestoreWithIdTask;
import com.ixvirio.app.diary.model.task.DiaryTrashListDataSource;
import com.ixvirio.app.diary.view.DividerItemDecoration;
import com.ixvirio.app.diary.view.LoadMoreHelper;
import com.ixvirio.app.diary.view.NoneLoadView;
import com.ixvirio.app.diary.view.adapter.DiaryAdapter;
import com.ixvirio.app.domain.interactor.diary.DiaryDeleteAndUnrecoverableUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryListUseTrashCase;
import com.ixvirio.app.domain.interactor.diary.DiaryRestoreUseCase;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.ui.dialog.VipDialog;

import java.util.List;

import javax.inject.Inject;

public class DeleteDiaryListActivity extends LoveTitleBarActivity {

    private static final int REQUESTCODE_DETAIL = 0x1102;

    /**
     * The three use cases are filled by diaryListActivityComponent.inject in initializeInjector.
     */
    @Inject
    protected DiaryDeleteAndUnrecoverableUseCase diaryDeleteAndUnrecoverableUseCase;
    @Inject
    protected DiaryRestoreUseCase diaryRestoreUseCase;
    @Inject
    protected DiaryListUseTrashCase diaryListUseCase;

    /**
     * Drives the first load and load-more into diaryAdapter, and switches to the empty layout when
     * there is nothing to show.
     */
    private MVCHelper<List<DiaryModel>> mvcHelper;

    private RecyclerView recyclerView;
    private DiaryAdapter diaryAdapter;

    private DiaryReadManager diaryReadManager;

    private DiaryListActivityComponent diaryListActivityComponent;

    /**
     * Runs the restore and delete tasks; it is destroyed in onDestroy.
     */
    private TaskHelper<Object> taskHelper;

    private VipDialog mVipDialog;

    /**
     * The position is the adapter index of the tapped row, and both actions later use it to remove
     * the row.
     */
    private HFAdapter.OnItemClickListener onItemClickListener = new HFAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder vh, int position) {
            DiaryModel diary = diaryAdapter.getData().get(position);
            new BottomSheet.BottomActionSheetBuilder(DeleteDiaryListActivity.this)
                    .addAction(R.string.restore_position, (dialog, which) -> {
                        dialog.dismiss();
                        restoreWithId(diary.getId(), position);
                    })
                    .addAction("彻底删除", 3, (dialog, which) -> {
                        dialog.dismiss();
                        deleteAndUnrecoverable(diary.getId(), position);
                    })
                    .build()
                    .show();
            // The entry is marked read and redrawn as soon as the sheet opens, whether or not an
            // action is chosen.
            diaryReadManager.setHasRead(diary);
            adapter.notifyItemChangedHF(position);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskHelper = new TaskHelper<>();
        this.recyclerView = findViewById(R.id.diarylist_recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getColor(this, R.color.color_divider_grey), 1));
        // Relies on initializeInjector having run already; otherwise this component field is still
        // null.
        AppSettingsRepository repository = diaryListActivityComponent.appSettingsRepository();
        diaryReadManager = new DiaryReadManager(repository);
        diaryAdapter = new DiaryAdapter(diaryReadManager, repository);
        // The empty view uses delete_diary_empty_layout, and LoadMoreHelper ties paging to the
        // same adapter.
        mvcHelper = new MVCNormalHelper<>(recyclerView, new NoneLoadView(this, true, false, R.layout.delete_diary_empty_layout), new LoadMoreHelper(this.diaryAdapter));
        mvcHelper.setAdapter(diaryAdapter);
        mvcHelper.setDataSource(new DiaryTrashListDataSource(diaryListUseCase));
        // Loads the first page of trash entries.
        mvcHelper.refresh();
        diaryAdapter.setOnItemClickListener(this.onItemClickListener);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_deletediarylist;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        this.diaryListActivityComponent = DaggerDiaryListActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .diaryActivityModule(new DiaryActivityModule())
                .build();
        this.diaryListActivityComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the list loader and the task runner created in onCreate.
        mvcHelper.destory();
        taskHelper.destroy();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The restore-all button is black on the default skin and white on any other skin.
        Button restoreBtn = topBarLayout.addRightTextButton(R.string.restore, R.id.diarydelete_restore_text);
        if (SkinManager.getInstance().isDefaultSkin()) {
            restoreBtn.setTextColor(Color.BLACK);
        } else {
            restoreBtn.setTextColor(Color.WHITE);
        }
        restoreBtn.setOnClickListener(onClickRestoreListener);
    }

    private View.OnClickListener onClickRestoreListener = (v) -> {
        restoreAll();
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from another screen, the empty layout is shown if the adapter has no entries;
        // otherwise the list view is restored.
        if (diaryAdapter.isEmpty()) {
            mvcHelper.getLoadView().showEmpty();
        } else {
            mvcHelper.getLoadView().restore();
        }
    }

    /**
     * Linear search over the adapter data for the position of an id. For example, ids [7, 9] with
     * id 9 give 1, and an id that is not present gives -1.
     */
    private int index(long id) {
        List<DiaryModel> list = diaryAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (id == list.get(i).getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Asks for confirmation before restoring every entry. It is reached only through restoreAll
     * after the VIP check.
     */
    private void showRestoreDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.hasCancelButton();
        dialog.setMessage(R.string.diary_sure_restore);
        dialog.setConfirmText(R.string.diary_restore);
        dialog.setConfirmTextColor(Utils.getApp().getResources().getColor(R.color.color_confirm_dialog));
        dialog.setCancelTextColor(Utils.getApp().getResources().getColor(R.color.color_cancel_dialog));
        dialog.setTitleColor(Utils.getApp().getResources().getColor(R.color.color_title_dialog));
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                taskHelper.execute(new DiaryRestoreAllTask(diaryRestoreUseCase), new DiaryRestoreAllCallBack());
            }
        });
        dialog.show();
    }

    /**
     * Blocks the screen while the task runs. Only SUCCESS changes anything; other codes just hide
     * the loading view.
     */
    private class DiaryRestoreAllCallBack extends SimpleCallback {

        @Override
        public void onPreExecute(Object key) {
            super.onPreExecute(key);
            showBlockLoading();
        }

        @Override
        public void onPostExecute(Object key, Code code, Exception e, Object data) {
            hideBlockLoading();
            switch (code) {
                case SUCCESS: {
                    // Everything was restored, so the whole list is emptied in place.
                    diaryAdapter.getData().clear();
                    diaryAdapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putExtra("result_int_op", 3);
                    setResult(RESULT_OK, intent);
                    TipDialogTools.showOk(DeleteDiaryListActivity.this, R.string.diary_restore_success, 1000);
                    break;
                }
            }
        }
    }

    /**
     * Removes the row at the position captured when it was tapped, once permanent deletion
     * succeeds.
     */
    private class DiaryDeleteAndUnrecoverableCallBack extends SimpleCallback {

        private int position;

        public DiaryDeleteAndUnrecoverableCallBack(int position) {
            this.position = position;
        }

        @Override
        public void onPreExecute(Object key) {
            super.onPreExecute(key);
            showBlockLoading();
        }

        @Override
        public void onPostExecute(Object key, Code code, Exception e, Object data) {
            hideBlockLoading();
            switch (code) {
                case SUCCESS: {
                    // Removal is by the stored index, so the row must still be at that index when
                    // the task finishes.
                    diaryAdapter.getData().remove(position);
                    diaryAdapter.notifyItemRemoved(position);
                    Intent intent = new Intent();
                    intent.putExtra("result_int_op", 3);
                    setResult(RESULT_OK, intent);
                    TipDialogTools.showOk(DeleteDiaryListActivity.this, R.string.diary_delete_success, 1000);
                    break;
                }
            }
        }
    }

    private boolean isVip() {
        // VIP data is stored as JSON under key_vip_data in the user preferences and parsed with
        // Gson.
        VipEntity vipEntity = AppTools.getGson().fromJson(SPTools.getUserSP().getString("key_vip_data"), VipEntity.class);
        // Only a parsed entity with status 1 counts as VIP; a null parse result counts as not VIP.
        return vipEntity != null && vipEntity.status == 1 ? true : false;
    }

    /**
     * Permanent deletion has no VIP check.
     */
    private void deleteAndUnrecoverable(long id, int position) {
        taskHelper.execute(new DiaryDeleteAndUnrecoverableTask(diaryDeleteAndUnrecoverableUseCase, id), new DiaryDeleteAndUnrecoverableCallBack(position));
    }

    private void restoreWithId(long id, int position) {
        // Non-VIP users get the VIP dialog instead, and nothing is restored.
        if (isVip()) {
            taskHelper.execute(new DiaryRestoreWithIdTask(diaryRestoreUseCase, id), new DiaryRestoreWithIdCallBack(position));
        } else {
            mVipDialog = new VipDialog(this);
            mVipDialog.show();
        }
    }

    private void restoreAll() {
        // The same VIP gate applies before the restore-all confirmation dialog.
        if (isVip()) {
            showRestoreDialog();
        } else {
            mVipDialog = new VipDialog(this);
            mVipDialog.show();
        }
    }

    /**
     * Same flow as the delete callback, but on success the row leaves the trash because it was
     * restored, and the restore tip is shown.
     */
    private class DiaryRestoreWithIdCallBack extends SimpleCallback {

        private int position;

        public DiaryRestoreWithIdCallBack(int position) {
            this.position = position;
        }

        @Override
        public void onPreExecute(Object key) {
            super.onPreExecute(key);
            showBlockLoading();
        }

        @Override
        public void onPostExecute(Object key, Code code, Exception e, Object data) {
            hideBlockLoading();
            switch (code) {
                case SUCCESS: {
                    diaryAdapter.getData().remove(position);
                    diaryAdapter.notifyItemRemoved(position);
                    Intent intent = new Intent();
                    intent.putExtra("result_int_op", 3);
                    setResult(RESULT_OK, intent);
                    TipDialogTools.showOk(DeleteDiaryListActivity.this, R.string.diary_restore_success, 1000);
                    break;
                }
            }
        }
    }
}
