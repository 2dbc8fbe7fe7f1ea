/*
 * Shows a couple's space screen: a zooming bounce list whose header is the couple photo and whose
 * four fixed rows are the couple info view, the photos view, the comments view and an empty
 * filler. onCreate sends logged-out users to the start-up screen. Otherwise it loads a Space from
 * a ixvirio: link, a "data" extra or preferences, builds the views, starts a space-info request
 * and fills the views from the space it already has. The space field is shared by the child views,
 * the more menu, the reply fragment and the report request, and refreshSpaceViews pushes it into
 * each child view again. A static activity stack lets a CLEAR_TOP launch finish earlier instances,
 * and static share texts are read from preferences and refreshed by a request while they are still
 * unset.
 */
package com.ixvirio.app.classes.space;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.classes.common.AppManager;
import com.ixvirio.app.classes.common.Dialogs.ActionSheetDialog;
import com.ixvirio.app.classes.common.Dialogs.CommonDialog;
import com.ixvirio.app.classes.common.Dialogs.LoadingDialog;
import com.ixvirio.app.classes.guide.GuideManager;
import com.ixvirio.app.classes.home.view.BounceListView;
import com.ixvirio.app.classes.space.view.CommentsView;
import com.ixvirio.app.classes.space.view.CoupleInfoView;
import com.ixvirio.app.classes.space.view.PhotosView;
import com.ixvirio.app.classes.space.view.ReportPopup;
import com.ixvirio.app.classes.startup.StartUpActivity;
import com.ixvirio.app.model.PreferenceStore;
import com.ixvirio.app.model.UserManager;
import com.ixvirio.app.net.space.SpaceHttpRequest;
import com.ixvirio.app.stat.StatCollector;
import com.ixvirio.app.utils.AppUtils;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.utils.EventLogger;
import com.ixvirio.app.utils.ImageLoader;
import com.ixvirio.app.utils.LogUtil;
import com.ixvirio.app.widget.SpaceTopbar;
import com.ixvirio.app.widget.TopBarView;

import java.util.Stack;

public class SpaceActivity extends BaseActivity implements ReportPopup.OnReportListener {

    /**
     * These share texts are static, so every instance sees the same values. initShareContent fills
     * them only while shareContent is null, and each Copy field gets the same preference key as
     * its partner.
     */
    public static String shareContent = null;
    public static String shareContentShort = null;
    public static String shareTitle = null;
    public static String shareContentCopy = null;
    public static String shareContentShortCopy = null;
    public static String shareTitleCopy = null;
    /**
     * Only the presence of this extra matters: onCreate never reads its value before finishing the
     * stacked instances.
     */
    static String clearTopExtra = "CLEAR_TOP";
    /**
     * Holds each SpaceActivity that passed the login check. onCreate pushes the instance and
     * onDestroy removes it, so finished instances do not stay referenced.
     */
    public static Stack<FragmentActivity> activityStack = new Stack<FragmentActivity>();
    RelativeLayout headerLayout;
    Space space;
    CoupleInfoView coupleInfoView;
    PhotosView photosView;
    public ReplyFragment replyFragment;
    private TopBarView topBarView;
    private SpaceTopbar spaceTopBar;
    private BounceListView bounceListView;
    private SpaceContentAdapter contentAdapter;
    private CommentsView commentsView;
    private ImageView couplePhoto;
    private View emptyView;
    private String replyFragmentTag = "reply_fragment_flag";
    /**
     * True when the space came from preferences. It picks topBarView over spaceTopBar in
     * initViews, and it decides which bar's title refreshSpaceViews updates.
     */
    private Boolean fromPref = false;
    private ActionSheetDialog menuDialog;
    /**
     * Kept across recreation under the "uploadType" key, which is written in onSaveInstanceState
     * and read back in onCreate.
     */
    private int uploadType = 0;
    long lastTime = 0;
    /**
     * onScroll asks commentsView for more comments only while this is true.
     */
    boolean loadMoreEnabled = false;

