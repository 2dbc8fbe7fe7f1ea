package com.ixvirio.app.classes.street.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotro.common.tools.TimeTools;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.data.StreetSubscribeManager;
import com.ixvirio.app.classes.street.model.ProductInfo;

/**
 * The bar under a product: the favourite toggle, and either "add to cart" and "buy" while the
 * product is on sale, or one centre button (be reminded of the sale, or the sale is over). Each
 * second it checks whether the sale started or ended and then tells the listener.
 */
public class StreetPayBottomView extends LinearLayout {

    /** What the bar's buttons and clock report. */
    public interface OnBottomViewListener {
        void onFavClick(boolean isFav);

        void onAddCartBtnClick(ProductInfo product);

        void onToBuyBtnClick(ProductInfo product);

        void onCenterBtnClick(ProductInfo product);

        void onCloseTime(ProductInfo product);
    }

    private final TextView favBtn;
    private final TextView addCartBtn;
    private final TextView buyBtn;
    private final TextView centerBtn;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnBottomViewListener listener;
    private ProductInfo product;
    private boolean timerRunning;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (product == null || !timerRunning) {
                return;
            }
            long now = TimeTools.getAdjustCurrentSeconds();
            boolean changed = (product.getStatus() == 0 && now >= product.getSellingTime())
                    || (product.getStatus() == 1 && now >= product.getCloseTime());
            if (changed && listener != null) {
                listener.onCloseTime(product);
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public StreetPayBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.street_pay_bottom_view, this);
        favBtn = findViewById(R.id.street_bottom_fav_btn);
        addCartBtn = findViewById(R.id.street_bottom_cart_btn);
        buyBtn = findViewById(R.id.street_bottom_buy_btn);
        centerBtn = findViewById(R.id.street_bottom_center_btn);
        favBtn.setOnClickListener(v -> {
            favBtn.setSelected(!favBtn.isSelected());
            if (listener != null) {
                listener.onFavClick(favBtn.isSelected());
            }
        });
        addCartBtn.setOnClickListener(v -> {
            if (listener != null && product != null) {
                listener.onAddCartBtnClick(product);
            }
        });
        buyBtn.setOnClickListener(v -> {
            if (listener != null && product != null) {
                listener.onToBuyBtnClick(product);
            }
        });
        centerBtn.setOnClickListener(v -> {
            if (listener != null && product != null) {
                listener.onCenterBtnClick(product);
                render();
            }
        });
    }

    public void setOnClickListener(OnBottomViewListener listener) {
        this.listener = listener;
    }

    public void setProductInfo(ProductInfo product) {
        this.product = product;
        render();
        stopTimer();
        if (product.getStatus() == 0 || product.getStatus() == 1) {
            timerRunning = true;
            handler.postDelayed(tick, 1000);
        }
    }

    private void render() {
        favBtn.setSelected(product.getFavor() == 1);
        boolean onSale = product.getStatus() == 1;
        addCartBtn.setVisibility(onSale ? VISIBLE : GONE);
        buyBtn.setVisibility(onSale ? VISIBLE : GONE);
        centerBtn.setVisibility(onSale ? GONE : VISIBLE);
        if (product.getStatus() == 0) {
            boolean subscribed = StreetSubscribeManager.getInstance().getProductSubscribeStatus(product.getId(), product.getRushId());
            centerBtn.setText(subscribed ? R.string.street_bottom_unsubscribe : R.string.street_bottom_subscribe);
            centerBtn.setEnabled(true);
        } else if (!onSale) {
            centerBtn.setText(R.string.street_bottom_sale_over);
            centerBtn.setEnabled(false);
        }
    }

    public void stopTimer() {
        timerRunning = false;
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }
}
