package ads.revenue

import android.content.Context
import com.jalravan.rapid.prompt.request.RequestTools
import com.jalravan.rapid.prompt.request.g.Ad
import com.jalravan.rapid.prompt.request.g.ServerNode
import com.jalravan.rapid.prompt.ui.base.BaseApp
import tracking.RevenueTracking
import pricing.PriceChange
import pricing.PriceListener
import java.math.BigDecimal
import java.util.Currency

class AdRevenueReporter(var serverNode: ServerNode?, var ad: Ad) :
    PriceListener {

    override fun onPriceChanged(priceChange: PriceChange) {
        // With no server node, the price change is dropped: neither the ad value report nor
        // revenue tracking runs.
        serverNode?.also { node ->
            RequestTools.reportAdValue(node, priceChange, ad)
            // Throws if the app context is unset, after the ad value was already reported.
            val context: Context = BaseApp.appContext!!
            // The price is given in micro units of the currency
            RevenueTracking.forContext(context).trackRevenue(
                BigDecimal(priceChange.price).divide(BigDecimal("1000000.0")),
                Currency.getInstance(priceChange.currency)
            )
        }
    }

}
