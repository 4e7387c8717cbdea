/* Stand-in for OkGo's Converter (com.lzy.okgo.convert): turns an OkHttp reply into the body type. */
package com.lzy.okgo.convert;

public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;
}
