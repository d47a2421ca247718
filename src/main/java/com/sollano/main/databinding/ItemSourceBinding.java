/*
 * Holds typed references to the five views of the item_source layout and offers static ways to
 * create or attach them. Every inflate overload ends in inflateInternal with that layout id, and
 * the shorter overloads supply the default binding component. bind wraps a view that is already
 * inflated instead of creating one. No bindable variable is declared, so callers reach the views
 * only through the public fields.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;

public abstract class ItemSourceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnWeb;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final LinearLayout relativeSource;

  @NonNull
  public final View sourceStatus;

  @NonNull
  public final TextView tvSourceUrl;

  /**
   * Each field is final and set once, from views the caller has already found in the inflated
   * tree.
   */
  public ItemSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnWeb, ImageView ivSource, LinearLayout relativeSource, View sourceStatus,
      TextView tvSourceUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWeb = btnWeb;
    this.ivSource = ivSource;
    this.relativeSource = relativeSource;
    this.sourceStatus = sourceStatus;
    this.tvSourceUrl = tvSourceUrl;
  }

  @NonNull
  public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the component registered through DataBindingUtil.setDefaultComponent, or null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the result is never attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the new root comes back unattached.
    return ViewDataBinding.<ItemSourceBinding>inflateInternal(inflater, R.layout.item_source, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root before it is
    // returned.
    return ViewDataBinding.<ItemSourceBinding>inflateInternal(inflater, R.layout.item_source, root, attachToRoot, component);
  }

  public static ItemSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSourceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_source layout.
    return (ItemSourceBinding)bind(component, view, R.layout.item_source);
  }
}
