package ads.revenue

import android.content.Context
import com.jalravan.rapid.prompt.request.RequestTools
import com.jalravan.rapid.prompt.request.g.Ad
import com.jalravan.rapid.prompt.request.g.ServerNode
import com.jalravan.rapid.prompt.ui.base.BaseApp
import tracking.RevenueTracking
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import java.math.BigDecimal
import java.util.Currency

class AdRevenueReporter(var serverNode: ServerNode?, var ad: Ad) :
    OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        // With no server node, the paid event is dropped: neither the ad value report nor
        // revenue tracking runs.
        serverNode?.also { node ->
            RequestTools.reportAdValue(node, adValue, ad)
            // Throws if the app context is unset, after the ad value was already reported.
            val context: Context = BaseApp.appContext!!
            // The price is given in micro units of the currency
            RevenueTracking.forContext(context).trackRevenue(
                BigDecimal(adValue.valueMicros).divide(BigDecimal("1000000.0")),
                Currency.getInstance(adValue.currencyCode)
            )
        }
    }

}
