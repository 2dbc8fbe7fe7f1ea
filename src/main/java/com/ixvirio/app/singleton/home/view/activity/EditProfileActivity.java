/*
 * Lets the signed-in user edit their dating profile: photos, name and birthday, height, industry,
 * work area, location, signature and ten tag groups. Each editor either opens another screen for a
 * result, routed back through onActivityResult by request code, or opens an in-page dialog whose
 * listener callback copies the choice. Edits are held in the m-prefixed fields, where null, zero
 * or empty means untouched, while the profile loaded from AccountManager stays the baseline.
 * Photos upload as soon as they are added, through the presenter, which reports progress back by
 * slot index. On leaving, isModify decides whether to prompt, and save sends only the touched
 * fields before the presenter's result closes the screen.
 */
package com.ixvirio.app.singleton.home.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ixvirio.app.assist.CameraHelper;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.repository.UserRepository;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.R2;
import com.ixvirio.app.singleton.home.internal.di.components.DaggerSingleHomeActivityComponent;
import com.ixvirio.app.singleton.home.presenter.EditProfilePresenter;
import com.ixvirio.app.singleton.home.view.EditProfileView;
import com.ixvirio.app.singleton.home.view.TagRenderHelper;
import com.ixvirio.app.singleton.home.view.widget.ProvincePickerDialog;
import com.ixvirio.app.singleton.home.view.widget.SelectHeightDialog;
import com.ixvirio.app.singleton.home.view.widget.dragsquarimage.DraggableSquareView;
import com.ixvirio.app.ui.component.view.FlowLayout;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.utils.extras.SingleUtils;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.localalbum.cropper.CropHelper;
import com.ixvirio.localalbum.cropper.CropOptions;
import com.ixvirio.router.Router;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the view for EditProfilePresenter and as the listener for the height dialog, the
 * province dialog and the photo grid, so presenter callbacks and widget events all land in this
 * one class.
 */
