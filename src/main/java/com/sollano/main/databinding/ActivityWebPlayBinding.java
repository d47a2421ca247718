/*
 * Gives typed access to the single WebView of the activity_web_play layout, and offers static
 * factories that inflate that layout or bind an existing view to it. The component-free overloads
 * look up DataBindingUtil's default component and forward to the deprecated component-taking ones.
 * Those call ViewDataBinding with R.layout.activity_web_play and cast the result to this type.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;

public abstract class ActivityWebPlayBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Stores the WebView supplied by the subclass. The component, root and field count go to
   * ViewDataBinding.
   */
  public ActivityWebPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the (inflater, component) overload, so the inflated view is not attached to
    // any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the default component is added. The parent and attach choice are forwarded as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWebPlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_play, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWebPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return (ActivityWebPlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_play, null, false, component);
  }

  public static ActivityWebPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the binding found for this layout id is of another
    // type.
    return (ActivityWebPlayBinding) ViewDataBinding.bind(component, view, R.layout.activity_web_play);
  }
}
