/*
 * Submits an after-sale request for an order, uploading any images first. onAdded notifies the
 * listener that the job has started. onRun starts one upload per image; each successful upload is
 * handled on the handler, which stores its ImageInfo and bumps the shared count. When the count
 * reaches the number of images, postToServer sends the request with the image metadata. With no
 * images the request is sent at once, and failures of uploads or of the request reach the
 * listener's onError.
 */
package com.ixvirio.app.job;

import android.os.Handler;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.model.ImageInfo;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.StreetHttpHelper;
import com.ixvirio.app.net.StreetImageUploader;
import com.ixvirio.app.utils.ImageUploaderUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreetApplyJob extends Job {
    /**
     * Created with new Handler() in the constructor, so it is tied to the looper of the thread
     * that builds the job. All upload callbacks then update count on that one thread.
     */
    private Handler handler;
    private long orderId;
    private int afterSaleType;
    private String reason;
    private String mContent;
    private String imgUrls[];
    /**
     * Both the number of finished uploads and the next free slot in imgInfos.
     */
    private int count = 0;
    private OnPostLitener onPostLitener;

    public StreetApplyJob(Params params, long orderId, int afterSaleType, String reason, String content, String[] imgUrls, OnPostLitener onPostLitener) {
        super(params);
        this.orderId = orderId;
        this.reason = reason;
        this.afterSaleType = afterSaleType;
        this.mContent = content;
        this.imgUrls = imgUrls;
        this.onPostLitener = onPostLitener;
        handler = new Handler();
    }

    @Override
    public void onAdded() {
        onPostLitener.onStart();
    }

    @Override
    public void onRun() throws Throwable {
        if (imgUrls != null && imgUrls.length > 0) {
            // Slots are filled in the order uploads complete, not in imgUrls order.
            final ImageInfo[] imgInfos = new ImageInfo[imgUrls.length];
            for (String imgUrl : imgUrls) {
                HttpResponse response = new HttpResponse(Ixvirio.getInstance()) {
                    @Override
                    public void onSuccess(final JSONObject data) throws JSONException {
                        super.onSuccess(data);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A missing key throws before count is incremented, so this
                                    // job's request is never sent.
                                    imgInfos[count] = new ImageInfo(data.getString("url"), data.getInt("height"), data.getInt("width"));
                                    ++count;
                                    // For example, with three images the third stored result makes
                                    // count 3, and the request is posted.
                                    if (canUploadToServer(count)) {
                                        postToServer(orderId, reason, mContent, imgInfos);
                                    }
                                } catch (JSONException e) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            onPostLitener.onError();
                                        }
                                    });
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(int errCode) {
                        // A failed upload reports an error, and count can then never reach
                        // imgUrls.length, so the request is not sent even if the other uploads
                        // succeed.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onPostLitener.onError();
                            }
                        });
                        super.onError(errCode);
                    }
                };
                // Each image is passed through the uploader utility's crop, and the path it
                // returns is what gets uploaded.
                uploadImage(ImageUploaderUtil.getInstance().crop(imgUrl), response);
            }
        } else {
            // With no images a null array is passed, and postToServer sends an empty JSONArray.
            postToServer(orderId, reason, mContent, null);
        }
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    @Override
    protected int getRetryLimit() {
        return 1;
    }

    private boolean canUploadToServer(int count) {
        return count == imgUrls.length;
    }

    private void uploadImage(String path, HttpResponse response) {
        StreetImageUploader imageUploader = new StreetImageUploader(response);
        imageUploader.uploadImage(path);
    }

    private void postToServer(long orderId, String reason, String content, ImageInfo[] imgInfos) {
        StreetHttpHelper streetHttpHelper = new StreetHttpHelper(new HttpResponse(Ixvirio.getInstance()) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                onPostLitener.onSuccess(data);
            }

            @Override
            public void onError(int errCode) {
                super.onError(errCode);
                onPostLitener.onError();
            }

            @Override
            public void onError(HttpErrMsg errMsg) {
                super.onError(errMsg);
                onPostLitener.onError();
            }
        });
        JSONArray jsonArray = new JSONArray();
        // Each image is sent as its full URL plus height and width. An object whose put failed is
        // still appended, with only the fields set before the failure.
        if (imgInfos != null) {
            for (ImageInfo imgInfo : imgInfos) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("url", Ixvirio.getStreetImgFullUrl(imgInfo.get_url()));
                    jsonObject.put("height", imgInfo.get_height());
                    jsonObject.put("width", imgInfo.get_width());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
        }
        // Type 1 sends only the order id and content. Type 3 and type 2 also send the reason and
        // images. Any other value sends nothing and never calls the listener.
        if (afterSaleType == 1) {
            streetHttpHelper.refundService(orderId, content);
        } else if (afterSaleType == 3) {
            streetHttpHelper.exchangeService(orderId, reason, content, jsonArray);
        } else if (afterSaleType == 2) {
            streetHttpHelper.returnGoodsService(orderId, reason, content, jsonArray);
        }
    }


    public interface OnPostLitener {
        void onStart();

        void onSuccess(JSONObject data);

        void onError();
    }
}
