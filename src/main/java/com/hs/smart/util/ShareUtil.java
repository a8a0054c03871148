/*
 * Wraps a file in a FileProvider content URI and sends it through a system chooser with a read
 * grant.
 */
package com.hs.smart.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands files to other apps through the system share sheet. Files go out as content URIs of the
 * app's FileProvider ("<package>.fileProvider").
 */
public class ShareUtil {

    public static void shareFile(Context context, File file, String mimeType, String title) {
        // The authority must match the provider registered for the app, and the file must lie
        // under that provider's configured paths, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        shareFileByUri(context, uri, TextUtils.isEmpty(mimeType) ? "*/*" : mimeType, title);
    }

    public static void shareImage(Context context, File file, String title) {
        shareFile(context, file, "image/*", title);
    }

    public static void shareFileByUri(Context context, Uri uri, String mimeType, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without any storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, TextUtils.isEmpty(title) ? null : title);
        // NEW_TASK allows the chooser to be started from a context that is not an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
