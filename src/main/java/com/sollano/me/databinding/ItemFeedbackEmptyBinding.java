/*
 * Typed entry point for the item_feedback_empty layout, which exposes no named views. Every
 * inflate and bind overload sends this layout id to ViewDataBinding and casts the result. The
 * concrete subclass calls the constructor with only the root.
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

public abstract class ItemFeedbackEmptyBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the subclass maps only the root.
   */
  public ItemFeedbackEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFeedbackEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedbackEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemFeedbackEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedbackEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedbackEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the caller must add the returned root to a
    // container itself.
    return (ItemFeedbackEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback_empty, null, false, component);
  }

  public static ItemFeedbackEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout rather than inflating one.
    return (ItemFeedbackEmptyBinding)ViewDataBinding.bind(component, view, R.layout.item_feedback_empty);
  }
}
