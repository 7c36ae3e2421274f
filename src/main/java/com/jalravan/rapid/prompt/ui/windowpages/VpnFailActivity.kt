/*
 * Offers three ways out of a failed connection screen. Back finishes with no result set, nodes
 * opens ServerNodeActivity and closes this screen, and reconnect finishes with RESULT_OK.
 */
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
            onBackClick()
        }
        binding.nodes.setOnClickListener {
            onNodesClick()
        }
        binding.reConnect.setOnClickListener {
            onReconnectClick()
        }
    }

    private fun onBackClick() {
        finish()
    }

    private fun onNodesClick() {
        startActivity(Intent(this, ServerNodeActivity::class.java))
        finish()
    }

    private fun onReconnectClick() {
        // RESULT_OK is the only result set here, so a caller that started this screen for a result
        // can tell reconnect apart from back, which leaves the default canceled result.
        setResult(RESULT_OK)
        finish()
    }

}