    // Called from the request callback class of this package.
    static void showSpaceDialogOn(SpaceActivity activity, int messageCode, Space space) {
        activity.showSpaceDialog(messageCode, space);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A logged-out user gets the start-up screen in a new task with no history, and this
        // activity is removed from AppManager and finished. No views are built in that case, so no
        // other method here may run on such an instance.
        if (!UserManager.isLoggedIn()) {
            Intent intent = new Intent(this, StartUpActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            AppManager.getInstance().removeActivity(this);
            startActivity(intent);
            finish();
        } else {
            if (savedInstanceState != null) {
                uploadType = savedInstanceState.getInt("uploadType", 0);
            }
            setContentView(R.layout.space_space_activity);
            // Calling finish does not remove entries from the stack; onDestroy does that later.
            // The loop therefore walks a list that does not change while it runs, and it ends
            // before this instance is pushed.
            if (getIntent().hasExtra(clearTopExtra)) {
                for (int i = 0; i < activityStack.size(); i++) {
                    activityStack.get(i).finish();
                }
            }

            activityStack.add(this);

            // The order matters. The space must exist before any view is built. initCoupleViews
            // must run before initViews, because the adapter hands out those views.
            // refreshSpaceViews needs both top bars, which initViews creates.
            loadSpaceFromIntent();
            initCoupleViews();
            initViews();

            // No waiting dialog is shown for this request. The refresh right after it fills the
            // views from the space that was loaded locally.
            requestSpaceInfo(false);
            refreshSpaceViews();
            initShareContent();
            updatePrivateView();
            // The guide appears only when the viewer owns the space and the user's guide flag is
            // positive.
            if (UserManager.getInstance().getGuideFlag() > 0 && space.IsOwner()) {
                GuideManager.showSpaceGuide(this, (RelativeLayout) findViewById(R.id.rootLayout));
            }

            StatCollector.getInstance().onEvent(113);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    final void updatePrivateView() {
        // A non-owner of a private space sees only the private page, with a plain back bar; the
        // main layout and spaceTopBar are hidden. In every other case only the two page
        // visibilities are reset, and the top bars are left as they are.
        if (space.IsOwner() == false && space.IsPrivate()) {
            findViewById(R.id.spaceActivityPagePrivate).setVisibility(View.VISIBLE);
            findViewById(R.id.mainLayout).setVisibility(View.GONE);
            spaceTopBar.setVisibility(View.GONE);
            topBarView.setVisibility(View.VISIBLE);
            // The left button is cleared before the back icon and label are set.
            topBarView.setLeftButton((Drawable) null, (String) null);
            topBarView.setLeftMode(1);
            topBarView.setLeftButtonRes(R.drawable.topbar_left_back, R.string.back);
            topBarView.setTitleRes(R.string.space_name);
            topBarView.setRightVisibility(View.GONE);
            topBarView.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            });
        } else {
            findViewById(R.id.spaceActivityPagePrivate).setVisibility(View.GONE);
            findViewById(R.id.mainLayout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Source order: a ixvirio: scheme link with a "data" query parameter, then a "data" JSON
     * extra, then the space saved in preferences. fromPref picks which top bar is visible.
     */
    private void loadSpaceFromIntent() {
        Intent intent = getIntent();
        String jsonString = intent.getStringExtra("data");

        // The scheme is checked first, so a ixvirio: link wins even when a "data" extra is also
        // present. The link's "data" query parameter is handed to the Space constructor unchanged.
        if (intent.getScheme() != null && intent.getScheme().equals("ixvirio")) {
            Uri uri = intent.getData();
            String couple = uri.getQueryParameter("data");
            space = new Space(couple);
            fromPref = false;
        } else if (jsonString == null) {
            space = Space.loadFromPref();
            fromPref = true;
        } else {
            space = new Space(jsonString);
            fromPref = false;
        }
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("uploadType", uploadType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK results are handled. Codes 21 and 22 read the "image_url_array" extra and
        // use only its first URL.
        if (resultCode == Activity.RESULT_OK) {
            LogUtil.debug("==================");
            if (requestCode == 21) {
                String[] urls = intent.getStringArrayExtra("image_url_array");
                if (urls != null && urls.length > 0) {
                    LogUtil.debug("============== " + urls[0]);
                    // The first URL is turned into a file path by EventLogger, and that photo is
                    // removed from the photos view.
                    photosView.deletePhoto(EventLogger.getInstance().getFilePath(urls[0]));
                } else {
                    LoadingDialog.showError(this, R.string.operation_failed, 1500L);
                }
            } else if (requestCode == 22) {
                String[] urls = intent.getStringArrayExtra("image_url_array");
                // Saves only when at least one URL is returned. The image is saved bounded to 1280 by
                // 1280.
                if (urls != null && urls.length > 0) {
                    EventLogger.getInstance().saveImage(EventLogger.getInstance().getFilePath(urls[0]), true, null,
                            1280, 1280, this);
                }
            } else if (requestCode == 5) {
                LogUtil.debug("=========== " + intent);
                // Code 5 expects the result intent to carry a data Uri. That Uri's path is handed
                // to coupleInfoView.
                String picPath = intent.getData().getPath();
                coupleInfoView.onPhotoAction(picPath);
            } else {
                // Any other request code reloads the space from preferences and refreshes the
                // couple info, the title and the photo. Only topBarView's title is set here, not
                // spaceTopBar's. An exception is printed and leaves the views as they were.
                try {
                    space = Space.loadFromPref();
                    coupleInfoView.setSpace(space);
                    coupleInfoView.refreshInfo();

                    topBarView.setTitle(space.getNicknameShort1());

                    loadCouplePhoto(space.getCouplePhotoBig());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initShareContent() {
        // This block runs only while shareContent is null. Once a non-null value is stored, later
        // instances skip both the preference reads and the request. If the stored preference is
        // null, the block runs again on the next instance.
        if (shareContent == null) {
            shareContent = PreferenceStore.getString("share_content", (String) null);
            shareContentShort = PreferenceStore.getString("share_content_short", (String) null);
            shareTitle = PreferenceStore.getString("share_title", (String) null);
            shareContentCopy = PreferenceStore.getString("share_content", (String) null);
            shareContentShortCopy = PreferenceStore.getString("share_content_short", (String) null);
            shareTitleCopy = PreferenceStore.getString("share_title", (String) null);

            SpaceHttpRequest wcRequest;
            wcRequest = new SpaceHttpRequest(new ShareContentCallback(this, this));

            wcRequest.requestShareContent();
        }
    }

    private void initViews() {
        bounceListView = findViewById(R.id.bounceListView);
        bounceListView.setZoomEnabled(true);
        AppUtils.setupListView(bounceListView);
        contentAdapter = new SpaceContentAdapter();
        // The header is added before setAdapter, as older ListView versions require.
        initHeaderView();
        bounceListView.setAdapter(contentAdapter);

        // The adapter also serves as the scroll listener, which is how comment paging is
        // triggered.
        bounceListView.setOnScrollListener(contentAdapter);
        topBarView = findViewById(R.id.spaceActivityTopbar);
        topBarView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });

        topBarView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMoreMenu();
            }
        });

        if (space.isEnable()) {
            topBarView.setTitle(space.getNicknameShort1());
        } else {
            topBarView.setTitleRes(R.string.space_name);
        }

        // When the "from" extra is "notification", the back button gets a different icon and the
        // notification label.
        String spaceFrom = getIntent().getStringExtra("from");

        if (spaceFrom != null && spaceFrom.equals("notification")) {
            topBarView.setLeftButtonRes(R.drawable.topbar_left_back_white_1, R.string.notify_name);
        }

        spaceTopBar = findViewById(R.id.spaceActivityTopbar2);
        spaceTopBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
        spaceTopBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreMenu();
            }
        });

        spaceTopBar.setTitle(space.getNicknameShort1());

        // Only one top bar is visible at a time, and both bars are wired to the same back and
        // more-menu actions.
        if (fromPref) {
            spaceTopBar.setVisibility(View.GONE);
            topBarView.setVisibility(View.VISIBLE);
        } else {
            spaceTopBar.setVisibility(View.VISIBLE);
            topBarView.setVisibility(View.GONE);
        }
    }

    private void initHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.space_couple_photo_header, null);

