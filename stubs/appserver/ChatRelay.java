/*
 * Chat socket side of the server stand-in (see AppServer), on the host and port of app.server.
 * Frames, both ways: a 4-byte big-endian length that counts itself and the payload (as the app's
 * MyProtocalEncoder writes it), then the payload, one UTF-8 JSON object.
 * The first frame, {"uri":"register","seq":N,"access_token":T}, binds the connection to the user whom
 * T signed in over HTTP; it is answered {"uri":"register","seq":N,"status":200,"uid":U}, or status 401.
 * Every later frame is answered {"uri":..,"seq":..,"status":200,"ts":..}. One that carries a "body" is
 * a message: it goes on, with "from" (the sender's uid), "push_seq" and "ts" added, to every connection
 * of its "to" uid, or without "to" of the sender's partner; to one offline when they next register.
 */
package appserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ChatRelay {
    private final AppApi api;
    private final Map<Integer, List<OutputStream>> online = new HashMap<>();
    private final Map<Integer, List<JsonObject>> waiting = new HashMap<>();
    private final Set<Socket> sockets = new HashSet<>();
    private long pushSeq;

    ChatRelay(AppApi api) {
        this.api = api;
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
                JsonObject frame = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject reply = new JsonObject();
                reply.add("uri", frame.get("uri"));
                reply.add("seq", frame.get("seq"));
                if (uid == null || frame.has("access_token")) {
                    uid = api.uidOf(frame.has("access_token") ? frame.get("access_token").getAsString() : null);
                    reply.addProperty("status", uid == null ? 401 : 200);
                    if (uid != null) reply.addProperty("uid", uid);
                    write(out, reply);
                    if (uid != null) online(uid, out);
                    continue;
                }
                reply.addProperty("status", 200);
                reply.addProperty("ts", System.currentTimeMillis() / 1000);
                write(out, reply);
                if (frame.has("body")) deliver(uid, frame);
            }
        } catch (EOFException ended) {
            // the app closed its connection
        } finally {
            synchronized (this) {
                sockets.remove(socket);
                if (uid != null) online.getOrDefault(uid, new ArrayList<>()).remove(out);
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

    private synchronized void online(int uid, OutputStream out) {
        online.computeIfAbsent(uid, k -> new ArrayList<>()).add(out);
        for (JsonObject message : waiting.getOrDefault(uid, new ArrayList<>())) write(out, message);
        waiting.remove(uid);
    }

    private synchronized void deliver(int from, JsonObject frame) {
        int to = frame.has("to") ? frame.get("to").getAsInt() : api.loverOf(from);
        if (to <= 0) return;
        JsonObject message = frame.deepCopy();
        message.addProperty("from", from);
        message.addProperty("push_seq", ++pushSeq);
        message.addProperty("ts", System.currentTimeMillis() / 1000);
        List<OutputStream> targets = online.getOrDefault(to, new ArrayList<>());
        if (targets.isEmpty()) waiting.computeIfAbsent(to, k -> new ArrayList<>()).add(message);
        for (OutputStream target : targets) write(target, message);
    }

    private static void write(OutputStream out, JsonObject frame) {
        byte[] payload = frame.toString().getBytes(StandardCharsets.UTF_8);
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
