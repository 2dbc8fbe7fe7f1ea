package com.ixvirio.app;

import com.facebook.soloader.DirectorySoSource;
import com.facebook.soloader.SoLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * What the host gives the app before each test's Application starts (a Robolectric plugin, named in
 * META-INF/services). Fresco's SoLoader finds no Android library folder here: it is pointed at the host's
 * stand-ins (stubs/native) on the tests' library path instead.
 */
public class HostStart implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
        try {
            SoLoader.prependSoSource(new DirectorySoSource(new File(System.getProperty("java.library.path")), 0));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
