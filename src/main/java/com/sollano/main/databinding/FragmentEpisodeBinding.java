/*
 * Keeps the back button, episode list, a RelativeLayout and the title text of the fragment_episode
 * layout as final fields, and provides bind and inflate factories for R.layout.fragment_episode.
 * The factories delegate to ViewDataBinding.bind or inflateInternal and cast the result, supplying
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollano.main.R;

public abstract class FragmentEpisodeBinding extends ViewDataBinding {

    @NonNull
    public final Button btnBack;

    @NonNull
    public final RecyclerView recyclerEpisode;

    /**
     * This field named root is a view from the layout. It is neither the _root passed to the
     * constructor nor the root parameter of bind and inflate.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView tvInfoTitle;

    /**
     * Inside the constructor, root is the parameter and this.root is the field, so the assignment
     * needs the this prefix.
     */
    public FragmentEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnBack
        , RecyclerView recyclerEpisode
        , RelativeLayout root
        , TextView tvInfoTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.recyclerEpisode = recyclerEpisode;
        this.root = root;
        this.tvInfoTitle = tvInfoTitle;
    }

    /**
     * The root argument here is the view to wrap and has nothing to do with the root field.
     */
    public static FragmentEpisodeBinding bind(@NonNull View root) {
      return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEpisodeBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
      return (FragmentEpisodeBinding)bind(bindingComponent, root, R.layout.fragment_episode);
    }
    @Deprecated
    @NonNull
    public static FragmentEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (FragmentEpisodeBinding)inflateInternal(inflater, R.layout.fragment_episode, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Inflates with a null parent and false, leaving the caller to attach the result.
      return (FragmentEpisodeBinding)inflateInternal(inflater, R.layout.fragment_episode, null, false, component);
    }
  }
