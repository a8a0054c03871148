/*
 * Connects the cloud service list screen to an HsCloudServiceViewModel using the androidx data
 * binding runtime. setViewModel registers the model as observed field 0 and sets dirty bit 0x1.
 * onChangeViewModel turns change notifications for recharge4g, mCurrentSelectedServicePackage and
 * canPlay into bits 0x2, 0x4 and 0x8. executeBindings takes and clears the dirty mask under the
 * object lock. It then reads only the properties whose groups are dirty and applies them to the
 * pay button, the auto-renew checkbox and its text, and the two views tied to 4G recharge.
 */
package com.xc.sv360.vip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xc.sv360.vip.BR;
import com.xc.sv360.vip.R;

public class FragmentCloudServiceListBindingImpl extends FragmentCloudServiceListBinding {

    /**
     * Null because the layout maps no included layouts, so mapBindings fills slots only from the
     * root, from tagged views and from the ids below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have no binding expression to fixed slots 6 to 13. Slots 0 to
     * 5 go to the root and to views that carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 6);
        sViewsWithIds.put(R.id.textView3, 7);
        sViewsWithIds.put(R.id.right_text, 8);
        sViewsWithIds.put(R.id.numberRechargeNumber, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.llBottom, 11);
        sViewsWithIds.put(R.id.cbCloudServiceProtocol, 12);
        sViewsWithIds.put(R.id.tvCloudServiceProtocol, 13);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Plain view at slot 2. It is shown and hidden together with textView2 according to
     * recharge4g.
     */
    @Nullable
    private final android.view.View mboundView2;

