/*
 * Shows the main view model's record list in a RecyclerView through HistoryAdapter. The list is
 * filled once the view exists and is refilled whenever an EventBus SyncDataEvent reports a
 * successful update. The subscription starts in onViewCreated and ends in onDestroyView.
 */
package com.zallalio.myfuelprice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.myfuelprice.R;
import com.zallalio.myfuelprice.activity.MainActivity;
import com.zallalio.myfuelprice.mvvm.model.response.DataModel;
import com.zallalio.myfuelprice.mvvm.view.HistoryAdapter;
import com.zallalio.myfuelprice.util.SyncDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists every weekly record, newest first, and lists them again when new records arrive.
 */
public class HistoryFragment extends Fragment {

    private MainActivity activity;
    private HistoryAdapter historyAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cached here because updateData reads the records through it.
        activity = (MainActivity) getActivity();
        RecyclerView historyList = (RecyclerView) inflater.inflate(R.layout.fragment_history, container, false);
        historyList.setLayoutManager(new LinearLayoutManager(activity));
        historyAdapter = new HistoryAdapter(activity);
        historyList.setAdapter(historyAdapter);
        return historyList;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateData();
        // Registered after the first fill; onDestroyView unregisters it, so a hidden fragment,
        // whose view is kept, still hears updates.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void updateData() {
        // Clearing first keeps a repeated update from listing the records twice.
        historyAdapter.clearItems();
        for (DataModel dataModel : activity.mainViewModel.resultList) {
            historyAdapter.addItem(dataModel);
        }
    }

    /**
     * MAIN mode delivers the event on the main thread, where the adapter may be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultReceiver(SyncDataEvent event) {
        // Both checks ignore case and are called on the literals, so a null message or action type
        // just fails the test.
        if ("isSuccess".equalsIgnoreCase(event.getMessage()) && "UPDATE".equalsIgnoreCase(event.getActionType())) {
            updateData();
        }
    }
}
