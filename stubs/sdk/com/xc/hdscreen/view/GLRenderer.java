// Stand-in for the device SDK's OpenGL renderer. It draws nothing here; it holds the snapshot
// handler made from AppContext.BV_TAKE_PHOTO_CLASS, which the app reads from takeCutVideo.
package com.xc.hdscreen.view;

import com.fenlenia.lsplat.btv.player.bean.AppContext;
import com.fenlenia.lsplat.core.sapi.log.HSLog;

public class GLRenderer {
    private Object takeCutVideo;

    public GLRenderer() {
        String className = AppContext.BV_TAKE_PHOTO_CLASS;
        if (className != null) {
            try {
                takeCutVideo = Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                HSLog.d("GLRenderer: cannot create " + className + ": " + e);
            }
        }
    }
}
