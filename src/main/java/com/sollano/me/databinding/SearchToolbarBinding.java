/*
 * Gives typed access to the three views of R.layout.search_toolbar. The views are fixed once at
 * construction and never reassigned. A binding is obtained through the static inflate and bind
 * methods. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which call into ViewDataBinding with the layout id. The concrete instance
 * comes from SearchToolbarBindingImpl, which maps the views and calls this constructor.
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

/**
 * Binding for R.layout.search_toolbar: the search box with its input, and the cancel text.
 */
public abstract class SearchToolbarBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchContentEt;

  @NonNull
  public final TextView titleCancelTv;

  @NonNull
  public final RelativeLayout titleSearchRl;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   * SearchToolbarBindingImpl passes 0.
   */
  public SearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchContentEt, TextView titleCancelTv, RelativeLayout titleSearchRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchContentEt = searchContentEt;
    this.titleCancelTv = titleCancelTv;
    this.titleSearchRl = titleSearchRl;
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view gets no layout parameters from a container and
    // stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_toolbar, null, false, component);
  }

  public static SearchToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a search_toolbar layout. The cast assumes the returned binding
    // is of this type.
    return (SearchToolbarBinding)ViewDataBinding.bind(component, view, R.layout.search_toolbar);
  }
}
