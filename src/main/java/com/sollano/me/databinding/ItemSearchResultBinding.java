/*
 * Declares the typed binding for the item_search_result layout, with ten public final fields, one
 * for each id'd view. The constructor sets each field once from arguments that a subclass
 * supplies. The static inflate and bind methods are the entry points. Each overload without a
 * component fills in DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload
 * that passes R.layout.item_search_result to ViewDataBinding. The returned object is cast to this
 * type, so the layout's registered binding must be a subclass of it.
 */
package com.sollano.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollano.me.R;

public abstract class ItemSearchResultBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout startDownloadLl;
    @NonNull
    public final android.widget.LinearLayout startPlayLl;
    @NonNull
    public final android.widget.TextView updateProgressTv;
    @NonNull
    public final android.widget.TextView videoActorTv;
    @NonNull
    public final android.widget.ImageView videoCoverIv;
    @NonNull
    public final android.widget.RelativeLayout videoCoverRl;
    @NonNull
    public final android.widget.TextView videoDirectorTv;
    @NonNull
    public final android.widget.TextView videoNameTv;
    @NonNull
    public final android.widget.TextView videoTypeTv;
    @NonNull
    public final android.widget.TextView videoYearTv;

    /**
     * localFieldCount goes straight to ViewDataBinding, which uses it as the number of observed
     * local fields. The view arguments are stored as given, in the order listed.
     */
    public ItemSearchResultBinding(Object databindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout startDownloadLl
        , android.widget.LinearLayout startPlayLl
        , android.widget.TextView updateProgressTv
        , android.widget.TextView videoActorTv
        , android.widget.ImageView videoCoverIv
        , android.widget.RelativeLayout videoCoverRl
        , android.widget.TextView videoDirectorTv
        , android.widget.TextView videoNameTv
        , android.widget.TextView videoTypeTv
        , android.widget.TextView videoYearTv
    ) {
        super(databindingComponent, root, localFieldCount);
        this.startDownloadLl = startDownloadLl;
        this.startPlayLl = startPlayLl;
        this.updateProgressTv = updateProgressTv;
        this.videoActorTv = videoActorTv;
        this.videoCoverIv = videoCoverIv;
        this.videoCoverRl = videoCoverRl;
        this.videoDirectorTv = videoDirectorTv;
        this.videoNameTv = videoNameTv;
        this.videoTypeTv = videoTypeTv;
        this.videoYearTv = videoYearTv;
    }
    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent's layout params are applied
        // to the root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding built for that layout.
        return (ItemSearchResultBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_search_result, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemSearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload with a null parent and attachToRoot false.
        return (ItemSearchResultBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_search_result, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_search_result instead of inflating a new one.
     */
    public static ItemSearchResultBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchResultBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding by layout id, so the cast holds only when view
        // comes from this layout.
        return (ItemSearchResultBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.item_search_result);
    }
}
