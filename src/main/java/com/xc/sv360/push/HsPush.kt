/*
 * Picks a push backend by EPushType, loads it by reflection, and forwards init, getToken and stop
 * to it. Until init has set a backend, getToken returns null and stop does nothing.
 */
package com.xc.sv360.push

import android.content.Context
import android.util.Log

object HsPush : IPush {

    private var mPush: IPush? = null

    override fun init(
        context: Context,
        type: EPushType,
        onSuccess: (token: Any) -> Unit,
        onFailed: (code: Int, message: String) -> Unit
    ) {
        when (type) {
            // JPUSH reuses the HsJPush singleton through its static INSTANCE field rather than
            // creating an object.
            EPushType.JPUSH -> {
                var clazz = Class.forName("com.xc.sv360.push.HsJPush")
                var field = clazz.getDeclaredField("INSTANCE")
                field.isAccessible = true
                mPush = field.get(null) as IPush
            }

            // TPNS builds a new instance of the class named TPNSPush with its public no-arg
            // constructor on each init.
            EPushType.TPNS -> {
                var clazz = Class.forName("com.xc.sv360.push.TPNSPush")
                Log.i(LOG_TAG,"初始化推送："+type)
                var constructor = clazz.getConstructor()
                constructor.isAccessible = true
                mPush = constructor.newInstance() as IPush
            }
            // FCM loads a class but assigns no backend, so mPush keeps whatever an earlier init
            // set.
            EPushType.FCM -> {
                Class.forName("com.xc.sv360.push.HsJPush")
            }
        }
        // Class.forName and reflection failures above are not caught and propagate to the caller
        // before this call.
        mPush?.init(context, type, onSuccess, onFailed)
    }


    override fun getToken(context: Context): String? {
        return mPush?.getToken(context)
    }

    override fun stop(context: Context) {
        mPush?.stop(context)
    }

}
