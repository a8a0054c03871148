/*
 * Implements the storage manager binding. The constructor maps the tree into seven slots (root at
 * 0, llTab at 6, the five expression-bound views at 1 to 5) and requests a full rebind.
 * setStorageDisk stores the capacity object, sets dirty bit 0x1 and schedules a rebind, while
 * invalidateAll sets bit 0x2. When either bit is set, executeBindings derives the two storage tab
 * backgrounds and the format text color from storage type and status. It then passes the capacity
 * object to the image and status binding adapters.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hs.smart.bean.device.HsStorageCapacity;
import com.xc.sv360.devicesetting.BR;
import com.xc.sv360.devicesetting.R;

public class FragmentHsSmartHubStorageManagerBindingImpl extends FragmentHsSmartHubStorageManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only llTab is looked up by id; the views at slots 1 to 5 are found through their binding
        // tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.llTab, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHsSmartHubStorageManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHsSmartHubStorageManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags consumed by mapBindings are cleared on each expression-bound view, as on the
        // root.
        this.sdImgIV.setTag(null);
        this.sdStatusTv.setTag(null);
        this.tvFormat.setTag(null);
        this.tvInnerStorage.setTag(null);
        this.tvSdCardStorage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the expression block in executeBindings run even when no storage
                // object has been set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.storageDisk == variableId) {
            // A value of another type here fails the cast with ClassCastException.
            setStorageDisk((HsStorageCapacity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStorageDisk(@Nullable HsStorageCapacity StorageDisk) {
        this.mStorageDisk = StorageDisk;
        synchronized(this) {
            // Bit 0x1 marks the storage object changed; the lock keeps this update from racing the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that storageDisk changed before scheduling the
        // rebind.
        notifyPropertyChanged(BR.storageDisk);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step, so a change arriving during the
            // bind sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HsStorageCapacity storageDisk = mStorageDisk;
        java.lang.Integer storage_status = null;
        boolean storage_statusE0 = false;
        int safeUnboxStorage_status = 0;
        android.graphics.drawable.Drawable tvInnerStorageBackground = null;
        java.lang.Integer storage_type = null;
        int safeUnboxStorage_type = 0;
        int tvFormatTextColor = 0;
        android.graphics.drawable.Drawable tvSdCardStorageBackground = null;
        boolean storage_typeE0 = false;
        boolean storage_typeE1 = false;

        // Either bit 0x1 or bit 0x2 leads here.
        if ((dirtyFlags & 0x3L) != 0) {



                // With storageDisk null, type and status stay null and safeUnbox turns both into
                // 0. The inner storage tab then gets the white background, the SD card tab the
                // gray one, and the format text the hint color.
                if (storageDisk != null) {
                    // read storageDisk.storage_type
                    storage_type = storageDisk.getStorage_type();
                    // read storageDisk.storage_status
                    storage_status = storageDisk.getStorage_status();
                }


                // read safeUnbox(storageDisk.storage_type)
                safeUnboxStorage_type = androidx.databinding.ViewDataBinding.safeUnbox(storage_type);
                // read safeUnbox(storageDisk.storage_status)
                safeUnboxStorage_status = androidx.databinding.ViewDataBinding.safeUnbox(storage_status);
                // read (safeUnbox(storageDisk.storage_type)) == (0)
                storage_typeE0 = (safeUnboxStorage_type) == (0);
                // read (safeUnbox(storageDisk.storage_type)) == (1)
                storage_typeE1 = (safeUnboxStorage_type) == (1);
                // read (safeUnbox(storageDisk.storage_status)) == (0)
                storage_statusE0 = (safeUnboxStorage_status) == (0);
            // Records in the local flag copy which branch each of the three comparisons took,
            // following the flag mapping at the end of the class.
            if((dirtyFlags & 0x3L) != 0) {
                if(storage_typeE0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(storage_typeE1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Example: type 1 and status 2 give the inner tab gray, the SD card tab white and the
            // format text red. A type of 2 makes both tabs gray.
            if((dirtyFlags & 0x3L) != 0) {
                if(storage_statusE0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read storage_typeE0 ? @drawable/bg_white_radius_12 : @drawable/bg_radius_gray_deep2_12
                tvInnerStorageBackground = ((storage_typeE0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvInnerStorage.getContext(), R.drawable.bg_white_radius_12)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvInnerStorage.getContext(), R.drawable.bg_radius_gray_deep2_12)));

                // read storage_typeE1 ? @drawable/bg_white_radius_12 : @drawable/bg_radius_gray_deep2_12
                tvSdCardStorageBackground = ((storage_typeE1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSdCardStorage.getContext(), R.drawable.bg_white_radius_12)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSdCardStorage.getContext(), R.drawable.bg_radius_gray_deep2_12)));

                // read storage_statusE0 ? @color/hs_common_text_hint : @color/color_red
                tvFormatTextColor = ((storage_statusE0) ? (getColorFromResource(tvFormat, R.color.hs_common_text_hint)) : (getColorFromResource(tvFormat, R.color.color_red)));
        }
        // Every view is written whenever either bit is set; storageImage and storageCapacity
        // receive storageDisk as is, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.xc.sv360.devicesetting.adapter.HsDeviceSettingMainBindingAdapterKt.storageImage(this.sdImgIV, storageDisk);
            com.xc.sv360.devicesetting.adapter.HsDeviceSettingMainBindingAdapterKt.storageCapacity(this.sdStatusTv, storageDisk);
            // The drawables and color were resolved with each target view's context, so they
            // follow that view's theme.
            this.tvFormat.setTextColor(tvFormatTextColor);
            // A new drawable is loaded on each pass, even when the type is unchanged.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvInnerStorage, tvInnerStorageBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSdCardStorage, tvSdCardStorageBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storageDisk
        flag 1 (0x2L): null
        flag 2 (0x4L): storage_statusE0 ? @color/hs_common_text_hint : @color/color_red
        flag 3 (0x8L): storage_statusE0 ? @color/hs_common_text_hint : @color/color_red
        flag 4 (0x10L): storage_typeE0 ? @drawable/bg_white_radius_12 : @drawable/bg_radius_gray_deep2_12
        flag 5 (0x20L): storage_typeE0 ? @drawable/bg_white_radius_12 : @drawable/bg_radius_gray_deep2_12
        flag 6 (0x40L): storage_typeE1 ? @drawable/bg_white_radius_12 : @drawable/bg_radius_gray_deep2_12
        flag 7 (0x80L): storage_typeE1 ? @drawable/bg_white_radius_12 : @drawable/bg_radius_gray_deep2_12
    flag mapping end*/
}
