/*
 * Maps the ad engine's calls onto open hooks with defaults, so a screen overrides only the hooks
 * it needs. Interstitial calls share the shown flag: setShowing(true) sets it, and the next
 * setShowing(false) reports it through onResult. Native results pass through onFinished, which
 * checks isActive before choosing onLoaded or onFailed.
 */
package ads.revenue

import ads.nativead.NativeAd

/**
 * A screen's holder for one ad request. The ad engine calls the methods below; a screen overrides
 * the hooks it needs.
 *
 * Interstitial: isReady (the screen waits for an ad still loading), isShowing (it may be shown now),
 * setShowing(true) when shown, setShowing(false) when none is shown or the shown one closes; the
 * screen learns the outcome in onResult. Native: onStart (build the card), setNativeAd/onFinished
 * (the ad, or null when there is none: onLoaded or onFailed, while isActive), needsLoad (preload
 * the next one after the impression), onClicked (the ad was clicked).
 */
abstract class AdCallback {
    private var shown = false

    /** Interstitial outcome: true once a shown ad has closed, false when no ad was shown. */
    open fun onResult(success: Boolean) {}

    /** Whether the screen waits for an ad that is still loading. */
    open fun shouldShowAd(): Boolean = false

    /** Whether an interstitial may be shown now. */
    open fun isAccepted(): Boolean = true

    /** Whether the screen still wants its native ad. */
    open fun isActive(): Boolean = true

    /** Whether the next native ad is preloaded after this one's impression. */
    open fun keepAlive(): Boolean = true

    /** Builds the card that a native ad will fill. */
    open fun onShow() {}

    /**
     * Called by onFinished only with a non-null ad, despite the nullable type.
     */
    open fun onLoaded(ad: NativeAd?) {}

    open fun onFailed() {}

    /** The ad was clicked. */
    open fun onClicked() {}

    fun isReady(): Boolean = shouldShowAd()

    fun isShowing(): Boolean = isAccepted()

    fun setShowing(showing: Boolean) {
        if (showing) {
            shown = true
        } else {
            // Example: setShowing(true) then setShowing(false) calls onResult(true); another
            // setShowing(false) right after calls onResult(false), since the flag was reset.
            onResult(shown)
            shown = false
        }
    }

    fun needsLoad(): Boolean = keepAlive()

    fun isLoading(): Boolean = isActive()

    fun onStart() = onShow()

    fun setNativeAd(ad: NativeAd?) = onFinished(ad)

    fun onFinished(ad: NativeAd?) {
        // An inactive screen gets neither hook, so a late ad or failure is ignored here.
        if (!isActive()) return
        if (ad == null) onFailed() else onLoaded(ad)
    }
}
