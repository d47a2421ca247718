/*
 * Holds the six views of the fragment_dl_finish layout that code reaches by id, and provides bind
 * and inflate factories tied to R.layout.fragment_dl_finish. Every factory ends in
 * ViewDataBinding.bind or inflateInternal and casts the result to this type. The shorter overloads
 * fill in DataBindingUtil.getDefaultComponent().
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollano.common.widget.LoadingStatusView;
import com.sollano.main.R;
import com.sollano.main.down.widget.ToolbarView;

public abstract class FragmentDlFinishBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAll;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final LinearLayout layoutEdit;

    @NonNull
    public final LoadingStatusView loadingView;

    @NonNull
    public final RecyclerView recyclerDl;

    @NonNull
    public final ToolbarView toolbar;

    /**
     * Stores each view in the final field of the same name. The argument order must match the
     * casts the subclass constructor makes.
     */
    public FragmentDlFinishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAll
        , Button btnDelete
        , LinearLayout layoutEdit
        , LoadingStatusView loadingView
        , RecyclerView recyclerDl
        , ToolbarView toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAll = btnAll;
        this.btnDelete = btnDelete;
        this.layoutEdit = layoutEdit;
        this.loadingView = loadingView;
        this.recyclerDl = recyclerDl;
        this.toolbar = toolbar;
    }

    /**
     * Uses the default binding component; root should be the top view of a fragment_dl_finish
     * layout.
     */
    public static FragmentDlFinishBinding bind(@NonNull View root) {
      return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDlFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDlFinishBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
      return (FragmentDlFinishBinding)bind(bindingComponent, root, R.layout.fragment_dl_finish);
    }
    @Deprecated
    @NonNull
    public static FragmentDlFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (FragmentDlFinishBinding)inflateInternal(inflater, R.layout.fragment_dl_finish, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDlFinishBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDlFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Passes a null parent and false, so the caller must attach the returned root view itself.
      return (FragmentDlFinishBinding)inflateInternal(inflater, R.layout.fragment_dl_finish, null, false, component);
    }
  }
