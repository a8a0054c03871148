/*
 * Declares typed handles for the feedback type item layout: a checkbox, a title text and the root
 * LinearLayoutCompat. It also offers static factories that inflate or bind item_feedback_type. The
 * overloads without a component argument pass DataBindingUtil's default component on to the
 * deprecated ones. Inflation runs through ViewDataBinding.inflateInternal and binding an existing
 * view through ViewDataBinding.bind.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;

public abstract class ItemFeedbackTypeBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkbox;

    /**
     * Holds the layout's root container, so callers can reach the whole row, for example to attach
     * a click listener.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only by a subclass that has already located the three views.
     */
    protected ItemFeedbackTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox checkbox, LinearLayoutCompat rootView, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new row is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFeedbackTypeBinding>inflateInternal(inflater, R.layout.item_feedback_type, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached from any parent, so the caller adds the returned root view itself.
        return ViewDataBinding.<ItemFeedbackTypeBinding>inflateInternal(inflater, R.layout.item_feedback_type, null, false, component);
    }

    @NonNull
    public static ItemFeedbackTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFeedbackTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_feedback_type.
        return (ItemFeedbackTypeBinding)bind(component, view, R.layout.item_feedback_type);
    }
}
