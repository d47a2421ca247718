/*
 * Exposes the view pager, tab view and loading view of the fragment_clip_video layout as final
 * fields, and provides static factories to inflate that layout or bind an existing view. It
 * matches FragmentClipNewBinding field for field but targets R.layout.fragment_clip_video.
 * Component-free overloads take DataBindingUtil's default component and delegate to deprecated
 * ones that call ViewDataBinding and cast the result to this type.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.common.widget.LoadingStatusView;
import com.sollano.main.R;
import com.sollano.main.live.TvTabView;
import com.sollano.main.widget.NoAnimViewPager;

/**
 * Abstract, so the factories' casts require the binding created for fragment_clip_video to be a
 * subclass of this type. Otherwise ClassCastException is thrown.
 */
public abstract class FragmentClipVideoBinding extends ViewDataBinding {
  @NonNull
  public final NoAnimViewPager clipVp;

  @NonNull
  public final TvTabView liveTab;

  @NonNull
  public final LoadingStatusView loadingView;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then stores the three
   * views as passed.
   */
  public FragmentClipVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoAnimViewPager clipVp, TvTabView liveTab, LoadingStatusView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clipVp = clipVp;
    this.liveTab = liveTab;
    this.loadingView = loadingView;
  }

  @NonNull
  public static FragmentClipVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates via the (inflater, component) overload, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClipVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClipVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters. With true, the hierarchy
    // is also added to it.
    return (FragmentClipVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_clip_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentClipVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, leaving attachment to the caller.
    return (FragmentClipVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_clip_video, null, false, component);
  }

  public static FragmentClipVideoBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClipVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for view and the fragment_clip_video layout id.
    return (FragmentClipVideoBinding) ViewDataBinding.bind(component, view, R.layout.fragment_clip_video);
  }
}
