/*
 * Holds non-null references to the five views of the fragment_live_list layout and offers the
 * static ways to get a binding for it. Those views are a title TextView, a TvTabView, a plain View
 * named line, a NoAnimViewPager and a LoadingStatusView. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_live_list, and every bind overload ends in
 * ViewDataBinding's bind with the same layout id. Either path produces a concrete subclass whose
 * constructor looks up the views and fills these fields. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.common.widget.LoadingStatusView;
import com.sollano.main.R;
import com.sollano.main.live.TvTabView;
import com.sollano.main.widget.NoAnimViewPager;

public abstract class FragmentLiveListBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TvTabView liveTab;

  @NonNull
  public final TextView liveTitleTv;

  @NonNull
  public final NoAnimViewPager liveVp;

  @NonNull
  public final LoadingStatusView loadingView;

  /**
   * Only stores what it is given: the subclass finds each view in the inflated tree and passes it
   * in, and _localFieldCount goes on to the base class.
   */
  public FragmentLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, TvTabView liveTab, TextView liveTitleTv, NoAnimViewPager liveVp,
      LoadingStatusView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.liveTab = liveTab;
    this.liveTitleTv = liveTitleTv;
    this.liveVp = liveVp;
    this.loadingView = loadingView;
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which passes a null parent and false, so the tree is
    // inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentLiveListBinding>inflateInternal(inflater, R.layout.fragment_live_list, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentLiveListBinding>inflateInternal(inflater, R.layout.fragment_live_list, root, attachToRoot, _bindingComponent);
  }

  public static FragmentLiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveListBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast only holds when view is the root of an inflated fragment_live_list; the layout id
    // decides which binding class is built for it.
    return (FragmentLiveListBinding)bind(_bindingComponent, view, R.layout.fragment_live_list);
  }
}
