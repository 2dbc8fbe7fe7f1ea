/*
 * Lists the posts of one forum section in a pull-to-refresh list, sorted either by last update or
 * by creation time. Each sort order keeps its own list and its own hasMore flag. The section, its
 * URL and its display name come from intent extras, and each page request asks the section URL for
 * 20 posts. sortType chooses which list the single PostsAdapter shows and which loader the refresh
 * and load-more paths call, while the loading flag makes both loaders do nothing during a request.
 * A receiver for the "deletePostAction" broadcast lives from onCreate to onDestroy, and the
 * floating buttons fade out while the list scrolls and fade back in when it stops or reaches the
 * top.
 */
package com.ixvirio.app.classes.extentions.forum;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.model.Forum.Section;
import com.ixvirio.app.net.forum.ForumApi;
import com.ixvirio.app.widget.PullToRefreshListViewEx;
import com.ixvirio.app.widget.TopBarView;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class SectionDetailActivity extends ForumBaseActivity implements AbsListView.OnScrollListener, SwitchLayout.SwitchListener {

    private TopBarView topBar;

    FeaturePostsLayout         featurePostsLayout;
    private SwitchLayout       switchLayout;
    PullToRefreshListViewEx    listView;
    PostsAdapter               postsAdapter;
    Section                    section;
    /**
     * Raw lists: the featured posts shown in the header, and one list for each sort order.
     */
    List                       featurePosts;
    List                       updatedPosts;
    List                       createdPosts;
    private BroadcastReceiver  deleteReceiver;
    private ObjectAnimator     fadeOutAnimator;
    private ObjectAnimator     fadeInAnimator;
    private View               flowButtons;
    private ImageButton        exitButton;
    private TextView           remindButton;

    /**
     * 0 sorts by updated_at and any other value sorts by created_at, following the SwitchLayout
     * index.
     */
    private int                sortType;
    private String             sectionUrl;
    /**
     * While true, loadUpdatedPosts and loadCreatedPosts return without sending a request.
     */
    boolean                    loading;
    boolean                    hasMoreUpdated;
    boolean                    hasMoreCreated;
    private boolean            receiverRegistered;
    /**
     * When true, the next load asks for offset 0 instead of appending after the posts already
     * held.
     */
    boolean                    refreshing;

    public SectionDetailActivity() {
        featurePosts       = new ArrayList();
        updatedPosts       = new ArrayList();
        createdPosts       = new ArrayList();
        sortType           = 0;
        sectionUrl         = null;
        loading            = false;
        hasMoreUpdated     = true;
        hasMoreCreated     = true;
        receiverRegistered = false;
        refreshing         = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extention_forum_section_activity);
        // Both initTopBar and initViews read section.name, so the SECTION extra must be present.
        section    = (Section)getIntent().getParcelableExtra("SECTION");
        sectionUrl = getIntent().getStringExtra("SECTION_URL");
        initTopBar(getIntent().getStringExtra("SECTION_NAME"));
        initViews();
        // The animators are built after initViews because flowButtons, which they animate, is
        // looked up there.
        fadeOutAnimator    = ObjectAnimator.ofFloat(flowButtons, "alpha", new float[] {
                1.0F, 0.0F
        });
        fadeInAnimator     = ObjectAnimator.ofFloat(flowButtons, "alpha", new float[] {
                0.0F, 1.0F
        });
        IntentFilter intentfilter = new IntentFilter("deletePostAction");
        deleteReceiver     = new DeletePostReceiver(this);
        registerReceiver(deleteReceiver, intentfilter);
        // onDestroy checks this flag because unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        receiverRegistered = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(receiverRegistered)
            unregisterReceiver(deleteReceiver);
    }

    private void initViews() {
        featurePostsLayout = new FeaturePostsLayout(this);
        // The featured header is hidden when there are no featured posts.
        if(featurePosts.size() > 0)
            featurePostsLayout.setPosts(featurePosts);
        else
            featurePostsLayout.setVisibility(View.GONE);
        switchLayout = new SwitchLayout(this);
        switchLayout.setSwitchListener(this);
        listView = (PullToRefreshListViewEx)findViewById(R.id.newPostList);
        listView.setOnRefreshListener(new SectionRefreshListener(this));
        listView.setOnLoadMoreListener(new SectionLoadMoreListener(this));
        listView.setOnScrollListener(this);
        // A section whose name matches forum_section_delete gets neither the sort switch nor the
        // featured header. Headers are added before the setAdapter call below.
        if(!section.name.equalsIgnoreCase(getString(R.string.forum_section_delete))) {
            ((ListView)listView.getRefreshableView()).addHeaderView(switchLayout);
            ((ListView)listView.getRefreshableView()).addHeaderView(featurePostsLayout);
        }
        // The adapter starts on the list that matches sortType.
        if(sortType == 0) {
            postsAdapter = new PostsAdapter(this, updatedPosts, 2);
        } else {
            postsAdapter = new PostsAdapter(this, createdPosts, 2);
        }
        listView.setAdapter((ListAdapter) postsAdapter);
        flowButtons  = findViewById(R.id.flowBtnLayout);
        remindButton = (TextView)findViewById(R.id.flowRemindBtn);
        remindButton.setOnClickListener(new RemindClickListener(this));
        exitButton   = (ImageButton)findViewById(R.id.flowExitBtn);
        exitButton.setOnClickListener(new ExitClickListener(this));
        // The first open with no updated posts starts a refresh.
        if(updatedPosts.size() == 0)
            onRefresh();
    }

    private void initTopBar(String sectionName) {
        topBar       = (TopBarView)findViewById(R.id.topbar);
        topBar.setTitle(sectionName);
        topBar.setLeftButton(R.drawable.topbar_left_back, -1);
        topBar.setLeftButtonClickListener(new SectionBackListener(this));
        if(section.name.equalsIgnoreCase(getString(R.string.forum_section_delete)))
            topBar.setRightTextButton(null, null);
        else{
        	topBar.setRightButton(R.drawable.topbar_right_btn_bg, R.string.forum_new_post);
        	topBar.setRightButtonClickListener(new NewPostClickListener(this));
        }
    }

    @Override
    protected void onRemind(int i) {
        remindButton.setText(String.valueOf(i));
        if(i == 0)
            remindButton.setVisibility(View.GONE);
        else
            remindButton.setVisibility(View.VISIBLE);
    }

    /**
     * Sets refreshing first so that the loader requests offset 0.
     */
    final void loadPosts() {
        if(!loading) {
            refreshing = true;
            if(sortType == 0) {
                loadUpdatedPosts();
            } else {
                loadCreatedPosts();
            }
        }
    }

    /**
     * Puts the list into its refreshing state and marks the next load to start from offset 0.
     */
    @Override
    public void onRefresh() {
        listView.setRefreshing(false);
        refreshing = true;
    }

    /**
     * Requests a page of 20 ordered by updated_at. The offset is 0 on refresh or when the list is
     * empty, and otherwise the current size; for example, with 40 posts held it asks for offset
     * 40.
     */
    private void loadUpdatedPosts() {
        if(!loading) {
            loading              = true;
            ForumApi forumapi = new ForumApi(new UpdatedPostsCallback(this, this));
            if(refreshing || updatedPosts.size() == 0) {
                forumapi.getPosts(sectionUrl, "updated_at", 0, 20);
            } else {
                forumapi.getPosts(sectionUrl, "updated_at", updatedPosts.size(), 20);
            }
        }
    }

    /**
     * Load-more handler. While a request is pending it only shows the loading footer, and
     * otherwise it either shows no-more or requests the next page for the current sort order.
     */
    final void finishLoad() {
        if(loading) {
            listView.showFooterLoading();
        } else if(sortType == 0) {
            if(!hasMoreUpdated) {
                listView.showFooterNoMore();
            } else {
                listView.showFooterLoading();
                loadUpdatedPosts();
            }
        } else if(!hasMoreCreated) {
            listView.showFooterNoMore();
        } else {
            listView.showFooterLoading();
            loadCreatedPosts();
        }
    }

    @Override
    public void onSwitch(int i) {
        sortType = i;
        if(sortType == 0) {
            postsAdapter.setShowUpdatedTime(true);
            postsAdapter.setPosts(updatedPosts);
        } else {
            postsAdapter.setShowUpdatedTime(false);
            postsAdapter.setPosts(createdPosts);
            if(createdPosts.size() == 0) {
                loadCreatedPosts();
                refreshing = true;
                listView.setRefreshing(false);
            }
        }
    }

    /**
     * Same paging as loadUpdatedPosts, but ordered by created_at; for example, with 20 created
     * posts held, the next request asks for offset 20.
     */
    private void loadCreatedPosts() {
        if(!loading) {
            loading              = true;
            ForumApi forumapi = new ForumApi(new CreatedPostsCallback(this, this));
            if(refreshing || createdPosts.size() == 0) {
                forumapi.getPosts(sectionUrl, "created_at", 0, 20);
            } else {
                forumapi.getPosts(sectionUrl, "created_at", createdPosts.size(), 20);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView abslistview, int i) {
        if(i == 0) {
            fadeInAnimator.start();
        } else {
            fadeOutAnimator.start();
        }
    }

    @Override
    public void onScroll(AbsListView abslistview, int i, int j, int k) {
        if(i == 0)
            fadeInAnimator.start();
    }
}
