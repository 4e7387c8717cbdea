/*
 * Stand-in for OkGo's PostRequest (com.lzy.okgo.request): builds one POST with OkHttp from the
 * params, headers, JSON body and files given, runs it and hands the reply to a Callback on the
 * main thread (onStart, then onSuccess or onError, then onFinish), or to a CallAdapter.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final String url;
    private Object tag;
    private final Headers.Builder headers = new Headers.Builder();
    private final List<String[]> params = new ArrayList<>();
    private final List<Object[]> files = new ArrayList<>();
    private String json;
    private boolean multipart;
    private boolean spliceUrl;
    private Converter<T> converter;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> headers(String key, String value) {
        headers.set(key, value);
        return this;
    }

    public PostRequest<T> params(String key, String value) {
        params.add(new String[]{key, value});
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        files.add(new Object[]{key, file});
        return this;
    }

    public PostRequest<T> upJson(JSONObject jsonObject) {
        json = jsonObject.toString();
        return this;
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    /** Sends params (and files) as multipart/form-data even without a file. */
    public PostRequest<T> isMultipart(boolean isMultipart) {
        multipart = isMultipart;
        return this;
    }

    /** Puts the params in the URL's query, so the body can hold the JSON. */
    public PostRequest<T> isSpliceUrl(boolean isSpliceUrl) {
        spliceUrl = isSpliceUrl;
        return this;
    }

    /** The converter execute() and adapt() use; execute(callback) uses the callback's own. */
    public PostRequest<T> converter(Converter<T> converter) {
        this.converter = converter;
        return this;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    /** Runs the request on the calling thread and converts the reply with converter(...). */
    public Response<T> execute() {
        // Unlike OkGo, whose synchronous execute() returns the raw okhttp3.Response and throws
        // IOException, this stub converts the reply with the converter set through converter(...)
        // and returns any failure as an error Response.
        try (okhttp3.Response raw = newCall().execute()) {
            return convert(raw, converter);
        } catch (Throwable e) {
            return Response.error(null, e);
        }
    }

    public void execute(Callback<T> callback) {
        OkGo.runOnMain(() -> callback.onStart(this));
        Call call;
        try {
            call = newCall();
        } catch (Throwable e) {
            deliver(callback, Response.error(null, e));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    OkGo.runOnMain(callback::onFinish);
                } else {
                    deliver(callback, Response.error(null, e));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try (raw) {
                    deliver(callback, convert(raw, callback));
                }
            }
        });
    }

    private static <T> Response<T> convert(okhttp3.Response raw, Converter<T> converter) {
        if (!raw.isSuccessful()) {
            return Response.error(raw, new IOException("HTTP " + raw.code() + " " + raw.request().url()));
        }
        try {
            return Response.success(converter.convertResponse(raw), raw);
        } catch (Throwable e) {
            return Response.error(raw, e);
        }
    }

    private static <T> void deliver(Callback<T> callback, Response<T> response) {
        OkGo.runOnMain(() -> {
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }

    private Call newCall() {
        HttpUrl.Builder target = HttpUrl.get(url).newBuilder();
        RequestBody body;
        if (spliceUrl) {
            for (String[] param : params) target.addQueryParameter(param[0], param[1]);
        }
        if (json != null) {
            body = RequestBody.create(json, JSON);
        } else if (multipart || !files.isEmpty()) {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (!spliceUrl) {
                for (String[] param : params) form.addFormDataPart(param[0], param[1]);
            }
            for (Object[] part : files) {
                File file = (File) part[1];
                String type = URLConnection.guessContentTypeFromName(file.getName());
                form.addFormDataPart((String) part[0], file.getName(),
                        RequestBody.create(file, MediaType.get(type != null ? type : "application/octet-stream")));
            }
            body = form.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (!spliceUrl) {
                for (String[] param : params) form.add(param[0], param[1]);
            }
            body = form.build();
        }
        Request request = new Request.Builder().url(target.build()).headers(headers.build()).tag(tag).post(body).build();
        return OkGo.getInstance().getOkHttpClient().newCall(request);
    }
}
