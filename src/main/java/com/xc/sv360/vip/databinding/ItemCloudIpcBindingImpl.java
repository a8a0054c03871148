/*
 * Concrete binding for the cloud IPC list item: it finds the layout's views once, stores them in
 * the parent's final fields, and binds no data. mapBindings fills an eight-slot array, and the
 * private constructor casts the slots in the parent's parameter order. The constructor then
 * registers the binding on the root and schedules a pass whose only effect is clearing the dirty
 * flag.
 */
package com.xc.sv360.vip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xc.sv360.vip.R;

// 云盘Ipc列表的适配器项目布局绑定实现类
public class ItemCloudIpcBindingImpl extends ItemCloudIpcBinding {


    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Slots 1 to 7 come from this table; slot 0 holds the root ConstraintLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 1); // 云盘Ipc列表图标
        sViewsWithIds.put(R.id.linearLayout3, 2); // 线性布局
        sViewsWithIds.put(R.id.cloudIpcName, 3); // 云盘Ipc列表名字
        sViewsWithIds.put(R.id.cloudChannelDays, 4); // 云盘Ipc列表剩余天数
        sViewsWithIds.put(R.id.cloudIconBg, 5); // 云盘Ipc列表图标背景
        sViewsWithIds.put(R.id.cloudIcon, 6); // 云盘Ipc列表图标
        sViewsWithIds.put(R.id.cloudIpcLine, 7); // 云盘Ipc列表分割线
    }

    private long mDirtyFlags = -1L;

    public ItemCloudIpcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the highest slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCloudIpcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, cloudChannelDays is the parent's first view parameter and comes from slot
        // 4, through R.id.cloudChannelDays.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 means one full pass is pending; executeBindings resets it to 0.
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
        // Accepts any id and value but stores nothing, so calling it schedules no work.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
