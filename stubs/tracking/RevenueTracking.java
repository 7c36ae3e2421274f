// Stand-in for the attribution SDK's revenue logger (the app calls it tracking.RevenueTracking): keeps the
// revenue tracked in this process per currency.
package tracking;

import android.content.Context;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

public class RevenueTracking {
    private static final RevenueTracking INSTANCE = new RevenueTracking();
    private final Map<Currency, BigDecimal> totals = new HashMap<>();

    public static RevenueTracking forContext(Context context) {
        return INSTANCE;
    }

    public synchronized void trackRevenue(BigDecimal amount, Currency currency) {
        totals.merge(currency, amount, BigDecimal::add);
    }
}
