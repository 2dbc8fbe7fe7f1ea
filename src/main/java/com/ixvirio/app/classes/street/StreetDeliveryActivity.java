package com.ixvirio.app.classes.street;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.adapter.StreetDeliveryGraphAdapter;
import com.ixvirio.app.classes.street.model.AfterSaleProgress;
import com.ixvirio.app.classes.street.model.Order;
import com.ixvirio.app.classes.street.model.Track;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.StreetHttpHelper;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.router.Router;
import com.ixvirio.router.street.StreetDeliveryStation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * How an order travels: type 1 its delivery, type 2 the progress of its after-sale service, each
 * step newest first as the server holds them.
 */
public class StreetDeliveryActivity extends StreetBaseActivity {

    private int type;
    private StreetDeliveryGraphAdapter adapter;

    @Override
    public int getContentLayout() {
        return R.layout.street_delivery_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StreetDeliveryStation station = Router.Street.getStreetDeliveryStation(getIntent());
        Order order = (Order) station.getOrder();
        type = station.getType();
        mTitleBar.setTitle(type == 2 ? R.string.street_aftersale_check_progress : R.string.mall_order_check_logistics);
        adapter = new StreetDeliveryGraphAdapter(this);
        ((ListView) findViewById(R.id.street_delivery_listview)).setAdapter(adapter);
        // A link brings no order (it can't travel in one): there is nothing to show then.
        if (order == null) {
            return;
        }
        if (order.getProduct() != null) {
            ((TextView) findViewById(R.id.street_delivery_product_txt)).setText(order.getProduct().getTitle());
        }

        StreetHttpHelper helper = new StreetHttpHelper(new HttpResponse(this) {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                JSONArray list = data.optJSONArray("data");
                Track[] tracks = new Track[list == null ? 0 : list.length()];
                for (int i = 0; i < tracks.length; i++) {
                    tracks[i] = track(list.getJSONObject(i));
                }
                adapter.refresh(tracks);
            }
        });
        if (type == 2) {
            helper.getAfterSaleProgress(order.getId());
        } else {
            helper.getDeliveryTrack(order.getId());
        }
    }

    /** A step of the list: after-sale steps give their time in seconds. */
    private Track track(JSONObject json) {
        if (type != 2) {
            return new Track(json);
        }
        AfterSaleProgress progress = new AfterSaleProgress();
        progress.setContext(json.optString("context"));
        progress.setTs(json.optInt("ts"));
        return new Track(progress.getContext(), TimeUtils.getFormatTime(progress.getTs()));
    }
}
