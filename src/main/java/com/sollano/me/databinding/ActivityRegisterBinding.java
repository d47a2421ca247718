/*
 * Exposes the views of the activity_register layout as typed final fields and offers static
 * factories that either inflate that layout or bind a view tree already inflated from it. Every
 * factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.activity_register, and casts the result to this abstract type, so the concrete class
 * registered for that layout supplies the instance. Overloads without a component argument fall
 * back to DataBindingUtil's default component. The fields are assigned once, in the constructor.
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.common.widget.LoadingStatusView;
import com.sollano.me.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final ImageView headImageIv;

  @NonNull
  public final RelativeLayout inputEmailRl;

  @NonNull
  public final RelativeLayout inputPwdRl;

  @NonNull
  public final LoadingStatusView loadingView;

  /**
   * Typed as a CheckBox rather than an ImageView, so its checked state can be read and toggled
   * through it.
   */
  @NonNull
  public final CheckBox loginEyeIv;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final ImageView pwdImageIv;

  @NonNull
  public final TextView registerBt;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final RelativeLayout topTitleRl;

  /**
   * The concrete subclass passes each view already cast to its widget type, and the arguments must
   * follow exactly this parameter order. Three ImageView and three RelativeLayout parameters would
   * accept each other's views without a compile error.
   */
  public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, EditText emailEt, ImageView headImageIv, RelativeLayout inputEmailRl,
      RelativeLayout inputPwdRl, LoadingStatusView loadingView, CheckBox loginEyeIv, EditText pwdEt,
      ImageView pwdImageIv, TextView registerBt, TextView rightTv, RelativeLayout topTitleRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.emailEt = emailEt;
    this.headImageIv = headImageIv;
    this.inputEmailRl = inputEmailRl;
    this.inputPwdRl = inputPwdRl;
    this.loadingView = loadingView;
    this.loginEyeIv = loginEyeIv;
    this.pwdEt = pwdEt;
    this.pwdImageIv = pwdImageIv;
    this.registerBt = registerBt;
    this.rightTv = rightTv;
    this.topTitleRl = topTitleRl;
  }

  /**
   * The view must be the root of a tree inflated from activity_register, because the overload
   * below casts whatever binding ViewDataBinding.bind returns for that layout.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)ViewDataBinding.bind(component, view, R.layout.activity_register);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the inflated tree is not added to any
    // ViewGroup, and the caller must place getRoot() itself.
    return (ActivityRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters for the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }
}
