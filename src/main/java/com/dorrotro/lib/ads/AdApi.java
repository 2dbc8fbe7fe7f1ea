package com.dorrotro.lib.ads;

import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.ads.entity.AdRequestEntity;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad server's calls: ads for a request, the configuration, deletion, and the reports of an ad,
 * which go to the ad's own tracking addresses.
 */
class AdApi {

    private final AdRequest adRequest = new AdRequest();

    /** The request entity as query parameters, by its JSON names. */
    Map<String, ?> buildRequestParams(AdRequestEntity entity) {
        com.google.gson.Gson gson = AdManager.getInstance().getGson();
        return gson.fromJson(gson.toJson(entity), new TypeToken<HashMap<String, Object>>() {
        }.getType());
    }

    /** Asks for ads and hands on the first, each marked with the site it was asked for. */
    void requestAds(String url, final AdRequestEntity entity, final AdResponse response) {
        requestAds(url, entity, new AdsResponse() {
            @Override
            public void onSuccess(List<AdEntity> ads) {
                if (response != null) {
                    response.onSuccess(ads.get(0));
                }
            }

            @Override
            public void onError(int code, Exception error) {
                if (response != null) {
                    response.onError(code, error);
                }
            }
        });
    }

    void requestAds(String url, final AdRequestEntity entity, final AdsResponse response) {
        adRequest.get(url, buildRequestParams(entity), new AdsResponse() {
            @Override
            public void onSuccess(List<AdEntity> ads) {
                for (AdEntity ad : ads) {
                    ad.setRequestSite(entity.getSite());
                }
                if (response != null) {
                    response.onSuccess(ads);
                }
            }

            @Override
            public void onError(int code, Exception error) {
                if (response != null) {
                    response.onError(code, error);
                }
            }
        });
    }

    /** Asks for the configuration; the digest of the one held lets the server answer "unchanged". */
    void getAdConfig(String url, String digest, AdConfigResponse response) {
        Map<String, Object> params = new HashMap<>();
        params.put("digest", digest);
        adRequest.get(url, params, response);
    }

    void deleteAd(String url, AdEntity entity, AdDeleteResponse response) {
        Map<String, Object> params = new HashMap<>();
        params.put("adid", entity.getAdid());
        params.put("mid", entity.getMid());
        adRequest.post(url, params, response);
    }

    void reportShow(AdEntity entity) {
        track(entity.getTracks() == null ? null : entity.getTracks().getShow());
    }

    void reportClick(AdEntity entity) {
        track(entity.getTracks() == null ? null : entity.getTracks().getClick());
    }

    void reportInstall(AdEntity entity, boolean isDownload) {
        track(entity.getTracks() == null ? null
                : isDownload ? entity.getTracks().getInstalled() : entity.getTracks().getInstallStart());
    }

    void reportDownload(AdEntity entity, boolean isDownload) {
        track(entity.getTracks() == null ? null
                : isDownload ? entity.getTracks().getDownloaded() : entity.getTracks().getDownloadStart());
    }

    /** Reports the seconds of the ad's video played, in each address's "{sec}". */
    void reportPlayVideo(AdEntity entity, int sec) {
        List<String> urls = entity.getTracks() == null ? null : entity.getTracks().getPlay();
        if (urls != null) {
            for (String url : urls) {
                adRequest.get(url.replace("{sec}", String.valueOf(sec)));
            }
        }
    }

    private void track(List<String> urls) {
        if (urls != null) {
            for (String url : urls) {
                adRequest.get(url);
            }
        }
    }
}
