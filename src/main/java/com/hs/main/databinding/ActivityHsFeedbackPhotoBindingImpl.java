/*
 * Locates the ten views of activity_hs_feedback_photo in an inflated tree and passes them to the
 * abstract binding in its constructor order. It also keeps a dirty flag for a layout with no bound
 * expressions. mapBindings is asked for eleven slots: slot 0 for the root and slots 1 to 10 for
 * the ids listed in sViewsWithIds. The constructor marks the binding dirty and requests a pass,
 * executeBindings clears the flag, and hasPendingBindings reports whether that pass is still to
 * come.
 */
package com.hs.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;

/**
 * No expressions are bound, so executeBindings only clears the dirty bits.
 */
public class ActivityHsFeedbackPhotoBindingImpl extends ActivityHsFeedbackPhotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots run from feedBackPlayView at 1 to ivDownload at 10, and the highest slot plus
        // one gives the count 11 used below.
        sViewsWithIds.put(R.id.feedBackPlayView, 1);
        sViewsWithIds.put(R.id.feedBackPhoto, 2);
        sViewsWithIds.put(R.id.playView, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.videoCtrlView, 5);
        sViewsWithIds.put(R.id.ivPlay, 6);
        sViewsWithIds.put(R.id.barProgress, 7);
        sViewsWithIds.put(R.id.tvProgress, 8);
        sViewsWithIds.put(R.id.ivVoice, 9);
        sViewsWithIds.put(R.id.ivDownload, 10);
    }

    private long mDirtyFlags = -1L;

    public ActivityHsFeedbackPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must cover slot 0 and all ten mapped slots, or the array would be too short
        // for index 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHsFeedbackPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots into the abstract constructor's parameter order. For example,
        // barProgress is first there but sits in slot 7, and ivDownload is fifth and comes from
        // slot 10.
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[7]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.hs.smart.iotplayers.view.BaseLongSePlayerView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // The plain tag of the root is cleared first, then this binding is recorded on the root so
        // a later DataBindingUtil lookup on that view finds it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions there are no views to update, so resetting to 0 is the whole
            // pass.
            mDirtyFlags = 0;
        }
    }
}
