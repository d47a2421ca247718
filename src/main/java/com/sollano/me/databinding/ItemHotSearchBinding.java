/*
 * Typed handle for the item_hot_search layout, exposing a keyword text and a number text. The
 * inflate and bind factories go through ViewDataBinding with this layout id and cast the result to
 * this type. The constructor receives both mapped views and keeps them in final fields for callers
 * to fill.
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

public abstract class ItemHotSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView hotKeywordsTv;

  @NonNull
  public final TextView hotNumTv;

  /**
   * Takes the keyword view first and the number view second, so a subclass must pass them in that
   * order.
   */
  public ItemHotSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hotKeywordsTv, TextView hotNumTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotKeywordsTv = hotKeywordsTv;
    this.hotNumTv = hotNumTv;
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemHotSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_hot_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root detached.
    return (ItemHotSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_hot_search, null, false, component);
  }

  public static ItemHotSearchBinding bind(@NonNull View view) {
    // Binds an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_hot_search.
    return (ItemHotSearchBinding)ViewDataBinding.bind(component, view, R.layout.item_hot_search);
  }
}
