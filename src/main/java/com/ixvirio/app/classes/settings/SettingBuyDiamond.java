/*
 * Lists purchasable diamond products and opens a detail screen for the tapped one. onCreate first
 * renders whatever product list is cached in AppSettings under product_info, while bindListener
 * requests fresh product data; a successful response overwrites the cache and renders the list
 * again. Each row passes its price and product_id on to SettingBuyDiamondDetail.
 */
package com.ixvirio.app.classes.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.prefs.AppSettings;
import com.ixvirio.app.view.TopBarView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingBuyDiamond extends BaseActivity {

	/* 获取自定义导航 */
	private TopBarView topBarView;

	private LinearLayout bodyLayout = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_buy_diamond);
		initTopBarViews();
		// bindListener has to run before showProduction because it is what assigns bodyLayout.
		bindListener();
		try {
			// With no cache yet, the empty string fails to parse as a JSONArray; the exception is
			// printed and the list stays empty until the response arrives.
			showProduction();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initTopBarViews() {
		topBarView = findViewById(R.id.topbar);
		topBarView.setTitle(R.string.buy_diamond_title);
		topBarView.setLeftButton(R.drawable.navbar_back, -1);
		topBarView.setLeftButtonClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
			}
		});
	}

	public void bindListener() {
		bodyLayout = findViewById(R.id.BuyDiamondLayout);

		HttpHelper httpHelper = new HttpHelper(new NetResponse() {
			public void success(JSONObject data) throws JSONException {
				super.success(data);
				// The cache is updated only when the response's success flag is true; data is
				// stored as a string and parsed as a JSON array in showProduction.
				if (data.getBoolean("success")) {
					AppSettings.setString("product_info",
							data.getString("data"));
					showProduction();
				}
			}
		});
		httpHelper.getProductId();
	}

	private void showProduction() throws JSONException {
		final JSONArray object = new JSONArray(AppSettings.getString(
				"product_info", ""));
		// Clearing first keeps the render after the network response from duplicating the rows
		// drawn from the cache.
		bodyLayout.removeAllViews();

		for (int i = 0; i < object.length(); i++) {
			View convertView = LayoutInflater.from(SettingBuyDiamond.this)
					.inflate(R.layout.setting_buy_diamond_item, null);
			((TextView) convertView.findViewById(R.id.SettingBuyProductName))
					.setText(object.getJSONObject(i).getString("title"));
			((TextView) convertView.findViewById(R.id.SettingBuyProductPrice))
					.setText(object.getJSONObject(i).getString("price"));
			// A final copy of the index, so each click listener reads its own product.
			final int pos = i;
			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						Intent intent = new Intent(SettingBuyDiamond.this,
								SettingBuyDiamondDetail.class);
						intent.putExtra("price", object.getJSONObject(pos)
								.getString("price"));
						intent.putExtra("product_id", object.getJSONObject(pos)
								.getString("product_id"));
						startActivity(intent);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			});
			bodyLayout.addView(convertView, i);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		topBarView.refreshTopBar();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
