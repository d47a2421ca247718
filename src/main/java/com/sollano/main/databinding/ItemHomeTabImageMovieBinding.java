/*
 * Declares the typed handle for the item_home_tab_image_movie layout: an image, a title, a sub
 * title and a score text view, plus the HomeAdapterItem shown and its click listener as bindable
 * variables. Each static inflate or bind overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. setResponse and setItemClickHandler are left for the
 * subclass, which records the change and schedules a view update.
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

public abstract class ItemHomeTabImageMovieBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHomeImage;

  @NonNull
  public final TextView tvHomeImageTitle;

  @NonNull
  public final TextView tvHomeImageTitleSub;

  @NonNull
  public final TextView tvHomeScore;

  /**
   * Direct assignment to this public field schedules nothing; setResponse is the path that updates
   * the views.
   */
  @Bindable
  public HomeAdapterItem mResponse;

  /**
   * Consulted only when a click happens, so replacing it needs no view update.
   */
  @Bindable
  public OnHomeItemClickListener mItemClickHandler;

  /**
   * Takes child views only; the subclass keeps the root layout itself.
   */
  public ItemHomeTabImageMovieBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHomeImage, TextView tvHomeImageTitle,
      TextView tvHomeImageTitleSub, TextView tvHomeScore) {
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
   * attachToRoot true adds the row to root; false with a non-null root only borrows its layout
   * parameters.
   */
  @NonNull
  public static ItemHomeTabImageMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeTabImageMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTabImageMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTabImageMovieBinding>inflateInternal(inflater, R.layout.item_home_tab_image_movie, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeTabImageMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTabImageMovieBinding>inflateInternal(inflater, R.layout.item_home_tab_image_movie, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_home_tab_image_movie, using the default component.
   */
  public static ItemHomeTabImageMovieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTabImageMovieBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeTabImageMovieBinding)bind(component, view, R.layout.item_home_tab_image_movie);
  }
}
