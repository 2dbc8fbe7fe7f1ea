/*
 * Photo send panel: on creation it reads a source image path from the "uri" argument, writes a
 * resized copy under the image base path, previews it and places itself relative to the screen
 * height. Send builds a JSON body with the caption, the resized file path and, when known, its
 * size, saves a Message, then uploads the file. On upload success the saved message gets the
 * returned URL and is sent; on failure it is marked as errored. A caption field and a face
 * keyboard fragment, found by FACEKEYBOARD_TAG in the activity's fragment manager, alternate with
 * the system keyboard, tracked by isFaceState. Cancel and send both tear the keyboards down and
 * call the host activity's listener.
 */
package com.ixvirio.app.classes.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.R;
import com.ixvirio.app.helper.IxvirioConst;
import com.ixvirio.app.message.Message;
import com.ixvirio.app.message.MessageList;
import com.ixvirio.app.net.ImageUploader;
import com.ixvirio.app.utils.ImageUtils;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.UiUtils;
import com.ixvirio.app.utils.IxvirioFun;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class SendPhotoFragment extends Fragment {
    private static final String FACEKEYBOARD_TAG = "facekeyboard";

    /**
     * The host activity, cast in onAttach; cancel and send both call onHidePhotoBoard on it.
     */
    private IHomeBottomBarPhotoBoardClickListener callback = null;
    /**
     * Cancelled in onDestroy, which also drops any keyboard task still pending.
     */
    private Timer timer = new Timer();
    private EditText editTextContext;
    /**
     * True while the face keyboard is the visible one; switchKeyboard reads it to choose the
     * direction, and resetStatus and removeFacekeyboard clear it.
     */
    private boolean isFaceState = false;

    /**
     * Holds the source path only briefly: initPhotoPreview replaces it with the resized copy's
     * path, which is the file that gets uploaded, put in the message and cached.
     */
    private String photoFileName = null;

    /**
     * Both stay 0 when resizing returns no size, and a zero height makes send leave width and
     * height out of the JSON.
     */
    private Integer photoHeight = 0;
    private Integer photoWidth = 0;
    private ImageView imageViewPreview = null;

    /**
     * 图片面板回调
     */
    public interface IHomeBottomBarPhotoBoardClickListener {
        public void onHidePhotoBoard();
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Fails fast with a ClassCastException when the host activity does not implement the
            // listener.
            callback = (IHomeBottomBarPhotoBoardClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement IHomeBottomBarStatusBoardClickListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sendphoto, container, false);
        initViews(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        editTextContext.requestFocus();
        // The keyboard is shown 500 ms later on the Timer thread, after focus is requested. Each
        // resume schedules another task on the same Timer.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editTextContext.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editTextContext, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 500);
    }

    private void initViews(View v) {
        // 控制位置margin
        RelativeLayout layoutMain = v.findViewById(R.id.layout_main);
        // measure(0, 0) is an unspecified measure spec, so this gives the layout's natural height
        // before any layout pass.
        layoutMain.measure(0, 0);
        int height = layoutMain.getMeasuredHeight();

        // The view was inflated with the container and attachToRoot false, so it carries params
        // built by the container; this cast needs that container to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
        // Example: screen height 1920, panel height 300 and status bar 60 give 1920 * 0.4502 - 300
        // - 60 = 504.38, truncated to 504; any result below 5dp, negative ones included, is raised
        // to 5dp.
        params.topMargin = (int) (ScreenUtils.getScreenHeight() * 0.4502 - height - IxvirioFun.getStatusBarHeight());
        if (params.topMargin < ScreenUtils.dip2px(5.0F)) {
            params.topMargin = ScreenUtils.dip2px(5.0F);
        }
        v.setLayoutParams(params);

        // 发送图片预览
        imageViewPreview = v.findViewById(R.id.imageViewPreview);
        // Runs before the caption field is looked up, since it only needs the preview view and the
        // fragment arguments.
        initPhotoPreview();

        // 取消按钮
        Button btnCancel = v.findViewById(R.id.button_cancel);
        btnCancel.setOnTouchListener(UiUtils.addPressedEffect);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                removeFacekeyboard();
                hideSystemSoftKeyboard();
                callback.onHidePhotoBoard();
            }
        });

        // 发送按钮
        Button btnSend = v.findViewById(R.id.button_send);
        btnSend.setOnTouchListener(UiUtils.addPressedEffect);
        btnSend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String content = editTextContext.getText().toString();

                JSONObject messageContent = new JSONObject();
                try {
                    messageContent.put("title", content);
                    // By now this is the resized copy's path, not the original source.
                    messageContent.put("tmpurl", photoFileName);
                    if (photoHeight != 0) {
                        messageContent.put("width", photoWidth);
                        messageContent.put("height", photoHeight);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Saved before uploading so that the success callback can find it again in
                // MessageList by its id.
                Message messageSender = new Message("f002", messageContent.toString());
                messageSender.save(null, false);
                UploadPhoto(messageSender);

                editTextContext.setText("");

                hideSystemSoftKeyboard();
                removeFacekeyboard();
                callback.onHidePhotoBoard();
            }
        });

        // 内容
        editTextContext = v.findViewById(R.id.edittext_content);
        // Touching the field switches back to the system keyboard; returning false lets the
        // EditText still handle the touch.
        editTextContext.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetStatus();
                return false;
            }
        });

        // 表情按钮
        Button faceButton = v.findViewById(R.id.facebutton);
        faceButton.setOnTouchListener(UiUtils.addPressedEffect);
        faceButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switchKeyboard(view);            // 切换表情键盘
            }
        });
    }

    /**
     * Unlike removeFacekeyboard, this only hides the face keyboard fragment, so switchKeyboard can
     * show the same instance again later.
     */
    private void resetStatus() {
        // 隐藏表情键盘，显示系统键盘
        getView().findViewById(R.id.facebutton).setBackgroundResource(R.drawable.facebutton);
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(FACEKEYBOARD_TAG);
        if (fragment != null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.hide(fragment);
            ft.commit();
        }

        // 显示系统键盘
        showSystemSoftKeyboard();

        isFaceState = false;
    }

    // 移除表情面板
    private void removeFacekeyboard() {
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(FACEKEYBOARD_TAG);
        if (fragment != null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.remove(fragment);
            ft.commit();
        }

        isFaceState = false;
    }

    // 转换表情键盘和系统键盘
    private void switchKeyboard(View v) {
        if (isFaceState) {        // 当前是表情键盘
            // 隐藏表情键盘，显示系统键盘
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(FACEKEYBOARD_TAG);
            if (fragment != null) {
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.hide(fragment);
                ft.commit();
            }

            // 显示系统键盘
            showSystemSoftKeyboard();

            // 更换背景
            v.setBackgroundResource(R.drawable.facebutton);

            // 更改状态
            isFaceState = false;
        } else {            // 当前是系统键盘
            // 隐藏系统键盘
            hideSystemSoftKeyboard();

            // 显示表情键盘
            // 更换背景
            v.setBackgroundResource(R.drawable.keyboardbutton);

            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(FACEKEYBOARD_TAG);
            // The first switch creates the face keyboard and passes the caption field's view id
            // under "id"; later switches show the hidden instance again.
            if (fragment == null) {
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                FaceKeyboardFragment faceKeyboardFragment = new FaceKeyboardFragment();

                Bundle arguments = new Bundle();
                arguments.putInt("id", R.id.edittext_content);
                faceKeyboardFragment.setArguments(arguments);

                ft.add(R.id.facekeyboard_container, faceKeyboardFragment, FACEKEYBOARD_TAG);
                ft.commit();
            } else {
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.show(fragment);
                ft.commit();
            }

            // 更改状态
            isFaceState = true;
        }
    }

    // 显示系统键盘
    private void showSystemSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) (getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE));
        inputMethodManager.showSoftInput(editTextContext, InputMethodManager.SHOW_IMPLICIT);
    }

    // 隐藏系统键盘
    private void hideSystemSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) (getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE));
        inputMethodManager.hideSoftInputFromWindow(editTextContext.getWindowToken(), 0);
    }

    private void initPhotoPreview() {
        // 原始图片
        photoFileName = getArguments().getString("uri");

        // 生成目标文件路径地址
        String ramdomFileNameString = new StringBuilder("/").append(String.valueOf((int) (Math.random() * 1000000))).append(".jpg").toString();
        String imgFilePath = new StringBuilder(String.valueOf(IxvirioConst.IMAGE_BASE_PATH)).append(ramdomFileNameString).toString();

        // 缩放图片
        ImageSize imageSize = ImageUtils.resizeImageEx(photoFileName, imgFilePath);

        // On a null size the dimensions stay 0, but the preview and photoFileName still point at
        // the target path.
        if (imageSize != null) {
            photoHeight = imageSize.getHeight();
            photoWidth = imageSize.getWidth();
        }

        imageViewPreview.setImageURI(Uri.parse(imgFilePath));

        photoFileName = imgFilePath;
    }

    /**
     * Uploads whatever photoFileName holds when called; the callbacks act on the message that send
     * saved.
     */
    public void UploadPhoto(final Message message) {
        final ImageUploader headicoImageUploader = new ImageUploader(new ImageUploader.UploadResponse() {
            @Override
            public void start() {
            }

            @Override
            public void success(JSONObject respose) {
                // A null response counts as neither success nor failure, so the message is left as
                // it is.
                if (respose != null) {
                    // The local variable below shadows the parameter, so the instance held in
                    // MessageList is the one that gets the URL and is sent.
                    Integer messageID = message.getId();

                    Message message = MessageList.getInstance().getByMessageID(messageID);
                    if (message != null) {
                        try {
                            message.setPhotoURL(respose.getString("url"));

                            // Runs before send(), with the URL just set on the message and the
                            // local resized file.
                            ImageUtils.cacheToDisc(message.getPhotoUrl(), photoFileName);

                            message.send();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void faild(JSONObject respose) {
                error();
            }

            @Override
            public void error() {
                // As a failed send: the message is marked -2 (Error), which offers the resend.
                message.setStatusAndSave(-2);
                // Broadcasts a refresh so that the message list can redraw with the new status.
                Ixvirio.getInstance().sendBroadcast(new Intent("com.ixvirio.refreshMessageListView"));
                Toast.makeText(Ixvirio.getInstance(), R.string.network_error, Toast.LENGTH_LONG).show();
            }
        });

        // 上传图片
        headicoImageUploader.uploadPhoto(photoFileName);
    }

    public void onDestroy() {
        super.onDestroy();

        // Stops the Timer so that a pending keyboard task does not run after the fragment is gone.
        timer.cancel();

        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(FACEKEYBOARD_TAG);
        if (fragment != null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.remove(fragment);
            // commitAllowingStateLoss because onDestroy can run after the activity state has been
            // saved, when a plain commit throws an IllegalStateException.
            ft.commitAllowingStateLoss();
        }
    }
}
