/*
 * Installs one Timber tree: DebugTree when debug is true, otherwise a tree that discards every
 * message. Each call plants another tree.
 */
package com.hs.smart.log

import timber.log.Timber

class TimberUtil {

    companion object {

        @JvmStatic
        fun initTimber(debug: Boolean) {

            //初始化Timber
            if (debug) {
                Timber.plant(Timber.DebugTree())
            } else {
                Timber.plant(object : Timber.Tree() {

                    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                        // Release环境不输出日志
                    }

                })
            }
        }
    }
}
