/*
 * Declares the binding for a row of category keys, exposing its RadioGroup as rgCategoryKey.
 * Inflating uses ViewDataBinding.inflateInternal with R.layout.item_category_search_key, and
 * binding uses ViewDataBinding.bind. Overloads without a component take DataBindingUtil's default.
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

/**
 * Binding for R.layout.item_category_search_key: one row of keys, whose radio buttons the adapter
 * adds to rgCategoryKey.
 */
public abstract class ItemCategorySearchKeyBinding extends ViewDataBinding {
  /**
   * Final and set once from slot 1. RadioGroup keeps its RadioButton children mutually exclusive,
   * so checking one unchecks the one checked before.
   */
  @NonNull
  public final RadioGroup rgCategoryKey;

  /**
   * Only stores the group; the subclass finds it by id.
   */
  public ItemCategorySearchKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup rgCategoryKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgCategoryKey = rgCategoryKey;
  }

  @NonNull
  public static ItemCategorySearchKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root takes layout params from the parent but is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategorySearchKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_category_search_key, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategorySearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategorySearchKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's own width and height attributes are not applied at inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_category_search_key, null, false, component);
  }

  public static ItemCategorySearchKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategorySearchKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_category_search_key layout.
    return (ItemCategorySearchKeyBinding)ViewDataBinding.bind(component, view, R.layout.item_category_search_key);
  }
}
