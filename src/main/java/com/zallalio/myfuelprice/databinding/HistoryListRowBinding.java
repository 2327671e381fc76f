/*
 * Exposes the views of the history_list_row layout as typed final fields and carries one bindable
 * variable, a HistoryViewModel. The static inflate and bind overloads hand
 * R.layout.history_list_row to ViewDataBinding, which creates the concrete binding and fills the
 * fields through the protected constructor. Callers then pass a model through setHistoryViewModel;
 * getHistoryViewModel returns the last one stored, or null before any call.
 */
package com.zallalio.myfuelprice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallalio.myfuelprice.R;
import com.zallalio.myfuelprice.mvvm.viewmodel.HistoryViewModel;

public abstract class HistoryListRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dieselDesc;

  @NonNull
  public final TextView dieselPrice;

  /**
   * The row's root view; the concrete class passes slot 0 of its mapped views here.
   */
  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final TextView ron95Desc;

  @NonNull
  public final TextView ron95Price;

  @NonNull
  public final TextView ron97Desc;

  @NonNull
  public final TextView ron97Price;

  /**
   * Assigned by the concrete setter, which also registers it for change notifications; its
   * variable id is 1.
   */
  @Bindable
  protected HistoryViewModel mHistoryViewModel;

  /**
   * The concrete class passes 1 for _localFieldCount, reserving one slot for the observed view
   * model.
   */
  protected HistoryListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, TextView date, TextView dieselDesc, TextView dieselPrice,
      RelativeLayout historyLayout, TextView ron95Desc, TextView ron95Price, TextView ron97Desc,
      TextView ron97Price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.date = date;
    this.dieselDesc = dieselDesc;
    this.dieselPrice = dieselPrice;
    this.historyLayout = historyLayout;
    this.ron95Desc = ron95Desc;
    this.ron95Price = ron95Price;
    this.ron97Desc = ron97Desc;
    this.ron97Price = ron97Price;
  }

  /**
   * Abstract so the concrete class can register the model and schedule a rebind as well as store
   * it.
   */
  public abstract void setHistoryViewModel(@Nullable HistoryViewModel historyViewModel);

  @Nullable
  public HistoryViewModel getHistoryViewModel() {
    return mHistoryViewModel;
  }

  @NonNull
  public static HistoryListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets the inflater give the row its parent's layout parameters even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryListRowBinding>inflateInternal(inflater, R.layout.history_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment.
    return ViewDataBinding.<HistoryListRowBinding>inflateInternal(inflater, R.layout.history_list_row, null, false, component);
  }

  public static HistoryListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general result to this type.
    return (HistoryListRowBinding)bind(component, view, R.layout.history_list_row);
  }
}
