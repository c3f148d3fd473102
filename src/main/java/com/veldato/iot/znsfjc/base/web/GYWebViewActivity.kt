/*
 * Loads a page in the activity's WebView, mirrors load progress into the progress bar and lets the
 * back key step through page history first. All setup happens in setupView, and onDestroy releases
 * the WebView.
 */
package com.veldato.iot.znsfjc.base.web

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.veldato.iot.znsfjc.base.databinding.ActivityWebViewBinding
import com.veldato.iot.znsfjc.base.ui.base.activity.GYBaseActivity

/**
 * 网页页面。extras：url 要打开的地址，title 标题栏文字。页内链接在本页打开，返回键先回退网页历史。
 */
@Route(path = "/common/web")
class GYWebViewActivity : GYBaseActivity<ActivityWebViewBinding>() {

    override fun isToolbarEnabled(): Boolean = true

    override fun getToolbarTitle(): String? = intent.getStringExtra("title")

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupView() {
        val webView = mViewBinding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Without a WebViewClient, the WebView hands link navigation to another app; the default
        // client keeps it in this view.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                mViewBinding.progressBar.progress = newProgress
                // The bar stays visible below 100 and disappears at 100; for example, 40 shows a
                // bar at 40.
                mViewBinding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        // Without a url extra nothing is loaded and the page stays blank.
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (mViewBinding.webView.canGoBack()) {
            mViewBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy and must not be used after this call.
        mViewBinding.webView.destroy()
        super.onDestroy()
    }
}
