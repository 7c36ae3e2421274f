// Stand-in for the datatransport runtime's SQLiteEventStore; used only as a type.
package app.transport;

public class SQLiteEventStore implements EventStore, ClientHealthMetricsStore, SynchronizationGuard {
}
