/*
 * Drives the launcher screen from locally cached settings and hands each result to LauncherView;
 * it also starts a report request through LauncherRepository. getConfig turns a stored SDK ad
 * config into an entity with Gson and passes it to the view. getMemberConfig decides whether a
 * stored member launch background can be shown from Glide's disk cache, tells the view which url
 * to show, and returns whether a cached image was used.
 */
package com.dorrotro.feature.launcher.presenter;

import com.dorrotro.common.entity.ad.SDKAdEntity;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.framwork.BasePresenter;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.feature.launcher.repository.LauncherRepository;
import com.dorrotro.feature.launcher.view.LauncherView;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.ScreenUtils;
import com.dorrotro.lib.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LauncherPresenter extends BasePresenter {
    protected final LauncherView launcherView;
    protected final LauncherRepository accountRepository;

    /**
     * Keeps its own typed references to the view and repository as well as passing them to
     * BasePresenter, so their methods can be called directly.
     */
    public LauncherPresenter(LauncherView v, LauncherRepository m) {
        super(v, m);
        this.launcherView = v;
        this.accountRepository = m;
    }

    public void getConfig(){
        // No request is made here: only the locally stored JSON is read, and whatever Gson
        // produces goes straight to the view.
        SDKAdEntity sdkAdEntity = AppTools.getGson().fromJson(SPTools.getAppSP().getString("sdk_config"), SDKAdEntity.class);
        launcherView.showSdkAdPage(sdkAdEntity);
    }

    public void getOppoReport(){
        // The anonymous subscriber overrides nothing, so the report's result is handled only by
        // DefaultSubscriber's own callbacks.
        accountRepository.getOppoReport(new DefaultSubscriber<String>(){
        });
    }

    public void getSingleHomeAd(){

    }

    /**
     * 会员开屏
     */
    public boolean getMemberConfig(){
        // When the config is missing or empty, the method returns false without calling the view.
        String bgJson = SPTools.getUserSP().getString("launch_bg_key_config", null);
        LogUtil.d("自定义开屏loadCustomBg {}", bgJson);
        boolean isCustom = false;
        if(!StringUtils.isEmpty(bgJson)){
            try {
                JSONObject jsonObject = new JSONObject(bgJson);
                LogUtil.d(true,"Launch custom local config string, {}. ", bgJson);
                // When is_valid is absent or false, the method also returns false without calling
                // the view.
                if(jsonObject.optBoolean("is_valid", false)){
                    // A stored ad-free status of 0 turns off the custom background. A missing key
                    // counts as 1 and lets it through.
                    int adStatus = SPTools.getUserSP().getInt("sp_ad_free_status", 1);
                    if(adStatus == 0){
                        return false;
                    }
                    JSONObject screenObject = jsonObject.optJSONObject("screen");
                    if(screenObject != null){
                        String url = screenObject.optString("url");
                        if(!StringUtils.isEmpty(url)){
                            isCustom = true;
                            LogUtil.d(true, "Launch custom local config accepted, looking for {}. ", url);
                            // The background is shown only from Glide's disk cache. The original
                            // url is tried first, then the screen-sized variant; a hit on either
                            // returns true.
                            if(GlideAppTools.hasDiskCacheFile(url)){
                                LogUtil.d("自定义开屏：{}", url);
                                LogUtil.d(true, "自定义开屏 displaying {}", url);
                                launcherView.showMemberBackground(url);
                            }
                            else{
                                LogUtil.d("自定义开屏：{}不存在原图", url);
                                LogUtil.d(true, "自定义开屏 displaying error url:{} 不存在原图", url);
                                // Derives the screen-sized url from the original url, the screen
                                // width and height and the argument 95, and checks the cache for
                                // that url instead.
                                String tailerUrl = ImageTools.getImageUrl(url, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), 95);
                                if(GlideAppTools.hasDiskCacheFile(tailerUrl)){
                                    LogUtil.d("自定义开屏：{}", tailerUrl);
                                    LogUtil.d(true, "自定义开屏 displaying {}", tailerUrl);
                                    launcherView.showMemberBackground(tailerUrl);
                                }
                                else{
                                    LogUtil.d("自定义开屏：{}不存在裁剪图", tailerUrl);
                                    LogUtil.d(true, "自定义开屏 displaying error url:{} 不存在裁剪图", tailerUrl);
                                    // When neither url is cached, submit() starts loading the
                                    // original into Glide with no target. The view still gets the
                                    // original url, and the result is reset to false.
                                    GlideApp.with(launcherView.content()).load(url).submit();
                                    launcherView.showMemberBackground(url);
                                    isCustom = false;
                                }
                            }
                        }
                        else{
                            // A screen object with an empty url sends null to the view and returns
                            // false.
                            launcherView.showMemberBackground(null);
                        }
                    }
                    else{
                        // A missing screen object is handled the same way: null goes to the view
                        // and the method returns false.
                        launcherView.showMemberBackground(null);
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is logged, null goes to the view, and the method returns false.
                LogUtil.e(e.getMessage());
                launcherView.showMemberBackground(null);
            }
        }
        // True only when a disk-cached image, original or resized, was handed to the view.
        return isCustom;
    }

}
