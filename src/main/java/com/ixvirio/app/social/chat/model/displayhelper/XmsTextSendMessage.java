/*
 * Binds an HTML chat message to XmsTextSendViewHolder, with the same link handling as
 * XmsTextMessage. getClickableHtml turns the content into spanned text and swaps every URLSpan for
 * a ClickableSpan whose onClick chooses a route. A party-enter URL is decoded and its number after
 * the first '=' goes to PartyCommon.followToRoom. Any other URL starts a Router station with the
 * bound Context. The spanned text goes into tvContent with LinkMovementMethod so that taps are
 * delivered.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.dorrotro.common.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.social.chat.model.MessageModel;
import com.ixvirio.app.social.chat.viewholders.XmsTextSendViewHolder;
import com.ixvirio.app.social.utils.html.HtmlUtil;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;
import com.ixvirio.recycleradapter.BindViewHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * Registers XmsTextSendViewHolder as the holder for this helper, matching the generic argument of
 * BaseMessage.
 */
@BindViewHolder(viewHolder = XmsTextSendViewHolder.class)
public class XmsTextSendMessage extends BaseMessage<XmsTextSendViewHolder> {

    @Override
    public void onBindViewHolder(Context context, XmsTextSendViewHolder holder,
                                 MessageModel message, int displayPos,
                                 AbsRegisterRecyclerViewAdapter<XmsTextSendViewHolder> adapter,
                                 List<Object> payloads) {
        super.onBindViewHolder(context, holder, message, displayPos, adapter, payloads);

        holder.tvContent.setText(getClickableHtml(context, message.getMessageObject().getContent()));
        // LinkMovementMethod is what hands a tap on the text to the ClickableSpan under it;
        // without it the links stay inert.
        holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private CharSequence getClickableHtml(final Context context, String html) {
        LogUtil.d("wcchat 小秘书的富文本内容：{}", html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(HtmlUtil.fromHtml(html));
        // Looks for URLSpans over the whole range, using the length of a fresh parse of the same
        // html as the end bound.
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, HtmlUtil.fromHtml(html).length(), URLSpan.class);
        if (urls.length == 0) {
            // This branch runs only when no link was found. It re-parses after replacing each
            // two-character sequence backslash-n or backslash-r with the real control character,
            // so "x\ny" written with a literal backslash shows on two lines.
            return HtmlUtil.fromHtml(html.replace("\\n", "\n").replace("\\r", "\r"));
        }

        for (final URLSpan span : urls) {
            // All replacements happen on the one builder passed in, and that builder is what this
            // method returns.
            setLinkClickable(context, clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }


    private void setLinkClickable(final Context context, final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                LogUtil.d("跳转地址链接：{}", urlSpan.getURL());

                // Worked case: decoding "...?id=45" and splitting on '=' gives "45" at index 1, so
                // followToRoom(45) is called, and "0" leads to no call. A URL with no '=' fails at
                // index 1, and one like id=4&y=5 yields "4&y", which parseInt throws on. The
                // multi-catch below absorbs both.
                if (urlSpan.getURL().contains("ixvirio://ixvirio.party.enter")) {
                    try {
                        String decode = URLDecoder.decode(urlSpan.getURL(), "UTF-8");
                        LogUtil.d("跳转地址链接：{}", decode);
                        String[] split = decode.split("=");
                        if (!split[1].equals("0")) {
                            PartyCommon.followToRoom(Integer.parseInt(split[1]));
                        }
                    } catch (UnsupportedEncodingException | RuntimeException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Router.createStationWithUri(urlSpan.getURL()).start(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Delegates to ClickableSpan, so the link is drawn in the link colour and
                // underlined.
                super.updateDrawState(ds);
            }
        };

        // The old URLSpan must go, since it is a ClickableSpan too. The replacement then reuses
        // its exact start, end and flags, so the span covers the same text and behaves the same
        // when that text is edited.
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    class NoUnderLineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws its range with no underline.
            ds.setUnderlineText(false);
        }
    }
}
