/*
 * Shows the price of the product chosen in SettingBuyDiamond and starts payment for it. onCreate
 * reads the price and product_id extras and displays the price, and the pay button forwards
 * product_id to SettingAlipayWebView.
 */
package com.ixvirio.app.classes.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.view.TopBarView;

public class SettingBuyDiamondDetail extends BaseActivity {

	TopBarView topBarView;
	TextView price;

	RelativeLayout payButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_buy_dianmod_detail);

		topBarView = findViewById(R.id.SettingBuyDiamondDetailTitleBar);
		topBarView.setTitle(R.string.buy_diamond_title);
		topBarView.setLeftButton(R.drawable.navbar_back, -1);
		topBarView.setLeftButtonClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
			}
		});
		Intent intent = getIntent();
		final String priceString = intent.getStringExtra("price");
		// Both extras are held in finals so the pay button's listener can still use product_id
		// after onCreate returns.
		final String product_id = intent.getStringExtra("product_id");

		price = findViewById(R.id.SettingBuyDiamondDetailPrice);
		price.setText(priceString);
		payButton = findViewById(R.id.SettingBuyDiamondDetailButton);
		payButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(SettingBuyDiamondDetail.this,
						SettingAlipayWebView.class);
				// Only the product id is passed on; the price shown here does not go to the
				// payment screen.
				intent.putExtra("product_id", product_id);
				startActivity(intent);
			}
		});
	}
}
