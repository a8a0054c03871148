/*
 * Holds the home message screen's eleven view references and the static ways to get its binding
 * from the fragment_home_message layout. Unlike FragmentHomeFragmentBinding it declares no
 * variable, so nothing here observes a model. The subclass only fills these fields and sets fixed
 * text. The component-free overloads pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones, which call inflateInternal or bind with this layout id.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hs.main.R;

public abstract class FragmentHomeMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView homeMessageEmptyAddNow;
    @NonNull
    public final ImageView homeMessageEmptyImage;
    @NonNull
    public final LinearLayout homeMessageEmptyLayout;
    @NonNull
    public final TextView homeMessageEmptyTv;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View ivRedDot;
    @NonNull
    public final ImageView ivSystemMessage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshMessagebackLayout;
    @NonNull
    public final TextView tvDeviceNum;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewSystemBar;

    protected FragmentHomeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView homeMessageEmptyAddNow
        , ImageView homeMessageEmptyImage
        , LinearLayout homeMessageEmptyLayout
        , TextView homeMessageEmptyTv
        , View ivRedDot
        , ImageView ivSystemMessage
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefreshMessagebackLayout
        , TextView tvDeviceNum
        , TextView tvTitle
        , View viewSystemBar
    ) {
        // The subclass passes zero here, since this layout registers no observable.
        super(_bindingComponent, _root, _localFieldCount);
        this.homeMessageEmptyAddNow = homeMessageEmptyAddNow;
        this.homeMessageEmptyImage = homeMessageEmptyImage;
        this.homeMessageEmptyLayout = homeMessageEmptyLayout;
        this.homeMessageEmptyTv = homeMessageEmptyTv;
        this.ivRedDot = ivRedDot;
        this.ivSystemMessage = ivSystemMessage;
        this.recyclerView = recyclerView;
        this.swipeRefreshMessagebackLayout = swipeRefreshMessagebackLayout;
        this.tvDeviceNum = tvDeviceNum;
        this.tvTitle = tvTitle;
        this.viewSystemBar = viewSystemBar;
    }

    @NonNull
    public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the application's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object bindingComponent) {
        // With attachToRoot false the inflated view is not added to root, though root can still
        // supply layout parameters.
        return (FragmentHomeMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object bindingComponent) {
        // No parent, so nothing is attached and the layout's own parameters apply.
        return (FragmentHomeMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_message, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentHomeMessageBinding bind(@NonNull View view) {
        // Delegates with the application's default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeMessageBinding bind(@NonNull View view,
                                                  @Nullable Object bindingComponent) {
        // For a view already inflated from fragment_home_message. The cast holds only for that
        // layout.
        return (FragmentHomeMessageBinding)bind(bindingComponent, view, R.layout.fragment_home_message);
    }

}
