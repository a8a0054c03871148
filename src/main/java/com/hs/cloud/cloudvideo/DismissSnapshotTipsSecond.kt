/*
 * Private helper that forwards a snapshot-tips dismissal to the given fragment.
 */
package com.hs.cloud.cloudvideo

private fun dismissSnapshotTipsSecond(fragment: HsCloudVideoPlayFragment) {
    fragment.dismissSnapshotTips()
}
