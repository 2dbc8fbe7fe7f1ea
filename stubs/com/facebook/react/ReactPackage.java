package com.facebook.react;

/** Stand-in for a React Native package of native modules. No JavaScript engine runs here. */
public interface ReactPackage {
}
