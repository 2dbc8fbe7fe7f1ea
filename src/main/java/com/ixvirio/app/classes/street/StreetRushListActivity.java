/*
 * Shows flash-sale (rush) sessions as one pinned-section list. Each session becomes a header row
 * followed by its product rows, produced by flattening the server's nested session and product
 * structure. The list loads on create and on pull-to-refresh, always from rank 0 with a page size
 * of 20, and the adapter's rows are replaced only on a code-300 response. Tapping a product row
 * opens its detail screen with request code 837; returning with RESULT_OK redraws the list from
 * the rows the adapter already holds. The adapter is released when the activity is destroyed.
 */
package com.ixvirio.app.classes.street;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedSectionListView;
import com.handmark.pulltorefresh.library.internal.PinnedSectionListView;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.adapter.FlashSaleAdapter;
import com.ixvirio.app.classes.street.model.AbsRushProduct;
import com.ixvirio.app.classes.street.model.RushProduct;
import com.ixvirio.app.classes.street.model.Rushes;
import com.ixvirio.app.classes.street.widget.StreetCartButton;
import com.ixvirio.app.model.PreferenceStore;
import com.ixvirio.app.net.NetRequest;
import com.ixvirio.app.net.RequestListener;
import com.ixvirio.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StreetRushListActivity extends StreetBaseActivity implements AdapterView.OnItemClickListener {

    PullToRefreshPinnedSectionListView listView = null;
    FlashSaleAdapter adapter = null;
    private StreetCartButton cartButton = null;

    @Override
    public int getLayoutId() {
        return R.layout.street_rush_list_activity;
    }
    
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        
        initListView();
        initListeners();
        
        loadRushes(0);
    }
    
        @Override
        protected void initCartButton() {
                super.initCartButton();
                titleBar.setLeftButtonClickListener(new View.OnClickListener() {
                        
                        @Override
                        public void onClick(View arg0) {
                                finish();
                                
                        }
                });
                cartButton = new StreetCartButton(this);
                titleBar.addRightView(cartButton);
                cartButton.setOnClickListener(new View.OnClickListener() {
                        
                        @Override
                        public void onClick(View arg0) {
                                toShoppingCart();
                        }
                });
        }
    
    private void initListView(){
        listView = (PullToRefreshPinnedSectionListView) findViewById(R.id.street_snapping_product_list);
        // The adapter receives the list view itself as well as the context.
        adapter = new FlashSaleAdapter(this, listView);
        listView.setAdapter(adapter);
        
        PinnedSectionListView pinnedSectionListView = listView.getRefreshableView();
        // Turns off the shadow drawn under the pinned section header.
        pinnedSectionListView.setShadowVisible(false);
    }
    
    private void initListeners(){
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PinnedSectionListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<PinnedSectionListView> refreshView) {
                loadRushes(0);
            }
        });
    }
    
    /**
     * 加载抢购列表
     */
    private void loadRushes(int rank){
        NetRequest request = new NetRequest(new RequestListener(this){
            @Override
            public void OnResponse(JSONObject response) {
                int statusCode = response.optInt("code");
                // Only code 300 updates the rows. Other codes leave the current list as it is; either way the
                // refresh ends.
                if (statusCode == 300) {

                    JSONArray data = response.optJSONArray("data");

                    ArrayList<Rushes> rushesArray = Rushes.getRushesList(data);
                    List<AbsRushProduct> products = flattenRushes(rushesArray);
                    adapter.setRushProducts(products);
                }
                listView.onRefreshComplete();
            }
        });
        // The rank is passed through as the server cursor; both callers pass 0.
        request.getRushes(20, rank);
    }
    
    /**
     * 展开抢购列表中的Rush和product的多维数组到一维
     */
    private List<AbsRushProduct> flattenRushes(List<Rushes> rushesArray){
        List<AbsRushProduct> products = new ArrayList<AbsRushProduct>();
        
        for (int i = 0; i < rushesArray.size(); i++) {
            //抢购时间
            AbsRushProduct rushTitle = new AbsRushProduct();
            rushTitle.setType(1);
            rushTitle.setDeadline_color(rushesArray.get(i).getDeadlineColor());
            rushTitle.setDeadline_desc(rushesArray.get(i).getDeadlineDesc());
            rushTitle.setDesc(rushesArray.get(i).getRushDesc());
            rushTitle.setDeadline(rushesArray.get(i).getDeadline());
            products.add(rushTitle);
            
            RushProduct[] rushProducts = rushesArray.get(i).getProducts();
            for (int j = 0; j < rushProducts.length; j++) {
                rushProducts[j].setRushStatus(rushesArray.get(i).getRushStatus());
                products.add(rushProducts[j]);
            }
        }
        return products;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.release();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
        
        // The tap position is shifted down by one before indexing the adapter, so position 1 maps
        // to adapter row 0.
        AbsRushProduct product = (AbsRushProduct)adapter.getItem(position-1);

        LogUtil.debug("position " + position);
        
        // Only type-0 rows are products; header rows (type 1) and null items are ignored, and the
        // cast to RushProduct relies on this type check.
        if(product != null && product.getType() == 0){
            RushProduct p = (RushProduct)product;
            
            Intent intent = new Intent();
            intent.setClass(this, StreetProductDetailActivity.class);
            intent.putExtra("product_id", p.getId());
            intent.putExtra("rush_id", p.getRushId());
            // 837 is the request code matched in onActivityResult.
            startActivityForResult(intent, 837);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
        
    }
    
    @Override
    protected void onResume() {
            super.onResume();
            
            // Re-reads the stored street_cart_count on each resume, using 0 when nothing is
            // stored.
            cartButton.setCount(PreferenceStore.getInt("street_cart_count", Integer.valueOf(0)));
    }
    
    @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            
            // Results other than RESULT_OK, and other request codes, leave the list untouched. A
            // product-detail result only calls notifyDataSetChanged, so no new request is sent.
            if(resultCode == Activity.RESULT_OK){
                switch (requestCode) {
                case 837:
                    //从商品详情回来，刷新列表
                    adapter.notifyDataSetChanged();
                    break;

                default:
                    break;
                }
            }
        }

}
