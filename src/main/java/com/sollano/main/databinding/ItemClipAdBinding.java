/*
 * Abstract binding for the item_clip_ad layout, which exposes no child views, only the root held
 * by ViewDataBinding. Each inflate and bind factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_clip_ad. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(), and the @Deprecated overloads take the component
 * explicitly.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;

public abstract class ItemClipAdBinding extends ViewDataBinding {
  /**
   * Only the root is passed up; ItemClipAdBindingImpl gives 0 for _localFieldCount.
   */
  public ItemClipAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemClipAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the @Deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClipAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClipAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while item_clip_ad resolves to an ItemClipAdBinding.
    return (ItemClipAdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_clip_ad, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemClipAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemClipAdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_clip_ad, null, false, component);
  }

  /**
   * The view must come from item_clip_ad, since the lookup is done by that layout id.
   */
  public static ItemClipAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClipAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemClipAdBinding)ViewDataBinding.bind(component, view, R.layout.item_clip_ad);
  }
}
