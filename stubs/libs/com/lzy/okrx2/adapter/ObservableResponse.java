/*
 * Stand-in for okrx2's ObservableResponse (com.lzy.okrx2.adapter): adapts an OkGo request to an
 * RxJava2 Observable that runs it on subscription and emits its Response, or the error.
 */
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.Observable;

public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {

    @Override
    public Observable<Response<T>> adapt(PostRequest<T> request) {
        return Observable.create(emitter -> {
            Response<T> response = request.execute();
            if (response.isSuccessful()) {
                emitter.onNext(response);
                emitter.onComplete();
            } else {
                emitter.onError(response.getException());
            }
        });
    }
}
