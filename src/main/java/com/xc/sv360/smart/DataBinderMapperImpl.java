/*
 * Maps layout resources and their root view tags to binding classes for six layouts. A layout
 * resource id is first turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, the root
 * view's tag is checked against the expected layout/<name>_0 string, and only then is the matching
 * binding built, while unknown layouts give null. getLayoutId runs the reverse direction, from tag
 * string to resource id, and convertBrIdToString turns a property id into its name from a table of
 * its own. collectDependencies returns two further mappers for the library to consult as well.
 */
package com.xc.sv360.smart;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.smart.databinding.ActivityHsSmartAssistantBindingImpl;
import com.xc.sv360.smart.databinding.FragmentSmartAssistantListBindingImpl;
import com.xc.sv360.smart.databinding.FragmentSmartAssociatedBindingImpl;
import com.xc.sv360.smart.databinding.FragmentSmartUnassociatedBindingImpl;
import com.xc.sv360.smart.databinding.FragmentWebAuthorizationBindingImpl;
import com.xc.sv360.smart.databinding.ItemSmartDeviceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * only an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYHSSMARTASSISTANT = 1;

  private static final int LAYOUT_FRAGMENTSMARTASSISTANTLIST = 2;

  private static final int LAYOUT_FRAGMENTSMARTASSOCIATED = 3;

  private static final int LAYOUT_FRAGMENTSMARTUNASSOCIATED = 4;

  private static final int LAYOUT_FRAGMENTWEBAUTHORIZATION = 5;

  private static final int LAYOUT_ITEMSMARTDEVICE = 6;

  /**
   * Capacity 6 matches the six entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hs_smart_assistant, LAYOUT_ACTIVITYHSSMARTASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_assistant_list, LAYOUT_FRAGMENTSMARTASSISTANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_associated, LAYOUT_FRAGMENTSMARTASSOCIATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_unassociated, LAYOUT_FRAGMENTSMARTUNASSOCIATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_authorization, LAYOUT_FRAGMENTWEBAUTHORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_device, LAYOUT_ITEMSMARTDEVICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example a layout id not in the table yields 0, fails the > 0 test and falls through to
    // the null return without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; a known layout whose root has no tag is an error
      // rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHSSMARTASSISTANT: {
          // The expected tag is layout/ plus the layout name plus _0; equals is called on the
          // literal, so a tag that is not that String fails the match and reaches the exception
          // with its value in the message.
          if ("layout/activity_hs_smart_assistant_0".equals(tag)) {
            return new ActivityHsSmartAssistantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hs_smart_assistant is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMARTASSISTANTLIST: {
          if ("layout/fragment_smart_assistant_list_0".equals(tag)) {
            return new FragmentSmartAssistantListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_assistant_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMARTASSOCIATED: {
          if ("layout/fragment_smart_associated_0".equals(tag)) {
            return new FragmentSmartAssociatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_associated is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMARTUNASSOCIATED: {
          if ("layout/fragment_smart_unassociated_0".equals(tag)) {
            return new FragmentSmartUnassociatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_unassociated is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBAUTHORIZATION: {
          if ("layout/fragment_web_authorization_0".equals(tag)) {
            return new FragmentWebAuthorizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_authorization is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMARTDEVICE: {
          if ("layout/item_smart_device_0".equals(tag)) {
            return new ItemSmartDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_smart_device is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked and no case builds a binding from several views, so
      // every path here ends in null or the exception.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A miss returns null from the map and is turned into 0 here instead of being unboxed and
    // throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0 and 1, and that null is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list holding new mapper instances is built on each call; capacity 2 matches the two
    // entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenlenia.lsapp.bitdogbro.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Kept in a nested class so the table is filled on first use of convertBrIdToString rather
     * than when the outer class loads.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "eventType");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      // Inverse of the tag checks in getDataBinder: each expected tag string maps back to its
      // layout resource id.
      sKeys.put("layout/activity_hs_smart_assistant_0", R.layout.activity_hs_smart_assistant);
      sKeys.put("layout/fragment_smart_assistant_list_0", R.layout.fragment_smart_assistant_list);
      sKeys.put("layout/fragment_smart_associated_0", R.layout.fragment_smart_associated);
      sKeys.put("layout/fragment_smart_unassociated_0", R.layout.fragment_smart_unassociated);
      sKeys.put("layout/fragment_web_authorization_0", R.layout.fragment_web_authorization);
      sKeys.put("layout/item_smart_device_0", R.layout.item_smart_device);
    }
  }
}
