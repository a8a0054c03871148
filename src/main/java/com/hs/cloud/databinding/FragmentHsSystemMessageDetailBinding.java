/*
 * Gives typed access to the eleven views of the fragment_hs_system_message_detail layout and holds
 * no bound variable, only views. The static inflate overloads create that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap an already inflated root through
 * ViewDataBinding.bind. Both return the result cast to this type, and the overloads without a
 * component use DataBindingUtil's default one.
 */
package com.hs.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.cloud.R;

public abstract class FragmentHsSystemMessageDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnViewImmediately;
    @NonNull
    public final ImageView data4gIcon;
    @NonNull
    public final View line;
    @NonNull
    public final TextView tvCommonReason;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvEventType;
    @NonNull
    public final TextView tvHelp;
    @NonNull
    public final TextView tvHelpContent;
    @NonNull
    public final TextView tvLink;
    @NonNull
    public final TextView tvShare;

    protected FragmentHsSystemMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   TextView btnViewImmediately, ImageView data4gIcon, View line, TextView tvCommonReason, TextView tvDate, TextView tvDeviceName, TextView tvEventType, TextView tvHelp, TextView tvHelpContent, TextView tvLink, TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnViewImmediately = btnViewImmediately;
        this.data4gIcon = data4gIcon;
        this.line = line;
        this.tvCommonReason = tvCommonReason;
        this.tvDate = tvDate;
        this.tvDeviceName = tvDeviceName;
        this.tvEventType = tvEventType;
        this.tvHelp = tvHelp;
        this.tvHelpContent = tvHelpContent;
        this.tvLink = tvLink;
        this.tvShare = tvShare;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and may be null. With true,
     * the new layout is added to root.
     */
    @NonNull
    public static FragmentHsSystemMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHsSystemMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hs_system_message_detail, root, attachToRoot, component);
    }

    /**
     * Inflates detached with no parent, leaving it to the caller to place the returned root view.
     */
    @NonNull
    public static FragmentHsSystemMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHsSystemMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hs_system_message_detail, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_hs_system_message_detail layout, since the
     * result is cast to this type.
     */
    public static FragmentHsSystemMessageDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHsSystemMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHsSystemMessageDetailBinding) bind(component, view, R.layout.fragment_hs_system_message_detail);
    }
}
