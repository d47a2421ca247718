/*
 * Exposes typed references to 28 views of the activity_video_detail1 layout, spanning a video
 * player, a NestedScrollView holding title, description, source and episode sections, action
 * buttons, and custom widgets for recommendations, descriptions, episode lists, gold coins and
 * loading state. Static factories either inflate the layout or wrap an already inflated view. All
 * of them reach the data binding library's inflateInternal or bind with
 * R.layout.activity_video_detail1. The library returns the subclass, whose constructor extracts
 * each view from the tree and passes it up to fill these final fields. Callers then reach views
 * such as videoPlayer or recyclerEpisode directly.
 */
package com.sollano.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollano.common.widget.LoadingStatusView;
import com.sollano.main.R;
import com.sollano.main.widget.GoldCoinView;
import com.sollano.main.widget.VideoDesView;
import com.sollano.main.widget.VideoEpisodeListView;
import com.sollano.main.widget.VideoRecommendView;
import com.sollano.videoplayer.VideoPlayerView;

public abstract class ActivityVideoDetail1Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adRoot;

  @NonNull
  public final Button btnDl;

  @NonNull
  public final Button btnFavorite;

  @NonNull
  public final Button btnShare;

  /**
   * Typed as the project's GoldCoinView, so calls on it compile against that widget's own API.
   */
  @NonNull
  public final GoldCoinView goldCoinView;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final ImageView ivSourceTip;

  @NonNull
  public final RelativeLayout linearController;

  @NonNull
  public final LinearLayout linearDes;

  /**
   * Typed as LoadingStatusView from the common module rather than a plain View.
   */
  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final RecyclerView recyclerEpisode;

  @NonNull
  public final RecyclerView recyclerSource;

  @NonNull
  public final RelativeLayout relativeEpisode;

  @NonNull
  public final RelativeLayout relativeSource;

  /**
   * Stored as an androidx NestedScrollView, so code using this field relies on that class, not on
   * the framework ScrollView.
   */
  @NonNull
  public final NestedScrollView scrollVideo;

  @NonNull
  public final TextView tvEpisode;

  @NonNull
  public final TextView tvEpisodeTip;

  @NonNull
  public final TextView tvInfoDes;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvUpdateProgress;

  @NonNull
  public final VideoDesView videoDesView;

  @NonNull
  public final VideoEpisodeListView videoEpisodeListView;

  @NonNull
  public final RelativeLayout videoGoldCoin;

  @NonNull
  public final RelativeLayout videoInfoContainer;

  /**
   * The player widget comes from the videoplayer module; it is the first id-mapped view, slot 1,
   * in the subclass.
   */
  @NonNull
  public final VideoPlayerView videoPlayer;

  @NonNull
  public final VideoRecommendView videoRecommendView;

  /**
   * Declared only as View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View viewDes;

  /**
   * The 28 view parameters follow the alphabetical order of the field names, from adRoot to
   * viewDes, and the subclass passes its slots in that same order. Many parameters share a type:
   * there are six RelativeLayouts, six TextViews, three Buttons and two RecyclerViews. Swapping
   * two of them, such as recyclerEpisode and recyclerSource, would compile but would point each
   * field at the wrong view.
   */
  public ActivityVideoDetail1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adRoot, Button btnDl, Button btnFavorite, Button btnShare,
      GoldCoinView goldCoinView, ImageView ivSource, ImageView ivSourceTip,
      RelativeLayout linearController, LinearLayout linearDes, LoadingStatusView loadingView,
      RecyclerView recyclerEpisode, RecyclerView recyclerSource, RelativeLayout relativeEpisode,
      RelativeLayout relativeSource, NestedScrollView scrollVideo, TextView tvEpisode,
      TextView tvEpisodeTip, TextView tvInfoDes, TextView tvInfoTitle, TextView tvSource,
      TextView tvUpdateProgress, VideoDesView videoDesView,
      VideoEpisodeListView videoEpisodeListView, RelativeLayout videoGoldCoin,
      RelativeLayout videoInfoContainer, VideoPlayerView videoPlayer,
      VideoRecommendView videoRecommendView, View viewDes) {
    // The parent must be constructed before any field is assigned; _localFieldCount sizes the
    // library's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.adRoot = adRoot;
    this.btnDl = btnDl;
    this.btnFavorite = btnFavorite;
    this.btnShare = btnShare;
    this.goldCoinView = goldCoinView;
    this.ivSource = ivSource;
    this.ivSourceTip = ivSourceTip;
    this.linearController = linearController;
    this.linearDes = linearDes;
    this.loadingView = loadingView;
    this.recyclerEpisode = recyclerEpisode;
    this.recyclerSource = recyclerSource;
    this.relativeEpisode = relativeEpisode;
    this.relativeSource = relativeSource;
    this.scrollVideo = scrollVideo;
    this.tvEpisode = tvEpisode;
    this.tvEpisodeTip = tvEpisodeTip;
    this.tvInfoDes = tvInfoDes;
    this.tvInfoTitle = tvInfoTitle;
    this.tvSource = tvSource;
    this.tvUpdateProgress = tvUpdateProgress;
    this.videoDesView = videoDesView;
    this.videoEpisodeListView = videoEpisodeListView;
    this.videoGoldCoin = videoGoldCoin;
    this.videoInfoContainer = videoInfoContainer;
    this.videoPlayer = videoPlayer;
    this.videoRecommendView = videoRecommendView;
    this.viewDes = viewDes;
  }

  @NonNull
  public static ActivityVideoDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result has no container layout params and must be attached
    // by the caller, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityVideoDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the overload below, so the layout id appears in just
    // two places.
    return (ActivityVideoDetail1Binding)ViewDataBinding.<ActivityVideoDetail1Binding>inflateInternal(inflater, R.layout.activity_video_detail1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityVideoDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null root and attachToRoot set to false, whatever component is given.
    return (ActivityVideoDetail1Binding)ViewDataBinding.<ActivityVideoDetail1Binding>inflateInternal(inflater, R.layout.activity_video_detail1, null, false, component);
  }

  public static ActivityVideoDetail1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityVideoDetail1Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_video_detail1. The cast assumes the library maps
    // that layout to this binding type.
    return (ActivityVideoDetail1Binding)bind(component, view, R.layout.activity_video_detail1);
  }
}
