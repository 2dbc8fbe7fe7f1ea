package com.dorrotro.app.router;

import android.net.Uri;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.router.UriTransformer;
import com.dorrotro.lib.router.Utils;
import com.dorrotro.lib.utils.StringUtils;

public class IxvirioUriTransformer implements UriTransformer {
    @Override
    public String transform(String uri) {
        //此处处理特殊逻辑：uri中路由字段前必须是':///'才能匹配到目的地，否则无法匹配
        LogUtil.d("transform start uri:{}", uri);
        int index = uri.indexOf("?");
        index = (index < 0) ? uri.length() : index;
        // Only the part before "?" is searched, so a "://" inside a query value such as a url
        // parameter is not taken for a scheme.
        String hPath = uri.substring(0, index);
        //处理网络地址【http】如果传入的uri没有scheme(://),我们认为他是App:///或者/打头的内部路由
        if (!hPath.contains("://")) {
            if (!uri.startsWith("/")) {
                uri = "/" + uri;
            }
            // Example: "user/profile?id=1" gets a leading slash and then the app scheme, ending as
            // "<scheme>:///user/profile?id=1".
            uri = AppTools.getAppScheme() + "://" + uri;
        } else if (!hPath.contains(":///")) {
            uri = uri.replaceFirst("://", ":///");
        }
        //处理.符号路由的路由表匹配不到问题(Host部分可能含.【饭圈】)，此处简单处理连路由表也传进来
        String path = Utils.getRouterPath(Uri.parse(uri));
        if (!StringUtils.isEmpty(path) && path.contains(".") && path.startsWith("/")) {
            //如果含有.且以/打头的可能需要干掉Host部分
            return uri.replaceFirst("/", "");
        }
        return uri;
    }
}
