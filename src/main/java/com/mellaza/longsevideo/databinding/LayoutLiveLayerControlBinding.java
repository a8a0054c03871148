/*
 * Finds the two views of layout_live_layer_control under a given root and keeps them in fields,
 * with no data binding or rebinding involved.
 */
package com.mellaza.longsevideo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mellaza.longsevideo.R;

/**
 * View binding of R.layout.layout_live_layer_control, the layer that the live screen includes as
 * layerControl: the intercom wave and the "intercom occupied" notice.
 */
public final class LayoutLiveLayerControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View clWave;

  @NonNull
  public final TextView layerIntercomOccupied;

  private LayoutLiveLayerControlBinding(@NonNull FrameLayout rootView, @NonNull View clWave,
      @NonNull TextView layerIntercomOccupied) {
    this.rootView = rootView;
    this.clWave = clWave;
    this.layerIntercomOccupied = layerIntercomOccupied;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLayerControlBinding bind(@NonNull View rootView) {
    // findViewById searches the whole subtree, so these ids may sit at any depth below rootView.
    View clWave = rootView.findViewById(R.id.clWave);
    TextView layerIntercomOccupied = rootView.findViewById(R.id.layerIntercomOccupied);
    // If either id is absent, binding fails here with a NullPointerException that names the
    // layout.
    if (clWave == null || layerIntercomOccupied == null) {
      throw new NullPointerException("Missing required view in layout_live_layer_control");
    }
    // The root itself must be a FrameLayout, or this cast throws ClassCastException.
    return new LayoutLiveLayerControlBinding((FrameLayout) rootView, clWave, layerIntercomOccupied);
  }
}
