/*
 * Declares the abstract binding type for the history layout, whose nine view references include an
 * XRecyclerView list, a bottom bar with select-all and delete texts, and a loading view. Each
 * static factory resolves to ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_history and casts the result. The overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads. The constructor
 * passes the root and field count to ViewDataBinding, then stores the views in parameter order, so
 * a subclass must supply them in exactly that order.
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

public abstract class ActivityHistoryBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomInfoLl;
    @NonNull
    public final TextView deleteTv;
    @NonNull
    public final TextView historyEditTv;
    @NonNull
    public final android.widget.RelativeLayout historyTitle;
    /**
     * Held with its library type com.jcodecraeer.xrecyclerview.XRecyclerView, so callers can use
     * that library's own methods without a cast.
     */
    @NonNull
    public final com.jcodecraeer.xrecyclerview.XRecyclerView historyXv;
    @NonNull
    public final View ibBack;
    @NonNull
    public final android.widget.RelativeLayout layoutBack;
    @NonNull
    public final com.sollano.common.widget.LoadingStatusView loadingView;
    @NonNull
    public final TextView selectAllTv;

    public static ActivityHistoryBinding bind(@NonNull View view) {
        // Supplies the default component and defers to the two-argument bind.
        return bind(view,  androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Forwards the parent and attach flag together with the default component to the
        // four-argument inflate.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding that comes back is chosen from the view's layout; the cast succeeds only for
        // views from activity_history.
        return (ActivityHistoryBinding)ViewDataBinding.bind(component, view, R.layout.activity_history);
    }

    @NonNull
    @Deprecated
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, inflation adds the new root to the given parent.
        return (ActivityHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root is not attached and has no parent layout
        // parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false attach flag mean the caller must add the root view to a hierarchy.
        return (ActivityHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_history, null, false, component);
    }


    public ActivityHistoryBinding(Object bindingComponent, View root, int localFieldCount

        , LinearLayout bottomInfoLl
        , TextView deleteTv
        , TextView historyEditTv
        , android.widget.RelativeLayout historyTitle
        , com.jcodecraeer.xrecyclerview.XRecyclerView historyXv
        , View ibBack
        , android.widget.RelativeLayout layoutBack
        , com.sollano.common.widget.LoadingStatusView loadingView
        , TextView selectAllTv
    ) {
        // The local field count goes to the base class, which uses it to size its table of
        // observed fields.
        super(bindingComponent, root, localFieldCount);
                this.bottomInfoLl = bottomInfoLl;
        this.deleteTv = deleteTv;
        this.historyEditTv = historyEditTv;
        this.historyTitle = historyTitle;
        this.historyXv = historyXv;
        this.ibBack = ibBack;
        this.layoutBack = layoutBack;
        this.loadingView = loadingView;
        this.selectAllTv = selectAllTv;
    }

}
