/*
 * Base binding type for the toolbar layout, holding its settings LinearLayout and TextView as
 * final fields assigned once in the constructor. Each static bind and inflate entry point ends in
 * ViewDataBinding and passes R.layout.layout_me_toolbar, so the library creates the matching
 * concrete binding; the result is then cast to this type. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and call the deprecated overload that takes one
 * explicitly.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sollano.main.R;

@SuppressWarnings("unchecked")
public abstract class LayoutMeToolbarBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout meSettingsLl;
    @androidx.annotation.NonNull
    public final android.widget.TextView settingTv;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The two views are stored as given, and
     * the subclass decides which view fills each one.
     */
    public LayoutMeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout meSettingsLl
        , android.widget.TextView settingTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.meSettingsLl = meSettingsLl;
        this.settingTv = settingTv;
    }
    /**
     * Wraps a view that is already inflated instead of inflating a new one, using the default
     * component.
     */
    public static LayoutMeToolbarBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMeToolbarBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast assumes that the layout id resolves to a subclass of this type, such as
        // LayoutMeToolbarBindingImpl.
        return (LayoutMeToolbarBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_me_toolbar);
    }
    @androidx.annotation.NonNull
    public static LayoutMeToolbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static LayoutMeToolbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // A null parent with attachToRoot false gives a root with no parent and no layout params
        // from a parent.
        return (LayoutMeToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_me_toolbar, null, false, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static LayoutMeToolbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static LayoutMeToolbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout params, and the caller must add the view.
        return (LayoutMeToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_me_toolbar, root, attachToRoot, bindingComponent);
    }
}
