/*
 * Implements the login-layout binding: eighteen view ids get slots 1 to 18, and mapBindings
 * returns a nineteen-slot array with the root RelativeLayout at index 0. The second constructor
 * casts each slot to its view type and passes it to the abstract base in that class's parameter
 * order. Construction ends with invalidateAll, which sets mDirtyFlags to 0x1 and requests a
 * rebind. executeBindings only writes 0, since nothing in the layout is bound to data.
 */
package com.sollano.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.common.widget.LoadingStatusView;
import com.sollano.me.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The slot numbers here are the indexes the second constructor reads; changing one without the
    // other would cast the wrong view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_title_rl, 1);
    sViewsWithIds.put(R.id.back_iv, 2);
    sViewsWithIds.put(R.id.right_tv, 3);
    sViewsWithIds.put(R.id.input_email_rl, 4);
    sViewsWithIds.put(R.id.head_image_iv, 5);
    sViewsWithIds.put(R.id.email_et, 6);
    sViewsWithIds.put(R.id.input_pwd_rl, 7);
    sViewsWithIds.put(R.id.pwd_image_iv, 8);
    sViewsWithIds.put(R.id.pwd_et, 9);
    sViewsWithIds.put(R.id.login_eye_iv, 10);
    sViewsWithIds.put(R.id.login_bt, 11);
    sViewsWithIds.put(R.id.login_forget_tv, 12);
    sViewsWithIds.put(R.id.loadingView, 13);
    sViewsWithIds.put(R.id.fast_login_tv, 14);
    sViewsWithIds.put(R.id.facebook_iv, 15);
    sViewsWithIds.put(R.id.google_iv, 16);
    sViewsWithIds.put(R.id.facebook_tv, 17);
    sViewsWithIds.put(R.id.google_tv, 18);
  }

  /**
   * Begins with all bits set; invalidateAll in the constructor sets it to 0x1, and executeBindings
   * sets it to 0.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final RelativeLayout mboundView0;

  public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is eighteen id slots plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Count 0 means no observed fields. The order follows the base constructor, not the slots:
    // back_iv in slot 2 comes first and top_title_rl in slot 1 comes last.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (EditText) bindings[6]
        , (ImageView) bindings[15]
        , (TextView) bindings[17]
        , (TextView) bindings[14]
        , (ImageView) bindings[16]
        , (TextView) bindings[18]
        , (ImageView) bindings[5]
        , (RelativeLayout) bindings[4]
        , (RelativeLayout) bindings[7]
        , (LoadingStatusView) bindings[13]
        , (TextView) bindings[11]
        , (CheckBox) bindings[10]
        , (TextView) bindings[12]
        , (EditText) bindings[9]
        , (ImageView) bindings[8]
        , (TextView) bindings[3]
        , (RelativeLayout) bindings[1]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the layout marker tag on the root once mapping is finished.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, so the rebind it requests sees every field already assigned.
    invalidateAll();
  }

  // Nothing is bound in this layout; only the dirty flags are cleared.
  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Runs after the lock is released, so the rebind request is made without holding this object's
    // monitor.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Nonzero flags mean a rebind is pending; this stays true until executeBindings clears them.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and ignores the value, because there are no layout variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    // No fields are observed, so nothing here can mark the binding dirty.
    return false;
  }
}
