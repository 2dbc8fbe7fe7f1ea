/*
 * Holds bid limits, top bids and a price list read from JSON, with the JsonParser annotation
 * pairing each field with its JSON key. fromJson hands the object and this instance to the
 * inherited parser. Any exception is printed and not rethrown, so callers get no failure signal.
 */
package com.ixvirio.app.classes.space;

import com.ixvirio.app.annotation.json.JsonBean;
import com.ixvirio.app.annotation.json.JsonElement;
import com.ixvirio.app.annotation.json.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

@JsonParser({
    @JsonElement(field = "minbid",key = "min_bid"),
    @JsonElement(field = "maxBid",key = "max_bid"),
    @JsonElement(field = "topBids",key = "top_bids"),
    @JsonElement(field = "prices",key = "prices")
    
})
public class BidPrice extends JsonBean {
	private int minbid;
	private int maxBid;
    private int[] topBids;
    private Integer[] prices;
    
    public BidPrice(){
        
    }

    public int getMinbid() {
        return minbid;
    }

    public void setMinbid(int minbid) {
        this.minbid = minbid;
    }

    public int getMaxBid() {
        return maxBid;
    }

    public void setMaxBid(int maxBid) {
        this.maxBid = maxBid;
    }

    public int[] getTopBids() {
        return topBids;
    }

    public void setTopBids(int[] topBids) {
        this.topBids = topBids;
    }

    public Integer[] getPrices() {
        return prices;
    }

    public void setPrices(Integer[] prices) {
        this.prices = prices;
    }
    
    // Copies each array entry into a new int array via optInt, which gives 0 for an entry that is
    // not a number. An empty array leaves topBids unchanged, because the setter only runs inside
    // the loop.
    public void topBidsJsonTransformer(JSONArray array) {
    	int[] data= new int[array.length()];
        for(int i =0 ;i<array.length();i++){
            data[i] = array.optInt(i);
            this.setTopBids(data);
        }
    }
    
    // Same as topBidsJsonTransformer, but fills a boxed Integer array for prices.
    public void pricesJsonTransformer(JSONArray array) {
        Integer[] data= new Integer[array.length()];
        for(int i =0 ;i<array.length();i++){
            data[i] = array.optInt(i);
            this.setPrices(data);
        }
    }

	public void fromJson(JSONObject json) {
        try {
        	fromJson(BidPrice.class, json,this);
        } catch (Exception e) {
			e.printStackTrace();
        }
	}
}
