/*
 * Factory contract that opens a new HttpConnection for a URL and method.
 */
package com.ixvirio.uploadservice.http;

import java.io.IOException;

// 定义 Http 请求方式
public interface HttpStack {
    HttpConnection createNewConnection(String url, String method) throws IOException;
}
