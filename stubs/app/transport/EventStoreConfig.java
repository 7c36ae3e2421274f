// Stand-in for the datatransport runtime's EventStoreConfig: the default.
package app.transport;

public final class EventStoreConfig {
    public static final EventStoreConfig DEFAULT = new EventStoreConfig();
}
