// Stand-in for the Google Mobile Ads AdValue (the app calls it pricing.PriceChange, and revenue.PriceChange):
// the value an ad earned, in micro units of its currency. The app reads it under both sets of names.
package pricing;

public class PriceChange {
    private final long valueMicros;
    private final String currencyCode;
    private final int precisionType;

    public PriceChange(long valueMicros, String currencyCode, int precisionType) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
        this.precisionType = precisionType;
    }

    public long getPrice() { return valueMicros; }
    public String getCurrency() { return currencyCode; }
    public long getLittleValue() { return valueMicros; }
    public String getFund() { return currencyCode; }
    public int getExactKind() { return precisionType; }
}
