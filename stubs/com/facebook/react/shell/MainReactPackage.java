package com.facebook.react.shell;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for React Native's main package. Its modules belong to the JavaScript engine, which is
 * not had here: it lists none.
 */
public class MainReactPackage implements ReactPackage {

    public List<ModuleSpec> getNativeModules(ReactApplicationContext context) {
        return new ArrayList<>();
    }
}
