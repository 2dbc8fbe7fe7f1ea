package com.ixvirio.app.feature.forum.view.flutter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.feature.forum.event.OpenRechargeCoinDialogEvent;
import com.ixvirio.app.feature.photopreview.view.impl.SavePreviewPager;

import java.util.List;
import java.util.Map;

public class PageRouter {
 
    public static final String GARDEN_PAGE = "flutter://garden_page";

    public static final String PUBLISH_SHOW_HOME_PAGE = "flutter://show_love_home_page";

    public static final String PUBLISH_SHOW_LOVE_PAGE = "flutter://show_love_type_page";

    private static final String WEBVIEW_PAGE = "webview";

    public static final String NATIVE_PAGE = "native";

    public static final String NATIVE_HOME_PAGE = "native_home";

    private static final String BROWSER_PAGE = "browser://";

    private static final String IMAGE_BROWSER_PAGE = "ixvirio.imageBrowser";

    public static final String FLUTTER_OPEN_RECHARGE_DIALOG = "ixvirio://ixvirio.RechargeDialog";

    /**
     * Request code used by the three-argument overload.
     */
    public static final int FLUTTER_REQUEST_CODE = 10086;

    public static final String FLUTTER_RESULT_KEY = "flutter_result_key";

    public static boolean openPageByUrl(Context context, String URL, Map params) {
        return openPageByUrl(context, URL, FLUTTER_REQUEST_CODE, params);
    }

    public static boolean openPageByUrl(Context context, String URL, int requestCode, Map params) {
        LogUtil.d("karma url={}; openPageByUrl={}; params={}", URL, URL.split("\\?")[0], params);

        try {
            // Substring test, so any URL containing "flutter" anywhere is sent to FlutterBoost
            // before the other checks.
            if (URL.contains("flutter")) {
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .pageName(URL)
                        .arguments(params)
                        .requestCode(requestCode)
                        .build();
                FlutterBoost.instance().open(options);
                return true;
            } else if (URL.contains("webview")) {
                // params must hold a String "url"; a null params map or a value of another type
                // throws and ends in return false.
                Router.Common.createWebViewStation().setUrl((String) params.get("url"))
                        .start(context);
                return true;
            } else if (URL.startsWith(BROWSER_PAGE)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Needed because context may not be an Activity, and starting an activity from
                // such a context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri content_url;
                // Parse or launch errors are printed only, so this branch still returns true even
                // when nothing opened.
                try {
                    content_url = Uri.parse((String) params.get("url"));
                    intent.setData(content_url);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (URL.contains(NATIVE_HOME_PAGE)) {
                Router.Home.createHomeStation()
                        .setAnimal(2,8)
                        .start(context);
                return true;
            } else if (URL.contains(NATIVE_PAGE)) {
                // A missing fid or a non-Integer value throws here and the outer catch returns
                // false.
                int fid = (Integer) params.get("fid");
                Router.Forum
                        .createForumUserStation()
                        .setUserId(fid)
                        .start(context);
                return true;
            } else if (URL.contains(IMAGE_BROWSER_PAGE)) {
                // This branch and the recharge branch return true once they have acted.
                Intent intent = new Intent(context, SavePreviewPager.class);
                // images must be a List of Strings; it is copied into an array for the pager's
                // mImageUrls extra.
                List<String> urls = (List<String>) params.get("images");
                intent.putExtra("mImageUrls", urls.toArray(new String[urls.size()]));
                context.startActivity(intent);
                return true;
            } else if (URL.contains(FLUTTER_OPEN_RECHARGE_DIALOG)) {
                // The dialog is not opened here; an OpenRechargeCoinDialogEvent is posted through
                // EventBus, so no Context is used.
                EventBus.postMain(OpenRechargeCoinDialogEvent.class).showDialog();
                return true;
            }
        } catch (Throwable throwable) {
            return false;
        }
        // No route pattern matched.
        return false;
    }
}
