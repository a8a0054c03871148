/*
 * Concrete binding for the cloud order list item. It locates the item's 29 views once, stores them
 * in the parent's final fields, and binds no data to them. A static table assigns each view ID an
 * array slot, and mapBindings fills the array. The private constructor casts the slots in the
 * parent's parameter order, registers the binding on the root, and marks one pass pending; that
 * pass only clears the dirty flag.
 */
package com.xc.sv360.vip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xc.sv360.vip.R;

// 绑定云订单列表实现类
public class ItemCloudOrderLayoutBindingImpl extends ItemCloudOrderLayoutBinding {


    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Assigns slots 1 through 28; the constructor reads them in the parent's parameter order, not
     * in this order.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.orderTitle, 1); // 订单标题
        sViewsWithIds.put(R.id.orderInfoLay, 2); // 订单信息布局
        sViewsWithIds.put(R.id.orderCapacityFree, 3); // 订单免费容量
        sViewsWithIds.put(R.id.orderCapacity, 4); // 订单容量
        sViewsWithIds.put(R.id.orderName, 5); // 订单名称
        sViewsWithIds.put(R.id.orderLine2, 6); // 订单分割线2
        sViewsWithIds.put(R.id.orderInfo1, 7); // 订单信息1
        sViewsWithIds.put(R.id.orderNumTitle, 8); // 订单编号标题
        sViewsWithIds.put(R.id.orderNumContent, 9); // 订单编号内容
        sViewsWithIds.put(R.id.tvOrderCopy, 10); // 订单复制
        sViewsWithIds.put(R.id.orderInfo2, 11); // 订单信息2
        sViewsWithIds.put(R.id.orderDeviceName, 12); // 订单设备名称
        sViewsWithIds.put(R.id.orderDeviceNameTv, 13); // 订单设备名称内容
        sViewsWithIds.put(R.id.orderInfo3, 14); // 订单信息3
        sViewsWithIds.put(R.id.orderValidityName, 15); // 订单有效期名称
        sViewsWithIds.put(R.id.orderValidityNameTv, 16); // 订单有效期名称内容
        sViewsWithIds.put(R.id.orderInfo4, 17); // 订单信息4
        sViewsWithIds.put(R.id.orderValidity, 18); // 订单有效期
        sViewsWithIds.put(R.id.orderValidityTv, 19); // 订单有效期内容
        sViewsWithIds.put(R.id.orderInfo6, 20); // 订单信息6
        sViewsWithIds.put(R.id.orderState, 21); // 订单状态
        sViewsWithIds.put(R.id.orderStateTv, 22); // 订单状态内容
        sViewsWithIds.put(R.id.orderInfo5, 23); // 订单信息5
        sViewsWithIds.put(R.id.orderTakeEffect, 24); // 订单生效时间
        sViewsWithIds.put(R.id.orderTakeEffectTv, 25); // 订单生效时间内容
        sViewsWithIds.put(R.id.orderLine3, 26); // 订单分割线3
        sViewsWithIds.put(R.id.orderMoney, 27); // 订单价格
        sViewsWithIds.put(R.id.orderCtrlBtn, 28); // 订单控制按钮
    }
    private long mDirtyFlags = -1L;

    public ItemCloudOrderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 29 is the highest slot, 28, plus one; a new entry at slot 29 requires 30 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ItemCloudOrderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the parent's first parameter, orderCapacity, is R.id.orderCapacity, which
        // maps to slot 4, so bindings[4] is passed first. The last parameter, tvOrderCopy, comes
        // from slot 10 and is cast to ImageView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            );
        // rootView is assigned by super before this line. setRootTag then stores the binding on
        // the root view, so it can be found from that view later.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass.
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
            // Stays true from construction or invalidateAll until executeBindings resets the flag
            // to 0.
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
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views receive values here; the pass only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
}
