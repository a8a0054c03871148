/*
 * Hides the intercom start status view, but only while the fragment's binding is non-null.
 */
package com.mellaza.longsevideo.ui

import android.view.View

private suspend fun hideIntercomStartStatus(fragment: HSLiveFragment) {
    fragment.mViewBinding?.let {
        it.intercomStartStatusView.visibility = View.GONE
    }
}
