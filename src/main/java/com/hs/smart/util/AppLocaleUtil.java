/*
 * Reports the platform region; as written it always answers China.
 */
package com.hs.smart.util;

/**
 * 平台使用区域工具类
 */
public class AppLocaleUtil {
    public static boolean isChinaVersion() {
        return true;
    }
}
