/*
 * Shows another forum user's home page: a header with avatar, blurred background, counts and a
 * follow button, plus a two-tab pager listing that user's posts and the posts of people they
 * follow. The activity reads the user id from the launch intent, asks the injected presenter for
 * the profile and the first page of posts, and the presenter answers through the ForumUserView
 * callbacks setUserInfo, renderTopicList and onFollowFinish. Each tab's footer view drives paging:
 * when it scrolls into view, onFootShow requests the next page at an offset equal to that tab's
 * list size. Follow state is passed back to the caller with request code 22 so an earlier page can
 * update its counts.
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.forum.TopicStation;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.utils.StringUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.internal.di.components.DaggerForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.ForumDataTopicModel;
import com.ixvirio.app.feature.forum.model.ForumUserModel;
import com.ixvirio.app.feature.forum.presenter.ForumUserPresenter;
import com.ixvirio.app.feature.forum.utils.ForumHelper;
import com.ixvirio.app.feature.forum.view.ForumUserView;
import com.ixvirio.app.feature.forum.view.adapter.UserContentAdapter;
import com.ixvirio.app.feature.forum.view.adapter.UserContentPagerAdapter;
import com.ixvirio.app.feature.forum.view.widget.ForumItemDecoration;
import com.ixvirio.app.feature.photopreview.view.impl.SavePreviewPager;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.share.ShareHelper;
import com.ixvirio.app.share.ShareInfo;
import com.ixvirio.app.ui.component.view.ProgressView;
import com.ixvirio.app.utils.extras.AndroidUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * 别的畅聊会用户的主页
 */

