/*
 * Finds the generated binding class for an inflated layout and checks that the view's tag matches
 * that layout. A binding request turns an R.layout id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP and switches on it. It then compares the root view's tag with the
 * expected "layout/<name>_0" string and builds the matching binding, or throws when the tag is
 * missing or different. getLayoutId goes the other way, from a tag back to the R.layout id, and
 * convertBrIdToString turns BR ids into names. The local constants, the lookup, the switch and
 * InnerLayoutIdLookup must all list the same thirty layouts.
 */
package com.ui.main;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.ui.main.databinding.ActivityAboutBindingImpl;
import com.ui.main.databinding.ActivityClassificationBindingImpl;
import com.ui.main.databinding.ActivityHelpBindingImpl;
import com.ui.main.databinding.ActivityHomeBindingImpl;
import com.ui.main.databinding.ActivityLoginBindingImpl;
import com.ui.main.databinding.ActivityLoginTBindingImpl;
import com.ui.main.databinding.ActivityLoginTestBindingImpl;
import com.ui.main.databinding.ActivityMainBindingImpl;
import com.ui.main.databinding.ActivityOrderReturnBindingImpl;
import com.ui.main.databinding.ActivityPersonalStatisticsBindingImpl;
import com.ui.main.databinding.ActivityPickBindingImpl;
import com.ui.main.databinding.ActivityPickDetailBindingImpl;
import com.ui.main.databinding.ActivityPingBindingImpl;
import com.ui.main.databinding.ActivityPushBindingImpl;
import com.ui.main.databinding.ActivityScanBindingImpl;
import com.ui.main.databinding.ActivitySetBindingImpl;
import com.ui.main.databinding.ActivityStatisticsBindingImpl;
import com.ui.main.databinding.ActivityTestBindingImpl;
import com.ui.main.databinding.ActivityTesttBindingImpl;
import com.ui.main.databinding.ActivityTodayPickBindingImpl;
import com.ui.main.databinding.ActivityWelcomeBindingImpl;
import com.ui.main.databinding.FragmentAlloctionBindingImpl;
import com.ui.main.databinding.FragmentPickBindingImpl;
import com.ui.main.databinding.FragmentWaitPickBindingImpl;
import com.ui.main.databinding.ListFooterViewBindingImpl;
import com.ui.main.databinding.ListOrderCommodityReturnBindingImpl;
import com.ui.main.databinding.NavHeaderMainBindingImpl;
import com.ui.main.databinding.ViewBackPriceAffirmBindingImpl;
import com.ui.main.databinding.ViewImagePreviewBindingImpl;
import com.ui.main.databinding.ViewPrivacyPolicyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once when its class is initialized, so
 * all instances share the same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * leaves 0 free to mean an unknown layout; each number must be unique and serves only as a
   * switch label.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCLASSIFICATION = 2;

  private static final int LAYOUT_ACTIVITYHELP = 3;

  private static final int LAYOUT_ACTIVITYHOME = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYLOGINT = 6;

  private static final int LAYOUT_ACTIVITYLOGINTEST = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYORDERRETURN = 9;

  private static final int LAYOUT_ACTIVITYPERSONALSTATISTICS = 10;

  private static final int LAYOUT_ACTIVITYPICK = 11;

  private static final int LAYOUT_ACTIVITYPICKDETAIL = 12;

  private static final int LAYOUT_ACTIVITYPING = 13;

  private static final int LAYOUT_ACTIVITYPUSH = 14;

  private static final int LAYOUT_ACTIVITYSET = 15;

  private static final int LAYOUT_ACTIVITYSTATISTICS = 16;

  private static final int LAYOUT_ACTIVITYTEST = 17;

  private static final int LAYOUT_ACTIVITYTESTT = 18;

  private static final int LAYOUT_ACTIVITYTODAYPICK = 19;

  private static final int LAYOUT_ACTIVITYWELCOME = 20;

  private static final int LAYOUT_FRAGMENTALLOCTION = 21;

  private static final int LAYOUT_FRAGMENTPICK = 22;

  private static final int LAYOUT_FRAGMENTWAITPICK = 23;

  private static final int LAYOUT_LISTFOOTERVIEW = 24;

  private static final int LAYOUT_LISTORDERCOMMODITYRETURN = 25;

  private static final int LAYOUT_NAVHEADERMAIN = 26;

  private static final int LAYOUT_VIEWIMAGEPREVIEW = 27;

  private static final int LAYOUT_VIEWPRIVACYPOLICY = 28;

  /**
   * Numbers 29 and 30 come after the privacy-policy layout rather than in alphabetical order; the
   * values need only be distinct and positive, so their order has no effect.
   */
  private static final int LAYOUT_ACTIVITYSCAN = 29;

  private static final int LAYOUT_VIEWBACKPRICEAFFIRM = 30;

  /**
   * Turns R.layout ids, which are large resource values, into the small 1 to 30 numbers the switch
   * below uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Keys are resource values from R.layout, which can change between resource builds while the
    // local numbers stay fixed; a repeated key would overwrite the earlier entry, so each layout
    // is put only once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classification, LAYOUT_ACTIVITYCLASSIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_t, LAYOUT_ACTIVITYLOGINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_test, LAYOUT_ACTIVITYLOGINTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_return, LAYOUT_ACTIVITYORDERRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_statistics, LAYOUT_ACTIVITYPERSONALSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pick, LAYOUT_ACTIVITYPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pick_detail, LAYOUT_ACTIVITYPICKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ping, LAYOUT_ACTIVITYPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push, LAYOUT_ACTIVITYPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statistics, LAYOUT_ACTIVITYSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_testt, LAYOUT_ACTIVITYTESTT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_today_pick, LAYOUT_ACTIVITYTODAYPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alloction, LAYOUT_FRAGMENTALLOCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pick, LAYOUT_FRAGMENTPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wait_pick, LAYOUT_FRAGMENTWAITPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_footer_view, LAYOUT_LISTFOOTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_order_commodity_return, LAYOUT_LISTORDERCOMMODITYRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_image_preview, LAYOUT_VIEWIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_privacy_policy, LAYOUT_VIEWPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_back_price_affirm, LAYOUT_VIEWBACKPRICEAFFIRM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the lookup reads as 0, which no local constant uses.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts have their tag checked; an unknown one goes straight to the null return,
    // even if its view has no tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is reported here, before the switch, as a plain RuntimeException, while a
      // tag that is present but wrong reaches the IllegalArgumentException in its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every number the lookup can return has a case, and each case either returns or throws, so
      // control leaves the switch only if the lookup gains a number with no matching case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The constant string is the receiver, so a tag that is not a String, or that differs by
          // any character, fails the check and falls through to the throw; the string must equal
          // its key in InnerLayoutIdLookup.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the actual tag, which shows when a
          // view from one layout was passed with another layout's id.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSIFICATION: {
          if ("layout/activity_classification_0".equals(tag)) {
            return new ActivityClassificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINT: {
          if ("layout/activity_login_t_0".equals(tag)) {
            return new ActivityLoginTBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_t is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINTEST: {
          if ("layout/activity_login_test_0".equals(tag)) {
            return new ActivityLoginTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERRETURN: {
          if ("layout/activity_order_return_0".equals(tag)) {
            return new ActivityOrderReturnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_return is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALSTATISTICS: {
          if ("layout/activity_personal_statistics_0".equals(tag)) {
            return new ActivityPersonalStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_statistics is invalid. Received: " + tag);
        }
        // Worked case: R.layout.activity_pick looks up to 11, the tag must read
        // "layout/activity_pick_0", and the view is wrapped in a new ActivityPickBindingImpl on
        // every call, since nothing here is cached.
        case  LAYOUT_ACTIVITYPICK: {
          if ("layout/activity_pick_0".equals(tag)) {
            return new ActivityPickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICKDETAIL: {
          if ("layout/activity_pick_detail_0".equals(tag)) {
            return new ActivityPickDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pick_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPING: {
          if ("layout/activity_ping_0".equals(tag)) {
            return new ActivityPingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ping is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUSH: {
          if ("layout/activity_push_0".equals(tag)) {
            return new ActivityPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSET: {
          if ("layout/activity_set_0".equals(tag)) {
            return new ActivitySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATISTICS: {
          if ("layout/activity_statistics_0".equals(tag)) {
            return new ActivityStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTT: {
          if ("layout/activity_testt_0".equals(tag)) {
            return new ActivityTesttBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_testt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODAYPICK: {
          if ("layout/activity_today_pick_0".equals(tag)) {
            return new ActivityTodayPickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_today_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLOCTION: {
          if ("layout/fragment_alloction_0".equals(tag)) {
            return new FragmentAlloctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alloction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICK: {
          if ("layout/fragment_pick_0".equals(tag)) {
            return new FragmentPickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAITPICK: {
          if ("layout/fragment_wait_pick_0".equals(tag)) {
            return new FragmentWaitPickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wait_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTFOOTERVIEW: {
          if ("layout/list_footer_view_0".equals(tag)) {
            return new ListFooterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_footer_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTORDERCOMMODITYRETURN: {
          if ("layout/list_order_commodity_return_0".equals(tag)) {
            return new ListOrderCommodityReturnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_order_commodity_return is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERMAIN: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return new NavHeaderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWIMAGEPREVIEW: {
          if ("layout/view_image_preview_0".equals(tag)) {
            return new ViewImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRIVACYPOLICY: {
          if ("layout/view_privacy_policy_0".equals(tag)) {
            return new ViewPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBACKPRICEAFFIRM: {
          if ("layout/view_back_price_affirm_0".equals(tag)) {
            return new ViewBackPriceAffirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_back_price_affirm is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown layout id; null means this mapper has no binding for it, not
    // that an error occurred.
    return null;
  }

  /**
   * Array form for several root views; it returns null in every case, and for a known layout it
   * only checks that the first view has a tag, throwing if it does not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the array always has an index 0
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root view tag back into its R.layout id, the reverse of the check in getDataBinder;
   * for example "layout/activity_pick_0" gives R.layout.activity_pick, while null or any unlisted
   * string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here first initializes that nested class, so the string
    // table is built on the first call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only after the null check; assigning the Integer straight to an int would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a BR id, for example 2 gives "title"; an id not in InnerBrLookup, such as
   * 4, gives null because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new one-element list on each call, holding a fresh instance of the base adapters
   * library's mapper; nothing here caches it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for the BR ids, keyed by the BR constants themselves, so renumbering BR keeps this table
   * in step as long as the names are unchanged.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 5 for the four entries below; the SparseArray grows if more are put.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // _all is id 0, so convertBrIdToString(0) gives "_all" rather than null.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.content, "content");
    }
  }

  /**
   * Tag-to-layout table read only by getLayoutId; its keys must be the exact strings the switch in
   * getDataBinder compares against, or a tag accepted there would map to 0 here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Values are full R.layout ids, not local numbers, so a result from getLayoutId can be
      // passed straight back to getDataBinder as its layoutId.
      sKeys.put("layout/activity_about_0", com.ui.main.R.layout.activity_about);
      sKeys.put("layout/activity_classification_0", com.ui.main.R.layout.activity_classification);
      sKeys.put("layout/activity_help_0", com.ui.main.R.layout.activity_help);
      sKeys.put("layout/activity_home_0", com.ui.main.R.layout.activity_home);
      sKeys.put("layout/activity_login_0", com.ui.main.R.layout.activity_login);
      sKeys.put("layout/activity_login_t_0", com.ui.main.R.layout.activity_login_t);
      sKeys.put("layout/activity_login_test_0", com.ui.main.R.layout.activity_login_test);
      sKeys.put("layout/activity_main_0", com.ui.main.R.layout.activity_main);
      sKeys.put("layout/activity_order_return_0", com.ui.main.R.layout.activity_order_return);
      sKeys.put("layout/activity_personal_statistics_0", com.ui.main.R.layout.activity_personal_statistics);
      sKeys.put("layout/activity_pick_0", com.ui.main.R.layout.activity_pick);
      sKeys.put("layout/activity_pick_detail_0", com.ui.main.R.layout.activity_pick_detail);
      sKeys.put("layout/activity_ping_0", com.ui.main.R.layout.activity_ping);
      sKeys.put("layout/activity_push_0", com.ui.main.R.layout.activity_push);
      sKeys.put("layout/activity_set_0", com.ui.main.R.layout.activity_set);
      sKeys.put("layout/activity_statistics_0", com.ui.main.R.layout.activity_statistics);
      sKeys.put("layout/activity_test_0", com.ui.main.R.layout.activity_test);
      sKeys.put("layout/activity_testt_0", com.ui.main.R.layout.activity_testt);
      sKeys.put("layout/activity_today_pick_0", com.ui.main.R.layout.activity_today_pick);
      sKeys.put("layout/activity_welcome_0", com.ui.main.R.layout.activity_welcome);
      sKeys.put("layout/fragment_alloction_0", com.ui.main.R.layout.fragment_alloction);
      sKeys.put("layout/fragment_pick_0", com.ui.main.R.layout.fragment_pick);
      sKeys.put("layout/fragment_wait_pick_0", com.ui.main.R.layout.fragment_wait_pick);
      sKeys.put("layout/list_footer_view_0", com.ui.main.R.layout.list_footer_view);
      sKeys.put("layout/list_order_commodity_return_0", com.ui.main.R.layout.list_order_commodity_return);
      sKeys.put("layout/nav_header_main_0", com.ui.main.R.layout.nav_header_main);
      sKeys.put("layout/view_image_preview_0", com.ui.main.R.layout.view_image_preview);
      sKeys.put("layout/view_privacy_policy_0", com.ui.main.R.layout.view_privacy_policy);
      // Insertion order does not matter in a HashMap; each tag must appear only once, since a
      // repeated key would overwrite the earlier value.
      sKeys.put("layout/activity_scan_0", com.ui.main.R.layout.activity_scan);
      sKeys.put("layout/view_back_price_affirm_0", com.ui.main.R.layout.view_back_price_affirm);
    }
  }
}
