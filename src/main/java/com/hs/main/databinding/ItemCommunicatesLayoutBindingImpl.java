/*
 * Binds one feedback conversation entry and its parent feedback record to a row layout. Four
 * setters store a communication detail, a feedback list item and two Boolean switches; each ORs
 * its own bit into mDirtyFlags and requests a rebind. executeBindings takes and clears those bits
 * under the lock, reads only the inputs whose bits are set, and writes text and visibility only to
 * the views that depend on them. Bits 0x1, 0x2, 0x4 and 0x8 mark the four variables and 0x10 marks
 * a full refresh. Higher bits record which branch each condition took during one pass.
 */
package com.hs.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.main.BR;
import com.hs.main.R;
import com.hs.smart.util.TimeUtil;

public class ItemCommunicatesLayoutBindingImpl extends ItemCommunicatesLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here get slots 11 to 15 of the bindings array by id alone; the lower slots
        // are the views this class writes to, whose tags the constructor clears after lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line2, 11);
        sViewsWithIds.put(R.id.tvFeedbackTypeTitle, 12);
        sViewsWithIds.put(R.id.tvFeedbackDeviceTitle, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.tvContactNumberTitle, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll replaces the value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemCommunicatesLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array, slots 0 to 15, matching the highest index read
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemCommunicatesLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; nothing here is observed, which is why
        // onFieldChange returns false. Arguments follow the superclass parameter order, not slot
        // order: slot 11 is passed first and slot 12 last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        // The four container layouts are kept privately because only their visibility is ever set;
        // clearing each tag removes the lookup marker the view was found by.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvContactNumberContent.setTag(null);
        this.tvFeedbackDesContent.setTag(null);
        this.tvFeedbackDesTitle.setTag(null);
        this.tvFeedbackDeviceContent.setTag(null);
        this.tvFeedbackTime.setTag(null);
        this.tvFeedbackTitle.setTag(null);
        this.tvFeedbackTypeContent.setTag(null);
        // Ties the root view to this binding, and invalidateAll then schedules the first pass that
        // fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to no single variable, but each of the masks 0x11, 0x12, 0x18,
                // 0x1a, 0x1c and 0x1e includes it, so a full refresh runs every computation and
                // write block.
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
        // Dispatches on the BR id: an unknown id returns false, null passes the casts, and a value
        // of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.communicatesDetail == variableId) {
            setCommunicatesDetail((com.hs.smart.bean.feedback.HsFeedbackCommunicates) variable);
        }
        else if (BR.feedbackListItem == variableId) {
            setFeedbackListItem((com.hs.smart.bean.response.HsFeedbackListItem) variable);
        }
        else if (BR.hsaDeviceInfo == variableId) {
            setHsaDeviceInfo((Boolean) variable);
        }
        else if (BR.isFeedbackOrder == variableId) {
            setIsFeedbackOrder((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value first, then marks its bit and requests a rebind; the views
     * change only when executeBindings runs, not inside the setter.
     */
    public void setCommunicatesDetail(@Nullable com.hs.smart.bean.feedback.HsFeedbackCommunicates CommunicatesDetail) {
        this.mCommunicatesDetail = CommunicatesDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.communicatesDetail);
        super.requestRebind();
    }
    public void setFeedbackListItem(@Nullable com.hs.smart.bean.response.HsFeedbackListItem FeedbackListItem) {
        this.mFeedbackListItem = FeedbackListItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.feedbackListItem);
        super.requestRebind();
    }
    /**
     * May be null; executeBindings unboxes it with safeUnbox, which turns null into false.
     */
    public void setHsaDeviceInfo(@Nullable Boolean HsaDeviceInfo) {
        this.mHsaDeviceInfo = HsaDeviceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hsaDeviceInfo);
        super.requestRebind();
    }
    public void setIsFeedbackOrder(@Nullable Boolean IsFeedbackOrder) {
        this.mIsFeedbackOrder = IsFeedbackOrder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isFeedbackOrder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hs.smart.bean.feedback.HsFeedbackCommunicates communicatesDetail = mCommunicatesDetail;
        com.hs.smart.bean.response.HsFeedbackListItem feedbackListItem = mFeedbackListItem;
        java.lang.Boolean hsaDeviceInfo = mHsaDeviceInfo;
        java.lang.Boolean isFeedbackOrder = mIsFeedbackOrder;
        boolean feedbackListItemHasPhone = false;
        int feedbackListItemType = 0;
        int ivFeedbackDocVisibility = 0;
        int ivFeedbackDocVisibility1 = 0;
        int ivFeedbackDocVisibility2 = 0;
        int tvFeedbackDesContentVisibility = 0;
        boolean json2CollectionHasContent = false;
        boolean communicatesDetailIsCustomer = false;
        boolean safeUnboxIsFeedbackOrder = false;
        boolean safeUnboxHsaDeviceInfo = false;
        java.lang.String communicatesDetailContentText = null;
        java.lang.String tvFeedbackContact = null;
        java.lang.String communicatesDetailAddTime = null;
        java.lang.String tvFeedbackType = null;
        java.lang.String tvFeedbackDevice = null;
        java.lang.String formatTimeToDayStringsCommunicatesDetailAddTime = null;

        // Runs when the communication detail changed or on a full refresh. With a null detail,
        // hasContent and isCustomer stay false, so the content text is GONE and the title uses the
        // hs_feedback_question string.
        if ((dirtyFlags & 0x11L) != 0) {



                if (communicatesDetail != null) {
                    // read communicatesDetail.hasContent()
                    json2CollectionHasContent = communicatesDetail.hasContent();
                    // read communicatesDetail.isCustomer()
                    communicatesDetailIsCustomer = communicatesDetail.isCustomer();
                    // read communicatesDetail.getContentText()
                    communicatesDetailContentText = communicatesDetail.getContentText();
                    // read communicatesDetail.getAdd_time()
                    communicatesDetailAddTime = communicatesDetail.getAdd_time();
                }
            // These branch bits (0x400 or 0x200, then 0x10000 or 0x8000) only record which way
            // hasContent and isCustomer went in this pass.
            if((dirtyFlags & 0x11L) != 0) {
                if(json2CollectionHasContent) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(communicatesDetailIsCustomer) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read communicatesDetail.hasContent()? View.VISIBLE : View.GONE
                tvFeedbackDesContentVisibility = ((json2CollectionHasContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read communicatesDetailIsCustomer? tvFeedbackTitle.getResources().getString(R.string.hs_feedback_customer_service_reply) : tvFeedbackTitle.getResources().getString(R.string.hs_feedback_question)
                tvFeedbackContact = ((communicatesDetailIsCustomer) ? (tvFeedbackTitle.getResources().getString(R.string.hs_feedback_customer_service_reply)) : (tvFeedbackTitle.getResources().getString(R.string.hs_feedback_question)));
                // read TimeUtil.formatTimeToDayStrings(communicatesDetail.getAdd_time())
                formatTimeToDayStringsCommunicatesDetailAddTime = TimeUtil.formatTimeToDayStrings(communicatesDetailAddTime);
        }
        // Runs when the feedback list item changed: the contact string later goes to
        // tvContactNumberContent and the int type to feedbackTypeConvert. A null item leaves both
        // strings null and the type 0.
        if ((dirtyFlags & 0x12L) != 0) {


                if (feedbackListItem != null) {
                    // read feedbackListItem.getDevice_id()
                    tvFeedbackDevice = feedbackListItem.getDevice_id();
                    // read feedbackListItem.getType()
                    feedbackListItemType = feedbackListItem.getType();
                    // read feedbackListItem.getContact()
                    tvFeedbackType = feedbackListItem.getContact();
                }
        }
        // 0x1e covers bits 0x2, 0x4, 0x8 and 0x10, because all three visibility results below
        // depend on isFeedbackOrder. It is unboxed whenever any of them may change.
        if ((dirtyFlags & 0x1eL) != 0) {

                // read ViewDataBinding.safeUnbox(isFeedbackOrder)
                safeUnboxIsFeedbackOrder = ViewDataBinding.safeUnbox(isFeedbackOrder);
            // 0x18 means isFeedbackOrder alone decides the visibility of mboundView3 and
            // tvFeedbackDesTitle.
            if((dirtyFlags & 0x18L) != 0) {
                if(safeUnboxIsFeedbackOrder) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // 0x1a ties the phone row to the list item and isFeedbackOrder; only the true branch
            // sets 0x1000, which gates reading hasPhone below.
            if((dirtyFlags & 0x1aL) != 0) {
                if(safeUnboxIsFeedbackOrder) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // 0x1c ties the device row to hsaDeviceInfo and isFeedbackOrder; only the true branch
            // sets 0x4000, which gates unboxing hsaDeviceInfo below.
            if((dirtyFlags & 0x1cL) != 0) {
                if(safeUnboxIsFeedbackOrder) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                // read isFeedbackOrder? View.VISIBLE : View.GONE
                ivFeedbackDocVisibility1 = ((safeUnboxIsFeedbackOrder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // hasPhone is read only when isFeedbackOrder was true in this pass. For example, with
        // isFeedbackOrder false the 0x1000 bit is never set, so the item is not touched.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (feedbackListItem != null) {
                    // read feedbackListItem.hasPhone()
                    feedbackListItemHasPhone = feedbackListItem.hasPhone();
                }
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                // read ViewDataBinding.safeUnbox(hsaDeviceInfo)
                safeUnboxHsaDeviceInfo = ViewDataBinding.safeUnbox(hsaDeviceInfo);
        }
        // The phone row shows only when both inputs are true: isFeedbackOrder true with an item
        // whose hasPhone is true gives VISIBLE, while isFeedbackOrder true with a null item gives
        // false and GONE.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read isFeedbackOrder? feedbackListItem.hasPhone() : false
                feedbackListItemHasPhone = ((safeUnboxIsFeedbackOrder) ? (feedbackListItemHasPhone) : (false));
            if((dirtyFlags & 0x1aL) != 0) {
                if(feedbackListItemHasPhone) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // read feedbackListItemHasPhone? View.VISIBLE : View.GONE
                ivFeedbackDocVisibility = ((feedbackListItemHasPhone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same AND pattern for the device row. For example, isFeedbackOrder true with
        // hsaDeviceInfo null unboxes to false, so mboundView5 is GONE.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read isFeedbackOrder? hsaDeviceInfo : false
                safeUnboxHsaDeviceInfo = ((safeUnboxIsFeedbackOrder) ? (safeUnboxHsaDeviceInfo) : (false));
            if((dirtyFlags & 0x1cL) != 0) {
                if(safeUnboxHsaDeviceInfo) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read hsaDeviceInfo? View.VISIBLE : View.GONE
                ivFeedbackDocVisibility2 = ((safeUnboxHsaDeviceInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The write phase reuses the same masks as the computations, so a view is updated only
        // when one of its inputs changed or on a full refresh.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView5.setVisibility(ivFeedbackDocVisibility2);
        }
        // mboundView3 and tvFeedbackDesTitle always share one visibility value, taken directly
        // from isFeedbackOrder.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView3.setVisibility(ivFeedbackDocVisibility1);
            this.tvFeedbackDesTitle.setVisibility(ivFeedbackDocVisibility1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView9.setVisibility(ivFeedbackDocVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeedbackDesContent, communicatesDetailContentText);
            this.tvFeedbackDesContent.setVisibility(tvFeedbackDesContentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeedbackTime, formatTimeToDayStringsCommunicatesDetailAddTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeedbackTitle, tvFeedbackContact);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactNumberContent, tvFeedbackType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeedbackDeviceContent, tvFeedbackDevice);
            // The int type is handed to feedbackTypeConvert, which sets this view from it; with a
            // null list item it receives 0.
            com.hs.main.adapter.HsMainBindAdapterKt.feedbackTypeConvert(this.tvFeedbackTypeContent, feedbackListItemType);
        }
    }
}
