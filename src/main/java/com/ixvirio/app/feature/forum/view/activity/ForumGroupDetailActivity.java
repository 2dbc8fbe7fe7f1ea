/*
 * Shows one forum group's topics in three tabs (all, hot, fresh). Each tab is a
 * ForumGroupDetailFragment that gets the group id from the launching intent and a category of 0, 1
 * or 2. parseGroupId must run before initViews because createFragmentArgs reads mGroupId, and
 * initViews needs mSmartTabLayout, which initTitleBar creates. The write button runs goToPost,
 * whose checks lead to the post screen under request code 17; onActivityResult passes results for
 * codes 17 and 18 to the fragment of the tab last recorded by the page listener. Tab fragments
 * that implement RefreshNotificationListener get a weak reference back to this activity, through
 * which they can reach the notification model that finish later inspects.
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.forum.ForumGroupDetailStation;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.log.LogUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.internal.di.components.DaggerForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.components.ForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule;
import com.ixvirio.app.feature.forum.model.ForumDataNewNotificationModel;
import com.ixvirio.app.feature.forum.utils.ForumHelper;
import com.ixvirio.app.feature.forum.view.RefreshNotificationListener;
import com.ixvirio.app.feature.forum.view.fragment.ForumGroupDetailFragment;
import com.ixvirio.app.feature.forum.view.listener.PageSelectedListener;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ForumGroupDetailActivity extends ForumBaseActivity implements RefreshNotificationListener {

    /**
     * Stays -1 until parseGroupId copies the id from the router station; it is then sent to every
     * tab fragment and to the post screen.
     */
    private int mGroupId = -1;
    private String mGroupName;
    /**
     * Index of the tab last reported by onPageSelected; it starts at 0, the page the pager shows
     * first.
     */
    private int mSelectIndex = 0;
    private ForumActivityComponent mForumActivityComponent;
    private ViewPager mViewPager;
    private FragmentPagerItemAdapter mAdapter;
    /**
     * Created only when the intent carries a positive notification count, so null means there was
     * nothing to report.
     */
    private ForumDataNewNotificationModel mForumDataNewNotificationModel;
    protected SmartTabLayout mSmartTabLayout;

    @Inject
    protected ForumHelper mForumHelper;
    @Inject
    protected AppSettingsRepository mAppSettingsRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewPager = findViewById(R.id.vp_forum);
        parseGroupId(getIntent());
        LogUtil.d("group_id = {}", mGroupId);
        initViews();
    }

    private void parseGroupId(Intent intent) {
        // Reads the group id, name and pending notification count from the router station built
        // from the intent; a count of 0 or less leaves the notification model null.
        ForumGroupDetailStation station = Router.Forum.getForumGroupDetailStation(intent);
        mGroupId = station.getGroupId();
        mGroupName = station.getGroupName();
        int notificationCount = station.getNotificationCount();
        if (notificationCount > 0) {
            mForumDataNewNotificationModel = new ForumDataNewNotificationModel();
            mForumDataNewNotificationModel.setCount(notificationCount);
            LogUtil.d("count = {}", notificationCount);
        }
        LogUtil.d("mGroupId = {} mGroupName = {}", mGroupId, mGroupName);
    }


    /**
     * Arguments for one tab: for group 42's hot tab this gives extra_group_id 42 and
     * extra_category_id 1.
     */
    private Bundle createFragmentArgs(int categoryId) {
        Bundle args = new Bundle();
        args.putInt("extra_group_id", mGroupId);
        args.putInt("extra_category_id", categoryId);
        return args;
    }

    private void initViews() {
        FragmentPagerItems pages = new FragmentPagerItems(this);
        pages.add(FragmentPagerItem.of(getString(R.string.forum_tab_all), ForumGroupDetailFragment.class, createFragmentArgs(0)));
        pages.add(FragmentPagerItem.of(getString(R.string.forum_tab_hot), ForumGroupDetailFragment.class, createFragmentArgs(1)));
        pages.add(FragmentPagerItem.of(getString(R.string.forum_tab_fresh), ForumGroupDetailFragment.class, createFragmentArgs(2)));
        // With three pages, a limit of 2 keeps the pages on both sides of any page alive, so once
        // created all three fragments stay in memory.
        mViewPager.setOffscreenPageLimit(2);
        mAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                LogUtil.d("instantiateItem position = {}", position);
                // The pager can get back an existing fragment as well as a new one, so the
                // listener is set again each time the page is instantiated.
                Object frgToInit = super.instantiateItem(container, position);
                // The activity is passed in a WeakReference so the fragment holding it does not by
                // itself keep the activity reachable.
                if (null != frgToInit && frgToInit instanceof RefreshNotificationListener) {
                    ((RefreshNotificationListener) frgToInit).setRefreshNotificationListener(new WeakReference<RefreshNotificationListener>(ForumGroupDetailActivity.this));
                }
                return frgToInit;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                LogUtil.d("destroyItem position = {}", position);
                super.destroyItem(container, position, object);
            }
        };
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtil.d("position = {} positionOffset = {} positionOffsetPixels = {}", position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.d("position = {}", position);
                FragmentPagerItemAdapter adapter = (FragmentPagerItemAdapter) mViewPager.getAdapter();
                // Notifies the selected fragment if it implements PageSelectedListener, then
                // records the index that onActivityResult uses to pick a fragment.
                Fragment fragment = adapter.getPage(position);
                if (null != fragment && fragment instanceof PageSelectedListener) {
                    ((PageSelectedListener) fragment).onPageSelected(position);
                }

                mSelectIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtil.d("state = {}", state);
            }
        });
        // setViewPager builds one tab per page from the pager's adapter, so the adapter is set
        // first.
        mViewPager.setAdapter(mAdapter);
        mSmartTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        topBarLayout.addRightImageButton(R.drawable.title_bar_icon_write,
                R.id.ui_topbar_item_rgiht)
                .setOnClickListener(v -> {
                    goToPost();
                });
        mSmartTabLayout = (SmartTabLayout) LayoutInflater.from(this).inflate(R.layout.view_forum_group_detail_tab, topBarLayout, false);
        topBarLayout.setCenterView(mSmartTabLayout);
    }

    /**
     * Three checks run in order, and the first that fails stops the method. If isHasLover is
     * false, an error tip shows for 1500 ms. If isRegister is false, the register screen opens. If
     * the isCan level check fails, ForumHelper's tip dialog shows. Only when all three pass does
     * postTopic open the post screen.
     */
    private void goToPost() {
        if (!mForumHelper.isHasLover()) {
            TipDialogTools.showError(this, R.string.forum_profile_no_lover, 1500L);
            return;
        }

        if (!mForumHelper.isRegister()) {
            Router.Forum.createForumRegisterStation().start(this);
            return;
        }

        if (!mForumHelper.isCan(mForumHelper.getTopicAddLevelSeconds())) {
            mForumHelper.showTipDialog(this, mForumHelper.getTopicAddLevelSeconds(), 3);
            return;
        }
        postTopic();
    }


    /**
     * Request code 17 is the value onActivityResult matches to recognise a result from this post
     * screen.
     */
    private void postTopic() {
        Router.Forum.createForumPostStation()
                .setGroupId(mGroupId)
                .setGroupName(mGroupName)
                .startForResult(this, 17);
    }

    public final ForumActivityComponent getForumActivityComponent() {
        return mForumActivityComponent;
    }

    /**
     * Until this runs, mForumHelper and mAppSettingsRepository are null, so goToPost depends on
     * it, and getForumActivityComponent returns null before then.
     */
    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        mForumActivityComponent = DaggerForumActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .forumActivityModule(new ForumActivityModule())
                .build();
        mForumActivityComponent.inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for every request code.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // returned from posting a topic
                case 17: {
                    // When the current tab is not the third (category 2), the pager is set to that
                    // same index without animation and that tab's fragment gets the result; on the
                    // third tab the result is dropped. Example: after posting from the hot tab,
                    // the fragment at index 1 receives it.
                    if (2 != mSelectIndex) {
                        mViewPager.setCurrentItem(mSelectIndex, false);
                        Fragment fragment = mAdapter.getPage(mSelectIndex);
                        if (null != fragment) {
                            fragment.onActivityResult(requestCode, resultCode, data);
                        }
                    }
                    break;
                }
                // No call in this class starts request 18; such a result goes to the current tab's
                // fragment whichever tab that is.
                case 18: {
                    Fragment fragment = mAdapter.getPage(mSelectIndex);
                    if (null != fragment) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_forum_group_detail;
    }

    @Override
    public void onRefreshNotification() {

    }

    @Override
    public ForumDataNewNotificationModel getNotificationModel() {
        // Returns the model only while its count is positive, so callers get null both when the
        // intent had no notifications and after the count falls to 0.
        return (null != mForumDataNewNotificationModel && mForumDataNewNotificationModel.getCount() > 0) ? mForumDataNewNotificationModel : null;
    }

    @Override
    public void setRefreshNotificationListener(WeakReference<RefreshNotificationListener> listener) {

    }

    @Override
    public void finish() {
        // The model is only created with a positive count, so a count of 0 here means it was
        // lowered after launch; only in that case is RESULT_OK reported to the caller.
        if (null != mForumDataNewNotificationModel && mForumDataNewNotificationModel.getCount() == 0) {
            setResult(RESULT_OK);
        }
        super.finish();
    }
}
