// Stand-in for Fast Android Networking (not served): builds an OkHttp request, runs it and calls the
// listener back on the main thread. The system property "androidnetworking.server" (for example
// http://127.0.0.1:8080) sends every request to that server instead, keeping its path and query.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every outcome reaches the listener on the main looper: a 2xx body as text or as a JSON object,
 * while a network failure, another status or a body that does not parse as JSON goes to onError.
 */
public class ANRequest {
    private static final OkHttpClient client = new OkHttpClient();
    private final Request request;

    private ANRequest(Request request) {
        this.request = request;
    }

    private static HttpUrl.Builder url(String url) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        String server = System.getProperty("androidnetworking.server");
        if (server != null) {
            HttpUrl local = HttpUrl.get(server);
            builder.scheme(local.scheme()).host(local.host()).port(local.port());
        }
        return builder;
    }

    public static class GetRequestBuilder {
        private final HttpUrl.Builder url;

        public GetRequestBuilder(String url) {
            this.url = url(url);
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            url.addQueryParameter(key, value);
            return this;
        }

        /**
         * The tag is ignored here; Fast Android Networking keeps it so that
         * AndroidNetworking.cancel can find the request, so nothing built by this stub can be
         * cancelled by tag.
         */
        public GetRequestBuilder setTag(Object tag) {
            return this;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(new Request.Builder().url(url.build()).get().build());
        }
    }

    public static class PostRequestBuilder {
        private final Request.Builder request = new Request.Builder();
        private String body = "";
        private MediaType contentType;

        public PostRequestBuilder(String url) {
            request.url(url(url).build());
        }

        public PostRequestBuilder addHeaders(String key, String value) {
            request.addHeader(key, value);
            return this;
        }

        public PostRequestBuilder addStringBody(String body) {
            this.body = body;
            return this;
        }

        public PostRequestBuilder setContentType(String contentType) {
            this.contentType = MediaType.parse(contentType);
            return this;
        }

        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(request.post(RequestBody.create(body, contentType)).build());
        }
    }

    private interface Delivery {
        void deliver(String body) throws JSONException;
    }

    private void run(Delivery delivery, ErrorDelivery errors) {
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> errors.deliver(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                int code = response.code();
                main.post(() -> {
                    if (code < 200 || code >= 300) {
                        // This error carries the status and body only as message text, unlike the
                        // library's ANError, which also fills getErrorCode and getErrorBody.
                        errors.deliver(new ANError("HTTP " + code + ": " + body));
                        return;
                    }
                    try {
                        delivery.deliver(body);
                    } catch (JSONException e) {
                        errors.deliver(new ANError(e));
                    }
                });
            }
        });
    }

    private interface ErrorDelivery {
        void deliver(ANError error);
    }

    public void getAsString(StringRequestListener listener) {
        run(listener::onResponse, listener::onError);
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        run(body -> listener.onResponse(new JSONObject(body)), listener::onError);
    }
}
