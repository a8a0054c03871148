/*
 * Keeps the toolbar's visibility in step with the view model's fullScreen flag. Setting a view
 * model, or a fullScreen change reported by it, marks bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, reads fullScreen once and
 * shows or hides the toolbar. invalidateAll marks everything pending, so the first pass runs even
 * without a view model.
 */
package com.hs.cloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.cloud.BR;
import com.hs.cloud.R;

public class ActivityHsCloudVideoBindingImpl extends ActivityHsCloudVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists the views found by id, each with its slot in the bindings array. Slot 0 is the root, and
   * slot 1, the toolbar, is not listed here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fillView, 2);
    sViewsWithIds.put(R.id.cbSelectAll, 3);
    sViewsWithIds.put(R.id.nav_host_fragment, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // Bit flags of pending bindings
  private long mDirtyFlags = -1;

  public ActivityHsCloudVideoBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks mapBindings for 5 slots: the root, the toolbar and the three views listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityHsCloudVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 gives a single observable slot, slot 0, which setViewModel uses for
    // the view model.
    super(bindingComponent, root, 1
        , (android.widget.CheckBox) bindings[3]
        , (android.view.View) bindings[2]
        , (androidx.fragment.app.FragmentContainerView) bindings[4]
        , (com.hs.smart.view.HSToolbar) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the view tags of the root and toolbar once both are held in fields.
    this.mboundView0.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Starts with everything pending, so the first executeBindings applies the toolbar visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 means a full invalidation. Bit 0x1 means the view model was replaced, and bit
        // 0x2 means its fullScreen value changed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.hs.cloud.cloudvideo.HsCloudVideoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.hs.cloud.cloudvideo.HsCloudVideoViewModel ViewModel) {
    // Moves observation in slot 0 from the old view model to the new one, so its later property
    // changes reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners of this binding that viewModel changed, then schedules a rebind.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only slot in use; a change from any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.hs.cloud.cloudvideo.HsCloudVideoViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.hs.cloud.cloudvideo.HsCloudVideoViewModel ViewModel, int fieldId) {
    // A change to all properties counts like a new view model (0x1), and a fullScreen change sets
    // 0x2. Returning true requests a rebind; any other property returns false and causes no work.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.fullScreen) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags together keeps any bit set during this pass for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelFullScreen = false;
    com.hs.cloud.cloudvideo.HsCloudVideoViewModel viewModel = mViewModel;
    int viewModelFullScreenViewGONEViewVISIBLE = 0;

    // Mask 0x7 covers all three pending bits, so any of them makes fullScreen be read again.
    if ((dirtyFlags & 0x7L) != 0) {



                    // With a null view model, fullScreen stays false and the toolbar is shown.
                    if (viewModel != null) {
                        // read viewModel.fullScreen
                        viewModelFullScreen = viewModel.getFullScreen();
                    }
        if((dirtyFlags & 0x7L) != 0) {
                if(viewModelFullScreen) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }
                // Example: fullScreen true gives View.GONE and hides the toolbar; false gives
                // View.VISIBLE.
                if (viewModelFullScreen) {
                    viewModelFullScreenViewGONEViewVISIBLE = View.GONE;
                } else {
                    viewModelFullScreenViewGONEViewVISIBLE = View.VISIBLE;
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

            this.toolbar.setVisibility(viewModelFullScreenViewGONEViewVISIBLE);
    }
  }
}
