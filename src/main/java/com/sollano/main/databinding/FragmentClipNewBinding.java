/*
 * Exposes three views of the fragment_clip_new layout as final fields and supplies static
 * factories to inflate that layout or bind an existing view to it. The component-free overloads
 * fetch DataBindingUtil's default component and forward to deprecated overloads. Those call
 * ViewDataBinding with R.layout.fragment_clip_new and cast the result to this type, which throws
 * ClassCastException if the returned binding is of another type.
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

public abstract class FragmentClipNewBinding extends ViewDataBinding {
  @NonNull
  public final NoAnimViewPager clipVp;

  @NonNull
  public final TvTabView liveTab;

  @NonNull
  public final LoadingStatusView loadingView;

  /**
   * Assigns the views as passed. The subclass extracts them from its slot array by index.
   */
  public FragmentClipNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoAnimViewPager clipVp, TvTabView liveTab, LoadingStatusView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clipVp = clipVp;
    this.liveTab = liveTab;
    this.loadingView = loadingView;
  }

  @NonNull
  public static FragmentClipNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is unparented, via the (inflater, component) overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if given, supplies layout parameters. With attachToRoot true it also becomes the
    // parent.
    return (FragmentClipNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_clip_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentClipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the caller attaches the returned view.
    return (FragmentClipNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_clip_new, null, false, component);
  }

  public static FragmentClipNewBinding bind(@NonNull View view) {
    // Default component, matching the single-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClipNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against the fragment_clip_new layout id and casts it.
    return (FragmentClipNewBinding) ViewDataBinding.bind(component, view, R.layout.fragment_clip_new);
  }
}
