/*
 * Builds file and directory paths for captured pictures, videos, previews and caches. It also
 * measures and clears cache directories, formats byte counts and pulls file names out of URLs. The
 * full-path methods pair a directory method with a name method. Picture and video directory
 * methods create their folder if it is missing. Name methods join the last ten characters of an
 * id, the channel number and a millisecond timestamp. Cache size is computed by summing
 * getFolderSize over the internal and, when mounted, external cache directories, then passing the
 * total through getFormatSize.
 */
package com.hs.smart.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.hs.smart.base.BaseApplication;
import com.hs.smart.log.LogUtils;

import java.io.File;
import java.math.BigDecimal;

public class FileUtils {

    /**
     * Joined with cache into the relative suffix "360" + separator + "cache" + separator, which
     * getCacheFileDir appends to the app root path.
     */
    private static final String root = "360" + File.separator;
    private static final String cache = root + "cache" + File.separator;

    /**
     * 获取app内部缓存目录
     * @param context
     * @return
     */
    public static String getInnerCacheDir(Context context){
        return context.getCacheDir().getAbsolutePath();
    }

    /**
     * 获取时序大图文件名
     * @param deviceId
     * @param channelNo
     * @return
     */
    public static String getLongSeImageFileName(String deviceId, String channelNo){
        // The timestamp is the current time in milliseconds as a decimal string, so two calls
        // within the same millisecond produce the same name.
        String timeStamp = System.currentTimeMillis() + "";
        return getLongSeImageFileName(deviceId, channelNo, timeStamp);
    }


    /**
     * 根据部件序号得到文件名称
     * @param deviceId
     * @param channelNo
     * @param lens 部件取景镜头
     * @return
     */
    public static String getLongSeImageFileNameLens(String deviceId, String channelNo,int lens){
        String timeStamp = System.currentTimeMillis() + "";
        // Keeps at most the last ten characters of deviceId; a shorter id gives a negative begin,
        // clamped to 0, so the whole id is kept.
        int length = deviceId.length();
        int begin = length - 10;
        // With lens 0 the name matches getLongSeImageFileName; otherwise "_" plus lens goes before
        // the extension, e.g. deviceId "ABC", channel "1", lens 2, time 5000 gives
        // ABC.1.5000_2.jpg.
        return lens==0?deviceId.substring(begin >= 0 ? begin : 0, length)+ "." + channelNo + "." + timeStamp+".jpg":deviceId.substring(begin >= 0 ? begin : 0, length) + "."+ channelNo + "." + timeStamp+"_"+lens+".jpg";
    }

    /**
     * 获取时序大图文件名
     * @param deviceId
     * @param channelNo
     * @param timeStamp
     * @return
     */
    public static String getLongSeImageFileName(String deviceId, String channelNo, String timeStamp){
        int length = deviceId.length();
        int begin = length - 10;
        // Example: deviceId "ABCDEFGHIJKL", channel "2", timeStamp "1000" keeps "CDEFGHIJKL" and
        // yields CDEFGHIJKL.2.1000.jpg.
        return deviceId.substring(begin >= 0 ? begin : 0, length)
                + "." + channelNo + "." + timeStamp+".jpg";
    }

    /**
     * 当前app、设备、时序相关联的图片的文件夹
     * @param deviceId
     * @param channelNo
     * @return
     */
    public static String getDeviceInnerPictureDir(String deviceId, String channelNo) {
        // Layout is the external Pictures directory, then deviceId, then channelNo; unlike the
        // file name, the full untrimmed deviceId is used here.
        String result = BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath()
                + File.separator + deviceId
                + File.separator  + channelNo;
        File dir = new File(result);
        if (!dir.exists()) {
            // The mkdirs result is only logged, so the path is returned even when the directory
            // could not be created.
            String  d = "目录不存在，创建目录:" + dir.mkdirs();
            LogUtils.d(d);
        }
        return result;
    }

