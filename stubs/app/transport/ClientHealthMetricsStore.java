// Stand-in for the datatransport runtime's ClientHealthMetricsStore; used only as a type.
package app.transport;

public interface ClientHealthMetricsStore {
}
