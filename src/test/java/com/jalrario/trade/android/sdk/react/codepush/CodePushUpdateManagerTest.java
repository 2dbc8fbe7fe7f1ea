package com.jalrario.trade.android.sdk.react.codepush;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CodePushUpdateManagerTest {

    @Test
    public void aNewDownloadKeepsTheActiveBundle() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CodePushUpdateManager manager = new CodePushUpdateManager(context, new SettingsManager(context));
        File root = new File(context.getFilesDir(), "react-bundle");
        File active = new File(root, "bundlePath/old/index.android.bundle");
        assertTrue(active.getParentFile().mkdirs() && active.createNewFile());
        assertTrue(new File(root, "downloadPath").mkdirs() && new File(root, "downloadPath/new.zip").createNewFile());

        manager.downloadPackage2(new JSBundlePackageEntity(new JSONObject().put("sign", "new")));

        assertTrue(active.exists());
    }
}
