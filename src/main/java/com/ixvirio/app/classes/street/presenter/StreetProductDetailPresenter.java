/*
 * Fills and drives the product detail screen. On the first render the presenter fetches its views
 * from the detail fragment once. Each render then copies a ProductInfo into the price, guarantee,
 * comment, image and argument views, and hands the same product to the bottom bar and the pay
 * dialog. Clicks on the bottom bar and the pay dialog come back here. They send favourite or
 * subscribe requests, set or cancel a local alarm, or route to the comments screen, the web detail
 * page or order creation. The listeners read mProduct, so renderDetailFragment must run before
 * they can do anything useful.
 */
package com.ixvirio.app.classes.street.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.chat.input.faces.ClassicFaceFactory;
import com.ixvirio.app.classes.street.StreetProductDetailActivity;
import com.ixvirio.app.classes.street.data.StreetSubscribeManager;
import com.ixvirio.app.classes.street.model.BuyProduct;
import com.ixvirio.app.classes.street.model.BuyProducts;
import com.ixvirio.app.classes.street.model.ProductInfo;
import com.ixvirio.app.classes.street.model.Sku;
import com.ixvirio.app.classes.street.widget.StreetPayBottomView;
import com.ixvirio.app.classes.street.widget.StreetProductDetailFragment;
import com.ixvirio.app.classes.street.widget.StreetProductPayDialog;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.StreetHttpHelper;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.utils.AlarmUtils;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.Router;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view field stays null until the first initView(0) fills them from mDetailFragment.
 */
public class StreetProductDetailPresenter extends BaseMallPresenter {
    private Context mContext = null;
    private ProductInfo mProduct = null;
    /**
     * Holder supplied by the activity; it provides the bottom bar and mDialog, the pay dialog that
     * is shown for cart and buy actions.
     */
    private StreetProductDetailActivity.ViewHolder mViewHolder = null;
    private StreetProductDetailFragment mDetailFragment = null;
    private StreetProductDetailFragment mWebViewFragment = null;
    private ViewPager mProductPager = null;
    /**
     * Created on the first render and then reused; later renders only push new images and state
     * into it.
     */
    private StreetProductDetailFragment.ProductPagerAdapter mProductAdapter = null;
    private TextView mPriceTextView = null;
    private TextView mSellingCountTxt = null;
    private TextView mTitleTextView = null;
    private TextView mDescTextView = null;
    private TextView mFlagsTextView = null;
    private RelativeLayout mFlagsLayout = null;
    private LinearLayout mCommentLayout = null;
    private TextView mCommentCountTxt = null;
    private ImageView mCommentImageView = null;
    private TextView mCommentNameTxt = null;
    private TextView mCommentContentTxt = null;
    private TextView mCommentCreateTimeTxt = null;

    private LinearLayout mArgumentsLayout = null;
    /**
     * Besides holding the layout, this field being non-null marks that initView has already
     * fetched the views and bound the listeners.
     */
    private RelativeLayout mProductDetailLayout = null;
    private StreetPayBottomView mBottomView = null;

    /**
     * Only stores references. Both fragments are set later through the setters, and no view is
     * touched until a render.
     */
    public StreetProductDetailPresenter(Context context,
                                        StreetProductDetailActivity.ViewHolder viewHolder) {
        mViewHolder = viewHolder;
        mBottomView = viewHolder.mBottomView;
        mContext = context;
    }

    public void setDetailFragment(StreetProductDetailFragment fragment) {
        mDetailFragment = fragment;
    }

    public void setWebViewFragment(StreetProductDetailFragment fragment) {
        mWebViewFragment = fragment;
    }

    /**
     * Views are fetched and listeners bound only on the first call with type 0, so listeners are
     * never bound twice. Any other type does nothing. mDetailFragment must already be set, because
     * every getter is called on it.
     */
    private void initView(int type) {
        if (type == 0 && mProductDetailLayout == null) {
            mProductPager = mDetailFragment.getProductViewPager();
            mPriceTextView = mDetailFragment.getPriceTextView();
            mSellingCountTxt = mDetailFragment.getSellingCountTxt();
            mTitleTextView = mDetailFragment.getTitleTextView();
            mDescTextView = mDetailFragment.getDescTextView();
            mFlagsTextView = mDetailFragment.getFlagsTextView();
            mFlagsLayout = mDetailFragment.getFlagsLayout();
            mCommentLayout = mDetailFragment.getCommentLayout();
            mCommentCountTxt = mDetailFragment.getCommentCountTxt();
            mCommentImageView = mDetailFragment.getCommentImageView();
            mCommentNameTxt = mDetailFragment.getCommentNameTxt();
            mCommentContentTxt = mDetailFragment.getCommentContentTxt();
            mCommentCreateTimeTxt = mDetailFragment.getCommentCreateTimeTxt();
            mArgumentsLayout = mDetailFragment.getArgumentsLayout();
            mProductDetailLayout = mDetailFragment.getProductDetailLayout();
            bindListener();
        }

    }

