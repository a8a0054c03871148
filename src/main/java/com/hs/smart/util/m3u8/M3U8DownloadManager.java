/*
 * Downloads an HLS m3u8 playlist, fetches its media segments in parallel into a cache folder and
 * joins them into one file. startDownload calls onStart and runs downloadLocalM3U8File on a new
 * thread. That method parses the playlist into segment URLs, and downTsFile queues one
 * DownloadTsRunable per segment on the fixed pool. The manager is each runnable's listener, so
 * segment outcomes increment two atomic counters. A 500 ms polling loop turns those counters into
 * progress and, once every segment is accounted for, either merges the files or reports an error.
 */
package com.hs.smart.util.m3u8;

import com.hs.smart.log.LogUtils;
import com.hs.smart.util.OkHttpUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class M3U8DownloadManager implements DownloadTsRunable.IDownloadTsListener {

    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

    private String cachePath = "";
    private String savePath = "";
    private String remoteM3u8Url = "";
    private String saveFileName = "";
    /**
     * The list index is the segment number, which becomes the cache file name i.ts that is written
     * and later merged in this order.
     */
    private ArrayList<String> remoteDownloadUrls = new ArrayList<>();
    private ArrayList<File> finishedFiles = new ArrayList<>();
    private ExecutorService executorService;
    private AtomicInteger downloadSuccessFile = new AtomicInteger();
    private AtomicInteger downloadErrorFile = new AtomicInteger();
    private IM3U8DownloadListener listener;

    public M3U8DownloadManager(String cacheFolderPath, String saveFolderPath, String remoteM3u8Url, String saveFileNamme, int threadNumber, IM3U8DownloadListener listener) {
        this.cachePath = cacheFolderPath;
        this.savePath = saveFolderPath;
        this.remoteM3u8Url = remoteM3u8Url;
        this.saveFileName = saveFileNamme;
        this.listener = listener;
        // The pool is shut down once all segments are queued, so its termination also signals that
        // the work has finished.
        executorService = Executors.newFixedThreadPool(threadNumber);
    }

    public void startDownload() {
        if (null != listener) {
            listener.onStart();
        }

        new Thread() {
            @Override
            public void run() {
                downloadLocalM3U8File();
            }
        }.start();
    }

    private void downloadLocalM3U8File() {
        LogUtils.d("start download m3u8 -> " + remoteM3u8Url);
        try {
            remoteDownloadUrls.clear();
            File folder = new File(cachePath + "/");
            if (!folder.exists()) {
                LogUtils.d("downloadLocalM3U8File: 创建缓存文件夹 " + cachePath);
                folder.mkdirs();
            }
            // A failed request or read goes to the outer catch, which reports the exception
            // message through onError.
            String m3u8List = OkHttpUtils.getInstance().getData(remoteM3u8Url).body().string();
            String[] list = m3u8List.split("\n");
            for (int i = 0; i < list.length; i++) {
                String line = list[i];
                if (line.startsWith("#EXTINF:")) {
                    try {
                        remoteDownloadUrls.add(new URL(new URL(remoteM3u8Url), list[i + 1]).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            LogUtils.d("ts文件数量：" + remoteDownloadUrls.size());
            downTsFile();

            while (true) {
                LogUtils.d("检测状态");
                // Finishing requires that the counters reach the segment count or that the pool
                // has terminated. With zero segments, the counts already reach zero, so the check
                // passes at once.
                if (downloadErrorFile.get() + downloadSuccessFile.get() >= remoteDownloadUrls.size() || executorService.isTerminated()) {
                    // Merging happens only when every segment succeeded and there was at least one
                    // segment.
                    if (downloadSuccessFile.get() != remoteDownloadUrls.size() || downloadSuccessFile.get() == 0) {
                        if (null != listener) {
                            listener.onError("-1");
                        }
                    } else {
                        // mergeTsFile reports its own result through onSuccessMergeTs or
                        // onErrorMergeTs, and onSuccessDownload follows in either case.
                        mergeTsFile();
                        if (null != listener) {
                            listener.onSuccessDownload();
                        }
                    }
                    break;
                } else {
                    if (null != listener) {
                        // Finished segments are divided by the total, so 3 done out of 12 gives
                        // 0.25. This branch only runs while that count is below a non-zero total.
                        float progress = (float) (downloadErrorFile.get() + downloadSuccessFile.get()) / remoteDownloadUrls.size();
                        if (progress > 1) {
                            progress = 1;
                        } else if (progress < 0) {
                            progress = 0;
                        }
                        listener.onDownloadProgress(progress);
                    }
                }

                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
            if (null != listener) {
                listener.onError(e.getMessage());
            }
        }
    }

    private void mergeTsFile() {
        FileOutputStream fileOutputStream = null;
        try {
            String fileName = saveFileName;
            finishedFiles.clear();
            for (int i = 0; i < remoteDownloadUrls.size(); i++) {
                // The files are rebuilt from indices rather than from the callbacks, so they join
                // in playlist order whatever order the downloads finished in.
                finishedFiles.add(new File(cachePath + "/" + i + ".ts"));
            }
            File targetFile = new File(savePath + "/" + fileName);
            LogUtils.d("开始合并ts文件，目标路径 -> " + targetFile.getAbsolutePath());
            System.gc();
            // Any existing target is deleted, and FileOutputStream then creates the file again
            // empty.
            if (targetFile.exists()) {
                targetFile.delete();
            } else {
                targetFile.createNewFile();
            }
            fileOutputStream = new FileOutputStream(targetFile);
            byte[] b = new byte[4 * 1024];
            int len;

            for (File cacheF : finishedFiles) {
                LogUtils.d("开始读取TS文件：" + cacheF.getAbsolutePath() + " 文件size:" + targetFile.length());
                FileInputStream cacheFileInputStream = new FileInputStream(cacheF);
                while ((len = cacheFileInputStream.read(b)) != -1) {
                    fileOutputStream.write(b, 0, len);
                }
                fileOutputStream.flush();
                cacheFileInputStream.close();
            }
            fileOutputStream.close();
            if (null != listener) {
                listener.onSuccessMergeTs(targetFile.getPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (null != listener) {
                listener.onErrorMergeTs(e.getMessage());
            }
            if (null != fileOutputStream) {
                try {
                    fileOutputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        } finally {
            LogUtils.d("----合并完成，删除ts文件----");
            // Runs whether the merge succeeded or failed, so the cached segments are removed
            // either way.
            deleteFiles();
        }
    }

    /**
     * 删除缓存视频
     */
    private void deleteFiles() {
        // Only entries ending in .ts are deleted, and other files in the cache folder stay.
        File file = new File(cachePath);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (null != files && files.length > 0) {
                for (File f : files) {
                    if (f.getName().endsWith(".ts")) {
                        LogUtils.d(f.delete() + " 删除缓存：" + f.getAbsolutePath());
                    }
                }
            }
        }
    }

    private void downTsFile() {
        LogUtils.d("开始下载文件");
        if (null != remoteDownloadUrls && remoteDownloadUrls.size() > 0) {
            // Segments are queued on a separate thread, so the caller's polling loop starts right
            // away. Calling shutdown after queuing lets the queued tasks finish and makes
            // isTerminated true once they do.
            new Thread() {
                @Override
                public void run() {
                    for (int i = 0; i < remoteDownloadUrls.size(); i++) {
                        executorService.execute(new DownloadTsRunable(i + ".ts", cachePath, remoteDownloadUrls.get(i), M3U8DownloadManager.this));
                    }

                    executorService.shutdown();
                }
            }.start();
        } else {
            if (null != listener) {
                listener.onError("无ts文件下载");
            }
        }
    }

    public void cancleDownload() {
        if (null != executorService) {
            // shutdownNow interrupts running segment downloads and discards queued ones. Once the
            // pool terminates, the polling loop ends and reports onError("-1") if fewer segments
            // succeeded than were listed.
            executorService.shutdownNow();
        }
    }

    @Override
    public void onSuccess(String fileName) {
        LogUtils.d("切片下载成功 -> " + fileName);
        // These callbacks run on pool threads, which is why the counters are atomic.
        downloadSuccessFile.incrementAndGet();
    }

    @Override
    public void onError(String fileName) {
        downloadErrorFile.incrementAndGet();
    }

    public interface IM3U8DownloadListener {
        void onStart();
        void onSuccessDownload();
        void onError(String errorMessage);
        void onSuccessMergeTs(String mergeSuccessFilePath);
        void onErrorMergeTs(String errorMessage);
        void onDownloadProgress(float progress);
    }

}
