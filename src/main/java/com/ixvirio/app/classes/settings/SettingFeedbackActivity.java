/*
 * Runs a chat-style feedback screen in which the user's text and photo messages and the replies
 * fetched from the server are kept in one Vector, mirrored into FeedDB and shown through
 * FeedbackAdapter. Text goes out through send and sendMessage, and photos go through sendPhoto,
 * the camera or album helper and then sendPhotoMsg. Both paths add the message to the list and the
 * database only after the server reports success. Replies are fetched by getFeedback on creation,
 * after the first successful text, and whenever the handler gets a what of 1. Typing "debug" or
 * "debugdebug" uploads stored log text through the injected LogApi, falling back to a normal post
 * when no log rows exist.
 */
package com.ixvirio.app.classes.settings;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.db.LogDatabase;
import com.dorrotro.common.db.entity.LogData;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.CameraHelper;
import com.dorrotro.common.tools.FileExplorerHelper;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.util.PermissionAlerterUtils;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.input.util.KPSwitchConflictUtil;
import com.dorrotro.lib.ui.input.util.KeyboardUtil;
import com.dorrotro.lib.ui.input.widget.KPSwitchFSPanelFrameLayout;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.SDCardUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.settings.feedback.FeedbackAdapter;
import com.ixvirio.app.classes.settings.feedback.FeedbackInfo;
import com.ixvirio.app.classes.settings.feedback.FeedbackMessage;
import com.ixvirio.app.classes.settings.feedback.FeedbackPhoto;
import com.ixvirio.app.classes.settings.feedback.FeedbackThread;
import com.ixvirio.app.classes.settings.inject.components.DaggerSingleSettingActivityComponent;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.data.net.base.LogApi;
import com.ixvirio.app.db.FeedDB;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.SoftKeyBoardListener;
import com.ixvirio.app.utils.IxvirioUtils;
import com.ixvirio.app.utils.extras.UiUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.PermissionUtils;

import rx.Subscriber;

public class SettingFeedbackActivity extends LoveTitleBarActivity {

    private ListView mListView;
    private EditText mEditText;
    private Button          mButton;
    private RelativeLayout  mInputLayout;
    private FeedbackAdapter mAdapter;
    /**
     * Backing list for the adapter: it starts with every stored row from FeedDB and grows as sends
     * succeed and replies arrive. The adapter is handed arrays built by toArray, so each change is
     * followed by refreshList with a fresh array.
     */
    private Vector<Message> mMsgList;
    private FeedDB        mFeedDB;
    private FeedbackThread mFeedbackThread;

    /**
     * Cleared after the first successful text send, so only that send triggers an extra
     * getFeedback.
     */
    private boolean isFirstMessage = true;

    private Handler mHandler;

    protected @Inject LogApi logApi;

    /**
     * Input text that switches send from posting feedback to uploading logs.
     */
    private static final String UPLOAD_COMMAND = "debug";

    private CameraHelper       mCameraHelper;
    private FileExplorerHelper fileExplorerHelper;

