package com.ixvirio.app.classes.street;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.DirectionalViewPager;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.adapter.StreetProductDetailAdapter;
import com.ixvirio.app.classes.street.model.ProductInfo;
import com.ixvirio.app.classes.street.widget.StreetPayBottomView;
import com.ixvirio.app.classes.street.widget.StreetProductPayDialog;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.StreetHttpHelper;
import com.ixvirio.router.street.StreetProductDetailStation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product of the street shop: its pictures and details over its web page, with the bar to buy
 * or be reminded of it. The product is loaded by its id and rush; a pull reloads it.
 */
public class StreetProductDetailActivity extends StreetBaseActivity {

    /** The views the detail adapter and presenter use. */
    public class ViewHolder {
        public DirectionalViewPager mViewPager;
        public StreetPayBottomView mBottomView;
        public StreetProductPayDialog mDialog;
    }

    private final ViewHolder viewHolder = new ViewHolder();
    private StreetProductDetailAdapter adapter;
    private int productId;
    private int rushId;

    @Override
    public int getContentLayout() {
        return R.layout.street_product_detail_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StreetProductDetailStation station = new StreetProductDetailStation();
        station.setDataFromIntent(getIntent());
        productId = station.getProductId();
        rushId = station.getRushId();
        viewHolder.mViewPager = findViewById(R.id.street_product_detail_pager);
        viewHolder.mBottomView = findViewById(R.id.street_product_detail_bottom_view);
        viewHolder.mDialog = new StreetProductPayDialog(this);
        adapter = new StreetProductDetailAdapter(getSupportFragmentManager(), this, viewHolder);
        viewHolder.mViewPager.setAdapter(adapter);
        reqProductDetail();
    }

    public void reqProductDetail() {
        reqProductDetail(false);
    }

    /** Loads the product; when quietly, the waiting dialog is not shown. */
    public void reqProductDetail(final boolean quietly) {
        if (!quietly) {
            showWaiting(null);
        }
        new StreetHttpHelper(new HttpResponse(this) {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                done();
                if (isFinishing() || !data.optBoolean("success")) {
                    return;
                }
                ProductInfo info = adapter.parse(data.optJSONObject("data"));
                adapter.refresh(info);
            }

            @Override
            public void onError(HttpErrMsg errMsg) {
                super.onError(errMsg);
                done();
            }

            @Override
            public void onError(int errCode) {
                super.onError(errCode);
                done();
            }

            private void done() {
                if (!quietly) {
                    hideWaiting();
                }
                adapter.onScrollViewRefreshComplete();
            }
        }).getProductDetail(productId, rushId);
    }

    /** The result the opener gets, such as OK after a subscription changed. */
    public void updateResultCode(int resultCode) {
        setResult(resultCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        adapter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.onDestroy();
        }
    }
}
