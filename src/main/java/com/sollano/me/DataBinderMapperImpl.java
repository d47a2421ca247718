/*
 * Resolves this module's layouts to their data binding classes in two steps. getLayoutId turns a
 * view's string tag into an R.layout resource id. getDataBinder maps that resource id to a small
 * local number, checks the root view's tag against the one expected string, and constructs the
 * matching binding class. Layouts not listed here give 0 or null rather than an exception, and
 * collectDependencies names the mappers of three other modules. Three static tables back all of
 * this, INTERNAL_LAYOUT_ID_LOOKUP, InnerLayoutIdLookup and InnerBrLookup, each filled in a static
 * initializer when its class is first loaded.
 */
package com.sollano.me;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollano.me.databinding.ActivityCategoryBindingImpl;
import com.sollano.me.databinding.ActivityDataPathBindingImpl;
import com.sollano.me.databinding.ActivityFeedbackBindingImpl;
import com.sollano.me.databinding.ActivityForgetBindingImpl;
import com.sollano.me.databinding.ActivityHistoryBindingImpl;
import com.sollano.me.databinding.ActivityLoginBindingImpl;
import com.sollano.me.databinding.ActivityRegisterBindingImpl;
import com.sollano.me.databinding.ActivityRegisterMainBindingImpl;
import com.sollano.me.databinding.ActivitySearchBindingImpl;
import com.sollano.me.databinding.ActivitySettingsBindingImpl;
import com.sollano.me.databinding.ActivityStoreBindingImpl;
import com.sollano.me.databinding.ActivityUserAgreementBindingImpl;
import com.sollano.me.databinding.FragmentLoginBindingImpl;
import com.sollano.me.databinding.FragmentSearchDefaultBindingImpl;
import com.sollano.me.databinding.FragmentSearchResultBindingImpl;
import com.sollano.me.databinding.FragmentVagueSearchBindingImpl;
import com.sollano.me.databinding.ItemCategoryBindingImpl;
import com.sollano.me.databinding.ItemCategoryEmptyBindingImpl;
import com.sollano.me.databinding.ItemCategorySearchKeyBindingImpl;
import com.sollano.me.databinding.ItemEmptyBindingImpl;
import com.sollano.me.databinding.ItemFeedbackEmptyBindingImpl;
import com.sollano.me.databinding.ItemFeedbackMeBindingImpl;
import com.sollano.me.databinding.ItemFeedbackSysBindingImpl;
import com.sollano.me.databinding.ItemHistoryPlayBindingImpl;
import com.sollano.me.databinding.ItemHotSearchBindingImpl;
import com.sollano.me.databinding.ItemSearchResultBindingImpl;
import com.sollano.me.databinding.ItemSearchResultVideoBindingImpl;
import com.sollano.me.databinding.ItemStorePlayBindingImpl;
import com.sollano.me.databinding.ItemVagueBindingImpl;
import com.sollano.me.databinding.LayoutLoginTitleBindingImpl;
import com.sollano.me.databinding.LayoutNoAdBindingImpl;
import com.sollano.me.databinding.SearchToolbarBindingImpl;
import com.sollano.me.databinding.ViewCategoryKeyBindingImpl;
import com.sollano.me.databinding.ViewSearchToolbarBindingImpl;
import com.sollano.me.databinding.ViewToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 35, one per layout this mapper knows. 0 is never
   * used because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as an
   * unknown layout.
   */
  public static final int LAYOUT_ACTIVITYCATEGORY = 1;

  public static final int LAYOUT_ACTIVITYDATAPATH = 2;

  public static final int LAYOUT_ACTIVITYFEEDBACK = 3;

  public static final int LAYOUT_ACTIVITYFORGET = 4;

  public static final int LAYOUT_ACTIVITYHISTORY = 5;

  public static final int LAYOUT_ACTIVITYLOGIN = 6;

  public static final int LAYOUT_ACTIVITYREGISTER = 7;

  public static final int LAYOUT_ACTIVITYREGISTERMAIN = 8;

  public static final int LAYOUT_ACTIVITYSEARCH = 9;

  public static final int LAYOUT_ACTIVITYSETTINGS = 10;

  public static final int LAYOUT_ACTIVITYSTORE = 11;

  public static final int LAYOUT_ACTIVITYUSERAGREEMENT = 12;

  public static final int LAYOUT_FRAGMENTLOGIN = 13;

  public static final int LAYOUT_FRAGMENTSEARCHDEFAULT = 14;

  public static final int LAYOUT_FRAGMENTSEARCHRESULT = 15;

  public static final int LAYOUT_FRAGMENTVAGUESEARCH = 16;

  public static final int LAYOUT_ITEMCATEGORY = 17;

  public static final int LAYOUT_ITEMCATEGORYEMPTY = 18;

  public static final int LAYOUT_ITEMCATEGORYSEARCHKEY = 19;

  public static final int LAYOUT_ITEMEMPTY = 20;

  public static final int LAYOUT_ITEMFEEDBACKEMPTY = 21;

  public static final int LAYOUT_ITEMFEEDBACKME = 22;

  public static final int LAYOUT_ITEMFEEDBACKSYS = 23;

  public static final int LAYOUT_ITEMHISTORYPLAY = 24;

  public static final int LAYOUT_ITEMHOTSEARCH = 25;

  public static final int LAYOUT_ITEMSEARCHRESULT = 26;

  public static final int LAYOUT_ITEMSEARCHRESULTVIDEO = 27;

  public static final int LAYOUT_ITEMSTOREPLAY = 28;

  public static final int LAYOUT_ITEMVAGUE = 29;

  public static final int LAYOUT_LAYOUTLOGINTITLE = 30;

  public static final int LAYOUT_LAYOUTNOAD = 31;

  public static final int LAYOUT_SEARCHTOOLBAR = 32;

  public static final int LAYOUT_VIEWCATEGORYKEY = 33;

  public static final int LAYOUT_VIEWSEARCHTOOLBAR = 34;

  /**
   * The highest local number, 35, matches the count of entries put into both lookup tables below.
   */
  public static final int LAYOUT_VIEWTOOLBAR = 35;

  /**
   * Maps a build-assigned R.layout resource id to the local number declared above; the initial
   * capacity of 35 matches the 35 puts in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Each put pairs a resource id with its local number, which lets getDataBinder switch on the
    // fixed constants declared above rather than on the resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category, LAYOUT_ACTIVITYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_path, LAYOUT_ACTIVITYDATAPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget, LAYOUT_ACTIVITYFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_main, LAYOUT_ACTIVITYREGISTERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store, LAYOUT_ACTIVITYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_agreement, LAYOUT_ACTIVITYUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_default, LAYOUT_FRAGMENTSEARCHDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vague_search, LAYOUT_FRAGMENTVAGUESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_empty, LAYOUT_ITEMCATEGORYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_search_key, LAYOUT_ITEMCATEGORYSEARCHKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_empty, LAYOUT_ITEMFEEDBACKEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_me, LAYOUT_ITEMFEEDBACKME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_sys, LAYOUT_ITEMFEEDBACKSYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_play, LAYOUT_ITEMHISTORYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_search, LAYOUT_ITEMHOTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_video, LAYOUT_ITEMSEARCHRESULTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_play, LAYOUT_ITEMSTOREPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vague, LAYOUT_ITEMVAGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_title, LAYOUT_LAYOUTLOGINTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_ad, LAYOUT_LAYOUTNOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_toolbar, LAYOUT_SEARCHTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_category_key, LAYOUT_VIEWCATEGORYKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_toolbar, LAYOUT_VIEWSEARCHTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar, LAYOUT_VIEWTOOLBAR);
  }

  /**
   * Lists the mappers of three other modules, the base adapters library plus the common and
   * retrofit packages, building new instances on each call; the capacity of 3 matches the three
   * adds. Layouts and ids of those modules are not handled by this class.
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
   * Looks the property id up in InnerBrLookup. Only ids 0 and 1 are stored, and SparseArray.get
   * returns null for any other key, so for example convertBrIdToString(5) gives null.
   */
  @Override
  public String convertBrIdToString(int brId) {
    return InnerBrLookup.sKeys.get(brId);
  }

  /**
   * Builds the binding for a single root view. layoutId is a resource id and is first translated
   * to a local number. A layout outside this module's table returns null, while a known layout
   * whose root tag is missing or does not match throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id never put into the table, such as a layout from a dependency module, yields 0
    // here, fails the test below and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper, so an untagged
      // view of a foreign layout still yields null rather than an exception.
      final Object tag = view.getTag();
      // A missing tag raises a plain RuntimeException, distinct from the IllegalArgumentException
      // thrown by the cases below for a tag of the wrong value.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number put in INTERNAL_LAYOUT_ID_LOOKUP has a case here, so a positive id
      // always ends in either a new binding or an IllegalArgumentException; there is no default
      // branch.
      switch(localizedLayoutId) {
        // Worked example: for R.layout.activity_category the lookup gives 1, the tag must equal
        // exactly layout/activity_category_0, and a new ActivityCategoryBindingImpl is built from
        // the component and the view.
        case  LAYOUT_ACTIVITYCATEGORY: {
          if("layout/activity_category_0".equals(tag)) {
            return new ActivityCategoryBindingImpl(component, view);
          }
          // The comparison is exact string equality with the constant on the left, so a tag that
          // is not a String, or the same name with another suffix, lands here; the message
          // includes the tag received.
          throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATAPATH: {
          if("layout/activity_data_path_0".equals(tag)) {
            return new ActivityDataPathBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_data_path is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGET: {
          if("layout/activity_forget_0".equals(tag)) {
            return new ActivityForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        // LAYOUT_ACTIVITYLOGIN is 6, and the expected tag layout/activity_login_0 is the same key
        // that InnerLayoutIdLookup maps to R.layout.activity_login, so getLayoutId and this check
        // agree on one string.
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERMAIN: {
          if("layout/activity_register_main_0".equals(tag)) {
            return new ActivityRegisterMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORE: {
          if("layout/activity_store_0".equals(tag)) {
            return new ActivityStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERAGREEMENT: {
          if("layout/activity_user_agreement_0".equals(tag)) {
            return new ActivityUserAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHDEFAULT: {
          if("layout/fragment_search_default_0".equals(tag)) {
            return new FragmentSearchDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_default is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVAGUESEARCH: {
          if("layout/fragment_vague_search_0".equals(tag)) {
            return new FragmentVagueSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vague_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYEMPTY: {
          if("layout/item_category_empty_0".equals(tag)) {
            return new ItemCategoryEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYSEARCHKEY: {
          if("layout/item_category_search_key_0".equals(tag)) {
            return new ItemCategorySearchKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_search_key is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTY: {
          if("layout/item_empty_0".equals(tag)) {
            return new ItemEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKEMPTY: {
          if("layout/item_feedback_empty_0".equals(tag)) {
            return new ItemFeedbackEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKME: {
          if("layout/item_feedback_me_0".equals(tag)) {
            return new ItemFeedbackMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKSYS: {
          if("layout/item_feedback_sys_0".equals(tag)) {
            return new ItemFeedbackSysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_sys is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYPLAY: {
          if("layout/item_history_play_0".equals(tag)) {
            return new ItemHistoryPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTSEARCH: {
          if("layout/item_hot_search_0".equals(tag)) {
            return new ItemHotSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULT: {
          if("layout/item_search_result_0".equals(tag)) {
            return new ItemSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULTVIDEO: {
          if("layout/item_search_result_video_0".equals(tag)) {
            return new ItemSearchResultVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOREPLAY: {
          if("layout/item_store_play_0".equals(tag)) {
            return new ItemStorePlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVAGUE: {
          if("layout/item_vague_0".equals(tag)) {
            return new ItemVagueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vague is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGINTITLE: {
          if("layout/layout_login_title_0".equals(tag)) {
            return new LayoutLoginTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOAD: {
          if("layout/layout_no_ad_0".equals(tag)) {
            return new LayoutNoAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHTOOLBAR: {
          if("layout/search_toolbar_0".equals(tag)) {
            return new SearchToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCATEGORYKEY: {
          if("layout/view_category_key_0".equals(tag)) {
            return new ViewCategoryKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_category_key is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEARCHTOOLBAR: {
          if("layout/view_search_toolbar_0".equals(tag)) {
            return new ViewSearchToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOOLBAR: {
          if("layout/view_toolbar_0".equals(tag)) {
            return new ViewToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is absent from INTERNAL_LAYOUT_ID_LOOKUP; every known
    // layout has either returned or thrown above.
    return null;
  }

  /**
   * The reverse direction of the tag check: turns a root view tag string into its R.layout
   * resource id. A null tag or any string not listed in InnerLayoutIdLookup gives 0, so for
   * example layout/item_vague_1 gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag receives below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout whose root is several views. It returns null for a null or empty array
   * and throws when a known layout's first view has no tag. Every other input also ends in null,
   * because this method has no per-layout cases and builds no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both a foreign layout and a known layout with a tagged first view end here with null.
    return null;
  }

  /**
   * Static holder for the property id to name table read by convertBrIdToString. As a nested
   * class, its table is built when the class is first used, not when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * Keys are property ids and values are their names; the two puts below are the only entries,
     * which matches the capacity of 2.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "title");
    }
  }

  /**
   * Holds the tag string to resource id table read by getLayoutId. The keys are the same 35
   * strings that getDataBinder compares tags against, each formed from layout/, the layout name
   * and _0.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Every value is an R.layout id that is also a key of INTERNAL_LAYOUT_ID_LOOKUP, so a tag
     * resolved here can be passed on to getDataBinder and reach a matching case.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // HashMap.put replaces the earlier value for a repeated key, so each tag string must stay
      // unique for every tag to resolve to exactly one layout.
      sKeys.put("layout/activity_category_0", R.layout.activity_category);
      sKeys.put("layout/activity_data_path_0", R.layout.activity_data_path);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_forget_0", R.layout.activity_forget);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_main_0", R.layout.activity_register_main);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_store_0", R.layout.activity_store);
      sKeys.put("layout/activity_user_agreement_0", R.layout.activity_user_agreement);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_search_default_0", R.layout.fragment_search_default);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_vague_search_0", R.layout.fragment_vague_search);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_category_empty_0", R.layout.item_category_empty);
      sKeys.put("layout/item_category_search_key_0", R.layout.item_category_search_key);
      sKeys.put("layout/item_empty_0", R.layout.item_empty);
      sKeys.put("layout/item_feedback_empty_0", R.layout.item_feedback_empty);
      sKeys.put("layout/item_feedback_me_0", R.layout.item_feedback_me);
      sKeys.put("layout/item_feedback_sys_0", R.layout.item_feedback_sys);
      sKeys.put("layout/item_history_play_0", R.layout.item_history_play);
      sKeys.put("layout/item_hot_search_0", R.layout.item_hot_search);
      sKeys.put("layout/item_search_result_0", R.layout.item_search_result);
      sKeys.put("layout/item_search_result_video_0", R.layout.item_search_result_video);
      sKeys.put("layout/item_store_play_0", R.layout.item_store_play);
      sKeys.put("layout/item_vague_0", R.layout.item_vague);
      sKeys.put("layout/layout_login_title_0", R.layout.layout_login_title);
      sKeys.put("layout/layout_no_ad_0", R.layout.layout_no_ad);
      sKeys.put("layout/search_toolbar_0", R.layout.search_toolbar);
      sKeys.put("layout/view_category_key_0", R.layout.view_category_key);
      sKeys.put("layout/view_search_toolbar_0", R.layout.view_search_toolbar);
      sKeys.put("layout/view_toolbar_0", R.layout.view_toolbar);
    }
  }
}
