/*
 * Holds typed references to each view with an id in the fragment_cloud_package layout, plus a
 * nullable HsCloudServiceViewModelV2 slot. It also offers static factories that either inflate
 * that layout or attach to a view already inflated from it. The inflate and bind overloads without
 * a component forward to their component-taking twins with DataBindingUtil's default component.
 * Those twins hand the layout id to ViewDataBinding to get the binding object. The constructor
 * only stores the views it is given, in a fixed parameter order that
 * FragmentCloudPackageBindingImpl must follow, so each view is looked up once rather than on every
 * access.
 */
package com.xc.sv360.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.xc.sv360.vip.R;
import com.xc.sv360.vip.version2.viewmodel.HsCloudServiceViewModelV2;
import com.xc.sv360.vip.version2.widget.HsBannerView;

/**
 * Abstract so that view-model handling lives in FragmentCloudPackageBindingImpl; callers hold this
 * type and reach views through its public final fields.
 */
public abstract class FragmentCloudPackageBinding extends ViewDataBinding {

    /**
     * Read by getViewModel and written only by the subclass's setViewModel; null until a model is
     * set, or again after setViewModel(null).
     */
    @Bindable
    protected HsCloudServiceViewModelV2 mViewModel;
    /**
     * Each view field below is final and assigned once in the constructor, so a binding keeps
     * pointing at the views of the single layout instance it was built for; binding another
     * inflated copy needs a new object from bind.
     */
    public final AppBarLayout appBarLayout;

    public final HsBannerView cloudBanner;

    public final View cloudDeviceChangeBg;

    public final ImageView cloudDeviceChangeIv;

    public final ImageView cloudDeviceIcon;

    public final View cloudDeviceIconBg;

    public final TextView cloudDeviceId;

    public final ConstraintLayout cloudDeviceInfoLayout;

    public final TextView cloudDeviceName;

    public final LinearLayout cloudMineServiceTitle;

    public final ConstraintLayout cloudPackageNull;

    public final AppCompatTextView cloudPayNotice;
    public final ImageView cloudServiceBack;

    public final LinearLayout cloudServiceBase;

    public final View cloudServiceBaseLine;

    public final TextView cloudServiceBaseTv;

    /**
     * The layout's root view: the subclass passes slot 0 of its mapped view array here, the same
     * view that inflate returns as the root and that bind is given.
     */
    public final ConstraintLayout cloudServiceBg;

    public final TextView cloudServiceDesc;

    public final View cloudServiceHelpView;

    public final ImageView cloudServiceMenu;

    public final TextView cloudServiceMoreTv;

    public final LinearLayout cloudServiceSenior;

    public final View cloudServiceSeniorLine;

    public final TextView cloudServiceSeniorTv;

    public final View cloudServiceTitleBar;

    public final ConstraintLayout constraintLayout;

    public final ConstraintLayout constraintLayout4;

    public final ImageView imageView10;

    public final ImageView imageView2;

    public final ConstraintLayout inServiceTips;

    public final TextView inServiceTips1;

    public final TextView inServiceTips2;

    public final LinearLayout linearLayout6;

    public final LinearLayout linearLayout7;

    public final TextView mineServiceExpand;

    public final ImageView more;

    public final LinearLayout moreTipsLy;

    /**
     * This RecyclerView, payMethod and recyclerViewPackage are exposed bare; nothing in the
     * binding sets an adapter or layout manager on them, so the owning screen has to before any
     * item can be laid out.
     */
    public final RecyclerView packageTag;

    public final TextView payAgreement;

    public final TextView payBuyNow;

    public final TextView payDiscountPrice;

    public final RecyclerView payMethod;

    public final TextView payOriginalPrice;

    public final CheckBox payProtocol;

    public final TextView preSubTime;

    public final TextView preSubTitle;

    public final ConstraintLayout quanYiLayout;

    public final View quanyiLine1;

    public final View quanyiLine2;

    public final View quanyiLine3;

    public final RecyclerView recyclerViewPackage;

