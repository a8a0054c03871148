/*
 * Describes a video segment as a millisecond time span plus a display color.
 */
package com.hs.smart.interfaces;

public interface IVideo {
    long getBeginTimeInMs();

    long getEndTimeInMs();

    int getColor();
}
