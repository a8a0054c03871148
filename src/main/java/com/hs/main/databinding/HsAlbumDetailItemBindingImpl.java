/*
 * Implements the album detail item binding for a layout with no bound expressions. The constructor
 * locates all fourteen views by id, keeps the root ConstraintLayout and sets a single dirty bit.
 * executeBindings only clears that bit, so after the first pass hasPendingBindings reports false
 * and this class never changes a view.
 */
package com.hs.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;

public class HsAlbumDetailItemBindingImpl extends HsAlbumDetailItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each view id gets a fixed slot in the bindings array; slots 1 to 13 feed the base
    // constructor, and slot 0 holds the root kept in rootLayout.
    sViewsWithIds.put(R.id.ivPreview, 1);
    sViewsWithIds.put(R.id.textureView, 2);
    sViewsWithIds.put(R.id.btnPlay, 3);
    sViewsWithIds.put(R.id.pbMedia, 4);
    sViewsWithIds.put(R.id.tvProgress, 5);
    sViewsWithIds.put(R.id.line, 6);
    sViewsWithIds.put(R.id.llBottom, 7);
    sViewsWithIds.put(R.id.ivPlay, 8);
    sViewsWithIds.put(R.id.ivVoice, 9);
    sViewsWithIds.put(R.id.ivDownload, 10);
    sViewsWithIds.put(R.id.ivShare, 11);
    sViewsWithIds.put(R.id.ivDelete, 12);
    sViewsWithIds.put(R.id.fullscreenFilledView, 13);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * The value -1 marks every bit dirty until the constructor's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public HsAlbumDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private HsAlbumDetailItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[13]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[8]
        , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[9]
        , (android.view.View) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.SeekBar) bindings[4]
        , (com.hs.smart.iotplayers.view.BaseLongSePlayerView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's lookup tag, then stores this binding on root and schedules the first pass.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored for any id, and every call reports true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags under the lock is the whole pass, because there are no bound values to
    // apply to the views.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
