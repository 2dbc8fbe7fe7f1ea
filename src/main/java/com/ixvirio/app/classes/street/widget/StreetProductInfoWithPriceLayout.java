package com.ixvirio.app.classes.street.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An order's product block built in code: the product row, the price line, then a divider and a
 * row of two action buttons on the right.
 */
public class StreetProductInfoWithPriceLayout extends LinearLayout {

    private final StreetProductInfoLayout productInfoLayout;
    private final TextView priceTxt;
    private final View priceOpDivider;
    private final TextView leftOpBtn;
    private final TextView opBtn;

    public StreetProductInfoWithPriceLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = dp(12);
        productInfoLayout = new StreetProductInfoLayout(context);
        addView(productInfoLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        priceTxt = new TextView(context);
        priceTxt.setGravity(Gravity.RIGHT);
        priceTxt.setPadding(padding, padding / 2, padding, padding / 2);
        addView(priceTxt, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        priceOpDivider = new View(context);
        priceOpDivider.setBackgroundColor(0xFFE5E5E5);
        addView(priceOpDivider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        LinearLayout opRow = new LinearLayout(context);
        opRow.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        opRow.setPadding(padding, padding / 2, padding, padding / 2);
        leftOpBtn = createButton(context);
        opBtn = createButton(context);
        opRow.addView(leftOpBtn);
        opRow.addView(opBtn);
        addView(opRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView createButton(Context context) {
        TextView button = new TextView(context);
        button.setPadding(dp(12), dp(5), dp(12), dp(5));
        button.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = dp(8);
        button.setLayoutParams(params);
        return button;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public StreetProductInfoLayout getMallProductInfoLayout() {
        return productInfoLayout;
    }

    public TextView getPriceTxt() {
        return priceTxt;
    }

    public void setPriceVisibility(int visibility) {
        priceTxt.setVisibility(visibility);
    }

    public View getPriceOpDivider() {
        return priceOpDivider;
    }

    public TextView getLeftOpBtn() {
        return leftOpBtn;
    }

    public TextView getOpBtn() {
        return opBtn;
    }
}
