/*
 * Collects a new account's nickname, avatar, birthday and gender during registration, and posts
 * them as one RegisterInputInfoEvent to the hosting activity's event bus once every check passes.
 * onCreateView seeds the values either from an AuthTokenData parcel or from separate arguments,
 * then fills the views from them. The shared click listener opens the avatar picker, the birthday
 * dialog or the gender dialog. Each picker callback writes back into mName, mIconUri, mBirthDay,
 * mGender and calendar, and the next-step check reads those fields. A picked photo comes back
 * through onActivityResult, which forwards it to the SelectAvatarHelper created on the first
 * avatar tap.
 */
package com.ixvirio.app.account.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.controller.base.MoreStepFragment;
import com.ixvirio.app.account.controller.dialog.SelectBirthdayDialog;
import com.ixvirio.app.account.entry.AuthTokenData;
import com.ixvirio.app.account.utils.BirthdayFormatUtil;
import com.ixvirio.app.account.utils.NickNameFormatUtil;
import com.ixvirio.app.account.utils.SelectAvatarHelper;
import com.ixvirio.app.account.view.SimpleTextWatcher;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.ui.dialog.CommonDialog;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.extras.ConstellationUtils;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.extras.ViewUtils;
import com.ixvirio.app.utils.imageloader.assist.ImageSize;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;
import com.ixvirio.app.utils.imageloader2.callback.SimpleCallback;
import com.ixvirio.app.utils.log.LogUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

public class RegisterInputInfoFragment extends MoreStepFragment {
    /**
     * Argument keys read in onCreateView; the type and button-text keys are read there as plain
     * literals instead.
     */
    public static String EXTRA_PARCELABLE_AUTH_TOKEN_DATA = "extra_parcelable_AuthTokenData";
    public static String EXTRA_STRING_NAME = "extra_String_name";
    public static String EXTRA_INT_GENDER = "extra_int_gender";
    public static String EXTRA_STRING_AVATARURI = "extra_string_avatarUri";
    public static String EXTRA_STRING_BIRTHDAY = "extra_string_birthday";

    private TitleBarView titleBar;
    private Button nextStepButton;
    private EditText nameEditText;
    private TextView genderTextView;
    private TextView birthdayTextView;
    private SimpleDraweeView userIconImageView;
    private View userIconDefaultLayout;
    /**
     * Holds the chosen birthday. It is null until a birthday is parsed from the arguments or the
     * birthday row is first tapped, so the click path creates it before handing it to the dialog.
     */
    private Calendar calendar;
    private View view;
    private String mName;//昵称
    private String mBirthDay;//生日
    /**
     * -1 means no gender has been chosen yet; the initial label and the next-step check both test
     * for it.
     */
    private int mGender = -1;//性别 1：男 0：女
    private String mIconUri;//头像 file path or http url
    private int type;

    /**
     * Stays null until the avatar area is first tapped; onActivityResult forwards results only
     * once it exists.
     */
    public SelectAvatarHelper selectAvatarHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();

        String nextStepStr = null;
        if (arguments != null) {
            // When an AuthTokenData parcel is present, its name, birthday and gender are used and
            // the avatar argument is not read. Otherwise each value comes from its own key, and
            // gender defaults to -1.
            AuthTokenData authTokenData = arguments.getParcelable(EXTRA_PARCELABLE_AUTH_TOKEN_DATA);
            type = arguments.getInt("extra_int_type", 0);
            nextStepStr = arguments.getString("extra_string_nextStep_button_text");
            if (authTokenData != null) {
                mName = authTokenData.getUserName();
                mBirthDay = authTokenData.getBirthday();
                mGender = authTokenData.getGender();
            } else {
                mName = arguments.getString(EXTRA_STRING_NAME);
                mGender = arguments.getInt(EXTRA_INT_GENDER, -1);
                mIconUri = arguments.getString(EXTRA_STRING_AVATARURI, null);
                mBirthDay = arguments.getString(EXTRA_STRING_BIRTHDAY, null);
            }
        }

        view = inflater.inflate(R.layout.account_fragment_registerinputinfo, container, false);

        titleBar = view.findViewById(R.id.titleBar);
        nextStepButton = view.findViewById(R.id.regiseterinputinfo_nextStep_button);
        genderTextView = view.findViewById(R.id.regiseterinputinfo_gender_textView);
        birthdayTextView = view.findViewById(R.id.regiseterinputinfo_birthday_textView);
        nameEditText = view.findViewById(R.id.regiseterinputinfo_name_editText);
        userIconImageView = view.findViewById(R.id.regiseterinputinfo_userIcon_imageView);
        userIconDefaultLayout = view.findViewById(R.id.iv_avatar_default);

