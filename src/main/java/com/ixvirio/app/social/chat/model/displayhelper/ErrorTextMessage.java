/*
 * Binds an error-notice row by rendering the message content as HTML in tvContent, and hides that
 * view when the content is empty. Each link in the HTML has its URLSpan swapped for a
 * ClickableSpan, which opens the URL through the app Router instead of the default URLSpan
 * handling. Content with no links is instead parsed again after the two-character sequences
 * backslash-n and backslash-r become real line breaks.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.dorrotro.common.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.social.chat.model.MessageModel;
import com.ixvirio.app.social.chat.viewholders.ErrorTextViewHolder;
import com.ixvirio.app.social.utils.html.HtmlUtil;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;
import com.ixvirio.recycleradapter.BindViewHolder;

import java.util.List;

@BindViewHolder(viewHolder = ErrorTextViewHolder.class)
public class ErrorTextMessage extends BaseMessage<ErrorTextViewHolder> {

    @Override
    public void onBindViewHolder(Context appContext, ErrorTextViewHolder holder, MessageModel model, int position,
                                 AbsRegisterRecyclerViewAdapter<ErrorTextViewHolder> adapter, List<Object> payloads) {
        // The base bind runs first and there is no payload check here, so this text is set again
        // on partial payload binds too.
        super.onBindViewHolder(appContext, holder, model, position, adapter, payloads);
        // TextUtils.isEmpty treats null and empty content alike, and both hide the text view.
        if (TextUtils.isEmpty(model.getMessageObject().getContent())) {
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(getClickableHtml(appContext, model.getMessageObject().getContent()));
            holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());//点击事件需要该属性
        }
    }

    /**
     * 获取Html文本
     */
    private CharSequence getClickableHtml(Context context, String htmlText) {
        LogUtil.d("wcchat 错误信息的富文本内容：{}", htmlText);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(HtmlUtil.fromHtml(htmlText));
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, HtmlUtil.fromHtml(htmlText).length(), URLSpan.class);
        // With no links the builder is discarded and the escape sequences are converted before
        // parsing. That conversion is skipped when links exist.
        if (urls.length == 0) {
            return HtmlUtil.fromHtml(htmlText.replace("\\n", "\n").replace("\\r", "\r"));
        }
        // Each span is replaced in place, and the same builder, now holding ClickableSpans, is
        // returned.
        for (final URLSpan urlSpan : urls) {
            setLinkClickable(context, clickableHtmlBuilder, urlSpan);
        }
        return clickableHtmlBuilder;
    }

    /**
     * 设置链接可点击
     */
    private void setLinkClickable(final Context context, SpannableStringBuilder clickableHtmlBuilder,
                                  final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        // The URLSpan is replaced. This span covers the same range with the same flags.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Any exception from building or starting the route is caught and printed, so a
                // bad URL leaves the tap without effect instead of crashing.
                try {
                    LogUtil.d("wcchat 跳转地址链接：{}", urlSpan.getURL());
                    Router.createStationWithUri(urlSpan.getURL())
                            .start(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }
}
