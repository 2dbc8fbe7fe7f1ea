/*
 * Renders one list row of two products side by side, with an optional title bar marked hot or new
 * above them. init inflates the layout, caches each side's views in a ProductHolder, and sizes
 * both images to half the screen width minus a small margin. setTitleMode stores isHot, and
 * setProducts reads it to decide whether sold-count text appears, so setTitleMode has to be called
 * before setProducts for that text to match the title. Title clicks reach onClick, which reports
 * them to the ProductClickListener given through setOnProductClickListener.
 */
package com.ixvirio.app.classes.street.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.PriceFormat;
import com.ixvirio.app.classes.street.model.Product;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.utils.ImageLoader;

/**
 * 列表中用于显示商品内容
 */
public class StreetHomeProductView extends RelativeLayout implements View.OnClickListener {
    /**
     * Kept so that setProducts can read the currency string resource.
     */
    private Context context;
    /**
     * 整个View根布局
     */
    private RelativeLayout rootLayout;

    /**
     * 标题根布局
     */
    private RelativeLayout titleLayout;
    /**
     * 标题图标(最新，热卖)
     */
    private ImageView titleImage;

    /**
     * 热卖标题火标志
     */
    private ImageView titleFireImage;

    /**
     * 说明文字与标题模块的间隔
     */
    private View marginView;

    /**
     * 左边产品
     */
    private ProductHolder leftHolder;
    /**
     * 右边产品
     */
    private ProductHolder rightHolder;

    /**
     * 左边产品
     */
    Product leftProduct;
    /**
     * 右边产品
     */
    Product rightProduct;

    /**
     * 自定义列表的分割线
     */
    private View bottomDivider;

    /**
     * Edge length in pixels of each product image, computed once in init and also put into the
     * image request URL.
     */
    private int itemSize;
    private int itemHeight;

    /**
     * Set by setTitleMode, then read by setProducts for sold text and by onClick for title clicks.
     */
    private boolean isHot;

    private boolean isSelected;

    /**
     * 产品被点击的接口
     */
    public interface ProductClickListener {
        void onTitleClick(boolean isHot);

        void onProductClick(Product product);
    }

    /**
     * While null, onClick ignores every click.
     */
    ProductClickListener listener;

    /**
     * 构造方法
     */
    public StreetHomeProductView(Context context) {
        super(context);
        listener = null;
        leftHolder = null;
        rightHolder = null;
        rootLayout = null;
        titleLayout = null;
        titleImage = null;
        titleFireImage = null;
        marginView = null;
        leftProduct = null;
        rightProduct = null;
        bottomDivider = null;

        itemSize = 0;
        itemHeight = 0;

        isHot = false;
        isSelected = false;


        // Runs only after the fields above are reset, so init's lookups are the only values these
        // fields hold afterwards.
        this.init(context);
    }

    public StreetHomeProductView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        listener = null;
        leftHolder = null;
        rightHolder = null;
        rootLayout = null;
        titleLayout = null;
        titleImage = null;
        titleFireImage = null;
        marginView = null;
        leftProduct = null;
        rightProduct = null;
        bottomDivider = null;

        itemSize = 0;
        itemHeight = 0;

