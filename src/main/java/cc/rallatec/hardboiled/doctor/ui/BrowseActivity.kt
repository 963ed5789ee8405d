/*
 * Shows a web page in a WebView, taking the URL and an optional title from the launching intent's
 * extras. Every link loads in the same WebView, and without a title the bar falls back to the
 * page's own title once loading finishes.
 */
package cc.rallatec.hardboiled.doctor.ui

import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.databinding.ActivityBrowserBinding

class BrowseActivity : BaseVBActivity<ActivityBrowserBinding>() {

    private var url: String? = null
    private var title: String? = null

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun initView() {
        url = intent.getStringExtra(INTENT_KEY_URL)
        title = intent.getStringExtra(INTENT_KEY_TITLE)
        binding.titleHead.titleText.text = title ?: "网页加载中"
        binding.titleHead.backText.setOnClickListener { finish() }

        // 配置 WebView
        with(binding.webView.settings) {
            javaScriptEnabled = true
            @Suppress("DEPRECATION")
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN // 适应屏幕
            loadWithOverviewMode = true // 缩放至屏幕大小
            setSupportZoom(true) // 支持缩放
            useWideViewPort = true // 将图片调整到适合webview的大小
            builtInZoomControls = true // 缩放控件
        }

        // 设置 WebViewClient（处理链接加载）
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Only when no title extra was given, null or empty; a page without a title shows
                // the fixed fallback text.
                if (title.isNullOrEmpty()) {
                    binding.titleHead.titleText.text = view?.title ?: "无标题"
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Loading the URL here and returning true keeps every navigation inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url) // 允许 WebView 处理 URL 跳转
                return true
            }
        }
        // Without a URL extra nothing loads and the title keeps its loading text.
        url?.let { binding.webView.loadUrl(it) }
    }

    companion object {
        private const val INTENT_KEY_TITLE: String = "INTENT_KEY_TITLE"
        private const val INTENT_KEY_URL: String = "INTENT_KEY_URL"
    }
}
