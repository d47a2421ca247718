/*
 * Declares typed handles to the twelve identified views of the clip control layout plus a bindable
 * title, and gives the static entry points that produce a binding for that layout. Each inflate
 * overload passes the layout id to ViewDataBinding.inflateInternal and casts the result. Each bind
 * overload does the same for an existing view through bind. Overloads without a component argument
 * fill it in from DataBindingUtil.getDefaultComponent(). Subclasses must implement setTitle.
 */
package com.sollano.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewVideoControlClipBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLock;
    @NonNull
    public final LinearLayout btnRetryLayout;
    @NonNull
    public final RelativeLayout controllerView;
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final LinearLayout layoutController;
    @NonNull
    public final RelativeLayout layoutPlay;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final ImageView pauseCenterIv;
    @NonNull
    public final TextView retryBtn;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvVideoTime;
    @NonNull
    public final View viewPlay;

    /**
     * Backing field for the title variable; getTitle returns it and the subclass's setTitle writes
     * it.
     */
    @Bindable
    public String mTitle;

    /**
     * Stores each view exactly as given, so the caller decides which inflated view goes into which
     * field.
     */
    public ViewVideoControlClipBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnLock, LinearLayout btnRetryLayout, RelativeLayout controllerView, LinearLayout errorLayout,
        LinearLayout layoutController, RelativeLayout layoutPlay, ProgressBar loading, ImageView pauseCenterIv,
        TextView retryBtn, SeekBar seekBar, TextView tvVideoTime, View viewPlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLock = btnLock;
        this.btnRetryLayout = btnRetryLayout;
        this.controllerView = controllerView;
        this.errorLayout = errorLayout;
        this.layoutController = layoutController;
        this.layoutPlay = layoutPlay;
        this.loading = loading;
        this.pauseCenterIv = pauseCenterIv;
        this.retryBtn = retryBtn;
        this.seekBar = seekBar;
        this.tvVideoTime = tvVideoTime;
        this.viewPlay = viewPlay;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * Adds the inflated layout to root when attachToRoot is true. Root may be null, and then the
     * view is not attached.
     */
    @NonNull
    public static ViewVideoControlClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant with an explicit binding component, which is passed unchanged to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static ViewVideoControlClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewVideoControlClipBinding) ViewDataBinding.inflateInternal(inflater, com.sollano.videoplayer.R.layout.view_video_control_clip, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
     * container.
     */
    @NonNull
    public static ViewVideoControlClipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewVideoControlClipBinding inflate(@NonNull LayoutInflater inflater,  @Nullable Object bindingComponent) {
        return (ViewVideoControlClipBinding) ViewDataBinding.inflateInternal(inflater, com.sollano.videoplayer.R.layout.view_video_control_clip, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated, using the default component. The cast assumes the
     * view came from view_video_control_clip.
     */
    public static ViewVideoControlClipBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks the view up against the view_video_control_clip layout id using the given component,
     * then casts the result.
     */
    @Deprecated
    public static ViewVideoControlClipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewVideoControlClipBinding)bind(bindingComponent, view, com.sollano.videoplayer.R.layout.view_video_control_clip);
    }
}
