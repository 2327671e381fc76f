/*
 * Exposes the views of the fragment_latest_price layout as typed final fields and carries one
 * bindable variable, a DataModel. The static inflate overloads pass the layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads pass it to ViewDataBinding.bind. The
 * library then creates the concrete binding for that layout, which fills these fields through the
 * protected constructor. A caller inflates or binds first, then supplies the model through
 * setDataModel; getDataModel returns whatever the concrete setter last stored, or null before any
 * call.
 */
package com.zallalio.myfuelprice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallalio.myfuelprice.R;
import com.zallalio.myfuelprice.mvvm.model.response.DataModel;

public abstract class FragmentLatestPriceBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor, so a binding always points
   * at the views it was built over.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView dieselDesc;

  @NonNull
  public final RelativeLayout dieselLayout;

  @NonNull
  public final TextView dieselPrice;

  @NonNull
  public final TextView dieselRmLitre;

  @NonNull
  public final TextView instructionTxt;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView ron95Desc;

  @NonNull
  public final RelativeLayout ron95Layout;

  @NonNull
  public final TextView ron95Price;

  @NonNull
  public final TextView ron95RmLitre;

  @NonNull
  public final TextView ron97Desc;

  @NonNull
  public final RelativeLayout ron97Layout;

  @NonNull
  public final TextView ron97Price;

  @NonNull
  public final TextView ron97RmLitre;

  @NonNull
  public final ScrollView typeLayout;

  @NonNull
  public final TextView weekRange;

  @NonNull
  public final RelativeLayout weekRangeLayout;

  /**
   * Written only by the concrete setDataModel; marking it bindable gives dataModel a variable id,
   * which setVariable in the concrete class matches as 3.
   */
  @Bindable
  protected DataModel mDataModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the fragment
   * implementation passes 0, and the view arguments arrive already resolved from its mapped view
   * array.
   */
  protected FragmentLatestPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, TextView dieselDesc, RelativeLayout dieselLayout,
      TextView dieselPrice, TextView dieselRmLitre, TextView instructionTxt,
      RelativeLayout loadingView, ProgressBar progressBar, TextView ron95Desc,
      RelativeLayout ron95Layout, TextView ron95Price, TextView ron95RmLitre, TextView ron97Desc,
      RelativeLayout ron97Layout, TextView ron97Price, TextView ron97RmLitre, ScrollView typeLayout,
      TextView weekRange, RelativeLayout weekRangeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dieselDesc = dieselDesc;
    this.dieselLayout = dieselLayout;
    this.dieselPrice = dieselPrice;
    this.dieselRmLitre = dieselRmLitre;
    this.instructionTxt = instructionTxt;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.ron95Desc = ron95Desc;
    this.ron95Layout = ron95Layout;
    this.ron95Price = ron95Price;
    this.ron95RmLitre = ron95RmLitre;
    this.ron97Desc = ron97Desc;
    this.ron97Layout = ron97Layout;
    this.ron97Price = ron97Price;
    this.ron97RmLitre = ron97RmLitre;
    this.typeLayout = typeLayout;
    this.weekRange = weekRange;
    this.weekRangeLayout = weekRangeLayout;
  }

  /**
   * Abstract so the concrete binding decides what a new model triggers; the fragment
   * implementation only stores it.
   */
  public abstract void setDataModel(@Nullable DataModel dataModel);

  @Nullable
  public DataModel getDataModel() {
    return mDataModel;
  }

  @NonNull
  public static FragmentLatestPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLatestPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; when root is not null it also
    // supplies layout parameters.
    return ViewDataBinding.<FragmentLatestPriceBinding>inflateInternal(inflater, R.layout.fragment_latest_price, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLatestPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view gets no parent layout parameters
    // until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLatestPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLatestPriceBinding>inflateInternal(inflater, R.layout.fragment_latest_price, null, false, component);
  }

  /**
   * For a view already inflated from fragment_latest_price; the view must come from this layout.
   */
  public static FragmentLatestPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLatestPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general result to this type.
    return (FragmentLatestPriceBinding)bind(component, view, R.layout.fragment_latest_price);
  }
}
