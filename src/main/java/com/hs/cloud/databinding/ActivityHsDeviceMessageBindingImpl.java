/*
 * Drives the visibility of four views from two view model flags. mEditMode shows the select-all
 * checkbox and the fill view, and fullScreen hides the status bar and the toolbar. setViewModel
 * and property changes from the view model set bits in mDirtyFlags. executeBindings takes the bits
 * under the lock and uses two masks, so each flag is read and applied only when a bit it depends
 * on is set. invalidateAll sets a bit that both masks include, so a full pass touches all four
 * views.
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

public class ActivityHsDeviceMessageBindingImpl extends ActivityHsDeviceMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only nav_host_fragment is found by id, at slot 5. Slots 1 to 4 hold the status bar, toolbar,
   * fill view and checkbox, which are not listed here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_host_fragment, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // Bit flags of pending bindings
  private long mDirtyFlags = -1;

  public ActivityHsDeviceMessageBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root plus the five views passed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityHsDeviceMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The array order is root, statusBar, toolbar, fillView, cbSelectAll, navHostFragment. That
    // order is why the casts pick indices 4, 3, 5, 1 and 2 for the superclass arguments.
    super(bindingComponent, root, 1
        , (android.widget.CheckBox) bindings[4]
        , (android.view.View) bindings[3]
        , (androidx.fragment.app.FragmentContainerView) bindings[5]
        , (android.view.View) bindings[1]
        , (com.hs.smart.view.HSToolbar) bindings[2]
        );
    // Clears the tags of every held view except the fragment container.
    this.cbSelectAll.setTag(null);
    this.fillView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.statusBar.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit layout: 0x1 means a new view model, 0x2 a fullScreen change, 0x4 an mEditMode change
        // and 0x8 a full invalidation.
        mDirtyFlags = 0x8L;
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
    // Watches the new view model in slot 0 and stops watching the old one, so its fullScreen and
    // mEditMode changes reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.hs.cloud.cloudvideo.HsCloudVideoViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.hs.cloud.cloudvideo.HsCloudVideoViewModel ViewModel, int fieldId) {
    // Each recognised property sets its own bit and returns true to request a rebind. Unknown
    // properties return false and leave the flags alone.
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
    else if (fieldId == BR.mEditMode) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags together keeps any bit set during this pass for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelMEditMode = false;
    boolean viewModelFullScreen = false;
    com.hs.cloud.cloudvideo.HsCloudVideoViewModel viewModel = mViewModel;
    int viewModelMEditModeViewVISIBLEViewGONE = 0;
    int viewModelFullScreenViewGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0xfL) != 0) {


        // Mask 0xd combines 0x1, 0x4 and 0x8: a new view model, an mEditMode change or a full
        // invalidation. Example: if only mEditMode changed, the flags are 0x4. That passes this
        // mask but fails 0xb, so fullScreen is not read and the status bar and toolbar keep their
        // visibility.
        if ((dirtyFlags & 0xdL) != 0) {

                    // With no view model both flags stay false, so the edit views are hidden and
                    // the status bar and toolbar are shown.
                    if (viewModel != null) {
                        // read viewModel.mEditMode
                        viewModelMEditMode = viewModel.getMEditMode();
                    }
            if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelMEditMode) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }
                    // Edit mode on shows the checkbox and fill view; off removes them from the
                    // layout with GONE.
                    if (viewModelMEditMode) {
                        viewModelMEditModeViewVISIBLEViewGONE = View.VISIBLE;
                    } else {
                        viewModelMEditModeViewVISIBLEViewGONE = View.GONE;
                    }
        }
        // Mask 0xb combines 0x1, 0x2 and 0x8: a new view model, a fullScreen change or a full
        // invalidation.
        if ((dirtyFlags & 0xbL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.fullScreen
                        viewModelFullScreen = viewModel.getFullScreen();
                    }
            if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelFullScreen) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }
                    // Full screen gives GONE for the status bar and toolbar; otherwise they get
                    // VISIBLE.
                    if (viewModelFullScreen) {
                        viewModelFullScreenViewGONEViewVISIBLE = View.GONE;
                    } else {
                        viewModelFullScreenViewGONEViewVISIBLE = View.VISIBLE;
                    }
        }
    }
    // Each pair of views is written only under the same mask that computed its value, so a default
    // value that was never read is not applied.
    if ((dirtyFlags & 0xdL) != 0) {

            this.cbSelectAll.setVisibility(viewModelMEditModeViewVISIBLEViewGONE);
            this.fillView.setVisibility(viewModelMEditModeViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xbL) != 0) {

            this.statusBar.setVisibility(viewModelFullScreenViewGONEViewVISIBLE);
            this.toolbar.setVisibility(viewModelFullScreenViewGONEViewVISIBLE);
    }
  }
}
