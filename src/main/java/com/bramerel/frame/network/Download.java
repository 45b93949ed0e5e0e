package com.bramerel.frame.network;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import crown.heart.emoji.photo.editor.art.home.messages.view.AdsResponse;
import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The app's server: the house ads file and the project config. Both are fetched from the server
 * named by the system property "ads.server" (a base address such as http://127.0.0.1:8080/);
 * without it, the ads come from DEFAULT_SERVER and the config from its own URL. Results arrive on
 * the main looper.
 */
public class Download {
    public static final String SERVER_PROPERTY = "ads.server";
    public static final String DEFAULT_SERVER = "https://updates.example/";

    interface Api {
        @GET
        Call<AdsResponse> ads(@Url String file);

        @GET
        Call<ArrayList<Object>> config(@Url String file);
    }

    public static String serverUrl() {
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        return server.endsWith("/") ? server : server + "/";
    }

    static Api api() {
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(serverUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build()
                .create(Api.class);
    }

    /** House ads: file (e.g. "ads.json") holds {"adsApp":[...]}. */
    public static void downAdsFile(Callback<AdsResponse> callback, String file) {
        api().ads(file).enqueue(callback);
    }

    /** Project config: the JSON array at url, or at url's path on the "ads.server" server. */
    public static void downloadFile(String url, Callback<ArrayList<Object>> callback) {
        HttpUrl parsed = HttpUrl.parse(url);
        boolean local = System.getProperty(SERVER_PROPERTY) != null && parsed != null;
        api().config(local ? parsed.encodedPath().substring(1) : url).enqueue(callback);
    }
}
