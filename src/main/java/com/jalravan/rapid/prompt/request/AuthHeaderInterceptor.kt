/*
 * Stamps each outgoing request with package, version, timestamp, authorization and referrer
 * headers, then swaps the response body for its decrypted text. One timestamp feeds both the tsp
 * header and BoosterTools.au, so the two agree for that request.
 */
package com.jalravan.rapid.prompt.request

import app.config.ApiConfig
import app.prefs.SpTools
import com.jalravan.rapid.prompt.tools.booster.BoosterTools
import com.jalravan.rapid.prompt.ui.base.BaseApp
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import util.CryptoUtil
import util.Logger

class AuthHeaderInterceptor: Interceptor{

    override fun intercept(chain: Interceptor.Chain): Response {
        val ts = System.currentTimeMillis().toString()
        val auth = BoosterTools.au(BaseApp.appContext,false, ts)
        // Ref-Link uses the saved referrer, or appId plus "_primeval" when none is stored.
        val request = chain.request().newBuilder().header("pkgName", ApiConfig.endpoints.appName)
            .header("verSign", "101")
            .header("tsp",ts)
            .header("Authorization", auth)
            .header("Ref-Link",SpTools.getReferrer()?:ApiConfig.endpoints.appId+"_primeval").build()
        Logger.log("OUT --> ${request.url}")
        val response = chain.proceed(request)
        // Reads at most 1024*1024 = 1,048,576 bytes; the original body is then closed, which
        // releases its connection.
        val peeking = response.peekBody(1024*1024)
        response.close()
        val body = peeking.string()
        val decrypted = CryptoUtil.decrypt(ApiConfig.endpoints.appKey,body)
        Logger.log("IN --> ${request.url} \n $decrypted")
        // The rebuilt body keeps the original content type but carries the decrypted text.
        return response.newBuilder().body(ResponseBody.create(peeking.contentType(),decrypted)).build()
    }




}
