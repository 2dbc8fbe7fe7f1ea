/*
 * Builds the store requests: goods classes, goods listed by class, goods detail, search hints,
 * search box data and keyword search. Each method fills a HashMap of request fields, or passes
 * null. It builds the full address with createUrl and returns the executor's Observable typed to
 * an entity class. Every method is a POST except getShopType, which is a GET.
 */
package com.ixvirio.app.presentation.home.repository.api;

import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.presentation.home.repository.entity.SearchBoxEntity;
import com.ixvirio.app.presentation.home.repository.entity.SearchContactWordsEntity;
import com.ixvirio.app.presentation.home.repository.entity.ShopDetailEntity;
import com.ixvirio.app.presentation.home.repository.entity.ShopListEntity;
import com.ixvirio.app.presentation.home.repository.entity.ShopTypeEntity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ShopApi extends BaseApi {

    //商品分类
    public static final String SHOP_CLASS_URL = "/store/v1/goods/get_class";

    //商品列表
    public static final String SHOP_LIST_URL = "/store/v1/goods/get_list_by_class";

    //商品详情
    public static final String SHOP_DETAIL_URL = "/store/v1/goods/get_detail";

    //搜索弹出内容
    public static final String SEARCH_CONTENT_URL = "/store/v1/search/contact_words";

    //搜索框查询数据
    public static final String SEARCH_BOX_URL = "/store/v1/search/get_box_info";

    //搜索商品
    public static final String SEARCH_SHOP_URL = "/store/v1/search/do";


    /**
     * 生成url
     */
    @Override
    protected String createUrl(String url) {
        // Same rule as in the other API classes: the server address followed directly by the
        // relative path.
        return httpExecutor.getServerAddress() + url;
    }

    public Observable<ShopTypeEntity> getShopType() {

        // The class list takes no fields, so the map argument is null.
        return httpExecutor.getWithObservable(createUrl(SHOP_CLASS_URL), null, ShopTypeEntity.class, false, true);
    }

    public Observable<ShopListEntity> obtainShopList(int classId, int limit, int offset) {
        Map<String, Object> param = new HashMap<>();
        // The class id and paging values go out unchanged under class_id, limit and offset. Zero
        // or negative values are passed through without a check here.
        param.put("class_id", classId);
        param.put("limit", limit);
        param.put("offset", offset);
        return httpExecutor.postWithObservable(createUrl(SHOP_LIST_URL), param, ShopListEntity.class, false, true);
    }

    public Observable<ShopDetailEntity> obtainShopDetail(int type, String goods_id) {
        Map<String, Object> param = new HashMap<>();
        // Only goods_id is sent, under the key pid.
        param.put("pid", goods_id);

        return httpExecutor.postWithObservable(createUrl(SHOP_DETAIL_URL), param, ShopDetailEntity.class, false, true);

    }

    public Observable<SearchBoxEntity> obtainSearchBox() {
        return httpExecutor.postWithObservable(createUrl(SEARCH_BOX_URL), null, SearchBoxEntity.class, false, true);
    }

    public Observable<SearchContactWordsEntity> obtainSearchWords(String key_word) {
        Map<String, Object> param = new HashMap<>();
        param.put("key_word", key_word);
        // The keyword is put in the map as given, so a null keyword becomes a null value under
        // key_word.
        return httpExecutor.postWithObservable(createUrl(SEARCH_CONTENT_URL), param, SearchContactWordsEntity.class, false, true);
    }

    public Observable<ShopListEntity> obtainSearchShop(String keyWord, final int limit, final int offset, final int sortType, boolean hasCoupon) {


        Map<String, Object> param = new HashMap<>();
        // Keyword, paging, sort and coupon filter go in one POST. sort_type is the raw int and
        // has_coupon is a boxed Boolean. For example, ("tea", 20, 0, 1, true) sends key_word tea,
        // limit 20, offset 0, sort_type 1 and has_coupon true.
        param.put("key_word", keyWord);
        param.put("limit", limit);
        param.put("offset", offset);
        param.put("sort_type", sortType);//排序方式
        param.put("has_coupon", hasCoupon);//是否有券

        return httpExecutor.postWithObservable(createUrl(SEARCH_SHOP_URL), param, ShopListEntity.class, false, true);
    }

}
