/*
 * Shows one score-exchange product that is passed in through the launching intent. A header holds
 * a square image pager with a page counter, the exchange score, the original price and the name.
 * The product's details fill a vertical list between that header and a footer. onCreate must call
 * initView, then bindListener, then initData, because the later steps use the views found first.
 * Scrolling adds up an offset that shows a back-to-top button and a second toolbar. The convert
 * button opens an exchange dialog, and a successful exchange opens the record screen with a
 * success flag and closes this screen.
 */
package com.ixvirio.app.presentation.home.playpark.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.XPopup;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.presentation.home.party.gift.gridviewpager.ViewPagerAdapter;
import com.ixvirio.app.presentation.home.playpark.adapter.ProductDetailAdapter;
import com.ixvirio.app.presentation.home.playpark.dialog.ScoreConvertDialog;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ProductListEntity;

import java.util.ArrayList;
import java.util.List;

public class ScoreProductDetailActivity extends BaseActivity {

    private View viewStatusBar;
    private View ivBack;
    private RecyclerView rvDetails;
    private TextView tvConvert;
    private ProductDetailAdapter detailAdapter;
    private FrameLayout mToolbar;

    private ImageView mBack;
    private ImageView mImgTop;

    /**
     * 左右滚动的viewPage
     */
    private ViewPager vpDetail;
    /**
     * 标题
     */
    private TextView tvDetails;
    /**
     * 兑换积分
     */
    private TextView tvScore;
    /**
     * 原价
     */
    private TextView tvPrice;
    /**
     * 左右滑动页数指示
     */
    private TextView tvPage;
    /**
     * Real screen width in pixels, set in initView. It is the pager height and also each page
     * image's width and height, so every image is a square.
     */
    private int screenWidth;
    /**
     * Running sum of every dy from onScrolled, starting at 0, used as the list's vertical offset.
     * Nothing in this class resets it.
     */
    private int scrollY = 0;

