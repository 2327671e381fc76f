/*
 * Holds the five views of a fuel-type card and the TypeViewModel bound to it, and offers the ways
 * to get such a binding. The inflate overloads build the card from R.layout.type_list_row, while
 * bind wraps a view already inflated from it. Each overload without a component passes
 * DataBindingUtil's default component to the one that takes it. For this layout the mapper makes a
 * TypeListRowBindingImpl, which is also what sets mTypeViewModel.
 */
package com.zallalio.myfuelprice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallalio.myfuelprice.R;
import com.zallalio.myfuelprice.mvvm.viewmodel.TypeViewModel;

/**
 * Abstract binding for the type_list_row layout, one card per fuel type. A subclass implements
 * setTypeViewModel.
 */
public abstract class TypeListRowBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView typeDesc;

  @NonNull
  public final ImageView typeImg;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final TextView typePrice;

  /**
   * Set by TypeListRowBindingImpl.setTypeViewModel and null until then, as getTypeViewModel shows.
   */
  @Bindable
  protected TypeViewModel mTypeViewModel;

  protected TypeListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView typeDesc, ImageView typeImg, TextView typeName,
      TextView typePrice) {
    // _localFieldCount is the number of observed fields the subclass registers;
    // TypeListRowBindingImpl passes 1, for its view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.typeDesc = typeDesc;
    this.typeImg = typeImg;
    this.typeName = typeName;
    this.typePrice = typePrice;
  }

  public abstract void setTypeViewModel(@Nullable TypeViewModel typeViewModel);

  @Nullable
  public TypeViewModel getTypeViewModel() {
    return mTypeViewModel;
  }

  @NonNull
  public static TypeListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TypeListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TypeListRowBinding>inflateInternal(inflater, R.layout.type_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static TypeListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TypeListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the card is inflated detached, so the caller must add the root view itself.
    return ViewDataBinding.<TypeListRowBinding>inflateInternal(inflater, R.layout.type_list_row, null, false, component);
  }

  public static TypeListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TypeListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns whatever binding the mapper makes for this layout, cast to this type.
    return (TypeListRowBinding)bind(component, view, R.layout.type_list_row);
  }
}
