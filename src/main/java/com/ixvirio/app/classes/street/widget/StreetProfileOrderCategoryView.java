/*
 * Inflates an order-category header into this view, keeps five clickable category rows and five
 * count badges from that layout, and lets callers set each badge's number. Each constructor runs
 * initViews before bindClickListeners, because the listeners are attached to the row views that
 * initViews looks up. Every public count setter hands its badge to updateCount, which chooses
 * between showing a number, showing a capped label and hiding the badge.
 */
package com.ixvirio.app.classes.street.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;

/**
 * 订单分类头部
 */
public class StreetProfileOrderCategoryView extends LinearLayout {

	// 所在的 上下文
	Context context = null;

	private LinearLayout rootLayout = null;

	private RelativeLayout paymentLayout = null;
	private RelativeLayout deliveryLayout = null;
	private RelativeLayout receiveLayout = null;
	private RelativeLayout gradeLayout = null;
	private RelativeLayout refundLayout = null;

	private TextView paymentCountText = null;
	private TextView deliveryCountText = null;
	private TextView receiveCountText = null;
	private TextView gradeCountText = null;
	private TextView refundCountText = null;

	public StreetProfileOrderCategoryView(Context context) {
		super(context);
		initViews(context);
		bindClickListeners();
	}

	public StreetProfileOrderCategoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
		bindClickListeners();
	}

	/**
	 * 初始化控件
	 */
	private void initViews(Context context) {
		this.context = context;

		// With this as the root, inflate attaches the layout's children to this view and returns
		// this view, so rootLayout is this same LinearLayout and the lookups below search its new
		// children.
		rootLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(
				R.layout.street_profile_order_category_layout, this);

		paymentLayout = (RelativeLayout) rootLayout
				.findViewById(R.id.payment_layout);
		deliveryLayout = (RelativeLayout) rootLayout
				.findViewById(R.id.delivery_layout);
		receiveLayout = (RelativeLayout) rootLayout
				.findViewById(R.id.receive_layout);
		gradeLayout = (RelativeLayout) rootLayout
				.findViewById(R.id.grade_layout);
		refundLayout = (RelativeLayout) rootLayout
				.findViewById(R.id.refund_layout);

		paymentCountText = (TextView) rootLayout
				.findViewById(R.id.payment_count_txt);
		deliveryCountText = (TextView) rootLayout
				.findViewById(R.id.delivery_count_txt);
		receiveCountText = (TextView) rootLayout
				.findViewById(R.id.receive_count_txt);
		gradeCountText = (TextView) rootLayout
				.findViewById(R.id.grade_count_txt);
		refundCountText = (TextView) rootLayout
				.findViewById(R.id.refund_count_txt);
	}

	/**
	 * 绑定点击事件
	 */
	private void bindClickListeners() {
		// Each listener is given a reference to this view; the row fields must already be filled
		// here, which is why this runs only after initViews.
		paymentLayout.setOnClickListener(new PaymentLayoutClickListener(this));

		deliveryLayout.setOnClickListener(new DeliveryLayoutClickListener(this));

		receiveLayout.setOnClickListener(new ReceiveLayoutClickListener(this));

		gradeLayout.setOnClickListener(new GradeLayoutClickListener(this));

		refundLayout.setOnClickListener(new RefundLayoutClickListener(this));
	}

	public void setPaymentCount(int count) {
		if (this.paymentCountText != null) {
			updateCount(count, this.paymentCountText);
		}
	}

	public void setDeliveryCount(int count) {
		if (this.deliveryCountText != null) {
			updateCount(count, this.deliveryCountText);
		}
	}

	public void setReceiveCount(int count) {
		if (this.receiveCountText != null) {
			updateCount(count, this.receiveCountText);
		}
	}

	public void setGradeCount(int count) {
		if (this.gradeCountText != null) {
			updateCount(count, this.gradeCountText);
		}
	}

	public void setRefundCount(int count) {
		if (this.refundCountText != null) {
			updateCount(count, this.refundCountText);
		}
	}

	/**
	 * Counts from 1 to 99 are shown as digits, so 7 shows "7"; anything above, such as 150, shows
	 * the count_more string instead. A count of 0 or below sets GONE, so the badge takes no space,
	 * and a later positive count makes it VISIBLE again.
	 */
	private void updateCount(int count, TextView textView) {
		if (textView != null) {
			if (count > 0) {
				String countStr;

				if (count <= 99) {
					countStr = String.valueOf(count);
				} else {
					countStr = this.getResources().getString(R.string.count_more);
				}

				textView.setText(countStr);
				textView.setVisibility(View.VISIBLE);
			} else {
				textView.setVisibility(View.GONE);
			}
		}
	}

}
