/*
 * Private helper that asks the given fragment to dismiss its snapshot tips.
 */
package com.hs.cloud.cloudvideo

private fun dismissSnapshotTipsFirst(fragment: HsCloudVideoPlayFragment) {
    fragment.dismissSnapshotTips()
}
