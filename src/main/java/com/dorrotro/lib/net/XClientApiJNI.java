package com.dorrotro.lib.net;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The XTcp client behind the wrappers of this package, written in Java: one connection over TCP to the chat
 * server, at the host and port of the setting app.server (else of the registered server URL).
 * <p>
 * A wrapper's pointer is a handle into {@link #OBJECTS}, which holds what the wrapper stands for (a packet, a
 * register info, a response's timeout and retries); the callbacks need no state, as every call hands in the
 * wrapper object itself, and their base methods do nothing.
 * <p>
 * Frames, both ways: a 4-byte big-endian length that counts itself and the payload, then one UTF-8 JSON
 * object: {"kind":"register","seq":N,"token":T}, {"kind":"packet","seq":N,"header_codec":C,"header":B64,
 * "body_codec":C,"body":B64}, {"kind":"ping"}; the server answers with "reply" (the request's seq), "pong",
 * and sends "push" (seq 0) for the client callback.
 * <p>
 * A request not answered within its response's timeout is sent again, up to its retry limit; then its
 * response gets the request's header with status 10002 and its body. Connection states: 0 disconnected,
 * 1 connecting, 2 connected.
 */
public class XClientApiJNI {
  private static final String SERVER_PROPERTY = "app.server";
  private static final int JSON = 106;
  private static final int PROTOBUF = 112;
  private static final int DISCONNECTED = 0;
  private static final int CONNECTING = 1;
  private static final int CONNECTED = 2;
  private static final int TIMEOUT_STATUS = 10002;
  /** The status_code field (3, varint) of the app's XTcpHeader; appended, it replaces the header's status. */
  private static final int STATUS_CODE_TAG = 3 << 3;
  private static final long KEEP_ALIVE_MILLIS = 30_000;
  private static final long BACKGROUND_KEEP_ALIVE_MILLIS = 120_000;
  /** While a game runs, the delay is measured every second. */
  private static final long GAME_KEEP_ALIVE_MILLIS = 1_000;
  private static final long PONG_TIMEOUT_MILLIS = 10_000;
  private static final int CONNECT_TIMEOUT_MILLIS = 10_000;

  private static final Map<Long, Object> OBJECTS = new ConcurrentHashMap<>();
  private static final AtomicLong HANDLES = new AtomicLong();
  private static final AtomicLong SEQS = new AtomicLong();
  /** Every state change and callback runs on this one thread. */
  private static final ScheduledExecutorService LOOP = Executors.newSingleThreadScheduledExecutor(r -> {
    Thread thread = new Thread(r, "XTcpClient");
    thread.setDaemon(true);
    return thread;
  });
  private static final Map<Long, Request> PENDING = new ConcurrentHashMap<>();

  private static XTcpClientCallback clientCallback;
  private static RegisterInfo registered;
  private static XTcpResponse loginResponse;
  private static volatile Socket socket;
  private static int state = DISCONNECTED;
  private static boolean background;
  private static boolean gameRunning;
  private static long lastPingSent;
  private static volatile boolean awaitingPong;

  private static final class Packet {
    int headerCodec;
    int bodyCodec;
    byte[] header = new byte[0];
    byte[] body = new byte[0];
  }

  private static final class RegisterInfo {
    String token;
    String secretKey;
    long uid;
    long offsetTs;
    String serverUrl;
    String userCachePath;

    RegisterInfo copy() {
      RegisterInfo copy = new RegisterInfo();
      copy.token = token;
      copy.secretKey = secretKey;
      copy.uid = uid;
      copy.offsetTs = offsetTs;
      copy.serverUrl = serverUrl;
      copy.userCachePath = userCachePath;
      return copy;
    }

    boolean same(RegisterInfo other) {
      return other != null && Objects.equals(token, other.token) && Objects.equals(secretKey, other.secretKey)
          && uid == other.uid && offsetTs == other.offsetTs && Objects.equals(serverUrl, other.serverUrl)
          && Objects.equals(userCachePath, other.userCachePath);
    }
  }

  private static final class Timing {
    final int timeoutTs;
    final int retryLimit;

    Timing(int timeoutTs, int retryLimit) {
      this.timeoutTs = timeoutTs;
      this.retryLimit = retryLimit;
    }
  }

  /** A request waiting for its reply. */
  private static final class Request {
    final JsonObject frame;
    final Packet packet;
    final XTcpResponse response;
    final Timing timing;
    int tries;
    long sentAt;

    Request(JsonObject frame, Packet packet, XTcpResponse response) {
      this.frame = frame;
      this.packet = packet;
      this.response = response;
      Object timing = OBJECTS.get(XTcpResponse.getCPtr(response));
      this.timing = timing instanceof Timing ? (Timing) timing : new Timing(XTcpResponse_defaultTimeoutTs_get(), XTcpResponse_defaultRetryLimit_get());
    }
  }

  static {
    LOOP.scheduleWithFixedDelay(XClientApiJNI::tick, 1, 1, TimeUnit.SECONDS);
  }

  private static long handle(Object object) {
    long handle = HANDLES.incrementAndGet();
    if (object != null) OBJECTS.put(handle, object);
    return handle;
  }

  private static Packet packet(long handle) {
    return (Packet) OBJECTS.get(handle);
  }

  private static RegisterInfo info(long handle) {
    return (RegisterInfo) OBJECTS.get(handle);
  }

  // ---- XInitializeCallback

  public final static void delete_XInitializeCallback(long jarg1) {
    OBJECTS.remove(jarg1);
  }

  public final static void XInitializeCallback_director_connect(XInitializeCallback obj, long cptr, boolean mem_own, boolean weak_global) {
  }

  public final static void XInitializeCallback_change_ownership(XInitializeCallback obj, long cptr, boolean take_or_release) {
  }

  public final static long new_XInitializeCallback() {
    return handle(null);
  }

  public final static void XInitializeCallback_onComplete(long jarg1, XInitializeCallback jarg1_, boolean jarg2) {
  }

  public final static void XInitializeCallback_onCompleteSwigExplicitXInitializeCallback(long jarg1, XInitializeCallback jarg1_, boolean jarg2) {
  }

  // ---- XRegisterInfo

  public final static void delete_XRegisterInfo(long jarg1) {
    OBJECTS.remove(jarg1);
  }

  public final static long new_XRegisterInfo() {
    return handle(new RegisterInfo());
  }

  public final static void XRegisterInfo_setToken(long jarg1, XRegisterInfo jarg1_, String jarg2) {
    info(jarg1).token = jarg2;
  }

  public final static void XRegisterInfo_setSecretKey(long jarg1, XRegisterInfo jarg1_, String jarg2) {
    info(jarg1).secretKey = jarg2;
  }

  public final static void XRegisterInfo_setUid(long jarg1, XRegisterInfo jarg1_, long jarg2) {
    info(jarg1).uid = jarg2;
  }

  public final static void XRegisterInfo_setOffsetTs(long jarg1, XRegisterInfo jarg1_, long jarg2) {
    info(jarg1).offsetTs = jarg2;
  }

  public final static void XRegisterInfo_setServerUrl(long jarg1, XRegisterInfo jarg1_, String jarg2) {
    info(jarg1).serverUrl = jarg2;
  }

  public final static void XRegisterInfo_setUserCachePath(long jarg1, XRegisterInfo jarg1_, String jarg2) {
    info(jarg1).userCachePath = jarg2;
  }

  public final static String XRegisterInfo_getToken(long jarg1, XRegisterInfo jarg1_) {
    return info(jarg1).token;
  }

  public final static String XRegisterInfo_getSecretKey(long jarg1, XRegisterInfo jarg1_) {
    return info(jarg1).secretKey;
  }

  public final static long XRegisterInfo_getUid(long jarg1, XRegisterInfo jarg1_) {
    return info(jarg1).uid;
  }

  public final static long XRegisterInfo_getOffsetTs(long jarg1, XRegisterInfo jarg1_) {
    return info(jarg1).offsetTs;
  }

  public final static String XRegisterInfo_getServerUrl(long jarg1, XRegisterInfo jarg1_) {
    return info(jarg1).serverUrl;
  }

  public final static String XRegisterInfo_getUserCachePath(long jarg1, XRegisterInfo jarg1_) {
    return info(jarg1).userCachePath;
  }

  public final static boolean XRegisterInfo_compareObject(long jarg1, XRegisterInfo jarg1_, long jarg2, XRegisterInfo jarg2_) {
    return info(jarg1).same(info(jarg2));
  }

  public final static void XRegisterInfo_clear(long jarg1, XRegisterInfo jarg1_) {
    OBJECTS.put(jarg1, new RegisterInfo());
  }

  /** A connection can be signed in with a token and a user. */
  public final static boolean XRegisterInfo_isValid(long jarg1, XRegisterInfo jarg1_) {
    return valid(info(jarg1));
  }

  private static boolean valid(RegisterInfo info) {
    return info != null && info.token != null && !info.token.isEmpty() && info.uid > 0;
  }

  // ---- XTcpClientCallback

  public final static void delete_XTcpClientCallback(long jarg1) {
    OBJECTS.remove(jarg1);
  }

  public final static void XTcpClientCallback_director_connect(XTcpClientCallback obj, long cptr, boolean mem_own, boolean weak_global) {
  }

  public final static void XTcpClientCallback_change_ownership(XTcpClientCallback obj, long cptr, boolean take_or_release) {
  }

  public final static long new_XTcpClientCallback() {
    return handle(null);
  }

  public final static void XTcpClientCallback_onMessage(long jarg1, XTcpClientCallback jarg1_, long jarg2, XPacket jarg2_) {
  }

  public final static void XTcpClientCallback_onMessageSwigExplicitXTcpClientCallback(long jarg1, XTcpClientCallback jarg1_, long jarg2, XPacket jarg2_) {
  }

  public final static void XTcpClientCallback_onConnectionState(long jarg1, XTcpClientCallback jarg1_, int jarg2) {
  }

  public final static void XTcpClientCallback_onConnectionStateSwigExplicitXTcpClientCallback(long jarg1, XTcpClientCallback jarg1_, int jarg2) {
  }

  public final static void XTcpClientCallback_onNetworkDelay(long jarg1, XTcpClientCallback jarg1_, long jarg2) {
  }

  public final static void XTcpClientCallback_onNetworkDelaySwigExplicitXTcpClientCallback(long jarg1, XTcpClientCallback jarg1_, long jarg2) {
  }

  // ---- XPacket

  public final static void delete_XPacket(long jarg1) {
    OBJECTS.remove(jarg1);
  }

  public final static long new_XPacket() {
    return handle(new Packet());
  }

  public final static void XPacket_setHeader(long jarg1, XPacket jarg1_, int codecId, byte[] data) {
    packet(jarg1).headerCodec = codecId;
    packet(jarg1).header = data == null ? new byte[0] : data.clone();
  }

  public final static void XPacket_setBody(long jarg1, XPacket jarg1_, int codecId, byte[] data) {
    packet(jarg1).bodyCodec = codecId;
    packet(jarg1).body = data == null ? new byte[0] : data.clone();
  }

  public final static int XPacket_getHeaderCodecId(long jarg1, XPacket jarg1_) {
    return packet(jarg1).headerCodec;
  }

  public final static byte[] XPacket_getHeader(long jarg1, XPacket jarg1_) {
    return packet(jarg1).header.clone();
  }

  public final static int XPacket_getBodyCodecId(long jarg1, XPacket jarg1_) {
    return packet(jarg1).bodyCodec;
  }

  public final static byte[] XPacket_getBody(long jarg1, XPacket jarg1_) {
    return packet(jarg1).body.clone();
  }

  // ---- XTcpResponse

  public final static void delete_XTcpResponse(long jarg1) {
    OBJECTS.remove(jarg1);
  }

  public final static void XTcpResponse_director_connect(XTcpResponse obj, long cptr, boolean mem_own, boolean weak_global) {
  }

  public final static void XTcpResponse_change_ownership(XTcpResponse obj, long cptr, boolean take_or_release) {
  }

  public final static long new_XTcpResponse__SWIG_0() {
    return handle(new Timing(XTcpResponse_defaultTimeoutTs_get(), XTcpResponse_defaultRetryLimit_get()));
  }

  /** The timeout in milliseconds, and how often a request is sent again before it times out. */
  public final static long new_XTcpResponse__SWIG_1(int timeoutTs, int retryLimit) {
    return handle(new Timing(timeoutTs, retryLimit));
  }

  public final static void XTcpResponse_onMessage(long jarg1, XTcpResponse jarg1_, long jarg2, XPacket jarg2_) {
  }

  public final static void XTcpResponse_onMessageSwigExplicitXTcpResponse(long jarg1, XTcpResponse jarg1_, long jarg2, XPacket jarg2_) {
  }

  public final static int XTcpResponse_getTimeoutTs(long jarg1, XTcpResponse jarg1_) {
    return ((Timing) OBJECTS.get(jarg1)).timeoutTs;
  }

  public final static int XTcpResponse_getRetryLimit(long jarg1, XTcpResponse jarg1_) {
    return ((Timing) OBJECTS.get(jarg1)).retryLimit;
  }

  public final static int XTcpResponse_defaultTimeoutTs_get() {
    return 15_000;
  }

  public final static int XTcpResponse_defaultRetryLimit_get() {
    return 2;
  }

  // ---- the client

  public final static void XInitialize(long jarg1, XInitializeCallback jarg1_) {
    LOOP.execute(() -> jarg1_.onComplete(true));
  }

  public final static void XSetClientCallback(long jarg1, XTcpClientCallback jarg1_) {
    LOOP.execute(() -> clientCallback = jarg1_);
  }

  /**
   * Signs the connection in with the info; its answer goes to the response. The same info on a live
   * connection only signs in again; other info opens a new connection.
   */
  public final static void XRegister(long jarg1, XRegisterInfo jarg1_, long jarg2, XTcpResponse jarg2_) {
    RegisterInfo info = info(jarg1).copy();
    LOOP.execute(() -> {
      boolean same = info.same(registered);
      registered = info;
      loginResponse = jarg2_;
      if (same && socket != null) signIn();
      else connect();
    });
  }

  public final static void XUnRegister() {
    LOOP.execute(() -> {
      registered = null;
      loginResponse = null;
      PENDING.clear();
      disconnect();
    });
  }

  public final static void XReConnect() {
    LOOP.execute(XClientApiJNI::connect);
  }

  /** 0: no network, the connection is dropped; else the connection comes back when it is down. */
  public final static void XNetWorkStatus(int jarg1) {
    LOOP.execute(() -> {
      if (jarg1 == 0) disconnect();
      else if (socket == null) connect();
    });
  }

  public final static void XToForeground() {
    LOOP.execute(() -> background = false);
  }

  public final static void XToBackground() {
    LOOP.execute(() -> background = true);
  }

  public final static void XOnGameResume() {
    LOOP.execute(() -> gameRunning = true);
  }

  public final static void XOnGamePause() {
    LOOP.execute(() -> gameRunning = false);
  }

  /** Sends the packet; its reply, or its timeout, goes to the response. */
  public final static void XSendPacket(long jarg1, XPacket jarg1_, long jarg2, XTcpResponse jarg2_) {
    Packet packet = packet(jarg1);
    long seq = SEQS.incrementAndGet();
    JsonObject frame = new JsonObject();
    frame.addProperty("kind", "packet");
    frame.addProperty("seq", seq);
    frame.addProperty("header_codec", packet.headerCodec);
    frame.addProperty("header", Base64.encodeToString(packet.header, Base64.NO_WRAP));
    frame.addProperty("body_codec", packet.bodyCodec);
    frame.addProperty("body", Base64.encodeToString(packet.body, Base64.NO_WRAP));
    Request request = new Request(frame, packet, jarg2_);
    LOOP.execute(() -> {
      PENDING.put(seq, request);
      send(request);
    });
  }

  public final static boolean XConnected() {
    Socket current = socket;
    return current != null && current.isConnected() && !current.isClosed();
  }

  /** The last keep-alive was answered, or is not overdue yet. */
  public final static boolean XKeepAliveHealth() {
    return XConnected() && (!awaitingPong || System.currentTimeMillis() - lastPingSent < PONG_TIMEOUT_MILLIS);
  }

  // ---- on the loop

  private static void setState(int newState) {
    if (state == newState) return;
    state = newState;
    if (clientCallback != null) clientCallback.onConnectionState(newState);
  }

  /** Opens a new connection and signs it in; without register info it stays closed. */
  private static void connect() {
    disconnect();
    if (!valid(registered)) return;
    setState(CONNECTING);
    try {
      URI server = URI.create(address());
      Socket opened = new Socket();
      opened.connect(new InetSocketAddress(server.getHost(), server.getPort()), CONNECT_TIMEOUT_MILLIS);
      socket = opened;
      awaitingPong = false;
      Thread reader = new Thread(() -> read(opened), "XTcpReader");
      reader.setDaemon(true);
      reader.start();
      PENDING.values().removeIf(request -> request.frame.get("kind").getAsString().equals("register"));
      signIn();
      if (socket != opened) return;
      setState(CONNECTED);
      for (Request request : PENDING.values())
        if (request.frame.get("kind").getAsString().equals("packet")) send(request);
    } catch (IOException | IllegalArgumentException e) {
      disconnect();
    }
  }

  private static String address() {
    String server = System.getProperty(SERVER_PROPERTY);
    return server != null && !server.isEmpty() ? server : registered.serverUrl;
  }

  private static void signIn() {
    long seq = SEQS.incrementAndGet();
    JsonObject frame = new JsonObject();
    frame.addProperty("kind", "register");
    frame.addProperty("seq", seq);
    frame.addProperty("token", registered.token);
    Packet packet = new Packet();
    packet.headerCodec = JSON;
    packet.bodyCodec = JSON;
    Request request = new Request(frame, packet, loginResponse);
    PENDING.put(seq, request);
    send(request);
  }

  private static void disconnect() {
    Socket current = socket;
    socket = null;
    if (current != null) {
      try {
        current.close();
      } catch (IOException ignored) {
        // closed already
      }
    }
    setState(DISCONNECTED);
  }

  /** Writes the request now when connected; a closed connection leaves it to its retries. */
  private static void send(Request request) {
    request.sentAt = System.currentTimeMillis();
    write(request.frame);
  }

  private static void write(JsonObject frame) {
    Socket current = socket;
    if (current == null) return;
    byte[] payload = frame.toString().getBytes(StandardCharsets.UTF_8);
    try {
      OutputStream out = current.getOutputStream();
      out.write(ByteBuffer.allocate(4 + payload.length).putInt(4 + payload.length).put(payload).array());
      out.flush();
    } catch (IOException e) {
      if (socket == current) disconnect();
    }
  }

  /** Reads the connection's frames until it ends, and hands each to the loop. */
  private static void read(Socket from) {
    try {
      DataInputStream in = new DataInputStream(from.getInputStream());
      while (true) {
        byte[] payload = new byte[in.readInt() - 4];
        in.readFully(payload);
        JsonObject frame = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
        LOOP.execute(() -> receive(frame));
      }
    } catch (IOException | RuntimeException e) {
      LOOP.execute(() -> {
        if (socket == from) disconnect();
      });
    }
  }

  private static void receive(JsonObject frame) {
    String kind = frame.has("kind") ? frame.get("kind").getAsString() : "";
    if (kind.equals("pong")) {
      awaitingPong = false;
      if (clientCallback != null) clientCallback.onNetworkDelay((System.currentTimeMillis() - lastPingSent) * 1000);
      return;
    }
    Packet packet = new Packet();
    packet.headerCodec = frame.has("header_codec") ? frame.get("header_codec").getAsInt() : 0;
    packet.header = frame.has("header") ? Base64.decode(frame.get("header").getAsString(), Base64.NO_WRAP) : new byte[0];
    packet.bodyCodec = frame.has("body_codec") ? frame.get("body_codec").getAsInt() : 0;
    packet.body = frame.has("body") ? Base64.decode(frame.get("body").getAsString(), Base64.NO_WRAP) : new byte[0];
    if (kind.equals("push")) {
      if (clientCallback != null) clientCallback.onMessage(new XPacket(handle(packet), true));
    } else if (kind.equals("reply") && frame.has("seq") && !frame.get("seq").isJsonNull()) {
      Request request = PENDING.remove(frame.get("seq").getAsLong());
      if (request != null && request.response != null) request.response.onMessage(new XPacket(handle(packet), true));
    }
  }

  /** Each second: requests past their timeout are sent again or time out, and the keep-alive is sent. */
  private static void tick() {
    long now = System.currentTimeMillis();
    for (Request request : new ArrayList<>(PENDING.values())) {
      if (now - request.sentAt < request.timing.timeoutTs) continue;
      if (request.tries < request.timing.retryLimit) {
        request.tries++;
        send(request);
      } else {
        PENDING.values().remove(request);
        if (request.response != null) request.response.onMessage(new XPacket(handle(timedOut(request.packet)), true));
      }
    }
    long interval = gameRunning ? GAME_KEEP_ALIVE_MILLIS : background ? BACKGROUND_KEEP_ALIVE_MILLIS : KEEP_ALIVE_MILLIS;
    if (socket != null && !awaitingPong && now - lastPingSent >= interval) {
      JsonObject ping = new JsonObject();
      ping.addProperty("kind", "ping");
      lastPingSent = now;
      awaitingPong = true;
      write(ping);
    }
  }

  /** The request's packet whose protobuf header says status 10002. */
  private static Packet timedOut(Packet request) {
    Packet packet = new Packet();
    packet.headerCodec = request.headerCodec;
    packet.bodyCodec = request.bodyCodec;
    packet.body = request.body;
    ByteArrayOutputStream header = new ByteArrayOutputStream();
    header.write(request.header, 0, request.header.length);
    if (request.headerCodec == PROTOBUF) {
      header.write(STATUS_CODE_TAG);
      for (int value = TIMEOUT_STATUS; ; value >>>= 7) {
        if ((value & ~0x7F) == 0) {
          header.write(value);
          break;
        }
        header.write((value & 0x7F) | 0x80);
      }
    }
    packet.header = header.toByteArray();
    return packet;
  }
}
