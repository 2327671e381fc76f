/*
 * Declares the single Retrofit GET call that fetches the full list of weekly price records.
 */
package com.zallalio.myfuelprice.mvvm.model;

import com.zallalio.myfuelprice.mvvm.model.response.DataModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {
    @GET("/myfuelprice/findAllHistory")
    Call<List<DataModel>> queryAllHistory();
}
