/*
 * Lets media lists sort items by timeForSort and label them by type and file name, whatever their
 * source.
 */
package com.hs.smart.db;

import android.content.Context;

import java.io.Serializable;

/**
 * A media item of a device (alarm picture, recording) as lists sort and label it.
 */
public interface Media extends Serializable {

    int getMediaType();

    long timeForSort();

    String typeString(Context context);

    String fileName();
}
