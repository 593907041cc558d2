package com.cyrano.somnambulist.utils;

import com.cyrano.somnambulist.api.ApiManager;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking requests through ApiManager's client. Call off the main thread. The body is returned,
 * or null on failure.
 */
public class PersonHttpUtils {

    public static String requestGet(String url) {
        return execute(new Request.Builder().url(url).get().build());
    }

    /**
     * @param params form-encoded body, e.g. "a=1&b=2"
     */
    public static String requestPost(String url, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), params);
        return execute(new Request.Builder().url(url).post(body).build());
    }

    private static String execute(Request request) {
        try (Response response = ApiManager.getClient().newCall(request).execute()) {
            return response.body() == null ? null : response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
