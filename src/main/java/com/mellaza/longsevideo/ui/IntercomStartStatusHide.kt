/*
 * Hides the intercom start status view through the given live-fragment view binding.
 */
package com.mellaza.longsevideo.ui

import android.view.View
import com.mellaza.longsevideo.databinding.FragmentHsLiveBinding

private suspend fun hideIntercomStartStatusView(vdb: FragmentHsLiveBinding) {
    vdb.intercomStartStatusView.visibility = View.GONE
}
