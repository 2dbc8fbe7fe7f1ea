package com.dorrotro.lib.net;

public interface XInitializeCallback {
}
