// Stand-in for the datatransport runtime's event store config (the fragment calls it pyffznznp_2): the default.
package app.transport;

public final class pyffznznp_2 {
    public static final pyffznznp_2 yfFkp = new pyffznznp_2();
}
