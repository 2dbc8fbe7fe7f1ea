package com.qiniu.android.dns;

/** Stand-in for Qiniu's HappyDNS resolver (not served by the registry here). */
public class DnsManager {
}
