/*
 * Stand-in for the module class Glide's annotation processor generates, which Glide looks up by
 * this name when it starts. It is on the class path of the start and the tests only, never in the
 * app. It sends Glide's loads from a "*.example" host (the app's logos and avatars under
 * /localImage/) to the server stand-in named by the system property calverex.server, as the OkGo
 * stand-in does with the app's requests, path and query kept; Glide's own HTTP loader fetches them.
 */
package com.bumptech.glide;

import android.content.Context;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.calverex.stubs.server.CloudServer;
import java.io.InputStream;
import java.util.Collections;
import java.util.Set;
import okhttp3.HttpUrl;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.prepend(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                return new ToServer();
            }

            @Override
            public void teardown() {
            }
        });
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    private static final class ToServer implements ModelLoader<GlideUrl, InputStream> {
        private final HttpGlideUrlLoader http = new HttpGlideUrlLoader();

        @Override
        public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
            HttpUrl server = HttpUrl.get(System.getProperty(CloudServer.ADDRESS_PROPERTY, "http://127.0.0.1:8081"));
            HttpUrl url = HttpUrl.get(model.toStringUrl());
            GlideUrl target = new GlideUrl(url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString());
            return http.buildLoadData(target, width, height, options);
        }

        @Override
        public boolean handles(GlideUrl model) {
            HttpUrl url = HttpUrl.parse(model.toStringUrl());
            return url != null && url.host().endsWith(".example");
        }
    }
}
