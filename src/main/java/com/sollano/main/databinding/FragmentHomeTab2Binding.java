/*
 * Declares the views of the fragment_home_tab2 layout: two LinearLayout buttons, a RecyclerView, a
 * ConstraintLayout search area and a LoadingStatusView. Inflate overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent and delegate to deprecated overloads that
 * accept one. Those overloads call ViewDataBinding.inflateInternal with
 * R.layout.fragment_home_tab2, and bind casts ViewDataBinding.bind's result for the same layout.
 * FragmentHomeTab2BindingImpl locates the views and passes them to the constructor.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollano.common.widget.LoadingStatusView;
import com.sollano.main.R;

public abstract class FragmentHomeTab2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final RecyclerView homeRecycler;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final LoadingStatusView loadingView;

  /**
   * Parameter order is btnMore, btnSearch, homeRecycler, layoutSearch, loadingView; a subclass
   * must pass the views in exactly this order, since btnMore and btnSearch share a type and a swap
   * would still compile.
   */
  public FragmentHomeTab2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnMore, LinearLayout btnSearch, RecyclerView homeRecycler,
      ConstraintLayout layoutSearch, LoadingStatusView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.btnSearch = btnSearch;
    this.homeRecycler = homeRecycler;
    this.layoutSearch = layoutSearch;
    this.loadingView = loadingView;
  }

  @NonNull
  public static FragmentHomeTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the overload to call from a fragment's view creation
    // with its container and false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_tab2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, leaving placement to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_tab2, null, false, component);
  }

  public static FragmentHomeTab2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeTab2Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind creates the binding for fragment_home_tab2 from an already inflated
    // view; the cast narrows it to this type.
    return (FragmentHomeTab2Binding)ViewDataBinding.bind(component, view, R.layout.fragment_home_tab2);
  }
}
