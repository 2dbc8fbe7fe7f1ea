/*
 * Lists flash-sale products in a pull-to-refresh pinned-section list, where each sale round is a
 * section header followed by its products. flattenRushes turns the server's rounds into that
 * single list of header and product entries. The first page is requested through reloadPage and
 * later pages through loadPage, with responses handled by separate handler classes that receive
 * this activity. Tapping a product opens its detail screen with request code 837, and a successful
 * return redraws the list. The cart badge is re-read from preferences on each resume.
 */
package com.ixvirio.app.classes.street;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshPinnedSectionListView;
import com.handmark.pulltorefresh.library.internal.PinnedSectionListView;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.adapter.FlashSaleAdapter;
import com.ixvirio.app.classes.street.model.AbsRushProduct;
import com.ixvirio.app.classes.street.model.RushProduct;
import com.ixvirio.app.classes.street.model.Rushes;
import com.ixvirio.app.classes.street.widget.StreetCartButton;
import com.ixvirio.app.model.PreferenceStore;
import com.ixvirio.app.net.NetRequest;
import com.ixvirio.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 秒杀首页. <br>
 */
public class StreetFlashSaleActivity extends StreetBaseActivity implements AdapterView.OnItemClickListener {

	PullToRefreshPinnedSectionListView listView = null;
	FlashSaleAdapter productAdapter = null;
	private StreetCartButton cartButton = null;
	boolean loading = false;
	/**
	 * Page cursor used by loadPage for its request; it is not changed in this class.
	 */
	int page = 0;

	@Override
	public int getLayoutId() {
		return R.layout.street_flash_sale_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
		reloadPage(0);
	}

	@Override
	protected void setupTopBar() {
		super.setupTopBar();
		topBar.setBackListener(new FlashSaleBackClickListener(this));
	}

	/**
	 * init views method.
	 */
	private void initViews() {
		cartButton = (StreetCartButton) findViewById(R.id.view_cart);
		// The badge starts at 0 until onResume reads the stored count.
		cartButton.setCount(0);
		listView = (PullToRefreshPinnedSectionListView) findViewById(R.id.street_snapping_product_list);
		productAdapter = new FlashSaleAdapter(this, listView);
		listView.setAdapter(productAdapter);
		((PinnedSectionListView) listView.getRefreshableView()).setShadowVisible(false);
	}

	/**
	 * bind listeners method.
	 */
	private void bindListeners() {
		findViewById(R.id.imageview_profile).setOnClickListener(new FlashSaleProfileClickListener(this));

		cartButton.setOnClickListener(new FlashSaleCartClickListener(this));
		listView.setOnItemClickListener(this);

		listView.setOnRefreshListener(new FlashSaleRefreshListener(this));

		listView.setOnLastItemVisibleListener(new FlashSaleLastItemListener(this));
	}

	/**
	 * Requests the flash sale list at the current page; the handler receives the given page.
	 * 
	 * @param page page passed to the response handler
	 */
	private void loadPage(int page) {
		NetRequest netRequest = new NetRequest(new FlashSalePageResponseHandler(this, this, page));
		netRequest.getFlashSaleList(this.page);
	}

	final void reloadPage(int page) {
		NetRequest netRequest = new NetRequest(new FlashSaleReloadResponseHandler(this, this));
		netRequest.getFlashSaleList(page);
	}

	/**
	 * Example: two rounds with 2 and 3 products give 7 entries: header, 2 products, header, 3
	 * products. Headers have type 1 and carry the round's deadline color, deadline text,
	 * description and deadline.
	 */
	private List<AbsRushProduct> flattenRushes(List<Rushes> rushes) {
		List<AbsRushProduct> result = new ArrayList<AbsRushProduct>();
		for (int i = 0; i < rushes.size(); ++i) {
			AbsRushProduct section = new AbsRushProduct();
			section.setType(1);
			section.setDeadline_color(rushes.get(i).getDeadlineColor());
			section.setDeadline_desc(rushes.get(i).getDeadlineDesc());
			section.setDesc(rushes.get(i).getRushDesc());
			section.setDeadline(rushes.get(i).getDeadline());
			result.add(section);

			RushProduct[] restItems = rushes.get(i).getProducts();
			for (int j = 0; j < restItems.length; ++j) {
				// Each product object returned by getProducts is given its round's rush status
				// before being added.
				restItems[j].setRushStatus(rushes.get(i).getRushStatus());
				result.add(restItems[j]);
			}
		}
		return result;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		productAdapter.release();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position is one higher than the adapter index, so 1 is subtracted before the
		// lookup.
		AbsRushProduct product = (AbsRushProduct) productAdapter.getItem(position - 1);
		LogUtil.debug("position " + position);
		// Only product entries (type 0) open the detail screen; section headers of type 1 are
		// ignored.
		if (product != null && product.getType() == 0) {
			RushProduct info = (RushProduct) product;
			final Intent intent = new Intent();
			intent.setClass(this, StreetProductDetailActivity.class);
			intent.putExtra("product_id", info.getId());
			intent.putExtra("rush_id", info.getRushId());
			startActivityForResult(intent, 837);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reads the stored cart count (default 0), so changes made on other screens show on
		// return.
		cartButton.setCount(PreferenceStore.getInt("street_cart_count", 0));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// Only a successful return from the detail screen redraws the list.
				case 837:
					productAdapter.notifyDataSetChanged();
					break;
			}
		}
	}
}
