package com.dorrotro.lib.net;

public class XClientApi {
}
