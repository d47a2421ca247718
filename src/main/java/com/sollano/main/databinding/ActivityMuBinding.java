/*
 * Holds typed references to the three text views of the activity_mu layout and provides static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in the Android data binding library's inflateInternal or bind, called with
 * R.layout.activity_mu. The library returns a concrete subclass whose constructor fills the
 * fields. The non-deprecated overloads differ only in adding DataBindingUtil's default binding
 * component.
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

import com.sollano.main.R;

public abstract class ActivityMuBinding extends ViewDataBinding {
  @NonNull
  public final TextView downloadTv1;

  @NonNull
  public final TextView downloadTv2;

  @NonNull
  public final TextView downloadTv3;

  /**
   * Takes views the subclass has already looked up. The fields are final and set only here, so
   * callers can keep them for the whole life of the binding.
   */
  public ActivityMuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView downloadTv1, TextView downloadTv2, TextView downloadTv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadTv1 = downloadTv1;
    this.downloadTv2 = downloadTv2;
    this.downloadTv3 = downloadTv3;
  }

  @NonNull
  public static ActivityMuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as false with a non-null root still lets the parent supply layout
    // params, but the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned tree is detached and gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityMuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMuBinding)ViewDataBinding.<ActivityMuBinding>inflateInternal(inflater, R.layout.activity_mu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityMuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Both inflate paths pass the same layout id; changing it here without changing the subclass's
    // view slots would break the casts there.
    return (ActivityMuBinding)ViewDataBinding.<ActivityMuBinding>inflateInternal(inflater, R.layout.activity_mu, null, false, component);
  }

  public static ActivityMuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityMuBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating. The cast assumes the library picks the binding
    // registered for R.layout.activity_mu.
    return (ActivityMuBinding)bind(component, view, R.layout.activity_mu);
  }
}
