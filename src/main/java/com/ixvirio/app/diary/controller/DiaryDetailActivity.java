/*
 * Shows, creates and edits one diary entry as rich text with images. The router station type picks
 * one of three modes: 0 opens read-only with a delete button, 1 starts a new entry, and 2 opens an
 * existing entry for editing. Content comes from saved instance state, a cached draft, the model
 * passed in the station, or a detail task when that model lacks full content. Save and delete run
 * as tasks on a TaskHelper. Their callbacks update publishDiaryModel, the state last known to the
 * server, and set a result intent carrying the operation and the original id. publishDiaryModel is
 * also the baseline that decides whether leaving must be confirmed.
 */
package com.ixvirio.app.diary.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.diary.DiaryDetailStation;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.ui.input.util.KeyboardUtil;
import com.dorrotro.lib.ui.input.widget.KPSwitchFSPanelFrameLayout;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.shizhefei.task.Code;
import com.shizhefei.task.TaskHelper;
import com.shizhefei.task.imp.SimpleCallback;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.diary.R;
import com.ixvirio.app.diary.constant.CacheKeys;
import com.ixvirio.app.diary.controller.dialog.ImagePreviewDialog;
import com.ixvirio.app.diary.di.components.DaggerDiaryDetailActivityComponent;
import com.ixvirio.app.diary.di.components.DiaryDetailActivityComponent;
import com.ixvirio.app.diary.di.modules.DiaryActivityModule;
import com.ixvirio.app.diary.model.DiaryReadManager;
import com.ixvirio.app.diary.model.entry.DiaryModel;
import com.ixvirio.app.diary.model.entry.ImageModel;
import com.ixvirio.app.diary.model.task.DiaryAddTask;
import com.ixvirio.app.diary.model.task.DiaryDeleteTask;
import com.ixvirio.app.diary.model.task.DiaryUpdateTask;
import com.ixvirio.app.diary.model.task.GetDiaryDetailTask;
import com.ixvirio.app.diary.utils.ErrorUtils;
import com.ixvirio.app.diary.utils.SelectPhotoHelper;
import com.ixvirio.app.diary.view.richtext.RichParser;
import com.ixvirio.app.diary.view.richtext.RichText;
import com.ixvirio.app.diary.view.richtext.SoftKeyBoardListener;
import com.ixvirio.app.domain.interactor.album.AlbumUploadUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryAddUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryDeleteUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryDetailUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryUpdateUseCase;
import com.ixvirio.app.domain.repository.PhotoAlbumRepository;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.utils.cachestore.Cache;
import com.ixvirio.app.utils.cachestore.CacheManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DiaryDetailActivity extends LoveTitleBarActivity {

    /**
     * Extra keys for the result intent set after a successful add, update or delete; the OP_
     * values below are stored under RESULT_INT_OP.
     */
    public static final String RESULT_DIARYMODEL_DIARYMODEL = "Result_diaryModel_diaryModel";
    public static final String RESULT_LONG_ORIGINID = "result_long_originId";
    public static final String RESULT_INT_OP = "result_int_op";
    public static final int OP_ADD = 0;
    public static final int OP_DELETE = 1;
    public static final int OP_EDIT = 2;
    public static final int OP_RECYCLE = 3;
    /**
     * Bundle keys written by onSaveInstanceState and read back in onCreate to rebuild the text,
     * images, id, edit state and published model.
     */
    private static final String SAVE_CONTENT_TEXT = "save_content_text";
    private static final String SAVE_CONTENT_IMAGES = "save_content_images";
    private static final String SAVE_PUBLISH_DIARYMODEL = "save_publishDiaryModel";
    private static final String SAVE_CONTENT_ISEDIT = "save_content_isEdit";
    private static final String SAVE_CONTENT_ID = "save_content_id";
    /**
     * Runs the detail, add, update and delete tasks with their callbacks; it is destroyed in
     * onDestroy.
     */
    private TaskHelper<Object> taskHelper;
    private RichText richText;
    private Button saveView;
    /**
     * 删除笔记的view
     */
    private View deleteView;
    private View photoView;
    private DiaryDetailStation station;
    private DiaryDetailActivityComponent diaryDetailActivityComponent;
    @Inject
    protected DiaryDetailUseCase diaryDetailUseCase;
    @Inject
    protected DiaryUpdateUseCase diaryUpdateUseCase;
    @Inject
    protected DiaryAddUseCase diaryAddUseCase;
    @Inject
    protected DiaryDeleteUseCase diaryDeleteUseCase;
    @Inject
    protected AlbumUploadUseCase albumUploadUseCase;
    @Inject
    protected PhotoAlbumRepository photoAlbumRepository;
    @Inject
    Gson mGson;
    /**
     * Copy of the entry as last loaded from or saved to the server; it stays null while a new
     * entry has not been added yet or while details are still loading. It decides between add and
     * update, supplies the delete id, stops draft caching once set, and is the baseline for the
     * unsaved-changes check.
     */
    private DiaryModel publishDiaryModel;
    private KPSwitchFSPanelFrameLayout panelRoot;
    /**
     * Marks entries as read; it is built in onCreate after injection because it needs the
     * component's settings repository.
     */
    private DiaryReadManager diaryReadManager;


    /**
     * 富文本点击监听器
     */
    private RichText.OnClickRichListener onClickRichListener = new RichText.OnClickRichListener() {
        @Override
        public void onClickImage(ImageView imageView, ImageModel imageModel) {
            // The preview starts at the clicked image's position within the full image list of the
            // text.
            List<ImageModel> imageList = richText.getImageList();
            ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog(DiaryDetailActivity.this, photoAlbumRepository, albumUploadUseCase);
            imagePreviewDialog.setImages(imageList, imageList.indexOf(imageModel));
            imagePreviewDialog.show();
        }

        @Override
        public void onClickItem(View itemView, int currentIndex, Object item) {
            // Tapping content in read-only mode switches to editing and opens the keyboard at the
            // tapped item's index.
            changeToEditMode();
            richText.showKeyboard(currentIndex);
        }

        @Override
        public void onClickBlank(RichText richText) {
            changeToEditMode();
            richText.showKeyboard();
        }
    };
    /**
     * 富文本的修改监听器，主要是根据内容变化去修改保存按钮的可编辑状态的
     */
    private RichText.OnRichTextChangeListener onRichTextChangeListener = new RichText.OnRichTextChangeListener() {
        @Override
        public void onChange() {
            // Only a new, unpublished entry keeps save disabled while the text is empty; in the
            // other cases this listener leaves the button's enabled state alone.
            if (publishDiaryModel == null && station.getType() == 1) {
                saveView.setEnabled(!richText.isEmpty());
            }
            // Every change to a new, unpublished entry is written as a JSON draft to the user
            // cache. onCreate reads it back for type 1, and changeToShowMode or a confirmed exit
            // removes it.
            if (station.getType() == 1 && publishDiaryModel == null) {
                Pair<String, List<ImageModel>> pair = richText.getText();
                //缓存添加的内容
                DiaryModel diaryModel = new DiaryModel();
                diaryModel.setContent(pair.first);
                diaryModel.setImageList(pair.second);
                CacheManager.getUserSecurityCacheStore().save(CacheKeys.ADD_EDIT_DIARYMODEL_CACHE, mGson.toJson(diaryModel));
            }
        }
    };
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == photoView) {//点击添加图片的view
                // An entry holds at most 20 images: with 0 to 19 present the picker opens, so 20
                // can be reached, and the next tap shows a tip instead.
                if (richText.getImageList().size() < 20) {
                    // The helper and its listener are created on the first photo tap and reused
                    // after that.
                    if (selectPhotoHelper == null) {
                        selectPhotoHelper = new SelectPhotoHelper(DiaryDetailActivity.this);
                        selectPhotoHelper.setOnSelectPhotoListener(new SelectPhotoHelper.SimpleOnSelectPhotoListener() {
                            @Override
                            public void onSelectSuccess(int type, List<String> resultData) {
                                if (resultData != null && resultData.size() > 0) {
                                    List<String> newImages = new ArrayList<>();
                                    for (String imagePath : resultData) {
                                        //裁减file的前缀
                                        if (imagePath.startsWith("file://")) {
                                            imagePath = imagePath.substring(6, imagePath.length());
                                        }
                                        newImages.add(imagePath);
                                    }
                                    // Only the first selected path becomes an image in the text;
                                    // any further paths are dropped.
                                    if (!newImages.isEmpty()) {
                                        ImageModel imageModel = RichParser.toImageModel(newImages.get(0));
                                        // In read-only mode the image is appended at the end of
                                        // the content, and in edit mode it goes through
                                        // insertImage; either way the screen ends in edit mode.
                                        if (!richText.isEditable()) {
                                            richText.appendImage(imageModel);
                                            changeToEditMode();
                                        } else {
                                            richText.insertImage(imageModel);
                                            changeToEditMode();
                                        }
                                    }
                                }
                            }
                        });
                    }
                    selectPhotoHelper.showTakePicDialog(1);
                } else {
                    TipDialogTools.showTips(DiaryDetailActivity.this, R.string.diary_max_select_photo);
                }
            } else if (v == saveView) {//点击保存的view
                //内容为空时删除笔记
                String content = richText.getText().first;
                // The check uses the untrimmed text. The delete targets the published id when
                // there is one, otherwise the original id.
                if (StringUtils.isEmpty(content)) {
                    taskHelper.execute(new DiaryDeleteTask(diaryDeleteUseCase, getPublishId()), new DiaryDeleteCallBack());
                } else {
                    Pair<String, List<ImageModel>> pair = richText.getText();
                    String htmlContent = pair.first;
                    // The cast requires getText to return its images as an ArrayList; any other
                    // List type throws ClassCastException here.
                    ArrayList<ImageModel> images = (ArrayList<ImageModel>) pair.second;
                    //新增笔记且尚未发布时调用添加的task
                    if (station.getType() == 1 && publishDiaryModel == null) {
                        taskHelper.execute(new DiaryAddTask(albumUploadUseCase, diaryAddUseCase, htmlContent, images), new DiaryAddCallBack());
                    } else {
                        taskHelper.execute(new DiaryUpdateTask(albumUploadUseCase, diaryUpdateUseCase, getPublishId(), htmlContent, images), new DiaryUpdateCallBack());
                    }
                }
            } else if (v == deleteView) {
                // Deleting from read mode asks first; confirming runs the same delete task and
                // callback as saving empty text.
                ConfirmDialog confirmDialog = new ConfirmDialog(DiaryDetailActivity.this);
                confirmDialog.hasCancelButton();
                confirmDialog.setMessage(R.string.diary_delete_confirm_tips);
                confirmDialog.setConfirmText(R.string.diary_delete_note_confirm_btn);
                confirmDialog.setConfirmTextColor(Utils.getApp().getResources().getColor(R.color.color_confirm_dialog));
                confirmDialog.setCancelTextColor(Utils.getApp().getResources().getColor(R.color.color_cancel_dialog));
                confirmDialog.setTitleColor(Utils.getApp().getResources().getColor(R.color.color_title_dialog));
                confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        taskHelper.execute(new DiaryDeleteTask(diaryDeleteUseCase, getPublishId()), new DiaryDeleteCallBack());
                    }
                });
                confirmDialog.show();
            }
        }
    };
    private SelectPhotoHelper selectPhotoHelper;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_diarydetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both settings are made before super.onCreate. Types 1 and 2 ask for the soft keyboard to
        // be visible when the window opens, while type 0 keeps the default.
        setCloseSoftKeyboardOnFirstOpen(false);
        station = Router.Diary.getDiaryDetailStation(getIntent());
        if (station.getType() == 2 || station.getType() == 1) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        // The lines below use saveView, deleteView and mGson, so the title bar buttons and
        // injection must be in place by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        richText = findViewById(R.id.diarydetail_richText);
        taskHelper = new TaskHelper<>();
        // 根据传过来的model决定展示方式，model不完整或为空时去请求详情
        DiaryModel diaryModel = (DiaryModel) station.getDiaryModel();
        // For a new entry without a model this stays 0, and it is passed to the read marker as is.
        long diaryId = 0;
        // After recreation the saved bundle takes precedence over the station and the draft cache,
        // and no detail task is started.
        if (savedInstanceState != null) {
            ArrayList<ImageModel> imageList = savedInstanceState.getParcelableArrayList(SAVE_CONTENT_IMAGES);
            String content = savedInstanceState.getString(SAVE_CONTENT_TEXT);
            diaryId = savedInstanceState.getLong(SAVE_CONTENT_ID);
            boolean isEdit = savedInstanceState.getBoolean(SAVE_CONTENT_ISEDIT);
            publishDiaryModel = savedInstanceState.getParcelable(SAVE_PUBLISH_DIARYMODEL);
            richText.setText(content, imageList);
            richText.setEditable(isEdit);
            // The restored edit flag picks which of delete and save is visible, matching
            // changeToEditMode and changeToShowMode.
            deleteView.setVisibility(isEdit ? View.GONE : View.VISIBLE);
            saveView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        } else {

            switch (station.getType()) {
                case 1: {
                    // A new entry resumes from the cached draft when one exists and parses; a
                    // parse failure is printed and the editor starts empty.
                    Cache cache = CacheManager.getUserSecurityCacheStore().getCache(CacheKeys.ADD_EDIT_DIARYMODEL_CACHE);
                    if (cache != null && !StringUtils.isEmpty(cache.getContent())) {
                        try {
                            // 尝试解析缓存添加笔记时的缓存
                            DiaryModel temp = mGson.fromJson(cache.getContent(), DiaryModel.class);
                            richText.setText(temp.getContent(), temp.getImageList());
                            richText.setRequestFocusSelectEnd(0);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                    // Save starts disabled even when a draft was loaded; onChange enables it once
                    // the text is not empty.
                    saveView.setEnabled(false);
                    richText.setEditable(true);
                    deleteView.setVisibility(View.GONE);
                    saveView.setVisibility(View.VISIBLE);
                    break;
                }
                case 2: {
                    richText.setEditable(true);
                    deleteView.setVisibility(View.GONE);
                    saveView.setVisibility(View.VISIBLE);
                    if (diaryModel != null) {
                        diaryId = diaryModel.getId();
                        // With full content, the model is shown at once and copied as the
                        // published baseline. Otherwise only its id is used, and the detail
                        // callback fills in the text and baseline later.
                        if (diaryModel.isFullContentInfo()) {
                            richText.setRequestFocus(0, 0);
                            richText.setText(diaryModel.getContent(), diaryModel.getImageList());
                            publishDiaryModel = DiaryModel.copy(diaryModel);
                        } else {
                            //去请求详情
                            taskHelper.execute(new GetDiaryDetailTask(diaryDetailUseCase, diaryModel.getId()), new DiaryDetailCallBack());
                        }
                    } else {
                        // Without a model, the station id alone identifies the entry to fetch.
                        diaryId = station.getId();
                        // 去请求详情
                        taskHelper.execute(new GetDiaryDetailTask(diaryDetailUseCase, diaryId), new DiaryDetailCallBack());
                    }
                    break;
                }
                // Type 0 is read-only, with delete visible and save hidden; the text becomes
                // editable only through changeToEditMode.
                case 0: {
                    richText.setEditable(false);
                    deleteView.setVisibility(View.VISIBLE);
                    saveView.setVisibility(View.GONE);
                    if (diaryModel != null) {
                        diaryId = diaryModel.getId();
                        if (diaryModel.isFullContentInfo()) {
                            publishDiaryModel = DiaryModel.copy(diaryModel);
                            richText.setRequestFocus(0, 0);
                            richText.setText(diaryModel.getContent(), diaryModel.getImageList());
                        } else {
                            //去请求详情
                            taskHelper.execute(new GetDiaryDetailTask(diaryDetailUseCase, diaryModel.getId()), new DiaryDetailCallBack());
                        }
                    } else {
                        diaryId = station.getId();
                        //去请求详情
                        taskHelper.execute(new GetDiaryDetailTask(diaryDetailUseCase, diaryId), new DiaryDetailCallBack());
                    }
                    break;
                }
            }
        }
        initKeyboardPanel();
        AppSettingsRepository appSettingsRepository = diaryDetailActivityComponent.appSettingsRepository();
        diaryReadManager = new DiaryReadManager(appSettingsRepository);
        // The read marker gets the passed model if there is one; otherwise it gets the id with the
        // adjusted current time in seconds.
        if (diaryModel != null) {
            diaryReadManager.setHasRead(diaryModel);
        } else {
            diaryReadManager.setHasRead(diaryId, TimeTools.getAdjustCurrentSeconds());
        }
        richText.setOnClickRichListener(onClickRichListener);
        richText.setOnRichTextChangeListener(onRichTextChangeListener);
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the screen's Dagger component and injects the @Inject fields. The component is
        // kept because onCreate later reads the settings repository from it.
        diaryDetailActivityComponent = DaggerDiaryDetailActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .diaryActivityModule(new DiaryActivityModule())
                .build();
        diaryDetailActivityComponent.inject(this);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Three buttons are added on the right of the title bar. The default skin gets black text
        // and icons and other skins get white. All three share onClickListener, which tells them
        // apart by object identity.
        saveView = topBarLayout.addRightTextButton(R.string.save, R.id.diarydetail_save_view);
        if (SkinManager.getInstance().isDefaultSkin()) {
            saveView.setTextColor(Color.BLACK);
            deleteView = topBarLayout.addRightImageButton(R.drawable.diary_delete_black, R.id.diarydetail_delete_view);
            photoView = topBarLayout.addRightImageButton(R.drawable.diary_camera_black, R.id.diarydetail_photo_view);
        } else {
            saveView.setTextColor(Color.WHITE);
            deleteView = topBarLayout.addRightImageButton(R.drawable.diary_delete, R.id.diarydetail_delete_view);
            photoView = topBarLayout.addRightImageButton(R.drawable.diary_camera, R.id.diarydetail_photo_view);
        }
        photoView.setOnClickListener(onClickListener);
        saveView.setOnClickListener(onClickListener);
        deleteView.setOnClickListener(onClickListener);
    }

    private void initKeyboardPanel() {
        panelRoot = findViewById(R.id.panel_root);
        richText.setPanelRootView(panelRoot);
        // The panel below the editor is shown while the soft keyboard is up and hidden when it
        // goes away.
        KeyboardUtil.attach((Activity) this, panelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                if (isShowing) {
                    panelRoot.setVisibility(View.VISIBLE);
                } else {
                    panelRoot.setVisibility(View.GONE);
                }
            }
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                //键盘隐藏的时候，主动调用富文本的隐藏键盘方法
                richText.hideKeyboard();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The task helper is released after the activity's own teardown.
        super.onDestroy();
        taskHelper.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed when canBack returns false. In every such case canBack has already
        // shown the confirm dialog, whose confirm button finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && !canBack()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The stored id is always the original one, not the published id. publishDiaryModel is
        // stored only when set, so on restore getParcelable yields null otherwise.
        super.onSaveInstanceState(outState);
        Pair<String, List<ImageModel>> pair = richText.getText();
        //将文本内容保存
        outState.putString(SAVE_CONTENT_TEXT, pair.first);
        //将图片内容保存
        outState.putParcelableArrayList(SAVE_CONTENT_IMAGES, (ArrayList<? extends Parcelable>) pair.second);
        //笔记的id
        outState.putLong(SAVE_CONTENT_ID, getOriginId());
        //当前是否处于可编辑状态
        outState.putBoolean(SAVE_CONTENT_ISEDIT, richText.isEditable());
        //保存已发布的笔记的信息
        if (publishDiaryModel != null) {
            outState.putParcelable(SAVE_PUBLISH_DIARYMODEL, publishDiaryModel);
        }
    }

    private boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 判定是否允许退出
     * 若内容和已发布的一样，则不提示
     * 如果内容不一样，则提示
     */
    private boolean canBack() {
        // Read-only screens can always leave. With no baseline, only a new entry with non-blank
        // text asks first. With a baseline, the trimmed text is compared to the published content
        // (or to the excerpt when content is not full), and then the image URLs are compared in
        // order.
        if (richText.isEditable()) {
            Pair<String, List<ImageModel>> pair = richText.getText();
            String content = pair.first;
            content = content.trim();
            // Same ArrayList requirement on getText as in the save path.
            ArrayList<ImageModel> imageModels = (ArrayList<ImageModel>) pair.second;
            if (publishDiaryModel == null) {
                if (station.getType() == 1) {
                    if (StringUtils.isEmpty(content)) {
                        return true;
                    }
                    showConfirmExitDialog();
                    return false;
                } else {
                    return true;
                }
            }
            String publishContent;
            if (publishDiaryModel.isFullContentInfo()) {
                publishContent = publishDiaryModel.getContent();
            } else {
                publishContent = publishDiaryModel.getExcerpt();
            }
            // A baseline without any text cannot be compared, so leaving always asks.
            if (publishContent == null) {
                showConfirmExitDialog();
                return false;
            }
            // Equal text alone is not enough: both image lists must be empty, or have the same
            // size and the same URLs position by position.
            if (publishContent.equals(content)) {
                List<ImageModel> list = publishDiaryModel.getImageList();
                if (isEmptyList(list) && isEmptyList(imageModels)) {
                    return true;
                }
                // 图片数量不同即视为已修改
                if (isEmptyList(list) || isEmptyList(imageModels) || list.size() != imageModels.size()) {
                    showConfirmExitDialog();
                    return false;
                }
                // Compares URLs index by index: published [a, b] against current [a, b] leaves
                // silently, while [b, a] fails at index 0 and asks.
                for (int index = 0; index < imageModels.size(); index++) {
                    if (!imageModels.get(index).getUrl().equals(list.get(index).getUrl())) {
                        showConfirmExitDialog();
                        return false;
                    }
                }
                return true;
            } else {
                showConfirmExitDialog();
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Confirming gives up the edits by clearing the draft cache and finishing the screen; cancel
     * keeps the user in the editor.
     */
    private void showConfirmExitDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(DiaryDetailActivity.this);
        confirmDialog.hasCancelButton();
        confirmDialog.setMessage(R.string.diary_give_up_note);
        confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                CacheManager.getUserSecurityCacheStore().delete(CacheKeys.ADD_EDIT_DIARYMODEL_CACHE);
                dialog.dismiss();
                DiaryDetailActivity.this.finish();
            }
        });
        confirmDialog.show();
    }

    /**
     * 改变为编辑状态
     */
    private void changeToEditMode() {
        // The guard makes repeated taps do nothing once the screen is already editing.
        if (!richText.isEditable()) {
            richText.setEditable(true);
            deleteView.setVisibility(View.GONE);
            saveView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 改变为展示状态
     */
    private void changeToShowMode() {
        // Leaving edit mode after a successful save also hides the keyboard and drops the draft,
        // so the next new-entry screen does not reload text already added.
        if (richText.isEditable()) {
            richText.setEditable(false);
            deleteView.setVisibility(View.VISIBLE);
            saveView.setVisibility(View.GONE);
            richText.hideKeyboard();
            CacheManager.getUserSecurityCacheStore().delete(CacheKeys.ADD_EDIT_DIARYMODEL_CACHE);
        }
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the title bar back arrow is handled here, with the same unsaved-changes check as
        // the back key.
        if (viewId == R.id.ui_topbar_item_left_back) {
            if (canBack()) {
                finish();
            }
        }
    }

    /**
     * 获取原始的笔记id
     */
    private long getOriginId() {
        // Uses the station model's id, or the station's id when no model is set.
        // DiaryDetailCallBack replaces the station model, so after a load this reads the loaded
        // result.
        DiaryModel diaryModel = (DiaryModel) station.getDiaryModel();
        long originId;
        if (diaryModel != null) {
            originId = diaryModel.getId();
        } else {
            originId = station.getId();
        }
        return originId;
    }

    private long getPublishId() {
        long publishId;
        // The published id takes precedence over the original one; after a new entry is added,
        // this is the id of the model returned by the add task.
        if (publishDiaryModel != null) {
            publishId = publishDiaryModel.getId();
        } else {
            publishId = getOriginId();
        }
        return publishId;
    }

    private class DiaryDetailCallBack extends SimpleCallback<DiaryModel> {
        @Override
        public void onPreExecute(Object task) {
            super.onPreExecute(task);
            showBlockLoading();
        }

        @Override
        public void onPostExecute(Object task, Code code, Exception e, DiaryModel result) {
            // The station model is replaced with the result before the code is checked, so this
            // happens on failure too; if result is null, getOriginId falls back to
            // station.getId(). Codes other than SUCCESS and EXCEPTION only hide the loading
            // indicator.
            hideBlockLoading();
            station.setDiaryModel(result);
            switch (code) {
                case SUCCESS:
                    // The loaded entry becomes the baseline and is shown; editability stays as
                    // onCreate set it for the type.
                    publishDiaryModel = DiaryModel.copy(result);
                    diaryReadManager.setHasRead(result);
                    richText.setRequestFocus(0, 0);
                    richText.setText(result.getContent(), result.getImageList());
                    break;
                case EXCEPTION:
                    ErrorUtils.showErrorDialog(DiaryDetailActivity.this, e);
                    break;
            }
        }
    }

    private class DiaryAddCallBack extends SimpleCallback<DiaryModel> {
        @Override
        public void onPreExecute(Object task) {
            super.onPreExecute(task);
            showBlockLoading();
        }

        @Override
        public void onPostExecute(Object task, Code code, Exception e, DiaryModel result) {
            hideBlockLoading();
            switch (code) {
                case SUCCESS:
                    // Setting the baseline ends draft caching and the add path, so later saves
                    // update this id.
                    publishDiaryModel = DiaryModel.copy(result);
                    diaryReadManager.setHasRead(result);

                    Intent intent = new Intent();
                    intent.putExtra(RESULT_DIARYMODEL_DIARYMODEL, result);
                    intent.putExtra(RESULT_LONG_ORIGINID, getOriginId());
                    intent.putExtra(RESULT_INT_OP, OP_ADD);
                    DiaryDetailActivity.this.setResult(Activity.RESULT_OK, intent);
                    // The success tip shows for 1000 ms. The screen then switches to read mode,
                    // which hides the keyboard and removes the draft, and an analytics event is
                    // logged.
                    TipDialogTools.showOk(DiaryDetailActivity.this, R.string.diary_add_success, 1000);
                    changeToShowMode();
                    MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.diary.edit");
                    break;
                case EXCEPTION:
                    ErrorUtils.showErrorDialog(DiaryDetailActivity.this, e);
                    break;
            }
        }
    }

    private class DiaryUpdateCallBack extends SimpleCallback<DiaryModel> {
        @Override
        public void onPreExecute(Object task) {
            super.onPreExecute(task);
            showBlockLoading();
        }

        @Override
        public void onPostExecute(Object task, Code code, Exception e, DiaryModel result) {
            hideBlockLoading();
            switch (code) {
                case SUCCESS:
                    publishDiaryModel = DiaryModel.copy(result);
                    diaryReadManager.setHasRead(result);

                    Intent intent = new Intent();
                    intent.putExtra(RESULT_DIARYMODEL_DIARYMODEL, result);
                    intent.putExtra(RESULT_LONG_ORIGINID, getOriginId());
                    // Same flow as add but tagged OP_EDIT; the screen stays open in read mode.
                    intent.putExtra(RESULT_INT_OP, OP_EDIT);
                    DiaryDetailActivity.this.setResult(Activity.RESULT_OK, intent);
                    TipDialogTools.showOk(DiaryDetailActivity.this, R.string.diary_update_success, 1000);
                    changeToShowMode();
                    break;
                case EXCEPTION:
                    ErrorUtils.showErrorDialog(DiaryDetailActivity.this, e);
                    break;
            }
        }
    }

    private class DiaryDeleteCallBack extends SimpleCallback<Boolean> {
        @Override
        public void onPreExecute(Object task) {
            super.onPreExecute(task);
            showBlockLoading();
        }

        @Override
        public void onPostExecute(Object task, Code code, Exception e, Boolean result) {
            hideBlockLoading();
            switch (code) {
                case SUCCESS:
                    // Read state is removed under the published id, while the result intent
                    // carries the original id.
                    long publishId = getPublishId();
                    diaryReadManager.delete(publishId);

                    Intent intent = new Intent();
                    intent.putExtra(RESULT_INT_OP, OP_DELETE);
                    intent.putExtra(RESULT_LONG_ORIGINID, getOriginId());
                    DiaryDetailActivity.this.setResult(Activity.RESULT_OK, intent);
                    // The screen finishes only when the success tip is dismissed.
                    TipDialogTools.showOk(DiaryDetailActivity.this, R.string.diary_delete_success, 1000, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            DiaryDetailActivity.this.finish();
                        }
                    });
                    break;
                case EXCEPTION:
                    ErrorUtils.showErrorDialog(DiaryDetailActivity.this, e);
                    break;
            }
        }
    }
}
