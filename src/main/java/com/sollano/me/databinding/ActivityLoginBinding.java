/*
 * Declares the abstract binding type for the login layout, exposing eighteen views: email and
 * password inputs with their rows and icons, a CheckBox, a login button, a forgot-password text,
 * social icons and texts, a title bar and a loading view. The static bind and inflate methods all
 * resolve through ViewDataBinding with R.layout.activity_login and cast the result to this type.
 * The overloads without a component use DataBindingUtil's default component. The constructor
 * stores each view passed in, so a subclass decides which inflated view fills which field.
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
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIv;
  @NonNull
  public final EditText emailEt;
  @NonNull
  public final ImageView facebookIv;
  @NonNull
  public final TextView facebookTv;
  @NonNull
  public final TextView fastLoginTv;
  @NonNull
  public final ImageView googleIv;
  @NonNull
  public final TextView googleTv;
  @NonNull
  public final ImageView headImageIv;
  @NonNull
  public final RelativeLayout inputEmailRl;
  @NonNull
  public final RelativeLayout inputPwdRl;
  @NonNull
  public final com.sollano.common.widget.LoadingStatusView loadingView;
  @NonNull
  public final TextView loginBt;
  /**
   * Typed as CheckBox, so callers can read and set a checked state on it as well as using it as a
   * view.
   */
  @NonNull
  public final CheckBox loginEyeIv;
  @NonNull
  public final TextView loginForgetTv;
  @NonNull
  public final EditText pwdEt;
  @NonNull
  public final ImageView pwdImageIv;
  @NonNull
  public final TextView rightTv;
  @NonNull
  public final RelativeLayout topTitleRl;

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Adds the default component and defers to the deprecated bind, which does the cast.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflation as the four-argument overload, with DataBindingUtil's default component
    // filled in.
    return inflate(inflater, parent, attachToParent,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding built for the view's layout, so the cast only holds for a view inflated
    // from activity_login.
    return (ActivityLoginBinding) ViewDataBinding.bind(component, view, R.layout.activity_login);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attach flag go straight to inflateInternal; when attachToRoot is false the
    // parent supplies only layout parameters.
    return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot,
        component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached until the caller adds it.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot set to false.
    return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false,
        component);
  }

  public ActivityLoginBinding(Object bindingComponent, View root, int localFieldCount
      , ImageView backIv

      , EditText emailEt
      , ImageView facebookIv
      , TextView facebookTv
      , TextView fastLoginTv
      , ImageView googleIv
      , TextView googleTv
      , ImageView headImageIv
      , RelativeLayout inputEmailRl
      , RelativeLayout inputPwdRl
      , com.sollano.common.widget.LoadingStatusView loadingView
      , TextView loginBt
      , CheckBox loginEyeIv
      , TextView loginForgetTv
      , EditText pwdEt
      , ImageView pwdImageIv
      , TextView rightTv
      , RelativeLayout topTitleRl
  ) {
    // The base class gets the root and the observed-field count before any view field is stored.
    super(bindingComponent, root, localFieldCount);
    this.backIv = backIv;

    this.emailEt = emailEt;
    this.facebookIv = facebookIv;
    this.facebookTv = facebookTv;
    this.fastLoginTv = fastLoginTv;
    this.googleIv = googleIv;
    this.googleTv = googleTv;
    this.headImageIv = headImageIv;
    this.inputEmailRl = inputEmailRl;
    this.inputPwdRl = inputPwdRl;
    this.loadingView = loadingView;
    this.loginBt = loginBt;
    this.loginEyeIv = loginEyeIv;
    this.loginForgetTv = loginForgetTv;
    this.pwdEt = pwdEt;
    this.pwdImageIv = pwdImageIv;
    this.rightTv = rightTv;
    this.topTitleRl = topTitleRl;
  }

}
