/*
 * Declares the typed handle for the item_home_tab_grid2 layout: six view references filled in by a
 * subclass constructor, plus two bindable variables, the HomeAdapterItem shown and its click
 * listener. Every static inflate or bind overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id and a binding component, so callers always receive a
 * concrete subclass instance. setResponse and setItemClickHandler are left abstract for that
 * subclass, which records the change and schedules a view update.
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

public abstract class ItemHomeTabGrid2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHomeGrid2;

  @NonNull
  public final ConstraintLayout layoutGrid2;

  @NonNull
  public final TextView tvHomeGrid2Title;

  @NonNull
  public final TextView tvHomeGrid2TitleSub;

  @NonNull
  public final TextView tvHomeGrid2Update;

  @NonNull
  public final TextView viewHomeGrid2Quality;

  /**
   * The field is public, but assigning it directly schedules nothing; setResponse is the path that
   * marks it changed and requests a rebind.
   */
  @Bindable
  public HomeAdapterItem mResponse;

  /**
   * Consulted only when a click happens, so a new value applies from the next click on.
   */
  @Bindable
  public OnHomeItemClickListener mItemClickHandler;

  /**
   * Receives views the subclass has already located; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  public ItemHomeTabGrid2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHomeGrid2, ConstraintLayout layoutGrid2, TextView tvHomeGrid2Title,
      TextView tvHomeGrid2TitleSub, TextView tvHomeGrid2Update, TextView viewHomeGrid2Quality) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHomeGrid2 = ivHomeGrid2;
    this.layoutGrid2 = layoutGrid2;
    this.tvHomeGrid2Title = tvHomeGrid2Title;
    this.tvHomeGrid2TitleSub = tvHomeGrid2TitleSub;
    this.tvHomeGrid2Update = tvHomeGrid2Update;
    this.viewHomeGrid2Quality = viewHomeGrid2Quality;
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

  /**
   * With attachToRoot true the new row is added to root; with false, a non-null root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemHomeTabGrid2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static ItemHomeTabGrid2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTabGrid2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTabGrid2Binding>inflateInternal(inflater, R.layout.item_home_tab_grid2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeTabGrid2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTabGrid2Binding>inflateInternal(inflater, R.layout.item_home_tab_grid2, null, false, component);
  }

  /**
   * The view is expected to be the root inflated from item_home_tab_grid2; the default component
   * is used.
   */
  public static ItemHomeTabGrid2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTabGrid2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeTabGrid2Binding)bind(component, view, R.layout.item_home_tab_grid2);
  }
}
