/*
 * Shows a four-row settings menu and routes each tapped row: a speed test, sharing the app, and
 * two web pages. The icon list and the label list are passed side by side, so the same index must
 * name the same entry in both lists and in the when below.
 */
package com.jalravan.rapid.prompt.ui.windowpages

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalravan.rapid.prompt.R
import com.jalravan.rapid.prompt.databinding.ActivitySetUpBinding
import com.jalravan.rapid.prompt.ui.adapter.SetUpAdapter
import com.jalravan.rapid.prompt.ui.base.BaseActivity
import callback.OnItemClickListener

class SetUpActivity : BaseActivity() {

    /** 视图绑定 */
    private lateinit var binding: ActivitySetUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 视图绑定
        binding = ActivitySetUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 点击事件
        binding.back.setOnClickListener {
            finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Row order here fixes the positions 0 to 3 handled in onItemClick, so adding or moving a
        // row means changing all three in step.
        binding.recyclerView.adapter = SetUpAdapter(this, arrayListOf(
            R.mipmap.set_up_test,
            R.mipmap.set_up_share,
            R.mipmap.set_up_privacy,
            R.mipmap.set_up_term
        ), arrayListOf(
            "Speed Test",
            "Share APP",
            "Privacy Policy",
            "Terms of Service"
        ), object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                when (position) {
                    0 -> {
                        // Opens the node screen with speedTest set so that it can start pinging,
                        // and closes settings so that going back from there does not return here.
                        Intent(this@SetUpActivity, ServerNodeActivity::class.java).apply {
                            putExtra("speedTest", true)
                            startActivity(this)
                        }
                        finish()
                    }
                    1 -> {
                        // Wraps a plain-text send intent, carrying a store link built from this
                        // app's package name, in a system chooser titled "Share APP". The menu
                        // stays open.
                        Intent.createChooser(Intent(Intent.ACTION_SEND)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${this@SetUpActivity.packageName}"), "Share APP")
                            .also {
                                startActivity(it)
                            }
                    }
                    2 -> {
                        // Both pages open in UrlActivity, which reads "name" as its title and
                        // "address" as the page to load, so both extras are needed.
                        startActivity(Intent(this@SetUpActivity, UrlActivity::class.java)
                            .putExtra("name", "Privacy Policy")
                            .putExtra("address", "https://appsite.example/privacyPolicy.html"))
                    }
                    3 -> {
                        startActivity(Intent(this@SetUpActivity, UrlActivity::class.java)
                            .putExtra("name", "Terms of Service")
                            .putExtra("address", "https://appsite.example/termsOfServices.html"))
                    }
                }
            }
        })
    }
}
