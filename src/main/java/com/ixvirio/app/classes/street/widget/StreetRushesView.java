/*
 * Shows a promotion block by inflating a layout that holds a horizontal product row and a
 * countdown view. It fills the row with one RushProductView per product, separated by thin
 * dividers, and runs a CountdownTimer against the countdown view. setRushes triggers a full
 * rebuild only for a non-null value that is new or not equal to the current one. productViews
 * mirrors the product views from the latest render, so setListener can push the shared
 * RushesListener into each of them, and views created later receive whatever listener is set at
 * that time. stopCountdown is the only method here that stops the timer.
 */
package com.ixvirio.app.classes.street.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.model.RushProduct;
import com.ixvirio.app.classes.street.model.Rushes;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.utils.ImageLoader;
import com.ixvirio.app.utils.LogUtil;
import com.ixvirio.app.widget.CountdownTimer;

import java.util.ArrayList;
import java.util.List;

/**
 * 大促
 */
public class StreetRushesView extends RelativeLayout {

    /**
     * Shared with every RushProductView; it stays null until setListener is called.
     */
    RushesListener listener = null;

    private Context context = null;
    private RelativeLayout contentLayout = null;
    private LinearLayout rushesContainer = null;
    private StreetCountdownView countdownView = null;

    private CountdownTimer countdownTimer = null;

    private Rushes rushes = null;

    private List<RushProductView> productViews = new ArrayList<>();

