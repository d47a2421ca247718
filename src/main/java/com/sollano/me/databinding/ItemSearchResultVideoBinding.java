/*
 * Declares the typed binding for item_search_result_video. It exposes the cover ImageView and four
 * TextViews as public final fields, each assigned once in the constructor. Overloads without a
 * component add DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those
 * pass R.layout.item_search_result_video to ViewDataBinding and cast the result to this type.
 */
package com.sollano.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollano.me.R;

public abstract class ItemSearchResultVideoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView videoCoverIv;
    @NonNull
    public final android.widget.TextView videoLengthTv;
    @NonNull
    public final android.widget.TextView videoNameTv;
    @NonNull
    public final android.widget.TextView videoTypeTv;
    @NonNull
    public final android.widget.TextView videoYearTv;

    /**
     * Subclasses pass the views already cast, and they are stored without checks. localFieldCount
     * goes unchanged to ViewDataBinding.
     */
    public ItemSearchResultVideoBinding(Object databindingComponent, View root, int localFieldCount
        , android.widget.ImageView videoCoverIv
        , android.widget.TextView videoLengthTv
        , android.widget.TextView videoNameTv
        , android.widget.TextView videoTypeTv
        , android.widget.TextView videoYearTv
    ) {
        super(databindingComponent, root, localFieldCount);
        this.videoCoverIv = videoCoverIv;
        this.videoLengthTv = videoLengthTv;
        this.videoNameTv = videoNameTv;
        this.videoTypeTv = videoTypeTv;
        this.videoYearTv = videoYearTv;
    }
    @NonNull
    public static ItemSearchResultVideoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Builds a detached view tree, with no parent and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchResultVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchResultVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. Either way, the binding
        // for the inflated layout is returned.
        return (ItemSearchResultVideoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_search_result_video, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemSearchResultVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemSearchResultVideoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_search_result_video, null, false, component);
    }
    /**
     * For a view that was inflated elsewhere; this method inflates nothing.
     */
    public static ItemSearchResultVideoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchResultVideoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when view was inflated from item_search_result_video.
        return (ItemSearchResultVideoBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.item_search_result_video);
    }
}
