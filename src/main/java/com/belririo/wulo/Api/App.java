package com.belririo.wulo.Api;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import d.e.a.a.a.g_2;

import f.F;

import i.a.a.a_2;
import i.w;

import java.util.concurrent.TimeUnit;

@SuppressWarnings({"WeakerAccess", "unused"})
public class App extends Application {
    public static w retrofit;

    public static w buildRetrofit() {
        // Builds the shared client from a fixed base URL, the client below and two
        // converter/adapter factories; each call replaces the static retrofit field.
        w.a_2 retrofitBuilder = new w.a_2().a("https://api.example/").a(buildHttpClient())
                .a(g_2.a()).a(a_2.a());
        retrofit = retrofitBuilder.a();
        return retrofit;
    }

    public static F buildHttpClient() {
        // All three client timeouts are set to two minutes.
        F.a_2 clientBuilder = new F.a_2()
                .a(2L, TimeUnit.MINUTES)
                .b(2L, TimeUnit.MINUTES)
                .c(2L, TimeUnit.MINUTES);
        return clientBuilder.a();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Context context = getApplicationContext();

        // get the value of the night mode
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored night-mode flag is read with a default of false, but the result is not used
        // here.
        preference.getBoolean("NIGHT_MODE", false);

    }
}
