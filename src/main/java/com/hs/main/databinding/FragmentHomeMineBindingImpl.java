/*
 * Supplies the concrete binding for fragment_home_mine. A static table gives each view with an id
 * a slot number. The constructor lets mapBindings walk the inflated tree once to fill a 58-slot
 * array, then casts each slot and passes it to the parent constructor. The layout has no variables
 * or observable fields, so mDirtyFlags only records whether one executeBindings pass is owed. That
 * pass clears the flag and touches no view. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the object's lock.
 */
package com.hs.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hs.main.R;

public class FragmentHomeMineBindingImpl extends FragmentHomeMineBinding  {

    /**
     * No include tags are mapped for this layout, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array. Slot 0 is not listed because
     * mapBindings places the root there from the root's own tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 57, which with the root makes the 58 slots requested below. The
        // private constructor reads slots by index, so changing a number here must be matched
        // there.
        sViewsWithIds.put(R.id.homeMineHeadConst, 1);
        sViewsWithIds.put(R.id.ivHeadset, 2);
        sViewsWithIds.put(R.id.tvUserName, 3);
        sViewsWithIds.put(R.id.tvUserId, 4);
        sViewsWithIds.put(R.id.userInfoArrow, 5);
        sViewsWithIds.put(R.id.cloudPackageStatusTips, 6);
        sViewsWithIds.put(R.id.cardView, 7);
        sViewsWithIds.put(R.id.userCloudBg, 8);
        sViewsWithIds.put(R.id.userCloudCar, 9);
        sViewsWithIds.put(R.id.userCloudIcon, 10);
        sViewsWithIds.put(R.id.mineCloudData, 11);
        sViewsWithIds.put(R.id.userCloudTitle, 12);
        sViewsWithIds.put(R.id.mineServiceSpaceLr, 13);
        sViewsWithIds.put(R.id.userCloudSpace1, 14);
        sViewsWithIds.put(R.id.userCloudHelperView1, 15);
        sViewsWithIds.put(R.id.userCloudHelperView11, 16);
        sViewsWithIds.put(R.id.userCloudSpace, 17);
        sViewsWithIds.put(R.id.userCloudHelperView, 18);
        sViewsWithIds.put(R.id.userCloudDuration, 19);
        sViewsWithIds.put(R.id.userCloudDue, 20);
        sViewsWithIds.put(R.id.userCloudUpdateTip, 21);
        sViewsWithIds.put(R.id.mineOpenCloudService, 22);
        sViewsWithIds.put(R.id.mineCloudActivate, 23);
        // tips_item is the one id spelled with an underscore; its slot, 24, feeds the tipsItem
        // field.
        sViewsWithIds.put(R.id.tips_item, 24);
        sViewsWithIds.put(R.id.mineOrderCel, 25);
        sViewsWithIds.put(R.id.orderIcon, 26);
        sViewsWithIds.put(R.id.orderTv, 27);
        sViewsWithIds.put(R.id.orderRightIv, 28);
        sViewsWithIds.put(R.id.mineAlbumCel, 29);
        sViewsWithIds.put(R.id.ivAlbum, 30);
        sViewsWithIds.put(R.id.tvAlbum, 31);
        sViewsWithIds.put(R.id.albumArrow, 32);
        sViewsWithIds.put(R.id.mineShareSettingCel, 33);
        sViewsWithIds.put(R.id.ivShareSetting, 34);
        sViewsWithIds.put(R.id.tvShareSetting, 35);
        sViewsWithIds.put(R.id.shareSettingArrow, 36);
        sViewsWithIds.put(R.id.mineSmartCel, 37);
        sViewsWithIds.put(R.id.ivSmartSetting, 38);
        sViewsWithIds.put(R.id.tvSmartSetting, 39);
        sViewsWithIds.put(R.id.SmartSettingArrow, 40);
        sViewsWithIds.put(R.id.mineSystemSettingCel, 41);
        sViewsWithIds.put(R.id.ivSystemSetting, 42);
        sViewsWithIds.put(R.id.tvSystemSetting, 43);
        sViewsWithIds.put(R.id.systemSettingArrow, 44);
        sViewsWithIds.put(R.id.mineNormalQuestionCel, 45);
        sViewsWithIds.put(R.id.ivNormalQuestion, 46);
        sViewsWithIds.put(R.id.tvNormalQuestion, 47);
        sViewsWithIds.put(R.id.normalQuestionArrow, 48);
        sViewsWithIds.put(R.id.mineFeedbackCel, 49);
        sViewsWithIds.put(R.id.ivFeedback, 50);
        sViewsWithIds.put(R.id.tvFeedback, 51);
        sViewsWithIds.put(R.id.ivRedDot, 52);
        sViewsWithIds.put(R.id.feedbackArrow, 53);
        sViewsWithIds.put(R.id.mineAboutUsCel, 54);
        sViewsWithIds.put(R.id.ivAboutUs, 55);
        sViewsWithIds.put(R.id.tvAboutUs, 56);
        sViewsWithIds.put(R.id.aboutUsArrow, 57);
    }

    /**
     * mapBindings walks root once and stores each view whose id appears in sViewsWithIds at that
     * view's slot. The size 58 is one more than the highest slot, 57.
     */
    public FragmentHomeMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast pairs a slot with the parent parameter at the same position. For example,
     * bindings[40] becomes SmartSettingArrow because R.id.SmartSettingArrow was put at 40. A wrong
     * index throws ClassCastException when the types differ, or silently swaps two views when they
     * match. The 0 after root means no observable fields are tracked.
     */
    private FragmentHomeMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the marker tag that mapBindings used to place the root in slot 0, which frees the
        // root's plain tag.
        this.mineSwipeRefreshLayout.setTag(null);
        // Records this binding on the root view so the library can find it again from the view,
        // for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Replaces the all-ones starting flags with a single bit and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, since there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules executeBindings rather than running it
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. The read happens under the lock so it sees
            // the latest write from invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so the value is dropped and true is returned for every id,
     * including a null value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable change arrives here, and returning
        // false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags. No variables exist to write into views, so after a pass every
        // view stays as the layout inflated it, and hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
