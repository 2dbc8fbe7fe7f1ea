/*
 * Fills a TextMessageView from a TextMessage and makes the web links in its text act on tap.
 * render sets avatar, text and status, then scans the shown text with the platform URL pattern
 * through gatherLinks and makeUrl, colours each found range with setColorSpec, and installs a
 * click handler. On click every collected link is compared, scheme stripped, with two URL prefixes
 * read from app settings. Matches go to doEventUrl or doTopicUrl, which take the first number from
 * the rest of the path and open a forum screen; all other links open in the in-app web view.
 */
package com.ixvirio.app.classes.chat.messagelist.message.factory;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.dorrotro.common.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.chat.messagelist.message.model.TextMessage;
import com.ixvirio.app.classes.chat.messagelist.view.TextMessageView;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文字信息 View 工厂
 */
public class TextMessageFactory {

    public static void render(final TextMessage message, final TextMessageView view, View.OnLongClickListener messageViewOnLongClickListener) {
        //设置头像
        view.setAvatar();
        //设置文字
        view.setContentText(message.getContent());
        //设置消息状态(发送中,失败,重发)
        view.setStatus(message.getStatus());

        // Link handling needs the content TextView; without it only avatar, text and status are
        // set. The spans are computed from the text just set by setContentText, so this block must
        // run after that call.
        if (view.getContentTextView() != null) {
            // linkSpecs is captured by the click listener, so taps use the ranges found at render
            // time.
            final ArrayList<LinkSpec> linkSpecs = getLinkSpec(view.getContentTextView());
            setColorSpec(view.getContentTextView(), linkSpecs);
            view.getContentTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();

                    AppSettingsRepository repository = Ixvirio.getInstance().getComponent().appSettingsRepository();

                    // Both prefixes are read on every click and lose their scheme so they compare
                    // against links stripped the same way; an empty setting disables that branch.
                    String forum_share_event_url = repository.getString("forum_share_event_url", "");
                    forum_share_event_url = forum_share_event_url.replace("http://", "");
                    forum_share_event_url = forum_share_event_url.replace("https://", "");

                    String forum_share_topic_url = repository.getString("forum_share_topic_url", "");
                    forum_share_topic_url = forum_share_topic_url.replace("http://", "");
                    forum_share_topic_url = forum_share_topic_url.replace("https://", "");

                    // A single tap walks every link in the message, so text holding two links
                    // triggers two navigations in turn.
                    for (int i = 0; i < linkSpecs.size(); i++) {
                        String rurl = linkSpecs.get(i).url;
                        if (StringUtils.isEmpty(rurl)) {
                            continue;
                        }
                        String url = rurl.replace("https://", "").
                                replace("http://", "");

                        if (!StringUtils.isEmpty(forum_share_event_url) && url.startsWith(forum_share_event_url)) {
                            String path = url.substring(forum_share_event_url.length(), url.length());
                            doEventUrl(context, url, path);
                        } else if (!StringUtils.isEmpty(forum_share_topic_url) && url.startsWith(forum_share_topic_url)) {
                            String path = url.substring(forum_share_topic_url.length(), url.length());
                            doTopicUrl(context, url, path);
                        } else {
                            // Links outside both prefixes open with their original scheme kept, as
                            // rurl.
                            openBrower(rurl, view.getContext());
                        }
                    }
                }
            });
            // The message is tagged under chat_message_key so the long-click listener can find
            // which message was pressed.
            view.getContentTextView().setTag(R.id.chat_message_key, message);
            view.getContentTextView().setOnLongClickListener(messageViewOnLongClickListener);
        }
    }

    /**
     * Opens the forum event screen for the first number in path; when path holds no digits, or
     * parsing or routing throws, it logs and opens url in the web view instead.
     */
    private static void doEventUrl(Context context, String url, String path) {
        try {
            String idStr = getNumberString(path);
            if (idStr != null) {
                // A digit run too long for int throws NumberFormatException here, which lands in
                // the catch and falls back to the web view.
                int id = Integer.valueOf(idStr);
                //活动
                Router.Forum.createForumEventDetailStation().setEventId(id).start(context);
            } else {
                openBrower(url, context);
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
            openBrower(url, context);
        }
    }

    /**
     * Same flow as doEventUrl, but routes to the topic screen.
     */
    private static void doTopicUrl(Context context, String url, String path) {
        try {
            String idStr = getNumberString(path);
            if (idStr != null) {
                int id = Integer.valueOf(idStr);
                //话题
                Router.Forum.createTopicStation().setTopicId(id).start(context);
            } else {
                openBrower(url, context);
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
            openBrower(url, context);
        }
    }

    /**
     * Returns the first run of digits, or null when there is none; e.g. "/a12/b34" gives "12". The
     * loop body always returns on the first match.
     */
    private static String getNumberString(String hstring) {
        Matcher mc = Pattern.compile("\\d+").matcher(hstring);
        while (mc.find()) {
            int start = mc.start();
            int end = mc.end();

            return hstring.substring(start, end);
        }
        return null;
    }

    /**
     * 用内置网页打开链接
     */
    protected static void openBrower(String url, Context context) {
        Router.Common.createWebViewStation()
                .setUrl(url)
                .start(context);
    }

    /**
     * 设置Span的颜色
     */
    private static void setColorSpec(TextView text, ArrayList<LinkSpec> linkSpecs) {
        if (text != null) {
            // Spans are laid over a copy of the current text; the start and end indices are valid
            // only because getLinkSpec scanned this same text.
            SpannableString content = new SpannableString(text.getText());
            for (int i = 0; i < linkSpecs.size(); i++) {
                // Each link range gets one fixed foreground colour; SPAN_EXCLUSIVE_EXCLUSIVE keeps
                // text inserted at either edge out of the span.
                content.setSpan(new ForegroundColorSpan(0xff536b88), linkSpecs.get(i).start, linkSpecs.get(i).end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text.setText(content);
        }
    }

    /**
     * 收集文本中的链接
     */
    private static ArrayList<LinkSpec> getLinkSpec(TextView text) {
        ArrayList<LinkSpec> links = new ArrayList<>();
        if (text != null) {
            // A null text is treated as empty, which yields no links.
            CharSequence tex = text.getText();
            if (tex == null) {
                tex = "";
            }
            Spannable spannable = new SpannableString(tex);
            gatherLinks(links, spannable, Patterns.WEB_URL,
                    new String[]{"http://", "https://"}, sUrlMatchFilter, null);
        }
        return links;
    }

    public static final Linkify.MatchFilter sUrlMatchFilter = new Linkify.MatchFilter() {
        @Override
        public final boolean acceptMatch(CharSequence s, int start, int end) {
            if (start == 0) {
                return true;
            }
            if (s.charAt(start - 1) == '@') {
                return false;
            }
            return true;
        }
    };

    /**
     * Adds a LinkSpec for each pattern match the filter accepts, with the url normalised by
     * makeUrl and start and end taken from the match.
     */
    public static final void gatherLinks(ArrayList<LinkSpec> links,
                                         Spannable s, Pattern pattern, String[] schemes,
                                         Linkify.MatchFilter matchFilter,
                                         Linkify.TransformFilter transformFilter) {
        Matcher m = pattern.matcher(s);

        while (m.find()) {
            int start = m.start();
            int end = m.end();

            if (matchFilter != null) {
                if (!matchFilter.acceptMatch(s, start, end)) {
                    continue;
                }
            }

            LinkSpec spec = new LinkSpec();
            String url = makeUrl(m.group(0), schemes, m, transformFilter);
            spec.url = url;
            spec.start = start;
            spec.end = end;

            // From Lollipop on, any link whose url contains a character in the CJK ideograph range
            // is dropped; on older versions every accepted match is kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final String cm = "[\\u4E00-\\u9FBF]+";
                Pattern p = Pattern.compile(cm);
                Matcher mp = p.matcher(spec.url);
                if (!mp.find()) {
                    links.add(spec);
                }
            } else {
                links.add(spec);
            }
        }
    }

    private static final String makeUrl(String url, String[] prefixes,
                                        Matcher m, Linkify.TransformFilter filter) {
        if (filter != null) {
            url = filter.transformUrl(m, url);
        }

        boolean hasPrefix = false;

        for (int i = 0; i < prefixes.length; i++) {
            if (url.regionMatches(true, 0, prefixes[i], 0,
                    prefixes[i].length())) {
                hasPrefix = true;

                // Fix capitalization if necessary
                if (!url.regionMatches(false, 0, prefixes[i], 0,
                        prefixes[i].length())) {
                    url = prefixes[i] + url.substring(prefixes[i].length());
                }

                break;
            }
        }

        if (!hasPrefix) {
            url = prefixes[0] + url;
        }

        return url;
    }

}
