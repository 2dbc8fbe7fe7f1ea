package com.ixvirio.app.classes.street.guide;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.TitleBarActivity;
import com.ixvirio.app.classes.street.model.Product;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.StreetHttpHelper;
import com.ixvirio.router.Router;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A life-service page of the street shop (ixvirio.life.scene, .activity or .special): the products
 * of the link's scene (scene_id) that the street server lists, under the link's title; a tap opens
 * the product.
 */
public class StreetLifeServiceActivity extends TitleBarActivity {

    private final List<Product> products = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public int getContentLayout() {
        return R.layout.street_life_service_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = Router.Street.getStreetLifeServiceStation(getIntent()).getUri();
        ListView listView = findViewById(R.id.street_life_service_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> Router.Street.createStreetProductDetailStation()
                .setProductId(products.get(position).getId()).start(this));
        new StreetHttpHelper(new HttpResponse(this) {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                JSONArray list = data.optJSONArray("data");
                if (data.optBoolean("success") && list != null && !isFinishing()) {
                    for (int i = 0; i < list.length(); i++) {
                        Product product = new Product(list.getJSONObject(i));
                        products.add(product);
                        adapter.add(product.getTitle());
                    }
                }
            }
        }).getSceneProducts(uri == null ? null : uri.getQueryParameter("scene_id"));
    }
}
