/*
 * Abstract data binding class for the acitivity_test layout, exposing its button, linear layout
 * and RecyclerView as final fields. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component argument use DataBindingUtil's default component.
 * AcitivityTestBindingImpl extends this class and passes the three views to its constructor.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AcitivityTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView recycler;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * AcitivityTestBindingImpl passes 0 because it observes none.
   */
  public AcitivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn, LinearLayout ll, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.ll = ll;
    this.recycler = recycler;
  }

  @NonNull
  public static AcitivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated component overload with the default component, so both paths
    // inflate through the same code.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcitivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a generic binding type, which is why no cast is needed here.
    return ViewDataBinding.inflateInternal(inflater, com.sollano.main.R.layout.acitivity_test, root, attachToRoot, component);
  }

  @NonNull
  public static AcitivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcitivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.sollano.main.R.layout.acitivity_test, null, false, component);
  }

  public static AcitivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcitivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in should come from the acitivity_test
    // layout.
    return (AcitivityTestBinding)ViewDataBinding.bind(component, view, com.sollano.main.R.layout.acitivity_test);
  }
}
