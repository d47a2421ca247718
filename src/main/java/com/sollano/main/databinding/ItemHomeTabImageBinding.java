/*
 * Declares the typed handle for the item_home_tab_image layout: four child views filled in by a
 * subclass constructor, plus two bindable variables, the HomeAdapterItem shown and its click
 * listener. Every static inflate or bind overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. setResponse and setItemClickHandler are left for the
 * subclass, which marks the change and schedules a view update.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;
import com.sollano.main.mvvm.handler.OnHomeItemClickListener;
import com.sollano.main.mvvm.model.HomeAdapterItem;

public abstract class ItemHomeTabImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHomeImage;

  @NonNull
  public final TextView tvHomeImageTitle;

  @NonNull
  public final TextView tvHomeImageTitleSub;

  @NonNull
  public final TextView tvHomeScore;

  /**
   * Writing this public field directly schedules no view update; go through setResponse.
   */
  @Bindable
  public HomeAdapterItem mResponse;

  /**
   * Read when a click happens, so a new value applies to the next click.
   */
  @Bindable
  public OnHomeItemClickListener mItemClickHandler;

  /**
   * The root layout is not taken here; the subclass keeps its own reference to it.
   */
  public ItemHomeTabImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHomeImage, TextView tvHomeImageTitle, TextView tvHomeImageTitleSub,
      TextView tvHomeScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHomeImage = ivHomeImage;
    this.tvHomeImageTitle = tvHomeImageTitle;
    this.tvHomeImageTitleSub = tvHomeImageTitleSub;
    this.tvHomeScore = tvHomeScore;
  }

  public abstract void setResponse(@Nullable HomeAdapterItem response);

  @Nullable
  public HomeAdapterItem getResponse() {
    return mResponse;
  }

  public abstract void setItemClickHandler(@Nullable OnHomeItemClickListener itemClickHandler);

  @Nullable
  public OnHomeItemClickListener getItemClickHandler() {
    return mItemClickHandler;
  }

  /**
   * With attachToRoot true the row is added to root; otherwise root, if given, only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemHomeTabImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeTabImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTabImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTabImageBinding>inflateInternal(inflater, R.layout.item_home_tab_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeTabImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTabImageBinding>inflateInternal(inflater, R.layout.item_home_tab_image, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_home_tab_image, using the default component.
   */
  public static ItemHomeTabImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTabImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeTabImageBinding)bind(component, view, R.layout.item_home_tab_image);
  }
}
