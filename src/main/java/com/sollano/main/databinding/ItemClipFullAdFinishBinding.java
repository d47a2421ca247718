/*
 * Abstract binding for the item_clip_full_ad_finish layout, exposing its loading ProgressBar and
 * the LinearLayout named adNormalFinish. All inflate and bind factories end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_clip_full_ad_finish.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent(). The two fields
 * are set once, in the constructor, from views ItemClipFullAdFinishBindingImpl has already pulled
 * from its bindings array.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;

public abstract class ItemClipFullAdFinishBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar adLoading;

  @NonNull
  public final LinearLayout adNormalFinish;

  /**
   * ItemClipFullAdFinishBindingImpl passes the ProgressBar and LinearLayout it mapped, plus 0 for
   * _localFieldCount.
   */
  public ItemClipFullAdFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar adLoading, LinearLayout adNormalFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLoading = adLoading;
    this.adNormalFinish = adNormalFinish;
  }

  @NonNull
  public static ItemClipFullAdFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the @Deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClipFullAdFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClipFullAdFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is valid only while item_clip_full_ad_finish resolves to an
    // ItemClipFullAdFinishBinding.
    return (ItemClipFullAdFinishBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_clip_full_ad_finish, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemClipFullAdFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemClipFullAdFinishBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_clip_full_ad_finish, null, false, component);
  }

  /**
   * The view must have been inflated from item_clip_full_ad_finish, because the binding is looked
   * up by that layout id.
   */
  public static ItemClipFullAdFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClipFullAdFinishBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemClipFullAdFinishBinding)ViewDataBinding.bind(component, view, R.layout.item_clip_full_ad_finish);
  }
}
