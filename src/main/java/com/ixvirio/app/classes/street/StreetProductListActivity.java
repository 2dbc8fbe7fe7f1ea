/*
 * Shows a paged grid of street products in one of three modes chosen from the launching intent: a
 * scene's products (productType 0), new products (1) or hot products (2). onCreate resolves the
 * mode first, because the title, grid layout, adapter and request choice all read productType.
 * Pull-to-refresh and the first load request rank 0, which replaces the adapter's list. Reaching
 * the last item requests from the adapter's last rank, which appends. All three request methods
 * pass code-300 responses to handleProducts, which sets the adapter's has-more flag and clears
 * both the loading flag and the refresh indicators.
 */
package com.ixvirio.app.classes.street;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.adapter.StreetProductAdapter;
import com.ixvirio.app.classes.street.model.Product;
import com.ixvirio.app.classes.street.widget.StreetCartButton;
import com.ixvirio.app.model.PreferenceStore;
import com.ixvirio.app.net.NetRequest;
import com.ixvirio.app.net.RequestListener;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.utils.LogUtil;
import com.ixvirio.app.utils.StringUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreetProductListActivity extends StreetBaseActivity implements AdapterView.OnItemClickListener{

    PullToRefreshGridView pullToRefreshGridView = null;
    StreetProductAdapter adapter = null;
    private GridView gridView;
    private ProgressBar progressBar;

    /**
     * 0 = scene, 1 = new, 2 = hot. It stays 0 unless the intent sets it, so an unrecognised or
     * missing mode falls back to the scene list.
     */
    private int productType = 0;
    private int sceneId = 0;
    private String sceneTitle;
    private StreetCartButton cartButton = null;
    /**
     * Set by loadMoreProducts and cleared in handleProducts; while it is set, no further load-more
     * request is sent.
     */
    boolean loading = false;
    @Override
    public int getLayoutId() {
        return R.layout.street_product_list_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before updateTitle and initGridView, since both branch on productType and on
        // the scene fields this fills.
        parseIntent();
        updateTitle();
        initGridView();
        bindListeners();

        // Rank 0 makes handleProducts replace the adapter contents rather than append.
        loadProducts(0);
    }

    /**
     * Accepts two intent formats. One is a JSON string extra "param" whose module_id picks the
     * mode; the other, used when that extra is empty, is the plain extras product_type, scene_id
     * and scene_title. In both formats the scene id and title are read only for the scene mode.
     */
    private void parseIntent(){
        Intent intent = getIntent();
        if(null != intent){
            String param = intent.getStringExtra("param");
            if(!StringUtil.isEmpty(param)){
                try {
                    JSONObject paramObj = new JSONObject(param);
                    if(null != paramObj){
                        String moduleId = paramObj.optString("module_id");

                        if(!StringUtil.isEmpty(moduleId)){
                            if(moduleId.equalsIgnoreCase("ixvirio.street.hot")){
                                productType = 2;
                            }
                            else if(moduleId.equalsIgnoreCase("ixvirio.street.new")){
                                productType = 1;
                            }
                            else if(moduleId.equalsIgnoreCase("ixvirio.street.scene")){
                                productType = 0;

                                // The scene id is first read as text; when that text is empty, the
                                // same key is read with optInt, which yields 0 if the key is
                                // absent.
                                String split_scene_id = paramObj.optString("scene_id");

                                if (!StringUtil.isEmpty(split_scene_id)){
                                     sceneId = Integer.parseInt(split_scene_id);
                                }
                                else
                                {
                                    sceneId = paramObj.optInt("scene_id");
                                }
                                sceneTitle = paramObj.optString("scene_title");
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else
            {
                // Without a JSON param, the mode comes straight from an int extra, defaulting to
                // the scene list.
                productType = intent.getIntExtra("product_type", 0);
                if(productType == 0){
                    sceneId = intent.getIntExtra("scene_id", 0);
                    sceneTitle = intent.getStringExtra("scene_title");
                }
            }
        }
    }
    
    /**
     * Shows the pull-to-refresh spinner and sends the request for the current mode; a productType
     * outside 0 to 2 sends nothing.
     */
    final void loadProducts(int rank) {
        pullToRefreshGridView.setRefreshing();
        if(productType == 0){
            requestProducts(sceneId, rank);
        }
        else if(productType == 1){
            requestNewProducts(rank);
        }
        else if(productType == 2){
            requestHotProducts(rank);
        }
    }
    
    /**
     * Returns early when a load-more is already in flight or the last page came back short, so
     * repeated last-item callbacks don't stack requests.
     */
    final void loadMoreProducts(int rank) {
        if(loading || !adapter.hasMore()){
            return;
        }
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        
        if(productType == 0){
            requestProducts(sceneId, rank);
        }
        else if(productType == 1){
            requestNewProducts(rank);
        }
        else if(productType == 2){
            requestHotProducts(rank);
        }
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

    protected void updateTitle() {
        if(productType == 0){
            titleBar.setTitle(sceneTitle);
        }
        else if(productType == 1){
            titleBar.setTitle(R.string.street_new);
        }
        else if(productType == 2){
            titleBar.setTitle(R.string.street_hot);
        }
    }
    private void initGridView(){
        pullToRefreshGridView = (PullToRefreshGridView)this.findViewById(R.id.street_new_product_grid);
        
        gridView = (GridView)pullToRefreshGridView.getRefreshableView();
        adapter = new StreetProductAdapter(this, productType);
        pullToRefreshGridView.setAdapter(adapter);
        
        // Scene products use one column with 1dp spacing; new and hot products use two columns
        // with 3dp spacing.
        gridView.setNumColumns(productType == 0 ? 1 : 2);
        gridView.setVerticalSpacing(productType == 0 ? DensityUtil.dpToPx(1.0F) : DensityUtil.dpToPx(3.0F) );
        progressBar = (ProgressBar)findViewById(R.id.street_product_progress);
    }
    private void bindListeners(){
        pullToRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
                
                @Override
                public void onRefresh(PullToRefreshBase<GridView> refreshView) {
                        loadProducts(0);
                }
        });
        
        pullToRefreshGridView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
                
                @Override
                public void onLastItemVisible() {
                        // The adapter's last rank is the server cursor; a positive value makes
                        // handleProducts append the page.
                        loadMoreProducts(adapter.getLastRank());
                }
        });
    }
    
    /**
     * 加载指定场景的商品列表
     */
    private void requestProducts(int sceneId, int rank){
        NetRequest request = new NetRequest(new RequestListener(this){
            @Override
            public void OnResponse(JSONObject response) {
                int statusCode = response.optInt("code");
                if (statusCode == 300) {
                    handleProducts(response, rank);
                }
            }
        });
        // Asks for pages of 20, the same size handleProducts compares against to decide whether
        // more pages exist.
        request.getSceneProducts(sceneId, 20, rank);
    }

    /**
     * 加载热销商品列表
     */
    private void requestHotProducts(int rank){
        NetRequest request = new NetRequest(new RequestListener(this){
            @Override
            public void OnResponse(JSONObject response) {
                int statusCode = response.optInt("code");
                if (statusCode == 300) {
                    handleProducts(response, rank);
                }
            }
        });
        request.getHotProducts(20, rank);
    }
    
    /**
     * 加载新品上市商品
     */
    private void requestNewProducts(int rank){
        NetRequest request = new NetRequest(new RequestListener(this){
            @Override
            public void OnResponse(JSONObject response) {
                int statusCode = response.optInt("code");
                if (statusCode == 300) {
                    handleProducts(response, rank);
                }
            }
        });
        request.getNewProducts(20, rank);
    }
    
    /**
     * The second argument is the rank the request was made with: 0 replaces the list, and anything
     * above 0 appends. A page shorter than 20, such as 13 products, marks the end, so
     * loadMoreProducts stops. A page of exactly 20 leaves loading more enabled.
     */
    private void handleProducts(JSONObject result, int type){
        JSONArray productArray = result.optJSONArray("data");
        ArrayList<Product> products = Product.getProductList(productArray);

        if(products.size() < 20){
            LogUtil.debug("=========== no more");
            adapter.setHasMore(false);
        }
        else
        {
            adapter.setHasMore(true);
        }
        
        // Clears both load indicators before the adapter is updated, whether a refresh or a
        // load-more started the request.
        loading = false;
        progressBar.setVisibility(View.INVISIBLE);
        if (pullToRefreshGridView != null){
            pullToRefreshGridView.onRefreshComplete();
        }
        
        //非首页时追加数据，否则替换
        if (type > 0) {
            adapter.addProducts(products);
        } else {
            adapter.setProducts(products);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        
    }
    
    @Override
    protected void onResume() {
            super.onResume();
            
            // Re-reads the stored street_cart_count on each resume, using 0 when nothing is
            // stored.
            cartButton.setCount(PreferenceStore.getInt("street_cart_count", Integer.valueOf(0)));
    }
}
