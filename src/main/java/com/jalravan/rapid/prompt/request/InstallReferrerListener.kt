/*
 * Waits for the install-referrer connection, then requests the ad list. Only an OK result reads
 * the referrer, saves it through SpTools and closes the client first, so the request that follows
 * can use it; every other code and a disconnect go straight to the request.
 */
package com.jalravan.rapid.prompt.request

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.jalravan.rapid.prompt.request.g.Ad
import ads.revenue.Callback
import app.prefs.SpTools

class InstallReferrerListener(private val referrerClient: InstallReferrerClient,private val listener: Callback<ArrayList<Ad>>): InstallReferrerStateListener {


    override fun onInstallReferrerSetupFinished(responseCode: Int) = when (responseCode) {
        InstallReferrerClient.InstallReferrerResponse.OK -> {
            val referrer = referrerClient.installReferrer.installReferrer
            SpTools.saveReferrer(referrer)
            referrerClient.endConnection()
            RequestTools.requestAdList(listener)
        }
        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
            RequestTools.requestAdList(listener)
        }
        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
            RequestTools.requestAdList(listener)
        }
        else->{
            RequestTools.requestAdList(listener)
        }
    }

    /**
     * A disconnect also triggers requestAdList, independent of any earlier setup result.
     */
    override fun onInstallReferrerServiceDisconnected() {
        RequestTools.requestAdList(listener)
    }
}
