/*
 * Declares the home fragment's view fields and its MainActivityViewModel variable, plus the static
 * ways to get a binding for the fragment_home_fragment layout. The constructor only stores the
 * views it is handed. A subclass locates those views, implements setViewModel and fills
 * mViewModel. Each inflate or bind overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which does the work.
 */
package com.hs.main.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hs.main.R;
import com.hs.main.home.MainActivityViewModel;

public abstract class FragmentHomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addDeviceBtn;
    @NonNull
    public final RecyclerView deviceRecyclerView;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvAddNow;
    @NonNull
    public final TextView tvAllDevice;
    @NonNull
    public final TextView tvNoDevice;
    @NonNull
    public final View viewSystemBar;
    /**
     * Set by the subclass's setViewModel, which then announces the change through
     * notifyPropertyChanged with BR.viewModel.
     */
    @Bindable
    protected MainActivityViewModel mViewModel;

    protected FragmentHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView addDeviceBtn
        , RecyclerView deviceRecyclerView
        , ImageView ivEmpty
        , SwipeRefreshLayout swipeRefreshLayout
        , TextView tvAddNow
        , TextView tvAllDevice
        , TextView tvNoDevice
        , View viewSystemBar
    ) {
        // _localFieldCount is the number of observable objects the subclass may register for
        // change notices.
        super(_bindingComponent, _root, _localFieldCount);
        this.addDeviceBtn = addDeviceBtn;
        this.deviceRecyclerView = deviceRecyclerView;
        this.ivEmpty = ivEmpty;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvAddNow = tvAddNow;
        this.tvAllDevice = tvAllDevice;
        this.tvNoDevice = tvNoDevice;
        this.viewSystemBar = viewSystemBar;
    }

    public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

    @Nullable
    public MainActivityViewModel getViewModel() {
        // Null until setViewModel has been called with a model.
        return mViewModel;
    }

    @NonNull
    public static FragmentHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the application's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and builds its binding. With attachToRoot false the
        // view is not added to root, though root can still supply layout parameters.
        return (FragmentHomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static FragmentHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object bindingComponent) {
        // No parent is given, so nothing is attached and the root's layout parameters come from
        // the layout alone.
        return (FragmentHomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_fragment, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentHomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeFragmentBinding bind(@NonNull View view,
                                                   @Nullable Object bindingComponent) {
        // Builds a binding for a view already inflated from fragment_home_fragment. The cast holds
        // only for that layout.
        return (FragmentHomeFragmentBinding)bind(bindingComponent, view, R.layout.fragment_home_fragment);
    }

}
