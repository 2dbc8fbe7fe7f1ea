/*
 * Shows the shopping cart in a pull-to-refresh list backed by one composite adapter over the valid
 * and invalid cart item adapters, with a bottom bar for select-all, the selected total and
 * checkout. Selection state lives in the fields totalPrice and selectedCount, which refreshCart
 * and onResume change and updateTotalPrice renders. updateTotalPrice also enables checkout only
 * while something is selected. Click, refresh and message listeners (ids 817 and 819) are wired in
 * bindListeners, and the message ones are dropped in onDestroy. checkout turns the selected items
 * into a BuyProducts JSON string and opens the order screen with it.
 */
package com.ixvirio.app.classes.street;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.message.MessageCenter;
import com.ixvirio.app.classes.street.adapter.CartItemAdapter;
import com.ixvirio.app.classes.street.adapter.CompositeAdapter;
import com.ixvirio.app.classes.street.adapter.InvalidCartAdapter;
import com.ixvirio.app.classes.street.model.BuyProduct;
import com.ixvirio.app.classes.street.model.BuyProducts;
import com.ixvirio.app.classes.street.model.CartItem;
import com.ixvirio.app.classes.street.model.CartResult;
import com.ixvirio.app.classes.street.model.ImageInfo;
import com.ixvirio.app.model.PreferenceStore;
import com.ixvirio.app.net.NetRequest;

import java.util.ArrayList;

import org.json.JSONObject;

public class StreetCartActivity extends StreetBaseActivity {

	CartItemAdapter cartItemAdapter;
	InvalidCartAdapter invalidCartAdapter;
	PullToRefreshListView cartListView;
	CompositeAdapter compositeAdapter;
	ImageButton selectAllButton;
	private ArrayList<BaseAdapter> adapters;
	private TextView selectAllText;
	private TextView totalPriceText;
	private TextView checkoutText;
	private LinearLayout emptyTipsLayout;
	private RelativeLayout opBtnLayout;

	/**
	 * Selected total in hundredths of the currency unit; updateTotalPrice divides it by 100 for
	 * display.
	 */
	int totalPrice = 0;
	int selectedCount = 0;
	/**
	 * Compared with the stored cart count in onResume; while it is 0 no refresh happens there, and
	 * nothing in this class writes it.
	 */
	int lastCartCount = 0;

	@Override
	public int getLayoutId() {
		return R.layout.mall_cart_activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
		// bindListeners must run first so the refresh started here reaches the registered refresh
		// listener.
		cartListView.setRefreshing();
	}

	/**
	 * init views method.
	 */
	private void initViews() {
		cartListView = (PullToRefreshListView) findViewById(R.id.mall_cart_list_view);
		selectAllButton = (ImageButton) findViewById(R.id.mall_cart_select_all_btn);
		selectAllText = (TextView) findViewById(R.id.mall_cart_select_all_txt);
		totalPriceText = (TextView) findViewById(R.id.mall_cart_total_price_txt);
		checkoutText = (TextView) findViewById(R.id.mall_cart_checkout_txt);
		emptyTipsLayout = (LinearLayout) findViewById(R.id.street_cart_empty_tips_layout);
		opBtnLayout = (RelativeLayout) findViewById(R.id.mall_cart_op_btn_layout);
		cartItemAdapter = new CartItemAdapter(this);
		invalidCartAdapter = new InvalidCartAdapter(this);
		adapters = new ArrayList<BaseAdapter>();
		// Explicit indexes keep valid items at position 0 and invalid items at position 1 of the
		// list handed to CompositeAdapter.
		adapters.add(0, cartItemAdapter);
		adapters.add(1, invalidCartAdapter);
		compositeAdapter = new CompositeAdapter(adapters, this);
		cartListView.setAdapter(compositeAdapter);

		// Renders the zero total and disables checkout before any cart data arrives.
		updateTotalPrice();
	}

