/*
 * Exposes the toolbar, buttons, LinearLayout, list and loading view of the fragment_downloading
 * layout as final fields, with static bind and inflate factories that return this type. Each
 * factory passes R.layout.fragment_downloading to ViewDataBinding.bind or inflateInternal and
 * casts the result. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentDownloadingBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAll;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final LinearLayout layoutEdit;

    @NonNull
    public final LoadingStatusView loadingView;

    /**
     * The list field here is recyclerRunning, whereas the detail and finish bindings name theirs
     * recyclerDl.
     */
    @NonNull
    public final RecyclerView recyclerRunning;

    @NonNull
    public final ToolbarView toolbar;

    /**
     * Assigns each view once. The subclass passes the views in this parameter order, which is
     * alphabetical by field name rather than by slot.
     */
    public FragmentDownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAll
        , Button btnDelete
        , LinearLayout layoutEdit
        , LoadingStatusView loadingView
        , RecyclerView recyclerRunning
        , ToolbarView toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAll = btnAll;
        this.btnDelete = btnDelete;
        this.layoutEdit = layoutEdit;
        this.loadingView = loadingView;
        this.recyclerRunning = recyclerRunning;
        this.toolbar = toolbar;
    }

    /**
     * Default-component form of bind; root must come from fragment_downloading for the cast to
     * this type to hold.
     */
    public static FragmentDownloadingBinding bind(@NonNull View root) {
      return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDownloadingBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
      return (FragmentDownloadingBinding)bind(bindingComponent, root, R.layout.fragment_downloading);
    }
    @Deprecated
    @NonNull
    public static FragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (FragmentDownloadingBinding)inflateInternal(inflater, R.layout.fragment_downloading, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Same as the parentless overload above but with an explicit component; the result is not
      // attached to any container.
      return (FragmentDownloadingBinding)inflateInternal(inflater, R.layout.fragment_downloading, null, false, component);
    }
  }
