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

    fun preloadText(activity: Activity) {
        val configMemory = ConfigMemory
        if (!configMemory.canShowAd())
            return

        // Cache slot key: true when the network type is 12 or 14. Each slot holds at most one
        // loader.
        val isSpecialNetwork = NetworkType.state == 12 || NetworkType.state == 14
        val advertiseConfig = configMemory.findAvailableAd(false, isSpecialNetwork)
        // Only the special-network slot is given a server node.
        val serverNode = if (isSpecialNetwork) configMemory.serverNode else null

        // A new loader replaces the slot's entry only when a config key exists and needsTextLoad
        // allows it.
        if (advertiseConfig?.advertiseKey != null && needsTextLoad(isSpecialNetwork)) {
            // Text loads always pass false as the fallback argument.
            if (configMemory.hasAvailableAd(false, isSpecialNetwork, false)) {
                textCache[isSpecialNetwork] = NativeAdLoader(
                    activity = activity,
                    ad = advertiseConfig,
                    node = serverNode
                )
            }
        }
    }

    /**
     * Returns without calling the callback on any rejection, or when neither slot is ready. The
     * special-network slot is tried first.
     */
    fun showTextAd(activity: Activity, seatNumber: Int, callback: AdCallback?) {
        val configMemory = ConfigMemory
        if (!configMemory.canShowAd())
            return
        if (!configMemory.canShowSeat(seatNumber))
            return

        if (hasReadyText(true)) {
            callback?.onStart()
            textCache[true]?.bind(activity, seatNumber, callback)
        } else if (hasReadyText(false)) {
            callback?.onStart()
            textCache[false]?.bind(activity, seatNumber, callback)
        }
    }

    fun preloadMedia(activity: Activity, isFallback: Boolean = false) {
        val configMemory = ConfigMemory
        if (!configMemory.canShowAd())
            return

        val isSpecialNetwork = NetworkType.state == 12 || NetworkType.state == 14
        val advertiseConfig = configMemory.findAvailableAd(true, isSpecialNetwork)
        val serverNode = if (isSpecialNetwork) configMemory.serverNode else null

        if (advertiseConfig?.advertiseKey != null && needsMediaLoad(isSpecialNetwork)) {
            if (configMemory.hasAvailableAd(true, isSpecialNetwork, isFallback)) {
                mediaCache[isSpecialNetwork] = AdLoader(
                    activity = activity,
                    ad = advertiseConfig,
                    node = serverNode
                )
            }
        }
    }

    fun showAdWithFallback(activity: Activity, seatNumber: Int, isFallback: Boolean, callback: AdCallback?) {
        val configMemory = ConfigMemory
        if (!configMemory.canShowAd()) {
            callback?.onResult(false)
            return
        }

        // Runs before the seat check, so the media cache is refreshed even when this seat is
        // refused. It always uses the non-fallback availability check.
        preloadMedia(activity)

        if (!configMemory.canShowSeat(seatNumber)) {
            callback?.onResult(false)
            return
        }

        // Fallback only considers the special-network slot.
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
            // special-network slot first within each tier.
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

    fun showAdAndPreload(activity: Activity, seatNumber: Int, isFallback: Boolean, callback: AdCallback?) {
        val configMemory = ConfigMemory
        if (!configMemory.canShowAd()) {
            callback?.onFinished(null)
            return
        }

        preloadText(activity)

        if (!configMemory.canShowSeat(seatNumber)) {
            callback?.onFinished(null)
            return
        }

        // onStart comes before the slot choice, so a failure after this point is reported through
        // onFinished(null), as the early returns are.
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
    internal fun hasReadyText(isSpecialNetwork: Boolean): Boolean {
        return textCache[isSpecialNetwork]?.isReady() == true
    }

    /**
     * False only when a loader is cached and its shouldReload() returns true. An empty slot yields
     * true.
     */
    private fun needsMediaLoad(isSpecialNetwork: Boolean): Boolean {
        return mediaCache[isSpecialNetwork]?.shouldReload() != true
    }

    @PublishedApi
    internal fun hasReadyMedia(isSpecialNetwork: Boolean): Boolean {
        return mediaCache[isSpecialNetwork]?.isReady() == true
    }

    private fun needsTextLoad(isSpecialNetwork: Boolean): Boolean {
        return textCache[isSpecialNetwork]?.shouldReload() != true
    }

    /**
     * Detaches holders from both slots but keeps the loaders cached.
     */
    @PublishedApi
    internal fun clearMedia() {
        mediaCache[true]?.holder = null
        mediaCache[false]?.holder = null
    }

    /**
     * Only stored here. No method in this object consults it before loading.
     */
    @PublishedApi
    internal fun setLoadingFlag(loading: Boolean) {
        AdPreloader.loading = loading
    }

    @PublishedApi
    internal fun isLoading(): Boolean {
        return loading
    }
}
