/*
 * Keeps the sign-in layout in step with an HsAccountViewModel. Text typed into the account and
 * password fields is pushed into the view model by two inverse listeners. Changes to the view
 * model's mAccount and mPassword come back through onFieldChange as dirty bits. executeBindings
 * consumes those bits to set both texts, show or hide the clear and show buttons, and enable the
 * login button only when both values are non-empty. The two clear buttons route through
 * _internalCallbackOnClick, which blanks the matching view-model field. mDirtyFlags is read, set
 * and reset inside synchronized blocks once the binding is constructed.
 */
package com.hs.account.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hs.account.BR;
import com.hs.account.HsAccountViewModel;
import com.hs.account.R;

public class FragmentHsSignInBindingImpl extends FragmentHsSignInBinding implements com.hs.account.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array.
     * Slots 0 to 6 hold the root and the six views this class binds, so these ids start at 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvLogo, 7);
        sViewsWithIds.put(R.id.ivLogo, 8);
        sViewsWithIds.put(R.id.ivEmail, 9);
        sViewsWithIds.put(R.id.ivPwd, 10);
        sViewsWithIds.put(R.id.btnResetPassword, 11);
        sViewsWithIds.put(R.id.cbProtocol, 12);
        sViewsWithIds.put(R.id.tvProtocol, 13);
        sViewsWithIds.put(R.id.viewSystemBar, 14);
        sViewsWithIds.put(R.id.btnSignup, 15);
        sViewsWithIds.put(R.id.line1, 16);
        sViewsWithIds.put(R.id.tvMore, 17);
        sViewsWithIds.put(R.id.line3, 18);
        sViewsWithIds.put(R.id.thirdBtn, 19);
        sViewsWithIds.put(R.id.weChatLogin, 20);
        sViewsWithIds.put(R.id.floatTipMessageWeChat, 21);
        sViewsWithIds.put(R.id.weChat, 22);
        sViewsWithIds.put(R.id.btnThirdLoginWeChat, 23);
        sViewsWithIds.put(R.id.googleLogin, 24);
        sViewsWithIds.put(R.id.floatTipMessageGoogle, 25);
        sViewsWithIds.put(R.id.google, 26);
        sViewsWithIds.put(R.id.btnThirdLoginGoogle, 27);
        sViewsWithIds.put(R.id.write_log_to_file, 28);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click callbacks for the account and password clear buttons. The ids 2 and 1 given on
     * creation come back as sourceId in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Two-way half for the account field: after each text change it copies the current text into
     * the view model's mAccount. With no view model set, the typed text stays only in the view.
     */
    private androidx.databinding.InverseBindingListener accountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String account = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FragmentHsSignInBindingImpl.this.account);
            HsAccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setMAccount(account);
            }
        }
    };
    /**
     * Same as the account listener, but it writes the password text to mPassword.
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String password = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FragmentHsSignInBindingImpl.this.password);
            HsAccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setMPassword(password);
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the
     * initial-binding bit before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentHsSignInBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count: slots 0 to 28 cover the root, the six bound views and the 22 ids
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private FragmentHsSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because only the view model, registered as field 0, is
        // observed. Each cast picks a view out of its slot in the order the superclass constructor
        // takes them.
        super(bindingComponent, root, 1, (android.widget.AutoCompleteTextView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (android.widget.TextView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[15], (androidx.appcompat.widget.AppCompatImageView) bindings[27], (androidx.appcompat.widget.AppCompatImageView) bindings[23], (android.widget.CheckBox) bindings[12], (androidx.cardview.widget.CardView) bindings[7], (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[21], (android.widget.ImageView) bindings[26], (androidx.constraintlayout.widget.ConstraintLayout) bindings[24], (androidx.appcompat.widget.AppCompatImageView) bindings[9], (android.widget.ImageView) bindings[8], (androidx.appcompat.widget.AppCompatImageView) bindings[10], (android.view.View) bindings[16], (android.view.View) bindings[18], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (android.widget.EditText) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (android.widget.LinearLayout) bindings[19], (androidx.appcompat.widget.AppCompatTextView) bindings[17], (android.widget.TextView) bindings[13], (android.view.View) bindings[14], (android.widget.ImageView) bindings[22], (androidx.constraintlayout.widget.ConstraintLayout) bindings[20], (android.widget.ImageView) bindings[28]);
        // Clears the tags that mapBindings used to locate these views, before the root gets this
        // binding's tag.
        this.account.setTag(null);
        this.accountClearBtn.setTag(null);
        this.loginBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.passwordClearBtn.setTag(null);
        this.passwordShowBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.hs.account.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.hs.account.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, so texts, visibilities and listeners are set even if no view
        // model is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: 0x8 is part of every mask executeBindings tests, so this
            // one bit makes the next pass recompute everything.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits from a pass that has been requested
            // but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false so the caller can tell
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.hs.account.HsAccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.hs.account.HsAccountViewModel ViewModel) {
        // Registers the new view model as observed field 0 in place of any earlier one, so its
        // property notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the view model registered in setViewModel; no other field is registered,
            // so every other id falls through to false.
            case 0:
                return onChangeViewModel((com.hs.account.HsAccountViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.hs.account.HsAccountViewModel ViewModel, int fieldId) {
        // Returning true tells the base class a rebind is needed. Property ids other than these
        // three return false and set no bits.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.mAccount) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.mPassword) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // dirty bits: 0x1 view model, 0x2 account, 0x4 password, 0x8 initial binding
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means changes that land while this pass runs set
        // fresh bits and get their own later pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HsAccountViewModel viewModel = mViewModel;
        int passwordBtnVisibility;
        boolean accountNotEmpty;
        int accountClearBtnVisibility;
        String viewModelMAccount;
        String viewModelMPassword;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is view model, password and initial; 0xb below is view model, account and
            // initial. Each field is reread only when its own source, or the whole model, may have
            // changed.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelMPassword = viewModel.getMPassword();
                } else {
                    viewModelMPassword = null;
                }
                boolean passwordEmpty = TextUtils.isEmpty(viewModelMPassword);
                if (passwordEmpty) {
                    // Bits 0x10 to 0x200 only record which branch was taken; of these, only 0x20
                    // is read again later in this pass.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
                passwordBtnVisibility = passwordEmpty ? View.GONE : View.VISIBLE;
            } else {
                // Placeholders: with no password-related bit set, the password views are not
                // written in this pass, so these values go unused.
                passwordBtnVisibility = View.VISIBLE;
                viewModelMPassword = null;
            }
            if (viewModel != null) {
                // The account is reread on any dirty bit because the login state depends on it,
                // even when only the password changed.
                viewModelMAccount = viewModel.getMAccount();
            } else {
                viewModelMAccount = null;
            }
            boolean accountEmpty = TextUtils.isEmpty(viewModelMAccount);
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= accountEmpty ? 0x200L : 0x100L;
            }
            accountNotEmpty = !accountEmpty;
            if ((dirtyFlags & 0xfL) != 0) {
                // 0x20 marks a non-empty account and gates the password read that decides the
                // login state.
                if (accountNotEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                accountClearBtnVisibility = accountEmpty ? View.GONE : View.VISIBLE;
            } else {
                accountClearBtnVisibility = View.VISIBLE;
            }
        } else {
            passwordBtnVisibility = View.VISIBLE;
            viewModelMAccount = null;
            accountClearBtnVisibility = View.VISIBLE;
            viewModelMPassword = null;
            accountNotEmpty = false;
        }

        // the password is only checked once the account is not empty
        boolean loginEnabled;
        // Example: after an mAccount change alone (0x2), with account "a" and password "", the
        // password block above is skipped. 0x20 is set, so the password is read here, found empty,
        // and loginEnabled ends false. The login button is updated, but the password views are
        // not.
        if ((dirtyFlags & 0x20L) != 0) {
            if (viewModel != null) {
                viewModelMPassword = viewModel.getMPassword();
            }
            boolean passwordEmpty = TextUtils.isEmpty(viewModelMPassword);
            if ((dirtyFlags & 0xdL) != 0) {
                if (passwordEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            loginEnabled = !passwordEmpty;
        } else {
            loginEnabled = false;
        }
        long loginDirtyFlags = dirtyFlags & 0xfL;
        // Forces the button off whenever the account is empty, because in that case the password
        // check above never ran.
        if (loginDirtyFlags == 0 || !accountNotEmpty) {
            loginEnabled = false;
        }

        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.account, viewModelMAccount);
            this.accountClearBtn.setVisibility(accountClearBtnVisibility);
        }
        // Listeners are attached only on the initial pass. Later view-model swaps keep working
        // because the listeners read mViewModel at each change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.account, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, accountandroidTextAttrChanged);
            this.accountClearBtn.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.password, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordandroidTextAttrChanged);
            this.passwordClearBtn.setOnClickListener(mCallback2);
        }
        if (loginDirtyFlags != 0) {
            this.loginBtn.setEnabled(loginEnabled);
        }
        // The password text and both of its buttons are written together, and both buttons share
        // one visibility: gone when the password is empty.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.password, viewModelMPassword);
            this.passwordClearBtn.setVisibility(passwordBtnVisibility);
            this.passwordShowBtn.setVisibility(passwordBtnVisibility);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Source 1 is mCallback1 on the account clear button. If the view model then
                // reports mAccount as changed, the next pass clears the field, hides this button
                // and disables login.
                HsAccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                        viewModel.setMAccount("");
                }
                break;
            }
            case 2: {
                // Source 2 is mCallback2 on the password clear button; it blanks mPassword the
                // same way.
                HsAccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                        viewModel.setMPassword("");
                }
                break;
            }
        }
    }
}