    /**
     * 构造函数
     *
     * @param context
     */
    public StreetRushesView(Context context) {
        super(context);

        initViews(context);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     */
    public StreetRushesView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public StreetRushesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);

    }

    private void initViews(Context context) {
        this.context = context;
        // Passing this as the root attaches the inflated children to this view, so the
        // findViewById calls below search them.
        this.contentLayout = (RelativeLayout) inflate(this.context,
                R.layout.street_rushes_view, this);

        rushesContainer = (LinearLayout) findViewById(R.id.layout_rushes);
        countdownView = (StreetCountdownView) findViewById(R.id.rushes_countdownview);
        countdownTimer = new CountdownTimer(context);
        // Descendants such as the product views cannot take focus ahead of this view.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        bindEvents();
    }

    private void bindEvents() {
        setOnClickListener(new RushesClickListener(this));
        countdownView.setCountdownListener(new RushesCountdownListener(this));
    }


    public void setRushes(Rushes rushes) {
        // A null argument leaves the current rushes and views unchanged. An equal one is skipped,
        // so the product row is not rebuilt and the timer is not attached and started again.
        if (this.rushes == null || !this.rushes.equals(rushes)) {
            if (rushes != null) {
                this.rushes = rushes;
                renderRushes();
            }
        }

    }

    public void setListener(RushesListener listener) {
        this.listener = listener;
        for (RushProductView view : productViews) {
            view.setListener(listener);
        }
    }

    private void renderRushes() {
        if (rushes == null) return;
        if (rushes.getProducts() == null) return;
        LogUtil.debug("rush product length = " + rushes.getProducts().length);
        // Clearing both the container and productViews keeps the list in step with the displayed
        // views, so setListener never reaches views from an earlier render.
        rushesContainer.removeAllViews();
        productViews.clear();
        for (int i = 0; i < rushes.getProducts().length; i++) {
            RushProductView productView = new RushProductView(context, rushes.getProducts()[i]);
            productViews.add(productView);
            productView.setListener(listener);
            // A width of 0 with a weight of 1 makes the products share the row's width equally.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            rushesContainer.addView(productView, params);
            // A divider follows every product except the last, so n products give n-1 dividers;
            // each divider's width comes from the street_home_list_divider dimension.
            if (rushes.getProducts().length != i + 1) {
                View divider = new View(context);
                LayoutParams dividerParams = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.street_home_list_divider), LayoutParams.MATCH_PARENT);
                dividerParams.addRule(CENTER_HORIZONTAL);
                divider.setBackgroundResource(R.color.street_home_divider_color_grey);
                rushesContainer.addView(divider, dividerParams);
            }
        }

        this.countdownView.setDescription(rushes.getDeadlineDesc());
        if (rushes.getDeadlineColor() != null && rushes.getDeadlineColor().length() > 0) {
            // The color text is stored without a leading #, so one is prepended before parsing;
            // for example, "FF0000" becomes "#FF0000".
            this.countdownView.setDescriptionColor(Color.parseColor("#" + rushes.getDeadlineColor()));
        }
        this.countdownView.setDeadline(rushes.getDeadline());
        // The timer is attached and started on every render, including rebuilds for new rushes.
        countdownTimer.attach(this.countdownView);
        countdownTimer.start();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void stopCountdown() {
        if(countdownTimer != null) {
            countdownTimer.stop();
        }
    }

    /**
     * A single implementation is passed through setListener to this view and to every product
     * view.
     */
    public static interface RushesListener {
        public void onRushesClick();

        public void onViewClick(View view);

        public void onProductClick(RushProduct product);
    }

    /**
     * This is a non-static inner class, so renderProduct can read the enclosing view's context
     * field to load the currency string.
     */
    public class RushProductView extends RelativeLayout {
        RushProduct product = null;
        private ImageView productImage = null;
        private TextView titleText = null;
        private TextView priceText = null;
        RushesListener listener = null;

        public RushProductView(Context context, RushProduct product) {
            super(context);
            initViews(context);
            bindProduct(product);
        }

        private void initViews(Context context) {
            RelativeLayout.inflate(context, R.layout.street_rushes_product_view, this);
            this.productImage = (ImageView) findViewById(R.id.imageview_product);
            this.titleText = (TextView) findViewById(R.id.textview_title);
            this.priceText = (TextView) findViewById(R.id.textview_rush_price);
            bindClick();
        }

        private void bindClick() {
            setOnClickListener(new RushProductClickListener(this));
        }

        public void setListener(RushesListener listener) {
            this.listener = listener;
        }

        private void bindProduct(RushProduct product) {
            this.product = product;
            renderProduct();
        }

        private void renderProduct() {
            if (this.product.getImageUrl() != null && this.product.getImageUrl().getUrl() != null && this.product.getImageUrl().getUrl().length() > 0) {
                // The image is loaded only for a non-empty URL, which gets width and height
                // parameters appended, both DensityUtil.dpToPx(100f); otherwise the image view
                // keeps its layout content.
                String url = product.getImageUrl().getUrl() + "?imageView/1/w/" + DensityUtil.dpToPx(100f) + "/h/" + DensityUtil.dpToPx(100f);
                LogUtil.debug("url = " + url);
                ImageLoader.displayImage(this.productImage, url);
            }
            this.titleText.setText(product.getTitle());
            String dollar = context.getString(R.string.street_product_dollar);
            // Prices are divided by 100 and shown with two decimals. For example, 1990 becomes
            // "19.90 ", whose trailing space separates it from the original price; the formatting
            // follows the default locale.
            String rushPriceLabel = String.format("%.2f ", product.getRushPrice() / 100.0);
            String priceLabel = String.format(dollar + "%.2f", product.getPrice() / 100.0);

            Spannable colorThemeSpan = new SpannableString(dollar + rushPriceLabel + priceLabel);
            // With a one-character symbol S, a rush price of 1990 and a price of 2990 give "S19.90
            // S29.90". Index 0 is sized 12, indexes 1 to 6 are bold at 15, and indexes 7 to 12 are
            // grey, struck through and sized 10, each size passed through DensityUtil.dpToPx.
            colorThemeSpan.setSpan(new android.text.style.AbsoluteSizeSpan(DensityUtil.dpToPx(12)), 0, dollar.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            colorThemeSpan.setSpan(new StyleSpan(Typeface.BOLD), dollar.length(), dollar.length() + rushPriceLabel.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            colorThemeSpan.setSpan(new android.text.style.AbsoluteSizeSpan(DensityUtil.dpToPx(15)), dollar.length(), dollar.length() + rushPriceLabel.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            colorThemeSpan.setSpan(new android.text.style.AbsoluteSizeSpan(DensityUtil.dpToPx(10)), dollar.length() + rushPriceLabel.length(), dollar.length() + rushPriceLabel.length() + priceLabel.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            colorThemeSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.street_home_rushes_price_color_grey)), dollar.length() + rushPriceLabel.length(), dollar.length() + rushPriceLabel.length() + priceLabel.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            colorThemeSpan.setSpan(new StrikethroughSpan(), dollar.length() + rushPriceLabel.length(), dollar.length() + rushPriceLabel.length() + priceLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            priceText.setText(colorThemeSpan);

        }

    }

}
