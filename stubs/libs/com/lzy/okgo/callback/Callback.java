/*
 * Stand-in for OkGo's Callback (com.lzy.okgo.callback): what PostRequest.execute calls on the
 * main thread, in the order onStart, onSuccess or onError, onFinish. convertResponse runs on the
 * network thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public interface Callback<T> extends Converter<T> {

    void onStart(PostRequest<T> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
