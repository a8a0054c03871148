/*
 * Builds two directory paths: one from FileHelper.getPhoneRootPath plus a Consumer/cache suffix,
 * and one as an icon subfolder of the app's external Pictures directory. Each path is passed to
 * FileHelper.createSDCardDir before it is returned.
 */
package com.hs.smart.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileManager {
	private static final String root = "Consumer" + File.separator;
	private static final String cache = root + "cache" + File.separator;

	public static String getCacheFileDir(Context context){
		String result = FileHelper.getPhoneRootPath(context) + cache;
		FileHelper.createSDCardDir(context, result);
		return result;
	}

	public static String getIconFileDir(Context mContext) {
		String iconFileDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath()+"/icon";
		FileHelper.createSDCardDir(mContext, iconFileDir);
		return iconFileDir;
	}

}
