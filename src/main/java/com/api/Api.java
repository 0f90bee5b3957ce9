/*
 * Builds and caches one Retrofit ApiService per effective base URL, all sharing a single
 * OkHttpClient. getInstance reads C.BASE_URL at call time, so a caller can switch hosts just by
 * changing that field before the call. Every request goes through an interceptor that records its
 * URL and attaches the saved token. route is also usable on its own to redirect socket URLs.
 */
package com.api;

import com.App;
import com.C;
import com.base.util.SPUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit service for the host C.BASE_URL names when getInstance() is called (callers switch it
 * around a call). Each request carries the saved token in the header "token" and is noted in
 * C.REQUEST_URL. The Java system property pick.server, when set, takes every call and the push
 * socket to that server instead, keeping the path.
 */
public class Api {
    public static final String SERVER_PROPERTY = "pick.server";
    /**
     * Keyed by the URL after route(), so a base URL and its redirected form never share a service.
     */
    private static final Map<String, Api> apis = new ConcurrentHashMap<>();
    /**
     * Shared by every Api instance, so all hosts use the same timeouts, connection pool and
     * interceptor.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                Request request = chain.request();
                // The URL is recorded before the token is added, and it is overwritten by
                // whichever request ran last.
                C.REQUEST_URL = request.url().toString();
                String token = SPUtils.getInstance(App.getAppContext()).getString("token", "");
                // With no saved token (the default "") the request is sent without a token header.
                if (!"".equals(token)) request = request.newBuilder().header("token", token).build();
                return chain.proceed(request);
            })
            .build();

    public ApiService service;

    private Api(String baseUrl) {
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static Api getInstance() {
        // A request made while pick.server is set is cached under the redirected URL, so changing
        // the property later switches to a different instance.
        String baseUrl = route(C.BASE_URL);
        Api api = apis.get(baseUrl);
        if (api == null) {
            api = new Api(baseUrl);
            apis.put(baseUrl, api);
        }
        return api;
    }

    /**
     * url (http, https, ws or wss) with scheme, host and port of pick.server when that is set;
     * otherwise url unchanged.
     */
    public static String route(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) return url;
        // HttpUrl.get throws IllegalArgumentException if the property is not a valid http or https
        // URL.
        HttpUrl to = HttpUrl.get(server);
        // A leading "ws" is first rewritten to "http", because HttpUrl.get accepts only http and
        // https; "wss" becomes "https" the same way. The result then takes pick.server's scheme,
        // host and port, while path and query stay as they were.
        return HttpUrl.get(url.replaceFirst("^(?i)ws", "http")).newBuilder()
                .scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }
}
