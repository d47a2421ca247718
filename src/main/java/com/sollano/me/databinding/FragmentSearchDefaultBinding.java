/*
 * Declares the default search fragment's binding: eight public final views, including a Material
 * AppBarLayout, a TagFlowLayout and a RecyclerView, set once in the constructor. Static factories
 * inflate R.layout.fragment_search_default or bind a view already inflated from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones, which
 * delegate to ViewDataBinding and cast the result to this type.
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.sollano.me.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class FragmentSearchDefaultBinding extends ViewDataBinding {
  @NonNull
  public final View ad1;

  @NonNull
  public final RelativeLayout adRoot;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView deleteHistoryIv;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final RelativeLayout historyRl;

  @NonNull
  public final RecyclerView hotSearchRc;

  @NonNull
  public final TextView hotSearchTv;

  /**
   * Views must be passed in this parameter order. The constructor stores each one unchanged and
   * never replaces it.
   */
  public FragmentSearchDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View ad1, RelativeLayout adRoot, AppBarLayout appBarLayout,
      ImageView deleteHistoryIv, TagFlowLayout flowLayout, RelativeLayout historyRl,
      RecyclerView hotSearchRc, TextView hotSearchTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad1 = ad1;
    this.adRoot = adRoot;
    this.appBarLayout = appBarLayout;
    this.deleteHistoryIv = deleteHistoryIv;
    this.flowLayout = flowLayout;
    this.historyRl = historyRl;
    this.hotSearchRc = hotSearchRc;
    this.hotSearchTv = hotSearchTv;
  }

  @NonNull
  public static FragmentSearchDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller decides where the returned root goes.
    return (FragmentSearchDefaultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_default, null, false, component);
  }

  @NonNull
  public static FragmentSearchDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. The binding is returned either
    // way.
    return (FragmentSearchDefaultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_default, root, attachToRoot, component);
  }

  public static FragmentSearchDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for a view already inflated from
    // fragment_search_default.
    return (FragmentSearchDefaultBinding) ViewDataBinding.bind(component, view, R.layout.fragment_search_default);
  }
}
