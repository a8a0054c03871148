/*
 * Binds a feedback form layout to an HsFeedbackViewModel. The constructor maps the inflated view
 * tree into an array of view slots, hands the typed views to the superclass and schedules a full
 * rebind. Property-change callbacks from the view model set bits in mDirtyFlags through
 * onChangeViewModel. executeBindings later takes a snapshot of those bits, clears them, reads only
 * the view-model properties that the set bits need and pushes the results into the views. The
 * contact field is two-way: editContact's text flows from the view model, and edits are written
 * back through the inverse listener attached on a full rebind.
 */
package com.hs.main.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hs.main.BR;
import com.hs.main.R;

public class FragmentHsNewFeedbackBindingImpl extends FragmentHsNewFeedbackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps ids of views that have no binding expression to their slot in the bindings array.
        // Slot 0 is the root and slots 1 to 5 hold the expression views found through their
        // binding tags, so the highest slot is 17 and mapBindings is asked for 18 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feedbackScrollView, 6);
        sViewsWithIds.put(R.id.tvQuestionTypeTitle, 7);
        sViewsWithIds.put(R.id.tvQuestionTypeContent, 8);
        sViewsWithIds.put(R.id.arrowRight, 9);
        sViewsWithIds.put(R.id.tvSelectDeviceTitle, 10);
        sViewsWithIds.put(R.id.tvSelectDeviceContent, 11);
        sViewsWithIds.put(R.id.arrowRight2, 12);
        sViewsWithIds.put(R.id.cl2, 13);
        sViewsWithIds.put(R.id.questionScroll, 14);
        sViewsWithIds.put(R.id.editQuestion, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHsNewFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the slot array. The private constructor then casts each
        // slot to a fixed view type, so any change to the layout's ids or view classes must keep
        // these indexes and casts in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentHsNewFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is the view model, registered in
        // setViewModel and dispatched in onFieldChange; the view arguments follow the superclass
        // parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (com.hs.smart.view.DashedLineView) bindings[16]
            , (android.widget.ScrollView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Views found through binding tags have those tags cleared after mapping. The root
        // RelativeLayout in slot 0 gets its binding stored through setRootTag instead.
        this.btnSubmit.setTag(null);
        this.cl1.setTag(null);
        this.editContact.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPictureCount.setTag(null);
        this.tvQuestionDesCharCount.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first executeBindings fills all views and
        // attaches the contact text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the rebind-all bit, and it is assigned rather than OR-ed. It alone
                // passes every mask in executeBindings (0x3f, 0x27, 0x23, 0x25, 0x31, 0x29, 0x20),
                // so earlier bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the branch bits above 0x20;
            // executeBindings clears them all together.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false, so the caller
        // learns this layout does not hold that variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.hs.main.feedback.HsFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.hs.main.feedback.HsFeedbackViewModel ViewModel) {
        // updateRegistration ties local field 0 to the new view model, so its property changes
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every property mask, so a new view model refreshes the submit button,
            // visibilities and all three texts. The text watcher, guarded by 0x20 alone, is not
            // attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field 0 exists; any other id returns false and requests no rebind.
                return onChangeViewModel((com.hs.main.feedback.HsFeedbackViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.hs.main.feedback.HsFeedbackViewModel ViewModel, int fieldId) {
        // BR._all means the view model reported that all its properties changed, so it is treated
        // like a new view model (bit 0x1).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.workOrder) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.mQuestionContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.mFeedbackImageNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.mContactNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown property ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelWorkOrderViewVISIBLEViewGONE = 0;
        java.lang.String viewModelMContactNumber = null;
        boolean viewModelMFeedbackTypeJavaLangObjectNull = false;
        boolean viewModelMFeedbackTypeJavaLangObjectNullViewModelMQuestionContentNotEmpty = false;
        com.hs.main.feedback.HsFeedbackViewModel viewModel = mViewModel;
        java.lang.String viewModelMQuestionContentLengthInt500StringBuilder = null;
        int viewModelMQuestionContentLength = 0;
        java.lang.String viewModelMFeedbackImageNumInt3StringBuilder = null;
        int viewModelMFeedbackImageNum = 0;
        boolean viewModelWorkOrder = false;
        boolean notViewModelWorkOrder = false;
        java.lang.String viewModelMQuestionContent = null;
        boolean viewModelMQuestionContentNotEmpty = false;
        boolean viewModelMQuestionContentNotEmpty1 = false;

        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change flagged while this pass
            // runs stays set and causes another pass; everything below uses the local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x3f covers the five property bits plus rebind-all; when none is set, nothing in this
        // block reads the view model.
        if ((dirtyFlags & 0x3fL) != 0) {



                // Mask 0x27 feeds the submit button. The branch bits record the side taken: 0x2000
                // when mFeedbackType is non-null and 0x1000 when it is null. A null view model
                // counts as a null type.
                if ((dirtyFlags & 0x27L) != 0) {

                        // read viewModel.mFeedbackType != null
                        viewModelMFeedbackTypeJavaLangObjectNull = ((viewModel != null) ? viewModel.getMFeedbackType() : null) != null;
                    if((dirtyFlags & 0x27L) != 0) {
                        if(viewModelMFeedbackTypeJavaLangObjectNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
                // workOrder decides visibility: VISIBLE when true, GONE when false or when there
                // is no view model.
                if ((dirtyFlags & 0x23L) != 0) {

                        // read viewModel.workOrder
                        viewModelWorkOrder = (viewModel != null) ? viewModel.isWorkOrder() : false;
                    if((dirtyFlags & 0x23L) != 0) {
                        if(viewModelWorkOrder) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read viewModel.workOrder ? View.VISIBLE : View.GONE
                        viewModelWorkOrderViewVISIBLEViewGONE = ((viewModelWorkOrder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The counter text is length plus "/500", with a null content counted as 0. For
                // example, 42 characters give "42/500"; the 500 is only text here and nothing
                // limits the length.
                if ((dirtyFlags & 0x25L) != 0) {

                        // read viewModel.mQuestionContent
                        viewModelMQuestionContent = (viewModel != null) ? viewModel.getMQuestionContent() : null;


                        // read viewModel.mQuestionContent.length()
                        viewModelMQuestionContentLength = (viewModelMQuestionContent != null) ? viewModelMQuestionContent.length() : 0;


                        // read (viewModel.mQuestionContent.length()) + ("/500")
                        viewModelMQuestionContentLengthInt500StringBuilder = (viewModelMQuestionContentLength) + ("/500");
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        // read viewModel.mContactNumber
                        viewModelMContactNumber = (viewModel != null) ? viewModel.getMContactNumber() : null;
                }
                // Image counter text: a count of 2 gives "2/3", and a null view model shows "0/3".
                if ((dirtyFlags & 0x29L) != 0) {

                        // read viewModel.mFeedbackImageNum
                        viewModelMFeedbackImageNum = (viewModel != null) ? viewModel.getMFeedbackImageNum() : 0;


                        // read (viewModel.mFeedbackImageNum) + ("/3")
                        viewModelMFeedbackImageNumInt3StringBuilder = (viewModelMFeedbackImageNum) + ("/3");
                }
        }
        // The question content is checked only when mFeedbackType is non-null. TextUtils.isEmpty
        // is true for both null and "", so either one leaves the flag false.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mQuestionContent
                    viewModelMQuestionContent = viewModel.getMQuestionContent();
                }

                // read !TextUtils.isEmpty(viewModel.mQuestionContent)
                viewModelMQuestionContentNotEmpty = !TextUtils.isEmpty(viewModelMQuestionContent);
        }
        // First submit rule: the feedback type is set and the content is non-empty. 0x80 records
        // true; 0x40 records false and leads to the fallback below.
        if ((dirtyFlags & 0x27L) != 0) {

                // read (viewModel.mFeedbackType != null) ? !TextUtils.isEmpty(viewModel.mQuestionContent) : false
                viewModelMFeedbackTypeJavaLangObjectNullViewModelMQuestionContentNotEmpty = ((viewModelMFeedbackTypeJavaLangObjectNull) ? (viewModelMQuestionContentNotEmpty) : (false));
            if((dirtyFlags & 0x27L) != 0) {
                if(viewModelMFeedbackTypeJavaLangObjectNullViewModelMQuestionContentNotEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Fallback when the first rule fails. workOrder is read again because the 0x23 block may
        // not have run; for example, with only 0x4 dirty, mask 0x27 matches but 0x23 does not. Its
        // negation picks 0x800 (not a work order) or 0x400.
        if ((dirtyFlags & 0x40L) != 0) {

                // read viewModel.workOrder
                viewModelWorkOrder = (viewModel != null) ? viewModel.isWorkOrder() : false;
            if((dirtyFlags & 0x23L) != 0) {
                if(viewModelWorkOrder) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read !viewModel.workOrder
                notViewModelWorkOrder = !viewModelWorkOrder;
            if((dirtyFlags & 0x40L) != 0) {
                if(notViewModelWorkOrder) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // For a non-work-order item, only a non-empty question content is needed.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mQuestionContent
                    viewModelMQuestionContent = viewModel.getMQuestionContent();
                }

                // read !TextUtils.isEmpty(viewModel.mQuestionContent)
                viewModelMQuestionContentNotEmpty1 = !TextUtils.isEmpty(viewModelMQuestionContent);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // Trace with workOrder false, a null type and content "abc": the first rule is false,
            // so 0x40 is set, then 0x800, then the content is non-empty, and the button is
            // enabled. With workOrder true and a null type it stays disabled.
            this.btnSubmit.setEnabled(((viewModelMFeedbackTypeJavaLangObjectNullViewModelMQuestionContentNotEmpty) ? (true) : ((notViewModelWorkOrder) && (viewModelMQuestionContentNotEmpty1))));
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // cl1 and editContact share one visibility value, so they are shown or hidden
            // together.
            this.cl1.setVisibility(viewModelWorkOrderViewVISIBLEViewGONE);
            this.editContact.setVisibility(viewModelWorkOrderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editContact, viewModelMContactNumber);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The watcher is attached only on a rebind-all pass (0x20), not on each property
            // change. The three nulls are the unused before, on and after text callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editContact, null, null, null, editContactandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPictureCount, viewModelMFeedbackImageNumInt3StringBuilder);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestionDesCharCount, viewModelMQuestionContentLengthInt500StringBuilder);
        }
    }
    /**
     * Inverse binding for the contact field: each edit to editContact pushes the current text into
     * the view model through setMContactNumber. When no view model is set, the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener editContactandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mContactNumber
            //         is viewModel.setMContactNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editContact);
            // localize variables for thread safety
            com.hs.main.feedback.HsFeedbackViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setMContactNumber(callbackArg_0);
                }
        }
    };
    // dirty flags: 0x1 viewModel, 0x2 workOrder, 0x4 mQuestionContent, 0x8 mFeedbackImageNum,
    // 0x10 mContactNumber, 0x20 rebind all; higher bits mark branches taken in executeBindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
