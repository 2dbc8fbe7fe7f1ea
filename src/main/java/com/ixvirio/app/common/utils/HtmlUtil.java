package com.ixvirio.app.common.utils;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.dorrotro.common.util.CustomHtmlTagHandler;
import com.dorrotro.common.util.CustomSpanTag;
import com.dorrotro.lib.log.LogUtil;

public class HtmlUtil {
    /**
     * 解析HTML文本，图片标签替换为图片
     *
     * @param htmlStr 待替换的文本
     * @param tv      显示图片的TextView
     * @return 替换后的文本，解析失败时返回原文本
     */
    public static CharSequence fromHtml(String htmlStr, TextView tv) {
        // Captured before the wrapper is added, so a parse failure returns the caller's text
        // unwrapped.
        CharSequence result = htmlStr;
        // Null or empty input yields an empty string, never null.
        if (TextUtils.isEmpty(htmlStr)) {
            return "";
        }
        LogUtil.d("customhtml \u89e3\u6790\u6587\u672c\u5185\u5bb9\uff1a{}", htmlStr);
        htmlStr = "<custom>" + htmlStr + "</custom>"; // 嵌套自定义标签
        try {
            // Only API 24 and above get the image getter and the span tag handler. Older versions
            // parse the plain HTML, so images and custom spans are not handled there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                MyImageGetter getter = new MyImageGetter(tv);
                Html.TagHandler handler = new CustomHtmlTagHandler(getter);
                ((CustomHtmlTagHandler) handler).registerTag("span", new CustomSpanTag());
                result = Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_LEGACY, getter, handler);
            } else {
                result = Html.fromHtml(htmlStr);
            }
        } catch (Exception e) {
            // 解析失败时保留原文本
        }
        return result;
    }
}
