/*
 * Maps the web view screen to the shared router path constant.
 */
package com.hs.smart.base;

import com.hs.smart.constants.ArouterPath;

/**
 * Route paths of the core module's own screens.
 */
public class ActivityUriConfig {
    public static final String HsWebViewActivity = ArouterPath.HsCommon.WEB_ACTIVIT;
}
