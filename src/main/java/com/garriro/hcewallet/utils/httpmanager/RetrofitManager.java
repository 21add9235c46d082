/*
 * Builds and caches one Retrofit instance per server host id. All of them share a single lazily
 * created OkHttpClient with a 100 MB disk cache under the app cache directory and 16-second
 * timeouts. Every request passes through an interceptor that adds token, unit and platform
 * headers. When NetUtil reports no network, the same interceptor forces an answer from cache that
 * may be up to two days stale. Responses are converted by CustomerGsonConverterFactory and
 * returned as RxJava Observables, which is how VersionUpdataUtils consumes checkVersion.
 */
package com.garriro.hcewallet.utils.httpmanager;

import android.content.pm.ApplicationInfo;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.common.ApiConstants;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitManager {

    /**
     * 默认请求链接读取时间
     */
    private static final int DEFAULT_TIME_OUT = 16;
    /**
     * 60*60*24*2 = 172800 seconds, so up to two days of staleness is accepted when offline.
     */
    private static final long CACHE_STALE_SEC = 60 * 60 * 24 * 2;  //缓存时间
    /**
     * Cache应用内缓存,缓存的文件
     * File/HttpCache
     */
    private static volatile OkHttpClient sOkHttpClient;
    /**
     * Keyed by host id after 0 has been replaced by the current host type; each id gets exactly
     * one manager.
     */
    private static SparseArray<RetrofitManager> sRetrofitManager = new SparseArray<>(5);

    /**
     * 云端响应头拦截器，用来配置缓存策略
     */
    private final Interceptor mRewriteCacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();
            // Offline, FORCE_CACHE makes OkHttp answer from the cache only, with a 504 when
            // nothing is cached. The outgoing Cache-Control header is rewritten to only-if-cached
            // with max-stale 172800.
            if (!NetUtil.isNetworkAvailable()) {
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
            }
            String cacheControl = request.cacheControl().toString();
            if (!NetUtil.isNetworkAvailable()) {
                cacheControl = "public, only-if-cached, max-stale=" + CACHE_STALE_SEC;
            }
            // A null token becomes an empty header value, because OkHttp rejects null header
            // values.
            String token = App.mToken;
            if(TextUtils.isEmpty(token)) {
                token = "";
            }
            // This interceptor is added both as an application and as a network interceptor, so it
            // runs twice on requests that reach the network. header() replaces rather than
            // appends, so the values don't repeat.
            return chain.proceed(request.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .header("token", token)
                    .header("unit", App.getAppContext().getUnit())
                    .header("platform", "android")//区分android,IOS
                    .build());
        }
    };

    /**
     * 日志拦截器
     */
    private final HttpLoggingInterceptor mHttpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(@NonNull String message) {
            Log.e("HttpResult", message);
        }
    });
    private final Retrofit mRetrofit;

    private RetrofitManager(int hostId) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.getHost(hostId))
                .client(getOkHttpClient())
                .addConverterFactory(new CustomerGsonConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

    }

    /*
    * @param hostId  从ApiConstants类中传入接口服务器的ID
    * 可以扩展相应的Manager类*/
    public static Retrofit getInstance(int hostId) {
        // 0 means "use the current host": with a current host type of 2, getInstance(0) returns
        // the same Retrofit as getInstance(2).
        if (hostId == 0) {
            hostId = App.getInstance().getCurrentHostType();
        }
        RetrofitManager retrofitManager = sRetrofitManager.get(hostId);
        if (retrofitManager == null) {
            retrofitManager = new RetrofitManager(hostId);
            sRetrofitManager.put(hostId, retrofitManager);
            return retrofitManager.mRetrofit;
        } else {
            return retrofitManager.mRetrofit;
        }
    }

    private OkHttpClient getOkHttpClient() {
        //设置Http缓存
        boolean debuggable = (App.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        mHttpLoggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Double-checked locking on the volatile field: the Cache is created inside the lock, but
        // it is used only if the client is still null on the second check.
        if (sOkHttpClient == null) {
            synchronized (RetrofitManager.class) {
                Cache cache = new Cache(new File(App.getAppContext().getCacheDir(), "HttpCache"), 1024 * 1024 * 100);

                if (sOkHttpClient == null) {
                    sOkHttpClient = new OkHttpClient.Builder()
                            .cache(cache)
                            .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                            .readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                            .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                            .addInterceptor(mRewriteCacheControlInterceptor)
                            .addNetworkInterceptor(mRewriteCacheControlInterceptor)
                            .addInterceptor(mHttpLoggingInterceptor).build();
                }
            }
        }
        return sOkHttpClient;
    }

}
