/*
 * Turns a received XTcpPack, or an already decoded Msg, into an XTcpPush that holds the header,
 * the push message and fields read from the push URI. parseUri splits the URI into a path and
 * decoded query parameters. It then reads recv_seq into userSeq, flag into the bits tested by
 * isStore, hasVoice and hasVibration, and jump into jumpUri.
 */
package com.ixvirio.app.data.xtcp;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.domain.protocolBuffer.Msg;
import com.ixvirio.app.domain.protocolBuffer.XTcpHeader;
import com.ixvirio.app.xtcp.XTcpPack;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class XTcpPush {
    /**
     * Bit masks over flag. For example, flag 97 is 64+32+1, so isStore, hasVoice and hasVibration
     * are all true, while flag 2 makes all three false.
     */
    public static final int STORAGE = 1;
    public static final int HAS_VOICE = 32;
    public static final int HAS_VIBRATION = 64;
    public static final int STORAGE_AND_HISTORY = 3;
    public static final int PRIORITY_PUSH_INENER = 24;

    private long flag;
    private long userSeq;
    private String path;
    /**
     * Starts empty so getParamMap is non-null when the URI is empty; parseUri replaces it with the
     * map from splitQuery.
     */
    private Map<String, String> paramMap = new HashMap<>();
    private Msg pushMsg;
    private XTcpHeader header;
    private String jumpUri;

    public boolean isStore() {
        return (flag & STORAGE) == STORAGE;
    }

    public boolean hasVoice() {
        return (flag & HAS_VOICE) == HAS_VOICE;
    }

    public boolean hasVibration() {
        return (flag & HAS_VIBRATION) == HAS_VIBRATION;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Map<String, String> getParamMap() {
        return paramMap;
    }

    public void setParamMap(Map<String, String> paramMap) {
        this.paramMap = paramMap;
    }

    public Msg getPushMsg() {
        return pushMsg;
    }

    public void setPushMsg(Msg pushMsg) {
        this.pushMsg = pushMsg;
    }

    public long getUserSeq() {
        return userSeq;
    }

    public void setUserSeq(long userSeq) {
        this.userSeq = userSeq;
    }

    public static XTcpPush parsePush(XTcpPack receivePack) {
        // Returns null only when the header fails to parse. A later URI or body failure is logged,
        // and the push is returned with its header set but no message. A non-numeric recv_seq or
        // flag throws NumberFormatException, which is not caught here.
        XTcpPush push = null;
        XTcpHeader head;
        try {
            head = XTcpHeader.parseFrom(receivePack.getHead());
            push = new XTcpPush();
            push.setHeader(head);
            parseUri(push, head.getUri());
            Msg pushMsg = null;
            // Pushes with the URI "/multi_logon" carry no message body, so their pushMsg stays
            // null.
            if (!"/multi_logon".equals(head.getUri())) {
                pushMsg = Msg.parseFrom(receivePack.getBody());
            }
            push.setPushMsg(pushMsg);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return push;
    }

    private static void parseUri(XTcpPush push, String pushUri) throws URISyntaxException, UnsupportedEncodingException {
        // A null or empty URI leaves path, parameters, userSeq, flag and jumpUri at their
        // defaults.
        if (!StringUtils.isEmpty(pushUri)) {
            URI uri = new URI(pushUri);
            push.setPath(uri.getPath());
            push.setParamMap(splitQuery(uri));
            String recvSeq = push.getParamMap().get("recv_seq");
            if (!StringUtils.isEmpty(recvSeq)) {
                push.setUserSeq(Long.parseLong(recvSeq));
            }
            String flag = push.getParamMap().get("flag");
            if (!StringUtils.isEmpty(flag)) {
                push.setFlag(Long.parseLong(flag));
            }

            push.setJumpUri(push.getParamMap().get("jump"));
        }
    }

    public static XTcpPush parsePush(Msg msg, long recevSeq) {
        XTcpPush push = null;
        try {
            push = new XTcpPush();
            parseUri(push, msg.getPushUri());
            // Set after parseUri, so the given sequence overrides any recv_seq in the URI. The
            // header stays null on this path.
            push.setUserSeq(recevSeq);
            push.setPushMsg(msg);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return push;
    }

    /**
     * 查询参数解析并且Decode
     * @param uri
     * @return
     * @throws UnsupportedEncodingException
     */
    public static Map<String, String> splitQuery(URI uri) throws UnsupportedEncodingException {
        Map<String, String> query_pairs = new LinkedHashMap<>();
        String query = uri.getQuery();
        // A URI without a query gives an empty map, never null.
        if (query == null) {
            return query_pairs;
        }
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            // Example: "a=1&b&c=&a%20b=2" gives a→"1", b→null, c→null and "a b"→"2". A pair with
            // no '=' or starting with '=' becomes a raw, undecoded key with a null value. A
            // repeated key keeps its first position but takes the last value.
            query_pairs.put(idx > 0 ? URLDecoder.decode(pair.substring(0, idx), "UTF-8") : pair, idx > 0 && pair.length() > idx + 1 ? URLDecoder.decode(pair.substring(idx + 1), "UTF-8") : null);
        }
        return query_pairs;
    }

    public XTcpHeader getHeader() {
        return header;
    }

    public void setHeader(XTcpHeader header) {
        this.header = header;
    }

    public void setFlag(long flag) {
        this.flag = flag;
    }

    public String getJumpUri() {
        return jumpUri;
    }

    public void setJumpUri(String jumpUri) {
        this.jumpUri = jumpUri;
    }

    @Override
    public String toString() {
        return "XTcpPush{" +
                "flag=" + flag +
                ", userSeq=" + userSeq +
                ", path='" + path + '\'' +
                ", paramMap=" + paramMap +
                ", pushMsg=" + pushMsg +
                ", header=" + header +
                ", jumpUri='" + jumpUri + '\'' +
                '}';
    }
}
