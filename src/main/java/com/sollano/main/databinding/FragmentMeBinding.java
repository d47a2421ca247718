/*
 * Holds non-null references to the sixteen views of the fragment_me layout and offers the static
 * ways to get a binding for it. Those views are six ImageViews, five RelativeLayouts, one
 * TextView, a UserProfileView, a MeToolbarView and two plain Views. The inflate overloads go
 * through inflateInternal with R.layout.fragment_me. The bind overloads go through
 * ViewDataBinding's bind with the same id. Both routes yield a subclass instance whose constructor
 * locates each view and passes it to the constructor here. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;
import com.sollano.main.widget.MeToolbarView;
import com.sollano.me.widget.UserProfileView;

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downloadIv;

  @NonNull
  public final RelativeLayout downloadRl;

  @NonNull
  public final ImageView feedbackBackIv;

  @NonNull
  public final ImageView feedbackIv;

  @NonNull
  public final RelativeLayout feedbackRl;

  @NonNull
  public final TextView feedbackTipsTv;

  @NonNull
  public final ImageView historyIv;

  @NonNull
  public final RelativeLayout historyRl;

  @NonNull
  public final UserProfileView meHeaderView;

  @NonNull
  public final MeToolbarView meToolbar;

  @NonNull
  public final View newMsgView;

  @NonNull
  public final ImageView noAdIv;

  @NonNull
  public final RelativeLayout noAdRl;

  @NonNull
  public final View noAdView;

  @NonNull
  public final ImageView storeIv;

  @NonNull
  public final RelativeLayout storeRl;

  /**
   * Parameters follow the alphabetical order of the field names, not their order in the layout.
   * Several share a type, for example the six ImageViews, so passing two of them swapped would
   * still compile and would bind the wrong view.
   */
  public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downloadIv, RelativeLayout downloadRl, ImageView feedbackBackIv,
      ImageView feedbackIv, RelativeLayout feedbackRl, TextView feedbackTipsTv, ImageView historyIv,
      RelativeLayout historyRl, UserProfileView meHeaderView, MeToolbarView meToolbar,
      View newMsgView, ImageView noAdIv, RelativeLayout noAdRl, View noAdView, ImageView storeIv,
      RelativeLayout storeRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadIv = downloadIv;
    this.downloadRl = downloadRl;
    this.feedbackBackIv = feedbackBackIv;
    this.feedbackIv = feedbackIv;
    this.feedbackRl = feedbackRl;
    this.feedbackTipsTv = feedbackTipsTv;
    this.historyIv = historyIv;
    this.historyRl = historyRl;
    this.meHeaderView = meHeaderView;
    this.meToolbar = meToolbar;
    this.newMsgView = newMsgView;
    this.noAdIv = noAdIv;
    this.noAdRl = noAdRl;
    this.noAdView = noAdView;
    this.storeIv = storeIv;
    this.storeRl = storeRl;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the tree comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, _bindingComponent);
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Succeeds only when view is the root of an inflated fragment_me; the layout id selects which
    // binding class is built.
    return (FragmentMeBinding)bind(_bindingComponent, view, R.layout.fragment_me);
  }
}