public class EditProfileActivity extends SingleBaseActivity implements EditProfileView,
        ProvincePickerDialog.OnSelectedProvinceListener, SelectHeightDialog.OnSelectedHeightListener,
        DraggableSquareView.ImageChangesListener, DraggableSquareView.Listener {


    /**
     * Injected by the component built in initializeInjector. It supplies sex and username, and
     * performs loading, locating, photo upload and saving.
     */
    @Inject
    protected EditProfilePresenter mPresenter;
    @Inject
    protected UserRepository mUserRepository;

    /**
     * The photo grid. Its slots hold either an http URL, meaning uploaded, or a local path still
     * waiting for upload.
     */
    @BindView(R2.id.dsv_photos)
    DraggableSquareView mDsvPhotos;
    @BindView(R2.id.rl_information)
    RelativeLayout mRlInformation;
    @BindView(R2.id.rl_constellation)
    RelativeLayout mRlConstellation;
    @BindView(R2.id.rl_book)
    RelativeLayout mRlBook;
    @BindView(R2.id.rl_travel)
    RelativeLayout mRlTravel;
    @BindView(R2.id.rl_tv)
    RelativeLayout mRlTv;
    @BindView(R2.id.rl_movie)
    RelativeLayout mRlMovie;
    @BindView(R2.id.rl_game)
    RelativeLayout mRlGame;
    @BindView(R2.id.rl_food)
    RelativeLayout mRlFood;
    @BindView(R2.id.rl_music)
    RelativeLayout mRlMusic;
    @BindView(R2.id.rl_sport)
    RelativeLayout mRlSport;

    @BindView(R2.id.fl_book)
    FlowLayout mFlBook;
    @BindView(R2.id.fl_travel)
    FlowLayout mFlTravel;
    @BindView(R2.id.fl_tv)
    FlowLayout mFlTv;
    @BindView(R2.id.fl_movie)
    FlowLayout mFlMovie;
    @BindView(R2.id.fl_game)
    FlowLayout mFlGame;
    @BindView(R2.id.fl_focus)
    FlowLayout mFlFocus;
    @BindView(R2.id.fl_my_tags)
    FlowLayout mFlMyTags;
    @BindView(R2.id.fl_music)
    FlowLayout mFlMusic;
    @BindView(R2.id.fl_food)
    FlowLayout mFlFood;
    @BindView(R2.id.fl_sport)
    FlowLayout mFlSport;

    @BindView(R2.id.ll_focus)
    LinearLayout mLlFocus;
    @BindView(R2.id.ll_my_tags)
    LinearLayout mLlMyTags;

    @BindView(R2.id.iv_sex)
    ImageView mIvSex;
    @BindView(R2.id.tv_height)
    TextView mTvHeight;
    @BindView(R2.id.tv_book)
    TextView mTvBook;
    @BindView(R2.id.tv_travel)
    TextView mTvTravel;
    @BindView(R2.id.tv_tv)
    TextView mTvTv;
    @BindView(R2.id.tv_movie)
    TextView mTvMovie;
    @BindView(R2.id.tv_game)
    TextView mTvGame;
    @BindView(R2.id.tv_food)
    TextView mTvFood;
    @BindView(R2.id.tv_music)
    TextView mTvMusic;
    @BindView(R2.id.tv_sport)
    TextView mTvSport;
    @BindView(R2.id.tv_focus)
    TextView mTvFocus;
    @BindView(R2.id.tv_my_tags)
    TextView mTvMyTags;
    @BindView(R2.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R2.id.tv_account)
    TextView mTvAccount;
    @BindView(R2.id.tv_trade)
    TextView mTvTrade;
    @BindView(R2.id.tv_work_domain)
    TextView mTvWorkDomain;
    @BindView(R2.id.tv_location)
    TextView mTvLocation;
    @BindView(R2.id.tv_sign)
    TextView mTvSign;

    /**
     * Both dialogs are created in initView and must exist before setData, which seeds them with
     * the stored height and location.
     */
    private ProvincePickerDialog mProvincePickerDialog;
    private SelectHeightDialog mSelectHeightDialog;
    /**
     * Replaced on every takePhoto, and read again in onActivityResult for request code 32.
     */
    private CameraHelper mCameraHelper;
    private ConfirmDialog mTipDialog;

    /**
     * Created at the end of onCreate. onActivityResult passes every result to it, whatever the
     * request code.
     */
    private CropHelper mCropHelper;
    /**
     * Pending edits. A null, zero or empty value means the user has not changed that field; save
     * and isModify rely on this convention.
     */
    private String mNickname;
    private long mBirthday;
    private String mIndustry;
    private String mWorkArea;
    private String mAddress;
    private String mSignature;
    private int mHeight;
    /**
     * The grid slot and edit flag saved by pickImage, takePhoto or tryAgain. updateImage reads
     * them once the picker or cropper returns, so only one image request can be pending at a time.
     */
    private int mImagePosition;
    private boolean mIsModify;

    /**
     * Edited tag selections, one list per group. Null means untouched, which is why onViewClicked
     * falls back to a copy of the stored list.
     */
    private ArrayList<String> mMyTagList;
    private ArrayList<String> mFocusList;
    private ArrayList<String> mBookList;
    private ArrayList<String> mTravelList;
    private ArrayList<String> mTvList;
    private ArrayList<String> mMovieList;
    private ArrayList<String> mGameList;
    private ArrayList<String> mFoodList;
    private ArrayList<String> mMusicList;
    private ArrayList<String> mSportList;

    private SingleInfo mSingleInfo;
    /**
     * Rebuilt from the grid whenever a photo is uploaded, fails, is deleted or is moved. Once it
     * is non-null, isModify reports a change and save sends the whole list.
     */
    private List<ImageInfo> mAvatarList;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_edit_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView and setData, because both touch the bound
        // views. initView in turn creates the dialogs that setData seeds.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initView();
        // The profile cached by AccountManager is shown immediately. If it has never been loaded,
        // the presenter fetches it, and onSingleInfoLoadSuccess then runs setData again.
        mSingleInfo = AccountManager.getAccount().getSingleInfo();
        setData();
        if (!AccountManager.hasLoadProfile()) {
            mPresenter.loadSingleInfo();
        }
        mCropHelper = new CropHelper(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting the request defers the re-layout of the photo grid until the view's message
        // queue runs, after the current layout pass.
        mDsvPhotos.post(() -> mDsvPhotos.requestLayout());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its resources together with the activity.
        mPresenter.destroy();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the Dagger component from the application component and an ActivityModule for
        // this activity, then fills in the @Inject fields.
        DaggerSingleHomeActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @OnClick({R2.id.rl_information, R2.id.rl_trade, R2.id.rl_sport, R2.id.rl_my_tags, R2.id.rl_music, R2.id.rl_focus,
              R2.id.rl_food, R2.id.rl_book, R2.id.rl_movie, R2.id.rl_tv, R2.id.rl_travel, R2.id.rl_game, R2.id.rl_work_domain,
              R2.id.rl_location, R2.id.rl_sign, R2.id.rl_height})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_information) {
            // The edited nickname or birthday is used when set; otherwise the stored value is
            // sent. Example: with mBirthday still 0, the stored birthday is passed.
            Router.Singleton.createSettingInformationStation()
                    .setSex(mPresenter.getSex())
                    .setNickname(TextUtils.isEmpty(mNickname) ? mSingleInfo.getNickname() : mNickname)
                    .setBirthday(mBirthday > 0 ? mBirthday : mSingleInfo.getBirthday())
                    .setFrom("edit_profile")
                    .startForResult(this, 20013);
        } else if (id == R.id.rl_my_tags) {
            // Tag editors get the pending list when there is one, otherwise a new ArrayList copied
            // from the stored tags. The label type integer picks the group. Only the two groups
            // above also pass sex.
            Router.Singleton.createSelectLabelStation()
                    .setLabelType(1)
                    .setSex(mPresenter.getSex())
                    .setLabelSelectedArray(mMyTagList != null
                                           ? mMyTagList : new ArrayList<>(mSingleInfo.getLabel())

                    )
                    .startForResult(this, 20002);
        } else if (id == R.id.rl_focus) {
            Router.Singleton.createSelectLabelStation()
                    .setLabelType(0)
                    .setSex(mPresenter.getSex())
                    .setLabelSelectedArray(mFocusList != null
                                           ? mFocusList : new ArrayList<>(mSingleInfo.getAppreciate())

                    )
                    .startForResult(this, 20001);
        } else if (id == R.id.rl_sport) {
            Router.Singleton.createSelectLabelStation()
                    .setLabelType(2)
                    .setLabelSelectedArray(mSportList != null
                                           ? mSportList : new ArrayList<>(mSingleInfo.getSport())
                    )
                    .startForResult(this, 20003);
        } else if (id == R.id.rl_music) {
            Router.Singleton.createSelectLabelStation()
                    .setLabelType(3)
                    .setLabelSelectedArray(mMusicList != null
                                           ? mMusicList : new ArrayList<>(mSingleInfo.getMusic())
                    )
                    .startForResult(this, 20004);
        } else if (id == R.id.rl_food) {
            Router.Singleton.createSelectLabelStation()
                    .setLabelType(4)
                    .setLabelSelectedArray(mFoodList != null
                                           ? mFoodList : new ArrayList<>(mSingleInfo.getFood())
                    )
                    .startForResult(this, 20005);
        } else if (id == R.id.rl_movie) {
            Router.Singleton.createSelectLabelStation()
                    .setLabelType(5)
                    .setLabelSelectedArray(mMovieList != null
                                           ? mMovieList : new ArrayList<>(mSingleInfo.getMovie())
                    )
                    .startForResult(this, 20006);
        } else if (id == R.id.rl_book) {
            Router.Singleton.createSelectLabelStation()
                    .setLabelType(6)
                    .setLabelSelectedArray(mBookList != null
                                           ? mBookList : new ArrayList<>(mSingleInfo.getBook())
                    )
                    .startForResult(this, 20007);
        } else if (id == R.id.rl_travel) {
            Router.Singleton.createSelectLabelStation()
                    .setLabelType(7)
                    .setLabelSelectedArray(mTravelList != null
                                           ? mTravelList : new ArrayList<>(mSingleInfo.getTravel())
                    )
                    .startForResult(this, 20008);
        } else if (id == R.id.rl_tv) {
            Router.Singleton.createSelectLabelStation()
                    .setLabelType(8)
                    .setLabelSelectedArray(mTvList != null
                                           ? mTvList : new ArrayList<>(mSingleInfo.getVariety())
                    )
                    .startForResult(this, 20009);
        } else if (id == R.id.rl_game) {
            Router.Singleton.createSelectLabelStation()
                    .setLabelType(9)
                    .setLabelSelectedArray(mGameList != null
                                           ? mGameList : new ArrayList<>(mSingleInfo.getGame())

                    )
                    .startForResult(this, 20010);
        } else if (id == R.id.rl_work_domain) {
            // Work area is preselected from the displayed text, not from mWorkArea. An empty text
            // sends a null selection.
            String workDomain = mTvWorkDomain.getText().toString();
            ArrayList<String> workDomainList = null;
            if (!TextUtils.isEmpty(workDomain)) {
                workDomainList = new ArrayList<>();
                workDomainList.add(workDomain);
            }
            Router.Singleton.createSelectLabelStation()
                    .setLabelType(10)
                    .setLabelSelectedArray(workDomainList)
                    .startForResult(this, 20011);
        } else if (id == R.id.rl_trade) {
            Router.Singleton.createSelectTradeStation()
                    .setTrade(mTvTrade.getText().toString())
                    .startForResult(this, 20000);
        } else if (id == R.id.rl_height) {
            // Both dialogs report back through setHeight and setProvince, which copy the value
            // into the pending fields.
            VdsAgent.showDialog(mSelectHeightDialog);
        } else if (id == R.id.rl_location) {
            VdsAgent.showDialog(mProvincePickerDialog);
        } else if (id == R.id.rl_sign) {
            Router.Singleton.createEditSignStation()
                    .setSignContent(mTvSign.getText().toString())
                    .startForResult(this, 20012);
        }
    }


    private void initData() {
        // Connects the presenter to this view before setData calls presenter methods such as
        // getSex and getLocation.
        mPresenter.setView(this);
    }

    private void initView() {
        mDsvPhotos.setListener(this);
        mDsvPhotos.setImageChangesListener(this);
        // The constellation row is always hidden on this screen.
        mRlConstellation.setVisibility(View.GONE);
        mSelectHeightDialog = new SelectHeightDialog(this);
        mSelectHeightDialog.setListener(this);
        mProvincePickerDialog = new ProvincePickerDialog(this);
        mProvincePickerDialog.setListener(this);
        // The title bar's right button acts as the save button. If nothing changed it just goes
        // back. isAskPhotoUpload runs before the prompt is shown, and it strips photos that are
        // still local from mAvatarList even if the user then cancels.
        mTitleBar.setRightButtonClickListener(view -> {
            if (isModify()) {
                if (isAskPhotoUpload()) {
                    showTipDialog(R.string.edit_profile_back_ask_photo_title, R.string.edit_profile_back_ask_photo_message, true);
                } else {
                    save();
                }
            } else {
                back();
            }
        });
    }

    /**
     * Renders mSingleInfo into every view. It runs from onCreate and again after a fresh profile
     * load.
     */
    private void setData() {
        String age = String.valueOf(SingleUtils.countAge(mSingleInfo.getBirthday()));
        List<ImageInfo> avatarList = new ArrayList<>();
        // A profile flagged as using the default avatar leaves the list empty, so no grid slot is
        // filled.
        if (!mSingleInfo.isDefaultAvatar()) {
            avatarList = mSingleInfo.getAvatarList();
        }
        if (avatarList != null) {
            // Fills at most as many slots as the grid holds. For example, 8 stored avatars and a
            // grid of size 6 fill slots 0 to 5.
            for (int i = 0; i < (avatarList.size() > mDsvPhotos.getImageSetSize() ? mDsvPhotos.getImageSetSize() : avatarList
                    .size()); i++) {
                mDsvPhotos.fillItemImage(i, avatarList.get(i).getUrl(), true);
                mDsvPhotos.setImageStatus(i, DraggableSquareView.STATUS_UPLOADED);
            }
            // When only one photo exists it is set back to the normal status. getImageUrls applies
            // the same rule to a single uploaded photo.
            if (avatarList.size() == 1) {
                mDsvPhotos.setImageStatus(0, DraggableSquareView.STATUS_NORMAL);
            }
        }

        // Shows the nickname followed by the age computed from the birthday, each followed by a
        // full-width comma.
        mTvNickname.setText(mSingleInfo.getNickname() + "，" + age + "，");
        // The sex icon is selected when sex is 0, and its image level equals the sex value.
        mIvSex.setSelected(mPresenter.getSex() == 0);
        mIvSex.setImageLevel(mPresenter.getSex());
        mTvAccount.setText(mPresenter.getUsername());
        // A stored height of 0 shows as blank and leaves the height dialog at its own default.
        mTvHeight.setText(mSingleInfo.getHeight() == 0 ? "" : getString(R.string.txt_person_info_height_format, mSingleInfo
                .getHeight()));
        if (mSingleInfo.getHeight() > 0) {
            mSelectHeightDialog.setCurrentHeight(mSingleInfo.getHeight());
        }
        mTvTrade.setText(mSingleInfo.getIndustry());
        mTvWorkDomain.setText(mSingleInfo.getWorkArea());
        // A location equal to the placeholder literal is displayed as blank.
        mTvLocation.setText("无".equals(mSingleInfo.getLocation()) ? "" : mSingleInfo.getLocation());
        // With no stored location, the presenter is asked to locate the device. onLocatingSuccess
        // or onLocatingBanned then seeds the picker or asks for permission.
        if (!TextUtils.isEmpty(mSingleInfo.getLocation())) {
            mProvincePickerDialog.setInitProvince(mSingleInfo.getLocation());
        } else {
            mPresenter.getLocation();
        }
        mTvSign.setText(mSingleInfo.getSignature());

        // Each tag group is drawn from its title, container, flow layout, stored list and the same
        // type index used by the label editor.
        TagRenderHelper.fillEditTag(mTvFocus, mLlFocus, mFlFocus, mSingleInfo.getAppreciate(), 0);
        TagRenderHelper.fillEditTag(mTvMyTags, mLlMyTags, mFlMyTags, mSingleInfo.getLabel(), 1);
        TagRenderHelper.fillEditTag(mTvSport, mRlSport, mFlSport, mSingleInfo.getSport(), 2);
        TagRenderHelper.fillEditTag(mTvMusic, mRlMusic, mFlMusic, mSingleInfo.getMusic(), 3);
        TagRenderHelper.fillEditTag(mTvFood, mRlFood, mFlFood, mSingleInfo.getFood(), 4);
        TagRenderHelper.fillEditTag(mTvMovie, mRlMovie, mFlMovie, mSingleInfo.getMovie(), 5);
        TagRenderHelper.fillEditTag(mTvBook, mRlBook, mFlBook, mSingleInfo.getBook(), 6);
        TagRenderHelper.fillEditTag(mTvTravel, mRlTravel, mFlTravel, mSingleInfo.getTravel(), 7);
        TagRenderHelper.fillEditTag(mTvTv, mRlTv, mFlTv, mSingleInfo.getVariety(), 8);
        TagRenderHelper.fillEditTag(mTvGame, mRlGame, mFlGame, mSingleInfo.getGame(), 9);
    }

    /**
     * Returns null when the result carries no data or no selection extra. Callers store that null,
     * which puts the group back to untouched.
     */
    private ArrayList<String> getTagList(Intent data) {
        ArrayList<String> selectedList = null;
        if (data != null) {
            selectedList = data.getStringArrayListExtra("extra_key_selected_labels");
        }
        return selectedList;
    }


    /**
     * Remembers the slot, then opens the album in avatar-crop mode. The chosen path comes back
     * under request code 2732.
     */
    @Override
    public void pickImage(int imagePosition, boolean isModify) {
        this.mImagePosition = imagePosition;
        this.mIsModify = isModify;
        CropOptions options = mCropHelper.getDefaultOption(null);
        Router.LocalAlbum.createPickPhotoStation()
                .setNeedPreview(false)
                .setCropAvatarModel(true)
                .setCropOptions(options)
                .setLeftButtonType(1)
                .startForResult(this, 2732);
    }

    @Override
    public void takePhoto(int imagePosition, boolean isModify) {
        this.mImagePosition = imagePosition;
        this.mIsModify = isModify;
        mCameraHelper = new CameraHelper(this);
        mCameraHelper.startCamera(file -> {
            if (file != null && file.exists()) {
                crop(Uri.fromFile(file));
            }
        });
    }

    @Override
    public void tryAgain(int imagePosition, String imagePath) {
        // Retries an upload for a slot that failed. A path already starting with http counts as
        // uploaded, so nothing is sent.
        this.mImagePosition = imagePosition;
        this.mIsModify = true;
        if (!imagePath.startsWith("http")) {
            mPresenter.uploadPhoto(imagePath, mImagePosition);
        }
    }

    @Override
    public void setHeight() {
        updateHeight();
    }

    @Override
    public void setProvince() {
        updateAddress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 32:
                    mCameraHelper.onResultAction(requestCode, resultCode);
                    break;
                case 2732:
                    String newAvatarPath = data.getStringExtra("selected_img");
                    updateImage(newAvatarPath);
                    break;
                case 20000:
                    updateTrade(data.getStringExtra("key_trade"));
                    break;
                case 20001:
                    // Each tag result replaces the pending list and redraws its group straight
                    // away.
                    mFocusList = getTagList(data);
                    TagRenderHelper.fillEditTag(mTvFocus, mLlFocus, mFlFocus, mFocusList, 0);
                    break;
                case 20002:
                    mMyTagList = getTagList(data);
                    TagRenderHelper.fillEditTag(mTvMyTags, mLlMyTags, mFlMyTags, mMyTagList, 1);
                    break;
                case 20003:
                    mSportList = getTagList(data);
                    TagRenderHelper.fillEditTag(mTvSport, mRlSport, mFlSport, mSportList, 2);
                    break;
                case 20004:
                    mMusicList = getTagList(data);
                    TagRenderHelper.fillEditTag(mTvMusic, mRlMusic, mFlMusic, mMusicList, 3);
                    break;
                case 20005:
                    mFoodList = getTagList(data);
                    TagRenderHelper.fillEditTag(mTvFood, mRlFood, mFlFood, mFoodList, 4);
                    break;
                case 20006:
                    mMovieList = getTagList(data);
                    TagRenderHelper.fillEditTag(mTvMovie, mRlMovie, mFlMovie, mMovieList, 5);
                    break;
                case 20007:
                    mBookList = getTagList(data);
                    TagRenderHelper.fillEditTag(mTvBook, mRlBook, mFlBook, mBookList, 6);
                    break;
                case 20008:
                    mTravelList = getTagList(data);
                    TagRenderHelper.fillEditTag(mTvTravel, mRlTravel, mFlTravel, mTravelList, 7);
                    break;
                case 20009:
                    mTvList = getTagList(data);
                    TagRenderHelper.fillEditTag(mTvTv, mRlTv, mFlTv, mTvList, 8);
                    break;
                case 20010:
                    mGameList = getTagList(data);
                    TagRenderHelper.fillEditTag(mTvGame, mRlGame, mFlGame, mGameList, 9);
                    break;
                case 20011:
                    updateWorkDomain(data.getStringExtra("extra_key_work_domain"));
                    break;
                case 20012:
                    updateSignContent(data.getStringExtra("sign_content"));
                    break;
                case 20013:
                    // A missing birthday extra arrives as 0, and updateInformation treats that as
                    // unchanged.
                    updateInformation(data.getStringExtra("nickname"), data.getLongExtra("birthday", 0L));
                    break;
                default:
                    break;
            }
        }
        // Runs after the switch for every result, including cancelled ones, so the cropper can
        // finish its own request.
        mCropHelper.onResultAction(requestCode, resultCode, data);
    }

    private void crop(Uri source) {
        CropOptions options = mCropHelper.getDefaultOption(source);
        // Crop failures are ignored, so the slot simply keeps its previous image.
        mCropHelper.startCrop(options, new CropHelper.CropCallback() {
            @Override
            public void onCroppedSuccess(@NonNull Uri resultUri) {
                updateImage(resultUri.getPath());
            }

            @Override
            public void onCropFailure(@NonNull Throwable throwable) {
            }
        });
    }

    /**
     * Empty input keeps the previous pending value and only falls back to the stored value for
     * display. Example: an empty nickname with birthday 0 redraws the stored nickname and age, and
     * leaves mNickname and mBirthday unchanged.
     */
    private void updateInformation(String nickname, long birthday) {
        if (!TextUtils.isEmpty(nickname)) {
            mNickname = nickname;
        } else {
            nickname = mSingleInfo.getNickname();
        }
        if (birthday != 0L) {
            mBirthday = birthday;
        } else {
            birthday = mSingleInfo.getBirthday();
        }
        mTvNickname.setText(nickname + "，" + String.valueOf(SingleUtils.countAge(birthday) + "，"));
    }

    private void updateHeight() {
        mHeight = mSelectHeightDialog.currentHeight();
        // Formats the height dialog value in centimetres, for example 170 becomes "170cm".
        mTvHeight.setText(String.format("%dcm", mHeight));
    }

    private void updateAddress() {
        mAddress = mProvincePickerDialog.getCurrentProvince();
        // Unlike the text, mAddress keeps the placeholder literal when it is chosen, so save may
        // send it.
        mTvLocation.setText("无".equals(mAddress) ? "" : mAddress);
    }

    private void updateTrade(String trade) {
        // An empty result is ignored, so the previous text and pending value stay. The same rule
        // applies to work area and signature below.
        if (!TextUtils.isEmpty(trade)) {
            mIndustry = trade;
            this.mTvTrade.setText(trade);
        }
    }

    private void updateWorkDomain(String workDomain) {
        if (!TextUtils.isEmpty(workDomain)) {
            mWorkArea = workDomain;
            this.mTvWorkDomain.setText(workDomain);
        }
    }

    private void updateSignContent(String signContent) {
        if (!TextUtils.isEmpty(signContent)) {
            mSignature = signContent;
            this.mTvSign.setText(signContent);
        }
    }

    private void updateAvatarList() {
        // Rebuilding the list also refreshes the upload statuses in the grid as a side effect of
        // getImageUrls.
        mAvatarList = getImageUrls();
        LogUtil.d("mAvatarList: size {}", mAvatarList.size());
        LogUtil.d("mAvatarList: {}", mAvatarList.toString());
    }

    /**
     * Walks the grid's sparse array in key order and keeps every non-empty entry, local or
     * uploaded. Entries starting with http are marked uploaded. If exactly one is uploaded, it is
     * set back to normal. Example: key 0 holds an http URL, key 1 a local path and key 2 is empty;
     * the result has two items and slot 0 ends normal.
     */
    public List<ImageInfo> getImageUrls() {
        List<ImageInfo> imageList = new ArrayList<>();
        int imageCount = 0;
        int imageIndex = -1;
        SparseArray<String> imageUrls = mDsvPhotos.getImageUrls();
        for (int i = 0; i < imageUrls.size(); i++) {
            String imageUrl = imageUrls.valueAt(i);
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setUrl(imageUrl);
                imageList.add(imageInfo);
                if (imageUrl.startsWith("http")) {
                    imageCount++;
                    imageIndex = i;
                    mDsvPhotos.setImageStatus(i, DraggableSquareView.STATUS_UPLOADED);
                }
            }
        }
        if (imageCount == 1 && imageIndex >= 0) {
            mDsvPhotos.setImageStatus(imageIndex, DraggableSquareView.STATUS_NORMAL);
        }
        return imageList;
    }

    private void updateImage(String imageUrl) {
        LogUtil.d("mImagePosition:{},mIsModify:{}", mImagePosition, mIsModify);
        if (!TextUtils.isEmpty(imageUrl)) {
            // mIsModify tells the grid whether this fill replaces an existing slot, as saved by
            // the request that produced the image.
            mDsvPhotos.fillItemImage(mImagePosition, imageUrl, mIsModify);
            LogUtil.d("currentImageSize:{}", mDsvPhotos.getImageUrls());
        }
    }

    @Override
    public void onImageAdded(String uri, int index) {
        // Only local files are uploaded. Progress, success and error come back through the
        // presenter callbacks below, keyed by this index.
        if (!uri.startsWith("http")) {
            mPresenter.uploadPhoto(uri, index);
        }
    }

    @Override
    public void onImageEdited(String uri, int index) {
        if (!uri.startsWith("http")) {
            mPresenter.uploadPhoto(uri, index);
        }
    }

    @Override
    public void onImageDeleted(String uri, int index) {
        // The emptied slot is reset to normal before the avatar list is rebuilt without it.
        mDsvPhotos.setImageStatus(index, DraggableSquareView.STATUS_NORMAL);
        updateAvatarList();
    }

    @Override
    public void onImageMoved() {
        // Moving reorders slots, so the list is rebuilt to keep the saved photo order matching the
        // grid.
        mDsvPhotos.post(() -> mDsvPhotos.requestLayout());
        updateAvatarList();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void updateUploadProgress(int index,int progress) {
        LogUtil.d("index：{}，progress：{}",index,progress);
        mDsvPhotos.updateImageProgress(index, progress);
    }

    @Override
    public void uploadSuccess(int index,ImageInfo imageInfo) {
        // Replaces the local path with the returned URL, so later scans treat the slot as
        // uploaded.
        mDsvPhotos.fillItemImage(index, imageInfo.getUrl(),true);
        updateAvatarList();
        LogUtil.d("currentImageSize:{}", mDsvPhotos.getImageUrls());
    }

    @Override
    public void uploadError(int index) {
        LogUtil.d("uploadError：{}",index);
        // Marks the slot so the grid can offer tryAgain. The local path stays in the list, so
        // isAskPhotoUpload will report it.
        mDsvPhotos.setImageStatus(index, DraggableSquareView.STATUS_ERROR);
        mDsvPhotos.showImageError(index);
        updateAvatarList();
    }

    @Override
    public void updateSingleInfoResult(boolean result, SingleInfo updateInfo) {
        // Only a successful save publishes the new profile, returns RESULT_OK and closes the
        // screen. A failure leaves the screen open and unchanged.
        if (result) {
            AccountManager.notifySingleInfoChange(updateInfo);
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    public void onLocatingSuccess(double longitude, double latitude,
                                  String headAddr, String tailAddr) {
        // Seeds the picker with the two address parts joined by a space. This only happens when no
        // location was stored.
        mProvincePickerDialog.setInitProvince(headAddr + " " + tailAddr);
    }

    @Override
    public void onLocatingFailed() {

    }

    @Override
    public void onLocatingBanned() {
        showLocalizeDialog();
    }

    @Override
    public void onSingleInfoLoadSuccess(SingleInfo singleInfo) {
        // Reads the profile from AccountManager again rather than using the argument, then redraws
        // everything.
        mSingleInfo = AccountManager.getAccount().getSingleInfo();
        setData();
    }

    @Override
    public void onSingleInfoLoadFail() {

    }


    private void showLocalizeDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(R.string.title_search_around_locale_permit_dialog);
        dialog.setText(R.string.txt_search_around_locale_permit_dialog);
        // The finally block dismisses the dialog whether or not opening the location settings
        // throws. Any exception still propagates afterwards.
        dialog.setConfirmButton(R.string.btn_search_around_locale_permit_dialog_permit, (tipDialog, view) -> {
            try {
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 4013);
            } finally {
                tipDialog.dismiss();
            }
        });
        dialog.setCancelButton(R.string.cancel, (tipDialog, view) -> tipDialog.dismiss());
        VdsAgent.showDialog(dialog);
    }

    /**
     * Builds a partial profile that holds only the touched fields. If none is set, the screen
     * closes without calling the presenter. Unlike isModify, this does not compare the values with
     * the stored profile.
     */
    private void save() {
        SingleInfo singleInfo = new SingleInfo(true);
        boolean isModify = false;
        if (!TextUtils.isEmpty(mNickname)) {
            isModify = true;
            singleInfo.setNickname(mNickname);
        }
        if (mAvatarList != null) {
            isModify = true;
            // Sending an avatar list also clears the default-avatar flag.
            singleInfo.setDefaultAvatar(false);
            singleInfo.setAvatarList(mAvatarList);
        }
        if (mBirthday != 0) {
            isModify = true;
            singleInfo.setBirthday(mBirthday);
        }
        if (mHeight > 0) {
            isModify = true;
            singleInfo.setHeight(mHeight);
        }

        if (!TextUtils.isEmpty(mIndustry)) {
            isModify = true;
            singleInfo.setIndustry(mIndustry);
        }

        if (!TextUtils.isEmpty(mWorkArea)) {
            isModify = true;
            singleInfo.setWorkArea(mWorkArea);
        }
        if (!TextUtils.isEmpty(mAddress)) {
            isModify = true;
            singleInfo.setLocation(mAddress);
        }

        if (!TextUtils.isEmpty(mSignature)) {
            isModify = true;
            singleInfo.setSignature(mSignature);
        }
        if (mFocusList != null) {
            isModify = true;
            singleInfo.setAppreciate(mFocusList);
        }
        if (mMyTagList != null) {
            isModify = true;
            singleInfo.setLabel(mMyTagList);
        }
        if (mSportList != null) {
            isModify = true;
            singleInfo.setSport(mSportList);
        }
        if (mMusicList != null) {
            isModify = true;
            singleInfo.setMusic(mMusicList);
        }
        if (mFoodList != null) {
            isModify = true;
            singleInfo.setFood(mFoodList);
        }
        if (mMovieList != null) {
            isModify = true;
            singleInfo.setMovie(mMovieList);
        }
        if (mBookList != null) {
            isModify = true;
            singleInfo.setBook(mBookList);
        }
        if (mTravelList != null) {
            isModify = true;
            singleInfo.setTravel(mTravelList);
        }
        if (mTvList != null) {
            isModify = true;
            singleInfo.setVariety(mTvList);
        }
        if (mGameList != null) {
            isModify = true;
            singleInfo.setGame(mGameList);
        }

        if (isModify) {
            // The outcome arrives later in updateSingleInfoResult.
            mPresenter.saveProfile(singleInfo);
        } else {
            this.finish();
        }
    }

    @Override
    public void back() {
        if (mSelectHeightDialog.isShowing()) {
            mSelectHeightDialog.dismiss();
        } else if (mProvincePickerDialog.isShowing()) {
            mProvincePickerDialog.dismiss();
        } else if (isModify()) {
            showTipDialog(R.string.edit_profile_back_ask_title, R.string.edit_profile_back_ask_message, false);
        } else {
            super.back();
        }
    }

    /**
     * Confirming either saves or leaves with the edits discarded, depending on isSave. Cancelling
     * only closes the prompt.
     */
    private void showTipDialog(int titleRes, int messageRes, boolean isSave) {
        mTipDialog = new ConfirmDialog(this);
        mTipDialog.setTitle(titleRes);
        mTipDialog.setText(messageRes);
        mTipDialog.setCancelButton(R.string.cancel, (dialog, view) -> dialog.dismiss());
        mTipDialog.setConfirmButton(R.string.ok, (dialog, view) -> {
            dialog.dismiss();
            if(isSave){
                save();
            }else{
                finish();
            }
        });
        VdsAgent.showDialog(mTipDialog);
    }

    // Drops every photo that has not been uploaded yet and reports whether one was found
    private boolean isAskPhotoUpload() {
        boolean result = false;
        if (mAvatarList != null) {
            Iterator<ImageInfo> iterator = mAvatarList.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().getUrl().startsWith("http")) {
                    result = true;
                    // Removing through the iterator avoids ConcurrentModificationException.
                    iterator.remove();
                }
            }
        }
        return result;
    }

    /**
     * Because && binds tighter than ||, nickname, birthday and address count only when they are
     * set and differ from the stored profile. Every other field counts as soon as it has any
     * value. Example: picking the stored nickname again is not a change, but picking any height
     * is.
     */
    private boolean isModify() {
        boolean isModify = false;
        if (!TextUtils.isEmpty(mNickname) && !mNickname.equals(mSingleInfo.getNickname()) || mAvatarList != null ||
            mBirthday != 0 && mBirthday != mSingleInfo.getBirthday() || mHeight > 0 || !TextUtils.isEmpty(mIndustry) ||
            !TextUtils.isEmpty(mWorkArea) || !TextUtils.isEmpty(mAddress) && !mAddress.equals(mSingleInfo.getLocation()) ||
            !TextUtils.isEmpty(mSignature) || mFocusList != null || mMyTagList != null || mSportList != null || mMusicList != null || mFoodList != null || mMovieList != null || mBookList != null || mTravelList != null || mTvList != null || mGameList != null) {
            isModify = true;
        }
        return isModify;
    }
}
