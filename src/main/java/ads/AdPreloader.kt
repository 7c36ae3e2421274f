/*
 * Keeps two caches of ad loaders, text loaders (NativeAdLoader) and media loaders (AdLoader), each
 * with one slot per value of whether NetworkType.state is 12 or 14. Callers preload into the slot
 * for the current state and later show from a slot. Every public entry point first checks
 * ConfigMemory.canShowAd, and the show methods also check canShowSeat. A show method picks a slot
 * by readiness, then falls back to a loader that is loaded or loading. showAdWithFallback and
 * showAdAndPreload each run a preload before choosing, so a slot that was empty can be filled and
 * used by the same call.
 */
package ads

import android.app.Activity
import ads.revenue.AdCallback
import app.config.ConfigMemory
import app.config.NetworkType

/**
 * 广告预加载系统
 */
object AdPreloader {
    // 文本广告加载器缓存
    private var textCache = HashMap<Boolean, NativeAdLoader>()
    // 媒体广告加载器缓存
    private var mediaCache = HashMap<Boolean, AdLoader>()
    // 加载状态标志
    private var loading = false
    var adFailed = false

    /**
     * A new loader is created only when a config with an advertiseKey exists, the slot is empty or
     * its loader is neither loaded nor loading, and hasAvailableAd agrees. Any earlier loader in
     * that slot is overwritten.
     */
    fun preloadText(activity: Activity) {
        if (!ConfigMemory.canShowAd())
            return

        // Cache slot key: true while the tunnel is up (state 12 or 14). Each slot holds at most one
        // loader.
        val isConnected = NetworkType.state == 12 || NetworkType.state == 14
        // The first argument false asks for a non-media config. preloadMedia passes true for the
        // same position.
        val advertiseConfig = ConfigMemory.findAvailableAd(false, isConnected)
        // Only the connected slot is given a server node.
        val serverNode = if (isConnected) ConfigMemory.serverNode else null

        if (advertiseConfig?.advertiseKey != null && needsTextLoad(isConnected)) {
            // isFallback is always false here, whereas preloadMedia forwards its own parameter.
            if (ConfigMemory.hasAvailableAd(false, isConnected, false)) {
                textCache[isConnected] = NativeAdLoader(
                    activity = activity,
                    ad = advertiseConfig,
                    node = serverNode
                )
            }
        }
    }

    /**
     * Returns without calling the callback on any rejection, or when neither slot is ready. The
     * connected slot is tried first.
     */
    fun showTextAd(activity: Activity, seatNumber: Int, callback: AdCallback?) {
        if (!ConfigMemory.canShowAd())
            return
        if (!ConfigMemory.canShowSeat(seatNumber))
            return

        // Only ready loaders are bound here. Unlike showAdAndPreload, a loader that is still
        // loading is skipped.
        if (hasReadyText(true)) {
            callback?.onStart()
            textCache[true]?.bind(activity, seatNumber, callback)
        } else if (hasReadyText(false)) {
            callback?.onStart()
            textCache[false]?.bind(activity, seatNumber, callback)
        }
    }

    /**
     * isFallback reaches only hasAvailableAd. showAdWithFallback calls this with the default
     * false, whatever its own flag is.
     */
    fun preloadMedia(activity: Activity, isFallback: Boolean = false) {
        if (!ConfigMemory.canShowAd())
            return

        val isConnected = NetworkType.state == 12 || NetworkType.state == 14
        val advertiseConfig = ConfigMemory.findAvailableAd(true, isConnected)
        val serverNode = if (isConnected) ConfigMemory.serverNode else null

        if (advertiseConfig?.advertiseKey != null && needsMediaLoad(isConnected)) {
            if (ConfigMemory.hasAvailableAd(true, isConnected, isFallback)) {
                mediaCache[isConnected] = AdLoader(
                    activity = activity,
                    ad = advertiseConfig,
                    node = serverNode
                )
            }
        }
    }

