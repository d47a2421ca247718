/*
 * Holds typed references to the image, root ConstraintLayout and four TextViews of the
 * item_home_tab_vertical layout. It declares two bindable variables: the HomeAdapterItem to show
 * and an OnHomeItemClickListener to call on taps. The concrete subclass implements both setters
 * and decides which view each value reaches. Instances come from the inflate and bind factories,
 * which pass this layout id to the ViewDataBinding helpers along with the default component or a
 * given one.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;
import com.sollano.main.mvvm.handler.OnHomeItemClickListener;
import com.sollano.main.mvvm.model.HomeAdapterItem;

public abstract class ItemHomeTabVerticalBinding extends ViewDataBinding {
    /**
     * Written by the subclass setter, which also flags the views for a rebind; a direct write
     * skips that step.
     */
    @Bindable
    public HomeAdapterItem mResponse;
    /**
     * The click path reads this field at the moment of each tap instead of caching it.
     */
    @Bindable
    public OnHomeItemClickListener mItemClickHandler;
    @NonNull
    public final ImageView ivHomeVertical;
    @NonNull
    public final ConstraintLayout layoutGrid2;
    @NonNull
    public final TextView tvHomeVerticalTitle;
    @NonNull
    public final TextView tvHomeVerticalTitleSub;
    @NonNull
    public final TextView tvHomeVerticalUpdate;
    @NonNull
    public final TextView viewHomeVerticalQuality;

    public ItemHomeTabVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHomeVertical, ConstraintLayout layoutGrid2, TextView tvHomeVerticalTitle, TextView tvHomeVerticalTitleSub, TextView tvHomeVerticalUpdate, TextView viewHomeVerticalQuality) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHomeVertical = ivHomeVertical;
        this.layoutGrid2 = layoutGrid2;
        this.tvHomeVerticalTitle = tvHomeVerticalTitle;
        this.tvHomeVerticalTitleSub = tvHomeVerticalTitleSub;
        this.tvHomeVerticalUpdate = tvHomeVerticalUpdate;
        this.viewHomeVerticalQuality = viewHomeVerticalQuality;
    }

    /**
     * Abstract so that the implementation can record which variable changed before it requests a
     * rebind.
     */
    public abstract void setResponse(@Nullable HomeAdapterItem response);

    @Nullable
    public HomeAdapterItem getResponse() {
        return mResponse;
    }

    /**
     * Abstract for the same reason as setResponse, with its own dirty bit in the implementation.
     */
    public abstract void setItemClickHandler(@Nullable OnHomeItemClickListener itemClickHandler);

    @Nullable
    public OnHomeItemClickListener getItemClickHandler() {
        return mItemClickHandler;
    }

    @NonNull
    public static ItemHomeTabVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so this path and the four-argument overload produce the same
        // result.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeTabVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the root view to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeTabVerticalBinding bind(@NonNull View view) {
        // Binds an existing view from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeTabVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_tab_vertical, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemHomeTabVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_tab_vertical, null, false, component);
    }

    @Deprecated
    public static ItemHomeTabVerticalBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeTabVerticalBinding)bind(component, view, R.layout.item_home_tab_vertical);
    }
}
