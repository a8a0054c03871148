/*
 * Declares typed handles for the home message device item: a preview card and image, a new-message
 * indicator, and texts for the date, device name and event type. It also offers static factories
 * that inflate or bind item_home_message_device. The overloads without a component argument use
 * DataBindingUtil's default component. Inflation goes through ViewDataBinding.inflateInternal and
 * binding an existing view through ViewDataBinding.bind. A subclass supplies the located views
 * through the protected constructor.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;

public abstract class ItemHomeMessageDeviceBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvPreview;

    @NonNull
    public final ImageView ivDevicePreview;

    /**
     * Typed as a plain View, so only View operations such as setVisibility are available without a
     * cast.
     */
    @NonNull
    public final View ivHasNewMessage;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvEventType;

    /**
     * Each argument is stored into a final field, so handles never change after construction.
     */
    protected ItemHomeMessageDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cvPreview, ImageView ivDevicePreview, View ivHasNewMessage, TextView tvDate,
        TextView tvDeviceName, TextView tvEventType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvPreview = cvPreview;
        this.ivDevicePreview = ivDevicePreview;
        this.ivHasNewMessage = ivHasNewMessage;
        this.tvDate = tvDate;
        this.tvDeviceName = tvDeviceName;
        this.tvEventType = tvEventType;
    }

    @NonNull
    public static ItemHomeMessageDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the item to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeMessageDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeMessageDeviceBinding>inflateInternal(inflater, R.layout.item_home_message_device, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeMessageDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeMessageDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returns a detached view tree; the caller must add its root to a container.
        return ViewDataBinding.<ItemHomeMessageDeviceBinding>inflateInternal(inflater, R.layout.item_home_message_device, null, false, component);
    }

    @NonNull
    public static ItemHomeMessageDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeMessageDeviceBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from item_home_message_device.
        return (ItemHomeMessageDeviceBinding)bind(component, view, R.layout.item_home_message_device);
    }
}
