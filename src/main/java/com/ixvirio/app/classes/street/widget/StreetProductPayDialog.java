package com.ixvirio.app.classes.street.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.dialog.BaseDialog;
import com.ixvirio.app.classes.street.model.ProductInfo;
import com.ixvirio.app.classes.street.model.Sku;
import com.ixvirio.app.classes.street.model.SkuProp;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the variant and the count of a product before it goes to the cart or is bought. Only
 * values some variant in stock has can be picked; the button reports the variant whose key has
 * every picked "name:value", and the count.
 */
public class StreetProductPayDialog extends BaseDialog {

    /** The pick is done: product, variant, count, and whether it goes to the cart. */
    public interface OnButtonClickListener {
        void onClick(ProductInfo product, Sku sku, int sku_count, boolean isCart);
    }

    private final LinearLayout skuLayout;
    private final TextView countText;
    private final TextView confirmBtn;
    private final List<StreetProductSkuView> skuViews = new ArrayList<>();
    private ProductInfo product;
    private OnButtonClickListener listener;
    private boolean isCart;
    private int count = 1;

    public StreetProductPayDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.street_product_pay_dialog);
        skuLayout = findViewById(R.id.street_pay_dialog_sku_layout);
        countText = findViewById(R.id.street_pay_dialog_count_txt);
        confirmBtn = findViewById(R.id.street_pay_dialog_confirm_btn);
        findViewById(R.id.street_pay_dialog_minus_btn).setOnClickListener(v -> setCount(count - 1));
        findViewById(R.id.street_pay_dialog_plus_btn).setOnClickListener(v -> setCount(count + 1));
        confirmBtn.setOnClickListener(v -> confirm());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public void setProductInfo(ProductInfo product) {
        this.product = product;
        skuLayout.removeAllViews();
        skuViews.clear();
        for (SkuProp prop : product.getSkuProps()) {
            StreetProductSkuView view = new StreetProductSkuView(getContext());
            view.setSkuProp(prop);
            view.setOnSkuClickListener((isPress, name, value) -> confirmBtn.setEnabled(getSelectedSku() != null));
            skuLayout.addView(view);
            skuViews.add(view);
        }
        setCount(1);
    }

    /** Opens the dialog for the cart (true) or for buying now (false). */
    public void showDialog(boolean isCart) {
        this.isCart = isCart;
        confirmBtn.setText(isCart ? R.string.street_pay_dialog_add_cart : R.string.street_pay_dialog_buy);
        confirmBtn.setEnabled(getSelectedSku() != null);
        show();
    }

    /** The picked values, as "name:value" pairs separated by spaces. */
    public String getSkuText() {
        StringBuilder text = new StringBuilder();
        for (StreetProductSkuView view : skuViews) {
            String value = view.getSkuPropValue();
            if (!value.isEmpty()) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(view.getSkuProp().getName()).append(':').append(value);
            }
        }
        return text.toString();
    }

    /** The variant with every picked value, or null while a property has none picked. */
    private Sku getSelectedSku() {
        if (product == null) {
            return null;
        }
        for (StreetProductSkuView view : skuViews) {
            if (view.getSkuPropValue().isEmpty()) {
                return null;
            }
        }
        for (Sku sku : product.getSkus()) {
            boolean matches = true;
            String key = ";" + sku.getKey() + ";";
            for (StreetProductSkuView view : skuViews) {
                if (!key.contains(";" + view.getSkuProp().getName() + ":" + view.getSkuPropValue() + ";")) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                return sku;
            }
        }
        return null;
    }

    private void setCount(int count) {
        this.count = Math.max(1, count);
        countText.setText(String.valueOf(this.count));
    }

    private void confirm() {
        Sku sku = getSelectedSku();
        if (sku == null || listener == null) {
            return;
        }
        dismiss();
        listener.onClick(product, sku, count, isCart);
    }
}
