/*
 * HTTP side of the server stand-in (see AppServer): it keeps what the app sends and answers in the
 * envelope that the app's http layers read, {"success":true,"data":...} or
 * {"success":false,"error":{"code","type","title","message","content","params"}}, where message is the
 * JSON {"display","title","content"} that the error dialogs parse. Params come from the query, a form,
 * multipart or JSON body, and from the JSON that the app's "encrypted" requests carry Base64-encoded
 * under "encrypt_data". A few handlers do the account jobs
 * (register, login, verification codes by a stand-in SMS outbox, profile, couple invitation, upload
 * tokens) and the single users' (who is listed to whom, likes and matches, a user's page, the search);
 * every other path goes to a store keyed by path: its last segment names the action (add,
 * reply, list, detail, update, delete...) on the collection named by the segments before it. A path
 * that holds nothing answers an empty success. A file posted to the root path (where the upload
 * host's address points) is kept and answered bare, {"key","hash","base_url","url","width","height"}, as upload
 * hosts answer, base_url + key being the url; it is served again at /files/KEY, or at any path that ends in KEY (an image host's address
 * and the key).
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class AppApi {

    static final class Answer {
        final int status;
        final String type;
        final byte[] body;

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Set<String> REGISTER = Set.of("userng/register/do", "regist_phone",
            "ant/register/register_phone", "ant/register/register_qq", "ant/register/register_sina",
            "ant/register/register_wx", "ant/register/register_xiaomi");
    private static final Set<String> LOGIN = Set.of("userng/login/do", "login2", "ant/login/login", "ant/login/login_dynamic",
            "ant/login/login_qq", "ant/login/login_wx", "ant/login/login_sina", "ant/login/login_xiaomi");
    private static final Set<String> SEND_CODE = Set.of("userng/sms/get_verify_code",
            "userng/sms/send_verify_code", "ant/sms/get_verify_code");
    private static final Set<String> CHECK_CODE = Set.of("userng/sms/client_verify_code",
            "ant/sms/client_verify_code");
    /** Lists and deletes whose path names another collection than the one their items are written to, and the keys
     *  (comma-separated) that a list answers under besides "list". */
    private static final Map<String, String[]> ALIASES = new HashMap<>();
    private static final Set<String> TOP_LEVEL = Set.of("server", "menses/sex");
    private static final Set<String> COMMON = Set.of("device_id", "channel", "lang", "jb", "_body");
    private static final Pattern PART_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?i)content-type:\\s*(\\S+)");
    /** Love shows on a page of the list, and the blessings that each user may give a day. */
    private static final int LOVE_SHOW_PAGE = 10;
    private static final int BLESSINGS_A_DAY = 5;

    static {
        for (String list : new String[]{"forum/topics_index/hot_list", "forum/topics_index/new_list",
                "forum/topics_index/marrow_list", "forum/topics/topics_list_all", "forum/user/my_topics",
                "forum/personal/topic_list", "forum/follow/topic_list"})
            ALIASES.put(list, new String[]{"forum/topics", "list", "topics"});
        ALIASES.put("forum/topics/get", new String[]{"forum/topics", "get", null});
        ALIASES.put("forum/topic/delete", new String[]{"forum/topics", "delete", null});
        ALIASES.put("message/history/delete", new String[]{"message", "delete", null});
        ALIASES.put("xtask/index/get_list", new String[]{"xtask/tasks", "list", "new_list,daily_list"});
        for (String search : new String[]{"material/get", "realtime/search", "trending/search"})
            ALIASES.put("expression/" + search, new String[]{"expression/stickers", "list", "stickers"});
        ALIASES.put("expression/white_list/get", new String[]{"expression/white_list", "list", "white_list"});
    }

    static { // the operator's content (content.json), read under the paths that the app asks it by
        ALIASES.put("emotion/store/item_list", new String[]{"emotion/store/items", "list", null});
        ALIASES.put("gmc/index/dis_tab", new String[]{"gmc/tabs", "list", "tabs"});
        ALIASES.put("task/list", new String[]{"task", "list", "tasks"});
        ALIASES.put("xtask/index/get_banners", new String[]{"xtask/banners", "list", "banners"});
        ALIASES.put("millcp/activity/get", new String[]{"millcp/activity", "list", null});
        ALIASES.put("xparty/config/get_tools", new String[]{"xparty/config/tools", "list", null});
        ALIASES.put("xparty/gift/get_tabs", new String[]{"xparty/gift/tabs", "list", null});
        ALIASES.put("xparty/gift/get_package", new String[]{"xparty/gift/package", "list", null}); // no user here holds a gift
    }

    private final SecureRandom random = new SecureRandom();
    private final byte[] redPacketKey = Long.toHexString(random.nextLong()).getBytes(StandardCharsets.UTF_8); // the app's key at the red packet provider
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, String> passwords = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> secrets = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> sids = new HashMap<>();
    private final Map<String, List<String>> outbox = new HashMap<>();
    private final Map<Integer, String> inviteCodes = new HashMap<>();
    private final Map<Integer, Set<Integer>> invitations = new HashMap<>();
    private final Map<Integer, Integer> lovers = new HashMap<>();
    private final Map<Integer, String> appVersions = new HashMap<>(); // the app version (app_ver_) that each user's app last sent
    private final Map<String, List<JsonObject>> collections = new HashMap<>();
    private final Map<String, Map<String, String>> sent = new HashMap<>();
    private final Map<Long, JsonObject> games = new HashMap<>();
    private final Map<Integer, JsonObject> mensesOf = new HashMap<>();
    private final Map<Integer, JsonArray> commonWords = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<Integer, JsonObject> forumUsers = new HashMap<>();
    private final Map<Integer, Set<Integer>> follows = new HashMap<>();
    private final Map<Integer, List<String>> favorites = new HashMap<>();
    private final Map<Integer, Integer> forumRead = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    ChatRelay chat;
    private final PartyRooms party = new PartyRooms(this::profile, this::ties);
    private int nextUid = 10001;
    private long nextId = 1;
    /** The single users: whom each slid past or liked, their friends (as FriendInfo) and the matches' chat groups. */
    private final Map<Integer, Set<Integer>> slid = new HashMap<>();
    private final Map<Integer, Set<Integer>> liked = new HashMap<>();
    private final Map<Integer, Map<Integer, JsonObject>> friends = new HashMap<>();
    private final Map<Long, Set<Integer>> chatGroups = new HashMap<>();

    synchronized Answer handle(String target, Map<String, String> headers, byte[] body, String base) {
        int query = target.indexOf('?');
        String path = key(query < 0 ? target : target.substring(0, query));
        String file = path.substring(path.lastIndexOf('/') + 1);
        if (files.containsKey(file)) return new Answer(200, fileTypes.get(file), files.get(file));
        if (path.startsWith("files/")) return new Answer(404, "text/plain", new byte[0]);
        Map<String, String> params = new LinkedHashMap<>();
        if (query >= 0) form(target.substring(query + 1), params);
        JsonObject upload = read(headers.getOrDefault("content-type", ""), body, params, base);
        if (params.getOrDefault("_body", "").startsWith("{")) json(params.get("_body"), params);
        if (params.containsKey("encrypt_data")) // the app's wrapping of its "encrypted" requests: Base64 of the JSON
            json(new String(Base64.getMimeDecoder().decode(params.remove("encrypt_data")), StandardCharsets.UTF_8), params);
        sent.put(path, params);
        if (path.isEmpty() && upload != null) // the upload host's own address: a bare reply, as such hosts give
            return new Answer(200, "application/json; charset=utf-8", upload.toString().getBytes(StandardCharsets.UTF_8));
        String token = token(params, headers);
        JsonObject envelope = new JsonObject();
        try {
            JsonElement data = route(path, params, token, tokens.get(token), base);
            envelope.addProperty("success", true);
            envelope.add("data", data != null ? data : upload != null ? upload : new JsonObject());
            if (TOP_LEVEL.contains(path)) { // answers that their older readers take from the top level
                envelope.remove("data");
                for (Map.Entry<String, JsonElement> member : data.getAsJsonObject().entrySet()) envelope.add(member.getKey(), member.getValue());
            }
        } catch (Failure failure) {
            JsonObject message = new JsonObject();
            message.addProperty("display", 1);
            message.addProperty("title", "");
            message.addProperty("content", failure.getMessage());
            JsonObject error = new JsonObject();
            error.addProperty("code", failure.code);
            error.addProperty("type", 1);
            error.addProperty("title", "");
            // the older http layer (com.ixvirio.app.data.net.BaseApi, which sends Connection: close) shows the message as
            // words; the newer one parses it as this JSON
            error.addProperty("message", "close".equalsIgnoreCase(headers.get("connection")) ? failure.getMessage() : message.toString());
            error.addProperty("content", failure.getMessage());
            error.addProperty("params", "");
            envelope.addProperty("success", false);
            envelope.add("error", error);
        }
        return new Answer(200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    synchronized Map<String, String> sent(String path) {
        return sent.get(key(path));
    }

    synchronized List<String> sms(String phone) {
        return new ArrayList<>(outbox.getOrDefault(phone, List.of()));
    }

    synchronized Integer uidOf(String token) {
        return tokens.get(token);
    }

    /** Keeps a message of the couple chat (see ChatRelay) where the history route reads it. */
    synchronized JsonObject keepMessage(int uid, String types, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("id", nextId++);
        message.addProperty("sender_id", uid);
        message.addProperty("types", types);
        message.addProperty("content", content);
        message.addProperty("ts", System.currentTimeMillis() / 1000);
        collections.computeIfAbsent("message", k -> new ArrayList<>()).add(message);
        return message;
    }

    /** The kept message of that id that uid sent, with the fields given changed; null for none. */
    synchronized JsonObject updateMessage(int uid, long id, JsonObject fields) {
        for (JsonObject message : collections.getOrDefault("message", List.of())) {
            if (message.get("id").getAsLong() == id && message.get("sender_id").getAsInt() == uid) {
                for (Map.Entry<String, JsonElement> field : fields.entrySet())
                    if (!field.getKey().equals("id")) message.add(field.getKey(), field.getValue());
                return message;
            }
        }
        return null;
    }

    synchronized int loverOf(int uid) {
        return lovers.getOrDefault(uid, 0);
    }

    /** The key of uid's couple (its lower uid), or uid alone without a partner. */
    private int couple(int uid) {
        int lover = loverOf(uid);
        return lover > 0 ? Math.min(uid, lover) : uid;
    }

    private JsonElement route(String path, Map<String, String> p, String token, Integer uid, String base) {
        if (REGISTER.contains(path)) return register(p);
        if (LOGIN.contains(path)) return login(p);
        if (SEND_CODE.contains(path)) return sendCode(p.getOrDefault("phone", ""));
        if (CHECK_CODE.contains(path)) return checkCode(p.getOrDefault("phone", ""), p.get("verify_code"));
        if (uid != null && p.containsKey("app_ver_")) appVersions.put(uid, p.get("app_ver_"));
        switch (path) {
            case "userng/login/check_phone":
                if (byPhone(p.get("phone")) == null) throw new Failure(602012, "该手机号未注册");
                return null;
            case "userng/config/get_profile":
                return uid == null ? null : account(uid, token);
            case "userng/config/base_update":
            case "ant/config/base_update":
                if (uid != null) update(users.get(uid), p);
                return null;
            case "userng/logout/do":
            case "ant/logout/logout":
                tokens.remove(token);
                return null;
            case "userng/relation/invite_code":
                if (uid == null) return null;
                JsonObject invite = new JsonObject(); // the code, and when it expires (a day on, in seconds)
                invite.addProperty("invite_code", inviteCodes.computeIfAbsent(uid, u -> digits(6)));
                invite.addProperty("expire", System.currentTimeMillis() / 1000 + 24 * 3600);
                return invite;
            case "userng/relation/invite":
                return invite(uid, p.get("invite_code"));
            case "userng/relation/invite_request":
                return inviteRequests(uid);
            case "userng/relation/invite_accept":
                return inviteAccept(uid, token, integer(p.get("user_id")));
            case "userng/relation/invite_reject":
                if (uid != null) invitations.getOrDefault(uid, new HashSet<>()).remove(integer(p.get("user_id")));
                return null;
            case "userng/relation/release": // ends the couple for both; the answer: the user's own account, single, still signed in
                if (uid == null) throw new Failure(602011, "登录已过期");
                Integer released = lovers.remove(uid);
                if (released != null) {
                    lovers.remove(released);
                    JsonObject note = new JsonObject(); // what the other one is told when next at the single home
                    note.addProperty("rid", nextId++);
                    note.addProperty("uid", released);
                    note.addProperty("has_msg", true);
                    note.addProperty("content", "对方已解除了与你的情侣关系");
                    collections.computeIfAbsent("userng/relation/release_msg", k -> new ArrayList<>()).add(note);
                }
                return account(uid, token);
            case "userng/relation/release_msg": // a note left for the user, until it is read
                for (JsonObject note : collections.getOrDefault(path, List.of()))
                    if (uid != null && note.get("uid").getAsInt() == uid) return note;
                return null;
            case "userng/relation/release_msg_read":
                collections.getOrDefault("userng/relation/release_msg", new ArrayList<>()).removeIf(note ->
                        note.get("rid").getAsString().equals(p.get("rid")));
                return null;
            case "userng/relation/invite_cancel":
                for (Map.Entry<Integer, String> entry : inviteCodes.entrySet())
                    if (uid != null && entry.getValue().equals(p.get("invite_code")))
                        invitations.getOrDefault(entry.getKey(), new HashSet<>()).remove(uid);
                return null;
            case "mixer/app_ver/check_lover_ver": { // whether the lover's app (the version it last sent) is as new as the user's
                String mine = p.getOrDefault("app_ver_", "");
                boolean older = uid != null && older(appVersions.getOrDefault(loverOf(uid), mine), mine);
                JsonObject check = new JsonObject();
                check.addProperty("is_ok", !older);
                check.addProperty("tip", older ? "另一半的版本太旧了，提醒TA升级到最新版本吧" : "");
                return check;
            }
            case "weal/weal/get_info": // the couple's love score (恩爱度), as WealModel reads it
                if (uid == null) throw new Failure(602011, "登录已过期");
                return weal(uid);
            case "xpark/index/config": { // the party home's config: the tips kept (by xpark/index/tips/add) as its rand_bord
                JsonObject config = new JsonObject();
                JsonArray tips = new JsonArray();
                for (JsonObject tip : collections.getOrDefault("xpark/index/tips", List.of())) tips.add(tip.get("content"));
                config.add("rand_bord", tips);
                return config;
            }
            case "userng/config/check_pwd":
                if (uid == null || !p.getOrDefault("password", "").equals(passwords.get(uid)))
                    throw new Failure(602013, "密码错误");
                return null;
            case "userng/config/edit_pwd":
                if (uid == null || passwords.containsKey(uid) && !p.getOrDefault("old_password", "").equals(passwords.get(uid)))
                    throw new Failure(602013, "密码错误");
                passwords.put(uid, p.getOrDefault("password", ""));
                return null;
            case "userng/config/reset_password":
                return resetPassword(p);
            case "userng/logoff/check":
                return logoffCheck(uid);
            case "userng/logoff/do":
                logoff(uid, p);
                return null;
            case "bank/packet/open":
                return openPacket(p.get("packet_id"));
            case "message/history":
                return history(p, uid);
            case "apps/menses/info": // the couple's menses settings, as they last saved them
                return menses(uid).deepCopy();
            case "apps/menses/info/update": // answers the settings as kept, as apps/menses/info does
                for (String field : new String[]{"last_menstruation_ts", "cycle_day", "internal_day"})
                    if (p.containsKey(field)) menses(uid).addProperty(field, number(p.get(field)));
                return menses(uid).deepCopy();
            case "apps/menses/close": // open 1 turns the helper on, 0 stops it
                menses(uid).addProperty("is_open", integer(p.get("open")));
                return null;
            case "apps/menses/notify": // answers the settings as kept, as the page reads them back
                menses(uid).addProperty("comming".equals(p.get("push_type")) ? "noti_ts" : "leave_ts", System.currentTimeMillis() / 1000);
                return menses(uid).deepCopy();
            case "menses/sex":
                JsonObject sex = new JsonObject();
                sex.addProperty("sex", menses(uid).has("sex") ? menses(uid).get("sex").getAsString() : "-1");
                return sex;
            case "menses/sex/set":
                menses(uid).addProperty("sex", String.valueOf(integer(p.get("sex"))));
                return null;
            case "xparty/game/start": // a party room's game: the one started last, until it ends
                JsonObject game = new JsonObject();
                game.addProperty("mg_id", number(p.get("mg_id")));
                if (uid != null) game.addProperty("open_uid", uid);
                games.put(number(p.get("rid")), game);
                return gameInfo(game);
            case "xparty/game/get_info":
                if (!games.containsKey(number(p.get("rid")))) throw new Failure(605001, "这个房间没有在玩游戏");
                return gameInfo(games.get(number(p.get("rid"))));
            case "xparty/game/end":
                games.remove(number(p.get("rid")));
                return null;
            case "server": // the couple chat's socket: the host and port of this server (see ChatRelay)
                JsonObject server = new JsonObject();
                server.addProperty("ip", base.replaceAll("^.*://|:\\d+$", ""));
                server.addProperty("port", integer(base.replaceAll("^.*:", "")));
                return server;
            // part: core
            case "reminder/get": // the couple's anniversaries (added by reminder/add, their own day kept when they paired), newest first
                return list(coupleReminders(uid), p, "anniversary");
            // part: presentation
            case "xparty/config/get": { // the party rooms' config: the labels and backgrounds kept (by config/room_labels/add,
                JsonObject config = new JsonObject(); // config/back_ground/add); the stand-in checks no real names
                JsonObject checks = new JsonObject();
                for (String check : new String[]{"park_game_room", "room", "mike", "public_msg"}) checks.addProperty(check, false);
                config.add("cert_check", checks);
                for (String kept : new String[]{"room_labels", "back_ground"}) {
                    JsonArray items = new JsonArray();
                    collections.getOrDefault("xparty/config/" + kept, List.of()).forEach(items::add);
                    if (items.size() > 0 || kept.equals("back_ground")) config.add(kept, items); // no labels: none offered
                }
                for (JsonObject guard : collections.getOrDefault("xparty/config/guard", List.of())) // the operator's guard description
                    config.add("guard_desc", guard.get("guard_desc"));
                return config;
            }
            case "xparty/mixer/get_add_fri_alert": // the add-friend tip: the operator's greeting, price and free adds a day
                // (content.json) for the add_type asked, 0 in a room, 1 elsewhere; no use_cnt, as xparty/follow/do keeps no friend asked
                for (JsonObject alert : collections.getOrDefault("xparty/mixer/add_fri_alert", List.of()))
                    if (alert.get("add_type").getAsString().equals(p.get("add_type"))) return alert;
                return null;
            case "xparty/gift/get_list": { // the gifts on sale, with the operator's words on them (礼物说明)
                JsonObject gifts = list(collections.getOrDefault("xparty/gift", List.of()), p, null);
                for (JsonObject words : collections.getOrDefault("xparty/gift/introduce", List.of()))
                    gifts.add("introduce", words.get("introduce"));
                return gifts;
            }
            case "millcp/home/index": // the million answer's home: its sessions are those kept in millcp/activity
                JsonObject home = new JsonObject();
                home.add("activity", list(collections.getOrDefault("millcp/activity", new ArrayList<>()), p, null).get("list"));
                return home;
            // part: classes
            case "sticker/list": { // a sticker set's pictures (kept by sticker/add), as their addresses
                JsonObject data = list(collections.computeIfAbsent("sticker", k -> new ArrayList<>()), p, null);
                JsonArray urls = new JsonArray();
                for (JsonElement item : data.getAsJsonArray("list")) urls.add(item.getAsJsonObject().get("url"));
                data.add("stickers", urls);
                return data;
            }
            // part: screens21
            case "street/feedback/list": { // the shop's answers on an order (kept with no user) after ts, oldest first
                JsonArray answers = new JsonArray();
                for (JsonObject item : collections.getOrDefault("street/feedback", List.of())) {
                    if (!item.has("uid") && item.has("order_id") && item.get("order_id").getAsString().equals(p.get("order_id"))
                            && item.get("created_ts").getAsLong() > number(p.get("ts"))) {
                        JsonObject answer = item.deepCopy();
                        answer.add("ts", item.get("created_ts"));
                        answers.add(answer);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", answers);
                return data;
            }
            case "street/order/add": { // an order as the shop's back office keeps it, its product, sku and contact objects
                JsonObject order = (JsonObject) store(path, p, uid);
                for (String part : new String[]{"product", "sku", "contact"})
                    if (p.containsKey(part)) order.add(part, JsonParser.parseString(p.get(part)));
                return order;
            }
            case "street/order/list": // the orders kept, and a product's comments, newest first, as a bare array
            case "street/comment/list":
                return ((JsonObject) store(path, p, uid)).get("list");
            case "street/order/pay": { // a payment's charge for the orders, on the channel asked for
                JsonObject charge = new JsonObject();
                charge.addProperty("id", "ch_" + hex(8));
                charge.addProperty("channel", p.getOrDefault("channel", ""));
                charge.addProperty("amount", integer(p.get("price")));
                charge.addProperty("order_no", p.getOrDefault("order_ids", ""));
                JsonObject data = new JsonObject();
                data.addProperty("charge", charge.toString());
                return data;
            }
            case "asset/coin_sku/all_goods": // the operator's coin and gold packs (content.json), and the channels that pay for them
            case "casset/coin_sku/all_goods": {
                JsonObject goods = list(collections.getOrDefault(path.substring(0, path.lastIndexOf('/')), new ArrayList<>()), p, null);
                goods.addProperty("channel", "wx,alipay");
                return goods;
            }
            case "casset/assets/get": { // the user's gold: none, as no payment here is paid (see pay/query)
                JsonObject gold = new JsonObject();
                gold.addProperty("coin", "0");
                return gold;
            }
            case "pay/pay": { // an order of count of a coin or gold pack (its module and product), to pay on pay_channel: its task
                if (uid == null) throw new Failure(602011, "登录已过期");
                JsonObject pack = null;
                for (String packs : new String[]{"asset/coin_sku", "casset/coin_sku"})
                    for (JsonObject candidate : collections.getOrDefault(packs, List.of()))
                        if (candidate.get("product").getAsString().equals(p.get("product"))) pack = candidate;
                if (pack == null) throw new Failure(650002, "没有这个商品");
                JsonObject order = new JsonObject();
                order.addProperty("id", nextId++);
                fields(order, p);
                order.addProperty("uid", uid);
                order.addProperty("amount", integer(pack.get("price").getAsString()) * Math.max(1, integer(p.get("count"))));
                collections.computeIfAbsent("pay/orders", k -> new ArrayList<>()).add(order);
                JsonObject task = new JsonObject();
                task.add("task_id", order.get("id"));
                return task;
            }
            case "pay/query": { // the charge of a task's order, ready at once, for the app to hand its channel; no channel here
                JsonObject order = held("pay/orders", p.getOrDefault("task_id", "")); // pays it (the Alipay and WeChat stand-ins),
                if (order == null) throw new Failure(650003, "订单不存在"); // so paid_notify never comes and nothing is credited
                JsonObject charge = new JsonObject();
                charge.add("channel", order.get("pay_channel"));
                charge.addProperty("credential", order.toString());
                JsonObject paying = new JsonObject();
                paying.addProperty("chargeId", "ch_" + hex(8));
                paying.add("orderId", order.get("id"));
                paying.add("module", order.get("module"));
                paying.add("amount", order.get("amount"));
                paying.addProperty("charge", charge.toString());
                paying.addProperty("status", 1);
                return paying;
            }
            case "xaccount/block/do": { // the user blocks target_uid (once), with when
                if (uid == null) throw new Failure(602011, "登录已过期");
                route("xaccount/block/remove", p, token, uid, base);
                JsonObject block = new JsonObject();
                block.addProperty("by", uid);
                block.addProperty("uid", integer(p.get("target_uid")));
                block.addProperty("block_ts", System.currentTimeMillis() / 1000);
                collections.computeIfAbsent("xaccount/block", k -> new ArrayList<>()).add(block);
                return null;
            }
            case "xaccount/block/remove":
                collections.getOrDefault("xaccount/block", new ArrayList<>()).removeIf(block ->
                        block.get("by").getAsString().equals(String.valueOf(uid)) && block.get("uid").getAsString().equals(p.get("target_uid")));
                return null;
            case "xaccount/block/get_list": { // whom the user blocked, with their name and avatar as they are now
                JsonArray blocked = new JsonArray();
                for (JsonObject block : collections.getOrDefault("xaccount/block", List.of())) {
                    if (block.get("by").getAsString().equals(String.valueOf(uid))) {
                        JsonObject entry = block.deepCopy();
                        JsonObject user = users.get(block.get("uid").getAsInt());
                        entry.add("nickname", user == null ? null : user.get("nickname"));
                        entry.add("avatar", user == null ? null : user.get("avatar"));
                        blocked.add(entry);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", blocked);
                return data;
            }
            case "street/address/add": // an address as Contact reads it (receiver, is_default), an added one's id as contact_id
            case "street/address/update": {
                JsonObject address = (JsonObject) store(path, p, uid);
                if (address != null) {
                    address.add("receiver", address.get("name"));
                    address.add("is_default", address.get("default"));
                    address.add("contact_id", address.get("id"));
                }
                return address;
            }
            case "street/order/submit": { // an order each product bought, to the address of contact_id, unpaid; the answer: their ids
                JsonArray ids = new JsonArray();
                for (JsonElement buy : JsonParser.parseString(p.getOrDefault("buy_infos", "[]")).getAsJsonArray()) {
                    Map<String, String> info = new LinkedHashMap<>();
                    json(buy.toString(), info);
                    JsonObject order = (JsonObject) store("street/order/add", info, uid);
                    JsonObject product = held("street/product", info.get("product_id"));
                    if (product != null) {
                        JsonObject sku = new JsonObject();
                        sku.addProperty("id", integer(info.get("sku_id")));
                        sku.add("product_id", product.get("id"));
                        sku.addProperty("rush_id", integer(info.get("rush_id")));
                        sku.add("price", product.get("price"));
                        order.add("product", product);
                        order.add("sku", sku);
                    }
                    order.add("contact", held("street/address", p.get("contact_id")));
                    order.addProperty("state", 0);
                    order.addProperty("is_private", integer(p.get("privated")) == 1);
                    order.add("created_at", order.get("created_ts"));
                    order.addProperty("expire_time", 1800); // the stand-in's time to pay: half an hour
                    ids.add(order.get("id"));
                }
                return ids;
            }
            case "garden/noti/tree_is_grown": { // the "me" tab's garden red dot: no garden grows on this stand-in
                JsonObject grown = new JsonObject();
                grown.addProperty("is_show", false);
                return grown;
            }
            // part: classes-b
            // part: ixvirio-feature
            case "album/add": // a group of the couple's photos: the ones sent (uploaded first), each given an id
                return albumGroup(uid, p.getOrDefault("feeling", ""), p.getOrDefault("photos", "[]"));
            case "album/list": // the couple's groups, newest first, and how many photos the album holds
                return album(uid, integer(p.get("offset")), p.containsKey("limit") ? integer(p.get("limit")) : Integer.MAX_VALUE);
            // part: chat
            case "xmixer/conf/get_common_words": // the chat input's phrases: the operator's, then those that the user added, oldest first
                JsonObject words = new JsonObject();
                words.add("words", list(collections.getOrDefault("xmixer/conf/common_words", List.of()), Map.of(), null).get("list"));
                words.getAsJsonArray("words").addAll(commonWords.computeIfAbsent(uid, k -> new JsonArray()).deepCopy());
                return words;
            case "xmixer/conf/custom_common_word": // wid 0 adds the word as a phrase, another wid deletes that phrase
                JsonArray phrases = commonWords.computeIfAbsent(uid, k -> new JsonArray());
                long wid = number(p.get("wid"));
                for (int i = phrases.size() - 1; i >= 0 && wid != 0; i--)
                    if (phrases.get(i).getAsJsonObject().get("wid").getAsLong() == wid) phrases.remove(i);
                if (wid == 0) {
                    JsonObject phrase = new JsonObject();
                    phrase.addProperty("wid", nextId++);
                    phrase.addProperty("word", p.getOrDefault("word", ""));
                    phrases.add(phrase);
                }
                return null;
            case "xchat/group/info": // the chat group with the user sent: that user's name and avatar
                Integer other = integer(p.get("user_id"));
                if (!users.containsKey(other)) return null;
                if (uid != null) chat.join(p.getOrDefault("group_id", ""), uid, other);
                JsonObject match = new JsonObject();
                match.addProperty("user_id", other);
                match.add("user_avatar", users.get(other).get("avatar"));
                match.addProperty("remark", ""); // the name the user gave the other: none
                JsonObject group = new JsonObject();
                group.addProperty("group_id", p.getOrDefault("group_id", ""));
                group.add("name", users.get(other).get("nickname"));
                group.add("avatar", users.get(other).get("avatar"));
                group.add("match_info", match);
                JsonObject info = new JsonObject();
                info.add("group", group);
                return info;
            // part: 22
            case "xchat/msg/send": // the social chat's messages, kept and delivered by ChatRelay
                if (uid == null) throw new Failure(602011, "登录已过期");
                return chat.sendSocial(uid, p);
            case "xchat/im/get_recv_seq":
                return uid == null ? null : chat.receivedSeqs(uid);
            case "xchat/im/receive":
                return uid == null ? null : chat.received(uid, number(p.get("offset_seq")), integer(p.get("limit")));
            case "xchat/im/ack_recv_seq":
                if (uid != null) chat.ack(uid, number(p.get("ack_seq")));
                return null;
            // part: other
            case "xea_notes/notes/add": // a diary note: its images (ext_info) as the JSON the app sent, its text's start as the excerpt
            case "xea_notes/notes/update":
                JsonElement note = store(path, p, uid);
                if (note instanceof JsonObject) {
                    JsonObject kept = (JsonObject) note;
                    if (p.containsKey("ext_info")) kept.add("ext_info", JsonParser.parseString(p.get("ext_info")));
                    String text = p.getOrDefault("content", "").replaceAll("<[^>]*>", "");
                    kept.addProperty("excerpt", text.substring(0, Math.min(text.length(), 100)));
                    kept.add("updated_ts", kept.get("last_updated_ts"));
                }
                return note;
            case "ant/config/edit_pwd": // the account screens' password change, under the app layer's path
                return route("userng/config/edit_pwd", p, token, uid, base);
            case "red_packet/entry/list": // the red packets held for the user, as a bare array
                return ((JsonObject) store(path, p, uid)).get("list");
            case "red_packet/signature/get": { // the user's sign-in to the red packet provider: the app there, the user and the time, signed with the app's key there
                if (uid == null) throw new Failure(602011, "登录已过期");
                JsonObject sign = new JsonObject();
                long now = System.currentTimeMillis() / 1000;
                sign.addProperty("app_id", "ixvirio");
                sign.addProperty("red_packet_uid", String.valueOf(uid));
                sign.addProperty("timestamp", now);
                try {
                    javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
                    mac.init(new javax.crypto.spec.SecretKeySpec(redPacketKey, "HmacSHA256"));
                    sign.addProperty("signature", Base64.getEncoder().encodeToString(mac.doFinal(("ixvirio" + uid + now).getBytes(StandardCharsets.UTF_8))));
                } catch (java.security.GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
                return sign;
            }
            // part: flutter
            // part: forum-people
            case "forum/user/profile": // the user's own forum account: the name registered ("" before), gender and lover
                return uid == null ? null : forumUser(uid);
            case "forum/user/register":
            case "forum/user/update":
                if (uid == null) throw new Failure(602011, "登录已过期");
                forumUser(uid); // what is sent changes: a name, a gender of 0 or 1
                if (!first(p, "nickname").isEmpty()) forumUsers.get(uid).addProperty("nickname", p.get("nickname"));
                if (integer(p.get("gender")) >= 0) forumUsers.get(uid).addProperty("gender", integer(p.get("gender")));
                return forumUser(uid);
            case "forum/user/info": { // a forum user as others see them: name, follows and whether the asker follows them
                int of = integer(p.get("user_id"));
                if (!users.containsKey(of)) throw new Failure(607001, "用户不存在");
                JsonObject person = forumUser(of);
                person.add("user_id", person.remove("uid"));
                int fans = 0;
                for (Set<Integer> followed : follows.values()) fans += followed.contains(of) ? 1 : 0;
                person.addProperty("fans_count", fans);
                person.addProperty("follow_count", follows.getOrDefault(of, Set.of()).size());
                person.addProperty("is_followed", uid != null && follows.getOrDefault(uid, Set.of()).contains(of));
                return person;
            }
            case "forum/follow/follow": // action 1 follows the user, 0 stops
                if (uid == null) throw new Failure(602011, "登录已过期");
                if (integer(p.get("action")) == 1) follows.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(integer(p.get("user_id")));
                else follows.getOrDefault(uid, new HashSet<>()).remove(integer(p.get("user_id")));
                return null;
            case "forum/follow/is_follow":
                JsonObject following = new JsonObject();
                following.addProperty("is_followed", uid != null && follows.getOrDefault(uid, Set.of()).contains(integer(p.get("user_id"))));
                return following;
            case "forum/user/topic_list": { // the topics that the user wrote, newest first
                Map<String, String> by = new HashMap<>(p);
                by.put("uid", by.remove("user_id"));
                return list(collections.computeIfAbsent("forum/topics", k -> new ArrayList<>()), by, "topic_list");
            }
            case "forum/user/reply_topic_list": { // the topics that the user replied under, newest first
                Set<String> replied = new HashSet<>();
                for (JsonObject reply : collections.getOrDefault("forum/topic", List.of()))
                    if (reply.has("uid") && reply.get("uid").getAsString().equals(p.get("user_id"))) replied.add(reply.get("topic_id").getAsString());
                List<JsonObject> topics = new ArrayList<>();
                for (JsonObject topic : collections.getOrDefault("forum/topics", List.of()))
                    if (replied.contains(topic.get("id").getAsString())) topics.add(topic);
                Map<String, String> paging = new HashMap<>(p);
                paging.remove("user_id");
                return list(topics, paging, "topic_list");
            }
            case "forum/user/my_topics": // the topics that the signed-in user wrote
                return list(collections.computeIfAbsent("forum/topics", k -> new ArrayList<>()), Map.of("uid", String.valueOf(uid),
                        "offset", p.getOrDefault("offset", "0"), "limit", p.getOrDefault("limit", "20")), "topics");
            case "forum/favor/operation": { // action 1 saves the item (outer_type 1: a topic), 0 lets it go
                if (uid == null) throw new Failure(602011, "登录已过期");
                List<String> saved = favorites.computeIfAbsent(uid, k -> new ArrayList<>());
                String item = integer(p.get("outer_type")) + "/" + integer(p.get("outer_id"));
                saved.remove(item);
                if (integer(p.get("action")) == 1) saved.add(item);
                return null;
            }
            case "forum/favor/favorites": { // what the user saved, newest first, each as {type, item}
                JsonArray saved = new JsonArray();
                List<String> items = favorites.getOrDefault(uid, List.of());
                for (int i = items.size() - 1 - integer(p.get("offset")); i >= 0 && saved.size() < integer(p.getOrDefault("limit", "20")); i--) {
                    String[] item = items.get(i).split("/");
                    for (JsonObject topic : collections.getOrDefault("forum/topics", List.of())) {
                        if (item[0].equals("1") && topic.get("id").getAsString().equals(item[1])) {
                            JsonObject entry = new JsonObject();
                            entry.addProperty("type", 1);
                            entry.add("item", topic);
                            saved.add(entry);
                        }
                    }
                }
                return saved;
            }
            case "forum/notification/list": { // replies by others under the user's topics, newest first, not yet read
                JsonObject notes = new JsonObject();
                notes.add("private_noti_list", forumNotifications(uid, integer(p.get("last_private_id")), integer(p.getOrDefault("limit", "20"))));
                notes.add("global_noti_list", new JsonArray());
                return notes;
            }
            case "forum/notification/count":
                return new JsonPrimitive(forumNotifications(uid, 0, Integer.MAX_VALUE).size());
            case "forum/notification/clear": // the private notifications up to that id are read
                if (uid != null) forumRead.put(uid, Math.max(forumRead.getOrDefault(uid, 0), integer(p.get("privatie_noti_id"))));
                return null;
            case "forum/events/events_reply": // an event's replies are kept apart from the events themselves
                return store("forum/events/replies/add", p, uid);
            case "forum/events/event_replies":
                return store("forum/events/replies/list", p, uid);
            // part: forum-content
            case "forum/topics/add": { // a topic's last_updated_ts in milliseconds, as the lists read it and page by it
                JsonElement topic = store(path, p, uid);
                if (topic instanceof JsonObject) ((JsonObject) topic).addProperty("last_updated_ts", System.currentTimeMillis());
                return topic;
            }
            case "forum/topic/reply": { // a reply takes the floor after the topic's last; the topic counts its replies
                int floor = 0;
                for (JsonObject reply : replies(p.get("topic_id"))) if (reply.has("floor")) floor = Math.max(floor, reply.get("floor").getAsInt());
                JsonElement reply = store(path, p, uid);
                if (reply instanceof JsonObject) ((JsonObject) reply).addProperty("floor", floor + 1);
                countReplies(p.get("topic_id"));
                return reply;
            }
            case "forum/topic/topic_replies": { // the topic's replies after last_reply_id, by floor (order_by 0) or newest first (1)
                List<JsonObject> replies = replies(p.get("topic_id"));
                if (integer(p.get("order_by")) == 0) java.util.Collections.reverse(replies); // list() answers from the end
                for (int i = 0; i < replies.size(); i++)
                    if (replies.get(i).get("id").getAsString().equals(p.get("last_reply_id"))) replies = replies.subList(0, i);
                return list(replies, Map.of("limit", p.getOrDefault("limit", "20")), null);
            }
            case "forum/topic/reply_delete": {
                JsonObject gone = held("forum/topic", p.get("reply_id"));
                store(path, p, uid);
                if (gone != null) countReplies(gone.get("topic_id").getAsString());
                return null;
            }
            case "forum/events/add": { // an event as the forum's staff post it, its banner ({url,width,height}) an object
                JsonObject event = (JsonObject) store(path, p, uid);
                event.add("banner", JsonParser.parseString(p.getOrDefault("banner", "{}")));
                return event;
            }
            case "college/lesson/lesson_update": { // whether a lesson of the college is marked new (is_new)
                boolean fresh = false;
                for (JsonObject lesson : collections.getOrDefault("college/lesson", List.of()))
                    fresh |= lesson.has("is_new") && lesson.get("is_new").getAsBoolean();
                JsonObject data = new JsonObject();
                data.addProperty("has_new", fresh);
                return data;
            }
            case "xforum/check/get_topic": { // the newest topic of another user that this user has not judged (do_check)
                JsonObject data = new JsonObject();
                List<JsonObject> topics = collections.getOrDefault("forum/topics", List.of());
                for (int i = topics.size() - 1; i >= 0 && !data.has("check_topic"); i--) {
                    JsonObject topic = topics.get(i);
                    boolean judged = topic.has("uid") && topic.get("uid").getAsString().equals(String.valueOf(uid));
                    for (JsonObject check : collections.getOrDefault("xforum/check", List.of()))
                        judged |= check.get("topic_id").getAsString().equals(topic.get("id").getAsString())
                                && check.get("uid").getAsString().equals(String.valueOf(uid));
                    if (judged) continue;
                    data.add("check_topic", topic.deepCopy());
                }
                return data;
            }
            case "xforum/check/do_check": // the user's verdict on a topic: result 1 not recommended, 2 recommended
                return store("xforum/check/add", p, uid);
            case "loveshow/love/add": { // a couple's love show, its sid its id, its images_list ([{url,width,height}]) an array
                JsonObject show = (JsonObject) store(path, p, uid);
                show.add("sid", show.get("id"));
                show.add("images_list", JsonParser.parseString(p.getOrDefault("images_list", "[]")));
                return show;
            }
            case "loveshow/love/get_lover_list": { // others' shows that the user has not blessed, older than the sid cursor
                JsonArray shows = new JsonArray();
                List<JsonObject> all = collections.getOrDefault("loveshow/love", List.of());
                long cursor = number(p.get("sid"));
                for (int i = all.size() - 1; i >= 0 && shows.size() < LOVE_SHOW_PAGE; i--) {
                    JsonObject show = all.get(i);
                    if ((cursor <= 0 || show.get("sid").getAsLong() < cursor) && !ownShow(show, uid) && blessed(uid, show) == null)
                        shows.add(show);
                }
                JsonObject data = new JsonObject();
                data.add("love_show_list", shows);
                return data;
            }
            case "loveshow/love/get_profile": { // the user's blessings left today, candy (one a blessing given) and own show
                JsonObject profile = blessings(uid);
                profile.addProperty("has_show", false);
                for (JsonObject show : collections.getOrDefault("loveshow/love", List.of())) {
                    if (ownShow(show, uid)) {
                        profile.addProperty("has_show", true);
                        profile.add("my_sid", show.get("sid"));
                    }
                }
                return profile;
            }
            case "loveshow/bless/do_bless": { // blesses a show once: gone 661908, blessed already 661911, none left 661912
                JsonObject show = null;
                for (JsonObject candidate : collections.getOrDefault("loveshow/love", List.of()))
                    if (candidate.get("sid").getAsString().equals(p.get("sid"))) show = candidate;
                if (show == null) throw new Failure(661908, "这条秀恩爱已不在了");
                if (blessed(uid, show) != null) throw new Failure(661911, "你已经祝福过了");
                if (blessings(uid).get("bless_leave").getAsInt() <= 0) throw new Failure(661912, "今天的祝福用完了");
                store("loveshow/bless/add", p, uid);
                JsonObject answer = blessings(uid);
                answer.addProperty("candy_get", 1);
                answer.add("candy_total", answer.get("person_candy"));
                return answer;
            }
            // part: media
            case "reminder/detail": { // one anniversary; 740004, the app's "no such anniversary", for an id the server doesn't hold
                JsonElement reminder = store(path, p, uid);
                if (reminder == null) throw new Failure(740004, "这个纪念日已不存在");
                return reminder;
            }
            case "reminder/background_image_list": { // the anniversary backgrounds offered: this stand-in has none to offer
                JsonObject backgrounds = new JsonObject();
                backgrounds.add("background_image_list", new JsonArray());
                return backgrounds;
            }
            case "album/delete": // the couple's photos of image_ids leave the album for its recycle bin
                return albumDelete(uid, p.getOrDefault("image_ids", ""));
            case "recycle/photo/photo_list": // the recycle bin's page (of 20 times deleted at), newest first
                return recycled(uid, integer(p.get("page_index")));
            case "recycle/photo/re_photo": // action 1 puts the photos of photo_ids back in their groups, 2 all
                for (JsonObject photo : recycle(uid, integer(p.get("action")) == 2 ? null : p.getOrDefault("photo_ids", "[]")))
                    restore(photo);
                return null;
            case "recycle/photo/del_photo":
                recycle(uid, "[" + number(p.get("photo_id")) + "]");
                return null;
            case "ant/config/select_pattern": // 0 single, 1 couple: the singles are shown to one another
                if (uid != null) users.get(uid).addProperty("pattern", integer(p.get("pattern")));
                return null;
            case "hunter/home/list": // the singles that the user has not slid yet, newest first
                return persons(uid);
            case "hunter/home/slide": // liking one who liked the user is a match: the two get a chat group
                return slide(uid, integer(p.get("slide_uid")), Boolean.parseBoolean(p.get("is_like")));
            case "hunter/info/get": // a user's page (user_id), or a single's own profile (uid)
                if (p.containsKey("user_id")) return personDetail(uid, integer(p.get("user_id")));
                if (!users.containsKey(integer(p.get("uid")))) throw new Failure(604002, "用户不存在");
                return single(integer(p.get("uid")));
            case "hunter/info/section_update": { // the single's own profile: the nickname and birthday of the "param" sent
                JsonObject sent = JsonParser.parseString(p.getOrDefault("param", "{}")).getAsJsonObject();
                Map<String, String> fields = new HashMap<>();
                for (String field : new String[]{"nickname", "birthday"}) // one left out, or a birthday of 0, stays as it is
                    if (sent.has(field) && !sent.get(field).isJsonNull() && !sent.get(field).getAsString().equals("0"))
                        fields.put(field, sent.get(field).getAsString());
                if (uid != null) update(users.get(uid), fields);
                return null;
            }
            case "hunter/chat/search_friend": { // the user of that username, the love id that the app shows
                Integer found = find("username", p.getOrDefault("username", ""));
                if (found == null) throw new Failure(604001, "没有这个ID的用户");
                return personDetail(uid, found);
            }
            // part: content
            case "emotion/store/zip": // a sticker pack's package, served as a file
                return stickerZip(p.getOrDefault("sticker_id", ""), base);
            case "register/home_setting_config": // the home's grid, cards and more services, each under the list it names ("in")
                return grouped("register/home_services", "top_service_list", "top_red_hit_list", "card_service_list",
                        "card_red_hit_list", "more_service_list", "more_service_red_hit_list");
            case "register/get_logic_setting_config": // the "me" tab's services, likewise
                return grouped("register/mine_services", "service_list", "red_hit_list", "more_service_list", "more_service_hit_list");
            case "apps/games/list": { // the game centre's games and the banners over them
                JsonObject data = (JsonObject) store(path, p, uid);
                data.add("banners", list(collections.getOrDefault("apps/games/banners", List.of()), Map.of(), null).get("list"));
                return data;
            }
            case "gmc/index/entrance": { // 一起嗨's games and the banners over them
                JsonObject data = list(collections.getOrDefault("gmc/games", List.of()), p, "games");
                data.add("top_banner", list(collections.getOrDefault("gmc/banners", List.of()), Map.of(), null).get("list"));
                return data;
            }
            case "userng/relation/release_note": // notes that the operator keeps under their path: the newest
            case "userng/logoff/tips":
                return kept(path);
            case "millcp/activity/check": { // a million-couple session's status (aid: its id)
                JsonObject session = held("millcp/activity", p.get("aid"));
                JsonObject check = new JsonObject();
                check.addProperty("aid", integer(p.get("aid")));
                check.add("status", session == null ? null : session.get("status"));
                return check;
            }
            case "forecast/record/report":
                return recordReport(uid, p.getOrDefault("datas", "[]"));
            case "forecast/analyse/get_data":
                return analyse(uid);
            case "listen/index/entrance_check":
                return listenRoom(uid);
            // part: 36a (the couple's own anniversary, each user's score and the score mall, the bound accounts)
            case "xpark/index/asset": // the party page's scores: the user's, the lover's and the two together
                return asset(uid);
            case "xpark/shop/index": {
                JsonObject shop = new JsonObject();
                shop.addProperty("current_score", score(uid));
                return shop;
            }
            case "xpark/shop/list": { // the products, one kept without a pid under its id, by which it is exchanged
                JsonObject products = (JsonObject) store(path, p, uid);
                for (JsonElement product : products.getAsJsonArray("list"))
                    if (!product.getAsJsonObject().has("pid")) product.getAsJsonObject().add("pid", product.getAsJsonObject().get("id"));
                return products;
            }
            case "xpark/shop/exchange": // a product (pid) for its exchangeScore, refused when the score is short
                return exchange(uid, p.get("pid"));
            case "xpark/shop/exchange_records": // the couple's exchanges, newest first, older than last_id
                return exchangeRecords(uid, number(p.get("last_id")));
            // part: 46c (the park's 爱豆: the ways to them, gold or the user's score, and each way's packs)
            case "xpark/exchange/index": { // the user's 爱豆 (game_coin, as in asset) and the ways (content.json), each with its balance
                JsonObject index = new JsonObject();
                index.addProperty("game_coin", String.valueOf(beans.getOrDefault(uid, 0L)));
                JsonArray ways = new JsonArray();
                for (JsonObject way : collections.getOrDefault("xpark/exchange", List.of())) ways.add(exchangeWay(uid, way));
                index.add("exchange_list", ways);
                return index;
            }
            case "xpark/exchange/list": // one way's (logic) packs and its balance
                for (JsonObject way : collections.getOrDefault("xpark/exchange", List.of()))
                    if (way.get("logic").getAsString().equals(p.get("logic"))) return exchangeWay(uid, way);
                return null;
            case "xpark/exchange/do": // a pack of 爱豆 (product) for its price in the way's (logic) money, refused when that is short
                return exchangeBeans(uid, integer(p.get("logic")), p.get("product"));
            case "xtask/index/upload_do": // a task of the list reported done: its reward (+N积分), once a day
                return taskDone(uid, p.get("tid"));
            case "xtask/daily/get_sign_task_info":
                return signInfo(uid);
            case "xtask/daily/draw_sign_reward": // the next day's reward of the sign-in, once a day
                return signIn(uid, integer(p.get("sign_id")));
            case "userng/config/get_bind_info":
                return bindInfo(uid);
            // part: 36b (the college's lessons and what each user learned, the forum events' bonus and remind switch)
            case "college/lesson/lesson_list": // the college's lessons (college/lesson); v2 pages them (page_index from 1) in order_type
                return lessons(uid, p);
            case "college/profile/get": // how many lessons the user, the lover and both have learned
                return collegeProfile(uid);
            case "college/learn/play": // a lesson that the user's play of it ends (play_on false) is learned
                user(uid);
                for (JsonElement play : JsonParser.parseString(p.getOrDefault("play_list", "[]")).getAsJsonArray())
                    if (!play.getAsJsonObject().get("play_on").getAsBoolean())
                        learned.computeIfAbsent(uid, k -> new HashSet<>()).add(play.getAsJsonObject().get("lesson_id").getAsInt());
                return null;
            case "xforum/event/home_info": // the user's bonus (none is won on this stand-in) and remind switch (0 on, 1 off)
                return eventHome(uid).deepCopy();
            case "xforum/event/noti_set":
                eventHome(uid).addProperty("noti_status", integer(p.get("status")));
                return null;
            default:
                if (PartyRooms.PATHS.contains(path)) return party.answer(path, p, uid); // party rooms, their people, seats and chat
                if (path.contains("upload") && path.endsWith("token")) return uploadToken();
                if (path.startsWith("street/") && path.endsWith("/list")) // the street shop reads its lists bare under data
                    return ((JsonObject) store(path, p, uid)).get("list");
                return store(path, p, uid);
        }
    }

    /** The members of a single users' chat group (a match), for the chat socket (see ChatRelay). */
    synchronized Set<Integer> chatMembers(long group) {
        return new HashSet<>(chatGroups.getOrDefault(group, Set.of()));
    }

    /** A user as the single screens read one (SingleInfoEntity): the profile, its avatar also as the first of avatar_list. */
    private JsonObject single(int uid) {
        JsonObject user = users.get(uid);
        JsonObject info = new JsonObject();
        for (String field : new String[]{"uid", "nickname", "avatar", "sex", "birthday", "username"})
            if (user.has(field)) info.add(field, user.get(field));
        JsonArray avatars = new JsonArray();
        if (!user.get("avatar").getAsString().isEmpty()) {
            JsonObject avatar = new JsonObject();
            avatar.add("url", user.get("avatar"));
            avatars.add(avatar);
        }
        info.add("avatar_list", avatars);
        return info;
    }

    private JsonObject persons(Integer uid) {
        JsonArray list = new JsonArray();
        List<JsonObject> newestFirst = new ArrayList<>(users.values());
        java.util.Collections.reverse(newestFirst);
        for (JsonObject user : newestFirst) {
            int other = user.get("uid").getAsInt();
            if (uid != null && other != uid && user.has("pattern") && user.get("pattern").getAsInt() == 0
                    && !slid.getOrDefault(uid, Set.of()).contains(other)) list.add(single(other));
        }
        JsonObject data = new JsonObject();
        data.addProperty("cur_like_count", liked.getOrDefault(uid, Set.of()).size());
        data.addProperty("max_like_count", 100);
        data.add("person_list", list);
        return data;
    }

    private JsonObject slide(Integer uid, int other, boolean like) {
        if (uid == null || !users.containsKey(other)) throw new Failure(604002, "用户不存在");
        slid.computeIfAbsent(uid, k -> new HashSet<>()).add(other);
        if (like) liked.computeIfAbsent(uid, k -> new HashSet<>()).add(other);
        JsonObject data = new JsonObject();
        data.addProperty("max_like_times", 100);
        data.addProperty("cur_like_times", liked.getOrDefault(uid, Set.of()).size());
        data.addProperty("remind_val", 5);
        if (like && liked.getOrDefault(other, Set.of()).contains(uid) && !friends.getOrDefault(uid, Map.of()).containsKey(other)) {
            long group = nextId++;
            chatGroups.put(group, new HashSet<>(List.of(uid, other)));
            long now = System.currentTimeMillis() / 1000;
            friends.computeIfAbsent(uid, k -> new HashMap<>()).put(other, friendInfo(other, group, now));
            friends.computeIfAbsent(other, k -> new HashMap<>()).put(uid, friendInfo(uid, group, now));
        }
        if (like && friends.getOrDefault(uid, Map.of()).containsKey(other))
            data.add("friend_info", friends.get(uid).get(other));
        return data;
    }

    /** Another user as their friend sees them (FriendInfo); from 0: met by a match. */
    private JsonObject friendInfo(int uid, long group, long matchTime) {
        JsonObject friend = new JsonObject();
        friend.add("person_info", single(uid));
        friend.addProperty("match_time", matchTime);
        friend.addProperty("group_id", group);
        friend.addProperty("from", 0);
        return friend;
    }

    /** A user's page as the asker sees it (PeronDetailEntity): whether the two are friends, and how they met. */
    private JsonObject personDetail(Integer uid, int other) {
        if (!users.containsKey(other)) throw new Failure(604002, "用户不存在");
        JsonObject friend = uid == null ? null : friends.getOrDefault(uid, Map.of()).get(other);
        JsonObject detail = new JsonObject();
        detail.addProperty("is_friend", friend != null);
        detail.addProperty("from", friend != null ? friend.get("from").getAsInt() : -1);
        detail.add("person_info", single(other));
        return detail;
    }

    private JsonObject register(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        if (!phone.isEmpty() && byPhone(phone) != null)
            throw new Failure(602001, "该手机号已注册");
        String sid = p.getOrDefault("sid", "");
        if (!sid.isEmpty() ? !phone.equals(sids.get(sid)) : p.containsKey("verify_code") && !code(phone, p.get("verify_code")))
            throw new Failure(602010, "验证已过期");
        int uid = nextUid++;
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("username", p.getOrDefault("username", phone));
        user.addProperty("phone", phone);
        user.addProperty("nickname", "");
        user.addProperty("avatar", "");
        user.addProperty("sex", 0);
        user.addProperty("third_type", integer(p.get("third_type")));
        user.addProperty("third_open_id", p.getOrDefault("third_open_id", ""));
        user.addProperty("regist_ts", System.currentTimeMillis() / 1000);
        update(user, p);
        users.put(uid, user);
        String password = p.getOrDefault("password", "");
        if (!password.isEmpty()) passwords.put(uid, password);
        return account(uid, newToken(uid));
    }

    /**
     * login_type: 1 password, 6 access token, 7 verified code (token is the sid), 9 one-tap phone, else third
     * party; without one, a verify_code signs in by the code sent to the phone, else by password.
     */
    private JsonObject login(Map<String, String> p) {
        String id = first(p, "open_id", "username", "phone");
        String secret = first(p, "token", "password");
        int type = p.containsKey("login_type") ? integer(p.get("login_type")) : p.containsKey("verify_code") ? 7 : 1;
        if (type == 7 && !p.containsKey("login_type")) {
            if (!code(id, p.get("verify_code"))) throw new Failure(602010, "验证码错误");
            secret = hex(16);
            sids.put(secret, id);
        }
        Integer uid;
        if (type == 1) {
            uid = byPhone(id) != null ? byPhone(id) : find("username", id);
            if (uid == null) throw new Failure(602011, "没有账号使用这个手机号");
            if (!secret.equals(passwords.get(uid))) throw new Failure(602013, "密码错误");
        } else if (type == 6) {
            uid = tokens.get(secret);
            if (uid == null) throw new Failure(602011, "登录已过期");
        } else if (type == 7 || type == 9) {
            if (type == 7 && !id.equals(sids.get(secret))) throw new Failure(602010, "验证已过期");
            uid = byPhone(id);
            if (uid == null) throw new Failure(602011, "没有账号使用这个手机号");
        } else {
            uid = find("third_open_id", id);
            if (uid == null || id.isEmpty()) throw new Failure(602014, "没有账号绑定这个登录");
        }
        return account(uid, newToken(uid));
    }

    private JsonObject sendCode(String phone) {
        if (phone.isEmpty()) throw new Failure(602010, "请输入手机号");
        String code = digits(4);
        codes.put(phone, code);
        outbox.computeIfAbsent(phone, k -> new ArrayList<>()).add(code);
        System.out.println("appserver: SMS to " + phone + ": verification code " + code);
        JsonObject data = new JsonObject();
        data.addProperty("platform", 0);
        data.addProperty("uid", byPhone(phone) == null ? 0 : byPhone(phone));
        return data;
    }

    /** Whether the code is the one last sent to the phone; a right code is used up. */
    private boolean code(String phone, String code) {
        return code != null && codes.remove(phone, code);
    }

    private JsonObject checkCode(String phone, String code) {
        if (!code(phone, code)) throw new Failure(602010, "验证码错误");
        String sid = hex(16);
        sids.put(sid, phone);
        JsonObject data = new JsonObject();
        data.addProperty("sid", sid);
        return data;
    }

    private JsonObject invite(Integer uid, String code) {
        Integer owner = null;
        for (Map.Entry<Integer, String> entry : inviteCodes.entrySet())
            if (entry.getValue().equals(code)) owner = entry.getKey();
        if (uid == null || owner == null || owner.equals(uid)) throw new Failure(604012, "邀请码无效");
        invitations.computeIfAbsent(owner, k -> new LinkedHashSet<>()).add(uid);
        return profile(owner);
    }

    private JsonObject inviteRequests(Integer uid) {
        JsonArray list = new JsonArray();
        for (int from : invitations.getOrDefault(uid, Set.of())) list.add(profile(from));
        JsonObject data = new JsonObject();
        data.add("requests_list", list);
        return data;
    }

    private JsonObject inviteAccept(Integer uid, String token, int from) {
        if (uid == null || !invitations.getOrDefault(uid, Set.of()).remove(from))
            throw new Failure(604012, "邀请已失效");
        lovers.put(uid, from);
        lovers.put(from, uid);
        long now = System.currentTimeMillis() / 1000;
        users.get(uid).addProperty("love_time", now);
        users.get(from).addProperty("love_time", now);
        keepLoveAnniversary(uid, from, now);
        return account(uid, token);
    }

    /** The user whose phone the sid (from a checked code) or the code itself verifies gets the new password. */
    private JsonObject resetPassword(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        String sid = p.getOrDefault("sid", "");
        if (!sid.isEmpty() ? !phone.equals(sids.get(sid)) : !code(phone, p.get("verify_code")))
            throw new Failure(602010, "验证已过期");
        Integer uid = byPhone(phone);
        if (uid == null) throw new Failure(602011, "没有账号使用这个手机号");
        passwords.put(uid, p.getOrDefault("password", ""));
        return account(uid, newToken(uid));
    }

    /** A signed-in account may be closed; the reasons offered are the one that LogoffResultEntity names. */
    private JsonObject logoffCheck(Integer uid) {
        JsonObject check = new JsonObject();
        check.addProperty("is_can", uid != null);
        check.add("problem_list", new JsonArray());
        JsonArray reasons = new JsonArray();
        JsonObject reason = new JsonObject();
        reason.addProperty("type", 1);
        reason.addProperty("content", "已经找到另一半");
        reasons.add(reason);
        check.add("reason_list", reasons);
        return check;
    }

    /** Closes the account when the sid, password or third-party id proves it is the user's own. */
    private void logoff(Integer uid, Map<String, String> p) {
        if (uid == null) throw new Failure(602011, "登录已过期");
        JsonObject user = users.get(uid);
        boolean proved = p.containsKey("sid") ? user.get("phone").getAsString().equals(sids.get(p.get("sid")))
                : p.containsKey("password") ? p.get("password").equals(passwords.get(uid))
                : !first(p, "third_open_id").isEmpty() && p.get("third_open_id").equals(user.get("third_open_id").getAsString());
        if (!proved) throw new Failure(602013, "账号验证失败");
        users.remove(uid);
        passwords.remove(uid);
        tokens.values().removeIf(uid::equals);
        inviteCodes.remove(uid);
        invitations.remove(uid);
        Integer lover = lovers.remove(uid);
        if (lover != null) lovers.remove(lover);
    }

    /** A packet that the server holds (in the bank/packet collection) opens once; any other fails. */
    private JsonObject openPacket(String id) {
        for (JsonObject packet : collections.getOrDefault("bank/packet", List.of())) {
            if (packet.get("id").getAsString().equals(id) && !packet.has("opened_ts")) {
                packet.addProperty("opened_ts", System.currentTimeMillis() / 1000);
                packet.add("result_title", packet.get("title"));
                return packet;
            }
        }
        throw new Failure(603001, "这个红包打不开");
    }

    /** The couple's chat history page next to ts ("prev": older) from the message collection, oldest first. */
    private JsonObject history(Map<String, String> p, Integer uid) {
        long ts = number(p.get("ts"));
        boolean older = !"next".equals(p.get("direction"));
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject message : collections.getOrDefault("message", List.of())) {
            long at = message.get("ts").getAsLong();
            int sender = message.get("sender_id").getAsInt();
            boolean ours = uid != null && (sender == uid || sender == loverOf(uid));
            if (ours && (older ? ts <= 0 || at < ts : at > ts)) page.add(message);
        }
        JsonArray timeline = new JsonArray();
        page.forEach(timeline::add);
        JsonObject data = new JsonObject();
        data.addProperty("current_ts", System.currentTimeMillis() / 1000);
        data.add("timeline", timeline);
        return data;
    }

    /** The menses settings of uid's couple (of uid alone without a partner), the helper on until it is stopped; signed out, a throwaway one. */
    private JsonObject menses(Integer uid) {
        if (uid == null) return new JsonObject();
        return mensesOf.computeIfAbsent(couple(uid), k -> {
            JsonObject menses = new JsonObject();
            menses.addProperty("is_open", 1);
            menses.addProperty("mens_help", "");
            return menses;
        });
    }

    private static JsonObject gameInfo(JsonObject game) {
        JsonObject info = new JsonObject();
        info.add("game_info", game.deepCopy());
        return info;
    }

    private JsonObject albumGroup(Integer uid, String feeling, String photos) {
        JsonObject group = new JsonObject();
        group.addProperty("group_id", nextId++);
        group.addProperty("uid", uid == null ? 0 : uid);
        group.addProperty("feeling", feeling);
        group.addProperty("created_ts", System.currentTimeMillis() / 1000);
        JsonArray images = new JsonArray();
        for (JsonElement photo : JsonParser.parseString(photos).getAsJsonArray()) {
            JsonObject image = photo.getAsJsonObject().deepCopy();
            image.addProperty("id", nextId++);
            images.add(image);
        }
        group.add("images", images);
        collections.computeIfAbsent("album", k -> new ArrayList<>()).add(group);
        return group;
    }

    private JsonObject album(Integer uid, int offset, int limit) {
        JsonArray lines = new JsonArray();
        int used = 0;
        int seen = 0;
        List<JsonObject> groups = collections.getOrDefault("album", List.of());
        for (int i = groups.size() - 1; i >= 0; i--) {
            int owner = groups.get(i).get("uid").getAsInt();
            if (uid == null || (owner != uid && owner != loverOf(uid))) continue;
            used += groups.get(i).getAsJsonArray("images").size();
            if (seen++ >= offset && lines.size() < limit) lines.add(groups.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("time_lines", lines);
        data.addProperty("used", used);
        return data;
    }

    private static boolean ownShow(JsonObject show, Integer uid) {
        return uid != null && show.has("uid") && show.get("uid").getAsInt() == uid;
    }

    /** uid's blessing of the show, null for none. */
    private JsonObject blessed(Integer uid, JsonObject show) {
        for (JsonObject bless : collections.getOrDefault("loveshow/bless", List.of()))
            if (bless.get("sid").getAsString().equals(show.get("sid").getAsString()) && bless.get("uid").getAsString().equals(String.valueOf(uid)))
                return bless;
        return null;
    }

    /** bless_count a day, bless_leave of them today (UTC) and person_candy, one for every blessing that uid gave. */
    private JsonObject blessings(Integer uid) {
        long today = System.currentTimeMillis() / 1000 / 86400 * 86400;
        int given = 0;
        int givenToday = 0;
        for (JsonObject bless : collections.getOrDefault("loveshow/bless", List.of())) {
            if (!bless.get("uid").getAsString().equals(String.valueOf(uid))) continue;
            given++;
            if (bless.get("created_ts").getAsLong() >= today) givenToday++;
        }
        JsonObject blessings = new JsonObject();
        blessings.addProperty("bless_count", BLESSINGS_A_DAY);
        blessings.addProperty("bless_leave", Math.max(0, BLESSINGS_A_DAY - givenToday));
        blessings.addProperty("person_candy", given);
        return blessings;
    }

    /** Moves the couple's photos of the ids from their groups to the recycle bin; a group left empty goes with them. */
    private JsonObject albumDelete(Integer uid, String imageIds) {
        Set<String> ids = new HashSet<>(Arrays.asList(imageIds.split(",")));
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject group : new ArrayList<>(collections.getOrDefault("album", List.of()))) {
            JsonArray images = group.getAsJsonArray("images");
            for (int i = images.size() - 1; i >= 0; i--) {
                JsonObject image = images.get(i).getAsJsonObject();
                if (!ids.contains(image.get("id").getAsString()) || !ours(uid, group)) continue;
                JsonObject photo = image.deepCopy();
                photo.add("group", group);
                photo.addProperty("deleted_ts", now);
                collections.computeIfAbsent("album/recycle", k -> new ArrayList<>()).add(photo);
                images.remove(i);
            }
            if (images.size() == 0) collections.get("album").remove(group);
        }
        return album(uid, 0, 0);
    }

    /** The recycle bin's photos in timelines, one for each time deleted at, newest first; pages of 20 from page 1. */
    private JsonObject recycled(Integer uid, int page) {
        Map<Long, JsonArray> times = new LinkedHashMap<>();
        List<JsonObject> bin = collections.getOrDefault("album/recycle", List.of());
        for (int i = bin.size() - 1; i >= 0; i--) {
            if (!ours(uid, bin.get(i).getAsJsonObject("group"))) continue;
            JsonObject image = new JsonObject();
            image.add("id", bin.get(i).get("id"));
            image.add("url", bin.get(i).get("url"));
            times.computeIfAbsent(bin.get(i).get("deleted_ts").getAsLong(), k -> new JsonArray()).add(image);
        }
        JsonArray timelines = new JsonArray();
        int skip = (Math.max(page, 1) - 1) * 20;
        for (Map.Entry<Long, JsonArray> time : times.entrySet()) {
            if (skip-- > 0 || timelines.size() == 20) continue;
            JsonObject timeline = new JsonObject();
            timeline.addProperty("created_ts", time.getKey());
            timeline.add("image_groups", time.getValue());
            timelines.add(timeline);
        }
        JsonObject data = new JsonObject();
        data.add("timelines", timelines);
        return data;
    }

    /** Takes the couple's photos of the ids (a JSON array; null for all) out of the recycle bin. */
    private List<JsonObject> recycle(Integer uid, String photoIds) {
        Set<String> ids = new HashSet<>();
        if (photoIds != null) for (JsonElement id : JsonParser.parseString(photoIds).getAsJsonArray()) ids.add(id.getAsString());
        List<JsonObject> taken = new ArrayList<>();
        for (JsonObject photo : collections.getOrDefault("album/recycle", List.of()))
            if (ours(uid, photo.getAsJsonObject("group")) && (photoIds == null || ids.contains(photo.get("id").getAsString()))) taken.add(photo);
        collections.getOrDefault("album/recycle", new ArrayList<>()).removeAll(taken);
        return taken;
    }

    /** Puts a photo from the recycle bin back in its group, the group back in the album in its place if it had gone. */
    private void restore(JsonObject photo) {
        JsonObject group = photo.remove("group").getAsJsonObject();
        photo.remove("deleted_ts");
        group.getAsJsonArray("images").add(photo);
        List<JsonObject> album = collections.computeIfAbsent("album", k -> new ArrayList<>());
        if (album.contains(group)) return;
        int at = 0;
        while (at < album.size() && album.get(at).get("group_id").getAsLong() < group.get("group_id").getAsLong()) at++;
        album.add(at, group);
    }

    /** Whether the item (a group of the album) is uid's or uid's lover's. */
    private boolean ours(Integer uid, JsonObject item) {
        int owner = item.get("uid").getAsInt();
        return uid != null && (owner == uid || owner == loverOf(uid));
    }

    private JsonObject uploadToken() {
        JsonObject data = new JsonObject();
        data.addProperty("upload_token", hex(16));
        data.addProperty("zone", "local");
        data.addProperty("next_updated_at", System.currentTimeMillis() / 1000 + 3600);
        return data;
    }

    private JsonElement store(String path, Map<String, String> p, Integer uid) {
        int cut = path.lastIndexOf('/');
        if (cut < 0) return null;
        String[] alias = ALIASES.getOrDefault(path, new String[]{path.substring(0, cut), path.substring(cut + 1), null});
        List<JsonObject> items = collections.computeIfAbsent(alias[0], k -> new ArrayList<>());
        Set<String> words = new HashSet<>(Arrays.asList(alias[1].split("_")));
        if (words.contains("list") || alias[1].endsWith("replies")) return list(items, p, alias[2]);
        JsonObject item = null;
        for (JsonObject candidate : items)
            for (Map.Entry<String, String> param : p.entrySet())
                if (isId(param.getKey()) && param.getValue().equals(candidate.get("id").getAsString())) item = candidate;
        if (!disjoint(words, "get", "detail", "info", "query", "check", "has", "count", "is")) return item;
        if (!disjoint(words, "delete", "del", "remove")) {
            items.remove(item);
            return null;
        }
        long now = System.currentTimeMillis() / 1000;
        if (!disjoint(words, "update", "edit", "modify")) {
            if (item == null) return null;
            fields(item, p);
            item.addProperty("last_updated_ts", now);
            return item;
        }
        if (disjoint(words, "add", "create", "post", "publish", "submit", "save", "send", "reply", "write")) return null;
        item = new JsonObject();
        item.addProperty("id", nextId++);
        fields(item, p);
        if (uid != null) {
            item.addProperty("uid", uid);
            item.add("author", alias[0].startsWith("forum/") ? forumAuthor(uid) : profile(uid));
        }
        item.addProperty("created_ts", now);
        item.addProperty("last_updated_ts", now);
        items.add(item);
        return item;
    }

    /** Newest first, narrowed by the *_id and uid params that the items carry, then by paging params. */
    private JsonObject list(List<JsonObject> items, Map<String, String> p, String key) {
        JsonArray list = new JsonArray();
        int skip = integer(p.get("offset"));
        int limit = p.containsKey("limit") ? integer(p.get("limit")) : Integer.MAX_VALUE;
        long before = number(p.get("last_updated_at"));
        int total = 0;
        for (int i = items.size() - 1; i >= 0; i--) {
            JsonObject item = items.get(i);
            boolean match = before <= 0 || item.get("last_updated_ts").getAsLong() < before;
            for (Map.Entry<String, String> param : p.entrySet())
                if ((isId(param.getKey()) || param.getKey().equals("uid")) && item.has(param.getKey()))
                    match &= item.get(param.getKey()).getAsString().equals(param.getValue());
            if (match && total++ >= skip && list.size() < limit) list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        if (key != null) for (String name : key.split(",")) data.add(name, list);
        data.addProperty("total", total);
        data.addProperty("has_more", total > skip + list.size());
        return data;
    }

    private JsonObject account(int uid, String token) {
        JsonObject account = users.get(uid).deepCopy();
        account.addProperty("access_token", token);
        account.addProperty("sig_secret", secrets.getOrDefault(token, ""));
        account.addProperty("password_exist", passwords.containsKey(uid));
        account.addProperty("account_status", 0);
        JsonObject couple = new JsonObject();
        for (String field : new String[]{"nickname", "avatar", "sex"}) couple.add(field, account.get(field)); // the user's own, as CoupleInfo reads them
        int lover = loverOf(uid);
        couple.addProperty("lover_uid", lover);
        if (lover > 0) {
            JsonObject partner = users.get(lover);
            for (String field : new String[]{"nickname", "avatar", "sex", "phone", "username"})
                couple.add("lover_" + field, partner.get(field));
            couple.add("love_time", account.get("love_time"));
            couple.add("lover_regist_ts", partner.get("regist_ts"));
        }
        account.add("couple_info", couple);
        return account;
    }

    /**
     * The love score of uid's couple: a point for each message of the couple chat that the server keeps, ten for
     * each day since they became a couple; a level and its title for each hundred points.
     */
    private JsonObject weal(int uid) {
        int lover = loverOf(uid);
        long score = 0;
        for (JsonObject message : collections.getOrDefault("message", List.of())) {
            int sender = message.get("sender_id").getAsInt();
            if (sender == uid || lover > 0 && sender == lover) score++;
        }
        if (lover > 0) score += 10 * ((System.currentTimeMillis() / 1000 - users.get(uid).get("love_time").getAsLong()) / 86400);
        String[] titles = {"初识", "相知", "热恋", "相守"};
        int level = (int) Math.min(score / 100, titles.length - 1);
        JsonObject weal = new JsonObject();
        weal.addProperty("score", score);
        weal.addProperty("level", "Lv" + (level + 1));
        weal.addProperty("title", titles[level]);
        JsonArray desc = new JsonArray();
        desc.add("每条聊天消息 +1");
        desc.add("在一起每天 +10");
        desc.add("每满100升一级");
        weal.add("desc_list", desc);
        return weal;
    }

    /** The replies (forum/topic) under the topic of the id. */
    private List<JsonObject> replies(String topicId) {
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject reply : collections.getOrDefault("forum/topic", List.of()))
            if (reply.has("topic_id") && reply.get("topic_id").getAsString().equals(topicId)) replies.add(reply);
        return replies;
    }

    /** Sets the topic's replies_count to the replies under it. */
    private void countReplies(String topicId) {
        for (JsonObject topic : collections.getOrDefault("forum/topics", List.of()))
            if (topic.get("id").getAsString().equals(topicId)) topic.addProperty("replies_count", replies(topicId).size());
    }

    /** The user's forum account (a name of its own, "" until registered), with the lover as it stands now. */
    private JsonObject forumUser(int uid) {
        JsonObject forum = forumUsers.computeIfAbsent(uid, k -> {
            JsonObject created = new JsonObject();
            created.addProperty("uid", uid);
            created.addProperty("nickname", "");
            created.addProperty("gender", 0);
            return created;
        }).deepCopy();
        forum.add("avatar", users.get(uid).get("avatar"));
        forum.addProperty("lover_id", loverOf(uid));
        return forum;
    }

    /** The user's forum account as the forum's items show their author (AuthorEntity: user_id). */
    private JsonObject forumAuthor(int uid) {
        JsonObject author = forumUser(uid);
        author.add("user_id", author.remove("uid"));
        return author;
    }

    /** Replies that others wrote under uid's topics after the last one read, newest first, older than before (0: from the newest). */
    private JsonArray forumNotifications(Integer uid, int before, int limit) {
        JsonArray notes = new JsonArray();
        List<JsonObject> replies = collections.getOrDefault("forum/topic", List.of());
        for (int i = replies.size() - 1; i >= 0 && uid != null && notes.size() < limit; i--) {
            JsonObject reply = replies.get(i);
            int id = reply.get("id").getAsInt();
            if (id <= forumRead.getOrDefault(uid, 0) || before > 0 && id >= before || !reply.has("uid") || reply.get("uid").getAsInt() == uid) continue;
            for (JsonObject topic : collections.getOrDefault("forum/topics", List.of())) {
                if (topic.get("id").getAsString().equals(reply.get("topic_id").getAsString()) && topic.get("uid").getAsInt() == uid) {
                    JsonObject author = forumAuthor(reply.get("uid").getAsInt());
                    JsonObject note = new JsonObject();
                    note.addProperty("id", id);
                    note.add("outer_id", topic.get("id"));
                    note.addProperty("outer_type", 1);
                    note.addProperty("noti_info", "回复了你的帖子");
                    note.add("remark", reply.get("content"));
                    note.add("source_info", topic.get("title"));
                    note.add("author", author);
                    note.add("created_ts", reply.get("created_ts"));
                    notes.add(note);
                }
            }
        }
        return notes;
    }

    private JsonObject profile(int uid) {
        JsonObject user = users.get(uid);
        JsonObject profile = new JsonObject();
        for (String field : new String[]{"uid", "nickname", "avatar", "sex"}) profile.add(field, user.get(field));
        return profile;
    }

    /**
     * What a party room's user card tells of uid to the asker beside the profile: the lover (0 without one), their
     * avatar and the love's days (its first day the first), whether the two are friends (with their chat group) and
     * whether the asker blocked uid.
     */
    private JsonObject ties(int asker, int uid) {
        if (!users.containsKey(uid)) throw new Failure(663008, "用户不存在");
        JsonObject ties = new JsonObject();
        int lover = loverOf(uid);
        ties.addProperty("lover_id", lover);
        if (lover > 0) {
            ties.add("lover_avatar", users.get(lover).get("avatar"));
            long days = System.currentTimeMillis() / 1000 / 86400 - users.get(uid).get("love_time").getAsLong() / 86400;
            ties.addProperty("love_day", Math.max(1, days));
        }
        JsonObject friend = friends.getOrDefault(asker, Map.of()).get(uid);
        ties.addProperty("is_fri", friend != null);
        if (friend != null) ties.add("group_id", friend.get("group_id"));
        boolean blocked = false;
        for (JsonObject block : collections.getOrDefault("xaccount/block", List.of()))
            blocked |= block.get("by").getAsInt() == asker && block.get("uid").getAsInt() == uid;
        ties.addProperty("is_black", blocked);
        return ties;
    }

    private void update(JsonObject user, Map<String, String> p) {
        for (String field : new String[]{"nickname", "avatar", "birthday", "email"})
            if (p.containsKey(field) && !p.get(field).isEmpty()) user.addProperty(field, p.get(field));
        if (p.containsKey("sex") && !p.get("sex").isEmpty()) user.addProperty("sex", integer(p.get("sex")));
    }

    private String newToken(int uid) {
        String token = hex(16);
        tokens.put(token, uid);
        secrets.put(token, hex(8));
        return token;
    }

    private Integer byPhone(String phone) {
        return phone == null || phone.isEmpty() ? null : find("phone", phone);
    }

    private Integer find(String field, String value) {
        for (JsonObject user : users.values())
            if (user.get(field).getAsString().equals(value)) return user.get("uid").getAsInt();
        return null;
    }

    private JsonObject read(String type, byte[] body, Map<String, String> params, String base) {
        if (body.length == 0) return null;
        if (type.startsWith("multipart/")) {
            JsonObject upload = null;
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote("--" + type.replaceAll(".*boundary=\"?([^\";]*).*", "$1")))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(part);
                if (split < 0 || !name.find() || name.start() > split) continue;
                byte[] content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                Matcher fileType = PART_TYPE.matcher(part.substring(0, split));
                if (FILE_NAME.matcher(part.substring(0, split)).find()) {
                    upload = keep(content, fileType.find() ? fileType.group(1) : "application/octet-stream", base);
                    params.put(name.group(1), upload.get("url").getAsString());
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            return upload;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("urlencoded")) form(text, params);
        else if (text.startsWith("{")) json(text, params);
        else if (!type.contains("json") && !type.startsWith("text/"))
            return keep(body, type.isEmpty() ? "application/octet-stream" : type, base);
        return null;
    }

    private JsonObject keep(byte[] content, String type, String base) {
        String key = hex(12);
        files.put(key, content);
        fileTypes.put(key, type);
        JsonObject upload = new JsonObject();
        upload.addProperty("key", key);
        upload.addProperty("hash", key);
        upload.addProperty("base_url", base + "/files/");
        upload.addProperty("url", base + "/files/" + key);
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(content));
            if (image != null) {
                upload.addProperty("width", image.getWidth());
                upload.addProperty("height", image.getHeight());
            }
        } catch (IOException notAnImage) {
            // kept as it came
        }
        return upload;
    }

    private static void form(String text, Map<String, String> params) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void json(String text, Map<String, String> params) {
        for (Map.Entry<String, JsonElement> member : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
            JsonElement value = member.getValue();
            if (!value.isJsonNull())
                params.put(member.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
    }

    /** A copy of the item of that id that the collection holds; null for none. */
    private JsonObject held(String collection, String id) {
        for (JsonObject item : collections.getOrDefault(collection, List.of()))
            if (item.get("id").getAsString().equals(id)) return item.deepCopy();
        return null;
    }

    private static void fields(JsonObject item, Map<String, String> p) {
        for (Map.Entry<String, String> param : p.entrySet())
            if (!param.getKey().endsWith("_") && !COMMON.contains(param.getKey()) && !param.getKey().equals("id"))
                item.addProperty(param.getKey(), param.getValue());
    }

    private static String token(Map<String, String> params, Map<String, String> headers) {
        String token = first(params, "access_token_", "access_token");
        if (token.isEmpty()) token = headers.getOrDefault("access-token", headers.getOrDefault("authorization", ""));
        return token.replaceFirst("^Bearer ", "");
    }

    /** The path without slashes at its ends and without its version segments: /userng/v4/login/do is userng/login/do. */
    private static String key(String path) {
        StringBuilder key = new StringBuilder();
        for (String segment : path.split("/"))
            if (!segment.isEmpty() && !segment.matches("v\\d+"))
                key.append(key.length() == 0 ? "" : "/").append(segment);
        return key.toString();
    }

    /** Whether a version (such as 5.2.1) comes before another, part by part. */
    private static boolean older(String version, String than) {
        String[] a = version.split("\\D+"), b = than.split("\\D+");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length && !a[i].isEmpty() ? Long.parseLong(a[i]) : 0, y = i < b.length && !b[i].isEmpty() ? Long.parseLong(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    private static boolean isId(String param) {
        return (param.equals("id") || param.endsWith("_id")) && !param.startsWith("last_");
    }

    private static boolean disjoint(Set<String> words, String... names) {
        for (String name : names) if (words.contains(name)) return false;
        return true;
    }

    private static String first(Map<String, String> params, String... names) {
        for (String name : names) if (params.get(name) != null && !params.get(name).isEmpty()) return params.get(name);
        return "";
    }

    private static int integer(String value) {
        return (int) number(value);
    }

    private static long number(String value) {
        try {
            return value == null ? 0 : new java.math.BigDecimal(value.trim()).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String digits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) digits.append(random.nextInt(10));
        return digits.toString();
    }

    private String hex(int bytes) {
        byte[] raw = new byte[bytes];
        random.nextBytes(raw);
        StringBuilder hex = new StringBuilder();
        for (byte b : raw) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    // part: content
    /** The couples' records (forecast/record/report): per couple (its lower uid), per day and action (pid), the newest status. */
    private final Map<Integer, Map<Long, Map<Integer, Integer>>> records = new HashMap<>();
    private static final String[] LEVELS = {"低", "中", "高"};

    /**
     * Keeps what the operator puts on the server, stubs/appserver/content.json (read from the working directory;
     * without it the stand-in holds none): "files" names placeholder pictures by their colour, made as solid
     * squares and served at /files/NAME; every other member is a collection of the store, its items listed in the
     * file's order (the store lists newest first). "{server}" in the file is this server's address.
     */
    AppApi(String base) {
        java.nio.file.Path file = java.nio.file.Path.of("stubs", "appserver", "content.json");
        if (!java.nio.file.Files.exists(file)) return;
        JsonObject content;
        try {
            content = JsonParser.parseString(java.nio.file.Files.readString(file).replace("{server}", base)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> picture : content.remove("files").getAsJsonObject().entrySet()) {
                BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D paint = image.createGraphics();
                paint.setColor(java.awt.Color.decode(picture.getValue().getAsString()));
                paint.fillRect(0, 0, 96, 96);
                paint.dispose();
                java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                files.put(picture.getKey(), png.toByteArray());
                fileTypes.put(picture.getKey(), "image/png");
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        long now = System.currentTimeMillis() / 1000;
        for (Map.Entry<String, JsonElement> collection : content.entrySet()) {
            List<JsonObject> items = collections.computeIfAbsent(collection.getKey(), k -> new ArrayList<>());
            for (JsonElement element : collection.getValue().getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                if (!item.has("created_ts")) item.addProperty("created_ts", now);
                item.add("last_updated_ts", item.get("created_ts"));
                items.add(0, item);
                if (item.has("id")) nextId = Math.max(nextId, item.get("id").getAsLong() + 1);
            }
        }
        for (List<JsonObject> items : collections.values())
            for (JsonObject item : items) if (!item.has("id")) item.addProperty("id", nextId++);
    }

    /** A pack's package: a zip of its stickers' pictures and the config.json that lists them (emotions), made once. */
    private JsonObject stickerZip(String pack, String base) {
        if (held("emotion/store", pack) == null) throw new Failure(650001, "没有这个表情包");
        String name = "sticker_pack_" + pack + ".zip";
        if (!files.containsKey(name)) {
            java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
            JsonArray emotions = new JsonArray();
            try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
                for (JsonElement sticker : list(collections.getOrDefault("emotion/store/items", List.of()), Map.of("sticker_id", pack), null)
                        .getAsJsonArray("list")) {
                    JsonObject item = sticker.getAsJsonObject();
                    String url = item.get("url").getAsString();
                    String picture = url.substring(url.lastIndexOf('/') + 1);
                    out.putNextEntry(new java.util.zip.ZipEntry(picture));
                    out.write(files.getOrDefault(picture, new byte[0]));
                    JsonObject emotion = new JsonObject();
                    emotion.add("describe", item.get("describe"));
                    emotion.addProperty("url", url);
                    emotion.addProperty("filename", picture);
                    emotions.add(emotion);
                }
                JsonObject config = new JsonObject();
                config.add("emotions", emotions);
                out.putNextEntry(new java.util.zip.ZipEntry("config.json"));
                out.write(config.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            files.put(name, zip.toByteArray());
            fileTypes.put(name, "application/zip");
        }
        JsonObject data = new JsonObject();
        data.addProperty("zip_url", base + "/files/" + name);
        return data;
    }

    /** The newest item kept under the path (a note that the operator keeps), or an empty one. */
    private JsonObject kept(String path) {
        List<JsonObject> items = collections.getOrDefault(path, List.of());
        return items.isEmpty() ? new JsonObject() : items.get(items.size() - 1).deepCopy();
    }

    /** The collection's items, in the data file's order, each under the answer's list that it names ("in"). */
    private JsonObject grouped(String collection, String... lists) {
        JsonObject answer = new JsonObject();
        for (String name : lists) answer.add(name, new JsonArray());
        List<JsonObject> items = collections.getOrDefault(collection, List.of());
        for (int i = items.size() - 1; i >= 0; i--) answer.getAsJsonArray(items.get(i).get("in").getAsString()).add(items.get(i));
        return answer;
    }

    private Map<Long, Map<Integer, Integer>> records(Integer uid) {
        return records.computeIfAbsent(couple(user(uid)), k -> new java.util.TreeMap<>());
    }

    /** Keeps each day's (ts) status of each action (pid) that the couple sent; none fails. */
    private JsonObject recordReport(Integer uid, String datas) {
        Map<Long, Map<Integer, Integer>> days = records(uid);
        for (JsonElement element : JsonParser.parseString(datas).getAsJsonArray()) {
            JsonObject data = element.getAsJsonObject();
            days.computeIfAbsent(data.get("ts").getAsLong(), k -> new HashMap<>()).put(data.get("pid").getAsInt(), data.get("status").getAsInt());
        }
        JsonObject result = new JsonObject();
        result.add("failed_datas", new JsonArray());
        return result;
    }

    /**
     * The analysis of the couple's records (AnalyseDataModel): in each section (habit: actions 1xx, love: 2xx,
     * risk: 3xx) the days each action was done (stat), their sum (total) and the share of the recorded days that
     * had one (percent, level 1 to 3 by thirds); the expression: the days recorded in a row up to the last one (a week
     * fills its bar).
     */
    private JsonObject analyse(Integer uid) {
        Map<Long, Map<Integer, Integer>> days = records(uid);
        List<Long> recorded = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Integer>> day : days.entrySet())
            if (day.getValue().values().stream().anyMatch(status -> status > 0)) recorded.add(day.getKey());
        JsonObject analysis = new JsonObject();
        String[] sections = {"habit", "love", "risk"};
        for (int section = 1; section <= 3; section++) {
            Map<Integer, Integer> counts = new java.util.TreeMap<>();
            int daysWith = 0;
            for (long day : recorded) {
                boolean any = false;
                for (Map.Entry<Integer, Integer> action : days.get(day).entrySet()) {
                    if (action.getKey() / 100 != section || action.getValue() <= 0) continue;
                    counts.merge(action.getKey(), 1, Integer::sum);
                    any = true;
                }
                daysWith += any ? 1 : 0;
            }
            JsonArray stat = new JsonArray();
            int total = 0;
            for (Map.Entry<Integer, Integer> count : counts.entrySet()) {
                JsonObject entry = new JsonObject();
                entry.addProperty("pid", count.getKey());
                entry.addProperty("num", count.getValue());
                stat.add(entry);
                total += count.getValue();
            }
            JsonObject bean = level(recorded.isEmpty() ? 0 : 100f * daysWith / recorded.size());
            bean.addProperty("total", total);
            bean.add("stat", stat);
            bean.addProperty("analyse_tip", "共记录" + recorded.size() + "天，有" + daysWith + "天做到");
            analysis.add(sections[section - 1], bean);
        }
        int inRow = recorded.isEmpty() ? 0 : 1;
        for (int i = recorded.size() - 1; i > 0 && Math.round((recorded.get(i) - recorded.get(i - 1)) / 86400.0) == 1; i--) inRow++;
        JsonObject expression = level(Math.min(100f, inRow * 100f / 7));
        expression.addProperty("total", String.valueOf(inRow));
        analysis.add("expression", expression);
        return analysis;
    }

    private static JsonObject level(float percent) {
        JsonObject bean = new JsonObject();
        int level = percent < 100f / 3 ? 1 : percent < 200f / 3 ? 2 : 3;
        bean.addProperty("percent", percent);
        bean.addProperty("level", level);
        bean.addProperty("level_str", LEVELS[level - 1]);
        return bean;
    }

    /** The listen-together room that the check lets the user into: the first room held (listen/room), its admin the one it names. */
    private JsonObject listenRoom(Integer uid) {
        user(uid);
        JsonArray rooms = list(collections.getOrDefault("listen/room", List.of()), Map.of(), null).getAsJsonArray("list");
        if (rooms.size() == 0) throw new Failure(663701, "暂时没有房间");
        JsonObject room = rooms.get(0).getAsJsonObject().deepCopy();
        room.addProperty("is_admin", room.get("room_user").getAsString().equals(String.valueOf(uid)));
        return room;
    }

    // part: 36a
    /** Each user's score (积分): earned by tasks and the daily sign-in, spent in the score mall. */
    private final Map<Integer, Long> scores = new HashMap<>();
    private final Map<Integer, Long> beans = new HashMap<>(); // each user's 爱豆, from exchanges
    /** The tasks whose reward each user got, as "uid/tid/day". */
    private final Set<String> tasksRewarded = new HashSet<>();
    /** Each user's sign-in: the last day signed (days since 1970, UTC) and the days signed in a row up to it. */
    private final Map<Integer, long[]> signs = new HashMap<>();

    /** The couple's own anniversary (type 1) from the day they paired, named as the app names it; one of theirs before goes. */
    private void keepLoveAnniversary(int uid, int lover, long loveTime) {
        List<JsonObject> reminders = collections.computeIfAbsent("reminder", k -> new ArrayList<>());
        reminders.removeIf(item -> item.has("type") && item.get("type").getAsInt() == 1 && item.has("uid")
                && (item.get("uid").getAsInt() == uid || item.get("uid").getAsInt() == lover));
        JsonObject love = new JsonObject();
        love.addProperty("id", nextId++);
        love.addProperty("uid", uid);
        love.addProperty("content", "我们已经相爱");
        love.addProperty("type", 1);
        love.addProperty("repeat_type", 3);
        love.addProperty("calendar_type", 1);
        love.addProperty("remind_ts", loveTime);
        love.addProperty("created_ts", loveTime);
        love.addProperty("last_updated_ts", loveTime);
        reminders.add(love);
    }

    /** The anniversaries of uid's couple, and those kept with no user. */
    private List<JsonObject> coupleReminders(Integer uid) {
        List<JsonObject> theirs = new ArrayList<>();
        for (JsonObject item : collections.computeIfAbsent("reminder", k -> new ArrayList<>()))
            if (!item.has("uid") || ours(uid, item)) theirs.add(item);
        return theirs;
    }

    /** The signed-in user; none fails as an expired sign-in. */
    private int user(Integer uid) {
        if (uid == null || !users.containsKey(uid)) throw new Failure(602011, "登录已过期");
        return uid;
    }

    private long score(Integer uid) {
        return scores.getOrDefault(user(uid), 0L);
    }

    /** Adds the points that a reward's words give ("+10积分": 10). */
    private void earn(int uid, JsonElement reward) {
        scores.merge(uid, number(reward == null ? null : reward.getAsString().replaceAll("\\D", "")), Long::sum);
    }

    private JsonObject asset(Integer uid) {
        int lover = loverOf(user(uid));
        JsonObject asset = new JsonObject();
        asset.addProperty("game_coin", String.valueOf(beans.getOrDefault(uid, 0L))); // 爱豆, from exchanges
        asset.addProperty("user_score", String.valueOf(score(uid)));
        asset.addProperty("lover_score", String.valueOf(lover > 0 ? score(lover) : 0));
        asset.addProperty("couple_score", String.valueOf(score(uid) + (lover > 0 ? score(lover) : 0)));
        asset.addProperty("weal_score", weal(uid).get("score").getAsString());
        return asset;
    }

    private JsonObject exchange(Integer uid, String pid) {
        long score = score(uid);
        JsonObject product = null;
        for (JsonObject item : collections.getOrDefault("xpark/shop", List.of()))
            if ((item.has("pid") ? item.get("pid") : item.get("id")).getAsString().equals(pid)) product = item;
        if (product == null) throw new Failure(663811, "这个商品已下架");
        long price = number(product.has("exchangeScore") ? product.get("exchangeScore").getAsString() : null);
        if (score < price) throw new Failure(663810, "积分不足，快去做任务赚积分吧");
        scores.put(uid, score - price);
        JsonObject record = new JsonObject();
        record.addProperty("id", nextId++);
        record.addProperty("uid", uid);
        record.add("name", product.get("name"));
        JsonArray icons = product.has("icon") ? product.getAsJsonArray("icon") : new JsonArray();
        record.add("icon", icons.size() > 0 ? icons.get(0) : null);
        record.addProperty("desc", price + "积分");
        record.addProperty("code", digits(10));
        record.addProperty("exUser", false);
        record.addProperty("officialVx", "");
        record.addProperty("status", 0);
        record.addProperty("statusDetail", "查看兑换码");
        collections.computeIfAbsent("xpark/shop/records", k -> new ArrayList<>()).add(record);
        return record;
    }

    private JsonObject exchangeBeans(Integer uid, int logic, String product) {
        for (JsonObject way : collections.getOrDefault("xpark/exchange", List.of()))
            for (JsonElement pack : way.getAsJsonArray("list"))
                if (way.get("logic").getAsInt() == logic && pack.getAsJsonObject().get("product").getAsString().equals(product)) {
                    long price = number(pack.getAsJsonObject().get("price").getAsString().replaceAll("\\D", ""));
                    long balance = logic == 1 ? 0 : score(uid);
                    if (balance < price) throw new Failure(663810, logic == 1 ? "金币不足" : "积分不足，快去做任务赚积分吧");
                    if (logic != 1) scores.put(uid, balance - price); // gold is not kept here (see PartyRooms)
                    beans.merge(uid, number(pack.getAsJsonObject().get("title").getAsString().replaceAll("\\D", "")), Long::sum);
                    return new JsonObject();
                }
        throw new Failure(663811, "这个商品已下架");
    }

    /** A way to 爱豆 with its balance: gold (logic 1), which no user here has, or the user's score. */
    private JsonObject exchangeWay(Integer uid, JsonObject way) {
        JsonObject copy = way.deepCopy();
        copy.addProperty("balance", way.get("logic").getAsInt() == 1 ? "0" : String.valueOf(score(uid)));
        return copy;
    }

    private JsonObject exchangeRecords(Integer uid, long lastId) {
        JsonArray records = new JsonArray();
        List<JsonObject> all = collections.getOrDefault("xpark/shop/records", List.of());
        for (int i = all.size() - 1; i >= 0 && records.size() < 20; i--)
            if (ours(uid, all.get(i)) && (lastId <= 0 || all.get(i).get("id").getAsLong() < lastId)) records.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("list", records);
        return data;
    }

    private JsonObject taskDone(Integer uid, String tid) {
        user(uid);
        long today = System.currentTimeMillis() / 1000 / 86400;
        for (JsonObject task : collections.getOrDefault("xtask/tasks", List.of()))
            if (task.has("tid") && task.get("tid").getAsString().equals(tid) && tasksRewarded.add(uid + "/" + tid + "/" + today))
                earn(uid, task.get("reward"));
        return null;
    }

    /** The sign-in's rewards in the data file's order, the first ones done as many as the days signed in a row this round. */
    private JsonObject signInfo(Integer uid) {
        user(uid);
        long now = System.currentTimeMillis() / 1000;
        long[] sign = signs.getOrDefault(uid, new long[]{0, 0});
        boolean today = sign[0] == now / 86400;
        long inRow = sign[0] >= now / 86400 - 1 ? sign[1] : 0;
        JsonArray rewards = list(collections.getOrDefault("xtask/daily/rewards", List.of()), Map.of(), null).getAsJsonArray("list");
        long done = rewards.size() == 0 ? 0 : today ? (inRow - 1) % rewards.size() + 1 : inRow % rewards.size();
        JsonArray list = new JsonArray();
        for (int i = 0; i < rewards.size(); i++) {
            JsonObject reward = rewards.get(i).getAsJsonObject().deepCopy();
            reward.addProperty("is_done", i < done);
            list.add(reward);
        }
        JsonObject info = new JsonObject();
        info.addProperty("sign_days", inRow);
        info.addProperty("is_done", today);
        info.addProperty("is_hide", false);
        info.addProperty("left_ts", 86400 - now % 86400); // till the next day's sign-in
        info.add("list", list);
        return info;
    }

    private JsonObject signIn(Integer uid, int signId) {
        JsonObject info = signInfo(uid);
        if (info.get("is_done").getAsBoolean()) throw new Failure(664401, "今天已经签到过了");
        JsonObject next = null;
        for (JsonElement reward : info.getAsJsonArray("list"))
            if (next == null && !reward.getAsJsonObject().get("is_done").getAsBoolean()) next = reward.getAsJsonObject();
        if (next == null || next.get("sign_id").getAsInt() != signId) throw new Failure(663813, "签到奖励不存在");
        signs.put(uid, new long[]{System.currentTimeMillis() / 1000 / 86400, info.get("sign_days").getAsLong() + 1});
        earn(uid, next.get("name"));
        JsonObject drawn = new JsonObject();
        drawn.addProperty("type", 1);
        drawn.add("name", next.get("name"));
        drawn.addProperty("multiple", 1);
        drawn.add("icon", next.get("icon"));
        return drawn;
    }

    /**
     * The account's bindings as the account settings read them (1 email, 2 WeChat, 3 QQ, 4 Weibo, 5 Xiaomi): the third
     * party that it signed up with, by its name, and its email; the others unbound (no name). The phone is the account's own.
     */
    private JsonObject bindInfo(Integer uid) {
        JsonObject user = users.get(user(uid));
        JsonArray binds = new JsonArray();
        for (int type = 1; type <= 5; type++) {
            JsonObject bind = new JsonObject();
            bind.addProperty("third_type", type);
            String name = "";
            if (type == 1 && user.has("email")) name = user.get("email").getAsString();
            if (type == user.get("third_type").getAsInt() && !user.get("third_open_id").getAsString().isEmpty())
                name = user.get("nickname").getAsString().isEmpty() ? user.get("username").getAsString() : user.get("nickname").getAsString();
            bind.addProperty("third_nickname", name);
            binds.add(bind);
        }
        JsonObject data = new JsonObject();
        data.add("bind_list", binds);
        return data;
    }
    // part: 36b
    /** The lessons that each user has learned, by id, and each user's forum-events record. */
    private final Map<Integer, Set<Integer>> learned = new HashMap<>();
    private final Map<Integer, JsonObject> eventHomes = new HashMap<>();
    private static final int LESSONS_A_PAGE = 10;

    /**
     * The college's lessons, order_type 1 (the default) the newest (highest id) first, 0 the oldest; with a page_index,
     * that page of ten. Each says whether the user and the lover learned it, and how many couples did (learned_count).
     */
    private JsonObject lessons(Integer uid, Map<String, String> p) {
        user(uid);
        List<JsonObject> all = new ArrayList<>(collections.getOrDefault("college/lesson", List.of()));
        all.sort(java.util.Comparator.comparingLong(lesson -> lesson.get("id").getAsLong()));
        if (!p.containsKey("order_type") || integer(p.get("order_type")) == 1) java.util.Collections.reverse(all);
        int from = p.containsKey("page_index") ? (Math.max(integer(p.get("page_index")), 1) - 1) * LESSONS_A_PAGE : 0;
        int to = p.containsKey("page_index") ? Math.min(all.size(), from + LESSONS_A_PAGE) : all.size();
        JsonArray page = new JsonArray();
        for (JsonObject kept : all.subList(Math.min(from, to), to)) {
            JsonObject lesson = kept.deepCopy();
            int id = lesson.get("id").getAsInt();
            Set<Integer> couples = new HashSet<>();
            for (Map.Entry<Integer, Set<Integer>> user : learned.entrySet())
                if (user.getValue().contains(id)) couples.add(couple(user.getKey()));
            lesson.addProperty("learned_count", couples.size());
            lesson.addProperty("user_learned", learned.getOrDefault(uid, Set.of()).contains(id));
            lesson.addProperty("lover_learned", learned.getOrDefault(loverOf(uid), Set.of()).contains(id));
            page.add(lesson);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", all.size());
        data.add("list", page);
        return data;
    }

    private JsonObject collegeProfile(Integer uid) {
        user(uid);
        Set<Integer> mine = learned.getOrDefault(uid, Set.of());
        Set<Integer> both = new HashSet<>(mine);
        both.retainAll(learned.getOrDefault(loverOf(uid), Set.of()));
        JsonObject profile = new JsonObject();
        profile.addProperty("uid", uid);
        profile.addProperty("user_learned", mine.size());
        profile.addProperty("lover_learned", learned.getOrDefault(loverOf(uid), Set.of()).size());
        profile.addProperty("couple_learned", both.size());
        return profile;
    }

    /** The user's forum-events record: the bonus won ("0": none is won here) and the remind switch, on (0) at first. */
    private JsonObject eventHome(Integer uid) {
        return eventHomes.computeIfAbsent(user(uid), k -> {
            JsonObject home = new JsonObject();
            home.addProperty("balance", "0");
            home.addProperty("noti_status", 0);
            return home;
        });
    }
}