        // A prefilled name is cut to the allowed nickname length before it is shown: with a limit
        // of 10, a 14-character name keeps its first 10 characters. The zero right margin matches
        // nameTextWatcher's non-empty case, because the watcher is only attached after this
        // setText.
        if (!TextUtils.isEmpty(mName)) {
            int len = NickNameFormatUtil.nameLength();
            if (mName.length() > len) {
                mName = mName.substring(0, len);
            }

            nameEditText.setText(mName);
            LinearLayout.LayoutParams layout_name = (LinearLayout.LayoutParams) nameEditText.getLayoutParams();
            layout_name.rightMargin = ScreenUtils.dip2px(getContext(), 0f);
        }

        NickNameFormatUtil.setFormatter(nameEditText);
        // Puts the cursor after any prefilled name.
        nameEditText.setSelection(nameEditText.length());
        nameEditText.addTextChangedListener(nameTextWatcher);

        int titleTextColor = ContextCompat.getColor(getContext(), R.color.account_title_text);
        titleBar.getTitleTextView().setTextColor(titleTextColor);
        titleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPreStep();
            }
        });

        // formatToTs yields seconds, which are multiplied by 1000 for the calendar's milliseconds.
        // updateBirthdayText then rewrites mBirthDay in the display format. On a ParseException,
        // mBirthDay is cleared so the next-step check asks for a birthday again.
        if (!TextUtils.isEmpty(mBirthDay)) {
            try {
                calendar = Calendar.getInstance();
                calendar.setTimeInMillis(BirthdayFormatUtil.formatToTs(mBirthDay) * 1000L);
                updateBirthdayText(calendar);
            } catch (ParseException e) {
                e.printStackTrace();
                mBirthDay = null;
            }
        }

        // 1 shows the man label, and any other value except -1 shows the woman label.
        if (mGender != -1) {
            genderTextView.setText(mGender == 1 ? getString(R.string.account_gender_man) : getString(R.string.account_gender_woman));
        }

        if (!TextUtils.isEmpty(mIconUri)) {
            showIcon(mIconUri);
        }

        if (!TextUtils.isEmpty(nextStepStr)) {
            nextStepButton.setText(nextStepStr);
        }

        nextStepButton.setOnClickListener(onClickListener);
        view.findViewById(R.id.fl_avatar).setOnClickListener(onClickListener);
        view.findViewById(R.id.rl_birthday).setOnClickListener(onClickListener);
        view.findViewById(R.id.rl_sex).setOnClickListener(onClickListener);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Activity activity = getActivity();
        if (activity != null) {
            // Keeps the soft keyboard hidden when this screen opens, even though the name field is
            // editable.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the picker result to the helper, which reports the chosen photo to
        // onSelectPhotoListener. If the avatar was never tapped, the result is ignored here.
        if (selectAvatarHelper != null) {
            selectAvatarHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    private View.OnClickListener onClickListener = new ViewUtils.NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            // Dispatches by view id to one of four actions: avatar, birthday, gender or next step.
            int viewId = view.getId(); if (viewId == R.id.fl_avatar) {
                if (selectAvatarHelper == null) {
                    selectAvatarHelper = new SelectAvatarHelper(RegisterInputInfoFragment.this);
                    selectAvatarHelper.setOnSelectPhotoListener(onSelectPhotoListener);
                }
                selectAvatarHelper.showTakePicDialog(getString(R.string.account_add_avatar));
            } else if (viewId == R.id.rl_birthday) {
                SelectBirthdayDialog dialog = new SelectBirthdayDialog(getActivity());
                // The first tap with no birthday seeds 1 January 1993 (Calendar month 0 is
                // January) and displays it straight away. mBirthDay is then non-empty even if the
                // dialog is closed without a choice.
                if (calendar == null) {
                    //如果没有设置默认时间，就设置
                    calendar = Calendar.getInstance();
                    calendar.set(1993, 0, 1);
                    updateBirthdayText(calendar);

                }

                dialog.initDatePicker(calendar);
                dialog.setListener(onSelectedBirthdayListener);
                dialog.show();
            } else if (viewId == R.id.rl_sex) {
                CommonDialog dialog = new CommonDialog(getActivity());
                // Each button stores its gender code (1 for man, 0 for woman), updates the label
                // and then shows the gender hint dialog.
                dialog.addButton(R.string.account_gender_man, CommonDialog.BTN_TYPE_DEF, new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog commonDialog) {
                        commonDialog.dismiss();
                        genderTextView.setText(R.string.account_gender_man);
                        mGender = 1;
                        showSelectGender();
                    }
                });
                dialog.addButton(R.string.account_gender_woman, CommonDialog.BTN_TYPE_DEF, new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog commonDialog) {
                        commonDialog.dismiss();
                        genderTextView.setText(R.string.account_gender_woman);
                        mGender = 0;
                        showSelectGender();
                    }
                });
                dialog.show();
            } else if (viewId == R.id.regiseterinputinfo_nextStep_button) {
                // Checks run in order: empty name, missing birthday, unchosen gender, then the
                // trimmed name being too long. Only the first failure shows its hint, for 1000 ms.
                if (nameEditText.getText().length() == 0) {
                    HintDialog.show(getContext(), getString(R.string.input_nick_name_hint), 1000L);
                } else if (TextUtils.isEmpty(mBirthDay)) {
                    HintDialog.show(getContext(), getString(R.string.select_birthday_hint), 1000L);
                } else if (mGender == -1) {
                    HintDialog.show(getContext(), getString(R.string.select_gender_hint), 1000L);
                } else if (nameEditText.getText().toString().trim().length() > NickNameFormatUtil.nameLength()) {
                    HintDialog.show(getContext(), R.string.account_name_length_hint, 1000L);
                } else {
                    // The untrimmed text is sent, because trimming applies only to the length
                    // check. For example, "  ab" passes as length 2 but is posted with its leading
                    // spaces.
                    mName = nameEditText.getText().toString();
                    //点击下一步，传递所有数据
                    EventBus.withActivity(getActivity())
                            .post(RegisterInputInfoEvent.class)
                            .onCompleteBaseInfo(mName, mIconUri, mBirthDay, mGender);
                }
            }
        }
    };

    private SelectAvatarHelper.SimpleOnSelectPhotoListener onSelectPhotoListener = new SelectAvatarHelper.SimpleOnSelectPhotoListener() {
        @Override
        public void onSelectSuccess(int type, List<String> result) {
            if (result != null && result.size() > 0) {
                mIconUri = result.get(0);
                if (!mIconUri.startsWith("file://")) {
                    mIconUri = "file://" + mIconUri;
                }
                showIcon(mIconUri);
            }
        }
    };

    private SelectBirthdayDialog.OnSelectedBirthdayListener onSelectedBirthdayListener = new SelectBirthdayDialog.OnSelectedBirthdayListener() {
        @Override
        public void setBirthday(SelectBirthdayDialog dialog) {
            // The dialog gives seconds, which are scaled to milliseconds. updateBirthdayText then
            // refreshes both the label and mBirthDay.
            long currentbirthdayTs = dialog.getCurrentbirthdayTs();
            calendar.setTimeInMillis(currentbirthdayTs * 1000);
            updateBirthdayText(calendar);
        }
    };

    private TextWatcher nameTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // The layout params are changed in place: a 32dp right margin while the field is
            // empty, and 0 once it has text.
            LinearLayout.LayoutParams layout_name = (LinearLayout.LayoutParams) nameEditText.getLayoutParams();
            if (s.toString().length() > 0) {
                layout_name.rightMargin = ScreenUtils.dip2px(getContext(), 0f);
            } else {
                layout_name.rightMargin = ScreenUtils.dip2px(getContext(), 32f);
            }
            super.afterTextChanged(s);
        }
    };

    /**
     * 显示选择性别提示dialog
     */
    private void showSelectGender() {
        // This dialog is informational only. The gender is already stored before it appears, and
        // its button just dismisses it.
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setText(R.string.account_select_gender_hint);
        dialog.setConfirmButton(R.string.account_i_see, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog tipDialog, View clickedView) {
                tipDialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 更新生日及星座显示
     *
     * @param calendar 生日时间
     */
    private void updateBirthdayText(Calendar calendar) {
        // The formatted text becomes mBirthDay, which is the value posted on next step.
        // Calendar.MONTH is zero-based, hence the +1: 5 March passes month 3 and day 5 to
        // getConstellation.
        mBirthDay = BirthdayFormatUtil.formatToText(calendar);
        birthdayTextView.setText(mBirthDay + "(" + ConstellationUtils.getConstellation(getContext(), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)) + ")");
    }

    /**
     * 显示用户头像
     */
    private void showIcon(String iconUri) {
        LogUtil.d("Register  Avatar uri = {}", iconUri);
        // Loads the avatar as a 90dp circle with a colour placeholder. The default avatar layout
        // is hidden only in onSuccess, so a failed load leaves it showing.
        ImageLoader2.getInstance().showImage(DisplayOptions.newBuilder(userIconImageView)
                .placeHolderId(R.color.single_image_placeholder_color)
                .roundAsCircle(true)
                .imageSize(new ImageSize(ScreenUtils.dip2px(getContext(), 90)))
                .uri(iconUri).build(), new SimpleCallback() {
            @Override
            public void onSuccess(ImageInfo imageInfo) {
                if (userIconDefaultLayout != null) {
                    userIconDefaultLayout.setVisibility(View.GONE);
                }
            }
        });
    }
}