        isHot = false;
        isSelected = false;
        this.init(context);
    }

    public StreetHomeProductView(Context context, AttributeSet attrs) {
        super(context, attrs);

        listener = null;
        leftHolder = null;
        rightHolder = null;
        rootLayout = null;
        titleLayout = null;
        titleImage = null;
        titleFireImage = null;
        marginView = null;
        leftProduct = null;
        rightProduct = null;
        bottomDivider = null;

        itemSize = 0;
        itemHeight = 0;

        isHot = false;
        isSelected = false;
        this.init(context);
    }

    /**
     * 初始化入口
     */
    private void init(Context context) {
        this.context = context;
        // Inflating with this as the root attaches the layout's views as children, which the
        // findViewById calls below search.
        inflate(context, R.layout.street_home_product_view, this);

        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
        titleImage = (ImageView) findViewById(R.id.imageview_title);
        titleFireImage = (ImageView) findViewById(R.id.imageview_title_fire);
        marginView = findViewById(R.id.layout_margin);
        bottomDivider = findViewById(R.id.bottom_divider);

        leftHolder = new ProductHolder();
        rightHolder = new ProductHolder();

        leftHolder.layout = (RelativeLayout) findViewById(R.id.layout_product_left);
        leftHolder.image = (ImageView) findViewById(R.id.imageview_product_left);
        leftHolder.titleText = (TextView) findViewById(R.id.textview_product_title_left);
        leftHolder.priceText = (TextView) findViewById(R.id.textview_product_price_left);
        leftHolder.soldText = (TextView) findViewById(R.id.textview_product_sellingcount_left);

        rightHolder.layout = (RelativeLayout) findViewById(R.id.layout_product_right);
        rightHolder.image = (ImageView) findViewById(R.id.imageview_product_right);
        rightHolder.titleText = (TextView) findViewById(R.id.textview_product_title_right);
        rightHolder.priceText = (TextView) findViewById(R.id.textview_product_price_right);
        rightHolder.soldText = (TextView) findViewById(R.id.textview_product_sellingcount_right);

        int screenWidth = DensityUtil.getScreenWidth();
        int margin = DensityUtil.dip2px(4.0f);

        // Example: a 1080 px screen and a 4 dp margin that converts to 12 px give (1080 - 12) / 2
        // = 534. Integer division drops any odd pixel.
        itemSize = (screenWidth - margin) / 2;  //图片外接正方形尺寸
        itemHeight = itemSize;
        // Continuing the example, if 86 dp converts to 258 px, the products area is 258 + 534 =
        // 792 px tall.
        int layoutheight = DensityUtil.dip2px(86.0f) + itemHeight;  //包括内边距和文本区域的总高度

        // Edits the layout params inflated from XML in place, so both image views are square
        // before the first layout pass.
        leftHolder.image.getLayoutParams().width = itemSize;
        leftHolder.image.getLayoutParams().height = itemHeight;
        rightHolder.image.getLayoutParams().width = itemSize;
        rightHolder.image.getLayoutParams().height = itemHeight;

        findViewById(R.id.layout_products).getLayoutParams().height = layoutheight;
        // Keeps child views from taking focus ahead of this row.
        this.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        bindClicks();
    }

    private void bindClicks() {

        // A View keeps only its last click listener, so the two calls below replace this view on
        // the product layouts. After binding, onClick is attached directly only to the title
        // layout.
        leftHolder.layout.setOnClickListener(this);
        rightHolder.layout.setOnClickListener(this);
        titleLayout.setOnClickListener(this);
        leftHolder.layout.setOnClickListener(new LeftProductClickListener(this));
        rightHolder.layout.setOnClickListener(new RightProductClickListener(this));
    }

    public void setDividerLarge(boolean isLarge) {
        if (isLarge) {
            // The large divider height comes from an integer resource treated as dp. The small one
            // is a fixed 4 dp.
            this.bottomDivider.getLayoutParams().height = DensityUtil.dip2px(getResources().getInteger(R.integer.street_home_list_item_divider_height));
        } else {
            this.bottomDivider.getLayoutParams().height = DensityUtil.dip2px(4.0f);
        }
    }

    /**
     * 设置标题模式
     *
     * @param isTitleVisible 是否显示标题
     * @param isHot          true热卖 false最新
     */
    public void setTitleMode(boolean isTitleVisible, boolean isHot) {
        // isHot is stored even when the title is hidden, so sold text still follows it.
        if (isTitleVisible) {
            // show title
            titleLayout.setVisibility(View.VISIBLE);
            marginView.setVisibility(View.VISIBLE);

            if (isHot) {
                titleFireImage.setVisibility(View.VISIBLE);
                titleImage.setImageResource(R.drawable.street_home_hots);
            } else {
                titleFireImage.setVisibility(View.GONE);
                titleImage.setImageResource(R.drawable.street_home_news);
            }
        } else {
            //hide title
            titleLayout.setVisibility(View.GONE);
            marginView.setVisibility(View.GONE);
        }

        // Stored last, so it has to be in place before setProducts runs.
        this.isHot = isHot;
    }

    /**
     * 设置左右产品
     */
    public void setProducts(Product leftProduct, Product rightProduct) {
        this.leftProduct = leftProduct;
        this.rightProduct = rightProduct;

        // The trailing space separates the currency sign from the number, and the spans below are
        // measured from this string's length.
        String dollar = context.getString(R.string.street_product_dollar) + " ";
        // A null left product skips this block entirely, so the left views keep whatever they
        // showed before.
        if (this.leftProduct != null) {
            String price = PriceFormat.format(this.leftProduct.getPrice());
            Spannable priceSpan = new SpannableString(dollar + price);

            // Example: with a one-character currency string, dollar has length 2. For price
            // "12.50", characters 0 to 2 get the 14 dp normal style and characters 2 to 7 are
            // bold.
            priceSpan.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(14.0f)), 0, dollar.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            priceSpan.setSpan(new StyleSpan(Typeface.NORMAL), 0, dollar.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new StyleSpan(Typeface.BOLD), dollar.length(), dollar.length() + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            leftHolder.titleText.setText(this.leftProduct.getTitle());
            leftHolder.priceText.setText(priceSpan);
            // Sold text appears only on hot rows that have a sold description. Otherwise it is
            // cleared, so text from earlier bound products does not stay visible.
            if (this.leftProduct.getSoldDesc() != null && this.isHot) {
                leftHolder.soldText.setText(this.leftProduct.getSoldDesc().getDesc());
            } else {
                leftHolder.soldText.setText("");
            }

            // The image loads only for a non-empty URL. Otherwise the image view keeps its
            // previous content.
            if (this.leftProduct.getImageUrl() != null && this.leftProduct.getImageUrl().getUrl() != null
                    && this.leftProduct.getImageUrl().getUrl().length() > 0) {

                // With the 534 px example, the request ends in ?imageView/1/w/534/h/534.
                String imageUrl = this.leftProduct.getImageUrl().getUrl() + "?imageView/1/w/" + itemSize + "/h/" + itemHeight;

                ImageLoader.displayImage(leftHolder.image, imageUrl);
            }
        }

        if (rightProduct == null) {
            // INVISIBLE keeps the right slot's space, so the left product stays at half width.
            rightHolder.layout.setVisibility(View.INVISIBLE); // hide view
        } else {
            rightHolder.layout.setVisibility(View.VISIBLE); // show view

            // Same price formatting and spans as the left side.
            String price = PriceFormat.format(this.rightProduct.getPrice());
            Spannable priceSpan = new SpannableString(dollar + price);
            priceSpan.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(14.0f)), 0, dollar.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            priceSpan.setSpan(new StyleSpan(Typeface.NORMAL), 0, dollar.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new StyleSpan(Typeface.BOLD), dollar.length(), dollar.length() + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            rightHolder.titleText.setText(this.rightProduct.getTitle());
            rightHolder.priceText.setText(priceSpan);
            if (this.rightProduct.getSoldDesc() != null && this.isHot) {
                rightHolder.soldText.setText(this.rightProduct.getSoldDesc().getDesc());
            } else {
                rightHolder.soldText.setText("");
            }

            if (this.rightProduct.getImageUrl() != null && this.rightProduct.getImageUrl().getUrl() != null
                    && this.rightProduct.getImageUrl().getUrl().length() > 0) {

                String imageUrl = this.rightProduct.getImageUrl().getUrl() + "?imageView/1/w/" + itemSize + "/h/" + itemHeight;
                ImageLoader.displayImage(rightHolder.image, imageUrl);
            }
        }

    }

    /**
     * 设置商品选择事件接口
     */
    public void setOnProductClickListener(ProductClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (this.listener == null) {
            return;
        }
        // Dispatches on the clicked view's id. A left or right click passes the product stored by
        // the last setProducts call, which can be null.
        switch (view.getId()) {
            case R.id.layout_title:
                listener.onTitleClick(this.isHot);
                break;
            case R.id.layout_product_left:
                listener.onProductClick(this.leftProduct);
                break;
            case R.id.layout_product_right:
                listener.onProductClick(this.rightProduct);
                break;
            default:
                break;
        }
    }

    /**
     * Bundles one side's five views so that the left and right sides are filled the same way.
     */
    private class ProductHolder {
        public RelativeLayout layout = null;
        public ImageView image = null;
        public TextView titleText = null;
        public TextView priceText = null;
        public TextView soldText = null;
    }
}
