package app.timers

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.jalravan.rapid.prompt.request.RequestTools
import com.jalravan.rapid.prompt.request.g.LogParameter
import app.prefs.SpTools
import zxff.nkkyFnnxp_2
import zxff.pz_2
import zxff.xzkzx_2

object Preloader {

    var loading = false

    @SuppressLint("CheckResult")
    @Synchronized
    fun preloadAll() {
        // Together with @Synchronized this flag lets overlapping calls return at once while
        // uploads are still in flight.
        if (loading) {
            return
        }
        loading = true
        val keys = SpTools.getVpnLogKeys()
        if (keys.isNotEmpty()) {
            xzkzx_2.xznxy(keys)
                .Fxyx(KeyFetcher)
                .FxFkp(xypkyf.Fnx_2.FykfzF())
                .zkfkynx(zzykpFzF.Fnx_2.kFyynxy())
                .fx { loading = false }
                .knF(AcceptSafely, AcceptIngore)
        } else {
            // With no keys nothing clears the flag later, so it is cleared here or every later
            // call would return early.
            loading = false
        }
    }

    internal object KeyFetcher : (String) -> pz_2<out String> {
        override fun invoke(key: String): pz_2<out String> {
            return xzkzx_2.kpnfnfnyp<String> { emitter -> fetchInto(key, emitter) }
                .FxFkp(xypkyf.Fnx_2.FykfzF())
        }

        // Emits the key only when the server accepted the stored log
        private fun fetchInto(key: String, emitter: nkkyFnnxp_2<String>) {
            val cstr = SpTools.getString(key)
            val response = RequestTools.postJson(cstr)
            // Acceptance needs both an HTTP 200 and a state of 200 in the parsed body.
            if (response.code() == 200 && Gson().fromJson(
                    response.body()?.string(), LogParameter::class.java
                ).state == 200
            ) {
                emitter.nxk(key)
                emitter.pyffznznp()
            } else {
                // The key is not emitted, so AcceptSafely never receives it and its stored log is
                // kept.
                emitter.onError(Throwable(""))
                emitter.pyffznznp()
            }
        }
    }

    private object AcceptSafely : (String) -> Unit {
        override fun invoke(key: String) {
            SpTools.removeUpLog(key)
        }
    }

    private object AcceptIngore : (Throwable) -> Unit {
        override fun invoke(t: Throwable) {
            // consumed silently
        }
    }
}
