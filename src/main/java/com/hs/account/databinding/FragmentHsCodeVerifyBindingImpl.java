/*
 * Keeps the code-verification screen in step with an HsAccountViewModel in both directions.
 * Outward, executeBindings turns four view model values into view state: the selected country's
 * areaName or a fallback string in tvLocation, the verify code in etCode with btnNext enabled only
 * past five characters, and the countdown's text, color and visibility. Inward, an
 * InverseBindingListener copies whatever the user types in etCode into setVerifyCode. Property
 * changes reach onChangeViewModel, which sets one bit per property in mDirtyFlags under a lock,
 * and executeBindings takes those bits and recomputes only the groups whose masks they hit.
 */
package com.hs.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hs.account.BR;
import com.hs.account.HsAccountViewModel;
import com.hs.account.R;
import com.hs.account.register.HsMNPasswordEditText;
import com.hs.smart.bean.response.LongSeCountry;

public class FragmentHsCodeVerifyBindingImpl extends FragmentHsCodeVerifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 9 are found by id; slots 0 to 5 are absent here and are exactly the views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 6);
        sViewsWithIds.put(R.id.ivLocation, 7);
        sViewsWithIds.put(R.id.tvSignUp, 8);
        sViewsWithIds.put(R.id.tvRegisterTips, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode
            //         is viewModel.setVerifyCode(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            com.hs.account.HsAccountViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            java.lang.String viewModelVerifyCode = null;
            viewModelVerifyCode = callbackArg_0;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setVerifyCode(viewModelVerifyCode);
            }
        }
    };

    public FragmentHsCodeVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots, indices 0 to 9, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHsCodeVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object, the view model at local field 0. The casts follow
        // FragmentHsCodeVerifyBinding's constructor order, so for example bindings[2] becomes
        // etCode and bindings[1] becomes tvLocation.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.hs.account.register.HsMNPasswordEditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.btnNext.setTag(null);
        this.etCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLocation.setTag(null);
        this.tvRequestVerifyCode.setTag(null);
        this.tvRequestVerifyCodeCountDown.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, because the rebind it requests touches every view field
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit: it lies inside every group mask in executeBindings
                // (0x13, 0x15, 0x19) and is the only bit that installs the text watcher on etCode,
                // so the watcher is attached on the first pass and after each invalidateAll but
                // not on ordinary property changes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero until the first executeBindings, since mDirtyFlags starts with every bit set
            // and invalidateAll leaves 0x10.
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
            setViewModel((com.hs.account.HsAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.hs.account.HsAccountViewModel ViewModel) {
        // Registers the view model at local field 0 so its property changes reach onFieldChange. A
        // null view model is allowed: the next pass shows the select-country string, clears etCode
        // with btnNext disabled, and hides the countdown with app_main_color on
        // tvRequestVerifyCode.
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
                return onChangeViewModel((com.hs.account.HsAccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.hs.account.HsAccountViewModel ViewModel, int fieldId) {
        // A single property change sets only its own bit, so executeBindings redoes one group,
        // while BR._all sets 0x1, which every group mask includes. Returning true asks for a
        // rebind; unknown property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.mSelectedCountry) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.verifyCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.mRequestVerifyCodeCountDown) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means changes made during this pass are kept
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hs.account.HsAccountViewModel viewModel = mViewModel;
        com.hs.smart.bean.response.LongSeCountry viewModelMSelectedCountry = null;
        boolean viewModelMSelectedCountryJavaLangObjectNull = false;
        java.lang.String viewModelMSelectedCountryAreaName = null;
        java.lang.String tvLocationText = null;
        java.lang.String viewModelVerifyCode = null;
        boolean viewModelVerifyCodeLengthGt5 = false;
        int viewModelMRequestVerifyCodeCountDown = 0;
        boolean viewModelMRequestVerifyCodeCountDownGt0 = false;
        java.lang.String countDownText = null;
        int tvRequestVerifyCodeTextColor = 0;
        int tvRequestVerifyCodeCountDownVisibility = 0;

        // 0x1f covers flags 0 to 4. Each inner mask joins one property bit with 0x1 and 0x10, for
        // example 0x13 = 0x10 | 0x2 | 0x1 for the country, so a view model swap or a full refresh
        // recomputes every group while one property change recomputes only its own.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mSelectedCountry
                    viewModelMSelectedCountry = viewModel.getMSelectedCountry();
                }

                // read (viewModel.mSelectedCountry) == (null)
                viewModelMSelectedCountryJavaLangObjectNull = (viewModelMSelectedCountry) == (null);
                // The outcome is recorded in the local dirtyFlags; 0x20, set when a country
                // exists, is what lets the areaName read below run.
                if (viewModelMSelectedCountryJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mRequestVerifyCodeCountDown
                    viewModelMRequestVerifyCodeCountDown = viewModel.getMRequestVerifyCodeCountDown();
                }

                // read viewModel.mRequestVerifyCodeCountDown>0
                viewModelMRequestVerifyCodeCountDownGt0 = (viewModelMRequestVerifyCodeCountDown) > (0);
                if (viewModelMRequestVerifyCodeCountDownGt0) {
                        dirtyFlags |= 0x500L;
                }
                else {
                        dirtyFlags |= 0x280L;
                }

                // For example, a countdown of 30 gives "(30)", the disabled text color and a
                // visible countdown view; a countdown of 0 gives "(0)", app_main_color and GONE.
                countDownText = "(" + viewModelMRequestVerifyCodeCountDown + ")";
                // read viewModel.mRequestVerifyCodeCountDown>0 ? @color/hs_common_text_disable : @color/app_main_color
                tvRequestVerifyCodeTextColor = getColorFromResource(tvRequestVerifyCode, viewModelMRequestVerifyCodeCountDownGt0 ? R.color.hs_common_text_disable : R.color.app_main_color);
                // read viewModel.mRequestVerifyCodeCountDown>0 ? View.VISIBLE : View.GONE
                tvRequestVerifyCodeCountDownVisibility = ((viewModelMRequestVerifyCodeCountDownGt0) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.verifyCode
                    viewModelVerifyCode = viewModel.getVerifyCode();
                }

                // read (viewModel.verifyCode != null ? viewModel.verifyCode.length() : 0) > 5
                viewModelVerifyCodeLengthGt5 = (viewModelVerifyCode != null ? viewModelVerifyCode.length() : 0) > 5;
            }
        }
        // 0x20 is set above only when the selected country is non-null in this pass, so areaName
        // is read only from an existing country.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModelMSelectedCountry != null) {
                    // read viewModel.mSelectedCountry.areaName
                    viewModelMSelectedCountryAreaName = viewModelMSelectedCountry.areaName;
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // read viewModel.mSelectedCountry == null ? @string/hs_login_select_country : viewModel.mSelectedCountry.areaName
                tvLocationText = ((viewModelMSelectedCountryJavaLangObjectNull) ? (tvLocation.getResources().getString(R.string.hs_login_select_country)) : (viewModelMSelectedCountryAreaName));
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.btnNext.setEnabled(viewModelVerifyCodeLengthGt5);
            // TextViewBindingAdapter.setText leaves etCode alone when its text already matches,
            // which stops a value just written back by the inverse listener from being set again
            // into the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelVerifyCode);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The before, on and after callbacks are null, so only the InverseBindingListener is
            // attached; this runs only under 0x10, so the watcher is set once per full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, tvLocationText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // These three views share the countdown group: whenever 0x19 hits, the color, the text
            // and the visibility are all rewritten together from the same count.
            this.tvRequestVerifyCode.setTextColor(tvRequestVerifyCodeTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRequestVerifyCodeCountDown, countDownText);
            this.tvRequestVerifyCodeCountDown.setVisibility(tvRequestVerifyCodeCountDownVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.mSelectedCountry
        flag 2 (0x4L): viewModel.verifyCode
        flag 3 (0x8L): viewModel.mRequestVerifyCodeCountDown
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.mSelectedCountry != null
        flag 6 (0x40L): viewModel.mSelectedCountry == null
        flags 7-10 (0x80L-0x400L): viewModel.mRequestVerifyCodeCountDown>0 branches
    flag mapping end*/
}
