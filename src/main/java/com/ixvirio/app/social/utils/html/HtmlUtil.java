package com.ixvirio.app.social.utils.html;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import com.dorrotro.common.util.CustomHtmlTagHandler;
import com.dorrotro.common.util.CustomSpanTag;

public class HtmlUtil {
    /**
     * Wraps the text in a custom root tag; on API 24+ span tags are handled by a custom tag handler.
     * Returns the raw text if parsing fails.
     */
    public static CharSequence fromHtml(String source) {
        // Null or empty input returns "", never null.
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        CharSequence content = source;
        try {
            String customTagName = "custom";
            // Example: "hi" becomes "<custom>hi</custom>".
            source = "<" + customTagName + ">" + source + "</" + customTagName + ">";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                CustomHtmlTagHandler tagHandler = new CustomHtmlTagHandler();
                tagHandler.registerTag("span", new CustomSpanTag());
                content = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, null, tagHandler);
            } else {
                content = Html.fromHtml(source);
            }
        } catch (Exception e) {
        }
        return content;
    }
}
