/*
 * Keeps btnSendCode in step with the HsAccountViewModel. setViewModel registers the model as
 * observed field 0, so each property change it reports comes into onFieldChange, which ORs in a
 * bit and, by returning true, gets a rebind scheduled. executeBindings takes all pending bits
 * under the lock, then reads sendCodeBtnStatus and second from the model and writes the button's
 * enabled state and text. Every other view is only located by mapBindings and passed to the base.
 */
package com.hs.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hs.account.BR;
import com.hs.account.HsAccountViewModel;
import com.hs.account.R;

/**
 * Binds fragment_verify_bind_code: the send button follows sendCodeBtnStatus and the countdown. Dirty bits: 0x1 view model, 0x2 sendCodeBtnStatus, 0x4 countdown, 0x8 full rebind.
 */
public class FragmentVerifyBindCodeBindingImpl extends FragmentVerifyBindCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // btnSendCode has no entry here. It sits at slot 1 because the layout tags it as a bound
        // view, which is also why the constructor clears its tag.
        sViewsWithIds.put(R.id.hsTitleView, 2);
        sViewsWithIds.put(R.id.tvSignUp, 3);
        sViewsWithIds.put(R.id.tvRegisterTips, 4);
        sViewsWithIds.put(R.id.etVerifyCode, 5);
        sViewsWithIds.put(R.id.btnNext, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVerifyBindCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyBindCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the slot that setViewModel fills through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (com.hs.smart.view.TitleView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.btnSendCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((com.hs.account.HsAccountViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.hs.account.HsAccountViewModel ViewModel) {
        // Registered before the field is stored, so from here on the model's property changes
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed, so pending property bits stay set until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the view model is observed, at local field 0; each property has its own dirty bit.
        if (localFieldId != 0) {
            return false;
        }
        long flag;
        // BR._all shares 0x1 with a new model, since both mean every value must be read again.
        if (fieldId == BR._all) {
            flag = 0x1L;
        }
        else if (fieldId == BR.sendCodeBtnStatus) {
            flag = 0x2L;
        }
        else if (fieldId == BR.mRequestVerifyCodeCountDown) {
            flag = 0x4L;
        }
        else {
            // Unlisted properties return false and so schedule no rebind.
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HsAccountViewModel viewModel = mViewModel;
        // Defaults for a null model: the button ends up disabled and its text is set to null.
        boolean sendCodeBtnStatus = false;
        String second = null;
        // The send button is enabled once the countdown is over; while it runs it shows the seconds
        // left, e.g. "42s".
        if ((dirtyFlags & 0xfL) != 0) {
            // The mask 0xf takes in all four bits, so a countdown change alone (0x4) still
            // re-reads the status as well.
            if (viewModel != null) {
                sendCodeBtnStatus = viewModel.getSendCodeBtnStatus();
                second = viewModel.getSecond();
            }
            this.btnSendCode.setEnabled(sendCodeBtnStatus);
            // With status true, the hs_account_send string is shown and second is ignored; with
            // false, the value from getSecond is shown as it is.
            TextViewBindingAdapter.setText(this.btnSendCode, sendCodeBtnStatus ? btnSendCode.getResources().getString(R.string.hs_account_send) : second);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
