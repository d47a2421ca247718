/*
 * Declares the user agreement screen's binding, which exposes a single ImageView and offers static
 * factories to inflate R.layout.activity_user_agreement or bind a view already inflated from it.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads, which call ViewDataBinding and cast the result.
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

public abstract class ActivityUserAgreementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pathBackIv;

  /**
   * The ImageView is set once and never reassigned. The Impl supplies it from slot 1.
   */
  public ActivityUserAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView pathBackIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pathBackIv = pathBackIv;
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and gets no layout
    // params from a parent.
    return (ActivityUserAgreementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_agreement, null, false, component);
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUserAgreementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_agreement, root, attachToRoot, component);
  }

  public static ActivityUserAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout, so no new views are created.
    return (ActivityUserAgreementBinding) ViewDataBinding.bind(component, view, R.layout.activity_user_agreement);
  }
}
