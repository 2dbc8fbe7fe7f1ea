/*
 * Builds and fills one swipeable profile card. The constructor inflates and sizes the view,
 * setData binds a Person and starts loading the first photo, refreshCard switches to another photo
 * by index, and onCardMove fades the like or pass overlay while the card is dragged. Load failures
 * go through retryOnError, which restarts the avatar's controller while the RetryHelper allows it
 * and sets mImageLoadingFailed, so refreshCard and retryOnNetworkAvailable can load again later.
 * setData must run before refreshCard, which reads mContent without a null check.
 */
package com.ixvirio.app.singleton.home.view.viewholder;

import android.net.Uri;
import androidx.core.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.model.single.Person;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.RetryHelper;
import com.ixvirio.app.utils.SingleImageUtils;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.extras.SingleUtils;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;
import com.ixvirio.app.utils.imageloader2.callback.SimpleCallback;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.List;

public class SwipingCardHolder implements View.OnClickListener {

    private View mItemView;
    private View mLikeView;
    private View mPassView;
    private SimpleDraweeView mAvatarIv;
    private TextView mPhotoCountTv;
    private TextView mNameTv;
    private TextView mAgeTv;
    private TextView mConstellationTv;
    private TextView mCommonInterestTv;
    private TextView mDistanceTv;
    private TextView mCareerTv;
    /**
     * One builder is reused for every load, and each call sets its uri before build, so the
     * placeholder, scale type and zero fade apply to every photo.
     */
    private DisplayOptions.Builder mOptionsBuilder;
    private CardClickListener mListener;
    private Person mContent;
    /**
     * Set by a failed load and cleared by a successful one or by setData; it makes refreshCard
     * reload even an unchanged URI and gates retryOnNetworkAvailable.
     */
    private boolean mImageLoadingFailed;
    private RetryHelper mRetryHelper;
    /**
     * Index of the photo now shown, which is passed to the click listener; setData resets it to 0.
     */
    private int mCurrentIndex;

    public SwipingCardHolder(ViewGroup container, CardClickListener listener) {
        mItemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_swiping_card, container, false);
        ViewCompat.setElevation(mItemView, ScreenUtils.dip2px(container.getContext(), 2));
        mLikeView = mItemView.findViewById(R.id.iv_like);
        mPassView = mItemView.findViewById(R.id.iv_pass);
        mAvatarIv = mItemView.findViewById(R.id.iv_avatar);
        mPhotoCountTv = mItemView.findViewById(R.id.tv_photo_count);
        mNameTv = mItemView.findViewById(R.id.tv_name);
        mAgeTv = mItemView.findViewById(R.id.tv_age);
        mConstellationTv = mItemView.findViewById(R.id.tv_constellation);
        mCommonInterestTv = mItemView.findViewById(R.id.tv_common_interest);
        mDistanceTv = mItemView.findViewById(R.id.tv_distance);
        mCareerTv = mItemView.findViewById(R.id.tv_career);

        // The card is the screen width less 22dp wide and the container's measured height less
        // 127dp high, so the container must already be measured when the holder is built.
        int mScreenWidth = ScreenUtils.getScreenWidth(container.getContext());
        int width = mScreenWidth - ScreenUtils.dip2px(container.getContext(), 22);
        int height = container.getMeasuredHeight() - ScreenUtils.dip2px(container.getContext(), 127);
        // The params are either updated or created, so both sizes apply whether or not inflation
        // supplied any.
        ViewGroup.LayoutParams lp = mItemView.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        mItemView.setLayoutParams(lp);

        mOptionsBuilder = DisplayOptions.newBuilder(mAvatarIv)
                .placeHolderId(R.color.single_image_placeholder_color)
                .scaleType(6)
                .fadeDuration(0);
        mListener = listener;

