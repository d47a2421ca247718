/*
 * Declares the store screen's binding: nine public final view references, set once in the
 * constructor, plus static factories that either inflate R.layout.activity_store or wrap a view
 * already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which hand the work to
 * ViewDataBinding and cast the result to this type.
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sollano.common.widget.LoadingStatusView;
import com.sollano.me.R;

public abstract class ActivityStoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomInfoLl;

  @NonNull
  public final TextView deleteTv;

  /**
   * Typed as plain View, so callers only get View methods through it without a cast.
   */
  @NonNull
  public final View ibBack;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final TextView selectAllTv;

  @NonNull
  public final TextView storeEditTv;

  @NonNull
  public final RelativeLayout storeTitle;

  @NonNull
  public final XRecyclerView storeXv;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments must arrive in this
   * order, which is the order the Impl constructor passes them from its slots.
   */
  public ActivityStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomInfoLl, TextView deleteTv, View ibBack, RelativeLayout layoutBack,
      LoadingStatusView loadingView, TextView selectAllTv, TextView storeEditTv,
      RelativeLayout storeTitle, XRecyclerView storeXv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomInfoLl = bottomInfoLl;
    this.deleteTv = deleteTv;
    this.ibBack = ibBack;
    this.layoutBack = layoutBack;
    this.loadingView = loadingView;
    this.selectAllTv = selectAllTv;
    this.storeEditTv = storeEditTv;
    this.storeTitle = storeTitle;
    this.storeXv = storeXv;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached tree, so no parent's layout params
    // are applied to the root.
    return (ActivityStoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_store, null, false, component);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityStoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_store, root, attachToRoot, component);
  }

  public static ActivityStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_store instead of inflating new views.
    return (ActivityStoreBinding) ViewDataBinding.bind(component, view, R.layout.activity_store);
  }
}
