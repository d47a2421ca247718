/*
 * Declares the binding for the empty-category tip, exposing its TextView as emptyTipsTv. Inflating
 * goes through ViewDataBinding.inflateInternal with R.layout.item_category_empty, and binding goes
 * through ViewDataBinding.bind. Overloads without a component use the default one from
 * DataBindingUtil.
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

/**
 * Binding for R.layout.item_category_empty: the tip shown when a category has no videos.
 */
public abstract class ItemCategoryEmptyBinding extends ViewDataBinding {
  /**
   * Final, assigned once from slot 1 of the mapped views.
   */
  @NonNull
  public final TextView emptyTipsTv;

  /**
   * Only stores the tip view that the subclass found by id.
   */
  public ItemCategoryEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyTipsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTipsTv = emptyTipsTv;
  }

  @NonNull
  public static ItemCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, layout params come from the parent but the root is not
    // added to it; the caller adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_category_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's own size attributes are not applied when it is created.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_category_empty, null, false, component);
  }

  public static ItemCategoryEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns an ItemCategoryEmptyBinding for this layout id.
    return (ItemCategoryEmptyBinding)ViewDataBinding.bind(component, view, R.layout.item_category_empty);
  }
}
