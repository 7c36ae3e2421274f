/*
 * Shows a native ad with a media area in a FrameLayout. Construction inflates the layout into this
 * view and calls ViewFader with setVisible(true) on five Piccolo views. bindNativeAd makes the
 * same calls with setVisible(false). It then registers the media, title, body, call-to-action and
 * icon views with nativeAdView, fills them from the NativeAd, and passes the ad to nativeAdView
 * last. Both steps use the binding assigned in init.
 */
package com.jalravan.rapid.prompt.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import anim.ViewFader
import com.jalravan.rapid.prompt.databinding.ReportWithPiccoloBinding
import util.UiUtils
import com.google.android.gms.ads.nativead.NativeAd

class ReportWithPiccolo(context: Context) : FrameLayout(context) {
    lateinit var binding: ReportWithPiccoloBinding;

    init {
        binding = ReportWithPiccoloBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // Inflation with attachToParent true has already put these views under this FrameLayout.
        ViewFader.fade(binding.nativeAdMedia_piccolo).setVisible(true).start()
        ViewFader.fade(binding.nativeAdIcon_piccolo).setVisible(true).start()
        ViewFader.fade(binding.nativeAdTitle_piccolo).setVisible(true).start()
        ViewFader.fade(binding.nativeAdBody_piccolo).setVisible(true).start()
        ViewFader.fade(binding.nativeAdCallToAction_piccolo).setVisible(true).start()


    }

    fun bindNativeAd(nativeAd: NativeAd) {
        // This reverses the five init fades, one per Piccolo view, before the ad's assets are set.
        ViewFader.fade(binding.nativeAdMedia_piccolo).setVisible(false).start()
        ViewFader.fade(binding.nativeAdIcon_piccolo).setVisible(false).start()
        ViewFader.fade(binding.nativeAdTitle_piccolo).setVisible(false).start()
        ViewFader.fade(binding.nativeAdBody_piccolo).setVisible(false).start()
        ViewFader.fade(binding.nativeAdCallToAction_piccolo).setVisible(false).start()


        // Bind the assets to the NativeAdView
        binding.nativeAdView.apply {
            // The media view is registered even when mediaContent turns out to be null below.
            mediaView = binding.nativeAdMedia
            headlineView = binding.nativeAdTitle
            bodyView = binding.nativeAdBody
            callToActionView = binding.nativeAdCallToAction
            iconView = binding.nativeAdIcon
        }
        // Caps the title at the screen width minus 180dp. For example, a 1080px screen where
        // dpToPx(180) returns 540 leaves 540px.
        binding.nativeAdTitle.setMaxWidth(context.resources.displayMetrics.widthPixels - UiUtils.dpToPx(180))
        binding.nativeAdTitle.text = nativeAd.headline
        // Media is set only when mediaContent is non-null. Otherwise mediaView keeps whatever it held.
        nativeAd.mediaContent?.let {
            binding.nativeAdMedia.setMediaContent(it)
        }
        // Similarly, set other assets like body, callToAction, icon, etc.
        if (nativeAd.body == null) {
            // A null body hides the view but keeps its space and leaves its previous text
            // unchanged.
            binding.nativeAdBody.visibility = View.INVISIBLE
        } else {
            binding.nativeAdBody.visibility = View.VISIBLE
            binding.nativeAdBody.text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            binding.nativeAdCallToAction.visibility = View.INVISIBLE
        } else {
            binding.nativeAdCallToAction.visibility = View.VISIBLE
            binding.nativeAdCallToAction.text = nativeAd.callToAction
        }

        // Then the icon.
        if (nativeAd.icon == null) {
            // A null icon uses GONE, so the icon takes no layout space, unlike the body and
            // call-to-action, which use INVISIBLE.
            binding.nativeAdIcon.visibility = View.GONE
        } else {
            binding.nativeAdIcon.setImageDrawable(nativeAd.icon?.drawable)
            binding.nativeAdIcon.visibility = View.VISIBLE
        }


        // This is called only after the asset views are registered and populated.
        binding.nativeAdView.setNativeAd(nativeAd)

    }

}
