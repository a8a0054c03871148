/*
 * Declares typed handles to the views of a cloud package list item: a checkbox, text for size,
 * space, type, renewal and prices, and a nested list of unsupported devices. The protected
 * constructor stores each view in a final field, and a concrete subclass supplies the views. The
 * static inflate and bind methods target R.layout.item_cloud_package. Overloads without a binding
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.R;

// 绑定云套餐适配器项目布局
public abstract class ItemCloudPackageBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox cb; // 云套餐列表复选框
    @NonNull
    public final TextView cloudDeviceSize; // 云套餐列表设备大小
    @NonNull
    public final TextView cloudSubType; // 云套餐列表子类型
    @NonNull
    public final TextView cloudUnSupportDevice; // 云服务不支持设备
    @NonNull
    public final LinearLayout linearLayout4; // 线性布局
    @NonNull
    public final LinearLayout linearLayout5; // 线性布局

    /**
     * This nested RecyclerView needs its own adapter and layout manager, which are set outside
     * this class.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView packageUnSupportList; // 云套餐列表不支持列表

    /**
     * Here the root is a LinearLayout, unlike the ConstraintLayout roots of the other item
     * bindings, so the root element's type must stay LinearLayout for the subclass's cast to
     * succeed.
     */
    @NonNull
    public final LinearLayout rootView; // 根布局
    @NonNull
    public final TextView tvAutoRenewal; // 云套餐列表自动续费
    @NonNull
    public final TextView tvOriginalPrice; // 云套餐列表原价
    @NonNull
    public final TextView tvPrice; // 云套餐列表现价
    @NonNull
    public final TextView userCloudSpace; // 云套餐列表用户云空间

    /**
     * Takes twelve view parameters, including the root, in field order; the subclass's casts must
     * follow this order.
     */
    protected ItemCloudPackageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cb
        , TextView cloudDeviceSize
        , TextView cloudSubType
        , TextView cloudUnSupportDevice
        , LinearLayout linearLayout4
        , LinearLayout linearLayout5
        , androidx.recyclerview.widget.RecyclerView packageUnSupportList
        , LinearLayout rootView
                       , TextView tvAutoRenewal
                       , TextView tvOriginalPrice
                       , TextView tvPrice
                       , TextView userCloudSpace
    ) {
        // Registers the watched observable field count with the base class; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cb = cb;
        this.cloudDeviceSize = cloudDeviceSize;
        this.cloudSubType = cloudSubType;
        this.cloudUnSupportDevice = cloudUnSupportDevice;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.packageUnSupportList=packageUnSupportList;
        this.rootView = rootView;
        this.tvAutoRenewal = tvAutoRenewal;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
        this.userCloudSpace = userCloudSpace;
    }

    @NonNull
    public static ItemCloudPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ItemCloudPackageBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object bindingComponent) {
        // Inflates item_cloud_package into the given parent, attaching it only when attachToRoot
        // is true.
        return (ItemCloudPackageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cloud_package, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCloudPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }



    @NonNull
    @Deprecated
    public static ItemCloudPackageBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent) {
        // The parent is null and attachToRoot is false, so the caller must add the returned root
        // to a container itself.
        return (ItemCloudPackageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cloud_package
                , null
                , false
                , bindingComponent);
    }

    public static ItemCloudPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCloudPackageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated item_cloud_package view instead of inflating one.
        return (ItemCloudPackageBinding)bind(bindingComponent, view, R.layout.item_cloud_package);
    }
}
