/*
 * Gives typed access to the views of the item_home_tab_more1 layout and holds its two bound
 * values, a more-click handler and a HomeAdapterItem. Instances come from inflate or bind, and
 * each of these reaches ViewDataBinding with that layout id. The concrete subclass implements the
 * setters, which store a value and schedule a rebind. The getters return whatever a setter last
 * stored, or null before any call.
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
import com.sollano.main.mvvm.handler.OnMoreClickListener;
import com.sollano.main.mvvm.model.HomeAdapterItem;

public abstract class ItemHomeTabMore1Binding extends ViewDataBinding {
  @NonNull
  public final View ivMore1;

  @NonNull
  public final TextView tvHomeMore;

  @Bindable
  public OnMoreClickListener mMoreHandler;

  @Bindable
  public HomeAdapterItem mResponse;

  /**
   * Takes views the subclass has already found in the inflated tree; _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  public ItemHomeTabMore1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivMore1, TextView tvHomeMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore1 = ivMore1;
    this.tvHomeMore = tvHomeMore;
  }

  public abstract void setMoreHandler(@Nullable OnMoreClickListener moreHandler);

  @Nullable
  public OnMoreClickListener getMoreHandler() {
    return mMoreHandler;
  }

  public abstract void setResponse(@Nullable HomeAdapterItem response);

  @Nullable
  public HomeAdapterItem getResponse() {
    return mResponse;
  }

  @NonNull
  public static ItemHomeTabMore1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; root and attachToRoot mean the same as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeTabMore1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTabMore1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_home_tab_more1 and builds its binding, which the cast narrows
    // to this type.
    return (ItemHomeTabMore1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_tab_more1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeTabMore1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the returned view
    // goes.
    return (ItemHomeTabMore1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_tab_more1, null, false, component);
  }

  public static ItemHomeTabMore1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTabMore1Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, which must come from item_home_tab_more1; nothing is
    // inflated here.
    return (ItemHomeTabMore1Binding) ViewDataBinding.bind(component, view, R.layout.item_home_tab_more1);
  }
}
