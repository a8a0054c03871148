/*
 * Empty subclass of JPush's JCommonService that adds no behavior of its own.
 */
package com.xc.sv360.push

import cn.jpush.android.service.JCommonService

class HsJPushService : JCommonService()
