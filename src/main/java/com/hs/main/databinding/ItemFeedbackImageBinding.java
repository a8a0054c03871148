/*
 * Declares typed handles for the feedback image item layout: a card, the main image, a delete icon
 * and a video icon. It also offers static factories that inflate or bind item_feedback_image. The
 * factories without a component argument delegate to the deprecated overloads with
 * DataBindingUtil's default component. The inflate overloads go through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind, so the
 * concrete subclass chosen for the layout is what callers receive.
 */
package com.hs.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;

public abstract class ItemFeedbackImageBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView2;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivFeedbackImage;

    @NonNull
    public final ImageView ivVideoIcon;

    /**
     * Only a subclass calls this, passing the views it located; the fields are final, so each
     * handle is fixed for the binding's lifetime.
     */
    protected ItemFeedbackImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView2, ImageView ivDelete, ImageView ivFeedbackImage, ImageView ivVideoIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView2 = cardView2;
        this.ivDelete = ivDelete;
        this.ivFeedbackImage = ivFeedbackImage;
        this.ivVideoIcon = ivVideoIcon;
    }

    @NonNull
    public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated view to root; with false, root is used only
        // for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFeedbackImageBinding>inflateInternal(inflater, R.layout.item_feedback_image, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the returned root
        // view to a container.
        return ViewDataBinding.<ItemFeedbackImageBinding>inflateInternal(inflater, R.layout.item_feedback_image, null, false, component);
    }

    @NonNull
    public static ItemFeedbackImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFeedbackImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes the view came from item_feedback_image.
        return (ItemFeedbackImageBinding)bind(component, view, R.layout.item_feedback_image);
    }
}
