package com.jalravan.rapid.prompt.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import anim.ViewFader
import com.jalravan.rapid.prompt.databinding.ReportWithPiccoloBinding
import util.UiUtils
import ads.nativead.pfzFfyFzf_2

/**
 * Native ad card with media. The *Piccolo views fade in when the card is built and fade out once
 * bindNativeAd supplies an ad.
 */
class ReportWithPiccolo(context: Context) : FrameLayout(context) {
    lateinit var binding: ReportWithPiccoloBinding;

    init {
        binding = ReportWithPiccoloBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        ViewFader.fade(binding.mediaPiccolo).setVisible(true).start()
        ViewFader.fade(binding.iconPiccolo).setVisible(true).start()
        ViewFader.fade(binding.headlinePiccolo).setVisible(true).start()
        ViewFader.fade(binding.bodyPiccolo).setVisible(true).start()
        ViewFader.fade(binding.actionPiccolo).setVisible(true).start()


    }

    fun bindNativeAd(nativeAd: pfzFfyFzf_2) {
        // Reverses the fade-in from init, including the media one, before the real assets are
        // filled in.
        ViewFader.fade(binding.mediaPiccolo).setVisible(false).start()
        ViewFader.fade(binding.iconPiccolo).setVisible(false).start()
        ViewFader.fade(binding.headlinePiccolo).setVisible(false).start()
        ViewFader.fade(binding.bodyPiccolo).setVisible(false).start()
        ViewFader.fade(binding.actionPiccolo).setVisible(false).start()


        // Bind the assets to the NativeAdView
        binding.nativeAdView.apply {
            // Registers the asset views, including mediaView, with nativeAdView. These same views
            // are filled in below.
            mediaView = binding.mediaView
            headlineView = binding.headlineText
            bodyView = binding.bodyText
            callToActionView = binding.actionText
            iconView = binding.iconImage
        }
        ((binding.headlineText)?.setMaxWidth(context.resources.displayMetrics.widthPixels - UiUtils.dp(180))).also {}
        (binding.headlineText)?.text = nativeAd.yF()
        // Media is set only when pyx() is non-null. Otherwise mediaView keeps whatever it held.
        nativeAd.pyx()?.let {
            binding.mediaView.setMediaContent(it)
        }
        // Similarly, set other assets like body, callToAction, icon, etc.
        if (nativeAd.yfFkp() == null) {
            // INVISIBLE keeps the body's space in the layout when there is no text. The icon below
            // uses GONE, which collapses instead.
            binding.bodyText.visibility = View.INVISIBLE
        } else {
            binding.bodyText.visibility = View.VISIBLE
            binding.bodyText.text = nativeAd.yfFkp()
        }
        if (nativeAd.kf() == null) {
            binding.actionText.visibility = View.INVISIBLE
        } else {
            binding.actionText.visibility = View.VISIBLE
            (binding.actionText)?.text = nativeAd.kf()
        }

        // Similarly, set other assets like body, callToAction, icon, etc.
        if (nativeAd.fzy() == null) {
            binding.iconImage.visibility = View.GONE
        } else {
            (binding.iconImage)?.setImageDrawable(nativeAd.fzy()?.pfzFfyFzf())
            binding.iconImage.visibility = View.VISIBLE
        }


        // Kept last so every asset view is registered and filled before the ad is attached.
        binding.nativeAdView.setNativeAd(nativeAd)

    }

}
