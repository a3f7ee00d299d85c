package com.belririo.wulo.Api;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings({"WeakerAccess", "unused"})
public class App extends Application {
    public static Retrofit retrofit;

    public static Retrofit buildRetrofit() {
        // Builds the shared client from the base URL (system property wulo.baseUrl), the client below and two
        // converter/adapter factories; each call replaces the static retrofit field.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(System.getProperty("wulo.baseUrl", "https://api.example/")).client(buildHttpClient())
                // Call callbacks on the main thread, as Retrofit does on a device (its check fails on a JVM host)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create());
        retrofit = retrofitBuilder.build();
        return retrofit;
    }

    public static OkHttpClient buildHttpClient() {
        // All three client timeouts are set to two minutes.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(2L, TimeUnit.MINUTES)
                .readTimeout(2L, TimeUnit.MINUTES)
                .writeTimeout(2L, TimeUnit.MINUTES);
        return clientBuilder.build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // get the value of the night mode
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored night-mode flag is read with a default of false, but the result is not used
        // here.
        preference.getBoolean("NIGHT_MODE", false);

    }
}
