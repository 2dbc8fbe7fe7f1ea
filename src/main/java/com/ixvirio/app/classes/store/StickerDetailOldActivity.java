/*
 * Shows one sticker pack's detail page, chosen by the router station on the launching intent, and
 * starts its download. onCreate builds the views and preview window, then detailResponse looks the
 * pack up in StickerDataManager, fills the page from that stored copy, and asks the server for the
 * pack's sticker list and purchase flag to refresh the grid and the button. The download button
 * runs through purchase or hasPurchased to the download station. Results come back as
 * "download_action" broadcasts, which DownloadRcv filters by pack id and hands to
 * newDownloadAction. The receiver is registered in onResume and unregistered in onPause.
 */
package com.ixvirio.app.classes.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.input.faces.FacePreviewWindow;
import com.ixvirio.app.classes.chat.input.faces.OnPreviewTouchListener;
import com.ixvirio.app.classes.common.TitleBarActivity;
import com.ixvirio.app.classes.store.sticker.BaseSticker;
import com.ixvirio.app.classes.store.sticker.Sticker;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.utils.JsonUtils;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.IxvirioUtils;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.router.Router;
import com.ixvirio.router.facestore.StickerDetailOldStation;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class StickerDetailOldActivity extends TitleBarActivity {
    private GridView mFaceItemGridView;
    private Button mDownloadBtn;
    private TextView mStickersName;
    private TextView mStickersIntroduce;
    private ImageView mStickersImage;
    private ImageView mCoverBg;
    private StickerAdapter mStickerAdapter;
    private RelativeLayout mStoreDetailShowBg;
    private LinearLayout mStoreCoverLayout;
    private RelativeLayout mStorePriceLayout;
    private ScrollView mStoreScrollView;
    private DownloadRcv downloadRcv;

    /**
     * Starts empty, so the grid shows nothing until the server response replaces the whole vector.
     */
    private Vector<Sticker> mStickers = new Vector<Sticker>();
    /**
     * Stays null if detailResponse finds no matching pack; onResume and the broadcast handling
     * read it.
     */
    private BaseSticker mBaseSticker;
    private StickerDetailLayout storeDetailLayout;
    private FacePreviewWindow facePreviewWindow;
    /**
     * Guards unregisterReceiver, which Android rejects with IllegalArgumentException for a
     * receiver that is not registered; onPause and onDestroy both try to unregister.
     */
    private boolean isRegistered;

    protected static boolean isDownloading = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before initView, because the grid's touch listener is built with this window.
        if (facePreviewWindow == null) {
            facePreviewWindow = new FacePreviewWindow(this);
        }
        // initView must run before detailResponse, which writes into these views and the adapter
        // through reFreshActivity.
        initView();
        // Created once here but registered only while the page is resumed.
        downloadRcv = new DownloadRcv();
        detailResponse();
    }

    @Override
    protected void onResume() {
        super.onResume();
        register();
        // Re-reads the pack by id, so changes saved to the manager while paused (such as a
        // finished download) show on return; nothing happens if no pack was found.
        if (mBaseSticker != null) {
            mBaseSticker = StickerDataManager.getInstance().getStickerById(mBaseSticker.getId());
            reFreshActivity(mBaseSticker);
        }
    }

    @Override
    protected void onPause() {
        // Broadcasts sent while the page is paused are missed; onResume makes up for this by
        // reloading the pack's saved state.
        if (downloadRcv != null && isRegistered) {
            unregisterReceiver(downloadRcv);
            isRegistered = false;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onPause normally has already cleared isRegistered, so this only acts if the receiver is
        // still registered.
        if (downloadRcv != null && isRegistered) {
            unregisterReceiver(downloadRcv);
            isRegistered = false;
        }
    }


    private void register(){
        IntentFilter intentFilter = new IntentFilter();
        // This action string must match the one newDownloadAction checks.
        intentFilter.addAction("download_action");
        registerReceiver(downloadRcv, intentFilter);
        isRegistered = true;

    }

    @Override
    public int getContentLayout() {
        return R.layout.extention_store_face_activity;
    }

    /**
     * purchase runs before render, so the button's click listener is set before the detail layout
     * is drawn from the pack's state.
     */
    public void reFreshActivity(BaseSticker baseSticker) {
        mStickersName.setText(baseSticker.getName());
        purchase(baseSticker);
        StickerDetailRender.render(this, baseSticker, storeDetailLayout);
        mStickersIntroduce.setText(baseSticker.getIntro());
        ImageDisplayUtils.showImageWithUrl(mStickersImage, baseSticker.getCover_url());
        ImageDisplayUtils.showImageWithUrl(mCoverBg, baseSticker.getCover_bg_url());
    }

    public void initView(){
        mDownloadBtn = findViewById(R.id.store_download_btn);
        mStickersImage = findViewById(R.id.store_sticker_show_item_image);
        mStickersName = findViewById(R.id.store_sticker_name);
        mStickersIntroduce = findViewById(R.id.store_face_introduce);
        storeDetailLayout = new StickerDetailLayout(mDownloadBtn, mStickersName);
        mStoreDetailShowBg= findViewById(R.id.store_detail_show_bg);
        mStoreCoverLayout = findViewById(R.id.store_cover_layout);
        mStorePriceLayout = findViewById(R.id.store_price_layout);

        // Heights follow a 1280-pixel-high design: 600 for the backdrop, 430 for the cover and 100
        // for the price bar.
        LinearLayout.LayoutParams relativeParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,getAdapterHeight(600));
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            relativeParams.gravity = 4;
        }
        RelativeLayout.LayoutParams linearParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,getAdapterHeight(430));
        linearParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        mStoreDetailShowBg.setLayoutParams(relativeParams);
        mStoreCoverLayout.setLayoutParams(linearParams);

        RelativeLayout.LayoutParams priceLinearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,getAdapterHeight(100));
        priceLinearParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        mStorePriceLayout.setLayoutParams(priceLinearParams);
        mFaceItemGridView = findViewById(R.id.face_item_lstview);
        mCoverBg = findViewById(R.id.store_cover_bg);
        // Built from an empty array; refreshList fills it once the server answers.
        mStickerAdapter = new StickerAdapter(mStickers.toArray(), this);
        mFaceItemGridView.setAdapter(mStickerAdapter);
        mStoreScrollView = findViewById(R.id.store_scrollView);
        // Both scrolls reset the page to its top when it opens.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO){
            mFaceItemGridView.smoothScrollToPosition(0, 0);
        }
        mStoreScrollView.smoothScrollTo(0, 0);
        IxvirioUtils.setViewOverScrollMode(mStoreScrollView);
        // Only getImageUrl does any work here; the click and scroll callbacks are empty, so a
        // touch on the grid only shows the sticker preview.
        mFaceItemGridView.setOnTouchListener(new OnPreviewTouchListener(null, facePreviewWindow, new OnPreviewTouchListener.OnFaceListener() {
            @Override
            public void onClick(String imgName) {

            }

            @Override
            public void onClickByPosition(int position) {

            }

            @Override
            public void onBannedScroll(boolean isBanned) {

            }

            @Override
            public String getImageUrl(int position) {
                // Relies on every adapter item being a Sticker.
                return ((Sticker)mFaceItemGridView.getAdapter().getItem(position)).getUrl();
            }
        }, 2));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is handled on key down only and consumed; every other key or action goes to the
        // default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                back();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    // Scales a height given for a 1280px-high screen to the current screen height.
    private int getAdapterHeight(int origin) {
        // Multiplying before dividing keeps precision in integer math: on a 1920-pixel-high
        // screen, 600 becomes 1920*600/1280 = 900.
        return ScreenUtils.getScreenHeight() * origin / 1280;
    }

    public void purchase(final BaseSticker baseSticker){
        // Does nothing for a downloaded pack, so the button keeps whatever listener it had. Both
        // branches set a listener that checks storage and then starts the download.
        if(!baseSticker.isDownload()){
            if(baseSticker.isPurchased()){
                hasPurchased(baseSticker);
            }else{
                mDownloadBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // With external storage unavailable only a toast is shown and no download
                        // starts.
                        if (!IxvirioUtils.getExternalStorageState()) {
                            IxvirioUtils
                                    .showToast(R.string.sdcard_unmounted_tip3);
                        } else {
                            getDownload(baseSticker);
                        }
                    }
                });
            }
        }
    }

    public void getDownload(BaseSticker baseSticker) {

        // Hands the pack to the router's download station; its outcome comes back through the
        // "download_action" broadcast.
        Router.FaceStore
                .createStickerDownloadOldStation()
                .setBaseSticker(baseSticker)
                .start(
                        this);
    }

    public void detailResponse(){

        StickerDetailOldStation station = Router.FaceStore.getStickerDetailOldStation(getIntent());
        // Any other action type leaves mBaseSticker null and the page unfilled.
        if ("detailAction".equals(station.getActionType())) {
            // The station's data is used as the pack id.
            mBaseSticker = StickerDataManager.getInstance().getStickerById(station.getData());
            if(mBaseSticker !=null ){
                HttpHelper httpHelper = new HttpHelper(new HttpResponse(this) {
                    @Override
                    public void onSuccess(final JSONObject data) throws JSONException{
                        super.onSuccess(data);
                        // Replaces the vector rather than adding to it, then saves the server's
                        // purchase flag back to the manager so later id lookups, as in onResume,
                        // see it.
                        mStickers = JsonUtils.getStickers(data.toString());
                        mBaseSticker.setPurchased(JsonUtils.getPurchased(data.toString()));
                        mStickerAdapter.refreshList(mStickers.toArray());
                        StickerDataManager.getInstance().update(mBaseSticker);

                        StickerDetailRender.render(StickerDetailOldActivity.this, mBaseSticker, storeDetailLayout);
                        // The listener is rebound only for a pack that is purchased and neither
                        // downloaded nor downloading.
                        if(!mBaseSticker.isDownload() && !mBaseSticker.isDownloading()){
                            if(mBaseSticker.isPurchased()){
                                hasPurchased(mBaseSticker);
                            }
                        }
                    }

                    @Override
                    public void onError(int errCode){
                        // Errors go only to the base handler; the page keeps the stored data it
                        // already shows.
                        super.onError(errCode);
                    }
                });
                httpHelper.getAllstickerList(mBaseSticker.getId());
                // Fills the page from the stored pack; onSuccess renders again with the server's
                // data.
                reFreshActivity(mBaseSticker);
            }
        }
    }

    public void hasPurchased(final BaseSticker baseSticker) {
        mDownloadBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!IxvirioUtils.getExternalStorageState()) {
                    IxvirioUtils
                            .showToast(R.string.sdcard_unmounted_tip3);
                } else {
                    getDownload(baseSticker);
                }
            }
        });
    }

    /**
     * Only codes 1 (finished) and -1 (failed) act; any other value is ignored. For example, a
     * broadcast carrying this pack's download_id and download_key 1 opens the finish dialog, and
     * its click marks the pack downloaded, saves that and redraws.
     */
    private void newDownloadAction(String action, int data) {
        if (action.equals("download_action")) {
            if (data == 1) {
                // No dialog is shown while the activity is closing.
                if (!isFinishing()) {
                    DownloadUtils.finishDownload(this, mBaseSticker.getName(), new DownloadUtils.OnClickListener() {
                        @Override
                        public void onClick() {
                            mBaseSticker.setDownload(true);
                            StickerDataManager.getInstance().updateDownloadState(mBaseSticker);
                            reFreshActivity(mBaseSticker);
                        }
                    });
                }
            }
            else if (data == -1) {
                DownloadUtils.errorDownload(this, new DownloadUtils.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Clearing the downloading flag and saving it lets the redraw show the
                        // pack as not downloading.
                        mBaseSticker.setDownloading(false);
                        StickerDataManager.getInstance().updateDownloadingState(mBaseSticker);
                        reFreshActivity(mBaseSticker);
                    }
                });
            }
        }
    }

    class DownloadRcv extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                // A missing id defaults to -1; only broadcasts for the pack on screen are handled,
                // so other packs' downloads are ignored.
                int jobId = intent.getIntExtra("download_id", -1);
                if(jobId == mBaseSticker.getId())
                {
                    // -2 marks a missing key and differs from both handled codes, so such
                    // broadcasts are dropped.
                    int data = intent.getIntExtra("download_key", -2);
                    if(data != -2)
                    {
                        newDownloadAction(action, data);
                    }
                }
            }
        }

    };
}
