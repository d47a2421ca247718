/*
 * Typed handle for the item_feedback_sys layout, exposing a head image, a time text and a content
 * text. Every inflate and bind overload ends in ViewDataBinding with this layout id and casts the
 * result. The concrete subclass passes the three mapped views into the constructor, which stores
 * them in final fields for callers to fill.
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

public abstract class ItemFeedbackSysBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sysHead;

  @NonNull
  public final TextView sysTimeTv;

  @NonNull
  public final TextView userContentTv;

  /**
   * The parameter order is sysHead, sysTimeTv, userContentTv; the subclass fills those positions
   * from slots 2, 1 and 3.
   */
  public ItemFeedbackSysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sysHead, TextView sysTimeTv, TextView userContentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sysHead = sysHead;
    this.sysTimeTv = sysTimeTv;
    this.userContentTv = userContentTv;
  }

  @NonNull
  public static ItemFeedbackSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedbackSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemFeedbackSysBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback_sys, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedbackSysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedbackSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back with no parent and is not attached.
    return (ItemFeedbackSysBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback_sys, null, false, component);
  }

  public static ItemFeedbackSysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackSysBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one.
    return (ItemFeedbackSysBinding)ViewDataBinding.bind(component, view, R.layout.item_feedback_sys);
  }
}
