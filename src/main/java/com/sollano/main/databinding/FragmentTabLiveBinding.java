/*
 * Holds non-null references to the two views of the fragment_tab_live layout, a LoadingStatusView
 * and a RecyclerView named tabLiveRc. It also offers static inflate and bind entry points. Inflate
 * calls run through inflateInternal with R.layout.fragment_tab_live. Bind calls run through
 * ViewDataBinding's bind with that id. Both return a subclass whose constructor finds the views
 * and passes them here. Calls without a component get DataBindingUtil.getDefaultComponent().
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollano.common.widget.LoadingStatusView;
import com.sollano.main.R;

public abstract class FragmentTabLiveBinding extends ViewDataBinding {
  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final RecyclerView tabLiveRc;

  /**
   * Parameters are in alphabetical field order, loadingView before tabLiveRc; the caller must pass
   * the views in that order.
   */
  public FragmentTabLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingStatusView loadingView, RecyclerView tabLiveRc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.tabLiveRc = tabLiveRc;
  }

  @NonNull
  public static FragmentTabLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the tree is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentTabLiveBinding>inflateInternal(inflater, R.layout.fragment_tab_live, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentTabLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentTabLiveBinding>inflateInternal(inflater, R.layout.fragment_tab_live, root, attachToRoot, _bindingComponent);
  }

  public static FragmentTabLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabLiveBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast holds only when view is the root of an inflated fragment_tab_live.
    return (FragmentTabLiveBinding)bind(_bindingComponent, view, R.layout.fragment_tab_live);
  }
}
