/*
 * Hosts the sign-in page in a WebView and captures the authorization redirect. initView loads
 * lwa_fallback_url from the config held in the activity-scoped view model. When a navigation goes
 * to a URL containing redirect_uri, its code, state and error_description query values are stored
 * back in the view model and the fragment pops. The unlinked screen then reads those values in its
 * onResume. Cookies and web storage are wiped before the page loads, and a progress dialog stays
 * up until a page finishes.
 */
package com.xc.sv360.smart

import android.net.http.SslError
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ToastUtils
import com.xc.sv360.smart.databinding.FragmentWebAuthorizationBinding

/**
 * web auth
 */
class HsWebAuthorizationFragment : BaseMVVMFragment<HsSmartAssistantViewModel, FragmentWebAuthorizationBinding>() {

	override fun createViewModel(owner: ViewModelStoreOwner): HsSmartAssistantViewModel {
		return super.createViewModel(requireActivity())
	}

	override fun getLayoutId(): Int {
		return R.layout.fragment_web_authorization
	}

	override fun initView() {
		mViewBinding?.apply {
			smartAssistantTitle.apply {
				setTitle("Alexa")
				setTitleBackground(R.color.color_transparent)
				setStatus(R.color.color_transparent,false)
				setLeftButtonOnClickListener {
					findNavController().popBackStack()
				}
			}
			initWebView(webView)
			// If there is no config or no fallback URL, nothing is loaded and the WebView stays
			// blank.
			mViewModel.mAmazonConfig?.lwa_fallback_url?.let {
				webView.loadUrl(it)
			}
			mViewModel.showLoading(false)
			// The loading indicator is dismissed after a fixed 2 * 1000 = 2000 ms, whether or not
			// the page has loaded by then.
			smartAssistantTitle.postDelayed({
				mViewModel.dismissLoading()
			},2 * 1000)
		}
	}

	private fun initWebView(webView: WebView) {
		// The dialog is dismissed only in onPageFinished, so it stays up until some page finishes
		// loading.
		showProgressDialog()
		val webSettings = webView.settings
		//set webView params
		webSettings.apply {
			javaScriptEnabled = true
			setGeolocationEnabled(true) //enable Geolocation
			useWideViewPort = true // big screen for html5
			setSupportZoom(true)
			builtInZoomControls = true // display zoom button
			displayZoomControls = false
			allowFileAccess = true
			allowContentAccess = true
			defaultTextEncodingName = "UTF-8"
			layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
			loadWithOverviewMode = true
			mixedContentMode = 2
			domStorageEnabled = true
			cacheMode = WebSettings.LOAD_NO_CACHE
		}
		// The stores are cleared here, inside initWebView, which runs before initView calls
		// loadUrl, so they are empty before the first request.
		clearWebViewCookies()
		webView.webViewClient = object : WebViewClient() {
			override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
				val lwaFallbackUrl = mViewModel.mAmazonConfig?.lwa_fallback_url
				if (lwaFallbackUrl != null) {
					view?.loadUrl(lwaFallbackUrl)
					return true
				}
				return super.shouldOverrideUrlLoading(view, url)
			}

			override fun shouldOverrideUrlLoading(
				view: WebView?,
				request: WebResourceRequest?,
			): Boolean {
				return request?.let { req ->
					val url = req.url.toString()
					// The match uses contains, so a URL that holds redirect_uri anywhere, even
					// inside a query string, is treated as the redirect.
					if (url.contains(mViewModel.mAmazonConfig?.redirect_uri.orEmpty())) {
						mViewModel.mAlexaAuthorizationCode = mViewModel.getUrlQueryParameter(url,"code")
						mViewModel.mAlexaAuthorizationState = mViewModel.getUrlQueryParameter(url,"state")
						// All three fields are overwritten on every redirect, so values left from
						// an earlier attempt are replaced.
						mViewModel.mAlexaAuthorizationError = mViewModel.getUrlQueryParameter(url,"error_description")
						// Returning true keeps the WebView from loading the redirect target.
						// Popping back resumes the unlinked screen, whose onResume reads the
						// fields just set.
						findNavController().popBackStack()
						true
					} else {
						false
					}
				} ?: false
			}

			override fun onReceivedSslError(
				view: WebView?,
				handler: SslErrorHandler?,
				error: SslError?,
			) {
			}

			override fun onPageFinished(view: WebView?, url: String?) {
				super.onPageFinished(view, url)
				// This runs after every page load, including later navigations, and dismisses the
				// dialog opened in initWebView.
				dismissProgressDialog()
			}
		}
		webView.webChromeClient = object : WebChromeClient() {
			override fun onJsAlert(
				view: WebView?,
				url: String?,
				message: String?,
				result: JsResult?,
			): Boolean {
				// Confirming at once releases the page script that is waiting on the alert; the
				// alert text is shown as a toast instead of a dialog.
				result?.confirm()
				ToastUtils.showToast(requireActivity(),message.orEmpty(),0)
				return true
			}

			override fun onReceivedTitle(view: WebView?, title: String?) {
				super.onReceivedTitle(view, title)
				LogUtils.d("onReceivedTitle: $title")
			}
		}
	}

	/**
	 * clear webView cookies and web storage
	 */
	private fun clearWebViewCookies() {
		// Passing null means no completion callback is run. The flush afterwards writes the
		// cleared cookie store to storage.
		CookieManager.getInstance().removeAllCookies(null)
		//Clear the stored HTML5 database
		WebStorage.getInstance().deleteAllData()
		CookieManager.getInstance().flush()
	}
}
