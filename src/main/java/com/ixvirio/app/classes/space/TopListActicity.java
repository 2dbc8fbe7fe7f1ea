/*
 * Shows a ranked showoff list and two more tabs served by an embedded ToplistFragment. The list's
 * first entry is taken out as a champion and shown in a header view above the remaining entries.
 * onCreate builds the views and sends the first list request through CallSession, whose callback
 * objects receive this activity, and loadMore asks for later pages. Three boolean flags record the
 * selected tab, and refreshTabs turns them into view visibility and button selection. The activity
 * adds itself to SpaceActivity.activities on creation and removes itself on destroy.
 */
package com.ixvirio.app.classes.space;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.TopbarActivity;
import com.ixvirio.app.model.UserManager;
import com.ixvirio.app.net.space.CallSession;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.utils.ImageLoader;

import java.util.Vector;

public class TopListActicity extends TopbarActivity {

    @Override
    public int getLayoutId() {
        return R.layout.space_toplist_activity_new;
    }

    private TextView championNameText;
    private TextView championTimeText;
    private RelativeLayout championLayout;

    private ImageView championImage;

    /**
     * Entry shown in the header; once set it is kept, so updateChampion takes the first item of
     * entries only while this is null.
     */
    private ShowoffEntry champion;

    private Button focusTabButton;
    private Button visitTabButton;
    private Button favorTabButton;

    private LinearLayout focusTabLayout;
    private LinearLayout toplistTabLayout;

    private ListView showoffList;

    private ToplistFragment toplistFragment;

    /**
     * Tab flags read by refreshTabs; focus starts selected, matching
     * focusTabButton.setSelected(true) in initViews.
     */
    boolean focusTabSelected = true;
    boolean visitTabSelected = false;
    boolean favorTabSelected = false;

    Vector<ShowoffEntry> entries;
    ShowoffAdapter adapter;
    /**
     * Stops requestTopList and loadMore from starting overlapping requests; neither method clears
     * it.
     */
    boolean requesting = false;

    /**
     * Space is read from preferences when the activity is constructed; a null id in onCreate
     * starts a LoadTopListCallback session.
     */
    Space space = Space.loadFromPref();

    GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transitionType = 2;

        // Added here and removed in onDestroy, so the shared list holds this activity for its
        // whole lifetime.
        SpaceActivity.activities.add(this);

        initViews();
        String action = getIntent().getAction();
        // When opened from the discover screen, the left top-bar button becomes a back button
        // labelled with the discover string; onNewIntent does the same for a reused instance.
        if (action != null && action.equals("discover_to_toplist")) {
            topBar.setLeftButton(R.drawable.topbar_left_back, R.string.home_discover);
        }
        if (space.getId() == null) {
            new CallSession(new LoadTopListCallback(this, this)).start();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();

        if (action != null && action.equals("discover_to_toplist")) {
            topBar.setLeftButton(R.drawable.topbar_left_back, R.string.home_discover);
        }
    }

    public void initViews() {
        focusTabButton = (Button) findViewById(R.id.space_focus_tab_btn);
        visitTabButton = (Button) findViewById(R.id.space_visit_tab_btn);
        favorTabButton = (Button) findViewById(R.id.space_favor_tab_btn);

        focusTabLayout = (LinearLayout) findViewById(R.id.space_focus_tab_layout);
        toplistTabLayout = (LinearLayout) findViewById(R.id.space_toplist_tab_layout);

        // Inflated with no parent because it is attached to the list as a header rather than
        // placed in the layout.
        championLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.space_showoff_champion, null);
        championImage = (ImageView) championLayout.findViewById(R.id.space_champion_image);
        championNameText = (TextView) championLayout.findViewById(R.id.space_focus_couple_name);
        championTimeText = (TextView) championLayout.findViewById(R.id.space_focus_online_time);
        focusTabButton.setSelected(true);
        entries = new Vector<>();

        toplistFragment = (ToplistFragment) (getSupportFragmentManager().findFragmentById(R.id.topListFragment));
        // The fragment stays hidden until refreshTabs shows it for the visit or favor tab.
        toplistFragment.getView().setVisibility(View.GONE);