    public final LinearLayout serviceMenuLay;

    public final View shadow;

    public final AppCompatTextView textA1;

    public final AppCompatTextView textA2;

    public final AppCompatTextView textA3;

    public final AppCompatTextView textB1;

    public final ImageView textB2;

    public final ImageView textB3;

    public final AppCompatTextView textC1;

    public final ImageView textC2;

    public final ImageView textC3;

    public final AppCompatTextView textD1;

    public final ImageView textD2;

    public final ImageView textD3;

    public final TextView textView7;

    public final ConstraintLayout titleLayout;

    public final View view3;

    public final View yunBg;

    /**
     * Parameters arrive in the exact order the subclass casts its view array, so adding or moving
     * a view means editing both lists together; a mismatch stores a view in the wrong field or
     * fails a cast. _localFieldCount sizes the base class's table of observed objects; the
     * subclass passes 1, for the view model.
     */
    protected FragmentCloudPackageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, HsBannerView cloudBanner, View cloudDeviceChangeBg, ImageView cloudDeviceChangeIv, ImageView cloudDeviceIcon, View cloudDeviceIconBg, TextView cloudDeviceId, ConstraintLayout cloudDeviceInfoLayout, TextView cloudDeviceName, LinearLayout cloudMineServiceTitle, ConstraintLayout cloudPackageNull, AppCompatTextView cloudPayNotice, ImageView cloudServiceBack, LinearLayout cloudServiceBase, View cloudServiceBaseLine, TextView cloudServiceBaseTv, ConstraintLayout cloudServiceBg, TextView cloudServiceDesc, View cloudServiceHelpView, ImageView cloudServiceMenu, TextView cloudServiceMoreTv, LinearLayout cloudServiceSenior, View cloudServiceSeniorLine, TextView cloudServiceSeniorTv, View cloudServiceTitleBar, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout4, ImageView imageView10, ImageView imageView2, ConstraintLayout inServiceTips, TextView inServiceTips1, TextView inServiceTips2, LinearLayout linearLayout6, LinearLayout linearLayout7, TextView mineServiceExpand, ImageView more, LinearLayout moreTipsLy, RecyclerView packageTag, TextView payAgreement, TextView payBuyNow, TextView payDiscountPrice, RecyclerView payMethod, TextView payOriginalPrice, CheckBox payProtocol, TextView preSubTime, TextView preSubTitle, ConstraintLayout quanYiLayout, View quanyiLine1, View quanyiLine2, View quanyiLine3, RecyclerView recyclerViewPackage, LinearLayout serviceMenuLay, View shadow, AppCompatTextView textA1, AppCompatTextView textA2, AppCompatTextView textA3, AppCompatTextView textB1, ImageView textB2, ImageView textB3, AppCompatTextView textC1, ImageView textC2, ImageView textC3, AppCompatTextView textD1, ImageView textD2, ImageView textD3, TextView textView7, ConstraintLayout titleLayout, View view3, View yunBg) {
        // The base class has to be set up first so it holds the component and root before any
        // field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.cloudBanner = cloudBanner;
        this.cloudDeviceChangeBg = cloudDeviceChangeBg;
        this.cloudDeviceChangeIv = cloudDeviceChangeIv;
        this.cloudDeviceIcon = cloudDeviceIcon;
        this.cloudDeviceIconBg = cloudDeviceIconBg;
        this.cloudDeviceId = cloudDeviceId;
        this.cloudDeviceInfoLayout = cloudDeviceInfoLayout;
        this.cloudDeviceName = cloudDeviceName;
        this.cloudMineServiceTitle = cloudMineServiceTitle;
        this.cloudPackageNull = cloudPackageNull;
        this.cloudPayNotice = cloudPayNotice;
        this.cloudServiceBack = cloudServiceBack;
        this.cloudServiceBase = cloudServiceBase;
        this.cloudServiceBaseLine = cloudServiceBaseLine;
        this.cloudServiceBaseTv = cloudServiceBaseTv;
        this.cloudServiceBg = cloudServiceBg;
        this.cloudServiceDesc = cloudServiceDesc;
        this.cloudServiceHelpView = cloudServiceHelpView;
        this.cloudServiceMenu = cloudServiceMenu;
        this.cloudServiceMoreTv = cloudServiceMoreTv;
        this.cloudServiceSenior = cloudServiceSenior;
        this.cloudServiceSeniorLine = cloudServiceSeniorLine;
        this.cloudServiceSeniorTv = cloudServiceSeniorTv;
        this.cloudServiceTitleBar = cloudServiceTitleBar;
        this.constraintLayout = constraintLayout;
        this.constraintLayout4 = constraintLayout4;
        this.imageView10 = imageView10;
        this.imageView2 = imageView2;
        this.inServiceTips = inServiceTips;
        this.inServiceTips1 = inServiceTips1;
        this.inServiceTips2 = inServiceTips2;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.mineServiceExpand = mineServiceExpand;
        this.more = more;
        this.moreTipsLy = moreTipsLy;
        this.packageTag = packageTag;
        this.payAgreement = payAgreement;
        this.payBuyNow = payBuyNow;
        this.payDiscountPrice = payDiscountPrice;
        this.payMethod = payMethod;
        this.payOriginalPrice = payOriginalPrice;
        this.payProtocol = payProtocol;
        this.preSubTime = preSubTime;
        this.preSubTitle = preSubTitle;
        this.quanYiLayout = quanYiLayout;
        this.quanyiLine1 = quanyiLine1;
        this.quanyiLine2 = quanyiLine2;
        this.quanyiLine3 = quanyiLine3;
        this.recyclerViewPackage = recyclerViewPackage;
        this.serviceMenuLay = serviceMenuLay;
        this.shadow = shadow;
        this.textA1 = textA1;
        this.textA2 = textA2;
        this.textA3 = textA3;
        this.textB1 = textB1;
        this.textB2 = textB2;
        this.textB3 = textB3;
        this.textC1 = textC1;
        this.textC2 = textC2;
        this.textC3 = textC3;
        this.textD1 = textD1;
        this.textD2 = textD2;
        this.textD3 = textD3;
        this.textView7 = textView7;
        this.titleLayout = titleLayout;
        this.view3 = view3;
        this.yunBg = yunBg;
    }

    /**
     * Left abstract because storing the model and deciding what to rebind belong to the subclass;
     * FragmentCloudPackageBindingImpl only keeps the reference. A null model is accepted.
     */
    public abstract void setViewModel(@Nullable HsCloudServiceViewModelV2 viewModel);

    /**
     * Returns whatever reference was last stored, with no copy; null before the first setViewModel
     * call.
     */
    @Nullable
    public HsCloudServiceViewModelV2 getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component, which stays null unless the app installs one. With
     * attachToRoot true the inflated tree is added to root; with false, root only supplies layout
     * parameters for the top view.
     */
    @NonNull
    public static FragmentCloudPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes this layout's resource id to ViewDataBinding.inflateInternal, which inflates it and
     * returns the matching binding; the explicit component lets a caller supply its own binding
     * adapters.
     */
    @NonNull
    @Deprecated
    public static FragmentCloudPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCloudPackageBinding>inflateInternal(inflater, R.layout.fragment_cloud_package, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so layout attributes on the top element are not turned into
     * LayoutParams until the caller adds getRoot() to a parent.
     */
    @NonNull
    public static FragmentCloudPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCloudPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same result as the four-argument form called with a null root and attachToRoot false.
        return ViewDataBinding.<FragmentCloudPackageBinding>inflateInternal(inflater, R.layout.fragment_cloud_package, null, false, component);
    }

    /**
     * For a view already inflated from fragment_cloud_package elsewhere, for example by a
     * fragment's own inflate call; uses the default component.
     */
    public static FragmentCloudPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCloudPackageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this layout, since the base bind looks up the
        // binding for the given layout id.
        return (FragmentCloudPackageBinding)bind(component, view, R.layout.fragment_cloud_package);
    }
}
