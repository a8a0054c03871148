/*
 * Completes a sendAsync deferred from Retrofit's callback. A transport failure becomes code -1
 * with a message. Any HTTP reply goes to LongSeHttp.parseOkHttpResponse with the original path and
 * param, which a code-15 re-login needs.
 */
package com.hs.http

import com.google.gson.reflect.TypeToken
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CompletableDeferred
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SendAsyncCallback<RSP>(
    private val deferred: CompletableDeferred<BVHttpResponse<RSP>>,
    private val typeToken: TypeToken<RSP>,
    private val path: String,
    private val param: Any?
):Callback<ResponseBody>{
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // ConnectException and NoRouteToHostException are subclasses of SocketException, so the
        // final SocketException branch catches any other socket error. All these cases give the
        // localized network-error text, which is empty when mApp is null.
        val error = when (t) {
            is SocketTimeoutException -> {
                LongSeHttp.mApp?.getString(R.string.hs_network_error) ?: ""//请检查网络连接
            }
            is UnknownHostException -> {
                LongSeHttp.mApp?.getString(R.string.hs_network_error) ?: ""//请检查网络连接
            }
            is ConnectException -> {
                LongSeHttp.mApp?.getString(R.string.hs_network_error) ?: ""//请检查网络连接
            }
            is SSLHandshakeException -> {
                LongSeHttp.mApp?.getString(R.string.hs_network_error) ?: ""//请检查网络连接
            }
            is NoRouteToHostException -> {
                //java.net.NoRouteToHostException: No route to host
                LongSeHttp.mApp?.getString(R.string.hs_network_error) ?: ""//请检查网络连接
            }
            is SocketException -> {
                //java.net.SocketException: recvfrom failed: EHOSTUNREACH (No route to host)
                LongSeHttp.mApp?.getString(R.string.hs_network_error) ?: ""
            }
            else -> {//Exception
                // Any other throwable keeps its message, or "network error!" when it has none.
                t.message ?: "network error!"
            }
        }
        // Code -1 marks a failure that never reached the server's JSON.
        deferred.complete(BVHttpResponse(-1, error, null))
    }
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        LongSeHttp.parseOkHttpResponse(call, response, typeToken, deferred, path, param)
    }
}
