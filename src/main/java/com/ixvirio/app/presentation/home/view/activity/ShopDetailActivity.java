/*
 * Shows one product's details, fetched once by class id and pid taken from the router intent, and
 * lets the user open its purchase or coupon page through AppTools.openAliBaiChuan. The response
 * fills the image banner, an icon-prefixed title, the struck-through original price, the sales
 * count, the first coupon and a column of description images, and sets jumpUrl, discountUrl and
 * adzoneId, which the two buttons read when tapped. The toolbar background fades in as the app bar
 * collapses, and a back-to-top button appears once the page scrolls. For one app channel on one
 * system version it also starts the trade SDK once per process, guarded by a shared Constant flag.
 */
package com.ixvirio.app.presentation.home.view.activity;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.dorrotro.common.constant.Constant;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.home.ShopDetailStation;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.util.HarmonyUtils;
import com.dorrotro.common.util.PermissionAlerterUtils;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveBaseActivity;
import com.ixvirio.app.presentation.home.GameCenterModel;
import com.ixvirio.app.presentation.home.repository.api.ShopApi;
import com.ixvirio.app.presentation.home.repository.entity.ShopDetailEntity;
import com.ixvirio.app.widget.NumIndicator;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import android.widget.Toast;

import rx.Subscriber;
import rx.Subscription;

public class ShopDetailActivity extends LoveBaseActivity {
    private int classId;
    private String pid;
    private ShopApi mShopApi;
    private RelativeLayout mReBack;
    private Banner mBanner;
    private Toolbar mToolbar;
    /**
     * appBarLayout and mAppBarLayout are bound to the same view id, so both refer to one layout:
     * the first drives the toolbar fade, the second the scroll to top.
     */
    private AppBarLayout appBarLayout;
    private AppBarLayout mAppBarLayout;
    private ImageView mBack;
    private ImageView mImgTop;
    private NestedScrollView mNestedScrollView;
    private TextView mSource;
    private TextView mPrice;
    private TextView mTitle;
    private TextView mSell;
    private TextView mDiscount;
    private TextView mTime;
    private TextView mPay;
    private TextView mPayPrice;
    private ImageView mtvSource;
    private LinearLayout mLinearLayout;
    private RelativeLayout mReBuy;
    private RelativeLayout mReGet;
    /**
     * Null until details arrive; the buy button passes whatever value it holds at tap time.
     */
    private String jumpUrl;
    /**
     * Starts as the intent's adzone id and is replaced by the response's tb_pid once details
     * arrive.
     */
    private String adzoneId;

    /**
     * Set only when the response has a coupon, which is also the only case in which the coupon
     * button is shown.
     */
    private String discountUrl;

    /**
     * Only the detail request is tracked; onDestroy cancels it so no view is updated after the
     * screen closes.
     */
    private Subscription mDetailSubscription;

