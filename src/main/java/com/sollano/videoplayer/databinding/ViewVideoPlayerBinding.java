/*
 * Holds typed handles to the twelve identified views of the video player layout and declares no
 * binding variables, so callers reach views only through these fields. The static inflate and bind
 * overloads pass the view_video_player layout id to ViewDataBinding.inflateInternal or bind and
 * cast the result to this type. When no component is given, they fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.sollano.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewVideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar adLoading;
    @NonNull
    public final View ic1;
    @NonNull
    public final LinearLayout layoutGold;
    @NonNull
    public final ConstraintLayout layoutLock;
    @NonNull
    public final ConstraintLayout layoutUnLock;
    @NonNull
    public final RelativeLayout lockUIContainer;
    @NonNull
    public final TextView tvGold;
    @NonNull
    public final TextView tvLock1;
    @NonNull
    public final TextView tvLock2;
    @NonNull
    public final TextView tvLock3;
    /**
     * Receives slot 0 of the bindings array, which is the layout's first root, so it is also the
     * root passed to the superclass.
     */
    @NonNull
    public final ConstraintLayout videoPlayerContainer;
    @NonNull
    public final View viewLockBackIc;

    /**
     * Assigns each view as passed, so which inflated view lands in which field depends on the
     * caller's argument order.
     */
    public ViewVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar adLoading, View ic1, LinearLayout layoutGold, ConstraintLayout layoutLock,
        ConstraintLayout layoutUnLock, RelativeLayout lockUIContainer, TextView tvGold, TextView tvLock1,
        TextView tvLock2, TextView tvLock3, ConstraintLayout videoPlayerContainer, View viewLockBackIc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLoading = adLoading;
        this.ic1 = ic1;
        this.layoutGold = layoutGold;
        this.layoutLock = layoutLock;
        this.layoutUnLock = layoutUnLock;
        this.lockUIContainer = lockUIContainer;
        this.tvGold = tvGold;
        this.tvLock1 = tvLock1;
        this.tvLock2 = tvLock2;
        this.tvLock3 = tvLock3;
        this.videoPlayerContainer = videoPlayerContainer;
        this.viewLockBackIc = viewLockBackIc;
    }

    /**
     * Inflates the layout into root and attaches it when attachToRoot is true; a null root means
     * no attachment.
     */
    @NonNull
    public static ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as above but with an explicit component, which is handed unchanged to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewVideoPlayerBinding) ViewDataBinding.inflateInternal(inflater, com.sollano.videoplayer.R.layout.view_video_player, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attachment, leaving the caller to place binding.getRoot().
     */
    @NonNull
    public static ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,  @Nullable Object bindingComponent) {
        return (ViewVideoPlayerBinding) ViewDataBinding.inflateInternal(inflater, com.sollano.videoplayer.R.layout.view_video_player, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from view_video_player, using the default component.
     */
    public static ViewVideoPlayerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks the view up against the view_video_player layout id and casts the returned binding to
     * this type.
     */
    @Deprecated
    public static ViewVideoPlayerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewVideoPlayerBinding)bind(bindingComponent, view, com.sollano.videoplayer.R.layout.view_video_player);
    }
}
