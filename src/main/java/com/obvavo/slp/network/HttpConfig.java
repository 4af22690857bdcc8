/*
 * A plain holder of HTTP client settings: cache directory, logging flag, interceptors and three
 * boxed timeouts.
 */
package com.obvavo.slp.network;

import java.io.File;
import java.util.List;

import okhttp3.Interceptor;

public class HttpConfig {
    // 缓存路径

    public File cacheDir;
    public boolean printLog;
    public List<Interceptor> interceptors;
    public Long readTimeout;
    public Long connectTimeout;
    public Long writeTimeout;
}
