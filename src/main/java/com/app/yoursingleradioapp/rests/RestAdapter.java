/*
 * Builds a Retrofit client for ApiInterface that decodes JSON replies with Gson.
 */
package com.app.yoursingleradioapp.rests;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {

    public static ApiInterface createAPI() {
        // Callbacks run on the main thread, where the splash touches its views.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://radio.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        // Every call builds a new client; a relative URL given to getJsonUrl resolves against the
        // base address above.
        return retrofit.create(ApiInterface.class);
    }

}
