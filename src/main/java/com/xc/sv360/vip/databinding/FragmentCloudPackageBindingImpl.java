/*
 * Builds the cloud package binding by mapping each view with an id into a 69-slot array in one
 * tree walk, then passing the slots to the parent constructor in its parameter order. A 64-bit
 * dirty mask tracks pending work: invalidateAll sets bit 1, and bit 0 is set when onFieldChange
 * reports a whole-object change on observed slot 0. executeBindings only clears the mask and
 * writes nothing to any view, and setViewModel just stores the reference. The constructor ends by
 * calling invalidateAll, which schedules one pass that resets the mask to zero.
 */
package com.xc.sv360.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.vip.BR;
import com.xc.sv360.vip.R;

public class FragmentCloudPackageBindingImpl extends FragmentCloudPackageBinding {

    /**
     * Null, so mapBindings is given no included-layout table and include tags are not turned into
     * child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; mapBindings walks the inflated tree and
     * puts each view whose id is listed at that slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once when the class loads and shared by every instance. Slot numbers must match
        // the indices cast in the private constructor, e.g. R.id.appBarLayout maps to 21, and
        // bindings[21] becomes the first view argument passed to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cloudMineServiceTitle, 1);
        sViewsWithIds.put(R.id.cloudServiceTitleBar, 2);
        sViewsWithIds.put(R.id.title_layout, 3);
        sViewsWithIds.put(R.id.cloudServiceBase, 4);
        sViewsWithIds.put(R.id.cloudServiceBaseTv, 5);
        sViewsWithIds.put(R.id.cloudServiceBaseLine, 6);
        sViewsWithIds.put(R.id.cloudServiceHelpView, 7);
        sViewsWithIds.put(R.id.cloudServiceSenior, 8);
        sViewsWithIds.put(R.id.cloudServiceSeniorTv, 9);
        sViewsWithIds.put(R.id.cloudServiceSeniorLine, 10);
        sViewsWithIds.put(R.id.cloudServiceBack, 11);
        sViewsWithIds.put(R.id.cloudServiceMenu, 12);
        sViewsWithIds.put(R.id.cloudDeviceInfoLayout, 13);
        sViewsWithIds.put(R.id.cloudDeviceIconBg, 14);
        sViewsWithIds.put(R.id.cloudDeviceIcon, 15);
        sViewsWithIds.put(R.id.cloudDeviceName, 16);
        sViewsWithIds.put(R.id.cloudDeviceId, 17);
        sViewsWithIds.put(R.id.cloudDeviceChangeBg, 18);
        sViewsWithIds.put(R.id.cloudDeviceChangeIv, 19);
        sViewsWithIds.put(R.id.constraintLayout4, 20);
        sViewsWithIds.put(R.id.appBarLayout, 21);
        sViewsWithIds.put(R.id.cloudBanner, 22);
        sViewsWithIds.put(R.id.cloudServiceDesc, 23);
        sViewsWithIds.put(R.id.packageTag, 24);
        sViewsWithIds.put(R.id.recyclerViewPackage, 25);
        sViewsWithIds.put(R.id.textView7, 26);
        sViewsWithIds.put(R.id.cloudServiceMoreTv, 27);
        sViewsWithIds.put(R.id.imageView2, 28);
        sViewsWithIds.put(R.id.quan_yi_layout, 29);
        sViewsWithIds.put(R.id.view3, 30);
        sViewsWithIds.put(R.id.quanyi_line1, 31);
        sViewsWithIds.put(R.id.quanyi_line2, 32);
        sViewsWithIds.put(R.id.yun_bg, 33);
        sViewsWithIds.put(R.id.quanyi_line3, 34);
        sViewsWithIds.put(R.id.text_a1, 35);
        sViewsWithIds.put(R.id.text_a2, 36);
        sViewsWithIds.put(R.id.text_a3, 37);
        sViewsWithIds.put(R.id.text_b1, 38);
        sViewsWithIds.put(R.id.text_c1, 39);
        sViewsWithIds.put(R.id.text_d1, 40);
        sViewsWithIds.put(R.id.text_b2, 41);
        sViewsWithIds.put(R.id.text_c2, 42);
        sViewsWithIds.put(R.id.text_d2, 43);
        sViewsWithIds.put(R.id.text_b3, 44);
        sViewsWithIds.put(R.id.text_c3, 45);
        sViewsWithIds.put(R.id.text_d3, 46);
        sViewsWithIds.put(R.id.cloud_pay_notice, 47);
        sViewsWithIds.put(R.id.shadow, 48);
        sViewsWithIds.put(R.id.constraintLayout, 49);
        sViewsWithIds.put(R.id.linearLayout7, 50);
        sViewsWithIds.put(R.id.payProtocol, 51);
        sViewsWithIds.put(R.id.payAgreement, 52);
        sViewsWithIds.put(R.id.serviceMenuLay, 53);
        sViewsWithIds.put(R.id.payMethod, 54);
        sViewsWithIds.put(R.id.moreTipsLy, 55);
        sViewsWithIds.put(R.id.inServiceTips1, 56);
        sViewsWithIds.put(R.id.inServiceTips2, 57);
        sViewsWithIds.put(R.id.inServiceTips, 58);
        sViewsWithIds.put(R.id.more, 59);
        sViewsWithIds.put(R.id.preSubTitle, 60);
        sViewsWithIds.put(R.id.preSubTime, 61);
        sViewsWithIds.put(R.id.mineServiceExpand, 62);
        sViewsWithIds.put(R.id.linearLayout6, 63);
        sViewsWithIds.put(R.id.payBuyNow, 64);
        sViewsWithIds.put(R.id.payDiscountPrice, 65);
        sViewsWithIds.put(R.id.payOriginalPrice, 66);
        sViewsWithIds.put(R.id.cloudPackageNull, 67);
        sViewsWithIds.put(R.id.imageView10, 68);
    }

    public FragmentCloudPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 69 is one more than the largest slot (68) so every listed id has a place; slot 0 is
        // taken by the root, which becomes cloudServiceBg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its declared view type. The order follows the parent constructor's
     * parameters, not slot numbers: slot 0, the root, is passed 17th as cloudServiceBg. The 1 is
     * the count of observed local fields, matching the single case handled in onFieldChange.
     */
    private FragmentCloudPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[21]
            , (com.xc.sv360.vip.version2.widget.HsBannerView) bindings[22]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[62]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.LinearLayout) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (android.widget.TextView) bindings[66]
            , (android.widget.CheckBox) bindings[51]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.LinearLayout) bindings[53]
            , (android.view.View) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[33]
            );
        // Clears the tag the layout left on the root so it does not linger on the view; setRootTag
        // then stores this binding on the root so a later lookup from that view finds it.
        this.cloudServiceBg.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, narrowing it to 0x2
        // and scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes the lock on this, keeping the mask consistent
        // between invalidateAll, hasPendingBindings, onChangeViewModel and executeBindings.
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.xc.sv360.vip.version2.viewmodel.HsCloudServiceViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only: it sets no dirty bit, registers no observer and requests no
     * rebind, which fits executeBindings writing nothing to the views.
     */
    public void setViewModel(@Nullable com.xc.sv360.vip.version2.viewmodel.HsCloudServiceViewModelV2 ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.xc.sv360.vip.version2.viewmodel.HsCloudServiceViewModelV2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.xc.sv360.vip.version2.viewmodel.HsCloudServiceViewModelV2 ViewModel, int fieldId) {
        // Only the whole-object change id sets bit 0 (0x1) and returns true; a change to a single
        // property leaves the mask alone and returns false.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
