/*
 * Holds one ad record as Gson maps it from JSON, each field tied to a snake_case key through
 * @SerializedName, so Java names may change but the annotation strings must match the JSON.
 * Serializable lets the record travel in bundles and intents, which works only if EffectEntity,
 * MaterialEntity and ProviderEntity are serializable too.
 */
package com.dorrotro.common.entity.ad;

import com.google.gson.annotations.SerializedName;

import com.dorrotro.lib.ads.entity.AdEntity.MaterialEntity;
import com.dorrotro.lib.ads.entity.ProviderEntity;

import java.io.Serializable;
import java.util.List;

public class AdEntity implements Serializable {
    /**
     * A key absent from the JSON leaves its String or list field null and its int field 0.
     */
    @SerializedName("ad_id")
    private String adId;

    @SerializedName("ads_seat")
    private int adsSeat;

    @SerializedName("ads_type")
    private int adsType;

    /**
     * The getters return the stored lists themselves, so a caller that changes one changes this
     * record.
     */
    @SerializedName("click_url")
    private List<String> clickUrl;

    @SerializedName("effect")
    private EffectEntity effect;

    /**
     * A separate int from the string adId; both are kept as sent.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("material")
    private MaterialEntity material;

    @SerializedName("mid")
    private String mid;

    @SerializedName("provider")
    private ProviderEntity provider;

    @SerializedName("report_url")
    private List<String> reportUrl;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public int getAdsSeat() {
        return adsSeat;
    }

    public void setAdsSeat(int adsSeat) {
        this.adsSeat = adsSeat;
    }

    public int getAdsType() {
        return adsType;
    }

    public void setAdsType(int adsType) {
        this.adsType = adsType;
    }

    public EffectEntity getEffect() {
        return effect;
    }

    public void setEffect(EffectEntity effect) {
        this.effect = effect;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public MaterialEntity getMaterial() {
        return material;
    }

    public void setMaterial(MaterialEntity material) {
        this.material = material;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public ProviderEntity getProvider() {
        return provider;
    }

    public void setProvider(ProviderEntity provider) {
        this.provider = provider;
    }

    public List<String> getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(List<String> clickUrl) {
        this.clickUrl = clickUrl;
    }

    public List<String> getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(List<String> reportUrl) {
        this.reportUrl = reportUrl;
    }
}
