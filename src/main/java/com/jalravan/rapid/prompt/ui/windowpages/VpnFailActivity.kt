package com.jalravan.rapid.prompt.ui.windowpages

import android.content.Intent
import android.os.Bundle
import com.jalravan.rapid.prompt.databinding.ActivityVpnFailBinding
import com.jalravan.rapid.prompt.ui.base.BaseActivity

class VpnFailActivity : BaseActivity() {

    /** 视图绑定 */
    private lateinit var binding: ActivityVpnFailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 视图绑定
        binding = ActivityVpnFailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        /* 事件监听 */
        binding.back.setOnClickListener {
            onCancelClick()
        }
        binding.nodes.setOnClickListener {
            onRetryClick()
        }
        binding.reConnect.setOnClickListener {
            onConfirmClick()
        }
    }

    private fun onCancelClick() {
        finish()
    }

    /**
     * Opens the node list without a speed test, then closes this screen.
     */
    private fun onRetryClick() {
        startActivity(Intent(this, ServerNodeActivity::class.java))
        finish()
    }

    /**
     * RESULT_OK is the only result that signals a reconnect request to the caller.
     */
    private fun onConfirmClick() {
        setResult(RESULT_OK)
        finish()
    }

}
