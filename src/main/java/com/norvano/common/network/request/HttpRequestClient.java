/*
 * Sends one JSON POST per call to AppConfig.URL plus the action path, on a new thread, and hands
 * the outcome back on the main thread. Gson serialises the params object, and the global Sessid
 * and Token from AppConstants are added to it, so each request carries whatever values were last
 * stored there. The reply must be a JSON object with a boolean result field. On success its data
 * becomes a typed bean; otherwise it becomes raw JSON text. Either way it is wrapped in a
 * BaseBean. Callers subclass ResultHandler.
 */
package com.norvano.common.network.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvano.common.network.result.BaseBean;
import com.norvano.constants.AppConfig;
import com.norvano.constants.AppConstants;
import com.norvano.utils.LogUtil;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpRequestClient {
    private static final Gson gson = new Gson();

    public static <T> void sendPostRequest(String action, Object params, Class<T> cls, ResultHandler<T> handler) {
        // params must serialise to a JSON object: a map or a bean works, while null, a primitive
        // or an array throws here on the calling thread, before any thread starts.
        JsonObject body = gson.toJsonTree(params).getAsJsonObject();
        body.addProperty("sessid", AppConstants.Sessid);
        body.addProperty("token", AppConstants.Token);
        // The Handler is created on the calling thread but bound to the main looper, so every
        // callback runs on the UI thread, whichever thread started the request.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(AppConfig.URL + action).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                JsonObject json;
                try (InputStream in = conn.getInputStream()) {
                    json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                }
                // If the reply has no result key, get returns null and this line throws. That
                // reaches onFailure the same way a network error does.
                boolean result = json.get("result").getAsBoolean();
                JsonElement data = json.get("data");
                // Example: with result true and data {"uid":"7"}, cls LoginMessage gives a
                // LoginMessage bean; with result false and the same data, value is the text
                // {"uid":"7"}; with absent or JSON-null data, value is null.
                Object value = result ? gson.fromJson(data, cls) : data == null || data.isJsonNull() ? null : data.toString();
                BaseBean bean = new BaseBean(result, json.has("msg") ? json.get("msg").getAsString() : null, value);
                main.post(() -> {
                    handler.onResponse(bean);
                    // onResponse always runs before onSuccess, and onSuccess runs only when result
                    // is true. value was produced by fromJson for cls, so the cast matches.
                    if (result) handler.onSuccess(cls.cast(value));
                });
            } catch (Exception e) {
                // Catches connection errors, HTTP error statuses (where getInputStream throws) and
                // parse errors. In these cases onResponse is not called.
                main.post(() -> handler.onFailure(e));
            }
        }).start();
    }

    public static abstract class ResultHandler<T> {
        /**
         * The context argument is accepted and ignored, so a handler keeps no reference to the
         * screen that created it.
         */
        public ResultHandler(Context context) {}
        public abstract void onSuccess(T response);
        public void onResponse(BaseBean response) {}
        /**
         * By default a failure is only logged. Subclasses that need to show something to the user
         * must override this.
         */
        public void onFailure(Throwable e) { LogUtil.e("request failed: " + e); }
    }
}
