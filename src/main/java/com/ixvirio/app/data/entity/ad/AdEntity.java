/*
 * Holds one advertisement as Gson decodes it from JSON: scalar ids and numbers, nested provider,
 * effect and material objects, and lists of click and report URLs. Each field is read and written
 * only through plain accessors.
 */
package com.ixvirio.app.data.entity.ad;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdEntity {

    /**
     * JSON "id" goes into deletedId, while the string "ad_id" is what getId returns.
     * AdEntityDataMapper copies the two into separate AdInfo fields, so swapping them would mix up
     * the values.
     */
    @SerializedName("id")
    private int deletedId;

    @SerializedName(value = "ad_id")
    private String id;

    @SerializedName("provider")
    private AdProviderEntity provider;

    @SerializedName("effect")
    private AdEffectEntity effect;

    @SerializedName("material")
    private AdMaterialEntity material;

    @SerializedName("click_url")
    private List<String> clickUrls;

    @SerializedName("report_url")
    private List<String> reportUrls;

    /**
     * Starts as an empty string, and a payload with no "mid" key keeps it because the class has an
     * implicit no-arg constructor for Gson to run. An explicit JSON null would still replace it
     * with null.
     */
    @SerializedName("mid")
    private String mid = "";

    /**
     * adSeat and adType are primitive ints, so a missing key reads as 0. The repository's deleteAd
     * overloads take seat and type as separate arguments.
     */
    @SerializedName("ads_seat")
    private int adSeat;

    @SerializedName("ads_type")
    private int adType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AdProviderEntity getProvider() {
        return provider;
    }

    public void setProvider(AdProviderEntity provider) {
        this.provider = provider;
    }

    public AdEffectEntity getEffect() {
        return effect;
    }

    public void setEffect(AdEffectEntity effect) {
        this.effect = effect;
    }

    public AdMaterialEntity getMaterial() {
        return material;
    }

    public void setMaterial(AdMaterialEntity material) {
        this.material = material;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }

    public void setClickUrls(List<String> clickUrls) {
        this.clickUrls = clickUrls;
    }

    public List<String> getReportUrls() {
        return reportUrls;
    }

    public void setReportUrls(List<String> reportUrls) {
        this.reportUrls = reportUrls;
    }

    public int getDeletedId() {
        return deletedId;
    }

    public void setDeletedId(int deletedId) {
        this.deletedId = deletedId;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public int getAdSeat() {
        return adSeat;
    }

    public void setAdSeat(int adSeat) {
        this.adSeat = adSeat;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }
}
