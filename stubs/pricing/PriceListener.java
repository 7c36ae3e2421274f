// Stand-in for the Google Mobile Ads OnPaidEventListener (the app calls it pricing.PriceListener).
package pricing;

public interface PriceListener {
    void onPriceChanged(PriceChange priceChange);
}
