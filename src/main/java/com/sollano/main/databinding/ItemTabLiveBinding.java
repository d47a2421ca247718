/*
 * Holds typed references to the icon, name and description views of the item_tab_live layout. It
 * offers static inflate and bind entry points that all resolve against that layout id. The
 * overloads without a component fill in DataBindingUtil's default component. The deprecated
 * overloads do the actual work through inflateInternal or the base bind.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;

public abstract class ItemTabLiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesTv;

  @NonNull
  public final ImageView tvIconIv;

  @NonNull
  public final TextView tvNameTv;

  /**
   * The views are passed in already found, so this constructor only stores them.
   */
  public ItemTabLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDesTv, ImageView tvIconIv, TextView tvNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesTv = tvDesTv;
    this.tvIconIv = tvIconIv;
    this.tvNameTv = tvNameTv;
  }

  @NonNull
  public static ItemTabLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTabLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTabLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the inflated root is returned unattached.
    return ViewDataBinding.<ItemTabLiveBinding>inflateInternal(inflater, R.layout.item_tab_live, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemTabLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the new view is added to root.
    return ViewDataBinding.<ItemTabLiveBinding>inflateInternal(inflater, R.layout.item_tab_live, root, attachToRoot, component);
  }

  public static ItemTabLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTabLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view whose layout is item_tab_live.
    return (ItemTabLiveBinding)bind(component, view, R.layout.item_tab_live);
  }
}
