/*
 * Downloads a URL into a file with bounded retries, and writes strings to files. download returns
 * early when the target file already exists. Otherwise it fetches through OkHttpUtils with the
 * recursive getData helper and writes the full body. Failures are logged and turned into a false
 * result instead of being thrown.
 */
package com.hs.smart.util;

import com.hs.smart.log.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Response;

/**
 * 下载文件工具类
 */

public class DownloadFileUtil {

    /**
     * 下载文件
     *
     * @param fileName   文件备注用以提示用户的文件名 注意，必须包括文件后缀如.png .txt
     * @param storageDir 文件存储目录
     * @param dUrl       下载的文件链接
     * @param retryCount 失败后的最大重试次数
     * @return 文件下载完成类型
     */
    public static boolean download(String fileName, String storageDir, String dUrl, int retryCount) {
        FileOutputStream fos = null;
        try {
            // Plain concatenation adds no separator, so storageDir must end with one for the file
            // to land inside it.
            String localPath = storageDir + fileName;
            File wallpaperFile = new File(localPath);
            // An existing file counts as success without any check of its size or content.
            if (wallpaperFile.exists()) {
                LogUtils.d("文件已存在 " + fileName);
                return true;
            }

            // Null means every allowed attempt returned an unsuccessful response.
            Response response = getData(dUrl, retryCount, 0);

            if (response == null) {
                LogUtils.d("重试次数超过");
                return false;
            }

            if (!response.isSuccessful()) {
                LogUtils.e(response.code() + "error " + response.message());
                return false;
            }

            // The whole body is buffered in memory, and the file is only opened for writing after
            // it has been fully read.
            byte[] bytes = response.body().bytes();
            fos = new FileOutputStream(wallpaperFile);
            fos.write(bytes);
            fos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("下载异常 " + dUrl + "\n" + e.getMessage());
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static Response getData(String url, int retryCount, int currentCount) {
        // currentCount starts at 0 and the test is strict, so retryCount + 1 attempts are made.
        // Example: retryCount 2 tries at counts 0, 1 and 2, then returns null at 3. A negative
        // retryCount makes no attempt.
        if (retryCount < currentCount) {
            return null;
        }
        LogUtils.d("开始下载文件，当前第" + currentCount + "次下载 url -> " + url);
        Response response = OkHttpUtils.getInstance().getData(url);
        if (!response.isSuccessful()) {
            try {
                // Waits 100 ms between attempts. An interrupt only ends the wait early, and the
                // retry still happens.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return getData(url, retryCount, ++currentCount);
        }
        return response;
    }

    /**
     * Replaces the file at path with text encoded in the platform default charset. Errors are
     * printed and swallowed, so callers get no failure signal.
     */
    public static void writeFile(String path, String text) {
        FileOutputStream fos = null;
        try {
            File file = new File(path);
            fos = new FileOutputStream(file);
            fos.write(text.getBytes());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
