/*
 * Collects the mall home-page response: banners, scenes, rush items, hot and new products, topics,
 * a notice text and two counters. Each @JsonParser element name matches a setter here. The array
 * setters take a JSONArray, the hots and news setters take an object holding a products array, and
 * setRushes takes an object; each builds its nested beans from the JSON. The getters return the
 * built arrays as stored. A list setter given null or an empty array leaves its field unchanged,
 * which is null by default.
 */
package com.ixvirio.app.classes.street.model;

import com.ixvirio.app.annotation.json.JsonBean;
import com.ixvirio.app.annotation.json.JsonElement;
import com.ixvirio.app.annotation.json.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商城首页数据
 */
@JsonParser(elements = {
        @JsonElement(name = "BannersTop", key = "banners_top"),
        @JsonElement(name = "Scenes", key = "scenes"),
        @JsonElement(name = "Rushes", key = "rushes"),
        @JsonElement(name = "BannersMiddle", key = "banners_middle"),
        @JsonElement(name = "NoticeBoard", key = "notice_board"),
        @JsonElement(name = "CartCount", key = "cart_count"),
        @JsonElement(name = "SceneColumnCount", key = "scene_column_count"),
        @JsonElement(name = "News", key = "news"),
        @JsonElement(name = "Hots", key = "hots"),
        @JsonElement(name = "Topics", key = "topics")
})
public class IndexResult extends JsonBean {
    /**
     * 通知文字
     */
    private String noticeBoard = "";
    /**
     * 购物车数量
     */
    private int cartCount = 0;
    /**
     * 分类列数
     */
    private int sceneColumnCount = 0;
    /**
     * 广告
     */
    private Banner[] banners_top;
    /**
     * 分类标签
     */
    private Scene[] scenes;

    /**
     * 可抢购
     */
    private Rushes rushes;

    /**
     * 首页banner下面
     */
    private Banner[] banners_middle;

    /**
     *特卖， 热销
     */
    private Product[] hots;

    /**
     * 上新， 最新
     */
    private Product[] news;

    /**
     * topic 列表
     */
    private Topics[] topics;

    /**
     * 构造方法
     */
    public IndexResult() {
    }