	/**
	 * update total price
	 */
	final void updateTotalPrice() {
		String label = getString(R.string.street_cart_total_price);
		String price = label + "%s";
		// Example: totalPrice 12345 gives "￥ 123.45", which fills the %s appended to the label.
		String priceValue = "￥ " + String.format("%.2f", totalPrice / 100.);

		// From here on totalPrice is this local formatted string, shadowing the int field.
		String totalPrice = String.format(price, priceValue);
		Spannable spannable = new SpannableString(totalPrice);
		// Only the price part, from the end of the label to the end of the string, is colored
		// pink.
		spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.street_pink)), label.length(),
				totalPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		totalPriceText.setText(spannable);

		checkoutText.setText(String.format(getString(R.string.street_cart_total_checkout), selectedCount));
		updateCheckoutButton();
	}

	/**
	 * Checkout is selected and clickable only when at least one item is selected; a count of zero
	 * or less disables it.
	 */
	private void updateCheckoutButton() {
		if (selectedCount > 0) {
			checkoutText.setSelected(true);
			checkoutText.setClickable(true);
		}
		else {
			checkoutText.setSelected(false);
			checkoutText.setClickable(false);
		}
	}

	/**
	 * bind listeners method
	 */
	private void bindListeners() {
		CartSelectAllClickListener selectAllListener = new CartSelectAllClickListener(this, getComponentName().getClassName(), "stat_street_cart_select_all");
		selectAllButton.setOnClickListener(selectAllListener);
		selectAllText.setOnClickListener(selectAllListener);

		checkoutText.setOnClickListener(new CartCheckoutClickListener(this));
		// setOnClickListener makes a view clickable, so this turns it back off while nothing is
		// selected.
		checkoutText.setClickable(false);

		// Both message ids registered here are unregistered in onDestroy.
		MessageCenter.getInstance().register(817, new CartItemChangeListener(this));

		MessageCenter.getInstance().register(819, new CartUpdateListener(this));

		cartListView.setOnRefreshListener(new CartRefreshListener(this));
	}

	/**
	 * update cart item adapter
	 */
	final void refreshCart() {
		// Flips select-all in the adapter first, then mirrors the adapter's resulting state in the
		// button and the totals.
		cartItemAdapter.toggleSelectAll();
		selectAllButton.setSelected(cartItemAdapter.isAllSelected());
		// refresh selected price and count.
		if (cartItemAdapter.isAllSelected()) {
			// When all items are selected, the count is every valid row and the price is the
			// adapter's selected total; otherwise both drop to zero.
			selectedCount = cartItemAdapter.getCount();
			totalPrice = cartItemAdapter.getSelectedTotalPrice();
		}
		else {
			selectedCount = 0;
			totalPrice = 0;
			selectAllButton.setSelected(false);
		}
		compositeAdapter.notifyDataSetChanged();
		updateTotalPrice();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Example: with lastCartCount 3 and a stored count of 4, the list refreshes and the totals
		// reset to zero; with lastCartCount 0 nothing happens.
		int currentCartCount = PreferenceStore.getInt("street_cart_count", 0);

		if (lastCartCount > 0 && currentCartCount != lastCartCount) {
			cartListView.setRefreshing();
			selectedCount = 0;
			totalPrice = 0;
			updateTotalPrice();
		}
	}

	/**
	 * Builds the order from the selected cart items and opens the order page.
	 */
	final void checkout() {
		ArrayList<CartItem> checkedCartItems = cartItemAdapter.getSelectedItems();

		Intent intent = new Intent();
		intent.setClass(this, StreetProductOrderActivity.class);

		BuyProducts buyProducts = new BuyProducts();
		// One BuyProduct per selected item, in the adapter's order; an empty selection yields an
		// empty array.
		BuyProduct[] items = new BuyProduct[checkedCartItems.size()];
		for (int i = 0; i < checkedCartItems.size(); ++i) {
			items[i] = new BuyProduct();
			items[i].setSkuId(checkedCartItems.get(i).getSku().getId());
			items[i].setProductId(checkedCartItems.get(i).getSku().getProductId());
			int price;
			// Rush products use the SKU's rush price and rush id; other products use the normal
			// price with rush id 0.
			if (checkedCartItems.get(i).getProduct().getIsRush()) {
				price = checkedCartItems.get(i).getSku().getRushPrice();
				items[i].setRushId(checkedCartItems.get(i).getSku().getRushId());
			}
			else {
				items[i].setRushId(0);
				price = checkedCartItems.get(i).getSku().getPrice();
			}
			items[i].setPrice(price);
			items[i].setTitle(checkedCartItems.get(i).getProduct().getTitle());
			items[i].setCount(checkedCartItems.get(i).getCount());
			ImageInfo imageUrl = checkedCartItems.get(i).getProduct().getImageUrl();
			// An exception while setting the image is printed, and the loop carries on with the
			// remaining fields and items.
			try {
				items[i].setImage(imageUrl);
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
			items[i].setSkuDesc(checkedCartItems.get(i).getSku().getKey());
			items[i].setCartId(checkedCartItems.get(i).getId());
		}
		buyProducts.setBuyProducts(items);
		// The order screen receives the whole selection as one JSON string under "buy_info".
		intent.putExtra("buy_info", buyProducts.toJson().toString());
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * request cart data method.
	 */
	final void requestCart() {
		// The response goes to CartResponseHandler; this method itself returns nothing.
		new NetRequest(new CartResponseHandler(this, this)).getCart();
	}

	/**
	 * update title method.
	 * 
	 * @param selectedCount count shown after the title, hidden when not positive
	 */
	private void updateTitle(int selectedCount) {
		String title = getString(R.string.street_cart_title);
		if (selectedCount > 0) {
			// Example: a count of 2 gives the title followed by "(2)".
			title += "(" + selectedCount + ")";
		}

		topBar.getTitleView().setText(title);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Matches the two registrations in bindListeners.
		MessageCenter.getInstance().unregister(817);
		MessageCenter.getInstance().unregister(819);

		cartItemAdapter.release();
	}

	final void updateLayoutVisibility(int validSize, int invalidSize) {
		// The empty tips show only when both lists are empty, while the operation bar needs at
		// least one valid item; with 0 valid and 2 invalid, both are hidden.
		if (validSize <= 0 && invalidSize <= 0) {
			emptyTipsLayout.setVisibility(View.VISIBLE);
		}
		else {
			emptyTipsLayout.setVisibility(View.GONE);
		}

		if (validSize > 0) {
			opBtnLayout.setVisibility(View.VISIBLE);
		}
		else {
			opBtnLayout.setVisibility(View.GONE);
		}
	}

	private CartResult parseCart(JSONObject jsonObject) {
		// Wraps the raw response in a CartResult without further checks.
		return new CartResult(jsonObject);
	}
}
