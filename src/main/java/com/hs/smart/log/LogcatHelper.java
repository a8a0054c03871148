/*
 * Copies this process's logcat output into a file and keeps that file near a line cap. The
 * singleton's init records the pid, directory and file name and creates the directory. start
 * launches one LogDumper thread, which appends the matching lines and trims the oldest ones every
 * 10 seconds. stop asks that thread to finish. CrashHandler becomes the default uncaught-exception
 * handler: it waits on a background task, then passes the crash on to the handler it replaced and
 * ends the process.
 */
package com.hs.smart.log;

import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * 将日志写入本地的辅助类。
 */
public class LogcatHelper {

    private static final String TAG = "LogcatHelper";
    /**
     * Static so that the static LogDumper can read the directory and file name set by init.
     */
    private static String logDir;
    private static String mLogName;
    private int mPId;

    /**
     * Milliseconds between line-count checks in the dumper loop.
     */
    private static final Long INTERVAL = 10000L;
    private static final int MAX_LINE = 100000;

    private LogDumper mLogDumper = null;
    private boolean isInit = false;


    public static LogcatHelper getInstance() {
        return LogcatHelperHolder.INSTANCE;
    }

    /**
     * INSTANCE is built when this holder class is first loaded, on the first getInstance call, and
     * class initialization makes that happen once.
     */
    public static class LogcatHelperHolder{
        public static final LogcatHelper INSTANCE = new LogcatHelper();
    }


    public static class CrashHandler implements Thread.UncaughtExceptionHandler {
        private static final String TAG = "CrashHandler";

        private static final CrashHandler INSTANCE = new CrashHandler();
        private Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler;

        public static CrashHandler getInstance() {
            return INSTANCE;
        }

        /**
         * Keeps the previous default handler before replacing it, so that uncaughtException can
         * pass crashes on to it.
         */
        public void init() {
            defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            //当主线程强制退出前，执行写入日志文件的操作，等待一定时间（ 隐式等待）保证写入完成
            try {
                // The crashing thread blocks on this latch until the worker has run writeLogWait
                // and slept 5 seconds, so each crash waits at least about 5 seconds.
                CountDownLatch latch = new CountDownLatch(1);
                Executors.newSingleThreadExecutor().execute(() -> {
                    try {
                        writeLogWait();
                    } catch (Exception logE) {
                        Log.e(TAG, "记录崩溃日志失败", logE);
                    } finally {
                        try {
                            Thread.sleep(5000);
                        } catch (InterruptedException waitE) {
                            Log.e(TAG, "记录崩溃日志等待失败", waitE);
                        }
                        latch.countDown();
                    }
                });

                latch.await();
            } catch (InterruptedException waitInterruptedException) {
                Log.e(TAG, "等待日志写入时被中断", waitInterruptedException);
            }

            catch (Exception instanceError) {
                Log.e(TAG, "处理崩溃异常时出错", instanceError);
            } finally {
                //执行已注册的其他异常处理逻辑
                if (defaultUncaughtExceptionHandler != null) {
                    defaultUncaughtExceptionHandler.uncaughtException(t, e);
                    Looper.prepare();
                    forceQuitApp();
                    Looper.loop();
                }
            }
        }

        /**
         * 写入崩溃日志的预留方法，目前为空实现。
         */
        private void writeLogWait() {
        }

        /**
         * Kills this process by its own pid, then calls System.exit(1).
         */
        private void forceQuitApp() {
            //停用进程、关闭当前jvm
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    public boolean isInit() {
        return isInit;
    }


    /**
     * The first successful call wins; later calls return at once even with another dir or name.
     * logDir and mLogName must be set before start, because LogDumper reads them when it is built.
     */
    public void init(String dir, boolean start, String name) {
        if (isInit) {
            return;
        }
        mPId = android.os.Process.myPid();

        File file = new File(dir);

        logDir = dir;
        mLogName =name;

        if (!file.exists()) {
            boolean mk = file.mkdirs();
            Timber.tag(TAG).i("Create log dir %s", mk);
        }

        if (start) {
            start();
        }
        isInit = true;
    }

    /**
     * Creates at most one dumper; while one exists, further calls do nothing.
     */
    public void start() {
        if (mLogDumper == null) {
            mLogDumper = new LogDumper(String.valueOf(mPId), logDir);
            mLogDumper.start();
        }
    }

    /**
     * Only clears the running flag; the thread leaves its loop after the next readLine returns.
     * Dropping the reference lets a later start build a fresh dumper.
     */
    public void stop() {
        if (mLogDumper != null) {
            mLogDumper.stopLogs();
            mLogDumper = null;
        }
    }

    private static class LogDumper extends Thread {

        private Long checkFileTime = System.currentTimeMillis();
        private BufferedReader mReader = null;
        private boolean mRunning = true;
        private final String mPid;
        private final String command;
        private final LogLineDeleter highFreqLineDeleter;
        private Process logcatProc;
        private FileOutputStream outputStream;

        public LogDumper(String pid, String dir) {
            mPid = pid;
            command = "logcat | grep \"(" + pid + ")\"";
            try {
                // Opens the file in append mode; if it cannot be opened, the stream is null and
                // run stops at the first line it reads.
                outputStream = new FileOutputStream(new File(dir, mLogName), true);
            } catch (FileNotFoundException e) {
                outputStream = null;
            }
            File logFile = new File(dir, mLogName);
            // The deleter works on the same file the stream appends to.
            highFreqLineDeleter = new LogLineDeleter(logFile);
        }

        public void stopLogs() {
            mRunning = false;
        }

        @Override
        public void run() {
            try {
                logcatProc = Runtime.getRuntime().exec(command);

                mReader = new BufferedReader(new InputStreamReader(logcatProc.getInputStream()), 2048);
                while (mRunning) {
                    String s = mReader.readLine();
                    // The loop ends at end of output, after stopLogs, or when no file could be
                    // opened.
                    if (s == null || !mRunning || outputStream == null) {
                        break;
                    }
                    if(s.isEmpty()){
                        continue;
                    }
                    // Example: a file holding 100,250 lines at a check loses its 250 oldest lines.
                    if ((System.currentTimeMillis() - checkFileTime) > INTERVAL) {
                        checkFileTime = System.currentTimeMillis();
                        //高频率检测删除
                        int lineCount = highFreqLineDeleter.getLineCount();
                        if (lineCount > MAX_LINE) {
                            // 删除超出上限的最早日志行
                            highFreqLineDeleter.removeFirstNLines(lineCount - MAX_LINE);
                        }
                    }
                    // Keeps lines that contain the pid text and leaves out lines that mention this
                    // helper. Each line is flushed right after it is written.
                    if (s.contains(mPid) && !s.contains("LogcatHelper")) {
                        outputStream.write((s + "\n").getBytes());
                        outputStream.flush();
                    }
                }
            } catch (IOException e) {
            }catch (Exception e) {
            }
            finally {
                // Whatever ended the loop, this step destroys the logcat process, closes the
                // reader and the file stream, and ignores any errors from closing.
                if (logcatProc != null) {
                    logcatProc.destroy();
                    logcatProc = null;
                }
                if (mReader != null) {
                    try {
                        mReader.close();
                        mReader = null;
                    } catch (IOException e) {
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                    }
                    outputStream = null;
                }
            }
        }
    }

}