    /**
     * Order matters here. Views must exist before they are filled, and mProduct is set before the
     * bound listeners can read it. updateState also calls this to redraw everything after a status
     * change.
     */
    public void renderDetailFragment(final ProductInfo product) {
        initView(0);
        mProduct = product;
        initProductData(product);
        initCommentData(product);
        setArguDetial(product);
        mBottomView.setProductInfo(product);
        mViewHolder.mDialog.setProductInfo(product);
    }

    /**
     * Only makes sure the detail fragment's views and listeners exist; the product argument is not
     * read.
     */
    public void renderWebFragment(ProductInfo product) {
        initView(0);
    }

    private void initProductData(ProductInfo product) {
        mDetailFragment.setProductInfo(product);
        // The sold-desc colour is stored without '#', so "FF5500" becomes #FF5500.
        // Color.parseColor throws on a malformed value.
        int color = Color.parseColor("#" + product.getSoldDesc().getColor());

        // The price is kept in hundredths, and the rush price replaces the normal price while the
        // product is in a rush. For example, 12990 is formatted as 129.90 after the currency
        // string.
        final int p;
        if (product.getIsRush()) {
            p = product.getRushPrice();
        } else {
            p = product.getPrice();
        }
        //设置售卖价格
        SpannableString price = new SpannableString(mContext.getString(R.string.mall_product_dollar) + String
                .format("%.2f", p / 100.0));
        int dollarHeight = (int) ScreenUtils.dip2sp(mContext, 34);
        AbsoluteSizeSpan dollarSizeSpan = new AbsoluteSizeSpan(dollarHeight);//设置字体大小
        // Only character 0, the first character of the currency string, gets the 34-sp size. The
        // digits keep the text view's own size.
        price.setSpan(dollarSizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPriceTextView.setText(price);
        mPriceTextView.setTextColor(color);
        mSellingCountTxt.setText(product.getSoldDesc().getDescSpan());
        //设置商品名称
        mTitleTextView.setText(product.getTitle());
        //设置商品描述
        mDescTextView.setText(product.getDesc());

        // Null or empty guarantees hide the text and shrink the flags row to 10 dp rather than
        // hiding the row.
        if (product.getGuarantees() == null || product.getGuarantees().length <= 0) {
            //设置保障和保证
            mFlagsTextView.setVisibility(View.GONE);
            mFlagsLayout.getLayoutParams().height = ScreenUtils.dip2px(10);
        } else {
            String text = "";
            // the src is a drawable resource id, resolved by the image getter below
            String json = "<img src='" + R.drawable.classes_check + "'/>";
            // Html.fromHtml calls this once per img tag. The drawable is sized to an 18 dp square
            // and shifted down 2 px so it sits level with the text.
            Html.ImageGetter imgGetter = new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    Drawable d = mContext.getResources().getDrawable(id);
                    d.setBounds(0, 2, ScreenUtils.dip2px(18), ScreenUtils.dip2px(18) + 2);
                    return d;
                }

            };
            // Each guarantee is preceded by the icon, and two non-breaking spaces go only between
            // items. For example, ["A","B"] becomes icon A&nbsp;&nbsp;icon B with no trailing gap.
            for (int i = 0; i < product.getGuarantees().length; i++) {
                if (i + 1 == product.getGuarantees().length) {
                    text += json + product.getGuarantees()[i];
                } else {
                    text += (json + product.getGuarantees()[i] + "&nbsp;&nbsp;");

                }
            }
            // A null tag handler leaves only the standard HTML tags to Html.fromHtml.
            CharSequence charSequence = Html.fromHtml(text, imgGetter, null);
            mFlagsTextView.setText(charSequence);
            mFlagsTextView.setVisibility(View.VISIBLE);
            mFlagsLayout.setVisibility(View.VISIBLE);
            // Restores wrap_content, which undoes the 10 dp height an earlier render may have set
            // when the product had no guarantees.
            mFlagsLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        }
        // The adapter uses the detail fragment's FragmentManager, so the fragment must already be
        // attached when the first render happens.
        if (mProductAdapter == null) {
            mProductAdapter = new StreetProductDetailFragment.ProductPagerAdapter(mDetailFragment.getFragmentManager());
            mProductPager.setAdapter(mProductAdapter);
        }

