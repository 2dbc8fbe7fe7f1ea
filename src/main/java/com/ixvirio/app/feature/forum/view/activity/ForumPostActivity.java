/*
 * Runs a screen for composing a forum topic with a title, a body, up to nine images from the
 * camera or gallery, a notify toggle and a group. On creation it wires the views and listeners,
 * shows a rules dialog and applies any group passed in the launch intent. Dismissing the dialog
 * sizes the content area and opens the keyboard. Each text or image change re-runs canPost to
 * enable or disable the send button. Sending runs checkTopic, falls back to DEFAULT_GROUP_ID when
 * no group was chosen and hands the data to the injected presenter, whose success callback opens
 * the new topic and closes this screen.
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.forum.ForumPostStation;
import com.dorrotro.common.tools.CameraHelper;
import com.dorrotro.common.tools.FileExplorerHelper;
import com.dorrotro.common.tools.FileTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.ui.input.util.KeyboardUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.internal.di.components.DaggerForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.components.ForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule;
import com.ixvirio.app.feature.forum.model.ForumDataTopicModel;
import com.ixvirio.app.feature.forum.presenter.ForumPostPresenter;
import com.ixvirio.app.feature.forum.view.ForumPostView;
import com.ixvirio.app.feature.forum.view.adapter.ForumImageGridAdapter;
import com.ixvirio.app.feature.forum.view.widget.ForumImageGridView;
import com.ixvirio.app.feature.forum.view.widget.ForumPostTipDialog;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.ui.component.view.Inputlayoutview.InputLayoutView;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.KeyboardUtils;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ForumPostActivity extends ForumBaseInputActivity implements ForumImageGridAdapter.ImageOnClickListener,
        InputLayoutView.InputLayoutListener, ForumPostTipDialog.RuleClickListener, DialogInterface.OnDismissListener,
        ForumPostView, View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Group id sent when mGroupId is still -1 at the moment of posting.
     */
    private static final int DEFAULT_GROUP_ID = 6;
    /**
     * Request codes that tell apart the image preview and group selector results in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_FORUM_PREVIEW_BACK = 1002;
    private static final int REQUEST_CODE_SELECTOR_GROUP = 1003;

    private ForumActivityComponent mForumActivityComponent;

    private EditText mEtvTitle;
    private EditText mEtvContent;
    private ImageView mIvNotification;
    private ImageView mIvGroup;
    private TextView mTvGroup;
    private Button vRight;

    private InputLayoutView mIlvRoot;
    private RelativeLayout mRlContentLayout;
    private RelativeLayout mRlOptions;
    private ForumImageGridView mGvImages;
    /**
     * Starts on, flips on each tap of the notification row and is passed to postTopic as the
     * notify flag.
     */
    private boolean isNotify = true;
    private ForumPostTipDialog mRuleDialog;

    private FileExplorerHelper fileExplorerHelper;
    private CameraHelper mCameraHelper;

    /**
     * -1 means no group chosen yet; only updateGroupInfo changes it, from the launch intent or the
     * group selector result.
     */
    private int mGroupId = -1;
    private String mGroupName = "";

    @Inject
    protected ClassicFaceFactory mClassicFaceFactory;

    @Inject
    protected ForumPostPresenter mPresenter;

    @Inject
    protected ForumSettingRepository mForumSettingRepository;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_forum_post;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init calls findViewById and mPresenter, so it must run after super.onCreate.
        init();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the activity component from the application component and activity module, then
        // inject fills the three @Inject fields; mPresenter stays null until this has run.
        mForumActivityComponent = DaggerForumActivityComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .forumActivityModule(new ForumActivityModule())
                .build();
        mForumActivityComponent.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback is forwarded to the presenter after the superclass call.
        this.mPresenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mPresenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mPresenter.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.mPresenter.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mPresenter.destroy();
    }

    private void init() {
        // The presenter gets this view before listeners and dialogs that can lead to its calls are
        // set up.
        mPresenter.setView(this);
        mEtvTitle = findViewById(R.id.etv_title);
        mEtvContent = findViewById(R.id.etv_content);
        mIvNotification = findViewById(R.id.iv_notification);
        mIvGroup = findViewById(R.id.iv_group);
        mTvGroup = findViewById(R.id.tv_group);
        mIlvRoot = findViewById(R.id.ilv_root);
        mRlContentLayout = findViewById(R.id.rl_content_layout);
        mRlOptions = findViewById(R.id.rl_options);
        mGvImages = findViewById(R.id.gv_images);

        bindListener();

        // The rules dialog opens on every creation; the image grid, the options row and the
        // keyboard only appear through its dismissal in onDismiss.
        showRuleDialog();

        Intent intent = getIntent();
        resolveToIntent(intent);

        // The title limit of 30 matches the cut applied in textWatcher and the limit set again in
        // onFocusChange.
        mIlvRoot.setMaxInputLength(30);
        mIlvRoot.setLimitTip(R.string.forum_post_title_error_length_30);
        mIlvRoot.attachActivity(this);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        topBarLayout.addLeftBackImageButton().setOnClickListener(customClickListener);
        vRight = topBarLayout.addRightTextButton(R.string.forum_post_send, R.id.ui_topbar_item_rgiht);
        // The send text is black on the default skin and white on any other.
        if (SkinManager.getInstance().isDefaultSkin()) {
            vRight.setTextColor(Color.BLACK);
        } else {
            vRight.setTextColor(Color.WHITE);
        }
        vRight.setOnClickListener(view -> addTopic());
        // Starts disabled; setPostBtnEnable re-evaluates it after each text edit and each image
        // add or removal.
        vRight.setEnabled(false);
    }

    private void resolveToIntent(Intent intent) {
        ForumPostStation station = Router.Forum.getForumPostStation(intent);
        int groupId = station.getGroupId();
        String groupName = station.getGroupName();
        // A group is applied only when the id is not -1 and the name is non-empty; otherwise
        // mGroupId stays -1.
        if (-1 != groupId && !StringUtils.isEmpty(groupName)) {
            updateGroupInfo(groupId, groupName);
        }
    }

    private void showRuleDialog() {
        // The dialog and its listeners are created once and reused on later calls.
        if (mRuleDialog == null) {
            mRuleDialog = new ForumPostTipDialog(this);
            mRuleDialog.setListener(this);
            mRuleDialog.setOnDismissListener(this);
        }
        mRuleDialog.show();
    }

    private void setContentLayoutHeight(int offsetHeight) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRlContentLayout.getLayoutParams();
        // Height is the screen height minus offsetHeight minus 65dp and 48dp. Example: a 2000px
        // screen with an 800px keyboard, where the two dp values convert to 195 and 144px, gives
        // 2000 - 800 - 195 - 144 = 861px.
        params.height = ScreenUtils.getScreenHeight(this) - offsetHeight - ScreenUtils.dip2px(this, 65) - ScreenUtils.dip2px(this, 48);
        mRlContentLayout.setLayoutParams(params);
    }

    private void bindListener() {
        mIlvRoot.setListener(this);
        mGvImages.setListener(this);
        findViewById(R.id.ll_notification).setOnClickListener(customClickListener);
        mEtvTitle.setOnFocusChangeListener(this);
        mEtvContent.setOnFocusChangeListener(this);
        // Both fields share one watcher, so an edit in either one re-checks the send button.
        mEtvTitle.addTextChangedListener(textWatcher);
        mEtvContent.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.ll_notification == id) {
            changeNotification();
        } else if (view.getId() == R.id.ui_topbar_item_left_back) {
            backWithCheck();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus matters: the title sets the input layout limit to 30 and the body
        // sets it to 0.
        if (hasFocus) {
            int id = v.getId();
            if (R.id.etv_title == id) {
                mIlvRoot.setMaxInputLength(30);
            } else if (R.id.etv_content == id) {
                mIlvRoot.setMaxInputLength(0);
            }
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setPostBtnEnable();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Cuts the title to its first 30 characters; for example, pasting 35 characters leaves
            // 30 and shows a toast. setText re-enters this watcher, but the length is then 30, so
            // it does not cut again. Faces are re-rendered, and the cursor is moved back to the
            // end after the text is replaced.
            if (mEtvTitle.getText().toString().length() > 30) {
                mEtvTitle.setText(s.toString().substring(0, 30));
                ClassicFaceFactory.render(mEtvTitle);
                mEtvTitle.setSelection(mEtvTitle.length());
                AndroidUtils.showToast(ForumPostActivity.this, R.string.forum_post_title_error_length_30, Gravity.CENTER);
            }
        }
    };

    private void setPostBtnEnable() {
        if (canPost()) {
            vRight.setEnabled(true);
        } else {
            vRight.setEnabled(false);
        }
    }

    private boolean canPost() {
        String title = mEtvTitle.getText().toString();
        String content = mEtvContent.getText().toString();
        // Needs a title with non-blank text plus non-blank body text or at least one image.
        // Example: title "Hi", body "  " and no images gives false; adding one image gives true.
        return (!StringUtils.isEmpty(title.trim()) && (!StringUtils.isEmpty(content.trim()) || mGvImages.getImageUrls().length > 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result but RESULT_OK leaves the screen unchanged.
        if (RESULT_OK == resultCode) {
            if (requestCode == REQUEST_CODE_FORUM_PREVIEW_BACK) {
                // The preview screen returns the URLs the user deleted there, and they are removed
                // from the grid.
                List<String> urls = data.getStringArrayListExtra("image_deleted_url_array");
                if (urls != null && !urls.isEmpty()) {
                    removeImageUrls(urls);
                }
            } else if (requestCode == REQUEST_CODE_SELECTOR_GROUP) {
                // A missing group id comes back as -1 and is ignored.
                int groupId = data.getIntExtra("extra_group_id", -1);
                if (groupId != -1) {
                    updateGroupInfo(groupId, data.getStringExtra("extra_group_name"));
                }
            }
        }
    }

    @Override
    public void onImageClick(int index, String url) {
        // "image_add" marks the grid's add cell; any other value is a real image.
        if ("image_add".equals(url)) {
            pickImage();
        } else {
            showImage(index, url);
        }
    }

    @Override
    public void pickImage() {
        // Offers camera or gallery; each action dismisses the sheet before starting its picker.
        new BottomSheet.BottomActionSheetBuilder(this)
                .addAction(R.string.take_photo, (dialog, which) -> {
                    dialog.dismiss();
                    takePicFromCamera();
                })
                .addAction(R.string.pick_from_photo, (dialog, which) -> {
                    dialog.dismiss();
                    takePicFromPhoto();
                })
                .build()
                .show();
    }

    @Override
    public void onKeyboardShow(int height) {
        setContentLayoutHeight(height);
    }

    @Override
    public void goToRule() {
        // The rule page URL comes from app preferences, with a built-in fallback; night mode
        // follows the forum profile.
        String url = SPTools.getAppSP().getString("config_url_about_forum_rule", "https://h5.forum-app.example/talk/rule.html");
        Router.Common.createWebViewStation()
                .setUrl(url)
                .setIsNight(mForumSettingRepository.getForumProfile().isNightTheme())
                .start(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dismissing the rules dialog sizes the content for the current keyboard height, shows the
        // grid and options, and opens the keyboard on the title after 500ms.
        setContentLayoutHeight(KeyboardUtil.getKeyboardHeight(this));
        mGvImages.setVisibility(View.VISIBLE);
        mRlOptions.setVisibility(View.VISIBLE);
        mEtvTitle.postDelayed(() -> KeyboardUtil.showKeyboard(mEtvTitle), 500);
    }

    // 通知
    private void changeNotification() {
        isNotify = !isNotify;
        mIvNotification.setImageResource(isNotify ? R.drawable.forum_icon_selected : R.drawable.forum_icon_unselect);
    }

    private void gotoGroupSelect() {
        Router.Forum.createForumGroupSelectStation()
                .setGroupId(mGroupId)
                .startForResult(this, REQUEST_CODE_SELECTOR_GROUP);
    }

    @Override
    public EditText getEditText() {
        // Returns the focused field, or the body when neither field has focus.
        if (mEtvTitle.isFocused()) {
            return mEtvTitle;
        }
        if (mEtvContent.isFocused()) {
            return mEtvContent;
        }
        return mEtvContent;
    }

    private void takePicFromPhoto() {
        if (fileExplorerHelper == null) {
            fileExplorerHelper = new FileExplorerHelper();
        }
        // at most 9 images per topic
        int maxSize = 9 - mGvImages.getImageUrlList().size();
        fileExplorerHelper.start(this, maxSize,
                exploreFiles -> {
                    // A null or empty selection changes nothing; otherwise each picked file is
                    // turned into a path and added in one batch.
                    if (exploreFiles != null && !exploreFiles.isEmpty()) {
                        List<String> filePaths = new ArrayList<>();
                        for (FileExplorerHelper.ExploreFile exploreFile : exploreFiles) {
                            filePaths.add(FileTools.toPath(exploreFile.getPath()));
                        }
                        updateImageUrls(filePaths);
                    }
                }, "发新帖");
    }

    private void takePicFromCamera() {
        if (mCameraHelper == null) {
            mCameraHelper = new CameraHelper();
        }
        mCameraHelper.start(this, path -> {
            // An empty camera path is ignored.
            if (!StringUtils.isEmpty(path)) {
                List<String> filePaths = new ArrayList<>();
                filePaths.add(path);
                updateImageUrls(filePaths);
            }
        }, "发新帖");
    }

    private void updateImageUrls(final List<String> urls) {
        // After the grid changes, the send button is re-checked and the new image count is passed
        // to the input layout; removeImageUrls follows the same order.
        mGvImages.updateImageUrls(urls);
        setPostBtnEnable();
        mIlvRoot.setPictureCount(mGvImages.getImageUrlList().size());
    }

    private void removeImageUrls(List<String> urls) {
        mGvImages.removeImageUrls(urls);
        setPostBtnEnable();
        mIlvRoot.setPictureCount(mGvImages.getImageUrlList().size());
    }

    private void showImage(int index, String url) {
        // An empty URL is ignored; the preview gets every URL plus the tapped index, and deletions
        // come back under REQUEST_CODE_FORUM_PREVIEW_BACK.
        if (!StringUtils.isEmpty(url)) {
            String[] urlArr = mGvImages.getImageUrls();
            Intent intent = new Intent(this, ForumImagePreviewActivity.class);
            intent.putExtra("mImageUrls", urlArr);
            intent.putExtra("position", index);
            startActivityForResult(intent, REQUEST_CODE_FORUM_PREVIEW_BACK);
        }
    }

    private void updateGroupInfo(int id, String name) {
        mGroupId = id;
        mGroupName = name;
        mTvGroup.setText(name);
        // A chosen group turns the label white and swaps the icon.
        mTvGroup.setTextColor(getResources().getColor(R.color.white));
        mIvGroup.setImageResource(R.drawable.icon_group_buble);
    }

    private void addTopic() {
        String title = mEtvTitle.getText().toString();
        String content = mEtvContent.getText().toString();
        List<String> imageUrlList = mGvImages.getImageUrlList();
        // checkTopic is stricter than canPost, so an enabled send button can still be refused
        // here.
        boolean isChecked = checkTopic(title, content, imageUrlList.size(), mGroupId);

        if (isChecked) {
            // The default overwrites mGroupId itself, so later sends from this screen also use it.
            if (mGroupId == -1) {
                mGroupId = DEFAULT_GROUP_ID;
            }
            mPresenter.postTopic(title, content, imageUrlList, isNotify, mGroupId);
        }
    }

    private boolean checkTopic(String title, String content, int imageSize, int groupId) {
        // The trimmed title needs at least 2 characters; " a " fails.
        if (StringUtils.isEmpty(title.trim()) || title.trim().length() < 2) {
            TipDialogTools.showError(this, R.string.forum_post_title_error_length_2, 1500L);
            return false;
        }

        // Any image passes regardless of the body; otherwise the trimmed body needs at least 10
        // characters, so "hello" with no images fails.
        if (imageSize != 0 ||
                (!StringUtils.isEmpty(content.trim()) && content.trim().length() >= 10)) {
            return true;
        }
        TipDialogTools.showError(this, R.string.forum_post_content_error, 1500L);
        return false;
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
        // Shows a fixed string resource whatever message is passed.
        TipDialogTools.showError(this, R.string.forum_post_error, 1500L);
    }

    @Override
    public void showResult(ForumDataTopicModel model) {
        // Opens the topic screen with this class name as its origin and finishes; the success
        // toast is posted 500ms later on the title view.
        handlerResult(model);
        mEtvTitle.postDelayed(() -> AndroidUtils.showToast(this, R.string.forum_post_success), 500);
    }

    private void handlerResult(ForumDataTopicModel model) {
        Router.Forum.createTopicStation()
                .setForumDataTopicModel(model)
                .setFrom(getClass().getSimpleName())
                .start(this);
        finish();
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through backWithCheck instead of closing directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backWithCheck();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void backWithCheck() {
        // Leaves at once only when the title, body and images are all empty; the text is not
        // trimmed, so a single space already triggers the confirmation.
        if (mEtvTitle.getText().length() <= 0 && mEtvContent.getText().length() <= 0 && mGvImages.getImageUrlList().size() <= 0) {
            back();
        } else {
            showExitConfirmDialog();
        }
    }

    public void showExitConfirmDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(ForumPostActivity.this);
        confirmDialog.hasCancelButton();
        confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                // Confirm closes the soft keyboard before going back; cancel only dismisses the
                // dialog.
                dialog.dismiss();
                KeyboardUtils.closeSoftKeyboard(ForumPostActivity.this);
                ForumPostActivity.this.back();
            }
        });
        confirmDialog.setMessage(R.string.forum_confirm_dialog_title_post);
        confirmDialog.show();
    }
}