public class ForumUserActivity extends ForumBaseActivity implements View.OnClickListener, AppBarLayout
        .OnOffsetChangedListener, ViewPager.OnPageChangeListener, UserContentAdapter.UserContentListListener,
        ForumUserView, PlatformShareActionListener {

  /**
   * Passed to loadData as the offset of the first page (0), so it never reaches onFootShow's
   * paging switch.
   */
  public static final int LOAD_ALL = 0;//显示全部
  /**
   * Tab and adapter type for the posts list, also the value mCurrentPage holds while tab 0 is
   * shown.
   */
  public static final int TYPE_POST = 1;//台子上的说说
  public static final int TYPE_ATTEND = 2;//关注的人的说说
  /**
   * Result extra key; onActivityResult compares its value with this page's own launch intent extra
   * of the same key.
   */
  public static final String KEY_USER_ID = "user_id";//别的用户的id
  public static final String KEY_IS_FOLLOWED = "is_followed";//是否已经关注了别的用户
  @Inject protected ForumUserPresenter mPresenter;
  @Inject protected ForumSettingRepository mConfigRepository;
  @Inject protected UserConfigRepository mUserConfigRepository;
  @Inject protected ForumHelper mForumHelper;
  /**
   * Starts at TYPE_POST in initData and follows the selected tab, so onFootShow can ignore footers
   * from the tab that is not on screen.
   */
  private int mCurrentPage;//当前加载的页面，0表示加载全部，1表示台子发的冒泡，2表示关注的人的冒泡
  private int mUserId;//用户id
  private ImageView mBgIv;//背景
  /**
   * Owned by the posts adapter as its backing list; renderTopicList appends to it in place and
   * then notifies, so it is never replaced.
   */
  private LinkedList<ForumDataBaseModel> mPostList;//台子冒泡列表
  private LinkedList<ForumDataBaseModel> mAttendList;//关注列表
  /**
   * Null until the first successful setUserInfo; share, avatar preview, follow and setFollowResult
   * all check it before use.
   */
  private ForumUserModel mUserInfo;//台子用户数据
  //标题
  private View mTitleBgView;//标题栏背景
  private TextView mTitleTv;//标题名称
  private TextView mTitleFollowBtn;//标题栏关注按钮
  private View mTitleFollowPb;//标题栏加载按钮
  //头部数据
  private ImageView mAvatarIv;//头像
  private TextView mNameTv;//昵称
  private TextView mFollowCountTv;//关注数
  private TextView mFansCountTv;//粉丝数
  private TextView mFollowBtn;//关注按钮
  private View mFollowPb;//加载菊花
  private SmartTabLayout mTabView;//tab
  //台子帖子列表
  private RecyclerView mPostRv;//帖子列表
  private ProgressView mPostProgressView;//台子菊花
  private View mPostEmptyView;//台子冒泡列表为空
  private View mPostNoMoreView;//台子冒泡没有更多
  //关注的人冒泡列表
  private RecyclerView mAttendRv;//关注的人列表
  private ProgressView mAttendProgressView;
  private View mAttendEmptyView;
  private View mAttendNoMoreView;
  /**
   * Written by onOffsetChanged and read by setUserInfo, so a profile that arrives while the bar is
   * collapsed still shows the toolbar follow button.
   */
  private boolean mIsShowingTitle;//是否显示顶部滚动栏

  @Override protected int getContentLayout() {
    return R.layout.activity_forum_user;
  }

  /**
   * Order matters: the lists must exist before bindView wraps them in adapters, and the presenter
   * must be initialised before getData issues requests.
   */
  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mUserId = Router.Forum.getForumUserStation(getIntent()).getUserId();
    initData();
    bindView();
    mPresenter.init(this);
    getData();
  }

  @Override protected void onStart() {
    super.onStart();
    mPresenter.start();
  }

  @Override protected void onResume() {
    super.onResume();
    mPresenter.resume();
  }

  @Override protected void onPause() {
    super.onPause();
    mPresenter.pause();
  }

  @Override protected void onStop() {
    super.onStop();
    mPresenter.stop();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    mPresenter.destroy();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Accepts only request 22 results whose user id matches this page's user. Example: fans 10,
    // locally followed, child returns is_followed false, so fans become 9 and the header is
    // redrawn.
    if (22 == requestCode && Activity.RESULT_OK == resultCode && data.getIntExtra(KEY_USER_ID, 0) == getIntent()
        .getIntExtra(KEY_USER_ID, -1)) {
      if (mUserInfo != null) {
        if (mUserInfo.isFollowed() && !data.getBooleanExtra(KEY_IS_FOLLOWED, false)) {
          mUserInfo.setFansCount(mUserInfo.getFansCount() - 1);
        } else if (!mUserInfo.isFollowed() && data.getBooleanExtra(KEY_IS_FOLLOWED, false)) {
          mUserInfo.setFansCount(mUserInfo.getFansCount() + 1);
        }
        mUserInfo.setFollowed(data.getBooleanExtra(KEY_IS_FOLLOWED, false));
        // Redrawn through the same path as a fresh load, so both follow buttons pick up the new
        // state.
        setUserInfo(mUserInfo, true);
      }
    }
  }

  @Override protected void initializeInjector() {
    super.initializeInjector();
    // Fills the @Inject fields; the presenter and repositories are used from onCreate onward, so
    // injection must run before them.
    DaggerForumActivityComponent.builder()
        .activityModule(getActivityModule())
        .applicationComponent(getApplicationComponent())
        .forumActivityModule(new ForumActivityModule())
        .build()
        .inject(this);
  }

  /**
   * 初始化数据
   */
  private void initData() {
    mCurrentPage = 1;
    mPostList = new LinkedList<>();
    mAttendList = new LinkedList<>();
  }

  /**
   * Builds both tab RecyclerViews in code and gives each its own inflated footer holding a
   * spinner, an empty view and a no-more view; the pager adapter receives the two lists as its
   * pages.
   */
  private void bindView() {
    mBgIv = findViewById(R.id.iv_bg);
    ImageView backBtn = findViewById(R.id.btn_back);
    ImageView shareBtn = findViewById(R.id.btn_share);
    mTitleBgView = findViewById(R.id.v_title_bg);
    mTitleTv = findViewById(R.id.tv_title);
    mTitleFollowBtn = findViewById(R.id.btn_follow_toolbar);
    mTitleFollowPb = findViewById(R.id.progress_view_follow_toolbar);
    AppBarLayout appBarLayout = findViewById(R.id.app_bar);
    mAvatarIv = findViewById(R.id.iv_avatar);
    mNameTv = findViewById(R.id.tv_name);
    mFollowCountTv = findViewById(R.id.tv_follow_count);
    mFansCountTv = findViewById(R.id.tv_fans_count);
    mFollowBtn = findViewById(R.id.btn_follow);
    mFollowPb = findViewById(R.id.progress_view_follow);
    mTabView = findViewById(R.id.stl_tab);
    ViewPager viewPager = findViewById(R.id.vp_tab);
    //台子帖子
    mPostRv = new RecyclerView(this);
    mPostRv.setLayoutManager(new LinearLayoutManager(this));
    //关注人帖子
    mAttendRv = new RecyclerView(this);
    mAttendRv.setLayoutManager(new LinearLayoutManager(this));
    //设置台子冒泡 FooterView
    View postFootView = LayoutInflater.from(this).inflate(R.layout.layout_forum_user_home_foot, mPostRv, false);
    mPostProgressView = postFootView.findViewById(R.id.progress_view);
    mPostEmptyView = postFootView.findViewById(R.id.ll_empty);
    mPostNoMoreView = postFootView.findViewById(R.id.tv_no_more);
    //设置关注人冒泡FooterView
    View attendFootView = LayoutInflater.from(this).inflate(R.layout.layout_forum_user_home_foot, mAttendRv, false);
    mAttendProgressView = attendFootView.findViewById(R.id.progress_view);
    mAttendEmptyView = attendFootView.findViewById(R.id.ll_empty);
    mAttendNoMoreView = attendFootView.findViewById(R.id.tv_no_more);
    //设置监听
    backBtn.setOnClickListener(customClickListener);
    shareBtn.setOnClickListener(customClickListener);
    mTitleFollowBtn.setOnClickListener(customClickListener);
    mAvatarIv.setOnClickListener(customClickListener);
    mFollowBtn.setOnClickListener(customClickListener);
    //设置台子冒泡
    UserContentAdapter adapter = new UserContentAdapter(mPostList, TYPE_POST, this, postFootView);
    // Both adapters receive the forum profile's only-Wi-Fi image flag as their auto-load setting.
    adapter.setAutoLoad(mConfigRepository.getForumProfile().isOnlyWifiLoadImage());
    mPostRv.setAdapter(adapter);
    mPostRv.addItemDecoration(new ForumItemDecoration(this));
    //设置关注冒泡
    UserContentAdapter attendAdapter = new UserContentAdapter(mAttendList, TYPE_ATTEND, this, attendFootView);
    attendAdapter.setAutoLoad(mConfigRepository.getForumProfile().isOnlyWifiLoadImage());
    mAttendRv.setAdapter(attendAdapter);
    mAttendRv.addItemDecoration(new ForumItemDecoration(this));
    //设置viewPager
    viewPager.setAdapter(new UserContentPagerAdapter(mPostRv, mAttendRv));
    viewPager.addOnPageChangeListener(this);
    mTabView.setViewPager(viewPager);
    appBarLayout.addOnOffsetChangedListener(this);
    //设置progressBar颜色
    mAttendProgressView.setType(ProgressView.TYPE_GREY);
    mPostProgressView.setType(ProgressView.TYPE_GREY);
    //设置主题
    if (!AccountManager.getAccount().getCoupleInfo().hasLover()) {
      mTitleBgView.setBackgroundResource(R.drawable.xea_top_bar_bg);
      backBtn.setBackgroundResource(R.drawable.black_back);
      shareBtn.setBackgroundResource(R.drawable.forum_title_bar_icon_point_black);
      mTitleFollowBtn.setTextColor(Color.BLACK);
      mTitleTv.setTextColor(Color.BLACK);
    } else {
      dynamicAddView(mTitleBgView, "background", R.color.bg_title_bar);
      if (SkinManager.getInstance().isDefaultSkin()) { //默认皮肤
        mTitleBgView.setBackgroundResource(R.drawable.xea_top_bar_bg);
        backBtn.setImageResource(R.drawable.black_back);
        shareBtn.setImageResource(R.drawable.forum_title_bar_icon_point_black);
        mTitleFollowBtn.setTextColor(Color.BLACK);
        mTitleTv.setTextColor(Color.BLACK);
      } else {
        backBtn.setImageResource(R.drawable.title_bar_icon_back);
        shareBtn.setImageResource(R.drawable.forum_title_bar_icon_point);
        mTitleFollowBtn.setTextColor(Color.WHITE);
        mTitleTv.setTextColor(Color.WHITE);
      }
    }
  }

  /**
   * 请求台子基本信息
   */
  private void getData() {
    // Follow buttons stay disabled until setUserInfo succeeds and re-enables them, so no follow
    // can be sent without a loaded profile.
    mFollowBtn.setClickable(false);
    mTitleFollowBtn.setClickable(false);
    mPresenter.loadUserInfo(mUserId);
    // The first posts page is requested at offset 0; the follows tab loads lazily in
    // onPageSelected.
    mPresenter.loadData(mUserId, LOAD_ALL, TYPE_POST);
    // The footer spinner stays visible until renderTopicList shows the empty or no-more view.
    mPostProgressView.setVisibility(View.VISIBLE);
  }

  /**
   * 显示分享弹窗
   */
  public void showShareDialog() {
    // Assumes mUserInfo is loaded; onClick only calls this once the profile and its name are
    // present.
    final ShareInfo shareInfo = new ShareInfo();
    shareInfo.setTitle(getString(R.string.txt_forum_user_home_share_title, mUserInfo.getName()));
    shareInfo.setContent(getString(R.string.txt_forum_user_home_share_content, mUserInfo.getFansCount()));
    // The link is the server address registered under the forumUserShareURL key plus a user_id
    // query parameter.
    shareInfo.setShareUrl(AppTools.getNetExecutors()
        .getHttpExecutor()
        .getServerAddress("forumUserShareURL") + "?user_id=" + mUserInfo.getId());
    shareInfo.setImageUrl(mUserInfo.getAvatar());
    shareInfo.setThumbUrl(mUserInfo.getAvatar());
    shareInfo.setShareType(4);
    shareInfo.setPlatforms(new String[] {
        "wxs", "wxt",
        "qq", "qzone",
        "sinawb", "copyURL"
    });

    // This activity is the share listener, so the outcome arrives in the onShare callbacks below.
    final ShareHelper shareHelper = new ShareHelper(this, shareInfo, this);
    shareHelper.showShare(R.string.forum_share);
  }

  /**
   * 预览头像
   */
  public void previewAvatar() {
    // Opens the preview pager with a single-image array and its index dots turned off; nothing
    // happens before the profile loads.
    Intent intent = new Intent(this, SavePreviewPager.class);
    List<String> list = new ArrayList<>();
    if (mUserInfo != null) {
      list.add(mUserInfo.getAvatar());
      intent.putExtra("mImageUrls", list.toArray(new String[list.size()]));
      intent.putExtra("show_index_dot", false);
      intent.putExtra("key_int_item_layout_type", 1);
      startActivity(intent);
      overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }
  }

  /**
   * 设置用户关注结果
   */
  private void setFollowResult() {
    // Writes the same two extras that onActivityResult reads, so a page opened from another user
    // page reports its final follow state back.
    if (mUserInfo != null) {
      Intent intent = new Intent();
      intent.putExtra(KEY_USER_ID, mUserId);
      intent.putExtra(KEY_IS_FOLLOWED, mUserInfo.isFollowed());
      setResult(Activity.RESULT_OK, intent);
    }
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Stores the result before the default back handling finishes the activity, so the caller
    // still receives it.
    if (keyCode == KeyEvent.KEYCODE_BACK && mUserInfo != null) {
      setFollowResult();
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * @param verticalOffset verticalOffset == 0 , 表示展开状态 verticalOffset<=
   * 表示折叠，appBarLayout.getTotalScrollRange()表示折叠之滑动距离
   */
  @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    //完全折叠后标题栏显示出来，其他地方隐藏
    mIsShowingTitle = appBarLayout.getTotalScrollRange() == -verticalOffset;
    // Fully collapsed only when the offset equals the whole scroll range: with a range of 300, an
    // offset of -300 shows the title, while -299 hides it again.
    if (mIsShowingTitle) {
      mTitleBgView.setVisibility(View.VISIBLE);
      mTitleTv.setVisibility(View.VISIBLE);
      //标题栏显示关注按钮
      if (mUserInfo != null && mUserInfo.getId() != mForumHelper.getForumUserId()) {
        mTitleFollowBtn.setVisibility(View.VISIBLE);
        // Empty toolbar text means a follow request is pending (onClick clears it), so the spinner
        // is shown in its place.
        if (StringUtils.isEmpty(mTitleFollowBtn.getText())) {
          mTitleFollowPb.setVisibility(View.VISIBLE);
        }
      } else {
        // Also hidden when the profile is the current forum user's own, matching setUserInfo.
        mTitleFollowBtn.setVisibility(View.GONE);
      }
    } else {
      mTitleBgView.setVisibility(View.GONE);
      mTitleTv.setVisibility(View.GONE);
      mTitleFollowBtn.setVisibility(View.GONE);
      mTitleFollowPb.setVisibility(View.GONE);
    }
  }

  @Override public void onClick(final View v) {
    int id = v.getId();
    if (R.id.btn_back == id) {
      // The back button reports the follow state the same way as the hardware back key.
      setFollowResult();
      finish();
    } else if (R.id.btn_share == id && (mUserInfo != null && mUserInfo.getName() != null)) {
      showShareDialog();
    } else if (R.id.iv_avatar == id && (mUserInfo != null && mUserInfo.getAvatar() != null)) {
      previewAvatar();
    } else if (R.id.btn_follow == id || R.id.btn_follow_toolbar == id) {
      //关注
      if (mUserInfo != null && mUserInfo.getId() != 0) {
        mTitleFollowBtn.setText("");
        if (mTitleFollowBtn.getVisibility() == View.VISIBLE) {
          // The toolbar spinner appears only when the collapsed title bar is visible; otherwise
          // onOffsetChanged shows it later from the empty text.
          mTitleFollowPb.setVisibility(View.VISIBLE);
        }
        mTitleFollowBtn.setClickable(false);
        mFollowBtn.setText("");
        mFollowPb.setVisibility(View.VISIBLE);
        mFollowBtn.setClickable(false);
        mPresenter.followUser(mUserInfo);
      }
    }
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override public void onPageSelected(int position) {
    // Only two tabs exist, so 1 - position is always the other tab whose label is deselected.
    mTabView.getTabAt(position).findViewById(R.id.tv).setSelected(true);
    mTabView.getTabAt(1 - position).findViewById(R.id.tv).setSelected(false);
    // A tab fetches its first page only while its list is empty. Returning to a loaded tab reuses
    // the list and only switches mCurrentPage to that tab.
    mCurrentPage = position == 1 ? TYPE_ATTEND : TYPE_POST;
    // The spinner is shown and the empty view cleared before the request, so a previous empty
    // state does not linger while loading.
    if (position == 1 && mAttendList.isEmpty()) {
      mCurrentPage = TYPE_ATTEND;
      mAttendProgressView.setVisibility(View.VISIBLE);
      mAttendEmptyView.setVisibility(View.GONE);
      mPresenter.loadData(mUserId, LOAD_ALL, mCurrentPage);
    } else if (position == 0 && mPostList.isEmpty()) {
      mCurrentPage = TYPE_POST;
      mPostProgressView.setVisibility(View.VISIBLE);
      mPostEmptyView.setVisibility(View.GONE);
      mPresenter.loadData(mUserId, LOAD_ALL, mCurrentPage);
    }
  }

  @Override public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onContentClick(final ForumDataBaseModel content, final View itemView, final int type) {
    TopicStation topicStation = Router.Forum.createTopicStation();
    topicStation.setFrom(getClass().getSimpleName());
    // Items are cast to the topic model, so every item these adapters show must be a
    // ForumDataTopicModel.
    topicStation.setForumDataTopicModel((ForumDataTopicModel) content);
    if (TYPE_ATTEND == type) {
      topicStation.setShowSpecialComment(true);
      // Before the profile loads, the id read from the intent stands in for the user's id.
      topicStation.setSpecialUid(mUserInfo != null ? mUserInfo.getId() : mUserId);
    }
    // Request code 22 is shared with onAvatarClick; onActivityResult uses the returned user id to
    // tell results apart.
    topicStation.startForResult(this, 22);
  }

  @Override
  public void onAvatarClick(final ForumDataBaseModel content, final View itemView, final View avatarIv) {
    // Opens the item author's page; its result updates this page only when that author is this
    // page's user.
    Router.Forum.createForumUserStation()
        .setUserId(((ForumDataTopicModel) content).getAuthor().getUid())
        .startForResult(this, 22);
  }

  @Override public void onFootShow(final int type) {
    // Footers from the hidden tab are ignored, so scrolling one list cannot load data into the
    // other.
    if (type == LOAD_ALL || type != mCurrentPage) {
      return;
    }
    switch (type) {
      case TYPE_POST:
        if (!mPostList.isEmpty()) {
          // The offset is the count already loaded: with 20 posts shown, the next request is
          // loadData(userId, 20, TYPE_POST). Empty lists are skipped because their first page is
          // loaded by getData or onPageSelected.
          mPresenter.loadData(mUserId, mPostList.isEmpty() ? 0 : mPostList.size(), type);
        }
        break;
      case TYPE_ATTEND:
        if (!mAttendList.isEmpty()) {
          mPresenter.loadData(mUserId, mAttendList.isEmpty() ? 0 : mAttendList.size(), type);
        }
        break;
      default:
        break;
    }
  }

  @Override public void setUserInfo(ForumUserModel userInfo, boolean succeed) {
    // A failed load changes nothing, leaving the follow buttons disabled from getData.
    if (succeed) {
      this.mUserInfo = userInfo;
      mTitleTv.setText(userInfo.getName());
      mNameTv.setText(userInfo.getName());
      Drawable drawableDefault = null;
      // Gender 0 shows the female icon and 1 the male icon; any other value leaves the name
      // without an icon.
      switch (userInfo.getGender()) {
        case 0:
          drawableDefault = getResources().getDrawable(R.drawable.ic_forum_user_home_female);
          break;
        case 1:
          drawableDefault = getResources().getDrawable(R.drawable.ic_forum_user_home_male);
          break;
        default:
          break;
      }
      if (drawableDefault != null) {
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // intrinsic minimum first.
        drawableDefault.setBounds(0, 0, drawableDefault.getMinimumWidth(), drawableDefault.getMinimumHeight());
      }
      mNameTv.setCompoundDrawables(null, null, drawableDefault, null);
      mFansCountTv.setText(String.valueOf(userInfo.getFansCount()));
      mFollowCountTv.setText(String.valueOf(userInfo.getFollowCount()));
      // On one's own page both follow buttons stay hidden.
      if (mForumHelper.getForumUserId() == userInfo.getId()) {//自己不能关注自己
        mFollowBtn.setVisibility(View.GONE);
        mTitleFollowBtn.setVisibility(View.GONE);
      } else {
        mFollowBtn.setVisibility(View.VISIBLE);
        boolean isFollowed = userInfo.isFollowed();
        mFollowBtn.setText(isFollowed ? R.string.already_followed : R.string.follow);
        // A followed state is drawn at half opacity on both buttons; onFollowFinish applies the
        // same pair of values.
        mFollowBtn.setAlpha(isFollowed ? 0.5f : 1.0f);
        mFollowBtn.setClickable(true);
        if (mIsShowingTitle) {
          mTitleFollowBtn.setVisibility(View.VISIBLE);
        }
        mTitleFollowBtn.setText(isFollowed ? R.string.already_followed : R.string.follow);
        mTitleFollowBtn.setAlpha(isFollowed ? 0.5f : 1.0f);
        mTitleFollowBtn.setClickable(true);
      }
      ViewGroup.LayoutParams params = mAvatarIv.getLayoutParams();
      // The avatar URL is requested at the ImageView's layout size and circle-cropped to that
      // width.
      String url = ImageTools.getImageUrl(userInfo.getAvatar(), params.width, params.height);
      GlideApp.with(this).load(new GlideUriBuilder(url).build()).defaultOptions(url).circleCrop(params.width).into(mAvatarIv);
      // The background reuses the avatar, fetched through its blur URL.
      String blurUrl = ImageTools.getBlurUrl(userInfo.getAvatar());
      // 设置背景模糊图片
      GlideApp.with(this)
          .load(new GlideUriBuilder(blurUrl).build())
          .defaultOptions(blurUrl)
          .into(mBgIv);
    }
  }

  /**
   * 加载帖子内容
   *
   * @param contents 具体内容
   * @param type 类型
   * @param succeed 是否加载成功
   */
  @Override public void renderTopicList(List<ForumDataBaseModel> contents, int type, boolean succeed) {
    switch (type) {
      case TYPE_POST:
        // A failed or null result leaves the footer untouched; otherwise an empty page shows the
        // empty view when nothing is loaded yet, the no-more view when earlier pages exist, and a
        // non-empty page is appended.
        if (succeed && contents != null) {
          if (contents.isEmpty() && mPostList.isEmpty()) {
            mPostProgressView.setVisibility(View.GONE);
            mPostEmptyView.setVisibility(View.VISIBLE);
          } else if (contents.isEmpty()) {
            mPostProgressView.setVisibility(View.GONE);
            mPostNoMoreView.setVisibility(View.VISIBLE);
          } else {
            // The spinner stays visible after appending because the footer now marks where the
            // next page will load.
            mPostList.addAll(contents);
            mPostRv.getAdapter().notifyDataSetChanged();
          }
        }
        break;
      case TYPE_ATTEND:
        if (succeed && contents != null) {
          if (contents.isEmpty() && mAttendList.isEmpty()) {
            mAttendProgressView.setVisibility(View.GONE);
            mAttendEmptyView.setVisibility(View.VISIBLE);
          } else if (contents.isEmpty()) {
            mAttendProgressView.setVisibility(View.GONE);
            mAttendNoMoreView.setVisibility(View.VISIBLE);
          } else {
            mAttendList.addAll(contents);
            mAttendRv.getAdapter().notifyDataSetChanged();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * 关注结果，更新粉丝数和关注按钮状态，并恢复按钮可点击
   *
   * @param userInfo 用户信息
   */
  @Override public void onFollowFinish(ForumUserModel userInfo) {
    // The presenter's returned model supplies the new fan count and state, and both buttons and
    // spinners are reset so either can be tapped again.
    boolean isFollowed = userInfo.isFollowed();
    mFansCountTv.setText(String.valueOf(userInfo.getFansCount()));
    mFollowBtn.setText(isFollowed ? R.string.already_followed : R.string.follow);
    mFollowBtn.setAlpha(isFollowed ? 0.5f : 1.0f);
    mFollowPb.setVisibility(View.GONE);
    mFollowBtn.setClickable(true);

    mTitleFollowBtn.setText(isFollowed ? R.string.already_followed : R.string.follow);
    mTitleFollowBtn.setAlpha(isFollowed ? 0.5f : 1.0f);
    mTitleFollowPb.setVisibility(View.GONE);
    mTitleFollowBtn.setClickable(true);
    // The toast wording follows the resulting state: success for a follow, unfollow success
    // otherwise.
    AndroidUtils.showToast(this, isFollowed ? R.string.follow_succeed : R.string.unfollow_succeed);
  }

  @Override public void onShareStart(String platformName) {
  }

  @Override public void onShareComplete(String platformName) {
    // Toasts only when a platform name is reported; the application context is used for each share
    // toast.
    if (!StringUtils.isEmpty(platformName)) {
      AndroidUtils.showToast(getApplicationContext(), R.string.share_success);
    }
  }

  @Override public void onShareError(String platformName) {
    if (!StringUtils.isEmpty(platformName)) {
      AndroidUtils.showToast(getApplicationContext(), R.string.share_failed);
    }
  }

  @Override public void onShareCancel(String platformName) {
    if (!StringUtils.isEmpty(platformName)) {
      AndroidUtils.showToast(getApplicationContext(), R.string.share_cancel);
    }
  }
}
