/*
 * Gives typed access to four views of the item_home_tab_more layout and holds three bound values:
 * a more handler, a refresh handler and a HomeAdapterItem. This layout binds both handlers, where
 * the more1 and more2 layouts bind one each. Instances come from inflate or bind, which reach
 * ViewDataBinding with the item_home_tab_more layout id. The concrete subclass implements the
 * three setters, each storing a value and scheduling a rebind. The getters return the last stored
 * value, or null before any setter call.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;
import com.sollano.main.mvvm.handler.OnMoreClickListener;
import com.sollano.main.mvvm.handler.OnRefreshClickListener;
import com.sollano.main.mvvm.model.HomeAdapterItem;

public abstract class ItemHomeTabMoreBinding extends ViewDataBinding {
  @NonNull
  public final View ivCenter;

  @NonNull
  public final View ivMore1;

  @NonNull
  public final TextView tvHomeMore;

  @NonNull
  public final TextView tvHomeTitleFresh;

  @Bindable
  public OnMoreClickListener mMoreHandler;

  @Bindable
  public OnRefreshClickListener mRefreshHandler;

  @Bindable
  public HomeAdapterItem mResponse;

  /**
   * Views are supplied by the subclass in this parameter order, so any reordering must be matched
   * where the subclass passes its slots.
   */
  public ItemHomeTabMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivCenter, View ivMore1, TextView tvHomeMore, TextView tvHomeTitleFresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCenter = ivCenter;
    this.ivMore1 = ivMore1;
    this.tvHomeMore = tvHomeMore;
    this.tvHomeTitleFresh = tvHomeTitleFresh;
  }

  public abstract void setMoreHandler(@Nullable OnMoreClickListener moreHandler);

  @Nullable
  public OnMoreClickListener getMoreHandler() {
    return mMoreHandler;
  }

  public abstract void setRefreshHandler(@Nullable OnRefreshClickListener refreshHandler);

  @Nullable
  public OnRefreshClickListener getRefreshHandler() {
    return mRefreshHandler;
  }

  public abstract void setResponse(@Nullable HomeAdapterItem response);

  @Nullable
  public HomeAdapterItem getResponse() {
    return mResponse;
  }

  @NonNull
  public static ItemHomeTabMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; root and attachToRoot have their
    // LayoutInflater.inflate meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeTabMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTabMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_home_tab_more and creates its binding, which the cast narrows
    // to this type.
    return (ItemHomeTabMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_tab_more, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeTabMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement of the root view to the
    // caller.
    return (ItemHomeTabMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_tab_more, null, false, component);
  }

  public static ItemHomeTabMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTabMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from item_home_tab_more instead of inflating a
    // new one.
    return (ItemHomeTabMoreBinding) ViewDataBinding.bind(component, view, R.layout.item_home_tab_more);
  }
}
