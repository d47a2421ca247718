/*
 * Declares typed references to the views of the fragment_dl_detail layout, along with the static
 * entry points that create them. Every inflate or bind overload ends in ViewDataBinding's
 * inflateInternal or bind, called with R.layout.fragment_dl_detail, and casts the result to this
 * type. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * subclass constructor supplies each view, so the fifteen final fields are set once and do not
 * change for the life of the binding.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollano.common.ad.widget.RewardedAdPlayView;
import com.sollano.common.widget.LoadingStatusView;
import com.sollano.main.R;
import com.sollano.main.down.widget.ToolbarView;

public abstract class FragmentDlDetailBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAll;

    @NonNull
    public final Button btnDelete;

    /**
     * divider is typed as a plain View, so widget-specific methods need a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout fragmentRunning;

    @NonNull
    public final ImageView ivDlTip;

    @NonNull
    public final LinearLayout layoutEdit;

    @NonNull
    public final LoadingStatusView loadingView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerDl;

    @NonNull
    public final RewardedAdPlayView rewardedAdView;

    @NonNull
    public final ToolbarView toolbar;

    @NonNull
    public final TextView tvDlEpisode;

    @NonNull
    public final TextView tvDlName;

    @NonNull
    public final TextView tvDlProgress;

    @NonNull
    public final TextView tvSpace;

    /**
     * Parameters follow the fields' alphabetical order rather than the slot order the subclass
     * uses, so callers must match each argument by name. _localFieldCount tells ViewDataBinding
     * how many observable fields to track.
     */
    public FragmentDlDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAll
        , Button btnDelete
        , View divider
        , RelativeLayout fragmentRunning
        , ImageView ivDlTip
        , LinearLayout layoutEdit
        , LoadingStatusView loadingView
        , ProgressBar progressBar
        , RecyclerView recyclerDl
        , RewardedAdPlayView rewardedAdView
        , ToolbarView toolbar
        , TextView tvDlEpisode
        , TextView tvDlName
        , TextView tvDlProgress
        , TextView tvSpace
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAll = btnAll;
        this.btnDelete = btnDelete;
        this.divider = divider;
        this.fragmentRunning = fragmentRunning;
        this.ivDlTip = ivDlTip;
        this.layoutEdit = layoutEdit;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.recyclerDl = recyclerDl;
        this.rewardedAdView = rewardedAdView;
        this.toolbar = toolbar;
        this.tvDlEpisode = tvDlEpisode;
        this.tvDlName = tvDlName;
        this.tvDlProgress = tvDlProgress;
        this.tvSpace = tvSpace;
    }

    /**
     * Wraps a view that was already inflated; root is expected to be the top view of a
     * fragment_dl_detail layout.
     */
    public static FragmentDlDetailBinding bind(@NonNull View root) {
      return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDlDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDlDetailBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
      return (FragmentDlDetailBinding)bind(bindingComponent, root, R.layout.fragment_dl_detail);
    }
    @Deprecated
    @NonNull
    public static FragmentDlDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (FragmentDlDetailBinding)inflateInternal(inflater, R.layout.fragment_dl_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDlDetailBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDlDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (FragmentDlDetailBinding)inflateInternal(inflater, R.layout.fragment_dl_detail, null, false, component);
    }
  }
