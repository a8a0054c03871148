/*
 * Gives typed access to the six views of the fragment_hs_system_message_lilst layout and holds no
 * bound variable. The inflate overloads create that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap an existing root through
 * ViewDataBinding.bind. Each returns the result cast to this type, and the overloads that take no
 * component pass DataBindingUtil's default component.
 */
package com.hs.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hs.cloud.R;

public abstract class FragmentHsSystemMessageLilstBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnDelete;
    @NonNull
    public final TextView btnRead;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshSystemMessageLayout;
    @NonNull
    public final LinearLayout systemMessageCtrl;
    @NonNull
    public final TextView tvEmpty;

    /**
     * Stores the views found in the inflated layout. _localFieldCount is passed to the base class
     * to cover the subclass's observed fields.
     */
    protected FragmentHsSystemMessageLilstBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  TextView btnDelete, TextView btnRead, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshSystemMessageLayout, LinearLayout systemMessageCtrl, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnRead = btnRead;
        this.recyclerView = recyclerView;
        this.swipeRefreshSystemMessageLayout = swipeRefreshSystemMessageLayout;
        this.systemMessageCtrl = systemMessageCtrl;
        this.tvEmpty = tvEmpty;
    }

    /**
     * root, when given, supplies layout parameters. The inflated view is added to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static FragmentHsSystemMessageLilstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHsSystemMessageLilstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hs_system_message_lilst, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the returned root view.
     */
    @NonNull
    public static FragmentHsSystemMessageLilstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHsSystemMessageLilstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hs_system_message_lilst, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_hs_system_message_lilst layout, since the
     * result is cast to this type.
     */
    public static FragmentHsSystemMessageLilstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component in place of the default one.
     */
    @Deprecated
    public static FragmentHsSystemMessageLilstBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHsSystemMessageLilstBinding) bind(component, view, R.layout.fragment_hs_system_message_lilst);
    }
}
