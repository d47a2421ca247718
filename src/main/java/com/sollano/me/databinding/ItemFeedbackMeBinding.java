/*
 * Typed handle for the item_feedback_me layout, exposing its content text, head image and time
 * text. The static factories inflate or bind through ViewDataBinding with this layout id and cast
 * the result. The concrete subclass passes the three mapped views into the constructor, which
 * keeps them in final fields for callers to fill.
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

public abstract class ItemFeedbackMeBinding extends ViewDataBinding {
  @NonNull
  public final TextView userContentTv;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final TextView userTimeTv;

  /**
   * Parameters arrive in name order (content, head, time), not in the slot order the subclass
   * uses, so the subclass has to match these positions.
   */
  public ItemFeedbackMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView userContentTv, ImageView userHead, TextView userTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userContentTv = userContentTv;
    this.userHead = userHead;
    this.userTimeTv = userTimeTv;
  }

  @NonNull
  public static ItemFeedbackMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedbackMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemFeedbackMeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback_me, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedbackMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedbackMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a root with no parent; the caller must attach it.
    return (ItemFeedbackMeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback_me, null, false, component);
  }

  public static ItemFeedbackMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackMeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout.
    return (ItemFeedbackMeBinding)ViewDataBinding.bind(component, view, R.layout.item_feedback_me);
  }
}
