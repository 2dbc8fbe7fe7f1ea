/*
 * Stand-in for the app's own servers (HTTP APIs, uploads, images and the chat socket), which can't be
 * had here. One port on 127.0.0.1 serves both kinds of connection: one that opens with an HTTP request
 * line is answered as HTTP by AppApi, any other is a chat socket kept by ChatRelay. start() points the
 * app's one address setting, the system property app.server, at it.
 */
package appserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppServer {
    private static ServerSocket server;
    private static ExecutorService pool;
    private static AppApi api;
    private static ChatRelay chat;

    private AppServer() {
    }

    /** Starts the server once, sets app.server to its base URL and returns that URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "appserver");
                t.setDaemon(true);
                return t;
            });
            api = new AppApi(baseUrl());
            chat = new ChatRelay(api);
            ServerSocket listening = server;
            pool.execute(() -> accept(listening));
        }
        System.setProperty("app.server", baseUrl());
        return baseUrl();
    }

    public static synchronized void stop() {
        if (server == null) return;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        chat.closeAll();
        pool.shutdownNow();
        server = null;
        System.clearProperty("app.server");
    }

    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    /** The chat socket shares the HTTP port: host and port of app.server. */
    public static synchronized int socketPort() {
        return server.getLocalPort();
    }

    /** What the app last sent to a path (without version segments, e.g. "userng/login/do"). */
    public static synchronized Map<String, String> sent(String path) {
        return api.sent(path);
    }

    /** The text messages that the SMS stand-in delivered to a phone, oldest first. */
    public static synchronized java.util.List<String> sms(String phone) {
        return api.sms(phone);
    }

    private static void accept(ServerSocket listening) {
        while (!listening.isClosed()) {
            try {
                Socket socket = listening.accept();
                pool.execute(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            in.mark(1);
            int first = in.read();
            in.reset();
            if (first >= 'A' && first <= 'Z') {
                http(in, s.getOutputStream());
            } else if (first >= 0) {
                chat.serve(s, in);
            }
        } catch (IOException ignored) {
        }
    }

    private static void http(InputStream in, OutputStream out) throws IOException {
        String[] request = readLine(in).split(" ");
        Map<String, String> headers = new HashMap<>();
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon > 0)
                headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
        }
        byte[] body;
        if (headers.containsKey("content-length")) {
            body = in.readNBytes(Integer.parseInt(headers.get("content-length")));
        } else if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream chunks = new ByteArrayOutputStream();
            for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in))
                chunks.write(in.readNBytes(size));
            readLine(in);
            body = chunks.toByteArray();
        } else {
            body = new byte[0];
        }
        AppApi.Answer answer = api.handle(request.length > 1 ? request[1] : "/", headers, body, baseUrl());
        String head = "HTTP/1.1 " + answer.status + (answer.status == 200 ? " OK" : " Not Found")
                + "\r\nContent-Type: " + answer.type + "\r\nContent-Length: " + answer.body.length
                + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.UTF_8));
        out.write(answer.body);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) throw new IOException("connection closed");
            if (c != '\r') line.write(c);
        }
        return line.toString(StandardCharsets.UTF_8);
    }
}
