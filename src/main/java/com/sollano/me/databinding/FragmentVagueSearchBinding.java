/*
 * Declares the binding for the keyword suggestion layout, exposing its RecyclerView as vagueRc.
 * The inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.fragment_vague_search, and the bind overloads go through ViewDataBinding.bind. When the
 * caller gives no component, the default one is filled in.
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

/**
 * Binding for R.layout.fragment_vague_search: the list of suggested keywords.
 */
public abstract class FragmentVagueSearchBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it always refers to the list the layout was
   * inflated with.
   */
  @NonNull
  public final RecyclerView vagueRc;

  /**
   * The subclass passes the list it found by id; this constructor only stores it.
   */
  public FragmentVagueSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView vagueRc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vagueRc = vagueRc;
  }

  @NonNull
  public static FragmentVagueSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root gets layout params from the parent but is not
    // added to it, so the caller must add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVagueSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vague_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVagueSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVagueSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's own width and height attributes are not applied when it is
    // inflated.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vague_search, null, false, component);
  }

  public static FragmentVagueSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVagueSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps this layout id to a FragmentVagueSearchBinding.
    return (FragmentVagueSearchBinding)ViewDataBinding.bind(component, view, R.layout.fragment_vague_search);
  }
}
