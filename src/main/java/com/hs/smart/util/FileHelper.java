/*
 * Picks the app's storage root folder and makes sure a folder path exists on disk.
 */
package com.hs.smart.util;

import android.content.Context;

import java.io.File;

public class FileHelper {

    /**
     * The app's storage root, ending with a separator: its external files folder, or its internal
     * files folder when no external storage is mounted.
     */
    public static String getPhoneRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    public static boolean createSDCardDir(Context context, String path) {
        File dir = new File(path);
        // True when the path already is a folder or mkdirs creates it with its parents; false when
        // a plain file sits there or creation fails.
        return dir.isDirectory() || dir.mkdirs();
    }
}
