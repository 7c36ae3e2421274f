/*
 * Reads country, language and device identifiers through BaseApp's application context; country
 * and language become an empty string when the context or locale is missing.
 */
package util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.jalravan.rapid.prompt.tools.booster.BoosterTools
import com.jalravan.rapid.prompt.ui.base.BaseApp

class DeviceInfo {

    companion object {

        fun getCountryCode(): String {
            val context = BaseApp.appContext
            var countryCode: String? =
                (context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.simCountryIso
            // The SIM country comes first; if it is null or empty, the primary locale's country is
            // used, and either result is lowercased.
            if (countryCode.isNullOrEmpty()) {
                countryCode = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    BaseApp.appContext?.resources?.configuration?.locale?.country
                else {
                    @Suppress("DEPRECATION")
                    BaseApp.appContext?.resources?.configuration?.locales?.get(0)?.country
                }
            }
            return countryCode?.lowercase() ?: ""
        }

        fun getLanguageCode(): String {
            // Below API 24 the single locale is read; newer versions use the first entry of the
            // locale list.
            val langCode = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                BaseApp.appContext?.resources?.configuration?.locale?.language
            else {
                @Suppress("DEPRECATION")
                BaseApp.appContext?.resources?.configuration?.locales?.get(0)?.language
            }
            return langCode ?: ""
        }

        fun getDeviceId() : String {
            // Concatenates the Android ID, Build.SERIAL and Build.TIME into one string before
            // passing it to BoosterTools.sec.
            return BoosterTools.sec(getAndroidId() + Build.SERIAL + Build.TIME)
        }

        @SuppressLint("HardwareIds")
        fun getAndroidId(): String {
            return Settings.Secure.getString(BaseApp.appContext?.contentResolver, Settings.Secure.ANDROID_ID)
        }

    }

}
