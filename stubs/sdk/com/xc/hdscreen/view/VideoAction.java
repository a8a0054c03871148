// Stand-in for the device SDK renderer's snapshot action.
package com.xc.hdscreen.view;

import com.fenlenia.lsplat.btv.player.bean.ImageInfo;

public interface VideoAction {
    /**
     * Writes a snapshot to info's path; message 7524 (ImageInfo) or 7525 follows.
     */
    void takePhoto(ImageInfo info);
}
