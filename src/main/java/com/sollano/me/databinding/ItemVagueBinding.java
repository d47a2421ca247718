/*
 * Declares the typed binding for item_vague, whose only id'd view is the TextView vagueNameTv,
 * assigned once in the constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). They forward to deprecated overloads that pass
 * R.layout.item_vague to ViewDataBinding and cast the result.
 */
package com.sollano.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollano.me.R;

public abstract class ItemVagueBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView vagueNameTv;

    /**
     * localFieldCount goes unchanged to ViewDataBinding; subclasses pass the TextView found in the
     * layout.
     */
    public ItemVagueBinding(Object databindingComponent, View root, int localFieldCount
        , android.widget.TextView vagueNameTv
    ) {
        super(databindingComponent, root, localFieldCount);
        this.vagueNameTv = vagueNameTv;
    }
    @NonNull
    public static ItemVagueBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates detached, with no parent and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVagueBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVagueBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true. The returned binding belongs to the
        // inflated layout.
        return (ItemVagueBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_vague, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemVagueBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemVagueBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_vague, null, false, component);
    }
    /**
     * For a view already inflated from item_vague; nothing is inflated.
     */
    public static ItemVagueBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemVagueBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_vague.
        return (ItemVagueBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.item_vague);
    }
}
