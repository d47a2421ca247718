/*
 * Typed handle for the item_history_play layout, exposing a cover image, an edit button frame with
 * its icon, a name text and a time text. The static factories call ViewDataBinding with this
 * layout id and cast what it builds. The concrete subclass maps the five views by id and passes
 * them into the constructor, which stores them in final fields for callers.
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

public abstract class ItemHistoryPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final FrameLayout editButtonFl;

  @NonNull
  public final ImageView editButtonIv;

  @NonNull
  public final TextView videoNameTv;

  @NonNull
  public final TextView watchTimeTv;

  /**
   * Takes the views in name order; the subclass draws them from slots 3, 1, 2, 4 and 5.
   */
  public ItemHistoryPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverIv, FrameLayout editButtonFl, ImageView editButtonIv, TextView videoNameTv,
      TextView watchTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverIv = coverIv;
    this.editButtonFl = editButtonFl;
    this.editButtonIv = editButtonIv;
    this.videoNameTv = videoNameTv;
    this.watchTimeTv = watchTimeTv;
  }

  @NonNull
  public static ItemHistoryPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHistoryPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemHistoryPlayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_history_play, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHistoryPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is left detached and without a container's layout
    // params.
    return (ItemHistoryPlayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_history_play, null, false, component);
  }

  public static ItemHistoryPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from this layout.
    return (ItemHistoryPlayBinding)ViewDataBinding.bind(component, view, R.layout.item_history_play);
  }
}