    /**
     * The array has 14 entries because 13 is the highest slot used by the tagged views and by
     * sViewsWithIds.
     */
    public FragmentCloudServiceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentCloudServiceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves a single observed object, the view model, at local
        // id 0. updateRegistration and onFieldChange both use that id.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.CheckBox) bindings[3]
                , (android.widget.CheckBox) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[13]
        );
        // Clears the layout tags that mapBindings used to locate these views, which leaves each
        // view's tag free for other use.
        this.btnPayNow.setTag(null);
        this.cbCloudServiceAutoRenewProtocol.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.textView2.setTag(null);
        this.tvCloudServiceAutoRenewProtocol.setTag(null);
        // Stores this binding on the root view so that a later bind or lookup on the same view
        // finds it instead of mapping again.
        setRootTag(root);
        // Runs last so that every view field is already assigned before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than ORing into it. Bit 0x10 lies inside all three group
            // masks (0x19, 0x13, 0x15), so the next pass recomputes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any invalidation or change notification until executeBindings clears the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and nothing is stored. A value
        // that is not an HsCloudServiceViewModel fails on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.xc.sv360.vip.HsCloudServiceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.xc.sv360.vip.HsCloudServiceViewModel ViewModel) {
        // Moves the change listener from any previous model to this one at local field 0; null
        // stops observing. This must happen before mViewModel changes so that later notifications
        // come from the new model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 belongs to all three group masks, so a new model, null included, rebinds
            // every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object, so any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.xc.sv360.vip.HsCloudServiceViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.xc.sv360.vip.HsCloudServiceViewModel ViewModel, int fieldId) {
        // BR._all means every property changed, so it sets 0x1 and all groups rerun. An
        // unrecognized field id returns false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.recharge4g) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.mCurrentSelectedServicePackage) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.canPlay) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the lock. A change arriving during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mViewModelMCurrentSelectedServicePackageIsFreeBtnPayNowText = null;
        boolean viewModelRecharge4g = false;
        int viewModelRecharge4gViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelMCurrentSelectedServicePackageAutomaticRenewal = null;
        int viewModelMCurrentSelectedServicePackageAutomaticRenewalViewVISIBLEViewGONE = 0;
        java.lang.Boolean mViewModelMCurrentSelectedServicePackageIsFree = null;
        com.xc.sv360.vip.HsCloudServiceViewModel viewModel = mViewModel;
        boolean viewModelCanPlay = false;
        com.hs.smart.bean.response.cloudservice.CloudServicePackageDetail mViewModelMCurrentSelectedServicePackage = null;

        // 0x1f covers bits 0 to 4, the only bits set outside this method. If none is set, the
        // model is not read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is model, canPlay or full invalidation. With a null model canPlay stays false,
            // so the pay button is disabled.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.canPlay
                        viewModelCanPlay = viewModel.getCanPlay();
                    }
            }
            // 0x13 is model, recharge4g or full invalidation. With a null model the value is false
            // and both views become GONE.
            if ((dirtyFlags & 0x13L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.recharge4g
                        viewModelRecharge4g = viewModel.isRecharge4g();
                    }
                // Records in the local mask which branch of the recharge4g condition was taken
                // (flag 10 for true, flag 9 for false).
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelRecharge4g) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.recharge4g ? View.VISIBLE : View.GONE
                    viewModelRecharge4gViewVISIBLEViewGONE = ((viewModelRecharge4g) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x15 is model, selected package or full invalidation. Both the button text and the
            // auto-renew visibility are recomputed here because both come from the package.
            if ((dirtyFlags & 0x15L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mCurrentSelectedServicePackage
                        mViewModelMCurrentSelectedServicePackage = viewModel.getMCurrentSelectedServicePackage();
                    }


                    // With a null model or a null package, both Boolean values stay null.
                    // safeUnbox then turns null into false, so the auto-renew views are GONE and
                    // the button reads hs_cloud_pay_now.
                    if (mViewModelMCurrentSelectedServicePackage != null) {
                        // read mCurrentSelectedServicePackage.automaticRenewal
                        viewModelMCurrentSelectedServicePackageAutomaticRenewal = mViewModelMCurrentSelectedServicePackage.getAutomaticRenewal();
                        // read mCurrentSelectedServicePackage.isFree
                        mViewModelMCurrentSelectedServicePackageIsFree = mViewModelMCurrentSelectedServicePackage.getFree();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mCurrentSelectedServicePackage.automaticRenewal)
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMCurrentSelectedServicePackageAutomaticRenewal = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMCurrentSelectedServicePackageAutomaticRenewal);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mCurrentSelectedServicePackage.isFree)
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMCurrentSelectedServicePackageIsFree = androidx.databinding.ViewDataBinding.safeUnbox(mViewModelMCurrentSelectedServicePackageIsFree);
                // Example: automaticRenewal true and isFree null set flags 6 and 7. The result is
                // visible auto-renew views and the pay-now text.
                if((dirtyFlags & 0x15L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelMCurrentSelectedServicePackageAutomaticRenewal) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelMCurrentSelectedServicePackageIsFree) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(automaticRenewal) ? View.VISIBLE : View.GONE
                    viewModelMCurrentSelectedServicePackageAutomaticRenewalViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelMCurrentSelectedServicePackageAutomaticRenewal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read safeUnbox(isFree) ? @string/hs_cloud_active_free_service : @string/hs_cloud_pay_now
                    mViewModelMCurrentSelectedServicePackageIsFreeBtnPayNowText = this.btnPayNow.getResources().getString((androidxDatabindingViewDataBindingSafeUnboxViewModelMCurrentSelectedServicePackageIsFree) ? (R.string.hs_cloud_active_free_service) : (R.string.hs_cloud_pay_now));
            }
        }
        // Each view is written only when its own group is dirty. For example, dirtyFlags 0x8
        // matches 0x19 but not 0x13 or 0x15, so only setEnabled runs.
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnPayNow.setEnabled(viewModelCanPlay);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Both views receive the same value so that they always appear or disappear together.
            this.mboundView2.setVisibility(viewModelRecharge4gViewVISIBLEViewGONE);
            this.textView2.setVisibility(viewModelRecharge4gViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The text comes from btnPayNow's resources, so it follows that view's current
            // configuration and locale.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPayNow, mViewModelMCurrentSelectedServicePackageIsFreeBtnPayNowText);
            this.cbCloudServiceAutoRenewProtocol.setVisibility(viewModelMCurrentSelectedServicePackageAutomaticRenewalViewVISIBLEViewGONE);
            this.tvCloudServiceAutoRenewProtocol.setVisibility(viewModelMCurrentSelectedServicePackageAutomaticRenewalViewVISIBLEViewGONE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.recharge4g
        flag 2 (0x4L): viewModel.mCurrentSelectedServicePackage
        flag 3 (0x8L): viewModel.canPlay
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(automaticRenewal) ? View.VISIBLE : View.GONE == false
        flag 6 (0x40L): safeUnbox(automaticRenewal) ? View.VISIBLE : View.GONE == true
        flag 7 (0x80L): safeUnbox(isFree) ? free service text : pay now text == false
        flag 8 (0x100L): safeUnbox(isFree) ? free service text : pay now text == true
        flag 9 (0x200L): viewModel.recharge4g ? View.VISIBLE : View.GONE == false
        flag 10 (0x400L): viewModel.recharge4g ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