        // The image list, status and online status are pushed on every render. The same list goes
        // to the fragment for its own use.
        mProductAdapter.setImagesAndState(product.getImageUrl(), product.getStatus(), product.getOnlineStatus());
        mDetailFragment.setProductImageList(product.getImageUrl());

    }

    private void initCommentData(final ProductInfo product) {
        // The count is passed as a string into the formatted review label.
        mCommentCountTxt.setText(String.format(mContext.getResources().getString(R.string.street_product_review),
                String.valueOf(product.getCommentsCount())));
        // Only one comment is shown. Without one, the detail block is hidden, but the count row
        // stays visible and clickable.
        if (product.getComment() != null) {
            mDetailFragment.getCommentDetailLayout().setVisibility(View.VISIBLE);

            // An image is loaded only for a non-empty photo URL. Otherwise the view keeps whatever
            // an earlier render showed.
            if (product.getComment().getCouplePhoto() != null && product.getComment().getCouplePhoto().length() > 0) {
                LogUtil.d("=========mCouplePhoto========={}", product.getComment().getCouplePhoto());
                ImageDisplayUtils.showImageWithUrl(mCommentImageView, product.getComment().getCouplePhoto());
            }
            mCommentNameTxt.setText(product.getComment().getName());
            mCommentContentTxt.setText(product.getComment().getContent());
            // Called after setText, so it sees the comment text that was just set.
            ClassicFaceFactory.getInstance().render(mCommentContentTxt);

            mCommentCreateTimeTxt.setText(TimeUtils.timestampFormat(product.getComment().getCreatedTime()));
        } else {
            mDetailFragment.getCommentDetailLayout().setVisibility(View.GONE);
        }
        // The listener is replaced on every render so that it captures the current product id.
        // Request code 1 is what the detail fragment receives back from the comments screen.
        mCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Router.Street.createStreetCommentsStation().setProductId(product.getId())
                        .startForResult(mDetailFragment, 1);
            }
        });

    }

    /**
     * Runs once, from the first initView(0). These listeners read mProduct and mContext when
     * clicked rather than capturing a product, so later renders take effect without rebinding.
     */
    private void bindListener() {
        mProductDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // mProduct is null until the first renderDetailFragment, so a click before then
                // does nothing.
                if (mProduct != null) {
                    Router.Street.createStreetWebPageStation()
                            .setHtmlData(mProduct.getDetailPage())
                            .setTitle(mContext.getString(R.string.street_product_detail))
                            .start(mDetailFragment);
                }
            }
        });
        mBottomView.setOnClickListener(new StreetPayBottomView.OnBottomViewListener() {
            @Override
            public void onFavClick(boolean isFav) {
                // The hint follows the isFav flag passed by the bottom view, not the server reply.
                // mProduct's favour flag flips only when setProductFav's request succeeds.
                LogUtil.d("productid = {} fav = {}", mProduct.getId(), mProduct.getFavor());
                setProductFav();
                if (isFav) {
                    HintDialog.showOk(mContext, R.string.street_fav_add, 1500);
                } else {
                    HintDialog.showOk(mContext, R.string.street_fav_cancel, 1500);
                }

            }

            @Override
            public void onAddCartBtnClick(ProductInfo product) {
                LogUtil.d("onAddCartBtnClick");
                // true opens the dialog in add-to-cart mode; onToBuyBtnClick passes false for
                // buying directly.
                mViewHolder.mDialog.showDialog(true);
            }

            @Override
            public void onToBuyBtnClick(ProductInfo product) {
                LogUtil.d("onAddCartBtnClick");
                mViewHolder.mDialog.showDialog(false);
            }

            @Override
            public void onCenterBtnClick(ProductInfo product) {
                // Status 0 toggles the subscription and status 1 asks the activity to reload the
                // product. Every status, including any other value, ends by setting the activity's
                // result to RESULT_OK.
                if (product.getStatus() == 0) {
                    // The new state is the negation of the locally stored state for this product
                    // id and rush id. It is sent to the server and saved locally before the hint
                    // and the alarm are handled.
                    boolean status = !StreetSubscribeManager.getInstance().getProductSubscribeStatus(product.getId(),
                            product.getRushId());
                    setProductSubscribe(status);
                    StreetSubscribeManager.getInstance().addProductSubscribe(product, status);
                    if (status) {
                        if (product.getOrderNotiDesc() != null && product.getOrderNotiDesc().length() > 0) {
                            HintDialog.show(mContext, product.getOrderNotiDesc(), 2000);
                        } else {
                            HintDialog.show(mContext, R.string.street_product_subscribe_noti, 2000);
                        }

                        AlarmUtils.Param param = new AlarmUtils.Param();
                        param.setProductId(product.getId());
                        param.setRushId(product.getRushId());
                        param.setFrom("from_street_detail");
                        // Alarm time is the selling time minus the notice lead, in the same
                        // seconds as getAdjustCurrentSeconds. For example, selling at 10000 with a
                        // lead of 300 gives 9700, and the alarm is set only if 9700 is still ahead
                        // of now.
                        long noti_ts = product.getSellingTime() - product.getOrderNotiTs();
                        LogUtil.d("setStreetAlarm getOrderNotiTs = {} id = {} noti_ts = {}",
                                product.getOrderNotiTs(), product.getId(), TimeUtils.getFormatTime(noti_ts));
                        if (noti_ts > TimeUtils.getAdjustCurrentSeconds()) {
                            AlarmUtils.setStreetAlarm(Ixvirio.getInstance(), product.getId(), param, noti_ts);
                        }

                    } else {
                        HintDialog.show(mContext, R.string.street_product_cancel_subscribe_noti, 1500);
                        // Cancelling needs only the product id, which is the key the alarm was set
                        // under.
                        AlarmUtils.cancelStreetAlarm(Ixvirio.getInstance(), product.getId());
                    }
                } else if (1 == product.getStatus()) {
                    ((StreetProductDetailActivity) mContext).reqProductDetail(true);
                }

                ((StreetProductDetailActivity) mContext).updateResultCode(Activity.RESULT_OK);
            }

            @Override
            public void onCloseTime(ProductInfo product) {
                // Reached when the bottom bar's countdown ends; the status is recomputed from the
                // clock and the page is redrawn.
                updateState(product);
            }
        });

        // Only the direct-buy path acts here; a click with isCart true does nothing in this
        // listener.
        mViewHolder.mDialog.setButtonClickListener(new StreetProductPayDialog.OnButtonClickListener() {
            @Override
            public void onClick(ProductInfo product, Sku sku, int sku_count, boolean isCart) {
                if (!isCart) {
                    // Zero stock shows an error and stops. Any other quantity goes on to order
                    // creation with the count chosen in the dialog.
                    if (sku.getQuantity() == 0) {//库存不足
                        HintDialog.showError(mContext, R.string.street_product_store_count_noenough, 1500);
                    } else {//直接购买 跳转到订单支付流程
                        BuyProduct buyProduct = new BuyProduct();
                        buyProduct.setSkuId(sku.getId());
                        buyProduct.setCount(sku_count);
                        buyProduct.setTitle(mProduct.getTitle());
                        // Only the first image becomes the order thumbnail; a null or empty image
                        // list leaves it unset.
                        if (mProduct.getImageUrl() != null && mProduct.getImageUrl().length > 0) {
                            buyProduct.setImage(mProduct.getImageUrl()[0]);
                        }
                        // Rush products send the SKU's rush price and rush id; all other products
                        // send rush id 0 and the normal SKU price.
                        if (mProduct.getIsRush()) {
                            buyProduct.setPrice(sku.getRushPrice());
                            buyProduct.setRushId(sku.getRushId());
                        } else {
                            buyProduct.setPrice(sku.getPrice());
                            buyProduct.setRushId(0);
                        }
                        buyProduct.setProductId(sku.getProductId());
                        buyProduct.setSkuDesc(mViewHolder.mDialog.getSkuText());
                        BuyProducts buyProducts = new BuyProducts();
                        buyProducts.setBuyProduct(buyProduct);
                        LogUtil.d("buyProducts.toJson() = {}", buyProducts.toJson());
                        // The single-item BuyProducts is serialised to a JSON string and passed to
                        // the order screen, started from mContext.
                        Router.Street.createStreetProductOrderStation().setBuyProductsJson(buyProducts.toJson().toString())
                                .start(mContext);
                    }
                }
            }
        });
    }

    /**
     * Builds one TextView per argument in the form "title : value". The layout is cleared only
     * when there are arguments, so a null or empty array leaves any earlier rows in place.
     */
    private void setArguDetial(ProductInfo product) {
        if (product.getArguments() != null && product.getArguments().length > 0) {
            mArgumentsLayout.removeAllViews();
            for (int i = 0; i < product.getArguments().length; i++) {
                String text = product.getArguments()[i].getTitle() + " : " + product.getArguments()[i].getValue();
                TextView view = new TextView(mContext);
                // Ids are the loop index 0 to n-1, unique only within this layout.
                view.setId(i);
                view.setText(text);
                view.setTextColor(mContext.getResources().getColor(R.color.street_product_detial_arguments_color));
                view.setTextSize(ScreenUtils.dip2sp(mContext, 12));
                view.setGravity(Gravity.LEFT);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every row gets a 16 dp top margin; the last row also gets 16 dp at the bottom.
                if (i == product.getArguments().length - 1) {
                    lp.setMargins(0, ScreenUtils.dip2px(16), 0, ScreenUtils.dip2px(16));
                    lp.bottomMargin = ScreenUtils.dip2px(16);
                } else {
                    lp.setMargins(0, ScreenUtils.dip2px(16), 0, 0);
                }

                view.setLayoutParams(lp);
                mArgumentsLayout.addView(view);
            }
        }
    }

    /**
     * Stops the bottom bar's timer and drops the context. No method that uses mContext should run
     * after this.
     */
    public void onDestory() {
        if (mBottomView != null) {
            mBottomView.stopTimer();
        }
        mContext = null;
    }

    /**
     * Called when a page of the detail pager is selected.
     * @param index index
     */
    public void onPageSelected(int index) {
        // The selected index also drives the rotation of the fragment's bottom arrow.
        if (mDetailFragment != null) {
            mDetailFragment.showBottomArrowRotate(index);
        }


        // Any page other than 0 loads the detail HTML into the web fragment, but only until that
        // fragment reports the page finished, so repeated swipes do not reload it.
        if (index != 0 && mWebViewFragment != null && mProduct != null && mProduct.getDetailPage() != null) {
            LogUtil.d(" load = {}", mProduct.getDetailPage());
            if (!mWebViewFragment.isPageFinished()) {
                mWebViewFragment.setDetailPage(mProduct.getDetailPage());
            }
        }
    }

    /**
     * Advances the status from the clock. Status 0 becomes 1 once the selling time has passed and
     * the close time has not, or 2 if both have passed. Status 1 becomes 3 after the close time, 2
     * stays as it is, and any other value becomes 3. For example, status 0 with selling 100, close
     * 200 and now 150 gives 1. The product is then re-rendered.
     */
    private void updateState(ProductInfo product) {
        switch (product.getStatus()) {
            case 0:
                if (product.getSellingTime() - TimeUtils.getAdjustCurrentSeconds() <= 0) {
                    if (product.getCloseTime() - TimeUtils.getAdjustCurrentSeconds() > 0) {
                        product.setStatus(1);
                    } else {
                        product.setStatus(2);
                    }
                }
                break;
            case 1:
                if (product.getCloseTime() - TimeUtils.getAdjustCurrentSeconds() <= 0) {
                    product.setStatus(3);
                }
                break;
            case 2:
                break;
            default:
                product.setStatus(3);
                break;
        }
        renderDetailFragment(product);
    }

    /**
     * Sends a favourite toggle for mProduct, which must be non-null when this is called. On
     * success the local favour flag flips between 1 and 0.
     */
    private void setProductFav() {
        StreetHttpHelper httpHelper = new StreetHttpHelper(new HttpResponse(mContext) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                //收藏成功
                if (mProduct != null) {
                    mProduct.setFavor(mProduct.getFavor() == 1 ? 0 : 1);
                }
            }

            @Override
            public void onError(int errCode) {
                super.onError(errCode);
            }

            @Override
            public void onError(HttpErrMsg errMsg) {
                super.onError(errMsg);
            }
        });
        httpHelper.setProductFav(mProduct.getId());
    }

    /**
     * The flag is inverted on the wire: true is sent as 0 and false as 1. The reply is only passed
     * to the base handlers and does not change mProduct.
     */
    private void setProductSubscribe(boolean isSubscribe) {
        StreetHttpHelper httpHelper = new StreetHttpHelper(new HttpResponse(mContext) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
            }

            @Override
            public void onError(int errCode) {
                super.onError(errCode);
            }

            @Override
            public void onError(HttpErrMsg errMsg) {
                super.onError(errMsg);
            }
        });
        httpHelper.setProductSubscribe(mProduct.getRushId(), mProduct.getId(), isSubscribe ? 0 : 1);
    }
}
