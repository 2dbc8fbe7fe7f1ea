/*
 * Shows game banner images in a pager that advances on its own. refreshData supplies the banner
 * entries, one per page, and the game list used to resolve taps. Each page is an image scaled to
 * the screen width; tapping it finds the game id by app key and routes to that game's page. When
 * there are at least two images, a runnable posted to the main handler moves to the next page
 * after 5 s. Each page selection, attach or refresh removes the pending runnable and posts a new
 * one, so the countdown restarts after every change. Detaching removes it.
 */
package com.ixvirio.app.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvirio.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.gameCenter.model.BaseGameEntry;
import com.ixvirio.app.classes.gameCenter.model.GameEntry;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoViewPager extends ViewPager {

    /**
     * Its length is the page count; each entry gives one page's image URL, pixel size and app key.
     */
    private BaseGameEntry[] imageInfo;
    /**
     * The lookup methods iterate this list directly, so it must be non-null by the time a page is
     * tapped.
     */
    private List<GameEntry> gameEntries;
    /**
     * Installed applications keyed by package name, used to tell whether a package is installed.
     */
    private Map<String, ApplicationInfo> pkgInfoMap;


    /**
     * The currently posted advance task, kept so destroy can remove it from the main handler
     * before a new one is posted.
     */
    private Runnable pagePlayingRunnable = null;

    private AutoViewPagerAdapter autoViewPagerAdapter;

    /**
     * Context handed to the router when a page is tapped.
     */
    private Context mContext = null;

    public AutoViewPager(Context context) {
        super(context);
        this.mContext = context;
        autoViewPagerAdapter = new AutoViewPagerAdapter();
        setAdapter(autoViewPagerAdapter);


        // Indexes the installed-app list by package name so later install checks are a single map
        // lookup.
        List<ApplicationInfo> apps = getContext().getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        pkgInfoMap = new HashMap<>();
        for (ApplicationInfo info : apps) {
            pkgInfoMap.put(info.packageName, info);
        }

        setOnPageChangeListener(new OnAutoPageChangedListener());
        // Does nothing here, because imageInfo is still null; refreshData or an attach starts the
        // timer once data exists.
        autoPageChange();
    }

    /**
     * Unlike the one-argument constructor, this one builds no package map.
     */
    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        autoViewPagerAdapter = new AutoViewPagerAdapter();
        setAdapter(autoViewPagerAdapter);
        // No timer is started here; onAttachedToWindow or refreshData starts it.
        setOnPageChangeListener(new OnAutoPageChangedListener());
    }

    private class AutoViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Before refreshData supplies data, the pager has zero pages.
            if (imageInfo != null) {
                return imageInfo.length;
            } else {
                return 0;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so the view and the object
            // are compared by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Each page is a LinearLayout holding one ImageView, added directly to this pager.
            LinearLayout itemView = new LinearLayout(getContext());
            ImageView img = new ImageView(getContext());
            addView(itemView);
            // Keeps the image's aspect ratio at full screen width. For example, a 750x300 image on
            // a 1080 px screen gives 300*1080/750 = 432. Multiplying first keeps integer
            // truncation to one step, and the entry's width must be non-zero.
            final int height = imageInfo[position].getHeight() * ScreenUtils.getScreenWidth()
                    / imageInfo[position].getWidth();

            ImageDisplayUtils.showImageWithUrl(img,
                    imageInfo[position].getUrl(), true);
            // FIT_XY stretches the image to the view. Because the height above is proportional,
            // the image keeps its shape.
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            itemView.addView(img, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, height));
            // The click handler captures only the app key; the game id is looked up when the tap
            // happens.
            bindOnClickListener(itemView, imageInfo[position].getAppKey());
            return itemView;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        private void bindOnClickListener(View view,
                                         final String appKey) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An app key that matches no game sends -1 as the game id.
                    Router.Game.createGameItemStation().setGameId(findGameIdByAppKey(appKey)).start(mContext);
                }
            });
        }


    }

    private void downloadGameAction(final String url, String name) {
        // Fills the game name into the download prompt. Only the download button opens url with an
        // ACTION_VIEW intent; cancel just closes the dialog.
        TipDialog tipDialog = new TipDialog(getContext());
        tipDialog.showTip(String.format(getContext().getString(R.string.game_confirm_download), name),
                R.string.cancel, new TipDialog.OnTipDialogClickListener() {
                    @Override
                    public void onClick(TipDialog dialog, View v) {
                        dialog.dismiss();
                    }
                }, R.string.store_download, new TipDialog.OnTipDialogClickListener() {
                    @Override
                    public void onClick(TipDialog dialog, View v) {
                        dialog.dismiss();
                        Uri uri = Uri.parse(url);
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        getContext().startActivity(it);
                    }
                });
    }

    private void openGameAction(String pkgName) {
        PackageManager packageManager = getContext().getPackageManager();
        // getLaunchIntentForPackage returns null when the package has no launch entry.
        Intent it = packageManager.getLaunchIntentForPackage(pkgName);
        getContext().startActivity(it);
    }

    private String findDownloadUrlByAppKey(String appKey) {
        // Matching ignores case. It returns the first match's download URL, or null if nothing
        // matches.
        for (GameEntry game : gameEntries) {
            LogUtil.d("find appKey : {}", game.getAppKey());
            if (game.getAppKey().equalsIgnoreCase(appKey)) {
                return game.getDownloadUrl();
            }
        }
        return null;
    }

    private String findNameUrlByAppKey(String appKey) {
        // Returns the first case-insensitive match's name, or null.
        for (GameEntry game : gameEntries) {
            if (game.getAppKey().equalsIgnoreCase(appKey)) {
                return game.getName();
            }
        }
        return null;
    }

    private String findPkgUrlByAppKey(String appKey) {
        // Returns the first case-insensitive match's package, or null.
        for (GameEntry game : gameEntries) {
            LogUtil.d("============ {}", game.getAppKey());
            if (game.getAppKey().equalsIgnoreCase(appKey)) {
                return game.getMpackage();
            }
        }
        return null;
    }

    private int findDownloadStateByAppKey(String pkgName) {

        // Returns 1 if pkgName is a key in the installed-app map, otherwise -1.
        return (pkgInfoMap.containsKey(pkgName)) ? 1 : -1;
    }

    private int findGameIdByAppKey(String appKey) {
        // Returns the id of the first game whose app key equals appKey ignoring case, or -1.
        for (GameEntry game : gameEntries) {
            LogUtil.d("======appKey====== {}", game.getAppKey());
            if (game.getAppKey().equalsIgnoreCase(appKey)) {
                return game.getId();
            }
        }
        return -1;
    }

    public void refreshData(BaseGameEntry[] imageInfo, List<GameEntry> gameEntries) {
        this.imageInfo = imageInfo;
        // The adapter is notified right after imageInfo is replaced so getCount reports the new
        // page count.
        autoViewPagerAdapter.notifyDataSetChanged();
        this.gameEntries = gameEntries;
        // The old pending advance is removed before one is posted for the new data, so two timers
        // never run at once.
        destroy();
        autoPageChange();
    }

    private void autoPageChange() {

        // With zero or one page there is nowhere to advance to, so nothing is posted.
        if (imageInfo != null && imageInfo.length > 1) {
            pagePlayingRunnable = new Runnable() {
                @Override
                public void run() {
                    // This fires onPageSelected, which posts a new runnable, so each advance
                    // schedules the next one.
                    setCurrentItem(getNextPage(), true);
                }
            };

            // Posted once, 5000 ms ahead; the runnable does not repeat by itself.
            AppTools.mainHandler().postDelayed(pagePlayingRunnable, 5000);
        }
    }

    private int getNextPage() {
        int count = imageInfo != null ? imageInfo.length : 0;

        int page = getCurrentItem() + 1;

        // Wraps to the first page: with 3 pages, current page 2 gives 3 % 3 = 0. The runnable is
        // posted only when there are at least two images.
        return page % count;
    }

    private void destroy() {
        // Null before the first post; removing a runnable that has already run does nothing.
        if (pagePlayingRunnable != null) {
            AppTools.mainHandler().removeCallbacks(pagePlayingRunnable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removes any stale task before posting, so reattaching never queues two advances.
        destroy();
        autoPageChange();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so the handler no longer changes pages of a detached view.
        destroy();
        super.onDetachedFromWindow();
    }


    private class OnAutoPageChangedListener implements OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Every selection, manual or automatic, restarts the 5 s countdown from the new page.
            destroy();
            autoPageChange();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }
}
