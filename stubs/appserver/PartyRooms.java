/*
 * The party rooms of the server stand-in (see AppApi, which hands it the xparty paths it holds): rooms that users
 * create, who is in each (entered and not left), who sits on which seat, the public chat lines sent in a room and the
 * rooms' followers. Each answer is shaped by the keys that the app's party entities read (room_info and user_info of
 * a room, main_list and normal_list of its seats, seat_info of a seat taken...). A room's owner is identity 0 in it,
 * others 2; its main seats are 101 (the owner's) and 102, its normal seats 1 to 8; it is online while its owner's seat
 * is taken. A senior room (type 1, on a number picked from those offered) and another batch of numbers cost gold, which
 * no user here has (payments answer unpaid): both are refused as the server refuses too little gold (663803).
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.BiFunction;
import java.util.function.IntFunction;

final class PartyRooms {
    static final Set<String> PATHS = Set.of("xparty/config/get_random_room_id", "xparty/room/create", "xparty/room/get_info",
            "xparty/room/enter", "xparty/room/leave", "xparty/room/online_users", "xparty/room/get_setting_info",
            "xparty/room/update_setting_info", "xparty/room/check_user_status", "xparty/room/enter_check",
            "xparty/mike/take_seat", "xparty/mike/get_seats", "xparty/msg/send_public", "xparty/msg/pull_public",
            "xparty/follow/do", "xparty/follow/list", "xparty/room/get_user_info", "xparty/guard/rank_list");
    private static final int OWNER_SEAT = 101;
    private static final int[] MAIN_SEATS = {OWNER_SEAT, 102};
    private static final int NORMAL_SEATS = 8;
    /** The senior rooms' prices in gold: opening one, and another batch of numbers; a batch lasts ten minutes. */
    private static final int OPEN_PRICE = 1000;
    private static final int CHANGE_PRICE = 10;
    private static final int BATCH_SECONDS = 600;
    private static final int NUMBERS_A_BATCH = 9;

    private final IntFunction<JsonObject> profiles;
    private final BiFunction<Integer, Integer, JsonObject> ties;
    private final Map<Integer, JsonObject> rooms = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> people = new LinkedHashMap<>();
    private final Map<Integer, Map<Integer, Integer>> seats = new LinkedHashMap<>();
    private final Map<Integer, List<JsonObject>> lines = new LinkedHashMap<>();
    private final Map<Integer, Map<Integer, Long>> followers = new LinkedHashMap<>();
    private final java.util.Random random = new java.util.Random();
    private int nextRid = 1;

    /**
     * profiles answers a user's uid, nickname, avatar and sex; ties (the asker, a user) what a user card tells of the
     * user beside them: the lover and the love's days, and whether the asker is the user's friend (with their chat group).
     */
    PartyRooms(IntFunction<JsonObject> profiles, BiFunction<Integer, Integer, JsonObject> ties) {
        this.profiles = profiles;
        this.ties = ties;
    }

    JsonElement answer(String path, Map<String, String> p, Integer uid) {
        if (uid == null) throw new AppApi.Failure(602011, "登录已过期");
        if (path.equals("xparty/config/get_random_room_id")) return numbers(Boolean.parseBoolean(p.get("is_pay")));
        if (path.equals("xparty/room/create")) return create(uid, p);
        if (path.equals("xparty/room/check_user_status")) {
            for (Map.Entry<Integer, Set<Integer>> in : people.entrySet())
                if (in.getValue().contains(uid)) return roomFor(in.getKey(), uid);
            return new JsonObject();
        }
        boolean follow = path.equals("xparty/follow/do");
        if (follow && number(p.get("type")) != 0) return null; // type 0 follows a room; people are followed elsewhere
        int rid = number(p.get(follow ? "target_id" : "rid"));
        JsonObject room = rooms.get(rid);
        if (room == null) throw new AppApi.Failure(663001, "房间不存在");
        switch (path) {
            case "xparty/room/enter":
                if (room.get("is_password").getAsBoolean() && !room.get("password").getAsString().equals(p.getOrDefault("password", "")))
                    throw new AppApi.Failure(663002, "房间密码错误");
                for (Set<Integer> others : people.values()) others.remove(uid); // one room at a time
                people.get(rid).add(uid);
                return roomFor(rid, uid);
            case "xparty/room/leave":
                people.get(rid).remove(uid);
                seats.get(rid).values().remove(uid);
                return null;
            case "xparty/room/online_users": {
                JsonArray list = new JsonArray();
                for (int in : people.get(rid)) list.add(person(rid, in));
                JsonObject online = new JsonObject();
                online.add("list", list);
                return online;
            }
            case "xparty/room/get_info":
                return roomFor(rid, uid);
            case "xparty/room/get_setting_info":
                return settings(room);
            case "xparty/room/update_setting_info": // the owner's change of the fields named in update_fields
                if (room.get("owner_uid").getAsInt() != uid) throw new AppApi.Failure(663003, "只有房主能修改房间");
                JsonObject changed = JsonParser.parseString(p.getOrDefault("setting_info", "{}")).getAsJsonObject();
                for (JsonElement field : JsonParser.parseString(p.getOrDefault("update_fields", "[]")).getAsJsonArray())
                    if (changed.has(field.getAsString())) room.add(field.getAsString(), changed.get(field.getAsString()));
                room.addProperty("is_password", !room.get("password").getAsString().isEmpty());
                return null;
            case "xparty/room/enter_check": {
                JsonObject check = new JsonObject();
                check.add("is_password", room.get("is_password"));
                check.addProperty("is_follow", followers.get(rid).containsKey(uid));
                check.add("back_ground", room.get("back_ground"));
                return check;
            }
            case "xparty/room/get_user_info": { // a user's card (target_uid) in the room, as the asker sees it
                int target = number(p.get("target_uid"));
                JsonObject card = ties.apply(uid, target); // no such user is refused
                for (Map.Entry<String, JsonElement> field : person(rid, target).entrySet()) card.add(field.getKey(), field.getValue());
                card.addProperty("charm_val", "0"); // charm comes of gifts received, and no gift is sent here
                JsonObject answer = new JsonObject();
                answer.add("user_info", card);
                return answer;
            }
            case "xparty/mike/take_seat":
                return takeSeat(rid, uid, number(p.get("index")), number(p.get("target_uid")));
            case "xparty/mike/get_seats":
                return seatsOf(rid);
            case "xparty/msg/send_public": { // a chat line of the room's public screen, numbered in the room by its seq
                if (!people.get(rid).contains(uid)) throw new AppApi.Failure(663004, "你不在这个房间里");
                JsonObject line = new JsonObject();
                line.addProperty("seq", lines.get(rid).size() + 1);
                line.addProperty("uid", uid);
                line.addProperty("content", p.getOrDefault("content", ""));
                line.addProperty("ts", System.currentTimeMillis() / 1000);
                lines.get(rid).add(line);
                JsonObject sent = new JsonObject();
                sent.add("seq", line.get("seq"));
                return sent;
            }
            case "xparty/msg/pull_public": {
                int seq = number(p.get("seq"));
                if (seq < 1 || seq > lines.get(rid).size()) throw new AppApi.Failure(663005, "消息不存在");
                return lines.get(rid).get(seq - 1).deepCopy();
            }
            case "xparty/follow/do": // action 1 follows the room (target_id), 2 stops
                if (number(p.get("action")) == 1) followers.get(rid).putIfAbsent(uid, System.currentTimeMillis() / 1000);
                else followers.get(rid).remove(uid);
                return null;
            case "xparty/follow/list": { // the room's followers, the latest first, older than last_ts (0: from the latest)
                long before = number(p.get("last_ts"));
                List<Map.Entry<Integer, Long>> all = new ArrayList<>(followers.get(rid).entrySet());
                JsonArray list = new JsonArray();
                for (int i = all.size() - 1; i >= 0; i--) {
                    if (before > 0 && all.get(i).getValue() >= before) continue;
                    JsonObject fan = new JsonObject();
                    fan.addProperty("ts", all.get(i).getValue());
                    fan.add("userInfo", person(rid, all.get(i).getKey()));
                    list.add(fan);
                }
                JsonObject fans = new JsonObject();
                fans.add("list", list);
                fans.addProperty("total", String.valueOf(all.size()));
                return fans;
            }
            case "xparty/guard/rank_list": { // the room's guards by the gifts given in it: none, as no user here has the gold
                JsonObject rank = new JsonObject(); // that gifts cost; the user unranked (my_rank 0)
                rank.add("rank_list", new JsonArray());
                JsonObject self = profiles.apply(uid);
                self.addProperty("guard_val", 0);
                self.addProperty("is_vip", false);
                rank.add("user_info", self);
                rank.addProperty("my_rank", 0);
                return rank;
            }
            default:
                return null;
        }
    }

    /** Six-digit senior room numbers that no room has; another batch (is_pay) costs gold. */
    private JsonObject numbers(boolean pay) {
        if (pay) throw new AppApi.Failure(663803, "余额不足");
        Set<String> used = new LinkedHashSet<>();
        for (JsonObject room : rooms.values()) used.add(room.get("room_id").getAsString());
        JsonArray list = new JsonArray();
        for (Set<String> offered = new LinkedHashSet<>(); offered.size() < NUMBERS_A_BATCH; ) {
            String number = String.valueOf(200000 + random.nextInt(800000));
            if (!used.contains(number) && offered.add(number)) list.add(number);
        }
        JsonObject batch = new JsonObject();
        batch.add("list", list);
        batch.addProperty("nextUpdateTs", String.valueOf(BATCH_SECONDS));
        batch.addProperty("changePrice", String.valueOf(CHANGE_PRICE));
        batch.addProperty("openPrice", String.valueOf(OPEN_PRICE));
        return batch;
    }

    /**
     * A new room of the owner's, or the owner's room of that type again, with the name, label, background and notice
     * sent; a senior room (type 1) is refused for its price in gold.
     */
    private JsonObject create(int uid, Map<String, String> p) {
        int type = number(p.get("room_type"));
        if (type == 1) throw new AppApi.Failure(663803, "余额不足");
        JsonObject room = null;
        for (JsonObject owned : rooms.values())
            if (owned.get("owner_uid").getAsInt() == uid && owned.get("room_type").getAsInt() == type) room = owned;
        if (room == null) {
            int rid = nextRid++;
            room = new JsonObject();
            room.addProperty("rid", rid);
            room.addProperty("room_id", p.getOrDefault("room_id", "").isEmpty() ? String.valueOf(100000 + rid) : p.get("room_id"));
            room.addProperty("owner_uid", uid);
            room.addProperty("room_type", type);
            room.addProperty("love_seat", 0);
            room.addProperty("public_screen", true);
            room.addProperty("password", "");
            room.addProperty("is_password", false);
            rooms.put(rid, room);
            people.put(rid, new LinkedHashSet<>());
            seats.put(rid, new TreeMap<>());
            lines.put(rid, new ArrayList<>());
            followers.put(rid, new LinkedHashMap<>());
        }
        room.addProperty("room_name", p.getOrDefault("room_name", ""));
        room.addProperty("label", p.getOrDefault("label", ""));
        room.addProperty("back_ground", number(p.get("back_ground")));
        room.addProperty("notice", p.getOrDefault("notice", ""));
        return roomFor(room.get("rid").getAsInt(), uid);
    }

    /** The room as uid sees it (room_info, user_info with uid's identity in it), with its model: mics without music. */
    private JsonObject roomFor(int rid, int uid) {
        JsonObject room = rooms.get(rid);
        JsonObject info = room.deepCopy();
        info.remove("password");
        info.addProperty("room_ava", profiles.apply(room.get("owner_uid").getAsInt()).get("avatar").getAsString());
        info.addProperty("online_cnt", people.get(rid).size());
        info.addProperty("is_online", seats.get(rid).containsKey(OWNER_SEAT));
        info.addProperty("is_follow", followers.get(rid).containsKey(uid));
        info.addProperty("pull_stream", "");
        JsonObject answer = new JsonObject();
        answer.add("room_info", info);
        answer.add("user_info", person(rid, uid));
        answer.addProperty("room_model", 1);
        return answer;
    }

    private JsonObject settings(JsonObject room) {
        JsonObject settings = new JsonObject();
        for (String field : new String[]{"room_type", "back_ground", "room_name", "notice", "public_screen", "love_seat", "label", "password", "room_id"})
            settings.add(field, room.get(field));
        settings.addProperty("icon", profiles.apply(room.get("owner_uid").getAsInt()).get("avatar").getAsString());
        return settings;
    }

    /** uid's profile with identity in the room (0 its owner, 2 anyone else) and their seat's head frame (none). */
    private JsonObject person(int rid, int uid) {
        JsonObject person = profiles.apply(uid).deepCopy();
        person.addProperty("head_box", "");
        person.addProperty("identity", rooms.get(rid).get("owner_uid").getAsInt() == uid ? 0 : 2);
        return person;
    }

    /**
     * Seats target_uid (uid without one) on the seat of that index, leaving the seat they had; 101 is the owner's
     * alone. An index of 0 or less takes no seat.
     */
    private JsonObject takeSeat(int rid, int uid, int index, int target) {
        if (index <= 0) return new JsonObject();
        int who = target > 0 ? target : uid;
        Map<Integer, Integer> taken = seats.get(rid);
        boolean main = index == MAIN_SEATS[0] || index == MAIN_SEATS[1];
        if (!main && (index > NORMAL_SEATS) || index == OWNER_SEAT && rooms.get(rid).get("owner_uid").getAsInt() != who)
            throw new AppApi.Failure(663006, "这个座位不能坐");
        if (taken.containsKey(index) && taken.get(index) != who) throw new AppApi.Failure(663007, "这个座位有人了");
        taken.values().remove(who);
        taken.put(index, who);
        JsonObject answer = new JsonObject();
        answer.add("seat_info", seat(rid, index));
        return answer;
    }

    private JsonObject seatsOf(int rid) {
        JsonArray main = new JsonArray();
        for (int index : MAIN_SEATS) main.add(seat(rid, index));
        JsonArray normal = new JsonArray();
        for (int index = 1; index <= NORMAL_SEATS; index++) normal.add(seat(rid, index));
        JsonObject answer = new JsonObject();
        answer.add("main_list", main);
        answer.add("normal_list", normal);
        return answer;
    }

    /** A seat: open (status 0, not sealed), its mic not muted (mike_status 0), who sits on it its user_info. */
    private JsonObject seat(int rid, int index) {
        Integer who = seats.get(rid).get(index);
        JsonObject seat = new JsonObject();
        seat.addProperty("index", index);
        seat.addProperty("status", 0);
        seat.addProperty("mike_status", 0);
        if (who != null) seat.add("user_info", person(rid, who));
        return seat;
    }

    private static int number(String value) {
        try {
            return value == null ? 0 : new java.math.BigDecimal(value.trim()).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