    /**
     * Filled by initData from the intent. The page listener and the convert button read it later.
     */
    private ProductListEntity.Product product;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_product_detail);
        // initView must come first: bindListener attaches to vpDetail, mToolbar and the buttons,
        // and initData writes into the header views.
        initView();
        bindListener();
        initData();
    }

    private void initView() {
        StatusBarHelper.setStatusBarLightMode(this);
        viewStatusBar = findViewById(R.id.view_statusBar);
        ivBack = findViewById(R.id.iv_back);
        rvDetails = findViewById(R.id.rv_details);
        tvConvert = findViewById(R.id.tv_convert);
        mToolbar = findViewById(R.id.tl_topbar);
        mBack = findViewById(R.id.img_back);
        mImgTop = findViewById(R.id.img_top);
        // The placeholder view takes the status bar's height so the content starts below the bar.
        ViewGroup.LayoutParams layoutParams = viewStatusBar.getLayoutParams();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        layoutParams.height = statusBarHeight;
        viewStatusBar.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams toolbarLayoutParams = mToolbar.getLayoutParams();
        // Toolbar height is the status bar plus 44dp. For example, a 72px status bar at density 3
        // gives 72 + 132 = 204px.
        toolbarLayoutParams.height = statusBarHeight + SizeUtils.dp2px(44);
        mToolbar.setLayoutParams(toolbarLayoutParams);

        rvDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts empty; initData later passes the product details through setNewData.
        detailAdapter = new ProductDetailAdapter(new ArrayList<>());
        rvDetails.setAdapter(detailAdapter);

        // Inflated with rvDetails only for layout params (not attached). It becomes the adapter's
        // header, so it scrolls with the rows.
        View headView = LayoutInflater.from(this).inflate(R.layout.park_product_details_head, rvDetails, false);
        vpDetail = headView.findViewById(R.id.vp_detail);
        tvPage = headView.findViewById(R.id.tv_page);
        tvScore = headView.findViewById(R.id.tv_score);
        tvPrice = headView.findViewById(R.id.tv_price);
        tvDetails = headView.findViewById(R.id.tv_details);
        //设置vp控件的高度为屏幕宽度
        ViewGroup.LayoutParams layoutParams1 = vpDetail.getLayoutParams();
        // The first element of the real screen size is taken as the width and kept for the page
        // images built in initData.
        screenWidth = DisplayHelper.getRealScreenSize(this)[0];
        layoutParams1.height = screenWidth;
        vpDetail.setLayoutParams(layoutParams1);

        detailAdapter.addHeaderView(headView);
        View footView = LayoutInflater.from(this).inflate(R.layout.foot_product_details, rvDetails, false);
        detailAdapter.addFooterView(footView);
    }

    private void bindListener() {
        //头部偏移200dp
        int alphaMaxOffset = SizeUtils.dp2px(200);
        // The background is set once; the scroll listener only toggles visibility.
        mToolbar.setBackgroundResource(R.drawable.xea_top_bar_bg);
        // Back button in the page area; it finishes the screen just like mBack in the toolbar.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mImgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls back to the header. onScrolled keeps updating scrollY on the way, so the
                // button and toolbar hide again near the top.
                rvDetails.smoothScrollToPosition(0);
            }
        });

        vpDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based. Selecting position 2 of 5 images shows "3/5". It runs
                // only after initData has set an adapter, which needs a non-empty icon list.
                tvPage.setText((position + 1) + "/" + product.getIcon().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tvConvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against the exchange dialog opening before initData has set a product.
                if (product == null) {
                    return;
                }

                new XPopup.Builder(ScoreProductDetailActivity.this)
                        .hasShadowBg(true)
                        .shadowBgColor(Color.parseColor("#4D000000"))
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .asCustom(new ScoreConvertDialog(ScoreProductDetailActivity.this, product, new ScoreConvertDialog.ExchangeSucListener() {
                            @Override
                            public void exchangeSuc() {
                                // After a successful exchange, opens the record screen with the
                                // success flag so it shows a toast. It uses the current activity
                                // as the starting context, then finishes this screen.
                                Router.Party.createScoreRecordStation()
                                        .setExchangeSuc(true)
                                        .start(AppUtils.currentActivity());
                                finish();
                            }
                        }))
                        .show();
            }
        });

        rvDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when the content moves up (the user scrolls down), so scrollY
                // grows as the user reads further.
                scrollY += dy;
                LogUtil.d("scrollY:{}", scrollY);
                // This 200 is raw pixels, unlike alphaMaxOffset, which is 200dp converted. At
                // density 3 the top button appears after 200px and the toolbar after 600px.
                if (scrollY > 200) {
                    mImgTop.setVisibility(View.VISIBLE);
                } else {
                    mImgTop.setVisibility(View.GONE);
                }
                // The toolbar and its back button show and hide together at the same threshold.
                if (scrollY > alphaMaxOffset) {
                    mToolbar.setVisibility(View.VISIBLE);
                    mBack.setVisibility(View.VISIBLE);
                } else {
                    mToolbar.setVisibility(View.GONE);
                    mBack.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initData() {
        // The following lines dereference product at once, so the intent must carry one.
        product = (ProductListEntity.Product) Router.Party.getScoreProductDetailStation(getIntent()).getProduct();

        tvScore.setText(product.getExchangeScore());
        //如果有原价的字段则显示原价
        if (TextUtils.isEmpty(product.getDetailPrice())) {
            tvPrice.setVisibility(View.GONE);
        }
        tvPrice.setText(product.getDetailPrice());
        // Any priceTag other than 1 strikes the price through. setFlags replaces all paint flags
        // with strike-through plus anti-aliasing.
        if (product.getPriceTag() != 1) {
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        tvDetails.setText(product.getName());

        // Without icons no pager adapter is set, so the counter keeps its layout text and the page
        // listener never fires.
        if (product.getIcon() != null && product.getIcon().size() > 0) {
            tvPage.setText("1/" + product.getIcon().size());
            List<String> imglist = product.getIcon();
            List<View> views = new ArrayList<>();
            for (int i = 0; i < imglist.size(); i++) {
                // One center-cropped, screen-width square ImageView per image URL, loaded by Glide
                // and handed to the pager in list order.
                ImageView imgVp = new ImageView(this);
                imgVp.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imgVp.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, screenWidth));
                GlideApp.with(this).load(imglist.get(i)).into(imgVp);
                views.add(imgVp);
            }
            vpDetail.setAdapter(new ViewPagerAdapter(views));
        }
        // These rows sit between the header and footer added in initView.
        detailAdapter.setNewData(product.getDetails());
    }
}
