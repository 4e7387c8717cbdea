package app.http;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The app's OkGo callback: the reply's body becomes T, the callback's type argument (String as
 * it is, any other type through Gson, so Object gives a map). Subclasses handle onSuccess; a
 * failed request or a body that does not parse goes to onError, which logs it.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private static final Gson GSON = new Gson();

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        String body = response.body() == null ? "" : response.body().string();
        Type type = bodyType();
        if (type == String.class) {
            @SuppressWarnings("unchecked")
            T text = (T) body;
            return text;
        }
        return GSON.fromJson(body, type);
    }

    @Override
    public void onError(Response<T> response) {
        Log.w("JsonCallback", "request failed", response == null ? null : response.getException());
    }

    /** T as the nearest subclass wrote it (anonymous objects and named subclasses alike). */
    private Type bodyType() {
        for (Class<?> c = getClass(); c != null && c != JsonCallback.class; c = c.getSuperclass()) {
            Type superclass = c.getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superclass).getActualTypeArguments()[0];
                if (argument instanceof Class || argument instanceof ParameterizedType) {
                    return argument;
                }
            }
        }
        return Object.class;
    }
}
