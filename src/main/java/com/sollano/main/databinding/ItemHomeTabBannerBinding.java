/*
 * Exposes the single ConvenientBanner of the item_home_tab_banner layout, and gives static
 * factories that inflate or bind it. The inflate overloads lead to ViewDataBinding.inflateInternal
 * with that layout id, and the bind overloads lead to ViewDataBinding.bind. Those without a
 * component argument supply DataBindingUtil.getDefaultComponent(). No bindable variables are
 * declared.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sollano.main.R;

public abstract class ItemHomeTabBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConvenientBanner banner;

  /**
   * The banner comes from the inflated layout, and the constructor only stores it.
   */
  public ItemHomeTabBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConvenientBanner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static ItemHomeTabBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false.
   */
  @NonNull
  public static ItemHomeTabBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeTabBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_tab_banner, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemHomeTabBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_tab_banner, root, attachToRoot, _bindingComponent);
  }

  /**
   * Binds a view of this layout that is already inflated, using the default component.
   */
  public static ItemHomeTabBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTabBannerBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ItemHomeTabBannerBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_home_tab_banner);
  }
}
