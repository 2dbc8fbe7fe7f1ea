/*
 * Serializable data holder for one ad as the ad repository returns it, carrying its identifiers,
 * provider, effect, material, click and report URL lists, deletion id, type, seat and description.
 * Every field is mutable through plain getters and setters. Equality and hashing look only at id,
 * reportUrls and mid, so two entries that differ only in material, type, seat or description count
 * as the same ad.
 */
package com.ixvirio.app.domain.model.ad;

import java.io.Serializable;
import java.util.List;

public class AdInfo implements Serializable {
    private String id;
    private AdProvider provider;
    private AdEffect effect;
    private AdMaterial material;
    private List<String> clickUrls;
    private List<String> reportUrls;
    /**
     * Plain int, so an ad built without a deletion id reads back 0 rather than null.
     */
    private int deletedId;
    private int adType;
    private int adSeat;

    private String desc;

    /**
     * Lists the ad's fields for logs, but leaves out adType and adSeat, so those two never show up
     * in logged output.
     */
    @Override
    public String toString() {
        return "AdInfo{" +
                "id='" + id + '\'' +
                ", provider=" + provider +
                ", effect=" + effect +
                ", material=" + material +
                ", clickUrls=" + clickUrls +
                ", reportUrls=" + reportUrls +
                ", desc='" + desc + '\'' +
                ", deletedId=" + deletedId +
                ", mid='" + mid + '\'' +
                '}';
    }

    /**
     * Declared below toString, but it is one of the three fields that equals and hashCode depend
     * on.
     */
    private String mid;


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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AdProvider getProvider() {
        return provider;
    }

    public void setProvider(AdProvider provider) {
        this.provider = provider;
    }

    public AdEffect getEffect() {
        return effect;
    }

    public void setEffect(AdEffect effect) {
        this.effect = effect;
    }

    public AdMaterial getMaterial() {
        return material;
    }

    public void setMaterial(AdMaterial material) {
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

    /**
     * Compares only id, reportUrls and mid, and two null values count as a match. The getClass
     * check means an instance of a subclass is never equal to a plain AdInfo. For example, two ads
     * with id "a", equal report lists and null mid are equal even when their materials differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdInfo adInfo = (AdInfo) o;

        if (id != null ? !id.equals(adInfo.id) : adInfo.id != null) return false;
        if (reportUrls != null ? !reportUrls.equals(adInfo.reportUrls) : adInfo.reportUrls != null)
            return false;
        return mid != null ? mid.equals(adInfo.mid) : adInfo.mid == null;
    }

    /**
     * Uses the same three fields as equals, with null counting as 0, so equal objects hash alike.
     * Since the fields are mutable, changing id, reportUrls or mid while the object sits in a
     * hash-based collection makes later lookups miss it.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (reportUrls != null ? reportUrls.hashCode() : 0);
        result = 31 * result + (mid != null ? mid.hashCode() : 0);
        return result;
    }
}