        mItemView.setOnClickListener(this);
        mRetryHelper = RetryHelper.newInstance(mItemView.getContext());
    }

    public View getView() {
        return mItemView;
    }

    public Person getContent() {
        return mContent;
    }


    public void setData(final Person content) {
        // Per-card state is reset first because the holder can be rebound to a different Person.
        mRetryHelper.reset();
        mCurrentIndex = 0;
        mContent = content;
        mImageLoadingFailed = false;
        // The tag holds the URI of the photo being shown; clearing it stops refreshCard from
        // treating the previous card's URI as already loaded.
        mAvatarIv.setTag(null);

        // Both overlays start hidden, and onCardMove raises them during a drag.
        mPassView.setAlpha(0F);
        mLikeView.setAlpha(0F);

        List<ImageInfo> photos = mContent.getPhotos();
        if (photos != null && !photos.isEmpty()) {
            // Only the first photo is loaded here, while the count label shows how many exist, so
            // 3 photos show "3".
            Uri imageUri = SingleImageUtils.getBestScaleImageUri(getView().getContext(), photos.get(0).getUrl());
            ImageLoader2.getInstance().showImage(mOptionsBuilder.uri(imageUri).build(), new SimpleCallback() {
                @Override
                public void onFail(Throwable error) {
                    super.onFail(error);
                    retryOnError(error);
                }

                @Override
                public void onSuccess(com.facebook.imagepipeline.image.ImageInfo imageInfo) {
                    super.onSuccess(imageInfo);
                    mImageLoadingFailed = false;
                }
            });
            mPhotoCountTv.setText(String.valueOf(photos.size()));
            // Recording the URI means a later refreshCard(0) finds the same URI and skips the
            // reload, unless this load failed.
            mAvatarIv.setTag(imageUri);
        } else {
            mAvatarIv.setImageResource(R.color.single_image_placeholder_color);
            mPhotoCountTv.setText(String.valueOf(0));
        }

        mNameTv.setText(mContent.getName());
        mAgeTv.setText(String.valueOf(SingleUtils.countAge(mContent.getBirthday())));
        // The selected state follows whether getSex() returns 0, so the layout can style the age
        // label by it.
        mAgeTv.setSelected(mContent.getSex() == 0);

        mConstellationTv.setText(SingleUtils.getConstellation(mItemView.getContext(), content.getBirthday()));

        // The label shows only the number of shared tags and is hidden when the list is null or
        // empty.
        if (mContent.getCommonTags() == null || mContent.getCommonTags().isEmpty()) {
            mCommonInterestTv.setVisibility(View.GONE);
        } else {
            mCommonInterestTv.setVisibility(View.VISIBLE);
            mCommonInterestTv.setText(String.valueOf(mContent.getCommonTags().size()));
        }

        // Career and distance share one slot, and career wins when either industry or career is
        // non-empty; INVISIBLE keeps the space of the hidden view.
        if (!TextUtils.isEmpty(mContent.getCareer()) || !TextUtils.isEmpty(mContent.getIndustry())) {

            mCareerTv.setVisibility(View.VISIBLE);
            mDistanceTv.setVisibility(View.INVISIBLE);
            // A null part becomes empty text, so industry "Finance" with no career gives "Finance
            // ", and career "Analyst" with no industry gives "Analyst".
            String career = (mContent.getIndustry() == null ? "" : mContent.getIndustry() + " ") + (mContent.getCareer() == null ? "" : mContent.getCareer());
            mCareerTv.setText(career);

        } else {

            mCareerTv.setVisibility(View.INVISIBLE);
            mDistanceTv.setVisibility(View.VISIBLE);
            // Distances above 10000 show an empty string instead of the formatted value.
            mDistanceTv.setText(mContent.getDistance() > 10000 ? "" : mContent.getDistanceFormat());

        }

    }

    /**
     * Called from the load callbacks. While the RetryHelper allows it, releasing and reattaching
     * the avatar's controller restarts the same request and counts an attempt. Either way the
     * failure flag is set, and any exception, such as a controller that is not an
     * AbstractDraweeController, is caught and printed.
     */
    private void retryOnError(Throwable error) {
        try {
            if (mRetryHelper.shouldRetry()) {
                AbstractDraweeController controller = (AbstractDraweeController) mAvatarIv.getController();
                controller.release();
                controller.onAttach();
                mRetryHelper.notifyTapToRetry();
                LogUtil.d("Retry Image url ={} attempts ={}", controller.getCallerContext(), mRetryHelper.getCurtRetryAttempts());
            }

            error.printStackTrace();
            mImageLoadingFailed = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts the avatar load the same way retryOnError does, but only after a failed load, and
     * it does not ask the RetryHelper whether to retry.
     */
    public void retryOnNetworkAvailable() {
        if (mImageLoadingFailed) {
            try {
                AbstractDraweeController controller = (AbstractDraweeController) mAvatarIv.getController();
                controller.release();
                controller.onAttach();
                mRetryHelper.notifyTapToRetry();
                LogUtil.d("Retry Image url ={} attempts ={}", controller.getCallerContext(), mRetryHelper.getCurtRetryAttempts());


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (mListener != null) {
            // The avatar view and the current photo index go along with the card, so the listener
            // knows which photo was showing.
            mListener.onCardClick(mItemView, mAvatarIv, mContent, mCurrentIndex);
        }
    }

    /**
     * Dragging left fades in the pass overlay and dragging right fades in the like overlay, at
     * twice the drag fraction capped at 1. A fraction of 0.3 gives alpha 0.6, and anything from
     * 0.5 up gives 1.
     */
    public void onCardMove(boolean left, float percentage) {
        if (left) {
            mLikeView.setAlpha(0F);
            mPassView.setAlpha(Math.min(2 * percentage, 1));
        } else {
            mLikeView.setAlpha(Math.min(2 * percentage, 1));
            mPassView.setAlpha(0F);
        }
    }


    /**
     * The payload must be an Integer photo index. A null photo list or an index past the end
     * leaves the image unchanged. The photo is reloaded only if its URI differs from the tag or
     * the last load failed, so refreshing the same index again does nothing.
     */
    public void refreshCard(Object payload) {
        mCurrentIndex = (int) payload;
        if (mContent.getPhotos() == null || mCurrentIndex >= mContent.getPhotos().size()) {
            return;
        }
        String originalUrl = mContent.getPhotos().get(mCurrentIndex).getUrl();
        Uri imageUri = SingleImageUtils.getBestScaleImageUri(getView().getContext(), originalUrl);
        if (!imageUri.equals(mAvatarIv.getTag()) || mImageLoadingFailed) {
            mAvatarIv.setTag(imageUri);
            ImageLoader2.getInstance().showImage(mOptionsBuilder.uri(imageUri).build(), new SimpleCallback() {
                @Override
                public void onFail(Throwable error) {
                    super.onFail(error);
                    retryOnError(error);
                }

                @Override
                public void onSuccess(com.facebook.imagepipeline.image.ImageInfo imageInfo) {
                    super.onSuccess(imageInfo);
                    mImageLoadingFailed = false;
                }
            });

        }
    }


    /**
     * Implemented by the host to handle a tap on the card.
     */
    public interface CardClickListener {
        void onCardClick(View item, View avatar, Person content, int currentImageIndex);
    }
}
