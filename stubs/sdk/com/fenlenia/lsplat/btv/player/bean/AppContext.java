// Stand-in for the device SDK's global settings: the class the renderer creates for snapshots.
package com.fenlenia.lsplat.btv.player.bean;

public class AppContext {
    /**
     * Name of a class with a public no-argument constructor; each GLRenderer holds one instance
     * of it in its takeCutVideo field.
     */
    public static String BV_TAKE_PHOTO_CLASS;
}
