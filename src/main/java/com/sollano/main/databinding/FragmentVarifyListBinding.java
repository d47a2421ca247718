/*
 * Abstract binding for the fragment_varify_list layout, exposing its back Button, RecyclerView and
 * title TextView as final fields. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). The views reach the fields
 * only through the constructor, which FragmentVarifyListBindingImpl calls with views already found
 * in the inflated layout.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollano.main.R;

public abstract class FragmentVarifyListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final RecyclerView recyclerVarify;

  @NonNull
  public final TextView tvInfoTitle;

  /**
   * Takes the views already found in the layout; FragmentVarifyListBindingImpl passes 0 for
   * _localFieldCount.
   */
  public FragmentVarifyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, RecyclerView recyclerVarify, TextView tvInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.recyclerVarify = recyclerVarify;
    this.tvInfoTitle = tvInfoTitle;
  }

  @NonNull
  public static FragmentVarifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, marked @Deprecated, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVarifyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVarifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while this layout id resolves to a FragmentVarifyListBinding.
    return (FragmentVarifyListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_varify_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVarifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentVarifyListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_varify_list, null, false, component);
  }

  /**
   * The view must come from fragment_varify_list, since ViewDataBinding.bind looks up the binding
   * by that layout id.
   */
  public static FragmentVarifyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVarifyListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVarifyListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_varify_list);
  }
}
