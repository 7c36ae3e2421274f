/*
 * Uploads VPN logs kept in SpTools and deletes each one the server accepts. preloadAll sends every
 * stored key through LogUploader as its own request on the io scheduler, and passes each accepted
 * key to RemoveUploadedLog on the main thread. The loading flag is set before the chain and
 * cleared when it ends, so calls made while a run is active return at once.
 */
package app.timers

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.annotation.SuppressLint
import com.google.gson.Gson
import com.jalravan.rapid.prompt.request.RequestTools
import com.jalravan.rapid.prompt.request.g.LogParameter
import app.prefs.SpTools
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.Observable

object Preloader {

    var loading = false

    @SuppressLint("CheckResult")
    @Synchronized
    fun preloadAll() {
        if (loading) {
            return
        }
        loading = true
        val keys = SpTools.getVpnLogKeys()
        if (keys.isNotEmpty()) {
            // flatMap runs the uploads at the same time, so removals can come in any order; one
            // failed upload ends the whole chain, drops the uploads still pending and runs
            // doOnTerminate.
            Observable.fromIterable(keys)
                .flatMap(LogUploader)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { loading = false }
                .subscribe(RemoveUploadedLog, IgnoreError)
        } else {
            // No chain runs here to clear the flag, so it is reset directly.
            loading = false
        }
    }

    internal object LogUploader : (String) -> ObservableSource<out String> {
        override fun invoke(key: String): ObservableSource<out String> {
            return Observable.create<String> { emitter -> upload(key, emitter) }
                .subscribeOn(Schedulers.io())
        }

        // Emits the key only when the server accepted the stored log
        private fun upload(key: String, emitter: ObservableEmitter<String>) {
            val log = SpTools.getString(key)
            val response = RequestTools.postJson(log)
            // Both the HTTP status and the state field parsed from the JSON body must be 200.
            if (response.code == 200 && Gson().fromJson(
                    response.body?.string(), LogParameter::class.java
                ).state == 200
            ) {
                emitter.onNext(key)
                emitter.onComplete()
            } else {
                // The key is not emitted, so RemoveUploadedLog never receives it and its stored log is
                // kept.
                emitter.onError(Throwable(""))
                emitter.onComplete()
            }
        }
    }

    private object RemoveUploadedLog : (String) -> Unit {
        override fun invoke(key: String) {
            SpTools.removeUpLog(key)
        }
    }

    /**
     * Because an error handler is given, failures do not reach RxJava's global error handler.
     */
    private object IgnoreError : (Throwable) -> Unit {
        override fun invoke(t: Throwable) {
            // consumed silently
        }
    }
}
