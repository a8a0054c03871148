/*
 * Downloads one file into a folder as a Runnable, so it can be queued on an executor, and reports
 * the outcome by file name to an optional listener.
 */
package com.hs.smart.util.m3u8;

import com.hs.smart.util.DownloadFileUtil;

public class DownloadTsRunable implements Runnable {

    private String fileName;
    private String path;
    private String downloadUrl;
    private IDownloadTsListener listener;

    public DownloadTsRunable(String fileName, String path, String downloadUrl, IDownloadTsListener listener) {
        this.fileName = fileName;
        this.path = path;
        this.downloadUrl = downloadUrl;
        this.listener = listener;
    }

    public DownloadTsRunable(String fileName, String path, String downloadUrl) {
        this.fileName = fileName;
        this.path = path;
        this.downloadUrl = downloadUrl;
        this.listener = null;
    }

    @Override
    public void run() {
        // The boolean result selects onSuccess or onError. When the three-argument constructor
        // leaves the listener null, the result is discarded.
        boolean isSuccess = DownloadFileUtil.download(fileName, path, downloadUrl, 10);
        if (null != listener) {
            if (isSuccess) listener.onSuccess(fileName);
            else listener.onError(fileName);
        }
    }

    public interface IDownloadTsListener {
        void onSuccess(String fileName);
        void onError(String fileName);
    }

}
