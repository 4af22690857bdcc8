/*
 * Builds one shared OkHttp client when the class loads, with 30-second connect, read and write
 * timeouts, retry on connection failure, and TLS that trusts the platform's installed certificate
 * authorities. Callers send synchronous requests, asynchronous requests, or file downloads.
 * Asynchronous results are converted according to the callback's mType: a String, the Response
 * itself, or an object parsed with GsonUtil. Every ResultCallback method is posted through one
 * main-looper Handler, so onStart runs before the result, and onFinish runs after onSuccess or
 * onFailure. Calls can be cancelled by tag, or all at once, through the client's dispatcher.
 */
package com.obvavo.slp.network;

import android.os.Handler;
import android.os.Looper;

import com.obvavo.slp.utils.GsonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtil {

    /**
     * 10 * 1024 * 1024 = 10485760 bytes, used as the disk cache limit only when a cache directory
     * is configured.
     */
    private static final int CACHE_SIZE = 10 * 1024 * 1024;
    /**
     * Created eagerly with a null config, so the defaults branch in the private constructor is
     * what configures the shared client.
     */
    private static OkHttpUtil instance = new OkHttpUtil(null);
    private OkHttpClient httpClient;
    /**
     * Bound to the main looper, so callbacks run on the UI thread even though OkHttp delivers
     * results on its worker threads.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private OkHttpUtil(HttpConfig config) {
        // A null config is replaced with 30-second defaults; from here on config is non-null.
        if(config == null) {
            config = new HttpConfig();
            config.connectTimeout = 30L;
            config.readTimeout = 30L;
            config.writeTimeout = 30L;
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // TLS is set up first; if that setup fails, the builder keeps OkHttp's own default TLS
        // settings.
        builder = configureSystemCertificateCheck(builder);

        if(config != null) {
            builder.retryOnConnectionFailure(true)
                    .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(config.writeTimeout, TimeUnit.SECONDS);

            if (config.cacheDir != null) {
                //设置缓存
                builder.cache(new Cache(config.cacheDir, CACHE_SIZE));
            }

            List<Interceptor> interceptors = config.interceptors;
            // Interceptors are added as application interceptors in list order, so the first in
            // the list sees each request first.
            if (interceptors != null && interceptors.size() > 0) {
                for (Interceptor in : interceptors) {
                    builder.addInterceptor(in);
                }
            }
        }

        httpClient = builder.build();
    }

    public static OkHttpUtil getInstance() {
        return instance;
    }

    /**
     * 使用系统默认的证书校验
     */
    private OkHttpClient.Builder configureSystemCertificateCheck(OkHttpClient.Builder builder) {
        try {
            // Initialising with a null KeyStore makes the factory load the system's installed CA
            // certificates.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            // With no X509 manager available, the builder is returned unchanged and OkHttp keeps
            // its defaults.
            if (trustManager == null) {
                return builder;
            }

            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            // OkHttp takes the socket factory together with the matching trust manager, which it
            // uses for certificate chain checks.
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public Response syncRequest(Request request) throws IOException {
        // Returns null only when no client exists; otherwise the caller owns the Response and must
        // close it.
        if(httpClient == null) return null;
        return httpClient.newCall(request).execute();
    }

    public <T> void asyncRequest(Request request, final ResultCallback<T> resultCallback) {
        if(httpClient == null) return;

        // Posted before the call is enqueued, so on the shared handler it runs ahead of any result
        // posted later.
        sendStartCallback(resultCallback);

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailureCallback(call, e, resultCallback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Reads the whole body into memory before choosing how to deliver it by the
                    // callback's mType.
                    String body = response.body().string();

                    // 判断自定义接口类型
                    if (resultCallback.mType == String.class) {
                        //如果我们需要返回String类型，那就直接返回就OK了
                        sendSuccessCallback(body, resultCallback);
                    } else if (resultCallback.mType == Response.class) {
                        //如果想要获取到Response对象，给用户最直接的返回，可以通过这种方式
                        sendSuccessCallback(response, resultCallback);
                    }else {
                        //使用Gson来解析
                        Object o = GsonUtil.GsonToBean(body, resultCallback.mType);
                        // A null parse result is reported as a failure carrying a
                        // NullPointerException rather than as a null success.
                        if (o != null) {
                            sendSuccessCallback(o, resultCallback);
                        } else {
                            sendFailureCallback(call, new NullPointerException("数据解析异常"), resultCallback);
                        }
                    }
                } catch (Exception e) {
                    // Body-read errors, parse errors and runtime exceptions all end in onFailure
                    // followed by onFinish.
                    sendFailureCallback(call, e, resultCallback);
                }
            }
        });

    }

    public void downAsync(String url, String tag, final File destFile, final ResultCallback<File> resultCallback) {
        if(httpClient == null) return;
        // A null destination, or one with no parent directory, returns before any callback is
        // posted.
        if(destFile == null) return;

        File parentDir = destFile.getParentFile();
        if(parentDir == null) return;
        parentDir.mkdirs();

        sendStartCallback(resultCallback);
        // The tag is stored on the request so that cancel(tag) can match this download later.
        Request request = new Request.Builder().tag(tag).url(url).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailureCallback(call, e, resultCallback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // An error status (404, 500, ...) is a failure; its body is no file.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    destFile.createNewFile();
                    // OkHttp reports -1 when the length is unknown, and that value is passed
                    // unchanged to onProgress.
                    final long totalBytes =response.body().contentLength();
                    is = response.body().byteStream();
                    long sum = 0;
                    fos = new FileOutputStream(destFile);
                    while ((len = is.read(buf)) != -1) {
                        sum += len;
                        fos.write(buf, 0, len);
                        // One progress post per read of up to 2048 bytes; for example, a 5000-byte
                        // body read in full chunks reports 2048, 4096 and then 5000.
                        sendProgressCallback(sum, totalBytes, resultCallback);
                    }
                    sendSuccessCallback(destFile, resultCallback);
                    fos.flush();
                } catch (IOException e) {
                    // Only IOException is caught here; other exceptions leave onResponse and no
                    // failure callback is posted for them.
                    sendFailureCallback(call, e, resultCallback);
                } finally {
                    // Runs on success and on failure; a close that throws propagates out of
                    // onResponse.
                    response.close();
                    if (is != null) is.close();
                    if (fos != null) fos.close();
                }
            }
        });
    }

    /**
     * Each send method skips a null callback, so callers may pass none.
     */
    protected void sendStartCallback(final ResultCallback resultCallback) {
        if(resultCallback == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                resultCallback.onStart();
            }
        });
    }

    /**
     * onFailure and onFinish run in one posted task, so nothing can run between them on the main
     * thread.
     */
    protected void sendFailureCallback(final Call call, final Exception e, final ResultCallback resultCallback) {
        if(resultCallback == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                resultCallback.onFailure(call, e);
                resultCallback.onFinish();
            }
        });
    }

    protected void sendSuccessCallback(final Object object, final ResultCallback resultCallback) {
        if(resultCallback == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                resultCallback.onSuccess(object);
                resultCallback.onFinish();
            }
        });
    }

    /**
     * Progress posts don't call onFinish; only success or failure ends the callback sequence.
     */
    protected void sendProgressCallback(final long byteRead, final long totalByte, final ResultCallback resultCallback) {
        if(resultCallback == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                resultCallback.onProgress(byteRead, totalByte);
            }
        });
    }

    /**
     * Cancels both queued and running calls; calls cancelled this way are reported to their
     * enqueue callbacks as failures.
     */
    public void cancelAll() {
        if(httpClient != null) {
           httpClient.dispatcher().cancelAll();
        }
    }

    /**
     * Running and queued calls are held in separate lists, so both are scanned.
     */
    public void cancel(String tag) {
        if(httpClient != null) {
            Dispatcher dispatcher = httpClient.dispatcher();
            cancelCall(dispatcher.runningCalls(), tag);
            cancelCall(dispatcher.queuedCalls(), tag);
        }
    }

    private void cancelCall(List<Call> calls, String tag) {
        if(calls == null || calls.size() <= 0) return;

        for(Call call : calls) {
            if(call != null) {
                // equals is called on tag, so tag must be non-null; requests without a matching
                // tag are left running.
                if(tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

}
