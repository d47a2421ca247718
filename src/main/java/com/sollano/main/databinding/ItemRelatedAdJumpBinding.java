/*
 * Holds typed references to the image, root ConstraintLayout and two TextViews of the
 * item_related_ad_jump layout, plus one bindable Advertise kept in mAdvertise. A concrete subclass
 * supplies setAdvertise and decides how the ad's data reaches the views. Instances come from the
 * inflate and bind factories, which pass this layout id to the ViewDataBinding helpers along with
 * the default component or a given one.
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
import com.sollano.main.mvvm.model.Advertise;

public abstract class ItemRelatedAdJumpBinding extends ViewDataBinding {
    /**
     * This field should be changed through setAdvertise; a direct write bypasses whatever rebind
     * the subclass triggers.
     */
    @Bindable
    public Advertise mAdvertise;
    @NonNull
    public final ImageView ivAd;
    @NonNull
    public final ConstraintLayout scrollSearch;
    @NonNull
    public final TextView tvAdSub;
    @NonNull
    public final TextView tvAdTitle;

    public ItemRelatedAdJumpBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAd, ConstraintLayout scrollSearch, TextView tvAdSub, TextView tvAdTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAd = ivAd;
        this.scrollSearch = scrollSearch;
        this.tvAdSub = tvAdSub;
        this.tvAdTitle = tvAdTitle;
    }

    /**
     * Abstract so that the implementation controls how a change is stored and applied.
     */
    public abstract void setAdvertise(@Nullable Advertise advertise);

    @Nullable
    public Advertise getAdvertise() {
        return mAdvertise;
    }

    @NonNull
    public static ItemRelatedAdJumpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRelatedAdJumpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the caller must place the root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRelatedAdJumpBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRelatedAdJumpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here or at the two-argument overload below, with the same layout
        // id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_related_ad_jump, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRelatedAdJumpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_related_ad_jump, null, false, component);
    }

    @Deprecated
    public static ItemRelatedAdJumpBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRelatedAdJumpBinding)bind(component, view, R.layout.item_related_ad_jump);
    }
}