    @Override
    protected void onDestroy() {
        if (mDetailSubscription != null) {
            mDetailSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        StatusBarHelper.setStatusBarLightMode(this);
        mBanner = findViewById(R.id.banner);
        mToolbar = findViewById(R.id.tl_topbar);
        appBarLayout = findViewById(R.id.appbar_layout);
        mBack = findViewById(R.id.img_back);
        mReBack = findViewById(R.id.re_back);
        mPay = findViewById(R.id.tv_pay);
        mSource = findViewById(R.id.tv);
        mtvSource = findViewById(R.id.tv_source);
        mPrice = findViewById(R.id.tv_price);
        mTitle = findViewById(R.id.tv_title);
        mSell = findViewById(R.id.tv_sell);
        mDiscount = findViewById(R.id.tv_coupon_price);
        mTime = findViewById(R.id.tv_coupon_time);
        mPayPrice = findViewById(R.id.tv_pay_price);
        mLinearLayout = findViewById(R.id.linearLayout);
        mReBuy = findViewById(R.id.re_buy);
        mReGet = findViewById(R.id.re_get);
        mImgTop = findViewById(R.id.img_top);
        mNestedScrollView = findViewById(R.id.nestScrollView);
        mAppBarLayout = findViewById(R.id.appbar_layout);

        ShopDetailStation shopDetailStation = Router.Home.getShopDetailStation(getIntent());
        classId = shopDetailStation.getClassId();
        pid = shopDetailStation.getPid();
        adzoneId = shopDetailStation.getAdzoneId();

        // Toolbar opacity follows the app bar offset over the first 150dp of collapse: at 300 px
        // (density 2) an offset of -150 gives 150 * 255 / 300 = 127, about half opaque, and from
        // -300 on it is fully opaque.
        final int alphaMaxOffset = DisplayHelper.dpToPx(150);
        mToolbar.setBackgroundResource(R.drawable.xea_top_bar_bg);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset > -alphaMaxOffset) {
                    mToolbar.getBackground().setAlpha(-verticalOffset * 255 / alphaMaxOffset);
                    // mBack stays hidden while the bar is still fading and appears only once the
                    // bar is fully opaque.
                    mBack.setVisibility(View.GONE);
                } else {
                    mToolbar.getBackground().setAlpha(255);
                    mBack.setVisibility(View.VISIBLE);
                }
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mReBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mReBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before details load, jumpUrl is null and adzoneId still holds the value from the
                // intent.
                AppTools.openAliBaiChuan(ShopDetailActivity.this, adzoneId, jumpUrl);
            }
        });

        mReGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppTools.openAliBaiChuan(ShopDetailActivity.this, adzoneId, discountUrl);
            }
        });

        mImgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both steps are needed: expanding the app bar alone would leave the nested
                // content scrolled down, and scrolling the content alone would leave the bar
                // collapsed.
                mAppBarLayout.setExpanded(true);
                mNestedScrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtil.d("商品详情滚动的高度：{} {}", scrollY, oldScrollY);
                // The back-to-top button shows once the content is more than 200 px from the top.
                if (scrollY > 200) {
                    mImgTop.setVisibility(View.VISIBLE);
                } else {
                    mImgTop.setVisibility(View.GONE);
                }
            }
        });
        loadData();

        // The SDK start is limited to one channel on one system version, and the install-query tip
        // is shown first; the static flag is set before the asynchronous init reports back, so
        // later screens skip it even if that init failed.
        if (AppTools.getAppInfo().getChannel().equals("华为") && HarmonyUtils.getHarmonyVersionForBig().equals("3.1.0")) {
            if (!Constant.TRADE_IS_INIT) {
                Constant.TRADE_IS_INIT = true;
                PermissionAlerterUtils.showQueryInstallAppTips();
                AlibcTradeSDK.asyncInit(Utils.getApp(), new AlibcTradeInitCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtil.d("阿里百川初始化成功");
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        LogUtil.d("阿里百川初始化失败");
                    }
                });
            }
        }
    }

    private void loadData() {
        if (mShopApi == null) {
            mShopApi = new ShopApi();
        }
        // Runs once from onCreate; the response fields overwrite the intent's adzoneId and fill
        // jumpUrl and discountUrl.
        mDetailSubscription = mShopApi.obtainShopDetail(classId, pid).subscribe(new Subscriber<ShopDetailEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the views stay as inflated and the buttons keep null URLs.
                LogUtil.d("商品详情加载失败：{}", e.getMessage());
                Toast.makeText(ShopDetailActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(ShopDetailEntity shopDetailEntity) {
                if (shopDetailEntity != null) {
                    initBanner(shopDetailEntity.getPreview_pics());
                    // This plain title is replaced just below by setDrawableInText, which puts the
                    // platform icon in front of it.
                    mTitle.setText(shopDetailEntity.getTitle());
                    mPay.setText(shopDetailEntity.getTip_price());
                    mSource.setText(shopDetailEntity.getSource());
                    // Picks the taobao icon when the source text contains "淘宝", and otherwise the
                    // tmall icon.
                    setDrawableInText(mTitle, shopDetailEntity.getTitle(), shopDetailEntity.getSource().contains("淘宝") ? R.drawable.taobao : R.drawable.tmall);
                    mPrice.setText("¥" + shopDetailEntity.getPrice());
                    // setFlags replaces every paint flag with strike-through, which drops
                    // anti-aliasing, so the next line adds it back.
                    mPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    mPrice.getPaint().setAntiAlias(true);// 抗锯齿
                    mSell.setText(shopDetailEntity.getBuy_cnt());
                    // Only the first coupon is shown and used, even if the list holds several.
                    if (shopDetailEntity.getCoupon() != null && !shopDetailEntity.getCoupon().isEmpty()) {
                        mReGet.setVisibility(View.VISIBLE);
                        mDiscount.setText(shopDetailEntity.getCoupon().get(0).getPrice());
                        mTime.setText(shopDetailEntity.getCoupon().get(0).getUse_limit());
                        discountUrl = shopDetailEntity.getCoupon().get(0).getUrl();
                    } else {
                        mReGet.setVisibility(View.GONE);
                    }
                    // Puts tip_price into the fixed label, for example "9.9" becomes "补贴价¥9.9".
                    mPayPrice.setText(String.format("补贴价¥%s", shopDetailEntity.getTip_price()));

                    // Each description image becomes a full-width view appended in list order;
                    // wrap-content height with adjustViewBounds lets each view's height follow its
                    // image's aspect ratio. Views are added, not replaced, and loadData runs only
                    // once per screen.
                    if (shopDetailEntity.getExplain_pics() != null) {
                        if (shopDetailEntity.getExplain_pics().size() > 0) {
                            for (String s : shopDetailEntity.getExplain_pics()) {
                                ImageView imageView = new ImageView(ShopDetailActivity.this);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                );
                                imageView.setLayoutParams(layoutParams);
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                imageView.setAdjustViewBounds(true);
                                String localPath = s;
                                GlideApp.with(imageView.getContext())
                                        .load(new GlideUriBuilder(localPath).build())
                                        .into(imageView);
                                mLinearLayout.addView(imageView);
                            }
                        }
                    }
                    // Set after the views are filled; the buy button reads these at tap time.
                    jumpUrl = shopDetailEntity.getJump_url();
                    adzoneId = shopDetailEntity.getTb_pid();
                }
            }
        });
    }

    /**
     * A null or empty list leaves the banner without an adapter, so nothing is shown.
     */
    private void initBanner(List<String> mBeanList) {
        if (mBeanList != null) {
            if (mBeanList.size() > 0) {
                BannerImageAdapter<String> recommendedGoodsBannerAdapter = new BannerImageAdapter<String>(mBeanList) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        GlideApp.with(holder.itemView)
                                .load(new GlideUriBuilder(data).build())
                                .into(holder.imageView);
                    }
                };
                // Pages show a numeric position indicator aligned to the right.
                mBanner.setAdapter(recommendedGoodsBannerAdapter)
                        .setIndicator(new NumIndicator(this))
                        .setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                mBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (data instanceof GameCenterModel.BannerListBean) {
                            try {
                                // Exceptions thrown while routing the link are caught and printed,
                                // so they do not crash the screen.
                                Router.createStationWithUri(((GameCenterModel.BannerListBean) data).getJump_url()).start(ShopDetailActivity.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Puts the icon for resId in front of text: an ImageSpan covers the whole 4-character
     * placeholder, so the result reads as icon, space, then title.
     */
    private void setDrawableInText(TextView mEditText, String text, int resId) {
        //创建一个 SpannableString对象
        SpannableString sb = new SpannableString("logo");
        //获取资源中的图标
        Drawable drawable = getResources().getDrawable(resId);
        // An ImageSpan draws its drawable within the drawable's bounds, so they are set to the
        // image's own size; empty bounds would draw nothing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        //创建一个居中对齐的 ImageSpan对象
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
        //用ImageSpan对象替换logo
        sb.setSpan(span, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //清空文字后先放图标，再追加文字
        mEditText.setText("");
        // The text is built by appending to the emptied view so the icon span stays ahead of the
        // title.
        mEditText.append(sb);
        mEditText.append(" " + text);
    }


}