    public static String getCacheFileDir(Context context){
        // The first choice is the app root path plus the 360/cache suffix, used only if
        // createSDCardDirs reports success.
        String result = getAppRootPath(context) + cache;
        if (createSDCardDirs(result,context)) {
            return result;
        } else {
            // If the directory cannot be made, the external cache dir is tried; any exception
            // there, such as a null directory, falls back to the internal cache dir, each with a
            // trailing separator.
            try {
                return context.getExternalCacheDir().getAbsolutePath() + File.separator;
            }catch (Exception e){
                return context.getCacheDir().getAbsolutePath() + File.separator;
            }
        }
    }


    /**
     * 获取本应用的根目录
     *
     * @return
     */
    private static String getAppRootPath(Context context) {
        String path;
        try {
            // Normally the external files root with a trailing separator; if that throws, the
            // internal files directory is returned as is, without a separator.
            path = context.getExternalFilesDir(null).getAbsolutePath() + File.separator;
        }catch (Exception e){
            return context.getFilesDir().getAbsolutePath();
        }
        return path;
    }


    /**
     * 创建本地文件夹
     *
     * @param path
     * @return boolean
     */
    public static boolean createSDCardDirs(String path, Context context) {
        // Null or empty path returns false without touching the file system.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // An existing path counts as success whether it is a directory or a file; otherwise the
        // result of mkdirs is returned, which also creates missing parents.
        if (!file.exists()) {
            return file.mkdirs();
        }
        return true;
    }


    /**
     * 获取app相关联的图片外部存储目录
     * @return
     */
    public static String getExternalPicturePath() {
        return BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
    }


    /**
     * 获取文件绝对路径
     * @param deviceId
     * @param channelNo
     * @return
     */
    public static String getImageInternalFullPath(String deviceId,String channelNo,int lens){
        // Example: deviceId "ABC", channel "1", lens 2 gives Pictures/ABC/1/ABC.1.<millis>_2.jpg;
        // lens 0 drops the "_2" suffix.
        String fileDir = getDeviceInnerPictureDir(deviceId, channelNo);
        String fileName = lens==0?getLongSeImageFileName(deviceId,channelNo):getLongSeImageFileNameLens(deviceId,channelNo,lens);
        String result = fileDir + File.separator + fileName;
        return result;
    }

    /**
     * 当前app、设备、时序相关联的视频的文件夹
     * @param deviceId
     * @param channelNo
     * @return
     */
    public static String getDeviceInnerVideoDir(String deviceId, String channelNo) {
        // Same scheme as getDeviceInnerPictureDir but under the external Movies directory, with
        // the same log-only handling of a failed mkdirs.
        String result = BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath()
                + File.separator + deviceId
                + File.separator  + channelNo;
        File dir = new File(result);
        if (!dir.exists()) {
            String  d = "目录不存在，创建目录:" + dir.mkdirs();
            LogUtils.d(d);
        }
        return result;
    }

    /**
     * 生成应用外部存储目录下录制/手动录制视频的绝对路径
     * @return
     */
    public static String getRecordVideoInternalFullPathByDeviceId(String channelNo,Context context){
        //取userId的后10位作为文件名前缀
        String deviceId = LoginHandler.INSTANCE.getUserId();
        // The prefix comes from LoginHandler's user id rather than a device id, trimmed to its
        // last ten characters like the other names.
        int length = deviceId.length();
        int begin = length - 10;
        deviceId = deviceId.substring(begin >= 0 ? begin : 0, length);
        // The Movies root itself is used, with no per-channel subfolder, and no directory is
        // created here.
        String fileDir = context.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
        // getLongSeVideoFileName trims to ten characters again, which has no further effect on an
        // id that is already at most ten long.
        String fileName = getLongSeVideoFileName(deviceId, channelNo);
        String result = fileDir + File.separator + fileName;
        return result;
    }

    /**
     * 获取文件绝对路径
     * @param deviceId
     * @param channelNo
     * @return
     */
    public static String getRecordVideoInternalFullPath(String deviceId,String channelNo){
        // Unlike getRecordVideoInternalFullPathByDeviceId, the file goes into the per-device,
        // per-channel Movies subfolder, which is created if missing.
        String fileDir = getDeviceInnerVideoDir(deviceId, channelNo);
        String fileName = getLongSeVideoFileName(deviceId, channelNo);
        String result = fileDir + File.separator + fileName;
        return result;
    }

