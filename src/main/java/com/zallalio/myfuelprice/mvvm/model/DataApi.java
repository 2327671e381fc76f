package com.zallalio.myfuelprice.mvvm.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zallalio.myfuelprice.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the price server, whose address is the base_url setting.
 */
public class DataApi {
    private static ApiService apiService;

    public static synchronized ApiService getInstance(Context context) {
        if (apiService == null) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            apiService = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callers touch views, so callbacks run on the main thread, on any VM.
                    .callbackExecutor(mainThread::post)
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