        // The adapter starts with an empty array; updateChampion later replaces its items.
        adapter = new ShowoffAdapter(entries.toArray(), this);
        showoffList = (ListView) findViewById(R.id.space_toplist_showsoff);
        // The header is added before setAdapter, which older ListView versions require; it sits
        // above adapter position 0.
        showoffList.addHeaderView(championLayout);
        showoffList.setAdapter(adapter);
        requestTopList();
        bindTabClicks();
        // PauseOnScrollListener pauses image loading while scrolling and flinging and passes
        // scroll events on to ShowoffScrollListener, which receives this activity.
        showoffList.setOnScrollListener(new PauseOnScrollListener(
                com.ixvirio.app.utils.ImageLoader.getInstance(), true, true,
                new ShowoffScrollListener(this)));
    }

    private void bindTabClicks() {
        focusTabButton.setOnClickListener(new FocusTabClickListener(this));

        visitTabButton.setOnClickListener(new VisitTabClickListener(this));

        favorTabButton.setOnClickListener(new FavorTabClickListener(this));
    }

    //初始化TopbarActivity
    @Override
    protected void initTopBar(){
        super.initTopBar();
        topBar.getRightButton().setOnClickListener(new TopbarRightClickListener(this));

        // The extra top-bar button appears only when the user is not logged in.
        if (UserManager.isLoggedIn() == false) {
            topBar.setExtraButtonVisibility(View.VISIBLE);
            topBar.setExtraButtonListener(new TopbarCallback(this));
        }
        else {
            topBar.setExtraButtonVisibility(View.GONE);
        }
    }

    /**
     * Callers set the three flags before calling; the fragment view is hidden only for the focus
     * tab, and visit or favor shows it with setTab(1) or setTab(2) choosing its list.
     */
    final void refreshTabs() {
        if (focusTabSelected) {
            focusTabLayout.setVisibility(View.VISIBLE);
            toplistFragment.getView().setVisibility(View.GONE);
        } else {
            focusTabLayout.setVisibility(View.GONE);
        }
        if (visitTabSelected) {
            toplistFragment.getView().setVisibility(View.VISIBLE);
            toplistFragment.setTab(1);
        }
        if (favorTabSelected) {
            toplistFragment.getView().setVisibility(View.VISIBLE);
            toplistFragment.setTab(2);
        }
        focusTabButton.setSelected(focusTabSelected);
        visitTabButton.setSelected(visitTabSelected);
        favorTabButton.setSelected(favorTabSelected);
    }

    public void requestTopList() {
        if (requesting)
            return;
        requesting = true;
        // The first page is requested with -1 as its start and asks for 21 entries.
        new CallSession(new TopListRequestCallback(this, this)).requestList(-1, 21);
    }

    public void loadMore() {
        if (requesting)
            return;
        requesting = true;
        // The next page starts one past the number of entries kept, so with 20 in entries the
        // request starts at 21 and asks for 20 more.
        new CallSession(new TopListMoreCallback(this, this)).requestList(entries == null || entries.size() < 0 ? -1 : entries.size() + 1, 20);
    }

    public void updateChampion() {
        // Only the first fill moves entries' first item into champion and removes it from the
        // list; later calls keep the same champion.
        if (entries!= null && entries.size() >= 1 && champion == null) {
            champion = entries.get(0);
            entries.remove(0);
        }
        if (champion != null) {
            // the image service scales the photo to the screen width
            ImageLoader.load(championImage, champion.getCouplePhoto() + "?imageView/2/w/" + DensityUtil.getScreenWidth(), R.drawable.space_stub_pre_image_color);
            // A new GestureDetector bound to the current champion is made on each call;
            // ChampionTouchListener receives this activity, which holds that detector.
            gestureDetector = new GestureDetector(this, new ChampionGestureListener(champion, championLayout, this));
            championLayout.setOnTouchListener(new ChampionTouchListener(this));
            championNameText.setText(champion.getName());
            // The expire value is divided by 3600 and rounded up, so 5400 shows 2 and 3600 shows
            // 1.
            championTimeText.setText(String.format(getString(R.string.space_focus_time), (int) Math.ceil(champion.getExpires_in() / 3600.0)));
        }
        // The adapter is refreshed whether or not there is a champion, so its rows are entries
        // without the champion.
        adapter.setItems(entries.toArray());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        SpaceActivity.activities.remove(this);
        super.onDestroy();
    }
}
