package com.huawei.hms.api;

/** Stand-in for an API of the old HMS SDK. */
public class Api {
}
