/*
 * Holds the four views of the item_home_tab_ad layout: two TextViews, a MediaView and the
 * UnifiedNativeAdView that contains them. It also gives static factories that inflate or bind that
 * layout. The inflate overloads all end in ViewDataBinding.inflateInternal with that layout id,
 * and the bind overloads go through ViewDataBinding.bind. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent(). No bindable variables are declared, so this class
 * exposes the views and sets no data on them.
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

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sollano.main.R;

public abstract class ItemHomeTabAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final UnifiedNativeAdView adView;

  /**
   * Receives the views already resolved from the inflated layout and only stores them.
   */
  public ItemHomeTabAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adBody, TextView adHeadline, MediaView adMedia, UnifiedNativeAdView adView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBody = adBody;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adView = adView;
  }

  @NonNull
  public static ItemHomeTabAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false, so the returned root is not added to any container.
   */
  @NonNull
  public static ItemHomeTabAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeTabAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_tab_ad, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemHomeTabAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_tab_ad, root, attachToRoot, _bindingComponent);
  }

  /**
   * Binds an existing view of this layout with the default component, and casts the result to this
   * type.
   */
  public static ItemHomeTabAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTabAdBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ItemHomeTabAdBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_home_tab_ad);
  }
}
