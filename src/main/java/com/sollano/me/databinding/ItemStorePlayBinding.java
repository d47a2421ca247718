/*
 * Declares the typed binding for item_store_play. It holds the cover and edit-button ImageViews,
 * the edit-button FrameLayout and two TextViews as public final fields set by the constructor. The
 * static inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). They then delegate to deprecated overloads that name
 * R.layout.item_store_play.
 */
package com.sollano.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollano.me.R;

public abstract class ItemStorePlayBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView coverIv;
    @NonNull
    public final android.widget.FrameLayout editButtonFl;
    @NonNull
    public final android.widget.ImageView editButtonIv;
    @NonNull
    public final android.widget.TextView videoNameTv;
    @NonNull
    public final android.widget.TextView watchTimeTv;

    /**
     * Fields are assigned in parameter order and never reassigned. localFieldCount is forwarded to
     * ViewDataBinding untouched.
     */
    public ItemStorePlayBinding(Object databindingComponent, View root, int localFieldCount
        , android.widget.ImageView coverIv
        , android.widget.FrameLayout editButtonFl
        , android.widget.ImageView editButtonIv
        , android.widget.TextView videoNameTv
        , android.widget.TextView watchTimeTv
    ) {
        super(databindingComponent, root, localFieldCount);
        this.coverIv = coverIv;
        this.editButtonFl = editButtonFl;
        this.editButtonIv = editButtonIv;
        this.videoNameTv = videoNameTv;
        this.watchTimeTv = watchTimeTv;
    }
    @NonNull
    public static ItemStorePlayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStorePlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Lets the caller choose the parent and whether to attach, while using the default
        // component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStorePlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding created for the inflated layout, cast to this type. root may be
        // null, in which case nothing is attached.
        return (ItemStorePlayBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_store_play, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemStorePlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attach, so the view tree is returned detached.
        return (ItemStorePlayBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_store_play, null, false, component);
    }
    /**
     * Binds an existing view tree instead of inflating; nothing new is created.
     */
    public static ItemStorePlayBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStorePlayBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemStorePlayBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.item_store_play);
    }
}
