/*
 * Base binding type for the recommendation layout, holding a LoadingStatusView, a RecyclerView, a
 * TextView, a spacer View and the ConstraintLayout container. As ViewVideoRecommendBindingImpl
 * shows, the container is the layout root itself, taken from slot 0. The constructor stores each
 * view as passed. The static bind and inflate methods go through ViewDataBinding with
 * R.layout.view_video_recommend and cast the result, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;

@SuppressWarnings("unchecked")
public abstract class ViewVideoRecommendBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.sollano.common.widget.LoadingStatusView loadingView;
    /**
     * The Impl fills this from slot 0, the root, so it is the same object as getRoot() and not a
     * nested view.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout recommendContainer;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerRecommend;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvRecommendTip;
    /**
     * Held as a plain View, so only View methods apply without a cast.
     */
    @androidx.annotation.NonNull
    public final android.view.View viewSpace;

    /**
     * Parameters are in field-name order. Because recommendContainer is the root, there is no
     * separate root field.
     */
    public ViewVideoRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sollano.common.widget.LoadingStatusView loadingView
        , androidx.constraintlayout.widget.ConstraintLayout recommendContainer
        , androidx.recyclerview.widget.RecyclerView recyclerRecommend
        , android.widget.TextView tvRecommendTip
        , android.view.View viewSpace
    ) {
        // The Impl passes 0 here, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);

        this.loadingView = loadingView;
        this.recommendContainer = recommendContainer;
        this.recyclerRecommend = recyclerRecommend;
        this.tvRecommendTip = tvRecommendTip;
        this.viewSpace = viewSpace;
    }
    /**
     * Binds a hierarchy already inflated from view_video_recommend, using the default component.
     */
    public static ViewVideoRecommendBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewVideoRecommendBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast assumes that the layout id maps to a subclass of this type.
        return (ViewVideoRecommendBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_video_recommend);
    }
    @androidx.annotation.NonNull
    public static ViewVideoRecommendBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ViewVideoRecommendBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // The root is returned without a parent and unattached.
        return (ViewVideoRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_video_recommend, null, false, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static ViewVideoRecommendBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot unchanged and adds only the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ViewVideoRecommendBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params, and the caller must add the
        // returned root itself.
        return (ViewVideoRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_video_recommend, root, attachToRoot, bindingComponent);
    }
}
