/*
 * Declares typed references to the nine views with ids in activity_feedback, among them the input
 * field, send text, list, title bar and a loading view. Static bind and inflate factories all
 * resolve to R.layout.activity_feedback. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * ViewDataBinding.bind or inflateInternal and cast. The constructor receives the views already
 * resolved.
 */
package com.sollano.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollano.common.widget.LoadingStatusView;
import com.sollano.me.R;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText feedbackInputEt;

  @NonNull
  public final LinearLayout feedbackInputLl;

  @NonNull
  public final RecyclerView feedbackRc;

  @NonNull
  public final TextView feedbackSendTv;

  @NonNull
  public final RelativeLayout feedbackTitleRl;

  /**
   * ibBack and lineView are plain View, so only View methods are available on them without a cast.
   */
  @NonNull
  public final View ibBack;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final View lineView;

  @NonNull
  public final LoadingStatusView loadingView;

  /**
   * Each field is final and assigned once; the views arrive already resolved, so the order of
   * arguments must match the field types.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText feedbackInputEt, LinearLayout feedbackInputLl, RecyclerView feedbackRc,
      TextView feedbackSendTv, RelativeLayout feedbackTitleRl, View ibBack,
      RelativeLayout layoutBack, View lineView, LoadingStatusView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackInputEt = feedbackInputEt;
    this.feedbackInputLl = feedbackInputLl;
    this.feedbackRc = feedbackRc;
    this.feedbackSendTv = feedbackSendTv;
    this.feedbackTitleRl = feedbackTitleRl;
    this.ibBack = ibBack;
    this.layoutBack = layoutBack;
    this.lineView = lineView;
    this.loadingView = loadingView;
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view from this layout; the cast assumes that layout.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives layout params, and attachToRoot true also adds the view to it.
    return (ActivityFeedbackBinding)inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root.
    return (ActivityFeedbackBinding)inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }
}
