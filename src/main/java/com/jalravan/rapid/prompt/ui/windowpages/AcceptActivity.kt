/*
 * Shows a scrollable text page whose OK button starts an ad through AdPreloader. When the ad flow
 * reports back through AcceptAdCallback, acceptance is recorded, VpnActivity starts with the
 * outcome, and this screen finishes.
 */
package com.jalravan.rapid.prompt.ui.windowpages

import ads.AdPreloader
import ads.revenue.AdCallback
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import app.prefs.SpTools
import com.jalravan.rapid.prompt.databinding.ActivityAcceptBinding
import com.jalravan.rapid.prompt.ui.base.BaseActivity

class AcceptActivity : BaseActivity() {
    lateinit var page: ActivityAcceptBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        page = ActivityAcceptBinding.inflate(layoutInflater)
        setContentView(page.root)
        // This lets the tx text scroll inside its own bounds when it is longer than the view.
        page.tx.movementMethod = ScrollingMovementMethod.getInstance()
        // The accept button runs the ad flow. Moving on to the next screen happens in
        // AcceptAdCallback.
        page.ok.setOnClickListener { onAcceptClick(this, it) }
    }

    /**
     * Holds a reference to the activity until onResult runs with the ad result.
     */
    class AcceptAdCallback(val activity: AcceptActivity) : AdCallback() {
        override fun onResult(success: Boolean) {
            // Acceptance is marked whether success is true or false. Only the "success" extra
            // passed to VpnActivity carries the outcome.
            SpTools.markAccepted()
            activity.startActivity(
                Intent(activity, VpnActivity::class.java).putExtra("success", success)
            )
            // Finishing removes the accept screen, so going back from VpnActivity does not return
            // here.
            activity.finish()
        }
    }

    companion object{
        fun onAcceptClick(activity: AcceptActivity, v: View?) {
            AdPreloader.showAdWithFallback(
                activity,
                0,
                false,
                AcceptAdCallback(activity)
            )
        }
    }
}
