/*
 * Declares typed handles to the views of the cloud IPC list item, plus static entry points that
 * inflate or bind that layout. Every inflate and bind overload ends in a ViewDataBinding helper
 * with R.layout.item_cloud_ipc and casts the result to this type, so a concrete subclass fills the
 * fields. Overloads without a binding component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that accept one.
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

import com.xc.sv360.vip.R;

// 云盘Ipc列表的适配器项目布局绑定
public abstract class ItemCloudIpcBinding extends ViewDataBinding {

    @NonNull
    public final TextView cloudChannelDays; // 云盘Ipc列表剩余天数
    @NonNull
    public final ImageView cloudIcon; // 云盘Ipc列表图标
    @NonNull
    public final View cloudIconBg; // 云盘Ipc列表图标背景
    @NonNull
    public final View cloudIpcLine; // 云盘Ipc列表分割线
    @NonNull
    public final TextView cloudIpcName; // 云盘Ipc列表名字
    @NonNull
    public final ImageView imageView3; // 云盘Ipc列表图标
    @NonNull
    public final LinearLayout linearLayout3; // 线性布局
    /**
     * Typed as ConstraintLayout, so the layout's root element must be of that type, or the
     * subclass's cast of slot 0 throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView; // 根布局

    /**
     * The subclass passes its cast views in exactly this order. Several parameters share the View,
     * TextView or ImageView type, so swapping two would still compile but would wire the wrong
     * view to a field. Each view is stored once in a final field.
     */
    protected ItemCloudIpcBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cloudChannelDays
        , ImageView cloudIcon
        , View cloudIconBg
        , View cloudIpcLine
        , TextView cloudIpcName
        , ImageView imageView3
        , LinearLayout linearLayout3 // 线性布局
        , ConstraintLayout rootView
    ) {
        // _localFieldCount is how many observable fields the binding watches; the subclass passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cloudChannelDays = cloudChannelDays;
        this.cloudIcon = cloudIcon;
        this.cloudIconBg = cloudIconBg;
        this.cloudIpcLine = cloudIpcLine;
        this.cloudIpcName = cloudIpcName;
        this.imageView3 = imageView3;
        this.linearLayout3 = linearLayout3;
        this.rootView = rootView;
    }

    @NonNull
    public static ItemCloudIpcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ItemCloudIpcBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object bindingComponent) {
        // With attachToRoot false, the parent only supplies layout parameters for the inflated
        // root; with true, the root is also added to the parent.
        return (ItemCloudIpcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cloud_ipc, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCloudIpcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }



    @NonNull
    @Deprecated
    public static ItemCloudIpcBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent) {
        // The parent is null and attachToRoot is false, so the root's layout parameters are not
        // resolved and the caller must add the view itself.
        return (ItemCloudIpcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cloud_ipc
                , null
                , false
                , bindingComponent);
    }

    public static ItemCloudIpcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCloudIpcBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from item_cloud_ipc instead of inflating a new one.
        return (ItemCloudIpcBinding)bind(bindingComponent, view, R.layout.item_cloud_ipc);
    }
}
