package com.ixvirio.app.data.repository;

import static com.ixvirio.app.MainLooperWait.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.net.anniversary.AnniversaryApi;
import com.ixvirio.app.data.net.anniversary.AnniversaryApi_MembersInjector;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.xtcp.PushServiceHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;

/**
 * An anniversary that one screen adds on the server is listed by the next, first from the list
 * kept on the device and then from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Ixvirio.class)
public class AnniversaryDataRepositoryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Test
    public void anAddedAnniversaryIsListedFromTheServerThenFromTheDevice() throws Exception {
        PushServiceHost.install();
        try (InputStream in = new URL(AppServer.baseUrl() + "/userng/register/do?password=secret&phone=13911112222").openStream()) {
            AccountManager.login(new Gson().fromJson(JsonParser.parseString(new String(in.readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject().get("data"), Account.class));
        }
        Ixvirio app = (Ixvirio) RuntimeEnvironment.getApplication();
        AppSettingsRepository settings = new AppSettingsRepository();
        AnniversaryApi api = new AnniversaryApi(app, new XeaHttpParamsProcessor(settings), app.getComponent().httpErrorProcessProxy());
        AnniversaryApi_MembersInjector.create(() -> app.getComponent().gson(), () -> settings).injectMembers(api);
        AnniversaryDataRepository repository = new AnniversaryDataRepository(api, new UserConfigRepository(), settings, new Gson());

        AnniversaryData anniversary = new AnniversaryData();
        anniversary.setContent("first date");
        anniversary.setRemindTs(1500);
        List<AnniversaryData> added = new ArrayList<>();
        repository.addAnniversary(anniversary).subscribe(added::add, Throwable::printStackTrace);
        waitFor(() -> !added.isEmpty());
        assertTrue(added.get(0).getId() > 0);

        List<List<AnniversaryData>> lists = new ArrayList<>();
        repository.getAnniversaryList().subscribe(lists::add, Throwable::printStackTrace);
        waitFor(() -> lists.size() == 2);
        assertEquals(0, lists.get(0).size());
        assertEquals("first date", lists.get(1).get(0).getContent());

        List<List<AnniversaryData>> kept = new ArrayList<>();
        repository.getAnniversaryList().subscribe(kept::add, Throwable::printStackTrace);
        waitFor(() -> !kept.isEmpty());
        assertEquals(added.get(0).getId(), kept.get(0).get(0).getId());
    }
}
