/*
 * Shows a titled web page: the "name" extra fills the title, and the "address" extra is loaded
 * into a JavaScript-enabled WebView whose UrlWebViewClient keeps links inside it.
 */
package com.jalravan.rapid.prompt.ui.windowpages

import android.annotation.SuppressLint
import android.os.Bundle
import com.jalravan.rapid.prompt.databinding.ActivityUrlBinding
import com.jalravan.rapid.prompt.ui.base.BaseActivity

class UrlActivity : BaseActivity() {

    /** 视图绑定 */
    private lateinit var binding: ActivityUrlBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 视图绑定
        binding = ActivityUrlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.name.text = intent.getStringExtra("name")
        // 点击事件
        binding.back.setOnClickListener {
            finish()
        }
        // 设置网页
        binding.web.settings.javaScriptEnabled = true
        binding.web.webViewClient = UrlWebViewClient()
        // The address extra must be present, because the !! throws NullPointerException when it is
        // missing.
        binding.web.loadUrl(intent.getStringExtra("address")!!)
    }
}
