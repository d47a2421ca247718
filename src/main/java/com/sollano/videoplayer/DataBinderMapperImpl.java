/*
 * Resolves the data-binding class for each of this module's layouts. getLayoutId turns a root
 * view's tag, such as "layout/view_exoplayer_0", into an R.layout id through InnerLayoutIdLookup.
 * getDataBinder maps that R.layout id to a small local id through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the view's tag again and builds the matching binding class. Layouts this mapper does not
 * know give 0 or null, so they can only be served by the mappers returned from
 * collectDependencies. convertBrIdToString turns binding variable ids back into their names.
 */
package com.sollano.videoplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollano.videoplayer.databinding.ActivityVideo1BindingImpl;
import com.sollano.videoplayer.databinding.ActvivityVideoTestBindingImpl;
import com.sollano.videoplayer.databinding.LayoutJvzdBindingImpl;
import com.sollano.videoplayer.databinding.VideoRightControllerBindingImpl;
import com.sollano.videoplayer.databinding.ViewExoplayerBindingImpl;
import com.sollano.videoplayer.databinding.ViewLiveControlBindingImpl;
import com.sollano.videoplayer.databinding.ViewLiveVideoPlayerBindingImpl;
import com.sollano.videoplayer.databinding.ViewVideoControlBindingImpl;
import com.sollano.videoplayer.databinding.ViewVideoControlClipBindingImpl;
import com.sollano.videoplayer.databinding.ViewVideoPlayerBindingImpl;
import com.sollano.videoplayer.databinding.ViewVideoPlayerClipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The local ids start at 1, not 0, because 0 is what the lookup returns for an unknown layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_ACTIVITYVIDEO1 = 1;

  public static final int LAYOUT_ACTVIVITYVIDEOTEST = 2;

  public static final int LAYOUT_LAYOUTJVZD = 3;

  public static final int LAYOUT_VIDEORIGHTCONTROLLER = 4;

  public static final int LAYOUT_VIEWEXOPLAYER = 5;

  public static final int LAYOUT_VIEWLIVECONTROL = 6;

  public static final int LAYOUT_VIEWLIVEVIDEOPLAYER = 7;

  public static final int LAYOUT_VIEWVIDEOCONTROL = 8;

  public static final int LAYOUT_VIEWVIDEOCONTROLCLIP = 9;

  public static final int LAYOUT_VIEWVIDEOPLAYER = 10;

  public static final int LAYOUT_VIEWVIDEOPLAYERCLIP = 11;

  /**
   * Maps each R.layout id to one of the local LAYOUT_ constants; its capacity of 11 equals the
   * number of entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video1, LAYOUT_ACTIVITYVIDEO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvivity_video_test, LAYOUT_ACTVIVITYVIDEOTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_jvzd, LAYOUT_LAYOUTJVZD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_right_controller, LAYOUT_VIDEORIGHTCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_exoplayer, LAYOUT_VIEWEXOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_control, LAYOUT_VIEWLIVECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_video_player, LAYOUT_VIEWLIVEVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_control, LAYOUT_VIEWVIDEOCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_control_clip, LAYOUT_VIEWVIDEOCONTROLCLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_player, LAYOUT_VIEWVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_player_clip, LAYOUT_VIEWVIDEOPLAYERCLIP);
  }

  /**
   * Lists the mappers of the base adapters library and the common and retrofit modules, since this
   * mapper returns null for any layout outside its own table.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollano.common.DataBinderMapperImpl());
    result.add(new com.sollano.retrofit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view, or returns null when layoutId is not one of this
   * module's layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so an unknown layoutId fails the check below
    // and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; a known layout whose root has no tag is an error,
      // not a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag "layout/<layout name>_0" and otherwise throws
      // IllegalArgumentException with the tag it received. For example, local id 5 with tag
      // "layout/view_exoplayer_0" yields a ViewExoplayerBindingImpl, but the same id with any
      // other tag throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIDEO1: {
          if ("layout/activity_video1_0".equals(tag)) {
            return new ActivityVideo1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVIVITYVIDEOTEST: {
          if ("layout/actvivity_video_test_0".equals(tag)) {
            return new ActvivityVideoTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvivity_video_test is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTJVZD: {
          if ("layout/layout_jvzd_0".equals(tag)) {
            return new LayoutJvzdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_jvzd is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEORIGHTCONTROLLER: {
          if ("layout/video_right_controller_0".equals(tag)) {
            return new VideoRightControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_right_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEXOPLAYER: {
          if ("layout/view_exoplayer_0".equals(tag)) {
            return new ViewExoplayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_exoplayer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLIVECONTROL: {
          if ("layout/view_live_control_0".equals(tag)) {
            return new ViewLiveControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_live_control is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLIVEVIDEOPLAYER: {
          if ("layout/view_live_video_player_0".equals(tag)) {
            return new ViewLiveVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_live_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOCONTROL: {
          if ("layout/view_video_control_0".equals(tag)) {
            return new ViewVideoControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_control is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOCONTROLCLIP: {
          if ("layout/view_video_control_clip_0".equals(tag)) {
            return new ViewVideoControlClipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_control_clip is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOPLAYER: {
          if ("layout/view_video_player_0".equals(tag)) {
            // This binding's constructor takes an array of root views, so the single view is
            // wrapped in a one-element array. The array overload below builds the same class.
            return new ViewVideoPlayerBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOPLAYERCLIP: {
          if ("layout/view_video_player_clip_0".equals(tag)) {
            return new ViewVideoPlayerClipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_player_clip is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; every known local id either
    // returns a binding or throws.
    return null;
  }

  /**
   * Returns the R.layout id registered for a tag, or 0 when the tag is null or not registered. For
   * example, "layout/layout_jvzd_0" gives R.layout.layout_jvzd.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for a missing key, so ids not put into InnerBrLookup give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a binding from several root views. Only the first view's tag is checked, and only
   * view_video_player is handled here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Known layouts other than view_video_player match no case and end in the null below, unlike
      // the single-view overload, which handles all eleven.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWVIDEOPLAYER: {
          if ("layout/view_video_player_0".equals(tag)) {
            return new ViewVideoPlayerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_video_player is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Holds the reverse mapping used by convertBrIdToString, with two entries.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "title");
    }
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId. Its keys must stay identical to the tag
   * strings checked in getDataBinder; otherwise a tag could resolve to a layout whose binding then
   * rejects that same tag.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_video1_0", R.layout.activity_video1);
      sKeys.put("layout/actvivity_video_test_0", R.layout.actvivity_video_test);
      sKeys.put("layout/layout_jvzd_0", R.layout.layout_jvzd);
      sKeys.put("layout/video_right_controller_0", R.layout.video_right_controller);
      sKeys.put("layout/view_exoplayer_0", R.layout.view_exoplayer);
      sKeys.put("layout/view_live_control_0", R.layout.view_live_control);
      sKeys.put("layout/view_live_video_player_0", R.layout.view_live_video_player);
      sKeys.put("layout/view_video_control_0", R.layout.view_video_control);
      sKeys.put("layout/view_video_control_clip_0", R.layout.view_video_control_clip);
      sKeys.put("layout/view_video_player_0", R.layout.view_video_player);
      sKeys.put("layout/view_video_player_clip_0", R.layout.view_video_player_clip);
    }
  }
}
