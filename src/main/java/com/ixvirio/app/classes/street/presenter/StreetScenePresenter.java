/*
 * Loads pages of street-scene products for one of three list types and turns each JSON reply into
 * a mixed row list of banners, text rows and product items for StreetSceneView. getData sends the
 * request and picks the endpoint by lifeType. It blocks overlapping loads with isRequest. Its
 * success callback feeds parseData and, for the first page, passes the raw data to the view for
 * saving. parseData keeps hasAddSpecialToday across pages so the "today" divider is added once per
 * list. Two more requests fetch the count of newer products and report a product click.
 */
package com.ixvirio.app.classes.street.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.ixvirio.app.classes.street.model.Banner;
import com.ixvirio.app.classes.street.model.ProductItemInfo;
import com.ixvirio.app.classes.street.model.SceneInfo;
import com.ixvirio.app.classes.street.model.SceneTextType;
import com.ixvirio.app.classes.street.widget.StreetSceneView;
import com.ixvirio.app.domain.internal.di.GsonSupplier;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.StreetGuideHttpHelper;
import com.ixvirio.app.utils.StringUtil;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StreetScenePresenter extends BaseMallPresenter {

    /**
     * Callbacks that update this view first check that its context is an Activity that is not
     * finishing.
     */
    private StreetSceneView mContentView = null;
    /**
     * True while a getData request is in flight, so a second getData call during that time does
     * nothing; each getData callback clears it.
     */
    private boolean isRequest;
    /**
     * Timestamp taken from the view; products sold after it are flagged new for lifeType 0, and -1
     * means none is flagged.
     */
    private long mLastRequestTs = -1;
    /**
     * Whether the special-today text row is already in the current list; it is reset only on a
     * first-page parse of lifeType 1, so it carries across load-more pages.
     */
    boolean hasAddSpecialToday = false;

    public StreetScenePresenter(StreetSceneView contentView) {
        this.mContentView = contentView;
    }

    /**
     * Page 0 is a first load whose rows replace the list, and a page above 0 appends; lifeType 0,
     * 1 or 2 picks the endpoint.
     */
    public void getData(final int page, final int lifeType, final int id) {
        if (!isRequest) {
            isRequest = true;
            mContentView.showProgress();
            StreetGuideHttpHelper httpHelper = new StreetGuideHttpHelper(new HttpResponse(mContentView.getContext()) {

                @Override
                public void onSuccess(JSONObject data) throws JSONException {
                    super.onSuccess(data);
                    // The reply can arrive after the screen is closing; returning here skips all
                    // view work in that case.
                    if (mContentView == null || mContentView.getContext() == null || ((Activity) mContentView.getContext()). isFinishing()) {
                        return;
                    }
                    mContentView.hideProgress();
                    isRequest = false;
                    // Only a reply with success true and a data object is parsed; otherwise the
                    // progress is hidden and the list is left unchanged.
                    if (data != null && data.optBoolean("success") && data.optJSONObject("data") != null) {
                        parseData(data.optJSONObject("data"), page > 0, id, lifeType);
                        if (page == 0) {
                            // Only the first page's payload is passed to the view to save, with
                            // the id and lifeType it belongs to.
                            mContentView.saveSceneProductItemsData(data.optJSONObject("data"), id, lifeType);
                        }
                    }
                }

                @Override
                public void onError(int errCode) {
                    super.onError(errCode);
                    // Cleared before the view check, so a later getData can run even when this
                    // callback returns early.
                    isRequest = false;
                    if (mContentView == null || mContentView.getContext() == null || ((Activity) mContentView.getContext()). isFinishing()) {
                        return;
                    }
                    mContentView.hideProgress();

                }

                @Override
                public void onError(HttpErrMsg errMsg) {
                    super.onError(errMsg);
                    if (mContentView != null && mContentView.getContext() != null && !((Activity) mContentView.getContext()). isFinishing()) {
                        mContentView.hideProgress();
                    }
                    isRequest = false;
                }
            });
            // Every endpoint is asked for 20 items per page.
            if (lifeType == 0) {
                httpHelper.getSceneIndex(id, page, 20);
            } else if (1 == lifeType) {
                httpHelper.getSceneSpecial(id, page, 20);
            } else if (2 == lifeType) {
                httpHelper.getActivityIndex(id, page, 20);
            }
        }
    }

    /**
     * Row order: on a first page, the banner array and then the special text (type 1), followed by
     * the products with the today divider or new flags applied. For example, lifeType 1, first
     * page, products [today, today, not-today] and a non-empty special_today_text gives banners,
     * product 1, product 2, text type 2, product 3.
     */
    public void parseData(JSONObject dataJson, boolean isLoadMore, int id, int lifeType) {

        LogUtil.d("street_scene_data {} {}", id, dataJson.toString());
        Gson gson = GsonSupplier.get();
        SceneInfo sceneInfo = gson.fromJson(dataJson.toString(), SceneInfo.class);
        List<Object> dataList = new ArrayList<>();
        List<ProductItemInfo> productItemInfos = sceneInfo.getProduct_list();
        // Counts only products, not banner or text rows; this is the count updateView receives.
        int productCount = productItemInfos != null ? productItemInfos.size() : 0;
        if (!isLoadMore) {
            Banner[] banners = sceneInfo.getBanner_list();
            if (banners != null && banners.length > 0) {
                // The whole Banner array is added as a single row element.
                dataList.add(sceneInfo.getBanner_list());
            }
            if (!StringUtil.isEmpty(sceneInfo.getSpecial_text())) {
                dataList.add(new SceneTextType(sceneInfo.getSpecial_text(), 1));
            }
        }
        if (1 == lifeType && !isLoadMore) {
            hasAddSpecialToday = false;
        }
        if (productItemInfos != null && productCount > 0) {
            // Re-read from the view for each page that has products.
            mLastRequestTs = mContentView.getSceneGetNewTs(id, lifeType);
            for (int i = 0; i < productItemInfos.size(); i++) {
                ProductItemInfo productItem = productItemInfos.get(i);

                // The divider goes before the first non-today product. If that product is first on
                // a first page, no row is added, but the flag is still set, so no divider shows
                // later. On a load-more page, a non-today product at index 0 does get the divider
                // above it.
                if (lifeType == 1 && !productItem.isToday()) {
                    if (!hasAddSpecialToday && !StringUtil.isEmpty(sceneInfo.getSpecial_today_text())) {
                        if (i != 0 || isLoadMore) {
                            SceneTextType specialTodayText = new SceneTextType(sceneInfo.getSpecial_today_text(), 2);
                            dataList.add(specialTodayText);
                        }
                        hasAddSpecialToday = true;
                    }
                } else if (lifeType == 0) {
                    // For example, with a last timestamp of 1000, a selling_ts of 1200 is marked
                    // new and 900 is not.
                    if (mLastRequestTs != -1 && productItem.getSelling_ts() > mLastRequestTs) {
                        productItem.setNew(true);
                    } else {
                        productItem.setNew(false);
                    }
                }
                dataList.add(productItem);

            }
        }
        // The no_more value from the reply is passed along with the product count.
        mContentView.updateView(isLoadMore, dataList, productCount, sceneInfo.getNo_more());
    }

    /**
     * Asks for the number of products newer than ts in this scene; on success the integer in
     * "data" goes to the view. It shows no progress, has no isRequest guard, and ignores errors.
     */
    public void getNewProductCount(final int id, final long ts) {
        StreetGuideHttpHelper httpHelper = new StreetGuideHttpHelper(new HttpResponse(mContentView.getContext()) {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                if (mContentView == null || mContentView.getContext() == null || ((Activity) mContentView.getContext()). isFinishing()) {
                    return;
                }
                if (data != null && data.optBoolean("success")) {

                    mContentView.updateProductNewCount(data.optInt("data"));

                }
            }

            @Override
            public void onError(int errCode) {

            }

            @Override
            public void onError(HttpErrMsg errMsg) {

            }
        });
        httpHelper.getNewestCount(id, ts);
    }


    /**
     * Reports a click on a product; the reply and any error are ignored.
     */
    public void clickUpload(final int productId) {
        StreetGuideHttpHelper httpHelper = new StreetGuideHttpHelper(new HttpResponse(mContentView.getContext()) {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);

            }

            @Override
            public void onError(int errCode) {

            }

            @Override
            public void onError(HttpErrMsg errMsg) {

            }
        });
        httpHelper.clickUpload(productId);
    }
}
