/*
 * Holds typed references to the views of the fragment_hs_cloud_service_home layout, plus the
 * static methods that create this binding, either by inflating the layout or by attaching to a
 * view already inflated from it. The overloads without a component fetch DataBindingUtil's default
 * component and call the deprecated overloads. Those pass R.layout.fragment_hs_cloud_service_home
 * to ViewDataBinding.inflateInternal or to the base bind. A subclass hands each view to the
 * protected constructor once, and the fields are final, so a view reference does not change for
 * the binding's lifetime.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.R;

public abstract class FragmentHsCloudServiceHomeBinding extends ViewDataBinding {

    public final ImageView btnBack;

    public final ImageView btnHistory;

    public final TextView btnRenewBottom;

    public final TextView btnRenewTop;

    public final ConstraintLayout clHeader;

    public final ImageView ivCloudStorage;

    public final ImageView ivDataEncrypt;

    public final ImageView ivDevice;

    public final ImageView ivInfiniteStorage;

    public final ImageView ivProtectAllDay;

    /**
     * Typed as plain View, so nothing but View methods can be called on it without a cast.
     */
    public final View line;

    public final TextView tvCloudStorage;

    public final TextView tvCloudStorageDes;

    public final TextView tvDataEncrypt;

    public final TextView tvDataEncryptDes;

    public final TextView tvDeviceName;

    public final TextView tvInfiniteStorage;

    public final TextView tvInfiniteStorageDes;

    public final TextView tvProtectAllDay;

    public final TextView tvProtectAllDayDes;

    public final TextView tvRecordsNum;

    public final TextView tvRecordsNumes;

    public final TextView tvServicedDay;

    public final TextView tvServicedDayDes;

    public final TextView tvVipServiceDes;

    public final TextView tvVipServiceRights;

    protected FragmentHsCloudServiceHomeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView btnBack, ImageView btnHistory, TextView btnRenewBottom,
        TextView btnRenewTop, ConstraintLayout clHeader, ImageView ivCloudStorage,
        ImageView ivDataEncrypt, ImageView ivDevice, ImageView ivInfiniteStorage,
        ImageView ivProtectAllDay, View line, TextView tvCloudStorage, TextView tvCloudStorageDes,
        TextView tvDataEncrypt, TextView tvDataEncryptDes, TextView tvDeviceName,
        TextView tvInfiniteStorage, TextView tvInfiniteStorageDes, TextView tvProtectAllDay,
        TextView tvProtectAllDayDes, TextView tvRecordsNum, TextView tvRecordsNumes,
        TextView tvServicedDay, TextView tvServicedDayDes, TextView tvVipServiceDes,
        TextView tvVipServiceRights) {
        // The base class records _localFieldCount, the number of observed objects, and then the 26
        // views are stored in declaration order. Callers must pass views in exactly this order,
        // because many arguments share a type and a swap would still compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnHistory = btnHistory;
        this.btnRenewBottom = btnRenewBottom;
        this.btnRenewTop = btnRenewTop;
        this.clHeader = clHeader;
        this.ivCloudStorage = ivCloudStorage;
        this.ivDataEncrypt = ivDataEncrypt;
        this.ivDevice = ivDevice;
        this.ivInfiniteStorage = ivInfiniteStorage;
        this.ivProtectAllDay = ivProtectAllDay;
        this.line = line;
        this.tvCloudStorage = tvCloudStorage;
        this.tvCloudStorageDes = tvCloudStorageDes;
        this.tvDataEncrypt = tvDataEncrypt;
        this.tvDataEncryptDes = tvDataEncryptDes;
        this.tvDeviceName = tvDeviceName;
        this.tvInfiniteStorage = tvInfiniteStorage;
        this.tvInfiniteStorageDes = tvInfiniteStorageDes;
        this.tvProtectAllDay = tvProtectAllDay;
        this.tvProtectAllDayDes = tvProtectAllDayDes;
        this.tvRecordsNum = tvRecordsNum;
        this.tvRecordsNumes = tvRecordsNumes;
        this.tvServicedDay = tvServicedDay;
        this.tvServicedDayDes = tvServicedDayDes;
        this.tvVipServiceDes = tvVipServiceDes;
        this.tvVipServiceRights = tvVipServiceRights;
    }

    @NonNull
    public static FragmentHsCloudServiceHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the default component comes from
        // DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHsCloudServiceHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root; when false, root only
        // supplies layout params. The binding is returned in both cases.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHsCloudServiceHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends in this overload or in the two-argument one below, and both pass
        // the layout id and the component to inflateInternal.
        return androidx.databinding.ViewDataBinding.<FragmentHsCloudServiceHomeBinding>inflateInternal(inflater, R.layout.fragment_hs_cloud_service_home, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentHsCloudServiceHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return androidx.databinding.ViewDataBinding.<FragmentHsCloudServiceHomeBinding>inflateInternal(inflater, R.layout.fragment_hs_cloud_service_home, null, false, component);
    }

    public static FragmentHsCloudServiceHomeBinding bind(@NonNull View view) {
        // Expects the root of a view tree already inflated from fragment_hs_cloud_service_home.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHsCloudServiceHomeBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind returns a ViewDataBinding, so the result is cast to this layout's type.
        return (FragmentHsCloudServiceHomeBinding)bind(component, view, R.layout.fragment_hs_cloud_service_home);
    }
}
