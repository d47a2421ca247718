/*
 * Data binding mapper for this module's two layouts, view_download_loading and view_loading.
 * getDataBinder turns a layout resource id into a local code through INTERNAL_LAYOUT_ID_LOOKUP,
 * then checks the root view's tag before creating the matching binding class. getLayoutId does the
 * reverse, from tag to resource id. collectDependencies returns the base adapters' mapper and the
 * retrofit module's mapper to be consulted as well.
 */
package com.sollano.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollano.common.databinding.ViewDownloadLoadingBindingImpl;
import com.sollano.common.databinding.ViewLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_VIEWDOWNLOADLOADING = 1;

  public static final int LAYOUT_VIEWLOADING = 2;

  /**
   * Keys are layout resource ids and values are the local codes above. SparseIntArray returns 0
   * for unknown ids, which getDataBinder treats as not found.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_download_loading, LAYOUT_VIEWDOWNLOADLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading, LAYOUT_VIEWLOADING);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollano.retrofit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view with no tag cannot be matched to its layout variant, so this throws rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWDOWNLOADLOADING: {
          // Only the _0 tag is accepted for each layout. Any other tag throws
          // IllegalArgumentException naming the tag received.
          if ("layout/view_download_loading_0".equals(tag)) {
            return new ViewDownloadLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_download_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOADING: {
          if ("layout/view_loading_0".equals(tag)) {
            return new ViewLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
        }
      }
    }
    // Layouts missing from the lookup return null.
    return null;
  }

  /**
   * The multi-view form checks the first view's tag but has no cases, so it returns null for every
   * layout once a tag is present.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns 0 for a null or unknown tag; otherwise returns the resource id from
   * InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 (_all) is mapped; other BR ids return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/view_download_loading_0", R.layout.view_download_loading);
      sKeys.put("layout/view_loading_0", R.layout.view_loading);
    }
  }
}
