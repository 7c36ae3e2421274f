/*
 * Shows a native ad in a FrameLayout. The constructor inflates the layout into this view and calls
 * ViewFader with setVisible(true) on four Piccolo views. bindNativeAd makes the same calls with
 * setVisible(false), registers the headline, body, action and icon views with nativeAdView, fills
 * them from the NativeAd, and then hands the ad to nativeAdView.
 */
package com.jalravan.rapid.prompt.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import anim.ViewFader
import com.jalravan.rapid.prompt.databinding.MainWithPiccoloBinding
import util.UiUtils
import com.google.android.gms.ads.nativead.NativeAd

class MainWithPiccolo(context: Context) : FrameLayout(context) {
    lateinit var binding: MainWithPiccoloBinding;

    init {
        binding = MainWithPiccoloBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        ViewFader.fade(binding.iconPiccolo).setVisible(true).start()
        ViewFader.fade(binding.headlinePiccolo).setVisible(true).start()
        ViewFader.fade(binding.bodyPiccolo).setVisible(true).start()
        ViewFader.fade(binding.actionPiccolo).setVisible(true).start()

    }

    fun bindNativeAd(nativeAd: NativeAd) {

        // These are the same four views as in init, now faded with setVisible(false) before the
        // real assets are filled in.
        ViewFader.fade(binding.iconPiccolo).setVisible(false).start()
        ViewFader.fade(binding.headlinePiccolo).setVisible(false).start()
        ViewFader.fade(binding.bodyPiccolo).setVisible(false).start()
        ViewFader.fade(binding.actionPiccolo).setVisible(false).start()


        // Bind the assets to the NativeAdView
        binding.nativeAdView.apply {
            headlineView = binding.headline
            bodyView = binding.body
            callToActionView = binding.action
            iconView = binding.icon
        }
        // Caps the headline at the screen width minus 180dp. For example, on a 1080px screen where
        // dpToPx(180) gives 540, the cap is 540px.
        binding.headline.setMaxWidth(context.resources.displayMetrics.widthPixels - UiUtils.dpToPx(180))
        binding.headline.text = nativeAd.headline

        // Similarly, set other assets like body, callToAction, icon, etc.
        if (nativeAd.body == null) {
            // INVISIBLE keeps the body's space in the layout, and any earlier text is left in
            // place, only hidden.
            binding.body.visibility = View.INVISIBLE
        } else {
            binding.body.visibility = View.VISIBLE
            binding.body.text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            binding.action.visibility = View.INVISIBLE
        } else {
            binding.action.visibility = View.VISIBLE
            binding.action.text = nativeAd.callToAction
        }

        // Then the icon.
        if (nativeAd.icon == null) {
            // GONE, unlike the INVISIBLE used above, takes the icon's space out of the layout.
            binding.icon.visibility = View.GONE
        } else {
            binding.icon.setImageDrawable(nativeAd.icon?.drawable)
            binding.icon.visibility = View.VISIBLE
        }

        // This runs last, after every asset view is registered and filled.
        binding.nativeAdView.setNativeAd(nativeAd)

    }

}
