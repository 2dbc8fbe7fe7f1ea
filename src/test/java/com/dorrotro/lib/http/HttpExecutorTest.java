package com.dorrotro.lib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class HttpExecutorTest {

    public static class Profile {
        String name;
    }

    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private HttpExecutor executor;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            String reply = exchange.getRequestURI().getPath().equals("/profile")
                    ? "{\"success\":true,\"data\":{\"name\":\"Ann\"}}"
                    : "{\"success\":false,\"error\":{\"code\":602011,\"message\":\"no\"}}";
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(HttpExecutor.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        Map<String, String> table = new HashMap<>();
        table.put("default", "https://api.example.invalid");
        executor = new HttpExecutor(new OkHttpClient(), table,
                (url, method, params, rawBody) -> params.add("device_id", "d1"));
    }

    @After
    public void tearDown() {
        System.clearProperty(HttpExecutor.SERVER_PROPERTY);
        server.stop(0);
    }

    /** What the request delivers on the main thread: its value or its error. */
    private static Object await(rx.Observable<?> request) throws InterruptedException {
        List<Object> got = new ArrayList<>();
        request.subscribe(got::add, got::add);
        for (int i = 0; i < 500 && got.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got.get(0);
    }

    @Test
    public void getSendsItsParametersAndParsesTheData() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", 7);

        Object profile = await(executor.getWithObservable(executor.getServerAddress() + "/profile", params,
                Profile.class, false, true));

        assertEquals("Ann", ((Profile) profile).name);
        String request = requests.get(0);
        assertTrue(request, request.startsWith("GET /profile?"));
        assertTrue(request, request.contains("uid=7") && request.contains("device_id=d1"));
    }

    @Test
    public void businessErrorComesBackAsBizException() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", "123");
        Object error = await(executor.postWithObservable(executor.getServerAddress() + "/login", params,
                Void.class, true, false));

        assertEquals(602011, ((BizException) error).getErrorBean().getCode());
        assertTrue(requests.get(0), requests.get(0).matches("POST /login\\?device_id=d1 \\{\"phone\":\"123\"\\}"));
    }
}
