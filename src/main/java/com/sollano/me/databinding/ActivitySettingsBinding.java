/*
 * Exposes the sixteen id-tagged views of the activity_settings layout as typed final fields and
 * offers static factories that inflate that layout or bind an existing view tree to it. Each
 * factory passes R.layout.activity_settings to ViewDataBinding and casts the result to this
 * abstract type, so the concrete class registered for that layout supplies the instance. Overloads
 * without a component argument use DataBindingUtil's default component. The fields are assigned
 * once, in the constructor.
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clearMemoryRl;

  @NonNull
  public final TextView currentVersionTv;

  @NonNull
  public final TextView downloadPathTv;

  @NonNull
  public final TextView logOutTv;

  @NonNull
  public final TextView memorySizeTv;

  @NonNull
  public final ImageView nextIconIv;

  @NonNull
  public final ImageView nextStoreIconIv;

  @NonNull
  public final ImageView privateIv;

  @NonNull
  public final RelativeLayout privateRl;

  @NonNull
  public final TextView redUpdateTv;

  @NonNull
  public final RelativeLayout saveDataRl;

  @NonNull
  public final TextView saveDataTv;

  @NonNull
  public final ImageView settingBackIv;

  /**
   * Typed as a CheckBox, so its on/off state is available through isChecked, setChecked and
   * setOnCheckedChangeListener.
   */
  @NonNull
  public final CheckBox switchIv;

  @NonNull
  public final TextView userAgreementTv;

  @NonNull
  public final RelativeLayout versionUpdateRl;

  /**
   * The subclass must pass all sixteen views in exactly this order. Seven TextView, four ImageView
   * and four RelativeLayout parameters share types, so swapping two of the same type compiles
   * without error.
   */
  public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clearMemoryRl, TextView currentVersionTv, TextView downloadPathTv,
      TextView logOutTv, TextView memorySizeTv, ImageView nextIconIv, ImageView nextStoreIconIv,
      ImageView privateIv, RelativeLayout privateRl, TextView redUpdateTv,
      RelativeLayout saveDataRl, TextView saveDataTv, ImageView settingBackIv, CheckBox switchIv,
      TextView userAgreementTv, RelativeLayout versionUpdateRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearMemoryRl = clearMemoryRl;
    this.currentVersionTv = currentVersionTv;
    this.downloadPathTv = downloadPathTv;
    this.logOutTv = logOutTv;
    this.memorySizeTv = memorySizeTv;
    this.nextIconIv = nextIconIv;
    this.nextStoreIconIv = nextStoreIconIv;
    this.privateIv = privateIv;
    this.privateRl = privateRl;
    this.redUpdateTv = redUpdateTv;
    this.saveDataRl = saveDataRl;
    this.saveDataTv = saveDataTv;
    this.settingBackIv = settingBackIv;
    this.switchIv = switchIv;
    this.userAgreementTv = userAgreementTv;
    this.versionUpdateRl = versionUpdateRl;
  }

  /**
   * The view must come from the activity_settings layout, because the overload below casts
   * whatever binding ViewDataBinding.bind returns for that layout id.
   */
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingsBinding)ViewDataBinding.bind(component, view, R.layout.activity_settings);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must attach getRoot() or set it as the
    // activity's content.
    return (ActivitySettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }
}
