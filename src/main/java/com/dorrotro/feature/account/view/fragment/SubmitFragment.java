/*
 * Collects a new account's profile (avatar, nickname, gender, password and invitation code) and
 * hands it to SubmitPresenter to register. Arguments from a third-party sign-in seed the gender,
 * avatar URL and nickname. When no nickname arrives, a random pet name is drawn from a
 * gender-keyed pool, and tapping the "tv_progress" text draws another with a short pop animation.
 * Gender taps restyle the labels and underlines and swap the default avatar, and every edit
 * re-checks whether the complete button may be enabled. Avatar images come from the album or the
 * camera through helpers that feed a crop step, and the cropped file becomes the path sent at
 * registration.
 */
package com.dorrotro.feature.account.view.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.app.BaseMoreFragment;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.CameraHelper;
import com.dorrotro.common.tools.CropHelper;
import com.dorrotro.common.tools.FileExplorerHelper;
import com.dorrotro.common.tools.FileTools;
import com.dorrotro.common.util.PermissionAlerterUtils;
import com.dorrotro.common.util.PermissionUtil;
import com.dorrotro.common.widget.text.SimpleTextWatcher;
import com.dorrotro.feature.account.R;
import com.dorrotro.feature.account.presenter.SubmitPresenter;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.view.SubmitView;
import com.dorrotro.feature.account.view.activity.AccountActivity;
import com.dorrotro.feature.account.view.widget.ShapedImageView;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.FileUtils;
import com.dorrotro.lib.utils.StringUtils;

import java.io.File;
import java.util.Random;

import permissions.dispatcher.PermissionUtils;

public class SubmitFragment extends BaseMoreFragment implements SubmitView {

    /**
     * Built once on first use in showPhotoDialog and then kept, so later permission grants can
     * dismiss it if it is still showing.
     */
    private BottomSheet bottomSheet = null;
    /**
     * These picker and crop helpers are created lazily on first use and reused for later picks.
     */
    private CameraHelper cameraHelper;
    private CropHelper cropHelper;
    private FileExplorerHelper fileExplorerHelper;
    /**
     * Avatar source: empty or a URL from the arguments, or a local path from the crop step; once
     * register runs it may also hold a fixed string picked by gender.
     */
    private String photoPath = null;
    private String cameraPhotoPath = null;
    private ShapedImageView ivAvatar;
    /**
     * Stays GENDER_UNKNOWN until the arguments or a gender tap set it; while it is unknown the
     * complete button stays disabled.
     */
    private int sex = Account.GENDER_UNKNOWN;
    private EditText editNikename;
    private RelativeLayout btnMale, btnFemale;
    private View mViewWomen, mViewMan;
    private EditText editPasswd, editInvit;
    private Button btnComplete;
    private SubmitPresenter presenter;
    private TextView mTvMan, mTvWomen, mTvAvatar;// 是否显示上传头像半透明文案
    private TextView mProgress; // 换一个

    /**
     * Nickname pools: updateName picks one entry uniformly at random, the women's list for female
     * or unknown gender and the men's list for male.
     */
    private String[] mWomenNames = new String[]{"亲爱的", "老婆", "宝贝", "媳妇", "女神", "小姐姐",
            "小仙女", "乖乖", "太太", "国产小仙女", "进口小祖宗", "心动女嘉宾", "养猪的仙女", "你的官方女友", "温柔女杀手", "妲己",
            "猫南北", "清纯小仙女", "保护我方输出", "村长家的小花猪", "秘书", "酿醋厂厂长", "你的氧气", "星辰", "你的养乐多", "嫩草", "honey",
            "娃他妈", "傻姑娘", "傻傻惹你爱", "心里只有你", "夫人", "小亲亲", "小美女", "小可爱", "小绵羊", "嫩宝宝", "小妞", "娘子"};
    private String[] mManNames = new String[]{"亲爱的", "老公", "男神", "小哥哥", "大猪蹄子", "崽崽", "先生", "欧巴", "哥哥", "优秀男嘉宾",
            "仙女养的猪", "你的官方男友", "撩妹狙击手", "小弟乔治", "大哥佩奇", "纣王", "无辜小勇士", "输出", "地主家的傻儿子", "精致的猪猪男孩", "自家小奶狗", "贤夫", "二狗子也有魅力",
            "安稳大哥", "宇宙无敌小相公", "小仙女家的管家", "酿醋厂厂长", "老牛", "honey", "娃他爸", "小鲜肉", "老腊肉", "总裁", "当家的", "小嫩肉"};

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up before the listeners and arguments are applied, because setText on
        // the nickname fires the text watcher, which reads btnComplete and the password field.
        View view = inflater.inflate(R.layout.account_fragment_submit, null);
        TopBarLayout topbar = view.findViewById(R.id.tl_topbar);
        topbar.setTitle(R.string.account_register_submit);
        topbar.setTitleTextColor(Color.BLACK);
        ivAvatar = view.findViewById(R.id.iv_avatar);
        editNikename = view.findViewById(R.id.edit_nikename);
        btnMale = view.findViewById(R.id.btn_male);
        btnFemale = view.findViewById(R.id.btn_female);
        editPasswd = view.findViewById(R.id.edit_passwd);
        mViewWomen = view.findViewById(R.id.view_women);
        mViewMan = view.findViewById(R.id.view_man);
        mTvAvatar = view.findViewById(R.id.tv_avatar);
        mTvWomen = view.findViewById(R.id.tv_women);
        mTvMan = view.findViewById(R.id.tv_man);
        editInvit = view.findViewById(R.id.edit_invit);
        btnComplete = view.findViewById(R.id.bt_complete);
        mProgress = view.findViewById(R.id.tv_progress);

