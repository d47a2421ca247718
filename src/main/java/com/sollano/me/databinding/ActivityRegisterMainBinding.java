/*
 * Exposes the six id-tagged views of the activity_register_main layout as typed fields and offers
 * static factories that inflate that layout or bind an existing view tree to it. Each factory
 * delegates to ViewDataBinding with R.layout.activity_register_main and casts the result to this
 * abstract type, so the concrete class registered for that layout provides the instance. Overloads
 * without a component argument use DataBindingUtil's default component. The fields are final and
 * assigned only in the constructor.
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

public abstract class ActivityRegisterMainBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailEt;

  @NonNull
  public final ImageView headImageIv;

  @NonNull
  public final TextView loginBt;

  /**
   * Here this field is an ImageView, while the activity_register binding types its field of the
   * same name as a CheckBox. Code shared by the two screens must not assume one type.
   */
  @NonNull
  public final ImageView loginEyeIv;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final ImageView pwdImageIv;

  /**
   * The subclass must pass the views in exactly this order. Its three ImageView parameters, and
   * its two EditText parameters, would accept each other's views without a compile error.
   */
  public ActivityRegisterMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText emailEt, ImageView headImageIv, TextView loginBt, ImageView loginEyeIv,
      EditText pwdEt, ImageView pwdImageIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEt = emailEt;
    this.headImageIv = headImageIv;
    this.loginBt = loginBt;
    this.loginEyeIv = loginEyeIv;
    this.pwdEt = pwdEt;
    this.pwdImageIv = pwdImageIv;
  }

  public static ActivityRegisterMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterMainBinding)ViewDataBinding.bind(component, view, R.layout.activity_register_main);
  }

  @NonNull
  public static ActivityRegisterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container or hand it to the activity as its content.
    return (ActivityRegisterMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_main, null, false, component);
  }

  @NonNull
  public static ActivityRegisterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityRegisterMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_main, root, attachToRoot, component);
  }
}
