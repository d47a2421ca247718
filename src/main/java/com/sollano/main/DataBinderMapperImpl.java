/*
 * Connects this module's data-binding layouts to their binding classes under the androidx
 * DataBinderMapper contract. getDataBinder turns a layout resource id into a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP, switches on that number, checks the root view's tag against
 * the expected "layout/<name>_0" string, and builds the matching binding. getLayoutId goes the
 * other way, from such a tag back to the resource id, through InnerLayoutIdLookup.
 * convertBrIdToString names bindable-property ids through InnerBrLookup. Unknown input yields null
 * or 0, and collectDependencies supplies the other modules' mappers that can answer instead.
 */
package com.sollano.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollano.main.databinding.AcitivityTestBindingImpl;
import com.sollano.main.databinding.ActivityLivePlayBindingImpl;
import com.sollano.main.databinding.ActivityMainBindingImpl;
import com.sollano.main.databinding.ActivityMuBindingImpl;
import com.sollano.main.databinding.ActivitySearchTvBindingImpl;
import com.sollano.main.databinding.ActivityVideoDetail1BindingImpl;
import com.sollano.main.databinding.ActivityVideoDownloadBindingImpl;
import com.sollano.main.databinding.ActivityWebPlayBindingImpl;
import com.sollano.main.databinding.DialogShareBindingImpl;
import com.sollano.main.databinding.FragmentClipNewBindingImpl;
import com.sollano.main.databinding.FragmentClipVideoBindingImpl;
import com.sollano.main.databinding.FragmentDlDetailBindingImpl;
import com.sollano.main.databinding.FragmentDlFinishBindingImpl;
import com.sollano.main.databinding.FragmentDownloadingBindingImpl;
import com.sollano.main.databinding.FragmentEpisodeBindingImpl;
import com.sollano.main.databinding.FragmentHomeBindingImpl;
import com.sollano.main.databinding.FragmentHomeOtherBindingImpl;
import com.sollano.main.databinding.FragmentHomeTab2BindingImpl;
import com.sollano.main.databinding.FragmentHomeTabBindingImpl;
import com.sollano.main.databinding.FragmentLiveListBindingImpl;
import com.sollano.main.databinding.FragmentMeBindingImpl;
import com.sollano.main.databinding.FragmentNewClipTabBindingImpl;
import com.sollano.main.databinding.FragmentTabClipVideoBindingImpl;
import com.sollano.main.databinding.FragmentTabLiveBindingImpl;
import com.sollano.main.databinding.FragmentVarifyListBindingImpl;
import com.sollano.main.databinding.ItemClipAdBindingImpl;
import com.sollano.main.databinding.ItemClipAdFinishBindingImpl;
import com.sollano.main.databinding.ItemClipFullAdFinishBindingImpl;
import com.sollano.main.databinding.ItemClipFullBindingImpl;
import com.sollano.main.databinding.ItemClipNewBindingImpl;
import com.sollano.main.databinding.ItemEpisodeAlbumBindingImpl;
import com.sollano.main.databinding.ItemEpisodeVarifyBindingImpl;
import com.sollano.main.databinding.ItemHomeListBigJumpBindingImpl;
import com.sollano.main.databinding.ItemHomeListLittleJumpBindingImpl;
import com.sollano.main.databinding.ItemHomeTabAdBindingImpl;
import com.sollano.main.databinding.ItemHomeTabBannerBindingImpl;
import com.sollano.main.databinding.ItemHomeTabGrid1BindingImpl;
import com.sollano.main.databinding.ItemHomeTabGrid2BindingImpl;
import com.sollano.main.databinding.ItemHomeTabImageBindingImpl;
import com.sollano.main.databinding.ItemHomeTabImageMovieBindingImpl;
import com.sollano.main.databinding.ItemHomeTabMore1BindingImpl;
import com.sollano.main.databinding.ItemHomeTabMore2BindingImpl;
import com.sollano.main.databinding.ItemHomeTabMoreBindingImpl;
import com.sollano.main.databinding.ItemHomeTabTitleBindingImpl;
import com.sollano.main.databinding.ItemHomeTabVerticalBindingImpl;
import com.sollano.main.databinding.ItemListClipBindingImpl;
import com.sollano.main.databinding.ItemRelatedAdJumpBindingImpl;
import com.sollano.main.databinding.ItemSourceBindingImpl;
import com.sollano.main.databinding.ItemTabLiveBindingImpl;
import com.sollano.main.databinding.ItemVideoRecommendPBindingImpl;
import com.sollano.main.databinding.LayoutMeHeaderBindingImpl;
import com.sollano.main.databinding.LayoutMeToolbarBindingImpl;
import com.sollano.main.databinding.ViewVideoInfoBindingImpl;
import com.sollano.main.databinding.ViewVideoRecommendBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout here appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a key in
 * InnerLayoutIdLookup. If a layout is left out of the forward table, getDataBinder returns null
 * for it. If it has no case, the switch also falls through to null. If its tag key is missing,
 * getLayoutId returns 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
   * free to mean "not a layout of this module". Each constant is a switch case label, so two
   * constants with the same value would not compile.
   */
  public static final int LAYOUT_ACITIVITYTEST = 1;

  public static final int LAYOUT_ACTIVITYLIVEPLAY = 2;

  public static final int LAYOUT_ACTIVITYMAIN = 3;

  public static final int LAYOUT_ACTIVITYMU = 4;

  public static final int LAYOUT_ACTIVITYSEARCHTV = 5;

  public static final int LAYOUT_ACTIVITYVIDEODETAIL1 = 6;

  public static final int LAYOUT_ACTIVITYVIDEODOWNLOAD = 7;

  public static final int LAYOUT_ACTIVITYWEBPLAY = 8;

  /**
   * Going by the layout names, activity layouts take 1 to 8, the dialog takes 9, fragments take 10
   * to 25, item layouts take 26 to 50, and the layout_ and view_ layouts take 51 to 54.
   */
  public static final int LAYOUT_DIALOGSHARE = 9;

  public static final int LAYOUT_FRAGMENTCLIPNEW = 10;

  public static final int LAYOUT_FRAGMENTCLIPVIDEO = 11;

  public static final int LAYOUT_FRAGMENTDLDETAIL = 12;

  public static final int LAYOUT_FRAGMENTDLFINISH = 13;

  public static final int LAYOUT_FRAGMENTDOWNLOADING = 14;

  public static final int LAYOUT_FRAGMENTEPISODE = 15;

  public static final int LAYOUT_FRAGMENTHOME = 16;

  public static final int LAYOUT_FRAGMENTHOMEOTHER = 17;

  public static final int LAYOUT_FRAGMENTHOMETAB = 18;

  /**
   * The numbering follows the alphabetical order of the layout names rather than the import order.
   * That is why fragment_home_tab gets 18 and fragment_home_tab2 gets 19, although the tab2
   * binding is imported first.
   */
  public static final int LAYOUT_FRAGMENTHOMETAB2 = 19;

  public static final int LAYOUT_FRAGMENTLIVELIST = 20;

  public static final int LAYOUT_FRAGMENTME = 21;

  public static final int LAYOUT_FRAGMENTNEWCLIPTAB = 22;

  public static final int LAYOUT_FRAGMENTTABCLIPVIDEO = 23;

  public static final int LAYOUT_FRAGMENTTABLIVE = 24;

  public static final int LAYOUT_FRAGMENTVARIFYLIST = 25;

  public static final int LAYOUT_ITEMCLIPAD = 26;

  public static final int LAYOUT_ITEMCLIPADFINISH = 27;

  /**
   * Here too the name order decides: item_clip_full (28) sorts before item_clip_full_ad_finish
   * (29), while their imports appear in the reverse order.
   */
  public static final int LAYOUT_ITEMCLIPFULL = 28;

  public static final int LAYOUT_ITEMCLIPFULLADFINISH = 29;

  public static final int LAYOUT_ITEMCLIPNEW = 30;

  public static final int LAYOUT_ITEMEPISODEALBUM = 31;

  public static final int LAYOUT_ITEMEPISODEVARIFY = 32;

  public static final int LAYOUT_ITEMHOMELISTBIGJUMP = 33;

  public static final int LAYOUT_ITEMHOMELISTLITTLEJUMP = 34;

  public static final int LAYOUT_ITEMHOMETABAD = 35;

  public static final int LAYOUT_ITEMHOMETABBANNER = 36;

  public static final int LAYOUT_ITEMHOMETABGRID1 = 37;

  public static final int LAYOUT_ITEMHOMETABGRID2 = 38;

  public static final int LAYOUT_ITEMHOMETABIMAGE = 39;

  public static final int LAYOUT_ITEMHOMETABIMAGEMOVIE = 40;

  /**
   * item_home_tab_more sorts before more1 and more2, so it takes 41 and they take 42 and 43.
   */
  public static final int LAYOUT_ITEMHOMETABMORE = 41;

  public static final int LAYOUT_ITEMHOMETABMORE1 = 42;

  public static final int LAYOUT_ITEMHOMETABMORE2 = 43;

  public static final int LAYOUT_ITEMHOMETABTITLE = 44;

  public static final int LAYOUT_ITEMHOMETABVERTICAL = 45;

  public static final int LAYOUT_ITEMLISTCLIP = 46;

  public static final int LAYOUT_ITEMRELATEDADJUMP = 47;

  public static final int LAYOUT_ITEMSOURCE = 48;

  public static final int LAYOUT_ITEMTABLIVE = 49;

  public static final int LAYOUT_ITEMVIDEORECOMMENDP = 50;

  public static final int LAYOUT_LAYOUTMEHEADER = 51;

  public static final int LAYOUT_LAYOUTMETOOLBAR = 52;

  public static final int LAYOUT_VIEWVIDEOINFO = 53;

  /**
   * 54 is both the highest local number and the number of layouts, and it matches the initial
   * capacities given to the two layout tables.
   */
  public static final int LAYOUT_VIEWVIDEORECOMMEND = 54;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The 54 is only an
   * initial capacity; the array grows if more entries are added. The field is public and the array
   * can be changed, so any later put alters what getDataBinder finds.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Runs once during class initialization, after the array above has been created.
    // SparseIntArray keeps its keys sorted and looks them up by binary search, so the order of
    // these puts does not affect lookups. Example: this put stores R.layout.acitivity_test with 1,
    // which later selects the LAYOUT_ACITIVITYTEST case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acitivity_test, LAYOUT_ACITIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_play, LAYOUT_ACTIVITYLIVEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mu, LAYOUT_ACTIVITYMU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_tv, LAYOUT_ACTIVITYSEARCHTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_detail1, LAYOUT_ACTIVITYVIDEODETAIL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_download, LAYOUT_ACTIVITYVIDEODOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_play, LAYOUT_ACTIVITYWEBPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clip_new, LAYOUT_FRAGMENTCLIPNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clip_video, LAYOUT_FRAGMENTCLIPVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dl_detail, LAYOUT_FRAGMENTDLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dl_finish, LAYOUT_FRAGMENTDLFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloading, LAYOUT_FRAGMENTDOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_episode, LAYOUT_FRAGMENTEPISODE);
    // R.layout.fragment_home is stored with 16, so getDataBinder called with that id reaches the
    // LAYOUT_FRAGMENTHOME case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_other, LAYOUT_FRAGMENTHOMEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab, LAYOUT_FRAGMENTHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab2, LAYOUT_FRAGMENTHOMETAB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_list, LAYOUT_FRAGMENTLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_clip_tab, LAYOUT_FRAGMENTNEWCLIPTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_clip_video, LAYOUT_FRAGMENTTABCLIPVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_live, LAYOUT_FRAGMENTTABLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_varify_list, LAYOUT_FRAGMENTVARIFYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clip_ad, LAYOUT_ITEMCLIPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clip_ad_finish, LAYOUT_ITEMCLIPADFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clip_full, LAYOUT_ITEMCLIPFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clip_full_ad_finish, LAYOUT_ITEMCLIPFULLADFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clip_new, LAYOUT_ITEMCLIPNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_episode_album, LAYOUT_ITEMEPISODEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_episode_varify, LAYOUT_ITEMEPISODEVARIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_list_big_jump, LAYOUT_ITEMHOMELISTBIGJUMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_list_little_jump, LAYOUT_ITEMHOMELISTLITTLEJUMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tab_ad, LAYOUT_ITEMHOMETABAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tab_banner, LAYOUT_ITEMHOMETABBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tab_grid1, LAYOUT_ITEMHOMETABGRID1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tab_grid2, LAYOUT_ITEMHOMETABGRID2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tab_image, LAYOUT_ITEMHOMETABIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tab_image_movie, LAYOUT_ITEMHOMETABIMAGEMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tab_more, LAYOUT_ITEMHOMETABMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tab_more1, LAYOUT_ITEMHOMETABMORE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tab_more2, LAYOUT_ITEMHOMETABMORE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tab_title, LAYOUT_ITEMHOMETABTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tab_vertical, LAYOUT_ITEMHOMETABVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_clip, LAYOUT_ITEMLISTCLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_related_ad_jump, LAYOUT_ITEMRELATEDADJUMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_source, LAYOUT_ITEMSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_live, LAYOUT_ITEMTABLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_recommend_p, LAYOUT_ITEMVIDEORECOMMENDP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_me_header, LAYOUT_LAYOUTMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_me_toolbar, LAYOUT_LAYOUTMETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_info, LAYOUT_VIEWVIDEOINFO);
    // After this put all 54 local numbers are registered. A case in getDataBinder whose resource
    // id is not put here can never be reached, because the lookup would return 0 for that id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_recommend, LAYOUT_VIEWVIDEORECOMMEND);
  }

  /**
   * Builds the binding for one inflated root view. The layout must belong to this module, and the
   * view's tag must be exactly that layout's "layout/<name>_0" string. Example: layoutId
   * R.layout.item_source maps to 48, the tag "layout/item_source_0" matches, and an
   * ItemSourceBindingImpl wrapping the view is returned. With the tag "layout/item_source_1", an
   * IllegalArgumentException is thrown instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module's R.layout, or any id not put in the static block, gives
    // the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This test relies on local numbers starting at 1. A miss skips the tag check entirely and
    // goes straight to the final return null, so view is not even touched for foreign layouts.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be this module's. view must be non-null
      // at this point, since getTag is called on it directly.
      final Object tag = view.getTag();
      // A missing tag on a known layout throws a plain RuntimeException. This is a different
      // failure from a wrong tag, which throws IllegalArgumentException inside the case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the string literal against the tag, so a tag that is not a String,
      // such as an Integer, just fails equals and reaches the throw rather than causing a cast
      // error. Every case accepts only the tag ending in _0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACITIVITYTEST: {
          // This string is also the key that InnerLayoutIdLookup maps to R.layout.acitivity_test,
          // so getLayoutId and this check agree on the same tag.
          if ("layout/acitivity_test_0".equals(tag)) {
            return new AcitivityTestBindingImpl(component, view);
          }
          // Reached for any tag that does not match, including another layout's valid tag.
          // Example: "layout/activity_main_0" arriving with the acitivity_test id ends here, and
          // the message carries the received tag.
          throw new IllegalArgumentException("The tag for acitivity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEPLAY: {
          if ("layout/activity_live_play_0".equals(tag)) {
            return new ActivityLivePlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMU: {
          if ("layout/activity_mu_0".equals(tag)) {
            return new ActivityMuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHTV: {
          if ("layout/activity_search_tv_0".equals(tag)) {
            return new ActivitySearchTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEODETAIL1: {
          if ("layout/activity_video_detail1_0".equals(tag)) {
            return new ActivityVideoDetail1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_detail1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEODOWNLOAD: {
          if ("layout/activity_video_download_0".equals(tag)) {
            return new ActivityVideoDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBPLAY: {
          if ("layout/activity_web_play_0".equals(tag)) {
            return new ActivityWebPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_play is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLIPNEW: {
          if ("layout/fragment_clip_new_0".equals(tag)) {
            return new FragmentClipNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clip_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLIPVIDEO: {
          if ("layout/fragment_clip_video_0".equals(tag)) {
            return new FragmentClipVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clip_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDLDETAIL: {
          if ("layout/fragment_dl_detail_0".equals(tag)) {
            return new FragmentDlDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dl_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDLFINISH: {
          if ("layout/fragment_dl_finish_0".equals(tag)) {
            return new FragmentDlFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dl_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADING: {
          if ("layout/fragment_downloading_0".equals(tag)) {
            return new FragmentDownloadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_downloading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEPISODE: {
          if ("layout/fragment_episode_0".equals(tag)) {
            return new FragmentEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_episode is invalid. Received: " + tag);
        }
        // Worked case: R.layout.fragment_home gives 16, the tag "layout/fragment_home_0" matches,
        // and a FragmentHomeBindingImpl is returned.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEOTHER: {
          if ("layout/fragment_home_other_0".equals(tag)) {
            return new FragmentHomeOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_other is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETAB: {
          if ("layout/fragment_home_tab_0".equals(tag)) {
            return new FragmentHomeTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_tab is invalid. Received: " + tag);
        }
        // fragment_home_tab2 needs its own tag "layout/fragment_home_tab2_0". Passing the
        // fragment_home_tab tag with this layout id throws, even though the names differ only by
        // the trailing 2.
        case  LAYOUT_FRAGMENTHOMETAB2: {
          if ("layout/fragment_home_tab2_0".equals(tag)) {
            return new FragmentHomeTab2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_tab2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVELIST: {
          if ("layout/fragment_live_list_0".equals(tag)) {
            return new FragmentLiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWCLIPTAB: {
          if ("layout/fragment_new_clip_tab_0".equals(tag)) {
            return new FragmentNewClipTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_clip_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABCLIPVIDEO: {
          if ("layout/fragment_tab_clip_video_0".equals(tag)) {
            return new FragmentTabClipVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_clip_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABLIVE: {
          if ("layout/fragment_tab_live_0".equals(tag)) {
            return new FragmentTabLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVARIFYLIST: {
          if ("layout/fragment_varify_list_0".equals(tag)) {
            return new FragmentVarifyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_varify_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLIPAD: {
          if ("layout/item_clip_ad_0".equals(tag)) {
            return new ItemClipAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clip_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLIPADFINISH: {
          if ("layout/item_clip_ad_finish_0".equals(tag)) {
            return new ItemClipAdFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clip_ad_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLIPFULL: {
          if ("layout/item_clip_full_0".equals(tag)) {
            return new ItemClipFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clip_full is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLIPFULLADFINISH: {
          if ("layout/item_clip_full_ad_finish_0".equals(tag)) {
            return new ItemClipFullAdFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clip_full_ad_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLIPNEW: {
          if ("layout/item_clip_new_0".equals(tag)) {
            return new ItemClipNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clip_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPISODEALBUM: {
          if ("layout/item_episode_album_0".equals(tag)) {
            return new ItemEpisodeAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_episode_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPISODEVARIFY: {
          if ("layout/item_episode_varify_0".equals(tag)) {
            return new ItemEpisodeVarifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_episode_varify is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELISTBIGJUMP: {
          if ("layout/item_home_list_big_jump_0".equals(tag)) {
            return new ItemHomeListBigJumpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_list_big_jump is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELISTLITTLEJUMP: {
          if ("layout/item_home_list_little_jump_0".equals(tag)) {
            return new ItemHomeListLittleJumpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_list_little_jump is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETABAD: {
          if ("layout/item_home_tab_ad_0".equals(tag)) {
            return new ItemHomeTabAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tab_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETABBANNER: {
          if ("layout/item_home_tab_banner_0".equals(tag)) {
            return new ItemHomeTabBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tab_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETABGRID1: {
          if ("layout/item_home_tab_grid1_0".equals(tag)) {
            return new ItemHomeTabGrid1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tab_grid1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETABGRID2: {
          if ("layout/item_home_tab_grid2_0".equals(tag)) {
            return new ItemHomeTabGrid2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tab_grid2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETABIMAGE: {
          if ("layout/item_home_tab_image_0".equals(tag)) {
            return new ItemHomeTabImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tab_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETABIMAGEMOVIE: {
          if ("layout/item_home_tab_image_movie_0".equals(tag)) {
            return new ItemHomeTabImageMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tab_image_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETABMORE: {
          if ("layout/item_home_tab_more_0".equals(tag)) {
            return new ItemHomeTabMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tab_more is invalid. Received: " + tag);
        }
        // Each of the three more layouts has its own tag, so their views cannot be swapped between
        // these cases without triggering the throw below.
        case  LAYOUT_ITEMHOMETABMORE1: {
          if ("layout/item_home_tab_more1_0".equals(tag)) {
            return new ItemHomeTabMore1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tab_more1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETABMORE2: {
          if ("layout/item_home_tab_more2_0".equals(tag)) {
            return new ItemHomeTabMore2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tab_more2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETABTITLE: {
          if ("layout/item_home_tab_title_0".equals(tag)) {
            return new ItemHomeTabTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tab_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETABVERTICAL: {
          if ("layout/item_home_tab_vertical_0".equals(tag)) {
            return new ItemHomeTabVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tab_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTCLIP: {
          if ("layout/item_list_clip_0".equals(tag)) {
            return new ItemListClipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_clip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELATEDADJUMP: {
          if ("layout/item_related_ad_jump_0".equals(tag)) {
            return new ItemRelatedAdJumpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_related_ad_jump is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOURCE: {
          if ("layout/item_source_0".equals(tag)) {
            return new ItemSourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_source is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABLIVE: {
          if ("layout/item_tab_live_0".equals(tag)) {
            return new ItemTabLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEORECOMMENDP: {
          if ("layout/item_video_recommend_p_0".equals(tag)) {
            return new ItemVideoRecommendPBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_recommend_p is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEHEADER: {
          if ("layout/layout_me_header_0".equals(tag)) {
            return new LayoutMeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_me_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMETOOLBAR: {
          if ("layout/layout_me_toolbar_0".equals(tag)) {
            return new LayoutMeToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_me_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOINFO: {
          if ("layout/view_video_info_0".equals(tag)) {
            return new ViewVideoInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_info is invalid. Received: " + tag);
        }
        // This is the last case. The table as filled yields only 1 to 54 or 0, so with it
        // unchanged the switch never sees a positive number that has no case.
        case  LAYOUT_VIEWVIDEORECOMMEND: {
          if ("layout/view_video_recommend_0".equals(tag)) {
            return new ViewVideoRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_recommend is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in this module's table. Under the androidx mapper
    // contract, a null result lets another mapper, such as those from collectDependencies, handle
    // the layout.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views passed as one array. A null or
   * empty array returns null before any lookup. For a layout of this module, the first view must
   * carry a non-null tag or a RuntimeException is thrown. Past that check no binding is created,
   * and the method returns null for every input.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. views[0] must itself be non-null, or getTag throws
      // a NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here, whether or not the layout
    // was found in the table.
    return null;
  }

  /**
   * Maps a root view tag back to its layout resource id, the reverse of the check inside
   * getDataBinder. A null tag or any unknown tag returns 0, the same value that signals a miss in
   * the forward table. Example: "layout/item_tab_live_0" yields R.layout.item_tab_live, and
   * passing that id to getDataBinder then selects local number 49.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so this early return is what makes a null tag return 0 rather
    // than depend on whether null was ever stored.
    if (tag == null) {
      return 0;
    }
    // The map stores Integer values, so a miss comes back as null. The ternary checks for null
    // before unboxing; returning the value directly on a miss would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a bindable-property id into its name using InnerBrLookup. Only ids 0 to 7 are stored.
   * Any other id, including a negative one, returns null, because SparseArray.get without a
   * default returns null for a missing key. Example: 5 gives "response" and 2 gives
   * "itemClickHandler".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this module relies on, so layouts and property ids outside this module can
   * be resolved by them. Each call builds a new list holding new mapper instances. The capacity 5
   * matches the five adds, and the list keeps the order of the adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The androidx base adapters mapper is added first. The next four come from the common, me,
    // retrofit and videoplayer packages; each is a distinct class that shares the simple name
    // DataBinderMapperImpl, which is why fully qualified names are needed.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollano.common.DataBinderMapperImpl());
    result.add(new com.sollano.me.DataBinderMapperImpl());
    result.add(new com.sollano.retrofit.DataBinderMapperImpl());
    result.add(new com.sollano.videoplayer.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of bindable property names by id, read only by convertBrIdToString in this class. The 8
   * is an initial capacity that equals the number of entries. It is public and static, so any put
   * from outside changes the names that convertBrIdToString returns.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Here 0 is a real key that maps to "_all", unlike the layout tables where 0 means not
      // found. Ids 1 to 7 follow the alphabetical order of the names.
      sKeys.put(0, "_all");
      sKeys.put(1, "advertise");
      sKeys.put(2, "itemClickHandler");
      sKeys.put(3, "moreHandler");
      sKeys.put(4, "refreshHandler");
      sKeys.put(5, "response");
      sKeys.put(6, "title");
      // This is the highest id. A property added beyond it needs its own put here, or
      // convertBrIdToString returns null for it.
      sKeys.put(7, "videoDetail");
    }
  }

  /**
   * Tag-to-resource-id table used by getLayoutId, inverting the path that
   * INTERNAL_LAYOUT_ID_LOOKUP and the switch follow. Each key is the exact tag literal that
   * getDataBinder compares against. If a key differed from its case literal by even one character,
   * getLayoutId would find a layout whose view getDataBinder then rejects. The 54 is an initial
   * capacity, not a limit.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // The values use the fully qualified com.sollano.main.R. That is the same R class referenced
      // without qualification in the static block above, since this class lives in
      // com.sollano.main, so both tables refer to the same resource ids.
      sKeys.put("layout/acitivity_test_0", com.sollano.main.R.layout.acitivity_test);
      sKeys.put("layout/activity_live_play_0", com.sollano.main.R.layout.activity_live_play);
      sKeys.put("layout/activity_main_0", com.sollano.main.R.layout.activity_main);
      sKeys.put("layout/activity_mu_0", com.sollano.main.R.layout.activity_mu);
      sKeys.put("layout/activity_search_tv_0", com.sollano.main.R.layout.activity_search_tv);
      sKeys.put("layout/activity_video_detail1_0", com.sollano.main.R.layout.activity_video_detail1);
      sKeys.put("layout/activity_video_download_0", com.sollano.main.R.layout.activity_video_download);
      sKeys.put("layout/activity_web_play_0", com.sollano.main.R.layout.activity_web_play);
      sKeys.put("layout/dialog_share_0", com.sollano.main.R.layout.dialog_share);
      sKeys.put("layout/fragment_clip_new_0", com.sollano.main.R.layout.fragment_clip_new);
      sKeys.put("layout/fragment_clip_video_0", com.sollano.main.R.layout.fragment_clip_video);
      sKeys.put("layout/fragment_dl_detail_0", com.sollano.main.R.layout.fragment_dl_detail);
      sKeys.put("layout/fragment_dl_finish_0", com.sollano.main.R.layout.fragment_dl_finish);
      sKeys.put("layout/fragment_downloading_0", com.sollano.main.R.layout.fragment_downloading);
      sKeys.put("layout/fragment_episode_0", com.sollano.main.R.layout.fragment_episode);
      sKeys.put("layout/fragment_home_0", com.sollano.main.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_other_0", com.sollano.main.R.layout.fragment_home_other);
      sKeys.put("layout/fragment_home_tab_0", com.sollano.main.R.layout.fragment_home_tab);
      // The key includes the trailing 2 in the name, keeping it separate from the
      // fragment_home_tab key two lines above; both must stay distinct for getLayoutId to tell the
      // layouts apart.
      sKeys.put("layout/fragment_home_tab2_0", com.sollano.main.R.layout.fragment_home_tab2);
      sKeys.put("layout/fragment_live_list_0", com.sollano.main.R.layout.fragment_live_list);
      sKeys.put("layout/fragment_me_0", com.sollano.main.R.layout.fragment_me);
      sKeys.put("layout/fragment_new_clip_tab_0", com.sollano.main.R.layout.fragment_new_clip_tab);
      sKeys.put("layout/fragment_tab_clip_video_0", com.sollano.main.R.layout.fragment_tab_clip_video);
      sKeys.put("layout/fragment_tab_live_0", com.sollano.main.R.layout.fragment_tab_live);
      sKeys.put("layout/fragment_varify_list_0", com.sollano.main.R.layout.fragment_varify_list);
      sKeys.put("layout/item_clip_ad_0", com.sollano.main.R.layout.item_clip_ad);
      sKeys.put("layout/item_clip_ad_finish_0", com.sollano.main.R.layout.item_clip_ad_finish);
      sKeys.put("layout/item_clip_full_0", com.sollano.main.R.layout.item_clip_full);
      sKeys.put("layout/item_clip_full_ad_finish_0", com.sollano.main.R.layout.item_clip_full_ad_finish);
      sKeys.put("layout/item_clip_new_0", com.sollano.main.R.layout.item_clip_new);
      sKeys.put("layout/item_episode_album_0", com.sollano.main.R.layout.item_episode_album);
      sKeys.put("layout/item_episode_varify_0", com.sollano.main.R.layout.item_episode_varify);
      sKeys.put("layout/item_home_list_big_jump_0", com.sollano.main.R.layout.item_home_list_big_jump);
      sKeys.put("layout/item_home_list_little_jump_0", com.sollano.main.R.layout.item_home_list_little_jump);
      sKeys.put("layout/item_home_tab_ad_0", com.sollano.main.R.layout.item_home_tab_ad);
      sKeys.put("layout/item_home_tab_banner_0", com.sollano.main.R.layout.item_home_tab_banner);
      sKeys.put("layout/item_home_tab_grid1_0", com.sollano.main.R.layout.item_home_tab_grid1);
      sKeys.put("layout/item_home_tab_grid2_0", com.sollano.main.R.layout.item_home_tab_grid2);
      sKeys.put("layout/item_home_tab_image_0", com.sollano.main.R.layout.item_home_tab_image);
      sKeys.put("layout/item_home_tab_image_movie_0", com.sollano.main.R.layout.item_home_tab_image_movie);
      sKeys.put("layout/item_home_tab_more_0", com.sollano.main.R.layout.item_home_tab_more);
      sKeys.put("layout/item_home_tab_more1_0", com.sollano.main.R.layout.item_home_tab_more1);
      sKeys.put("layout/item_home_tab_more2_0", com.sollano.main.R.layout.item_home_tab_more2);
      sKeys.put("layout/item_home_tab_title_0", com.sollano.main.R.layout.item_home_tab_title);
      sKeys.put("layout/item_home_tab_vertical_0", com.sollano.main.R.layout.item_home_tab_vertical);
      sKeys.put("layout/item_list_clip_0", com.sollano.main.R.layout.item_list_clip);
      sKeys.put("layout/item_related_ad_jump_0", com.sollano.main.R.layout.item_related_ad_jump);
      sKeys.put("layout/item_source_0", com.sollano.main.R.layout.item_source);
      sKeys.put("layout/item_tab_live_0", com.sollano.main.R.layout.item_tab_live);
      sKeys.put("layout/item_video_recommend_p_0", com.sollano.main.R.layout.item_video_recommend_p);
      sKeys.put("layout/layout_me_header_0", com.sollano.main.R.layout.layout_me_header);
      sKeys.put("layout/layout_me_toolbar_0", com.sollano.main.R.layout.layout_me_toolbar);
      sKeys.put("layout/view_video_info_0", com.sollano.main.R.layout.view_video_info);
      // This is the last entry. The table holds one key for each of the 54 layout constants, and
      // each key has a matching case literal in getDataBinder.
      sKeys.put("layout/view_video_recommend_0", com.sollano.main.R.layout.view_video_recommend);
    }
  }
}