    private KPSwitchFSPanelFrameLayout panelRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must exist before initView, which reads every stored message from it.
        mFeedDB = new FeedDB();
        initView();
        // Runs after initView because it binds panelRoot and mEditText, which initView assigns.
        initKeyboard();
        // Created on the main thread, so handleMessage runs there; a message whose what is 1
        // refetches replies.
        mHandler = new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    getFeedback();
                }
            }
        };
        // The thread is given this handler, and onDestroy and back both set its finish flag.
        mFeedbackThread = new FeedbackThread(mHandler);
        mFeedbackThread.start();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerSingleSettingActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.setting_feedback_layout;
    }

    public void initView() {
        mListView = findViewById(R.id.setting_feedback_listview);
        mEditText = findViewById(R.id.setting_feedback_input);
        mButton = findViewById(R.id.setting_feedback_input_btn);
        mInputLayout = findViewById(R.id.setting_feedback_input_layout);
        panelRoot = findViewById(R.id.panel_root);
        // Caps typed input at 300 characters.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});

        mMsgList = mFeedDB.queryAll();

        // The adapter gets a snapshot array plus FeedDB; its callback removes a message from
        // mMsgList and rebuilds the adapter with the shorter array.
        mAdapter = new FeedbackAdapter(mMsgList.toArray(), this, mFeedDB, message -> {
            if (mMsgList != null) {
                mMsgList.remove(message);
                refreshList(mMsgList.toArray());
            }
        });
        mListView.setAdapter(mAdapter);

        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The panel under the input is visible only while the input has focus.
                if (hasFocus) {
                    panelRoot.setVisibility(View.VISIBLE);
                } else {
                    panelRoot.setVisibility(View.GONE);
                }
            }
        });

        mButton.setOnTouchListener(UiUtils.addPressedEffect);

        mListView.setClickable(true);
        // Rows cannot take focus, so taps on the list do not pull focus away from the input.
        mListView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Hides keyboard and panel on each touch-down but returns false, so the list still scrolls
        // and handles clicks.
        mListView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideKeyboard();
            }
            return false;
        });
        // Fetches server replies right after the stored history is shown; they are appended later,
        // on success.
        getFeedback();

        mEditText.setHint(getString(R.string.setting_feedback_input_tips));

        mButton.setOnClickListener(v -> {
            send();
        });


        // Stacks from the bottom only when there are more messages than 100dp rows that fit the
        // screen height, using integer division. For example, with a 1920px screen and 300px per
        // 100dp the limit is 6, so 7 messages stack from the bottom and 6 do not.
        if (mMsgList.size() > ScreenUtils.getScreenHeight() / ScreenUtils.dip2px(100)) {
            mListView.setStackFromBottom(true);
        } else {
            mListView.setStackFromBottom(false);
        }

        // Selecting the position equal to the count scrolls to the last row.
        mListView.setSelection(mAdapter.getCount());

        ImageView photoBtn = findViewById(R.id.photoBtn);
        photoBtn.setOnTouchListener(UiUtils.addPressedEffect);
        photoBtn.setOnClickListener(v -> {
            hideKeyboard();
            sendPhoto();
        });

        new SoftKeyBoardListener(this).setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtil.e("键盘显示");
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtil.e("键盘隐藏");
                // When the soft keyboard closes, the panel is hidden with it.
                hideKeyboard();
            }
        });
    }


    private void initKeyboard() {
        // The callback mirrors the panel visibility that KeyboardUtil reports.
        KeyboardUtil.attach(this, panelRoot, show -> {
            LogUtil.d("面板是否展示={}", show);
            if (show) {
                panelRoot.setVisibility(View.VISIBLE);
            } else {
                panelRoot.setVisibility(View.GONE);
            }
        });
        KPSwitchConflictUtil.attach(panelRoot, mEditText);
    }


    private void send() {
        // Does nothing when the input is empty; whitespace-only text still counts as content.
        if (!isEmpty()) {
            final String contentTemp = mEditText.getText().toString();
            // Either command text uploads logs instead of being sent as feedback.
            if (contentTemp.equals(UPLOAD_COMMAND) || contentTemp.equals("debugdebug")) {
                // Only completion shows the success tip; on error the loading block is removed and
                // nothing is posted as feedback.
                Subscriber<String> subscriber = new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        hideBlockLoading();
                        TipDialogTools.showOk(SettingFeedbackActivity.this, R.string.album_upload_success, 1000);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideBlockLoading();
                    }

                    @Override
                    public void onNext(String s) {
                        // Do nothing
                    }
                };
                showBlockLoading();
                if (logApi != null) {
                    // The log database is read on the background executor, off the main thread.
                    AppTools.getAppExecutors().backThread().execute(() -> {
                        List<LogData> queryLog = LogDatabase.getInstance().logDao().query(1000 * 2);
                        if (queryLog != null && !queryLog.isEmpty()) {
                            StringBuilder builder = new StringBuilder();
                            // Messages of the returned log rows are joined with no separator.
                            for (LogData logData : queryLog) {
                                builder.append(logData.getMessage());
                            }
                            String content = builder.toString();
                            // The upload is cut to its first 65536 characters, so 70000 joined
                            // characters become 65536.
                            if (content.length() > 65536) {
                                content = content.substring(0, 65536);
                            }
                            logApi.save(content)
                                    .subscribe(subscriber);
                        } else {
                            // With no stored log rows the command text is posted as ordinary
                            // feedback, called from the background thread.
                            sendMessage(contentTemp);
                        }
                    });
                }
            } else {
                sendMessage(contentTemp);
            }
            // The input is cleared at once, before any reply; after a failed text send, the error
            // dialog's confirm button puts the text back.
            mEditText.setText("");
        }

    }

    public void sendPhoto() {

        // Stops with a toast when external storage is not available, before any picker opens.
        if (!SDCardUtils.isSDCardEnableByEnvironment()) {
            IxvirioUtils.showSDCardUnMountedToast(SettingFeedbackActivity.this);
            return;
        }
        new BottomSheet.BottomActionSheetBuilder(this)
                .setTitle(R.string.setting_feedback_send_photo)
                .addAction(R.string.take_photo, (dialog, which) -> {
                    dialog.dismiss();
                    //确认拍照权限
                    if (PermissionUtils.hasSelfPermissions(SettingFeedbackActivity.this, android.Manifest.permission.CAMERA)) {
                        takePicFromCamera();
                    } else {
                        // Without camera permission an explanation is shown and a request made;
                        // onPermissionAllowWithCamera continues with takePicFromCamera once it is
                        // granted.
                        PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_CAMERA, "提交反馈");
                        requestPermissionCamera();
                    }
                })
                .addAction(R.string.pick_from_photo, (dialog, which) -> {
                    dialog.dismiss();
                    //确认相册权限
                    if (PermissionUtils.hasSelfPermissions(SettingFeedbackActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        takePicFromLocalAlbum();
                    } else {
                        requestPermissionStorage();
                    }
                })
                .build()
                .show();
    }

    private void takePicFromCamera() {
        // The helper is created once and reused for later captures.
        if (mCameraHelper == null) {
            mCameraHelper = new CameraHelper();
        }
        mCameraHelper.start(SettingFeedbackActivity.this, path -> {
            // An empty path means no picture came back, so a toast is shown instead of sending.
            if (StringUtils.isEmpty(path)) {
                Toast.makeText(getApplicationContext(), R.string.chat_send_picture_send_no_select, Toast.LENGTH_LONG).show();
            } else {
                sendPhotoMsg(path);
            }
        }, "提交反馈");
    }


    private void takePicFromLocalAlbum() {
        if (fileExplorerHelper == null) {
            fileExplorerHelper = new FileExplorerHelper();
        }
        // Passes 1 to the helper and sends only the first returned file; a null or empty list
        // sends nothing.
        fileExplorerHelper.start(SettingFeedbackActivity.this, 1, fileList -> {
            if (fileList == null || fileList.isEmpty()) {
                return;
            }
            FileExplorerHelper.ExploreFile file = fileList.get(0);
            sendPhotoMsg(file.getPath());
        }, "提交反馈");
    }

    private void sendPhotoMsg(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight without
        // loading pixels, so the message can carry the image size cheaply.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, options);

        FeedbackPhoto message = new FeedbackPhoto();
        LogUtil.d("反馈图片地址={}", path);
        message.setImagePath(path);
        message.setUserType(1);  //1=user, 2=system
        message.setStatus(-1);  //1=success, -1=fail
        message.setSize(options.outWidth, options.outHeight);
        // The photo stays out of mMsgList and FeedDB unless the upload succeeds; on failure the
        // error dialog gets null, so no text is restored.
        message.send(new HttpResponse(this) {
            @Override
            public void onStart() {
                showBlockLoading(getString(R.string.sending));
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                hideBlockLoading();
                message.setStatus(1);  //1=success, -1=fail
                mFeedDB.insertOrUpdate(message);
                mMsgList.add(message);
                refreshList(mMsgList.toArray());

                showSuccessDialog();
            }

            @Override
            public void onError(int errCode) {
                LogUtil.d("反馈图片发送错误信息={}", errCode);
                hideBlockLoading();
                super.onError(errCode);
                showErrorDialog(null);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds the adapter from the given array, then reapplies the bottom-stacking rule from
     * initView and scrolls to the last row. The threshold reads mMsgList's size, so callers pass
     * mMsgList's contents.
     */
    private void refreshList(Object[] msg) {
        if (mAdapter != null) {
            mAdapter.refresh(msg);

            if (mMsgList.size() > ScreenUtils.getScreenHeight() / ScreenUtils.dip2px(100)) {
                mListView.setStackFromBottom(true);
            } else {
                mListView.setStackFromBottom(false);
            }

            mListView.setSelection(mAdapter.getCount());
        }
    }

    /**
     * Redraws the current rows without new data; getFeedback uses it when only the feedback name
     * changed.
     */
    private void refreshList() {
        if (mAdapter != null) {
            mAdapter.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFeedbackThread != null) {
            mFeedbackThread.setFinish(true);
        }
    }

    @Override
    public void back() {
        super.back();
        // Back sets the finish flag too, ahead of onDestroy.
        if (mFeedbackThread != null) {
            mFeedbackThread.setFinish(true);
        }
        backToPreActivity();
    }

    public void backToPreActivity() {
        hideKeyboard();

    }

    /**
     * Fetches the feedback name, URL and reply list from the server. The name and URL are stored
     * in FeedbackInfo, and isChanged compares the new name with the stored one before it is
     * overwritten.
     */
    public void getFeedback() {
        HttpResponse httpResponse = new HttpResponse(this) {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);

                String fb_name = data.optString("fb_name");
                String fb_url = data.optString("fb_url");

                boolean isChanged = !fb_name.equals(FeedbackInfo.getFeedbackName());

                FeedbackInfo.setFeedbackName(fb_name);
                FeedbackInfo.setFeedbackUrl(fb_url);

                JSONArray array = data.optJSONArray("list");
                // With no replies nothing is appended, so the list is redrawn only when the name
                // changed.
                if (array == null || array.length() == 0) {
                    if (isChanged) {
                        refreshList();
                    }

                    return;
                }

                Vector<FeedbackMessage> vector = new Vector<FeedbackMessage>();

                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonRecord = array.optJSONObject(i);

                    FeedbackMessage message = new FeedbackMessage();
                    // Each reply gets id -1, like a new text message, and its ts is read from the
                    // record as an int.
                    message.setId(-1);
                    message.setContent(jsonRecord.optString("content"));
                    message.setTs(jsonRecord.optInt("ts"));
                    message.setUserType(2);     //1=user, 2=system
                    message.setStatus(1);       //1=success, -1=fail
                    vector.add(message);
                }

                // Sorted newest first, then appended after the existing messages.
                sort(vector);
                mMsgList.addAll(vector);
                refreshList(mMsgList.toArray());

                // Rows are written to FeedDB after the list has been shown.
                for (int i = 0; i < vector.size(); i++) {
                    mFeedDB.insertOrUpdate(vector.get(i));
                }
            }

            @Override
            public void onError(int errCode) {
                super.onError(errCode);
            }
        };
        new HttpHelper(httpResponse).getFeedback();
    }

    /**
     * Posts one text message as type text. The message carries the adjusted current time in
     * seconds and reaches the list and FeedDB only after success; the first success also triggers
     * one getFeedback.
     */
    public void sendMessage(final String content) {
        final FeedbackMessage msg = new FeedbackMessage();
        msg.setId(-1);
        msg.setContent(content);
        msg.setTs(TimeTools.getAdjustCurrentSeconds());
        msg.setUserType(1);     //1=user, 2=system

        HttpResponse httpResponse = new HttpResponse(this) {
            @Override
            public void onStart() {
                showBlockLoading(getString(R.string.sending));
                super.onStart();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                hideBlockLoading();
                msg.setStatus(1);  //1=success, -1=fail
                mFeedDB.insertOrUpdate(msg);
                mMsgList.add(msg);

                refreshList(mMsgList.toArray());
                showSuccessDialog();

                if (isFirstMessage) {
                    isFirstMessage = false;
                    getFeedback();
                }
            }

            @Override
            public void onError(int errCode) {
                hideBlockLoading();
                // Passes the text along so the error dialog's confirm button can put it back into
                // the emptied input.
                showErrorDialog(content);
            }
        };

        new HttpHelper(httpResponse).postFeedback(content, "text");
    }

    /**
     * True when there is no input view, no text, or zero characters.
     */
    public boolean isEmpty() {
        if (mEditText == null || mEditText.getText() == null || mEditText.getText().length() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Hides both the soft keyboard and the panel.
     */
    public void hideKeyboard() {
        KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
    }

    /**
     * Sorts in place by ts, descending: for ts values 100 and 250 the comparator returns 150 when
     * lhs is 100, so 250 comes first.
     */
    private void sort(Vector<FeedbackMessage> msg) {
        Collections.sort(msg, new Comparator<FeedbackMessage>() {
            @Override
            public int compare(FeedbackMessage lhs, FeedbackMessage rhs) {
                return (int) (rhs.getTs() - lhs.getTs());
            }
        });
    }

    /**
     * Forces the keyboard hidden through both the window mode and InputMethodManager before
     * showing a confirm dialog whose two buttons only dismiss it.
     */
    private void showSuccessDialog() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // A detached input has no window token, so hideSoftInputFromWindow is skipped.
        if (mEditText.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        hideKeyboard();

        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(R.string.setting_feedback_ok);
        dialog.setConfirmText(R.string.confirm);
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Confirming with non-null content writes it back into the input and puts the cursor after it;
     * cancel only dismisses.
     */
    private void showErrorDialog(final String content) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        hideKeyboard();

        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(R.string.setting_feedback_error_tips);
        dialog.setConfirmText(R.string.confirm);
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                if (content != null) {
                    mEditText.setText(content);
                    mEditText.setSelection(content.length());
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onPermissionAllowWithCamera() {
        super.onPermissionAllowWithCamera();
        takePicFromCamera();
    }
}
