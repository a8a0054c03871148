/*
 * Resolves Android data binding requests for this module's layouts. A requested R.layout id is
 * turned into a small local id, the root view's tag is checked against the one tag string expected
 * for that layout, and the matching binding class is built over the view. Three static tables
 * drive the work: INTERNAL_LAYOUT_ID_LOOKUP maps resource ids to local ids, InnerLayoutIdLookup
 * maps tag strings back to resource ids, and InnerBrLookup maps binding-variable ids to their
 * names. Layout ids unknown here give null and unknown tags give 0, while collectDependencies
 * supplies the other mappers that may cover them. The constants, both layout tables and the switch
 * cases must be edited together, or a layout will either bind to nothing or fail its tag check.
 */
package com.xc.sv360.vip;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.databinding.ActivityCloudBindingImpl;
import com.xc.sv360.vip.databinding.ActivityHsCloudServiceBindingImpl;
import com.xc.sv360.vip.databinding.DialogGetFreeServiceBindingImpl;
import com.xc.sv360.vip.databinding.DialogHsPayOrderBindingImpl;
import com.xc.sv360.vip.databinding.DialogSelectDeviceBindingImpl;
import com.xc.sv360.vip.databinding.DialogUnSupportDeviceListBindingImpl;
import com.xc.sv360.vip.databinding.FragmentCloudBlurbBindingImpl;
import com.xc.sv360.vip.databinding.FragmentCloudConfigBindingImpl;
import com.xc.sv360.vip.databinding.FragmentCloudOrderBindingImpl;
import com.xc.sv360.vip.databinding.FragmentCloudPackageBindingImpl;
import com.xc.sv360.vip.databinding.FragmentCloudPayBindingImpl;
import com.xc.sv360.vip.databinding.FragmentCloudPayResultBindingImpl;
import com.xc.sv360.vip.databinding.FragmentCloudServiceBindingImpl;
import com.xc.sv360.vip.databinding.FragmentCloudServiceListBindingImpl;
import com.xc.sv360.vip.databinding.FragmentCloudSubscriptionManagerBindingImpl;
import com.xc.sv360.vip.databinding.FragmentDataRechargeBindingImpl;
import com.xc.sv360.vip.databinding.FragmentDeviceServiceBindingImpl;
import com.xc.sv360.vip.databinding.FragmentHsCloudServiceHomeBindingImpl;
import com.xc.sv360.vip.databinding.FragmentHsOrderHistoryBindingImpl;
import com.xc.sv360.vip.databinding.FragmentNumberRechargeBindingImpl;
import com.xc.sv360.vip.databinding.FragmentSelectDeviceBindingImpl;
import com.xc.sv360.vip.databinding.ItemCloudConfigDeviceBindingImpl;
import com.xc.sv360.vip.databinding.ItemCloudConfigInfoBindingImpl;
import com.xc.sv360.vip.databinding.ItemCloudConfigIpcBindingImpl;
import com.xc.sv360.vip.databinding.ItemCloudDeviceBindingImpl;
import com.xc.sv360.vip.databinding.ItemCloudIpcBindingImpl;
import com.xc.sv360.vip.databinding.ItemCloudOrderLayoutBindingImpl;
import com.xc.sv360.vip.databinding.ItemCloudPackageBindingImpl;
import com.xc.sv360.vip.databinding.ItemCloudServicePackageBindingImpl;
import com.xc.sv360.vip.databinding.ItemDevicePackageBindingImpl;
import com.xc.sv360.vip.databinding.ItemHsOrderHistoryItemBindingImpl;
import com.xc.sv360.vip.databinding.ItemMyServiceBindingImpl;
import com.xc.sv360.vip.databinding.ItemMyServiceDeviceBindingImpl;
import com.xc.sv360.vip.databinding.ItemMyServiceIpcBindingImpl;
import com.xc.sv360.vip.databinding.ItemPayMethodBindingImpl;
import com.xc.sv360.vip.databinding.ItemSelectDeviceBindingImpl;
import com.xc.sv360.vip.databinding.ItemSelectIpcBindingImpl;
import com.xc.sv360.vip.databinding.ItemSubscriptionServiceBindingImpl;
import com.xc.sv360.vip.databinding.LayoutRechargeActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method is a lookup that uses no instance state. All tables are static and filled
 * during class initialization, so instances can be created freely, as collectDependencies does for
 * other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids run from 1 to 39, in step with the switch in getDataBinder. Numbering starts
   * at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the layout does not
   * belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYCLOUD = 1;

  private static final int LAYOUT_ACTIVITYHSCLOUDSERVICE = 2;

  private static final int LAYOUT_DIALOGGETFREESERVICE = 3;

  private static final int LAYOUT_DIALOGHSPAYORDER = 4;

  private static final int LAYOUT_DIALOGSELECTDEVICE = 5;

  private static final int LAYOUT_DIALOGUNSUPPORTDEVICELIST = 6;

  private static final int LAYOUT_FRAGMENTCLOUDBLURB = 7;

  private static final int LAYOUT_FRAGMENTCLOUDCONFIG = 8;

  private static final int LAYOUT_FRAGMENTCLOUDORDER = 9;

  private static final int LAYOUT_FRAGMENTCLOUDPACKAGE = 10;

  private static final int LAYOUT_FRAGMENTCLOUDPAY = 11;

  private static final int LAYOUT_FRAGMENTCLOUDPAYRESULT = 12;

  private static final int LAYOUT_FRAGMENTCLOUDSERVICE = 13;

  private static final int LAYOUT_FRAGMENTCLOUDSERVICELIST = 14;

  private static final int LAYOUT_FRAGMENTCLOUDSUBSCRIPTIONMANAGER = 15;

  private static final int LAYOUT_FRAGMENTDATARECHARGE = 16;

  private static final int LAYOUT_FRAGMENTDEVICESERVICE = 17;

  private static final int LAYOUT_FRAGMENTHSCLOUDSERVICEHOME = 18;

  private static final int LAYOUT_FRAGMENTHSORDERHISTORY = 19;

  private static final int LAYOUT_FRAGMENTNUMBERRECHARGE = 20;

  private static final int LAYOUT_FRAGMENTSELECTDEVICE = 21;

  /**
   * The code relies only on these values being distinct and positive. Ids 22 through 38, like the
   * rest, are compared only inside getDataBinder's switch.
   */
  private static final int LAYOUT_ITEMCLOUDCONFIGDEVICE = 22;

  private static final int LAYOUT_ITEMCLOUDCONFIGINFO = 23;

  private static final int LAYOUT_ITEMCLOUDCONFIGIPC = 24;

  private static final int LAYOUT_ITEMCLOUDDEVICE = 25;

  private static final int LAYOUT_ITEMCLOUDIPC = 26;

  private static final int LAYOUT_ITEMCLOUDORDERLAYOUT = 27;

  private static final int LAYOUT_ITEMCLOUDPACKAGE = 28;

  private static final int LAYOUT_ITEMCLOUDSERVICEPACKAGE = 29;

  private static final int LAYOUT_ITEMDEVICEPACKAGE = 30;

  private static final int LAYOUT_ITEMHSORDERHISTORYITEM = 31;

  private static final int LAYOUT_ITEMMYSERVICE = 32;

  private static final int LAYOUT_ITEMMYSERVICEDEVICE = 33;

  private static final int LAYOUT_ITEMMYSERVICEIPC = 34;

  private static final int LAYOUT_ITEMPAYMETHOD = 35;

  private static final int LAYOUT_ITEMSELECTDEVICE = 36;

  private static final int LAYOUT_ITEMSELECTIPC = 37;

  private static final int LAYOUT_ITEMSUBSCRIPTIONSERVICE = 38;

  /**
   * The last local id equals the entry count, 39, which is also the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.
   */
  private static final int LAYOUT_LAYOUTRECHARGEACTIVITY = 39;

  /**
   * Keys are R.layout resource ids and values are the local ids above. A SparseIntArray stores
   * both ints without boxing, and its initial capacity of 39 fits every entry put in the static
   * block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Every layout handled by the switch needs an entry here. A layout left out gets local id 0
    // from get, skips the switch and returns null, even when its tag is correct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud, LAYOUT_ACTIVITYCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hs_cloud_service, LAYOUT_ACTIVITYHSCLOUDSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_get_free_service, LAYOUT_DIALOGGETFREESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hs_pay_order, LAYOUT_DIALOGHSPAYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_device, LAYOUT_DIALOGSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_un_support_device_list, LAYOUT_DIALOGUNSUPPORTDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_blurb, LAYOUT_FRAGMENTCLOUDBLURB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_config, LAYOUT_FRAGMENTCLOUDCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_order, LAYOUT_FRAGMENTCLOUDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_package, LAYOUT_FRAGMENTCLOUDPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_pay, LAYOUT_FRAGMENTCLOUDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_pay_result, LAYOUT_FRAGMENTCLOUDPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_service, LAYOUT_FRAGMENTCLOUDSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_service_list, LAYOUT_FRAGMENTCLOUDSERVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_subscription_manager, LAYOUT_FRAGMENTCLOUDSUBSCRIPTIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_recharge, LAYOUT_FRAGMENTDATARECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_service, LAYOUT_FRAGMENTDEVICESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_cloud_service_home, LAYOUT_FRAGMENTHSCLOUDSERVICEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hs_order_history, LAYOUT_FRAGMENTHSORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_number_recharge, LAYOUT_FRAGMENTNUMBERRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_device, LAYOUT_FRAGMENTSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_config_device, LAYOUT_ITEMCLOUDCONFIGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_config_info, LAYOUT_ITEMCLOUDCONFIGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_config_ipc, LAYOUT_ITEMCLOUDCONFIGIPC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_device, LAYOUT_ITEMCLOUDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_ipc, LAYOUT_ITEMCLOUDIPC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_order_layout, LAYOUT_ITEMCLOUDORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_package, LAYOUT_ITEMCLOUDPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_service_package, LAYOUT_ITEMCLOUDSERVICEPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_package, LAYOUT_ITEMDEVICEPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hs_order_history_item, LAYOUT_ITEMHSORDERHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_service, LAYOUT_ITEMMYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_service_device, LAYOUT_ITEMMYSERVICEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_service_ipc, LAYOUT_ITEMMYSERVICEIPC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_method, LAYOUT_ITEMPAYMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_device, LAYOUT_ITEMSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_ipc, LAYOUT_ITEMSELECTIPC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_service, LAYOUT_ITEMSUBSCRIPTIONSERVICE);
    // Last of the 39 puts. SparseIntArray keeps its keys sorted and get uses a binary search, so
    // lookup cost grows only logarithmically with the number of layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recharge_activity, LAYOUT_LAYOUTRECHARGEACTIVITY);
  }

  /**
   * Handles a layout with a single root view. It returns a binding for a known layout whose tag
   * matches, throws for a known layout whose tag is missing or wrong, and returns null for any
   * other layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layoutId equal to R.layout.item_pay_method looks up to 35. An id from another
    // module looks up to the default 0, fails the check below and falls to the final null without
    // touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so views from other modules
      // are never inspected.
      final Object tag = view.getTag();
      if(tag == null) {
        // Unlike an unknown layout, a known layout without a tag is treated as an error: an
        // unchecked RuntimeException reaches the caller instead of a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: the layout name with a layout/ prefix and an _0 suffix.
      // The literal's equals is called with the tag, so a tag of any non-String type never matches
      // and reaches the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLOUD: {
          // Trace: getDataBinder(component, view, R.layout.activity_cloud) maps to local id 1.
          // With the tag layout/activity_cloud_0 the binding is built from the component and the
          // view, while a tag such as layout/activity_cloud_1 reaches the throw below.
          if("layout/activity_cloud_0".equals(tag)) {
            return new ActivityCloudBindingImpl(component, view);
          }
          // A wrong tag raises IllegalArgumentException carrying the layout name and the received
          // tag, so the message shows both what was requested and what the view held. Every case
          // below follows the same return-or-throw pattern.
          throw new IllegalArgumentException("The tag for activity_cloud is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHSCLOUDSERVICE: {
          if("layout/activity_hs_cloud_service_0".equals(tag)) {
            return new ActivityHsCloudServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hs_cloud_service is invalid. Received: " + tag);
        }
        // Cases 3 to 6 cover dialog layouts. As in every case, the block either returns or throws,
        // so control never falls through to the next case.
        case  LAYOUT_DIALOGGETFREESERVICE: {
          if("layout/dialog_get_free_service_0".equals(tag)) {
            return new DialogGetFreeServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_get_free_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHSPAYORDER: {
          if("layout/dialog_hs_pay_order_0".equals(tag)) {
            return new DialogHsPayOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hs_pay_order is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTDEVICE: {
          if("layout/dialog_select_device_0".equals(tag)) {
            return new DialogSelectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNSUPPORTDEVICELIST: {
          if("layout/dialog_un_support_device_list_0".equals(tag)) {
            return new DialogUnSupportDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_un_support_device_list is invalid. Received: " + tag);
        }
        // Cases 7 to 21 cover fragment layouts, each building its own binding class from the same
        // two arguments. If a constant and its tag literal here disagree, a valid view will throw.
        case  LAYOUT_FRAGMENTCLOUDBLURB: {
          if("layout/fragment_cloud_blurb_0".equals(tag)) {
            return new FragmentCloudBlurbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_blurb is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOUDCONFIG: {
          if("layout/fragment_cloud_config_0".equals(tag)) {
            return new FragmentCloudConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOUDORDER: {
          if("layout/fragment_cloud_order_0".equals(tag)) {
            return new FragmentCloudOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOUDPACKAGE: {
          if("layout/fragment_cloud_package_0".equals(tag)) {
            return new FragmentCloudPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_package is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOUDPAY: {
          if("layout/fragment_cloud_pay_0".equals(tag)) {
            return new FragmentCloudPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOUDPAYRESULT: {
          if("layout/fragment_cloud_pay_result_0".equals(tag)) {
            return new FragmentCloudPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOUDSERVICE: {
          if("layout/fragment_cloud_service_0".equals(tag)) {
            return new FragmentCloudServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOUDSERVICELIST: {
          if("layout/fragment_cloud_service_list_0".equals(tag)) {
            return new FragmentCloudServiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_service_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOUDSUBSCRIPTIONMANAGER: {
          if("layout/fragment_cloud_subscription_manager_0".equals(tag)) {
            return new FragmentCloudSubscriptionManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_subscription_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATARECHARGE: {
          if("layout/fragment_data_recharge_0".equals(tag)) {
            return new FragmentDataRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESERVICE: {
          if("layout/fragment_device_service_0".equals(tag)) {
            return new FragmentDeviceServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSCLOUDSERVICEHOME: {
          if("layout/fragment_hs_cloud_service_home_0".equals(tag)) {
            return new FragmentHsCloudServiceHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_cloud_service_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSORDERHISTORY: {
          if("layout/fragment_hs_order_history_0".equals(tag)) {
            return new FragmentHsOrderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hs_order_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNUMBERRECHARGE: {
          if("layout/fragment_number_recharge_0".equals(tag)) {
            return new FragmentNumberRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_number_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTDEVICE: {
          if("layout/fragment_select_device_0".equals(tag)) {
            return new FragmentSelectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_device is invalid. Received: " + tag);
        }
        // Cases 22 to 38 cover item layouts. Each call constructs a new binding instance and
        // nothing is cached between calls, so binding the same view twice yields two objects.
        case  LAYOUT_ITEMCLOUDCONFIGDEVICE: {
          if("layout/item_cloud_config_device_0".equals(tag)) {
            return new ItemCloudConfigDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_config_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLOUDCONFIGINFO: {
          if("layout/item_cloud_config_info_0".equals(tag)) {
            return new ItemCloudConfigInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_config_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLOUDCONFIGIPC: {
          if("layout/item_cloud_config_ipc_0".equals(tag)) {
            return new ItemCloudConfigIpcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_config_ipc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLOUDDEVICE: {
          if("layout/item_cloud_device_0".equals(tag)) {
            return new ItemCloudDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLOUDIPC: {
          if("layout/item_cloud_ipc_0".equals(tag)) {
            return new ItemCloudIpcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_ipc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLOUDORDERLAYOUT: {
          if("layout/item_cloud_order_layout_0".equals(tag)) {
            return new ItemCloudOrderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_order_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLOUDPACKAGE: {
          if("layout/item_cloud_package_0".equals(tag)) {
            return new ItemCloudPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLOUDSERVICEPACKAGE: {
          if("layout/item_cloud_service_package_0".equals(tag)) {
            return new ItemCloudServicePackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud_service_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEPACKAGE: {
          if("layout/item_device_package_0".equals(tag)) {
            return new ItemDevicePackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHSORDERHISTORYITEM: {
          if("layout/item_hs_order_history_item_0".equals(tag)) {
            return new ItemHsOrderHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hs_order_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYSERVICE: {
          if("layout/item_my_service_0".equals(tag)) {
            return new ItemMyServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYSERVICEDEVICE: {
          if("layout/item_my_service_device_0".equals(tag)) {
            return new ItemMyServiceDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_service_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYSERVICEIPC: {
          if("layout/item_my_service_ipc_0".equals(tag)) {
            return new ItemMyServiceIpcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_service_ipc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMETHOD: {
          if("layout/item_pay_method_0".equals(tag)) {
            return new ItemPayMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_method is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTDEVICE: {
          if("layout/item_select_device_0".equals(tag)) {
            return new ItemSelectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTIPC: {
          if("layout/item_select_ipc_0".equals(tag)) {
            return new ItemSelectIpcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_ipc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIPTIONSERVICE: {
          if("layout/item_subscription_service_0".equals(tag)) {
            return new ItemSubscriptionServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription_service is invalid. Received: " + tag);
        }
        // Case 39 is the last local id. A positive local id with no matching case would also reach
        // the null return below, but every value put into the lookup table has a case here.
        case  LAYOUT_LAYOUTRECHARGEACTIVITY: {
          if("layout/layout_recharge_activity_0".equals(tag)) {
            return new LayoutRechargeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recharge_activity is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout id. It is reached only
    // when the lookup gave 0 or no case matched.
    return null;
  }

  /**
   * Handles layouts whose content spans several root views. It checks its arguments and the first
   * view's tag, but no layout here has a case on this path, so every call that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] access
    // below from failing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view overload decides whether the tag check runs; unknown
    // layout ids skip it entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined and the other views are not read. A null element at
      // index 0 throws a NullPointerException from getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known layouts whose first view has a tag, so the
    // result alone does not tell the two apart.
    return null;
  }

  /**
   * Works in the opposite direction to getDataBinder: given a root view's tag string, it returns
   * the R.layout id that tag belongs to, with 0 meaning no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, before the lazily built table is consulted.
    if (tag == null) {
      return 0;
    }
    // Example: layout/item_pay_method_0 yields R.layout.item_pay_method, unboxed to int. An
    // unknown string such as layout/item_pay_method_1 gets null from the map and then 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. SparseArray.get returns null for a missing key, so
   * negative ids or ids above 15 give null instead of throwing. Example: 15 gives viewModel and 0
   * gives _all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on, in a fixed order: the library's base-adapter
   * mapper followed by the mappers of two other packages. A new list and new mapper instances are
   * built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 equals the number of adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenlenia.lsapp.bitdogbro.common.DataBinderMapperImpl());
    result.add(new com.xc.sv360.pay.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class so it is filled when convertBrIdToString first reads sKeys,
   * not when DataBinderMapperImpl loads. Java initializes a nested class on its first active use.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 through 15 are consecutive, and the initial capacity of 16 equals their count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Key 0 maps to _all. Names are stored exactly as the caller receives them, so
      // convertBrIdToString does no formatting of its own.
      sKeys.put(0, "_all");
          sKeys.put(1, "agree");
          sKeys.put(2, "canNextStep");
          sKeys.put(3, "canPlay");
          sKeys.put(4, "eventType");
          sKeys.put(5, "hasSim");
          sKeys.put(6, "iccid1Input");
          sKeys.put(7, "iccid2Input");
          sKeys.put(8, "limitedTraffic");
          sKeys.put(9, "mCspOrderType");
          sKeys.put(10, "mCurrentSelectedServicePackage");
          sKeys.put(11, "mHasPackage");
          sKeys.put(12, "mIccId");
          sKeys.put(13, "mIsBasePackage");
          sKeys.put(14, "recharge4g");
          sKeys.put(15, "viewModel");
    }
  }

  /**
   * This table is also built lazily, on the first getLayoutId call with a non-null tag. Its 39
   * keys are the same tag literals the switch in getDataBinder accepts, each paired with the
   * R.layout id used in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a requested capacity of 39 rounds up to 64 buckets
     * with a resize threshold of 48, so putting 39 entries never triggers a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key must match its switch case literal character for character. If this table and
      // getDataBinder disagree, getLayoutId can return a layout whose binding then rejects that
      // same tag.
      sKeys.put("layout/activity_cloud_0", R.layout.activity_cloud);
          sKeys.put("layout/activity_hs_cloud_service_0", R.layout.activity_hs_cloud_service);
          sKeys.put("layout/dialog_get_free_service_0", R.layout.dialog_get_free_service);
          sKeys.put("layout/dialog_hs_pay_order_0", R.layout.dialog_hs_pay_order);
          sKeys.put("layout/dialog_select_device_0", R.layout.dialog_select_device);
          sKeys.put("layout/dialog_un_support_device_list_0", R.layout.dialog_un_support_device_list);
          sKeys.put("layout/fragment_cloud_blurb_0", R.layout.fragment_cloud_blurb);
          sKeys.put("layout/fragment_cloud_config_0", R.layout.fragment_cloud_config);
          sKeys.put("layout/fragment_cloud_order_0", R.layout.fragment_cloud_order);
          sKeys.put("layout/fragment_cloud_package_0", R.layout.fragment_cloud_package);
          sKeys.put("layout/fragment_cloud_pay_0", R.layout.fragment_cloud_pay);
          sKeys.put("layout/fragment_cloud_pay_result_0", R.layout.fragment_cloud_pay_result);
          sKeys.put("layout/fragment_cloud_service_0", R.layout.fragment_cloud_service);
          sKeys.put("layout/fragment_cloud_service_list_0", R.layout.fragment_cloud_service_list);
          sKeys.put("layout/fragment_cloud_subscription_manager_0", R.layout.fragment_cloud_subscription_manager);
          sKeys.put("layout/fragment_data_recharge_0", R.layout.fragment_data_recharge);
          sKeys.put("layout/fragment_device_service_0", R.layout.fragment_device_service);
          sKeys.put("layout/fragment_hs_cloud_service_home_0", R.layout.fragment_hs_cloud_service_home);
          sKeys.put("layout/fragment_hs_order_history_0", R.layout.fragment_hs_order_history);
          sKeys.put("layout/fragment_number_recharge_0", R.layout.fragment_number_recharge);
          sKeys.put("layout/fragment_select_device_0", R.layout.fragment_select_device);
          sKeys.put("layout/item_cloud_config_device_0", R.layout.item_cloud_config_device);
          sKeys.put("layout/item_cloud_config_info_0", R.layout.item_cloud_config_info);
          sKeys.put("layout/item_cloud_config_ipc_0", R.layout.item_cloud_config_ipc);
          sKeys.put("layout/item_cloud_device_0", R.layout.item_cloud_device);
          sKeys.put("layout/item_cloud_ipc_0", R.layout.item_cloud_ipc);
          sKeys.put("layout/item_cloud_order_layout_0", R.layout.item_cloud_order_layout);
          sKeys.put("layout/item_cloud_package_0", R.layout.item_cloud_package);
          sKeys.put("layout/item_cloud_service_package_0", R.layout.item_cloud_service_package);
          sKeys.put("layout/item_device_package_0", R.layout.item_device_package);
          sKeys.put("layout/item_hs_order_history_item_0", R.layout.item_hs_order_history_item);
          sKeys.put("layout/item_my_service_0", R.layout.item_my_service);
          sKeys.put("layout/item_my_service_device_0", R.layout.item_my_service_device);
          sKeys.put("layout/item_my_service_ipc_0", R.layout.item_my_service_ipc);
          sKeys.put("layout/item_pay_method_0", R.layout.item_pay_method);
          sKeys.put("layout/item_select_device_0", R.layout.item_select_device);
          sKeys.put("layout/item_select_ipc_0", R.layout.item_select_ipc);
          sKeys.put("layout/item_subscription_service_0", R.layout.item_subscription_service);
          // Last of the 39 entries, matching local id 39 and the final switch case. An added
          // layout needs a line here as well as a constant, a lookup put and a case.
          sKeys.put("layout/layout_recharge_activity_0", R.layout.layout_recharge_activity);
    }
  }
}
