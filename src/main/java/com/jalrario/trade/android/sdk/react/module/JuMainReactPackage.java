/*
 * Makes the React Native main package carry JuFrescoModule in place of the stock FrescoModule.
 * getNativeModules copies the parent's specs and drops the first whose type has FrescoModule's
 * simple name. It then appends a spec that builds JuFrescoModule with clear-on-destroy on and the
 * Fresco config from mConfig.
 */
package com.jalrario.trade.android.sdk.react.module;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.fresco.FrescoModule;
import com.facebook.react.shell.MainPackageConfig;
import com.facebook.react.shell.MainReactPackage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public class JuMainReactPackage extends MainReactPackage {
    /**
     * Null when the no-argument constructor is used; the module then gets a null config.
     */
    private MainPackageConfig mConfig;

    public JuMainReactPackage() {}

    public JuMainReactPackage(MainPackageConfig config) {
        mConfig = config;
    }

    @Override
    public List<ModuleSpec> getNativeModules(final ReactApplicationContext context) {
        // The copy into an ArrayList allows removing and adding, whatever list the parent returns.
        final List<ModuleSpec> moduleSpecList = new ArrayList<>(super.getNativeModules(context));
        for (ModuleSpec moduleSpec : moduleSpecList) {
            if (moduleSpec.getType().getSimpleName().equals(FrescoModule.class.getSimpleName())) {
                // Removing during the for-each works only because the loop breaks right after.
                moduleSpecList.remove(moduleSpec);
                break;
            }
        }
        moduleSpecList.add(ModuleSpec.nativeModuleSpec(JuFrescoModule.class, new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new JuFrescoModule(context, true, mConfig != null ? mConfig.getFrescoConfig() : null);
            }
        }));

        return moduleSpecList;
    }
}
