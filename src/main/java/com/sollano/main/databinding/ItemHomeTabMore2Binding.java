/*
 * Gives typed access to the views of the item_home_tab_more2 layout and holds its two bound
 * values, a refresh-click handler and a HomeAdapterItem. Instances come from inflate or bind,
 * which reach ViewDataBinding with that layout id. The concrete subclass implements the setters,
 * which store a value and schedule a rebind. The getters return the value a setter last stored, or
 * null before any call.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;
import com.sollano.main.mvvm.handler.OnRefreshClickListener;
import com.sollano.main.mvvm.model.HomeAdapterItem;

public abstract class ItemHomeTabMore2Binding extends ViewDataBinding {
  @NonNull
  public final View ivMore2;

  @NonNull
  public final TextView tvHomeRefresh2;

  @Bindable
  public OnRefreshClickListener mRefreshHandler;

  @Bindable
  public HomeAdapterItem mResponse;

  /**
   * The views arrive already located by the subclass; _localFieldCount is handed to
   * ViewDataBinding unchanged as the number of observed fields.
   */
  public ItemHomeTabMore2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivMore2, TextView tvHomeRefresh2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore2 = ivMore2;
    this.tvHomeRefresh2 = tvHomeRefresh2;
  }

  public abstract void setRefreshHandler(@Nullable OnRefreshClickListener refreshHandler);

  @Nullable
  public OnRefreshClickListener getRefreshHandler() {
    return mRefreshHandler;
  }

  public abstract void setResponse(@Nullable HomeAdapterItem response);

  @Nullable
  public HomeAdapterItem getResponse() {
    return mResponse;
  }

  @NonNull
  public static ItemHomeTabMore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeTabMore2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTabMore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_home_tab_more2 and builds its binding, narrowed to this type
    // by the cast.
    return (ItemHomeTabMore2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_tab_more2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeTabMore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view itself.
    return (ItemHomeTabMore2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_tab_more2, null, false, component);
  }

  public static ItemHomeTabMore2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTabMore2Binding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from item_home_tab_more2; nothing is inflated here.
    return (ItemHomeTabMore2Binding) ViewDataBinding.bind(component, view, R.layout.item_home_tab_more2);
  }
}