        editNikename.addTextChangedListener(textWatcher);
        editPasswd.addTextChangedListener(textWatcher);
        ivAvatar.setOnClickListener(customClickListener);
        btnComplete.setOnClickListener(customClickListener);
        btnMale.setOnClickListener(this);
        btnFemale.setOnClickListener(this);
        mProgress.setOnClickListener(this);
        mNumberAnim = new NumberAnim();
        // Shrinks the text to 80% while pressed and restores it on release or cancel; returning
        // false leaves the event unconsumed, so the click still reaches onClick.
        mProgress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mProgress.setScaleX(0.8F);
                        mProgress.setScaleY(0.8F);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mProgress.setScaleX(1.0F);
                        mProgress.setScaleY(1.0F);
                        break;
                }
                return false;
            }
        });
        Bundle arguments = getArguments();
        LogUtil.d("karma 进入注册页面信息：{}", arguments);
        if (arguments != null) {
            LogUtil.d("karma 进入注册页面信息：{}", arguments.toString());
            // Argument keys read here are "gender" as an int, "avater" as the avatar URL and
            // "third_nickname"; missing keys fall back to unknown gender and empty strings.
            sex = arguments.getInt("gender", Account.GENDER_UNKNOWN);
            photoPath = arguments.getString("avater", "");
            editNikename.setText(arguments.getString("third_nickname", ""));
        }
        // The underline and default avatar are restyled only for a known gender; with unknown
        // gender these views are left as inflated.
        if (Account.GENDER_UNKNOWN != sex) {
            btnMale.setSelected(Account.GENDER_MALE == sex);
            btnFemale.setSelected(Account.GENDER_FEMALE == sex);
            updateViewHeight(sex);
        }
        // With no nickname from the third-party platform, a random one is filled in, always from
        // the women's pool.
        if (StringUtils.isEmpty(editNikename.getText().toString())) { // 昵称获取不到重新取一下名
            updateName(Account.GENDER_FEMALE);
        }
        // Shows the argument URL, or a default drawable when it is empty; for unknown gender that
        // is the women's drawable.
        showAvatar(photoPath);

        // Created after the text listeners have already run, which works because updataButton, the
        // method those listeners call, does not touch the presenter.
        presenter = new SubmitPresenter(this, new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource()));
        return view;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Avatar taps go straight to the album once the image permission check passes; the bottom
        // sheet with the camera option is built only by showPhotoDialog.
        if (view.getId() == R.id.iv_avatar) {
            if (PermissionUtil.checkImagePermission(this, "设置头像")) {
                takePicFromPhoto();
            }
        } else if (view.getId() == R.id.btn_male) {
            btnFemale.setSelected(false);
            btnMale.setSelected(true);
            sex = Account.GENDER_MALE;
            updateViewHeight(sex);
            updataButton();
        } else if (view.getId() == R.id.btn_female) {
            btnMale.setSelected(false);
            btnFemale.setSelected(true);
            sex = Account.GENDER_FEMALE;
            updateViewHeight(sex);
            updataButton();
        } else if (view.getId() == R.id.bt_complete) {
            register();
        } else if (view.getId() == R.id.tv_progress) {
            mNumberAnim.showAnimator(view);
            updateName(sex);
        }
    }

    private void showAvatatNote() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setMessage(R.string.account_avatar_upload);
        confirmDialog.setConfirmText(getString(R.string.confirm));
        confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    @Override
    public void showFaildDialog() {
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
    public void login(Account account) {
        if (getActivity() instanceof AccountActivity) {
            ((AccountActivity) getActivity()).goHomePage();
        } else {
            Router.Singleton.createSpouseSearchStation().setFrom(AccountActivity.class.getName()).start(getActivity());
        }
    }

    private void showPhotoDialog() {
        if (bottomSheet == null) {
            BottomSheet.BottomActionSheetBuilder builder = new BottomSheet.BottomActionSheetBuilder(getContext());
            builder.setTitle(R.string.account_avatar_add);
            // Without CAMERA permission this shows an explanatory alert and requests the
            // permission; onPermissionAllowWithCamera later dismisses the sheet and retries.
            builder.addAction(R.string.account_avatar_camera, (dialog, index) -> {
                dialog.dismiss();
                if (PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CAMERA)) {
                    takePicFromCamera();
                } else {
                    PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_CAMERA, "设置头像");
                    requestPermissionCamera();
                }
            });
            builder.addAction(R.string.account_avatar_album, (dialog, index) -> {
                dialog.dismiss();
                if (PermissionUtil.checkImagePermission(this, "设置头像")) {
                    takePicFromPhoto();
                }
            });
            bottomSheet = builder.build();
        }
        bottomSheet.show();
    }

    private void showAvatar(String url) {
        if (StringUtils.isEmpty(url)) {
            mTvAvatar.setVisibility(View.VISIBLE);
            // Female and unknown both load the women's icon and only male loads the man's; the
            // "tv_avatar" hint is visible only while no real avatar is set.
            GlideApp.with(ivAvatar.getContext())
                    .load(sex == Account.GENDER_FEMALE
                            ? R.drawable.icon_avatar_default_women
                            : sex == Account.GENDER_UNKNOWN ? R.drawable.icon_avatar_default_women : R.drawable.icon_avatar_default_man)
                    .into(ivAvatar);
        } else {
            mTvAvatar.setVisibility(View.GONE);
            // Every non-empty path, URL or local file alike, goes through GlideUriBuilder with
            // default options keyed by the same string.
            GlideApp.with(ivAvatar.getContext())
                    .load(new GlideUriBuilder(url).build())
                    .defaultOptions(url)
                    .into(ivAvatar);
        }
    }


    private void register() {
        showLoading();
        // A URL avatar is swapped for its file in Glide's disk cache. Example: an http URL that
        // Glide cached earlier yields the cache file's absolute path, while an uncached one yields
        // "" and falls through to the next step.
        if (!StringUtils.isEmpty(photoPath) && photoPath.startsWith("http")) {
            File file = GlideAppTools.getDiskCacheFile(photoPath);
            photoPath = FileUtils.isFileExists(file) ? file.getAbsolutePath() : "";
            LogUtil.d("karma 第三方本地图片路径：{}", photoPath);
        }
        // An empty path is replaced by a fixed string chosen by gender: female gets the first and
        // male or unknown the second. Because photoPath is overwritten, a second call sends that
        // string again instead of the URL.
        if (StringUtils.isEmpty(photoPath)) {
            photoPath = sex == Account.GENDER_FEMALE ? "5D1EB3316C377914W" : "AE885FD0FA09F129M";
        }
        // The original arguments travel with the form values; the password and invitation code are
        // passed exactly as typed, with no trimming here.
        presenter.register(getArguments(), photoPath,
                editNikename.getText().toString(),
                sex,
                editPasswd.getText().toString(),
                editInvit.getText().toString());
    }

    /**
     * Enabled only when all three hold: a non-empty nickname, a known gender and a password of at
     * least six characters. Example: nickname "老公", male, password "abc12" (5 chars) stays
     * disabled, while "abc123" enables it.
     */
    public void updataButton() {
        boolean enable = !StringUtils.isEmpty(editNikename.getText().toString());
        enable = Account.GENDER_UNKNOWN == sex ? false : enable;
        enable = (!StringUtils.isEmpty(editPasswd.getText().toString()) && editPasswd.getText().toString().length() >= 6) ? enable : false;
        btnComplete.setEnabled(enable);
    }

    private void takePicFromPhoto() {
        if (fileExplorerHelper == null) {
            fileExplorerHelper = new FileExplorerHelper();
        }
        // Asks for a single item and crops only the first result; a null or empty result leaves
        // the avatar unchanged.
        fileExplorerHelper.start(this, 1, result -> {
            if (result != null && !result.isEmpty()) {
                String path = result.get(0).getPath();
                LogUtil.d("注册图片地址：{}", path);
                startCropImage(path);
            }
        }, "设置头像");
    }

    private void takePicFromCamera() {
        if (cameraHelper == null) {
            cameraHelper = new CameraHelper();
        }
        // Only a captured file that exists goes on to cropping.
        cameraHelper.start(this, file -> {
            if (FileUtils.isFileExists(file)) {
                startCropImage(file);
            }
        }, "设置头像");
    }

    private void startCropImage(String path) {
        if (cropHelper == null) {
            cropHelper = new CropHelper();
        }
        // On success the cropped file becomes photoPath and is displayed; if no file exists, the
        // previous avatar and path stay.
        cropHelper.start(this, path, true, file1 -> {
            if (FileUtils.isFileExists(file1)) {
                photoPath = FileTools.toPath(file1);
                showAvatar(photoPath);
            }
        });
    }

    @Override
    public void onPermissionAllowWithCamera() {
        super.onPermissionAllowWithCamera();
        // Closes the photo sheet if it is still open before retrying the camera now that
        // permission is granted.
        if (bottomSheet != null && bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
        takePicFromCamera();
    }

    @Override
    public void onPermissionDeniedWithCamera() {
        super.onPermissionDeniedWithCamera();
    }

    @Override
    public void onPermissionAllowWithStorage() {
        super.onPermissionAllowWithStorage();
        // Same pattern for storage: close the sheet if it is open, then reopen the album.
        if (bottomSheet != null && bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
        takePicFromPhoto();
    }

    @Override
    public void onPermissionDeniedWithStorage() {
        super.onPermissionDeniedWithStorage();
    }

    @Override
    public void onPermissionAllowWithReadImage() {
        super.onPermissionAllowWithReadImage();
        // Unlike the camera and storage grants, this one reopens the album without touching the
        // bottom sheet.
        takePicFromPhoto();
    }

    /**
     * Pop animation for the name-refresh text; it keeps the last animator so that rapid taps
     * restart the animation instead of stacking scale animations on the same view.
     */
    public class NumberAnim {
        private Animator lastAnimator;

        public void showAnimator(View target) {
            // Listeners are removed before cancel and end so the stale animation reports nothing,
            // and end leaves it at its final value before the new one starts.
            if (lastAnimator != null) {
                lastAnimator.removeAllListeners();
                lastAnimator.cancel();
                lastAnimator.end();
            }
            // Scales both axes together from 1.3 down to 1 over 200 ms.
            ObjectAnimator scaleAnim = ObjectAnimator.ofFloat(target, "scaleX", 1.3f, 1f);
            ObjectAnimator scaleAnim1 = ObjectAnimator.ofFloat(target, "scaleY", 1.3f, 1f);
            AnimatorSet hideAnimatorSet = new AnimatorSet();
            hideAnimatorSet.playTogether(scaleAnim, scaleAnim1);
            hideAnimatorSet.setDuration(200);
            lastAnimator = hideAnimatorSet;
            lastAnimator.start();
        }

    }

    private NumberAnim mNumberAnim;

    /**
     * Shared by the nickname and password fields, so an edit to either one re-runs the enable
     * check.
     */
    private TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            LogUtil.d("karma editable :{}", s);
            updataButton();
        }
    };

    /**
     * A new Random is built on each call; the parameter shadows the field, so the caller decides
     * which pool is used.
     */
    private void updateName(int sex) {
        if (sex == Account.GENDER_MALE) {
            if (mManNames != null && mManNames.length > 0) {
                int index = new Random().nextInt(mManNames.length);
                editNikename.setText(mManNames[index]);
            }
        } else {
            if (mWomenNames != null && mWomenNames.length > 0) {
                int index = new Random().nextInt(mWomenNames.length);
                editNikename.setText(mWomenNames[index]);
            }
        }
    }

    /**
     * Redraws the avatar first so the default drawable matches the new gender when no photo is
     * chosen. The chosen label then goes bold with a 3 dp underline and the other goes plain at 1
     * dp; any value other than male takes the female styling.
     */
    private void updateViewHeight(int sex) {
        showAvatar(photoPath);
        if (sex == Account.GENDER_MALE) {
            mTvMan.setTypeface(Typeface.DEFAULT_BOLD);
            mTvWomen.setTypeface(Typeface.DEFAULT);
            // setLayoutParams is called again after the height is edited in place so that the view
            // is laid out with the new value.
            mViewMan.getLayoutParams().height = DisplayHelper.dpToPx(3);
            mViewMan.setLayoutParams(mViewMan.getLayoutParams());

            mViewWomen.getLayoutParams().height = DisplayHelper.dpToPx(1);
            mViewWomen.setLayoutParams(mViewWomen.getLayoutParams());
        } else {
            mTvMan.setTypeface(Typeface.DEFAULT);
            mTvWomen.setTypeface(Typeface.DEFAULT_BOLD);
            mViewMan.getLayoutParams().height = DisplayHelper.dpToPx(1);
            mViewMan.setLayoutParams(mViewMan.getLayoutParams());

            mViewWomen.getLayoutParams().height = DisplayHelper.dpToPx(3);
            mViewWomen.setLayoutParams(mViewWomen.getLayoutParams());
        }
    }

    /**
     * Reports every key as handled, whatever its code.
     */
    @Override
    protected boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
