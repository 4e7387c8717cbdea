/*
 * Stand-in for OkGo (com.lzy.okgo, the OkHttp wrapper the app makes its HTTP calls with):
 * the members the app calls, on OkHttp 4. Every request to a host ending in ".example" goes to
 * the server stand-in given by the system property "calverex.server" (default
 * http://127.0.0.1:8081), path and query kept.
 */
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final Interceptor toServer = chain -> chain.proceed(toServer(chain.request()));

    private OkHttpClient okHttpClient;

    private Application context;

    private OkGo() {
        okHttpClient = new OkHttpClient.Builder().addInterceptor(toServer).build();
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Makes requests with this client (its interceptors run after the *.example redirect). */
    public OkGo setOkHttpClient(OkHttpClient client) {
        OkHttpClient.Builder builder = client.newBuilder();
        builder.interceptors().add(0, toServer);
        okHttpClient = builder.build();
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Cancels every queued or running request made with this tag; their callbacks get only onFinish. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    /** Runs the task on the main thread: at once when called there, else posted to it in order. */
    public static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    private static Request toServer(Request request) {
        HttpUrl url = request.url();
        if (!url.host().endsWith(".example")) return request;
        HttpUrl server = HttpUrl.get(System.getProperty("calverex.server", "http://127.0.0.1:8081"));
        HttpUrl target = url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
        return request.newBuilder().url(target).build();
    }
}
