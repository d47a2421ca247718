/*
 * Binding type for R.layout.view_toolbar. The back and search areas are fixed at construction. The
 * title lives in mTitle and is set only through the abstract setTitle, which
 * ViewToolbarBindingImpl implements to mark the text for rebinding. getTitle reads the field back.
 * Static inflate and bind overloads create or attach an instance, and those without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

/**
 * Binding for R.layout.view_toolbar: the back and search areas, and the title text bound to the
 * title variable.
 */
public abstract class ViewToolbarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutToolbarBack;

  @NonNull
  public final RelativeLayout layoutToolbarSearch;

  /**
   * Written only by setTitle in the subclass. Writing it directly skips the dirty flag, so the
   * text view is not updated.
   */
  @Bindable
  public String mTitle;

  /**
   * The two views come from slots 2 and 3 of the mapped array. The title TextView is held by the
   * subclass instead.
   */
  public ViewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutToolbarBack, RelativeLayout layoutToolbarSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbarBack = layoutToolbarBack;
    this.layoutToolbarSearch = layoutToolbarSearch;
  }

  /**
   * Implementations mark the title dirty and request a rebind. Null is accepted.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no container layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar, null, false, component);
  }

  public static ViewToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a view_toolbar layout.
    return (ViewToolbarBinding)ViewDataBinding.bind(component, view, R.layout.view_toolbar);
  }
}
