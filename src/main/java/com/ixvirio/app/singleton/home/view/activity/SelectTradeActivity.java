/*
 * Shows a two-column trade picker, with categories on the left and the trade names of the
 * highlighted category on the right, and returns the tapped trade name as the activity result. The
 * category data is JSON cached in the app settings, or read from the trade.json asset and then
 * cached. initData parses it into mParentList and fills mItemList from the category holding the
 * trade passed in through the router, or from the first category. initView builds both adapters
 * from those lists, so initData must run first. Category taps refill mItemList in place, and trade
 * taps finish with the result.
 */
package com.ixvirio.app.singleton.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.internal.di.GsonSupplier;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.internal.di.components.DaggerSingleHomeActivityComponent;
import com.ixvirio.app.singleton.home.model.TradeModel;
import com.ixvirio.app.singleton.home.view.adapter.TradeItemListAdapter;
import com.ixvirio.app.singleton.home.view.adapter.TradeParentListAdapter;
import com.ixvirio.app.ui.component.view.recyclerview.DividerItemDecoration;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.Router;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectTradeActivity extends SingleBaseActivity implements TradeItemListAdapter.OnItemClickListener,
        TradeParentListAdapter.OnParentItemClickListener {

    @BindView(R.id.rlv_parent) RecyclerView rlvParent;
    @BindView(R.id.rlv_items) RecyclerView rlvItems;
    private List<TradeModel> mParentList;
    private List<String> mItemList;
    private TradeParentListAdapter mParentListAdapter;
    private TradeItemListAdapter mItemListAdapter;
    /**
     * Index of the highlighted category handed to the parent adapter; stays 0 when no incoming
     * trade matches.
     */
    private int mSelectedTrade;
    /**
     * Set by initializeInjector and needed by getTradeJsonString when initData runs.
     */
    @Inject protected AppSettingsRepository mAppSettingsRepository;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_select_trade;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerSingleHomeActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    private void initView() {
        //设置左右列表
        mParentListAdapter = new TradeParentListAdapter(mParentList, mSelectedTrade);
        mItemListAdapter = new TradeItemListAdapter(mItemList);

        //init layoutManager
        LinearLayoutManager parentLayoutManager = new LinearLayoutManager(this);
        DividerItemDecoration parentItemDecoration = new DividerItemDecoration(
                this, parentLayoutManager.getOrientation(), R.drawable.shape_divider);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                this, layoutManager.getOrientation(), R.drawable.shape_divider);
        rlvParent.setLayoutManager(parentLayoutManager);
        rlvParent.addItemDecoration(parentItemDecoration);
        rlvItems.setLayoutManager(layoutManager);
        rlvItems.addItemDecoration(itemDecoration);

        mParentListAdapter.setOnParentItemClickListener(this);
        mItemListAdapter.setItemClickListener(this);

        rlvParent.setAdapter(mParentListAdapter);
        rlvItems.setAdapter(mItemListAdapter);

    }

    private void initData() {
        String tradeJson = getTradeJsonString();
        LogUtil.json(tradeJson);
        mParentList = new ArrayList<>();
        mItemList = new ArrayList<>();

        // If no JSON could be obtained, both lists stay empty and neither column shows anything.
        if (!TextUtils.isEmpty(tradeJson)) {
            mParentList = GsonSupplier.get().fromJson(tradeJson, new TypeToken<List<TradeModel>>() {
            }.getType());
            // The first category's children are shown by default and replaced below if the
            // incoming trade belongs to another category; the search stops at the first category
            // containing it.
            mItemList.addAll(mParentList.get(0).getChildren());

            String trade = Router.Singleton.getSelectTradeStation(getIntent()).getTrade();
            LogUtil.d("init trade:{}", trade);
            if (!TextUtils.isEmpty(trade)) {
                for (int i = 0; i < mParentList.size(); i++) {
                    TradeModel model = mParentList.get(i);
                    if (model.getChildren().contains(trade)) {
                        mSelectedTrade = i;
                        mItemList.clear();
                        mItemList.addAll(mParentList.get(i).getChildren());
                        break;
                    }
                }
            }
        }
    }

    private String getTradeJsonString() {
        // Cached JSON wins; the asset is read only when the stored value is null or empty, and the
        // text read is saved so later openings skip the asset.
        String tradeJson = mAppSettingsRepository.getString("trade_json", null);
        if (TextUtils.isEmpty(tradeJson)) {
            try {
                InputStreamReader inputReader = new InputStreamReader(getAssets().open("trade.json"), "UTF-8");
                BufferedReader bufReader = new BufferedReader(inputReader);
                StringBuilder sb = new StringBuilder();
                String line ;
                // readLine drops line breaks, which leaves valid JSON intact because they can only
                // be whitespace between tokens.
                while ((line = bufReader.readLine()) != null) {
                    sb.append(line);
                }
                inputReader.close();
                bufReader.close();
                tradeJson = sb.toString();
                mAppSettingsRepository.setString("trade_json", tradeJson);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return tradeJson;
    }

    @Override
    public void OnParentItemClick(View view, TradeModel tradeModel, int position) {
        // Replaces the right-hand list's contents in place rather than assigning a new list, then
        // redraws it and moves the highlight to the tapped category.
        mItemList.clear();
        mItemList.addAll(tradeModel.getChildren());
        mItemListAdapter.notifyDataSetChanged();
        mParentListAdapter.setSelectedPosition(position);
    }

    @Override
    public void onItemClickListener(String name) {
        // The chosen name goes back under key_trade with RESULT_OK before the screen closes
        // through back().
        Intent intent = new Intent();
        intent.putExtra("key_trade", name);
        setResult(RESULT_OK, intent);
        back();
    }
}
