/*
 * Declares the binding for the no-ad tab bar layout, holding two label-plus-underline pairs and
 * their containers as final fields. Inflating uses ViewDataBinding.inflateInternal with
 * R.layout.layout_no_ad, and binding uses ViewDataBinding.bind. Overloads without a component take
 * the default from DataBindingUtil.
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

/**
 * Binding for R.layout.layout_no_ad: the cash and coin tabs of NoAdBar, each a label over an
 * underline.
 */
public abstract class LayoutNoAdBinding extends ViewDataBinding {
  /**
   * A plain View, so it carries only size, background and visibility.
   */
  @NonNull
  public final View cashLine;

  /**
   * The container holding cashTv and cashLine.
   */
  @NonNull
  public final LinearLayout cashLl;

  @NonNull
  public final TextView cashTv;

  @NonNull
  public final View coinLine;

  /**
   * The container holding coinTv and coinLine.
   */
  @NonNull
  public final LinearLayout coinLl;

  @NonNull
  public final TextView coinTv;

  /**
   * Parameters come in field-name order, so the subclass must pass the six views in exactly this
   * order or fields get the wrong view.
   */
  public LayoutNoAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cashLine, LinearLayout cashLl, TextView cashTv, View coinLine, LinearLayout coinLl,
      TextView coinTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashLine = cashLine;
    this.cashLl = cashLl;
    this.cashTv = cashTv;
    this.coinLine = coinLine;
    this.coinLl = coinLl;
    this.coinTv = coinTv;
  }

  @NonNull
  public static LayoutNoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root takes layout params from the parent without
    // being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_no_ad, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's own width and height attributes unapplied at inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_no_ad, null, false, component);
  }

  public static LayoutNoAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNoAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps this layout id to a LayoutNoAdBinding.
    return (LayoutNoAdBinding)ViewDataBinding.bind(component, view, R.layout.layout_no_ad);
  }
}
