/*
 * Base binding type for the video info layout, exposing seventeen views as final fields. These
 * include three buttons, two RecyclerViews, several TextViews, the source images, and the layouts
 * that hold them. The constructor stores each view exactly as passed, and ViewVideoInfoBindingImpl
 * chooses which array slot feeds each parameter. The static bind and inflate methods all go
 * through ViewDataBinding with R.layout.view_video_info and cast the result to this type. The
 * overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated versions.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;

@SuppressWarnings("unchecked")
public abstract class ViewVideoInfoBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.Button btnDl;
    @androidx.annotation.NonNull
    public final android.widget.Button btnFavorite;
    @androidx.annotation.NonNull
    public final android.widget.Button btnShare;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivSource;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivSourceTip;
    /**
     * This field is typed as RelativeLayout, so code that casts it or sets layout params for it
     * must use RelativeLayout classes.
     */
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout linearController;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout linearDes;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerEpisode;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerSource;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout relativeEpisode;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout relativeSource;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvEpisode;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvEpisodeTip;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvInfoDes;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvInfoTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSource;
    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @androidx.annotation.NonNull
    public final android.view.View viewDes;

    /**
     * The parameters are ordered by field name, not by position in the layout. The Impl maps them,
     * so a swap of two parameters of the same type would still compile but bind the wrong views.
     */
    public ViewVideoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnDl
        , android.widget.Button btnFavorite
        , android.widget.Button btnShare
        , android.widget.ImageView ivSource
        , android.widget.ImageView ivSourceTip
        , android.widget.RelativeLayout linearController
        , android.widget.LinearLayout linearDes
        , androidx.recyclerview.widget.RecyclerView recyclerEpisode
        , androidx.recyclerview.widget.RecyclerView recyclerSource
        , android.widget.RelativeLayout relativeEpisode
        , android.widget.RelativeLayout relativeSource
        , android.widget.TextView tvEpisode
        , android.widget.TextView tvEpisodeTip
        , android.widget.TextView tvInfoDes
        , android.widget.TextView tvInfoTitle
        , android.widget.TextView tvSource
        , android.view.View viewDes
    ) {
        // No variables or observed fields are passed from the Impl, which uses a count of 0.
        super(_bindingComponent, _root, _localFieldCount);

        this.btnDl = btnDl;
        this.btnFavorite = btnFavorite;
        this.btnShare = btnShare;
        this.ivSource = ivSource;
        this.ivSourceTip = ivSourceTip;
        this.linearController = linearController;
        this.linearDes = linearDes;
        this.recyclerEpisode = recyclerEpisode;
        this.recyclerSource = recyclerSource;
        this.relativeEpisode = relativeEpisode;
        this.relativeSource = relativeSource;
        this.tvEpisode = tvEpisode;
        this.tvEpisodeTip = tvEpisodeTip;
        this.tvInfoDes = tvInfoDes;
        this.tvInfoTitle = tvInfoTitle;
        this.tvSource = tvSource;
        this.viewDes = viewDes;
    }
    /**
     * Binds an existing view hierarchy inflated from view_video_info, using the default component.
     */
    public static ViewVideoInfoBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewVideoInfoBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast relies on the layout id resolving to a subclass of this type.
        return (ViewVideoInfoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_video_info);
    }
    @androidx.annotation.NonNull
    public static ViewVideoInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ViewVideoInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // The result has no parent and is not attached to any view.
        return (ViewVideoInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_video_info, null, false, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static ViewVideoInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged and adds only the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ViewVideoInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated layout becomes a child of root. Otherwise root
        // only supplies layout params.
        return (ViewVideoInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_video_info, root, attachToRoot, bindingComponent);
    }
}
