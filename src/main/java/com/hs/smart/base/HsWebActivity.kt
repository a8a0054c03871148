/*
 * Hosts a WebView that loads a URL and optional title taken from route extras, and bridges page
 * scripts to the app for feedback navigation and PayPal or Stripe payment flows. onCreate injects
 * the extras, lets initWebView apply settings, clear cookies, install the clients and the script
 * bridge, then loads mUrl. Bridge callbacks write payment results into HsDeviceCaches and set
 * isStripePay and mBackEnable. The back button and onBackPressed read those flags to choose
 * between finishing and stepping back through web history. onDestroy detaches the bridge and
 * destroys the WebView.
 */
package com.hs.smart.base

import android.app.Activity
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.fenlenia.lsapp.bitdogbro.common.databinding.ActivityHsWebBinding
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils

import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Name under which AndroidWebListener is visible to page scripts; onDestroy removes the interface
 * by this same name, so both uses must match.
 */
const val JS_CALLBACK_INTERFACE_NAME = "longSeWebInterface"
/**
 * Matched against the lowercased navigation URL, so it must stay lowercase; any navigation
 * containing it closes the activity instead of loading.
 */
const val JS_STRIPE_OVERRIDE_URL = "mobile/pages/stripe/callback/index?lang="

/**
 * Callers open this route with "url" and "web_title" extras, which the injector copies into mUrl
 * and mTitle.
 */
@Route(path = ActivityUriConfig.HsWebViewActivity)
class HsWebActivity : BaseMVVMActivity<HsWebActivityViewModel, ActivityHsWebBinding>() {

    /**
     * Assigned by route injection from the "url" extra; when it stays null nothing is loaded at
     * all.
     */
    @JvmField
    var mUrl: String? = null

    /**
     * From "web_title": null hides the whole title bar, while an empty string keeps it visible and
     * lets the page's own title fill it.
     */
    @JvmField
    var mTitle: String? = null

    /**
     * Set by the Stripe bridge callbacks; once true, back always finishes the activity instead of
     * walking web history.
     */
    private var isStripePay = false
    /**
     * Cleared by onPendingForStripe while a payment is pending; the back button and onBackPressed
     * both ignore presses while it is false.
     */
    private var mBackEnable = true // 限制是否允许返回

    override fun getLayoutId(): Int = com.fenlenia.lsapp.bitdogbro.common.R.layout.activity_hs_web

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before mUrl and mTitle are read below, because it copies the intent extras into
        // them.
        ARouter.getInstance().inject(this)
        // Drops any timeout flag left by an earlier payment, so only onPayResult on this screen
        // can set a new one.
        HsDeviceCaches.mPayTimeOut = null

        mViewBinding?.run {//获取到 ViewBinding
            // Configured and given its script bridge before the load below, so the first page can
            // already call the interface.
            initWebView(webView)

            btnBack.setOnClickListener {
                if(!mBackEnable)return@setOnClickListener
                // A PayPal success is consumed here (reset to null) so no later screen sees it,
                // and the activity closes rather than returning to the payment pages.
                if(HsDeviceCaches.paypalPlaySuccess == true) {
                    HsDeviceCaches.paypalPlaySuccess = null
                    finish()
                    return@setOnClickListener
                }
                // Stripe flows close directly; otherwise step back through web history and finish
                // only when none is left.
                if (isStripePay) finish()
                else {
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        finish()
                    }
                }
            }
            mUrl?.let {
                webView.loadUrl(it)
            }

            if(mTitle == null) {
                webStatus.visibility = View.GONE
                tvTitle.visibility = View.GONE
                titleContainer.visibility = View.GONE
            } else {
                webStatus.visibility = View.VISIBLE
                tvTitle.visibility = View.VISIBLE
                titleContainer.visibility = View.VISIBLE
            }

            mTitle?.let {
                tvTitle.text = it
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        setCustomDensity(this, application)
        dismissProgressDialog()
        mViewBinding?.run {//获取到 ViewBinding
            // Order matters: detach the bridge first so no further script calls arrive, blank the
            // page, clear history and cache, then destroy; the WebView is unusable after destroy.
            webView.removeJavascriptInterface(JS_CALLBACK_INTERFACE_NAME)
            webView.loadUrl("about:blank")
            webView.clearHistory()
            webView.clearCache(true)
            webView.destroy()
        }
    }

