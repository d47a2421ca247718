/*
 * Holds typed references to the description TextView and the thumbnail ImageView of the
 * item_list_clip layout. It declares no bindable variables, so callers fill these views
 * themselves. The inflate and bind factories pass this layout id to the ViewDataBinding helpers
 * along with the default component or a given one.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;

public abstract class ItemListClipBinding extends ViewDataBinding {
    /**
     * Stored from the binding array at index 2 by the implementation's constructor.
     */
    @NonNull
    public final TextView desTv;
    /**
     * Stored from the binding array at index 1 by the implementation's constructor.
     */
    @NonNull
    public final ImageView thumbIv;

    public ItemListClipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView desTv, ImageView thumbIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desTv = desTv;
        this.thumbIv = thumbIv;
    }

    @NonNull
    public static ItemListClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListClipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and does not attach the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemListClipBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemListClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_clip, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemListClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_clip, null, false, component);
    }

    @Deprecated
    public static ItemListClipBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemListClipBinding)bind(component, view, R.layout.item_list_clip);
    }
}
