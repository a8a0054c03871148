/*
 * Connects the feedback-detail layout to its binding. mapBindings fills eleven slots from the root
 * and the ten ids in sViewsWithIds. The private constructor passes slots 1 to 10, cast to their
 * types, to the superclass in its parameter order. The one variable, isCustomer, enters through
 * setVariable or setIsCustomer. The dirty flags are set by invalidateAll and cleared by
 * executeBindings under the binding's lock.
 */
package com.hs.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.main.BR;
import com.hs.main.R;

/**
 * isCustomer is only stored: the fragment sets the reply state of the views itself, so no
 * expression reads it and executeBindings only clears the dirty bits.
 */
public class FragmentHsFeedbackDetailBindingImpl extends FragmentHsFeedbackDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.waitForReply, 1);
        sViewsWithIds.put(R.id.ivFeedbackRecord, 2);
        sViewsWithIds.put(R.id.tvFeedbackHasCommit, 3);
        sViewsWithIds.put(R.id.feedbackEndTipLv, 4);
        sViewsWithIds.put(R.id.feedbackEndTip, 5);
        sViewsWithIds.put(R.id.swipeRefreshFeedbackDetailLayout, 6);
        sViewsWithIds.put(R.id.communicatesRecyclerView, 7);
        sViewsWithIds.put(R.id.submitAgain, 8);
        sViewsWithIds.put(R.id.feedbackEnd, 9);
        sViewsWithIds.put(R.id.feedbackAgain, 10);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentHsFeedbackDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHsFeedbackDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is the RecyclerView from slot 7 and the last is the ConstraintLayout
        // from slot 1. The root in slot 0 is given to no field; only its tag is cleared.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2; a nonzero value is all that hasPendingBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Compared against the generated BR id; any other id leaves the variable untouched and
        // makes the method return false.
        if (BR.isCustomer == variableId) {
            // The cast throws ClassCastException for a non-Boolean argument; null passes through.
            setIsCustomer((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCustomer(@Nullable java.lang.Boolean IsCustomer) {
        // mDirtyFlags is left unchanged here, so the notification below reaches property listeners
        // without scheduling a pass.
        this.mIsCustomer = IsCustomer;
        notifyPropertyChanged(BR.isCustomer);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
