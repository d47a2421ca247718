/*
 * Declares typed references to the eleven views with ids in activity_data_path, plus static bind
 * and inflate factories that all resolve to R.layout.activity_data_path. The public overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * component overloads. Those call ViewDataBinding.bind or inflateInternal and cast the result.
 * ActivityDataPathBindingImpl supplies the views from its mapped slots.
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

public abstract class ActivityDataPathBinding extends ViewDataBinding {
  @NonNull
  public final TextView outInfoTv;

  @NonNull
  public final ImageView outIv;

  @NonNull
  public final TextView outNameTv;

  /**
   * Typed as TextView, like phoneSelectCb, so code using it gets only TextView methods.
   */
  @NonNull
  public final TextView outSelectCb;

  @NonNull
  public final RelativeLayout outStoreRl;

  @NonNull
  public final ImageView pathBackIv;

  @NonNull
  public final ImageView phoneIv;

  @NonNull
  public final RelativeLayout phoneRl;

  @NonNull
  public final TextView phoneSelectCb;

  @NonNull
  public final TextView storeInfoTv;

  @NonNull
  public final TextView storeNameTv;

  /**
   * Parameters follow field name order, not slot order, and ActivityDataPathBindingImpl reorders
   * them; e.g. outInfoTv comes from slot 10 and storeNameTv from slot 4.
   */
  public ActivityDataPathBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView outInfoTv, ImageView outIv, TextView outNameTv, TextView outSelectCb,
      RelativeLayout outStoreRl, ImageView pathBackIv, ImageView phoneIv, RelativeLayout phoneRl,
      TextView phoneSelectCb, TextView storeInfoTv, TextView storeNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outInfoTv = outInfoTv;
    this.outIv = outIv;
    this.outNameTv = outNameTv;
    this.outSelectCb = outSelectCb;
    this.outStoreRl = outStoreRl;
    this.pathBackIv = pathBackIv;
    this.phoneIv = phoneIv;
    this.phoneRl = phoneRl;
    this.phoneSelectCb = phoneSelectCb;
    this.storeInfoTv = storeInfoTv;
    this.storeNameTv = storeNameTv;
  }

  public static ActivityDataPathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDataPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDataPathBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout; the cast assumes that layout.
    return (ActivityDataPathBinding)bind(component, view, R.layout.activity_data_path);
  }

  @Deprecated
  @NonNull
  public static ActivityDataPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityDataPathBinding)inflateInternal(inflater, R.layout.activity_data_path, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDataPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDataPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places the returned root.
    return (ActivityDataPathBinding)inflateInternal(inflater, R.layout.activity_data_path, null, false, component);
  }
}
