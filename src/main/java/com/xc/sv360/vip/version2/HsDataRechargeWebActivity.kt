/*
 * Hosts a recharge web page in a WebView and lets that page drive native actions through a
 * JavaScript bridge. onCreate wipes cached data, cookies and web storage, then configures the
 * WebView, adds the bridge and loads mUrl. The page calls wechatPay, which starts a WeChat payment
 * after setting the shared result code in HsDeviceCaches to 2. When the activity resumes, onResume
 * reads that code and reports the outcome back to the page by calling wxPayResult. The back key
 * first asks the page through changePage() whether it will handle the back step itself.
 */
package com.xc.sv360.vip.version2

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.alibaba.android.arouter.launcher.ARouter
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.base.HsWebActivityViewModel
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils
import com.xc.sv360.pay.EPayType
import com.xc.sv360.pay.HsPay
import com.xc.sv360.pay.IPay
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.LayoutRechargeActivityBinding

import java.lang.ref.WeakReference

import org.json.JSONException
import org.json.JSONObject

class HsDataRechargeWebActivity : BaseMVVMActivity<HsWebActivityViewModel, LayoutRechargeActivityBinding>() {

    /**
     * Created on the first wechatPay call and reused for later payments while this activity lives.
     */
    private var mWechatPay: IPay? = null

    /**
     * Besides being the first page loaded, its host is the only host that in-page navigation may
     * load.
     */
    @JvmField
    var mUrl: String? = null

    override fun getLayoutId() = R.layout.layout_recharge_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before mViewBinding is used below, because mUrl is read both for the
        // first load and for the host check.
        ARouter.getInstance().inject(this)

        mViewBinding?.run {
            webView.settings.run {
                javaScriptEnabled = true
                setGeolocationEnabled(true)
                useWideViewPort = true
                setSupportZoom(true)//支持放大缩小
                builtInZoomControls = true //显示缩放按钮
                displayZoomControls = false //隐藏缩放按钮
                allowFileAccess = false
                allowContentAccess = true
                defaultTextEncodingName = "UTF-8"
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                loadWithOverviewMode = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                domStorageEnabled = true
                //不缓存加载页面
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            // Clearing the cache, cookies and web storage before the first load means each session
            // starts with no earlier login or page state.
            webView.clearCache(true)
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            WebStorage.getInstance().deleteAllData()
            webView.webViewClient = object : WebViewClient() {
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // 只在应用打开的页面所在的域名内跳转，桥接只给这些页面
                    return request?.url?.host != mUrl?.let { Uri.parse(it).host }
                }

                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return mUrl?.also {
                        view?.loadUrl(it)
                    } != null || super.shouldOverrideUrlLoading(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)

                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    dismissProgressDialog()
                }
            }

            webView.webChromeClient = object : WebChromeClient() {
                // Confirming at once lets the page's script continue, and returning true stops the
                // default dialog, so the message appears only as a toast.
                override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                    result?.confirm()
                    ToastUtils.showToast(this@HsDataRechargeWebActivity, message ?: "", Toast.LENGTH_SHORT)
                    return true
                }


                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    LogUtils.d("onReceivedTitle: $title")
                }
            }

            // The bridge is added before loadUrl, because an added interface becomes visible to
            // the page only on the next page load.
            setJsCallbackListener(webView)
            mUrl?.also { webView.loadUrl(it) }
        }
    }


    private fun setJsCallbackListener(webView: WebView) {
        webView.addJavascriptInterface(AndroidWebListener(this@HsDataRechargeWebActivity), JS_CALLBACK_INTERFACE_NAME)

    }

    /**
     * Each bridge method first checks that the weak reference still holds an activity that is not
     * finishing. WebView calls these methods on its own background thread, not the main thread.
     */
    inner class AndroidWebListener(activity: Activity) {
        private var activityRef :WeakReference<Activity?>? = null

        init {
            activityRef = WeakReference(activity)
        }

        @JavascriptInterface
        fun goBack(data: String) {
            activityRef?.get()?.also {
                if(!it.isFinishing){
                    finish()
                }
            }
        }

        @JavascriptInterface
        fun wechatPay(orderData: String) {
            activityRef?.get()?.also {
                if(!it.isFinishing){
                    if (mWechatPay == null) {
                        mWechatPay = HsPay().also {
                            it.init(EPayType.WECHAT)
                        }
                    }
                    // Setting the code to 2 before the payment starts means that if no result ever
                    // overwrites it, the next onResume reports the payment as failed.
                    HsDeviceCaches.mPayResultCode = 2
                    HsDeviceCaches.mPayResultMsg = ""
                    mWechatPay?.startPay(orderData)
                }
            }
        }

        @JavascriptInterface
        fun trafficBuyResult(result: String) {
            activityRef?.get()?.also {
                if (!it.isFinishing) {
                    LogUtils.d("充值 trafficBuyResult = $result")
                }
            }

        }

        @JavascriptInterface
        fun goToOther(url: String) {
            activityRef?.get()?.also {
                if (!it.isFinishing) {
                    // Expects JSON such as {"url":"..."}, then opens that address in a new web
                    // activity titled with the data top-up string.
                    val obj = GsonUtil.jsonToObject(url, Urls::class.java).url
                    ActivityJumpUtil.startWebActivity(obj, getString(R.string.hs_device_data_top_up))
                }
            }
        }
    }

    inner class Urls(val url: String)

    private fun showPayResult(success: Boolean) {
        val obj = JSONObject()
        /**
         * Only code 0 counts as success. For example, code 0 sends {"status":3,"order_type":1} to
         * wxPayResult, and any other code sends status 2.
         */
        val status = if (success) 3 else 2
        try {
            obj.put("status", status)
            obj.put("order_type", 1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        mViewBinding?.run {
            webView?.loadUrl("javascript:wxPayResult('$obj')")
        }
    }

    override fun onResume() {
        super.onResume()
        //wechatPay 回调
        if (HsDeviceCaches.mPayResultCode != null) {
            showPayResult(HsDeviceCaches.mPayResultCode == 0)
            HsDeviceCaches.mPayResultCode = null
            HsDeviceCaches.mPayResultMsg = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding?.run {
            webView.removeJavascriptInterface(JS_CALLBACK_INTERFACE_NAME)
            // Loading a blank page and clearing history and cache come before destroy, because the
            // WebView cannot be used after destroy.
            webView.loadUrl("about:blank")
            webView.clearHistory()
            webView.clearCache(true)
            webView.destroy()
        }
    }

    override fun onBackPressed() {
        mViewBinding?.webView?.also {
            // The callback receives the script's return value as a JSON string, so a page
            // returning true gives "true" and keeps control of the back step. Any other value goes
            // back in WebView history, or finishes the activity when there is none.
            it.evaluateJavascript("javascript:changePage()") { value ->
                //页面返回 "true" 时由 H5 自行处理返回
                if ("true" != value) {
                    mViewBinding?.webView?.also {
                        if (it.canGoBack()) {
                            it.goBack()
                        } else {
                            finish()
                        }
                    } ?: super.onBackPressed()
                }
            }
        }
    }
}