    /**
     * 获取当前影像文件名
     * @param deviceId
     * @param channelNo
     * @return
     */
    public static String getLongSeVideoFileName(String deviceId, String channelNo){
        String timeStamp = System.currentTimeMillis() + "";
        return getLongSeVideoFileName(deviceId, channelNo, timeStamp);
    }

    /**
     * 获取当前影像文件名
     * @param deviceId
     * @param channelNo
     * @param timeStamp
     * @return
     */
    public static String getLongSeVideoFileName(String deviceId, String channelNo, String timeStamp){
        int length = deviceId.length();
        int begin = length - 10;
        // Example: deviceId "ABC", channel "3", timeStamp "2000" gives ABC.3.2000.mp4.
        return deviceId.substring(begin >= 0 ? begin : 0, length)
                + "." + channelNo + "." + timeStamp + ".mp4";
    }

    /**
     * 获取设备预览图文件的绝对路径
     * @param preViewImageFileId
     * @return app内部固定的图片预览文件名称为ID.jpg;
     */
    public static String getDevicePreviewImageFileFullPath(String preViewImageFileId){
        File extDir = new File(BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath());
        // No timestamp is added, so the same id always maps to the same path and a new preview
        // overwrites the old one; the directory is not created here.
        String result = extDir+"/"+preViewImageFileId+".jpg";
        return result;
    }

    /**
     * 生成应用外部存储目录下录制/手动录制图片的绝对路径
     *
     * @return
     */
    public static String getDeviceSnapshotImageFileFullPath(String mChannelNo) {
        // Same naming as getRecordVideoInternalFullPathByDeviceId but with a .jpg extension,
        // placed directly in the external Pictures directory.
        String deviceId = LoginHandler.INSTANCE.getUserId();
        int length = deviceId.length();
        int begin = length - 10;
        deviceId = deviceId.substring(begin >= 0 ? begin : 0, length);
        File extDir = BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String fileName = deviceId + "." + mChannelNo + "." + System.currentTimeMillis() + ".jpg";
        return extDir+ "/" +fileName;
    }

    /**
     * 获取缓存大小
     *
     * @return
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // External cache is counted only when external storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存目录
     *
     * @param context 上下文
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        // The mount check mirrors getTotalCacheSize, so the size shown and what gets deleted cover
        // the same directories.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes depth-first so each directory is empty before its own delete; the first child that
     * fails stops the walk and returns false, leaving the rest in place.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // Reached for plain files directly, and for directories once all children are gone; the
        // return value is delete's success flag.
        return dir.delete();
    }

    /**
     * 获取文件夹大小
     * @param file File实例
     * @return long 单位为字节
     * @throws Exception
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles gives null for a non-directory or an I/O error; the resulting exception is
            // caught below, so the method returns the sum gathered so far instead of throwing.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    // Subdirectories are summed recursively; each recursive call catches its own
                    // errors, so one unreadable subtree only drops its own bytes.
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static String getFormatSize(double size) {
        // Divides by 1024 per unit and reports the first unit whose value is at least 1, rounded
        // half-up to two decimals; e.g. 1536 bytes gives 1.5 KB, printed as 1.50KB.
        double kiloByte = size / 1024;
        // Anything under 1024 bytes is reported as "0K", with no decimals.
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString gives the BigDecimal the shortest decimal form of the double before
            // rounding.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }


    /**
     * 从url中获取文件名称
     * @param url
     * @return
     */
    public static String getFileNameFromUrl(String url){
        // 通过 ‘？’ 和 ‘/’ 判断文件名
        String filename;
        // Drops everything from the first "?" on, then keeps what follows the last "/", e.g.
        // "a/b/c.jpg?x=1" gives "c.jpg"; a string with no "/" is returned whole, since lastIndexOf
        // gives -1.
        int index = url.indexOf("?");
        if (index != -1) {
            filename = url.substring(0,index);
        }
        else {
            filename = url;
        }
        filename = filename.substring(filename.lastIndexOf("/") + 1);
        return filename;
    }

}
