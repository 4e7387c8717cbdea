/* Stand-in for OkGo's CallAdapter (com.lzy.okgo.adapter): turns a request into another form of call (e.g. an Observable). */
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.PostRequest;

public interface CallAdapter<T, R> {

    R adapt(PostRequest<T> request);
}
