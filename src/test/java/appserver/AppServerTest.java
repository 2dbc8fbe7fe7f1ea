package appserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class AppServerTest {
    private static final OkHttpClient client = new OkHttpClient();

    @BeforeClass
    public static void start() throws IOException {
        AppServer.start();
    }

    @AfterClass
    public static void stop() {
        AppServer.stop();
    }

    private static JsonObject post(String path, String... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url(System.getProperty("app.server") + path).post(form.build()).build();
        return JsonParser.parseString(client.newCall(request).execute().body().string()).getAsJsonObject();
    }

    @Test
    public void aRegisteredUserSignsInWithItsPassword() throws IOException {
        JsonObject registered = post("/userng/v5/register/do", "phone", "13800000001", "password", "secret",
                "nickname", "Ann").getAsJsonObject("data");
        JsonObject login = post("/userng/v4/login/do", "login_type", "1", "open_id", "13800000001", "token", "secret");

        assertTrue(login.get("success").getAsBoolean());
        JsonObject account = login.getAsJsonObject("data");
        assertEquals(registered.get("uid"), account.get("uid"));
        assertEquals("Ann", account.get("nickname").getAsString());
        assertFalse(account.get("access_token").getAsString().isEmpty());

        JsonObject wrong = post("/userng/v4/login/do", "login_type", "1", "open_id", "13800000001", "token", "guess");
        assertFalse(wrong.get("success").getAsBoolean());
        assertEquals(602013, wrong.getAsJsonObject("error").get("code").getAsInt());
    }

    @Test
    public void anUnknownPathAnswersAnEmptySuccess() throws IOException {
        JsonObject answer = post("/mixer/v2/nothing/here", "a", "1");

        assertTrue(answer.get("success").getAsBoolean());
        assertEquals(new JsonObject(), answer.get("data"));
    }
}
