/*
 * Retrofit calls that fetch the config as a CallbackConfig, from a full address or from a file id
 * on Google Drive's download endpoint.
 */
package com.app.yoursingleradioapp.rests;

import com.app.yoursingleradioapp.callbacks.CallbackConfig;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {

    @GET
    Call<CallbackConfig> getJsonUrl(@Url String url);

    @GET("https://drive.google.com/uc?export=download")
    Call<CallbackConfig> getDriveJsonFileId(@Query("id") String id);

}
