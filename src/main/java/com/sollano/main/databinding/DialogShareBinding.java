/*
 * Holds the views of the dialog_share layout, including its root RelativeLayout, as final fields,
 * and supplies static factories to inflate that layout or bind an existing view. Overloads without
 * a component fetch DataBindingUtil's default component and delegate to deprecated overloads.
 * Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_share
 * and cast the result to this type.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;

public abstract class DialogShareBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnFacebook;

  @NonNull
  public final LinearLayout lnearShare;

  /**
   * Filled by the subclass from slot 0, which is the layout's root view. It is a separate value
   * from the _root constructor argument passed to ViewDataBinding.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final View viewDivider;

  /**
   * View arguments follow the field order. The subclass takes them from its slot array, and they
   * are stored as given.
   */
  public DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnCopy, Button btnFacebook, LinearLayout lnearShare,
      RelativeLayout root, TextView tvDialogTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCopy = btnCopy;
    this.btnFacebook = btnFacebook;
    this.lnearShare = lnearShare;
    this.root = root;
    this.tvDialogTitle = tvDialogTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (inflater, component) overload, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated dialog
    // view.
    return (DialogShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must attach the returned view, for example to a
    // dialog window.
    return (DialogShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  public static DialogShareBinding bind(@NonNull View view) {
    // Uses the default component, as the parameterless inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding returns for view and this layout id.
    return (DialogShareBinding) ViewDataBinding.bind(component, view, R.layout.dialog_share);
  }
}
