/*
 * Chat socket side of the server stand-in (see AppServer), on the host and port of app.server: what the
 * XTcp client's packets reach. Frames, both ways: a 4-byte big-endian length that counts itself and the
 * payload (as the app's MyProtocalEncoder writes it), then the payload, one UTF-8 JSON object:
 *   {"kind":"register","seq":N,"token":ACCESS_TOKEN}                  client: sign the connection in
 *   {"kind":"packet","seq":N,"header_codec":C,"header":B64,"body_codec":C,"body":B64}   client: a request
 *   {"kind":"ping"}                                                    client: keep-alive, answered "pong"
 *   {"kind":"reply","seq":N,"header_codec":..,"header":..,"body_codec":..,"body":..}    server: the answer
 *   {"kind":"push","seq":0,...}                                        server: a message for this user
 * Headers and bodies are the app's protobuf messages (msg.proto and XTcpHeader/ReplyPb of
 * com.ixvirio.app.domain.protocolBuffer), read and written through those classes by name. A register is
 * answered with header status 200, or 401 for a token that no sign-in gave. A request whose uri names
 * "send" stores its SendMsg as a Msg of its group and pushes it to the sender's partner and the group's
 * other members (a match's two singles, as AppApi keeps them), each under their next recv_seq; "history",
 * "recv_msgs", "get_max_recv_seq" and "upload_local_max_recv_seq" read and keep those; any other uri answers an empty success.
 * The older couple chat (com.ixvirio.app.net.SocketManager) reaches the same socket with the same frames:
 * "#" is its keep-alive, answered "$", and any other payload is a JSON request without "kind",
 *   {"id":UID,"token":ACCESS_TOKEN,"controller":C,"action":A,"flag":F,"data":{...}}
 * answered {"flag":F,"success":true,"data":{...}}, or "success":false and "auth":false for a token that no
 * sign-in gave. "sendMessage" keeps the message ({"types" or "type_id","content"}) where the history route
 * reads it, answers its id and ts, queues it as new for the partner and pushes the partner's connections
 * {"command":"getNewMessages","data":{"id":ID}} (no flag); "updateMessage" changes the sender's message and
 * queues it as an update; "getNewMessage" answers {"new":[...],"update":[...]} of what is queued, and
 * "confirmMessageReceive" ({"ids":"12,15"}) takes those off the queue; any other action answers empty data.
 * The social chat sends over HTTP (AppApi's xchat routes, handed on here): a message is kept in its group, as
 * the MsgV2 JSON that the app reads, under the group's next seq, and goes into the inbox of each other member
 * (those who sent in the group or asked for its info) as a Msg whose data is that JSON, pushed like the above.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.Socket;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ChatRelay {
    private static final String PB = "com.ixvirio.app.domain.protocolBuffer.";
    private static final int PROTOBUF = 112;

    private final AppApi api;
    private final Set<Socket> sockets = new HashSet<>();
    private final Map<Integer, List<OutputStream>> online = new HashMap<>();
    private final Map<Integer, List<Object>> inboxes = new HashMap<>();
    private final Map<Integer, Long> localSeqs = new HashMap<>();
    private final Map<Long, List<Object>> groups = new HashMap<>();
    private final Map<Long, Set<Integer>> members = new HashMap<>();
    private final Map<Integer, List<OutputStream>> older = new HashMap<>();
    private final Map<Integer, Map<Long, JsonObject>> queued = new HashMap<>();
    private final Map<String, List<JsonObject>> talks = new HashMap<>();
    private final Map<String, Set<Integer>> talkers = new HashMap<>();

    ChatRelay(AppApi api) {
        this.api = api;
        api.chat = this;
    }

    void serve(Socket socket, InputStream in) throws IOException {
        DataInputStream frames = new DataInputStream(in);
        OutputStream out = socket.getOutputStream();
        Integer uid = null;
        synchronized (this) {
            sockets.add(socket);
        }
        try {
            while (true) {
                byte[] payload = new byte[frames.readInt() - 4];
                frames.readFully(payload);
                String text = new String(payload, StandardCharsets.UTF_8);
                if (text.equals("#")) {
                    write(out, "$");
                    continue;
                } else if (text.equals("$")) {
                    continue;
                }
                JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
                if (!frame.has("kind")) {
                    write(out, older(frame, out).toString());
                    continue;
                }
                String kind = frame.has("kind") ? frame.get("kind").getAsString() : "";
                JsonObject reply = new JsonObject();
                reply.addProperty("kind", "reply");
                reply.add("seq", frame.get("seq"));
                if (kind.equals("ping")) {
                    reply.addProperty("kind", "pong");
                } else if (kind.equals("register")) {
                    online(uid, null, out);
                    uid = api.uidOf(frame.has("token") ? frame.get("token").getAsString() : null);
                    put(reply, header("/register", uid == null ? 401 : 200, "PULL"), new byte[0]);
                } else if (uid == null) {
                    put(reply, header("/register", 401, "PULL"), new byte[0]);
                } else {
                    byte[] head = Base64.getDecoder().decode(frame.get("header").getAsString());
                    String uri = get(parse("XTcpHeader", head), "getUri").toString();
                    put(reply, header(uri, 200, "PULL"), request(uid, uri, Base64.getDecoder().decode(frame.get("body").getAsString())));
                }
                write(out, reply);
                if (kind.equals("register")) online(null, uid, out);
            }
        } catch (EOFException ended) {
            // the app closed its connection
        } catch (ReflectiveOperationException e) {
            throw new IOException("the app's protobuf classes can't be used", e);
        } finally {
            online(uid, null, out);
            synchronized (this) {
                for (List<OutputStream> connections : older.values()) connections.remove(out);
            }
            synchronized (this) {
                sockets.remove(socket);
            }
        }
    }

    synchronized void closeAll() {
        for (Socket socket : sockets) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The ReplyPb body that answers the request of uid at uri. */
    private synchronized byte[] request(int uid, String uri, byte[] body) throws ReflectiveOperationException {
        String path = URI.create(uri).getPath();
        List<Object> inbox = inboxes.computeIfAbsent(uid, k -> new ArrayList<>());
        Object answer = null;
        if (path.contains("upload_local_max_recv_seq")) {
            String query = URI.create(uri).getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&"))
                if (pair.startsWith("local_max_recv_seq=")) localSeqs.put(uid, Long.parseLong(pair.substring(19)));
        } else if (path.contains("get_max_recv_seq")) {
            answer = build("GetMaxRecvSeqReply", "setLocal", localSeqs.getOrDefault(uid, 0L), "setReal", (long) inbox.size());
        } else if (path.contains("recv_msgs")) {
            Object range = parse("RecvMsgs", body);
            long offset = (Long) get(range, "getOffsetRecvSeq");
            Object reply = builder("RecvMsgsReply");
            for (long seq = offset + 1; seq <= Math.min(inbox.size(), offset + (Integer) get(range, "getLimit")); seq++) {
                call(reply, "addRecvSeqs", seq);
                call(reply, "addMsgs", inbox.get((int) seq - 1));
            }
            answer = call(reply, "build");
        } else if (path.contains("history")) {
            Object query = parse("GetHistory", body);
            List<Object> messages = groups.getOrDefault((Long) get(query, "getGroupId"), new ArrayList<>());
            long offset = (Long) get(query, "getOffsetSeq");
            long limit = (Long) get(query, "getLimit");
            Object reply = builder("GetHistoryReply");
            List<Object> picked = new ArrayList<>();
            for (Object message : messages) {
                long seq = (Long) get(message, "getSeq");
                if (limit < 0 ? offset <= 0 || seq < offset : seq > offset) picked.add(message);
            }
            int count = (int) Math.min(Math.abs(limit), picked.size());
            for (Object message : limit < 0 ? picked.subList(picked.size() - count, picked.size()) : picked.subList(0, count))
                call(reply, "addMsgs", message);
            answer = call(reply, "build");
        } else if (path.contains("send")) {
            answer = send(uid, parse("SendMsg", body));
        }
        Object reply = builder("ReplyPb");
        call(reply, "setSuccess", true);
        if (answer != null)
            call(reply, "setPb", Class.forName("com.google.protobuf.ByteString").getMethod("copyFrom", byte[].class)
                    .invoke(null, (Object) (byte[]) call(answer, "toByteArray")));
        return (byte[]) call(call(reply, "build"), "toByteArray");
    }

    private Object send(int uid, Object sent) throws ReflectiveOperationException {
        long group = (Long) get(sent, "getGroupId");
        List<Object> messages = groups.computeIfAbsent(group, k -> new ArrayList<>());
        Set<Integer> to = members.computeIfAbsent(group, k -> new LinkedHashSet<>());
        to.add(uid);
        to.addAll(api.chatMembers(group));
        Object message = build("Msg", "setSeq", (long) messages.size() + 1, "setGroupId", group, "setSendId", uid,
                "setData", get(sent, "getData"), "setNts", get(sent, "getNts"), "setPushUri", get(sent, "getPushUri"));
        messages.add(message);
        Set<Integer> recipients = new LinkedHashSet<>(to);
        if (api.loverOf(uid) > 0) recipients.add(api.loverOf(uid));
        recipients.remove(uid);
        for (int recipient : recipients) deliver(recipient, message, get(sent, "getPushUri").toString(), get(sent, "getFlag"));
        return build("SendMsgReply", "setSeq", (long) messages.size());
    }

    /** Puts the Msg into the recipient's inbox and pushes it to the recipient's connections under its recv_seq. */
    private void deliver(int recipient, Object message, String pushUri, Object flag) throws ReflectiveOperationException {
        List<Object> inbox = inboxes.computeIfAbsent(recipient, k -> new ArrayList<>());
        inbox.add(message);
        JsonObject push = new JsonObject();
        push.addProperty("kind", "push");
        push.addProperty("seq", 0);
        put(push, header(pushUri + (pushUri.contains("?") ? "&" : "?") + "recv_seq=" + inbox.size()
                + "&flag=" + flag, 200, "PUSH"), (byte[]) call(message, "toByteArray"));
        for (OutputStream target : online.getOrDefault(recipient, new ArrayList<>())) write(target, push);
    }

    /** The users of a social chat group: who asked for its info, and the user it is with. */
    synchronized void join(String group, int... uids) {
        for (int uid : uids) talkers.computeIfAbsent(group, k -> new LinkedHashSet<>()).add(uid);
    }

    /** A social chat message that uid sent (group_id, type, content, target_uri); answers its msg_seq and created_at. */
    synchronized JsonObject sendSocial(int uid, Map<String, String> p) {
        String group = p.getOrDefault("group_id", "");
        List<JsonObject> messages = talks.computeIfAbsent(group, k -> new ArrayList<>());
        join(group, uid);
        JsonObject message = new JsonObject();
        message.addProperty("seq", messages.size() + 1);
        message.addProperty("group_id", group);
        message.addProperty("sender_id", uid);
        message.addProperty("type", (int) Double.parseDouble(p.getOrDefault("type", "1")));
        message.addProperty("content", p.getOrDefault("content", ""));
        message.addProperty("created_at", System.currentTimeMillis() / 1000);
        message.addProperty("target_uri", p.getOrDefault("target_uri", ""));
        messages.add(message);
        try {
            Object kept = build("Msg", "setSeq", (long) messages.size(), "setSendId", uid, "setData", message.toString(),
                    "setNts", message.get("created_at").getAsLong(), "setPushUri", message.get("target_uri").getAsString());
            for (int member : talkers.get(group)) if (member != uid) deliver(member, kept, message.get("target_uri").getAsString(), 1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the app's protobuf classes can't be used", e);
        }
        JsonObject reply = new JsonObject();
        reply.add("msg_seq", message.get("seq"));
        reply.add("created_at", message.get("created_at"));
        return reply;
    }

    /** What of the social chat uid has received (received_seq) and acknowledged (ack_seq). */
    synchronized JsonObject receivedSeqs(int uid) {
        JsonObject seqs = new JsonObject();
        seqs.addProperty("received_seq", inboxes.getOrDefault(uid, List.of()).size());
        seqs.addProperty("ack_seq", localSeqs.getOrDefault(uid, 0L));
        return seqs;
    }

    synchronized void ack(int uid, long seq) {
        localSeqs.put(uid, seq);
    }

    /** The social chat messages in uid's inbox after the offset, at most limit, with their recv_seqs. */
    synchronized JsonObject received(int uid, long offset, int limit) {
        List<Object> inbox = inboxes.getOrDefault(uid, List.of());
        JsonArray seqs = new JsonArray();
        JsonArray msgs = new JsonArray();
        try {
            for (long seq = offset + 1; seq <= Math.min(inbox.size(), offset + limit); seq++) {
                seqs.add(seq);
                msgs.add(JsonParser.parseString(get(inbox.get((int) seq - 1), "getData").toString()));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the app's protobuf classes can't be used", e);
        }
        JsonObject reply = new JsonObject();
        reply.add("recv_seqs", seqs);
        reply.add("msgs", msgs);
        return reply;
    }

    /** The answer to a request of the older couple chat (see the top of this file). */
    private synchronized JsonObject older(JsonObject request, OutputStream out) {
        JsonObject answer = new JsonObject();
        answer.add("flag", request.get("flag"));
        Integer uid = api.uidOf(request.has("token") ? request.get("token").getAsString() : null);
        if (uid == null) {
            answer.addProperty("success", false);
            answer.addProperty("auth", false);
            return answer;
        }
        List<OutputStream> connections = older.computeIfAbsent(uid, k -> new ArrayList<>());
        if (!connections.contains(out)) connections.add(out);
        JsonObject data = request.has("data") && request.get("data").isJsonObject() ? request.getAsJsonObject("data") : new JsonObject();
        String action = request.has("action") ? request.get("action").getAsString() : "";
        JsonObject reply = new JsonObject();
        Map<Long, JsonObject> mine = queued.computeIfAbsent(uid, k -> new LinkedHashMap<>());
        int lover = api.loverOf(uid);
        if (action.equals("sendMessage")) {
            String types = data.has("types") ? data.get("types").getAsString() : data.has("type_id") ? data.get("type_id").getAsString() : "";
            JsonObject message = api.keepMessage(uid, types, data.has("content") ? data.get("content").getAsString() : "");
            reply.add("id", message.get("id"));
            reply.add("ts", message.get("ts"));
            if (lover > 0) {
                queued.computeIfAbsent(lover, k -> new LinkedHashMap<>()).put(message.get("id").getAsLong(), tagged(message, "new"));
                JsonObject push = new JsonObject();
                push.addProperty("command", "getNewMessages");
                JsonObject which = new JsonObject();
                which.add("id", message.get("id"));
                push.add("data", which);
                for (OutputStream partner : older.getOrDefault(lover, new ArrayList<>())) write(partner, push.toString());
            }
        } else if (action.equals("updateMessage") && data.has("id")) {
            JsonObject message = api.updateMessage(uid, data.get("id").getAsLong(), data);
            if (message != null && lover > 0)
                queued.computeIfAbsent(lover, k -> new LinkedHashMap<>()).put(message.get("id").getAsLong(), tagged(message, "update"));
        } else if (action.equals("getNewMessage")) {
            JsonArray fresh = new JsonArray();
            JsonArray updated = new JsonArray();
            for (JsonObject entry : mine.values())
                (entry.get("queue").getAsString().equals("new") ? fresh : updated).add(entry.get("message"));
            reply.add("new", fresh);
            reply.add("update", updated);
        } else if (action.equals("confirmMessageReceive") && data.has("ids")) {
            for (String id : data.get("ids").getAsString().split(","))
                if (!id.trim().isEmpty()) mine.remove(Long.parseLong(id.trim()));
        }
        answer.addProperty("success", true);
        answer.add("data", reply);
        return answer;
    }

    private static JsonObject tagged(JsonObject message, String queue) {
        JsonObject entry = new JsonObject();
        entry.addProperty("queue", queue);
        entry.add("message", message.deepCopy());
        return entry;
    }

    /** Moves the connection from the user who had it to the one who has it now; null for none. */
    private synchronized void online(Integer before, Integer now, OutputStream out) {
        if (before != null) online.getOrDefault(before, new ArrayList<>()).remove(out);
        if (now != null) online.computeIfAbsent(now, k -> new ArrayList<>()).add(out);
    }

    private static byte[] header(String uri, int status, String type) throws ReflectiveOperationException {
        Object header = builder("XTcpHeader");
        call(header, "setUri", uri);
        call(header, "setStatusCode", status);
        for (Object constant : Class.forName(PB + "HeaderType").getEnumConstants())
            if (constant.toString().equals(type)) call(header, "setType", constant);
        return (byte[]) call(call(header, "build"), "toByteArray");
    }

    private static void put(JsonObject frame, byte[] header, byte[] body) {
        frame.addProperty("header_codec", PROTOBUF);
        frame.addProperty("header", Base64.getEncoder().encodeToString(header));
        frame.addProperty("body_codec", PROTOBUF);
        frame.addProperty("body", Base64.getEncoder().encodeToString(body));
    }

    private static Object parse(String type, byte[] bytes) throws ReflectiveOperationException {
        return Class.forName(PB + type).getMethod("parseFrom", byte[].class).invoke(null, (Object) bytes);
    }

    private static Object builder(String type) throws ReflectiveOperationException {
        return Class.forName(PB + type).getMethod("newBuilder").invoke(null);
    }

    private static Object build(String type, Object... setters) throws ReflectiveOperationException {
        Object builder = builder(type);
        for (int i = 0; i < setters.length; i += 2) call(builder, (String) setters[i], setters[i + 1]);
        return call(builder, "build");
    }

    private static Object get(Object message, String getter) throws ReflectiveOperationException {
        return message.getClass().getMethod(getter).invoke(message);
    }

    /** Calls the method of that name whose parameters take the arguments; numbers are widened or narrowed to fit. */
    private static Object call(Object target, String name, Object... args) throws ReflectiveOperationException {
        for (Method method : target.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(name) || types.length != args.length) continue;
            Object[] values = args.clone();
            boolean fits = true;
            for (int i = 0; i < types.length && fits; i++) {
                if (types[i] == long.class && args[i] instanceof Number) values[i] = ((Number) args[i]).longValue();
                else if (types[i] == int.class && args[i] instanceof Number) values[i] = ((Number) args[i]).intValue();
                else fits = types[i] == boolean.class ? args[i] instanceof Boolean : types[i].isInstance(args[i]);
            }
            if (fits) return method.invoke(target, values);
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + name);
    }

    private static void write(OutputStream out, JsonObject frame) {
        write(out, frame.toString());
    }

    private static void write(OutputStream out, String text) {
        byte[] payload = text.getBytes(StandardCharsets.UTF_8);
        synchronized (out) {
            try {
                out.write(ByteBuffer.allocate(4 + payload.length).putInt(4 + payload.length).put(payload).array());
                out.flush();
            } catch (IOException ignored) {
                // the partner's connection is gone; it unregisters when its reader ends
            }
        }
    }
}
