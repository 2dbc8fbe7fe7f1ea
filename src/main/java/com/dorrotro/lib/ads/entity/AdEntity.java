package com.dorrotro.lib.ads.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One ad of the ad server's reply: what it shows (material), what a tap does (effect), who gives it,
 * the addresses its events are reported to (tracks), and for how many seconds it may be cached.
 * requestApi and requestSite tell which request brought it; the report flags keep a show or click
 * from being reported twice.
 */
public class AdEntity implements Serializable {
    private String adid;
    private String mid;
    @SerializedName("cache_ts")
    private long cacheTs;
    private MaterialEntity material;
    private EffectEntity effect;
    private ProviderEntity provider;
    private TracksEntity tracks;
    private ReporterEntity reporter;
    @SerializedName("request_api")
    private String requestApi;
    @SerializedName("request_site")
    private int requestSite;
    private transient boolean reportShow;
    private transient boolean reportClick;

    public String getAdid() {
        return adid;
    }

    public String getMid() {
        return mid;
    }

    public long getCacheTs() {
        return cacheTs;
    }

    public MaterialEntity getMaterial() {
        return material;
    }

    public EffectEntity getEffect() {
        return effect;
    }

    public ProviderEntity getProvider() {
        return provider;
    }

    public TracksEntity getTracks() {
        return tracks;
    }

    public ReporterEntity getReporter() {
        return reporter;
    }

    public String getRequestApi() {
        return requestApi;
    }

    public void setRequestApi(String requestApi) {
        this.requestApi = requestApi;
    }

    public int getRequestSite() {
        return requestSite;
    }

    public void setRequestSite(int requestSite) {
        this.requestSite = requestSite;
    }

    public boolean isReportShow() {
        return reportShow;
    }

    public void setReportShow(boolean reportShow) {
        this.reportShow = reportShow;
    }

    public boolean isReportClick() {
        return reportClick;
    }

    public void setReportClick(boolean reportClick) {
        this.reportClick = reportClick;
    }

    @Override
    public String toString() {
        return "AdEntity{adid='" + adid + "', mid='" + mid + "', requestApi='" + requestApi + "', site=" + requestSite + '}';
    }

    /** What the ad shows. */
    public static class MaterialEntity implements Serializable {
        private String title;
        private String desc;
        @SerializedName("btn_text")
        private String btnText;
        @SerializedName("image_list")
        private List<ResourceEntity> imageList;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getBtnText() {
            return btnText;
        }

        public List<ResourceEntity> getImageList() {
            return imageList;
        }
    }

    /** What a tap on the ad does, and how long it shows. */
    public static class EffectEntity implements Serializable {
        private int action;
        @SerializedName("show_type")
        private int showType;
        private int duration;
        @SerializedName("landing_url")
        private String landingUrl;
        private String deeplink;

        public int getAction() {
            return action;
        }

        public int getShowType() {
            return showType;
        }

        public int getDuration() {
            return duration;
        }

        public String getLandingUrl() {
            return landingUrl;
        }

        public String getDeeplink() {
            return deeplink;
        }
    }

    /** The addresses that each event of the ad is reported to. */
    public static class TracksEntity implements Serializable {
        private List<String> show;
        private List<String> click;
        @SerializedName("download_start")
        private List<String> downloadStart;
        private List<String> downloaded;
        @SerializedName("install_start")
        private List<String> installStart;
        private List<String> installed;
        private List<String> play;

        public List<String> getShow() {
            return show;
        }

        public List<String> getClick() {
            return click;
        }

        public List<String> getDownloadStart() {
            return downloadStart;
        }

        public List<String> getDownloaded() {
            return downloaded;
        }

        public List<String> getInstallStart() {
            return installStart;
        }

        public List<String> getInstalled() {
            return installed;
        }

        public List<String> getPlay() {
            return play;
        }
    }

    /** Where the ad's giver wants its show reported. */
    public static class ReporterEntity implements Serializable {
        @SerializedName("report_url")
        private String reportUrl;

        public String getReportUrl() {
            return reportUrl;
        }
    }
}
