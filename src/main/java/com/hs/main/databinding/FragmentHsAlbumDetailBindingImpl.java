/*
 * Backs the album detail binding: it maps the layout's three views, stores the view model and
 * current media passed in, and keeps dirty flags for the rebind cycle. No view reads a variable,
 * so executeBindings only clears the flags and setting either variable changes nothing on screen.
 * btnBack and viewPager2 are driven directly through their fields.
 */
package com.hs.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hs.main.BR;
import com.hs.main.R;

public class FragmentHsAlbumDetailBindingImpl extends FragmentHsAlbumDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // viewPager2 and btnBack are reached by id at slots 1 and 2, and slot 0 holds the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager2, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHsAlbumDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root ConstraintLayout and the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHsAlbumDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes btnBack and slot 1 becomes viewPager2, matching the parent constructor's
        // parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // Kept to clear its tag; no expression writes to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind and is what the first pass after construction sees.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids other than currentMedia and viewModel; a value of the wrong type
        // fails at the cast.
        if (BR.currentMedia == variableId) {
            setCurrentMedia((com.hs.smart.entity.HsMediaResource) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.hs.main.album.viewmodel.HsAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrentMedia(@Nullable com.hs.smart.entity.HsMediaResource currentMedia) {
        // Only stores the value; no flag is set and no rebind follows.
        this.mCurrentMedia = currentMedia;
    }
    public void setViewModel(@Nullable com.hs.main.album.viewmodel.HsAlbumViewModel viewModel) {
        // Only stores the model; it registers no listener and requests no rebind.
        this.mViewModel = viewModel;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.hs.main.album.viewmodel.HsAlbumViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.hs.main.album.viewmodel.HsAlbumViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does, and afterwards hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x4L: full rebind
    flag mapping end*/
}
