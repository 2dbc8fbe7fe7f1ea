/*
 * Shows a prompt message as HTML whose links are made clickable: onBindViewHolder hides the text
 * for the account the message marks as hidden, otherwise sets the text built by getClickableHtml.
 * getClickableHtml parses the content and passes each link span to setLinkClickable, which swaps
 * it for a ClickableSpan that posts an event, ignores the link or opens it through Router.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.social.chat.event.MsgClickEvent;
import com.ixvirio.app.social.chat.model.MessageModel;
import com.ixvirio.app.social.chat.viewholders.PromptTextViewHolder;
import com.ixvirio.app.social.utils.html.HtmlUtil;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;
import com.ixvirio.recycleradapter.BindViewHolder;

import java.util.List;

@BindViewHolder(viewHolder = PromptTextViewHolder.class)
public class PromptTextMessage extends BaseMessage<PromptTextViewHolder> {
    @Override
    public void onBindViewHolder(Context context,
                                 PromptTextViewHolder holder,
                                 MessageModel messageModel,
                                 int displayPos,
                                 AbsRegisterRecyclerViewAdapter<PromptTextViewHolder> adapter, List<Object> payloads) {
        super.onBindViewHolder(context, holder, messageModel, displayPos, adapter, payloads);
        // The message's hide value is compared with the signed-in account's uid; on a match the
        // text is hidden.
        if (messageModel.getMessageObject().getHide() == AccountManager.getAccount().getUid()) {
            LogUtil.d("wcchat 隐藏的富文本内容：{}", messageModel.getMessageObject().getContent());
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(getClickableHtml(context, messageModel.getMessageObject().getContent()));
            // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the
            // links render but do nothing.
            holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private CharSequence getClickableHtml(Context context, String content) {
        LogUtil.d("wcchat 解析的富文本内容：{}", content);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(HtmlUtil.fromHtml(content));
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, HtmlUtil.fromHtml(content).length(), URLSpan.class);
        if (urls.length == 0) {
            LogUtil.d("wcchat 解析的富文本内容url为0");
            // Without links, the content is reparsed after turning literal backslash-n and
            // backslash-r sequences into real line breaks; the branch with links keeps them as
            // written.
            return HtmlUtil.fromHtml(content.replace("\\n", "\n").replace("\\r", "\r"));
        } else {
            for (final URLSpan urlSpan : urls) {
                setLinkClickable(context, clickableHtmlBuilder, urlSpan);
            }
            return clickableHtmlBuilder;
        }

    }

    /**
     * Replaces the URLSpan with a ClickableSpan over the same range and with the same flags.
     */
    private void setLinkClickable(final Context context, final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        // Routes a tap by URL content: the pursue-alert URL posts onChaseClick on MsgClickEvent
        // via the main-thread event bus, the general-settings URL does nothing, and any other URL
        // is opened by Router.
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                if (urlSpan.getURL().contains("wucai://wucai.event.msg.pursue-alert")) {
                    EventBus.postMain(MsgClickEvent.class).onChaseClick();
                } else if (urlSpan.getURL().contains("wucai://wucai.router.setting.general")) {
                    // links to the general settings page are ignored
                } else {
                    // Any exception from Router is caught and printed, so the tap does not throw.
                    try {
                        LogUtil.d("wcchat 跳转地址链接：{}", urlSpan.getURL());
                        Router.createStationWithUri(urlSpan.getURL()).start(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Removing the URLSpan first leaves only the ClickableSpan over the range, so the default
        // URL handling does not also fire.
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }




}
