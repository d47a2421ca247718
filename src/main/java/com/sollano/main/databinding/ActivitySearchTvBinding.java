/*
 * Exposes typed references to six views of the activity_search_tv layout: a title RelativeLayout,
 * two ImageViews, a LinearLayout, a TextView and a RecyclerView. Its static factories inflate that
 * layout or wrap an already inflated view. Every path reaches the data binding library's
 * inflateInternal or bind with R.layout.activity_search_tv, and the library supplies the subclass
 * that fills the fields. Callers use the fields directly, for example attaching an adapter to
 * tvRc, instead of calling findViewById.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollano.main.R;

public abstract class ActivitySearchTvBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout feedbackTitleRl;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final LinearLayout refreshSearchLl;

  @NonNull
  public final ImageView searchBackIv;

  @NonNull
  public final TextView searchDeviceTv;

  @NonNull
  public final RecyclerView tvRc;

  /**
   * The parameters follow the alphabetical order of the field names, and the subclass must pass
   * its views in exactly this order. Swapping two arguments of the same type, such as refreshIv
   * and searchBackIv, would still compile but would silently swap the references.
   */
  public ActivitySearchTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout feedbackTitleRl, ImageView refreshIv, LinearLayout refreshSearchLl,
      ImageView searchBackIv, TextView searchDeviceTv, RecyclerView tvRc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackTitleRl = feedbackTitleRl;
    this.refreshIv = refreshIv;
    this.refreshSearchLl = refreshSearchLl;
    this.searchBackIv = searchBackIv;
    this.searchDeviceTv = searchDeviceTv;
    this.tvRc = tvRc;
  }

  @NonNull
  public static ActivitySearchTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's choice of parent and attach flag and adds only the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the tree comes back detached and gets no container layout params, as an
    // Activity's setContentView expects.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivitySearchTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySearchTvBinding)ViewDataBinding.<ActivitySearchTvBinding>inflateInternal(inflater, R.layout.activity_search_tv, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivitySearchTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates without a parent and without attaching, whatever component is given.
    return (ActivitySearchTvBinding)ViewDataBinding.<ActivitySearchTvBinding>inflateInternal(inflater, R.layout.activity_search_tv, null, false, component);
  }

  public static ActivitySearchTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivitySearchTvBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from activity_search_tv rather than creating a new one. The
    // cast assumes the library resolves that layout to this binding.
    return (ActivitySearchTvBinding)bind(component, view, R.layout.activity_search_tv);
  }
}
