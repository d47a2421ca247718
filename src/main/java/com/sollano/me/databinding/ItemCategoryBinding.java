/*
 * Declares the binding for one category video item, holding its cover image and two text views as
 * final fields. The inflate overloads resolve to ViewDataBinding.inflateInternal with
 * R.layout.item_category, and the bind overloads resolve to ViewDataBinding.bind. Overloads
 * without a component use the one from DataBindingUtil.
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

/**
 * Binding for R.layout.item_category, one video of the category list: cover, score or progress,
 * and name.
 */
public abstract class ItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemCoverIv;

  /**
   * Comes from slot 3 of the mapped views.
   */
  @NonNull
  public final TextView videoNameTv;

  /**
   * Comes from slot 2. The constructor takes it last, even though its slot number is lower than
   * videoNameTv's.
   */
  @NonNull
  public final TextView videoNumTv;

  /**
   * Parameter order here decides which cast in the subclass lands in which field.
   */
  public ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemCoverIv, TextView videoNameTv, TextView videoNumTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCoverIv = itemCoverIv;
    this.videoNameTv = videoNameTv;
    this.videoNumTv = videoNumTv;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fits list item creation: with a parent and attachToRoot false, the root gets layout params
    // from the parent but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout_width and layout_height are not applied, so an item made
    // this way may size differently in a list.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_category, null, false, component);
  }

  public static ItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_category layout.
    return (ItemCategoryBinding)ViewDataBinding.bind(component, view, R.layout.item_category);
  }
}
