/*
 * Declares the views and bindable variables for the item_home_tab_grid1 layout, which are an
 * ImageView, a TextView and the enclosing ConstraintLayout. It also gives static factories that
 * inflate or bind that layout. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and each bind overload ends in ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() is filled in where no component is given. The item and
 * click-handler setters are abstract, so a subclass decides how new values reach the views, and
 * the getters return the stored fields.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;
import com.sollano.main.mvvm.handler.OnHomeItemClickListener;
import com.sollano.main.mvvm.model.HomeAdapterItem;

public abstract class ItemHomeTabGrid1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHomeGrid1;

  @NonNull
  public final ConstraintLayout layoutGrid1;

  @NonNull
  public final TextView tvHomeGrid1;

  /**
   * The item that feeds the views. It stays null until a setter assigns it.
   */
  @Bindable
  public HomeAdapterItem mResponse;

  /**
   * The click listener; null means clicks have no handler.
   */
  @Bindable
  public OnHomeItemClickListener mItemClickHandler;

  /**
   * The views come already resolved from the inflated layout, and this constructor only stores
   * them.
   */
  public ItemHomeTabGrid1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHomeGrid1, ConstraintLayout layoutGrid1, TextView tvHomeGrid1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHomeGrid1 = ivHomeGrid1;
    this.layoutGrid1 = layoutGrid1;
    this.tvHomeGrid1 = tvHomeGrid1;
  }

  public abstract void setResponse(@Nullable HomeAdapterItem response);

  @Nullable
  public HomeAdapterItem getResponse() {
    return mResponse;
  }

  public abstract void setItemClickHandler(@Nullable OnHomeItemClickListener itemClickHandler);

  @Nullable
  public OnHomeItemClickListener getItemClickHandler() {
    return mItemClickHandler;
  }

  @NonNull
  public static ItemHomeTabGrid1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false.
   */
  @NonNull
  public static ItemHomeTabGrid1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeTabGrid1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_tab_grid1, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemHomeTabGrid1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_tab_grid1, root, attachToRoot, _bindingComponent);
  }

  /**
   * Binds an existing view of this layout with the default component, and casts the result to this
   * type.
   */
  public static ItemHomeTabGrid1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTabGrid1Binding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ItemHomeTabGrid1Binding)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_home_tab_grid1);
  }
}
