/*
 * Binds the verify-email screen to a ResetPasswordViewModel in both directions. The email field
 * shows viewModel.email and writes every edit back through setEmail. The send-code button shows a
 * countdown number or a send label, and it takes its enabled state from the model, as the submit
 * button does. Model swaps and property changes set bits in mDirtyFlags: 0x1 model, 0x2
 * sendCodeBtnStatus, 0x4 requestingVerifyCodeCountDown, 0x8 verifyEmailBtnStatus and 0x10 full
 * invalidate. Email has no bit of its own, so the field is pushed from the model only on a model
 * swap, a BR._all change or invalidateAll.
 */
package com.hs.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hs.main.BR;
import com.hs.main.R;
import com.hs.main.account.ResetPasswordViewModel;
import com.hs.smart.view.TitleView;

public class FragmentVerifyEmailBindingImpl extends FragmentVerifyEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 9 come from ids; slots 0 to 3 are the root, etAccount, btnSendCode and
        // btnSubmit.
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.tvVerifyEmail, 5);
        sViewsWithIds.put(R.id.verifyEmailDes, 6);
        sViewsWithIds.put(R.id.ivAccount, 7);
        sViewsWithIds.put(R.id.ivCode, 8);
        sViewsWithIds.put(R.id.etCode, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of etAccount once the watcher is attached; with no model set,
        // the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // write etAccount text back to viewModel.email
            String email = TextViewBindingAdapter.getTextString(etAccount);
            // Reads the field at call time, so each edit goes to whichever model is current.
            ResetPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setEmail(email);
            }
        }
    };

    public FragmentVerifyEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, matching the highest index, 9, used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the view model in slot 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (EditText) bindings[1]
            , (EditText) bindings[9]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (TitleView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.btnSendCode.setTag(null);
        this.btnSubmit.setTag(null);
        this.etAccount.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x10, the only bit that attaches the text watcher, so the inverse listener is
        // wired on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every update mask here (0x11, 0x13, 0x15, 0x19), so it alone
                // refreshes all views and re-attaches the watcher.
                mDirtyFlags = 0x10L;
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
            setViewModel((ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ResetPasswordViewModel ViewModel) {
        // Re-points slot 0's listener at the new model; with null, the next pass shows the send
        // label, disables both buttons and sets the email text to null.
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
                return onChangeViewModel((ResetPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ResetPasswordViewModel ViewModel, int fieldId) {
        // BR._all reuses the model bit, and that bit is also what refreshes the email field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.sendCodeBtnStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.requestingVerifyCodeCountDown) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.verifyEmailBtnStatus) {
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
            // Snapshot and clear under the lock, so bits set during this pass lead to another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelEmail = null;
        boolean viewModelRequestingVerifyCodeCountDownZero = false;
        int viewModelRequestingVerifyCodeCountDown = 0;
        String viewModelRequestingVerifyCodeCountDownZeroSellcodeTextString = null;
        boolean viewModelSendCodeBtnStatus = false;
        boolean viewModelVerifyEmailBtnStatus = false;
        ResetPasswordViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x11: only a model swap, BR._all or invalidate refreshes the email text.
            if ((dirtyFlags & 0x11L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sendCodeBtnStatus
                        viewModelSendCodeBtnStatus = viewModel.getSendCodeBtnStatus();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.requestingVerifyCodeCountDown
                        viewModelRequestingVerifyCodeCountDown = viewModel.getRequestingVerifyCodeCountDown();
                    }

                    // read viewModel.requestingVerifyCodeCountDown == 0
                    viewModelRequestingVerifyCodeCountDownZero = (viewModelRequestingVerifyCodeCountDown) == (0);
                // 0x40 selects the send label and 0x20 the number; exactly one of them is set
                // whenever the countdown was re-read.
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelRequestingVerifyCodeCountDownZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.verifyEmailBtnStatus
                        viewModelVerifyEmailBtnStatus = viewModel.getVerifyEmailBtnStatus();
                    }
            }
        }
        // Example: a countdown of 42 gives "42"; any non-zero value, negative included, is shown
        // as its decimal text.
        if ((dirtyFlags & 0x20L) != 0) {

                // read String.valueOf(viewModel.requestingVerifyCodeCountDown)
                viewModelRequestingVerifyCodeCountDownZeroSellcodeTextString = String.valueOf(viewModelRequestingVerifyCodeCountDown);
        }
        // A countdown of 0 shows the hs_account_send string, resolved through btnSendCode's
        // resources.
        if ((dirtyFlags & 0x40L) != 0) {
                if (viewModelRequestingVerifyCodeCountDownZero) {

                        // read @string/hs_account_send
                        viewModelRequestingVerifyCodeCountDownZeroSellcodeTextString = btnSendCode.getResources().getString(R.string.hs_account_send);
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Guarded by the same 0x15 mask that set 0x20 or 0x40, so the text written here always
            // comes from one of the two branches above.
            TextViewBindingAdapter.setText(this.btnSendCode, viewModelRequestingVerifyCodeCountDownZeroSellcodeTextString);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.btnSendCode.setEnabled(viewModelSendCodeBtnStatus);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnSubmit.setEnabled(viewModelVerifyEmailBtnStatus);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Runs before the watcher is attached below, so on the first pass the initial email is
            // not echoed back through setEmail.
            TextViewBindingAdapter.setText(this.etAccount, viewModelEmail);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on 0x10 passes; the three null callbacks leave the inverse listener as
            // the only active hook.
            TextViewBindingAdapter.setTextWatcher(this.etAccount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
