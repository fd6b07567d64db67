/*
 * Hosts a WebView that opens the address from pageUrl and mirrors its load progress and page title
 * in the screen's own views. Subclasses override only pageUrl to show a fixed address, while jump
 * starts this base screen with the address as an extra. onCreate sets the clients and the back
 * handling before loadUrl, so the first load already reports progress and title.
 */
package com.tordalin.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import com.tordalin.base.BaseActivity
import com.tordalin.databinding.ActivityWebBinding

/**
 * In-app web page of a URL: the page's title in the title bar, a load progress line, and Back that
 * goes back in the page's history before it closes the screen.
 */
open class WebActivity : BaseActivity<ActivityWebBinding>(ActivityWebBinding::inflate) {

    companion object {
        private const val EXTRA_URL = "extra_url"

        fun jump(context: Context, url: String) {
            val intent = Intent(context, WebActivity::class.java).putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }
    }

    /** The address this page opens. */
    protected open fun pageUrl(): String = intent.getStringExtra(EXTRA_URL) ?: ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mTitleView.leftImg.setOnClickListener { finish() }
        binding.mWebView.settings.javaScriptEnabled = true
        binding.mWebView.settings.domStorageEnabled = true
        binding.mWebView.webViewClient = WebViewClient()
        binding.mWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.mProgressBar.progress = newProgress
                // The bar hides once a load reaches 100 and shows again when the next page starts
                // loading.
                binding.mProgressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                binding.mTitleView.binding.toolbarTitle.text = title
            }
        }
        // The system Back key walks the page history first; the title bar's back icon closes the
        // screen at once.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.mWebView.canGoBack()) binding.mWebView.goBack() else finish()
        }
        binding.mWebView.loadUrl(pageUrl())
    }

    override fun onDestroy() {
        // destroy ends the WebView's page, and the WebView must not be used after it.
        binding.mWebView.destroy()
        super.onDestroy()
    }
}