    /**
     * Each rejection, and the case where no slot qualifies, reports onResult(false). Otherwise the
     * chosen loader's attachHolder receives the callback.
     */
    fun showAdWithFallback(activity: Activity, seatNumber: Int, isFallback: Boolean, callback: AdCallback?) {
        if (!ConfigMemory.canShowAd()) {
            callback?.onResult(false)
            return
        }

        // Preloading runs before the seat check, so a rejected seat still fills an empty media
        // slot for the current state.
        preloadMedia(activity)

        if (!ConfigMemory.canShowSeat(seatNumber)) {
            callback?.onResult(false)
            return
        }

        // Fallback only considers the connected slot.
        if (isFallback) {
            if (hasReadyMedia(true)) {
                mediaCache[true]?.attachHolder(activity, seatNumber, callback)
            } else if (!needsMediaLoad(true)) {
                mediaCache[true]?.attachHolder(activity, seatNumber, callback)
            } else {
                callback?.onResult(false)
            }
        } else {
            // Ready loaders in either slot win over cached non-ready ones, with the
            // connected slot first within each tier.
            if (hasReadyMedia(true)) {
                mediaCache[true]?.attachHolder(activity, seatNumber, callback)
                return
            } else if (hasReadyMedia(false)) {
                mediaCache[false]?.attachHolder(activity, seatNumber, callback)
                return
            } else if (!needsMediaLoad(true)) {
                mediaCache[true]?.attachHolder(activity, seatNumber, callback)
                return
            } else if (!needsMediaLoad(false)) {
                mediaCache[false]?.attachHolder(activity, seatNumber, callback)
                return
            } else {
                callback?.onResult(false)
            }
        }
    }

    /**
     * Preloads text, then binds a text loader, not a media one. Rejections report onFinished(null)
     * rather than onResult.
     */
    fun showAdAndPreload(activity: Activity, seatNumber: Int, isFallback: Boolean, callback: AdCallback?) {
        if (!ConfigMemory.canShowAd()) {
            callback?.onFinished(null)
            return
        }

        preloadText(activity)

        if (!ConfigMemory.canShowSeat(seatNumber)) {
            callback?.onFinished(null)
            return
        }

        // onStart is sent before the slot is chosen, so when no slot qualifies the callback
        // receives onStart followed by onFinished(null).
        callback?.onStart()

        if (isFallback) {
            if (hasReadyText(true)) {
                textCache[true]?.bind(activity, seatNumber, callback)
            } else if (!needsTextLoad(true)) {
                textCache[true]?.bind(activity, seatNumber, callback)
            } else {
                callback?.onFinished(null)
            }
        } else {
            // Tier order is ready connected, ready unconnected, then connected and unconnected
            // loaders that are loaded or loading.
            if (hasReadyText(true)) {
                textCache[true]?.bind(activity, seatNumber, callback)
                return
            } else if (hasReadyText(false)) {
                textCache[false]?.bind(activity, seatNumber, callback)
                return
            } else if (!needsTextLoad(true)) {
                textCache[true]?.bind(activity, seatNumber, callback)
                return
            } else if (!needsTextLoad(false)) {
                textCache[false]?.bind(activity, seatNumber, callback)
                return
            } else {
                callback?.onFinished(null)
            }
        }
    }

    @PublishedApi
    internal fun hasReadyText(isConnected: Boolean): Boolean {
        // An empty slot yields false, since a null result is not equal to true.
        return textCache[isConnected]?.isReady() == true
    }

    /**
     * False only when a loader is cached and its isLoadedOrLoading() returns true. An empty slot yields
     * true.
     */
    private fun needsMediaLoad(isConnected: Boolean): Boolean {
        return mediaCache[isConnected]?.isLoadedOrLoading() != true
    }

    @PublishedApi
    internal fun hasReadyMedia(isConnected: Boolean): Boolean {
        return mediaCache[isConnected]?.isReady() == true
    }

    private fun needsTextLoad(isConnected: Boolean): Boolean {
        // Returns true for an empty slot or when the cached loader's isLoadedOrLoading() is false.
        return textCache[isConnected]?.isLoadedOrLoading() != true
    }

    @PublishedApi
    internal fun clearMedia() {
        // Clears the holder on both media loaders but keeps the loaders cached, so their load
        // state survives.
        mediaCache[true]?.holder = null
        mediaCache[false]?.holder = null
    }

    @PublishedApi
    internal fun setLoadingFlag(loading: Boolean) {
        // The qualified name is needed because the parameter shadows the property.
        AdPreloader.loading = loading
    }

    @PublishedApi
    internal fun isLoading(): Boolean {
        return loading
    }
}
