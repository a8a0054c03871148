/*
 * Maps this module's twelve layout resources to their data binding classes and back. getDataBinder
 * turns a layout resource id into a private index 1–12 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the exact string expected for that layout before building the
 * matching binding. getLayoutId runs the reverse way, from tag string to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString resolves numeric ids to names from a separate 16-entry
 * table, and collectDependencies lists three more mappers; all tables are filled once in static
 * initializers and only read afterwards.
 */
package com.hs.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.account.databinding.ActivityAuthorizedLoginBindingImpl;
import com.hs.account.databinding.ActivityHsAccountBindingImpl;
import com.hs.account.databinding.ActivityHsCountryListBindingImpl;
import com.hs.account.databinding.FragmentAuthorizationBindingImpl;
import com.hs.account.databinding.FragmentBindAccountBindingImpl;
import com.hs.account.databinding.FragmentHsCodeVerifyBindingImpl;
import com.hs.account.databinding.FragmentHsSignInBindingImpl;
import com.hs.account.databinding.FragmentHsSignUpBindingImpl;
import com.hs.account.databinding.FragmentPasswordBindingImpl;
import com.hs.account.databinding.FragmentScanFailBindingImpl;
import com.hs.account.databinding.FragmentVerifyBindCodeBindingImpl;
import com.hs.account.databinding.HsItemCountryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder's > 0 test relies on 0 meaning the layout is not one of these twelve.
   */
  private static final int LAYOUT_ACTIVITYAUTHORIZEDLOGIN = 1;

  private static final int LAYOUT_ACTIVITYHSACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYHSCOUNTRYLIST = 3;

  private static final int LAYOUT_FRAGMENTAUTHORIZATION = 4;

  private static final int LAYOUT_FRAGMENTBINDACCOUNT = 5;

  private static final int LAYOUT_FRAGMENTHSCODEVERIFY = 6;

  private static final int LAYOUT_FRAGMENTHSSIGNIN = 7;

  private static final int LAYOUT_FRAGMENTHSSIGNUP = 8;

  private static final int LAYOUT_FRAGMENTPASSWORD = 9;

  private static final int LAYOUT_FRAGMENTSCANFAIL = 10;

  private static final int LAYOUT_FRAGMENTVERIFYBINDCODE = 11;

  private static final int LAYOUT_HSITEMCOUNTRY = 12;

  /**
   * Keyed by R.layout resource id and valued by the private index; the capacity of 12 matches the
   * twelve puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Adding a layout takes an entry here, a case in the switch and a tag entry in
    // InnerLayoutIdLookup; missing any of them makes getDataBinder return null or getLayoutId
    // return 0 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authorized_login, LAYOUT_ACTIVITYAUTHORIZEDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hs_account, LAYOUT_ACTIVITYHSACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hs_country_list, LAYOUT_ACTIVITYHSCOUNTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_authorization, LAYOUT_FRAGMENTAUTHORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_account, LAYOUT_FRAGMENTBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_code_verify, LAYOUT_FRAGMENTHSCODEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_sign_in, LAYOUT_FRAGMENTHSSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_sign_up, LAYOUT_FRAGMENTHSSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password, LAYOUT_FRAGMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_fail, LAYOUT_FRAGMENTSCANFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_bind_code, LAYOUT_FRAGMENTVERIFYBINDCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hs_item_country, LAYOUT_HSITEMCOUNTRY);
  }

  /**
   * Returns null for any layout id outside the table; for a listed one it returns a new binding or
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag fails with RuntimeException instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHORIZEDLOGIN: {
          // The comparison is exact: for R.layout.activity_authorized_login the tag must equal
          // "layout/activity_authorized_login_0", and any other value, such as the same name
          // ending in _1, throws IllegalArgumentException that quotes the received tag. Every case
          // below follows this pattern.
          if("layout/activity_authorized_login_0".equals(tag)) {
            return new ActivityAuthorizedLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authorized_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHSACCOUNT: {
          if("layout/activity_hs_account_0".equals(tag)) {
            return new ActivityHsAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hs_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHSCOUNTRYLIST: {
          if("layout/activity_hs_country_list_0".equals(tag)) {
            return new ActivityHsCountryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hs_country_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHORIZATION: {
          if("layout/fragment_authorization_0".equals(tag)) {
            return new FragmentAuthorizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authorization is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDACCOUNT: {
          if("layout/fragment_bind_account_0".equals(tag)) {
            return new FragmentBindAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSCODEVERIFY: {
          if("layout/fragment_hs_code_verify_0".equals(tag)) {
            return new FragmentHsCodeVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_code_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSSIGNIN: {
          if("layout/fragment_hs_sign_in_0".equals(tag)) {
            return new FragmentHsSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSSIGNUP: {
          if("layout/fragment_hs_sign_up_0".equals(tag)) {
            return new FragmentHsSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORD: {
          if("layout/fragment_password_0".equals(tag)) {
            return new FragmentPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANFAIL: {
          if("layout/fragment_scan_fail_0".equals(tag)) {
            return new FragmentScanFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYBINDCODE: {
          if("layout/fragment_verify_bind_code_0".equals(tag)) {
            return new FragmentVerifyBindCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_bind_code is invalid. Received: " + tag);
        }
        case  LAYOUT_HSITEMCOUNTRY: {
          if("layout/hs_item_country_0".equals(tag)) {
            return new HsItemCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hs_item_country is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not among the twelve, since every case either returns or
    // throws.
    return null;
  }

  /**
   * Never builds a binding: for a known layout it only checks that views[0] carries a tag and
   * throws if not, and every other path returns null; a null or empty array returns null at once.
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
    }
    return null;
  }

  /**
   * Inverse of the tag check: "layout/fragment_password_0" yields R.layout.fragment_password,
   * while null or an unlisted string yields 0.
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
      // An id without an entry, such as 16 or -1, gives null because SparseArray.get returns null
      // for a missing key.
      return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list on each call, holding fresh instances of three mappers: the data binding
   * base adapters mapper and mappers from two other packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenlenia.lsapp.bitdogbro.common.DataBinderMapperImpl());
    result.add(new com.xc.sv360.hswechatcommon.DataBinderMapperImpl());
    return result;
  }

  /**
   * Java initializes this nested class only when convertBrIdToString first touches sKeys, so its
   * table is filled on that first call and not before.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Keys run 0 through 15 with one name each, in ascending character-code order of the names.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountChecked");
      sKeys.put(2, "canUsePhone");
      sKeys.put(3, "eventType");
      sKeys.put(4, "mAccount");
      sKeys.put(5, "mCheckProtocol");
      sKeys.put(6, "mPassword");
      sKeys.put(7, "mRequestVerifyCodeCountDown");
      sKeys.put(8, "mSelectedCountry");
      sKeys.put(9, "passwordCharRuleChecked");
      sKeys.put(10, "passwordLengthChecked");
      sKeys.put(11, "registrationMethod");
      sKeys.put(12, "selectedCountry");
      sKeys.put(13, "sendCodeBtnStatus");
      sKeys.put(14, "verifyCode");
      sKeys.put(15, "viewModel");
    }
  }

  /**
   * Also initialized on first use, by getLayoutId; its 12 keys are the same tag strings
   * getDataBinder compares against, each mapped back to its R.layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_authorized_login_0", R.layout.activity_authorized_login);
      sKeys.put("layout/activity_hs_account_0", R.layout.activity_hs_account);
      sKeys.put("layout/activity_hs_country_list_0", R.layout.activity_hs_country_list);
      sKeys.put("layout/fragment_authorization_0", R.layout.fragment_authorization);
      sKeys.put("layout/fragment_bind_account_0", R.layout.fragment_bind_account);
      sKeys.put("layout/fragment_hs_code_verify_0", R.layout.fragment_hs_code_verify);
      sKeys.put("layout/fragment_hs_sign_in_0", R.layout.fragment_hs_sign_in);
      sKeys.put("layout/fragment_hs_sign_up_0", R.layout.fragment_hs_sign_up);
      sKeys.put("layout/fragment_password_0", R.layout.fragment_password);
      sKeys.put("layout/fragment_scan_fail_0", R.layout.fragment_scan_fail);
      sKeys.put("layout/fragment_verify_bind_code_0", R.layout.fragment_verify_bind_code);
      sKeys.put("layout/hs_item_country_0", R.layout.hs_item_country);
    }
  }
}