    private fun initWebView(webView: WebView) {
        // Dismissed in onPageFinished, and again in onDestroy in case no page ever finishes
        // loading.
        showProgressDialog()
        val webSettings = webView.settings
        //设置可以运行JS
        webSettings.javaScriptEnabled = true
        webSettings.setGeolocationEnabled(true)
        //设置WebView可触摸放大缩小
        webView.settings.useWideViewPort = true
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.settings.allowFileAccess = true //设置可以访问文件
        webView.settings.allowContentAccess = true
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        webView.settings.loadWithOverviewMode = true

        // Lets an HTTPS page still load some plain HTTP subresources.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.domStorageEnabled = true
        // Together with clearWebViewCookies, each opening starts without cached pages, cookies or
        // web storage from earlier sessions.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        clearWebViewCookies()

        webView.webViewClient = object : WebViewClient(){
            // Older String overload: whenever mUrl is set, every navigation reloads mUrl itself
            // instead of the requested url, and true stops the original load.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                mUrl?.let {
                    view?.loadUrl(it)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            // Lowercases the URL before matching, e.g.
            // ".../mobile/pages/stripe/callback/index?lang=en&stripe_order_id=42" gives order id
            // "42", stores 42 and finishes; with no such parameter null is stored. Returning false
            // lets the WebView load all other URLs itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.let {
                    val lowerCaseUrl = it.url.toString().lowercase(Locale.ROOT)
                    LogUtils.d( "Web View shouldOverrideUrlLoading ---> $lowerCaseUrl")
                    if (lowerCaseUrl.contains(JS_STRIPE_OVERRIDE_URL)) {
                        val orderId = mViewModel.getOrderIdFromUrl(lowerCaseUrl)
                        HsDeviceCaches.mPayResultOrderId = orderId?.toInt()
                        finish()
                        return true
                    }
                }
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs for every finished page; dismissing an already dismissed dialog is repeated
                // harmlessly by design of the flow.
                dismissProgressDialog()
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                // confirm() releases the script waiting on alert(); the message is shown as a
                // toast instead, and true tells the WebView no dialog is needed.
                result?.confirm()
                ToastUtils.showToast(this@HsWebActivity, message ?: "", 0)
                return true
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                LogUtils.d("onReceivedTitle: $title")
                // An empty passed title counts as missing, so the page title fills the header in
                // that case too.
                if (mTitle.isNullOrEmpty()) {
                    mViewBinding?.tvTitle?.text = title ?: ""
                }
            }
        }
        setJsCallbackListener(webView)
    }

    /**
     * Registers a new AndroidWebListener bound to this activity under JS_CALLBACK_INTERFACE_NAME.
     */
    private fun setJsCallbackListener(webView: WebView) {
        webView.addJavascriptInterface(
            AndroidWebListener(this),
            JS_CALLBACK_INTERFACE_NAME
        )
    }


    /**
     * Bridge object exposed to page scripts; its methods run on the WebView's background bridge
     * thread, not the main thread, and each returns early once the activity is gone or finishing.
     */
    inner class AndroidWebListener(activity: Activity) {
        private var activityRef: WeakReference<Activity>? = null
        init {
            activityRef = WeakReference(activity)
        }

        @android.webkit.JavascriptInterface
        fun onGotoFeedbackClick(url: String) {
            val activity = activityRef?.get()
            if(activity == null || activity.isFinishing) return
            LogUtils.i("onGotoFeedbackClick,url=$url")
            ActivityJumpUtil.startFeedbackActivity()
        }

        @android.webkit.JavascriptInterface
        fun onProblemClick(url: String) {
            val activity = activityRef?.get()
            if(activity == null || activity.isFinishing) return
            LogUtils.i("onProblemClick,url=$url")
        }

        @android.webkit.JavascriptInterface
        fun onCreateOrder(csoId: String) {
            val activity = activityRef?.get()
            if(activity == null || activity.isFinishing) return
            val orderId = csoId.replace("\"", "")
            HsDeviceCaches.mPayResultOrderId = orderId.toInt()
            LogUtils.i("HsWebActivity Paypal pay onCreateOrder：${orderId}")
        }

        @android.webkit.JavascriptInterface
        fun onPaySuccess(csoId: String) {
            val activity = activityRef?.get()
            if(activity == null || activity.isFinishing) return
            val orderId = csoId.replace("\"", "")
            LogUtils.i("HsWebActivity Paypal pay onPaySuccess：${orderId}")
            HsDeviceCaches.paypalPlaySuccess = true
            HsDeviceCaches.mPayResultCode = 0
            HsDeviceCaches.mPayResultOrderId = orderId.toInt()
        }

        @android.webkit.JavascriptInterface
        fun onStripeOrderCreate(csoIdJson: String) {
            val activity = activityRef?.get()
            if(activity == null || activity.isFinishing) return
            isStripePay = true
            val parsedObject: JsonObject = JsonParser.parseString(csoIdJson).asJsonObject
            val orderId = parsedObject.get("stripe_order_id").asString.toInt()
            HsDeviceCaches.mPayResultOrderId = orderId
            LogUtils.i("HsWebActivity Stripe pay onStripeOrderCreate：${csoIdJson}")
        }

        @android.webkit.JavascriptInterface
        fun onPayResult(result: String) {
            val activity = activityRef?.get()
            if(activity == null || activity.isFinishing) return

            val parsedObject: JsonObject = JsonParser.parseString(result).asJsonObject
            val status = parsedObject.get("status").asInt
            val orderId = parsedObject.get("order_id").asString
            HsDeviceCaches.mIsStripePaying = status == 0
            if (status == -1){
                HsDeviceCaches.mPayTimeOut = true
            }else{
                HsDeviceCaches.mPayTimeOut = null
            }
            HsDeviceCaches.mPayResultCode = if (status == 3 || status == 5) 0 else 2
            // Only a digits-only order id replaces the cached one.
            if (TextUtils.isDigitsOnly(orderId)) HsDeviceCaches.mPayResultOrderId = orderId.toInt()
            LogUtils.i("HsWebActivity 充值 onPayResult = $result")
        }

        @android.webkit.JavascriptInterface
        fun trafficBuyResult(result: String) {
            val activity = activityRef?.get()
            if(activity == null || activity.isFinishing) return

            isStripePay = true
            val parsedObject: JsonObject = JsonParser.parseString(result).asJsonObject
            val status = parsedObject.get("status").asInt
            val orderId = parsedObject.get("order_id").asString
            HsDeviceCaches.mIsStripePaying = status == 0
            HsDeviceCaches.mPayResultCode = if (status == 3 || status == 5) 0 else 2
            if (TextUtils.isDigitsOnly(orderId)) HsDeviceCaches.mPayResultOrderId = orderId.toInt()
            LogUtils.i("HsWebActivity 充值 trafficBuyResult = $result")
        }

        @android.webkit.JavascriptInterface
        fun goBack() {
            val activity = activityRef?.get()
            if(activity == null || activity.isFinishing) return

            LogUtils.i("HsWebActivity 充值 goBack ")
            finish()
        }

        @android.webkit.JavascriptInterface
        fun onPendingForStripe(json: String) {
            val activity = activityRef?.get()
            if(activity == null || activity.isFinishing) return

            val parsedObject: JsonObject = JsonParser.parseString(json).asJsonObject
            val orderId = parsedObject.get("order_id")
            val isPending = parsedObject.get("is_pending").asInt
            mBackEnable = isPending == 0
            LogUtils.i("HsWebActivity 充值 onPendingForStripe $orderId  ${isPending} ")
        }


    }

    /**
     * Mirrors the back button, falling back to the default handling when the binding or WebView is
     * missing.
     */
    override fun onBackPressed() {
        if(!mBackEnable) return

        if (isStripePay) {
            mViewBinding?.run {
                webView?.let {
                    finish()
                } ?: super.onBackPressed()
            } ?: super.onBackPressed()
        } else {
            mViewBinding?.run {
                webView?.let { web ->
                    if(HsDeviceCaches.paypalPlaySuccess == true) {
                        HsDeviceCaches.paypalPlaySuccess = true
                        finish()
                    } else {
                        if (web.canGoBack()) web.goBack() else finish()
                    }
                } ?: super.onBackPressed()
            } ?: super.onBackPressed()
        }
    }

    /**
     * Clears cookies and web storage for every origin the app's WebViews share; flush then
     * persists the cookie removal.
     */
    private fun clearWebViewCookies() {
        CookieManager.getInstance().removeAllCookies(null)
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().flush()
    }

}
