/*
 * Loads the price history for MainActivity and exposes it to the bindings, together with the
 * visibility of a retry layout. Construction hides the retry layout and starts queryData, which
 * shows the activity's loading view and enqueues the Retrofit call. A successful non-empty body
 * replaces resultList and posts a SyncDataEvent on the default EventBus. A successful null or
 * empty body fires the request again. An error status or a network failure hides loading and shows
 * the retry layout, whose button hides it and fetches again.
 */
package com.zallalio.myfuelprice.mvvm.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.zallalio.myfuelprice.activity.MainActivity;
import com.zallalio.myfuelprice.mvvm.model.DataApi;
import com.zallalio.myfuelprice.mvvm.model.response.DataModel;
import com.zallalio.myfuelprice.util.SyncDataEvent;
import com.zallalio.myfuelprice.view.CustomButtonView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class MainViewModel extends BaseObservable {
    private MainActivity activity;
    /**
     * Holds a View visibility constant (GONE or VISIBLE) observed by the layout.
     */
    public ObservableField<Integer> retryLayoutVisibility;
    /**
     * Public and read directly by TypeAdapter. Each successful fetch replaces the list object
     * rather than filling it, so holders of an earlier reference keep the old list.
     */
    public List<DataModel> resultList;

    public MainViewModel(MainActivity main) {
        activity = main;
        resultList = new ArrayList<>();
        retryLayoutVisibility = new ObservableField<>();

        retryLayoutVisibility.set(View.GONE);
        queryData();
    }

    public void queryData() {
        activity.loadingView.setVisibility(View.VISIBLE);

        try {
            DataApi.getInstance(activity).queryAllHistory().enqueue(new Callback<List<DataModel>>() {
                @Override
                public void onResponse(Call<List<DataModel>> call, Response<List<DataModel>> response) {
                    try {
                        // A non-2xx status is routed into onFailure via an HttpException, so
                        // server errors and network errors share the retry path.
                        if(response.isSuccessful()) {
                            resultList = response.body();

                            // A null or empty list counts as no data and re-queries at once, with
                            // no limit on attempts.
                            if (resultList != null && resultList.size() > 0) {
                                EventBus.getDefault().post(new SyncDataEvent("UPDATE", "isSuccess"));
                            } else
                                queryData();
                        } else
                            onFailure(call, new HttpException(response));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<List<DataModel>> call, Throwable t) {
                    // A network failure or an error status hides loading and reveals the retry
                    // layout. onClickRetry hides the layout again and refetches.
                    activity.loadingView.setVisibility(View.GONE);
                    retryLayoutVisibility.set(View.VISIBLE);
                }
            });
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each call returns a fresh listener that hides the retry layout and runs queryData again,
     * which shows the loading view.
     */
    public CustomButtonView.OnClickListener onClickRetry() {
        return new CustomButtonView.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLayoutVisibility.set(View.GONE);
                queryData();
            }
        };
    }
}
