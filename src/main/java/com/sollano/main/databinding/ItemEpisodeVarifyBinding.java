/*
 * Gives typed references to the label and corner icon of one item_episode_varify cell, plus the
 * static ways to create or attach the binding. The short overloads pass DataBindingUtil's default
 * component on to the deprecated ones. Those give the layout id to ViewDataBinding so that the
 * matching concrete binding is built.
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

/**
 * Binding for R.layout.item_episode_varify: the episode label and its corner icon.
 */
public abstract class ItemEpisodeVarifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView epiTopIcon;

  @NonNull
  public final TextView tvEpisode;

  /**
   * Both views come from the concrete subclass, already found in the layout, and stay fixed for
   * the binding's life.
   */
  public ItemEpisodeVarifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView epiTopIcon, TextView tvEpisode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epiTopIcon = epiTopIcon;
    this.tvEpisode = tvEpisode;
  }

  @NonNull
  public static ItemEpisodeVarifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpisodeVarifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the cell is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_episode_varify, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEpisodeVarifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpisodeVarifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_episode_varify, null, false, component);
  }

  public static ItemEpisodeVarifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEpisodeVarifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_episode_varify layout, since the lookup uses that
    // layout id.
    return (ItemEpisodeVarifyBinding)ViewDataBinding.bind(component, view, R.layout.item_episode_varify);
  }
}
