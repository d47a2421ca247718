/*
 * Declares the login fragment's binding: six public final views (two EditTexts, two ImageViews and
 * two TextViews) assigned once in the constructor, plus static factories that inflate
 * R.layout.fragment_login or bind a view already inflated from it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which delegate to
 * ViewDataBinding and cast the result.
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

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailEt;

  @NonNull
  public final ImageView headImageIv;

  @NonNull
  public final TextView loginBt;

  @NonNull
  public final TextView loginForgetTv;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final ImageView pwdImageIv;

  /**
   * The argument order must match the Impl call, which passes emailEt from slot 3, headImageIv
   * from slot 2, and so on. The parameters follow field-name order, not slot order.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText emailEt, ImageView headImageIv, TextView loginBt, TextView loginForgetTv,
      EditText pwdEt, ImageView pwdImageIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEt = emailEt;
    this.headImageIv = headImageIv;
    this.loginBt = loginBt;
    this.loginForgetTv = loginForgetTv;
    this.pwdEt = pwdEt;
    this.pwdImageIv = pwdImageIv;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is returned unattached and the caller
    // adds it to a container later.
    return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from fragment_login, using the default component.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding) ViewDataBinding.bind(component, view, R.layout.fragment_login);
  }
}
