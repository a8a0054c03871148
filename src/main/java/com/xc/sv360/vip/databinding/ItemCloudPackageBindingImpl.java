/*
 * Concrete binding for the cloud package list item: it locates the item's views once, stores them
 * in the parent's final fields, and binds no data. mapBindings fills a twelve-slot array using the
 * static ID table. The private constructor casts the slots in the parent's parameter order,
 * registers the binding on the root, and marks a pass pending; that pass only resets the dirty
 * flag.
 */
package com.xc.sv360.vip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xc.sv360.vip.R;

// 绑定云套餐适配器项目实现类
public class ItemCloudPackageBindingImpl extends ItemCloudPackageBinding {


    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Assigns slots 1 through 11; slot 0 holds the root LinearLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cb, 1); // 复选框
        sViewsWithIds.put(R.id.linearLayout4, 2); // 第一个线性布局
        sViewsWithIds.put(R.id.cloudDeviceSize, 3); // 云设备大小
        sViewsWithIds.put(R.id.userCloudSpace, 4); // 用户云空间
        sViewsWithIds.put(R.id.cloudSubType, 5); // 云子类型
        sViewsWithIds.put(R.id.tvAutoRenewal, 6); // 自动续期
        sViewsWithIds.put(R.id.linearLayout5, 7); // 第二个线性布局
        sViewsWithIds.put(R.id.tvPrice, 8); // 价格
        sViewsWithIds.put(R.id.tvOriginalPrice, 9); // 原价
        sViewsWithIds.put(R.id.cloudUnSupportDevice, 10); // 云不支持设备
        sViewsWithIds.put(R.id.packageUnSupportList, 11); // 套餐不支持列表
    }

    private long mDirtyFlags = -1L;

    public ItemCloudPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is the highest slot, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemCloudPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last four casts follow field order, not slot order. tvAutoRenewal is slot 6,
        // tvOriginalPrice slot 9, tvPrice slot 8 and userCloudSpace slot 4, so the second and
        // third of them are reversed relative to their slots.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
               , (android.widget.TextView) bindings[6] // 自动续期
               , (android.widget.TextView) bindings[9] // 原价
               , (android.widget.TextView) bindings[8] // 价格
               , (android.widget.TextView) bindings[4] // 用户云空间
            );
        this.rootView.setTag(null);
        setRootTag(root);
        // Starts with one pass pending, so hasPendingBindings returns true until executeBindings
        // runs.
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
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }



    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable id is reported as set, though the value is ignored.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag, because no view receives a value.
            mDirtyFlags = 0;
        }
    }
}
