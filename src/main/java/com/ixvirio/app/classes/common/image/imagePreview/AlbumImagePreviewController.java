/*
 * Pager adapter for an album photo viewer: each page shows one photo, while a shared title bar,
 * time label, download, delete and get-original button track the selected page. It works on a copy
 * of the PhotoImageList singleton's list, taken when the object is created. After a confirmed
 * server-side delete it removes the photo from both the singleton and the copy, then rebuilds the
 * pages. The constructor and onPageSelected run the same update steps, so the shared controls
 * always describe the current position. Page root views are kept by position in views, and the
 * get-original handler reads them to find the page's image view.
 */
package com.ixvirio.app.classes.common.image.imagePreview;

import android.app.Activity;
import android.graphics.Bitmap;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.model.album.Photo;
import com.ixvirio.app.model.album.PhotoImageList;
import com.ixvirio.app.net.AppsHttpHelper;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.ui.component.view.ProgressView;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.ui.photoview.PhotoView;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.app.utils.IxvirioUtils;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.utils.imageloader.assist.FailReason;
import com.ixvirio.app.utils.imageloader.listener.ImageDisplayListener;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class AlbumImagePreviewController extends BaseImageController {
    /**
     * A shallow clone taken at creation, so later changes to the singleton do not alter the page
     * count; delete removes from both lists so their indexes stay aligned.
     */
    private ArrayList<Photo> photosList = (ArrayList<Photo>) PhotoImageList.getInstance().getPhotoList().clone();
    private ImageButton btnDown;
    private ImageButton btnDel;
    private TextView tvTime;
    /**
     * Page root views keyed by position; instantiateItem fills it and destroyItem clears it, so it
     * holds only the pages the pager keeps alive.
     */
    private SparseArray<View> views = new SparseArray<>();
    private ViewPager viewPager;
    private TitleBarView mTitleBar;
    private Button imageGetOriginBtn;
    /**
     * One flag for the whole pager, not one per page, so the full or normal mode chosen on one
     * page carries over to the next tap after a swipe.
     */
    private boolean isFull = false;

    @Override
    public int getCount() {
        if (photosList != null && photosList.size() > 0) {
            return photosList.size();
        }
        return 0;
    }

    /**
     * position is the page to open on; the shared controls are set up for it here, so they are
     * correct before any page change is reported.
     */
    public AlbumImagePreviewController(Activity mActivity, TextView tvTime, ImageButton btnDown,
                                       ImageButton btnDel, Button imageGetOriginBtn, TitleBarView mTitleBar,
                                       final ViewPager viewPager, final int position) {
        super(mActivity, viewPager);
        this.tvTime = tvTime;
        this.btnDown = btnDown;
        this.btnDel = btnDel;
        this.imageGetOriginBtn = imageGetOriginBtn;
        this.mTitleBar = mTitleBar;
        this.viewPager = viewPager;
        updateOrignalBtnState(position);
        bindListener();
        bindOriginBtnListener(position);
        updateTimeTxt(position);


    }

    private void bindListener() {
        // setOnPageChangeListener replaces any listener already set on this pager.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The title is 1-based: selecting position 0 with 5 photos shows "1 / 5".
                mTitleBar.setTitle((position + 1) + " / " + getCount());
                updateImageState(position);
                updateOrignalBtnState(position);
                bindOriginBtnListener(position);
                updateTimeTxt(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Out-of-range positions are ignored and leave the previous time text in place.
     */
    private void updateTimeTxt(int position) {
        if (this.photosList != null && photosList.size() > position) {
            Photo item = this.photosList.get(position);
            tvTime.setText(TimeUtils.getFormatTime(item.getCreateAt()));
        }
    }

    /**
     * Re-bound on every selection because the one button is shared and its listener captures a
     * single position and photo.
     */
    private void bindOriginBtnListener(final int position) {
        if (this.photosList != null && photosList.size() > position) {
            final Photo item = this.photosList.get(position);
            imageGetOriginBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page root stored by instantiateItem for this position; the image view is
                    // looked up inside it.
                    View view = views.get(position);
                    showOriginImage(item.getUrl(), (ImageView) view.findViewById(R.id.imageViewPagerImage), imageGetOriginBtn);
                }
            });
        }
    }


    /**
     * The button shows only when the photo is flagged original (isOriginal() == 1) and its URL has
     * no file in the disk cache, so an original already cached once keeps it hidden; out-of-range
     * positions also hide it.
     */
    private void updateOrignalBtnState(final int currentPosition) {
        if (this.photosList != null && photosList.size() > currentPosition) {
            Photo item = this.photosList.get(currentPosition);
            boolean hasCache = false;
            File cacheImageFile = ImageDisplayUtils.getDiskCacheImageFile(item.getUrl());
            if (cacheImageFile != null && cacheImageFile.exists()) {
                hasCache = true;
            }

            if (item.isOriginal() == 1 && !hasCache) {
                imageGetOriginBtn.setVisibility(View.VISIBLE);
                imageGetOriginBtn.setText(getContext().getString(R.string.common_album_get_original));
                startFadeInAnimation(imageGetOriginBtn);
            } else {
                imageGetOriginBtn.setVisibility(View.GONE);
            }
        } else {
            imageGetOriginBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public Object instantiateItem(final View container, int position) {
        // Added to the container by hand; destroyItem removes this same view object.
        View view = getContext().getLayoutInflater().inflate(R.layout.common_image_imageviewpager_item, null);
        ((ViewPager) container).addView(view);
        final PhotoView photoView = (PhotoView) view.findViewById(R.id.imageViewPagerImage);
        final ImageButton saveToAlbumBtn = (ImageButton) view.findViewById(R.id.image_save_to_album);
        Button imageGetOriginBtn = (Button) view.findViewById(R.id.image_get_origin_btn);
        final ProgressView progressView = (ProgressView) view.findViewById(R.id.imageViewPagerProgressView);
        final Photo item = photosList.get(position);

        // The layout's own per-page get-original and save buttons stay hidden; the shared
        // imageGetOriginBtn is used instead.
        imageGetOriginBtn.setVisibility(View.GONE);
        saveToAlbumBtn.setVisibility(View.GONE);
        //下载照片
        btnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadImg(photosList.get(viewPager.getCurrentItem()).getUrl());
            }
        });
        //删除照片
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = ((ViewPager) container).getCurrentItem();
                delImg(currentItem);
            }
        });

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the adapter's context to ImageViewPager; a finishing activity ignores the
                // tap.
                final ImageViewPager activity = (ImageViewPager) getContext();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (isFull) {
                    activity.showNomalPreview();
                    isFull = false;
                } else {
                    activity.showFullPreview();
                    isFull = true;
                }
            }
        });
        // A cached file is loaded from its local path with the progress view shown; otherwise
        // loading goes to showImageAlgorithm with the photo's width, height and original flag.
        File cacheImageFile = ImageDisplayUtils.getDiskCacheImageFile(item.getUrl());
        boolean hasImage = cacheImageFile != null && cacheImageFile.exists();
        if (hasImage) {
            ImageDisplayUtils.showImageWithUrl(photoView, cacheImageFile.getAbsolutePath(), new ImageDisplayListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    progressView.show();
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Every terminal callback hides the progress view, so it does not stay visible
                    // after a failure or cancel.
                    progressView.hide();
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    progressView.hide();
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    progressView.hide();
                }
            });
        } else {
            showImageAlgorithm(item.getWidth(), item.getHeight(), item.isOriginal() == 1, item.getUrl(), photoView, progressView, getContext());
        }
        LogUtil.d("url={}", item.getUrl());

        // Stored in both maps so the get-original handler and the base class can reach this page's
        // views by position.
        views.put(position, view);
        getViewHashMap().put(position, photoView);
        return view;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        getViewHashMap().remove(position);
        View view = (View) object;
        ((ViewPager) container).removeView(view);
        views.remove(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, which lets the pager shrink
        // after a delete.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    private void downloadImg(String url) {
        // When getExternalStorageState returns false, an error hint is shown and no download
        // starts.
        if (!IxvirioUtils.getExternalStorageState()) {
            //提示 没有SD卡
            HintDialog.showError(getContext(), R.string.sdcard_unmounted_tip3, 1500);
        } else {
            IxvirioUtils.startDownLoadPhoto(url);
        }
    }

    /**
     * position is the pager index; the confirm handler reads the photo id from the singleton list
     * at that index and passes the singleton's length from before the delete.
     */
    private void delImg(final int position) {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setText(R.string.album_delete_photo_confirm);
        dialog.setRightButtonTextColor(TipDialog.CANCEL_COLOR);
        dialog.setConfirmButton(R.string.ok, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog tipDialog, View button) {
                tipDialog.dismiss();
                Photo photo = PhotoImageList.getInstance().getPhoto(position);
                ArrayList<Integer> list = new ArrayList<>();
                list.add(photo.getId());
                deletePhotoFromService(list, PhotoImageList.getInstance().getPhotoLength(), position);
            }
        });
        dialog.setCancelButton(R.string.cancel, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog tipDialog, View button) {
                tipDialog.dismiss();
            }
        });
        dialog.show();

    }


    /**
     * Joins the ids into a comma list, e.g. [12, 40] becomes "12,40" once the trailing comma is
     * trimmed, and sends it through delPhotos. On success the hint is shown and the list updates
     * run on the main thread. If at most one photo existed before the delete, the activity
     * finishes 1500 ms later, after the hint.
     */
    private void deletePhotoFromService(ArrayList<Integer> list, final int photoslength, final int position) {
        StringBuilder keysb = new StringBuilder();
        for (Integer photo : list) {
            keysb.append(photo);
            keysb.append(",");
        }
        // 去掉末尾多余的逗号
        String photos = keysb.toString().substring(0, keysb.length() - 1);

        AppsHttpHelper helper = new AppsHttpHelper(new HttpResponse(getContext()) {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    HintDialog.showOk(getContext(), R.string.album_delete_photo_success, 1500);
                    AppTools.getAppExecutors().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Removes the same index from the singleton and from the local copy so
                            // their positions keep matching; the adapter is notified before the
                            // current item is read.
                            PhotoImageList.getInstance().removePhoto(position);
                            photosList.remove(position);
                            notifyDataSetChanged();
                            int current = viewPager.getCurrentItem();
                            updateOrignalBtnState(current);
                            bindOriginBtnListener(current);
                            updateTimeTxt(current);
                            // If the deleted photo was the last one, position is already the
                            // 1-based number of the new last page, e.g. position 4 of 5 shows "4 /
                            // 4". Otherwise position + 1 is the 1-based number of the photo that
                            // slid into its place, e.g. position 1 of 5 shows "2 / 4".
                            int index = position == photoslength - 1 ? position : position + 1;
                            mTitleBar.setTitle((index) + " / " + PhotoImageList.getInstance().getPhotoLength());
                        }
                    });
                    if (photoslength <= 1) {
                        AppTools.mainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((Activity) getContext()).finish();
                            }
                        }, 1500);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int errorCode) {
                // Defers to HttpResponse's own error handling; both photo lists are left
                // untouched.
                super.onError(errorCode);
            }
        });
        helper.delPhotos(photos);
    }
}
