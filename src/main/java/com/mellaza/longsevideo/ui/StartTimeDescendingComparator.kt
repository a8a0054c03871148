/*
 * Orders video files by start time, newest first, because the comparison swaps its two arguments.
 */
package com.mellaza.longsevideo.ui

import com.fenlenia.lsplat.hsplayer.TVideoFile

class StartTimeDescendingComparator : Comparator<TVideoFile> {
    override fun compare(o1: TVideoFile, o2: TVideoFile): Int {
        return compareValues(o2.startTime.timeInMillis, o1.startTime.timeInMillis)
    }
}