        headerLayout = headerView.findViewById(R.id.headerLayout);
        couplePhoto = headerView.findViewById(R.id.couplePhoto);
        // The photo height is 42% of the screen width, cut down to an int. For example, a 1080 px
        // wide screen gives 453.6, which becomes 453 px.
        couplePhoto.getLayoutParams().height = (int) (DensityUtil.getScreenWidth() * 0.42f);
        couplePhoto.setClickable(true);

        // The same view serves as both the zoom target and the list header.
        bounceListView.setZoomView(headerView);
        bounceListView.addHeaderView(headerView);

        // Only viewers who do not own the space get the touch listener on the photo.
        if (!space.IsOwner()) {
            couplePhoto.setOnTouchListener(new CouplePhotoTouchListener(this));
        }
    }

    public void loadCouplePhoto(String url) {
        ImageLoader.displayImage(couplePhoto, url);
    }

    private void initCoupleViews() {
        coupleInfoView = new CoupleInfoView(this);
        coupleInfoView.setFocusable(true);

        photosView = new PhotosView(this);

        commentsView = new CommentsView(this);
    }

    /**
     * An owner always requests their own space. A non-owner whose space has no id also falls back
     * to the own-space request.
     */
    public void requestSpaceInfo(Boolean displayLoading) {
        if (displayLoading) {
            showWaiting(getString(R.string.space_loading));
        }

        SpaceHttpRequest request = new SpaceHttpRequest(new SpaceInfoCallback(this, this));

        if (space.IsOwner()) {
            request.requestMySpace();
        } else {
            if (space.getId() != null) {
                request.requestSpace(space.getId());
            } else {
                request.requestMySpace();
            }
        }
    }

    /**
     * This copies the current space into every child view and into the visible top bar. A null
     * space is replaced by an empty Space so the views can still be filled. Any exception is
     * printed, and the list is relaid out and redrawn in every case.
     */
    final void refreshSpaceViews() {
        try {
            Bundle data = new Bundle();

            if (space != null) {
                data.putString("data", space.toJSONString());
            } else {
                space = new Space();
            }

            CoupleInfoSaveListener listener = new CoupleInfoSaveListener(this);

            updatePrivateView();
            // The save listener is handed over together with the space.
            coupleInfoView.setSpace(space, listener);
            coupleInfoView.refreshInfo();

            if (fromPref) {
                if (space.isEnable()) {
                    topBarView.setTitle(space.getNicknameShort1());
                } else {
                    topBarView.setTitleRes(R.string.space_name);
                }
            } else {
                if (space.isEnable()) {
                    spaceTopBar.setTitle(space.getNicknameShort1());
                } else {
                    spaceTopBar.setTitleRes(R.string.space_name);
                }
            }

            loadCouplePhoto(space.getCouplePhotoBig());

            photosView.setSpace(space);
            photosView.loadPhotos();

            commentsView.setSpace(space);
            commentsView.loadComments();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        bounceListView.requestLayout();
        bounceListView.invalidate();
    }

    /**
     * The dialog offers cancel and a go-to-setting button. Only the go-to-setting listener
     * receives the given space.
     */
    private void showSpaceDialog(int messageCode, final Space space) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setMessage(messageCode);

        dialog.setNegativeButton(R.string.cancel, new SpaceDialogCancelListener(this, dialog));

        dialog.setPositiveButton(R.string.space_goto_setting, new GotoSettingListener(this, dialog, space));

        dialog.show();
    }

    /**
     * The fragment is looked up by tag and reused if found, and setData runs on every call. The
     * fragment is added to rootLayout with a back-stack entry only when it is not yet added, so a
     * second call just updates the data of the fragment already shown.
     */
    public final void showReplyFragment() {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();

        replyFragment = (ReplyFragment) getSupportFragmentManager().findFragmentByTag(replyFragmentTag);

        if (replyFragment == null) {
            replyFragment = new ReplyFragment();
        }

        replyFragment.setData(space);
        if (!replyFragment.isAdded()) {
            trans.addToBackStack(null);
            trans.setTransition(FragmentTransaction.TRANSIT_ENTER_MASK);
            trans.add(R.id.rootLayout, replyFragment, replyFragmentTag);
            trans.commit();
        }
    }

    public void showOtherSpaceFragment(Space otherSpace) {
        // The reply opens only when the viewer is the owner, the other space is not owned, and the
        // two ids differ. Both ids must be non-null, because intValue is called on each of them.
        if (space.IsOwner() && !otherSpace.IsOwner() &&
                space.getId().intValue() != otherSpace.getId().intValue()) {
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            replyFragment = (ReplyFragment) getSupportFragmentManager().findFragmentByTag(replyFragmentTag);
            if (replyFragment == null) {
                replyFragment = new ReplyFragment();
            }
            replyFragment.setReplyData(space, otherSpace);
            if (!replyFragment.isAdded()) {
                trans.addToBackStack(null);
                trans.setTransition(FragmentTransaction.TRANSIT_ENTER_MASK);
                trans.add(R.id.rootLayout, replyFragment, replyFragmentTag);
                trans.commit();
            }
        }
    }

    public void updateComments(String topic, int spaceId, boolean reset) {
        commentsView.addComment(topic, spaceId, reset);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key toggles the more menu and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (menuDialog != null && menuDialog.isShowing()) {
                dismissMenu();
            } else {
                showMoreMenu();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ReportPopup.isShowing(this)) {
                ReportPopup.dismiss((FragmentActivity) this);
                return true;
            }

            ReportPopup adView = ReportPopup.find(this);
            if (adView != null) {
                adView.close();
                return true;
            }

            ReplyFragment fragment = (ReplyFragment) getSupportFragmentManager().findFragmentByTag(replyFragmentTag);
            if (fragment != null && fragment.isAdded()) {
                return super.onKeyDown(keyCode, event);
            }

            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        activityStack.remove(this);
        super.onDestroy();
    }

    public void showCoupleInfo() {
        coupleInfoView.disableButtons();
    }

    public void hideCoupleInfo() {
        coupleInfoView.enableButtons();
    }

    // Fixed rows: couple info, photos, comments and an empty filler view.
    class SpaceContentAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

        /**
         * emptyView is created here, so it exists only once initViews has built the adapter.
         */
        SpaceContentAdapter() {
            emptyView = new View(SpaceActivity.this);
        }

        @Override
        public int getCount() {
            // The row count is always four, whatever the data. getView ignores convertView and
            // returns the same view objects every time.
            return 4;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Position 3, and any other position, gets the empty filler view.
            return position == 0 ? coupleInfoView
                    : position == 1 ? photosView
                    : position == 2 ? commentsView
                    : emptyView;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // totalItemCount includes the list header. With one header there are 5 items, so this
            // fires while index 4, the filler, is visible. It is checked on every scroll callback,
            // not once per arrival at the end.
            if (view.getLastVisiblePosition() == (totalItemCount - 1) && commentsView != null && loadMoreEnabled) {
                commentsView.loadMore();
            }
        }
    }

    /**
     * Each call builds a new dialog and replaces the menuDialog reference. Owners get six items;
     * everyone else gets copy-share and report-user.
     */
    public void showMoreMenu() {
        menuDialog = new ActionSheetDialog(this);
        if (space.IsOwner()) {
            menuDialog.addItem(R.string.space_repy_list, 1, new PollTask(this));
            menuDialog.addItem(R.string.space_share_refresh, 1, new HangupTask(this));
            menuDialog.addItem(R.string.space_share_copy, 1, new RebootTask(this));
            menuDialog.addItem(R.string.space_upload_couple, 1, new ShutdownTask(this));
            menuDialog.addItem(R.string.space_restore_default_couple, 1, new HeartbeatTask(this));
            menuDialog.addItem(R.string.space_manage_photos, 1, new PolicyTask(this));
        } else {
            menuDialog.addItem(R.string.space_share_copy, 1, new CopyShareClickListener(this));

            menuDialog.addItem(R.string.space_report_user, 1, new ReportUserClickListener(this));
        }
        menuDialog.show();
    }

    /**
     * The reference is cleared even when the dialog was not showing.
     */
    final void dismissMenu() {
        if (menuDialog != null && menuDialog.isShowing()) {
            menuDialog.dismiss();
        }
        menuDialog = null;
    }

    private void reportSpace(String reason) {
        SpaceHttpRequest request = new SpaceHttpRequest(new ReportCallback(this, this));

        // The report is sent by space id, with 0 as the second argument.
        request.reportSpace(space.getId().intValue(), 0, reason);
    }

    @Override
    public void onReportConfirmed(String reason, int id) {
        // The chosen reason is prefixed with a localized string; the id parameter is not used.
        reportSpace(AppUtils.getString(R.string.space_report_space) + reason);
    }

    public static void clearCaches() {
        AppUtils.clearCache();
    }
}
