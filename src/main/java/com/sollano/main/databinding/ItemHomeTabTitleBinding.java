/*
 * Holds typed references to the root ConstraintLayout and the two TextViews of the
 * item_home_tab_title layout, plus one bindable HomeAdapterItem kept in mResponse. Callers get an
 * instance through inflate or bind, and each of these ends in a ViewDataBinding helper with this
 * layout id and, unless one is given, the default binding component. A concrete subclass supplies
 * setResponse and copies the item's fields into the views.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;
import com.sollano.main.mvvm.model.HomeAdapterItem;

public abstract class ItemHomeTabTitleBinding extends ViewDataBinding {
    /**
     * The subclass setter writes this field and also marks the binding dirty, so assigning the
     * field directly leaves the views showing old values.
     */
    @Bindable
    public HomeAdapterItem mResponse;
    @NonNull
    public final ConstraintLayout layoutTitle;
    @NonNull
    public final TextView tvHomeTitle;
    @NonNull
    public final TextView tvHomeTitleSub;

    public ItemHomeTabTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutTitle, TextView tvHomeTitle, TextView tvHomeTitleSub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.tvHomeTitle = tvHomeTitle;
        this.tvHomeTitleSub = tvHomeTitleSub;
    }

    /**
     * Abstract so that the implementation can flag the change and request a rebind along with
     * storing the item.
     */
    public abstract void setResponse(@Nullable HomeAdapterItem response);

    @Nullable
    public HomeAdapterItem getResponse() {
        return mResponse;
    }

    @NonNull
    public static ItemHomeTabTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument form, so every inflate path reaches
        // inflateInternal with the same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the new root is not added to any
        // view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeTabTitleBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeTabTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_tab_title, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemHomeTabTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_tab_title, null, false, component);
    }

    @Deprecated
    public static ItemHomeTabTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeTabTitleBinding)bind(component, view, R.layout.item_home_tab_title);
    }
}
