/*
 * Holds typed handles to three views of the video player clip layout and declares no binding
 * variables. Static inflate and bind overloads pass the view_video_player_clip layout id to
 * ViewDataBinding.inflateInternal or bind and cast the result to this type. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.sollano.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewVideoPlayerClipBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar adLoading;
    @NonNull
    public final RelativeLayout adRoot;
    @NonNull
    public final RelativeLayout videoPlayerContainer;

    /**
     * Views are stored in the order given, so the caller chooses which view fills each field.
     */
    public ViewVideoPlayerClipBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar adLoading, RelativeLayout adRoot, RelativeLayout videoPlayerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLoading = adLoading;
        this.adRoot = adRoot;
        this.videoPlayerContainer = videoPlayerContainer;
    }

    /**
     * Attaches to root when attachToRoot is true; with a null root the view is only inflated.
     */
    @NonNull
    public static ViewVideoPlayerClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant with an explicit component, which is handed unchanged to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static ViewVideoPlayerClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewVideoPlayerClipBinding) ViewDataBinding.inflateInternal(inflater, com.sollano.videoplayer.R.layout.view_video_player_clip, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the caller must add binding.getRoot() to a container.
     */
    @NonNull
    public static ViewVideoPlayerClipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewVideoPlayerClipBinding inflate(@NonNull LayoutInflater inflater,  @Nullable Object bindingComponent) {
        return (ViewVideoPlayerClipBinding) ViewDataBinding.inflateInternal(inflater, com.sollano.videoplayer.R.layout.view_video_player_clip, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from view_video_player_clip, using the default component.
     */
    public static ViewVideoPlayerClipBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks the view up against the view_video_player_clip layout id with the given component and
     * casts the binding.
     */
    @Deprecated
    public static ViewVideoPlayerClipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewVideoPlayerClipBinding)bind(bindingComponent, view, com.sollano.videoplayer.R.layout.view_video_player_clip);
    }
}
