/*
 * Declares the typed views and the two bindable variables of a home-list item that shows one large
 * image with a title and subtitle. Callers create it through inflate or bind, which pass the
 * item_home_list_big_jump layout id to ViewDataBinding so that the concrete subclass is built. The
 * short overloads fill in DataBindingUtil's default component. The getters return the fields as
 * the setters last stored them, whether or not a binding pass has run since.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;
import com.sollano.main.mvvm.handler.OnHomeItemClickListener;
import com.sollano.main.mvvm.model.HomeAdapterItem;

/**
 * Abstract binding for item_home_list_big_jump. The three view fields are fixed at
 * construction. The two bindable variables change only through the abstract setters, which also
 * mark them for the next binding pass.
 */
public abstract class ItemHomeListBigJumpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView defaultIv;

  @NonNull
  public final TextView tvHomeImageTitle;

  @NonNull
  public final TextView tvHomeImageTitleSub;

  /**
   * Public, but assigning it directly sets no dirty flag, so the views change only at the next
   * pass that has the response or full-refresh flag set.
   */
  @Bindable
  public HomeAdapterItem mResponse;

  /**
   * Read when a click happens, not at binding time, so a new handler takes effect on the next
   * click.
   */
  @Bindable
  public OnHomeItemClickListener mItemClickHandler;

  /**
   * The three views come from the concrete subclass's bindings array and stay fixed for the
   * binding's life.
   */
  public ItemHomeListBigJumpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView defaultIv, TextView tvHomeImageTitle, TextView tvHomeImageTitleSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultIv = defaultIv;
    this.tvHomeImageTitle = tvHomeImageTitle;
    this.tvHomeImageTitleSub = tvHomeImageTitleSub;
  }

  /**
   * Accepts null. Implementations store the item and flag it so its image and texts are rebound.
   */
  public abstract void setResponse(@Nullable HomeAdapterItem response);

  @Nullable
  public HomeAdapterItem getResponse() {
    // Returns the stored item even when the views still show an older one because no pass has run
    // yet.
    return mResponse;
  }

  /**
   * Accepts null. With no handler, a click on the image does nothing.
   */
  public abstract void setItemClickHandler(@Nullable OnHomeItemClickListener itemClickHandler);

  @Nullable
  public OnHomeItemClickListener getItemClickHandler() {
    return mItemClickHandler;
  }

  /**
   * Uses the default binding component. The root is used only when attachToRoot is true.
   */
  @NonNull
  public static ItemHomeListBigJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeListBigJumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeListBigJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Always inflates with no parent and unattached, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_list_big_jump, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemHomeListBigJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the item is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_list_big_jump, root, attachToRoot, _bindingComponent);
  }

  /**
   * The view must be the root of an item_home_list_big_jump layout, because the lookup is by
   * that layout id.
   */
  public static ItemHomeListBigJumpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeListBigJumpBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes that the binding built for this layout id is an ItemHomeListBigJumpBinding,
    // which the concrete class extends.
    return (ItemHomeListBigJumpBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_home_list_big_jump);
  }
}
