/*
 * Holds non-null references to the two views of the fragment_tab_clip_video layout, an
 * XRecyclerView named clipXrc and a LoadingStatusView. It also offers the static inflate and bind
 * entry points. Inflate calls reach inflateInternal with R.layout.fragment_tab_clip_video. Bind
 * calls reach ViewDataBinding's bind with that id. Either way the result is a subclass whose
 * constructor locates the two views and passes them here. Variants without a component argument
 * use DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentTabClipVideoBinding extends ViewDataBinding {
  @NonNull
  public final XRecyclerView clipXrc;

  @NonNull
  public final LoadingStatusView loadingView;

  /**
   * Fields are taken in parameter order, clipXrc then loadingView; the subclass has to keep that
   * order.
   */
  public FragmentTabClipVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XRecyclerView clipXrc, LoadingStatusView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clipXrc = clipXrc;
    this.loadingView = loadingView;
  }

  @NonNull
  public static FragmentTabClipVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabClipVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentTabClipVideoBinding>inflateInternal(inflater, R.layout.fragment_tab_clip_video, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentTabClipVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabClipVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentTabClipVideoBinding>inflateInternal(inflater, R.layout.fragment_tab_clip_video, root, attachToRoot, _bindingComponent);
  }

  public static FragmentTabClipVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabClipVideoBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Valid only for the root of an inflated fragment_tab_clip_video; the layout id picks the
    // binding class.
    return (FragmentTabClipVideoBinding)bind(_bindingComponent, view, R.layout.fragment_tab_clip_video);
  }
}
