/*
 * Declares the seven views of the fragment_home_tab layout and the static factories that inflate
 * or bind it. The views are two Buttons, two LinearLayouts, a RecyclerView, a ConstraintLayout and
 * a LoadingStatusView. Convenience overloads add DataBindingUtil.getDefaultComponent and pass
 * control to deprecated overloads taking a component. Those call ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.fragment_home_tab. The returned instance is built by
 * FragmentHomeTabBindingImpl, whose constructor supplies the views.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollano.common.widget.LoadingStatusView;
import com.sollano.main.R;

public abstract class FragmentHomeTabBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final RecyclerView homeRecycler;

  @NonNull
  public final LinearLayout layoutRecommend;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final LoadingStatusView loadingView;

  /**
   * Takes btnDownload, btnHistory, btnSearch, homeRecycler, layoutRecommend, layoutSearch,
   * loadingView in that order; the two Buttons and the two LinearLayouts share types, so passing
   * them swapped would still compile but bind the wrong views.
   */
  public FragmentHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDownload, Button btnHistory, LinearLayout btnSearch, RecyclerView homeRecycler,
      LinearLayout layoutRecommend, ConstraintLayout layoutSearch, LoadingStatusView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnHistory = btnHistory;
    this.btnSearch = btnSearch;
    this.homeRecycler = homeRecycler;
    this.layoutRecommend = layoutRecommend;
    this.layoutSearch = layoutSearch;
    this.loadingView = loadingView;
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; with attachToRoot true the inflated layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home_tab and returns its binding typed to this
    // class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_tab, null, false, component);
  }

  public static FragmentHomeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated fragment_home_tab view and casts it.
    return (FragmentHomeTabBinding)ViewDataBinding.bind(component, view, R.layout.fragment_home_tab);
  }
}
