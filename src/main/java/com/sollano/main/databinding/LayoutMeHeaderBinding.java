/*
 * Holds typed references to the login row, round avatar and user name views of the
 * layout_me_header layout. It offers static inflate and bind overloads keyed to that layout id.
 * Overloads without a component use DataBindingUtil's default one. No variable is declared, so
 * callers set content directly through the public view fields.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutMeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loginLl;

  @NonNull
  public final CircleImageView meHeadIv;

  @NonNull
  public final TextView userNameTv;

  /**
   * The caller provides the three views already found, and each is assigned once.
   */
  public LayoutMeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loginLl, CircleImageView meHeadIv, TextView userNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginLl = loginLl;
    this.meHeadIv = meHeadIv;
    this.userNameTv = userNameTv;
  }

  @NonNull
  public static LayoutMeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes along the default component from DataBindingUtil, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root is returned unattached.
    return ViewDataBinding.<LayoutMeHeaderBinding>inflateInternal(inflater, R.layout.layout_me_header, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<LayoutMeHeaderBinding>inflateInternal(inflater, R.layout.layout_me_header, root, attachToRoot, component);
  }

  public static LayoutMeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of layout_me_header.
    return (LayoutMeHeaderBinding)bind(component, view, R.layout.layout_me_header);
  }
}
