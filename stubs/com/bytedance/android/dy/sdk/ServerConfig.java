package com.bytedance.android.dy.sdk;

/** Stand-in for the Douyin open SDK's server settings, which its materials request answers with. */
public class ServerConfig {
}
