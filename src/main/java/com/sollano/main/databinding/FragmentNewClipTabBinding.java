/*
 * Holds non-null references to the two views of the fragment_new_clip_tab layout, an XRecyclerView
 * and a LoadingStatusView. It also offers the static inflate and bind entry points. Inflate calls
 * go through inflateInternal with R.layout.fragment_new_clip_tab. Bind calls go through
 * ViewDataBinding's bind with the same id. Both return a subclass instance whose constructor finds
 * the two views and hands them to the constructor here. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sollano.common.widget.LoadingStatusView;
import com.sollano.main.R;

public abstract class FragmentNewClipTabBinding extends ViewDataBinding {
  @NonNull
  public final XRecyclerView clipRc;

  @NonNull
  public final LoadingStatusView loadingView;

  /**
   * Stores the views in parameter order, clipRc then loadingView; the subclass must pass them in
   * that order.
   */
  public FragmentNewClipTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XRecyclerView clipRc, LoadingStatusView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clipRc = clipRc;
    this.loadingView = loadingView;
  }

  @NonNull
  public static FragmentNewClipTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewClipTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentNewClipTabBinding>inflateInternal(inflater, R.layout.fragment_new_clip_tab, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentNewClipTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewClipTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentNewClipTabBinding>inflateInternal(inflater, R.layout.fragment_new_clip_tab, root, attachToRoot, _bindingComponent);
  }

  public static FragmentNewClipTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewClipTabBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Works only on the root view of an inflated fragment_new_clip_tab; the layout id selects the
    // binding class.
    return (FragmentNewClipTabBinding)bind(_bindingComponent, view, R.layout.fragment_new_clip_tab);
  }
}
