/*
 * Binds one Order to a StreetProductInfoLayout row. render copies the image, title, price, SKU
 * key, memo, count and check state into the row's views, then binds the check listener. A tap
 * toggles the order's checked flag, updates the button and posts a MessageEvent with a select or
 * unselect action and the order attached. setOrder swaps the order, and render must run again to
 * show it.
 */
package com.ixvirio.app.classes.street.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.eventManager.EventManager;
import com.ixvirio.app.classes.common.eventManager.MessageEvent;
import com.ixvirio.app.classes.street.StringUtils;
import com.ixvirio.app.classes.street.model.ImageInfo;
import com.ixvirio.app.classes.street.model.Order;
import com.ixvirio.app.classes.street.widget.StreetProductInfoLayout;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.utils.log.LogUtil;

public class StreetProductInfoPresenter {

	private StreetProductInfoLayout mallProductInfoLayout;
	private StreetProductInfoLayout.ViewHolder viewHolder;
	private Order order;

	public StreetProductInfoPresenter(StreetProductInfoLayout mallProductInfoLayout,
			Order order) {
		this.mallProductInfoLayout = mallProductInfoLayout;
		this.viewHolder = mallProductInfoLayout.getViewHolder();
		this.order = order;
	}

	public void render() {
		// A null order leaves the views as they are, but the listener is still bound.
		if (order != null) {
			if(order.getProduct()!=null) {
				ImageInfo imageInfo = order.getProduct().getImageUrl();
				LogUtil.d("imageinfo {} {}", imageInfo, imageInfo != null ? imageInfo.getUrl() : null);
				if (order.getProduct().getImageUrl() != null && imageInfo != null) {
					ImageDisplayUtils.showImageWithUrl(viewHolder.productImageView, imageInfo.getUrl());
				}
			}
			Context context = viewHolder.productTitleTxt.getContext();
			if (order.getProduct() != null && order.getProduct().getTitle() != null) {
				if (order.getProduct().getIsRush()) {
					viewHolder.productTitleTxt.setText(StringUtils.getRushTitle(context,
							order.getProduct().getTitle()));
				} else {
					viewHolder.productTitleTxt.setText(StringUtils.getNomalProductTitle(context,
							order.getProduct().getTitle()));
				}
			}

			if (order.getSku() != null) {
				int price;
				// The rush price is used if the product is a rush product or the SKU has a
				// positive rush id. For example, a rush price of 990 shows "￥ 9.90".
				if ((order.getProduct() != null && order.getProduct().getIsRush()) || order.getSku().getRushId() > 0) {
					price = order.getSku().getRushPrice();
				} else {
					price = order.getSku().getPrice();
				}

				String salePricsStr = "￥ " + String.format("%.2f", price / 100.0);
				viewHolder.priceTxt.setText(salePricsStr);

				// Each ';' in the SKU key becomes a space, so "red;XL" shows as "red XL".
				String key = order.getSku().getKey().replace(';', ' ');
				viewHolder.specificationTxt.setText(key);
			}

			// The memo row is filled only for a non-empty memo; otherwise it keeps its earlier
			// text.
			if (order.getMemo() != null && !order.getMemo().equals("")) {
				String memo = viewHolder.memoTxt.getContext().getString(R.string.mall_product_memo);
				viewHolder.memoTxt.setText(memo + "：" + order.getMemo());
			}

			viewHolder.countTxt.setText("x" + String.valueOf(order.getCount()));
			setCheckBtnVisible(order.isShowCheckBtn());
			viewHolder.checkBtn.setSelected(order.isChecked());
		}
		bindListener();
	}

	/**
	 * One listener serves both the check layout and the button, so either one is a tap target. It
	 * reads the order field at click time, so setOrder affects later clicks.
	 */
	private void bindListener() {
		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				order.setIsChecked(!order.isChecked());
				viewHolder.checkBtn.setSelected(order.isChecked());
				MessageEvent messageEvent = new MessageEvent();
				Bundle bundle = new Bundle();
				// The action string is both the op value and the key under which the order is
				// stored, so a receiver reads the op first and then fetches the order with it.
				String action = order.isChecked() ? "street_order_select_action" : "street_order_unselect_action";
				bundle.putString("street_order_op_key", action);
				bundle.putParcelable(action, order);
				messageEvent.setData(bundle);
				EventManager.getInstance().postWithoutRemove(833L,
						messageEvent);
			}
		};
		viewHolder.checkLayout.setOnClickListener(onClickListener);
		viewHolder.checkBtn.setOnClickListener(onClickListener);
	}

	/**
	 * The check column keeps a width of 11 dp when the button is hidden and widens to 40 dp when
	 * it is shown.
	 */
	public void setCheckBtnVisible(boolean isVisible) {
		if (isVisible) {
			final int WIDHT = ScreenUtils.dip2px(40);
			ViewGroup.LayoutParams params = viewHolder.checkLayout.getLayoutParams();
			params.width = WIDHT;
			viewHolder.checkBtn.setVisibility(View.VISIBLE);
		} else {
			final int WIDHT = ScreenUtils.dip2px(11);
			ViewGroup.LayoutParams params = viewHolder.checkLayout.getLayoutParams();
			params.width = WIDHT;
			viewHolder.checkBtn.setVisibility(View.GONE);
		}
	}

	public void setOrder(Order order) {
		this.order = order;
	}
}
