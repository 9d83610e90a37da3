/*
 * Runs API requests synchronously over one shared OkHttp client with 60-second connect, read and
 * write timeouts. execute builds the request from the ApiRequest's URL, headers and method code,
 * stores the Call on the request and runs it on the calling thread. For responses not served from
 * cache it measures elapsed time and received bytes, records them in a lazily created traffic
 * meter and queues a notification task on the background executor. An IOException is rethrown
 * wrapped in ApiException.
 */
package unnamed;

import android.net.TrafficStats;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class HttpRequests {
    /**
     * Shared by every call to execute, so its timeouts and connection pool apply to all requests.
     */
    public static OkHttpClient client;

    static {
        OkHttpClient okHttpClient = client;
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        client = okHttpClient;
    }

    /**
     * Copies each header value into a fresh Headers.Builder and replaces the request builder's
     * headers with it. A name mapped to several values is added once per value, and null value
     * lists are skipped. An exception while copying is printed and swallowed, so headers added
     * before it still apply.
     */
    public static void applyHeaders(Request.Builder webB, ApiRequest request) {
        Headers.Builder headersB = new Headers.Builder();
        try {
            HashMap headers = request.headers;
            if (headers != null) {
                for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                    String name = (String) entry.getKey();
                    List<String> value = (List<String>) entry.getValue();
                    if (value != null) {
                        for (String string : value) {
                            headersB.add(name, string);
                        }
                    }
                }
            }
        } catch (Exception e) { e.printStackTrace(); }

        Headers headers = headersB.build();
        if (headers != null) {
            webB.headers(headers);
        }
    }

    public static Response execute(ApiRequest request) throws ApiException {
        try {
            String url = request.getUrl();
            Request.Builder webB = new Request.Builder().url(url);
            applyHeaders(webB, request);
            int requestType = request.method;
            RequestBody postBody = null;
            // Method code 0 is GET and 1 is POST; any other code sets no method, leaving OkHttp's
            // default of GET.
            if (requestType == 0) { // GET
                webB = webB.get();
            } else if (requestType == 1) { // POST
                // Only POST reads a body; for other methods postBody stays null, which later skips
                // the body-length check.
                postBody = request.getBody();
                webB = webB.post(postBody);
            }
            Request webRequest = webB.build();
            request.call = client.newCall(webRequest);

            long startTime = System.currentTimeMillis();
            // TrafficStats counts device-wide received bytes, so other traffic during the call is
            // included; for example 10000 before and 14500 after gives 4500. A value of -1 means
            // the counter is unsupported.
            long startUsage = TrafficStats.getTotalRxBytes();

            Response response = request.call.execute();

            long responseTime = System.currentTimeMillis() - startTime;
            long download = 0L;

            // Responses served from cache skip metering and notification entirely.
            if (response.cacheResponse() == null) {
                long endUsage = TrafficStats.getTotalRxBytes();
                if (startUsage != -1 && endUsage != -1) {
                    download = endUsage - startUsage;
                } else {
                    // Fallback uses the declared body length, which is -1 when the server gave no
                    // length.
                    download = response.body().contentLength();
                }

                // Double-checked lazy creation: re-checking under the class lock means concurrent
                // first callers create only one meter.
                if (TrafficMeter.instance == null) {
                    synchronized (TrafficMeter.class) {
                        if (TrafficMeter.instance == null) {
                            TrafficMeter.instance = new TrafficMeter();
                        }
                    }
                }
                TrafficMeter.instance.record(download, responseTime);

                if (postBody != null) {
                    long len = postBody.contentLength();
                    if (len != 0) {
                        postBody.contentLength();
                    }
                }

                response.body().contentLength();
                ExecutorBundle executors = (ExecutorBundle) Holder.getInstance().executors;
                // NotifyTask variant 2 runs on the background executor, so execute returns without
                // waiting for it.
                NotifyTask enqueue = new NotifyTask(2);
                executors.background.execute(enqueue);
            }

            // The response body is left open; the caller must close it.
            return response;
        } catch (IOException e) {
            throw new ApiException(e);
        }
    }
}
