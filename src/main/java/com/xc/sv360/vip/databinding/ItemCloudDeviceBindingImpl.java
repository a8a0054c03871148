/*
 * Binds the cloud-service device list item layout by locating its views once and handing them to
 * the parent binding's fields, without setting any data on them. The static ID table tells
 * mapBindings which array slot each view lands in. The private constructor casts those slots in
 * the parent constructor's parameter order. The dirty flag only records whether a binding pass is
 * still pending.
 */
package com.xc.sv360.vip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xc.sv360.vip.R;

// 云服务设备列表的适配器项目布局实现类
public class ItemCloudDeviceBindingImpl extends ItemCloudDeviceBinding {


    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps view IDs to slots 1 through 8 of the bindings array; slot 0 holds the root layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cloudDeviceIcon, 1); // 云服务设备列表图标
        sViewsWithIds.put(R.id.linearLayout2, 2); // 线性布局
        sViewsWithIds.put(R.id.cloudDeviceName, 3); // 云服务设备列表名字
        sViewsWithIds.put(R.id.cloudDeviceId, 4); // 云服务设备列表id
        sViewsWithIds.put(R.id.cloudDeviceDays, 5); // 云服务设备列表剩余天数
        sViewsWithIds.put(R.id.cloudIpcList, 6); // 云服务设备Ipc列表
        sViewsWithIds.put(R.id.cloudIconBg, 7); // 云服务设备图标背景
        sViewsWithIds.put(R.id.cloudIcon, 8); // 云服务设备图标
    }

    private long mDirtyFlags = -1L;

    public ItemCloudDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 is the highest slot, 8, plus one, so giving a new ID slot 9 also
        // requires raising this to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCloudDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are passed. Each cast must sit at the parent's parameter
        // position, not in slot order; for example, slot 5 (cloudDeviceDays) comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The root must already be assigned by super, because setRootTag then stores this binding
        // on the root view so it can be looked up from that view later.
        this.rootView.setTag(null);
        setRootTag(root);
        // Starts with the binding dirty and schedules the first pass.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass only clears the flag, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
}
