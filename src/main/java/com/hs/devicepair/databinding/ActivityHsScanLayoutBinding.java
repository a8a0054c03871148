/*
 * Declares the typed view holder for the scan screen layout, exposing twelve id-bearing views as
 * final non-null fields so callers need no findViewById. It has no bindable variables, so it only
 * gives access to views. The static factories inflate or bind the layout through the data binding
 * runtime, which creates the concrete ActivityHsScanLayoutBindingImpl.
 */
package com.hs.devicepair.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.devicepair.R;
import com.hs.smart.view.HsScanCodeView;

public abstract class ActivityHsScanLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView qrFlash;

  @NonNull
  public final ImageView qrPicture;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View qrRect;

  @NonNull
  public final ConstraintLayout scanShareTip;

  @NonNull
  public final TextView scanTipText;

  /**
   * Declared with its custom type, so callers can reach HsScanCodeView methods without casting.
   */
  @NonNull
  public final HsScanCodeView scanView;

  /**
   * Exposed as a SurfaceView, so callers can reach its SurfaceHolder directly.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvInputManual;

  @NonNull
  public final TextView tvIntranetDevice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in field order, and the subclass constructor must keep that order when it
   * casts entries of its bindings array. Four parameters are ImageViews, so a swapped pair would
   * compile but bind the wrong views.
   */
  protected ActivityHsScanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, ImageView ivBack, ImageView qrFlash, ImageView qrPicture, View qrRect,
      ConstraintLayout scanShareTip, TextView scanTipText, HsScanCodeView scanView,
      SurfaceView surfaceView, TextView tvInputManual, TextView tvIntranetDevice,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.ivBack = ivBack;
    this.qrFlash = qrFlash;
    this.qrPicture = qrPicture;
    this.qrRect = qrRect;
    this.scanShareTip = scanShareTip;
    this.scanTipText = scanTipText;
    this.scanView = scanView;
    this.surfaceView = surfaceView;
    this.tvInputManual = tvInputManual;
    this.tvIntranetDevice = tvIntranetDevice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityHsScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_hs_scan_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHsScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHsScanLayoutBinding>inflateInternal(inflater, R.layout.activity_hs_scan_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHsScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_hs_scan_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHsScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHsScanLayoutBinding>inflateInternal(inflater, R.layout.activity_hs_scan_layout, null, false, component);
  }

  public static ActivityHsScanLayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_hs_scan_layout; the layout id passed on lets the
    // runtime pick the matching binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityHsScanLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHsScanLayoutBinding)bind(component, view, R.layout.activity_hs_scan_layout);
  }
}
