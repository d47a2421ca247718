/*
 * Gives typed access to the item_empty layout. The static inflate and bind factories hand the work
 * to ViewDataBinding, which builds the concrete subclass and returns it cast to this type. That
 * subclass passes the layout's single text view into the constructor, which keeps it in
 * emptyTipsTv.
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

public abstract class ItemEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTipsTv;

  /**
   * Only the generated subclass calls this, after the view tree has been mapped; the local field
   * count goes straight to the base class.
   */
  public ItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyTipsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTipsTv = emptyTipsTv;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the new root gets no layout params from a
    // container.
    return (ItemEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_empty, null, false, component);
  }

  public static ItemEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ItemEmptyBinding)ViewDataBinding.bind(component, view, R.layout.item_empty);
  }
}
