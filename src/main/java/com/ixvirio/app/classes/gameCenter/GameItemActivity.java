/*
 * Shows the details of one game fetched by id and lets the user launch, update or download it.
 * onCreate reads the game id and source tag from the routed intent, binds the views, and requests
 * the game info over HTTP; on success parseData fills the texts, icon and screenshot strip and
 * sets the action button from the installed package's version. The button label then decides what
 * a click does: launch the installed app, or confirm and open the download URL. Tapping a
 * screenshot opens a full-screen preview whose URLs travel in a sticky bus event that onDestroy
 * clears. onResume re-checks install state each time the page returns.
 */
package com.ixvirio.app.classes.gameCenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.router.Router;
import com.ixvirio.router.game.GameItemStation;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.TitleBarActivity;
import com.ixvirio.app.feature.photopreview.event.ImgUrlEventSticky;
import com.ixvirio.app.classes.common.image.imagePreview.ImageViewPager;
import com.ixvirio.app.classes.gameCenter.model.GameInfoEntry;
import com.ixvirio.app.classes.gameCenter.view.HorizontalListView;
import com.ixvirio.app.classes.street.model.ImageInfo;
import com.ixvirio.app.net.AppsHttpHelper;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.ui.component.view.ProgressView;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.JsonUtils;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.app.utils.IxvirioUtils;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.utils.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class GameItemActivity extends TitleBarActivity {
    private LinearLayout mRootLayout = null;
    private ImageView mGameInfoIcon;
    private TextView mGameTitleName;
    private TextView mGameInfoName;
    private Button mGameInfoDownloadBtn;
    private TextView mGameCenterContent;
    private TextView mGameInfoDeveloper;
    private TextView mGameInfoSize;
    private TextView mGameInfoVersion;
    private TextView mGameInfoUpdateTime;

    /**
     * Stays null until parseData runs, and the button click and onResume check it, so both do
     * nothing before the data arrives.
     */
    private GameInfoEntry mGameInfoEntry = null;

    /**
     * Source tag from the routed intent; initTopBar uses it only to pick the back button's label.
     */
    private String mFrom = null;
    /**
     * When the routed id equals this value no request is sent, so the views keep their layout
     * defaults.
     */
    public static final int GAME_INVALID_ID = -1;
    public static final String GAME_ID = "game_id";

    private ProgressView progressView = null;

    private HorizontalListView viewPager;
    private BaseListAdapter viewPagerAdapter;
    private View.OnClickListener mImgClickListener = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameItemStation gameItemStation = Router.Game.getGameItemStation(getIntent());
        int gameId = gameItemStation.getGameId();
        mFrom = gameItemStation.getFrom();
        // Views are bound before the request is built because the response callbacks use
        // progressView and mRootLayout.
        initView();
        initTopBar();
        HttpResponse response = new HttpResponse(this) {
            @Override
            public void onStart() {
                // INVISIBLE rather than GONE hides the content while loading but keeps its space
                // in the layout.
                progressView.show();
                mRootLayout.setVisibility(View.INVISIBLE);
                super.onStart();
            }

            @Override
            public void onSuccess(JSONObject rootObject) throws JSONException {
                // If the activity is closing, the views are left untouched and the data is not
                // parsed.
                if (!isFinishing()) {
                    super.onSuccess(rootObject);
                    parseData(rootObject);
                    progressView.hide();
                    mRootLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int httpCode) {
                if (!isFinishing()) {
                    progressView.hide();
                }
                // The base error handling runs even when finishing; only the progress view update
                // is skipped.
                super.onError(httpCode);
            }

            @Override
            public void onError(HttpErrMsg errorMsg) {
                if (!isFinishing()) {
                    progressView.hide();
                }
                super.onError(errorMsg);
            }
        };
        AppsHttpHelper httpHelper = new AppsHttpHelper(response);
        if (gameId != GAME_INVALID_ID) {
            httpHelper.getGamesInfo(gameId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the sticky image URL event posted when a screenshot is tapped, so it does not
        // outlive this page.
        RxBus.getDefault().removeStickyEvent(ImgUrlEventSticky.class);
    }

    private void initView() {
        mRootLayout = findViewById(R.id.root_layout);
        mGameInfoIcon = findViewById(R.id.game_info_icon);
        mGameTitleName = findViewById(R.id.game_title_name);
        mGameInfoName = findViewById(R.id.game_info_name);
        mGameInfoDownloadBtn = findViewById(R.id.game_info_download_btn);
        mGameCenterContent = findViewById(R.id.game_center_content);
        mGameInfoDeveloper = findViewById(R.id.game_developer);
        mGameInfoSize = findViewById(R.id.game_info_size);
        mGameInfoVersion = findViewById(R.id.game_info_version);
        mGameInfoUpdateTime = findViewById(R.id.game_info_update_time);
        progressView = findViewById(R.id.progressView);
        viewPager = findViewById(R.id.view_pager);

        viewPagerAdapter = new BaseListAdapter(null, this, viewPager);
        viewPager.setAdapter(viewPagerAdapter);

        mGameInfoDownloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mGameInfoEntry != null) {
                    // The label is the state: only the startup label launches the app, while the
                    // update and download labels both go to the download confirmation.
                    if (mGameInfoDownloadBtn.getText().toString().equals(getResources().getString(R.string.game_center_startup))) {
                        Intent startupIntent = getPackageManager().getLaunchIntentForPackage(mGameInfoEntry .getPackageName());
                        // A package with no launchable activity yields null, and the click then
                        // does nothing.
                        if (startupIntent != null) {
                            startActivity(startupIntent);
                        }
                    } else {
                        downloadGameAction(mGameInfoEntry.getName());
                    }
                }
            }
        });

        viewPager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getView tags every cell with the whole image array under id_key_2 and its
                // position under id_key_1.
                ImageInfo[] imageInfos = (ImageInfo[])view.getTag(R.id.id_key_2);
                if (imageInfos != null) {
                    Intent intent = new Intent(view.getContext(), ImageViewPager.class);
                    String[] url = new String[imageInfos.length];
                    // Collects every screenshot URL, not just the tapped one, so the preview can
                    // page through all of them.
                    for (int i = 0; i < imageInfos.length; ++i) {
                        url[i] = imageInfos[i].getUrl();
                    }
                    // Posted as sticky so the event is still held after the preview activity
                    // starts; onDestroy removes it.
                    RxBus.getDefault().postSticky(new ImgUrlEventSticky(url));
                    intent.putExtra("from", 10);
                    // The position tag is stored as an Integer and parsed back, e.g. 2 for the
                    // third screenshot.
                    intent.putExtra("position", Integer.parseInt(view.getTag(R.id.id_key_1).toString()));
                    view.getContext().startActivity(intent);
                    overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
                }
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.game_info_activity;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();

        //添加监听
        mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
    }

    private void initTopBar() {
        // A null or empty tag leaves the left side of the title bar as the base class set it.
        if (mFrom != null && mFrom.length() > 0) {
            if (mFrom.equals("notification")) {
                mTitleBar.setLeft(R.drawable.title_bar_icon_back, R.string.notify_name);
            } else if (mFrom.equals("push")) {
                mTitleBar.setLeft(R.drawable.title_bar_icon_back, 0);
            } else if (mFrom.equals("discovery")) {
                mTitleBar.setLeft(R.drawable.title_bar_icon_back, R.string.home_discover);
            } else {
                // Any other tag is shown as literal text next to the back icon.
                mTitleBar.setLeft(getResources().getDrawable(R.drawable.title_bar_icon_back), mFrom);
            }
        }
    }

    @Override
    protected void onResume() {
        // Portrait is forced before super.onResume, and only when another orientation is
        // requested.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
        // Repeats the install check on each resume, so coming back from an installer or the game
        // updates the button; before the first load this is skipped and parseData does the first
        // check.
        if (mGameInfoEntry != null) {
            PackageInfo packageInfo = IxvirioUtils.getAppInfo(this, mGameInfoEntry.getPackageName());
            if (packageInfo != null) {
                // Exact string equality of version names: "1.2" against an installed "1.2.0"
                // counts as different and shows the update label.
                if (mGameInfoEntry.getApp_version().equals(packageInfo.versionName)) {
                    mGameInfoDownloadBtn.setText(R.string.game_center_startup);
                } else {
                    mGameInfoDownloadBtn.setText(R.string.game_center_update);
                }
                mGameInfoDownloadBtn.setBackgroundResource(R.drawable.game_center_startup_btn);
                mGameInfoDownloadBtn.setTextColor(getResources().getColor(R.color.white));
            } else {
                mGameInfoDownloadBtn.setText(R.string.game_center_download_text);
                mGameInfoDownloadBtn.setBackgroundResource(R.drawable.widget_setting_bind);
                mGameInfoDownloadBtn.setTextColor(getResources().getColor(R.color.pink));
            }
        }
    }

    private void downloadGameAction(String name) {
        // The game name is placed into the confirmation text by String.format.
        new TipDialog(this).showTip(String.format(getResources().getString(R.string.game_confirm_download), name)
                , R.string.cancel, new TipDialog.OnTipDialogClickListener() {
                        @Override
                        public void onClick(TipDialog dialog, View view) {
                            dialog.dismiss();
                        }
                }, R.string.store_download, new TipDialog.OnTipDialogClickListener() {
                    @Override
                    public void onClick(TipDialog dialog, View view) {
                        dialog.dismiss();
                        // The URL is read from the entry when the user confirms, not when the
                        // dialog opens.
                        String downUrl = mGameInfoEntry.getDownload_url();
                        if (downUrl != null) {
                            // ACTION_VIEW hands the URL to whatever app handles it; a null URL
                            // shows an error hint for 1500 ms instead.
                            Uri uri = Uri.parse(downUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } else {
                            HintDialog.showError(GameItemActivity.this, R.string.download_failed,
                                    1500L);
                        }
                    }
                });
    }

    private void parseData(JSONObject rootObject) {
        // The JSON object is turned back into a string for JsonUtils, which builds the entry from
        // it.
        GameInfoEntry entry = JsonUtils.getGameInfoEntry(rootObject.toString());
        mGameInfoEntry = entry;
        mGameTitleName.setText(entry.getName());
        // App type and size share one line, separated by three spaces.
        mGameInfoName.setText(entry.getApp_type() + "   " + entry.getApp_size());
        if (entry.getIcon_url() != null) {
            // The icon is requested at 51dp converted to pixels: if that gives 153, the query is
            // "?imageView/1/w/153/h/153", drawn with a corner radius from px2dip(13).
            int size = ScreenUtils.dip2px(51.0F);
            ImageDisplayUtils.showRoundedImageWithUrl(mGameInfoIcon, entry.getIcon_url() + "?imageView/1/"
                    + "w/" + size + "/h/" + size, ScreenUtils.px2dip(13.0F));
        }
        mGameCenterContent.setText(entry.getDesc());
        mGameInfoDeveloper.setText(entry.getApp_developer());
        mGameInfoSize.setText(entry.getApp_size());
        mGameInfoVersion.setText(entry.getApp_version());
        mGameInfoUpdateTime.setText(TimeUtils.timestampFormat2(entry.getLast_modify_at()));
        // Besides swapping the data, refresh resizes the strip's height to the first screenshot's
        // aspect ratio.
        viewPagerAdapter.refresh(entry.getDesc_icon_url());

        // Same install check as onResume, so the button is right as soon as the data loads.
        PackageInfo packageInfo = IxvirioUtils.getAppInfo(this, mGameInfoEntry.getPackageName());
        if (packageInfo != null) {
            if (mGameInfoEntry.getApp_version().equals(packageInfo.versionName)) {
                mGameInfoDownloadBtn.setText(R.string.game_center_startup);
            } else {
                mGameInfoDownloadBtn.setText(R.string.game_center_update);
            }
            mGameInfoDownloadBtn.setBackgroundResource(R.drawable.game_center_startup_btn);
            mGameInfoDownloadBtn.setTextColor(getResources().getColor(R.color.white));
        } else {
            mGameInfoDownloadBtn.setText(R.string.game_center_download_text);
            mGameInfoDownloadBtn.setBackgroundResource(R.drawable.widget_setting_bind);
            mGameInfoDownloadBtn.setTextColor(getResources().getColor(R.color.pink));
        }
    }

    /**
     * Builds a new LinearLayout with one ImageView for each call; the recycled itemView is
     * ignored, and the cell tags feed the activity's item click handler.
     */
    class BaseListAdapter extends BaseAdapter {
        private ImageInfo[] mData;
        private Context mContext;

        private HorizontalListView mPager;

        /**
         * Width stays fixed at 181dp in pixels; height starts at 272dp and refresh may replace it
         * with one scaled to the first image.
         */
        private int mHeight = 0;
        private int mWidth = 0;

        BaseListAdapter(ImageInfo[] data, Context context, HorizontalListView pager) {
            this.mData = data;
            this.mContext = context;
            this.mPager = pager;

            mWidth = ScreenUtils.dip2px(181.0F);
            mHeight = ScreenUtils.dip2px(272.0F);
        }

        @Override
        public int getCount() {
            return mData != null ? mData.length : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null when there is no data or the position is at or past the count.
            return mData != null && position < getCount() ? mData[position] : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View itemView, ViewGroup parent) {
            // Positions beyond the count get no view at all.
            if (position >= getCount()) {
                return null;
            }
            LinearLayout layout = new LinearLayout(mContext);
            ImageView imageView = new ImageView(mContext);
            layout.setTag(R.id.id_key_1, position);
            layout.setTag(R.id.id_key_2, mData);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(imageView);
            // A null entry leaves an empty ImageView with default params, though the cell is still
            // tagged and clickable.
            if (mData != null && mData.length > position && mData[position] != null) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mWidth, mHeight);
                imageView.setLayoutParams(lp);
                lp.gravity = Gravity.CENTER;
                lp.rightMargin = ScreenUtils.dip2px(7.0F);
                // Each cell has a 7dp right margin and only the first gets a 14dp left margin, so
                // the strip starts indented and the images sit 7dp apart.
                if (position == 0) {
                    lp.leftMargin = ScreenUtils.dip2px(14.0F);
                } else {
                    lp.leftMargin = 0;
                }
                // The pixel size of the cell goes into the URL query, so the image is fetched at
                // the size it is shown.
                ImageDisplayUtils.showImageWithUrl(imageView, mData[position].getUrl()
                        + "?imageView/1/" + "w/" + mWidth + "/h/" + mHeight);
            }
            return layout;
        }

        public void refresh(ImageInfo[] data) {
            this.mData = data;
            if (mData != null && mData.length > 0) {
                // Height is width times height over width of the first image, in integer math:
                // width 543 and a 1080x1920 image give 543*1920/1080 = 965. Zero dimensions keep
                // the previous height.
                if (mData[0].getWidth() > 0 &&
                        mData[0].getHeight() > 0) {
                    mHeight = mWidth * mData[0].getHeight() / mData[0].getWidth();
                }
                // The strip's height is set only when there is data; null or empty data leaves it
                // unchanged.
                mPager.getLayoutParams().height = mHeight;
            }
            // Called even for null data, so the strip then empties because getCount returns 0.
            notifyDataSetChanged();
        }
    }
}
