/*
 * RecyclerView adapter that shows one history row per DataModel. Rows are appended with addItem or
 * wiped with clearItems. Each bind builds a fresh HistoryViewModel from the record and its
 * position and hands it to the row's data binding, which reads its getters. The list starts empty,
 * so nothing shows until items are added.
 */
package com.zallalio.myfuelprice.mvvm.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.myfuelprice.R;
import com.zallalio.myfuelprice.activity.MainActivity;
import com.zallalio.myfuelprice.databinding.HistoryListRowBinding;
import com.zallalio.myfuelprice.mvvm.model.response.DataModel;
import com.zallalio.myfuelprice.mvvm.viewmodel.HistoryViewModel;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.BindingHolder> {
    private MainActivity activity;
    /**
     * Owned by the adapter; every change goes through addItem or clearItems so the matching notify
     * call is made.
     */
    private List<DataModel> dataList;

    public HistoryAdapter(MainActivity main) {
        activity = main;
        dataList = new ArrayList<>();
    }

    @NonNull
    @Override
    public HistoryAdapter.BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        HistoryListRowBinding historyListRowBinding = DataBindingUtil.inflate(
                inflater, R.layout.history_list_row, parent, false);

        return new BindingHolder(historyListRowBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final HistoryAdapter.BindingHolder holder, final int position) {
        final DataModel data = dataList.get(position);
        // Position is passed in so the view model can report whether the row index is even.
        HistoryViewModel viewModel = new HistoryViewModel(activity, data, position);

        holder.historyListRowBinding.setHistoryViewModel(viewModel);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void addItem(DataModel dataModel) {
        dataList.add(dataModel);
        // Only the appended index is announced, so existing rows keep their views; e.g. adding a
        // third item notifies position 2.
        notifyItemInserted(dataList.size() - 1);
    }

    public void clearItems() {
        dataList.clear();

        // Clearing removes every row at once, so a whole-set change is signalled instead of
        // per-item removals.
        notifyDataSetChanged();
    }

    public class BindingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private HistoryListRowBinding historyListRowBinding;

        public BindingHolder(HistoryListRowBinding binding) {
            // The row's root view, reached through contentLayout, becomes the holder's item view.
            super(binding.contentLayout.getRootView());
            historyListRowBinding = binding;
        }

        @Override
        public void onClick(View v) {

        }
    }
}
