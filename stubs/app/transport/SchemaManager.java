// Stand-in for the datatransport runtime's schema manager (the fragment calls it xx_2): the store's schema version.
package app.transport;

public final class xx_2 {
    public static final int zky = 1;
}
