/*
 * Declares typed references to the views of the fragment_device_service layout, plus the static
 * methods that inflate or bind that layout. Each overload without a component fetches
 * DataBindingUtil's default component and delegates to a matching deprecated overload. Those
 * overloads hand R.layout.fragment_device_service to ViewDataBinding.inflateInternal or to the
 * base bind. A subclass fills the public fields once through the protected constructor, and the
 * fields are final, so they are never reassigned.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.hs.smart.view.TitleView;
import com.xc.sv360.vip.R;

public abstract class FragmentDeviceServiceBinding extends ViewDataBinding {

    public final ImageView cloudDeviceIcon;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    public final View cloudDeviceIconBg;

    public final TextView cloudDeviceId;

    public final ConstraintLayout cloudDeviceInfoLayout;

    public final TextView cloudDeviceName;

    public final TitleView cloudDeviceServiceTitle;

    public final ConstraintLayout cloudPackageNull;

    public final ConstraintLayout deviceFreeCloud;

    public final RecyclerView deviceServiceList;

    public final ImageView imageView10;

    public final LinearLayoutCompat llTab;

    public final TextView mineServiceExpand;

    public final TextView orderCapacity;

    public final TextView orderCapacityFree;

    public final FlexboxLayout orderInfoLay;

    public final TextView orderName;

    /**
     * Holds the layout's root: FragmentDeviceServiceBindingImpl fills it from slot 0 and clears
     * that view's tag.
     */
    public final SwipeRefreshLayout refreshDeviceService;

    public final TextView textView4;

    public final TextView tvCompleteOrder;

    public final TextView tvPendingOrder;

    /**
     * _localFieldCount tells the base class how many observed objects to track;
     * FragmentDeviceServiceBindingImpl passes 0. View arguments are stored as given, in declared
     * order.
     */
    protected FragmentDeviceServiceBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView cloudDeviceIcon, View cloudDeviceIconBg,
        TextView cloudDeviceId, ConstraintLayout cloudDeviceInfoLayout, TextView cloudDeviceName,
        TitleView cloudDeviceServiceTitle, ConstraintLayout cloudPackageNull,
        ConstraintLayout deviceFreeCloud, RecyclerView deviceServiceList, ImageView imageView10,
        LinearLayoutCompat llTab, TextView mineServiceExpand, TextView orderCapacity,
        TextView orderCapacityFree, FlexboxLayout orderInfoLay, TextView orderName,
        SwipeRefreshLayout refreshDeviceService, TextView textView4, TextView tvCompleteOrder,
        TextView tvPendingOrder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cloudDeviceIcon = cloudDeviceIcon;
        this.cloudDeviceIconBg = cloudDeviceIconBg;
        this.cloudDeviceId = cloudDeviceId;
        this.cloudDeviceInfoLayout = cloudDeviceInfoLayout;
        this.cloudDeviceName = cloudDeviceName;
        this.cloudDeviceServiceTitle = cloudDeviceServiceTitle;
        this.cloudPackageNull = cloudPackageNull;
        this.deviceFreeCloud = deviceFreeCloud;
        this.deviceServiceList = deviceServiceList;
        this.imageView10 = imageView10;
        this.llTab = llTab;
        this.mineServiceExpand = mineServiceExpand;
        this.orderCapacity = orderCapacity;
        this.orderCapacityFree = orderCapacityFree;
        this.orderInfoLay = orderInfoLay;
        this.orderName = orderName;
        this.refreshDeviceService = refreshDeviceService;
        this.textView4 = textView4;
        this.tvCompleteOrder = tvCompleteOrder;
        this.tvPendingOrder = tvPendingOrder;
    }

    /**
     * With no parent, the inflated root receives no layout params from a container and is not
     * attached to one.
     */
    @NonNull
    public static FragmentDeviceServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflated view is added to root; when false, root only
     * supplies layout params. Either way the binding, not the view, is returned.
     */
    @NonNull
    public static FragmentDeviceServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the component through to inflateInternal, which inflates fragment_device_service and
     * returns the binding tied to it.
     */
    @NonNull
    @Deprecated
    public static FragmentDeviceServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentDeviceServiceBinding>inflateInternal(inflater, R.layout.fragment_device_service, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with no parent and no attachment.
     */
    @NonNull
    @Deprecated
    public static FragmentDeviceServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentDeviceServiceBinding>inflateInternal(inflater, R.layout.fragment_device_service, null, false, component);
    }

    /**
     * The view is expected to be the root of an already inflated fragment_device_service layout.
     */
    public static FragmentDeviceServiceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeviceServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, hence the cast to this type.
        return (FragmentDeviceServiceBinding)bind(component, view, R.layout.fragment_device_service);
    }
}
