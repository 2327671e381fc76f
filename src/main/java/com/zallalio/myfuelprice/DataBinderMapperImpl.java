/*
 * Turns a view inflated from one of this app's four data-binding layouts into its binding object.
 * getDataBinder first asks getLayoutId to turn the view's root tag into a layout id, and it builds
 * a binding only when that id equals the one requested. convertBrIdToString names variable ids for
 * the binding library. collectDependencies hands over the base adapters' mapper so that its
 * layouts are found as well.
 */
package com.zallalio.myfuelprice;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallalio.myfuelprice.databinding.FragmentLatestPriceBindingImpl;
import com.zallalio.myfuelprice.databinding.HistoryListRowBindingImpl;
import com.zallalio.myfuelprice.databinding.NavHeaderMainBindingImpl;
import com.zallalio.myfuelprice.databinding.TypeListRowBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Written by the data-binding compiler in a normal build: maps each data-binding layout, checked
 * by its root tag, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Variable ids by value, as the binding classes use them.
  private static final String[] BR_NAMES = {"_all", "historyViewModel", "typeViewModel", "dataModel", "viewModel"};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // A missing tag, an unknown tag (which getLayoutId maps to 0) or a tag of another layout all
    // give null; for example a root tagged "layout/type_list_row_0" asked for
    // R.layout.type_list_row yields a TypeListRowBindingImpl.
    if (tag == null || getLayoutId(tag.toString()) != layoutId) {
      return null;
    }
    if (layoutId == R.layout.fragment_latest_price) {
      return new FragmentLatestPriceBindingImpl(component, view);
    } else if (layoutId == R.layout.history_list_row) {
      return new HistoryListRowBindingImpl(component, view);
    } else if (layoutId == R.layout.type_list_row) {
      return new TypeListRowBindingImpl(component, view);
    } else if (layoutId == R.layout.nav_header_main) {
      return new NavHeaderMainBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this app has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    switch (tag) {
      case "layout/fragment_latest_price_0":
        return R.layout.fragment_latest_price;
      case "layout/history_list_row_0":
        return R.layout.history_list_row;
      case "layout/type_list_row_0":
        return R.layout.type_list_row;
      case "layout/nav_header_main_0":
        return R.layout.nav_header_main;
      default:
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids index BR_NAMES, so 4 gives "viewModel" and 2 gives "typeViewModel", the ids that the
    // bindings' setVariable checks; negative or too large ids give null.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.<DataBinderMapper>singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
