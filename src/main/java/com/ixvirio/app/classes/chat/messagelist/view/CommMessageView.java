/*
 * Renders a chat item whose body is either HTML with tappable links or plain text with emoji, plus
 * an optional tips line. render picks the branch from the comm type. For "101" it passes the text
 * through getClickableHtmlNew, which swaps each URLSpan for a ClickableSpan via setLinkClickable,
 * and enables LinkMovementMethod so taps reach those spans. For any other type it inflates the
 * tips stub on first use and fills the body through the emoji factory. getMsgContentView must have
 * run before render, because render uses the text view and stub it stores, and the inflated tips
 * view is kept in a field for later renders.
 */
package com.ixvirio.app.classes.chat.messagelist.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.dorrotro.common.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.ScreenUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.input.faces.ClassicFaceFactory;
import com.ixvirio.app.classes.chat.messagelist.message.model.CommMessage;
import com.ixvirio.app.common.utils.HtmlUtil;
import com.ixvirio.app.presentation.constant.HomeHelper;
import com.ixvirio.app.presentation.home.party.PartyCommon;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

/**
 * 通用消息View
 */
public class CommMessageView extends BaseItemView {
    /**
     * HTML snippet with one inline link in the ixvirio scheme. The link's query string stays
     * percent-encoded inside the href.
     */
    public static final String MAP_TEXT = "<span style=\"font-size: 16px;line-height: 26px; color:#000000; font-family: PingFangSC-Regular;\">我已经开通了二人地图，等你来开通我们就可以查看彼此的位置守护彼此安全啦~</span><br /><br /><span style=\"color: #1E4888;font-size: 16px;\"><a href=\"ixvirio://ixvirio.map?params=%7B%22tab_bar%22%3A%22false%22%2C%22presented%22%3A%22false%22%7D\" >前往二人地图</a></span>";
    private TextView contentTextView;
    private ViewStub mViewStub;
    private TextView tvTips;
    private Context mContext;

