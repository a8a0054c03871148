/*
 * Keeps the data recharge screen's pay button and five show-or-hide views in step with an
 * HsCloudServiceViewModel. setViewModel registers the model as observed field 0, so each property
 * change reaches onFieldChange, which sets one dirty bit per property and asks for a rebind.
 * executeBindings later takes and clears those bits, re-reads only the properties whose masks are
 * hit and writes the derived values into the views. Bits 0x1 to 0x20 mark the variable and its
 * five properties, and 0x40 marks a full invalidation. Bits from 0x80 upward record which side of
 * each condition was taken during one pass, and every access to the dirty bits holds the binding's
 * own monitor.
 */
package com.xc.sv360.vip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xc.sv360.vip.BR;
import com.xc.sv360.vip.R;

public class FragmentDataRechargeBindingImpl extends FragmentDataRechargeBinding {

    /**
     * Null because no included layouts are mapped for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to slots 7 to 29 of the array that mapBindings fills. Slots 0 to
        // 6 are absent because those views are found by their binding tags, the same tags the
        // constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.relativeLayout, 8);
        sViewsWithIds.put(R.id.dataRechargeBack, 9);
        sViewsWithIds.put(R.id.dataRechargeMenu, 10);
        sViewsWithIds.put(R.id.cardView, 11);
        sViewsWithIds.put(R.id.iotCardNumber, 12);
        sViewsWithIds.put(R.id.iotCardTypeIv, 13);
        sViewsWithIds.put(R.id.iotDeviceNameTv, 14);
        sViewsWithIds.put(R.id.dataRechargeCurrentTitle, 15);
        sViewsWithIds.put(R.id.dataRechargeCurrent, 16);
        sViewsWithIds.put(R.id.dataRechargeTermTitle, 17);
        sViewsWithIds.put(R.id.dataRechargeTerm, 18);
        sViewsWithIds.put(R.id.dataAllowanceTitle, 19);
        sViewsWithIds.put(R.id.dataAllowance, 20);
        sViewsWithIds.put(R.id.dataAllowanceProgress, 21);
        sViewsWithIds.put(R.id.dataRechargeTitle, 22);
        sViewsWithIds.put(R.id.dataRechargeList, 23);
        sViewsWithIds.put(R.id.unlimitedIcon, 24);
        sViewsWithIds.put(R.id.imageView9, 25);
        sViewsWithIds.put(R.id.textView5, 26);
        sViewsWithIds.put(R.id.llBottom, 27);
        sViewsWithIds.put(R.id.cb4gProtocol, 28);
        sViewsWithIds.put(R.id.tv4gProtocol, 29);
    }
    /**
     * Root ConstraintLayout taken from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDataRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots, one past the highest index, 29, used in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentDataRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields and matches the single registration at id 0 in
        // setViewModel. Each cast must match the layout's view type, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (com.hs.smart.view.DashedLineView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            );
        // Views located through binding tags have those tags cleared once they are mapped.
        // setRootTag then tags the root with this binding so the binding can be looked up from the
        // view.
        this.btnPayNow.setTag(null);
        this.cb4gAutoRenewProtocol.setTag(null);
        this.dataAllowanceCar.setTag(null);
        this.dataNullAllowance.setTag(null);
        this.iotNumberCopyIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv4gAutoRenewProtocol.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x40 is part of every mask executeBindings tests (0x43, 0x49, 0x71, 0x45), so one pass
     * recomputes every value. Assigning rather than ORing drops any pending bits, but 0x40 already
     * covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // marks every binding expression as dirty
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from a change or invalidation until the next executeBindings clears the field.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id leaves state untouched and returns false, so the
     * caller knows the variable was not consumed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.xc.sv360.vip.HsCloudServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: updateRegistration(0, null) stops observing the previous model, and
     * executeBindings then treats hasSim, limitedTraffic, canPlay, agree and auto renewal as
     * false. Bit 0x1 is in every mask, so replacing the model recomputes all views.
     */
    @Override
    public void setViewModel(@Nullable com.xc.sv360.vip.HsCloudServiceViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the view model registered in setViewModel. A true result tells the base
     * class the dirty bits changed and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.xc.sv360.vip.HsCloudServiceViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its own bit. BR._all means any property may have changed, so it
     * sets 0x1, which every mask includes. An unknown id returns false and triggers nothing.
     */
    private boolean onChangeViewModel(com.xc.sv360.vip.HsCloudServiceViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.hasSim) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.limitedTraffic) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.mCurrentSelectedServicePackage) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.canPlay) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.agree) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example with a model where canPlay is true and agree is false: 0x1000 is set, agree is read
     * as false, and btnPayNow is disabled. With canPlay false, 0x800 is set instead, agree is not
     * read and the button is also disabled. With a null model, iotNumberCopyIv, both auto-renew
     * views and dataAllowanceCar are GONE, and dataNullAllowance is VISIBLE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change arriving while views are updated
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xc.sv360.vip.HsCloudServiceViewModel viewModel = mViewModel;
        int viewModelHasSimViewVISIBLEViewGONE = 0;
        com.hs.smart.bean.response.cloudservice.CloudServicePackageDetail mCurrentSelectedServicePackage = null;
        boolean viewModelCanPlay = false;
        boolean viewModelAgree = false;
        java.lang.Boolean mCurrentSelectedServicePackageAutomaticRenewal = null;
        int viewModelLimitedTrafficViewVISIBLEViewGONE = 0;
        boolean viewModelHasSim = false;
        int viewModelAutomaticRenewalViewVISIBLEViewGONE = 0;
        boolean viewModelAutomaticRenewal = false;
        int viewModelLimitedTrafficViewGONEViewVISIBLE = 0;
        boolean viewModelLimitedTraffic = false;

        // 0x7f covers the variable bit, the five property bits and 0x40. If none is set, no
        // property is read, and agree is not read either, because 0x1000 can only be set inside
        // this block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x43 is 0x40 | 0x2 | 0x1: a full invalidation, a hasSim change or a new model.
            if ((dirtyFlags & 0x43L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasSim
                        viewModelHasSim = viewModel.getHasSim();
                    }
                // Records the branch taken (0x4000 for true, 0x2000 for false). These bits live
                // only in the local copy and are not read again in this method.
                if((dirtyFlags & 0x43L) != 0) {
                    if(viewModelHasSim) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewModel.hasSim ? View.VISIBLE : View.GONE
                viewModelHasSimViewVISIBLEViewGONE = ((viewModelHasSim) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x49 is 0x40 | 0x8 | 0x1. The package object itself is not observed, so only an
            // mCurrentSelectedServicePackage notification on the model refreshes the auto-renew
            // views.
            if ((dirtyFlags & 0x49L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mCurrentSelectedServicePackage
                        mCurrentSelectedServicePackage = viewModel.getMCurrentSelectedServicePackage();
                    }


                    // A null package leaves the Boolean null, which safeUnbox turns into false,
                    // hiding both auto-renew views.
                    if (mCurrentSelectedServicePackage != null) {
                        // read viewModel.mCurrentSelectedServicePackage.automaticRenewal
                        mCurrentSelectedServicePackageAutomaticRenewal = mCurrentSelectedServicePackage.getAutomaticRenewal();
                    }


                    // read viewModel.mCurrentSelectedServicePackage.automaticRenewal
                    viewModelAutomaticRenewal = androidx.databinding.ViewDataBinding.safeUnbox(mCurrentSelectedServicePackageAutomaticRenewal);
                if((dirtyFlags & 0x49L) != 0) {
                    if(viewModelAutomaticRenewal) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.mCurrentSelectedServicePackage.automaticRenewal ? View.VISIBLE : View.GONE
                    viewModelAutomaticRenewalViewVISIBLEViewGONE = ((viewModelAutomaticRenewal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x71 is 0x40 | 0x20 | 0x10 | 0x1. The agree bit is included because the button
            // depends on both values, and canPlay is re-read so that the agree read below can be
            // gated on it.
            if ((dirtyFlags & 0x71L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.canPlay
                        viewModelCanPlay = viewModel.getCanPlay();
                    }
                if((dirtyFlags & 0x71L) != 0) {
                    if(viewModelCanPlay) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // 0x45 is 0x40 | 0x4 | 0x1; both opposite visibilities come from this one read.
            if ((dirtyFlags & 0x45L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.limitedTraffic
                        viewModelLimitedTraffic = viewModel.isLimitedTraffic();
                    }
                if((dirtyFlags & 0x45L) != 0) {
                    if(viewModelLimitedTraffic) {
                            // 0x10400 is 0x10000 | 0x400 and 0x8200 is 0x8000 | 0x200, one bit per
                            // derived visibility; neither is read again here.
                            dirtyFlags |= 0x10400L;
                    }
                    else {
                            dirtyFlags |= 0x8200L;
                    }
                }


                    // read viewModel.limitedTraffic ? View.GONE : View.VISIBLE
                    viewModelLimitedTrafficViewGONEViewVISIBLE = ((viewModelLimitedTraffic) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.limitedTraffic ? View.VISIBLE : View.GONE
                viewModelLimitedTrafficViewVISIBLEViewGONE = ((viewModelLimitedTraffic) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // agree is only read while canPlay is true
        if ((dirtyFlags & 0x1000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.agree
                    viewModelAgree = viewModel.getAgree();
                }
        }
        // read (viewModel.canPlay) ? (viewModel.agree) : false
        boolean viewModelCanPlayViewModelAgreeBtnPayNowAndroidBooleanFalseBtnPayNowAndroidBooleanTrue = false;

        if ((dirtyFlags & 0x71L) != 0) {


                // read (viewModel.canPlay) ? (viewModel.agree) : false
                viewModelCanPlayViewModelAgreeBtnPayNowAndroidBooleanFalseBtnPayNowAndroidBooleanTrue = ((viewModelCanPlay) ? (viewModelAgree) : (false));
        }
        if ((dirtyFlags & 0x71L) != 0) {

            this.btnPayNow.setEnabled(viewModelCanPlayViewModelAgreeBtnPayNowAndroidBooleanFalseBtnPayNowAndroidBooleanTrue);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.cb4gAutoRenewProtocol.setVisibility(viewModelAutomaticRenewalViewVISIBLEViewGONE);
            this.tv4gAutoRenewProtocol.setVisibility(viewModelAutomaticRenewalViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // The two views get opposite values, so exactly one is visible: limitedTraffic true
            // shows dataAllowanceCar, and false shows dataNullAllowance.
            this.dataAllowanceCar.setVisibility(viewModelLimitedTrafficViewVISIBLEViewGONE);
            this.dataNullAllowance.setVisibility(viewModelLimitedTrafficViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.iotNumberCopyIv.setVisibility(viewModelHasSimViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x40
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