    public IndexResult(JSONObject json) {

        try {
            // Parse errors are printed and swallowed. Fields already set keep their values, and
            // the rest keep their defaults: an empty notice and zero counts.
            this.fromJson(IndexResult.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return the topics
     */
    public Topics[] getTopics() {
        return topics;
    }

    /**
     * @param topics the topics to set
     */
    public void setTopics(JSONArray topics) {
        // Null or empty input keeps the current value. Unlike the banner and scene setters,
        // elements are not null-checked: a non-object element reaches the Topics constructor as
        // null.
        if (topics != null && topics.length() > 0) {
            this.topics = new Topics[topics.length()];
            for (int i = 0; i < topics.length(); i++) {
                JSONObject topicsObj = topics.optJSONObject(i);
                this.topics[i] = new Topics(topicsObj);
            }
        }
    }

    /**
     * @return the banners_top
     */
    public Banner[] getBannersTop() {
        return banners_top;
    }

    /**
     * @param banners_top the banners_top to set
     */
    public void setBannersTop(JSONArray banners_top) {
        if (banners_top != null && banners_top.length() > 0) {
            // The array keeps the JSON length, so a slot whose element is not an object stays
            // null. Example: [{...}, "x", {...}] gives three slots with index 1 null, and callers
            // must skip nulls.
            Banner[] banners =  new Banner[banners_top.length()];
            for (int i = 0; i < banners_top.length(); i++) {
                JSONObject bannersTopObj = banners_top.optJSONObject(i);
                if (bannersTopObj != null) {
                    Banner item = new Banner(bannersTopObj);
                    banners[i] = item;
                }
            }
            // Assigned only after the loop, so the field switches from the old array to the
            // complete new one in one step.
            this.banners_top = banners;
        }
    }

    /**
     * @return the scenes
     */
    public Scene[] getScenes() {
        return scenes;
    }

    /**
     * @param scenes the scenes to set
     */
    public void setScenes(JSONArray scenes) {
        if (scenes != null && scenes.length() > 0) {
            // Same rule as setBannersTop: null or empty input changes nothing, and non-object
            // elements leave null slots.
            Scene[] scensStruct = new Scene[scenes.length()];
            for (int i = 0; i < scenes.length(); i++) {
                JSONObject scenObj = scenes.optJSONObject(i);
                if (scenObj != null) {
                    Scene scenItem = new Scene(scenObj);
                    scensStruct[i] = scenItem;
                }
            }
            this.scenes = scensStruct;
        }
    }

    /**
     * @return the rushes
     */
    public Rushes getRushes() {
        return rushes;
    }

    /**
     * @param rushes the rushes to set
     */
    public void setRushes(JSONObject rushes) {
            // No null check: a new Rushes is built and replaces the old one even when rushes is
            // null.
            this.rushes = new Rushes(rushes);
    }

    /**
     * @return the banners_middle
     */
    public Banner[] getBannersMiddle() {
        return banners_middle;
    }

    /**
     * @param banners_middle the banners_middle to set
     */
    public void setBannersMiddle(JSONArray banners_middle) {
        if (banners_middle != null && banners_middle.length() > 0) {
            // Same building rule as setBannersTop, applied to the middle banners.
            Banner[] banners =  new Banner[banners_middle.length()];
            for (int i = 0; i < banners_middle.length(); i++) {
                JSONObject bannersTopObj = banners_middle.optJSONObject(i);
                if (bannersTopObj != null) {
                    Banner item = new Banner(bannersTopObj);
                    banners[i] = item;
                }
            }
            this.banners_middle = banners;
        }
    }

    /**
     * @return the hots
     */
    public Product[] getHots() {
        return hots;
    }

    /**
     * @param hots the hots to set
     */
    public void setHots(JSONObject hots) {
        if (hots != null) {
            // Products come from the nested products key, not from hots itself. For example,
            // {"products":[{...},{...}]} yields two Product entries. A missing or empty products
            // array keeps the current value.
            JSONArray hotsArr = hots.optJSONArray("products");
            if (hotsArr != null && hotsArr.length() > 0) {
                Product[] hotsItems =  new Product[hotsArr.length()];
                for (int i = 0; i < hotsArr.length(); i++) {
                    JSONObject hotsObj = hotsArr.optJSONObject(i);
                    if (hotsObj != null) {
                        Product item = new Product(hotsObj);
                        hotsItems[i] = item;
                    }
                }
                // The whole array is replaced, as in the banner setters; entries are never merged.
                this.hots = hotsItems;
            }
        }
    }

    /**
     * @return the news
     */
    public Product[] getNews() {
        return news;
    }

    /**
     * @param news the news to set
     */
    public void setNews(JSONObject news) {
        if (news != null) {
            // Same nested products lookup as setHots; non-object elements leave null slots.
            JSONArray newsArr = news.optJSONArray("products");
            if (newsArr != null && newsArr.length() > 0) {
                Product[] newsItems =  new Product[newsArr.length()];
                for (int i = 0; i < newsArr.length(); i++) {
                    JSONObject newsObj = newsArr.optJSONObject(i);
                    if (newsObj != null) {
                        Product item = new Product(newsObj);
                        newsItems[i] = item;
                    }
                }
                this.news = newsItems;
            }
        }
    }


    /**
     * 设置noticeboard
     */
    public void setNoticeBoard(String noticeboard) {
        // Accepts null, which replaces the empty-string default.
        this.noticeBoard = noticeboard;
    }


    /**
     * 获取 noticeboard
     */
    public String getNoticeBoard() {
        // Returns "" until a notice is set, so callers get an empty string rather than null by
        // default, unless null was set explicitly.
        return this.noticeBoard;
    }

    /**
     * 设置 cart count
     */
    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    /**
     * 获得 cart count
     */
    public int getCartCount() {
        return this.cartCount;
    }


    /**
     * 设置 scene column count
     */
    public void setSceneColumnCount(int sceneColumnCount) {
        // No range check; any int, including 0 or a negative, is stored as given.
        this.sceneColumnCount = sceneColumnCount;
    }

    /**
     * 获得 scene column count
     */
    public int getSceneColumnCount() {
        return this.sceneColumnCount;
    }
}