    public CommMessageView(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View getMsgContentView() {
        View view = inflate(getContext(), R.layout.chat_item_text_message, null);
        contentTextView = view.findViewById(R.id.textMessageContent);
        // Caps bubble text width at 56% of the screen, e.g. a 1080 px screen gives (int) 604.8 =
        // 604 px.
        contentTextView.setMaxWidth((int) (ScreenUtils.getScreenWidth() * 0.56));
        // The stub is looked up in this item's own hierarchy, not in the freshly inflated content
        // view, and it is only inflated later by render.
        mViewStub = findViewById(R.id.view_tips);
        return view;
    }

    public void setImageResource(int res) {
        //nothing
    }

    /**
     * getCommType() must be non-null because equals is called on it; only the exact string "101"
     * takes the HTML-link branch.
     */
    public void render(CommMessage commMessage) {
        LogUtil.d("rowan commMessage:{} CommType:{}", commMessage.getTextContnet(), commMessage.getCommType());
        if (commMessage.getCommType().equals("101")) {
            contentTextView.setText(getClickableHtmlNew(commMessage.getTextContnet()));
            // Without LinkMovementMethod the ClickableSpans would draw but taps on them would
            // never fire.
            contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
            // A tips view inflated by an earlier non-"101" render is hidden so it does not stay
            // visible under this message.
            if (tvTips != null) {
                tvTips.setVisibility(View.GONE);
            }
        } else {
            // A ViewStub replaces itself when inflated and can be inflated only once, so the
            // result is cached in tvTips and reused afterwards.
            if (tvTips == null) {
                tvTips = (TextView) mViewStub.inflate();
            }
            if (StringUtils.isEmpty(commMessage.getTips())) {
                tvTips.setVisibility(View.GONE);
            } else {
                tvTips.setVisibility(View.VISIBLE);
                LogUtil.d("sage 富文本内容：{} {}", commMessage.getTips(), commMessage.getTextContnet());
                tvTips.setText(HtmlUtil.fromHtml(commMessage.getTips(), contentTextView));
                // Tapping the tips runs getClickableHtml on the raw tips HTML, which starts a
                // route for every link it finds; the returned text is ignored.
                tvTips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getClickableHtml(commMessage.getTips());
                    }
                });
            }
            if (!StringUtils.isEmpty(commMessage.getTextContnet())) {
                // Emoji are sized at the text size plus 4 px, e.g. 42 px text gives 46 px emoji.
                SpannableStringBuilder spannableStringBuilder =
                        ClassicFaceFactory.getInstance().getEmojiSpannableString(getContext(), commMessage.getTextContnet(),
                                (int) contentTextView.getTextSize() + 4);
                contentTextView.setText(spannableStringBuilder);
            } else {
                // Clearing explicitly stops a reused view from still showing the previous
                // message's text.
                contentTextView.setText("");
            }
        }
    }

    /**
     * Parses the HTML in compact mode on API 24+ and in legacy mode before that. For each URLSpan
     * it immediately starts a route to the span's URL in the current context, catching failures
     * per link so one bad link does not stop the rest. With no links it returns the raw string,
     * with the two-character sequences \n and \r turned into real line breaks.
     */
    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spannedHtml = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        } else {
            spannedHtml = Html.fromHtml(html);
        }
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        if (urls.length == 0) {
            return html.replace("\\n", "\n").replace("\\r", "\r");
        }
        for (final URLSpan span : urls) {
            try {
                LogUtil.d("跳转地址链接：{}", span.getURL());
                Router.createStationWithUri(span.getURL()).start(getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return clickableHtmlBuilder;
    }

    /**
     * Parses with the social HtmlUtil and replaces every URLSpan with a ClickableSpan in the
     * builder the TextView will show. Only when the parse yields no links is the input re-parsed
     * with the literal \n and \r sequences converted to real line breaks first.
     */
    private CharSequence getClickableHtmlNew(String html) {
        LogUtil.d("CHAT 富文本内容-> {}", html);
        CharSequence spannedHtml = com.ixvirio.app.social.utils.html.HtmlUtil.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, com.ixvirio.app.social.utils.html.HtmlUtil.fromHtml(html).length(), URLSpan.class);
        if (urls.length == 0) {
            return com.ixvirio.app.social.utils.html.HtmlUtil.fromHtml(html.replace("\\n", "\n").replace("\\r", "\r"));
        }
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    /**
     * 给URLSpan添加 click事件
     *
     * @param clickableHtmlBuilder
     * @param urlSpan
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        // Captures the link's range and flags before the URLSpan is removed, so the ClickableSpan
        // can take exactly the same place.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        LogUtil.d("CHAT setLinkClickable");
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                try {
                    LogUtil.d("CHAT 跳转地址链接：{}", urlSpan.getURL());
                    // For party-enter links the URL is decoded and split on '=', and the text
                    // after the first '=' is parsed as a room id. For example, ...?x=123 gives
                    // result[1] "123" and calls followToRoom(123), while "0" follows nothing.
                    if (urlSpan.getURL().contains("ixvirio://ixvirio.party.enter")) {
                        try {
                            String decodeUrl = URLDecoder.decode(urlSpan.getURL(), "UTF-8");
                            LogUtil.d("跳转地址链接：{}", decodeUrl);
                            String[] result = decodeUrl.split("=");
                            if (!result[1].equals("0")) {
                                PartyCommon.followToRoom(Integer.parseInt(result[1]));
                            }

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else if (urlSpan.getURL().contains("ixvirio.release")) {
                        // The msgTs query value is parsed as an int. A missing or non-numeric
                        // value throws, the outer catch swallows it, and the tap does nothing.
                        String msgTs = Uri.parse(urlSpan.getURL()).getQueryParameter("msgTs");
                        LogUtil.d("click msg_ts:{}", msgTs);
                        HomeHelper.relationRelease(1, Integer.parseInt(msgTs));
                    } else if (urlSpan.getURL().contains("ixvirio.LoveList")) {
                        Uri uri = Uri.parse(urlSpan.getURL());
                        String scheme = uri.getScheme();
                        String host = uri.getAuthority();
                        String plan_id = uri.getQueryParameter("plan_id");
                        String path = scheme + "://" + host;
                        LogUtil.d("click plan_id:{} --- path:{}", plan_id, path);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("plan_id", Integer.parseInt(plan_id));
                        HomeHelper.flutterJump(path, map);
                    } else {
                        // Every other URL is routed from the current foreground activity rather
                        // than from this view's context.
                        Router.createStationWithUri(urlSpan.getURL()).start(AppUtils.currentActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // super runs first and sets the default link colour and underline, so the two calls
            // after it override both.
            @Override
            public void updateDrawState(TextPaint ds) { // override updateDrawState
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // set to false to remove underline
                ds.setColor(Color.parseColor("#1E4888")); // 设置颜色，并且去掉下划线
            }
        };
        // Every URLSpan within the range is removed, not only this one, so only the ClickableSpan
        // handles taps there.
        URLSpan[] spans = clickableHtmlBuilder.getSpans(start, end, URLSpan.class);
        for (URLSpan span : spans) {
            clickableHtmlBuilder.removeSpan(span);
        }
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * An UnderlineSpan whose draw step turns underlining off; it skips super, so it changes
     * nothing else on the paint.
     */
    class NoUnderLineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
