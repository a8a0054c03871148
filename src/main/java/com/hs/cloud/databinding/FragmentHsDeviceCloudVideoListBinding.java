/*
 * Gives typed access to the views of the fragment_hs_device_cloud_video_list layout and to the
 * HsCloudVideoViewModel bound to it. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout ID, and each returns
 * the result cast to this type. The view fields are fixed once the constructor runs. Only the view
 * model changes later, through the abstract setViewModel that a subclass implements.
 */
package com.hs.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hs.cloud.R;
import com.hs.cloud.cloudvideo.HsCloudVideoViewModel;

public abstract class FragmentHsDeviceCloudVideoListBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnDelete;
    @NonNull
    public final SwipeRefreshLayout cloudRefreshView;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final View titleHelper;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvEventType;
    @Bindable
    protected HsCloudVideoViewModel mViewModel;

    /**
     * Takes the views already located in the inflated hierarchy and stores them. _localFieldCount
     * tells the base class how many observable fields the subclass will register.
     */
    protected FragmentHsDeviceCloudVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    TextView btnDelete, SwipeRefreshLayout cloudRefreshView, TextView emptyView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, View titleHelper, TextView tvDate, TextView tvEventType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.cloudRefreshView = cloudRefreshView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleHelper = titleHelper;
        this.tvDate = tvDate;
        this.tvEventType = tvEventType;
    }

    public abstract void setViewModel(@Nullable HsCloudVideoViewModel viewModel);

    @Nullable
    public HsCloudVideoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent. When attachToRoot is true the inflated layout is
     * added to root. Otherwise root only supplies layout parameters, and it may be null.
     */
    @NonNull
    public static FragmentHsDeviceCloudVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHsDeviceCloudVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hs_device_cloud_video_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @NonNull
    public static FragmentHsDeviceCloudVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHsDeviceCloudVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hs_device_cloud_video_list, null, false, component);
    }

    /**
     * The view must be the root of an already inflated fragment_hs_device_cloud_video_list layout,
     * since the result is cast to this binding type.
     */
    public static FragmentHsDeviceCloudVideoListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHsDeviceCloudVideoListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHsDeviceCloudVideoListBinding) bind(component, view, R.layout.fragment_hs_device_cloud_video_list);
    }
}
