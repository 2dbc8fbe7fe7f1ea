/*
 * Runs the points-mall screen. onCreate registers for events, builds the views, binds click
 * handlers and starts two requests: one for the shop config (current score and bill link) and one
 * for the product list. A counter hides the loading layout and reveals the content once both
 * requests have finished, whether they succeeded or failed. An asset-update event fetches the
 * config again so the shown score stays current, while the product list is left unchanged.
 */
package com.ixvirio.app.presentation.home.playpark.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.home.playpark.adapter.ProductAdapter;
import com.ixvirio.app.presentation.home.playpark.event.AssetUpdateEvent;
import com.ixvirio.app.presentation.home.playpark.repository.ParkRepository;
import com.ixvirio.app.presentation.home.playpark.repository.api.ParkApi;
import com.ixvirio.app.presentation.home.playpark.repository.datasource.ParkDatasource;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ProductListEntity;
import com.ixvirio.app.presentation.home.yiqihai.view.adapter.GridSpaceItemDecoration;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives AssetUpdateEvent callbacks through EventBus while registered between onCreate and
 * onDestroy.
 */
public class ScoreMallActivity extends LoveTitleBarActivity implements AssetUpdateEvent {
    private ImageView ivScoreGuide;
    private TextView tvScore;
    private TextView tvBill;
    private TextView tvRecord;
    private RecyclerView rvProduct;
    private ProductAdapter adapter;
    private AppBarLayout appBarLayout;
    private TextView tv1;
    private PopupWindow popGuide;
    private CoordinatorLayout clContent;
    private View clHead;
    private ImageView ivBike;
    private AnimationDrawable ivBikeDr;
    private TopBarLayout tlTopbar;
    private LinearLayout llLoading;
    /**
     * Counts finished initial requests: the config and the product list each add one on success or
     * error.
     */
    private int loadIndex = 0;
    /**
     * Bill link read from the config; it stays null until the config arrives, and a tap on the
     * bill does nothing until then.
     */
    private String score_bill_jump;
    private ParkRepository parkRepository;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_score_mall;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy.
        EventBus.register(this);
        initView();
        bindListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    private void initView() {
        llLoading = findViewById(R.id.ll_loading);
        clHead = findViewById(R.id.cl_head);
        ivBike = findViewById(R.id.iv_bike);
        clContent = findViewById(R.id.cl_content);
        appBarLayout = findViewById(R.id.appBarLayout);
        tv1 = findViewById(R.id.tv_1);
        ivScoreGuide = findViewById(R.id.iv_score_guide);
        tvScore = findViewById(R.id.tv_score);
        tvBill = findViewById(R.id.tv_bill);
        tvRecord = findViewById(R.id.tv_record);
        rvProduct = findViewById(R.id.rv_product);

        // Item width example: a 1080 px screen at density 3 gives 1080 − 72 − 33 = 975, and
        // integer division by 2 gives 487 px per column.
        int[] screen = DisplayHelper.getRealScreenSize(this);
        int availableWidth = screen[0] - SizeUtils.dp2px(24) - SizeUtils.dp2px(11);
        final int onwItemSizeWidth = availableWidth / 2;
        rvProduct.setLayoutManager(new GridLayoutManager(this, 2));
        // The 11 spacing here matches the dp2px(11) subtracted from the width above, for two
        // columns.
        rvProduct.addItemDecoration(new GridSpaceItemDecoration(this, 2, 11, 11));
        adapter = new ProductAdapter(new ArrayList<>(), onwItemSizeWidth);
        rvProduct.setAdapter(adapter);
        // The footer is added once, after the adapter starts with an empty list, so it sits below
        // whatever products arrive later.
        adapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.foot_product, rvProduct, false));

        // The bike's background must be an AnimationDrawable, or this cast throws while the view
        // is being built.
        ivBikeDr = (AnimationDrawable) ivBike.getBackground();
        ivBikeDr.start();
    }

    private void bindListener() {
        ivScoreGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // While a popup is already showing, a tap returns early, so popups never stack;
                // otherwise a new popup window is built for each tap.
                if (null != popGuide && popGuide.isShowing()) return;
                popGuide = new PopupWindow(ScoreMallActivity.this);
                popGuide.setOutsideTouchable(true);
                popGuide.setTouchable(true);
                View popView = LayoutInflater.from(ScoreMallActivity.this).inflate(R.layout.pop_park_score_guide, null);
                popGuide.setContentView(popView);
                // A transparent background leaves only the inflated layout visible.
                popGuide.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popGuide.showAsDropDown(ivScoreGuide);
            }
        });
        tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                //积分记录
                Router.Party.createScoreRecordStation().start(ScoreMallActivity.this);
            }
        });
        tvBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                //积分账单
                if (TextUtils.isEmpty(score_bill_jump)) return;
                // The link comes from the server as a URI, so a routing failure is caught and
                // printed instead of crashing the click.
                try {
                    Router.createStationWithUri(score_bill_jump).start(ScoreMallActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData() {
        // The repository must exist before getShopIndexConfig runs, because both requests use it.
        parkRepository = new ParkRepository(new ParkDatasource(new ParkApi()));
        getShopIndexConfig();
        parkRepository.getShopList(new DefaultSubscriber<ProductListEntity>() {
            @Override
            public void onNext(final ProductListEntity productListEntity) {
                super.onNext(productListEntity);
                // Counted before setNewData, so the content is revealed even if setting the list
                // goes wrong afterwards.
                updateLoadView();
                adapter.setNewData(productListEntity.getList());
            }

            @Override
            public void onError(final Throwable e) {
                super.onError(e);
                updateLoadView();
            }
        });
    }

    private void getShopIndexConfig() {
        parkRepository.getShopIndexConfig(new DefaultSubscriber<String>() {
            @Override
            public void onNext(final String s) {
                super.onNext(s);
                try {
                    JSONObject object = new JSONObject(s);
                    // A missing score key gives an empty string, so the score view shows blank
                    // rather than failing.
                    final String jsonScore = object.optString("current_score");
                    score_bill_jump = object.optString("score_bill_jump");
                    tvScore.setText(jsonScore);
                    updateLoadView();
                } catch (JSONException e) {
                    // A parse failure still counts as finished, keeping the two-request total
                    // reachable.
                    e.printStackTrace();
                    updateLoadView();
                }
            }

            @Override
            public void onError(final Throwable e) {
                super.onError(e);
                updateLoadView();
            }
        });
    }

    private void updateLoadView() {
        // Pre-increment: the first finished request makes loadIndex 1 and the second makes it 2,
        // which swaps the views whatever order they finish in. Later config refreshes push it past
        // 2 and only set the same visibility again.
        if (++loadIndex >= 2) {
            llLoading.setVisibility(View.GONE);
            clContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // topBarLayout is inherited from LoveTitleBarActivity and is set up by super.initTitleBar
        // before this line.
        topBarLayout.setBackgroundColor(Color.WHITE);
        topBarLayout.setTitle("积分商城").setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void assetUpdate() {
        // Only the config is fetched again, which refreshes the score and the bill link; the
        // product list is not reloaded.
        getShopIndexConfig();
    }
}
