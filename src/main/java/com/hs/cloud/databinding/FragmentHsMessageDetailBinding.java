/*
 * Gives typed access to the views of the fragment_hs_message_detail layout and to an
 * HsCloudVideoListItem message bound to it. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout ID and returns the
 * result cast to this type. The overloads without a component pass the default one from
 * DataBindingUtil. The view fields are set once in the constructor, and the message is supplied
 * afterwards through the abstract setMsg.
 */
package com.hs.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.cloud.R;
import com.hs.smart.bean.response.HsCloudVideoListItem;

public abstract class FragmentHsMessageDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnViewRecord;
    @NonNull
    public final ImageView image;
    @NonNull
    public final View menuLocation;
    @NonNull
    public final TextView messageCloudFree;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvDownload;
    @NonNull
    public final TextView tvEventType;
    /**
     * Message item handed to setMsg. getMsg returns null until one has been set.
     */
    @Bindable
    protected HsCloudVideoListItem mMsg;

    /**
     * _localFieldCount is the number of observable fields the subclass will register. The views
     * are passed in as already found in the inflated layout.
     */
    protected FragmentHsMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             TextView btnViewRecord, ImageView image, View menuLocation, TextView messageCloudFree, TextView tvDate, TextView tvDeviceName, TextView tvDownload, TextView tvEventType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnViewRecord = btnViewRecord;
        this.image = image;
        this.menuLocation = menuLocation;
        this.messageCloudFree = messageCloudFree;
        this.tvDate = tvDate;
        this.tvDeviceName = tvDeviceName;
        this.tvDownload = tvDownload;
        this.tvEventType = tvEventType;
    }

    public abstract void setMsg(@Nullable HsCloudVideoListItem msg);

    @Nullable
    public HsCloudVideoListItem getMsg() {
        return mMsg;
    }

    /**
     * When attachToRoot is false, root, which may be null, only supplies layout parameters. When
     * it is true, the inflated layout is added to root.
     */
    @NonNull
    public static FragmentHsMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHsMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hs_message_detail, root, attachToRoot, component);
    }

    /**
     * Creates the views detached, with no parent, so the caller must add the root to a hierarchy.
     */
    @NonNull
    public static FragmentHsMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHsMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hs_message_detail, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_hs_message_detail layout, since the result
     * is cast to this type.
     */
    public static FragmentHsMessageDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHsMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHsMessageDetailBinding) bind(component, view, R.layout.fragment_hs_message_detail);
    }
}
