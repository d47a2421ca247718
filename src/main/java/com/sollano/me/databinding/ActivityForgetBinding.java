/*
 * Declares the abstract binding type for the forget layout, with one final reference for each of
 * its five named views. The static bind and inflate methods all pass R.layout.activity_forget to
 * ViewDataBinding and cast the result to this type. The overloads without a component argument
 * fill in DataBindingUtil's default component and delegate to the deprecated overloads. The
 * constructor only stores the views it is handed, so the subclass decides which inflated view goes
 * into which field.
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.R;

public abstract class ActivityForgetBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backIv;
    @NonNull
    public final TextView commitTv;
    @NonNull
    public final EditText emailEt;
    @NonNull
    public final com.sollano.common.widget.LoadingStatusView loadingView;
    @NonNull
    public final View viewLine;

    public static ActivityForgetBinding bind(@NonNull View view) {
        // Delegates to the deprecated overload with the default component, so both paths end in
        // the same ViewDataBinding.bind call.
        return bind(view,  androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_forget, since the layout
        // id decides which binding class is built.
        return (ActivityForgetBinding)ViewDataBinding.bind(component, view, R.layout.activity_forget);
    }

    @NonNull
    @Deprecated
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attach flag are passed through unchanged, so with attachToRoot false the
        // parent only supplies layout parameters.
        return (ActivityForgetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view is created detached and the caller must add it to a
        // hierarchy.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload with a null root and attachToRoot set to false.
        return (ActivityForgetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget, null, false, component);
    }


    public ActivityForgetBinding(Object bindingComponent, View root, int localFieldCount

        , android.widget.ImageView backIv
        , TextView commitTv
        , EditText emailEt
        , com.sollano.common.widget.LoadingStatusView loadingView
        , View viewLine
    ) {
        // The base class receives the root and the count of observed fields before any view field
        // is assigned.
        super(bindingComponent, root, localFieldCount);
                this.backIv = backIv;
        this.commitTv = commitTv;
        this.emailEt = emailEt;
        this.loadingView = loadingView;
        this.viewLine = viewLine;
    }

}
