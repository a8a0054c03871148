/*
 * Holds typed handles to the views of a cloud order list item: labels and values for the order's
 * details, six info rows inside a flexbox container, two dividers, a copy icon and a control
 * button. The fields are filled only through the protected constructor, which a concrete subclass
 * calls with views it has located. The static inflate and bind methods create or attach that
 * subclass for R.layout.item_cloud_order_layout. Overloads without a binding component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.xc.sv360.vip.R;

// 绑定云订单列表
public abstract class ItemCloudOrderLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView orderCapacity; // 订单套餐容量
    @NonNull
    public final TextView orderCapacityFree; // 订单套餐免费容量
    @NonNull
    public final TextView orderCtrlBtn; // 订单控制按钮
    @NonNull
    public final TextView orderDeviceName; // 订单设备名称
    @NonNull
    public final TextView orderDeviceNameTv; // 订单设备名称内容
    @NonNull
    public final LinearLayout orderInfo1; // 订单信息1
    @NonNull
    public final LinearLayout orderInfo2; // 订单信息2
    @NonNull
    public final LinearLayout orderInfo3; // 订单信息3
    @NonNull
    public final LinearLayout orderInfo4; // 订单信息4
    @NonNull
    public final LinearLayout orderInfo5; // 订单信息5
    @NonNull
    public final LinearLayout orderInfo6; // 订单信息6
    /**
     * Declared as FlexboxLayout from the Google flexbox library, so the layout's element with this
     * ID must be that type.
     */
    @NonNull
    public final FlexboxLayout orderInfoLay; // 订单信息布局
    @NonNull
    public final View orderLine2; // 订单分割线2
    @NonNull
    public final View orderLine3; // 订单分割线3
    @NonNull
    public final TextView orderMoney; // 订单金额
    @NonNull
    public final TextView orderName; // 订单名称
    @NonNull
    public final TextView orderNumContent; // 订单编号内容
    @NonNull
    public final TextView orderNumTitle; // 订单编号标题
    @NonNull
    public final TextView orderState; // 订单状态
    @NonNull
    public final TextView orderStateTv; // 订单状态内容
    @NonNull
    public final TextView orderTakeEffect; // 订单生效时间
    @NonNull
    public final TextView orderTakeEffectTv; // 订单生效时间内容
    @NonNull
    public final TextView orderTitle; // 订单标题
    @NonNull
    public final TextView orderValidity; // 订单有效期
    @NonNull
    public final TextView orderValidityName; // 订单有效期名称
    @NonNull
    public final TextView orderValidityNameTv; // 订单有效期名称内容
    @NonNull
    public final TextView orderValidityTv; // 订单有效期内容
    /**
     * The layout's root element must be a ConstraintLayout, or the subclass's cast of slot 0
     * fails.
     */
    @NonNull
    public final ConstraintLayout rootView; // 根布局
    @NonNull
    public final ImageView tvOrderCopy; // 订单复制按钮

    /**
     * Takes 29 view parameters, the rootView included, in the same order as the fields. Most are
     * TextView, so the subclass must keep this order exactly: a swap would compile but put text
     * into the wrong view.
     */
    protected ItemCloudOrderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView orderCapacity
        , TextView orderCapacityFree
        , TextView orderCtrlBtn
        , TextView orderDeviceName
        , TextView orderDeviceNameTv
        , LinearLayout orderInfo1
        , LinearLayout orderInfo2
        , LinearLayout orderInfo3
        , LinearLayout orderInfo4
        , LinearLayout orderInfo5
        , LinearLayout orderInfo6
        , FlexboxLayout orderInfoLay
        , View orderLine2
        , View orderLine3
        , TextView orderMoney
        , TextView orderName
        , TextView orderNumContent
        , TextView orderNumTitle
        , TextView orderState
        , TextView orderStateTv
        , TextView orderTakeEffect
        , TextView orderTakeEffectTv
        , TextView orderTitle
        , TextView orderValidity
        , TextView orderValidityName
        , TextView orderValidityNameTv
        , TextView orderValidityTv
        , ConstraintLayout rootView
        , ImageView tvOrderCopy
    ) {
        // The local field count is the number of observable fields watched; the subclass passes 0,
        // so no field-change callbacks arise.
        super(_bindingComponent, _root, _localFieldCount);
        this.orderCapacity = orderCapacity;
        this.orderCapacityFree = orderCapacityFree;
        this.orderCtrlBtn = orderCtrlBtn;
        this.orderDeviceName = orderDeviceName;
        this.orderDeviceNameTv = orderDeviceNameTv;
        this.orderInfo1 = orderInfo1;
        this.orderInfo2 = orderInfo2;
        this.orderInfo3 = orderInfo3;
        this.orderInfo4 = orderInfo4;
        this.orderInfo5 = orderInfo5;
        this.orderInfo6 = orderInfo6;
        this.orderInfoLay = orderInfoLay;
        this.orderLine2 = orderLine2;
        this.orderLine3 = orderLine3;
        this.orderMoney = orderMoney;
        this.orderName = orderName;
        this.orderNumContent = orderNumContent;
        this.orderNumTitle = orderNumTitle;
        this.orderState = orderState;
        this.orderStateTv = orderStateTv;
        this.orderTakeEffect = orderTakeEffect;
        this.orderTakeEffectTv = orderTakeEffectTv;
        this.orderTitle = orderTitle;
        this.orderValidity = orderValidity;
        this.orderValidityName = orderValidityName;
        this.orderValidityNameTv = orderValidityNameTv;
        this.orderValidityTv = orderValidityTv;
        this.rootView = rootView;
        this.tvOrderCopy = tvOrderCopy;
    }

    @NonNull
    public static ItemCloudOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ItemCloudOrderLayoutBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object bindingComponent) {
        // When attachToRoot is false, the parent is used only to resolve the root's layout
        // parameters.
        return (ItemCloudOrderLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cloud_order_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCloudOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }



    @NonNull
    @Deprecated
    public static ItemCloudOrderLayoutBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root's layout attributes are not applied against a
        // container until the caller adds it to one.
        return (ItemCloudOrderLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cloud_order_layout
                , null
                , false
                , bindingComponent);
    }

    public static ItemCloudOrderLayoutBinding bind(@NonNull View view) {
        // Use this when the item view already exists, for example inflated elsewhere, and only the
        // typed handles are needed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCloudOrderLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to an existing view of item_cloud_order_layout rather than inflating a new one.
        return (ItemCloudOrderLayoutBinding)bind(bindingComponent, view, R.layout.item_cloud_order_layout);
    }
}
